package com.dornerel.coreui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;

/**
 * Binding for the inside of FormEditText. The views are found by id; the root RelativeLayout by
 * its layout tag. No variables, so nothing is rebound.
 */
public class CoreUiFormedEdittextLayoutBindingImpl extends CoreUiFormedEdittextLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root, found by its tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.label_text, 1);
    sViewsWithIds.put(R.id.edit_text_layout, 2);
    sViewsWithIds.put(R.id.edit_text, 3);
    sViewsWithIds.put(R.id.auto_complete, 4);
    sViewsWithIds.put(R.id.progress_bar, 5);
    sViewsWithIds.put(R.id.status_image, 6);
    sViewsWithIds.put(R.id.password_toggles, 7);
    sViewsWithIds.put(R.id.btn_next, 8);
    sViewsWithIds.put(R.id.error_icon, 9);
    sViewsWithIds.put(R.id.error_message, 10);
  }

  private long mDirtyFlags = -1L;

  public CoreUiFormedEdittextLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 slots: the root and the ten views above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private CoreUiFormedEdittextLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.AutoCompleteTextView) bindings[4]
        , (android.widget.ImageButton) bindings[8]
        , (android.widget.EditText) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[1]
        , (com.dornerel.coreui.customviews.CoreCheckableImageView) bindings[7]
        , (android.widget.ProgressBar) bindings[5]
        , (android.widget.ImageView) bindings[6]
        );
    // The root's tag was only needed to find it, so it is cleared.
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // The layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound; this only clears the pending flags.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
