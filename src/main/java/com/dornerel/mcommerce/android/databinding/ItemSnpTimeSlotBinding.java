/*
 * Holds typed references to a divider, a RecyclerView and a title text in the item_snp_time_slot
 * layout, plus one bindable SnPTimeSlotModel. It has no listener field. The static factories
 * inflate that layout, or wrap an existing view, through ViewDataBinding. The subclass receives
 * the views in the constructor and implements setUiModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.scanPay.model.SnPTimeSlotModel;
import com.dornerel.mcommerce.android.R;

public abstract class ItemSnpTimeSlotBinding extends ViewDataBinding {
  @NonNull
  public final View itemDivider;

  /**
   * Exposed so callers can attach their own adapter and layout manager; no code here fills this
   * list.
   */
  @NonNull
  public final RecyclerView rvSupportItems;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The only bindable value here; the subclass reads it when rebinding, and null is allowed.
   */
  @Bindable
  protected SnPTimeSlotModel mUiModel;

  protected ItemSnpTimeSlotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View itemDivider, RecyclerView rvSupportItems, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDivider = itemDivider;
    this.rvSupportItems = rvSupportItems;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the model and schedule a rebind rather than updating views at once.
   */
  public abstract void setUiModel(@Nullable SnPTimeSlotModel uiModel);

  @Nullable
  public SnPTimeSlotModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static ItemSnpTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot decides whether the view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSnpTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSnpTimeSlotBinding>inflateInternal(inflater, R.layout.item_snp_time_slot, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSnpTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSnpTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is returned unattached.
    return ViewDataBinding.<ItemSnpTimeSlotBinding>inflateInternal(inflater, R.layout.item_snp_time_slot, null, false, component);
  }

  public static ItemSnpTimeSlotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSnpTimeSlotBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_my_account_preferences' sibling layout
    // item_snp_time_slot; the cast relies on that layout id mapping to this binding type.
    return (ItemSnpTimeSlotBinding)bind(component, view, R.layout.item_snp_time_slot);
  }
}
