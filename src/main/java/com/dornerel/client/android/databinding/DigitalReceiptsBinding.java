package com.dornerel.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dornerel.client.android.R;

/**
 * Typed view handles for the digital_receipts layout: the pull-to-refresh receipt list and the
 * text shown in its place when there are no receipts.
 */
public abstract class DigitalReceiptsBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout receiptsSwipeView;

  @NonNull
  public final RecyclerView recyclerViewDigitalReceipts;

  @NonNull
  public final TextView txtNoResult;

  /**
   * The subclass passes the views in this parameter order, the order of the fields above.
   */
  protected DigitalReceiptsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout receiptsSwipeView, RecyclerView recyclerViewDigitalReceipts,
      TextView txtNoResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.receiptsSwipeView = receiptsSwipeView;
    this.recyclerViewDigitalReceipts = recyclerViewDigitalReceipts;
    this.txtNoResult = txtNoResult;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * params.
   */
  @NonNull
  public static DigitalReceiptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DigitalReceiptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DigitalReceiptsBinding>inflateInternal(inflater, R.layout.digital_receipts, root, attachToRoot, component);
  }

  @NonNull
  public static DigitalReceiptsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DigitalReceiptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DigitalReceiptsBinding>inflateInternal(inflater, R.layout.digital_receipts, null, false, component);
  }

  /**
   * The view must be the root of a digital_receipts layout, because the result is cast to
   * this type.
   */
  public static DigitalReceiptsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static DigitalReceiptsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DigitalReceiptsBinding)bind(component, view, R.layout.digital_receipts);
  }
}
