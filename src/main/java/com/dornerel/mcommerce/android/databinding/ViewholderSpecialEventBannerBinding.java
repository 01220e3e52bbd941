/*
 * Exposes the single image view of viewholder_special_event_banner along with two bindable
 * variables, a SpecialEventsUiData model and an OnClick listener, and supplies inflate and bind
 * factories for that layout. Callers obtain the binding from a factory and then set the model and
 * the listener. Both setters are abstract, so the concrete subclass decides how the values reach
 * the image view. The getters return the stored fields, which stay null until something assigns
 * them.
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
 * Binding for viewholder_special_event_banner.
 */
public abstract class ViewholderSpecialEventBannerBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivSpecialEventBannerImg;

  @Bindable
  protected com.gg.uma.feature.dashboard.home.uimodel.SpecialEventsUiData mModel;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  protected ViewholderSpecialEventBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivSpecialEventBannerImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSpecialEventBannerImg = ivSpecialEventBannerImg;
  }

  /**
   * Abstract; getModel reads back whatever the subclass stored, and returns null while the field
   * is still unassigned.
   */
  public abstract void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.SpecialEventsUiData model);

  @Nullable
  public com.gg.uma.feature.dashboard.home.uimodel.SpecialEventsUiData getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderSpecialEventBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the component argument chooses the DataBindingComponent on which binding
   * adapters are looked up, and the shorter overload passes the default one.
   */
  @NonNull
  @Deprecated
  public static ViewholderSpecialEventBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderSpecialEventBannerBinding>inflateInternal(inflater, R.layout.viewholder_special_event_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderSpecialEventBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSpecialEventBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderSpecialEventBannerBinding>inflateInternal(inflater, R.layout.viewholder_special_event_banner, null, false, component);
  }

  /**
   * Binds an existing view, such as an item view inflated elsewhere, rather than inflating the
   * layout a second time.
   */
  public static ViewholderSpecialEventBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderSpecialEventBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderSpecialEventBannerBinding)bind(component, view, R.layout.viewholder_special_event_banner);
  }
}
