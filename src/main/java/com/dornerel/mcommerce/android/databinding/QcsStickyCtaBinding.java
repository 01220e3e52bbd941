/*
 * Gives typed access to the qcs_sticky_cta layout: one button field, submitCta, and three bindable
 * values (fromProductList, showCtaProgress, totalCount). The setters for those values are left to
 * a subclass, and the getters only read the protected fields back. The static inflate and bind
 * methods are how callers get an instance. Each overload without a component argument fetches the
 * default component from DataBindingUtil and hands off to the overload that takes one, which calls
 * into ViewDataBinding with R.layout.qcs_sticky_cta.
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
 * Binding for qcs_sticky_cta.
 */
public abstract class QcsStickyCtaBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view that the subclass maps for the submit_cta id,
   * and never reassigned after that.
   */
  @NonNull
  public final android.widget.Button submitCta;

  /**
   * These are the backing fields that the subclass setters write; the getters below return them as
   * stored and send no notification of their own.
   */
  @Bindable
  protected boolean mFromProductList;

  @Bindable
  protected boolean mShowCtaProgress;

  @Bindable
  protected int mTotalCount;

  protected QcsStickyCtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button submitCta) {
    super(_bindingComponent, _root, _localFieldCount);
    // The button must already be resolved by the caller, because the field is final and cannot be
    // filled in later.
    this.submitCta = submitCta;
  }

  public abstract void setFromProductList(boolean fromProductList);

  public boolean getFromProductList() {
    return mFromProductList;
  }

  public abstract void setShowCtaProgress(boolean showCtaProgress);

  public boolean getShowCtaProgress() {
    return mShowCtaProgress;
  }

  public abstract void setTotalCount(int totalCount);

  public int getTotalCount() {
    return mTotalCount;
  }

  @NonNull
  public static QcsStickyCtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QcsStickyCtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated; when attachToRoot is true the new view is added
    // to root, and when it is false root still supplies layout params.
    return ViewDataBinding.<QcsStickyCtaBinding>inflateInternal(inflater, R.layout.qcs_sticky_cta, root, attachToRoot, component);
  }

  @NonNull
  public static QcsStickyCtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QcsStickyCtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the inflated view comes back detached and without layout
    // params from a parent.
    return ViewDataBinding.<QcsStickyCtaBinding>inflateInternal(inflater, R.layout.qcs_sticky_cta, null, false, component);
  }

  public static QcsStickyCtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QcsStickyCtaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows ViewDataBinding's result to this type for callers.
    return (QcsStickyCtaBinding)bind(component, view, R.layout.qcs_sticky_cta);
  }
}
