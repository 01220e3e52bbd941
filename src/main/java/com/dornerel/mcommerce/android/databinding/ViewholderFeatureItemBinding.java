/*
 * Declares the typed binding for viewholder_feature_item: one rewards button passed in by a
 * subclass constructor and three bindable slots, a feature model, a position and an item-click
 * listener, whose setters the subclass supplies. The getters return each slot as last set, or null
 * before any set. The short static factories add DataBindingUtil's default component and forward
 * to the deprecated overloads, which pass R.layout.viewholder_feature_item to the library and cast
 * the result.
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
 * Binding for viewholder_feature_item.
 */
public abstract class ViewholderFeatureItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnRewards;

  /**
   * Read back through getModel; it stays null until setModel runs.
   */
  @Bindable
  protected com.gg.uma.feature.dashboard.home.uimodel.FeatureItemUiModel mModel;

  /**
   * A boxed Integer that is null until setPosition, so callers must check it before unboxing.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  /**
   * The item-click slot uses the same OnClick type as the listener slots of the other bindings
   * here.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mItemClickListener;

  protected ViewholderFeatureItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton btnRewards) {
    // The base class takes _localFieldCount as its count of observed fields; btnRewards is only
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRewards = btnRewards;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.FeatureItemUiModel model);

  @Nullable
  public com.gg.uma.feature.dashboard.home.uimodel.FeatureItemUiModel getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  public abstract void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick itemClickListener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static ViewholderFeatureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFeatureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; the result is the binding of the layout root, cast to this type.
    return ViewDataBinding.<ViewholderFeatureItemBinding>inflateInternal(inflater, R.layout.viewholder_feature_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderFeatureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFeatureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the view is returned detached.
    return ViewDataBinding.<ViewholderFeatureItemBinding>inflateInternal(inflater, R.layout.viewholder_feature_item, null, false, component);
  }

  public static ViewholderFeatureItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderFeatureItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of viewholder_feature_item.
    return (ViewholderFeatureItemBinding)bind(component, view, R.layout.viewholder_feature_item);
  }
}
