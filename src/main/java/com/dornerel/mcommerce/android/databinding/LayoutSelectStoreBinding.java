/*
 * Exposes layout_select_store as two image views, a RelativeLayout and a text view, plus two
 * bindable inputs: a click listener and a ChangeStoreViewModel. Views are fixed in the
 * constructor, and the two inputs change only through the abstract setters that a subclass
 * implements. The getters hand back the fields as stored. Creation goes through the inflate
 * overloads or bind, each keyed on R.layout.layout_select_store.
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
 * Binding for layout_select_store.
 */
public abstract class LayoutSelectStoreBinding extends ViewDataBinding {
  /**
   * The four view handles are final and assigned only in the constructor, so they cannot be
   * swapped after the binding exists.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivDashboardStoreLogo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivStoreListRightArrow;

  /**
   * Kept as its own field, separate from the root that the constructor passes to ViewDataBinding.
   */
  @NonNull
  public final android.widget.RelativeLayout rootChangeStore;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDashboardStoreName;

  /**
   * Both properties start as null and stay null until their setters are called.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mChangeStoreClickListener;

  @Bindable
  protected com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel mChangeStoreViewModel;

  /**
   * Calls the superclass constructor before the assignments, as Java requires; the views are then
   * stored in parameter order.
   */
  protected LayoutSelectStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivDashboardStoreLogo,
      androidx.appcompat.widget.AppCompatImageView ivStoreListRightArrow,
      android.widget.RelativeLayout rootChangeStore,
      androidx.appcompat.widget.AppCompatTextView tvDashboardStoreName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDashboardStoreLogo = ivDashboardStoreLogo;
    this.ivStoreListRightArrow = ivStoreListRightArrow;
    this.rootChangeStore = rootChangeStore;
    this.tvDashboardStoreName = tvDashboardStoreName;
  }

  /**
   * Abstract: storing the listener and requesting a rebind happen in the subclass.
   */
  public abstract void setChangeStoreClickListener(@Nullable com.gg.uma.base.listener.OnClick changeStoreClickListener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getChangeStoreClickListener() {
    return mChangeStoreClickListener;
  }

  /**
   * Null clears the reference, and the getter then returns null.
   */
  public abstract void setChangeStoreViewModel(@Nullable com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel changeStoreViewModel);

  @Nullable
  public com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel getChangeStoreViewModel() {
    return mChangeStoreViewModel;
  }

  /**
   * Uses the default component; pass attachToRoot false when the parent, such as a RecyclerView,
   * adds views itself.
   */
  @NonNull
  public static LayoutSelectStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSelectStoreBinding>inflateInternal(inflater, R.layout.layout_select_store, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSelectStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Creates the views with no parent and no attachment.
    return ViewDataBinding.<LayoutSelectStoreBinding>inflateInternal(inflater, R.layout.layout_select_store, null, false, component);
  }

  public static LayoutSelectStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSelectStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding over views that already exist instead of inflating new ones.
    return (LayoutSelectStoreBinding)bind(component, view, R.layout.layout_select_store);
  }
}
