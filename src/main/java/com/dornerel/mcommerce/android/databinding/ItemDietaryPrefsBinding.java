/*
 * Holds references to four views of the item_dietary_prefs layout, one of them a ComposeView that
 * hosts Jetpack Compose content inside this view tree. It also declares two bindable variables: an
 * OnClick listener and a dietary preference UI model. The static inflate and bind methods create
 * an instance from the layout resource or from an existing view. The variables are then set
 * through the abstract setters, and the getters return the stored fields, which are null until
 * assigned.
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
 * Binding for item_dietary_prefs.
 */
public abstract class ItemDietaryPrefsBinding extends ViewDataBinding {
  /**
   * The ComposeView is exposed so code can call setContent on it; nothing in this class supplies
   * that content.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeDietarySavedPrefs;

  @NonNull
  public final android.view.View dietaryPrefDisclaimer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAdd;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  @Bindable
  protected com.gg.uma.feature.newmember.model.DietaryPrefUiModel mUiModel;

  /**
   * _localFieldCount goes to the base class as the number of observable fields it watches. The
   * four views are kept in the final fields.
   */
  protected ItemDietaryPrefsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.compose.ui.platform.ComposeView composeDietarySavedPrefs,
      android.view.View dietaryPrefDisclaimer,
      androidx.appcompat.widget.AppCompatTextView tvAdd,
      androidx.appcompat.widget.AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeDietarySavedPrefs = composeDietarySavedPrefs;
    this.dietaryPrefDisclaimer = dietaryPrefDisclaimer;
    this.tvAdd = tvAdd;
    this.tvTitle = tvTitle;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  public abstract void setUiModel(@Nullable com.gg.uma.feature.newmember.model.DietaryPrefUiModel uiModel);

  @Nullable
  public com.gg.uma.feature.newmember.model.DietaryPrefUiModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static ItemDietaryPrefsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDietaryPrefsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_dietary_prefs through ViewDataBinding.inflateInternal and returns the
    // binding typed as this class.
    return ViewDataBinding.<ItemDietaryPrefsBinding>inflateInternal(inflater, R.layout.item_dietary_prefs, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDietaryPrefsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDietaryPrefsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDietaryPrefsBinding>inflateInternal(inflater, R.layout.item_dietary_prefs, null, false, component);
  }

  public static ItemDietaryPrefsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDietaryPrefsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDietaryPrefsBinding)bind(component, view, R.layout.item_dietary_prefs);
  }
}
