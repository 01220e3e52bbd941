/*
 * Maps layout resource ids and view tags to binding classes for thirty-six layouts, and maps
 * numeric binding-property ids back to their names. A resource id first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a dense local id from 1 to 36. The getDataBinder switch uses that
 * local id to pick a binding class once the root view's tag equals the expected "layout/<name>_0"
 * string. getLayoutId works in the opposite direction, from tag string to resource id, through
 * InnerLayoutIdLookup, while convertBrIdToString reads the 234-entry InnerBrLookup table. Every
 * table is static and filled once in a static block, and each nested holder class is initialized
 * only when its method first touches it.
 */
package com.dornerel.andztp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.andztp.databinding.ZtpActivityHomeBindingImpl;
import com.dornerel.andztp.databinding.ZtpBasketDiscountItemBindingImpl;
import com.dornerel.andztp.databinding.ZtpDiscountCodeFragmentBindingImpl;
import com.dornerel.andztp.databinding.ZtpDonationBottomsheetBindingImpl;
import com.dornerel.andztp.databinding.ZtpDonationFragmentBindingImpl;
import com.dornerel.andztp.databinding.ZtpNewDeviceBottomsheetBindingImpl;
import com.dornerel.andztp.databinding.ZtpOnboardingFragmentBindingImpl;
import com.dornerel.andztp.databinding.ZtpOnboardingPagerItemBindingImpl;
import com.dornerel.andztp.databinding.ZtpQrCodePayBottomSheetBindingImpl;
import com.dornerel.andztp.databinding.ZtpQrCodePayFragmentBindingImpl;
import com.dornerel.andztp.databinding.ZtpReceiptDetailRowBindingImpl;
import com.dornerel.andztp.databinding.ZtpReceiptDetailsFragmentBindingImpl;
import com.dornerel.andztp.databinding.ZtpReceiptsListFragmentBindingImpl;
import com.dornerel.andztp.databinding.ZtpReceiptsListItemBindingImpl;
import com.dornerel.andztp.databinding.ZtpSettingsFragmentBindingImpl;
import com.dornerel.andztp.databinding.ZtpTenderItemBindingImpl;
import com.dornerel.andztp.databinding.ZtpThankYouBindingImpl;
import com.dornerel.andztp.databinding.ZtpTransactionDetailsBindingImpl;
import com.dornerel.andztp.databinding.ZtpWalletBottomSheetBindingImpl;
import com.dornerel.andztp.databinding.ZtpWalletBottomSheetRequestLocationBindingImpl;
import com.dornerel.andztp.databinding.ZtpWalletFragmentBindingImpl;
import com.dornerel.andztp.databinding.ZtpWebviewFragmentBindingImpl;
import com.dornerel.andztp.databinding.ZtpAddPaymentFragmentBindingImpl;
import com.dornerel.andztp.databinding.ZtpAddPaymentAchEditBottomSheetBindingImpl;
import com.dornerel.andztp.databinding.ZtpAddPaymentScvAddFundsBottomSheetBindingImpl;
import com.dornerel.andztp.databinding.ZtpAddPaymentSvcDeclinedBottomSheetBindingImpl;
import com.dornerel.andztp.databinding.ZtpAddPaymentFragmentOldBindingImpl;
import com.dornerel.andztp.databinding.ZtpAddPaymentAchEditBottomSheetOldBindingImpl;
import com.dornerel.andztp.databinding.ZtpAddPaymentScvAddFundsBottomSheetOldBindingImpl;
import com.dornerel.andztp.databinding.ZtpAddPaymentSvcDeclinedBottomSheetOldBindingImpl;
import com.dornerel.andztp.databinding.ZtpPaymentRowBindingImpl;
import com.dornerel.andztp.databinding.ZtpAddCardFragmentBindingImpl;
import com.dornerel.andztp.databinding.ZtpLinkInfoFragmentBindingImpl;
import com.dornerel.andztp.databinding.ZtpMsgAccessPamentsFragmentBindingImpl;
import com.dornerel.andztp.databinding.ZtpOtpFragmentBindingImpl;
import com.dornerel.andztp.databinding.ZtpOtpSelectionScreenBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every field is static, so all instances share the same tables, and each
 * static block runs once per class initialization. The three layout lists (the constants, the two
 * lookup tables and the switch cases) must stay in step for a tag, a resource id and a binding
 * class to agree.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run densely from 1 to 36 with no gaps, and none is 0, because getDataBinder treats a
   * 0 from the lookup table as "not one of these layouts". A new layout needs a fresh positive
   * value here, a row in each of the two layout tables and a case in the switch.
   */
  private static final int LAYOUT_ZTPACTIVITYHOME = 1;

  private static final int LAYOUT_ZTPBASKETDISCOUNTITEM = 2;

  private static final int LAYOUT_ZTPDISCOUNTCODEFRAGMENT = 3;

  /**
   * Local ids follow the order of the rows in the static block below, not the order of the
   * imports, so the value of a constant says nothing about where its binding class is declared.
   */
  private static final int LAYOUT_ZTPDONATIONBOTTOMSHEET = 4;

  private static final int LAYOUT_ZTPDONATIONFRAGMENT = 5;

  private static final int LAYOUT_ZTPNEWDEVICEBOTTOMSHEET = 6;

  private static final int LAYOUT_ZTPONBOARDINGFRAGMENT = 7;

  private static final int LAYOUT_ZTPONBOARDINGPAGERITEM = 8;

  private static final int LAYOUT_ZTPQRCODEPAYBOTTOMSHEET = 9;

  private static final int LAYOUT_ZTPQRCODEPAYFRAGMENT = 10;

  private static final int LAYOUT_ZTPRECEIPTDETAILROW = 11;

  private static final int LAYOUT_ZTPRECEIPTDETAILSFRAGMENT = 12;

  private static final int LAYOUT_ZTPRECEIPTSLISTFRAGMENT = 13;

  private static final int LAYOUT_ZTPRECEIPTSLISTITEM = 14;

  private static final int LAYOUT_ZTPSETTINGSFRAGMENT = 15;

  private static final int LAYOUT_ZTPTENDERITEM = 16;

  private static final int LAYOUT_ZTPTHANKYOU = 17;

  private static final int LAYOUT_ZTPTRANSACTIONDETAILS = 18;

  private static final int LAYOUT_ZTPWALLETBOTTOMSHEET = 19;

  private static final int LAYOUT_ZTPWALLETBOTTOMSHEETREQUESTLOCATION = 20;

  private static final int LAYOUT_ZTPWALLETFRAGMENT = 21;

  private static final int LAYOUT_ZTPWEBVIEWFRAGMENT = 22;

  /**
   * The add-payment family (23 to 26) and its four "old" counterparts (33 to 36) have separate
   * constants and separate binding classes, so the two variants never share a local id.
   */
  private static final int LAYOUT_ZTPADDPAYMENTFRAGMENT = 23;

  private static final int LAYOUT_ZTPADDPAYMENTACHEDITBOTTOMSHEET = 24;

  private static final int LAYOUT_ZTPADDPAYMENTSCVADDFUNDSBOTTOMSHEET = 25;

  private static final int LAYOUT_ZTPADDPAYMENTSVCDECLINEDBOTTOMSHEET = 26;

  private static final int LAYOUT_ZTPPAYMENTROW = 27;

  private static final int LAYOUT_ZTPADDCARDFRAGMENT = 28;

  private static final int LAYOUT_ZTPLINKINFOFRAGMENT = 29;

  private static final int LAYOUT_ZTPMSGACCESSPAMENTSFRAGMENT = 30;

  private static final int LAYOUT_ZTPOTPFRAGMENT = 31;

  /**
   * The OTP selection screen is the last non-old entry. The old add-payment layouts follow at 33
   * to 36 rather than sitting next to their newer counterparts, which is harmless because only
   * uniqueness and positivity of the values matter.
   */
  private static final int LAYOUT_ZTPOTPSELECTIONSCREEN = 32;

  private static final int LAYOUT_ZTPADDPAYMENTFRAGMENTOLD = 33;

  private static final int LAYOUT_ZTPADDPAYMENTACHEDITBOTTOMSHEETOLD = 34;

  private static final int LAYOUT_ZTPADDPAYMENTSCVADDFUNDSBOTTOMSHEETOLD = 35;

  /**
   * 36 is the highest local id. The switch in getDataBinder has one case for each value from 1 to
   * 36, so any hit in the lookup table reaches a case.
   */
  private static final int LAYOUT_ZTPADDPAYMENTSVCDECLINEDBOTTOMSHEETOLD = 36;

  /**
   * The capacity of 32 matches the 32 rows below. More rows still fit, since the array grows.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Keys are R.layout resource ids and values are the local ids above. SparseIntArray keeps its
    // keys sorted and get does a binary search, so the order of these put calls does not affect
    // lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ztp_activity_home, LAYOUT_ZTPACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ztp_basket_discount_item, LAYOUT_ZTPBASKETDISCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ztp_discount_code_fragment, LAYOUT_ZTPDISCOUNTCODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ztp_donation_bottomsheet, LAYOUT_ZTPDONATIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ztp_donation_fragment, LAYOUT_ZTPDONATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ztp_new_device_bottomsheet, LAYOUT_ZTPNEWDEVICEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ztp_onboarding_fragment, LAYOUT_ZTPONBOARDINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ztp_onboarding_pager_item, LAYOUT_ZTPONBOARDINGPAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ztp_qr_code_pay_bottom_sheet, LAYOUT_ZTPQRCODEPAYBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ztp_qr_code_pay_fragment, LAYOUT_ZTPQRCODEPAYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ztp_receipt_detail_row, LAYOUT_ZTPRECEIPTDETAILROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ztp_receipt_details_fragment, LAYOUT_ZTPRECEIPTDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ztp_receipts_list_fragment, LAYOUT_ZTPRECEIPTSLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ztp_receipts_list_item, LAYOUT_ZTPRECEIPTSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ztp_settings_fragment, LAYOUT_ZTPSETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ztp_tender_item, LAYOUT_ZTPTENDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ztp_thank_you, LAYOUT_ZTPTHANKYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ztp_transaction_details, LAYOUT_ZTPTRANSACTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ztp_wallet_bottom_sheet, LAYOUT_ZTPWALLETBOTTOMSHEET);
    // The request-location sheet gets its own local id, separate from the plain wallet bottom
    // sheet on the row above, even though the two layout names share a prefix.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ztp_wallet_bottom_sheet_request_location, LAYOUT_ZTPWALLETBOTTOMSHEETREQUESTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ztp_wallet_fragment, LAYOUT_ZTPWALLETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ztp_webview_fragment, LAYOUT_ZTPWEBVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ztp_add_payment_fragment, LAYOUT_ZTPADDPAYMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ztp_add_payment_ach_edit_bottom_sheet, LAYOUT_ZTPADDPAYMENTACHEDITBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ztp_add_payment_scv_add_funds_bottom_sheet, LAYOUT_ZTPADDPAYMENTSCVADDFUNDSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ztp_add_payment_svc_declined_bottom_sheet, LAYOUT_ZTPADDPAYMENTSVCDECLINEDBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ztp_payment_row, LAYOUT_ZTPPAYMENTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ztp_add_card_fragment, LAYOUT_ZTPADDCARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ztp_link_info_fragment, LAYOUT_ZTPLINKINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ztp_msg_access_paments_fragment, LAYOUT_ZTPMSGACCESSPAMENTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ztp_otp_fragment, LAYOUT_ZTPOTPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ztp_otp_selection_screen, LAYOUT_ZTPOTPSELECTIONSCREEN);
    // The old layouts map to their own local ids, so a view inflated from
    // ztp_add_payment_fragment_old gets ZtpAddPaymentFragmentOldBindingImpl and never the newer
    // binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ztp_add_payment_fragment_old, LAYOUT_ZTPADDPAYMENTFRAGMENTOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ztp_add_payment_ach_edit_bottom_sheet_old, LAYOUT_ZTPADDPAYMENTACHEDITBOTTOMSHEETOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ztp_add_payment_scv_add_funds_bottom_sheet_old, LAYOUT_ZTPADDPAYMENTSCVADDFUNDSBOTTOMSHEETOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ztp_add_payment_svc_declined_bottom_sheet_old, LAYOUT_ZTPADDPAYMENTSVCDECLINEDBOTTOMSHEETOLD);
  }

  /**
   * Returns a binding for a single root view, or null when layoutId is not one of the thirty-six
   * layouts here. For a known layout it requires a non-null tag equal to "layout/<name>_0" and
   * throws otherwise, so a mistagged view fails at once instead of being bound to the wrong class.
   * Example: R.layout.ztp_thank_you gives local id 17, and a tag of "layout/ztp_thank_you_0"
   * yields a new ZtpThankYouBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, which is why no local id is 0. An unknown
    // resource id skips everything below and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these, so views from other
      // layouts are never required to carry a tag here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag throws a RuntimeException, while a wrong tag throws the
        // IllegalArgumentException used in the cases below, so the two failures can be told apart
        // by type.
        throw new RuntimeException("view must have a tag");
      }
      // Every value from 1 to 36 has a case, and every case either returns or throws. Control can
      // leave the switch without a result only if the lookup table held a value with no matching
      // case.
      switch(localizedLayoutId) {
        case  LAYOUT_ZTPACTIVITYHOME: {
          // The expected string calls equals with the tag as argument, which accepts any Object. A
          // non-String tag, such as an Integer, therefore fails the match and leads to the
          // exception rather than a ClassCastException.
          if ("layout/ztp_activity_home_0".equals(tag)) {
            return new ZtpActivityHomeBindingImpl(component, view);
          }
          // The message appends the received tag through string concatenation, so the exception
          // shows exactly what the mistagged view carried.
          throw new IllegalArgumentException("The tag for ztp_activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPBASKETDISCOUNTITEM: {
          if ("layout/ztp_basket_discount_item_0".equals(tag)) {
            return new ZtpBasketDiscountItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_basket_discount_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPDISCOUNTCODEFRAGMENT: {
          if ("layout/ztp_discount_code_fragment_0".equals(tag)) {
            return new ZtpDiscountCodeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_discount_code_fragment is invalid. Received: " + tag);
        }
        // Tags spell each name exactly as its layout does, and this one writes "bottomsheet" as
        // one word while others use "bottom_sheet". Each string must be copied as it stands, not
        // normalized.
        case  LAYOUT_ZTPDONATIONBOTTOMSHEET: {
          if ("layout/ztp_donation_bottomsheet_0".equals(tag)) {
            return new ZtpDonationBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_donation_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPDONATIONFRAGMENT: {
          if ("layout/ztp_donation_fragment_0".equals(tag)) {
            return new ZtpDonationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_donation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPNEWDEVICEBOTTOMSHEET: {
          if ("layout/ztp_new_device_bottomsheet_0".equals(tag)) {
            return new ZtpNewDeviceBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_new_device_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPONBOARDINGFRAGMENT: {
          if ("layout/ztp_onboarding_fragment_0".equals(tag)) {
            return new ZtpOnboardingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_onboarding_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPONBOARDINGPAGERITEM: {
          if ("layout/ztp_onboarding_pager_item_0".equals(tag)) {
            return new ZtpOnboardingPagerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_onboarding_pager_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPQRCODEPAYBOTTOMSHEET: {
          if ("layout/ztp_qr_code_pay_bottom_sheet_0".equals(tag)) {
            return new ZtpQrCodePayBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_qr_code_pay_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPQRCODEPAYFRAGMENT: {
          if ("layout/ztp_qr_code_pay_fragment_0".equals(tag)) {
            return new ZtpQrCodePayFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_qr_code_pay_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPRECEIPTDETAILROW: {
          if ("layout/ztp_receipt_detail_row_0".equals(tag)) {
            return new ZtpReceiptDetailRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_receipt_detail_row is invalid. Received: " + tag);
        }
        // This tag differs from case 11's only by "details" against "detail". Because equals
        // compares the full string, a receipt-row view can never satisfy this case, and the
        // reverse also holds.
        case  LAYOUT_ZTPRECEIPTDETAILSFRAGMENT: {
          if ("layout/ztp_receipt_details_fragment_0".equals(tag)) {
            return new ZtpReceiptDetailsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_receipt_details_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPRECEIPTSLISTFRAGMENT: {
          if ("layout/ztp_receipts_list_fragment_0".equals(tag)) {
            return new ZtpReceiptsListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_receipts_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPRECEIPTSLISTITEM: {
          if ("layout/ztp_receipts_list_item_0".equals(tag)) {
            return new ZtpReceiptsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_receipts_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPSETTINGSFRAGMENT: {
          if ("layout/ztp_settings_fragment_0".equals(tag)) {
            return new ZtpSettingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_settings_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPTENDERITEM: {
          if ("layout/ztp_tender_item_0".equals(tag)) {
            return new ZtpTenderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_tender_item is invalid. Received: " + tag);
        }
        // Trace: local id 17 comes from R.layout.ztp_thank_you. Tag "layout/ztp_thank_you_0"
        // returns the binding, and a tag of "layout/ztp_thank_you_1" throws with that string in
        // the message.
        case  LAYOUT_ZTPTHANKYOU: {
          if ("layout/ztp_thank_you_0".equals(tag)) {
            return new ZtpThankYouBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_thank_you is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPTRANSACTIONDETAILS: {
          if ("layout/ztp_transaction_details_0".equals(tag)) {
            return new ZtpTransactionDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_transaction_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPWALLETBOTTOMSHEET: {
          if ("layout/ztp_wallet_bottom_sheet_0".equals(tag)) {
            return new ZtpWalletBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_wallet_bottom_sheet is invalid. Received: " + tag);
        }
        // Both wallet bottom-sheet tags start alike, but the full-string comparison means
        // "layout/ztp_wallet_bottom_sheet_0" never matches this case and this tag never matches
        // case 19.
        case  LAYOUT_ZTPWALLETBOTTOMSHEETREQUESTLOCATION: {
          if ("layout/ztp_wallet_bottom_sheet_request_location_0".equals(tag)) {
            return new ZtpWalletBottomSheetRequestLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_wallet_bottom_sheet_request_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPWALLETFRAGMENT: {
          if ("layout/ztp_wallet_fragment_0".equals(tag)) {
            return new ZtpWalletFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_wallet_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPWEBVIEWFRAGMENT: {
          if ("layout/ztp_webview_fragment_0".equals(tag)) {
            return new ZtpWebviewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_webview_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPADDPAYMENTFRAGMENT: {
          if ("layout/ztp_add_payment_fragment_0".equals(tag)) {
            return new ZtpAddPaymentFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_add_payment_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPADDPAYMENTACHEDITBOTTOMSHEET: {
          if ("layout/ztp_add_payment_ach_edit_bottom_sheet_0".equals(tag)) {
            return new ZtpAddPaymentAchEditBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_add_payment_ach_edit_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPADDPAYMENTSCVADDFUNDSBOTTOMSHEET: {
          // This tag uses "scv" where the declined sheet below uses "svc". Each string has to
          // match its layout name exactly, so neither may be respelled on its own without also
          // changing the layout and the getLayoutId table.
          if ("layout/ztp_add_payment_scv_add_funds_bottom_sheet_0".equals(tag)) {
            return new ZtpAddPaymentScvAddFundsBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_add_payment_scv_add_funds_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPADDPAYMENTSVCDECLINEDBOTTOMSHEET: {
          if ("layout/ztp_add_payment_svc_declined_bottom_sheet_0".equals(tag)) {
            return new ZtpAddPaymentSvcDeclinedBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_add_payment_svc_declined_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPPAYMENTROW: {
          if ("layout/ztp_payment_row_0".equals(tag)) {
            return new ZtpPaymentRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_payment_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPADDCARDFRAGMENT: {
          if ("layout/ztp_add_card_fragment_0".equals(tag)) {
            return new ZtpAddCardFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_add_card_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPLINKINFOFRAGMENT: {
          if ("layout/ztp_link_info_fragment_0".equals(tag)) {
            return new ZtpLinkInfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_link_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPMSGACCESSPAMENTSFRAGMENT: {
          if ("layout/ztp_msg_access_paments_fragment_0".equals(tag)) {
            return new ZtpMsgAccessPamentsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_msg_access_paments_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPOTPFRAGMENT: {
          if ("layout/ztp_otp_fragment_0".equals(tag)) {
            return new ZtpOtpFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_otp_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPOTPSELECTIONSCREEN: {
          if ("layout/ztp_otp_selection_screen_0".equals(tag)) {
            return new ZtpOtpSelectionScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_otp_selection_screen is invalid. Received: " + tag);
        }
        // The only difference from case 23's tag is "_old" before "_0", and each variant accepts
        // only its own tag. Swapping them would make both layouts throw.
        case  LAYOUT_ZTPADDPAYMENTFRAGMENTOLD: {
          if ("layout/ztp_add_payment_fragment_old_0".equals(tag)) {
            return new ZtpAddPaymentFragmentOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_add_payment_fragment_old is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPADDPAYMENTACHEDITBOTTOMSHEETOLD: {
          if ("layout/ztp_add_payment_ach_edit_bottom_sheet_old_0".equals(tag)) {
            return new ZtpAddPaymentAchEditBottomSheetOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_add_payment_ach_edit_bottom_sheet_old is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPADDPAYMENTSCVADDFUNDSBOTTOMSHEETOLD: {
          if ("layout/ztp_add_payment_scv_add_funds_bottom_sheet_old_0".equals(tag)) {
            return new ZtpAddPaymentScvAddFundsBottomSheetOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_add_payment_scv_add_funds_bottom_sheet_old is invalid. Received: " + tag);
        }
        // Highest local id, 36. Adding a layout means a new case after this one using the next
        // free value and matching rows in both tables.
        case  LAYOUT_ZTPADDPAYMENTSVCDECLINEDBOTTOMSHEETOLD: {
          if ("layout/ztp_add_payment_svc_declined_bottom_sheet_old_0".equals(tag)) {
            return new ZtpAddPaymentSvcDeclinedBottomSheetOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_add_payment_svc_declined_bottom_sheet_old is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP. The null result signals
    // that this mapper does not handle the layout, unlike the exceptions above, which signal a
    // handled layout with a bad tag.
    return null;
  }

  /**
   * Handles a layout inflated into several root views. Null or empty arrays and unknown layouts
   * give null without touching any view. For a known layout the first view must carry a tag, or a
   * RuntimeException is thrown. When it does carry one, the result is still null, because no
   * layout here has a case in this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array cannot raise
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The same rule as the single-view overload applies: a 0 from the lookup means the layout is
    // unknown. No stored value is negative, so in practice this tests for 0.
    if(localizedLayoutId <= 0) {
      return null;
    }
    // Only the first view's tag is inspected, and the rest of the array is never read.
    final Object tag = views[0].getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // A tagged first view of a known layout also ends here with null, so every path through this
    // overload returns null or throws.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a tag string into its R.layout id, or 0 when
   * the tag is null or unknown. Example: "layout/ztp_otp_fragment_0" returns
   * R.layout.ztp_otp_fragment, while "layout/ztp_otp_fragment_1" or "ztp_otp_fragment" returns 0,
   * since only exact full strings are keys.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before the lookup means a null tag never touches InnerLayoutIdLookup, so that
    // class is not initialized by a null call. HashMap would itself accept a null key and return
    // null.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is non-null, so a missing key yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the property name for a numeric binding id. Ids outside 0 to 233, including
   * negatives, return null, because SparseArray.get returns null for missing keys. Example: 0
   * gives "_all" and 228 gives "viewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first access to InnerBrLookup.sKeys here runs that class's static block, so the 234
    // names are built on the first conversion rather than when this mapper loads.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list of six new mapper instances on every call: the base-adapters mapper from
   * androidx data binding plus five mappers from other packages. Nothing is cached, so repeated
   * calls return distinct lists holding distinct mapper objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 6 equals the number of add calls below, so the backing array does not grow
    // while the list is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.android.safeway.andwallet.DataBinderMapperImpl());
    result.add(new com.android.safeway.receipts.DataBinderMapperImpl());
    result.add(new com.dornerel.authenticator.DataBinderMapperImpl());
    result.add(new com.dornerel.core.component.DataBinderMapperImpl());
    result.add(new com.dornerel.coreui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the id-to-name table. Under the Java class-initialization rules, its static
   * block runs only on first use, which here is the first call to convertBrIdToString. Keys 0 to
   * 233 are contiguous, and each maps to exactly one name.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 234 equals the number of put calls, one per key from 0 to 233.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(234);

    static {
      // Rows are ordered by name in character-code order, which puts uppercase "UiModel" and then
      // "_all" ahead of the lowercase names. As a result, key 1 is stored before key 0.
      // SparseArray keeps its keys sorted internally, so get still finds every key by binary
      // search whatever the put order.
      sKeys.put(1, "UiModel");
      // Key 0 belongs to "_all", the one row whose key does not follow name order. Every later row
      // takes the next key upward from 2.
      sKeys.put(0, "_all");
      sKeys.put(2, "acceptanceMessage");
      sKeys.put(3, "account");
      sKeys.put(4, "accountForAction");
      sKeys.put(5, "accountList");
      sKeys.put(6, "accountNumber");
      sKeys.put(7, "acctSelected");
      sKeys.put(8, "achAvailable");
      sKeys.put(9, "adapter");
      sKeys.put(10, "addUpdateBtnLabel");
      sKeys.put(11, "aisleData");
      sKeys.put(12, "associatedAccountInfoText");
      sKeys.put(13, "bannerCashHistoryAdapter");
      sKeys.put(14, "bannerImage");
      sKeys.put(15, "bannerLoyaltyCard");
      sKeys.put(16, "barcodeBitmap");
      sKeys.put(17, "barcodeNumber");
      sKeys.put(18, "buttonColor");
      sKeys.put(19, "canAddItemToMtoCart");
      sKeys.put(20, "cardCvv");
      sKeys.put(21, "cardExpiry");
      sKeys.put(22, "cardHolderName");
      sKeys.put(23, "cardImage");
      sKeys.put(24, "cardNumber");
      sKeys.put(25, "cardZipcode");
      sKeys.put(26, "carousel");
      sKeys.put(27, "carouselData");
      sKeys.put(28, "constants");
      sKeys.put(29, "contentDesc");
      sKeys.put(30, "creditCardLimitReached");
      sKeys.put(31, "customerErrorShown");
      sKeys.put(32, "customizedMadeToOrderProduct");
      sKeys.put(33, "cvvError");
      sKeys.put(34, "data");
      sKeys.put(35, "dataModel");
      sKeys.put(36, "date");
      sKeys.put(37, "defaultAccount");
      sKeys.put(38, "description");
      sKeys.put(39, "detailsAdapter");
      sKeys.put(40, "didNotGetACodeExpanded");
      sKeys.put(41, "discount");
      sKeys.put(42, "discountsAdapter");
      sKeys.put(43, "displayMoreAccounts");
      sKeys.put(44, "donationBarCodeData");
      sKeys.put(45, "donationBarCodeDatas");
      sKeys.put(46, "donationCode");
      sKeys.put(47, "donationCodes");
      sKeys.put(48, "donationName");
      sKeys.put(49, "donationText");
      sKeys.put(50, "donationTexts");
      sKeys.put(51, "dotIndicatorVisibility");
      sKeys.put(52, "email");
      sKeys.put(53, "emailErrorMessage");
      sKeys.put(54, "emailErrorShown");
      sKeys.put(55, "emailId");
      sKeys.put(56, "emailRadioSelection");
      sKeys.put(57, "emailString");
      sKeys.put(58, "emailSubmitButtonEnable");
      sKeys.put(59, "emailUser");
      sKeys.put(60, "enableAccessibilityTalkBack");
      sKeys.put(61, "enableAddUpdateCTA");
      sKeys.put(62, "enableAspectRatio");
      sKeys.put(63, "enableEmailFlow");
      sKeys.put(64, "enableGuestMode");
      sKeys.put(65, "enableRecycledPhoneLogin");
      sKeys.put(66, "enableZoomOption");
      sKeys.put(67, "errorCell1");
      sKeys.put(68, "errorCell2");
      sKeys.put(69, "errorCell3");
      sKeys.put(70, "errorCell4");
      sKeys.put(71, "errorMessage");
      sKeys.put(72, "errorString");
      sKeys.put(73, "estimatedPrice");
      sKeys.put(74, "expiryError");
      sKeys.put(75, "fastForwardErrorString");
      sKeys.put(76, "fastForwardNumber");
      sKeys.put(77, "fastFwdNumberColor");
      sKeys.put(78, "fastFwdNumberError");
      sKeys.put(79, "finalTotal");
      sKeys.put(80, "fragment");
      sKeys.put(81, "fromSecondaryLoginScreen");
      sKeys.put(82, "generalSupportText");
      sKeys.put(83, "getTempEmailOrPhone");
      sKeys.put(84, "guestUserText");
      // Short names such as "have" and, further down, "need" and "vm" are plain property names
      // like the rest. They convert the same way, and nothing here treats them specially.
      sKeys.put(85, "have");
      sKeys.put(86, "heading");
      sKeys.put(87, "hideEmailOrPhoneSwitch");
      sKeys.put(88, "hidePagerIndicator");
      sKeys.put(89, "interMountainDivStore");
      sKeys.put(90, "isDepartmentDetailsAvailable");
      sKeys.put(91, "isFreshPassBonus");
      sKeys.put(92, "isFromCartPage");
      sKeys.put(93, "isMtoShippingOpen");
      sKeys.put(94, "isShowBackNavigationIcon");
      sKeys.put(95, "isShowLogoImg");
      sKeys.put(96, "isShowMtoShippingContainer");
      sKeys.put(97, "isShowWgDescription");
      sKeys.put(98, "isShowWgShippingContainer");
      sKeys.put(99, "itemClickListener");
      sKeys.put(100, "label");
      sKeys.put(101, "linkColor");
      sKeys.put(102, "listener");
      sKeys.put(103, "loginInfo");
      sKeys.put(104, "mOktaMfaSignUpResponse");
      sKeys.put(105, "mScreenWidth");
      sKeys.put(106, "madeToOrderProduct");
      sKeys.put(107, "maskedCardNumber");
      sKeys.put(108, "maskedPhoneNumber");
      sKeys.put(109, "mfaEmail");
      sKeys.put(110, "model");
      sKeys.put(111, "mtoAddToCartListener");
      sKeys.put(112, "mtoShippingCloseMsg");
      sKeys.put(113, "mtoShippingCloseTitle");
      sKeys.put(114, "multipleImageVisibility");
      sKeys.put(115, "nameError");
      sKeys.put(116, "need");
      sKeys.put(117, "newToBanner");
      sKeys.put(118, "numberError");
      sKeys.put(119, "onLoadSuccessOrFailure");
      sKeys.put(120, "orderOnAppTitles");
      sKeys.put(121, "otherAmount");
      sKeys.put(122, "otherAmountSelected");
      sKeys.put(123, "otpErrorColor");
      sKeys.put(124, "otpErrorMessage");
      sKeys.put(125, "otpErrorMessageContentDesc");
      sKeys.put(126, "otpReSent");
      sKeys.put(127, "otpTimerEnabled");
      sKeys.put(128, "otpTimerText");
      sKeys.put(129, "otpVerificationErrorMessage");
      sKeys.put(130, "otpVerified");
      sKeys.put(131, "passCode");
      sKeys.put(132, "payInStoreTitles");
      sKeys.put(133, "paymentAvailable");
      sKeys.put(134, "paymentSupportText");
      sKeys.put(135, "paymentsAdapter");
      sKeys.put(136, "pdpStepperUpdate");
      sKeys.put(137, "phoneErrorMessage");
      sKeys.put(138, "phoneErrorShown");
      sKeys.put(139, "phoneNoError");
      sKeys.put(140, "phoneNumber");
      sKeys.put(141, "phoneNumberColor");
      sKeys.put(142, "phoneNumberErrorColor");
      sKeys.put(143, "phoneNumberErrorString");
      sKeys.put(144, "phoneRadioSelection");
      sKeys.put(145, "phoneSubmitButtonEnable");
      sKeys.put(146, "pickUpAtDeliTitles");
      sKeys.put(147, "pillUiModel");
      sKeys.put(148, "position");
      sKeys.put(149, "profileEmailValue");
      sKeys.put(150, "progress");
      sKeys.put(151, "progressBarShown");
      sKeys.put(152, "receipt");
      sKeys.put(153, "receiptDetails");
      sKeys.put(154, "receiptItem");
      sKeys.put(155, "recycledPhoneLoginFlow");
      sKeys.put(156, "selectedAmount");
      sKeys.put(157, "selectedPaymentImage");
      sKeys.put(158, "sendCodeViaEmailText");
      sKeys.put(159, "sessionToken");
      sKeys.put(160, "showACHEditBottomSheet");
      sKeys.put(161, "showAccountSheet");
      sKeys.put(162, "showAchOption");
      sKeys.put(163, "showActiveAccount");
      sKeys.put(164, "showAddPaymentMethods");
      sKeys.put(165, "showBottomView");
      sKeys.put(166, "showCardBanner");
      sKeys.put(167, "showCardInfoError");
      sKeys.put(168, "showCardOption");
      sKeys.put(169, "showDeclineBody");
      sKeys.put(170, "showDeclineHeader");
      sKeys.put(171, "showDonation");
      sKeys.put(172, "showDonationBottomSheet");
      sKeys.put(173, "showDonationFlow");
      sKeys.put(174, "showDownArrow");
      sKeys.put(175, "showEnterOTPView");
      sKeys.put(176, "showError");
      sKeys.put(177, "showGetStarted");
      sKeys.put(178, "showHeader");
      sKeys.put(179, "showInactiveAccount");
      sKeys.put(180, "showLoading");
      sKeys.put(181, "showMessage");
      sKeys.put(182, "showOTPselection");
      sKeys.put(183, "showPaymentDisabled");
      sKeys.put(184, "showProgress");
      sKeys.put(185, "showSSOLinkFailure");
      sKeys.put(186, "showSSOLinkSuccess");
      sKeys.put(187, "showSSOLinkingProgressBar");
      sKeys.put(188, "showSVCAddFundsBottomSheet");
      sKeys.put(189, "showSVCBalance");
      sKeys.put(190, "showSVCBanner");
      sKeys.put(191, "showSVCOption");
      sKeys.put(192, "showSavedEmail");
      sKeys.put(193, "showTabs");
      sKeys.put(194, "showVerification");
      sKeys.put(195, "signInSubTitle");
      sKeys.put(196, "signInTitle");
      sKeys.put(197, "signUpDesc");
      sKeys.put(198, "signUpResponseData");
      sKeys.put(199, "signUpTitle");
      sKeys.put(200, "ssoErrorSignInBtnText");
      sKeys.put(201, "stateToken");
      sKeys.put(202, "subText");
      sKeys.put(203, "subTitle");
      sKeys.put(204, "svcBalance");
      sKeys.put(205, "tender");
      sKeys.put(206, "tenderAdapter");
      sKeys.put(207, "tenderDetailsVisible");
      sKeys.put(208, "title");
      sKeys.put(209, "totalTax");
      sKeys.put(210, "unavailabilityMessage");
      sKeys.put(211, "url");
      sKeys.put(212, "userContactInfo");
      sKeys.put(213, "userEmail");
      sKeys.put(214, "userExisted");
      sKeys.put(215, "userExists");
      sKeys.put(216, "userId");
      sKeys.put(217, "userInfo");
      sKeys.put(218, "userOtpLegalInfo");
      sKeys.put(219, "userOtpSentInfo");
      sKeys.put(220, "userPhone");
      sKeys.put(221, "userPolicy");
      sKeys.put(222, "userPolicyContentDesc");
      sKeys.put(223, "userType");
      sKeys.put(224, "userTypeValue");
      sKeys.put(225, "userTypeValueDesc");
      sKeys.put(226, "userValue");
      sKeys.put(227, "validationSuccess");
      sKeys.put(228, "viewModel");
      sKeys.put(229, "viewModelWallet");
      sKeys.put(230, "visibilityCheckboxSignup");
      sKeys.put(231, "vm");
      sKeys.put(232, "waitFor30Sec");
      // 233 is the highest key. A new name needs a key not already used here, because putting an
      // existing key replaces the name stored for it.
      sKeys.put(233, "zipCodeError");
    }
  }

  /**
   * Inverse of the tag check in getDataBinder. Each key is the exact string a case there compares
   * against, and each value is the resource id that INTERNAL_LAYOUT_ID_LOOKUP maps to the same
   * layout's local id. Keeping the lists in step lets a tag go to a resource id here and from
   * there to a binding class.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, a requested capacity of 32 rounds up to a table of 64.
     * That gives a resize threshold of 48, so all 32 entries go in without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Keys are full, case-sensitive tags including the "layout/" prefix and the "_0" suffix.
      // HashMap matches them with String.equals, so a tag differing in any character finds nothing
      // and getLayoutId returns 0.
      sKeys.put("layout/ztp_activity_home_0", R.layout.ztp_activity_home);
      sKeys.put("layout/ztp_basket_discount_item_0", R.layout.ztp_basket_discount_item);
      sKeys.put("layout/ztp_discount_code_fragment_0", R.layout.ztp_discount_code_fragment);
      sKeys.put("layout/ztp_donation_bottomsheet_0", R.layout.ztp_donation_bottomsheet);
      sKeys.put("layout/ztp_donation_fragment_0", R.layout.ztp_donation_fragment);
      sKeys.put("layout/ztp_new_device_bottomsheet_0", R.layout.ztp_new_device_bottomsheet);
      sKeys.put("layout/ztp_onboarding_fragment_0", R.layout.ztp_onboarding_fragment);
      sKeys.put("layout/ztp_onboarding_pager_item_0", R.layout.ztp_onboarding_pager_item);
      sKeys.put("layout/ztp_qr_code_pay_bottom_sheet_0", R.layout.ztp_qr_code_pay_bottom_sheet);
      sKeys.put("layout/ztp_qr_code_pay_fragment_0", R.layout.ztp_qr_code_pay_fragment);
      sKeys.put("layout/ztp_receipt_detail_row_0", R.layout.ztp_receipt_detail_row);
      sKeys.put("layout/ztp_receipt_details_fragment_0", R.layout.ztp_receipt_details_fragment);
      sKeys.put("layout/ztp_receipts_list_fragment_0", R.layout.ztp_receipts_list_fragment);
      sKeys.put("layout/ztp_receipts_list_item_0", R.layout.ztp_receipts_list_item);
      sKeys.put("layout/ztp_settings_fragment_0", R.layout.ztp_settings_fragment);
      sKeys.put("layout/ztp_tender_item_0", R.layout.ztp_tender_item);
      sKeys.put("layout/ztp_thank_you_0", R.layout.ztp_thank_you);
      sKeys.put("layout/ztp_transaction_details_0", R.layout.ztp_transaction_details);
      sKeys.put("layout/ztp_wallet_bottom_sheet_0", R.layout.ztp_wallet_bottom_sheet);
      sKeys.put("layout/ztp_wallet_bottom_sheet_request_location_0", R.layout.ztp_wallet_bottom_sheet_request_location);
      sKeys.put("layout/ztp_wallet_fragment_0", R.layout.ztp_wallet_fragment);
      sKeys.put("layout/ztp_webview_fragment_0", R.layout.ztp_webview_fragment);
      sKeys.put("layout/ztp_add_payment_fragment_0", R.layout.ztp_add_payment_fragment);
      sKeys.put("layout/ztp_add_payment_ach_edit_bottom_sheet_0", R.layout.ztp_add_payment_ach_edit_bottom_sheet);
      sKeys.put("layout/ztp_add_payment_scv_add_funds_bottom_sheet_0", R.layout.ztp_add_payment_scv_add_funds_bottom_sheet);
      sKeys.put("layout/ztp_add_payment_svc_declined_bottom_sheet_0", R.layout.ztp_add_payment_svc_declined_bottom_sheet);
      sKeys.put("layout/ztp_payment_row_0", R.layout.ztp_payment_row);
      sKeys.put("layout/ztp_add_card_fragment_0", R.layout.ztp_add_card_fragment);
      sKeys.put("layout/ztp_link_info_fragment_0", R.layout.ztp_link_info_fragment);
      sKeys.put("layout/ztp_msg_access_paments_fragment_0", R.layout.ztp_msg_access_paments_fragment);
      sKeys.put("layout/ztp_otp_fragment_0", R.layout.ztp_otp_fragment);
      sKeys.put("layout/ztp_otp_selection_screen_0", R.layout.ztp_otp_selection_screen);
      // The four old tags map to resource ids distinct from their newer counterparts, so
      // getLayoutId keeps the two add-payment variants apart just as the switch does.
      sKeys.put("layout/ztp_add_payment_fragment_old_0", R.layout.ztp_add_payment_fragment_old);
      sKeys.put("layout/ztp_add_payment_ach_edit_bottom_sheet_old_0", R.layout.ztp_add_payment_ach_edit_bottom_sheet_old);
      sKeys.put("layout/ztp_add_payment_scv_add_funds_bottom_sheet_old_0", R.layout.ztp_add_payment_scv_add_funds_bottom_sheet_old);
      // Last row. The 36 rows here match the 36 rows of INTERNAL_LAYOUT_ID_LOOKUP one for one, so
      // every tag accepted by getDataBinder also resolves here.
      sKeys.put("layout/ztp_add_payment_svc_declined_bottom_sheet_old_0", R.layout.ztp_add_payment_svc_declined_bottom_sheet_old);
    }
  }
}
