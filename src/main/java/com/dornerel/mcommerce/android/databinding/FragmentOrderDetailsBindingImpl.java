/*
 * Links fragment_order_details to its views and pushes the order view model into the cart items
 * binding that sits inside the included new-UI layout. The constructor maps the view tree once
 * into a four-slot array, passes the slots to the parent's fields and marks everything dirty.
 * setViewModel sets a dirty bit and schedules a rebind, and executeBindings consumes the bits. Bit
 * 0x1 means the view model changed and 0x2 means a full invalidation, and either one makes the
 * next pass hand mViewModel down.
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
 * fragment_order_details has no expressions: its views are found by id (the included layouts by their tags) and
 * its variables are kept for the code that reads them back.
 */
public class FragmentOrderDetailsBindingImpl extends FragmentOrderDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The include inside slot 0, the root, is matched by its tag, and its binding is stored in
    // slot 1.
    sIncludes.setIncludes(0, new String[] {"layout_order_details_new_ui"}, new int[] {1}, new int[] {R.layout.layout_order_details_new_ui});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
    sViewsWithIds.put(R.id.tb_order_detail, 3);
  }

  /**
   * Starts with every bit set, so the binding is dirty even before invalidateAll narrows the value
   * to 0x2.
   */
  private long mDirtyFlags = -1L;

  public FragmentOrderDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentOrderDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dornerel.mcommerce.android.databinding.LayoutOrderDetailsNewUiBinding) bindings[1]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[3]);
    ((View) bindings[0]).setTag(null);
    // Makes this binding the container of the included one, so the included binding's rebind
    // requests go through this binding.
    setContainedBinding(this.layoutOrderDetailsNewUi);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    // The included binding is invalidated as well; without this its views would keep stale values
    // after a full invalidation.
    layoutOrderDetailsNewUi.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding also counts, because executeBindings runs it in the
    // same pass.
    if (layoutOrderDetailsNewUi.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (com.dornerel.mcommerce.android.BR.viewModel == variableId) {
      setViewModel((com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel) variable);
    } else {
      // Any id other than BR.viewModel is refused with false; a non-null variable of the wrong
      // type makes the cast throw ClassCastException.
      return false;
    }
    return true;
  }

  @Override
  public void setViewModel(@Nullable com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // ORs in 0x1, so an earlier full invalidation (0x2) is kept: set before the first pass, the
      // flags read 0x3.
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of the bindable viewModel property on this binding that its value changed.
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The flags are read and cleared under the lock, so a setViewModel that runs after this
      // point marks the binding dirty again for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // the view model reaches the cart preview included in the new UI
    if ((dirtyFlags & 0x3L) != 0) {
      layoutOrderDetailsNewUi.layoutOrderDetailsCartItems.setViewModel(mViewModel);
    }
    // Runs the included binding's pending bindings right away, after it has received the view
    // model.
    executeBindingsOn(layoutOrderDetailsNewUi);
  }
}
