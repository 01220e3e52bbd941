/*
 * Gives typed access to the receipt_detail_layout views, a RelativeLayout root and a details
 * TextView, plus a bindable receipt details string. The static inflate overloads build the tree
 * from R.layout.receipt_detail_layout, and bind wraps an existing one. Both pass through
 * ViewDataBinding helpers keyed by that layout id. The subclass stores the string and pushes it
 * into the text view.
 */
package com.dornerel.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.client.android.R;

public abstract class ReceiptDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout receiptDetailsSwipeView;

  @NonNull
  public final TextView txtDetails;

  /**
   * Assigned by the subclass setter and read back by getReceiptDetails; it is null until set.
   */
  @Bindable
  protected String mReceiptDetails;

  /**
   * The subclass passes 0 local fields because a plain String is not observed.
   */
  protected ReceiptDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout receiptDetailsSwipeView, TextView txtDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.receiptDetailsSwipeView = receiptDetailsSwipeView;
    this.txtDetails = txtDetails;
  }

  /**
   * The subclass implementation also schedules a rebind, so the text view picks up the new string.
   */
  public abstract void setReceiptDetails(@Nullable String receiptDetails);

  @Nullable
  public String getReceiptDetails() {
    return mReceiptDetails;
  }

  @NonNull
  public static ReceiptDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the tree joins root or only takes
    // its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReceiptDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id makes the base helper inflate receipt_detail_layout and type the result
    // as this class.
    return ViewDataBinding.<ReceiptDetailLayoutBinding>inflateInternal(inflater, R.layout.receipt_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ReceiptDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReceiptDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root RelativeLayout is returned detached.
    return ViewDataBinding.<ReceiptDetailLayoutBinding>inflateInternal(inflater, R.layout.receipt_detail_layout, null, false, component);
  }

  public static ReceiptDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReceiptDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from receipt_detail_layout.
    return (ReceiptDetailLayoutBinding)bind(component, view, R.layout.receipt_detail_layout);
  }
}
