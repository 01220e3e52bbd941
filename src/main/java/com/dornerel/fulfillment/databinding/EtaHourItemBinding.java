/*
 * Declares the typed binding for eta_hour_item: a row with one text view inside a ConstraintLayout
 * and one bindable item of type ETADataObject. The static helpers inflate or bind that layout
 * through the data binding runtime and cast the result to this type, and a subclass implements the
 * item setter.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.R;
import com.dornerel.fulfillment.dugarrival.model.ETADataObject;

public abstract class EtaHourItemBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Returned by getItem; only setItem in a subclass assigns it.
   */
  @Bindable
  protected ETADataObject mItem;

  /**
   * Stores the views found for this row; they cannot change afterwards because the fields are
   * final.
   */
  protected EtaHourItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      ,androidx.appcompat.widget.AppCompatTextView hourTv
      ,androidx.constraintlayout.widget.ConstraintLayout layoutHour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hourTv = hourTv;
    this.layoutHour = layoutHour;
  }
  // views
  public final androidx.appcompat.widget.AppCompatTextView hourTv;
  public final androidx.constraintlayout.widget.ConstraintLayout layoutHour;

  public abstract void setItem(@Nullable ETADataObject item);

  @Nullable
  public ETADataObject getItem() {
    return mItem;
  }

  /**
   * Inflates with no parent and no attachment, using the default binding component.
   */
  @NonNull
  public static EtaHourItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static EtaHourItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (EtaHourItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.eta_hour_item, null, false, component);
  }
  @NonNull
  public static EtaHourItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Both overloads that take a component are deprecated and call the runtime with the layout id
   * fixed.
   */
  @NonNull
  @Deprecated
  public static EtaHourItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (EtaHourItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.eta_hour_item, root, attachToRoot, component);
  }
  /**
   * bind casts to this type, so the view must come from eta_hour_item.
   */
  @NonNull
  public static EtaHourItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static EtaHourItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (EtaHourItemBinding)bind(bindingComponent, view, R.layout.eta_hour_item);
  }
}
