package com.dornerel.mcommerce.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerel.mcommerce.android.databinding.FpSnapBenefitsLandingFragmentBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragConfirmSaveAndScheduleBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentAEMSmartBasketBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentAccountBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentAccountDeletionBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentAccountRewardsAndSavingsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentAddDeliveryAddressBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentAddManualItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentAddNoteBottomsheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentAddressBookBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentAddressBookRedesignBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentAddresspreferenceBottomSheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentAemLandingPageBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentAisleFeedbackBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentAllCouponsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentAllDealsForCategoriesBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentAllListDetailsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentAllReviewsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentAllReviewsMediaGridBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentBogoDealsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentBonusPathDetailBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentBottomSheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentBottomSheetCategoriesV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentBottomSheetProductManageListBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentBrowseBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentBrowseV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentCartMarketplaceBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentCartSubstitutionV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentCatalogDepartmentBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentCategoryListingBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentCheckoutActiveBasketBottomSheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentCheckoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentCheckoutDriveTipBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentCheckoutFpPlansBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentCheckoutStorePickerBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentClippedDealCategoryListBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentClippedDealsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentCommunicationPreferencesBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentContactUsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentCustomCakeInterstitialBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentDashboardBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentDealsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentDealsCategoriesBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentDealsEventsTabBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentDealsSearchResultBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentDialogWalledCategoriesSeeAllBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentDialogWineShopSeeAllBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentDontForgetToAddBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentDynamicBuyItAgainBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentEditCartBindingImpl;

// internalGetViewDataBinding2 checks the layout tag for an ID in the range 101 to 150 and
// returns the matching binding implementation, or null when the ID is outside that range.
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps one layout ID in the 101 to 150 block to its binding. Each ID accepts exactly one tag
   * string, and the tag must name the same layout as the ID, so an ID and its tag are changed
   * together or not at all. Example: 104 with "layout/fragment_account_0" returns
   * FragmentAccountBindingImpl, while 104 with "layout/fragment_account_deletion_0" throws even
   * though that tag is valid for 105.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // Every case either returns or throws, so no case falls through to the next one. The braces
    // only limit the scope of each case body.
    switch(localizedLayoutId) {
      case  101: {
        // The literal is the receiver of equals(), so a null tag does not raise
        // NullPointerException. It fails the check and reaches the throw below with "Received:
        // null".
        if ("layout/fp_snap_benefits_landing_fragment_0".equals(tag)) {
          return new FpSnapBenefitsLandingFragmentBindingImpl(bindingComponent, view);
        }
        // A known ID with an unexpected tag is an error, not a miss. That is why this throws here
        // instead of falling to the null return at the end, which is kept for IDs this block does
        // not handle.
        throw new IllegalArgumentException("The tag for fp_snap_benefits_landing_fragment is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/frag_confirm_save_and_schedule_0".equals(tag)) {
          return new FragConfirmSaveAndScheduleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_confirm_save_and_schedule is invalid. Received: " + tag);
      }
      case  103: {
        // The tag spells the name as "a_e_m" with underscores between the letters, while 113 uses
        // "aem". The comparison is exact and case-sensitive, so each tag must be kept in its own
        // spelling and not normalized to match the other.
        if ("layout/fragment_a_e_m_smart_basket_0".equals(tag)) {
          return new FragmentAEMSmartBasketBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_a_e_m_smart_basket is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/fragment_account_0".equals(tag)) {
          return new FragmentAccountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/fragment_account_deletion_0".equals(tag)) {
          return new FragmentAccountDeletionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_deletion is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/fragment_account_rewards_and_savings_0".equals(tag)) {
          return new FragmentAccountRewardsAndSavingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_rewards_and_savings is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/fragment_add_delivery_address_0".equals(tag)) {
          return new FragmentAddDeliveryAddressBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_delivery_address is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/fragment_add_manual_item_0".equals(tag)) {
          return new FragmentAddManualItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_manual_item is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/fragment_add_note_bottomsheet_0".equals(tag)) {
          return new FragmentAddNoteBottomsheetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_note_bottomsheet is invalid. Received: " + tag);
      }
      case  110: {
        // Tag 111 begins with this tag's text, so equals() is needed here. A prefix or startsWith
        // check would let a redesign view pass as this one.
        if ("layout/fragment_address_book_0".equals(tag)) {
          return new FragmentAddressBookBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_address_book is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/fragment_address_book_redesign_0".equals(tag)) {
          return new FragmentAddressBookRedesignBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_address_book_redesign is invalid. Received: " + tag);
      }
      case  112: {
        // "addresspreference" is written as one word in both the tag and the class name. Splitting
        // it in only one place would make this case throw.
        if ("layout/fragment_addresspreference_bottom_sheet_0".equals(tag)) {
          return new FragmentAddresspreferenceBottomSheetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_addresspreference_bottom_sheet is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/fragment_aem_landing_page_0".equals(tag)) {
          return new FragmentAemLandingPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aem_landing_page is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/fragment_aisle_feedback_0".equals(tag)) {
          return new FragmentAisleFeedbackBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aisle_feedback is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/fragment_all_coupons_0".equals(tag)) {
          return new FragmentAllCouponsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_coupons is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/fragment_all_deals_for_categories_0".equals(tag)) {
          return new FragmentAllDealsForCategoriesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_deals_for_categories is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/fragment_all_list_details_0".equals(tag)) {
          return new FragmentAllListDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_list_details is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/fragment_all_reviews_0".equals(tag)) {
          return new FragmentAllReviewsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_reviews is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/fragment_all_reviews_media_grid_0".equals(tag)) {
          return new FragmentAllReviewsMediaGridBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_reviews_media_grid is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/fragment_bogo_deals_0".equals(tag)) {
          return new FragmentBogoDealsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bogo_deals is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/fragment_bonus_path_detail_0".equals(tag)) {
          return new FragmentBonusPathDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bonus_path_detail is invalid. Received: " + tag);
      }
      case  122: {
        // Tags 123 and 124 both begin with "layout/fragment_bottom_sheet". Only the exact full
        // string selects 122.
        if ("layout/fragment_bottom_sheet_0".equals(tag)) {
          return new FragmentBottomSheetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_sheet is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/fragment_bottom_sheet_categories_v2_0".equals(tag)) {
          return new FragmentBottomSheetCategoriesV2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_sheet_categories_v2 is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/fragment_bottom_sheet_product_manage_list_0".equals(tag)) {
          return new FragmentBottomSheetProductManageListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_sheet_product_manage_list is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/fragment_browse_0".equals(tag)) {
          return new FragmentBrowseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_browse is invalid. Received: " + tag);
      }
      case  126: {
        // Tag 125 differs from this one only by the "_v2" part before "_0". An exact match keeps
        // the two browse layouts apart.
        if ("layout/fragment_browse_v2_0".equals(tag)) {
          return new FragmentBrowseV2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_browse_v2 is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/fragment_cart_marketplace_0".equals(tag)) {
          return new FragmentCartMarketplaceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cart_marketplace is invalid. Received: " + tag);
      }
      case  128: {
        // Only the "_v2" layout has an ID in this block. A tag for a cart substitution layout
        // without "_v2" is rejected here.
        if ("layout/fragment_cart_substitution_v2_0".equals(tag)) {
          return new FragmentCartSubstitutionV2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cart_substitution_v2 is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/fragment_catalog_department_0".equals(tag)) {
          return new FragmentCatalogDepartmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_catalog_department is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/fragment_category_listing_0".equals(tag)) {
          return new FragmentCategoryListingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category_listing is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/fragment_checkout_0".equals(tag)) {
          return new FragmentCheckoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout is invalid. Received: " + tag);
      }
      case  132: {
        // This is one of several IDs whose tags start with "layout/fragment_checkout". Each is
        // told apart by the rest of its name, so checkout tags must not be grouped under a shared
        // prefix.
        if ("layout/fragment_checkout_active_basket_bottom_sheet_0".equals(tag)) {
          return new FragmentCheckoutActiveBasketBottomSheetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout_active_basket_bottom_sheet is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/fragment_checkout_drive_tip_0".equals(tag)) {
          return new FragmentCheckoutDriveTipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout_drive_tip is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/fragment_checkout_fp_plans_0".equals(tag)) {
          return new FragmentCheckoutFpPlansBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout_fp_plans is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/fragment_checkout_store_picker_0".equals(tag)) {
          return new FragmentCheckoutStorePickerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout_store_picker is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/fragment_clipped_deal_category_list_0".equals(tag)) {
          return new FragmentClippedDealCategoryListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_clipped_deal_category_list is invalid. Received: " + tag);
      }
      case  137: {
        // Tag 136 starts with "layout/fragment_clipped_deal", the same text as this one. Only the
        // full string decides between 136 and 137.
        if ("layout/fragment_clipped_deals_0".equals(tag)) {
          return new FragmentClippedDealsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_clipped_deals is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/fragment_communication_preferences_0".equals(tag)) {
          return new FragmentCommunicationPreferencesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_communication_preferences is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/fragment_contact_us_0".equals(tag)) {
          return new FragmentContactUsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/fragment_custom_cake_interstitial_0".equals(tag)) {
          return new FragmentCustomCakeInterstitialBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_cake_interstitial is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new FragmentDashboardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      case  142: {
        // IDs 142 to 145 share the "layout/fragment_deals" prefix. This case accepts only the
        // plain name, ending directly in "_0".
        if ("layout/fragment_deals_0".equals(tag)) {
          return new FragmentDealsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deals is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/fragment_deals_categories_0".equals(tag)) {
          return new FragmentDealsCategoriesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deals_categories is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/fragment_deals_events_tab_0".equals(tag)) {
          return new FragmentDealsEventsTabBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deals_events_tab is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/fragment_deals_search_result_0".equals(tag)) {
          return new FragmentDealsSearchResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deals_search_result is invalid. Received: " + tag);
      }
      case  146: {
        // The two "see_all" dialogs at 146 and 147 differ only in the middle of the name. Each ID
        // accepts just its own tag.
        if ("layout/fragment_dialog_walled_categories_see_all_0".equals(tag)) {
          return new FragmentDialogWalledCategoriesSeeAllBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_walled_categories_see_all is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/fragment_dialog_wine_shop_see_all_0".equals(tag)) {
          return new FragmentDialogWineShopSeeAllBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_wine_shop_see_all is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/fragment_dont_forget_to_add_0".equals(tag)) {
          return new FragmentDontForgetToAddBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dont_forget_to_add is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/fragment_dynamic_buy_it_again_0".equals(tag)) {
          return new FragmentDynamicBuyItAgainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_buy_it_again is invalid. Received: " + tag);
      }
      case  150: {
        if ("layout/fragment_edit_cart_0".equals(tag)) {
          return new FragmentEditCartBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_cart is invalid. Received: " + tag);
      }
    }
    // Reached only when the ID matches no case above, which means it is outside 101 to 150. In
    // that case null is returned, the tag is not looked at, and nothing is thrown.
    return null;
  }

}
