package com.dornerel.mcommerce.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.databinding.AccountEmailEditBindingImpl;
import com.dornerel.mcommerce.android.databinding.AddAllButtonLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.AddButtonLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.AemCollectionCardLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.AisleItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.AislesCategoryTitleBindingImpl;
import com.dornerel.mcommerce.android.databinding.AllReviewsRatingsDetailsBindingImpl;
import com.dornerel.mcommerce.android.databinding.AppBarMainBindingImpl;
import com.dornerel.mcommerce.android.databinding.AppMainBindingImpl;
import com.dornerel.mcommerce.android.databinding.BiaSimilarProductsBottomSheetFragmentBindingImpl;
import com.dornerel.mcommerce.android.databinding.BogoNoDealsCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.BogoProductRedesignBindingImpl;
import com.dornerel.mcommerce.android.databinding.BogoSeeAllCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.BottomSheetBackgroundLocationOnboardingBindingImpl;
import com.dornerel.mcommerce.android.databinding.BottomSheetCreateOrEditShoppingListBindingImpl;
import com.dornerel.mcommerce.android.databinding.BottomSheetDiverstitureLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.BottomSheetEotTagsBindingImpl;
import com.dornerel.mcommerce.android.databinding.BottomSheetIsmBindingImpl;
import com.dornerel.mcommerce.android.databinding.BottomSheetLbWeightStepperBindingImpl;
import com.dornerel.mcommerce.android.databinding.BottomSheetLbWeightStepperV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.BottomSheetLocationOnboardingBindingImpl;
import com.dornerel.mcommerce.android.databinding.BottomSheetMemberCardIsmBindingImpl;
import com.dornerel.mcommerce.android.databinding.BottomSheetMyListScanOcrEntryBindingImpl;
import com.dornerel.mcommerce.android.databinding.BottomSheetProductQtyStepperBindingImpl;
import com.dornerel.mcommerce.android.databinding.BottomSheetStoreMapBackgroundLocPermissionBindingImpl;
import com.dornerel.mcommerce.android.databinding.BottomSheetStoreMapProductDetailsBindingImpl;
import com.dornerel.mcommerce.android.databinding.BottomSheetStoreNotAvailableBindingImpl;
import com.dornerel.mcommerce.android.databinding.BrowseDealsCtaBindingImpl;
import com.dornerel.mcommerce.android.databinding.BrowseFeaturedSectionBindingImpl;
import com.dornerel.mcommerce.android.databinding.BrowseFragmentV2HeaderContentBindingImpl;
import com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBindingImpl;
import com.dornerel.mcommerce.android.databinding.BuyItAgainEmptyStateLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.BuyItAgainLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.BuyItAgainProductItemLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.CannotReclaimBottomSheetDialogLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.CashRewardsToggleOnBindingImpl;
import com.dornerel.mcommerce.android.databinding.CategoryPillsToolbarLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.CelebrationMomentsLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.ChatBotRowBindingImpl;
import com.dornerel.mcommerce.android.databinding.CheckoutAddressFragmentBindingImpl;
import com.dornerel.mcommerce.android.databinding.CheckoutAgeRestrictedItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.CheckoutCdpFragmentBindingImpl;
import com.dornerel.mcommerce.android.databinding.CheckoutContactInfoBindingImpl;
import com.dornerel.mcommerce.android.databinding.CheckoutFpPaymentMethodBottomSheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.CheckoutInfoFragmentLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.CheckoutPreSelectedTippingLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.ClippedDealsLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.CompleteProfileCompleteFragmentBindingImpl;
import com.dornerel.mcommerce.android.databinding.CouponLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.CouponLayoutV2BindingImpl;

/**
 * Maps layout resource ids to their generated binding implementations.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Each constant is an internal id for one layout. Ids must stay unique, because two layouts
   * sharing an id would land in the same switch case and one of them would always fail its tag
   * check.
   */
  private static final int LAYOUT_VIEWHOLDERSUBSTITUTIONSECTION = 946;

  private static final int LAYOUT_VIEWHOLDERSUBTITLE = 947;

  private static final int LAYOUT_VIEWHOLDERVALUEPROPOSITIONITEMSELLERLANDINGV2 = 948;

  /**
   * Ids are not assigned in alphabetical order of the constant names. This one is 703 while its
   * neighbours are in the 940s and 950s, so nothing can rely on name order to find or bound an id.
   */
  private static final int LAYOUT_VIEWHOLDERVERTICALDIVIDERLINE = 703;

  private static final int LAYOUT_VIEWHOLDERVERTICALPAGINATIONPROGRESS = 949;

  private static final int LAYOUT_VIEWHOLDERWARNINGMSGVIEW = 950;

  /**
   * The weekly ad ids (954 to 956) come after the weekly coupon and savings ids (951 to 953) even
   * though the constants are listed before them. Each value only has to be unique, and it is the
   * value that keys the lookup.
   */
  private static final int LAYOUT_VIEWHOLDERWEEKLYAD = 954;

  private static final int LAYOUT_VIEWHOLDERWEEKLYADBANNER = 955;

  private static final int LAYOUT_VIEWHOLDERWEEKLYADCONTEXTUALCARD = 956;

  private static final int LAYOUT_VIEWHOLDERWEEKLYCOUPONCAROUSELNEW = 951;

  private static final int LAYOUT_VIEWHOLDERWEEKLYCOUPONNEW = 952;

  private static final int LAYOUT_VIEWHOLDERWEEKLYSAVINGSDEALGRIDVIEWITEM = 953;

  private static final int LAYOUT_VIEWHOLDERWINEGLOBALSEARCHCAROUSELITEM = 957;

  private static final int LAYOUT_VIEWHOLDERWINEGLOBALSEARCHCAROUSELITEMMORE = 958;

  private static final int LAYOUT_VIEWHOLDERWINEGLOBALSEARCHRESULT = 959;

  private static final int LAYOUT_VIEWHOLDERWINEMOBILEBANNERUNIT = 960;

  private static final int LAYOUT_VIEWHOLDERWINESEARCHSUGGESTIONHEADER = 961;

  private static final int LAYOUT_VIEWHOLDERWINESEARCHSUGGESTIONITEM = 962;

  private static final int LAYOUT_VIEWHOLDERYEARENDREVIEW = 963;

  private static final int LAYOUT_WALLETCTALAYOUT = 964;

  private static final int LAYOUT_WEEKLYADLAYOUT = 965;

  /**
   * 966 is the largest id here and is the same number used as the lookup table's capacity. A new
   * layout given a higher id still works, but the table will grow past its initial size.
   */
  private static final int LAYOUT_WELLNESSTAGSINGLEITEM = 966;

  /**
   * The capacity of 966 equals the highest id in use. It is only a sizing hint: appending beyond
   * it still works and just grows the array. It must be assigned before the static block below
   * runs, because static initializers run in textual order and the populate calls would otherwise
   * write into a null field.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(966);

  static {
    // Both populate calls must finish here, before any binding lookup reads the table. A layout
    // entered in neither call has no internal id, so none of the switch cases can ever be reached
    // for it.
    internalPopulateLayoutIdLookup0();
    internalPopulateLayoutIdLookup1();
  }

  /**
   * Builds the binding for internal ids 1 to 50 only. Each case checks the view's tag against the
   * exact layout the id stands for, so a view inflated from a different layout, or one with no
   * tag, is rejected with an exception. It never silently gets a mismatched binding. Any id
   * outside 1 to 50 falls through to the null return at the end.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Case numbers are the internal ids, not the layout resource ids. Each case number must equal
    // the value its layout was given in the lookup table, or the view reaches a case whose tag
    // check throws.
    switch(internalId) {
      case  1: {
        // The tag must match exactly, folder prefix and "_0" suffix included. The comparison is
        // called on the literal, so a null tag gives false instead of a NullPointerException and
        // ends up in the throw below.
        if ("layout/account_email_edit_0".equals(tag)) {
          return new AccountEmailEditBindingImpl(component, view);
        }
        // The message names the layout without its folder and suffix and echoes the received tag,
        // which prints as "null" when the view carries no tag.
        throw new IllegalArgumentException("The tag for account_email_edit is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/add_all_button_layout_0".equals(tag)) {
          return new AddAllButtonLayoutBindingImpl(component, view);
        }
        // As with every case, the only way out of this case other than returning a binding is this
        // exception. A matching id never falls through to the next case.
        throw new IllegalArgumentException("The tag for add_all_button_layout is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/add_button_layout_0".equals(tag)) {
          return new AddButtonLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_button_layout is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/aem_collection_card_layout_0".equals(tag)) {
          // Each constructor receives the same component and view the method was given. Nothing
          // else is passed along, so whatever per-view setup a binding needs has to come from the
          // view itself.
          return new AemCollectionCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aem_collection_card_layout is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/aisle_item_0".equals(tag)) {
          return new AisleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aisle_item is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/aisles_category_title_0".equals(tag)) {
          return new AislesCategoryTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aisles_category_title is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/all_reviews_ratings_details_0".equals(tag)) {
          return new AllReviewsRatingsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for all_reviews_ratings_details is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/app_bar_main_0".equals(tag)) {
          return new AppBarMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
      }
      case  9: {
        // Only the tag from the layout-v21 folder is accepted here, so an app_main view inflated
        // from any other folder variant fails the check below and throws. Adding or removing a
        // folder variant of this layout means changing this string.
        if ("layout-v21/app_main_0".equals(tag)) {
          return new AppMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_main is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/bia_similar_products_bottom_sheet_fragment_0".equals(tag)) {
          return new BiaSimilarProductsBottomSheetFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bia_similar_products_bottom_sheet_fragment is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/bogo_no_deals_card_0".equals(tag)) {
          return new BogoNoDealsCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bogo_no_deals_card is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/bogo_product_redesign_0".equals(tag)) {
          return new BogoProductRedesignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bogo_product_redesign is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/bogo_see_all_card_0".equals(tag)) {
          return new BogoSeeAllCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bogo_see_all_card is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/bottom_sheet_background_location_onboarding_0".equals(tag)) {
          return new BottomSheetBackgroundLocationOnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_background_location_onboarding is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/bottom_sheet_create_or_edit_shopping_list_0".equals(tag)) {
          return new BottomSheetCreateOrEditShoppingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_create_or_edit_shopping_list is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/bottom_sheet_diverstiture_layout_0".equals(tag)) {
          return new BottomSheetDiverstitureLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_diverstiture_layout is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/bottom_sheet_eot_tags_0".equals(tag)) {
          return new BottomSheetEotTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_eot_tags is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/bottom_sheet_ism_0".equals(tag)) {
          return new BottomSheetIsmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_ism is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/bottom_sheet_lb_weight_stepper_0".equals(tag)) {
          return new BottomSheetLbWeightStepperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_lb_weight_stepper is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/bottom_sheet_lb_weight_stepper_v2_0".equals(tag)) {
          return new BottomSheetLbWeightStepperV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_lb_weight_stepper_v2 is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/bottom_sheet_location_onboarding_0".equals(tag)) {
          return new BottomSheetLocationOnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_location_onboarding is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/bottom_sheet_member_card_ism_0".equals(tag)) {
          return new BottomSheetMemberCardIsmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_member_card_ism is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/bottom_sheet_my_list_scan_ocr_entry_0".equals(tag)) {
          return new BottomSheetMyListScanOcrEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_my_list_scan_ocr_entry is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/bottom_sheet_product_qty_stepper_0".equals(tag)) {
          return new BottomSheetProductQtyStepperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_product_qty_stepper is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/bottom_sheet_store_map_background_loc_permission_0".equals(tag)) {
          return new BottomSheetStoreMapBackgroundLocPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_store_map_background_loc_permission is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/bottom_sheet_store_map_product_details_0".equals(tag)) {
          return new BottomSheetStoreMapProductDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_store_map_product_details is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/bottom_sheet_store_not_available_0".equals(tag)) {
          return new BottomSheetStoreNotAvailableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_store_not_available is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/browse_deals_cta_0".equals(tag)) {
          return new BrowseDealsCtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for browse_deals_cta is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/browse_featured_section_0".equals(tag)) {
          return new BrowseFeaturedSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for browse_featured_section is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/browse_fragment_v2_header_content_0".equals(tag)) {
          return new BrowseFragmentV2HeaderContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for browse_fragment_v2_header_content is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/btn_checkout_save_mvvm_0".equals(tag)) {
          // This binding's constructor takes an array of root views rather than one view. The
          // single view is wrapped in a one-element array to match it.
          return new BtnCheckoutSaveMvvmBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for btn_checkout_save_mvvm is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/buy_it_again_empty_state_layout_0".equals(tag)) {
          return new BuyItAgainEmptyStateLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for buy_it_again_empty_state_layout is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/buy_it_again_layout_0".equals(tag)) {
          return new BuyItAgainLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for buy_it_again_layout is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/buy_it_again_product_item_layout_0".equals(tag)) {
          return new BuyItAgainProductItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for buy_it_again_product_item_layout is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/cannot_reclaim_bottom_sheet_dialog_layout_0".equals(tag)) {
          return new CannotReclaimBottomSheetDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cannot_reclaim_bottom_sheet_dialog_layout is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/cash_rewards_toggle_on_0".equals(tag)) {
          return new CashRewardsToggleOnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cash_rewards_toggle_on is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/category_pills_toolbar_layout_0".equals(tag)) {
          return new CategoryPillsToolbarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_pills_toolbar_layout is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/celebration_moments_layout_0".equals(tag)) {
          return new CelebrationMomentsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for celebration_moments_layout is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/chat_bot_row_0".equals(tag)) {
          return new ChatBotRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_bot_row is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/checkout_address_fragment_0".equals(tag)) {
          return new CheckoutAddressFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_address_fragment is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/checkout_age_restricted_item_0".equals(tag)) {
          return new CheckoutAgeRestrictedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_age_restricted_item is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/checkout_cdp_fragment_0".equals(tag)) {
          return new CheckoutCdpFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_cdp_fragment is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/checkout_contact_info_0".equals(tag)) {
          return new CheckoutContactInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_contact_info is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/checkout_fp_payment_method_bottom_sheet_0".equals(tag)) {
          return new CheckoutFpPaymentMethodBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_fp_payment_method_bottom_sheet is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/checkout_info_fragment_layout_0".equals(tag)) {
          return new CheckoutInfoFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_info_fragment_layout is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/checkout_pre_selected_tipping_layout_0".equals(tag)) {
          return new CheckoutPreSelectedTippingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_pre_selected_tipping_layout is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/clipped_deals_layout_0".equals(tag)) {
          return new ClippedDealsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for clipped_deals_layout is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/complete_profile_complete_fragment_0".equals(tag)) {
          return new CompleteProfileCompleteFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for complete_profile_complete_fragment is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/coupon_layout_0".equals(tag)) {
          return new CouponLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_layout is invalid. Received: " + tag);
      }
      case  50: {
        if ("layout/coupon_layout_v2_0".equals(tag)) {
          return new CouponLayoutV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_layout_v2 is invalid. Received: " + tag);
      }
    }
    // Null means this method has no case for the given id. It does not mean the tag was wrong,
    // because a wrong tag always throws inside its case.
    return null;
  }

}
