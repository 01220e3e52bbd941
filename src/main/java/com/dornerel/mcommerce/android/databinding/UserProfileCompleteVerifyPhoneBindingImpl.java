/*
 * Connects the user_profile_complete_verify_phone layout to its binding. The static table gives
 * each view id a slot, the public constructor has mapBindings fill a six-slot array, and the
 * private one hands slots 1 to 5 to the superclass fields. The fragment, ui model and view model
 * variables each own one bit of mDirtyFlags, and a fourth bit marks a full invalidation. Each
 * setter stores its value, sets its bit, notifies property observers and asks for a rebind.
 * executeBindings only clears the bits, so the variables never change a view here, and the stored
 * values serve whoever reads them back.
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
 * user_profile_complete_verify_phone has no expressions: its views are found by id (the included layouts by their tags) and
 * its variables are kept for the code that reads them back.
 */
public class UserProfileCompleteVerifyPhoneBindingImpl extends UserProfileCompleteVerifyPhoneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the five ids
    // take slots 1 to 5, which is why mapBindings is given a size of 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.verify_otp_edit_text, 1);
    sViewsWithIds.put(R.id.market_check_box_user_profile_complete, 2);
    sViewsWithIds.put(R.id.market_communication_description, 3);
    sViewsWithIds.put(R.id.learn_more_arrow, 4);
    sViewsWithIds.put(R.id.market_communication_description_sub_text, 5);
  }

  /**
   * Starts as -1, with all bits set, until the constructor's invalidateAll replaces it with 0x8.
   * The bits are 0x1 for the fragment, 0x2 for the ui model, 0x4 for the view model and 0x8 for a
   * full rebind.
   */
  private long mDirtyFlags = -1L;

  public UserProfileCompleteVerifyPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private UserProfileCompleteVerifyPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dornerel.coreui.customviews.UMAOtpEditText) bindings[1]
        , (android.widget.CheckBox) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]);
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root view, so a later lookup of the binding from that view finds
    // this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so any variable bits already set are folded into the single
      // full-rebind bit. hasPendingBindings then reports true until executeBindings runs.
      mDirtyFlags = 0x8L;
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
    // An unknown id returns false, so the caller learns that this layout has no such variable. A
    // value of the wrong type throws ClassCastException at the cast, while null passes the cast
    // and is stored.
    if (com.dornerel.mcommerce.android.BR.fragment == variableId) {
      setFragment((com.gg.uma.feature.newmember.ui.UserProfileCompleteFragment) variable);
    } else if (com.dornerel.mcommerce.android.BR.uiModel == variableId) {
      setUiModel((com.gg.uma.feature.newmember.model.UserProfileCompleteVerifyPhoneUIModel) variable);
    } else if (com.dornerel.mcommerce.android.BR.viewModel == variableId) {
      setViewModel((com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setFragment(@Nullable com.gg.uma.feature.newmember.ui.UserProfileCompleteFragment fragment) {
    this.mFragment = fragment;
    synchronized (this) {
      // Setting the fragment before the first pass leaves 0x8 | 0x1 = 0x9, and only
      // executeBindings brings the flags back to 0.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.fragment);
    super.requestRebind();
  }

  @Override
  public void setUiModel(@Nullable com.gg.uma.feature.newmember.model.UserProfileCompleteVerifyPhoneUIModel uiModel) {
    this.mUiModel = uiModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.uiModel);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flags is the whole pass: with no expressions in the layout, a set variable
      // changes no view, and hasPendingBindings turns false.
      mDirtyFlags = 0;
    }
  }
}
