package com.dornerel.mcommerce.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerel.mcommerce.android.databinding.LayoutOrderStatusDetailsBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutOrderStatusMapSectionBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutOrderStatusProgressBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutOrdersMoreOptionItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutPersistentFilterBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutPetBottomSheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutPharmacyBannerBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutPickupInstructionsBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutPickupInstructionsCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutPopupWithCloseBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutPremiumBannerSmallBannerBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutProgressMarketplaceBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutRecommendedProductCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutRecommendedProductCardVersionTwoBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutRefundInstructionsBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutRefundOrderHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutRefundOrderItemsBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutRefundReorderChatSectionBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutRefundedItemsDetailsBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutReviewSubstitutionButtonViewBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutReviewsNoResultsBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutScanBottomsheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutScheduleAndSaveBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutSearchNoResultsBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutSearchNoResultsV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutSeeAllBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutSelectServiceTypeAddressBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutSelectStoreBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutSellerSearchResultBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutSetEditSubstitutionBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutShopDealsAndListBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutShoppingListComposeViewBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutShoppingListHeaderViewBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutShoppingListItemCountBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutShoppingMyDealsViewBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutSlotChipBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutSplashScreenTopDealListItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutStorePickerCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutTrackingOrdersBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutTrashAndMoveAllToListBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutTwoWayChatToolTipBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutTwoWayChatToolTipVideoBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutUnableToEditAlertBottomSheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutUnavailableItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutUnavailableItemV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutUnavailableItemsTitleBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutViewInviteHouseholdMemberBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutViewReceiptButtonsBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutWalledGardenAdapterCategoryCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutWalledGardenAdapterProductCarouselBindingImpl;

/**
 * This part of the mapper handles layout ids 501 to 550, all in one method with one case per
 * layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Returns the binding implementation for a layout id in the range 501 to 550,
   * checking the layout tag first.
   */
  private final ViewDataBinding internalGetViewDataBinding10(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each id maps to exactly one binding class and one expected tag. The id picks the case and
    // the tag only confirms it. Every case either returns or throws, so no case falls through into
    // the next. Adding a layout needs both a new case and its tag literal. Changing one without
    // the other makes that id throw every time it is looked up.
    switch(internalId) {
        // This is the lowest id handled here. Ids of 500 or below skip the switch entirely and get
        // null below rather than an exception.
        case  501: {
          // The literal is the receiver of equals, so a null tag gives false and reaches the throw
          // below instead of causing a NullPointerException. The match is exact and
          // case-sensitive: both the "layout/" prefix and the "_0" suffix must be present, and the
          // tag of any other layout in this range is rejected.
          if ("layout/layout_order_status_details_0".equals(tag)) {
            // A new binding is built on every call and nothing is cached. Two lookups for the same
            // view return two distinct binding objects.
            return new LayoutOrderStatusDetailsBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag by string
          // concatenation, so a null tag appears as "null". Nothing here recovers or tries another
          // layout; the exception goes straight to the caller.
          throw new IllegalArgumentException("The tag for layout_order_status_details is invalid. Received: " + tag);
        }
        case  502: {
          if ("layout/layout_order_status_map_section_0".equals(tag)) {
            return new LayoutOrderStatusMapSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_status_map_section is invalid. Received: " + tag);
        }
        case  503: {
          if ("layout/layout_order_status_progress_0".equals(tag)) {
            return new LayoutOrderStatusProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_status_progress is invalid. Received: " + tag);
        }
        case  504: {
          if ("layout/layout_orders_more_option_item_0".equals(tag)) {
            return new LayoutOrdersMoreOptionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_orders_more_option_item is invalid. Received: " + tag);
        }
        case  505: {
          if ("layout/layout_persistent_filter_0".equals(tag)) {
            return new LayoutPersistentFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_persistent_filter is invalid. Received: " + tag);
        }
        case  506: {
          if ("layout/layout_pet_bottom_sheet_0".equals(tag)) {
            return new LayoutPetBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pet_bottom_sheet is invalid. Received: " + tag);
        }
        case  507: {
          if ("layout/layout_pharmacy_banner_0".equals(tag)) {
            return new LayoutPharmacyBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pharmacy_banner is invalid. Received: " + tag);
        }
        case  508: {
          if ("layout/layout_pickup_instructions_0".equals(tag)) {
            return new LayoutPickupInstructionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pickup_instructions is invalid. Received: " + tag);
        }
        case  509: {
          if ("layout/layout_pickup_instructions_card_0".equals(tag)) {
            return new LayoutPickupInstructionsCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pickup_instructions_card is invalid. Received: " + tag);
        }
        case  510: {
          if ("layout/layout_popup_with_close_0".equals(tag)) {
            return new LayoutPopupWithCloseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_popup_with_close is invalid. Received: " + tag);
        }
        case  511: {
          if ("layout/layout_premium_banner_small_banner_0".equals(tag)) {
            return new LayoutPremiumBannerSmallBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_premium_banner_small_banner is invalid. Received: " + tag);
        }
        case  512: {
          if ("layout/layout_progress_marketplace_0".equals(tag)) {
            return new LayoutProgressMarketplaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_progress_marketplace is invalid. Received: " + tag);
        }
        case  513: {
          if ("layout/layout_recommended_product_card_0".equals(tag)) {
            return new LayoutRecommendedProductCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recommended_product_card is invalid. Received: " + tag);
        }
        case  514: {
          if ("layout/layout_recommended_product_card_version_two_0".equals(tag)) {
            // This version has its own id and tag, separate from case 513. A view carrying this
            // tag but passed with id 513 fails the check there and throws, and the reverse holds
            // too.
            return new LayoutRecommendedProductCardVersionTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recommended_product_card_version_two is invalid. Received: " + tag);
        }
        case  515: {
          if ("layout/layout_refund_instructions_0".equals(tag)) {
            return new LayoutRefundInstructionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_refund_instructions is invalid. Received: " + tag);
        }
        case  516: {
          if ("layout/layout_refund_order_header_0".equals(tag)) {
            return new LayoutRefundOrderHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_refund_order_header is invalid. Received: " + tag);
        }
        case  517: {
          if ("layout/layout_refund_order_items_0".equals(tag)) {
            return new LayoutRefundOrderItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_refund_order_items is invalid. Received: " + tag);
        }
        case  518: {
          if ("layout/layout_refund_reorder_chat_section_0".equals(tag)) {
            return new LayoutRefundReorderChatSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_refund_reorder_chat_section is invalid. Received: " + tag);
        }
        case  519: {
          if ("layout/layout_refunded_items_details_0".equals(tag)) {
            return new LayoutRefundedItemsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_refunded_items_details is invalid. Received: " + tag);
        }
        case  520: {
          if ("layout/layout_review_substitution_button_view_0".equals(tag)) {
            return new LayoutReviewSubstitutionButtonViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_review_substitution_button_view is invalid. Received: " + tag);
        }
        case  521: {
          if ("layout/layout_reviews_no_results_0".equals(tag)) {
            return new LayoutReviewsNoResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_reviews_no_results is invalid. Received: " + tag);
        }
        case  522: {
          if ("layout/layout_scan_bottomsheet_0".equals(tag)) {
            return new LayoutScanBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_scan_bottomsheet is invalid. Received: " + tag);
        }
        case  523: {
          if ("layout/layout_schedule_and_save_0".equals(tag)) {
            return new LayoutScheduleAndSaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_schedule_and_save is invalid. Received: " + tag);
        }
        case  524: {
          if ("layout/layout_search_no_results_0".equals(tag)) {
            return new LayoutSearchNoResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_no_results is invalid. Received: " + tag);
        }
        case  525: {
          // This is kept apart from case 524 in the same way: each case accepts only its own tag.
          // A v2 view looked up with id 524 throws rather than falling back to the older binding.
          if ("layout/layout_search_no_results_v2_0".equals(tag)) {
            return new LayoutSearchNoResultsV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_no_results_v2 is invalid. Received: " + tag);
        }
        case  526: {
          if ("layout/layout_see_all_0".equals(tag)) {
            // This is the only case whose binding constructor takes a View array rather than a
            // single View, so the one root view is wrapped in a one-element array. Keep the
            // wrapping if this case is moved or renumbered, since the call has to match that
            // constructor's parameter type.
            return new LayoutSeeAllBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_see_all is invalid. Received: " + tag);
        }
        case  527: {
          if ("layout/layout_select_service_type_address_0".equals(tag)) {
            return new LayoutSelectServiceTypeAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_select_service_type_address is invalid. Received: " + tag);
        }
        case  528: {
          if ("layout/layout_select_store_0".equals(tag)) {
            return new LayoutSelectStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_select_store is invalid. Received: " + tag);
        }
        case  529: {
          if ("layout/layout_seller_search_result_0".equals(tag)) {
            return new LayoutSellerSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_seller_search_result is invalid. Received: " + tag);
        }
        case  530: {
          if ("layout/layout_set_edit_substitution_0".equals(tag)) {
            return new LayoutSetEditSubstitutionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_set_edit_substitution is invalid. Received: " + tag);
        }
        case  531: {
          if ("layout/layout_shop_deals_and_list_0".equals(tag)) {
            return new LayoutShopDealsAndListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_shop_deals_and_list is invalid. Received: " + tag);
        }
        case  532: {
          if ("layout/layout_shopping_list_compose_view_0".equals(tag)) {
            return new LayoutShoppingListComposeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_shopping_list_compose_view is invalid. Received: " + tag);
        }
        case  533: {
          if ("layout/layout_shopping_list_header_view_0".equals(tag)) {
            return new LayoutShoppingListHeaderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_shopping_list_header_view is invalid. Received: " + tag);
        }
        case  534: {
          if ("layout/layout_shopping_list_item_count_0".equals(tag)) {
            return new LayoutShoppingListItemCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_shopping_list_item_count is invalid. Received: " + tag);
        }
        case  535: {
          if ("layout/layout_shopping_my_deals_view_0".equals(tag)) {
            return new LayoutShoppingMyDealsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_shopping_my_deals_view is invalid. Received: " + tag);
        }
        case  536: {
          if ("layout/layout_slot_chip_0".equals(tag)) {
            return new LayoutSlotChipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_slot_chip is invalid. Received: " + tag);
        }
        case  537: {
          if ("layout/layout_splash_screen_top_deal_list_item_0".equals(tag)) {
            return new LayoutSplashScreenTopDealListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_splash_screen_top_deal_list_item is invalid. Received: " + tag);
        }
        case  538: {
          if ("layout/layout_store_picker_card_0".equals(tag)) {
            return new LayoutStorePickerCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_store_picker_card is invalid. Received: " + tag);
        }
        case  539: {
          if ("layout/layout_tracking_orders_0".equals(tag)) {
            return new LayoutTrackingOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tracking_orders is invalid. Received: " + tag);
        }
        case  540: {
          if ("layout/layout_trash_and_move_all_to_list_0".equals(tag)) {
            return new LayoutTrashAndMoveAllToListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_trash_and_move_all_to_list is invalid. Received: " + tag);
        }
        case  541: {
          if ("layout/layout_two_way_chat_tool_tip_0".equals(tag)) {
            return new LayoutTwoWayChatToolTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_two_way_chat_tool_tip is invalid. Received: " + tag);
        }
        case  542: {
          if ("layout/layout_two_way_chat_tool_tip_video_0".equals(tag)) {
            return new LayoutTwoWayChatToolTipVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_two_way_chat_tool_tip_video is invalid. Received: " + tag);
        }
        case  543: {
          if ("layout/layout_unable_to_edit_alert_bottom_sheet_0".equals(tag)) {
            return new LayoutUnableToEditAlertBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_unable_to_edit_alert_bottom_sheet is invalid. Received: " + tag);
        }
        case  544: {
          if ("layout/layout_unavailable_item_0".equals(tag)) {
            return new LayoutUnavailableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_unavailable_item is invalid. Received: " + tag);
        }
        case  545: {
          if ("layout/layout_unavailable_item_v2_0".equals(tag)) {
            // This one is paired with case 544 under the same rule. The two tags differ only by
            // "_v2", and because the comparison is exact, neither tag is accepted by the other
            // case.
            return new LayoutUnavailableItemV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_unavailable_item_v2 is invalid. Received: " + tag);
        }
        case  546: {
          if ("layout/layout_unavailable_items_title_0".equals(tag)) {
            return new LayoutUnavailableItemsTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_unavailable_items_title is invalid. Received: " + tag);
        }
        case  547: {
          if ("layout/layout_view_invite_household_member_0".equals(tag)) {
            return new LayoutViewInviteHouseholdMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_view_invite_household_member is invalid. Received: " + tag);
        }
        case  548: {
          if ("layout/layout_view_receipt_buttons_0".equals(tag)) {
            return new LayoutViewReceiptButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_view_receipt_buttons is invalid. Received: " + tag);
        }
        case  549: {
          if ("layout/layout_walled_garden_adapter_category_carousel_0".equals(tag)) {
            return new LayoutWalledGardenAdapterCategoryCarouselBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_walled_garden_adapter_category_carousel is invalid. Received: " + tag);
        }
        // This is the highest id handled here. Ids above 550 skip the switch entirely and get null
        // below rather than an exception.
        case  550: {
          if ("layout/layout_walled_garden_adapter_product_carousel_0".equals(tag)) {
            return new LayoutWalledGardenAdapterProductCarouselBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_walled_garden_adapter_product_carousel is invalid. Received: " + tag);
        }
    }
    // Reached only when internalId is outside 501 to 550. Null here means "not in this range",
    // which differs from a tag mismatch inside the range: that always throws. A caller that treats
    // null as a bad tag, or a throw as "not in this range", will misreport the failure.
    return null;
  }

}
