/*
 * Offers the DataBinderMapper methods for a package that registers no layouts, keeping its tables
 * in static fields shared by all instances. Both layout tables are empty, so getDataBinder returns
 * null for any layout id and getLayoutId returns 0 for any tag. Only convertBrIdToString has data:
 * a fixed table of binding id names keyed 0 to 46. collectDependencies lists two other mappers.
 */
package com.dornerel.ui.map.abwayfinder;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * This lookup has no entries, so get returns 0 for every id, and the branches below that test
   * localizedLayoutId > 0 never run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  /**
   * With the lookup empty, this returns null for every layout id without reading the view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * A null or empty array returns null first. Otherwise the empty lookup again leads straight to
   * null, so views[0] is never read.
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
   * A null tag returns 0 directly. Any other tag misses the empty InnerLayoutIdLookup map and also
   * gives 0.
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
   * For example, 30 gives "model" and 46 gives "unavailabilityMessage". Negative ids and ids above
   * 46 are absent, so SparseArray.get returns null for them.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Creates a fresh list and fresh mapper instances on each call. The capacity of 2 matches the
   * two mappers added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dornerel.coreui.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The capacity of 47 matches the contiguous keys 0 to 46. As in the other mapper, key 1 is put
     * before key 0 without affecting lookups, because SparseArray sorts its keys.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(47);

    static {
      sKeys.put(1, "UiModel");
      sKeys.put(0, "_all");
      sKeys.put(2, "addUpdateBtnLabel");
      sKeys.put(3, "aisleData");
      sKeys.put(4, "canAddItemToMtoCart");
      sKeys.put(5, "carousel");
      sKeys.put(6, "carouselData");
      sKeys.put(7, "customizedMadeToOrderProduct");
      sKeys.put(8, "data");
      sKeys.put(9, "dataModel");
      sKeys.put(10, "dotIndicatorVisibility");
      sKeys.put(11, "enableAddUpdateCTA");
      sKeys.put(12, "enableAspectRatio");
      sKeys.put(13, "enableZoomOption");
      sKeys.put(14, "errorMessage");
      sKeys.put(15, "estimatedPrice");
      sKeys.put(16, "have");
      sKeys.put(17, "isDepartmentDetailsAvailable");
      sKeys.put(18, "isFreshPassBonus");
      sKeys.put(19, "isFromCartPage");
      sKeys.put(20, "isMtoShippingOpen");
      sKeys.put(21, "isShowBackNavigationIcon");
      sKeys.put(22, "isShowLogoImg");
      sKeys.put(23, "isShowMtoShippingContainer");
      sKeys.put(24, "isShowWgDescription");
      sKeys.put(25, "isShowWgShippingContainer");
      sKeys.put(26, "label");
      sKeys.put(27, "listener");
      sKeys.put(28, "mScreenWidth");
      sKeys.put(29, "madeToOrderProduct");
      sKeys.put(30, "model");
      sKeys.put(31, "mtoAddToCartListener");
      sKeys.put(32, "mtoShippingCloseMsg");
      sKeys.put(33, "mtoShippingCloseTitle");
      sKeys.put(34, "multipleImageVisibility");
      sKeys.put(35, "need");
      sKeys.put(36, "onLoadSuccessOrFailure");
      sKeys.put(37, "orderOnAppTitles");
      sKeys.put(38, "payInStoreTitles");
      sKeys.put(39, "pdpStepperUpdate");
      sKeys.put(40, "pickUpAtDeliTitles");
      sKeys.put(41, "pillUiModel");
      sKeys.put(42, "position");
      sKeys.put(43, "progress");
      sKeys.put(44, "showBottomView");
      sKeys.put(45, "showError");
      sKeys.put(46, "unavailabilityMessage");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
