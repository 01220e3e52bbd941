/*
 * Declares the binding for a browse-by-recipe item row: public references to two containers, two
 * images and two text views, and five bindable variables for an AEM zone ui model, a count, a
 * bottom-sheet flag, a click listener and a position. Each setter is abstract and left to a
 * subclass, while the getters return the stored fields. Static inflate and bind methods create or
 * attach the binding for R.layout.viewholder_browse_by_recipe_item, and the plain overloads
 * delegate to the deprecated ones with DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderBrowseByRecipeItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout aemCategoryContainer;

  @NonNull
  public final AppCompatTextView aemCategoryName;

  @NonNull
  public final ConstraintLayout aisleCarouselContainer;

  @NonNull
  public final AppCompatImageView ivAemCategory;

  @NonNull
  public final AppCompatImageView ivBrowseAisle;

  @NonNull
  public final AppCompatTextView textAisleName;

  /**
   * The variables are boxed and nullable, so each getter returns null until a subclass setter
   * stores a value.
   */
  @Bindable
  protected AEMZoneUiModel mAemCategoryUiModel;

  @Bindable
  protected Integer mCount;

  @Bindable
  protected Boolean mIsForBottomSheet;

  @Bindable
  protected OnClick mItemClickListener;

  @Bindable
  protected Integer mPos;

  /**
   * The views arrive in parameter-list order; the subclass decides which bindings slot feeds each
   * one.
   */
  protected ViewholderBrowseByRecipeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout aemCategoryContainer,
      AppCompatTextView aemCategoryName, ConstraintLayout aisleCarouselContainer,
      AppCompatImageView ivAemCategory, AppCompatImageView ivBrowseAisle,
      AppCompatTextView textAisleName) {
    // The base class keeps the component, the root and the number of observable fields the
    // subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.aemCategoryContainer = aemCategoryContainer;
    this.aemCategoryName = aemCategoryName;
    this.aisleCarouselContainer = aisleCarouselContainer;
    this.ivAemCategory = ivAemCategory;
    this.ivBrowseAisle = ivBrowseAisle;
    this.textAisleName = textAisleName;
  }

  public abstract void setAemCategoryUiModel(@Nullable AEMZoneUiModel aemCategoryUiModel);

  @Nullable
  public AEMZoneUiModel getAemCategoryUiModel() {
    return mAemCategoryUiModel;
  }

  public abstract void setCount(@Nullable Integer count);

  @Nullable
  public Integer getCount() {
    return mCount;
  }

  public abstract void setIsForBottomSheet(@Nullable Boolean isForBottomSheet);

  @Nullable
  public Boolean getIsForBottomSheet() {
    return mIsForBottomSheet;
  }

  public abstract void setItemClickListener(@Nullable OnClick itemClickListener);

  @Nullable
  public OnClick getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setPos(@Nullable Integer pos);

  @Nullable
  public Integer getPos() {
    return mPos;
  }

  @NonNull
  public static ViewholderBrowseByRecipeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderBrowseByRecipeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderBrowseByRecipeItemBinding>inflateInternal(inflater, R.layout.viewholder_browse_by_recipe_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderBrowseByRecipeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderBrowseByRecipeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view gets no layout parameters from a container and is not
    // attached.
    return ViewDataBinding.<ViewholderBrowseByRecipeItemBinding>inflateInternal(inflater, R.layout.viewholder_browse_by_recipe_item, null, false, component);
  }

  public static ViewholderBrowseByRecipeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderBrowseByRecipeItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view that is already inflated, which must be the root of this layout; the
    // result is cast to this type.
    return (ViewholderBrowseByRecipeItemBinding)bind(component, view, R.layout.viewholder_browse_by_recipe_item);
  }
}
