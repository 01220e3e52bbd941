package com.dornerel.mcommerce.android;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutSeeAllBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderWeeklyCouponCarouselNewBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderWeeklyCouponNewBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderWeeklySavingsDealGridviewItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderWeeklyadBannerBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderWeeklyadBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderWeeklyadContextualCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderWineGlobalSearchCarouselItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderWineGlobalSearchCarouselItemMoreBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderWineGlobalSearchResultBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderWineMobileBannerUnitBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderWineSearchSuggestionHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderWineSearchSuggestionItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderYearEndReviewBindingImpl;
import com.dornerel.mcommerce.android.databinding.WalletCtaLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.WeeklyAdLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.WellnessTagSingleItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The initial capacity of 966 matches the highest internal id used by the helpers.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(966);

  /**
   * Covers internal ids 951 to 966, the last block. Each case builds a binding only when the
   * view's tag names the expected layout. Any other tag throws with the received value, and an id
   * outside these cases returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding19(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
          case  951: {
            // The tag must equal "layout/" plus the layout name plus "_0". A view whose tag was
            // changed after inflation fails this check and throws.
            if ("layout/viewholder_weekly_coupon_carousel_new_0".equals(tag)) {
              return new ViewholderWeeklyCouponCarouselNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_weekly_coupon_carousel_new is invalid. Received: " + tag);
          }
          case  952: {
            if ("layout/viewholder_weekly_coupon_new_0".equals(tag)) {
              return new ViewholderWeeklyCouponNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_weekly_coupon_new is invalid. Received: " + tag);
          }
          case  953: {
            if ("layout/viewholder_weekly_savings_deal_gridview_item_0".equals(tag)) {
              return new ViewholderWeeklySavingsDealGridviewItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_weekly_savings_deal_gridview_item is invalid. Received: " + tag);
          }
          case  954: {
            if ("layout/viewholder_weeklyad_0".equals(tag)) {
              return new ViewholderWeeklyadBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_weeklyad is invalid. Received: " + tag);
          }
          case  955: {
            if ("layout/viewholder_weeklyad_banner_0".equals(tag)) {
              return new ViewholderWeeklyadBannerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_weeklyad_banner is invalid. Received: " + tag);
          }
          case  956: {
            if ("layout/viewholder_weeklyad_contextual_card_0".equals(tag)) {
              return new ViewholderWeeklyadContextualCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_weeklyad_contextual_card is invalid. Received: " + tag);
          }
          case  957: {
            if ("layout/viewholder_wine_global_search_carousel_item_0".equals(tag)) {
              return new ViewholderWineGlobalSearchCarouselItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_wine_global_search_carousel_item is invalid. Received: " + tag);
          }
          case  958: {
            if ("layout/viewholder_wine_global_search_carousel_item_more_0".equals(tag)) {
              return new ViewholderWineGlobalSearchCarouselItemMoreBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_wine_global_search_carousel_item_more is invalid. Received: " + tag);
          }
          case  959: {
            if ("layout/viewholder_wine_global_search_result_0".equals(tag)) {
              return new ViewholderWineGlobalSearchResultBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_wine_global_search_result is invalid. Received: " + tag);
          }
          case  960: {
            if ("layout/viewholder_wine_mobile_banner_unit_0".equals(tag)) {
              return new ViewholderWineMobileBannerUnitBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_wine_mobile_banner_unit is invalid. Received: " + tag);
          }
          case  961: {
            if ("layout/viewholder_wine_search_suggestion_header_0".equals(tag)) {
              return new ViewholderWineSearchSuggestionHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_wine_search_suggestion_header is invalid. Received: " + tag);
          }
          case  962: {
            if ("layout/viewholder_wine_search_suggestion_item_0".equals(tag)) {
              return new ViewholderWineSearchSuggestionItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_wine_search_suggestion_item is invalid. Received: " + tag);
          }
          case  963: {
            if ("layout/viewholder_year_end_review_0".equals(tag)) {
              return new ViewholderYearEndReviewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_year_end_review is invalid. Received: " + tag);
          }
          case  964: {
            if ("layout/wallet_cta_layout_0".equals(tag)) {
              return new WalletCtaLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for wallet_cta_layout is invalid. Received: " + tag);
          }
          case  965: {
            if ("layout/weekly_ad_layout_0".equals(tag)) {
              return new WeeklyAdLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for weekly_ad_layout is invalid. Received: " + tag);
          }
          case  966: {
            if ("layout/wellness_tag_single_item_0".equals(tag)) {
              return new WellnessTagSingleItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for wellness_tag_single_item is invalid. Received: " + tag);
          }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for a key that is absent, so 0 means this mapper has no such
    // layout id. Internal ids therefore start at 1, and the method returns null for unknown ids
    // instead of throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every layout this mapper knows must carry its layout tag on the root view. A null tag is
      // rejected here before any helper runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles a block of 50 internal layout ids.
      switch((localizedLayoutId - 1) / 50) {
        case 0:
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        case 1:
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        case 2:
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        case 3:
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        case 4:
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        case 5:
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        case 6:
          return internalGetViewDataBinding6(component, view, localizedLayoutId, tag);
        case 7:
          return internalGetViewDataBinding7(component, view, localizedLayoutId, tag);
        case 8:
          return internalGetViewDataBinding8(component, view, localizedLayoutId, tag);
        case 9:
          return internalGetViewDataBinding9(component, view, localizedLayoutId, tag);
        case 10:
          return internalGetViewDataBinding10(component, view, localizedLayoutId, tag);
        case 11:
          return internalGetViewDataBinding11(component, view, localizedLayoutId, tag);
        case 12:
          return internalGetViewDataBinding12(component, view, localizedLayoutId, tag);
        case 13:
          return internalGetViewDataBinding13(component, view, localizedLayoutId, tag);
        case 14:
          return internalGetViewDataBinding14(component, view, localizedLayoutId, tag);
        case 15:
          return internalGetViewDataBinding15(component, view, localizedLayoutId, tag);
        case 16:
          return internalGetViewDataBinding16(component, view, localizedLayoutId, tag);
        case 17:
          return internalGetViewDataBinding17(component, view, localizedLayoutId, tag);
        case 18:
          return internalGetViewDataBinding18(component, view, localizedLayoutId, tag);
        case 19:
          return internalGetViewDataBinding19(component, view, localizedLayoutId, tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null, because there is no first view to read a tag from.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other views in the array are passed to the
      // binding unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch uses internal ids directly rather than the 50-per-helper split, since only two
      // cases exist.
      switch(localizedLayoutId) {
        case  31: {
          if ("layout/btn_checkout_save_mvvm_0".equals(tag)) {
            return new BtnCheckoutSaveMvvmBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for btn_checkout_save_mvvm is invalid. Received: " + tag);
        }
        case  526: {
          if ("layout/layout_see_all_0".equals(tag)) {
            return new LayoutSeeAllBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_see_all is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag and for a tag not in the lookup. Callers must treat 0 as "not
    // found", matching the 0 convention of INTERNAL_LAYOUT_ID_LOOKUP.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the lookup result unchanged, with no default for an id that is absent.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the binding mappers of the other modules alongside this one. Each entry is a new
   * instance on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 14 equals the number of mappers added below. Adding or removing one without
    // updating it only changes the initial sizing.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.android.safeway.andwallet.DataBinderMapperImpl());
    result.add(new com.android.safeway.receipts.DataBinderMapperImpl());
    result.add(new com.dornerel.andzonecomponent.DataBinderMapperImpl());
    result.add(new com.dornerel.andztp.DataBinderMapperImpl());
    result.add(new com.dornerel.authenticator.DataBinderMapperImpl());
    result.add(new com.dornerel.core.component.DataBinderMapperImpl());
    result.add(new com.dornerel.coreui.DataBinderMapperImpl());
    result.add(new com.dornerel.ecom_extension.DataBinderMapperImpl());
    result.add(new com.dornerel.fulfillment.DataBinderMapperImpl());
    result.add(new com.dornerel.pharmacy.DataBinderMapperImpl());
    result.add(new com.dornerel.twowaycomm.DataBinderMapperImpl());
    result.add(new com.dornerel.ui.map.abwayfinder.DataBinderMapperImpl());
    result.add(new com.dornerel.unifiedanalytics.DataBinderMapperImpl());
    return result;
  }
}
