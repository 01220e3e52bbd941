package com.dornerel.mcommerce.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerel.mcommerce.android.databinding.LayoutWeeklyadDealsEmptyStateBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutWineSearchResultBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutYourOrderFpBannerBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutYourOrderPaymentSectionBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutYourOrderPrivacyPolicyBindingImpl;
import com.dornerel.mcommerce.android.databinding.LogoImageViewBindingImpl;
import com.dornerel.mcommerce.android.databinding.LoyaltyhubFpLearnMoreBindingImpl;
import com.dornerel.mcommerce.android.databinding.LoyaltyhubFpLifetimeSavingsBindingImpl;
import com.dornerel.mcommerce.android.databinding.LtcStickyCtaBindingImpl;
import com.dornerel.mcommerce.android.databinding.ManageListLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.MarketPlaceOnboardingCarouselItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.MarketingTitlesRowBindingImpl;
import com.dornerel.mcommerce.android.databinding.MarketplaceL2CarouselLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.MarketplaceL2SortLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.MergeAccountEmailPhoneVerificationFragmentBindingImpl;
import com.dornerel.mcommerce.android.databinding.MergeAccountHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.MergeAccountInfoViewBindingImpl;
import com.dornerel.mcommerce.android.databinding.MtoCheckoutUnavailableItemsBindingImpl;
import com.dornerel.mcommerce.android.databinding.MtoDismissibleBannerLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.MtoWarningToastLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.MyListEmptyStateImageViewHolderBindingImpl;
import com.dornerel.mcommerce.android.databinding.MyListFilterLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.MyListScanOcrBindingImpl;
import com.dornerel.mcommerce.android.databinding.MyListTabEmptyStateLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.MyProductListEmptyTabBindingImpl;
import com.dornerel.mcommerce.android.databinding.NewOfferDetailsHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.NewOrderHistoryPastOrderItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.NewRefundItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.NewRefundOrderConfirmationHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.NewRefundOrderConfirmationPaymentBindingImpl;
import com.dornerel.mcommerce.android.databinding.NewRefundedItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.NewRefundedItemHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.NoResultsDealsLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.NutritionDetailItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.OfferItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.OptChoicePreferencesBindingImpl;
import com.dornerel.mcommerce.android.databinding.OptChoicePreferencesV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.OrderConfirmationCartPreviewLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.OrderHistoryHeaderItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.OrderHistoryInProgressOrdersItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.OrderHistoryOrdersItemV3BindingImpl;
import com.dornerel.mcommerce.android.databinding.OrderHistoryPastOrderBindingImpl;
import com.dornerel.mcommerce.android.databinding.OrderHistoryPendingOrderBindingImpl;
import com.dornerel.mcommerce.android.databinding.OrderHistoryV3FragmentBindingImpl;
import com.dornerel.mcommerce.android.databinding.OrderStatusStickyItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.PastOrderItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.PaymentConfirmCvvLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.PaymentFragmentCvvInfoBindingImpl;
import com.dornerel.mcommerce.android.databinding.PaymentToastBindingImpl;
import com.dornerel.mcommerce.android.databinding.PaymentWebviewFragmentBindingImpl;

/**
 * Data binder mapper: picks the binding implementation for an internal layout ID,
 * checking the view's layout tag first.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps one internal layout ID from 551 to 600 to a new binding for the given view. The tag is
   * the value read from the view and must be the exact string for that ID. A mismatch for a known
   * ID always throws and is never ignored. An ID outside this range is not treated as an error
   * here: it leaves the switch and yields null.
   */
  private final ViewDataBinding internalGetViewDataBinding11(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case below ends in a return or a throw, so control never falls through to the next
    // case. A case added here must keep that shape. A case that only breaks reaches the trailing
    // null. One that lacks a break or return would run the next case's check against a tag meant
    // for a different layout.
    switch(internalId) {
        // A case number, its tag string, its binding class and the name in its error message
        // belong together. They run from 551 upward in the alphabetical order of the layout names.
        // Changing one part of a case without the others either binds a view with the wrong class
        // or makes every lookup for that layout throw.
        case 551: {
          // The string constant is on the left, so a view with no tag (null) gives false here
          // instead of a NullPointerException, and ends at the IllegalArgumentException with
          // "null" in its message. Because tag is an Object, a tag that is not a String never
          // matches either. The match is exact and case-sensitive. Both the "layout/" prefix and
          // the "_0" suffix must be present, so a tag with any other prefix or suffix number is
          // rejected.
          if ("layout/layout_weeklyad_deals_empty_state_0".equals(tag)) {
            // A new binding object is built on every call and nothing is cached. Two calls for the
            // same view therefore produce two separate bindings.
            return new LayoutWeeklyadDealsEmptyStateBindingImpl(component, view);
          }
          // The message uses the bare layout name, without prefix or suffix, and appends the tag
          // actually received. The log therefore shows both the expected layout and what was
          // found, including "null" when the view had no tag.
          throw new IllegalArgumentException("The tag for layout_weeklyad_deals_empty_state is invalid. Received: " + tag);
        }
        case 552: {
          if ("layout/layout_wine_search_result_0".equals(tag)) {
            return new LayoutWineSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_wine_search_result is invalid. Received: " + tag);
        }
        case 553: {
          if ("layout/layout_your_order_fp_banner_0".equals(tag)) {
            return new LayoutYourOrderFpBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_your_order_fp_banner is invalid. Received: " + tag);
        }
        case 554: {
          if ("layout/layout_your_order_payment_section_0".equals(tag)) {
            return new LayoutYourOrderPaymentSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_your_order_payment_section is invalid. Received: " + tag);
        }
        case 555: {
          if ("layout/layout_your_order_privacy_policy_0".equals(tag)) {
            return new LayoutYourOrderPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_your_order_privacy_policy is invalid. Received: " + tag);
        }
        case 556: {
          if ("layout/logo_image_view_0".equals(tag)) {
            return new LogoImageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for logo_image_view is invalid. Received: " + tag);
        }
        case 557: {
          if ("layout/loyaltyhub_fp_learn_more_0".equals(tag)) {
            return new LoyaltyhubFpLearnMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyaltyhub_fp_learn_more is invalid. Received: " + tag);
        }
        case 558: {
          if ("layout/loyaltyhub_fp_lifetime_savings_0".equals(tag)) {
            return new LoyaltyhubFpLifetimeSavingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyaltyhub_fp_lifetime_savings is invalid. Received: " + tag);
        }
        case 559: {
          if ("layout/ltc_sticky_cta_0".equals(tag)) {
            return new LtcStickyCtaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ltc_sticky_cta is invalid. Received: " + tag);
        }
        case 560: {
          if ("layout/manage_list_layout_0".equals(tag)) {
            return new ManageListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for manage_list_layout is invalid. Received: " + tag);
        }
        case 561: {
          if ("layout/market_place_onboarding_carousel_item_0".equals(tag)) {
            return new MarketPlaceOnboardingCarouselItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for market_place_onboarding_carousel_item is invalid. Received: " + tag);
        }
        case 562: {
          if ("layout/marketing_titles_row_0".equals(tag)) {
            return new MarketingTitlesRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for marketing_titles_row is invalid. Received: " + tag);
        }
        case 563: {
          if ("layout/marketplace_l2_carousel_layout_0".equals(tag)) {
            return new MarketplaceL2CarouselLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for marketplace_l2_carousel_layout is invalid. Received: " + tag);
        }
        case 564: {
          if ("layout/marketplace_l2_sort_layout_0".equals(tag)) {
            return new MarketplaceL2SortLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for marketplace_l2_sort_layout is invalid. Received: " + tag);
        }
        case 565: {
          if ("layout/merge_account_email_phone_verification_fragment_0".equals(tag)) {
            return new MergeAccountEmailPhoneVerificationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merge_account_email_phone_verification_fragment is invalid. Received: " + tag);
        }
        case 566: {
          if ("layout/merge_account_header_0".equals(tag)) {
            return new MergeAccountHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merge_account_header is invalid. Received: " + tag);
        }
        case 567: {
          if ("layout/merge_account_info_view_0".equals(tag)) {
            return new MergeAccountInfoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merge_account_info_view is invalid. Received: " + tag);
        }
        case 568: {
          if ("layout/mto_checkout_unavailable_items_0".equals(tag)) {
            return new MtoCheckoutUnavailableItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mto_checkout_unavailable_items is invalid. Received: " + tag);
        }
        case 569: {
          if ("layout/mto_dismissible_banner_layout_0".equals(tag)) {
            return new MtoDismissibleBannerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mto_dismissible_banner_layout is invalid. Received: " + tag);
        }
        case 570: {
          if ("layout/mto_warning_toast_layout_0".equals(tag)) {
            return new MtoWarningToastLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mto_warning_toast_layout is invalid. Received: " + tag);
        }
        case 571: {
          if ("layout/my_list_empty_state_image_view_holder_0".equals(tag)) {
            return new MyListEmptyStateImageViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_list_empty_state_image_view_holder is invalid. Received: " + tag);
        }
        case 572: {
          if ("layout/my_list_filter_layout_0".equals(tag)) {
            return new MyListFilterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_list_filter_layout is invalid. Received: " + tag);
        }
        case 573: {
          if ("layout/my_list_scan_ocr_0".equals(tag)) {
            return new MyListScanOcrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_list_scan_ocr is invalid. Received: " + tag);
        }
        case 574: {
          if ("layout/my_list_tab_empty_state_layout_0".equals(tag)) {
            return new MyListTabEmptyStateLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_list_tab_empty_state_layout is invalid. Received: " + tag);
        }
        case 575: {
          if ("layout/my_product_list_empty_tab_0".equals(tag)) {
            return new MyProductListEmptyTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_product_list_empty_tab is invalid. Received: " + tag);
        }
        case 576: {
          if ("layout/new_offer_details_header_0".equals(tag)) {
            return new NewOfferDetailsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_offer_details_header is invalid. Received: " + tag);
        }
        case 577: {
          if ("layout/new_order_history_past_order_item_0".equals(tag)) {
            return new NewOrderHistoryPastOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_order_history_past_order_item is invalid. Received: " + tag);
        }
        case 578: {
          if ("layout/new_refund_item_0".equals(tag)) {
            return new NewRefundItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_refund_item is invalid. Received: " + tag);
        }
        case 579: {
          if ("layout/new_refund_order_confirmation_header_0".equals(tag)) {
            return new NewRefundOrderConfirmationHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_refund_order_confirmation_header is invalid. Received: " + tag);
        }
        case 580: {
          if ("layout/new_refund_order_confirmation_payment_0".equals(tag)) {
            return new NewRefundOrderConfirmationPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_refund_order_confirmation_payment is invalid. Received: " + tag);
        }
        case 581: {
          if ("layout/new_refunded_item_0".equals(tag)) {
            return new NewRefundedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_refunded_item is invalid. Received: " + tag);
        }
        case 582: {
          if ("layout/new_refunded_item_header_0".equals(tag)) {
            return new NewRefundedItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_refunded_item_header is invalid. Received: " + tag);
        }
        case 583: {
          if ("layout/no_results_deals_layout_0".equals(tag)) {
            return new NoResultsDealsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for no_results_deals_layout is invalid. Received: " + tag);
        }
        case 584: {
          if ("layout/nutrition_detail_item_0".equals(tag)) {
            return new NutritionDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nutrition_detail_item is invalid. Received: " + tag);
        }
        case 585: {
          if ("layout/offer_item_0".equals(tag)) {
            return new OfferItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offer_item is invalid. Received: " + tag);
        }
        case 586: {
          if ("layout/opt_choice_preferences_0".equals(tag)) {
            return new OptChoicePreferencesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for opt_choice_preferences is invalid. Received: " + tag);
        }
        // This tag differs from the one in case 586 only by "_v2". Exact matching keeps the two
        // apart, and each maps to its own binding class, so a view carrying one of these tags is
        // never bound with the other's class.
        case 587: {
          if ("layout/opt_choice_preferences_v2_0".equals(tag)) {
            return new OptChoicePreferencesV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for opt_choice_preferences_v2 is invalid. Received: " + tag);
        }
        case 588: {
          if ("layout/order_confirmation_cart_preview_layout_0".equals(tag)) {
            return new OrderConfirmationCartPreviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_confirmation_cart_preview_layout is invalid. Received: " + tag);
        }
        case 589: {
          if ("layout/order_history_header_item_0".equals(tag)) {
            return new OrderHistoryHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_history_header_item is invalid. Received: " + tag);
        }
        case 590: {
          if ("layout/order_history_in_progress_orders_item_0".equals(tag)) {
            return new OrderHistoryInProgressOrdersItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_history_in_progress_orders_item is invalid. Received: " + tag);
        }
        case 591: {
          if ("layout/order_history_orders_item_v3_0".equals(tag)) {
            return new OrderHistoryOrdersItemV3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_history_orders_item_v3 is invalid. Received: " + tag);
        }
        case 592: {
          if ("layout/order_history_past_order_0".equals(tag)) {
            return new OrderHistoryPastOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_history_past_order is invalid. Received: " + tag);
        }
        case 593: {
          if ("layout/order_history_pending_order_0".equals(tag)) {
            return new OrderHistoryPendingOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_history_pending_order is invalid. Received: " + tag);
        }
        case 594: {
          if ("layout/order_history_v3_fragment_0".equals(tag)) {
            return new OrderHistoryV3FragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_history_v3_fragment is invalid. Received: " + tag);
        }
        case 595: {
          if ("layout/order_status_sticky_item_0".equals(tag)) {
            return new OrderStatusStickyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_status_sticky_item is invalid. Received: " + tag);
        }
        case 596: {
          if ("layout/past_order_item_0".equals(tag)) {
            return new PastOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for past_order_item is invalid. Received: " + tag);
        }
        case 597: {
          if ("layout/payment_confirm_cvv_layout_0".equals(tag)) {
            return new PaymentConfirmCvvLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_confirm_cvv_layout is invalid. Received: " + tag);
        }
        case 598: {
          if ("layout/payment_fragment_cvv_info_0".equals(tag)) {
            return new PaymentFragmentCvvInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_fragment_cvv_info is invalid. Received: " + tag);
        }
        case 599: {
          if ("layout/payment_toast_0".equals(tag)) {
            return new PaymentToastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_toast is invalid. Received: " + tag);
        }
        // 600 is the highest ID handled here. Any ID of 601 or more, like any of 550 or less,
        // reaches the null return below.
        case 600: {
          if ("layout/payment_webview_fragment_0".equals(tag)) {
            return new PaymentWebviewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_webview_fragment is invalid. Received: " + tag);
        }
    }
    // Reached only for an ID with no case above. Returning null instead of throwing leaves the
    // caller to decide whether an unknown ID is an error, so any code that uses the result must
    // check it for null first.
    return null;
  }

}
