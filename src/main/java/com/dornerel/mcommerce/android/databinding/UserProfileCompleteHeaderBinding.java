/*
 * Declares the typed view handle for the user_profile_complete_header layout: a close ImageView, a
 * ComposeView for the completion indicator, and a bindable header uiModel. Callers reach it
 * through inflate, which creates the layout, or through bind, which wraps an inflated root. Each
 * resolves through ViewDataBinding with R.layout.user_profile_complete_header to the concrete
 * subclass that fills the fields. Content for the ComposeView and any click handling on the close
 * icon are not set here; callers attach them through these public fields.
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
 * Binding for user_profile_complete_header.
 */
public abstract class UserProfileCompleteHeaderBinding extends ViewDataBinding {
  /**
   * This is the close icon, exposed so callers can attach a click listener.
   */
  @NonNull
  public final android.widget.ImageView btnBottomSheetHeaderClose;

  /**
   * This is the host for Compose content. The binding itself sets no content on it.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView profileCompletionIndicatorComposeView;

  /**
   * This field holds whatever setUiModel last stored, or null. The subclass writes no view from
   * it.
   */
  @Bindable
  protected com.gg.uma.feature.newmember.model.UserProfileCompleteHeaderUIModel mUiModel;

  /**
   * The views arrive in slot order from the subclass: the close icon first, then the ComposeView.
   */
  protected UserProfileCompleteHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView btnBottomSheetHeaderClose,
      androidx.compose.ui.platform.ComposeView profileCompletionIndicatorComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBottomSheetHeaderClose = btnBottomSheetHeaderClose;
    this.profileCompletionIndicatorComposeView = profileCompletionIndicatorComposeView;
  }

  public abstract void setUiModel(@Nullable com.gg.uma.feature.newmember.model.UserProfileCompleteHeaderUIModel uiModel);

  @Nullable
  public com.gg.uma.feature.newmember.model.UserProfileCompleteHeaderUIModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static UserProfileCompleteHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default DataBindingComponent is filled in here, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileCompleteHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserProfileCompleteHeaderBinding>inflateInternal(inflater, R.layout.user_profile_complete_header, root, attachToRoot, component);
  }

  @NonNull
  public static UserProfileCompleteHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileCompleteHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root comes back detached and must be added to a hierarchy by the caller.
    return ViewDataBinding.<UserProfileCompleteHeaderBinding>inflateInternal(inflater, R.layout.user_profile_complete_header, null, false, component);
  }

  public static UserProfileCompleteHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserProfileCompleteHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // This fails at the cast if the view is not the root of user_profile_complete_header.
    return (UserProfileCompleteHeaderBinding)bind(component, view, R.layout.user_profile_complete_header);
  }
}
