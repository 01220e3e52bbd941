/*
 * Exposes the binding for item_comm_prefs_subtitle, which carries one nullable
 * CommPrefSubtitleUiModel. The concrete binding implements setUiModel, and getUiModel reads the
 * protected field back. The static inflate and bind overloads create or attach the binding, and
 * those without a component use DataBindingUtil's default one.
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
 * Binding for item_comm_prefs_subtitle.
 */
public abstract class ItemCommPrefsSubtitleBinding extends ViewDataBinding {
  /**
   * Holds the model most recently stored by the concrete binding's setUiModel, and stays null
   * until one is set.
   */
  @Bindable
  protected com.gg.uma.feature.newmember.model.CommPrefSubtitleUiModel mUiModel;

  protected ItemCommPrefsSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the concrete binding for this layout, and getUiModel returns what it stored.
   */
  public abstract void setUiModel(@Nullable com.gg.uma.feature.newmember.model.CommPrefSubtitleUiModel uiModel);

  /**
   * May return null if no model has been set yet.
   */
  @Nullable
  public com.gg.uma.feature.newmember.model.CommPrefSubtitleUiModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static ItemCommPrefsSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommPrefsSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated view to root only when attachToRoot is true, with root still giving it
    // layout params.
    return ViewDataBinding.<ItemCommPrefsSubtitleBinding>inflateInternal(inflater, R.layout.item_comm_prefs_subtitle, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommPrefsSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommPrefsSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the view is returned unattached.
    return ViewDataBinding.<ItemCommPrefsSubtitleBinding>inflateInternal(inflater, R.layout.item_comm_prefs_subtitle, null, false, component);
  }

  public static ItemCommPrefsSubtitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommPrefsSubtitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommPrefsSubtitleBinding)bind(component, view, R.layout.item_comm_prefs_subtitle);
  }
}
