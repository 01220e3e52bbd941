package com.dornerel.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.client.android.R;

/**
 * Typed view handles for one row of the receipt list: month, day, the savings and total line and
 * the purchased-items count.
 */
public abstract class DigitalReceiptsRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtRowContentBottom;

  @NonNull
  public final TextView txtRowContentTop;

  @NonNull
  public final TextView txtRowDate;

  @NonNull
  public final TextView txtRowDateDay;

  /**
   * The subclass passes the views in this parameter order, the order of the fields above.
   */
  protected DigitalReceiptsRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtRowContentBottom, TextView txtRowContentTop, TextView txtRowDate,
      TextView txtRowDateDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtRowContentBottom = txtRowContentBottom;
    this.txtRowContentTop = txtRowContentTop;
    this.txtRowDate = txtRowDate;
    this.txtRowDateDay = txtRowDateDay;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * params.
   */
  @NonNull
  public static DigitalReceiptsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DigitalReceiptsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DigitalReceiptsRowBinding>inflateInternal(inflater, R.layout.digital_receipts_row, root, attachToRoot, component);
  }

  @NonNull
  public static DigitalReceiptsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DigitalReceiptsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DigitalReceiptsRowBinding>inflateInternal(inflater, R.layout.digital_receipts_row, null, false, component);
  }

  /**
   * The view must be the root of a digital_receipts_row layout, because the result is cast to
   * this type.
   */
  public static DigitalReceiptsRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static DigitalReceiptsRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (DigitalReceiptsRowBinding)bind(component, view, R.layout.digital_receipts_row);
  }
}
