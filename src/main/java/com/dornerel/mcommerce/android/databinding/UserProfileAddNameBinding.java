/*
 * Binding for user_profile_add_name that exposes two form text fields, userFirstNameEt and
 * userLastNameEt, and one bindable value, a UserProfileCompleteAddNameUIModel. The inflate
 * overloads build the views from the layout resource; bind wraps views already inflated from it.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
 * After creation the UI model is passed in through the abstract setter and read back through
 * getUiModel.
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
 * Binding for user_profile_add_name.
 */
public abstract class UserProfileAddNameBinding extends ViewDataBinding {
  @NonNull
  public final com.dornerel.coreui.customviews.FormEditText userFirstNameEt;

  @NonNull
  public final com.dornerel.coreui.customviews.FormEditText userLastNameEt;

  /**
   * Starts as null; getUiModel returns null until a subclass stores a model through setUiModel.
   */
  @Bindable
  protected com.gg.uma.feature.newmember.model.UserProfileCompleteAddNameUIModel mUiModel;

  protected UserProfileAddNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dornerel.coreui.customviews.FormEditText userFirstNameEt,
      com.dornerel.coreui.customviews.FormEditText userLastNameEt) {
    // The base class is set up before the two field references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.userFirstNameEt = userFirstNameEt;
    this.userLastNameEt = userLastNameEt;
  }

  /**
   * Abstract, so what happens to the views when the model changes is up to a concrete subclass.
   */
  public abstract void setUiModel(@Nullable com.gg.uma.feature.newmember.model.UserProfileCompleteAddNameUIModel uiModel);

  @Nullable
  public com.gg.uma.feature.newmember.model.UserProfileCompleteAddNameUIModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static UserProfileAddNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the form to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileAddNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.user_profile_add_name and returns the binding created for it, typed as
    // this class.
    return ViewDataBinding.<UserProfileAddNameBinding>inflateInternal(inflater, R.layout.user_profile_add_name, root, attachToRoot, component);
  }

  @NonNull
  public static UserProfileAddNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileAddNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The form is inflated without a parent and returned detached; its root layout attributes
    // apply once it is added to a container.
    return ViewDataBinding.<UserProfileAddNameBinding>inflateInternal(inflater, R.layout.user_profile_add_name, null, false, component);
  }

  /**
   * Wraps an existing view tree from this layout, using the default component.
   */
  public static UserProfileAddNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserProfileAddNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this class, so the view must have been inflated from
    // user_profile_add_name.
    return (UserProfileAddNameBinding)bind(component, view, R.layout.user_profile_add_name);
  }
}
