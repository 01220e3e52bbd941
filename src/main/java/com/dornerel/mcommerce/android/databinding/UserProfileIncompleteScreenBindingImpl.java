/*
 * Completes the user_profile_incomplete_screen binding. The static table places the close button
 * in slot 1 and the ComposeView in slot 2, and the constructor passes both to the superclass
 * fields. The view model is tracked by bit 0x1, and 0x2 marks a full invalidation. setViewModel
 * stores, notifies and requests a rebind, while executeBindings only clears the bits, so the
 * variable drives no view.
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
 * user_profile_incomplete_screen has no expressions: its views are found by id (the included layouts by their tags) and
 * its variables are kept for the code that reads them back.
 */
public class UserProfileIncompleteScreenBindingImpl extends UserProfileIncompleteScreenBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The root holds slot 0, so these two ids take slots 1 and 2 of the three-slot array that
    // mapBindings fills.
    sViewsWithIds.put(R.id.btn_in_complete_profile_close, 1);
    sViewsWithIds.put(R.id.in_complete_profile_indicator_compose_view, 2);
  }

  /**
   * Starts as -1 and becomes 0x2 in the constructor's invalidateAll. A setViewModel before the
   * first pass makes it 0x3.
   */
  private long mDirtyFlags = -1L;

  public UserProfileIncompleteScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private UserProfileIncompleteScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.compose.ui.platform.ComposeView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // Any id other than the view model returns false, telling the caller the variable is not in
    // this layout.
    if (com.dornerel.mcommerce.android.BR.viewModel == variableId) {
      setViewModel((com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setViewModel(@Nullable com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Marks the view model dirty, so hasPendingBindings reports true until the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the bits is all a pass does, because the layout has no expressions.
      mDirtyFlags = 0;
    }
  }
}
