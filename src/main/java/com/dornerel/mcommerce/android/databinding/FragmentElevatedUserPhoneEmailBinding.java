/*
 * Gives callers a typed way to inflate or bind the fragment_elevated_user_phone_email layout. It
 * exposes the layout's views as public final fields: three included bindings (header, footer and
 * the phone/email form), a progress dialog view, a footer shadow view, a close icon, the root
 * ConstraintLayout and a ScrollView. Two bindable view models, ElevatedUserPhoneEmailViewModel and
 * ElevatedUserContainerViewModel, are read through getters and set through abstract setters that a
 * concrete subclass implements. The static overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to deprecated twins, which pass
 * R.layout.fragment_elevated_user_phone_email to ViewDataBinding.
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
 * Binding for fragment_elevated_user_phone_email.
 */
public abstract class FragmentElevatedUserPhoneEmailBinding extends ViewDataBinding {
  /**
   * The included header uses the FragmentElevatedUserHeaderBinding type, so its
   * elevatedUserContainerViewModel is a variable of that binding, separate from
   * mElevatedUserContainerViewModel here.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.FragmentElevatedUserHeaderBinding elevatedHeader;

  /**
   * Progress view of type UMAProgressDialog that sits in the layout like any other view; it is
   * reached through this field.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.UMAProgressDialog elevatedPhoneEmailProgress;

  /**
   * Binding of the included footer layout; its views are reached through this object rather than
   * through this binding.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.ElevatedUserFooterLayoutBinding elevatedUserFooterLayout;

  /**
   * Binding of the included phone and email form layout; its inputs live on that binding rather
   * than as fields of this class.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.ElevatedUserPhoneEmailLayoutBinding elevatedUserPhoneEmailLayout;

  /**
   * A plain View rather than a widget subclass, so only generic View calls such as visibility are
   * typed on it.
   */
  @NonNull
  public final android.view.View footerShadow;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClose;

  /**
   * Root ConstraintLayout of this layout, kept as a typed field so constraint-specific calls need
   * no cast.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * ScrollView of the layout, kept so callers can scroll it from code.
   */
  @NonNull
  public final android.widget.ScrollView scrollView;

  /**
   * Bindable form view model: null until its setter runs, and notifyPropertyChanged with its BR id
   * reaches listeners.
   */
  @Bindable
  protected com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserPhoneEmailViewModel mElevatedUserPhoneEmailViewModel;

  /**
   * Bindable container view model, separate from the header binding's variable of the same type;
   * it is null until set.
   */
  @Bindable
  protected com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel mElevatedUserContainerViewModel;

  /**
   * Only assigns the references the caller passes in; every field is final, so each one stays tied
   * to this single inflation.
   */
  protected FragmentElevatedUserPhoneEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dornerel.mcommerce.android.databinding.FragmentElevatedUserHeaderBinding elevatedHeader,
      com.dornerel.coreui.customviews.UMAProgressDialog elevatedPhoneEmailProgress,
      com.dornerel.mcommerce.android.databinding.ElevatedUserFooterLayoutBinding elevatedUserFooterLayout,
      com.dornerel.mcommerce.android.databinding.ElevatedUserPhoneEmailLayoutBinding elevatedUserPhoneEmailLayout,
      android.view.View footerShadow,
      androidx.appcompat.widget.AppCompatImageView ivClose,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      android.widget.ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.elevatedHeader = elevatedHeader;
    this.elevatedPhoneEmailProgress = elevatedPhoneEmailProgress;
    this.elevatedUserFooterLayout = elevatedUserFooterLayout;
    this.elevatedUserPhoneEmailLayout = elevatedUserPhoneEmailLayout;
    this.footerShadow = footerShadow;
    this.ivClose = ivClose;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
  }

  /**
   * A concrete subclass implements this to store the value and mark the binding for rebinding.
   */
  public abstract void setElevatedUserPhoneEmailViewModel(@Nullable com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserPhoneEmailViewModel elevatedUserPhoneEmailViewModel);

  @Nullable
  public com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserPhoneEmailViewModel getElevatedUserPhoneEmailViewModel() {
    // Returns the last form view model set, or null if none was set.
    return mElevatedUserPhoneEmailViewModel;
  }

  /**
   * A concrete subclass implements this; setting it here does not by itself reach the included
   * header binding.
   */
  public abstract void setElevatedUserContainerViewModel(@Nullable com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel elevatedUserContainerViewModel);

  @Nullable
  public com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel getElevatedUserContainerViewModel() {
    // Returns the last container view model set, or null if none was set.
    return mElevatedUserContainerViewModel;
  }

  @NonNull
  public static FragmentElevatedUserPhoneEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component stored by DataBindingUtil.setDefaultComponent, which is null when none
    // has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentElevatedUserPhoneEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the view is added to root, so root must be non-null; if false, root
    // only lends its layout params.
    return ViewDataBinding.<FragmentElevatedUserPhoneEmailBinding>inflateInternal(inflater, R.layout.fragment_elevated_user_phone_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentElevatedUserPhoneEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are dropped and the view is
    // returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentElevatedUserPhoneEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentElevatedUserPhoneEmailBinding>inflateInternal(inflater, R.layout.fragment_elevated_user_phone_email, null, false, component);
  }

  public static FragmentElevatedUserPhoneEmailBinding bind(@NonNull View view) {
    // The cast below expects view to be the root of an inflated
    // fragment_elevated_user_phone_email.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentElevatedUserPhoneEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentElevatedUserPhoneEmailBinding)bind(component, view, R.layout.fragment_elevated_user_phone_email);
  }
}
