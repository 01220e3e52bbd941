/*
 * Concrete binding for fragment_flag_reviews. It finds five views through an id-to-slot table,
 * passes them to the parent constructor, and tracks one dirty bit for the view model and one for a
 * full invalidation. setVariable routes BR.viewModel to setViewModel, which stores the model,
 * flags it and requests a rebind. executeBindings then clears the flags without touching any view.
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
 * fragment_flag_reviews has no expressions: its views are found by id (the included layouts by their tags) and
 * its variables are kept for the code that reads them back.
 */
public class FragmentFlagReviewsBindingImpl extends FragmentFlagReviewsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array from mapBindings. Slot 0 is the root, so the five
    // views take slots 1 to 5, and the constructor casts them in that order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_flag_review_submit, 1);
    sViewsWithIds.put(R.id.et_flag_review_comments, 2);
    sViewsWithIds.put(R.id.et_flag_review_email, 3);
    sViewsWithIds.put(R.id.iv_flag_review_close, 4);
    sViewsWithIds.put(R.id.rg_flag_review_issue_type, 5);
  }

  /**
   * Bit 0x1 marks a changed view model and 0x2 a full invalidation. The starting value -1L has
   * every bit set.
   */
  private long mDirtyFlags = -1L;

  public FragmentFlagReviewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots are needed: the root plus the five mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentFlagReviewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type in the layout at that id; a mismatch throws
    // ClassCastException here.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.RadioGroup) bindings[5]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only the full-invalidation bit and drops any pending 0x1, which is harmless because
      // both bits lead to the same executeBindings.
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
    // Only BR.viewModel is handled; a value of another type throws on the cast, and any other id
    // returns false without storing anything.
    if (com.dornerel.mcommerce.android.BR.viewModel == variableId) {
      setViewModel((com.gg.uma.feature.reviews.FlagReviewViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setViewModel(@Nullable com.gg.uma.feature.reviews.FlagReviewViewModel viewModel) {
    // The field is written before flagging and notifying so that observers calling getViewModel
    // see the new value. Example: after construction the flags are 0x2, setting a model ORs in 0x1
    // to give 0x3, and the next executeBindings brings them to 0.
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No view reads mViewModel here, so binding only resets the flags to 0.
      mDirtyFlags = 0;
    }
  }
}
