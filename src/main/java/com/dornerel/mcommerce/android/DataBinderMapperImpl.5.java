package com.dornerel.mcommerce.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerel.mcommerce.android.databinding.FragmentEditCartBottomSheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentEditContactPhoneNumberBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentEditDugBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentEditStorePhoneNumberBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentElevatedUserBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentElevatedUserHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentElevatedUserNotificationBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentElevatedUserPhoneEmailBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentElevatedUserPhoneEmailOTPVerificationBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentElevatedUserWelcomeBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentEmailDetailsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentEmailRewardsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentEmailSelectionSuccessBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentEmailSignupBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentEnterEmailInfoBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentFaHowItWorksDynamicBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentFeedbackBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentFilterSortBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentFindSubstitutionBottomSheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentFlagReviewsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentFlashDeliveryInfoBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentForUAboutPageBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentFpBaseBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentFpBenifitsOverviewBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentFpBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentFpCancelConfirmationBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentFpCancelReasonsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentFpCancelSubcriptionPlanBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentFpSubbedLandingBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentFpSubscriptionCompletedBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentFullNameBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentGamesDetailsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentGamesOptInBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentGamesPrizeRedemptionViewAllBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentGlobalScanBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentGridBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentHelpSupportBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentHomeBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentHouseholdMembersBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentHouseholdMembersBottomsheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentHouseholdMembersInfoBottomSheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentHowForUWorksBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentImageBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentInAppBirthdayMsgBottomSheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentInAppMsgBottomSheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentInAppMsgBottomSheetV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentInAppMsgBottomSheetV3BindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentInAppRewardExpiryBottomSheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentInAppSettingsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentInAppSplashScreenBottomSheetBindingImpl;

/**
 * Resolves a layout id plus the tag on its root view to the data-binding class for that layout.
 * This method holds ids 151 to 200. Each id accepts exactly one tag, of the form
 * "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps the layout ids 151 to 200 to their generated binding implementations,
   * checking each tag before creating the binding.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // Each case ties one id, one tag string and one binding class together, and the three must
    // change together. If a layout moves to another id without its tag check moving with it, that
    // id throws on every call.
    switch(internalId) {
      case  151: {
        // The literal is the receiver of equals, so a null tag never throws NullPointerException
        // here. It falls through to the IllegalArgumentException, whose message then ends in
        // "Received: null". The same holds for every case below.
        if ("layout/fragment_edit_cart_bottom_sheet_0".equals(tag)) {
          // Each call constructs a new binding object for the given view; nothing is cached in
          // this method.
          return new FragmentEditCartBottomSheetBindingImpl(bindingComponent, view);
        }
        // Throwing instead of returning null means a view whose tag does not match is never bound
        // here. Only the exact tag for id 151 builds FragmentEditCartBottomSheetBindingImpl.
        throw new IllegalArgumentException("The tag for fragment_edit_cart_bottom_sheet is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/fragment_edit_contact_phone_number_0".equals(tag)) {
          return new FragmentEditContactPhoneNumberBindingImpl(bindingComponent, view);
        }
        // The message names the layout without the "layout/" prefix and "_0" suffix, then appends
        // whatever tag arrived. A mismatch can therefore be traced from the exception text alone.
        throw new IllegalArgumentException("The tag for fragment_edit_contact_phone_number is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/fragment_edit_dug_0".equals(tag)) {
          return new FragmentEditDugBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_dug is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/fragment_edit_store_phone_number_0".equals(tag)) {
          return new FragmentEditStorePhoneNumberBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_store_phone_number is invalid. Received: " + tag);
      }
      case  155: {
        if ("layout/fragment_elevated_user_0".equals(tag)) {
          return new FragmentElevatedUserBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_elevated_user is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/fragment_elevated_user_header_0".equals(tag)) {
          return new FragmentElevatedUserHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_elevated_user_header is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/fragment_elevated_user_notification_0".equals(tag)) {
          return new FragmentElevatedUserNotificationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_elevated_user_notification is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/fragment_elevated_user_phone_email_0".equals(tag)) {
          return new FragmentElevatedUserPhoneEmailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_elevated_user_phone_email is invalid. Received: " + tag);
      }
      case  159: {
        // The tag must equal the layout name character for character, including the separate o_t_p
        // segments. Renaming the binding class does not touch this check. Renaming the layout
        // without editing this literal makes id 159 throw.
        if ("layout/fragment_elevated_user_phone_email_o_t_p_verification_0".equals(tag)) {
          return new FragmentElevatedUserPhoneEmailOTPVerificationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_elevated_user_phone_email_o_t_p_verification is invalid. Received: " + tag);
      }
      case  160: {
        if ("layout/fragment_elevated_user_welcome_0".equals(tag)) {
          return new FragmentElevatedUserWelcomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_elevated_user_welcome is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/fragment_email_details_0".equals(tag)) {
          return new FragmentEmailDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_details is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/fragment_email_rewards_0".equals(tag)) {
          return new FragmentEmailRewardsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_rewards is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/fragment_email_selection_success_0".equals(tag)) {
          return new FragmentEmailSelectionSuccessBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_selection_success is invalid. Received: " + tag);
      }
      case  164: {
        if ("layout/fragment_email_signup_0".equals(tag)) {
          return new FragmentEmailSignupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_signup is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/fragment_enter_email_info_0".equals(tag)) {
          return new FragmentEnterEmailInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enter_email_info is invalid. Received: " + tag);
      }
      case  166: {
        // Only the "_0" tag is accepted for this id. A tag with any other suffix for the same
        // layout name ends in the exception below, not in this binding.
        if ("layout/fragment_fa_how_it_works_dynamic_0".equals(tag)) {
          return new FragmentFaHowItWorksDynamicBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fa_how_it_works_dynamic is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/fragment_feedback_0".equals(tag)) {
          return new FragmentFeedbackBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/fragment_filter_sort_0".equals(tag)) {
          return new FragmentFilterSortBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_sort is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/fragment_find_substitution_bottom_sheet_0".equals(tag)) {
          return new FragmentFindSubstitutionBottomSheetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find_substitution_bottom_sheet is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/fragment_flag_reviews_0".equals(tag)) {
          return new FragmentFlagReviewsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flag_reviews is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/fragment_flash_delivery_info_0".equals(tag)) {
          return new FragmentFlashDeliveryInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flash_delivery_info is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/fragment_for_u_about_page_0".equals(tag)) {
          return new FragmentForUAboutPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_for_u_about_page is invalid. Received: " + tag);
      }
      case  173: {
        // equals compares the whole string. A tag of "layout/fragment_fp_base_0" does not match
        // here even though it starts with "layout/fragment_fp"; it matches only case 174. For the
        // same reason, case order has no effect on which binding is built.
        if ("layout/fragment_fp_0".equals(tag)) {
          return new FragmentFpBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fp is invalid. Received: " + tag);
      }
      case  174: {
        // FragmentFpBaseBindingImpl and FragmentFpBindingImpl are distinct classes. Swapping the
        // returns of 173 and 174 would still compile, because the method only promises a
        // ViewDataBinding, so the pairing rests on these checks alone.
        if ("layout/fragment_fp_base_0".equals(tag)) {
          return new FragmentFpBaseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fp_base is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/fragment_fp_benifits_overview_0".equals(tag)) {
          return new FragmentFpBenifitsOverviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fp_benifits_overview is invalid. Received: " + tag);
      }
      case  176: {
        if ("layout/fragment_fp_cancel_confirmation_0".equals(tag)) {
          return new FragmentFpCancelConfirmationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fp_cancel_confirmation is invalid. Received: " + tag);
      }
      case  177: {
        if ("layout/fragment_fp_cancel_reasons_0".equals(tag)) {
          return new FragmentFpCancelReasonsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fp_cancel_reasons is invalid. Received: " + tag);
      }
      case  178: {
        if ("layout/fragment_fp_cancel_subcription_plan_0".equals(tag)) {
          return new FragmentFpCancelSubcriptionPlanBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fp_cancel_subcription_plan is invalid. Received: " + tag);
      }
      case  179: {
        if ("layout/fragment_fp_subbed_landing_0".equals(tag)) {
          return new FragmentFpSubbedLandingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fp_subbed_landing is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/fragment_fp_subscription_completed_0".equals(tag)) {
          return new FragmentFpSubscriptionCompletedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fp_subscription_completed is invalid. Received: " + tag);
      }
      case  181: {
        if ("layout/fragment_full_name_0".equals(tag)) {
          return new FragmentFullNameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_full_name is invalid. Received: " + tag);
      }
      case  182: {
        if ("layout/fragment_games_details_0".equals(tag)) {
          return new FragmentGamesDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_games_details is invalid. Received: " + tag);
      }
      case  183: {
        if ("layout/fragment_games_opt_in_0".equals(tag)) {
          return new FragmentGamesOptInBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_games_opt_in is invalid. Received: " + tag);
      }
      case  184: {
        if ("layout/fragment_games_prize_redemption_view_all_0".equals(tag)) {
          return new FragmentGamesPrizeRedemptionViewAllBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_games_prize_redemption_view_all is invalid. Received: " + tag);
      }
      case  185: {
        if ("layout/fragment_global_scan_0".equals(tag)) {
          return new FragmentGlobalScanBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_global_scan is invalid. Received: " + tag);
      }
      case  186: {
        if ("layout/fragment_grid_0".equals(tag)) {
          return new FragmentGridBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_grid is invalid. Received: " + tag);
      }
      case  187: {
        if ("layout/fragment_help_support_0".equals(tag)) {
          return new FragmentHelpSupportBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help_support is invalid. Received: " + tag);
      }
      case  188: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  189: {
        if ("layout/fragment_household_members_0".equals(tag)) {
          return new FragmentHouseholdMembersBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_household_members is invalid. Received: " + tag);
      }
      case  190: {
        if ("layout/fragment_household_members_bottomsheet_0".equals(tag)) {
          return new FragmentHouseholdMembersBottomsheetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_household_members_bottomsheet is invalid. Received: " + tag);
      }
      case  191: {
        if ("layout/fragment_household_members_info_bottom_sheet_0".equals(tag)) {
          return new FragmentHouseholdMembersInfoBottomSheetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_household_members_info_bottom_sheet is invalid. Received: " + tag);
      }
      case  192: {
        if ("layout/fragment_how_for_u_works_0".equals(tag)) {
          return new FragmentHowForUWorksBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_how_for_u_works is invalid. Received: " + tag);
      }
      case  193: {
        if ("layout/fragment_image_0".equals(tag)) {
          return new FragmentImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image is invalid. Received: " + tag);
      }
      case  194: {
        if ("layout/fragment_in_app_birthday_msg_bottom_sheet_0".equals(tag)) {
          return new FragmentInAppBirthdayMsgBottomSheetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_in_app_birthday_msg_bottom_sheet is invalid. Received: " + tag);
      }
      case  195: {
        if ("layout/fragment_in_app_msg_bottom_sheet_0".equals(tag)) {
          return new FragmentInAppMsgBottomSheetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_in_app_msg_bottom_sheet is invalid. Received: " + tag);
      }
      case  196: {
        // The v2 and v3 layouts have their own ids and binding classes. Because each check is an
        // exact match, a tag for one never builds another, and the plain
        // fragment_in_app_msg_bottom_sheet tag matches only case 195.
        if ("layout/fragment_in_app_msg_bottom_sheet_v2_0".equals(tag)) {
          return new FragmentInAppMsgBottomSheetV2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_in_app_msg_bottom_sheet_v2 is invalid. Received: " + tag);
      }
      case  197: {
        if ("layout/fragment_in_app_msg_bottom_sheet_v3_0".equals(tag)) {
          return new FragmentInAppMsgBottomSheetV3BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_in_app_msg_bottom_sheet_v3 is invalid. Received: " + tag);
      }
      case  198: {
        if ("layout/fragment_in_app_reward_expiry_bottom_sheet_0".equals(tag)) {
          return new FragmentInAppRewardExpiryBottomSheetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_in_app_reward_expiry_bottom_sheet is invalid. Received: " + tag);
      }
      case  199: {
        if ("layout/fragment_in_app_settings_0".equals(tag)) {
          return new FragmentInAppSettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_in_app_settings is invalid. Received: " + tag);
      }
      case  200: {
        // This is the last id in this method's range. Any id above 200 passes through the switch
        // without a match and returns null below.
        if ("layout/fragment_in_app_splash_screen_bottom_sheet_0".equals(tag)) {
          return new FragmentInAppSplashScreenBottomSheetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_in_app_splash_screen_bottom_sheet is invalid. Received: " + tag);
      }
    }
    // Ids outside 151 to 200 match no case and get null rather than an exception. A caller can
    // therefore tell an id this method does not handle (null) from a known id whose tag does not
    // match (IllegalArgumentException).
    return null;
  }
}
