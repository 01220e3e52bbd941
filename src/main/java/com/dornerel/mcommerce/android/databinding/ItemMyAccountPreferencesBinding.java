/*
 * Holds typed references to the icon and two texts of the item_my_account_preferences layout, plus
 * a bindable PreferencesMyAccountUiModel and OnClick listener. The static factories inflate the
 * layout, or wrap an existing view, through ViewDataBinding. The subclass supplies the views to
 * the constructor and implements the setters so they mark the binding dirty. The getters only
 * return the stored fields.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.myaccount.model.PreferencesMyAccountUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ItemMyAccountPreferencesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPreferences;

  @NonNull
  public final TextView tvPreferencesMessage;

  @NonNull
  public final TextView tvPreferencesSubtitle;

  /**
   * The subclass reads this to fill the icon, both texts and the card's content description; null
   * is allowed.
   */
  @Bindable
  protected PreferencesMyAccountUiModel mUiModel;

  /**
   * Read only when the card is clicked, so replacing it needs no view update.
   */
  @Bindable
  protected OnClick mListener;

  protected ItemMyAccountPreferencesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPreferences, TextView tvPreferencesMessage,
      TextView tvPreferencesSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPreferences = ivPreferences;
    this.tvPreferencesMessage = tvPreferencesMessage;
    this.tvPreferencesSubtitle = tvPreferencesSubtitle;
  }

  /**
   * Implementations store the model and schedule a rebind instead of touching views directly.
   */
  public abstract void setUiModel(@Nullable PreferencesMyAccountUiModel uiModel);

  @Nullable
  public PreferencesMyAccountUiModel getUiModel() {
    return mUiModel;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ItemMyAccountPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent; attachToRoot decides whether the view joins
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyAccountPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing item_my_account_preferences lets inflateInternal build the concrete binding for that
    // layout.
    return ViewDataBinding.<ItemMyAccountPreferencesBinding>inflateInternal(inflater, R.layout.item_my_account_preferences, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyAccountPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyAccountPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view comes back detached.
    return ViewDataBinding.<ItemMyAccountPreferencesBinding>inflateInternal(inflater, R.layout.item_my_account_preferences, null, false, component);
  }

  public static ItemMyAccountPreferencesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyAccountPreferencesBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from this layout; the cast relies on the layout id mapping to this
    // binding type.
    return (ItemMyAccountPreferencesBinding)bind(component, view, R.layout.item_my_account_preferences);
  }
}
