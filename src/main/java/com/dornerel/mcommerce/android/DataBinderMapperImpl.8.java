package com.dornerel.mcommerce.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerel.mcommerce.android.databinding.FragmentSeeAllAemCategoryTilesBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentSeeAllAemLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentSeeAllHaloNavBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentSeeAllRewardBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentSeeAllSavingsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentSeeAllV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentSelectGasStationBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentSelectServiceTypeV3BindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentSelectWeightBottomSheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentSellerL3BindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentSellerLandingBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentSellerProductCategoryBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentSellerSearchBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentSetYourFrequencyBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentShimmerLoadingBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentShoppingCompletedBottomSheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentShoppingListBiaDetailsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentShoppingListDetailsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentShoppingListEntryBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentShoppingListMyDealsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentSignInToContinueBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentSignInToContinueNewBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentSimilarProductsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentSlotSelectorBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentSnsFrequencySelectionV3BindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentStoreDetailsPageBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentStoreRefineBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentStorefrontBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentSubstitutionFlowContainerBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentSubstitutionv2ContainerBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentSubstitutionv2PreferenceBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentSubstitutionv2SearchBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentThankyouOrderBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentTwoWayChatBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentUMAYearEndBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentUmaAlertBottomsheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentUnifiedOnboardingBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentViewAllPrizesGamesBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentWalledGardenBaseLandingBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentWalletBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentWayFinderBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentWebviewBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentWeeklyAdDealsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentWeeklyAdDealsContainerBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentWelcomeBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentWelcomeOfferBottomSheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentWineShopLandingBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentWineShopOnboardingBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentWineShopSearchBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentYourOrderBindingImpl;

/**
 * Turns an integer layout id and the tag found on a view into a new ViewDataBinding for that view.
 * The DataBindingComponent and the view are passed unchanged to the chosen binding constructor.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Given a layout id, checks the tag and returns the matching generated binding.
   */
  private final ViewDataBinding internalGetViewDataBinding6(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Each id from 301 to 350 is paired with one layout and one binding class, and the cases
    // follow the alphabetical order of the layout names. Within a case, the id, the tag literal
    // and the constructed class must all refer to the same layout. Changing only one of them makes
    // every view of that layout throw, or builds the wrong binding class for it.
    switch (internalId) {
      case 301: {
        // The string literal is on the left of equals, so a null tag compares false instead of
        // raising NullPointerException. A null tag then reaches the throw below and is reported as
        // "Received: null". The match is exact and case-sensitive, including the "layout/" prefix
        // and the "_0" suffix.
        if ("layout/fragment_see_all_aem_category_tiles_0".equals(tag)) {
          // Every call with a matching tag constructs a new binding, and nothing is cached here.
          // Calling this twice for the same view therefore yields two separate binding objects.
          return new FragmentSeeAllAemCategoryTilesBindingImpl(component, view);
        }
        // A known id with a tag that does not match is an error here, not "no binding", so it
        // throws rather than returning null. For example, id 301 with a view tagged
        // "layout/fragment_see_all_aem_layout_0" throws here, because that tag belongs to id 302.
        throw new IllegalArgumentException("The tag for fragment_see_all_aem_category_tiles is invalid. Received: " + tag);
      }
      case 302: {
        if ("layout/fragment_see_all_aem_layout_0".equals(tag)) {
          return new FragmentSeeAllAemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_see_all_aem_layout is invalid. Received: " + tag);
      }
      case 303: {
        if ("layout/fragment_see_all_halo_nav_0".equals(tag)) {
          return new FragmentSeeAllHaloNavBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_see_all_halo_nav is invalid. Received: " + tag);
      }
      case 304: {
        if ("layout/fragment_see_all_reward_0".equals(tag)) {
          return new FragmentSeeAllRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_see_all_reward is invalid. Received: " + tag);
      }
      case 305: {
        if ("layout/fragment_see_all_savings_0".equals(tag)) {
          return new FragmentSeeAllSavingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_see_all_savings is invalid. Received: " + tag);
      }
      case 306: {
        if ("layout/fragment_see_all_v2_0".equals(tag)) {
          return new FragmentSeeAllV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_see_all_v2 is invalid. Received: " + tag);
      }
      case 307: {
        if ("layout/fragment_select_gas_station_0".equals(tag)) {
          return new FragmentSelectGasStationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_gas_station is invalid. Received: " + tag);
      }
      case 308: {
        if ("layout/fragment_select_service_type_v3_0".equals(tag)) {
          return new FragmentSelectServiceTypeV3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_service_type_v3 is invalid. Received: " + tag);
      }
      case 309: {
        if ("layout/fragment_select_weight_bottom_sheet_0".equals(tag)) {
          return new FragmentSelectWeightBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_weight_bottom_sheet is invalid. Received: " + tag);
      }
      case 310: {
        if ("layout/fragment_seller_l3_0".equals(tag)) {
          return new FragmentSellerL3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_seller_l3 is invalid. Received: " + tag);
      }
      case 311: {
        if ("layout/fragment_seller_landing_0".equals(tag)) {
          return new FragmentSellerLandingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_seller_landing is invalid. Received: " + tag);
      }
      case 312: {
        if ("layout/fragment_seller_product_category_0".equals(tag)) {
          return new FragmentSellerProductCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_seller_product_category is invalid. Received: " + tag);
      }
      case 313: {
        if ("layout/fragment_seller_search_0".equals(tag)) {
          return new FragmentSellerSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_seller_search is invalid. Received: " + tag);
      }
      case 314: {
        if ("layout/fragment_set_your_frequency_0".equals(tag)) {
          return new FragmentSetYourFrequencyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_your_frequency is invalid. Received: " + tag);
      }
      case 315: {
        if ("layout/fragment_shimmer_loading_0".equals(tag)) {
          return new FragmentShimmerLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shimmer_loading is invalid. Received: " + tag);
      }
      case 316: {
        if ("layout/fragment_shopping_completed_bottom_sheet_0".equals(tag)) {
          return new FragmentShoppingCompletedBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shopping_completed_bottom_sheet is invalid. Received: " + tag);
      }
      case 317: {
        if ("layout/fragment_shopping_list_bia_details_0".equals(tag)) {
          return new FragmentShoppingListBiaDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shopping_list_bia_details is invalid. Received: " + tag);
      }
      case 318: {
        if ("layout/fragment_shopping_list_details_0".equals(tag)) {
          return new FragmentShoppingListDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shopping_list_details is invalid. Received: " + tag);
      }
      case 319: {
        if ("layout/fragment_shopping_list_entry_0".equals(tag)) {
          return new FragmentShoppingListEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shopping_list_entry is invalid. Received: " + tag);
      }
      case 320: {
        if ("layout/fragment_shopping_list_my_deals_0".equals(tag)) {
          return new FragmentShoppingListMyDealsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shopping_list_my_deals is invalid. Received: " + tag);
      }
      case 321: {
        if ("layout/fragment_sign_in_to_continue_0".equals(tag)) {
          return new FragmentSignInToContinueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_in_to_continue is invalid. Received: " + tag);
      }
      case 322: {
        if ("layout/fragment_sign_in_to_continue_new_0".equals(tag)) {
          return new FragmentSignInToContinueNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_in_to_continue_new is invalid. Received: " + tag);
      }
      case 323: {
        if ("layout/fragment_similar_products_0".equals(tag)) {
          return new FragmentSimilarProductsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_similar_products is invalid. Received: " + tag);
      }
      case 324: {
        if ("layout/fragment_slot_selector_0".equals(tag)) {
          return new FragmentSlotSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_slot_selector is invalid. Received: " + tag);
      }
      case 325: {
        if ("layout/fragment_sns_frequency_selection_v3_0".equals(tag)) {
          return new FragmentSnsFrequencySelectionV3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sns_frequency_selection_v3 is invalid. Received: " + tag);
      }
      case 326: {
        if ("layout/fragment_store_details_page_0".equals(tag)) {
          return new FragmentStoreDetailsPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_details_page is invalid. Received: " + tag);
      }
      case 327: {
        if ("layout/fragment_store_refine_0".equals(tag)) {
          return new FragmentStoreRefineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_refine is invalid. Received: " + tag);
      }
      case 328: {
        if ("layout/fragment_storefront_0".equals(tag)) {
          return new FragmentStorefrontBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_storefront is invalid. Received: " + tag);
      }
      case 329: {
        if ("layout/fragment_substitution_flow_container_0".equals(tag)) {
          return new FragmentSubstitutionFlowContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_substitution_flow_container is invalid. Received: " + tag);
      }
      case 330: {
        // The "substitutionv2" tags have no underscore before "v2", unlike "see_all_v2" at id 306
        // and "select_service_type_v3" at id 308. Each tag literal must be copied exactly as
        // spelled, because a normalized spelling fails the equals check and throws.
        if ("layout/fragment_substitutionv2_container_0".equals(tag)) {
          return new FragmentSubstitutionv2ContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_substitutionv2_container is invalid. Received: " + tag);
      }
      case 331: {
        if ("layout/fragment_substitutionv2_preference_0".equals(tag)) {
          return new FragmentSubstitutionv2PreferenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_substitutionv2_preference is invalid. Received: " + tag);
      }
      case 332: {
        if ("layout/fragment_substitutionv2_search_0".equals(tag)) {
          return new FragmentSubstitutionv2SearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_substitutionv2_search is invalid. Received: " + tag);
      }
      case 333: {
        if ("layout/fragment_thankyou_order_0".equals(tag)) {
          return new FragmentThankyouOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_thankyou_order is invalid. Received: " + tag);
      }
      case 334: {
        if ("layout/fragment_two_way_chat_0".equals(tag)) {
          return new FragmentTwoWayChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_two_way_chat is invalid. Received: " + tag);
      }
      case 335: {
        // This tag puts an underscore between each of the letters U, M and A, following the class
        // name FragmentUMAYearEnd. It is spelled differently from the "fragment_uma_..." tag in
        // the next case. If the two are made to match each other, views of this layout will throw.
        if ("layout/fragment_u_m_a_year_end_0".equals(tag)) {
          return new FragmentUMAYearEndBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_u_m_a_year_end is invalid. Received: " + tag);
      }
      case 336: {
        if ("layout/fragment_uma_alert_bottomsheet_0".equals(tag)) {
          return new FragmentUmaAlertBottomsheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_uma_alert_bottomsheet is invalid. Received: " + tag);
      }
      case 337: {
        if ("layout/fragment_unified_onboarding_0".equals(tag)) {
          return new FragmentUnifiedOnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unified_onboarding is invalid. Received: " + tag);
      }
      case 338: {
        if ("layout/fragment_view_all_prizes_games_0".equals(tag)) {
          return new FragmentViewAllPrizesGamesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_all_prizes_games is invalid. Received: " + tag);
      }
      case 339: {
        if ("layout/fragment_walled_garden_base_landing_0".equals(tag)) {
          return new FragmentWalledGardenBaseLandingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_walled_garden_base_landing is invalid. Received: " + tag);
      }
      case 340: {
        if ("layout/fragment_wallet_0".equals(tag)) {
          return new FragmentWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tag);
      }
      case 341: {
        if ("layout/fragment_way_finder_0".equals(tag)) {
          return new FragmentWayFinderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_way_finder is invalid. Received: " + tag);
      }
      case 342: {
        if ("layout/fragment_webview_0".equals(tag)) {
          return new FragmentWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
      }
      case 343: {
        if ("layout/fragment_weekly_ad_deals_0".equals(tag)) {
          return new FragmentWeeklyAdDealsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weekly_ad_deals is invalid. Received: " + tag);
      }
      case 344: {
        if ("layout/fragment_weekly_ad_deals_container_0".equals(tag)) {
          return new FragmentWeeklyAdDealsContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weekly_ad_deals_container is invalid. Received: " + tag);
      }
      case 345: {
        if ("layout/fragment_welcome_0".equals(tag)) {
          return new FragmentWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
      }
      case 346: {
        if ("layout/fragment_welcome_offer_bottom_sheet_0".equals(tag)) {
          return new FragmentWelcomeOfferBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welcome_offer_bottom_sheet is invalid. Received: " + tag);
      }
      case 347: {
        if ("layout/fragment_wine_shop_landing_0".equals(tag)) {
          return new FragmentWineShopLandingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wine_shop_landing is invalid. Received: " + tag);
      }
      case 348: {
        if ("layout/fragment_wine_shop_onboarding_0".equals(tag)) {
          return new FragmentWineShopOnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wine_shop_onboarding is invalid. Received: " + tag);
      }
      case 349: {
        if ("layout/fragment_wine_shop_search_0".equals(tag)) {
          return new FragmentWineShopSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wine_shop_search is invalid. Received: " + tag);
      }
      case 350: {
        if ("layout/fragment_your_order_0".equals(tag)) {
          return new FragmentYourOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_your_order is invalid. Received: " + tag);
      }
      // This default branch is empty, so control leaves the switch and reaches the null return.
      // Any new case must end in a return or a throw like the others. Otherwise control falls into
      // the next case's tag check and throws with that other layout's name in the message.
      default:
    }
    // Only ids outside 301 to 350 reach this line, because every case in that range either returns
    // a binding or throws. Callers must read null as "id not handled by this method", which is
    // different from the exception thrown for a bad tag.
    return null;
  }

}
