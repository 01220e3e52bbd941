/*
 * Exposes the views of fragment_elevated_user_welcome and one bindable variable, the elevated-user
 * container view model. The footer and header fields are bindings of included layouts, while
 * pointsSuccessClose is a plain image view. Instances come from the inflate and bind factories,
 * which return the concrete subclass. That subclass implements the setter, and the getter reads
 * the same protected field, which stays null until set.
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
 * Binding for fragment_elevated_user_welcome.
 */
public abstract class FragmentElevatedUserWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView pointsSuccessClose;

  /**
   * This is the binding of the included footer layout; its views are reached through it, not
   * through this class.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.ElevatedUserFooterLayoutBinding welcomeElevatedFooter;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.FragmentElevatedUserHeaderBinding welcomeElevatedHeader;

  /**
   * This is the only variable of this binding and starts as null.
   */
  @Bindable
  protected com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel mElevatedUserContainerViewModel;

  /**
   * Subclasses pass the three views they found, in field order. _localFieldCount sets how many
   * observable fields ViewDataBinding watches.
   */
  protected FragmentElevatedUserWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView pointsSuccessClose,
      com.dornerel.mcommerce.android.databinding.ElevatedUserFooterLayoutBinding welcomeElevatedFooter,
      com.dornerel.mcommerce.android.databinding.FragmentElevatedUserHeaderBinding welcomeElevatedHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pointsSuccessClose = pointsSuccessClose;
    this.welcomeElevatedFooter = welcomeElevatedFooter;
    this.welcomeElevatedHeader = welcomeElevatedHeader;
  }

  /**
   * The body lives in the concrete subclass; the getter below returns the field it writes.
   */
  public abstract void setElevatedUserContainerViewModel(@Nullable com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel elevatedUserContainerViewModel);

  @Nullable
  public com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel getElevatedUserContainerViewModel() {
    return mElevatedUserContainerViewModel;
  }

  @NonNull
  public static FragmentElevatedUserWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentElevatedUserWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentElevatedUserWelcomeBinding>inflateInternal(inflater, R.layout.fragment_elevated_user_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentElevatedUserWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentElevatedUserWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<FragmentElevatedUserWelcomeBinding>inflateInternal(inflater, R.layout.fragment_elevated_user_welcome, null, false, component);
  }

  public static FragmentElevatedUserWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentElevatedUserWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout and casts the result to this type for the caller.
    return (FragmentElevatedUserWelcomeBinding)bind(component, view, R.layout.fragment_elevated_user_welcome);
  }
}
