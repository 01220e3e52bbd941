/*
 * Maps this module's data-binding layouts to their binding classes and back. A layout resource id
 * is first turned into a small local code through INTERNAL_LAYOUT_ID_LOOKUP. The view's tag is
 * then checked against the one expected string before the matching binding class is built.
 * getLayoutId goes the other way, from tag string to resource id, and convertBrIdToString turns a
 * numeric binding variable id into its name. Both reverse tables sit in nested holder classes, so
 * each is filled only when first used, and collectDependencies returns further mappers for the
 * data binding library to consult.
 */
package com.android.safeway.receipts;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.receipts.databinding.EmailReceiptFragmentBindingImpl;
import com.android.safeway.receipts.databinding.ReceiptDetailRowBindingImpl;
import com.android.safeway.receipts.databinding.ReceiptDetailsFragmentBindingImpl;
import com.android.safeway.receipts.databinding.ReceiptsActivityHomeBindingImpl;
import com.android.safeway.receipts.databinding.ReceiptsBasketDiscountItemBindingImpl;
import com.android.safeway.receipts.databinding.ReceiptsListFragmentBindingImpl;
import com.android.safeway.receipts.databinding.ReceiptsListItemBindingImpl;
import com.android.safeway.receipts.databinding.ReceiptsTenderItemBindingImpl;
import com.android.safeway.receipts.databinding.ReceiptsTransactionDetailsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes run 1 to 9 and 0 is left free, because SparseIntArray.get returns 0 for a key it
   * does not hold, which getDataBinder reads as an unknown layout.
   */
  private static final int LAYOUT_EMAILRECEIPTFRAGMENT = 1;

  private static final int LAYOUT_RECEIPTDETAILROW = 2;

  private static final int LAYOUT_RECEIPTDETAILSFRAGMENT = 3;

  private static final int LAYOUT_RECEIPTSACTIVITYHOME = 4;

  private static final int LAYOUT_RECEIPTSBASKETDISCOUNTITEM = 5;

  private static final int LAYOUT_RECEIPTSLISTFRAGMENT = 6;

  private static final int LAYOUT_RECEIPTSLISTITEM = 7;

  private static final int LAYOUT_RECEIPTSTENDERITEM = 8;

  private static final int LAYOUT_RECEIPTSTRANSACTIONDETAILS = 9;

  /**
   * Keyed by layout resource id and valued by local code; the capacity of 9 matches the nine
   * entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // Filled once during class initialization, so the table is complete before any getDataBinder
    // call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.email_receipt_fragment, LAYOUT_EMAILRECEIPTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_detail_row, LAYOUT_RECEIPTDETAILROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_details_fragment, LAYOUT_RECEIPTDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipts_activity_home, LAYOUT_RECEIPTSACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipts_basket_discount_item, LAYOUT_RECEIPTSBASKETDISCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipts_list_fragment, LAYOUT_RECEIPTSLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipts_list_item, LAYOUT_RECEIPTSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipts_tender_item, LAYOUT_RECEIPTSTENDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipts_transaction_details, LAYOUT_RECEIPTSTRANSACTIONDETAILS);
  }

  /**
   * Returns a binding for one root view, or null if layoutId is not one of the nine layouts here.
   * For a known layout, the view's tag must be non-null and equal the expected "layout/<name>_0"
   * string, or the method throws. The tag is compared with equals, so a tag that is not a String
   * also fails.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.receipt_detail_row gives 2 and leads to the receipt_detail_row case, while
    // an unknown id gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout without a tag throws a RuntimeException instead of returning null, so
      // callers cannot mistake a missing tag for an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the _0 tag variant; any other tag for a matched layout throws
      // IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_EMAILRECEIPTFRAGMENT: {
          if ("layout/email_receipt_fragment_0".equals(tag)) {
            return new EmailReceiptFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for email_receipt_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTDETAILROW: {
          if ("layout/receipt_detail_row_0".equals(tag)) {
            return new ReceiptDetailRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_detail_row is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTDETAILSFRAGMENT: {
          if ("layout/receipt_details_fragment_0".equals(tag)) {
            return new ReceiptDetailsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_details_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTSACTIVITYHOME: {
          if ("layout/receipts_activity_home_0".equals(tag)) {
            return new ReceiptsActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipts_activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTSBASKETDISCOUNTITEM: {
          if ("layout/receipts_basket_discount_item_0".equals(tag)) {
            return new ReceiptsBasketDiscountItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipts_basket_discount_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTSLISTFRAGMENT: {
          if ("layout/receipts_list_fragment_0".equals(tag)) {
            return new ReceiptsListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipts_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTSLISTITEM: {
          if ("layout/receipts_list_item_0".equals(tag)) {
            return new ReceiptsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipts_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTSTENDERITEM: {
          if ("layout/receipts_tender_item_0".equals(tag)) {
            return new ReceiptsTenderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipts_tender_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTSTRANSACTIONDETAILS: {
          if ("layout/receipts_transaction_details_0".equals(tag)) {
            return new ReceiptsTransactionDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipts_transaction_details is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from INTERNAL_LAYOUT_ID_LOOKUP, since every known layout
    // either returns a binding or throws above.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array gives null, and a known layout whose first view has
   * no tag throws. Every other path returns null, as no case here builds a binding from several
   * views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; the tags of the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: returns the layout resource id for a tag string, or
   * 0 for a null or unknown tag. Example: "layout/receipts_list_item_0" gives
   * R.layout.receipts_list_item, while "layout/receipts_list_item_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access here loads InnerLayoutIdLookup and runs its static block.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only when a value was found, so a missing key yields 0 rather than a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the binding variable name for localId, or null when the id is not in the table, since
   * SparseArray.get gives null for absent keys. Example: 99 gives "receipt" and 149 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with four new mapper instances on each call: the base adapters mapper and
   * the mappers of three other packages.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dornerel.authenticator.DataBinderMapperImpl());
    result.add(new com.dornerel.core.component.DataBinderMapperImpl());
    result.add(new com.dornerel.coreui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables and is loaded on the first call to
   * convertBrIdToString. Ids run densely from 0 to 148, which matches the capacity of 149.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(149);

    static {
      // Entries are put in name order, not id order, so 1 comes before 0; SparseArray still keeps
      // its keys sorted, so lookups are unaffected.
      sKeys.put(1, "UiModel");
      sKeys.put(0, "_all");
      sKeys.put(2, "account");
      sKeys.put(3, "accountList");
      sKeys.put(4, "acctSelected");
      sKeys.put(5, "adapter");
      sKeys.put(6, "addUpdateBtnLabel");
      sKeys.put(7, "aisleData");
      sKeys.put(8, "associatedAccountInfoText");
      sKeys.put(9, "bannerImage");
      sKeys.put(10, "barcodeBitmap");
      sKeys.put(11, "barcodeNumber");
      sKeys.put(12, "buttonColor");
      sKeys.put(13, "canAddItemToMtoCart");
      sKeys.put(14, "carousel");
      sKeys.put(15, "carouselData");
      sKeys.put(16, "constants");
      sKeys.put(17, "contentDesc");
      sKeys.put(18, "customerErrorShown");
      sKeys.put(19, "customizedMadeToOrderProduct");
      sKeys.put(20, "data");
      sKeys.put(21, "dataModel");
      sKeys.put(22, "date");
      sKeys.put(23, "detailsAdapter");
      sKeys.put(24, "didNotGetACodeExpanded");
      sKeys.put(25, "discount");
      sKeys.put(26, "discountsAdapter");
      sKeys.put(27, "displayMoreAccounts");
      sKeys.put(28, "dotIndicatorVisibility");
      sKeys.put(29, "emailErrorMessage");
      sKeys.put(30, "emailErrorShown");
      sKeys.put(31, "emailId");
      sKeys.put(32, "emailRadioSelection");
      sKeys.put(33, "emailString");
      sKeys.put(34, "emailSubmitButtonEnable");
      sKeys.put(35, "emailUser");
      sKeys.put(36, "enableAccessibilityTalkBack");
      sKeys.put(37, "enableAddUpdateCTA");
      sKeys.put(38, "enableAspectRatio");
      sKeys.put(39, "enableEmailFlow");
      sKeys.put(40, "enableGuestMode");
      sKeys.put(41, "enableRecycledPhoneLogin");
      sKeys.put(42, "enableZoomOption");
      sKeys.put(43, "errorMessage");
      sKeys.put(44, "errorString");
      sKeys.put(45, "estimatedPrice");
      sKeys.put(46, "finalTotal");
      sKeys.put(47, "fragment");
      sKeys.put(48, "fromSecondaryLoginScreen");
      sKeys.put(49, "generalSupportText");
      sKeys.put(50, "getTempEmailOrPhone");
      sKeys.put(51, "guestUserText");
      sKeys.put(52, "have");
      sKeys.put(53, "hideEmailOrPhoneSwitch");
      sKeys.put(54, "hidePagerIndicator");
      sKeys.put(55, "isDepartmentDetailsAvailable");
      sKeys.put(56, "isFreshPassBonus");
      sKeys.put(57, "isFromCartPage");
      sKeys.put(58, "isMtoShippingOpen");
      sKeys.put(59, "isShowBackNavigationIcon");
      sKeys.put(60, "isShowLogoImg");
      sKeys.put(61, "isShowMtoShippingContainer");
      sKeys.put(62, "isShowWgDescription");
      sKeys.put(63, "isShowWgShippingContainer");
      sKeys.put(64, "itemClickListener");
      sKeys.put(65, "label");
      sKeys.put(66, "listener");
      sKeys.put(67, "loginInfo");
      sKeys.put(68, "mOktaMfaSignUpResponse");
      sKeys.put(69, "mScreenWidth");
      sKeys.put(70, "madeToOrderProduct");
      sKeys.put(71, "mfaEmail");
      sKeys.put(72, "model");
      sKeys.put(73, "mtoAddToCartListener");
      sKeys.put(74, "mtoShippingCloseMsg");
      sKeys.put(75, "mtoShippingCloseTitle");
      sKeys.put(76, "multipleImageVisibility");
      sKeys.put(77, "need");
      sKeys.put(78, "newToBanner");
      sKeys.put(79, "onLoadSuccessOrFailure");
      sKeys.put(80, "orderOnAppTitles");
      sKeys.put(81, "otpErrorMessage");
      sKeys.put(82, "otpErrorMessageContentDesc");
      sKeys.put(83, "otpTimerEnabled");
      sKeys.put(84, "otpTimerText");
      sKeys.put(85, "passCode");
      sKeys.put(86, "payInStoreTitles");
      sKeys.put(87, "paymentSupportText");
      sKeys.put(88, "pdpStepperUpdate");
      sKeys.put(89, "phoneErrorMessage");
      sKeys.put(90, "phoneErrorShown");
      sKeys.put(91, "phoneNumber");
      sKeys.put(92, "phoneSubmitButtonEnable");
      sKeys.put(93, "pickUpAtDeliTitles");
      sKeys.put(94, "pillUiModel");
      sKeys.put(95, "position");
      sKeys.put(96, "profileEmailValue");
      sKeys.put(97, "progress");
      sKeys.put(98, "progressBarShown");
      sKeys.put(99, "receipt");
      sKeys.put(100, "receiptDetails");
      sKeys.put(101, "receiptItem");
      sKeys.put(102, "recycledPhoneLoginFlow");
      sKeys.put(103, "sendCodeViaEmailText");
      sKeys.put(104, "sessionToken");
      sKeys.put(105, "showAccountSheet");
      sKeys.put(106, "showBottomView");
      sKeys.put(107, "showDownArrow");
      sKeys.put(108, "showError");
      sKeys.put(109, "showHeader");
      sKeys.put(110, "showLoading");
      sKeys.put(111, "showMessage");
      sKeys.put(112, "showProgress");
      sKeys.put(113, "showSSOLinkFailure");
      sKeys.put(114, "showSSOLinkSuccess");
      sKeys.put(115, "showSSOLinkingProgressBar");
      sKeys.put(116, "showSavedEmail");
      sKeys.put(117, "signInSubTitle");
      sKeys.put(118, "signInTitle");
      sKeys.put(119, "signUpDesc");
      sKeys.put(120, "signUpResponseData");
      sKeys.put(121, "signUpTitle");
      sKeys.put(122, "ssoErrorSignInBtnText");
      sKeys.put(123, "stateToken");
      sKeys.put(124, "subTitle");
      sKeys.put(125, "tender");
      sKeys.put(126, "tenderAdapter");
      sKeys.put(127, "title");
      sKeys.put(128, "totalTax");
      sKeys.put(129, "unavailabilityMessage");
      sKeys.put(130, "userContactInfo");
      sKeys.put(131, "userEmail");
      sKeys.put(132, "userExisted");
      sKeys.put(133, "userExists");
      sKeys.put(134, "userId");
      sKeys.put(135, "userInfo");
      sKeys.put(136, "userOtpLegalInfo");
      sKeys.put(137, "userOtpSentInfo");
      sKeys.put(138, "userPhone");
      sKeys.put(139, "userPolicy");
      sKeys.put(140, "userPolicyContentDesc");
      sKeys.put(141, "userType");
      sKeys.put(142, "userTypeValue");
      sKeys.put(143, "userTypeValueDesc");
      sKeys.put(144, "userValue");
      sKeys.put(145, "viewModel");
      sKeys.put(146, "visibilityCheckboxSignup");
      sKeys.put(147, "vm");
      // 148 is the highest id, so any larger id, or any negative one, resolves to null.
      sKeys.put(148, "waitFor30Sec");
    }
  }

  /**
   * Maps tag strings to layout resource ids for getLayoutId and holds the same nine layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP. A layout added to getDataBinder also needs an entry here, or
   * getLayoutId returns 0 for its tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      // Each key is the exact tag string that getDataBinder accepts for the same layout, so the
      // forward and reverse lookups agree.
      sKeys.put("layout/email_receipt_fragment_0", R.layout.email_receipt_fragment);
      sKeys.put("layout/receipt_detail_row_0", R.layout.receipt_detail_row);
      sKeys.put("layout/receipt_details_fragment_0", R.layout.receipt_details_fragment);
      sKeys.put("layout/receipts_activity_home_0", R.layout.receipts_activity_home);
      sKeys.put("layout/receipts_basket_discount_item_0", R.layout.receipts_basket_discount_item);
      sKeys.put("layout/receipts_list_fragment_0", R.layout.receipts_list_fragment);
      sKeys.put("layout/receipts_list_item_0", R.layout.receipts_list_item);
      sKeys.put("layout/receipts_tender_item_0", R.layout.receipts_tender_item);
      sKeys.put("layout/receipts_transaction_details_0", R.layout.receipts_transaction_details);
    }
  }
}
