/*
 * Abstract binding for item_store_details_header_section that holds the arrow image, the title
 * text view and a bindable StoreDetailsHoursUiModel. inflate and bind both go through the default
 * DataBindingComponent with this layout id. The concrete subclass supplies setStoreDetailsData and
 * the drawing.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.storedetails.StoreDetailsHoursUiModel;
import com.dornerel.mcommerce.android.R;

/** Binding of item_store_details_header_section: the title of a store-hours section and its arrow. */
public abstract class ItemStoreDetailsHeaderSectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icForward;

  @NonNull
  public final AppCompatTextView tvStoreDetailsTitle;

  /**
   * Only the subclass setter writes this field, and getStoreDetailsData returns it unchanged,
   * which is null before any set.
   */
  @Bindable
  protected StoreDetailsHoursUiModel mStoreDetailsData;

  protected ItemStoreDetailsHeaderSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icForward, AppCompatTextView tvStoreDetailsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icForward = icForward;
    this.tvStoreDetailsTitle = tvStoreDetailsTitle;
  }

  public abstract void setStoreDetailsData(@Nullable StoreDetailsHoursUiModel storeDetailsData);

  @Nullable
  public StoreDetailsHoursUiModel getStoreDetailsData() {
    return mStoreDetailsData;
  }

  @NonNull
  public static ItemStoreDetailsHeaderSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new row is added to root; when root is null the row is
    // returned without a parent.
    return ViewDataBinding.<ItemStoreDetailsHeaderSectionBinding>inflateInternal(inflater,
        R.layout.item_store_details_header_section, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemStoreDetailsHeaderSectionBinding bind(@NonNull View view) {
    // The layout id passed with the view is what selects this binding type, and that is why the
    // result can be cast.
    return (ItemStoreDetailsHeaderSectionBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_store_details_header_section);
  }
}
