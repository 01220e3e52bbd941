/*
 * Exposes the eight views of the layout_manage_sns_v2 tree as final fields, among them a
 * RecyclerView and several text views. It also holds one bindable OrderConfirmationViewModel,
 * which a concrete subclass stores through the abstract setViewModel. The inflate overloads build
 * the tree from R.layout.layout_manage_sns_v2, and bind wraps an existing one. The overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * Binding for layout_manage_sns_v2.
 */
public abstract class LayoutManageSnsV2Binding extends ViewDataBinding {
  /**
   * These fields mix platform widgets (ImageView, TextView) with AppCompat ones, so code that
   * reaches them must use the declared types.
   */
  @NonNull
  public final android.widget.ImageView imageViewCard;

  /**
   * This class only holds the reference; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCartPreviewIcons2;

  @NonNull
  public final android.widget.TextView tvDifference;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvManageSns;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvManageSnsWallet;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRecurringOrder;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSnsScheduleItemsCount;

  @NonNull
  public final android.widget.TextView txtSlotDataTime;

  /**
   * Null until the subclass's setViewModel stores a value; getViewModel returns the field
   * directly.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding first, then each of the eight views is copied into
   * the field of the same name.
   */
  protected LayoutManageSnsV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageViewCard,
      androidx.recyclerview.widget.RecyclerView rvCartPreviewIcons2,
      android.widget.TextView tvDifference,
      androidx.appcompat.widget.AppCompatTextView tvManageSns,
      androidx.appcompat.widget.AppCompatTextView tvManageSnsWallet,
      androidx.appcompat.widget.AppCompatTextView tvRecurringOrder,
      androidx.appcompat.widget.AppCompatTextView tvSnsScheduleItemsCount,
      android.widget.TextView txtSlotDataTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewCard = imageViewCard;
    this.rvCartPreviewIcons2 = rvCartPreviewIcons2;
    this.tvDifference = tvDifference;
    this.tvManageSns = tvManageSns;
    this.tvManageSnsWallet = tvManageSnsWallet;
    this.tvRecurringOrder = tvRecurringOrder;
    this.tvSnsScheduleItemsCount = tvSnsScheduleItemsCount;
    this.txtSlotDataTime = txtSlotDataTime;
  }

  /**
   * Accepts null; storing it is the concrete binding's job.
   */
  public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel viewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutManageSnsV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component looked up at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManageSnsV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root; the binding is returned either
    // way.
    return ViewDataBinding.<LayoutManageSnsV2Binding>inflateInternal(inflater, R.layout.layout_manage_sns_v2, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutManageSnsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManageSnsV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the tree is returned detached.
    return ViewDataBinding.<LayoutManageSnsV2Binding>inflateInternal(inflater, R.layout.layout_manage_sns_v2, null, false, component);
  }

  public static LayoutManageSnsV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutManageSnsV2Binding bind(@NonNull View view, @Nullable Object component) {
    // A narrowing cast of ViewDataBinding.bind's result; view must come from layout_manage_sns_v2.
    return (LayoutManageSnsV2Binding)bind(component, view, R.layout.layout_manage_sns_v2);
  }
}
