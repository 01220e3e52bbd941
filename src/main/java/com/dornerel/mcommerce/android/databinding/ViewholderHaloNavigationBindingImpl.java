/*
 * Concrete binding for viewholder_halo_navigation that tracks its four variables with one bit each
 * in mDirtyFlags, plus 0x10 for a full invalidation. setVariable routes a BR id to the matching
 * setter. Each setter stores the value, sets its bit under the lock, notifies property observers
 * and asks for a rebind. executeBindings then clears all bits without touching any view, which
 * ends the pending state that hasPendingBindings reports.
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
 * viewholder_halo_navigation has no expressions: its views are found by id (the included layouts by their tags) and
 * its variables are kept for the code that reads them back.
 */
public class ViewholderHaloNavigationBindingImpl extends ViewholderHaloNavigationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Bits: 0x1 itemClickListener, 0x2 fragment, 0x4 dataList, 0x8 seeMoreModel, 0x10 set by
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ViewholderHaloNavigationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ViewholderHaloNavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so earlier variable bits are dropped. After setFragment (0x2) and
      // then invalidateAll, the flags read 0x10, which is still nonzero and so still pending.
      mDirtyFlags = 0x10L;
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
    // Checks the BR ids in order and casts the value to the setter's type. An object of the wrong
    // type throws ClassCastException, while an unknown id returns false and changes nothing.
    if (com.dornerel.mcommerce.android.BR.itemClickListener == variableId) {
      setItemClickListener((com.gg.uma.base.listener.OnClick) variable);
    } else if (com.dornerel.mcommerce.android.BR.fragment == variableId) {
      setFragment((com.gg.uma.feature.dashboard.home.ui.HomeFragment) variable);
    } else if (com.dornerel.mcommerce.android.BR.dataList == variableId) {
      // The List cast is unchecked: because of erasure, element types are not verified at this
      // point.
      setDataList((java.util.List<com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel>) variable);
    } else if (com.dornerel.mcommerce.android.BR.seeMoreModel == variableId) {
      setSeeMoreModel((com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick itemClickListener) {
    this.mItemClickListener = itemClickListener;
    // OR keeps bits that are already set. Starting from 0, setItemClickListener followed by
    // setDataList leaves 0x1 | 0x4 = 0x5.
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies callbacks registered for this BR id before the rebind is requested.
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.itemClickListener);
    // Schedules executeBindings instead of running it now, so several setters called in a row lead
    // to one pass.
    super.requestRebind();
  }

  @Override
  public void setFragment(@Nullable com.gg.uma.feature.dashboard.home.ui.HomeFragment fragment) {
    this.mFragment = fragment;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.fragment);
    super.requestRebind();
  }

  @Override
  public void setDataList(@Nullable java.util.List<com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel> dataList) {
    this.mDataList = dataList;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.dataList);
    super.requestRebind();
  }

  @Override
  public void setSeeMoreModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel seeMoreModel) {
    this.mSeeMoreModel = seeMoreModel;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.seeMoreModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
