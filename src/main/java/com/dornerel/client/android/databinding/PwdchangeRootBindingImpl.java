/*
 * Concrete binding for pwdchange_root. The constructor collects six views into an array, passes
 * them to the parent and marks the binding dirty. The one piece of shared state is mDirtyFlags,
 * and every access to it is guarded by synchronized(this). invalidateAll sets it,
 * hasPendingBindings tests it, and executeBindings takes and clears it. setVariable routes a
 * single variable id to the model setter.
 */
package com.dornerel.client.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.client.android.R;
import com.dornerel.client.android.viewmodel.ChangePasswordViewModel;

public class PwdchangeRootBindingImpl extends PwdchangeRootBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is the root scroll view, so the
    // ids fill slots 1 to 5.
    sViewsWithIds.put(R.id.textViewPasswordText, 1);
    sViewsWithIds.put(R.id.editTextExistingPassword, 2);
    sViewsWithIds.put(R.id.editTextPassword, 3);
    sViewsWithIds.put(R.id.editTextConfirm, 4);
    sViewsWithIds.put(R.id.btnSubmit, 5);
  }
  /**
   * Holds pending-change bits. It starts with every bit set and is replaced with 0x2 by the
   * constructor's call to invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public PwdchangeRootBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root and returns 6 entries, one per slot used in the constructor below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private PwdchangeRootBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, so no observables are registered. The slots follow the parent's argument
    // order: 5 is the button, 4 confirm, 2 existing password, 3 new password, 0 the scroll view
    // and 1 the text view.
    super(bindingComponent, root, 0
        , (com.dornerel.client.android.customviews.CustomSubmitButton) bindings[5]
        , (com.dornerel.client.android.customviews.EditTextWithLabel) bindings[4]
        , (com.dornerel.client.android.customviews.EditTextWithLabel) bindings[2]
        , (com.dornerel.client.android.customviews.EditTextWithLabel) bindings[3]
        , (android.widget.ScrollView) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the scroll view's tag, which mapBindings has already read.
    this.scrollView1.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so a first binding pass is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, so the word becomes exactly 0x2, the only flag this class ever
        // sets.
        mDirtyFlags = 0x2L;
    }
    // Asks the base class to schedule executeBindings instead of running it right away.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 265 is accepted. Any other id returns false, telling the caller the variable does
    // not belong to this layout.
    if (265 == variableId) {
      setChangePasswordViewModel((com.dornerel.client.android.viewmodel.ChangePasswordViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChangePasswordViewModel(@Nullable ChangePasswordViewModel ChangePasswordViewModel) {
    this.mChangePasswordViewModel = ChangePasswordViewModel;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and clears the flags inside one lock, so a change that arrives during the pass sets
      // fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observables registered, nothing reaches here to mark the binding dirty.
    return false;
  }
}
