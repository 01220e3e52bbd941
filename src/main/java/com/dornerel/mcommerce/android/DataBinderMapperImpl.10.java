package com.dornerel.mcommerce.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerel.mcommerce.android.databinding.ItemPersistentFilterBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemProductBuildListBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemProductBuildListUpdatedBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemProfileItemviewBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemProfileLegalHelpBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemProfilePreferencesBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemProfilePreferencesUnexpandViewBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemPurchaseSummaryBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemReviewSubstitutionBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemReviewSubstitutionHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemSignInToContinueBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemSubscriptionPlanBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemUserProfileCompleteStatusBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemWalletCardsBindingImpl;
import com.dornerel.mcommerce.android.databinding.J4uOfferDetailsBindingImpl;
import com.dornerel.mcommerce.android.databinding.J4uOfferDetailsNewBindingImpl;
import com.dornerel.mcommerce.android.databinding.LabelLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.LabelLayoutLargeBannerBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutActiveBasketsItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutAddressBookItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutAddressBookListItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutAllListToolBarBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutAllReviewMediaGridBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutBonusPathEmptyResultBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutCartBottomSheetMoreItemsBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutCartDoNotSubstituteBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutCartSavingsV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutCartScheduleAndSaveBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutChatbotContactUsBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutCheckoutFpBenefitsBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutCheckoutFpSubscriptionBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutCheckoutMtoUnavailableItemsBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutCheckoutPaymentV2AlertViewBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutCheckoutPaymentV2SectionBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutCheckoutPaymentV2SectionItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutDashboardHelpBigCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutDashboardHelpSmallCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutDealsSortFilterPillsBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutDeliveryGuestUserPartialZipcodeBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutDoNotSubBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutDoorDashBannerBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutDriverTipBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutDynamicVariantFilterBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutEditFpPlanBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutEmailSignupAccountBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutEmptyCartIconLabelBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutErrorDialogBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutEventsBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutFirstTimeCustomerPromoBannerBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutFlashUnavailableSlotBindingImpl;

/**
 * Resolves a numeric layout id and its root view's tag to a generated binding class. The method
 * shown covers only ids 401 to 450. Each id accepts exactly one tag string, and a mismatched tag
 * is an error rather than a fallback.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps layout ids 401 to 450 to their binding implementations,
   * validating the view tag for each one before creating the binding.
   */
  private final ViewDataBinding internalGetViewDataBinding8(DataBindingComponent component, View view, int internalId, Object tag) {
    // Each case ties one id to exactly one tag string and one binding class, and the three must
    // change together. If the tag is edited alone, every valid view for that id throws. If the
    // class is edited alone, that id builds a different binding over the same view.
    switch(internalId) {
          case  401: {
            // The string literal is the receiver of equals, so a null tag never throws
            // NullPointerException here. It fails the match and reaches the
            // IllegalArgumentException, whose message then reads "Received: null". String.equals
            // also returns false for any non-String tag. Both hold in every case below.
            if ("layout/item_persistent_filter_0".equals(tag)) {
              return new ItemPersistentFilterBindingImpl(component, view);
            }
            // Throwing here, instead of returning null, keeps a view whose tag names some other
            // layout from being wrapped in this binding class. Appending the received tag shows
            // what the view carried instead of the expected string.
            throw new IllegalArgumentException("The tag for item_persistent_filter is invalid. Received: " + tag);
          }
          case  402: {
            if ("layout/item_product_build_list_0".equals(tag)) {
              return new ItemProductBuildListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_product_build_list is invalid. Received: " + tag);
          }
          case  403: {
            // The match is on the whole string, including the "_0" suffix, and is case-sensitive.
            // This tag and the shorter one in case 402 therefore never match each other. The same
            // applies to the pairs at 406/407, 409/410 and 415/416, which share a prefix but map
            // to separate classes.
            if ("layout/item_product_build_list_updated_0".equals(tag)) {
              return new ItemProductBuildListUpdatedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_product_build_list_updated is invalid. Received: " + tag);
          }
          case  404: {
            if ("layout/item_profile_itemview_0".equals(tag)) {
              return new ItemProfileItemviewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_profile_itemview is invalid. Received: " + tag);
          }
          case  405: {
            if ("layout/item_profile_legal_help_0".equals(tag)) {
              return new ItemProfileLegalHelpBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_profile_legal_help is invalid. Received: " + tag);
          }
          case  406: {
            if ("layout/item_profile_preferences_0".equals(tag)) {
              return new ItemProfilePreferencesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_profile_preferences is invalid. Received: " + tag);
          }
          case  407: {
            if ("layout/item_profile_preferences_unexpand_view_0".equals(tag)) {
              return new ItemProfilePreferencesUnexpandViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_profile_preferences_unexpand_view is invalid. Received: " + tag);
          }
          case  408: {
            if ("layout/item_purchase_summary_0".equals(tag)) {
              return new ItemPurchaseSummaryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_purchase_summary is invalid. Received: " + tag);
          }
          case  409: {
            if ("layout/item_review_substitution_0".equals(tag)) {
              return new ItemReviewSubstitutionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_review_substitution is invalid. Received: " + tag);
          }
          case  410: {
            if ("layout/item_review_substitution_header_0".equals(tag)) {
              return new ItemReviewSubstitutionHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_review_substitution_header is invalid. Received: " + tag);
          }
          case  411: {
            if ("layout/item_sign_in_to_continue_0".equals(tag)) {
              return new ItemSignInToContinueBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_sign_in_to_continue is invalid. Received: " + tag);
          }
          case  412: {
            if ("layout/item_subscription_plan_0".equals(tag)) {
              return new ItemSubscriptionPlanBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_subscription_plan is invalid. Received: " + tag);
          }
          case  413: {
            if ("layout/item_user_profile_complete_status_0".equals(tag)) {
              return new ItemUserProfileCompleteStatusBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_user_profile_complete_status is invalid. Received: " + tag);
          }
          case  414: {
            if ("layout/item_wallet_cards_0".equals(tag)) {
              return new ItemWalletCardsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_wallet_cards is invalid. Received: " + tag);
          }
          case  415: {
            if ("layout/j4u_offer_details_0".equals(tag)) {
              return new J4uOfferDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for j4u_offer_details is invalid. Received: " + tag);
          }
          case  416: {
            if ("layout/j4u_offer_details_new_0".equals(tag)) {
              return new J4uOfferDetailsNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for j4u_offer_details_new is invalid. Received: " + tag);
          }
          case  417: {
            // The tag "layout/label_layout_0" differs from case 418 both in its name and in its
            // folder prefix. A tag meant for one of these two cases never satisfies the other.
            if ("layout/label_layout_0".equals(tag)) {
              return new LabelLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for label_layout is invalid. Received: " + tag);
          }
          case  418: {
            // Unlike every other case in this method, the expected tag starts with "layout-v21/"
            // rather than "layout/". Only a view whose tag carries that exact prefix passes. A
            // view tagged "layout/label_layout_large_banner_0" is rejected by the exception below,
            // and that message names the layout but not the expected prefix.
            if ("layout-v21/label_layout_large_banner_0".equals(tag)) {
              return new LabelLayoutLargeBannerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for label_layout_large_banner is invalid. Received: " + tag);
          }
          case  419: {
            if ("layout/layout_active_baskets_item_0".equals(tag)) {
              return new LayoutActiveBasketsItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_active_baskets_item is invalid. Received: " + tag);
          }
          case  420: {
            if ("layout/layout_address_book_item_0".equals(tag)) {
              return new LayoutAddressBookItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_address_book_item is invalid. Received: " + tag);
          }
          case  421: {
            if ("layout/layout_address_book_list_item_0".equals(tag)) {
              return new LayoutAddressBookListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_address_book_list_item is invalid. Received: " + tag);
          }
          case  422: {
            if ("layout/layout_all_list_tool_bar_0".equals(tag)) {
              return new LayoutAllListToolBarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_all_list_tool_bar is invalid. Received: " + tag);
          }
          case  423: {
            if ("layout/layout_all_review_media_grid_0".equals(tag)) {
              return new LayoutAllReviewMediaGridBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_all_review_media_grid is invalid. Received: " + tag);
          }
          case  424: {
            if ("layout/layout_bonus_path_empty_result_0".equals(tag)) {
              return new LayoutBonusPathEmptyResultBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_bonus_path_empty_result is invalid. Received: " + tag);
          }
          case  425: {
            if ("layout/layout_cart_bottom_sheet_more_items_0".equals(tag)) {
              return new LayoutCartBottomSheetMoreItemsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_cart_bottom_sheet_more_items is invalid. Received: " + tag);
          }
          case  426: {
            if ("layout/layout_cart_do_not_substitute_0".equals(tag)) {
              return new LayoutCartDoNotSubstituteBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_cart_do_not_substitute is invalid. Received: " + tag);
          }
          case  427: {
            if ("layout/layout_cart_savings_v2_0".equals(tag)) {
              return new LayoutCartSavingsV2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_cart_savings_v2 is invalid. Received: " + tag);
          }
          case  428: {
            if ("layout/layout_cart_schedule_and_save_0".equals(tag)) {
              return new LayoutCartScheduleAndSaveBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_cart_schedule_and_save is invalid. Received: " + tag);
          }
          case  429: {
            if ("layout/layout_chatbot_contact_us_0".equals(tag)) {
              return new LayoutChatbotContactUsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_chatbot_contact_us is invalid. Received: " + tag);
          }
          case  430: {
            if ("layout/layout_checkout_fp_benefits_0".equals(tag)) {
              return new LayoutCheckoutFpBenefitsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_checkout_fp_benefits is invalid. Received: " + tag);
          }
          case  431: {
            if ("layout/layout_checkout_fp_subscription_0".equals(tag)) {
              return new LayoutCheckoutFpSubscriptionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_checkout_fp_subscription is invalid. Received: " + tag);
          }
          case  432: {
            if ("layout/layout_checkout_mto_unavailable_items_0".equals(tag)) {
              return new LayoutCheckoutMtoUnavailableItemsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_checkout_mto_unavailable_items is invalid. Received: " + tag);
          }
          case  433: {
            if ("layout/layout_checkout_payment_v2_alert_view_0".equals(tag)) {
              return new LayoutCheckoutPaymentV2AlertViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_checkout_payment_v2_alert_view is invalid. Received: " + tag);
          }
          case  434: {
            if ("layout/layout_checkout_payment_v2_section_0".equals(tag)) {
              return new LayoutCheckoutPaymentV2SectionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_checkout_payment_v2_section is invalid. Received: " + tag);
          }
          case  435: {
            if ("layout/layout_checkout_payment_v2_section_item_0".equals(tag)) {
              return new LayoutCheckoutPaymentV2SectionItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_checkout_payment_v2_section_item is invalid. Received: " + tag);
          }
          case  436: {
            if ("layout/layout_dashboard_help_big_card_0".equals(tag)) {
              return new LayoutDashboardHelpBigCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_dashboard_help_big_card is invalid. Received: " + tag);
          }
          case  437: {
            if ("layout/layout_dashboard_help_small_card_0".equals(tag)) {
              return new LayoutDashboardHelpSmallCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_dashboard_help_small_card is invalid. Received: " + tag);
          }
          case  438: {
            if ("layout/layout_deals_sort_filter_pills_0".equals(tag)) {
              return new LayoutDealsSortFilterPillsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_deals_sort_filter_pills is invalid. Received: " + tag);
          }
          case  439: {
            if ("layout/layout_delivery_guest_user_partial_zipcode_0".equals(tag)) {
              return new LayoutDeliveryGuestUserPartialZipcodeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_delivery_guest_user_partial_zipcode is invalid. Received: " + tag);
          }
          case  440: {
            if ("layout/layout_do_not_sub_0".equals(tag)) {
              return new LayoutDoNotSubBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_do_not_sub is invalid. Received: " + tag);
          }
          case  441: {
            if ("layout/layout_door_dash_banner_0".equals(tag)) {
              return new LayoutDoorDashBannerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_door_dash_banner is invalid. Received: " + tag);
          }
          case  442: {
            if ("layout/layout_driver_tip_0".equals(tag)) {
              return new LayoutDriverTipBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_driver_tip is invalid. Received: " + tag);
          }
          case  443: {
            if ("layout/layout_dynamic_variant_filter_0".equals(tag)) {
              return new LayoutDynamicVariantFilterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_dynamic_variant_filter is invalid. Received: " + tag);
          }
          case  444: {
            if ("layout/layout_edit_fp_plan_0".equals(tag)) {
              return new LayoutEditFpPlanBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_edit_fp_plan is invalid. Received: " + tag);
          }
          case  445: {
            if ("layout/layout_email_signup_account_0".equals(tag)) {
              return new LayoutEmailSignupAccountBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_email_signup_account is invalid. Received: " + tag);
          }
          case  446: {
            if ("layout/layout_empty_cart_icon_label_0".equals(tag)) {
              return new LayoutEmptyCartIconLabelBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_empty_cart_icon_label is invalid. Received: " + tag);
          }
          case  447: {
            if ("layout/layout_error_dialog_0".equals(tag)) {
              return new LayoutErrorDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_error_dialog is invalid. Received: " + tag);
          }
          case  448: {
            if ("layout/layout_events_0".equals(tag)) {
              return new LayoutEventsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_events is invalid. Received: " + tag);
          }
          case  449: {
            if ("layout/layout_first_time_customer_promo_banner_0".equals(tag)) {
              return new LayoutFirstTimeCustomerPromoBannerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_first_time_customer_promo_banner is invalid. Received: " + tag);
          }
          case  450: {
            if ("layout/layout_flash_unavailable_slot_0".equals(tag)) {
              return new LayoutFlashUnavailableSlotBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_flash_unavailable_slot is invalid. Received: " + tag);
          }
      }
      // Any id outside 401 to 450 reaches this line and yields null instead of an exception. A
      // null result therefore means the id is not handled by this method. A handled id with a
      // wrong tag always throws. A caller that uses the result without a null check fails for
      // every other id.
      return null;
  }

}
