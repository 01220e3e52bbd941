/*
 * Gives callers a typed way to inflate or bind the fragment_elevated_user_notification layout and
 * exposes its close image view and two included bindings: a footer of type
 * ElevatedUserFooterLayoutBinding and a header of type FragmentElevatedUserHeaderBinding. The
 * constructor only stores these references, and they are final, so they point at the views of the
 * inflation they came from. A bindable ElevatedUserContainerViewModel is read back through
 * getViewModel and set through an abstract setter that a concrete subclass supplies. The static
 * overloads without a component add DataBindingUtil.getDefaultComponent() and forward to
 * deprecated twins, which pass R.layout.fragment_elevated_user_notification to ViewDataBinding.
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
 * Binding for fragment_elevated_user_notification.
 */
public abstract class FragmentElevatedUserNotificationBinding extends ViewDataBinding {
  /**
   * Image view inside this layout, held directly so callers can reach it without a findViewById
   * lookup.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClose;

  /**
   * Binding of the included footer layout; callers reach its views and variables through this
   * object rather than through this binding.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.ElevatedUserFooterLayoutBinding notificationElevatedFooter;

  /**
   * The included header uses the FragmentElevatedUserHeaderBinding type, so its own
   * elevatedUserContainerViewModel variable is set on this object, separately from mViewModel
   * here.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.FragmentElevatedUserHeaderBinding notificationElevatedHeader;

  @Bindable
  protected com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel mViewModel;

  /**
   * Receives views the caller has already located, together with the included bindings, and only
   * assigns them; it performs no inflation or lookup itself.
   */
  protected FragmentElevatedUserNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivClose,
      com.dornerel.mcommerce.android.databinding.ElevatedUserFooterLayoutBinding notificationElevatedFooter,
      com.dornerel.mcommerce.android.databinding.FragmentElevatedUserHeaderBinding notificationElevatedHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.notificationElevatedFooter = notificationElevatedFooter;
    this.notificationElevatedHeader = notificationElevatedHeader;
  }

  /**
   * The concrete subclass decides how a new value is stored and how the binding is marked dirty.
   */
  public abstract void setViewModel(@Nullable com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel getViewModel() {
    // Returns the last value set, or null if setViewModel was never called.
    return mViewModel;
  }

  @NonNull
  public static FragmentElevatedUserNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent stored, or null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentElevatedUserNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, so root must be non-null; with
    // false, root only supplies layout params.
    return ViewDataBinding.<FragmentElevatedUserNotificationBinding>inflateInternal(inflater, R.layout.fragment_elevated_user_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentElevatedUserNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not applied and the view comes
    // back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentElevatedUserNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentElevatedUserNotificationBinding>inflateInternal(inflater, R.layout.fragment_elevated_user_notification, null, false, component);
  }

  public static FragmentElevatedUserNotificationBinding bind(@NonNull View view) {
    // The cast below assumes view is the root of an inflated fragment_elevated_user_notification.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentElevatedUserNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentElevatedUserNotificationBinding)bind(component, view, R.layout.fragment_elevated_user_notification);
  }
}
