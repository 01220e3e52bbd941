/*
 * Binds fragment_review_substitutions. The constructor maps the root and four id'd views into a
 * five-slot array and hands slots 1 to 4 to the base fields. Setting the view model registers it
 * as observed field 0, so its change callbacks reach onFieldChange. Both that setter and
 * onFieldChange set bit 1 in mDirtyFlags, the setter also requests a rebind, and executeBindings
 * then copies the model's continueButtonStatus into btnApprove's visibility.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;

/**
 * fragment_review_substitutions: its views are found by id; btnApprove (Continue) shows as the view model's
 * continueButtonStatus says.
 */
public class FragmentReviewSubstitutionsBindingImpl extends FragmentReviewSubstitutionsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each value is the slot mapBindings fills for that id; slot 0 is the root, so indices start
    // at 1 and must match the casts in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_approve, 1);
    sViewsWithIds.put(R.id.rv_review_substitutions_list, 2);
    sViewsWithIds.put(R.id.tv_review_substitutions_title, 3);
    sViewsWithIds.put(R.id.uma_progress_dialog, 4);
  }

  private long mDirtyFlags = -1L;

  public FragmentReviewSubstitutionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentReviewSubstitutionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[4]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // Any other id returns false; a matching id with a value of another type fails the cast with
    // ClassCastException.
    if (BR.reviewSubstitutionsViewModel != variableId) return false;
    setReviewSubstitutionsViewModel((com.gg.uma.feature.reviewsubstitutions.viewmodel.ReviewSubstitutionsViewModel) variable);
    return true;
  }

  @Override
  public void setReviewSubstitutionsViewModel(
      @Nullable com.gg.uma.feature.reviewsubstitutions.viewmodel.ReviewSubstitutionsViewModel reviewSubstitutionsViewModel) {
    // Moves observed slot 0 from any previous model to this one; a null argument leaves nothing
    // observed.
    updateRegistration(0, reviewSubstitutionsViewModel);
    this.mReviewSubstitutionsViewModel = reviewSubstitutionsViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.reviewSubstitutionsViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is observed. A fieldId of 0 means every property changed, so that or
    // continueButtonStatus marks the binding dirty, and any other property is ignored.
    if (localFieldId != 0 || (fieldId != 0 && fieldId != BR.continueButtonStatus)) return false;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Copying and then clearing under the lock lets a change that arrives during the pass set a
      // bit for the next one.
      mDirtyFlags = 0;
    }
    // With a null model nothing is written, so the button keeps whatever visibility it already
    // had.
    if ((dirtyFlags & 0x1L) != 0 && mReviewSubstitutionsViewModel != null) {
      btnApprove.setVisibility(mReviewSubstitutionsViewModel.getContinueButtonStatus());
    }
  }
}
