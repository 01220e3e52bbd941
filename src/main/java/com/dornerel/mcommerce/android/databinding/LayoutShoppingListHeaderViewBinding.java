/*
 * Binds layout_shopping_list_header_view to a ComposeView, a nested
 * LayoutShoppingListItemCountBinding and one bindable ShoppingListHeaderUiModel. The nested
 * binding is stored as a binding object rather than a plain view, so callers reach its views
 * through that object's own fields. The model is set through an abstract setter that a subclass
 * implements and read back unchanged. Instances come from the inflate overloads or from bind,
 * keyed on R.layout.layout_shopping_list_header_view.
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
 * Binding for layout_shopping_list_header_view.
 */
public abstract class LayoutShoppingListHeaderViewBinding extends ViewDataBinding {
  /**
   * A ComposeView handle kept so callers can set its content from code.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeView;

  /**
   * Holds the included layout's binding, so its views are reached through this object rather than
   * as direct fields here.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutShoppingListItemCountBinding productListItemCount;

  /**
   * Null until setUiModel is called.
   */
  @Bindable
  protected com.gg.uma.feature.shoppinglist.model.ShoppingListHeaderUiModel mUiModel;

  /**
   * Calls super first, then keeps both children; the argument order must match what the subclass
   * passes.
   */
  protected LayoutShoppingListHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.compose.ui.platform.ComposeView composeView,
      com.dornerel.mcommerce.android.databinding.LayoutShoppingListItemCountBinding productListItemCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.productListItemCount = productListItemCount;
  }

  /**
   * The subclass stores the model and requests a rebind; null is accepted.
   */
  public abstract void setUiModel(@Nullable com.gg.uma.feature.shoppinglist.model.ShoppingListHeaderUiModel uiModel);

  @Nullable
  public com.gg.uma.feature.shoppinglist.model.ShoppingListHeaderUiModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static LayoutShoppingListHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Defaults the component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShoppingListHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutShoppingListHeaderViewBinding>inflateInternal(inflater, R.layout.layout_shopping_list_header_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShoppingListHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShoppingListHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller decides where the root goes.
    return ViewDataBinding.<LayoutShoppingListHeaderViewBinding>inflateInternal(inflater, R.layout.layout_shopping_list_header_view, null, false, component);
  }

  public static LayoutShoppingListHeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShoppingListHeaderViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast expects this layout.
    return (LayoutShoppingListHeaderViewBinding)bind(component, view, R.layout.layout_shopping_list_header_view);
  }
}
