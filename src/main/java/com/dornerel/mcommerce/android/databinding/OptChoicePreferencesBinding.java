/*
 * Declares the binding for the opt_choice_preferences layout, holding the header text, preference
 * list, toolbar and sub text views plus the view model they display. The static inflate and bind
 * factories all pass R.layout.opt_choice_preferences to ViewDataBinding, which builds the concrete
 * subclass. That subclass supplies setViewModel and decides what reaches the views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.communicationpref.viewmodel.CommunicationPrefViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class OptChoicePreferencesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView notificationsHeader;

  @NonNull
  public final RecyclerView rvPreferences;

  @NonNull
  public final Toolbar settingsToolbar;

  @NonNull
  public final AppCompatTextView subText;

  /**
   * Written only through the subclass's setViewModel, so getViewModel returns null until that has
   * been called.
   */
  @Bindable
  protected CommunicationPrefViewModel mViewModel;

  /**
   * Views arrive already resolved from the layout, so the public fields stay fixed for the
   * binding's lifetime; _localFieldCount sizes the observable slots kept by ViewDataBinding.
   */
  protected OptChoicePreferencesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView notificationsHeader, RecyclerView rvPreferences, Toolbar settingsToolbar,
      AppCompatTextView subText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationsHeader = notificationsHeader;
    this.rvPreferences = rvPreferences;
    this.settingsToolbar = settingsToolbar;
    this.subText = subText;
  }

  public abstract void setViewModel(@Nullable CommunicationPrefViewModel viewModel);

  @Nullable
  public CommunicationPrefViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static OptChoicePreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptChoicePreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OptChoicePreferencesBinding>inflateInternal(inflater, R.layout.opt_choice_preferences, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is never attached and the caller must add its root
   * view.
   */
  @NonNull
  public static OptChoicePreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptChoicePreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OptChoicePreferencesBinding>inflateInternal(inflater, R.layout.opt_choice_preferences, null, false, component);
  }

  public static OptChoicePreferencesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view tree already inflated from opt_choice_preferences instead of inflating a new one,
   * and the cast relies on that layout id.
   */
  @Deprecated
  public static OptChoicePreferencesBinding bind(@NonNull View view, @Nullable Object component) {
    return (OptChoicePreferencesBinding)bind(component, view, R.layout.opt_choice_preferences);
  }
}
