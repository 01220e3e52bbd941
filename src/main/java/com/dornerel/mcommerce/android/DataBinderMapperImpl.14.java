package com.dornerel.mcommerce.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerel.mcommerce.android.databinding.PendingOrderItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.PlBrandMismatchBindingImpl;
import com.dornerel.mcommerce.android.databinding.PlBrandMismatchV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.PlCheckoutSummaryBindingImpl;
import com.dornerel.mcommerce.android.databinding.PlFilterLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.PlFilterLayoutMvvmBindingImpl;
import com.dornerel.mcommerce.android.databinding.PlFilterLayoutMvvmV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.PlNewToSafewayBindingImpl;
import com.dornerel.mcommerce.android.databinding.PlSearchResultLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.PlSearchResultsEmptyBindingImpl;
import com.dornerel.mcommerce.android.databinding.PriorityBannerImageLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.PriorityBannerTextLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductCartItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductDetailHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductDetailHeaderRedesignBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductDetailItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductEligibleItemListBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductItemBottomSheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductItemEnhanceListBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductItemHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductItemLoadingPlaceholderBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductItemSubHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductItemV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductItemV2PlaceholderBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductListFilterLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductListSearchLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductListSearchToolBarLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductPriceLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductQuantityStepperViewBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductReviewCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductSpotlightBannerBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductSwapSearchBarBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductsRefineBottomSheetFragmentBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProgressivePaymentCvvInfoBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProgressivePaymentCvvLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProgressivePaymentWebviewFragmentBindingImpl;
import com.dornerel.mcommerce.android.databinding.PromoDetailsHeaderWithSortAndFilterBindingImpl;
import com.dornerel.mcommerce.android.databinding.QcsStickyCtaBindingImpl;
import com.dornerel.mcommerce.android.databinding.QtyButtonLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.QuickBasketBannerLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.QuickBasketLabelViewholderBindingImpl;
import com.dornerel.mcommerce.android.databinding.QuickStartLastPurchaseLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.RecyclerViewRootBindingImpl;
import com.dornerel.mcommerce.android.databinding.ReferAndEarnQrCodeBottomSheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.RefineBottomSheetFragmentBindingImpl;
import com.dornerel.mcommerce.android.databinding.RefundItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.RefundOrderConfirmationProductHeaderLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.RefundOrderConfirmationSummaryBindingImpl;
import com.dornerel.mcommerce.android.databinding.RefundOrderHeaderBindingImpl;

/**
 * Maps a layout id and the tag on that layout's root view to the matching binding class. The
 * method below covers ids 601 to 650. Each id has exactly one binding class and one expected tag
 * string.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Checks the view tag for internal ids 601 through 650 and returns the matching binding,
  // or null for any other id.
  private final ViewDataBinding internalGetViewDataBinding12(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case either returns a new binding or throws, so no case falls through to the next and
    // none needs a break. An id outside 601 to 650 matches no case and reaches the final return.
    switch(internalId) {
      // The ids in this switch follow the alphabetical order of the layout names, from
      // pending_order_item at 601 to refund_order_header at 650. A new case has to keep its id and
      // tag paired, because nothing else here links them.
      case  601: {
        // The literal is the receiver of equals, so a null tag yields false instead of a
        // NullPointerException and goes on to the throw below. The match is exact and
        // case-sensitive. Only "layout/" followed by the layout name and "_0" is accepted, and a
        // tag differing in folder, suffix or letter case throws.
        if ("layout/pending_order_item_0".equals(tag)) {
          // Each call builds a new binding over the given view. Nothing is cached, so two calls
          // for the same view give two distinct binding objects.
          return new PendingOrderItemBindingImpl(component, view);
        }
        // A known id with the wrong tag is treated as an error, not a miss: it throws instead of
        // returning null. With a null tag the message ends in "Received: null", because string
        // concatenation writes null as that text.
        throw new IllegalArgumentException("The tag for pending_order_item is invalid. Received: " + tag);
      }
      case  602: {
        if ("layout/pl_brand_mismatch_0".equals(tag)) {
          return new PlBrandMismatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pl_brand_mismatch is invalid. Received: " + tag);
      }
      case  603: {
        // This tag differs from the one for 602 only by "_v2" before "_0". Since equals compares
        // whole strings, a view tagged for pl_brand_mismatch never builds the v2 binding, and the
        // reverse also holds.
        if ("layout/pl_brand_mismatch_v2_0".equals(tag)) {
          return new PlBrandMismatchV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pl_brand_mismatch_v2 is invalid. Received: " + tag);
      }
      case  604: {
        if ("layout/pl_checkout_summary_0".equals(tag)) {
          return new PlCheckoutSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pl_checkout_summary is invalid. Received: " + tag);
      }
      case  605: {
        if ("layout/pl_filter_layout_0".equals(tag)) {
          return new PlFilterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pl_filter_layout is invalid. Received: " + tag);
      }
      case  606: {
        if ("layout/pl_filter_layout_mvvm_0".equals(tag)) {
          return new PlFilterLayoutMvvmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pl_filter_layout_mvvm is invalid. Received: " + tag);
      }
      case  607: {
        // Same rule as the 606 case: the "_v2" in the tag must match exactly, or the mvvm and
        // mvvm_v2 filter layouts reject each other's views.
        if ("layout/pl_filter_layout_mvvm_v2_0".equals(tag)) {
          return new PlFilterLayoutMvvmV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pl_filter_layout_mvvm_v2 is invalid. Received: " + tag);
      }
      case  608: {
        // The expected tag is "layout/", then the layout name, then "_0". For example, id 608 with
        // name pl_new_to_safeway expects "layout/pl_new_to_safeway_0".
        if ("layout/pl_new_to_safeway_0".equals(tag)) {
          return new PlNewToSafewayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pl_new_to_safeway is invalid. Received: " + tag);
      }
      case  609: {
        if ("layout/pl_search_result_layout_0".equals(tag)) {
          return new PlSearchResultLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pl_search_result_layout is invalid. Received: " + tag);
      }
      case  610: {
        if ("layout/pl_search_results_empty_0".equals(tag)) {
          return new PlSearchResultsEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pl_search_results_empty is invalid. Received: " + tag);
      }
      case  611: {
        if ("layout/priority_banner_image_layout_0".equals(tag)) {
          return new PriorityBannerImageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for priority_banner_image_layout is invalid. Received: " + tag);
      }
      case  612: {
        if ("layout/priority_banner_text_layout_0".equals(tag)) {
          return new PriorityBannerTextLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for priority_banner_text_layout is invalid. Received: " + tag);
      }
      case  613: {
        if ("layout/product_cart_item_0".equals(tag)) {
          return new ProductCartItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_cart_item is invalid. Received: " + tag);
      }
      case  614: {
        if ("layout/product_detail_header_0".equals(tag)) {
          return new ProductDetailHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_detail_header is invalid. Received: " + tag);
      }
      case  615: {
        if ("layout/product_detail_header_redesign_0".equals(tag)) {
          return new ProductDetailHeaderRedesignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_detail_header_redesign is invalid. Received: " + tag);
      }
      case  616: {
        if ("layout/product_detail_item_0".equals(tag)) {
          return new ProductDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_detail_item is invalid. Received: " + tag);
      }
      case  617: {
        if ("layout/product_eligible_item_list_0".equals(tag)) {
          return new ProductEligibleItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_eligible_item_list is invalid. Received: " + tag);
      }
      case  618: {
        if ("layout/product_item_0".equals(tag)) {
          return new ProductItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_item is invalid. Received: " + tag);
      }
      case  619: {
        if ("layout/product_item_bottom_sheet_0".equals(tag)) {
          return new ProductItemBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_item_bottom_sheet is invalid. Received: " + tag);
      }
      case  620: {
        if ("layout/product_item_enhance_list_0".equals(tag)) {
          return new ProductItemEnhanceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_item_enhance_list is invalid. Received: " + tag);
      }
      case  621: {
        if ("layout/product_item_header_0".equals(tag)) {
          return new ProductItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_item_header is invalid. Received: " + tag);
      }
      case  622: {
        if ("layout/product_item_loading_placeholder_0".equals(tag)) {
          return new ProductItemLoadingPlaceholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_item_loading_placeholder is invalid. Received: " + tag);
      }
      case  623: {
        if ("layout/product_item_sub_header_0".equals(tag)) {
          return new ProductItemSubHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_item_sub_header is invalid. Received: " + tag);
      }
      case  624: {
        if ("layout/product_item_v2_0".equals(tag)) {
          // Both product_item at 618 and product_item_v2 here start with "layout/product_item",
          // but the full strings differ. The exact match keeps a view for one from building the
          // other's binding.
          return new ProductItemV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_item_v2 is invalid. Received: " + tag);
      }
      case  625: {
        if ("layout/product_item_v2_placeholder_0".equals(tag)) {
          return new ProductItemV2PlaceholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_item_v2_placeholder is invalid. Received: " + tag);
      }
      case  626: {
        if ("layout/product_list_filter_layout_0".equals(tag)) {
          return new ProductListFilterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_list_filter_layout is invalid. Received: " + tag);
      }
      case  627: {
        if ("layout/product_list_search_layout_0".equals(tag)) {
          return new ProductListSearchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_list_search_layout is invalid. Received: " + tag);
      }
      case  628: {
        if ("layout/product_list_search_tool_bar_layout_0".equals(tag)) {
          return new ProductListSearchToolBarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_list_search_tool_bar_layout is invalid. Received: " + tag);
      }
      case  629: {
        if ("layout/product_price_layout_0".equals(tag)) {
          return new ProductPriceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_price_layout is invalid. Received: " + tag);
      }
      case  630: {
        if ("layout/product_quantity_stepper_view_0".equals(tag)) {
          return new ProductQuantityStepperViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_quantity_stepper_view is invalid. Received: " + tag);
      }
      case  631: {
        if ("layout/product_review_card_0".equals(tag)) {
          return new ProductReviewCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_review_card is invalid. Received: " + tag);
      }
      case  632: {
        if ("layout/product_spotlight_banner_0".equals(tag)) {
          return new ProductSpotlightBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_spotlight_banner is invalid. Received: " + tag);
      }
      case  633: {
        if ("layout/product_swap_search_bar_0".equals(tag)) {
          return new ProductSwapSearchBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_swap_search_bar is invalid. Received: " + tag);
      }
      case  634: {
        // This layout name starts with "products", not "product", so the tag keeps the plural. A
        // tag of "layout/product_refine_bottom_sheet_fragment_0" matches no case and throws.
        if ("layout/products_refine_bottom_sheet_fragment_0".equals(tag)) {
          return new ProductsRefineBottomSheetFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for products_refine_bottom_sheet_fragment is invalid. Received: " + tag);
      }
      case  635: {
        if ("layout/progressive_payment_cvv_info_0".equals(tag)) {
          return new ProgressivePaymentCvvInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progressive_payment_cvv_info is invalid. Received: " + tag);
      }
      case  636: {
        if ("layout/progressive_payment_cvv_layout_0".equals(tag)) {
          return new ProgressivePaymentCvvLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progressive_payment_cvv_layout is invalid. Received: " + tag);
      }
      case  637: {
        if ("layout/progressive_payment_webview_fragment_0".equals(tag)) {
          return new ProgressivePaymentWebviewFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progressive_payment_webview_fragment is invalid. Received: " + tag);
      }
      case  638: {
        if ("layout/promo_details_header_with_sort_and_filter_0".equals(tag)) {
          return new PromoDetailsHeaderWithSortAndFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promo_details_header_with_sort_and_filter is invalid. Received: " + tag);
      }
      case  639: {
        if ("layout/qcs_sticky_cta_0".equals(tag)) {
          return new QcsStickyCtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for qcs_sticky_cta is invalid. Received: " + tag);
      }
      case  640: {
        if ("layout/qty_button_layout_0".equals(tag)) {
          return new QtyButtonLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for qty_button_layout is invalid. Received: " + tag);
      }
      case  641: {
        if ("layout/quick_basket_banner_layout_0".equals(tag)) {
          return new QuickBasketBannerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quick_basket_banner_layout is invalid. Received: " + tag);
      }
      case  642: {
        if ("layout/quick_basket_label_viewholder_0".equals(tag)) {
          return new QuickBasketLabelViewholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quick_basket_label_viewholder is invalid. Received: " + tag);
      }
      case  643: {
        if ("layout/quick_start_last_purchase_layout_0".equals(tag)) {
          return new QuickStartLastPurchaseLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quick_start_last_purchase_layout is invalid. Received: " + tag);
      }
      case  644: {
        if ("layout/recycler_view_root_0".equals(tag)) {
          return new RecyclerViewRootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_view_root is invalid. Received: " + tag);
      }
      case  645: {
        if ("layout/refer_and_earn_qr_code_bottom_sheet_0".equals(tag)) {
          return new ReferAndEarnQrCodeBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for refer_and_earn_qr_code_bottom_sheet is invalid. Received: " + tag);
      }
      case  646: {
        // This layout is separate from products_refine_bottom_sheet_fragment at 634 and has its
        // own binding class. A view tagged for either one is rejected by the other's case.
        if ("layout/refine_bottom_sheet_fragment_0".equals(tag)) {
          return new RefineBottomSheetFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for refine_bottom_sheet_fragment is invalid. Received: " + tag);
      }
      case  647: {
        if ("layout/refund_item_0".equals(tag)) {
          return new RefundItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for refund_item is invalid. Received: " + tag);
      }
      case  648: {
        if ("layout/refund_order_confirmation_product_header_layout_0".equals(tag)) {
          return new RefundOrderConfirmationProductHeaderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for refund_order_confirmation_product_header_layout is invalid. Received: " + tag);
      }
      case  649: {
        if ("layout/refund_order_confirmation_summary_0".equals(tag)) {
          return new RefundOrderConfirmationSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for refund_order_confirmation_summary is invalid. Received: " + tag);
      }
      case  650: {
        if ("layout/refund_order_header_0".equals(tag)) {
          return new RefundOrderHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for refund_order_header is invalid. Received: " + tag);
      }
    }
    // Null is returned only for ids outside 601 to 650. A known id never reaches this line,
    // because it has already returned a binding or thrown on a bad tag.
    return null;
  }

}
