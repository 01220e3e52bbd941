/*
 * Declares the typed binding for the viewholder_diet_you_shop_item layout. It exposes a selection
 * button and two text views as final fields and holds the bound DietaryUiModel. Every static
 * inflate and bind overload ends in a call to the base class with
 * R.layout.viewholder_diet_you_shop_item and a binding component, which is the DataBindingUtil
 * default when none is given. setUiModel is abstract; ViewholderDietYouShopItemBindingImpl stores
 * the model, marks it dirty and schedules a rebind, while getUiModel only reads the stored field.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.dietarypreferences.uimodel.DietaryUiModel;
import com.dornerel.coreui.customviews.UmaSelectionButton;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderDietYouShopItemBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor and never reassigned, so a holder can
   * cache this binding and reuse these references for every item it shows.
   */
  @NonNull
  public final UmaSelectionButton selectionBtn;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Only the subclass's setUiModel writes this field; null is accepted and binds empty text with
   * the not-visible subtitle layout.
   */
  @Bindable
  protected DietaryUiModel mUiModel;

  /**
   * The Impl passes 0 for _localFieldCount, and its onFieldChange handles no field id.
   */
  protected ViewholderDietYouShopItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UmaSelectionButton selectionBtn, AppCompatTextView subtitle,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectionBtn = selectionBtn;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Callers set the model here instead of writing mUiModel, so that the change is flagged and a
   * rebind is requested.
   */
  public abstract void setUiModel(@Nullable DietaryUiModel uiModel);

  @Nullable
  public DietaryUiModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static ViewholderDietYouShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload, passing whatever default component
    // DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.viewholder_diet_you_shop_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewholderDietYouShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderDietYouShopItemBinding>inflateInternal(inflater, R.layout.viewholder_diet_you_shop_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderDietYouShopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and attachToRoot
    // false, so the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.viewholder_diet_you_shop_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewholderDietYouShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderDietYouShopItemBinding>inflateInternal(inflater, R.layout.viewholder_diet_you_shop_item, null, false, component);
  }

  /**
   * For a view already inflated from this layout; it delegates to the overload below with the
   * default component.
   */
  public static ViewholderDietYouShopItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewholderDietYouShopItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind receives this layout's id, and its result is cast to this binding type.
    return (ViewholderDietYouShopItemBinding)bind(component, view, R.layout.viewholder_diet_you_shop_item);
  }
}
