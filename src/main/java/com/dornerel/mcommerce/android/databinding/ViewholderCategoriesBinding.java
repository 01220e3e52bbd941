/*
 * Typed handle for the viewholder_categories layout. It holds final references to five views of
 * the inflated tree and three bindable variables: a CategoriesUiModel, an Integer position and an
 * OnClick listener. Callers get an instance from inflate, which inflates
 * R.layout.viewholder_categories, or from bind on an already inflated root; in both cases the data
 * binding runtime builds the concrete subclass. Variables go in through the abstract setters and
 * come back from the getters exactly as last stored.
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
 * Binding for viewholder_categories.
 */
public abstract class ViewholderCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View dividerCategories;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgMyCategoryImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgMyCategoryRightArrow;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMyCategoryCount;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMyCategoryName;

  /**
   * The bindable variables stay null until their setter runs, and each getter returns them
   * unchanged.
   */
  @Bindable
  protected com.gg.uma.feature.deals.uimodel.CategoriesUiModel mModel;

  @Bindable
  protected java.lang.Integer mPosition;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * The subclass passes the views it located, in this parameter order; _localFieldCount goes to
   * ViewDataBinding as the number of observed fields.
   */
  protected ViewholderCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View dividerCategories,
      androidx.appcompat.widget.AppCompatImageView imgMyCategoryImage,
      androidx.appcompat.widget.AppCompatImageView imgMyCategoryRightArrow,
      androidx.appcompat.widget.AppCompatTextView tvMyCategoryCount,
      androidx.appcompat.widget.AppCompatTextView tvMyCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerCategories = dividerCategories;
    this.imgMyCategoryImage = imgMyCategoryImage;
    this.imgMyCategoryRightArrow = imgMyCategoryRightArrow;
    this.tvMyCategoryCount = tvMyCategoryCount;
    this.tvMyCategoryName = tvMyCategoryName;
  }

  /**
   * Abstract, so the concrete subclass decides how a new model is stored and bound; getModel only
   * reads mModel.
   */
  public abstract void setModel(@Nullable com.gg.uma.feature.deals.uimodel.CategoriesUiModel model);

  @Nullable
  public com.gg.uma.feature.deals.uimodel.CategoriesUiModel getModel() {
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
   * Uses the default DataBindingComponent. With attachToRoot true the new view is added to root;
   * with false, root only supplies layout parameters.
   */
  @NonNull
  public static ViewholderCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderCategoriesBinding>inflateInternal(inflater, R.layout.viewholder_categories, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so no layout parameters are taken from a
   * parent.
   */
  @NonNull
  public static ViewholderCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderCategoriesBinding>inflateInternal(inflater, R.layout.viewholder_categories, null, false, component);
  }

  /**
   * The view must be the root of an inflated viewholder_categories; the runtime's result is cast
   * to this type.
   */
  public static ViewholderCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderCategoriesBinding)bind(component, view, R.layout.viewholder_categories);
  }
}
