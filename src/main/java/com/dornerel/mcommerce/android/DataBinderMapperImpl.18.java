package com.dornerel.mcommerce.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerel.mcommerce.android.databinding.ViewholderFeedbackAisleItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderFeedbackWrongAisleBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderForUAboutBenefitsBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderForYouRewardsCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderFpEnabledAddNewCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderFpEnabledSelectedCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderFpFaqTncCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderFpForUComparisionItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderFpIAgreeTermsBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderFpMarketingMessageBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderFpOneplanCampaignBannerBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderFpPhoneLineBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderFpPlanContainerBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderFpPlanDataBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderFpSubscribedSaveOffBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderFpUnSubscriberOfferCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderGamesCardItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderGamesPrizeRedemptionsItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderGasStationCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderGasStationInfoItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderHaloNavigationBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderHelpBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderHeroCarouselItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderHorizontalDealsCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderHorizontalDealsCardWithEligibleItemsCtaItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderInAppSettingItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderInStoreOptChoicePreferencesItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderIngredientsItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderIsmHeroCarouselDefaultItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderItemCountBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderItemsyoubuyCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderItemsyoumaylikeCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderLearnMoreBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderListToCartItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderListToCartItemTextBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderListToolsBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderLoyaltyhubForuEndlessPerksItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderManualItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderMarginViewBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderMemberTabBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderMkpGlobalSearchCarouselItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderMkpGlobalSearchResultBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderMkpGlobalSearchSkinnyBannerBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderMkpMobileBannerUnitBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderMkpProductItemCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderMkpSellerCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderMkpSellerLandingSkinnyFaqBannerBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderMkpSellerListCardBindingImpl;

// Maps numbered layout ids to their view binding implementations, checking each tag.
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds the binding for one layout id in the range 801 to 850 from an inflated view and the tag
   * read from it. The id alone picks the binding class. The tag must then equal the string
   * expected for that layout, so a view carrying another layout's tag under this id is rejected
   * rather than bound by the wrong class. The component is handed to the constructor unchanged.
   */
  private final ViewDataBinding internalGetViewDataBinding16(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // The ids here run from 801 to 850 with no gaps, and they follow the alphabetical order of the
    // layout names. Every case ends in either a return or a throw, so no case falls through into
    // the next. A case added here must keep that shape, or a bad tag would slide into the
    // following layout's check.
    switch(localizedLayoutId) {
      // First id in this method's range. Each case follows the same pattern: one expected tag
      // string, one binding class, and a throw when the tag differs.
      case 801: {
        // The literal is on the left of equals, so a null tag compares false instead of raising a
        // NullPointerException. A tag that is not a String also compares false. The match is exact
        // and case-sensitive, and both the "layout/" prefix and the "_0" suffix are required. For
        // example, "viewholder_feedback_aisle_item_0" without the prefix fails and throws.
        if ("layout/viewholder_feedback_aisle_item_0".equals(tag)) {
          return new ViewholderFeedbackAisleItemBindingImpl(component, view);
        }
        // Reached for any tag that is not exactly the expected string, including null. The message
        // names the layout without the "layout/" prefix and "_0" suffix, then appends the received
        // tag as given. A null tag is printed as "null", for example "The tag for
        // viewholder_feedback_aisle_item is invalid. Received: null".
        throw new IllegalArgumentException("The tag for viewholder_feedback_aisle_item is invalid. Received: " + tag);
      }
      case 802: {
        if ("layout/viewholder_feedback_wrong_aisle_0".equals(tag)) {
          return new ViewholderFeedbackWrongAisleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_feedback_wrong_aisle is invalid. Received: " + tag);
      }
      case 803: {
        if ("layout/viewholder_for_u_about_benefits_0".equals(tag)) {
          return new ViewholderForUAboutBenefitsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_for_u_about_benefits is invalid. Received: " + tag);
      }
      case 804: {
        // This layout and the one under 803 are separate entries with their own tags. A tag for
        // one of them never satisfies the other id's check.
        if ("layout/viewholder_for_you_rewards_carousel_0".equals(tag)) {
          return new ViewholderForYouRewardsCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_for_you_rewards_carousel is invalid. Received: " + tag);
      }
      case 805: {
        if ("layout/viewholder_fp_enabled_add_new_card_0".equals(tag)) {
          return new ViewholderFpEnabledAddNewCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_fp_enabled_add_new_card is invalid. Received: " + tag);
      }
      case 806: {
        if ("layout/viewholder_fp_enabled_selected_card_0".equals(tag)) {
          return new ViewholderFpEnabledSelectedCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_fp_enabled_selected_card is invalid. Received: " + tag);
      }
      case 807: {
        if ("layout/viewholder_fp_faq_tnc_card_0".equals(tag)) {
          return new ViewholderFpFaqTncCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_fp_faq_tnc_card is invalid. Received: " + tag);
      }
      case 808: {
        if ("layout/viewholder_fp_for_u_comparision_item_0".equals(tag)) {
          return new ViewholderFpForUComparisionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_fp_for_u_comparision_item is invalid. Received: " + tag);
      }
      case 809: {
        if ("layout/viewholder_fp_i_agree_terms_0".equals(tag)) {
          return new ViewholderFpIAgreeTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_fp_i_agree_terms is invalid. Received: " + tag);
      }
      case 810: {
        if ("layout/viewholder_fp_marketing_message_0".equals(tag)) {
          return new ViewholderFpMarketingMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_fp_marketing_message is invalid. Received: " + tag);
      }
      case 811: {
        if ("layout/viewholder_fp_oneplan_campaign_banner_0".equals(tag)) {
          return new ViewholderFpOneplanCampaignBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_fp_oneplan_campaign_banner is invalid. Received: " + tag);
      }
      case 812: {
        if ("layout/viewholder_fp_phone_line_0".equals(tag)) {
          return new ViewholderFpPhoneLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_fp_phone_line is invalid. Received: " + tag);
      }
      case 813: {
        if ("layout/viewholder_fp_plan_container_0".equals(tag)) {
          return new ViewholderFpPlanContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_fp_plan_container is invalid. Received: " + tag);
      }
      case 814: {
        if ("layout/viewholder_fp_plan_data_0".equals(tag)) {
          return new ViewholderFpPlanDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_fp_plan_data is invalid. Received: " + tag);
      }
      case 815: {
        if ("layout/viewholder_fp_rebrand_plan_options_0".equals(tag)) {
          return new ViewholderFpRebrandPlanOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_fp_rebrand_plan_options is invalid. Received: " + tag);
      }
      case 816: {
        if ("layout/viewholder_fp_subscribed_save_off_0".equals(tag)) {
          return new ViewholderFpSubscribedSaveOffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_fp_subscribed_save_off is invalid. Received: " + tag);
      }
      case 817: {
        if ("layout/viewholder_fp_un_subscriber_offer_card_0".equals(tag)) {
          return new ViewholderFpUnSubscriberOfferCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_fp_un_subscriber_offer_card is invalid. Received: " + tag);
      }
      case 818: {
        if ("layout/viewholder_games_card_item_0".equals(tag)) {
          return new ViewholderGamesCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_games_card_item is invalid. Received: " + tag);
      }
      case 819: {
        if ("layout/viewholder_games_prize_redemptions_item_0".equals(tag)) {
          return new ViewholderGamesPrizeRedemptionsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_games_prize_redemptions_item is invalid. Received: " + tag);
      }
      case 820: {
        if ("layout/viewholder_gas_station_card_0".equals(tag)) {
          return new ViewholderGasStationCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_gas_station_card is invalid. Received: " + tag);
      }
      case 821: {
        if ("layout/viewholder_gas_station_info_item_0".equals(tag)) {
          return new ViewholderGasStationInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_gas_station_info_item is invalid. Received: " + tag);
      }
      case 822: {
        if ("layout/viewholder_halo_navigation_0".equals(tag)) {
          return new ViewholderHaloNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_halo_navigation is invalid. Received: " + tag);
      }
      case 823: {
        if ("layout/viewholder_header_0".equals(tag)) {
          return new ViewholderHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_header is invalid. Received: " + tag);
      }
      case 824: {
        if ("layout/viewholder_help_0".equals(tag)) {
          return new ViewholderHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_help is invalid. Received: " + tag);
      }
      case 825: {
        if ("layout/viewholder_hero_carousel_item_0".equals(tag)) {
          return new ViewholderHeroCarouselItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_hero_carousel_item is invalid. Received: " + tag);
      }
      case 826: {
        if ("layout/viewholder_horizontal_deals_card_0".equals(tag)) {
          return new ViewholderHorizontalDealsCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_horizontal_deals_card is invalid. Received: " + tag);
      }
      case 827: {
        // This name extends the one checked under 826. A tag for either layout satisfies only its
        // own id, so 826 given this tag throws, and 827 given the 826 tag throws too.
        if ("layout/viewholder_horizontal_deals_card_with_eligible_items_cta_item_0".equals(tag)) {
          return new ViewholderHorizontalDealsCardWithEligibleItemsCtaItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_horizontal_deals_card_with_eligible_items_cta_item is invalid. Received: " + tag);
      }
      case 828: {
        if ("layout/viewholder_in_app_setting_item_0".equals(tag)) {
          return new ViewholderInAppSettingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_in_app_setting_item is invalid. Received: " + tag);
      }
      case 829: {
        if ("layout/viewholder_in_store_opt_choice_preferences_item_0".equals(tag)) {
          return new ViewholderInStoreOptChoicePreferencesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_in_store_opt_choice_preferences_item is invalid. Received: " + tag);
      }
      case 830: {
        if ("layout/viewholder_ingredients_item_0".equals(tag)) {
          return new ViewholderIngredientsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ingredients_item is invalid. Received: " + tag);
      }
      case 831: {
        if ("layout/viewholder_ism_hero_carousel_default_item_0".equals(tag)) {
          return new ViewholderIsmHeroCarouselDefaultItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ism_hero_carousel_default_item is invalid. Received: " + tag);
      }
      case 832: {
        if ("layout/viewholder_item_count_0".equals(tag)) {
          return new ViewholderItemCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_item_count is invalid. Received: " + tag);
      }
      case 833: {
        if ("layout/viewholder_itemsyoubuy_carousel_0".equals(tag)) {
          return new ViewholderItemsyoubuyCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_itemsyoubuy_carousel is invalid. Received: " + tag);
      }
      case 834: {
        if ("layout/viewholder_itemsyoumaylike_carousel_0".equals(tag)) {
          return new ViewholderItemsyoumaylikeCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_itemsyoumaylike_carousel is invalid. Received: " + tag);
      }
      case 835: {
        if ("layout/viewholder_learn_more_0".equals(tag)) {
          return new ViewholderLearnMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_learn_more is invalid. Received: " + tag);
      }
      case 836: {
        // Because equality is exact, a shared prefix does not count as a match.
        // "layout/viewholder_list_to_cart_item_text_0" begins with this layout's name but is a
        // different string. Under id 836 that tag throws rather than building the shorter-named
        // binding, and it is accepted only under 837.
        if ("layout/viewholder_list_to_cart_item_0".equals(tag)) {
          return new ViewholderListToCartItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_list_to_cart_item is invalid. Received: " + tag);
      }
      case 837: {
        // Paired with 836. Only this exact string, with "_text" before the "_0" suffix, is
        // accepted for 837.
        if ("layout/viewholder_list_to_cart_item_text_0".equals(tag)) {
          return new ViewholderListToCartItemTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_list_to_cart_item_text is invalid. Received: " + tag);
      }
      case 838: {
        if ("layout/viewholder_list_tools_0".equals(tag)) {
          return new ViewholderListToolsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_list_tools is invalid. Received: " + tag);
      }
      case 839: {
        if ("layout/viewholder_loyaltyhub_foru_endless_perks_item_0".equals(tag)) {
          return new ViewholderLoyaltyhubForuEndlessPerksItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_loyaltyhub_foru_endless_perks_item is invalid. Received: " + tag);
      }
      case 840: {
        if ("layout/viewholder_manual_item_0".equals(tag)) {
          return new ViewholderManualItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_manual_item is invalid. Received: " + tag);
      }
      case 841: {
        if ("layout/viewholder_margin_view_0".equals(tag)) {
          return new ViewholderMarginViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_margin_view is invalid. Received: " + tag);
      }
      case 842: {
        if ("layout/viewholder_member_tab_0".equals(tag)) {
          return new ViewholderMemberTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_member_tab is invalid. Received: " + tag);
      }
      case 843: {
        if ("layout/viewholder_mkp_global_search_carousel_item_0".equals(tag)) {
          return new ViewholderMkpGlobalSearchCarouselItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_mkp_global_search_carousel_item is invalid. Received: " + tag);
      }
      case 844: {
        if ("layout/viewholder_mkp_global_search_result_0".equals(tag)) {
          return new ViewholderMkpGlobalSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_mkp_global_search_result is invalid. Received: " + tag);
      }
      case 845: {
        if ("layout/viewholder_mkp_global_search_skinny_banner_0".equals(tag)) {
          return new ViewholderMkpGlobalSearchSkinnyBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_mkp_global_search_skinny_banner is invalid. Received: " + tag);
      }
      case 846: {
        if ("layout/viewholder_mkp_mobile_banner_unit_0".equals(tag)) {
          return new ViewholderMkpMobileBannerUnitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_mkp_mobile_banner_unit is invalid. Received: " + tag);
      }
      case 847: {
        if ("layout/viewholder_mkp_product_item_carousel_0".equals(tag)) {
          return new ViewholderMkpProductItemCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_mkp_product_item_carousel is invalid. Received: " + tag);
      }
      case 848: {
        if ("layout/viewholder_mkp_seller_card_0".equals(tag)) {
          return new ViewholderMkpSellerCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_mkp_seller_card is invalid. Received: " + tag);
      }
      case 849: {
        if ("layout/viewholder_mkp_seller_landing_skinny_faq_banner_0".equals(tag)) {
          return new ViewholderMkpSellerLandingSkinnyFaqBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_mkp_seller_landing_skinny_faq_banner is invalid. Received: " + tag);
      }
      case 850: {
        // Last id in this method's range. An id one higher is not matched here and returns null at
        // the end.
        if ("layout/viewholder_mkp_seller_list_card_0".equals(tag)) {
          return new ViewholderMkpSellerListCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_mkp_seller_list_card is invalid. Received: " + tag);
      }
    }
    // Only ids outside 801 to 850 get here, and they get null rather than an exception. A known id
    // with a mismatched tag always throws inside its case. A null result therefore means this
    // method has no entry for the id, not that a tag was wrong.
    return null;
  }

}
