/*
 * Binds the email layout, whose views carry no expressions. The constructor finds the single edit
 * text by its id, stores the root tag and requests a first pass. setUiModel and setVariable only
 * store the model, set a dirty bit, notify observers and request a rebind. executeBindings then
 * just clears the flags and writes nothing to any view, so the model is only kept for code that
 * calls getUiModel.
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
 * user_profile_complete_email has no expressions: its views are found by id (the included layouts by their tags) and
 * its variables are kept for the code that reads them back.
 */
public class UserProfileCompleteEmailBindingImpl extends UserProfileCompleteEmailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * This table maps the edit text's view id to slot 1 of the bindings array that mapBindings
   * fills.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.user_profile_complete_email_edittext, 1);
  }

  /**
   * The value -1 sets every bit, so hasPendingBindings reports true from the start. invalidateAll
   * in the constructor then narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public UserProfileCompleteEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has two slots: the root goes in slot 0, and the edit text in slot 1 as
    // sViewsWithIds says.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private UserProfileCompleteEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dornerel.coreui.customviews.FormEditText) bindings[1]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The value 0x2 is the whole-layout bit, while setUiModel uses 0x1. Assigning the value,
      // rather than OR-ing it, drops any older bits, since a full pass covers them.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit counts as pending. After executeBindings zeroes the flags, this returns false
      // until the next set or invalidate.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the uiModel variable id is accepted. Any other id returns false so the caller knows
    // this layout has no such variable, and a model of the wrong class fails the cast.
    if (com.dornerel.mcommerce.android.BR.uiModel == variableId) {
      setUiModel((com.gg.uma.feature.newmember.model.UserProfileCompletePhoneUIModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setUiModel(@Nullable com.gg.uma.feature.newmember.model.UserProfileCompletePhoneUIModel uiModel) {
    this.mUiModel = uiModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of the uiModel property are told before the rebind is queued.
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.uiModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // With no expressions to evaluate, a pass only marks the binding clean.
      mDirtyFlags = 0;
    }
  }
}
