/*
 * Maps this package's one layout to its binding class and back, using static tables filled once
 * and shared by all instances. getDataBinder turns a layout resource id into an internal id
 * through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and builds an
 * EdittextInputBindingImpl. getLayoutId goes the other way, from a tag string to the resource id.
 * convertBrIdToString names numeric binding ids from a fixed table, and collectDependencies lists
 * the mappers of four other packages.
 */
package com.dornerel.twowaycomm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.twowaycomm.databinding.EdittextInputBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal id for edittext_input. It must be above zero, because the lookup returns 0 for an
   * unknown layout and callers test for > 0.
   */
  private static final int LAYOUT_EDITTEXTINPUT = 1;

  /**
   * Translates a layout resource id into the internal id used by the switch. Its capacity of 1
   * matches its single entry.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edittext_input, LAYOUT_EDITTEXTINPUT);
  }

  /**
   * A layout that is not in the lookup returns null, because SparseIntArray.get yields 0 for a
   * missing key. For R.layout.edittext_input the internal id is 1, and the view must carry a
   * non-null tag. Only the exact tag "layout/edittext_input_0" produces a new
   * EdittextInputBindingImpl; any other tag throws IllegalArgumentException with the received tag
   * in its message.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of unknown layouts may have no
      // tag without failing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_EDITTEXTINPUT: {
          if("layout/edittext_input_0".equals(tag)) {
            return new EdittextInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edittext_input is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * A null or empty array returns null before any lookup, so views[0] is never read out of range.
   * For a known layout only the first view's tag is checked, and a null tag throws. Every other
   * path returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * A null tag returns 0 without touching the map. For example, "layout/edittext_input_0" gives
   * R.layout.edittext_input, while any other string is absent and also gives 0, so 0 means no
   * layout here.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in InnerBrLookup. For example, 120 gives "viewModel", while an id outside 0 to
   * 122 is absent, and SparseArray.get returns null for it.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list and new mapper instances on every call. The capacity of 4 matches the four
   * mappers, which are added in this order.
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
   * Because the table sits in its own nested class, it is built only when that class is first
   * used, on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * Keys run without gaps from 0 to 122, and the capacity of 123 matches that count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(123);

    static {
      // Key 1 is put before key 0, but SparseArray keeps its keys sorted, so lookups do not depend
      // on put order.
      sKeys.put(1, "UiModel");
      sKeys.put(0, "_all");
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
      sKeys.put(122, "waitFor30Sec");
    }
  }

  /**
   * Maps a root view tag string to its layout resource id. Like InnerBrLookup, it is built only on
   * first use, which happens when getLayoutId receives a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      // This key must equal the tag string that getDataBinder compares against; otherwise
      // getLayoutId and getDataBinder would disagree about which tag belongs to edittext_input.
      sKeys.put("layout/edittext_input_0", com.dornerel.twowaycomm.R.layout.edittext_input);
    }
  }
}
