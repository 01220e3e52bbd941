/*
 * Wraps the outer registration layout and drives the included form as a child binding. Setting the
 * fragment or view model only marks a bit here. The next pass copies the changed variable into
 * regContent and then runs regContent's own pass through executeBindingsOn. invalidateAll and
 * hasPendingBindings both reach into the child, so a full rebind or a pending check covers both
 * levels. The bits are 0x1 for the fragment, 0x2 for the view model and 0x4 for a full rebind.
 */
package com.dornerel.authenticator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;

/**
 * and_auth_registration_fragment includes the registration form and hands it its fragment and
 * view model.
 */
public class AndAuthRegistrationFragmentBindingImpl extends AndAuthRegistrationFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Size 2 matches the binding array. Entry 0, the root, holds one include.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    // The include named and_auth_registration_content goes to slot 1 and is bound with that
    // layout, so bindings[1] is its binding, not a View.
    sIncludes.setIncludes(0, new String[] {"and_auth_registration_content"}, new int[] {1}, new int[] {R.layout.and_auth_registration_content});
    // No views are looked up by id.
    sViewsWithIds = null;
  }

  /**
   * All bits set until the constructor's invalidateAll sets 0x4.
   */
  private long mDirtyFlags = -1L;

  public AndAuthRegistrationFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root and the included form's binding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private AndAuthRegistrationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0. Nothing is observed here, and regContent observes the view model
    // instead.
    super(bindingComponent, root, 0
        , (com.dornerel.authenticator.databinding.AndAuthRegistrationContentBinding) bindings[1]);
    ((View) bindings[0]).setTag(null);
    // Makes this binding the child's container, so the child's rebind requests run through this
    // binding's pass.
    setContainedBinding(this.regContent);
    setRootTag(root);
    // Runs last, after regContent is linked, so the child is invalidated too.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is in both masks in executeBindings, so a full rebind sends the fragment and view
      // model down again.
      mDirtyFlags = 0x4L;
    }
    // The child is invalidated too, so its listeners and values are all rebound.
    regContent.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // A pass is pending if either this level or the child has dirty bits.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (regContent.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (com.dornerel.authenticator.BR.fragment == variableId) {
      setFragment((com.dornerel.authenticator.registration.ui.RegistrationFragment) variable);
    } else if (com.dornerel.authenticator.BR.viewmodel == variableId) {
      setViewmodel((com.dornerel.authenticator.registration.ui.RegistrationViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setFragment(@Nullable com.dornerel.authenticator.registration.ui.RegistrationFragment fragment) {
    // Not observed, so only this setter marks the fragment dirty.
    this.mFragment = fragment;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dornerel.authenticator.BR.fragment);
    super.requestRebind();
  }

  @Override
  public void setViewmodel(@Nullable com.dornerel.authenticator.registration.ui.RegistrationViewModel viewmodel) {
    // No updateRegistration here. regContent registers the view model once it receives it.
    this.mViewmodel = viewmodel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.dornerel.authenticator.BR.viewmodel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered, so no field change reaches this binding.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Taken and cleared under the lock. Later setter calls set new bits for another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x5 means the fragment changed or a full rebind. For example, after setViewmodel alone
    // dirtyFlags is 0x2, so only the view model is passed down.
    if ((dirtyFlags & 0x5L) != 0) {
      // This marks the child's fragment bit, so the child pass below rewires its handlers.
      regContent.setFragment(mFragment);
    }
    // 0x6 means the view model changed or a full rebind. The child registers it and rereads its
    // values.
    if ((dirtyFlags & 0x6L) != 0) {
      regContent.setViewmodel(mViewmodel);
    }
    // Runs the child's pass after its variables are set, so the form applies both in this same
    // pass.
    executeBindingsOn(regContent);
  }
}
