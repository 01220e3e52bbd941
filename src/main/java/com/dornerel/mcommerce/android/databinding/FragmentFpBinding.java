/*
 * Declares the typed handle for the fragment_fp layout. It holds a Get Started button and a scroll
 * view, plus three nested bindings for the included subscribed-user, unsubscribed-user and toolbar
 * layouts, and eight bindable variables. FragmentFpBindingImpl fills the fields and implements
 * every setter, and the getters here return the protected fields those setters write. The included
 * layouts are exposed as binding objects rather than bare views, so callers reach their inner
 * views and variables through them.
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
 * Binding for fragment_fp.
 */
public abstract class FragmentFpBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnGetStarted;

  /**
   * An included layout held as its own binding. FragmentFpBindingImpl feeds its variables from
   * this binding's variables during executeBindings.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutFpSubscribedUserBinding layoutFpSubscribedUser;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutNewFpUnsubscribedUserBinding layoutFpUnsubscribedUser;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  /**
   * The included toolbar layout. From this binding, only the visibility of its root view is
   * driven, by mToolbarVisibility.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.ToolBarBinding toolbar;

  /**
   * A boxed Boolean. FragmentFpBindingImpl shows the toolbar only when this is exactly TRUE, so
   * null behaves like false.
   */
  @Bindable
  protected java.lang.Boolean mToolbarVisibility;

  @Bindable
  protected com.gg.uma.feature.member.viewmodel.FPViewModel mViewModel;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  @Bindable
  protected java.lang.Integer mPosition;

  @Bindable
  protected com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel mModel;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mMainActivityViewModel;

  /**
   * dialogueModel and noOffersModel share the FPDialogueUIModel type, so setVariable tells them
   * apart only by variable id.
   */
  @Bindable
  protected com.gg.uma.feature.fp.uimodel.FPDialogueUIModel mDialogueModel;

  @Bindable
  protected com.gg.uma.feature.fp.uimodel.FPDialogueUIModel mNoOffersModel;

  /**
   * The included-layout arguments are already child bindings, not views, when they reach this
   * constructor.
   */
  protected FragmentFpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnGetStarted,
      com.dornerel.mcommerce.android.databinding.LayoutFpSubscribedUserBinding layoutFpSubscribedUser,
      com.dornerel.mcommerce.android.databinding.LayoutNewFpUnsubscribedUserBinding layoutFpUnsubscribedUser,
      androidx.core.widget.NestedScrollView scrollView,
      com.dornerel.mcommerce.android.databinding.ToolBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetStarted = btnGetStarted;
    this.layoutFpSubscribedUser = layoutFpSubscribedUser;
    this.layoutFpUnsubscribedUser = layoutFpUnsubscribedUser;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  /**
   * Abstract. In FragmentFpBindingImpl it stores the value, sets its dirty bit, notifies observers
   * and schedules a rebind.
   */
  public abstract void setToolbarVisibility(@Nullable java.lang.Boolean toolbarVisibility);

  @Nullable
  public java.lang.Boolean getToolbarVisibility() {
    return mToolbarVisibility;
  }

  public abstract void setViewModel(@Nullable com.gg.uma.feature.member.viewmodel.FPViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.member.viewmodel.FPViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  /**
   * Abstract. The value set here is handed on to the subscribed-user layout only, not to the
   * unsubscribed one.
   */
  public abstract void setModel(@Nullable com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel model);

  @Nullable
  public com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel getModel() {
    return mModel;
  }

  public abstract void setMainActivityViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainActivityViewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  public abstract void setDialogueModel(@Nullable com.gg.uma.feature.fp.uimodel.FPDialogueUIModel dialogueModel);

  @Nullable
  public com.gg.uma.feature.fp.uimodel.FPDialogueUIModel getDialogueModel() {
    return mDialogueModel;
  }

  public abstract void setNoOffersModel(@Nullable com.gg.uma.feature.fp.uimodel.FPDialogueUIModel noOffersModel);

  @Nullable
  public com.gg.uma.feature.fp.uimodel.FPDialogueUIModel getNoOffersModel() {
    return mNoOffersModel;
  }

  @NonNull
  public static FragmentFpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_fp. The included layouts are inflated with it and come back as
    // the nested binding fields.
    return ViewDataBinding.<FragmentFpBinding>inflateInternal(inflater, R.layout.fragment_fp, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view is returned detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentFpBinding>inflateInternal(inflater, R.layout.fragment_fp, null, false, component);
  }

  public static FragmentFpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFpBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_fp, cast to this type.
    return (FragmentFpBinding)bind(component, view, R.layout.fragment_fp);
  }
}
