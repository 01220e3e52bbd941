/*
 * Declares the typed view handle for the user_profile_complete_footer layout: a
 * verify-and-continue Button, a skip-step TextView and a bindable footer uiModel. Instances come
 * from inflate, which creates the layout, or from bind, which wraps an inflated root. Both resolve
 * through ViewDataBinding with R.layout.user_profile_complete_footer to the concrete subclass.
 * That subclass sets both view fields in its constructor and turns uiModel into the views' texts
 * and visibility whenever it rebinds.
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
 * Binding for user_profile_complete_footer.
 */
public abstract class UserProfileCompleteFooterBinding extends ViewDataBinding {
  /**
   * The subclass writes this button's text and visibility on each rebind, so values set on it
   * directly are overwritten on the next pass.
   */
  @NonNull
  public final android.widget.Button profileCompletionFooterVerifyAndContinue;

  /**
   * This view is rewritten in the same way as the button, from the model's skip values.
   */
  @NonNull
  public final android.widget.TextView profileCompletionFooterSkipStep;

  /**
   * This field holds the last model passed to setUiModel, or null. A null value leaves both footer
   * views hidden on the next rebind.
   */
  @Bindable
  protected com.gg.uma.feature.newmember.model.UserProfileCompleteFooterUIModel mUiModel;

  /**
   * Both views come from the subclass's bindings array, in the order button first, then skip text.
   */
  protected UserProfileCompleteFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button profileCompletionFooterVerifyAndContinue,
      android.widget.TextView profileCompletionFooterSkipStep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileCompletionFooterVerifyAndContinue = profileCompletionFooterVerifyAndContinue;
    this.profileCompletionFooterSkipStep = profileCompletionFooterSkipStep;
  }

  public abstract void setUiModel(@Nullable com.gg.uma.feature.newmember.model.UserProfileCompleteFooterUIModel uiModel);

  @Nullable
  public com.gg.uma.feature.newmember.model.UserProfileCompleteFooterUIModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static UserProfileCompleteFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default DataBindingComponent is filled in here, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileCompleteFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserProfileCompleteFooterBinding>inflateInternal(inflater, R.layout.user_profile_complete_footer, root, attachToRoot, component);
  }

  @NonNull
  public static UserProfileCompleteFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileCompleteFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is not attached to any parent, so the caller must add it to a view hierarchy.
    return ViewDataBinding.<UserProfileCompleteFooterBinding>inflateInternal(inflater, R.layout.user_profile_complete_footer, null, false, component);
  }

  public static UserProfileCompleteFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserProfileCompleteFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of user_profile_complete_footer for the cast to hold.
    return (UserProfileCompleteFooterBinding)bind(component, view, R.layout.user_profile_complete_footer);
  }
}
