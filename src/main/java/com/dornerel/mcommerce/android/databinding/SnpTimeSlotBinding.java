/*
 * Declares the binding for the snp_time_slot layout: two text views for the day and the time, plus
 * a StoreTime model that the concrete subclass writes into them. The static inflate and bind
 * methods create a binding from the layout or attach one to an existing view. The shorter
 * overloads delegate to the deprecated ones with the default component.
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

import com.gg.uma.feature.scanPay.model.StoreTime;
import com.dornerel.mcommerce.android.R;

public abstract class SnpTimeSlotBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvDaysOfWeek;

  @NonNull
  public final AppCompatTextView tvTime;

  @Bindable
  protected StoreTime mUiModel;

  /**
   * Receives views already found by the subclass. A local field count of zero means no observable
   * model fields are watched.
   */
  protected SnpTimeSlotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvDaysOfWeek, AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDaysOfWeek = tvDaysOfWeek;
    this.tvTime = tvTime;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind. getUiModel returns null
   * until a model is set.
   */
  public abstract void setUiModel(@Nullable StoreTime uiModel);

  @Nullable
  public StoreTime getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static SnpTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With a null root and false, it
    // is inflated without a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SnpTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SnpTimeSlotBinding>inflateInternal(inflater, R.layout.snp_time_slot, root, attachToRoot, component);
  }

  @NonNull
  public static SnpTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SnpTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches the view.
    return ViewDataBinding.<SnpTimeSlotBinding>inflateInternal(inflater, R.layout.snp_time_slot, null, false, component);
  }

  public static SnpTimeSlotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SnpTimeSlotBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from snp_time_slot.
    return (SnpTimeSlotBinding)bind(component, view, R.layout.snp_time_slot);
  }
}
