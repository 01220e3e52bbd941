/*
 * Declares the view fields and four bindable variables of the viewholder_eligible_items_cta_item
 * layout, plus the static entry points that inflate or bind that layout. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads. Those hand the
 * layout id to ViewDataBinding, which returns the concrete subclass. The subclass implements the
 * setters, fills the view fields through this constructor and turns variable changes into view
 * updates. The getters here return the stored variables unchanged.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderEligibleItemsCtaItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout eligibleItems;

  @NonNull
  public final RecyclerView eligibleItemsRecyclerView;

  @NonNull
  public final AppCompatImageView icDown;

  @NonNull
  public final LinearLayoutCompat llEligibleItems;

  @NonNull
  public final AppCompatImageView llIcDown;

  @NonNull
  public final AppCompatTextView llTvCategoryItemTitle;

  @NonNull
  public final ConstraintLayout newEligibleItemsLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView tvCategoryItemTitle;

  /**
   * The four variables are boxed, so each may be null; only the subclass setters write them, and
   * the getters below read them back as they are.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Boolean mIsForShoppingList;

  @Bindable
  protected MyListDealsWithEligibleItemsUiModel mModelData;

  @Bindable
  protected OnClick mClickListener;

  /**
   * Each view argument is stored in the final field of the same name. The subclass passes views
   * from its bindings array in exactly this order, so reordering the parameters would attach the
   * wrong views to the fields. _localFieldCount goes to ViewDataBinding as the number of observed
   * objects it tracks.
   */
  protected ViewholderEligibleItemsCtaItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout eligibleItems, RecyclerView eligibleItemsRecyclerView,
      AppCompatImageView icDown, LinearLayoutCompat llEligibleItems, AppCompatImageView llIcDown,
      AppCompatTextView llTvCategoryItemTitle, ConstraintLayout newEligibleItemsLayout,
      View separator, AppCompatTextView tvCategoryItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eligibleItems = eligibleItems;
    this.eligibleItemsRecyclerView = eligibleItemsRecyclerView;
    this.icDown = icDown;
    this.llEligibleItems = llEligibleItems;
    this.llIcDown = llIcDown;
    this.llTvCategoryItemTitle = llTvCategoryItemTitle;
    this.newEligibleItemsLayout = newEligibleItemsLayout;
    this.separator = separator;
    this.tvCategoryItemTitle = tvCategoryItemTitle;
  }

  /**
   * In the subclass the position is only stored and triggers no rebind.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setIsForShoppingList(@Nullable Boolean isForShoppingList);

  @Nullable
  public Boolean getIsForShoppingList() {
    return mIsForShoppingList;
  }

  public abstract void setModelData(@Nullable MyListDealsWithEligibleItemsUiModel modelData);

  @Nullable
  public MyListDealsWithEligibleItemsUiModel getModelData() {
    return mModelData;
  }

  /**
   * Like setPosition, the subclass only stores the listener, and no view update reads it.
   */
  public abstract void setClickListener(@Nullable OnClick clickListener);

  @Nullable
  public OnClick getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ViewholderEligibleItemsCtaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderEligibleItemsCtaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.viewholder_eligible_items_cta_item under root. With attachToRoot false,
    // root only supplies layout parameters and the caller attaches the view, which is what a
    // RecyclerView adapter requires.
    return ViewDataBinding.<ViewholderEligibleItemsCtaItemBinding>inflateInternal(inflater, R.layout.viewholder_eligible_items_cta_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderEligibleItemsCtaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderEligibleItemsCtaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root view has no parent and
    // gets no layout parameters from one.
    return ViewDataBinding.<ViewholderEligibleItemsCtaItemBinding>inflateInternal(inflater, R.layout.viewholder_eligible_items_cta_item, null, false, component);
  }

  public static ViewholderEligibleItemsCtaItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderEligibleItemsCtaItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated instead of inflating a new one; the cast assumes the
    // view came from this layout.
    return (ViewholderEligibleItemsCtaItemBinding)bind(component, view, R.layout.viewholder_eligible_items_cta_item);
  }
}
