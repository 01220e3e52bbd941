package com.dornerel.client.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.client.android.R;

/**
 * Binding for the find-email form. The view model is stored for the fragment; no expression of
 * this layout reads it.
 */
public class FindemailRootBindingImpl extends FindemailRootBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to their slot in the bindings array. Slot 0 is the root, found by its layout
   * tag.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.editTextEmail, 1);
    sViewsWithIds.put(R.id.buttonSubmit, 2);
  }

  private long mDirtyFlags = -1L;

  public FindemailRootBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 slots: the root at 0 plus the 2 ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FindemailRootBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observed fields: nothing in this layout is bound to an observable.
    super(bindingComponent, root, 0
        , (com.dornerel.client.android.customviews.CustomSubmitButton) bindings[2]
        , (com.dornerel.client.android.customviews.EditTextWithLabel) bindings[1]
        , (android.widget.ScrollView) bindings[0]
        );
    // Only the root was found through its layout tag, so only its tag is cleared.
    this.scrollView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit marks a pending pass. executeBindings only clears it, because no
      // expressions exist.
      mDirtyFlags = 0x1L;
    }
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
    if (4 == variableId) {
      setResetPasswordViewModel((com.dornerel.client.android.reset_password.ResetPasswordViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setResetPasswordViewModel(@Nullable com.dornerel.client.android.reset_password.ResetPasswordViewModel ResetPasswordViewModel) {
    // This only stores the variable. No expression in this layout reads it, so no dirty bit or
    // rebind follows.
    this.mResetPasswordViewModel = ResetPasswordViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound here, so this only consumes the pending flags, which makes
    // hasPendingBindings false again.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
