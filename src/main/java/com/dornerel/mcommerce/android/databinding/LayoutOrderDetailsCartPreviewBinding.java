/*
 * Declares the typed binding for layout_order_details_cart_preview, exposing seven views as public
 * final fields and one OrderDetailsViewModel variable. A subclass passes the located views to the
 * protected constructor, so every field is set once before any caller sees the binding.
 * setViewModel is left abstract for the subclass to store the value and mark it dirty, while
 * getViewModel reads the field. The static inflate and bind overloads go through ViewDataBinding
 * with this layout's resource id and default the component to
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for layout_order_details_cart_preview.
 */
public abstract class LayoutOrderDetailsCartPreviewBinding extends ViewDataBinding {
  /**
   * Each view field is final, assigned only in the constructor, and typed to the widget class the
   * layout declares for it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutOrderDetailsCartPreview;

  @NonNull
  public final android.view.View maskView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewOrderDetailsItems;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textViewItemDifference;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textViewItemListViewAll;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textViewOrderNumber;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textViewOrderTotal;

  @Bindable
  protected com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel mViewModel;

  /**
   * Only stores views the subclass has already located. The four AppCompatTextView parameters
   * share a type, so swapping their order would compile and silently mislabel the fields.
   */
  protected LayoutOrderDetailsCartPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout layoutOrderDetailsCartPreview,
      android.view.View maskView,
      androidx.recyclerview.widget.RecyclerView recyclerViewOrderDetailsItems,
      androidx.appcompat.widget.AppCompatTextView textViewItemDifference,
      androidx.appcompat.widget.AppCompatTextView textViewItemListViewAll,
      androidx.appcompat.widget.AppCompatTextView textViewOrderNumber,
      androidx.appcompat.widget.AppCompatTextView textViewOrderTotal) {
    // The superclass is set up first so that the binding's root and component exist before the
    // view fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutOrderDetailsCartPreview = layoutOrderDetailsCartPreview;
    this.maskView = maskView;
    this.recyclerViewOrderDetailsItems = recyclerViewOrderDetailsItems;
    this.textViewItemDifference = textViewItemDifference;
    this.textViewItemListViewAll = textViewItemListViewAll;
    this.textViewOrderNumber = textViewOrderNumber;
    this.textViewOrderTotal = textViewOrderTotal;
  }

  public abstract void setViewModel(@Nullable com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutOrderDetailsCartPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which the four-argument overload hands to
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderDetailsCartPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderDetailsCartPreviewBinding>inflateInternal(inflater, R.layout.layout_order_details_cart_preview, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrderDetailsCartPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderDetailsCartPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderDetailsCartPreviewBinding>inflateInternal(inflater, R.layout.layout_order_details_cart_preview, null, false, component);
  }

  public static LayoutOrderDetailsCartPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderDetailsCartPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is layout_order_details_cart_preview.
    return (LayoutOrderDetailsCartPreviewBinding)bind(component, view, R.layout.layout_order_details_cart_preview);
  }
}
