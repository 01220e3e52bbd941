/*
 * Abstract binding for item_store_details_subsection that holds the day and timing text views plus
 * two bindable values, the hours model and the row position. The concrete subclass implements both
 * setters and redraws the row from them. The getters return whatever was last set, which is null
 * until then. inflate and bind tie the class to this layout through the default
 * DataBindingComponent.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.storedetails.StoreDetailsHoursUiModel;
import com.dornerel.mcommerce.android.R;

/** Binding of item_store_details_subsection: one day of a store-hours section and its hours. */
public abstract class ItemStoreDetailsSubsectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvStoreDetailsDay;

  @NonNull
  public final AppCompatTextView tvStoreDetailsTiming;

  @Bindable
  protected StoreDetailsHoursUiModel mStoreDetailsData;

  /**
   * This is boxed so that it can be null, and the subclass treats null as 0 when it works out the
   * list index.
   */
  @Bindable
  protected Integer mPos;

  protected ItemStoreDetailsSubsectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvStoreDetailsDay, AppCompatTextView tvStoreDetailsTiming) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStoreDetailsDay = tvStoreDetailsDay;
    this.tvStoreDetailsTiming = tvStoreDetailsTiming;
  }

  public abstract void setStoreDetailsData(@Nullable StoreDetailsHoursUiModel storeDetailsData);

  @Nullable
  public StoreDetailsHoursUiModel getStoreDetailsData() {
    return mStoreDetailsData;
  }

  public abstract void setPos(@Nullable Integer pos);

  @Nullable
  public Integer getPos() {
    return mPos;
  }

  @NonNull
  public static ItemStoreDetailsSubsectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout and returns its binding; when attachToRoot is false the row is built
    // against root but not added to it.
    return ViewDataBinding.<ItemStoreDetailsSubsectionBinding>inflateInternal(inflater,
        R.layout.item_store_details_subsection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemStoreDetailsSubsectionBinding bind(@NonNull View view) {
    // The cast holds because the layout id given here selects this binding type.
    return (ItemStoreDetailsSubsectionBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_store_details_subsection);
  }
}
