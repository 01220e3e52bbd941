/*
 * Typed handle for viewholder_clipped_deals_categories_v2. It keeps five final view references: a
 * ConstraintLayout container, an arrow image, a UMAProgressDialog, a separator View and a name
 * text view. It also carries five bindable variables, adding a ClippedDealsUtils to the
 * ClippedDealUiModel, Integer position, OnClick listener and ClippedDealsViewModel. Instances come
 * from inflate or bind with R.layout.viewholder_clipped_deals_categories_v2, which the data
 * binding runtime turns into the concrete subclass. Setters are abstract, and getters return the
 * stored fields.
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
 * Binding for viewholder_clipped_deals_categories_v2.
 */
public abstract class ViewholderClippedDealsCategoriesV2Binding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clippedDealsListContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgClippedDealsCategoryArrow;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAProgressDialog progressBar;

  @NonNull
  public final android.view.View separator;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvClippedDealsCategoryName;

  /**
   * Held alongside the other variables, and null until setCategoryUtils stores a value.
   */
  @Bindable
  protected com.gg.uma.util.ClippedDealsUtils mCategoryUtils;

  @Bindable
  protected com.gg.uma.feature.wallet.model.ClippedDealUiModel mUiModel;

  @Bindable
  protected java.lang.Integer mPos;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mItemClickListener;

  @Bindable
  protected com.gg.uma.feature.wallet.viewmodel.ClippedDealsViewModel mViewmodel;

  /**
   * Every view parameter has a distinct type except separator and the generic View it is declared
   * as, so a misordered image or text view would fail to compile. Each argument lands in the field
   * of the same name.
   */
  protected ViewholderClippedDealsCategoriesV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clippedDealsListContainer,
      androidx.appcompat.widget.AppCompatImageView imgClippedDealsCategoryArrow,
      com.dornerel.coreui.customviews.UMAProgressDialog progressBar,
      android.view.View separator,
      androidx.appcompat.widget.AppCompatTextView tvClippedDealsCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clippedDealsListContainer = clippedDealsListContainer;
    this.imgClippedDealsCategoryArrow = imgClippedDealsCategoryArrow;
    this.progressBar = progressBar;
    this.separator = separator;
    this.tvClippedDealsCategoryName = tvClippedDealsCategoryName;
  }

  /**
   * Abstract; the subclass chooses how the utils object is stored and used, and getCategoryUtils
   * only reads mCategoryUtils.
   */
  public abstract void setCategoryUtils(@Nullable com.gg.uma.util.ClippedDealsUtils categoryUtils);

  @Nullable
  public com.gg.uma.util.ClippedDealsUtils getCategoryUtils() {
    return mCategoryUtils;
  }

  public abstract void setUiModel(@Nullable com.gg.uma.feature.wallet.model.ClippedDealUiModel uiModel);

  @Nullable
  public com.gg.uma.feature.wallet.model.ClippedDealUiModel getUiModel() {
    return mUiModel;
  }

  /**
   * A boxed Integer, so a null position is allowed and returned as is.
   */
  public abstract void setPos(@Nullable java.lang.Integer pos);

  @Nullable
  public java.lang.Integer getPos() {
    return mPos;
  }

  public abstract void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick itemClickListener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getItemClickListener() {
    return mItemClickListener;
  }

  /**
   * Like the other setters, it leaves storage and binding to the subclass; getViewmodel returns
   * mViewmodel.
   */
  public abstract void setViewmodel(@Nullable com.gg.uma.feature.wallet.viewmodel.ClippedDealsViewModel viewmodel);

  @Nullable
  public com.gg.uma.feature.wallet.viewmodel.ClippedDealsViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static ViewholderClippedDealsCategoriesV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderClippedDealsCategoriesV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderClippedDealsCategoriesV2Binding>inflateInternal(inflater, R.layout.viewholder_clipped_deals_categories_v2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false.
   */
  @NonNull
  public static ViewholderClippedDealsCategoriesV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderClippedDealsCategoriesV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderClippedDealsCategoriesV2Binding>inflateInternal(inflater, R.layout.viewholder_clipped_deals_categories_v2, null, false, component);
  }

  /**
   * The view must be an inflated root of the v2 layout; the runtime's binding is cast to this
   * type.
   */
  public static ViewholderClippedDealsCategoriesV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderClippedDealsCategoriesV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderClippedDealsCategoriesV2Binding)bind(component, view, R.layout.viewholder_clipped_deals_categories_v2);
  }
}
