/*
 * Gives typed access to the views of the viewholder_in_app_setting_item layout and holds its three
 * bindable variables: a setting item model, a position and a click listener. Callers get an
 * instance through inflate, which passes the layout id to ViewDataBinding.inflateInternal, or
 * through bind, for a view already inflated from that layout. Both return a concrete subclass,
 * because this class is abstract and leaves the three setters to it. The getters only read the
 * protected fields those setters fill, so each returns null until its setter has run.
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
 * Binding for viewholder_in_app_setting_item.
 */
public abstract class ViewholderInAppSettingItemBinding extends ViewDataBinding {
  /**
   * The four view fields are final and set once in the constructor, and they are marked non-null,
   * so each must be supplied when the binding is built.
   */
  @NonNull
  public final com.google.android.material.switchmaterial.SwitchMaterial btnSettingSwitch;

  @NonNull
  public final androidx.cardview.widget.CardView settingItemCardView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvScanSettingDesc;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvScanSettingName;

  @Bindable
  protected com.gg.uma.feature.scan.settings.uimodel.InAppSettingItemUiModel mModel;

  /**
   * Boxed Integer rather than int, so a holder with no position set reads back null from
   * getPosition instead of 0.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its slots for observed fields by
   * it; the view arguments only fill the final fields below.
   */
  protected ViewholderInAppSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.switchmaterial.SwitchMaterial btnSettingSwitch,
      androidx.cardview.widget.CardView settingItemCardView,
      androidx.appcompat.widget.AppCompatTextView tvScanSettingDesc,
      androidx.appcompat.widget.AppCompatTextView tvScanSettingName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSettingSwitch = btnSettingSwitch;
    this.settingItemCardView = settingItemCardView;
    this.tvScanSettingDesc = tvScanSettingDesc;
    this.tvScanSettingName = tvScanSettingName;
  }

  /**
   * Abstract, so the subclass decides what a new model does to the views; getModel returns
   * whatever that setter last stored in mModel.
   */
  public abstract void setModel(@Nullable com.gg.uma.feature.scan.settings.uimodel.InAppSettingItemUiModel model);

  @Nullable
  public com.gg.uma.feature.scan.settings.uimodel.InAppSettingItemUiModel getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  /**
   * Uses DataBindingUtil's default DataBindingComponent. With attachToRoot false, root only
   * supplies layout parameters and the caller adds the view itself.
   */
  @NonNull
  public static ViewholderInAppSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderInAppSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderInAppSettingItemBinding>inflateInternal(inflater, R.layout.viewholder_in_app_setting_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added to one.
   */
  @NonNull
  public static ViewholderInAppSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderInAppSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderInAppSettingItemBinding>inflateInternal(inflater, R.layout.viewholder_in_app_setting_item, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from this layout, using the default component.
   */
  public static ViewholderInAppSettingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderInAppSettingItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderInAppSettingItemBinding)bind(component, view, R.layout.viewholder_in_app_setting_item);
  }
}
