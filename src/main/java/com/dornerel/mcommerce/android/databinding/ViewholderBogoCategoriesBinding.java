/*
 * Holds the eight views of viewholder_bogo_categories and four bound values: a
 * BogoCategoriesUiModel, a position, a click listener and a BogoDealsViewModel. The protected
 * constructor receives each view from the caller and stores it in a final field, so the view
 * references never change for the life of the binding. Each variable has an abstract setter and a
 * getter that returns the protected field, and how a value reaches the views is left to a
 * subclass. Instances come from inflate, which builds the layout, or from bind, which wraps a root
 * that is already inflated.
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
 * Binding for viewholder_bogo_categories.
 */
public abstract class ViewholderBogoCategoriesBinding extends ViewDataBinding {
  /**
   * View fields are public, final and non-null, and the constructor sets each one once. Code
   * outside can read them directly instead of finding views by id.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout bogoDealsListContainer;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView carousalProductCardComposeView;

  @NonNull
  public final com.dornerel.coreui.customviews.carousel.CarouselView cvBogoDeals;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgBogoCategoryArrow;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgBogoCategoryImage;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAProgressDialog progressBar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvBogoCategoryCount;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvBogoCategoryName;

  /**
   * The bindable variables below are only read in this class. Nothing here writes them, so each
   * getter returns null until a subclass sets the value.
   */
  @Bindable
  protected com.gg.uma.feature.deals.uimodel.BogoCategoriesUiModel mUiModel;

  /**
   * Boxed Integer, so an unset position reads as null rather than 0. Unboxing getPos() into an int
   * while it is null throws NullPointerException.
   */
  @Bindable
  protected java.lang.Integer mPos;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mItemClickListener;

  @Bindable
  protected com.gg.uma.feature.deals.viewmodel.BogoDealsViewModel mViewmodel;

  protected ViewholderBogoCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout bogoDealsListContainer,
      androidx.compose.ui.platform.ComposeView carousalProductCardComposeView,
      com.dornerel.coreui.customviews.carousel.CarouselView cvBogoDeals,
      androidx.appcompat.widget.AppCompatImageView imgBogoCategoryArrow,
      androidx.appcompat.widget.AppCompatImageView imgBogoCategoryImage,
      com.dornerel.coreui.customviews.UMAProgressDialog progressBar,
      androidx.appcompat.widget.AppCompatTextView tvBogoCategoryCount,
      androidx.appcompat.widget.AppCompatTextView tvBogoCategoryName) {
    // _localFieldCount is passed on to ViewDataBinding, which sizes its tracking of observable
    // fields by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.bogoDealsListContainer = bogoDealsListContainer;
    this.carousalProductCardComposeView = carousalProductCardComposeView;
    this.cvBogoDeals = cvBogoDeals;
    this.imgBogoCategoryArrow = imgBogoCategoryArrow;
    this.imgBogoCategoryImage = imgBogoCategoryImage;
    this.progressBar = progressBar;
    this.tvBogoCategoryCount = tvBogoCategoryCount;
    this.tvBogoCategoryName = tvBogoCategoryName;
  }

  public abstract void setUiModel(@Nullable com.gg.uma.feature.deals.uimodel.BogoCategoriesUiModel uiModel);

  @Nullable
  public com.gg.uma.feature.deals.uimodel.BogoCategoriesUiModel getUiModel() {
    return mUiModel;
  }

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

  public abstract void setViewmodel(@Nullable com.gg.uma.feature.deals.viewmodel.BogoDealsViewModel viewmodel);

  @Nullable
  public com.gg.uma.feature.deals.viewmodel.BogoDealsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ViewholderBogoCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and goes through the deprecated overload, which inflates
    // R.layout.viewholder_bogo_categories under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderBogoCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderBogoCategoriesBinding>inflateInternal(inflater, R.layout.viewholder_bogo_categories, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderBogoCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderBogoCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false. The root view comes back detached, and
    // its layout params are not resolved against a parent.
    return ViewDataBinding.<ViewholderBogoCategoriesBinding>inflateInternal(inflater, R.layout.viewholder_bogo_categories, null, false, component);
  }

  public static ViewholderBogoCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderBogoCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderBogoCategoriesBinding)bind(component, view, R.layout.viewholder_bogo_categories);
  }
}
