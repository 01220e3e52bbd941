/*
 * Ties the viewholder_feature_navigation_item_with_count layout to its two text views and three
 * bindable variables: a feature item model, a position and a click listener. Instances are made
 * through the static inflate methods or by attaching to an existing view with bind, and each of
 * these paths ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this same
 * layout id. The view fields are set once in the constructor. The variables are read back through
 * the getters but written only through the abstract setters, whose behaviour the concrete subclass
 * defines.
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
 * Binding for viewholder_feature_navigation_item_with_count.
 */
public abstract class ViewholderFeatureNavigationItemWithCountBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnRewards;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTotalItemCount;

  /**
   * Bindable field returned unchanged by getModel, so it reads as null, the Java default, until a
   * setter implementation assigns it.
   */
  @Bindable
  protected com.gg.uma.feature.dashboard.home.uimodel.FeatureItemUiModel mModel;

  /**
   * Boxed Integer rather than int, so a position that has not been set is seen as null, not zero.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mItemClickListener;

  /**
   * The views arrive already found in the inflated tree, and _localFieldCount is handed to
   * ViewDataBinding, which sizes its tracking of observed local fields from it.
   */
  protected ViewholderFeatureNavigationItemWithCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView btnRewards,
      androidx.appcompat.widget.AppCompatTextView tvTotalItemCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRewards = btnRewards;
    this.tvTotalItemCount = tvTotalItemCount;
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

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters. Both cases use the process-wide default binding component.
   */
  @NonNull
  public static ViewholderFeatureNavigationItemWithCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form that the shorter overloads delegate to; the layout id is fixed here,
   * so every inflate path yields this layout.
   */
  @NonNull
  @Deprecated
  public static ViewholderFeatureNavigationItemWithCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderFeatureNavigationItemWithCountBinding>inflateInternal(inflater, R.layout.viewholder_feature_navigation_item_with_count, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static ViewholderFeatureNavigationItemWithCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFeatureNavigationItemWithCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderFeatureNavigationItemWithCountBinding>inflateInternal(inflater, R.layout.viewholder_feature_navigation_item_with_count, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout, supplying the default component exactly
   * as the inflate methods do.
   */
  public static ViewholderFeatureNavigationItemWithCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderFeatureNavigationItemWithCountBinding bind(@NonNull View view, @Nullable Object component) {
    // The general ViewDataBinding.bind result is cast to this type, which relies on view really
    // coming from this layout.
    return (ViewholderFeatureNavigationItemWithCountBinding)bind(component, view, R.layout.viewholder_feature_navigation_item_with_count);
  }
}
