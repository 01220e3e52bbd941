package com.dornerel.mcommerce.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerel.mcommerce.android.databinding.FragmentYourOrderProductDetailsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FrequencyDropdownConstraintlayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.GamesRedemptionEmptyLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.GoogleAdsLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.HaloNavV2StandardItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.HeaderOrderItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.HouseholdInvitationInfoLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.HouseholdNoFamilyLandingLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.HouseholdViewInvitationTileLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.HowCashRewardsWorkBottomSheetLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.HyphenBindingImpl;
import com.dornerel.mcommerce.android.databinding.IconItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.InflateViewholderPdpPreferencesBindingImpl;
import com.dornerel.mcommerce.android.databinding.InfoWebViewFragmentBindingImpl;
import com.dornerel.mcommerce.android.databinding.InspiredBuildListLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.InstorePurchaseDetailsFragmentBindingImpl;
import com.dornerel.mcommerce.android.databinding.InstorePurchaseHistoryFragmentBindingImpl;
import com.dornerel.mcommerce.android.databinding.IsmDealsCardItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemAvailableFrequencyBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemCancelReasonBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemCancelSubscriptionReasonBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemClusterProductCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemCommPrefsSubscribeBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemCommPrefsSubtitleBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemContactlessPayBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemDetailsHeaderItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemDetailsTwoWayHeaderItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemDetailsTwoWayReplacementItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemDetailsTwoWaySubstitutionItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemDietaryPrefsBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemEligibleSeeAllCardViewBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemHouseholdMemberViewBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemInstorePurchaseProductsBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemIsmBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemLearnMoreHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemLearnMoreImageBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemLearnMoreTextBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemMemberPurchasesBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemMenuHelpAndSupportBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemMenuLegalAndAboutBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemMkplL3ShelfBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemMtoCheckboxLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemMtoModifierHeaderLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemMtoModifierLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemMtoOffersBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemMtoOnboardingCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemMtoRadioBtnLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemNewMemberBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemNewMemberPurchasesBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemOutOfStockBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps one internal layout id in the range 351 to 400 to a new binding for that layout, but only
   * after checking that the view's tag names the same layout. Every case either returns or throws,
   * so no case falls through into the next one. An id outside this range skips the switch and gets
   * null, which means "not handled here" rather than an error.
   */
  private final ViewDataBinding internalGetViewDataBinding7(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Within this range the ids follow the alphabetical order of the layout names, one id per
    // layout: 351 is fragment_your_order_product_details and 400 is item_out_of_stock, fifty ids
    // in all. Java rejects a duplicate case label, so two layouts can never share an id in this
    // switch.
    switch (internalId) {
      case 351: {
        // Tags have the form "layout/<layout name>_0". The literal is the receiver of equals, so a
        // null tag compares false and reaches the throw below instead of causing a
        // NullPointerException. The match is exact and case-sensitive, so a tag with another
        // layout name or another suffix is rejected.
        if ("layout/fragment_your_order_product_details_0".equals(tag)) {
          return new FragmentYourOrderProductDetailsBindingImpl(component, view);
        }
        // The message drops the "layout/" prefix and the "_0" suffix from the expected name, but
        // prints the received tag as it is. For a view tagged "layout/header_order_item_0" it ends
        // with "Received: layout/header_order_item_0", and for a null tag it ends with "Received:
        // null".
        throw new IllegalArgumentException("The tag for fragment_your_order_product_details is invalid. Received: " + tag);
      }
      case 352: {
        if ("layout/frequency_dropdown_constraintlayout_0".equals(tag)) {
          return new FrequencyDropdownConstraintlayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frequency_dropdown_constraintlayout is invalid. Received: " + tag);
      }
      case 353: {
        if ("layout/games_redemption_empty_layout_0".equals(tag)) {
          return new GamesRedemptionEmptyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for games_redemption_empty_layout is invalid. Received: " + tag);
      }
      case 354: {
        if ("layout/google_ads_layout_0".equals(tag)) {
          return new GoogleAdsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for google_ads_layout is invalid. Received: " + tag);
      }
      case 355: {
        if ("layout/halo_nav_v2_standard_item_0".equals(tag)) {
          return new HaloNavV2StandardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for halo_nav_v2_standard_item is invalid. Received: " + tag);
      }
      case 356: {
        if ("layout/header_order_item_0".equals(tag)) {
          return new HeaderOrderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_order_item is invalid. Received: " + tag);
      }
      case 357: {
        if ("layout/household_invitation_info_layout_0".equals(tag)) {
          return new HouseholdInvitationInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for household_invitation_info_layout is invalid. Received: " + tag);
      }
      case 358: {
        if ("layout/household_no_family_landing_layout_0".equals(tag)) {
          return new HouseholdNoFamilyLandingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for household_no_family_landing_layout is invalid. Received: " + tag);
      }
      case 359: {
        if ("layout/household_view_invitation_tile_layout_0".equals(tag)) {
          return new HouseholdViewInvitationTileLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for household_view_invitation_tile_layout is invalid. Received: " + tag);
      }
      case 360: {
        if ("layout/how_cash_rewards_work_bottom_sheet_layout_0".equals(tag)) {
          return new HowCashRewardsWorkBottomSheetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for how_cash_rewards_work_bottom_sheet_layout is invalid. Received: " + tag);
      }
      case 361: {
        if ("layout/hyphen_0".equals(tag)) {
          return new HyphenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hyphen is invalid. Received: " + tag);
      }
      case 362: {
        if ("layout/icon_item_0".equals(tag)) {
          return new IconItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for icon_item is invalid. Received: " + tag);
      }
      case 363: {
        if ("layout/inflate_viewholder_pdp_preferences_0".equals(tag)) {
          return new InflateViewholderPdpPreferencesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inflate_viewholder_pdp_preferences is invalid. Received: " + tag);
      }
      case 364: {
        if ("layout/info_web_view_fragment_0".equals(tag)) {
          return new InfoWebViewFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for info_web_view_fragment is invalid. Received: " + tag);
      }
      case 365: {
        if ("layout/inspired_build_list_layout_0".equals(tag)) {
          return new InspiredBuildListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inspired_build_list_layout is invalid. Received: " + tag);
      }
      case 366: {
        if ("layout/instore_purchase_details_fragment_0".equals(tag)) {
          return new InstorePurchaseDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for instore_purchase_details_fragment is invalid. Received: " + tag);
      }
      case 367: {
        if ("layout/instore_purchase_history_fragment_0".equals(tag)) {
          return new InstorePurchaseHistoryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for instore_purchase_history_fragment is invalid. Received: " + tag);
      }
      case 368: {
        if ("layout/ism_deals_card_item_0".equals(tag)) {
          return new IsmDealsCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ism_deals_card_item is invalid. Received: " + tag);
      }
      case 369: {
        if ("layout/item_available_frequency_0".equals(tag)) {
          return new ItemAvailableFrequencyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_available_frequency is invalid. Received: " + tag);
      }
      case 370: {
        if ("layout/item_cancel_reason_0".equals(tag)) {
          return new ItemCancelReasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cancel_reason is invalid. Received: " + tag);
      }
      case 371: {
        // item_cancel_reason (case 370) and this layout share their first and last words. Only the
        // exact tag below is accepted, so neither layout's view can be bound under the other's id.
        if ("layout/item_cancel_subscription_reason_0".equals(tag)) {
          return new ItemCancelSubscriptionReasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cancel_subscription_reason is invalid. Received: " + tag);
      }
      case 372: {
        if ("layout/item_cluster_product_card_0".equals(tag)) {
          return new ItemClusterProductCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cluster_product_card is invalid. Received: " + tag);
      }
      case 373: {
        if ("layout/item_comm_prefs_subscribe_0".equals(tag)) {
          return new ItemCommPrefsSubscribeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comm_prefs_subscribe is invalid. Received: " + tag);
      }
      case 374: {
        if ("layout/item_comm_prefs_subtitle_0".equals(tag)) {
          return new ItemCommPrefsSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comm_prefs_subtitle is invalid. Received: " + tag);
      }
      case 375: {
        if ("layout/item_contactless_pay_0".equals(tag)) {
          return new ItemContactlessPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contactless_pay is invalid. Received: " + tag);
      }
      case 376: {
        if ("layout/item_details_header_item_0".equals(tag)) {
          return new ItemDetailsHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_details_header_item is invalid. Received: " + tag);
      }
      case 377: {
        if ("layout/item_details_two_way_header_item_0".equals(tag)) {
          return new ItemDetailsTwoWayHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_details_two_way_header_item is invalid. Received: " + tag);
      }
      case 378: {
        // item_details_two_way_replacement_item and item_details_two_way_substitution_item differ
        // in a single word. Each id accepts only its own tag, so handing one layout's view to the
        // other's id throws.
        if ("layout/item_details_two_way_replacement_item_0".equals(tag)) {
          return new ItemDetailsTwoWayReplacementItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_details_two_way_replacement_item is invalid. Received: " + tag);
      }
      case 379: {
        if ("layout/item_details_two_way_substitution_item_0".equals(tag)) {
          return new ItemDetailsTwoWaySubstitutionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_details_two_way_substitution_item is invalid. Received: " + tag);
      }
      case 380: {
        if ("layout/item_dietary_prefs_0".equals(tag)) {
          return new ItemDietaryPrefsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dietary_prefs is invalid. Received: " + tag);
      }
      case 381: {
        if ("layout/item_eligible_see_all_card_view_0".equals(tag)) {
          return new ItemEligibleSeeAllCardViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_eligible_see_all_card_view is invalid. Received: " + tag);
      }
      case 382: {
        if ("layout/item_household_member_view_0".equals(tag)) {
          return new ItemHouseholdMemberViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_household_member_view is invalid. Received: " + tag);
      }
      case 383: {
        if ("layout/item_instore_purchase_products_0".equals(tag)) {
          return new ItemInstorePurchaseProductsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_instore_purchase_products is invalid. Received: " + tag);
      }
      case 384: {
        if ("layout/item_ism_0".equals(tag)) {
          return new ItemIsmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ism is invalid. Received: " + tag);
      }
      case 385: {
        if ("layout/item_learn_more_header_0".equals(tag)) {
          return new ItemLearnMoreHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_learn_more_header is invalid. Received: " + tag);
      }
      case 386: {
        if ("layout/item_learn_more_image_0".equals(tag)) {
          return new ItemLearnMoreImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_learn_more_image is invalid. Received: " + tag);
      }
      case 387: {
        if ("layout/item_learn_more_text_0".equals(tag)) {
          return new ItemLearnMoreTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_learn_more_text is invalid. Received: " + tag);
      }
      case 388: {
        if ("layout/item_member_purchases_0".equals(tag)) {
          return new ItemMemberPurchasesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member_purchases is invalid. Received: " + tag);
      }
      case 389: {
        if ("layout/item_menu_help_and_support_0".equals(tag)) {
          return new ItemMenuHelpAndSupportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_help_and_support is invalid. Received: " + tag);
      }
      case 390: {
        if ("layout/item_menu_legal_and_about_0".equals(tag)) {
          return new ItemMenuLegalAndAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_legal_and_about is invalid. Received: " + tag);
      }
      case 391: {
        if ("layout/item_mkpl_l3_shelf_0".equals(tag)) {
          return new ItemMkplL3ShelfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mkpl_l3_shelf is invalid. Received: " + tag);
      }
      case 392: {
        if ("layout/item_mto_checkbox_layout_0".equals(tag)) {
          return new ItemMtoCheckboxLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mto_checkbox_layout is invalid. Received: " + tag);
      }
      case 393: {
        if ("layout/item_mto_modifier_header_layout_0".equals(tag)) {
          return new ItemMtoModifierHeaderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mto_modifier_header_layout is invalid. Received: " + tag);
      }
      case 394: {
        if ("layout/item_mto_modifier_layout_0".equals(tag)) {
          return new ItemMtoModifierLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mto_modifier_layout is invalid. Received: " + tag);
      }
      case 395: {
        if ("layout/item_mto_offers_0".equals(tag)) {
          return new ItemMtoOffersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mto_offers is invalid. Received: " + tag);
      }
      case 396: {
        if ("layout/item_mto_onboarding_carousel_0".equals(tag)) {
          return new ItemMtoOnboardingCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mto_onboarding_carousel is invalid. Received: " + tag);
      }
      case 397: {
        if ("layout/item_mto_radio_btn_layout_0".equals(tag)) {
          return new ItemMtoRadioBtnLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mto_radio_btn_layout is invalid. Received: " + tag);
      }
      case 398: {
        if ("layout/item_new_member_0".equals(tag)) {
          return new ItemNewMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_member is invalid. Received: " + tag);
      }
      case 399: {
        // The name begins with item_new_member, the layout of case 398. Because the whole tag is
        // compared, including the "_0" suffix, a view tagged for case 398 is refused here, and
        // this layout's tag is refused there.
        if ("layout/item_new_member_purchases_0".equals(tag)) {
          return new ItemNewMemberPurchasesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_member_purchases is invalid. Received: " + tag);
      }
      case 400: {
        if ("layout/item_out_of_stock_0".equals(tag)) {
          return new ItemOutOfStockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_out_of_stock is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId lies outside 351 to 400, because every case above returns or
    // throws before this line.
    return null;
  }

}
