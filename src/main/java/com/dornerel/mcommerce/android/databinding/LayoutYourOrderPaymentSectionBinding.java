/*
 * Declares the binding for layout_your_order_payment_section: three views taken from the inflated
 * layout, plus two bindable variables, a payments model and an estimated-total adapter listener. A
 * subclass supplies the setters; the getters here only read back what those setters stored. The
 * static inflate overloads build the view tree from the layout resource, and the bind overloads
 * wrap a tree that is already inflated. The overloads that take no component pass
 * DataBindingUtil's default component to the deprecated ones, which do the actual work.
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
 * Binding for layout_your_order_payment_section.
 */
public abstract class LayoutYourOrderPaymentSectionBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View divider;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView estimatedTotalList;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPaymentHeader;

  /**
   * Stays null until setPayments runs, so any reader must handle null.
   */
  @Bindable
  protected com.gg.uma.feature.itemdetails.model.YourOrderPaymentsMethodModel mPayments;

  @Bindable
  protected com.dornerel.mcommerce.android.adapters.EstimatedTotalAdapter.Listener mListener;

  /**
   * Receives the views found while mapping the layout; _localFieldCount passes to ViewDataBinding,
   * which reserves that many slots for observed fields.
   */
  protected LayoutYourOrderPaymentSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View divider,
      androidx.recyclerview.widget.RecyclerView estimatedTotalList,
      androidx.appcompat.widget.AppCompatTextView tvPaymentHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.estimatedTotalList = estimatedTotalList;
    this.tvPaymentHeader = tvPaymentHeader;
  }

  public abstract void setPayments(@Nullable com.gg.uma.feature.itemdetails.model.YourOrderPaymentsMethodModel payments);

  @Nullable
  public com.gg.uma.feature.itemdetails.model.YourOrderPaymentsMethodModel getPayments() {
    // Returns the value the subclass setter last stored, or null if it was never called.
    return mPayments;
  }

  public abstract void setListener(@Nullable com.dornerel.mcommerce.android.adapters.EstimatedTotalAdapter.Listener listener);

  @Nullable
  public com.dornerel.mcommerce.android.adapters.EstimatedTotalAdapter.Listener getListener() {
    return mListener;
  }

  /**
   * The caller picks the parent and whether the new root is added to it; a non-null parent also
   * supplies layout params for the root.
   */
  @NonNull
  public static LayoutYourOrderPaymentSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutYourOrderPaymentSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutYourOrderPaymentSectionBinding>inflateInternal(inflater, R.layout.layout_your_order_payment_section, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout params from a
   * container until someone adds it to one.
   */
  @NonNull
  public static LayoutYourOrderPaymentSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutYourOrderPaymentSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutYourOrderPaymentSectionBinding>inflateInternal(inflater, R.layout.layout_your_order_payment_section, null, false, component);
  }

  public static LayoutYourOrderPaymentSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutYourOrderPaymentSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built for the view, and the cast relies on that
    // binding being this type.
    return (LayoutYourOrderPaymentSectionBinding)bind(component, view, R.layout.layout_your_order_payment_section);
  }
}
