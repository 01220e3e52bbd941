/*
 * Binds the profile and preferences layout, which has no expressions. The constructor maps six
 * views by id into the base fields and sets the single dirty bit. setProfileViewModel stores the
 * view model and notifies property observers, but sets no dirty bit and requests no rebind.
 * executeBindings only clears the bit.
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
 * fragment_profile_and_preferences has no expressions: its views are found by id (the included layouts by their tags) and
 * its variables are kept for the code that reads them back.
 */
public class FragmentProfileAndPreferencesBindingImpl extends FragmentProfileAndPreferencesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.backBtn, 1);
    sViewsWithIds.put(R.id.expandable_recycler_view, 2);
    sViewsWithIds.put(R.id.footer_text_view, 3);
    sViewsWithIds.put(R.id.legal_help_recycler_view, 4);
    sViewsWithIds.put(R.id.sign_out_button, 5);
    sViewsWithIds.put(R.id.unexpandable_recycler_view, 6);
  }

  /**
   * Only bit 0x1 is used, set by invalidateAll; until then all bits are set.
   */
  private long mDirtyFlags = -1L;

  public FragmentProfileAndPreferencesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root and the six id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentProfileAndPreferencesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observer slots, so nothing inside the view model is watched.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.Button) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]);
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
    // Only the profile view model id is accepted; any other id returns false.
    if (com.dornerel.mcommerce.android.BR.profileViewModel == variableId) {
      setProfileViewModel((com.gg.uma.feature.newmember.viewmodel.ProfileAndPreferencesViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setProfileViewModel(@Nullable com.gg.uma.feature.newmember.viewmodel.ProfileAndPreferencesViewModel profileViewModel) {
    this.mProfileViewModel = profileViewModel;
    // Observers of the binding learn of the change through its BR id, while the views stay as they
    // were, since no expression reads the view model.
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.profileViewModel);
  }

  @Override
  protected void executeBindings() {
    // Clearing the bit is the whole pass; hasPendingBindings stays false afterwards until
    // invalidateAll runs again.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
