package com.dornerel.mcommerce.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerel.mcommerce.android.databinding.RefundReasonItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.RefundedItemLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.ReviewsMediaContainerViewBindingImpl;
import com.dornerel.mcommerce.android.databinding.ReviewsVideoPlayerTopviewLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.RewardPointsToggleOnBindingImpl;
import com.dornerel.mcommerce.android.databinding.RewardScorecardBindingImpl;
import com.dornerel.mcommerce.android.databinding.RewardsDontExpireScorecardBindingImpl;
import com.dornerel.mcommerce.android.databinding.RewardsRedeemBottomSheetDialogLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.RewardsSimplifiedV2ScorecardBindingImpl;
import com.dornerel.mcommerce.android.databinding.SavingsBreakdownViewAppBarLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.SavingsDisclaimerBottomSheetDialogLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.ScanOcrStickyCtaBindingImpl;
import com.dornerel.mcommerce.android.databinding.ScancodesItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.SearchLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.SearchLayoutHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.SearchLayoutHeaderMvvmBindingImpl;
import com.dornerel.mcommerce.android.databinding.SearchProductCountBindingImpl;
import com.dornerel.mcommerce.android.databinding.SeeAllCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.SelectServiceTypeFragmentBindingImpl;
import com.dornerel.mcommerce.android.databinding.SelectServiceTypeFragmentV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.ShelfItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.SimplifiedRewardsPointsScorecardBindingImpl;
import com.dornerel.mcommerce.android.databinding.SnsFrequencyItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.SnsIconItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.SplashScreenBindingImpl;
import com.dornerel.mcommerce.android.databinding.StaticWebviewLaoutWithChatBindingImpl;
import com.dornerel.mcommerce.android.databinding.StoreMapStickyBottomSheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.SwapProductItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ToolBarBindingImpl;
import com.dornerel.mcommerce.android.databinding.TooltipLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.UmaCouponLayoutNewDesignBindingImpl;
import com.dornerel.mcommerce.android.databinding.UmaCouponLayoutV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.UmaCouponScpLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.UmaCouponSubstitutionItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.UmaTopHeaderViewBindingImpl;
import com.dornerel.mcommerce.android.databinding.UnavailableitemsFooterViewBindingImpl;
import com.dornerel.mcommerce.android.databinding.UserProfileAddNameBindingImpl;
import com.dornerel.mcommerce.android.databinding.UserProfileCompleteBirthdayBindingImpl;
import com.dornerel.mcommerce.android.databinding.UserProfileCompleteEmailBindingImpl;
import com.dornerel.mcommerce.android.databinding.UserProfileCompleteFooterBindingImpl;
import com.dornerel.mcommerce.android.databinding.UserProfileCompleteHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.UserProfileCompletePhoneBindingImpl;
import com.dornerel.mcommerce.android.databinding.UserProfileCompleteVerifyPhoneBindingImpl;
import com.dornerel.mcommerce.android.databinding.UserProfileCompletionBindingImpl;
import com.dornerel.mcommerce.android.databinding.UserProfileIncompleteScreenBindingImpl;
import com.dornerel.mcommerce.android.databinding.UserProfilePointsEarnedScreenBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewHolderDealsWelcomeCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewHolderForUFpCardTermsItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewHolderForUFpDisclaimerItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewHolderLoyaltyhubDisclaimerItemBindingImpl;

/**
 * Turns a layout id and the tag found on a view's root into the binding object for that layout.
 * Each entry ties three things together: the numeric id, the tag string and the binding class.
 * Changing one without the others makes that layout fail here with an IllegalArgumentException.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout ids 651 to 700 to their generated bindings after checking the view tag;
  // unknown ids give null.
  private final ViewDataBinding internalGetViewDataBinding13(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case either returns or throws, so no case falls through into the next and the order of
    // cases does not matter. Only an id outside 651 to 700 leaves the switch.
    switch(internalId) {
      case 651: {
        // The literal is the receiver of equals, so a null tag gives false rather than a
        // NullPointerException and ends in the exception below. Because tag is an Object, anything
        // other than a String with exactly this content also fails. That includes the same text
        // without the "layout/" prefix, or with another number after the last underscore.
        if ("layout/refund_reason_item_0".equals(tag)) {
          // A new binding object is built on every call. Nothing in this method caches or reuses
          // one for the same view.
          return new RefundReasonItemBindingImpl(component, view);
        }
        // A known id with a wrong tag throws instead of returning null. A caller can therefore
        // tell "this id is not handled here" (null) apart from "this view does not carry the
        // expected layout tag" (exception). The message carries the received tag, which prints as
        // "null" when the view had none.
        throw new IllegalArgumentException("The tag for refund_reason_item is invalid. Received: " + tag);
      }
      case 652: {
        if ("layout/refunded_item_layout_0".equals(tag)) {
          return new RefundedItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for refunded_item_layout is invalid. Received: " + tag);
      }
      case 653: {
        if ("layout/reviews_media_container_view_0".equals(tag)) {
          return new ReviewsMediaContainerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reviews_media_container_view is invalid. Received: " + tag);
      }
      case 654: {
        if ("layout/reviews_video_player_topview_layout_0".equals(tag)) {
          return new ReviewsVideoPlayerTopviewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reviews_video_player_topview_layout is invalid. Received: " + tag);
      }
      case 655: {
        if ("layout/reward_points_toggle_on_0".equals(tag)) {
          return new RewardPointsToggleOnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reward_points_toggle_on is invalid. Received: " + tag);
      }
      case 656: {
        if ("layout/reward_scorecard_0".equals(tag)) {
          return new RewardScorecardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reward_scorecard is invalid. Received: " + tag);
      }
      case 657: {
        if ("layout/rewards_dont_expire_scorecard_0".equals(tag)) {
          return new RewardsDontExpireScorecardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rewards_dont_expire_scorecard is invalid. Received: " + tag);
      }
      case 658: {
        if ("layout/rewards_redeem_bottom_sheet_dialog_layout_0".equals(tag)) {
          return new RewardsRedeemBottomSheetDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rewards_redeem_bottom_sheet_dialog_layout is invalid. Received: " + tag);
      }
      case 659: {
        if ("layout/rewards_simplified_v2_scorecard_0".equals(tag)) {
          return new RewardsSimplifiedV2ScorecardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rewards_simplified_v2_scorecard is invalid. Received: " + tag);
      }
      case 660: {
        if ("layout/savings_breakdown_view_app_bar_layout_0".equals(tag)) {
          return new SavingsBreakdownViewAppBarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for savings_breakdown_view_app_bar_layout is invalid. Received: " + tag);
      }
      case 661: {
        if ("layout/savings_disclaimer_bottom_sheet_dialog_layout_0".equals(tag)) {
          return new SavingsDisclaimerBottomSheetDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for savings_disclaimer_bottom_sheet_dialog_layout is invalid. Received: " + tag);
      }
      case 662: {
        if ("layout/scan_ocr_sticky_cta_0".equals(tag)) {
          return new ScanOcrStickyCtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scan_ocr_sticky_cta is invalid. Received: " + tag);
      }
      case 663: {
        if ("layout/scancodes_item_0".equals(tag)) {
          return new ScancodesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scancodes_item is invalid. Received: " + tag);
      }
      case 664: {
        // Matching is exact, not by prefix. Id 664 with the tag "layout/search_layout_header_0"
        // throws here, even though id 665 would accept that same tag.
        if ("layout/search_layout_0".equals(tag)) {
          return new SearchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_layout is invalid. Received: " + tag);
      }
      case 665: {
        if ("layout/search_layout_header_0".equals(tag)) {
          return new SearchLayoutHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_layout_header is invalid. Received: " + tag);
      }
      case 666: {
        if ("layout/search_layout_header_mvvm_0".equals(tag)) {
          return new SearchLayoutHeaderMvvmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_layout_header_mvvm is invalid. Received: " + tag);
      }
      case 667: {
        if ("layout/search_product_count_0".equals(tag)) {
          return new SearchProductCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_product_count is invalid. Received: " + tag);
      }
      case 668: {
        if ("layout/see_all_card_0".equals(tag)) {
          return new SeeAllCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for see_all_card is invalid. Received: " + tag);
      }
      case 669: {
        // The v2 layout at 670 has its own tag and class. A view carrying this tag cannot be bound
        // through id 670, and the reverse also throws.
        if ("layout/select_service_type_fragment_0".equals(tag)) {
          return new SelectServiceTypeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_service_type_fragment is invalid. Received: " + tag);
      }
      case 670: {
        if ("layout/select_service_type_fragment_v2_0".equals(tag)) {
          return new SelectServiceTypeFragmentV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_service_type_fragment_v2 is invalid. Received: " + tag);
      }
      case 671: {
        if ("layout/shelf_item_0".equals(tag)) {
          return new ShelfItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shelf_item is invalid. Received: " + tag);
      }
      case 672: {
        if ("layout/simplified_rewards_points_scorecard_0".equals(tag)) {
          return new SimplifiedRewardsPointsScorecardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simplified_rewards_points_scorecard is invalid. Received: " + tag);
      }
      case 673: {
        if ("layout/sns_frequency_item_0".equals(tag)) {
          return new SnsFrequencyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sns_frequency_item is invalid. Received: " + tag);
      }
      case 674: {
        if ("layout/sns_icon_item_0".equals(tag)) {
          return new SnsIconItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sns_icon_item is invalid. Received: " + tag);
      }
      case 675: {
        if ("layout/splash_screen_0".equals(tag)) {
          return new SplashScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for splash_screen is invalid. Received: " + tag);
      }
      case 676: {
        // The tag must equal the name exactly as spelled in this literal. Keep the literal, the
        // name in the message and the binding class in step, or this id will always throw.
        if ("layout/static_webview_laout_with_chat_0".equals(tag)) {
          return new StaticWebviewLaoutWithChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for static_webview_laout_with_chat is invalid. Received: " + tag);
      }
      case 677: {
        if ("layout/store_map_sticky_bottom_sheet_0".equals(tag)) {
          return new StoreMapStickyBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_map_sticky_bottom_sheet is invalid. Received: " + tag);
      }
      case 678: {
        if ("layout/swap_product_item_0".equals(tag)) {
          return new SwapProductItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for swap_product_item is invalid. Received: " + tag);
      }
      case 679: {
        if ("layout/tool_bar_0".equals(tag)) {
          return new ToolBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tool_bar is invalid. Received: " + tag);
      }
      case 680: {
        if ("layout/tooltip_layout_0".equals(tag)) {
          return new TooltipLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tooltip_layout is invalid. Received: " + tag);
      }
      case 681: {
        if ("layout/uma_coupon_layout_new_design_0".equals(tag)) {
          return new UmaCouponLayoutNewDesignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uma_coupon_layout_new_design is invalid. Received: " + tag);
      }
      case 682: {
        // Like the pair at 669 and 670, this id and 681 accept only their own tag.
        // "layout/uma_coupon_layout_new_design_0" passed with id 682 throws.
        if ("layout/uma_coupon_layout_v2_0".equals(tag)) {
          return new UmaCouponLayoutV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uma_coupon_layout_v2 is invalid. Received: " + tag);
      }
      case 683: {
        if ("layout/uma_coupon_scp_layout_0".equals(tag)) {
          return new UmaCouponScpLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uma_coupon_scp_layout is invalid. Received: " + tag);
      }
      case 684: {
        if ("layout/uma_coupon_substitution_item_0".equals(tag)) {
          return new UmaCouponSubstitutionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uma_coupon_substitution_item is invalid. Received: " + tag);
      }
      case 685: {
        if ("layout/uma_top_header_view_0".equals(tag)) {
          return new UmaTopHeaderViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uma_top_header_view is invalid. Received: " + tag);
      }
      case 686: {
        if ("layout/unavailableitems_footer_view_0".equals(tag)) {
          return new UnavailableitemsFooterViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for unavailableitems_footer_view is invalid. Received: " + tag);
      }
      case 687: {
        if ("layout/user_profile_add_name_0".equals(tag)) {
          return new UserProfileAddNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_add_name is invalid. Received: " + tag);
      }
      case 688: {
        if ("layout/user_profile_complete_birthday_0".equals(tag)) {
          return new UserProfileCompleteBirthdayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_complete_birthday is invalid. Received: " + tag);
      }
      case 689: {
        if ("layout/user_profile_complete_email_0".equals(tag)) {
          return new UserProfileCompleteEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_complete_email is invalid. Received: " + tag);
      }
      case 690: {
        if ("layout/user_profile_complete_footer_0".equals(tag)) {
          return new UserProfileCompleteFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_complete_footer is invalid. Received: " + tag);
      }
      case 691: {
        if ("layout/user_profile_complete_header_0".equals(tag)) {
          return new UserProfileCompleteHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_complete_header is invalid. Received: " + tag);
      }
      case 692: {
        if ("layout/user_profile_complete_phone_0".equals(tag)) {
          return new UserProfileCompletePhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_complete_phone is invalid. Received: " + tag);
      }
      case 693: {
        if ("layout/user_profile_complete_verify_phone_0".equals(tag)) {
          return new UserProfileCompleteVerifyPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_complete_verify_phone is invalid. Received: " + tag);
      }
      case 694: {
        if ("layout/user_profile_completion_0".equals(tag)) {
          return new UserProfileCompletionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_completion is invalid. Received: " + tag);
      }
      case 695: {
        if ("layout/user_profile_incomplete_screen_0".equals(tag)) {
          return new UserProfileIncompleteScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_incomplete_screen is invalid. Received: " + tag);
      }
      case 696: {
        if ("layout/user_profile_points_earned_screen_0".equals(tag)) {
          return new UserProfilePointsEarnedScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_points_earned_screen is invalid. Received: " + tag);
      }
      case 697: {
        if ("layout/view_holder_deals_welcome_card_0".equals(tag)) {
          return new ViewHolderDealsWelcomeCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_deals_welcome_card is invalid. Received: " + tag);
      }
      case 698: {
        if ("layout/view_holder_for_u_fp_card_terms_item_0".equals(tag)) {
          return new ViewHolderForUFpCardTermsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_for_u_fp_card_terms_item is invalid. Received: " + tag);
      }
      case 699: {
        if ("layout/view_holder_for_u_fp_disclaimer_item_0".equals(tag)) {
          return new ViewHolderForUFpDisclaimerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_for_u_fp_disclaimer_item is invalid. Received: " + tag);
      }
      case 700: {
        if ("layout/view_holder_loyaltyhub_disclaimer_item_0".equals(tag)) {
          return new ViewHolderLoyaltyhubDisclaimerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_loyaltyhub_disclaimer_item is invalid. Received: " + tag);
      }
    }
    // Reached only for ids the switch does not list. Every listed id either returns a binding or
    // throws, so null from this method never means a bad tag.
    return null;
  }

}
