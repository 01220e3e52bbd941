/*
 * Abstract binding for fragment_sign_in_to_continue_new. It has the same view fields and variables
 * as the fragment_sign_in_to_continue binding, but it is a separate type tied to its own layout
 * id, so neither can stand in for the other. It holds final view references and three protected
 * Bindable variables, read by plain getters behind abstract setters. Static factories inflate or
 * bind the layout with the default component or a given one.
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
 * Binding for fragment_sign_in_to_continue_new.
 */
public abstract class FragmentSignInToContinueNewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivBack;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton signinBtn;

  /**
   * The title area is a ConstraintLayout; its text is the separate tvTitle view.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout title;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView userFeatureList;

  /**
   * Bindable fields: each gets a BR id and is null until assigned.
   */
  @Bindable
  protected com.gg.uma.feature.guestmode.ui.SignInToContinueFragment mFragement;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mOnClickListener;

  @Bindable
  protected com.gg.uma.feature.guestmode.viewmodel.GuestModeViewModel mViewModel;

  /**
   * Stores the views located in the inflated tree as they are; _localFieldCount is how many
   * observables the base class tracks.
   */
  protected FragmentSignInToContinueNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivBack,
      androidx.appcompat.widget.AppCompatButton signinBtn,
      androidx.constraintlayout.widget.ConstraintLayout title,
      androidx.appcompat.widget.AppCompatTextView tvTitle,
      androidx.recyclerview.widget.RecyclerView userFeatureList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.signinBtn = signinBtn;
    this.title = title;
    this.tvTitle = tvTitle;
    this.userFeatureList = userFeatureList;
  }

  public abstract void setFragement(@Nullable com.gg.uma.feature.guestmode.ui.SignInToContinueFragment fragement);

  @Nullable
  public com.gg.uma.feature.guestmode.ui.SignInToContinueFragment getFragement() {
    return mFragement;
  }

  public abstract void setOnClickListener(@Nullable com.gg.uma.base.listener.OnClick onClickListener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getOnClickListener() {
    // Plain read of the field; pending bindings are not executed first.
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable com.gg.uma.feature.guestmode.viewmodel.GuestModeViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.guestmode.viewmodel.GuestModeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSignInToContinueNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; the four-argument form takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInToContinueNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates with the _new layout id; attachToRoot true adds the view to root, and a null root
    // supplies no parent layout params.
    return ViewDataBinding.<FragmentSignInToContinueNewBinding>inflateInternal(inflater, R.layout.fragment_sign_in_to_continue_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignInToContinueNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInToContinueNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation, with no parent and nothing attached.
    return ViewDataBinding.<FragmentSignInToContinueNewBinding>inflateInternal(inflater, R.layout.fragment_sign_in_to_continue_new, null, false, component);
  }

  public static FragmentSignInToContinueNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignInToContinueNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout, because the lookup is keyed by its id; the result is
    // cast to this type.
    return (FragmentSignInToContinueNewBinding)bind(component, view, R.layout.fragment_sign_in_to_continue_new);
  }
}
