package com.dornerel.mcommerce.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerel.mcommerce.android.databinding.LayoutFpBannerPrebookBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutFpCardInfoItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutFpCarouselInfoItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutFpCarouselItemTypeTwoBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutFpCheckoutStartFreeTrialBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutFpDialogueBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutFpEnrolledBannerBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutFpPerksTitleItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutFpPrebookContextualBannerBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutFpSnapGovPlanRenewalBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutFpSubscribedUserBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutFpSubscribedUserCreditCouponsBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutFpSubscribedUserPerksCouponsBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutFpSubscriptionModuleBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutFpUnSubcribedPriceCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutGlobalSearchBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutHighlightSavingsBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutHouseholdMembersBottomsheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutHouseholdMembersBottomsheetNewUiBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutInviteHouseholdMemberBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutItemDetailsPaymentDetailsSectionBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutItemDetailsPaymentSectionBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutItemDetailsSummarySectionBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutLocalDealsSearchBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutLocalDealsSearchV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutLowInventoryPopupBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutManageSnsV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutMarketplaceBasketBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutMemberForYouStarbucksOffersBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutMemberPetCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutMessageContactUsBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutMissingItemsContactUsBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutMtoPaymentSectionBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutMyListDealsDismissibleBannerBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutMyProductListAggregatePhase2ToolBarBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutMyProductListAggregatePhase2ToolBarBindingSw421dpImpl;
import com.dornerel.mcommerce.android.databinding.LayoutMyProductListAggregateToolBarBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutMyProductListItemCountBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutMyShoppingListToolBarBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutNavigationCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutNewFpUnsubscribedUserBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutNewHhFooterBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutNoRedeemedRewardsBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutOrderConfirmationOrderSummaryBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutOrderConfirmationPharmacyBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutOrderDetailsCartPreviewBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutOrderDetailsNewUiBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutOrderDetailsOosNoSubItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutOrderItemDetailsBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutOrderStatusAltpickupPersonSectionBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutOrderStatusDeliverySectionBindingImpl;

/**
 * Maps a numeric layout id and the tag found on an inflated root view to the binding class for
 * that layout. Each id has exactly one layout name, and each tag string has exactly one binding
 * class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Handles layout ids 451 through 500 only. Any other id falls through to the null at the end
   * instead of throwing, so a null here means "not in this range", not "bad tag". For an id in
   * range, the result is either a new binding object or an IllegalArgumentException. Nothing is
   * cached, so every call constructs a fresh binding.
   */
  private final ViewDataBinding internalGetViewDataBinding9(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {

      // The case values must stay in step with the layout id each layout is given elsewhere. If a
      // number is shifted, a view gets paired with the wrong binding class's tag check and fails
      // with IllegalArgumentException.
      switch (layoutId) {
        // Each case follows the same rule. The tag must equal "layout/<name>_0" exactly. The
        // literal is on the left of equals, so a null tag never raises a NullPointerException
        // here. It fails the comparison and reaches the throw, whose message then ends in
        // "Received: null".
        case 451:
          if ("layout/layout_fp_banner_prebook_0".equals(tag)) {
            return new LayoutFpBannerPrebookBindingImpl(bindingComponent, view);
          }
          // Reached when the id is known but the tag differs. Examples are a tag from another
          // layout, a tag with another resource-folder prefix, or a missing tag. The received
          // value is put in the message so the mismatch shows up in the stack trace.
          throw new IllegalArgumentException("The tag for layout_fp_banner_prebook is invalid. Received: " + tag);
        case 452:
          if ("layout/layout_fp_card_info_item_0".equals(tag)) {
            return new LayoutFpCardInfoItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_fp_card_info_item is invalid. Received: " + tag);
        case 453:
          if ("layout/layout_fp_carousel_info_item_0".equals(tag)) {
            return new LayoutFpCarouselInfoItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_fp_carousel_info_item is invalid. Received: " + tag);
        case 454:
          if ("layout/layout_fp_carousel_item_type_two_0".equals(tag)) {
            return new LayoutFpCarouselItemTypeTwoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_fp_carousel_item_type_two is invalid. Received: " + tag);
        case 455:
          if ("layout/layout_fp_checkout_start_free_trial_0".equals(tag)) {
            return new LayoutFpCheckoutStartFreeTrialBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_fp_checkout_start_free_trial is invalid. Received: " + tag);
        case 456:
          if ("layout/layout_fp_dialogue_0".equals(tag)) {
            return new LayoutFpDialogueBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_fp_dialogue is invalid. Received: " + tag);
        case 457:
          if ("layout/layout_fp_enrolled_banner_0".equals(tag)) {
            return new LayoutFpEnrolledBannerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_fp_enrolled_banner is invalid. Received: " + tag);
        case 458:
          if ("layout/layout_fp_perks_title_item_0".equals(tag)) {
            return new LayoutFpPerksTitleItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_fp_perks_title_item is invalid. Received: " + tag);
        case 459:
          if ("layout/layout_fp_prebook_contextual_banner_0".equals(tag)) {
            return new LayoutFpPrebookContextualBannerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_fp_prebook_contextual_banner is invalid. Received: " + tag);
        case 460:
          if ("layout/layout_fp_snap_gov_plan_renewal_0".equals(tag)) {
            return new LayoutFpSnapGovPlanRenewalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_fp_snap_gov_plan_renewal is invalid. Received: " + tag);
        case 461:
          if ("layout/layout_fp_subscribed_user_0".equals(tag)) {
            return new LayoutFpSubscribedUserBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_fp_subscribed_user is invalid. Received: " + tag);
        case 462:
          if ("layout/layout_fp_subscribed_user_credit_coupons_0".equals(tag)) {
            return new LayoutFpSubscribedUserCreditCouponsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_fp_subscribed_user_credit_coupons is invalid. Received: " + tag);
        case 463:
          if ("layout/layout_fp_subscribed_user_perks_coupons_0".equals(tag)) {
            return new LayoutFpSubscribedUserPerksCouponsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_fp_subscribed_user_perks_coupons is invalid. Received: " + tag);
        case 464:
          if ("layout/layout_fp_subscription_module_0".equals(tag)) {
            return new LayoutFpSubscriptionModuleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_fp_subscription_module is invalid. Received: " + tag);
        case 465:
          if ("layout/layout_fp_un_subcribed_price_card_0".equals(tag)) {
            return new LayoutFpUnSubcribedPriceCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_fp_un_subcribed_price_card is invalid. Received: " + tag);
        case 466:
          if ("layout/layout_global_search_0".equals(tag)) {
            return new LayoutGlobalSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_global_search is invalid. Received: " + tag);
        case 467:
          if ("layout/layout_highlight_savings_0".equals(tag)) {
            return new LayoutHighlightSavingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_highlight_savings is invalid. Received: " + tag);
        case 468:
          if ("layout/layout_household_members_bottomsheet_0".equals(tag)) {
            return new LayoutHouseholdMembersBottomsheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_household_members_bottomsheet is invalid. Received: " + tag);
        case 469:
          if ("layout/layout_household_members_bottomsheet_new_ui_0".equals(tag)) {
            return new LayoutHouseholdMembersBottomsheetNewUiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_household_members_bottomsheet_new_ui is invalid. Received: " + tag);
        case 470:
          if ("layout/layout_invite_household_member_0".equals(tag)) {
            return new LayoutInviteHouseholdMemberBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_invite_household_member is invalid. Received: " + tag);
        case 471:
          if ("layout/layout_item_details_payment_details_section_0".equals(tag)) {
            return new LayoutItemDetailsPaymentDetailsSectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_details_payment_details_section is invalid. Received: " + tag);
        case 472:
          if ("layout/layout_item_details_payment_section_0".equals(tag)) {
            return new LayoutItemDetailsPaymentSectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_details_payment_section is invalid. Received: " + tag);
        case 473:
          if ("layout/layout_item_details_summary_section_0".equals(tag)) {
            return new LayoutItemDetailsSummarySectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_details_summary_section is invalid. Received: " + tag);
        case 474:
          if ("layout/layout_local_deals_search_0".equals(tag)) {
            return new LayoutLocalDealsSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_local_deals_search is invalid. Received: " + tag);
        case 475:
          if ("layout/layout_local_deals_search_v2_0".equals(tag)) {
            return new LayoutLocalDealsSearchV2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_local_deals_search_v2 is invalid. Received: " + tag);
        case 476:
          if ("layout/layout_low_inventory_popup_0".equals(tag)) {
            return new LayoutLowInventoryPopupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_low_inventory_popup is invalid. Received: " + tag);
        case 477:
          if ("layout/layout_manage_sns_v2_0".equals(tag)) {
            return new LayoutManageSnsV2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_manage_sns_v2 is invalid. Received: " + tag);
        case 478:
          if ("layout/layout_marketplace_basket_0".equals(tag)) {
            return new LayoutMarketplaceBasketBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_marketplace_basket is invalid. Received: " + tag);
        case 479:
          if ("layout/layout_member_for_you_starbucks_offers_0".equals(tag)) {
            return new LayoutMemberForYouStarbucksOffersBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_member_for_you_starbucks_offers is invalid. Received: " + tag);
        case 480:
          if ("layout/layout_member_pet_card_0".equals(tag)) {
            return new LayoutMemberPetCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_member_pet_card is invalid. Received: " + tag);
        case 481:
          if ("layout/layout_message_contact_us_0".equals(tag)) {
            return new LayoutMessageContactUsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_message_contact_us is invalid. Received: " + tag);
        case 482:
          if ("layout/layout_missing_items_contact_us_0".equals(tag)) {
            return new LayoutMissingItemsContactUsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_missing_items_contact_us is invalid. Received: " + tag);
        case 483:
          if ("layout/layout_mto_payment_section_0".equals(tag)) {
            return new LayoutMtoPaymentSectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_mto_payment_section is invalid. Received: " + tag);
        case 484:
          if ("layout/layout_my_list_deals_dismissible_banner_0".equals(tag)) {
            return new LayoutMyListDealsDismissibleBannerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_list_deals_dismissible_banner is invalid. Received: " + tag);
        // This is the only layout in this range that exists in two resource folders. The default
        // "layout/" folder and the "layout-sw421dp/" folder each get their own binding class. The
        // framework picks the folder by smallest screen width at inflation time, and the tag
        // records which one was used.
        case 485:
          if ("layout/layout_my_product_list_aggregate_phase2_tool_bar_0".equals(tag)) {
            return new LayoutMyProductListAggregatePhase2ToolBarBindingImpl(bindingComponent, view);
          }
          // The two tags differ only in their folder prefix, so at most one of the checks can
          // match and their order does not change the result. If another qualified folder is added
          // for this layout, it needs its own check here. Without one, views inflated from that
          // folder reach the throw below.
          if ("layout-sw421dp/layout_my_product_list_aggregate_phase2_tool_bar_0".equals(tag)) {
            return new LayoutMyProductListAggregatePhase2ToolBarBindingSw421dpImpl(bindingComponent, view);
          }
          // Thrown for any tag that matches neither folder variant, including null.
          throw new IllegalArgumentException("The tag for layout_my_product_list_aggregate_phase2_tool_bar is invalid. Received: " + tag);
        case 486:
          if ("layout/layout_my_product_list_aggregate_tool_bar_0".equals(tag)) {
            return new LayoutMyProductListAggregateToolBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_product_list_aggregate_tool_bar is invalid. Received: " + tag);
        case 487:
          if ("layout/layout_my_product_list_item_count_0".equals(tag)) {
            return new LayoutMyProductListItemCountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_product_list_item_count is invalid. Received: " + tag);
        case 488:
          if ("layout/layout_my_shopping_list_tool_bar_0".equals(tag)) {
            return new LayoutMyShoppingListToolBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_shopping_list_tool_bar is invalid. Received: " + tag);
        case 489:
          if ("layout/layout_navigation_card_0".equals(tag)) {
            return new LayoutNavigationCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_navigation_card is invalid. Received: " + tag);
        case 490:
          if ("layout/layout_new_fp_unsubscribed_user_0".equals(tag)) {
            return new LayoutNewFpUnsubscribedUserBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_new_fp_unsubscribed_user is invalid. Received: " + tag);
        case 491:
          if ("layout/layout_new_hh_footer_0".equals(tag)) {
            return new LayoutNewHhFooterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_new_hh_footer is invalid. Received: " + tag);
        case 492:
          if ("layout/layout_no_redeemed_rewards_0".equals(tag)) {
            return new LayoutNoRedeemedRewardsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_redeemed_rewards is invalid. Received: " + tag);
        case 493:
          if ("layout/layout_order_confirmation_order_summary_0".equals(tag)) {
            return new LayoutOrderConfirmationOrderSummaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_confirmation_order_summary is invalid. Received: " + tag);
        case 494:
          if ("layout/layout_order_confirmation_pharmacy_0".equals(tag)) {
            return new LayoutOrderConfirmationPharmacyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_confirmation_pharmacy is invalid. Received: " + tag);
        case 495:
          if ("layout/layout_order_details_cart_preview_0".equals(tag)) {
            return new LayoutOrderDetailsCartPreviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_details_cart_preview is invalid. Received: " + tag);
        case 496:
          if ("layout/layout_order_details_new_ui_0".equals(tag)) {
            return new LayoutOrderDetailsNewUiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_details_new_ui is invalid. Received: " + tag);
        case 497:
          if ("layout/layout_order_details_oos_no_sub_item_0".equals(tag)) {
            return new LayoutOrderDetailsOosNoSubItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_details_oos_no_sub_item is invalid. Received: " + tag);
        case 498:
          if ("layout/layout_order_item_details_0".equals(tag)) {
            return new LayoutOrderItemDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_item_details is invalid. Received: " + tag);
        case 499:
          if ("layout/layout_order_status_altpickup_person_section_0".equals(tag)) {
            return new LayoutOrderStatusAltpickupPersonSectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_status_altpickup_person_section is invalid. Received: " + tag);
        // Last id in this range. Layout ids above 500 are not matched by any case and reach the
        // null return below.
        case 500:
          if ("layout/layout_order_status_delivery_section_0".equals(tag)) {
            return new LayoutOrderStatusDeliverySectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_status_delivery_section is invalid. Received: " + tag);
      }
    // Reached only for ids with no matching case. Ids inside 451–500 never get here, because each
    // of those cases either returns or throws. Callers must treat null as "no binding from this
    // method" and not as an empty binding.
    return null;
  }

}
