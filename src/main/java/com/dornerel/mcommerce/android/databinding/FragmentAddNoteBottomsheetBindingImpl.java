/*
 * Binds fragment_add_note_bottomsheet by finding five views by id into a six-slot array and
 * handing them to the superclass. It tracks notes with dirty bit 0x1. setNotes, reached directly
 * or through setVariable(BR.notes, …), stores the value, sets that bit, notifies listeners and
 * asks for a rebind; invalidateAll sets bit 0x2 instead. executeBindings clears every bit and
 * writes to no view.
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
 * fragment_add_note_bottomsheet has no expressions: its views are found by id (the included layouts by their tags) and
 * its variables are kept for the code that reads them back.
 */
public class FragmentAddNoteBottomsheetBindingImpl extends FragmentAddNoteBottomsheetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to its slot in the array that mapBindings fills. Slot 0 is the root, so these
    // run from 1 to 5; for example, cartv2_edt_notes lands in slot 2 and becomes cartv2EdtNotes.
    sViewsWithIds.put(R.id.cartv2_count_txt, 1);
    sViewsWithIds.put(R.id.cartv2_edt_notes, 2);
    sViewsWithIds.put(R.id.cartv2_notes_ll, 3);
    sViewsWithIds.put(R.id.iv_close, 4);
    sViewsWithIds.put(R.id.add_note_save, 5);
  }

  /**
   * All bits start set, so hasPendingBindings is true until the first rebind pass has run.
   */
  private long mDirtyFlags = -1L;

  public FragmentAddNoteBottomsheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 6 is the root slot plus the five id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentAddNoteBottomsheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type in the layout, or construction fails with a
    // ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.Button) bindings[5]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the invalidate-all bit, one place above the 0x1 bit for notes. Assigning it clears
      // the starting -1.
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
    // Only BR.notes is accepted; any other id returns false and leaves the state as it was.
    if (com.dornerel.mcommerce.android.BR.notes == variableId) {
      // A value that is neither null nor a String throws ClassCastException here.
      setNotes((java.lang.String) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setNotes(@Nullable java.lang.String notes) {
    this.mNotes = notes;
    synchronized (this) {
      // OR-ing keeps the invalidate-all bit if it is still pending.
      mDirtyFlags |= 0x1L;
    }
    // Listeners registered for BR.notes are told about the change before the rebind is requested.
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.notes);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No view reads the flags or mNotes here, so the pass only resets the flags to zero.
      mDirtyFlags = 0;
    }
  }
}
