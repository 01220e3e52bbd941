/*
 * Declares the typed view holder for the item_bogo_mvvm layout: four final view references, one
 * bindable view-model slot, and static factories that either inflate the layout or wrap a view
 * already inflated from it. Each factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.item_bogo_mvvm, and the concrete subclass supplies setViewModel and decides when views
 * are refreshed.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.BogoAdapterViewModel;

public abstract class ItemBogoMvvmBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView deptName;

  @NonNull
  public final ImageView imgCarret;

  @NonNull
  public final ImageView imgDept;

  /**
   * Last view model handed to setViewModel; it stays null until the subclass setter stores one.
   */
  @Bindable
  protected BogoAdapterViewModel mViewModel;

  /**
   * Receives views already resolved from the layout, so each public field is assigned once and
   * never changes; _localFieldCount is how many observable objects the superclass may track for
   * this binding.
   */
  protected ItemBogoMvvmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView deptName, ImageView imgCarret, ImageView imgDept) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.deptName = deptName;
    this.imgCarret = imgCarret;
    this.imgDept = imgDept;
  }

  public abstract void setViewModel(@Nullable BogoAdapterViewModel viewModel);

  @Nullable
  public BogoAdapterViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters, and the caller must add
   * the returned root itself.
   */
  @NonNull
  public static ItemBogoMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemBogoMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBogoMvvmBinding>inflateInternal(inflater, R.layout.item_bogo_mvvm, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root gets no parent layout parameters until it is added to
   * one.
   */
  @NonNull
  public static ItemBogoMvvmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemBogoMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBogoMvvmBinding>inflateInternal(inflater, R.layout.item_bogo_mvvm, null, false, component);
  }

  /**
   * For a view already inflated from item_bogo_mvvm; the overload below casts the result, which
   * assumes the view came from that layout.
   */
  @NonNull
  public static ItemBogoMvvmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemBogoMvvmBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBogoMvvmBinding)bind(component, view, R.layout.item_bogo_mvvm);
  }
}
