/*
 * Binds the home greetings layout. It holds the container, the greeting text view and a
 * HomeViewModel variable that a subclass observes. setViewmodel is abstract, so storing the model
 * and scheduling a rebind is left to the subclass, while getViewmodel just returns the protected
 * field. The static inflate and bind overloads feed DataBindingUtil's default component into the
 * deprecated overloads that use R.layout.home_greetings_layout.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class HomeGreetingsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout greetingContainer;

  @NonNull
  public final AppCompatTextView greetingTv;

  /**
   * The subclass's setViewmodel writes this field and its executeBindings reads it; it stays null
   * until a model is set.
   */
  @Bindable
  protected HomeViewModel mViewmodel;

  protected HomeGreetingsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout greetingContainer, AppCompatTextView greetingTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.greetingContainer = greetingContainer;
    this.greetingTv = greetingTv;
  }

  /**
   * A null argument is allowed; the subclass decides how the change is tracked and pushed to the
   * views.
   */
  public abstract void setViewmodel(@Nullable HomeViewModel Viewmodel);

  @Nullable
  public HomeViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static HomeGreetingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeGreetingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeGreetingsLayoutBinding>inflateInternal(inflater, R.layout.home_greetings_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeGreetingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeGreetingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, and the returned binding has no viewmodel yet, so the greeting has no
    // model to read until one is set.
    return ViewDataBinding.<HomeGreetingsLayoutBinding>inflateInternal(inflater, R.layout.home_greetings_layout, null, false, component);
  }

  public static HomeGreetingsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeGreetingsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result, so the view must be the root of home_greetings_layout.
    return (HomeGreetingsLayoutBinding)bind(component, view, R.layout.home_greetings_layout);
  }
}
