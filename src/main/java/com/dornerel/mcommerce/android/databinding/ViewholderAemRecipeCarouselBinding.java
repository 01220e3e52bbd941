/*
 * Holds typed references to the four views of the viewholder_aem_recipe_carousel layout, plus
 * three bindable values: a zone model, a click listener and a flag for the newer section header.
 * There are two ways to get an instance. The inflate methods build a new view tree from the
 * layout, and bind attaches to a tree that already exists. Both routes go through the data binding
 * library, which creates the concrete subclass and passes the found views into this constructor.
 * The setters are abstract and left to that subclass. The getters here only return the stored
 * fields.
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
 * Binding for viewholder_aem_recipe_carousel.
 */
public abstract class ViewholderAemRecipeCarouselBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so a binding always points at
   * the views of the tree it was created for.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.carousel.CarouselView cvRelatedCategories;

  @NonNull
  public final android.widget.RelativeLayout headerView;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView sectionHeaderComposeView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRecipeTitle;

  @Bindable
  protected com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel mModel;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * This is a boxed Boolean, so null (never set) is a distinct state from false.
   */
  @Bindable
  protected java.lang.Boolean mNewDSSectionHeaderEnabled;

  /**
   * _localFieldCount tells the base class how many observable fields to watch. The views follow in
   * the order the concrete subclass passes them.
   */
  protected ViewholderAemRecipeCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dornerel.coreui.customviews.carousel.CarouselView cvRelatedCategories,
      android.widget.RelativeLayout headerView,
      androidx.compose.ui.platform.ComposeView sectionHeaderComposeView,
      androidx.appcompat.widget.AppCompatTextView tvRecipeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvRelatedCategories = cvRelatedCategories;
    this.headerView = headerView;
    this.sectionHeaderComposeView = sectionHeaderComposeView;
    this.tvRecipeTitle = tvRecipeTitle;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model);

  @Nullable
  public com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  public abstract void setNewDSSectionHeaderEnabled(@Nullable java.lang.Boolean newDSSectionHeaderEnabled);

  @Nullable
  public java.lang.Boolean getNewDSSectionHeaderEnabled() {
    return mNewDSSectionHeaderEnabled;
  }

  /**
   * Delegates to the four-argument overload with the default component. That component is null
   * unless one was installed with DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static ViewholderAemRecipeCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload is marked deprecated. When attachToRoot is true, the new tree is added to root.
   * When root is given but attachToRoot is false, root only supplies layout params for the new
   * view.
   */
  @NonNull
  @Deprecated
  public static ViewholderAemRecipeCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAemRecipeCarouselBinding>inflateInternal(inflater, R.layout.viewholder_aem_recipe_carousel, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so LayoutInflater ignores the layout_ attributes of the layout's top
   * element.
   */
  @NonNull
  public static ViewholderAemRecipeCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemRecipeCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAemRecipeCarouselBinding>inflateInternal(inflater, R.layout.viewholder_aem_recipe_carousel, null, false, component);
  }

  /**
   * Wraps a view already inflated from viewholder_aem_recipe_carousel instead of inflating a new
   * one.
   */
  public static ViewholderAemRecipeCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAemRecipeCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general ViewDataBinding type.
    return (ViewholderAemRecipeCarouselBinding)bind(component, view, R.layout.viewholder_aem_recipe_carousel);
  }
}
