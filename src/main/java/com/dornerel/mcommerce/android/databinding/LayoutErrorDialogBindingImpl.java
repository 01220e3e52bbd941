/*
 * Binds layout_error_dialog by finding four views by id and passing them up to the fields of the
 * parent type. It evaluates no expressions and takes no variables. As in the other bindings,
 * construction registers the binding on the root and requests a first rebind. executeBindings then
 * only clears the dirty flag.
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
 * layout_error_dialog has no expressions: its title, message and two buttons are found by id.
 */
public class LayoutErrorDialogBindingImpl extends LayoutErrorDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array mapBindings fills; slot 0 belongs to the root, so
    // the ids start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_message, 2);
    sViewsWithIds.put(R.id.btn_positive, 3);
    sViewsWithIds.put(R.id.btn_negative, 4);
  }

  private long mDirtyFlags = -1L;

  public LayoutErrorDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the array size: the root plus the four ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutErrorDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read by number, not by id: 4 goes to btnNegative, 3 to btnPositive, 2 to tvMessage
    // and 1 to tvTitle, matching the put calls above. Changing one side without the other hands a
    // view to the wrong field or fails the cast.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[4]
        , (android.widget.Button) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Marks the single bit so hasPendingBindings turns true until the rebind runs.
      mDirtyFlags = 0x1L;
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
    // No variable id is accepted, so the result is always false.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
