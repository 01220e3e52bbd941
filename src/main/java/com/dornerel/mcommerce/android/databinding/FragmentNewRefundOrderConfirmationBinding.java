/*
 * Gives typed access to the fragment_new_refund_order_confirmation layout: five final view fields
 * and one bindable variable. inflate creates the view tree and binding together, while bind wraps
 * a tree already inflated from the same layout. The view references are fixed at construction. The
 * variable is null until the abstract setter, implemented by a concrete subclass, has stored a
 * value.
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
 * Binding for fragment_new_refund_order_confirmation.
 */
public abstract class FragmentNewRefundOrderConfirmationBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor to a view of the inflated tree.
   */
  @NonNull
  public final android.widget.Button continueShoppingButton;

  @NonNull
  public final androidx.cardview.widget.CardView footerRefundConfirmation;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  /**
   * Typed as the platform android.widget.Toolbar, not the AppCompat one, so only that class's API
   * applies to it.
   */
  @NonNull
  public final android.widget.Toolbar tbRefundOrderConfirmation;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvItemDetailsTitle;

  /**
   * The only variable; getViewModel returns null until setViewModel has run on the concrete
   * subclass.
   */
  @Bindable
  protected com.gg.uma.feature.refundorderconfirmation.viewmodel.NewRefundOrderConfirmationViewModel mViewModel;

  /**
   * The base class uses _localFieldCount to size its tracking of observable values the layout
   * reads.
   */
  protected FragmentNewRefundOrderConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button continueShoppingButton,
      androidx.cardview.widget.CardView footerRefundConfirmation,
      androidx.recyclerview.widget.RecyclerView list,
      android.widget.Toolbar tbRefundOrderConfirmation,
      androidx.appcompat.widget.AppCompatTextView tvItemDetailsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueShoppingButton = continueShoppingButton;
    this.footerRefundConfirmation = footerRefundConfirmation;
    this.list = list;
    this.tbRefundOrderConfirmation = tbRefundOrderConfirmation;
    this.tvItemDetailsTitle = tvItemDetailsTitle;
  }

  /**
   * Abstract, so how the value reaches mViewModel and the views is left to the concrete subclass;
   * getViewModel only reads the field.
   */
  public abstract void setViewModel(@Nullable com.gg.uma.feature.refundorderconfirmation.viewmodel.NewRefundOrderConfirmationViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.refundorderconfirmation.viewmodel.NewRefundOrderConfirmationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNewRefundOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; with attachToRoot false the parent still
    // supplies layout parameters but does not receive the root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewRefundOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewRefundOrderConfirmationBinding>inflateInternal(inflater, R.layout.fragment_new_refund_order_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewRefundOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewRefundOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching: the root is returned outside any hierarchy.
    return ViewDataBinding.<FragmentNewRefundOrderConfirmationBinding>inflateInternal(inflater, R.layout.fragment_new_refund_order_confirmation, null, false, component);
  }

  public static FragmentNewRefundOrderConfirmationBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from fragment_new_refund_order_confirmation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewRefundOrderConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (FragmentNewRefundOrderConfirmationBinding)bind(component, view, R.layout.fragment_new_refund_order_confirmation);
  }
}
