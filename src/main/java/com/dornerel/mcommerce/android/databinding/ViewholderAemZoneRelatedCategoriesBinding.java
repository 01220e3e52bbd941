/*
 * Abstract binding type for the viewholder_aem_zone_related_categories layout. The constructor
 * receives seven of the layout's views and keeps them as final fields, so holder code reaches them
 * without lookups; one of them, layoutSeeAllBrowseCategory, is itself a binding of an included
 * layout. Five bindable variables, a zone model, a listener and three Boolean flags, are stored in
 * protected fields by abstract setters and read back by plain getters. Static inflate and bind
 * factories delegate to ViewDataBinding, which returns the concrete binding.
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
 * Binding for viewholder_aem_zone_related_categories.
 */
public abstract class ViewholderAemZoneRelatedCategoriesBinding extends ViewDataBinding {
  /**
   * The view fields are final and marked non-null: each is assigned once in the constructor and
   * kept for the binding's life.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.carousel.CarouselView cvRelatedCategories;

  @NonNull
  public final android.view.View dividerLine;

  @NonNull
  public final android.widget.RelativeLayout headerView;

  /**
   * This is a nested binding, not a view; its root and children are reached through it.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutSeeAllBinding layoutSeeAllBrowseCategory;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout parentLayout;

  /**
   * A ComposeView hosts Compose content inside this classic view hierarchy and shows nothing until
   * content is set on it.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView sectionHeaderComposeView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCategoryTitle;

  /**
   * Null until setModel runs; getModel returns whatever was last stored.
   */
  @Bindable
  protected com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel mModel;

  /**
   * This and the other flags are boxed Booleans, so each is null until set, and a reader that
   * unboxes one must handle null apart from false.
   */
  @Bindable
  protected java.lang.Boolean mIsForMkpLanding;

  /**
   * Holds the listener last passed to setListener, or null.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  @Bindable
  protected java.lang.Boolean mIsL2AuthorableCategoryEnabled;

  @Bindable
  protected java.lang.Boolean mNewDSSectionHeaderEnabled;

  /**
   * _localFieldCount goes to ViewDataBinding; the seven views follow in field order and are stored
   * without copying.
   */
  protected ViewholderAemZoneRelatedCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dornerel.coreui.customviews.carousel.CarouselView cvRelatedCategories,
      android.view.View dividerLine,
      android.widget.RelativeLayout headerView,
      com.dornerel.mcommerce.android.databinding.LayoutSeeAllBinding layoutSeeAllBrowseCategory,
      androidx.constraintlayout.widget.ConstraintLayout parentLayout,
      androidx.compose.ui.platform.ComposeView sectionHeaderComposeView,
      androidx.appcompat.widget.AppCompatTextView tvCategoryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvRelatedCategories = cvRelatedCategories;
    this.dividerLine = dividerLine;
    this.headerView = headerView;
    this.layoutSeeAllBrowseCategory = layoutSeeAllBrowseCategory;
    this.parentLayout = parentLayout;
    this.sectionHeaderComposeView = sectionHeaderComposeView;
    this.tvCategoryTitle = tvCategoryTitle;
  }

  /**
   * The setters are abstract so the concrete class can flag the change and schedule a rebind as
   * well as store the field.
   */
  public abstract void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model);

  @Nullable
  public com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel getModel() {
    return mModel;
  }

  /**
   * Accepts null, which leaves the flag unset rather than false.
   */
  public abstract void setIsForMkpLanding(@Nullable java.lang.Boolean isForMkpLanding);

  @Nullable
  public java.lang.Boolean getIsForMkpLanding() {
    return mIsForMkpLanding;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  public abstract void setIsL2AuthorableCategoryEnabled(@Nullable java.lang.Boolean isL2AuthorableCategoryEnabled);

  @Nullable
  public java.lang.Boolean getIsL2AuthorableCategoryEnabled() {
    return mIsL2AuthorableCategoryEnabled;
  }

  public abstract void setNewDSSectionHeaderEnabled(@Nullable java.lang.Boolean newDSSectionHeaderEnabled);

  @Nullable
  public java.lang.Boolean getNewDSSectionHeaderEnabled() {
    return mNewDSSectionHeaderEnabled;
  }

  @NonNull
  public static ViewholderAemZoneRelatedCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneRelatedCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAemZoneRelatedCategoriesBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_related_categories, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemZoneRelatedCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneRelatedCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the root and its layout params are not
    // built here.
    return ViewDataBinding.<ViewholderAemZoneRelatedCategoriesBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_related_categories, null, false, component);
  }

  public static ViewholderAemZoneRelatedCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAemZoneRelatedCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from this layout instead of creating a new one.
    return (ViewholderAemZoneRelatedCategoriesBinding)bind(component, view, R.layout.viewholder_aem_zone_related_categories);
  }
}
