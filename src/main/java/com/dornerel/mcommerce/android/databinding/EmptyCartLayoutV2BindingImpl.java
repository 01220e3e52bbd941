/*
 * Binds empty_cart_layout_v2 with two variables, each owning one dirty bit: 0x1 for the view model
 * and 0x2 for the shop-now listener, with 0x4 set by invalidateAll. The constructor maps the root
 * and btn_shop_now, clears the root's marker tag, stores this binding on the root and invalidates.
 * Each setter stores its field, sets its bit, notifies observers and schedules a rebind;
 * executeBindings then clears the flags and hands the current listener to btnShopNow.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * empty_cart_layout_v2: its views are found by id (the included layouts by their tags); executeBindings shows the
 * variables in the views.
 */
public class EmptyCartLayoutV2BindingImpl extends EmptyCartLayoutV2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps R.id.btn_shop_now to slot 1 of the bindings array; slot 0 is the root, which is why
    // mapBindings is asked for 2 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_shop_now, 1);
  }

  private long mDirtyFlags = -1L;

  public EmptyCartLayoutV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private EmptyCartLayoutV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the bit above both variable bits: right after construction the flags read 0x4, and
      // setting both variables makes them 0x7 until executeBindings runs.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (com.dornerel.mcommerce.android.BR.viewModel == variableId) {
      setViewModel((com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel) variable);
    } else if (com.dornerel.mcommerce.android.BR.shopNowListener == variableId) {
      setShopNowListener((android.view.View.OnClickListener) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setShopNowListener(@Nullable android.view.View.OnClickListener shopNowListener) {
    this.mShopNowListener = shopNowListener;
    synchronized (this) {
      // Only the listener's bit is set, leaving the view model's 0x1 bit as it was.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.shopNowListener);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Flags are cleared before the fields are read, so a setter that runs during the pass sets
      // its bit again and its change still counts as pending.
      mDirtyFlags = 0;
    }
    com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel viewModel = mViewModel;
    android.view.View.OnClickListener shopNowListener = mShopNowListener;
    // Runs on every pass whichever bits were set, so the button gets the latest listener, null
    // included.
    this.btnShopNow.setOnClickListener(shopNowListener);
  }
}
