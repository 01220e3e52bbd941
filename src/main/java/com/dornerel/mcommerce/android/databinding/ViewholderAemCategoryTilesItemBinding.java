/*
 * Inflates or attaches viewholder_aem_category_tiles_item as this binding type. It exposes four
 * views from the layout: a container, a name text, a card and an image. It also has two bindable
 * variables, an AEMZoneUiModel and an OnClick listener. Both setters are abstract, so storing a
 * variable and showing it in the views falls to the subclass the factories return, and the getters
 * read back the protected fields that subclass fills. Each overload without a component uses
 * DataBindingUtil.getDefaultComponent() and then the deprecated component overload, which names
 * the layout to ViewDataBinding.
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
 * Binding for viewholder_aem_category_tiles_item.
 */
public abstract class ViewholderAemCategoryTilesItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout aemCategoryContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView aemCategoryName;

  @NonNull
  public final androidx.cardview.widget.CardView cardAemCategory;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivAemCategory;

  @Bindable
  protected com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel mAemCategoryUiModel;

  /**
   * Stored for the subclass to use; this class never invokes the listener itself.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mItemClickListener;

  /**
   * Each view argument is stored in the field of the same name once the ViewDataBinding
   * constructor returns.
   */
  protected ViewholderAemCategoryTilesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout aemCategoryContainer,
      androidx.appcompat.widget.AppCompatTextView aemCategoryName,
      androidx.cardview.widget.CardView cardAemCategory,
      androidx.appcompat.widget.AppCompatImageView ivAemCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aemCategoryContainer = aemCategoryContainer;
    this.aemCategoryName = aemCategoryName;
    this.cardAemCategory = cardAemCategory;
    this.ivAemCategory = ivAemCategory;
  }

  public abstract void setAemCategoryUiModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel aemCategoryUiModel);

  @Nullable
  public com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel getAemCategoryUiModel() {
    // Returns whatever was last stored, which is null until the setter runs or after it is given
    // null.
    return mAemCategoryUiModel;
  }

  public abstract void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick itemClickListener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getItemClickListener() {
    // Same rule as the model getter: null until a listener is set.
    return mItemClickListener;
  }

  @NonNull
  public static ViewholderAemCategoryTilesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemCategoryTilesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false leaves it unattached.
    return ViewDataBinding.<ViewholderAemCategoryTilesItemBinding>inflateInternal(inflater, R.layout.viewholder_aem_category_tiles_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemCategoryTilesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemCategoryTilesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent ViewGroup, leaving placement to the caller.
    return ViewDataBinding.<ViewholderAemCategoryTilesItemBinding>inflateInternal(inflater, R.layout.viewholder_aem_category_tiles_item, null, false, component);
  }

  public static ViewholderAemCategoryTilesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAemCategoryTilesItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast requires the layout id to map to a
    // subclass of this type.
    return (ViewholderAemCategoryTilesItemBinding)bind(component, view, R.layout.viewholder_aem_category_tiles_item);
  }
}
