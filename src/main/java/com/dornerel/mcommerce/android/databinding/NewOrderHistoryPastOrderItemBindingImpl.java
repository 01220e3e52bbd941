/*
 * Fills the three text views of a past-order row from an OrderHistoryPastOrderModel. setModel
 * stores the model, sets a dirty bit and requests a rebind. executeBindings later takes and clears
 * the bits and, when either the model bit or the full-rebind bit is set, reads the model and
 * writes all three texts together. After construction, every read or write of mDirtyFlags happens
 * inside a block synchronized on this, so the setters and the bind pass can come from different
 * threads without losing a change.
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
 * Binds a past order of the order history: its status (model.displayStatus), its date (model.orderDate) and its
 * number (@string/order_history_order_number with model.orderNumber). The row's tap is the adapter's.
 */
public class NewOrderHistoryPastOrderItemBindingImpl extends NewOrderHistoryPastOrderItemBinding {

  /**
   * This layout has no included layouts, so mapBindings gets nothing to expand.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * No views are looked up by plain id; each bound view is reached through its binding slot.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * These fields are slots 1 to 3 of the array filled by mapBindings and are set once in the
   * constructor.
   */
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;

  /**
   * Starts with every bit set, so a bind is pending from the moment of construction. The
   * constructor's invalidateAll then narrows this to the full-rebind bit.
   */
  private long mDirtyFlags = -1L;

  public NewOrderHistoryPastOrderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree into a four-slot array: slot 0 is the root and slots 1
    // to 3 are the text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private NewOrderHistoryPastOrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // With zero local fields no observable is watched, so only setModel or invalidateAll can start
    // a rebind.
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    // The views are found through their binding tags. Once a view is held in a field, its tag is
    // cleared.
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    // Records this binding on the root view, so a later lookup on the same root returns this
    // object instead of building a second binding.
    setRootTag(root);
    // Forces a first bind even if setModel is never called. In that case the first two views get
    // null text and the order-number string is formatted with a null argument.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 marks a full rebind, 0x1 a model change.
      mDirtyFlags = 0x2L;
    }
    // The rebind is requested only after the lock is released.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Returns true while any bit is set, that is, from construction or a setModel call until
      // executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the model id is accepted. Any other id returns false, so a generic caller can tell the
    // value was not applied.
    if (com.dornerel.mcommerce.android.BR.model == variableId) {
      setModel((com.gg.uma.feature.orderhistory.uimodel.OrderHistoryPastOrderModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setModel(@Nullable com.gg.uma.feature.orderhistory.uimodel.OrderHistoryPastOrderModel Model) {
    // The field is written before the dirty bit is set, so the bind pass that the bit triggers
    // reads this model.
    this.mModel = Model;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells property listeners of this binding that the model changed, before the views are
    // rebound.
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Reading and zeroing the flags in one locked step means a setModel call that arrives during
      // the bind sets a fresh bit and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelDisplayStatus = null;
    java.lang.String modelOrderDate = null;
    java.lang.String modelOrderNumber = null;
    java.lang.String orderNumberText = null;
    com.gg.uma.feature.orderhistory.uimodel.OrderHistoryPastOrderModel model = mModel;

    // Masks both bits. For example, flags are 0x2 after construction, 0x3 if setModel follows
    // before the first bind, and 0x1 after a later setModel. Any of these rewrites all three
    // views.
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null model all three strings stay null, and only the format call still runs.
      if (model != null) {
        // read model.displayStatus
        modelDisplayStatus = model.getDisplayStatus();
        // read model.orderDate
        modelOrderDate = model.getOrderDate();
        // read model.orderNumber
        modelOrderNumber = model.getOrderNumber();
      }
      // @string/order_history_order_number with model.orderNumber
      orderNumberText = mboundView3.getResources().getString(R.string.order_history_order_number, modelOrderNumber);
      // All three views are written under the same condition, so they always show values from one
      // model.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelDisplayStatus);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelOrderDate);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, orderNumberText);
    }
  }
}
