/*
 * Turns a layout resource id plus an inflated root view into the matching binding object, for 37
 * layouts in this package. getDataBinder converts the resource id to a local id through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks that the view's tag names the same layout, and then builds the
 * binding or throws. getLayoutId goes the other way, from a tag string to a resource id, and that
 * result is a valid input for getDataBinder. convertBrIdToString turns a numeric variable id into
 * its name, and collectDependencies returns three more mappers. All state is in static tables that
 * static initializers fill once; the code shown here only reads them after that.
 */
package com.dornerel.authenticator;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.databinding.AndAuthAppToAppAccountListBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthAppToAppAccountListHeaderBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthAppToAppItemLayoutBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthB2bRedirectBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthCreateAccFragmentBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthFragmentForgotPasswordBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthMfaErrorFragmentBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthMfaLinkingAccountLayoutBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthMfaOopsProblemBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthMfaRecycledPhoneSigninFragmentBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthMfaSignupFragmentBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthMfaSsoAccountItemBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthMfaSsoAccountLayoutBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthMfaSuccessBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthMultipleAccountsFragmentBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthOktaMfaOtpValidationFragmentBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthOktaMfaOtpValidationLayoutBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthPasswordResetSentFragmentBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthPharmacyErrorFragmentBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthPharmacyLetsConfirmFragmentV2BindingImpl;
import com.dornerel.authenticator.databinding.AndAuthPharmacyLetsConnectFragmentBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthPharmacyOtpPromptFragmentBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthPharmacyOtpValidationFragmentBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthPharmacyProgressViewBottomSheetBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthPharmacySecondaryUserPropLayoutBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthPharmacySigninSignupBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthRegistrationContentBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthRegistrationFragmentBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthResetPasswordExpiredFragmentBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthResetPasswordFragmentBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthSigninFragmentBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthSignupSigninFragmentBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthVerifyYourAccountFragmentBindingImpl;
import com.dornerel.authenticator.databinding.CardviewAccountInfoBindingImpl;
import com.dornerel.authenticator.databinding.EmailAlreadyInUseFragmentBindingImpl;
import com.dornerel.authenticator.databinding.InfoBottomSheetDialogLayoutBindingImpl;
import com.dornerel.authenticator.databinding.OktaSignupCarouselItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields, so every instance gives the same answers; each lookup reads the static
 * tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 37 with no gaps, and each must be unique and above 0. An id of 0 would
   * equal the miss value of INTERNAL_LAYOUT_ID_LOOKUP and make its layout unreachable. Adding a
   * layout takes four matching entries: a constant here, a put in the static block, a case in
   * getDataBinder and a tag key in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ANDAUTHAPPTOAPPACCOUNTLIST = 1;

  /**
   * Each of these constants appears in the static block as the value for its layout and again as a
   * switch label, so renumbering one means changing both places.
   */
  private static final int LAYOUT_ANDAUTHAPPTOAPPACCOUNTLISTHEADER = 2;

  private static final int LAYOUT_ANDAUTHAPPTOAPPITEMLAYOUT = 3;

  /**
   * Holds 4, the local id of the b2b redirect layout; the put for it is the fourth line of the
   * static block and its case is the fourth in the switch.
   */
  private static final int LAYOUT_ANDAUTHB2BREDIRECT = 4;

  private static final int LAYOUT_ANDAUTHCREATEACCFRAGMENT = 5;

  private static final int LAYOUT_ANDAUTHMFAERRORFRAGMENT = 6;

  private static final int LAYOUT_ANDAUTHMFALINKINGACCOUNTLAYOUT = 7;

  private static final int LAYOUT_ANDAUTHMFAOOPSPROBLEM = 8;

  private static final int LAYOUT_ANDAUTHMFARECYCLEDPHONESIGNINFRAGMENT = 9;

  private static final int LAYOUT_ANDAUTHMFASIGNUPFRAGMENT = 10;

  private static final int LAYOUT_ANDAUTHMFASSOACCOUNTITEM = 11;

  private static final int LAYOUT_ANDAUTHMFASSOACCOUNTLAYOUT = 12;

  private static final int LAYOUT_ANDAUTHMFASUCCESS = 13;

  private static final int LAYOUT_ANDAUTHMULTIPLEACCOUNTSFRAGMENT = 14;

  private static final int LAYOUT_ANDAUTHOKTAMFAOTPVALIDATIONFRAGMENT = 15;

  private static final int LAYOUT_ANDAUTHOKTAMFAOTPVALIDATIONLAYOUT = 16;

  private static final int LAYOUT_ANDAUTHPHARMACYERRORFRAGMENT = 17;

  /**
   * The v2 is part of the layout name, so the expected tag ends in _v2_0 and not in _0 alone.
   */
  private static final int LAYOUT_ANDAUTHPHARMACYLETSCONFIRMFRAGMENTV2 = 18;

  private static final int LAYOUT_ANDAUTHPHARMACYLETSCONNECTFRAGMENT = 19;

  private static final int LAYOUT_ANDAUTHPHARMACYOTPPROMPTFRAGMENT = 20;

  private static final int LAYOUT_ANDAUTHPHARMACYOTPVALIDATIONFRAGMENT = 21;

  private static final int LAYOUT_ANDAUTHPHARMACYPROGRESSVIEWBOTTOMSHEET = 22;

  private static final int LAYOUT_ANDAUTHPHARMACYSECONDARYUSERPROPLAYOUT = 23;

  private static final int LAYOUT_ANDAUTHPHARMACYSIGNINSIGNUP = 24;

  private static final int LAYOUT_ANDAUTHSIGNINFRAGMENT = 25;

  private static final int LAYOUT_ANDAUTHSIGNUPSIGNINFRAGMENT = 26;

  private static final int LAYOUT_ANDAUTHVERIFYYOURACCOUNTFRAGMENT = 27;

  private static final int LAYOUT_CARDVIEWACCOUNTINFO = 28;

  private static final int LAYOUT_EMAILALREADYINUSEFRAGMENT = 29;

  private static final int LAYOUT_INFOBOTTOMSHEETDIALOGLAYOUT = 30;

  /**
   * 31 is the highest id before the reset-password group, and INTERNAL_LAYOUT_ID_LOOKUP starts its
   * second run of puts right after it.
   */
  private static final int LAYOUT_OKTASIGNUPCAROUSELITEM = 31;

  /**
   * The reset-password layouts take the ids after the highest one, so no earlier id moves.
   */
  private static final int LAYOUT_ANDAUTHFRAGMENTFORGOTPASSWORD = 32;

  private static final int LAYOUT_ANDAUTHPASSWORDRESETSENTFRAGMENT = 33;

  private static final int LAYOUT_ANDAUTHRESETPASSWORDEXPIREDFRAGMENT = 34;

  private static final int LAYOUT_ANDAUTHRESETPASSWORDFRAGMENT = 35;

  /**
   * The two registration layouts take 36 and 37, after the reset-password group, so no earlier id
   * moves.
   */
  private static final int LAYOUT_ANDAUTHREGISTRATIONFRAGMENT = 36;

  /**
   * 37 is the largest local id, and it equals the capacity given to INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ANDAUTHREGISTRATIONCONTENT = 37;

  /**
   * Maps R.layout resource ids to the small local ids 1 to 37 so that the switch can use compact
   * constants. 37 is the initial capacity, one slot per entry; more puts would grow the array, not
   * fail.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // Keys are R.layout values and values are local ids; SparseIntArray keeps its keys sorted, so
    // the order of these puts does not change lookups. A second put for the same R.layout key
    // would replace the first value rather than add an entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_app_to_app_account_list, LAYOUT_ANDAUTHAPPTOAPPACCOUNTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_app_to_app_account_list_header, LAYOUT_ANDAUTHAPPTOAPPACCOUNTLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_app_to_app_item_layout, LAYOUT_ANDAUTHAPPTOAPPITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_b2b_redirect, LAYOUT_ANDAUTHB2BREDIRECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_create_acc_fragment, LAYOUT_ANDAUTHCREATEACCFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_mfa_error_fragment, LAYOUT_ANDAUTHMFAERRORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_mfa_linking_account_layout, LAYOUT_ANDAUTHMFALINKINGACCOUNTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_mfa_oops_problem, LAYOUT_ANDAUTHMFAOOPSPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_mfa_recycled_phone_signin_fragment, LAYOUT_ANDAUTHMFARECYCLEDPHONESIGNINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_mfa_signup_fragment, LAYOUT_ANDAUTHMFASIGNUPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_mfa_sso_account_item, LAYOUT_ANDAUTHMFASSOACCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_mfa_sso_account_layout, LAYOUT_ANDAUTHMFASSOACCOUNTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_mfa_success, LAYOUT_ANDAUTHMFASUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_multiple_accounts_fragment, LAYOUT_ANDAUTHMULTIPLEACCOUNTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_okta_mfa_otp_validation_fragment, LAYOUT_ANDAUTHOKTAMFAOTPVALIDATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_okta_mfa_otp_validation_layout, LAYOUT_ANDAUTHOKTAMFAOTPVALIDATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_pharmacy_error_fragment, LAYOUT_ANDAUTHPHARMACYERRORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_pharmacy_lets_confirm_fragment_v2, LAYOUT_ANDAUTHPHARMACYLETSCONFIRMFRAGMENTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_pharmacy_lets_connect_fragment, LAYOUT_ANDAUTHPHARMACYLETSCONNECTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_pharmacy_otp_prompt_fragment, LAYOUT_ANDAUTHPHARMACYOTPPROMPTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_pharmacy_otp_validation_fragment, LAYOUT_ANDAUTHPHARMACYOTPVALIDATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_pharmacy_progress_view_bottom_sheet, LAYOUT_ANDAUTHPHARMACYPROGRESSVIEWBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_pharmacy_secondary_user_prop_layout, LAYOUT_ANDAUTHPHARMACYSECONDARYUSERPROPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_pharmacy_signin_signup, LAYOUT_ANDAUTHPHARMACYSIGNINSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_signin_fragment, LAYOUT_ANDAUTHSIGNINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_signup_signin_fragment, LAYOUT_ANDAUTHSIGNUPSIGNINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_verify_your_account_fragment, LAYOUT_ANDAUTHVERIFYYOURACCOUNTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cardview_account_info, LAYOUT_CARDVIEWACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.email_already_in_use_fragment, LAYOUT_EMAILALREADYINUSEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_bottom_sheet_dialog_layout, LAYOUT_INFOBOTTOMSHEETDIALOGLAYOUT);
    // Last put of the first run, which gives local ids 1 to 31 in order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.okta_signup_carousel_item, LAYOUT_OKTASIGNUPCAROUSELITEM);
    // These six puts give ids 32 to 37, in the same order as their constants, and run in the same
    // static block as the others, so every entry is present before getDataBinder can run.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_fragment_forgot_password, LAYOUT_ANDAUTHFRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_password_reset_sent_fragment, LAYOUT_ANDAUTHPASSWORDRESETSENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_reset_password_expired_fragment, LAYOUT_ANDAUTHRESETPASSWORDEXPIREDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_reset_password_fragment, LAYOUT_ANDAUTHRESETPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_registration_fragment, LAYOUT_ANDAUTHREGISTRATIONFRAGMENT);
    // After this put the table holds 37 entries, one per case in the single-view getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_registration_content, LAYOUT_ANDAUTHREGISTRATIONCONTENT);
  }

  /**
   * Builds a new binding for a single root view each time it is called; nothing is cached, so two
   * calls for the same view give two distinct objects. A layout id outside the table gives null, a
   * known id with an untagged view throws RuntimeException, and a known id with the wrong tag
   * throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.and_auth_mfa_success gives 13, and the switch below runs the
    // LAYOUT_ANDAUTHMFASUCCESS case; a layout id from another module gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for a key it does not hold, so 0 means the layout is not one of
    // the 37 listed here. In that case the method skips the view entirely and returns null. This
    // is why the local ids start at 1.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known, so views of unknown layouts are never asked
      // for a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // RuntimeException is not a subclass of IllegalArgumentException, so a caller that catches
        // only the invalid-tag error below will not catch this one.
        throw new RuntimeException("view must have a tag");
      }
      // Every value the table can yield, 1 to 37, has a case below, and each case either returns
      // or throws. The final return null is therefore reached only through the layoutId check
      // above.
      switch(localizedLayoutId) {
        // equals is called on the literal, so a tag that is not a String never matches and leads
        // to the throw, as does a String for a different layout.
        case  LAYOUT_ANDAUTHAPPTOAPPACCOUNTLIST: {
          if ("layout/and_auth_app_to_app_account_list_0".equals(tag)) {
            // The component is passed through unchanged, and the new binding is built on the same
            // view whose tag was checked.
            return new AndAuthAppToAppAccountListBindingImpl(component, view);
          }
          // The message joins the received tag through string concatenation, so any tag object,
          // String or not, is shown by its string form.
          throw new IllegalArgumentException("The tag for and_auth_app_to_app_account_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHAPPTOAPPACCOUNTLISTHEADER: {
          if ("layout/and_auth_app_to_app_account_list_header_0".equals(tag)) {
            return new AndAuthAppToAppAccountListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_app_to_app_account_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHAPPTOAPPITEMLAYOUT: {
          if ("layout/and_auth_app_to_app_item_layout_0".equals(tag)) {
            return new AndAuthAppToAppItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_app_to_app_item_layout is invalid. Received: " + tag);
        }
        // The b2b redirect view must carry exactly layout/and_auth_b2b_redirect_0; a tag ending in
        // _1 fails the test and throws.
        case  LAYOUT_ANDAUTHB2BREDIRECT: {
          if ("layout/and_auth_b2b_redirect_0".equals(tag)) {
            return new AndAuthB2bRedirectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_b2b_redirect is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHCREATEACCFRAGMENT: {
          if ("layout/and_auth_create_acc_fragment_0".equals(tag)) {
            return new AndAuthCreateAccFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_create_acc_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHMFAERRORFRAGMENT: {
          if ("layout/and_auth_mfa_error_fragment_0".equals(tag)) {
            return new AndAuthMfaErrorFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_mfa_error_fragment is invalid. Received: " + tag);
        }
        // Each case returns or throws inside its own block, so control never falls into the next
        // case.
        case  LAYOUT_ANDAUTHMFALINKINGACCOUNTLAYOUT: {
          if ("layout/and_auth_mfa_linking_account_layout_0".equals(tag)) {
            return new AndAuthMfaLinkingAccountLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_mfa_linking_account_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHMFAOOPSPROBLEM: {
          if ("layout/and_auth_mfa_oops_problem_0".equals(tag)) {
            return new AndAuthMfaOopsProblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_mfa_oops_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHMFARECYCLEDPHONESIGNINFRAGMENT: {
          if ("layout/and_auth_mfa_recycled_phone_signin_fragment_0".equals(tag)) {
            return new AndAuthMfaRecycledPhoneSigninFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_mfa_recycled_phone_signin_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHMFASIGNUPFRAGMENT: {
          if ("layout/and_auth_mfa_signup_fragment_0".equals(tag)) {
            return new AndAuthMfaSignupFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_mfa_signup_fragment is invalid. Received: " + tag);
        }
        // The SSO account item and SSO account layout are two layouts with two local ids, 11 and
        // 12, and each checks only its own tag.
        case  LAYOUT_ANDAUTHMFASSOACCOUNTITEM: {
          if ("layout/and_auth_mfa_sso_account_item_0".equals(tag)) {
            return new AndAuthMfaSsoAccountItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_mfa_sso_account_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHMFASSOACCOUNTLAYOUT: {
          if ("layout/and_auth_mfa_sso_account_layout_0".equals(tag)) {
            return new AndAuthMfaSsoAccountLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_mfa_sso_account_layout is invalid. Received: " + tag);
        }
        // Trace: layout id R.layout.and_auth_mfa_success gives local id 13, and a tag of
        // layout/and_auth_mfa_success_0 returns a new AndAuthMfaSuccessBindingImpl.
        case  LAYOUT_ANDAUTHMFASUCCESS: {
          if ("layout/and_auth_mfa_success_0".equals(tag)) {
            return new AndAuthMfaSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_mfa_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHMULTIPLEACCOUNTSFRAGMENT: {
          if ("layout/and_auth_multiple_accounts_fragment_0".equals(tag)) {
            return new AndAuthMultipleAccountsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_multiple_accounts_fragment is invalid. Received: " + tag);
        }
        // The OTP validation fragment and OTP validation layout differ only in the last word of
        // the name, so a view tagged for one and checked against the other throws here.
        case  LAYOUT_ANDAUTHOKTAMFAOTPVALIDATIONFRAGMENT: {
          if ("layout/and_auth_okta_mfa_otp_validation_fragment_0".equals(tag)) {
            return new AndAuthOktaMfaOtpValidationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_okta_mfa_otp_validation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHOKTAMFAOTPVALIDATIONLAYOUT: {
          if ("layout/and_auth_okta_mfa_otp_validation_layout_0".equals(tag)) {
            return new AndAuthOktaMfaOtpValidationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_okta_mfa_otp_validation_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHPHARMACYERRORFRAGMENT: {
          if ("layout/and_auth_pharmacy_error_fragment_0".equals(tag)) {
            return new AndAuthPharmacyErrorFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_pharmacy_error_fragment is invalid. Received: " + tag);
        }
        // The literal includes _v2 before the _0 suffix; a view tagged with the name without _v2
        // would not match.
        case  LAYOUT_ANDAUTHPHARMACYLETSCONFIRMFRAGMENTV2: {
          if ("layout/and_auth_pharmacy_lets_confirm_fragment_v2_0".equals(tag)) {
            return new AndAuthPharmacyLetsConfirmFragmentV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_pharmacy_lets_confirm_fragment_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHPHARMACYLETSCONNECTFRAGMENT: {
          if ("layout/and_auth_pharmacy_lets_connect_fragment_0".equals(tag)) {
            return new AndAuthPharmacyLetsConnectFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_pharmacy_lets_connect_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHPHARMACYOTPPROMPTFRAGMENT: {
          if ("layout/and_auth_pharmacy_otp_prompt_fragment_0".equals(tag)) {
            return new AndAuthPharmacyOtpPromptFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_pharmacy_otp_prompt_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHPHARMACYOTPVALIDATIONFRAGMENT: {
          if ("layout/and_auth_pharmacy_otp_validation_fragment_0".equals(tag)) {
            return new AndAuthPharmacyOtpValidationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_pharmacy_otp_validation_fragment is invalid. Received: " + tag);
        }
        // A bottom sheet root follows the same rule as a fragment root: its tag must be the layout
        // path with the _0 suffix.
        case  LAYOUT_ANDAUTHPHARMACYPROGRESSVIEWBOTTOMSHEET: {
          if ("layout/and_auth_pharmacy_progress_view_bottom_sheet_0".equals(tag)) {
            return new AndAuthPharmacyProgressViewBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_pharmacy_progress_view_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHPHARMACYSECONDARYUSERPROPLAYOUT: {
          if ("layout/and_auth_pharmacy_secondary_user_prop_layout_0".equals(tag)) {
            return new AndAuthPharmacySecondaryUserPropLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_pharmacy_secondary_user_prop_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHPHARMACYSIGNINSIGNUP: {
          if ("layout/and_auth_pharmacy_signin_signup_0".equals(tag)) {
            return new AndAuthPharmacySigninSignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_pharmacy_signin_signup is invalid. Received: " + tag);
        }
        // Sign-in and signup-signin are distinct cases, 25 and 26, and each accepts only its own
        // tag.
        case  LAYOUT_ANDAUTHSIGNINFRAGMENT: {
          if ("layout/and_auth_signin_fragment_0".equals(tag)) {
            return new AndAuthSigninFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_signin_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHSIGNUPSIGNINFRAGMENT: {
          if ("layout/and_auth_signup_signin_fragment_0".equals(tag)) {
            return new AndAuthSignupSigninFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_signup_signin_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHVERIFYYOURACCOUNTFRAGMENT: {
          if ("layout/and_auth_verify_your_account_fragment_0".equals(tag)) {
            return new AndAuthVerifyYourAccountFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_verify_your_account_fragment is invalid. Received: " + tag);
        }
        // Layouts whose names lack the and_auth prefix still have ids in the same table and the
        // same tag check.
        case  LAYOUT_CARDVIEWACCOUNTINFO: {
          if ("layout/cardview_account_info_0".equals(tag)) {
            return new CardviewAccountInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cardview_account_info is invalid. Received: " + tag);
        }
        case  LAYOUT_EMAILALREADYINUSEFRAGMENT: {
          if ("layout/email_already_in_use_fragment_0".equals(tag)) {
            return new EmailAlreadyInUseFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for email_already_in_use_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_INFOBOTTOMSHEETDIALOGLAYOUT: {
          if ("layout/info_bottom_sheet_dialog_layout_0".equals(tag)) {
            return new InfoBottomSheetDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for info_bottom_sheet_dialog_layout is invalid. Received: " + tag);
        }
        // Carousel items go through this case once per item view, and each call builds a separate
        // binding.
        case  LAYOUT_OKTASIGNUPCAROUSELITEM: {
          if ("layout/okta_signup_carousel_item_0".equals(tag)) {
            return new OktaSignupCarouselItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for okta_signup_carousel_item is invalid. Received: " + tag);
        }
        // Switch order follows the local ids, so this case comes after the carousel item even
        // though its binding class is imported earlier in alphabetical order.
        case  LAYOUT_ANDAUTHFRAGMENTFORGOTPASSWORD: {
          if ("layout/and_auth_fragment_forgot_password_0".equals(tag)) {
            return new AndAuthFragmentForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_fragment_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHPASSWORDRESETSENTFRAGMENT: {
          if ("layout/and_auth_password_reset_sent_fragment_0".equals(tag)) {
            return new AndAuthPasswordResetSentFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_password_reset_sent_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHRESETPASSWORDEXPIREDFRAGMENT: {
          if ("layout/and_auth_reset_password_expired_fragment_0".equals(tag)) {
            return new AndAuthResetPasswordExpiredFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_reset_password_expired_fragment is invalid. Received: " + tag);
        }
        // The expired and the plain reset-password layouts are 34 and 35; their tag literals
        // differ only by the word expired.
        case  LAYOUT_ANDAUTHRESETPASSWORDFRAGMENT: {
          if ("layout/and_auth_reset_password_fragment_0".equals(tag)) {
            return new AndAuthResetPasswordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_reset_password_fragment is invalid. Received: " + tag);
        }
        // The registration fragment is 36 and its content layout is 37, and each has its own
        // binding class and tag.
        case  LAYOUT_ANDAUTHREGISTRATIONFRAGMENT: {
          if ("layout/and_auth_registration_fragment_0".equals(tag)) {
            return new AndAuthRegistrationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_registration_fragment is invalid. Received: " + tag);
        }
        // Last case, for local id 37; no value the table holds is above this.
        case  LAYOUT_ANDAUTHREGISTRATIONCONTENT: {
          if ("layout/and_auth_registration_content_0".equals(tag)) {
            return new AndAuthRegistrationContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_registration_content is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids the table does not hold, since every case above either returns
    // or throws.
    return null;
  }

  /**
   * Variant for a layout whose inflation yields several root views. It returns null for a null or
   * empty array and reads the tag of the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking length before the lookup keeps the views[0] read below from failing on an empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method; a layout id from another module again gives 0 and
    // skips to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read; a null first element makes getTag throw
      // NullPointerException, and the other elements are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // For a known layout this throws even though the switch below returns nothing, so the tag
        // check still applies on this path.
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, the switch matches no local id, so a known layout with a tagged first view
      // still ends at return null.
      switch(localizedLayoutId) {
      }
    }
    // Every path that does not throw ends here, so this method never returns a binding.
    return null;
  }

  /**
   * Maps a root view tag back to its R.layout id, not to the local 1 to 37 id; passing that result
   * to getDataBinder with the same tag builds the binding.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag returns 0 before the map is read, so no lookup is made for null.
      return 0;
    }
    // The match is exact and case sensitive: layout/and_auth_mfa_success_0 yields
    // R.layout.and_auth_mfa_success, while Layout/and_auth_mfa_success_0 yields null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss unboxes nothing and gives 0; Android resource ids are never 0, so 0 means the tag is
    // not one of the 37 known here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name for a numeric variable id in InnerBrLookup; ids 0 to 122 each have a name,
   * and any other id, negative or above 122, gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // For example, 120 gives viewModel and 53 gives listener.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // No default is substituted, so null from a miss goes straight to the caller.
    return tmpVal;
  }

  /**
   * Lists the mappers of the base adapters library and of the com.dornerel core.component and
   * coreui packages. The list is consulted for layouts and ids this class returns null or 0 for.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three adds below; a new list with new mapper objects is built
    // on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // List order is add order, so the base adapters mapper comes first, then the two package
    // mappers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dornerel.core.component.DataBinderMapperImpl());
    result.add(new com.dornerel.coreui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in its own nested class so its table is filled only when sKeys is first read, under Java
   * class initialization, and not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * 123 slots match the keys 0 to 122 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(123);

    static {
      // Key 0 holds _all; convertBrIdToString gives this string for id 0, unlike missing ids,
      // which give null.
      sKeys.put(0, "_all");
      // Keys go in ascending order, so each put adds at the end of SparseArray's sorted key array
      // and shifts no earlier entry.
      sKeys.put(1, "UiModel");
      sKeys.put(2, "account");
      sKeys.put(3, "accountList");
      sKeys.put(4, "acctSelected");
      sKeys.put(5, "addUpdateBtnLabel");
      sKeys.put(6, "aisleData");
      sKeys.put(7, "associatedAccountInfoText");
      sKeys.put(8, "bannerImage");
      sKeys.put(9, "buttonColor");
      sKeys.put(10, "canAddItemToMtoCart");
      sKeys.put(11, "carousel");
      sKeys.put(12, "carouselData");
      sKeys.put(13, "contentDesc");
      sKeys.put(14, "customerErrorShown");
      sKeys.put(15, "customizedMadeToOrderProduct");
      sKeys.put(16, "data");
      sKeys.put(17, "dataModel");
      sKeys.put(18, "didNotGetACodeExpanded");
      sKeys.put(19, "displayMoreAccounts");
      sKeys.put(20, "dotIndicatorVisibility");
      sKeys.put(21, "emailErrorMessage");
      sKeys.put(22, "emailErrorShown");
      sKeys.put(23, "emailId");
      sKeys.put(24, "emailSubmitButtonEnable");
      sKeys.put(25, "emailUser");
      sKeys.put(26, "enableAccessibilityTalkBack");
      sKeys.put(27, "enableAddUpdateCTA");
      sKeys.put(28, "enableAspectRatio");
      sKeys.put(29, "enableEmailFlow");
      sKeys.put(30, "enableGuestMode");
      sKeys.put(31, "enableRecycledPhoneLogin");
      sKeys.put(32, "enableZoomOption");
      sKeys.put(33, "errorMessage");
      sKeys.put(34, "estimatedPrice");
      sKeys.put(35, "fragment");
      sKeys.put(36, "fromSecondaryLoginScreen");
      sKeys.put(37, "getTempEmailOrPhone");
      sKeys.put(38, "guestUserText");
      sKeys.put(39, "have");
      sKeys.put(40, "hideEmailOrPhoneSwitch");
      sKeys.put(41, "hidePagerIndicator");
      sKeys.put(42, "isDepartmentDetailsAvailable");
      sKeys.put(43, "isFreshPassBonus");
      sKeys.put(44, "isFromCartPage");
      sKeys.put(45, "isMtoShippingOpen");
      sKeys.put(46, "isShowBackNavigationIcon");
      sKeys.put(47, "isShowLogoImg");
      sKeys.put(48, "isShowMtoShippingContainer");
      sKeys.put(49, "isShowWgDescription");
      sKeys.put(50, "isShowWgShippingContainer");
      sKeys.put(51, "itemClickListener");
      sKeys.put(52, "label");
      sKeys.put(53, "listener");
      sKeys.put(54, "loginInfo");
      sKeys.put(55, "mOktaMfaSignUpResponse");
      sKeys.put(56, "mScreenWidth");
      sKeys.put(57, "madeToOrderProduct");
      sKeys.put(58, "mfaEmail");
      sKeys.put(59, "model");
      sKeys.put(60, "mtoAddToCartListener");
      sKeys.put(61, "mtoShippingCloseMsg");
      sKeys.put(62, "mtoShippingCloseTitle");
      sKeys.put(63, "multipleImageVisibility");
      // Ids 39 and 64 map to the short words have and need, with no prefix.
      sKeys.put(64, "need");
      sKeys.put(65, "newToBanner");
      sKeys.put(66, "onLoadSuccessOrFailure");
      sKeys.put(67, "orderOnAppTitles");
      sKeys.put(68, "otpErrorMessage");
      sKeys.put(69, "otpErrorMessageContentDesc");
      sKeys.put(70, "otpTimerEnabled");
      sKeys.put(71, "otpTimerText");
      sKeys.put(72, "passCode");
      sKeys.put(73, "payInStoreTitles");
      sKeys.put(74, "pdpStepperUpdate");
      sKeys.put(75, "phoneErrorMessage");
      sKeys.put(76, "phoneErrorShown");
      sKeys.put(77, "phoneNumber");
      sKeys.put(78, "phoneSubmitButtonEnable");
      sKeys.put(79, "pickUpAtDeliTitles");
      sKeys.put(80, "pillUiModel");
      sKeys.put(81, "position");
      sKeys.put(82, "profileEmailValue");
      sKeys.put(83, "progress");
      sKeys.put(84, "progressBarShown");
      sKeys.put(85, "recycledPhoneLoginFlow");
      sKeys.put(86, "sendCodeViaEmailText");
      sKeys.put(87, "sessionToken");
      sKeys.put(88, "showAccountSheet");
      sKeys.put(89, "showBottomView");
      sKeys.put(90, "showError");
      sKeys.put(91, "showLoading");
      sKeys.put(92, "showSSOLinkFailure");
      sKeys.put(93, "showSSOLinkSuccess");
      sKeys.put(94, "showSSOLinkingProgressBar");
      sKeys.put(95, "signInSubTitle");
      sKeys.put(96, "signInTitle");
      sKeys.put(97, "signUpDesc");
      sKeys.put(98, "signUpResponseData");
      sKeys.put(99, "signUpTitle");
      sKeys.put(100, "ssoErrorSignInBtnText");
      sKeys.put(101, "stateToken");
      sKeys.put(102, "subTitle");
      sKeys.put(103, "title");
      sKeys.put(104, "unavailabilityMessage");
      sKeys.put(105, "userContactInfo");
      sKeys.put(106, "userEmail");
      sKeys.put(107, "userExisted");
      sKeys.put(108, "userExists");
      sKeys.put(109, "userId");
      sKeys.put(110, "userInfo");
      sKeys.put(111, "userOtpLegalInfo");
      sKeys.put(112, "userOtpSentInfo");
      sKeys.put(113, "userPhone");
      sKeys.put(114, "userPolicy");
      sKeys.put(115, "userPolicyContentDesc");
      sKeys.put(116, "userType");
      sKeys.put(117, "userTypeValue");
      sKeys.put(118, "userTypeValueDesc");
      sKeys.put(119, "userValue");
      sKeys.put(120, "viewModel");
      sKeys.put(121, "visibilityCheckboxSignup");
      // 122 is the highest key; a new name placed in sorted order would change the ids of every
      // name after it.
      sKeys.put(122, "waitFor30Sec");
    }
  }

  /**
   * Nested class like InnerBrLookup, so the tag map is built only on the first getLayoutId call
   * that gets a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 37 is an initial capacity, not a limit. With the default load factor of 0.75, the 64-slot
     * table holds 48 entries, so the 37 puts below run without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(37);

    static {
      // Each key must match, letter for letter, the literal checked in the getDataBinder case for
      // the same layout; if they differ, getLayoutId still returns the R.layout id, but
      // getDataBinder then throws for that tag.
      sKeys.put("layout/and_auth_app_to_app_account_list_0", R.layout.and_auth_app_to_app_account_list);
      sKeys.put("layout/and_auth_app_to_app_account_list_header_0", R.layout.and_auth_app_to_app_account_list_header);
      sKeys.put("layout/and_auth_app_to_app_item_layout_0", R.layout.and_auth_app_to_app_item_layout);
      sKeys.put("layout/and_auth_b2b_redirect_0", R.layout.and_auth_b2b_redirect);
      sKeys.put("layout/and_auth_create_acc_fragment_0", R.layout.and_auth_create_acc_fragment);
      sKeys.put("layout/and_auth_mfa_error_fragment_0", R.layout.and_auth_mfa_error_fragment);
      sKeys.put("layout/and_auth_mfa_linking_account_layout_0", R.layout.and_auth_mfa_linking_account_layout);
      sKeys.put("layout/and_auth_mfa_oops_problem_0", R.layout.and_auth_mfa_oops_problem);
      sKeys.put("layout/and_auth_mfa_recycled_phone_signin_fragment_0", R.layout.and_auth_mfa_recycled_phone_signin_fragment);
      sKeys.put("layout/and_auth_mfa_signup_fragment_0", R.layout.and_auth_mfa_signup_fragment);
      sKeys.put("layout/and_auth_mfa_sso_account_item_0", R.layout.and_auth_mfa_sso_account_item);
      sKeys.put("layout/and_auth_mfa_sso_account_layout_0", R.layout.and_auth_mfa_sso_account_layout);
      sKeys.put("layout/and_auth_mfa_success_0", R.layout.and_auth_mfa_success);
      sKeys.put("layout/and_auth_multiple_accounts_fragment_0", R.layout.and_auth_multiple_accounts_fragment);
      sKeys.put("layout/and_auth_okta_mfa_otp_validation_fragment_0", R.layout.and_auth_okta_mfa_otp_validation_fragment);
      sKeys.put("layout/and_auth_okta_mfa_otp_validation_layout_0", R.layout.and_auth_okta_mfa_otp_validation_layout);
      sKeys.put("layout/and_auth_pharmacy_error_fragment_0", R.layout.and_auth_pharmacy_error_fragment);
      // The v2 layout's key keeps _v2 before _0, as its switch case does.
      sKeys.put("layout/and_auth_pharmacy_lets_confirm_fragment_v2_0", R.layout.and_auth_pharmacy_lets_confirm_fragment_v2);
      sKeys.put("layout/and_auth_pharmacy_lets_connect_fragment_0", R.layout.and_auth_pharmacy_lets_connect_fragment);
      sKeys.put("layout/and_auth_pharmacy_otp_prompt_fragment_0", R.layout.and_auth_pharmacy_otp_prompt_fragment);
      sKeys.put("layout/and_auth_pharmacy_otp_validation_fragment_0", R.layout.and_auth_pharmacy_otp_validation_fragment);
      sKeys.put("layout/and_auth_pharmacy_progress_view_bottom_sheet_0", R.layout.and_auth_pharmacy_progress_view_bottom_sheet);
      sKeys.put("layout/and_auth_pharmacy_secondary_user_prop_layout_0", R.layout.and_auth_pharmacy_secondary_user_prop_layout);
      sKeys.put("layout/and_auth_pharmacy_signin_signup_0", R.layout.and_auth_pharmacy_signin_signup);
      sKeys.put("layout/and_auth_signin_fragment_0", R.layout.and_auth_signin_fragment);
      sKeys.put("layout/and_auth_signup_signin_fragment_0", R.layout.and_auth_signup_signin_fragment);
      sKeys.put("layout/and_auth_verify_your_account_fragment_0", R.layout.and_auth_verify_your_account_fragment);
      sKeys.put("layout/cardview_account_info_0", R.layout.cardview_account_info);
      sKeys.put("layout/email_already_in_use_fragment_0", R.layout.email_already_in_use_fragment);
      sKeys.put("layout/info_bottom_sheet_dialog_layout_0", R.layout.info_bottom_sheet_dialog_layout);
      sKeys.put("layout/okta_signup_carousel_item_0", R.layout.okta_signup_carousel_item);
      // These six keys follow the same order as their local ids 32 to 37, though in a HashMap the
      // order of the puts has no effect on lookups.
      sKeys.put("layout/and_auth_fragment_forgot_password_0", R.layout.and_auth_fragment_forgot_password);
      sKeys.put("layout/and_auth_password_reset_sent_fragment_0", R.layout.and_auth_password_reset_sent_fragment);
      sKeys.put("layout/and_auth_reset_password_expired_fragment_0", R.layout.and_auth_reset_password_expired_fragment);
      sKeys.put("layout/and_auth_reset_password_fragment_0", R.layout.and_auth_reset_password_fragment);
      sKeys.put("layout/and_auth_registration_fragment_0", R.layout.and_auth_registration_fragment);
      // After this put the map holds 37 keys, one per tag the single-view getDataBinder accepts.
      sKeys.put("layout/and_auth_registration_content_0", R.layout.and_auth_registration_content);
    }
  }
}
