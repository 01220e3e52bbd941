/*
 * Maps this module's data-binding layouts to their generated binding classes. getDataBinder turns
 * a layout resource id into a small local code through INTERNAL_LAYOUT_ID_LOOKUP. It then checks
 * the root view's tag against the expected "layout/<name>_0" string and builds the matching
 * binding. getLayoutId goes the other way, from tag to resource id, and convertBrIdToString turns
 * a binding-variable id into its name. collectDependencies returns other mappers for the framework
 * to consult as well. The static tables are filled once at class load and only read afterwards.
 */
package com.dornerel.andzonecomponent;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.andzonecomponent.databinding.NonEndemicAdViewBindingImpl;
import com.dornerel.andzonecomponent.databinding.RoktAdViewBindingImpl;
import com.dornerel.andzonecomponent.databinding.ViewholderMediumBannerGoogleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout does not belong to this module.
   */
  private static final int LAYOUT_NONENDEMICADVIEW = 1;

  private static final int LAYOUT_ROKTADVIEW = 2;

  private static final int LAYOUT_VIEWHOLDERMEDIUMBANNERGOOGLE = 3;

  /**
   * Keyed by R.layout resource id, with the local codes above as values; the capacity of 3 matches
   * the three entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.non_endemic_ad_view, LAYOUT_NONENDEMICADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rokt_ad_view, LAYOUT_ROKTADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_medium_banner_google, LAYOUT_VIEWHOLDERMEDIUMBANNERGOOGLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id from another module misses here and yields 0, so the method skips the switch
    // and returns null, which leaves the layout to another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag means the view was not inflated from a data-binding layout, so the method fails
      // at once instead of binding it.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_NONENDEMICADVIEW: {
          // Only the "_0" tag is accepted. A known layout with any other tag throws rather than
          // returning null.
          if ("layout/non_endemic_ad_view_0".equals(tag)) {
            return new NonEndemicAdViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for non_endemic_ad_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ROKTADVIEW: {
          if ("layout/rokt_ad_view_0".equals(tag)) {
            return new RoktAdViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rokt_ad_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERMEDIUMBANNERGOOGLE: {
          if ("layout/viewholder_medium_banner_google_0".equals(tag)) {
            return new ViewholderMediumBannerGoogleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_medium_banner_google is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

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

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id missing from the table, so unknown ids come back as
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Base adapters are added first, then the core UI module's mapper; the capacity of 2 matches
    // the two entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dornerel.coreui.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds 49 entries with ids 0 through 48, each mapped to its variable name; id 0 maps to
     * "_all".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(49);

    static {
      sKeys.put(1, "UiModel");
      sKeys.put(0, "_all");
      sKeys.put(2, "addUpdateBtnLabel");
      sKeys.put(3, "aemZoneUiModel");
      sKeys.put(4, "aisleData");
      sKeys.put(5, "canAddItemToMtoCart");
      sKeys.put(6, "carousel");
      sKeys.put(7, "carouselData");
      sKeys.put(8, "customizedMadeToOrderProduct");
      sKeys.put(9, "data");
      sKeys.put(10, "dataModel");
      sKeys.put(11, "dotIndicatorVisibility");
      sKeys.put(12, "enableAddUpdateCTA");
      sKeys.put(13, "enableAspectRatio");
      sKeys.put(14, "enableZoomOption");
      sKeys.put(15, "errorMessage");
      sKeys.put(16, "estimatedPrice");
      sKeys.put(17, "have");
      sKeys.put(18, "isDepartmentDetailsAvailable");
      sKeys.put(19, "isFreshPassBonus");
      sKeys.put(20, "isFromCartPage");
      sKeys.put(21, "isMtoShippingOpen");
      sKeys.put(22, "isShowBackNavigationIcon");
      sKeys.put(23, "isShowLogoImg");
      sKeys.put(24, "isShowMtoShippingContainer");
      sKeys.put(25, "isShowWgDescription");
      sKeys.put(26, "isShowWgShippingContainer");
      sKeys.put(27, "label");
      sKeys.put(28, "listener");
      sKeys.put(29, "mScreenWidth");
      sKeys.put(30, "madeToOrderProduct");
      sKeys.put(31, "model");
      sKeys.put(32, "mtoAddToCartListener");
      sKeys.put(33, "mtoShippingCloseMsg");
      sKeys.put(34, "mtoShippingCloseTitle");
      sKeys.put(35, "multipleImageVisibility");
      sKeys.put(36, "need");
      sKeys.put(37, "onLoadSuccessOrFailure");
      sKeys.put(38, "orderOnAppTitles");
      sKeys.put(39, "payInStoreTitles");
      sKeys.put(40, "pdpStepperUpdate");
      sKeys.put(41, "pickUpAtDeliTitles");
      sKeys.put(42, "pillUiModel");
      sKeys.put(43, "position");
      sKeys.put(44, "progress");
      sKeys.put(45, "showBottomView");
      sKeys.put(46, "showError");
      sKeys.put(47, "showShimmer");
      sKeys.put(48, "unavailabilityMessage");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Tag-to-resource inverse of INTERNAL_LAYOUT_ID_LOOKUP. Its three tag strings must stay
     * identical to the ones getDataBinder compares, or getLayoutId and getDataBinder will
     * disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/non_endemic_ad_view_0", R.layout.non_endemic_ad_view);
      sKeys.put("layout/rokt_ad_view_0", R.layout.rokt_ad_view);
      sKeys.put("layout/viewholder_medium_banner_google_0", R.layout.viewholder_medium_banner_google);
    }
  }
}
