/*
 * Gives typed access to the viewholder_aemzone_recipe_item layout: twelve views held in final
 * fields, plus five variables made up of one MealsRecipeUiModel and four booleans. The static
 * inflate and bind methods all pass this layout's resource id to ViewDataBinding, which builds the
 * concrete binding and returns it cast to this type. The constructor only stores the views it is
 * handed. Variables are written only through abstract setters that a subclass implements, while
 * the getters here return the protected fields unchanged.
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
 * Binding for viewholder_aemzone_recipe_item.
 */
public abstract class ViewholderAemzoneRecipeItemBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier is a helper that places itself against the views it references and
   * draws nothing, so there is no content to set on it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrierCookingTimeCalorie;

  @NonNull
  public final android.widget.LinearLayout clCookingTimeAndCalorie;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivMeal;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivSeparatorDot;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout receiptContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCookingTime;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMealsCalories;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMealsDescription;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvOriginalPrice;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPrice;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvServedCount;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSponsored;

  /**
   * Java defaults this to false, so getShowTimeAndCaloriesLabel returns false until a subclass
   * setter stores a value; the other three boolean variables behave the same way.
   */
  @Bindable
  protected boolean mShowTimeAndCaloriesLabel;

  /**
   * Stays null until a subclass stores a model, which is why getRecipeModel is marked nullable.
   */
  @Bindable
  protected com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel mRecipeModel;

  @Bindable
  protected boolean mIsSponsoredLabelAvailable;

  @Bindable
  protected boolean mIsCookingTimeAvailable;

  @Bindable
  protected boolean mIsCaloriesAvailable;

  /**
   * The view arguments are positional, and nine of them share just two types, AppCompatTextView
   * and AppCompatImageView. A subclass that passed them out of order would still compile but
   * could, for example, put tvOriginalPrice into the tvPrice field.
   */
  protected ViewholderAemzoneRecipeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Barrier barrierCookingTimeCalorie,
      android.widget.LinearLayout clCookingTimeAndCalorie,
      androidx.appcompat.widget.AppCompatImageView ivMeal,
      androidx.appcompat.widget.AppCompatImageView ivSeparatorDot,
      androidx.constraintlayout.widget.ConstraintLayout receiptContainer,
      androidx.appcompat.widget.AppCompatTextView tvCookingTime,
      androidx.appcompat.widget.AppCompatTextView tvMealsCalories,
      androidx.appcompat.widget.AppCompatTextView tvMealsDescription,
      androidx.appcompat.widget.AppCompatTextView tvOriginalPrice,
      androidx.appcompat.widget.AppCompatTextView tvPrice,
      androidx.appcompat.widget.AppCompatTextView tvServedCount,
      androidx.appcompat.widget.AppCompatTextView tvSponsored) {
    // _localFieldCount tells the base class how many observable local fields to track, which sizes
    // its listener table.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierCookingTimeCalorie = barrierCookingTimeCalorie;
    this.clCookingTimeAndCalorie = clCookingTimeAndCalorie;
    this.ivMeal = ivMeal;
    this.ivSeparatorDot = ivSeparatorDot;
    this.receiptContainer = receiptContainer;
    this.tvCookingTime = tvCookingTime;
    this.tvMealsCalories = tvMealsCalories;
    this.tvMealsDescription = tvMealsDescription;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvServedCount = tvServedCount;
    this.tvSponsored = tvSponsored;
  }

  /**
   * Abstract here, so the subclass decides how the value is stored and when the views are
   * refreshed; the same applies to the other four setters.
   */
  public abstract void setShowTimeAndCaloriesLabel(boolean showTimeAndCaloriesLabel);

  public boolean getShowTimeAndCaloriesLabel() {
    return mShowTimeAndCaloriesLabel;
  }

  public abstract void setRecipeModel(@Nullable com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel recipeModel);

  @Nullable
  public com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel getRecipeModel() {
    return mRecipeModel;
  }

  public abstract void setIsSponsoredLabelAvailable(boolean isSponsoredLabelAvailable);

  public boolean getIsSponsoredLabelAvailable() {
    return mIsSponsoredLabelAvailable;
  }

  public abstract void setIsCookingTimeAvailable(boolean isCookingTimeAvailable);

  public boolean getIsCookingTimeAvailable() {
    return mIsCookingTimeAvailable;
  }

  public abstract void setIsCaloriesAvailable(boolean isCaloriesAvailable);

  public boolean getIsCaloriesAvailable() {
    return mIsCaloriesAvailable;
  }

  @NonNull
  public static ViewholderAemzoneRecipeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemzoneRecipeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and casts the binding it gets back;
    // attachToRoot decides whether the new view is added to root, as with LayoutInflater.
    return ViewDataBinding.<ViewholderAemzoneRecipeItemBinding>inflateInternal(inflater, R.layout.viewholder_aemzone_recipe_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemzoneRecipeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemzoneRecipeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the layout_ attributes on the layout's root are not applied, which
    // matters once the caller adds the view to a container.
    return ViewDataBinding.<ViewholderAemzoneRecipeItemBinding>inflateInternal(inflater, R.layout.viewholder_aemzone_recipe_item, null, false, component);
  }

  public static ViewholderAemzoneRecipeItemBinding bind(@NonNull View view) {
    // Wraps a view tree that was inflated elsewhere rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAemzoneRecipeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the view; the cast
    // narrows the general ViewDataBinding it returns.
    return (ViewholderAemzoneRecipeItemBinding)bind(component, view, R.layout.viewholder_aemzone_recipe_item);
  }
}
