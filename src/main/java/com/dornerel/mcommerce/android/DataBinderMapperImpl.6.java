package com.dornerel.mcommerce.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerel.mcommerce.android.databinding.FragmentInStoreReceiptsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentInfoBottomSheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentIsmHomeBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentIsmWifiBottomSheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentItemDetailScreenBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentItemDetailsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentLastOrderMvvmBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentLaunchpadDealsPillBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentLearnMoreBackgroundLocationPermissionBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentLegalAndAboutBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentListToolsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMainFlippBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMarketPlaceOnBoardingBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMemberForYouBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMemberPurchasesBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMemberV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMemberWalletBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMergeAccountBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMergeAccountChoosePrimaryBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMergeAccountInfoBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMergeAccountProcessBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMergeAccountVerificationFailedBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMkpSellerLandingV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMtoOnboardingBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMtoOnboardingV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMtoPdpLimitInfoBottomSheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMultipleOffersBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMyAccountAddressBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMyItemsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMyListMagicMomentBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMyListOnBoardingBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMyListProductImportListBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMyListProductSwapResultsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMyListTabBuyItAgainBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMyListTabDealsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMyListTabProductSwapBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMyListToCartBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMyProductListBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentNearbyStoresMapBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentNewRefundOrderConfirmationBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentOfferDetailNewBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentOrderConfirmationLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentOrderDetailsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentOrderDetailsViewReceiptBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentOrdersMoreOptionBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentOrdersTrackOrderBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentOverlayTestBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentPartnerOffersPageBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentPhoneNumberRewardsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentPhoneNumberUsedInStoreBindingImpl;

/**
 * Maps layout ids to the binding classes for those layouts. The helper shown covers ids 201
 * through 250. Each id is paired with exactly one tag string and one binding class, and all three
 * must stay in step when a layout is added, renamed or removed.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Handles layout ids 201 through 250: checks the layout tag and builds the matching
  // binding, or returns null for an unknown id.
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Ids outside 201 through 250 match no case and fall to the null return at the end. None of
    // the cases uses break, but each one ends in either a return or a throw, so control never
    // falls through into the next case. A new case must keep that shape, or a bad tag would run on
    // into its neighbour's check.
    switch (internalId) {
      case  201: {
        // The literal is on the left of equals, so a null tag gives false instead of a
        // NullPointerException, and the call ends in the IllegalArgumentException below with
        // "Received: null". The tag is typed as Object, so anything that is not a String equal to
        // this exact text, case and suffix included, is rejected the same way.
        if ("layout/fragment_in_store_receipts_0".equals(tag)) {
          return new FragmentInStoreReceiptsBindingImpl(component, view);
        }
        // A known id with the wrong tag throws rather than returning null. Null is kept only for
        // ids this method does not handle, so a mismatch between a view's tag and its layout id
        // surfaces as an error instead of being read as "not mine". The message names the layout
        // without the "layout/" prefix and the "_0" suffix, so it must be edited along with the
        // literal above.
        throw new IllegalArgumentException("The tag for fragment_in_store_receipts is invalid. Received: " + tag);
      }
      case  202: {
        if ("layout/fragment_info_bottom_sheet_0".equals(tag)) {
          return new FragmentInfoBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_info_bottom_sheet is invalid. Received: " + tag);
      }
      case  203: {
        if ("layout/fragment_ism_home_0".equals(tag)) {
          return new FragmentIsmHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ism_home is invalid. Received: " + tag);
      }
      case  204: {
        if ("layout/fragment_ism_wifi_bottom_sheet_0".equals(tag)) {
          return new FragmentIsmWifiBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ism_wifi_bottom_sheet is invalid. Received: " + tag);
      }
      case  205: {
        if ("layout/fragment_item_detail_screen_0".equals(tag)) {
          return new FragmentItemDetailScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_detail_screen is invalid. Received: " + tag);
      }
      case  206: {
        if ("layout/fragment_item_details_0".equals(tag)) {
          return new FragmentItemDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_details is invalid. Received: " + tag);
      }
      case  207: {
        if ("layout/fragment_last_order_mvvm_0".equals(tag)) {
          return new FragmentLastOrderMvvmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_last_order_mvvm is invalid. Received: " + tag);
      }
      case  208: {
        if ("layout/fragment_launchpad_deals_pill_0".equals(tag)) {
          return new FragmentLaunchpadDealsPillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_launchpad_deals_pill is invalid. Received: " + tag);
      }
      case  209: {
        if ("layout/fragment_learn_more_background_location_permission_0".equals(tag)) {
          return new FragmentLearnMoreBackgroundLocationPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_learn_more_background_location_permission is invalid. Received: " + tag);
      }
      case  210: {
        if ("layout/fragment_legal_and_about_0".equals(tag)) {
          return new FragmentLegalAndAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_legal_and_about is invalid. Received: " + tag);
      }
      case  211: {
        if ("layout/fragment_list_tools_0".equals(tag)) {
          return new FragmentListToolsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_tools is invalid. Received: " + tag);
      }
      case  212: {
        if ("layout/fragment_main_flipp_0".equals(tag)) {
          return new FragmentMainFlippBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_flipp is invalid. Received: " + tag);
      }
      case  213: {
        if ("layout/fragment_market_place_on_boarding_0".equals(tag)) {
          return new FragmentMarketPlaceOnBoardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_market_place_on_boarding is invalid. Received: " + tag);
      }
      case  214: {
        if ("layout/fragment_member_for_you_0".equals(tag)) {
          return new FragmentMemberForYouBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member_for_you is invalid. Received: " + tag);
      }
      case  215: {
        if ("layout/fragment_member_purchases_0".equals(tag)) {
          return new FragmentMemberPurchasesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member_purchases is invalid. Received: " + tag);
      }
      case  216: {
        if ("layout/fragment_member_v2_0".equals(tag)) {
          return new FragmentMemberV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member_v2 is invalid. Received: " + tag);
      }
      case  217: {
        if ("layout/fragment_member_wallet_0".equals(tag)) {
          return new FragmentMemberWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member_wallet is invalid. Received: " + tag);
      }
      case  218: {
        if ("layout/fragment_merge_account_0".equals(tag)) {
          return new FragmentMergeAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_merge_account is invalid. Received: " + tag);
      }
      case  219: {
        if ("layout/fragment_merge_account_choose_primary_0".equals(tag)) {
          return new FragmentMergeAccountChoosePrimaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_merge_account_choose_primary is invalid. Received: " + tag);
      }
      case  220: {
        if ("layout/fragment_merge_account_info_0".equals(tag)) {
          return new FragmentMergeAccountInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_merge_account_info is invalid. Received: " + tag);
      }
      case  221: {
        if ("layout/fragment_merge_account_process_0".equals(tag)) {
          return new FragmentMergeAccountProcessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_merge_account_process is invalid. Received: " + tag);
      }
      case  222: {
        if ("layout/fragment_merge_account_verification_failed_0".equals(tag)) {
          return new FragmentMergeAccountVerificationFailedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_merge_account_verification_failed is invalid. Received: " + tag);
      }
      case  223: {
        if ("layout/fragment_mkp_seller_landing_v2_0".equals(tag)) {
          return new FragmentMkpSellerLandingV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mkp_seller_landing_v2 is invalid. Received: " + tag);
      }
      case  224: {
        // Ids 205 and 206 have near-identical names, fragment_item_detail_screen and
        // fragment_item_details. Because equals is exact, a view carrying the other tag throws
        // here instead of getting the wrong binding class.
        if ("layout/fragment_mto_onboarding_0".equals(tag)) {
          return new FragmentMtoOnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mto_onboarding is invalid. Received: " + tag);
      }
      case  225: {
        if ("layout/fragment_mto_onboarding_v2_0".equals(tag)) {
          return new FragmentMtoOnboardingV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mto_onboarding_v2 is invalid. Received: " + tag);
      }
      // The "_v2" is part of the layout name, and the trailing "_0" follows it. The literal is
      // "layout/fragment_member_v2_0", not "layout/fragment_member_0".
      case  226: {
        if ("layout/fragment_mto_pdp_limit_info_bottom_sheet_0".equals(tag)) {
          // Ids 218 through 222 share the "fragment_merge_account" stem. Each case checks the full
          // tag, so reordering or renumbering these cases must move the tag, message and binding
          // class together.
          return new FragmentMtoPdpLimitInfoBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mto_pdp_limit_info_bottom_sheet is invalid. Received: " + tag);
      }
      case  227: {
        // The tag keeps "mkp" and "_v2" exactly as written. Any change to the layout name has to
        // be mirrored in this literal, or every inflation of that layout throws.
        if ("layout/fragment_multiple_offers_0".equals(tag)) {
          // Ids 224 and 225 differ only by "_v2", and "layout/fragment_mto_onboarding_0" is not a
          // prefix match for the v2 tag. Each id accepts only its own string.
          return new FragmentMultipleOffersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_multiple_offers is invalid. Received: " + tag);
      }
      case  228: {
        if ("layout/fragment_my_account_address_0".equals(tag)) {
          return new FragmentMyAccountAddressBindingImpl(component, view);
        }
        // Ids 232 through 236 all start with "fragment_my_list". Each tag is compared in full, so
        // a shared stem never selects the wrong binding.
        throw new IllegalArgumentException("The tag for fragment_my_account_address is invalid. Received: " + tag);
      }
      case  229: {
        if ("layout/fragment_my_items_0".equals(tag)) {
          return new FragmentMyItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_items is invalid. Received: " + tag);
      }
      case  230: {
        if ("layout/fragment_my_list_magic_moment_0".equals(tag)) {
          return new FragmentMyListMagicMomentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_list_magic_moment is invalid. Received: " + tag);
      }
      case  231: {
        // This id is handled like every other: the exact tag returns a
        // FragmentOverlayTestBindingImpl, and anything else throws.
        if ("layout/fragment_my_list_on_boarding_0".equals(tag)) {
          return new FragmentMyListOnBoardingBindingImpl(component, view);
        }
        // This is the upper bound of this method's range. An id above 250 skips all cases and gets
        // null, so a new layout numbered past it is not served here.
        throw new IllegalArgumentException("The tag for fragment_my_list_on_boarding is invalid. Received: " + tag);
      }
      case  232: {
        if ("layout/fragment_my_list_product_import_list_0".equals(tag)) {
          return new FragmentMyListProductImportListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_list_product_import_list is invalid. Received: " + tag);
      }
      case  233: {
        if ("layout/fragment_my_list_product_swap_results_0".equals(tag)) {
          return new FragmentMyListProductSwapResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_list_product_swap_results is invalid. Received: " + tag);
      }
      case  234: {
        if ("layout/fragment_my_list_tab_buy_it_again_0".equals(tag)) {
          return new FragmentMyListTabBuyItAgainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_list_tab_buy_it_again is invalid. Received: " + tag);
      }
      case  235: {
        if ("layout/fragment_my_list_tab_deals_0".equals(tag)) {
          return new FragmentMyListTabDealsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_list_tab_deals is invalid. Received: " + tag);
      }
      case  236: {
        if ("layout/fragment_my_list_tab_product_swap_0".equals(tag)) {
          return new FragmentMyListTabProductSwapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_list_tab_product_swap is invalid. Received: " + tag);
      }
      case  237: {
        if ("layout/fragment_my_list_to_cart_0".equals(tag)) {
          return new FragmentMyListToCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_list_to_cart is invalid. Received: " + tag);
      }
      case  238: {
        if ("layout/fragment_my_product_list_0".equals(tag)) {
          return new FragmentMyProductListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_product_list is invalid. Received: " + tag);
      }
      case  239: {
        if ("layout/fragment_nearby_stores_map_0".equals(tag)) {
          return new FragmentNearbyStoresMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nearby_stores_map is invalid. Received: " + tag);
      }
      case  240: {
        if ("layout/fragment_new_refund_order_confirmation_0".equals(tag)) {
          return new FragmentNewRefundOrderConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_refund_order_confirmation is invalid. Received: " + tag);
      }
      case  241: {
        if ("layout/fragment_offer_detail_new_0".equals(tag)) {
          return new FragmentOfferDetailNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offer_detail_new is invalid. Received: " + tag);
      }
      case  242: {
        if ("layout/fragment_order_confirmation_layout_0".equals(tag)) {
          return new FragmentOrderConfirmationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_confirmation_layout is invalid. Received: " + tag);
      }
      case  243: {
        if ("layout/fragment_order_details_0".equals(tag)) {
          return new FragmentOrderDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_details is invalid. Received: " + tag);
      }
      case  244: {
        if ("layout/fragment_order_details_view_receipt_0".equals(tag)) {
          return new FragmentOrderDetailsViewReceiptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_details_view_receipt is invalid. Received: " + tag);
      }
      case  245: {
        if ("layout/fragment_orders_more_option_0".equals(tag)) {
          return new FragmentOrdersMoreOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_orders_more_option is invalid. Received: " + tag);
      }
      case  246: {
        if ("layout/fragment_orders_track_order_0".equals(tag)) {
          return new FragmentOrdersTrackOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_orders_track_order is invalid. Received: " + tag);
      }
      case  247: {
        if ("layout/fragment_overlay_test_0".equals(tag)) {
          return new FragmentOverlayTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_overlay_test is invalid. Received: " + tag);
      }
      case  248: {
        if ("layout/fragment_partner_offers_page_0".equals(tag)) {
          return new FragmentPartnerOffersPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_partner_offers_page is invalid. Received: " + tag);
      }
      case  249: {
        if ("layout/fragment_phone_number_rewards_0".equals(tag)) {
          return new FragmentPhoneNumberRewardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_number_rewards is invalid. Received: " + tag);
      }
      case  250: {
        if ("layout/fragment_phone_number_used_in_store_0".equals(tag)) {
          return new FragmentPhoneNumberUsedInStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_number_used_in_store is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 201 through 250. Every id inside that range either
    // returns a new binding or throws.
    return null;
  }

}
