/*
 * setModel stores the model, sets dirty bit 0x1, notifies BR.model observers and requests a
 * rebind; invalidateAll sets 0x2 instead. On the rebind, executeBindings copies and clears the
 * flags under the lock, then writes the title whenever either bit was set. setVariable accepts
 * only BR.model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a section title of the order history: the text shows model.title.
 */
public class OrderHistoryHeaderItemBindingImpl extends OrderHistoryHeaderItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * This view is not exposed through the base class, so only executeBindings writes to it.
   */
  @NonNull
  private final android.widget.TextView mboundView1;

  private long mDirtyFlags = -1L;

  public OrderHistoryHeaderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: slot 0 is the root and slot 1 the text view, both found through their tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private OrderHistoryHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 marks a full rebind, 0x1 a model change.
      mDirtyFlags = 0x2L;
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
    if (com.dornerel.mcommerce.android.BR.model == variableId) {
      setModel((com.gg.uma.feature.orderhistory.uimodel.OrderHistoryHeaderItemModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setModel(@Nullable com.gg.uma.feature.orderhistory.uimodel.OrderHistoryHeaderItemModel Model) {
    this.mModel = Model;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, because the super call passed 0 local fields, so this
    // never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Taking a copy and zeroing the field under the lock means a setModel that lands during the
      // update sets a fresh bit and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelTitle = null;
    com.gg.uma.feature.orderhistory.uimodel.OrderHistoryHeaderItemModel model = mModel;

    // Example: after setModel on an idle binding the flags are 0x1, and 0x1 & 0x3 is 1, so the
    // title is read and set. After invalidateAll the flags are 0x2, which also passes.
    if ((dirtyFlags & 0x3L) != 0) {
      if (model != null) {
        // read model.title
        modelTitle = model.getTitle();
      }
      // A null model leaves modelTitle null, and null is then passed to setText.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelTitle);
    }
  }
}
