package com.dornerel.client.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.client.android.R;

/**
 * Binding for the change-email form. It declares no variables; the fragment reaches every view
 * through the fields or by id.
 */
public class ChangeEmailRootBindingImpl extends ChangeEmailRootBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to their slot in the bindings array. Slot 0 is the root, found by its layout
   * tag.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.textViewChangeEmail, 1);
    sViewsWithIds.put(R.id.textViewChangeError, 2);
    sViewsWithIds.put(R.id.editTextPassword, 3);
    sViewsWithIds.put(R.id.editTextEmail, 4);
    sViewsWithIds.put(R.id.editTextConfirm, 5);
    sViewsWithIds.put(R.id.buttonSubmit, 6);
  }

  private long mDirtyFlags = -1L;

  public ChangeEmailRootBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 slots: the root at 0 plus the 6 ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ChangeEmailRootBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observed fields: nothing in this layout is bound to an observable.
    super(bindingComponent, root, 0
        , (com.dornerel.client.android.customviews.CustomSubmitButton) bindings[6]
        , (com.dornerel.client.android.customviews.EditTextWithLabel) bindings[5]
        , (com.dornerel.client.android.customviews.EditTextWithLabel) bindings[4]
        , (com.dornerel.client.android.customviews.EditTextWithLabel) bindings[3]
        , (android.widget.ScrollView) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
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
    // Any variable id is accepted and ignored, because the layout declares none.
    return variableSet;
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
