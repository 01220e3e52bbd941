/*
 * Drives the footer layout from a UserProfileCompleteFooterUIModel. setUiModel or invalidateAll
 * sets a dirty bit and requests a rebind. executeBindings then takes and clears the flags under
 * the object's lock, and if either bit is set, it reads the model's four values and writes them to
 * the button and skip text. hasPendingBindings reports true while any bit remains. A null model
 * leaves the texts null and hides both views.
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
 * user_profile_complete_footer: the button and the skip text show uiModel's buttonText and skipText, each shown or
 * gone as uiModel's verifyButtonVisibility and skipVisibility say.
 */
public class UserProfileCompleteFooterBindingImpl extends UserProfileCompleteFooterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Both views carry expressions, so they are not listed by id, and mapBindings places them from
    // their binding tags in the layout.
    sViewsWithIds = null;
  }

  /**
   * With every bit set, the binding counts as pending until the constructor's invalidateAll
   * narrows the flags to 0x2.
   */
  private long mDirtyFlags = -1L;

  public UserProfileCompleteFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has three slots: the root in slot 0, the button in slot 1 and the skip text in
    // slot 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private UserProfileCompleteFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.TextView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    this.profileCompletionFooterVerifyAndContinue.setTag(null);
    this.profileCompletionFooterSkipStep.setTag(null);
    // This stores the binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // The initial pass is scheduled here, so the views are written even before any model is set.
    // In that case both views end up hidden.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The full-refresh bit is 0x2, which the mask 0x3 in executeBindings accepts.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // A pending model change (0x1) or a full invalidation (0x2) both make this return true.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the uiModel id is handled. Other ids return false, and an object of another class fails
    // the cast.
    if (com.dornerel.mcommerce.android.BR.uiModel == variableId) {
      setUiModel((com.gg.uma.feature.newmember.model.UserProfileCompleteFooterUIModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setUiModel(@Nullable com.gg.uma.feature.newmember.model.UserProfileCompleteFooterUIModel uiModel) {
    this.mUiModel = uiModel;
    synchronized (this) {
      // OR-ing the bit keeps any 0x2 already pending, so a full pass requested earlier is not
      // lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.uiModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Taking the flags and zeroing them under the lock means a setUiModel that lands during the
      // view writes sets a fresh bit and queues another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.gg.uma.feature.newmember.model.UserProfileCompleteFooterUIModel uiModel = mUiModel;
    String buttonText = null;
    String skipText = null;
    boolean verifyButtonVisibility = false;
    boolean skipVisibility = false;
    // For example, right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the views are
    // written. After setUiModel, 0x1 & 0x3 = 1, which also passes.
    if ((dirtyFlags & 0x3L) != 0) {
      // If uiModel is null, the getters are skipped and the defaults stay: both texts null and
      // both booleans false.
      if (uiModel != null) {
        buttonText = uiModel.getButtonText();
        skipText = uiModel.getSkipText();
        verifyButtonVisibility = uiModel.getVerifyButtonVisibility();
        skipVisibility = uiModel.getSkipVisibility();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileCompletionFooterVerifyAndContinue, buttonText);
      // Hiding uses GONE, so a hidden button gives up its space in the layout rather than leaving
      // a gap.
      this.profileCompletionFooterVerifyAndContinue.setVisibility(verifyButtonVisibility ? View.VISIBLE : View.GONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileCompletionFooterSkipStep, skipText);
      this.profileCompletionFooterSkipStep.setVisibility(skipVisibility ? View.VISIBLE : View.GONE);
    }
  }
}
