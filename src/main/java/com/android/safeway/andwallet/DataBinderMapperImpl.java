/*
 * Maps this module's 29 layout resource ids and view tags to their data binding classes, and maps
 * binding-resource ids to property names. getDataBinder first turns an R.layout id into a local
 * number from 1 to 29 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag
 * against the one string expected for that layout before constructing the matching BindingImpl.
 * getLayoutId goes the other way, from a tag string to an R.layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads names from InnerBrLookup. Every table is
 * static, filled once in a static initializer and only read by the code shown, so instances carry
 * no state of their own.
 */
package com.android.safeway.andwallet;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.databinding.AddGiftCardFragmentBindingImpl;
import com.android.safeway.andwallet.databinding.BannerCashHistoryLayoutBindingImpl;
import com.android.safeway.andwallet.databinding.BannerCashSummaryLayoutBindingImpl;
import com.android.safeway.andwallet.databinding.FragmentSubscribeAndSaveWebViewBindingImpl;
import com.android.safeway.andwallet.databinding.FreshpassErrorBottomSheetLayoutBindingImpl;
import com.android.safeway.andwallet.databinding.ShopAddEbtAmountFragmentBindingImpl;
import com.android.safeway.andwallet.databinding.ShopPinpadWebviewFragmentBindingImpl;
import com.android.safeway.andwallet.databinding.WalletActivityHomeBindingImpl;
import com.android.safeway.andwallet.databinding.WalletAddCardFragmentBindingImpl;
import com.android.safeway.andwallet.databinding.WalletAddCreditCardFragmentBindingImpl;
import com.android.safeway.andwallet.databinding.WalletAddEbtFragmentBindingImpl;
import com.android.safeway.andwallet.databinding.WalletAddPaymentAchEditBottomSheetBindingImpl;
import com.android.safeway.andwallet.databinding.WalletAddPaymentFragmentBindingImpl;
import com.android.safeway.andwallet.databinding.WalletAddPaymentSvcAddFundsBottomSheetBindingImpl;
import com.android.safeway.andwallet.databinding.WalletAddPaymentSvcDeclinedBottomSheetBindingImpl;
import com.android.safeway.andwallet.databinding.WalletBannerCashHistoryCreditBindingImpl;
import com.android.safeway.andwallet.databinding.WalletBannerCashHistoryTimeBindingImpl;
import com.android.safeway.andwallet.databinding.WalletFastFwdVerificationFragmentBindingImpl;
import com.android.safeway.andwallet.databinding.WalletLinkInfoFragmentBindingImpl;
import com.android.safeway.andwallet.databinding.WalletMsgAccessPamentsFragmentBindingImpl;
import com.android.safeway.andwallet.databinding.WalletOtpFragmentBindingImpl;
import com.android.safeway.andwallet.databinding.WalletOtpSelectionScreenBindingImpl;
import com.android.safeway.andwallet.databinding.WalletPaymentInformationFragmentBindingImpl;
import com.android.safeway.andwallet.databinding.WalletPaymentRowBindingImpl;
import com.android.safeway.andwallet.databinding.WalletShowCreditCardDetailsFragmentBindingImpl;
import com.android.safeway.andwallet.databinding.WalletShowEbtCardDetailsFragmentBindingImpl;
import com.android.safeway.andwallet.databinding.WalletUpdateCardBindingImpl;
import com.android.safeway.andwallet.databinding.WalletUpdateCreditCardCvvFragmentBindingImpl;
import com.android.safeway.andwallet.databinding.WalletWebviewFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the DataBinderMapper hooks for this module's layouts only. Layouts it does not know
 * get null or 0 back rather than an exception, so a lookup for another module's layout passes
 * through without effect. The other mappers are reached through collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers start at 1, not 0, because INTERNAL_LAYOUT_ID_LOOKUP returns 0 for an id
   * it does not hold. getDataBinder reads 0 as "not one of ours", so no layout may ever be given
   * the number 0.
   */
  private static final int LAYOUT_ADDGIFTCARDFRAGMENT = 1;

  private static final int LAYOUT_BANNERCASHHISTORYLAYOUT = 2;

  private static final int LAYOUT_BANNERCASHSUMMARYLAYOUT = 3;

  private static final int LAYOUT_FRAGMENTSUBSCRIBEANDSAVEWEBVIEW = 4;

  private static final int LAYOUT_FRESHPASSERRORBOTTOMSHEETLAYOUT = 5;

  private static final int LAYOUT_SHOPADDEBTAMOUNTFRAGMENT = 6;

  private static final int LAYOUT_SHOPPINPADWEBVIEWFRAGMENT = 7;

  private static final int LAYOUT_WALLETACTIVITYHOME = 8;

  private static final int LAYOUT_WALLETADDCARDFRAGMENT = 9;

  private static final int LAYOUT_WALLETADDCREDITCARDFRAGMENT = 10;

  private static final int LAYOUT_WALLETADDEBTFRAGMENT = 11;

  private static final int LAYOUT_WALLETADDPAYMENTACHEDITBOTTOMSHEET = 12;

  private static final int LAYOUT_WALLETADDPAYMENTFRAGMENT = 13;

  private static final int LAYOUT_WALLETADDPAYMENTSVCADDFUNDSBOTTOMSHEET = 14;

  private static final int LAYOUT_WALLETADDPAYMENTSVCDECLINEDBOTTOMSHEET = 15;

  private static final int LAYOUT_WALLETBANNERCASHHISTORYCREDIT = 16;

  private static final int LAYOUT_WALLETBANNERCASHHISTORYTIME = 17;

  private static final int LAYOUT_WALLETFASTFWDVERIFICATIONFRAGMENT = 18;

  private static final int LAYOUT_WALLETLINKINFOFRAGMENT = 19;

  private static final int LAYOUT_WALLETMSGACCESSPAMENTSFRAGMENT = 20;

  private static final int LAYOUT_WALLETOTPFRAGMENT = 21;

  private static final int LAYOUT_WALLETOTPSELECTIONSCREEN = 22;

  private static final int LAYOUT_WALLETPAYMENTINFORMATIONFRAGMENT = 23;

  private static final int LAYOUT_WALLETPAYMENTROW = 24;

  private static final int LAYOUT_WALLETSHOWCREDITCARDDETAILSFRAGMENT = 25;

  private static final int LAYOUT_WALLETSHOWEBTCARDDETAILSFRAGMENT = 26;

  private static final int LAYOUT_WALLETUPDATECARD = 27;

  private static final int LAYOUT_WALLETUPDATECREDITCARDCVVFRAGMENT = 28;

  /**
   * 29 is both the highest local number and the count of layouts, which matches the capacity of
   * INTERNAL_LAYOUT_ID_LOOKUP and of InnerLayoutIdLookup. A new layout needs a new number here, an
   * entry in each lookup table and a case in getDataBinder.
   */
  private static final int LAYOUT_WALLETWEBVIEWFRAGMENT = 29;

  /**
   * Keyed by R.layout resource id, with the local number 1 to 29 as the value. SparseIntArray.get
   * returns 0 for a missing key, which is why the local numbers avoid 0. The capacity of 29 holds
   * every entry without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Each put pairs an R.layout id with the constant of the same layout. A constant paired with
    // the wrong resource would make getDataBinder enter the wrong case, where the tag check would
    // then reject the view with an IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_gift_card_fragment, LAYOUT_ADDGIFTCARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_cash_history_layout, LAYOUT_BANNERCASHHISTORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_cash_summary_layout, LAYOUT_BANNERCASHSUMMARYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscribe_and_save_web_view, LAYOUT_FRAGMENTSUBSCRIBEANDSAVEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.freshpass_error_bottom_sheet_layout, LAYOUT_FRESHPASSERRORBOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_add_ebt_amount_fragment, LAYOUT_SHOPADDEBTAMOUNTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_pinpad_webview_fragment, LAYOUT_SHOPPINPADWEBVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_activity_home, LAYOUT_WALLETACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_add_card_fragment, LAYOUT_WALLETADDCARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_add_credit_card_fragment, LAYOUT_WALLETADDCREDITCARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_add_ebt_fragment, LAYOUT_WALLETADDEBTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_add_payment_ach_edit_bottom_sheet, LAYOUT_WALLETADDPAYMENTACHEDITBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_add_payment_fragment, LAYOUT_WALLETADDPAYMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_add_payment_svc_add_funds_bottom_sheet, LAYOUT_WALLETADDPAYMENTSVCADDFUNDSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_add_payment_svc_declined_bottom_sheet, LAYOUT_WALLETADDPAYMENTSVCDECLINEDBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_banner_cash_history_credit, LAYOUT_WALLETBANNERCASHHISTORYCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_banner_cash_history_time, LAYOUT_WALLETBANNERCASHHISTORYTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_fast_fwd_verification_fragment, LAYOUT_WALLETFASTFWDVERIFICATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_link_info_fragment, LAYOUT_WALLETLINKINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_msg_access_paments_fragment, LAYOUT_WALLETMSGACCESSPAMENTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_otp_fragment, LAYOUT_WALLETOTPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_otp_selection_screen, LAYOUT_WALLETOTPSELECTIONSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_payment_information_fragment, LAYOUT_WALLETPAYMENTINFORMATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_payment_row, LAYOUT_WALLETPAYMENTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_show_credit_card_details_fragment, LAYOUT_WALLETSHOWCREDITCARDDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_show_ebt_card_details_fragment, LAYOUT_WALLETSHOWEBTCARDDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_update_card, LAYOUT_WALLETUPDATECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_update_credit_card_cvv_fragment, LAYOUT_WALLETUPDATECREDITCARDCVVFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_webview_fragment, LAYOUT_WALLETWEBVIEWFRAGMENT);
  }

  /**
   * Builds the binding for a single root view in three steps. The R.layout id becomes a local
   * number, the root view's tag is checked against the one expected string, and the matching
   * BindingImpl is constructed with the component and view. For example, a wallet_otp_fragment id
   * maps to 21, the tag must equal "layout/wallet_otp_fragment_0", and a
   * WalletOtpFragmentBindingImpl is returned. Unknown ids return null, and a known id with a
   * missing or different tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id outside this module's table comes back as 0 here, not as an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive local number enters the tag check. Anything else skips straight to the final
    // return null, so a foreign layout never reaches the tag test and never throws.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. A known layout whose root
      // view has no tag at all is treated as a hard error with a RuntimeException, which is a
      // different outcome from a wrong tag further down.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern: compare the tag with "layout/<layout name>_0",
      // construct the binding if they match, otherwise throw. Because every case either returns or
      // throws, no case falls through to the next. The strings must stay identical to the keys in
      // InnerLayoutIdLookup.
      switch(localizedLayoutId) {
        case  LAYOUT_ADDGIFTCARDFRAGMENT: {
          // The call is made on the string literal, so the tag is passed in as an Object. A tag
          // that is not a String, or a String with a different suffix such as "_1", fails this
          // test and reaches the throw below.
          if ("layout/add_gift_card_fragment_0".equals(tag)) {
            return new AddGiftCardFragmentBindingImpl(component, view);
          }
          // The message includes the tag that was actually found, which separates a mismatched tag
          // from the missing-tag RuntimeException thrown earlier.
          throw new IllegalArgumentException("The tag for add_gift_card_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERCASHHISTORYLAYOUT: {
          if ("layout/banner_cash_history_layout_0".equals(tag)) {
            return new BannerCashHistoryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_cash_history_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERCASHSUMMARYLAYOUT: {
          if ("layout/banner_cash_summary_layout_0".equals(tag)) {
            return new BannerCashSummaryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_cash_summary_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIBEANDSAVEWEBVIEW: {
          if ("layout/fragment_subscribe_and_save_web_view_0".equals(tag)) {
            return new FragmentSubscribeAndSaveWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscribe_and_save_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRESHPASSERRORBOTTOMSHEETLAYOUT: {
          if ("layout/freshpass_error_bottom_sheet_layout_0".equals(tag)) {
            return new FreshpassErrorBottomSheetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for freshpass_error_bottom_sheet_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPADDEBTAMOUNTFRAGMENT: {
          if ("layout/shop_add_ebt_amount_fragment_0".equals(tag)) {
            return new ShopAddEbtAmountFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_add_ebt_amount_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPPINPADWEBVIEWFRAGMENT: {
          if ("layout/shop_pinpad_webview_fragment_0".equals(tag)) {
            return new ShopPinpadWebviewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_pinpad_webview_fragment is invalid. Received: " + tag);
        }
        // Same tag check for wallet_activity_home, local number 8. Its tag string is also the key
        // that getLayoutId resolves back to R.layout.wallet_activity_home.
        case  LAYOUT_WALLETACTIVITYHOME: {
          if ("layout/wallet_activity_home_0".equals(tag)) {
            return new WalletActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETADDCARDFRAGMENT: {
          if ("layout/wallet_add_card_fragment_0".equals(tag)) {
            return new WalletAddCardFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_add_card_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETADDCREDITCARDFRAGMENT: {
          if ("layout/wallet_add_credit_card_fragment_0".equals(tag)) {
            return new WalletAddCreditCardFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_add_credit_card_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETADDEBTFRAGMENT: {
          if ("layout/wallet_add_ebt_fragment_0".equals(tag)) {
            return new WalletAddEbtFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_add_ebt_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETADDPAYMENTACHEDITBOTTOMSHEET: {
          if ("layout/wallet_add_payment_ach_edit_bottom_sheet_0".equals(tag)) {
            return new WalletAddPaymentAchEditBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_add_payment_ach_edit_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETADDPAYMENTFRAGMENT: {
          if ("layout/wallet_add_payment_fragment_0".equals(tag)) {
            return new WalletAddPaymentFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_add_payment_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETADDPAYMENTSVCADDFUNDSBOTTOMSHEET: {
          if ("layout/wallet_add_payment_svc_add_funds_bottom_sheet_0".equals(tag)) {
            return new WalletAddPaymentSvcAddFundsBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_add_payment_svc_add_funds_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETADDPAYMENTSVCDECLINEDBOTTOMSHEET: {
          if ("layout/wallet_add_payment_svc_declined_bottom_sheet_0".equals(tag)) {
            return new WalletAddPaymentSvcDeclinedBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_add_payment_svc_declined_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETBANNERCASHHISTORYCREDIT: {
          if ("layout/wallet_banner_cash_history_credit_0".equals(tag)) {
            return new WalletBannerCashHistoryCreditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_banner_cash_history_credit is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETBANNERCASHHISTORYTIME: {
          if ("layout/wallet_banner_cash_history_time_0".equals(tag)) {
            return new WalletBannerCashHistoryTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_banner_cash_history_time is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETFASTFWDVERIFICATIONFRAGMENT: {
          if ("layout/wallet_fast_fwd_verification_fragment_0".equals(tag)) {
            return new WalletFastFwdVerificationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_fast_fwd_verification_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETLINKINFOFRAGMENT: {
          if ("layout/wallet_link_info_fragment_0".equals(tag)) {
            return new WalletLinkInfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_link_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETMSGACCESSPAMENTSFRAGMENT: {
          if ("layout/wallet_msg_access_paments_fragment_0".equals(tag)) {
            return new WalletMsgAccessPamentsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_msg_access_paments_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETOTPFRAGMENT: {
          if ("layout/wallet_otp_fragment_0".equals(tag)) {
            return new WalletOtpFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_otp_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETOTPSELECTIONSCREEN: {
          if ("layout/wallet_otp_selection_screen_0".equals(tag)) {
            return new WalletOtpSelectionScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_otp_selection_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETPAYMENTINFORMATIONFRAGMENT: {
          if ("layout/wallet_payment_information_fragment_0".equals(tag)) {
            return new WalletPaymentInformationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_payment_information_fragment is invalid. Received: " + tag);
        }
        // Same tag check for wallet_payment_row, local number 24.
        case  LAYOUT_WALLETPAYMENTROW: {
          if ("layout/wallet_payment_row_0".equals(tag)) {
            return new WalletPaymentRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_payment_row is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETSHOWCREDITCARDDETAILSFRAGMENT: {
          if ("layout/wallet_show_credit_card_details_fragment_0".equals(tag)) {
            return new WalletShowCreditCardDetailsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_show_credit_card_details_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETSHOWEBTCARDDETAILSFRAGMENT: {
          if ("layout/wallet_show_ebt_card_details_fragment_0".equals(tag)) {
            return new WalletShowEbtCardDetailsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_show_ebt_card_details_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETUPDATECARD: {
          if ("layout/wallet_update_card_0".equals(tag)) {
            return new WalletUpdateCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_update_card is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETUPDATECREDITCARDCVVFRAGMENT: {
          if ("layout/wallet_update_credit_card_cvv_fragment_0".equals(tag)) {
            return new WalletUpdateCreditCardCvvFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_update_credit_card_cvv_fragment is invalid. Received: " + tag);
        }
        // Last case, local number 29, the highest constant. The switch has one case for each of
        // the 29 constants, so every positive result of the lookup matches some case.
        case  LAYOUT_WALLETWEBVIEWFRAGMENT: {
          if ("layout/wallet_webview_fragment_0".equals(tag)) {
            return new WalletWebviewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_webview_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Every known layout has
    // already returned a binding or thrown inside the switch.
    return null;
  }

  /**
   * Handles the form of getDataBinder that takes several root views. A null or empty array returns
   * null at once. A known layout whose first view has no tag throws a RuntimeException. Every
   * other input, known layout or not, ends in null, because this method constructs no binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before anything else so that views[0] below is never read from a null or zero-length
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as in the single-view form. 0 means the layout is not in this module's
    // table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other elements of the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Converts a tag string back to its R.layout id, the reverse of the tag check in getDataBinder.
   * For example, "layout/wallet_update_card_0" yields R.layout.wallet_update_card. A null tag, or
   * any string missing from InnerLayoutIdLookup, yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null tag is handled here before the map lookup, so it gives the same 0 as an unknown
    // tag.
    if (tag == null) {
      return 0;
    }
    // The map value is an Integer, so a missing key gives null. Checking it before returning
    // avoids the NullPointerException that unboxing null into int would throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name stored under a binding-resource id, for example 180 gives
   * "viewModel" and 0 gives "_all". SparseArray.get returns null for an id that was never put, so
   * any value outside 0 to 184 comes back as null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list holding four mappers, each created fresh on every call. The list capacity
   * of 4 equals the number of entries added, so filling it never grows the backing array.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The base-adapters mapper from the AndroidX data binding library comes first. The next three
    // come from the libraries imported by package name in the following lines.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obrelia.cpsdk.DataBinderMapperImpl());
    result.add(new com.dornerel.authenticator.DataBinderMapperImpl());
    result.add(new com.dornerel.core.component.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table in a nested class, so Java builds it only when the class is first
   * used, which is the first call to convertBrIdToString. Ids run without gaps from 0 to 184,
   * giving 185 entries, which matches the SparseArray capacity.
   */
  private static class InnerBrLookup {
    /**
     * 185 slots for keys 0 through 184, so the array never has to grow while it is being filled.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(185);

    static {
      // Key 1 is put before key 0. SparseArray keeps its keys sorted, so the order of the puts has
      // no effect on lookups.
      sKeys.put(1, "UiModel");
      // Id 0 is the "_all" entry, the only name in the table that starts with an underscore.
      sKeys.put(0, "_all");
      sKeys.put(2, "acceptanceMessage");
      sKeys.put(3, "account");
      sKeys.put(4, "accountForAction");
      sKeys.put(5, "accountList");
      sKeys.put(6, "accountNumber");
      sKeys.put(7, "acctSelected");
      sKeys.put(8, "achAvailable");
      sKeys.put(9, "addUpdateBtnLabel");
      sKeys.put(10, "aisleData");
      sKeys.put(11, "associatedAccountInfoText");
      sKeys.put(12, "bannerCashHistoryAdapter");
      sKeys.put(13, "bannerImage");
      sKeys.put(14, "buttonColor");
      sKeys.put(15, "canAddItemToMtoCart");
      sKeys.put(16, "cardCvv");
      sKeys.put(17, "cardExpiry");
      sKeys.put(18, "cardHolderName");
      sKeys.put(19, "cardImage");
      sKeys.put(20, "cardNumber");
      sKeys.put(21, "cardZipcode");
      sKeys.put(22, "carousel");
      sKeys.put(23, "carouselData");
      sKeys.put(24, "contentDesc");
      sKeys.put(25, "creditCardLimitReached");
      sKeys.put(26, "customerErrorShown");
      sKeys.put(27, "customizedMadeToOrderProduct");
      sKeys.put(28, "cvvError");
      sKeys.put(29, "data");
      sKeys.put(30, "dataModel");
      sKeys.put(31, "defaultAccount");
      sKeys.put(32, "description");
      sKeys.put(33, "didNotGetACodeExpanded");
      sKeys.put(34, "displayMoreAccounts");
      sKeys.put(35, "dotIndicatorVisibility");
      sKeys.put(36, "email");
      sKeys.put(37, "emailErrorMessage");
      sKeys.put(38, "emailErrorShown");
      sKeys.put(39, "emailId");
      sKeys.put(40, "emailRadioSelection");
      sKeys.put(41, "emailSubmitButtonEnable");
      sKeys.put(42, "emailUser");
      sKeys.put(43, "enableAccessibilityTalkBack");
      sKeys.put(44, "enableAddUpdateCTA");
      sKeys.put(45, "enableAspectRatio");
      sKeys.put(46, "enableEmailFlow");
      sKeys.put(47, "enableGuestMode");
      sKeys.put(48, "enableRecycledPhoneLogin");
      sKeys.put(49, "enableZoomOption");
      sKeys.put(50, "errorCell1");
      sKeys.put(51, "errorCell2");
      sKeys.put(52, "errorCell3");
      sKeys.put(53, "errorCell4");
      sKeys.put(54, "errorMessage");
      sKeys.put(55, "estimatedPrice");
      sKeys.put(56, "expiryError");
      sKeys.put(57, "fastForwardErrorString");
      sKeys.put(58, "fastForwardNumber");
      sKeys.put(59, "fastFwdNumberColor");
      sKeys.put(60, "fastFwdNumberError");
      sKeys.put(61, "fragment");
      sKeys.put(62, "fromSecondaryLoginScreen");
      sKeys.put(63, "getTempEmailOrPhone");
      sKeys.put(64, "guestUserText");
      sKeys.put(65, "have");
      sKeys.put(66, "heading");
      sKeys.put(67, "hideEmailOrPhoneSwitch");
      sKeys.put(68, "hidePagerIndicator");
      sKeys.put(69, "isDepartmentDetailsAvailable");
      sKeys.put(70, "isFreshPassBonus");
      sKeys.put(71, "isFromCartPage");
      sKeys.put(72, "isMtoShippingOpen");
      sKeys.put(73, "isShowBackNavigationIcon");
      sKeys.put(74, "isShowLogoImg");
      sKeys.put(75, "isShowMtoShippingContainer");
      sKeys.put(76, "isShowWgDescription");
      sKeys.put(77, "isShowWgShippingContainer");
      sKeys.put(78, "itemClickListener");
      sKeys.put(79, "label");
      sKeys.put(80, "linkColor");
      sKeys.put(81, "listener");
      sKeys.put(82, "loginInfo");
      sKeys.put(83, "mOktaMfaSignUpResponse");
      sKeys.put(84, "mScreenWidth");
      sKeys.put(85, "madeToOrderProduct");
      sKeys.put(86, "maskedPhoneNumber");
      sKeys.put(87, "mfaEmail");
      sKeys.put(88, "model");
      sKeys.put(89, "mtoAddToCartListener");
      sKeys.put(90, "mtoShippingCloseMsg");
      sKeys.put(91, "mtoShippingCloseTitle");
      sKeys.put(92, "multipleImageVisibility");
      sKeys.put(93, "nameError");
      sKeys.put(94, "need");
      sKeys.put(95, "newToBanner");
      sKeys.put(96, "numberError");
      sKeys.put(97, "onLoadSuccessOrFailure");
      sKeys.put(98, "orderOnAppTitles");
      sKeys.put(99, "otpErrorColor");
      sKeys.put(100, "otpErrorMessage");
      sKeys.put(101, "otpErrorMessageContentDesc");
      sKeys.put(102, "otpReSent");
      sKeys.put(103, "otpTimerEnabled");
      sKeys.put(104, "otpTimerText");
      sKeys.put(105, "otpVerificationErrorMessage");
      sKeys.put(106, "otpVerified");
      sKeys.put(107, "passCode");
      sKeys.put(108, "payInStoreTitles");
      sKeys.put(109, "paymentAvailable");
      sKeys.put(110, "paymentsAdapter");
      sKeys.put(111, "pdpStepperUpdate");
      sKeys.put(112, "phoneErrorMessage");
      sKeys.put(113, "phoneErrorShown");
      sKeys.put(114, "phoneNoError");
      sKeys.put(115, "phoneNumber");
      sKeys.put(116, "phoneNumberColor");
      sKeys.put(117, "phoneNumberErrorColor");
      sKeys.put(118, "phoneNumberErrorString");
      sKeys.put(119, "phoneRadioSelection");
      sKeys.put(120, "phoneSubmitButtonEnable");
      sKeys.put(121, "pickUpAtDeliTitles");
      sKeys.put(122, "pillUiModel");
      sKeys.put(123, "position");
      sKeys.put(124, "profileEmailValue");
      sKeys.put(125, "progress");
      sKeys.put(126, "progressBarShown");
      sKeys.put(127, "recycledPhoneLoginFlow");
      sKeys.put(128, "selectedAmount");
      sKeys.put(129, "sendCodeViaEmailText");
      sKeys.put(130, "sessionToken");
      sKeys.put(131, "showACHEditBottomSheet");
      sKeys.put(132, "showAccountSheet");
      sKeys.put(133, "showAchOption");
      sKeys.put(134, "showAddPaymentMethods");
      sKeys.put(135, "showBottomView");
      sKeys.put(136, "showCardInfoError");
      sKeys.put(137, "showCardOption");
      sKeys.put(138, "showDeclineBody");
      sKeys.put(139, "showDeclineHeader");
      sKeys.put(140, "showEnterOTPView");
      sKeys.put(141, "showError");
      sKeys.put(142, "showLoading");
      sKeys.put(143, "showOTPselection");
      sKeys.put(144, "showSSOLinkFailure");
      sKeys.put(145, "showSSOLinkSuccess");
      sKeys.put(146, "showSSOLinkingProgressBar");
      sKeys.put(147, "showSVCAddFundsBottomSheet");
      sKeys.put(148, "showSVCOption");
      sKeys.put(149, "showTabs");
      sKeys.put(150, "showVerification");
      sKeys.put(151, "signInSubTitle");
      sKeys.put(152, "signInTitle");
      sKeys.put(153, "signUpDesc");
      sKeys.put(154, "signUpResponseData");
      sKeys.put(155, "signUpTitle");
      sKeys.put(156, "ssoErrorSignInBtnText");
      sKeys.put(157, "stateToken");
      sKeys.put(158, "subText");
      sKeys.put(159, "subTitle");
      sKeys.put(160, "svcBalance");
      sKeys.put(161, "title");
      sKeys.put(162, "unavailabilityMessage");
      sKeys.put(163, "url");
      sKeys.put(164, "userContactInfo");
      sKeys.put(165, "userEmail");
      sKeys.put(166, "userExisted");
      sKeys.put(167, "userExists");
      sKeys.put(168, "userId");
      sKeys.put(169, "userInfo");
      sKeys.put(170, "userOtpLegalInfo");
      sKeys.put(171, "userOtpSentInfo");
      sKeys.put(172, "userPhone");
      sKeys.put(173, "userPolicy");
      sKeys.put(174, "userPolicyContentDesc");
      sKeys.put(175, "userType");
      sKeys.put(176, "userTypeValue");
      sKeys.put(177, "userTypeValueDesc");
      sKeys.put(178, "userValue");
      sKeys.put(179, "validationSuccess");
      // Id 180 is the example traced in convertBrIdToString: a lookup with 180 returns
      // "viewModel".
      sKeys.put(180, "viewModel");
      sKeys.put(181, "visibilityCheckboxSignup");
      sKeys.put(182, "vm");
      sKeys.put(183, "waitFor30Sec");
      // 184 is the highest id in the table. Any larger id, or any negative one, makes
      // convertBrIdToString return null.
      sKeys.put(184, "zipCodeError");
    }
  }

  /**
   * Keyed by the exact tag strings that getDataBinder checks, with the R.layout id as the value.
   * getLayoutId can therefore undo that check: a tag accepted there resolves here to the same
   * layout id it was checked against. Like InnerBrLookup, this table is built on first use, the
   * first call to getLayoutId with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 29 gives a HashMap table of 32 buckets. With the default load factor
     * of 0.75 the threshold is 24, so putting all 29 entries causes one resize during the static
     * initializer. Lookups afterwards are unaffected.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Each key is "layout/" plus the layout name plus "_0". A key changed here without the
      // matching string in getDataBinder would make getLayoutId return 0 for a tag that
      // getDataBinder still accepts.
      sKeys.put("layout/add_gift_card_fragment_0", R.layout.add_gift_card_fragment);
      sKeys.put("layout/banner_cash_history_layout_0", R.layout.banner_cash_history_layout);
      sKeys.put("layout/banner_cash_summary_layout_0", R.layout.banner_cash_summary_layout);
      sKeys.put("layout/fragment_subscribe_and_save_web_view_0", R.layout.fragment_subscribe_and_save_web_view);
      sKeys.put("layout/freshpass_error_bottom_sheet_layout_0", R.layout.freshpass_error_bottom_sheet_layout);
      sKeys.put("layout/shop_add_ebt_amount_fragment_0", R.layout.shop_add_ebt_amount_fragment);
      sKeys.put("layout/shop_pinpad_webview_fragment_0", R.layout.shop_pinpad_webview_fragment);
      sKeys.put("layout/wallet_activity_home_0", R.layout.wallet_activity_home);
      sKeys.put("layout/wallet_add_card_fragment_0", R.layout.wallet_add_card_fragment);
      sKeys.put("layout/wallet_add_credit_card_fragment_0", R.layout.wallet_add_credit_card_fragment);
      sKeys.put("layout/wallet_add_ebt_fragment_0", R.layout.wallet_add_ebt_fragment);
      // Same rule for wallet_add_payment_ach_edit_bottom_sheet. Its key here and its tag in
      // getDataBinder, local number 12, must stay the same string.
      sKeys.put("layout/wallet_add_payment_ach_edit_bottom_sheet_0", R.layout.wallet_add_payment_ach_edit_bottom_sheet);
      sKeys.put("layout/wallet_add_payment_fragment_0", R.layout.wallet_add_payment_fragment);
      sKeys.put("layout/wallet_add_payment_svc_add_funds_bottom_sheet_0", R.layout.wallet_add_payment_svc_add_funds_bottom_sheet);
      sKeys.put("layout/wallet_add_payment_svc_declined_bottom_sheet_0", R.layout.wallet_add_payment_svc_declined_bottom_sheet);
      sKeys.put("layout/wallet_banner_cash_history_credit_0", R.layout.wallet_banner_cash_history_credit);
      sKeys.put("layout/wallet_banner_cash_history_time_0", R.layout.wallet_banner_cash_history_time);
      sKeys.put("layout/wallet_fast_fwd_verification_fragment_0", R.layout.wallet_fast_fwd_verification_fragment);
      sKeys.put("layout/wallet_link_info_fragment_0", R.layout.wallet_link_info_fragment);
      sKeys.put("layout/wallet_msg_access_paments_fragment_0", R.layout.wallet_msg_access_paments_fragment);
      sKeys.put("layout/wallet_otp_fragment_0", R.layout.wallet_otp_fragment);
      sKeys.put("layout/wallet_otp_selection_screen_0", R.layout.wallet_otp_selection_screen);
      sKeys.put("layout/wallet_payment_information_fragment_0", R.layout.wallet_payment_information_fragment);
      sKeys.put("layout/wallet_payment_row_0", R.layout.wallet_payment_row);
      sKeys.put("layout/wallet_show_credit_card_details_fragment_0", R.layout.wallet_show_credit_card_details_fragment);
      sKeys.put("layout/wallet_show_ebt_card_details_fragment_0", R.layout.wallet_show_ebt_card_details_fragment);
      sKeys.put("layout/wallet_update_card_0", R.layout.wallet_update_card);
      sKeys.put("layout/wallet_update_credit_card_cvv_fragment_0", R.layout.wallet_update_credit_card_cvv_fragment);
      // Last of the 29 entries. The set of names here matches the one in
      // INTERNAL_LAYOUT_ID_LOOKUP, so each layout can be reached both by tag and by resource id.
      sKeys.put("layout/wallet_webview_fragment_0", R.layout.wallet_webview_fragment);
    }
  }
}
