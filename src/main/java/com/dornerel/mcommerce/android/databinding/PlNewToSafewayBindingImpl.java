/*
 * Keeps the zip code field of pl_new_to_safeway in step with its variables in both directions. The
 * view model is registered as local field 0, so a new view model and any property it notifies both
 * lead to the same re-read of value, error text and error flag. executeBindings snapshots and
 * clears the mask, then runs only the adapter calls whose bits are set, using local copies of
 * fragment and view model.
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
 * Binds the zip code field to NewToSafewayViewModel's zip code both ways, with its error text and
 * flag; the field's next button validates the zip through the fragment. 0x1 marks the fragment,
 * 0x2 the view model or a property it notifies, 0x8 a full rebind.
 */
public class PlNewToSafewayBindingImpl extends PlNewToSafewayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 2, etZipCode, has no id entry here; it is reached through its binding tag, which the
    // constructor later clears.
    sViewsWithIds.put(R.id.btn_use_loc, 1);
    sViewsWithIds.put(R.id.image_view_banner, 3);
    sViewsWithIds.put(R.id.messageExperience, 4);
    sViewsWithIds.put(R.id.wrapper_signinlink, 5);
  }

  /**
   * Runs when the field reports a new value and copies it into the view model; if no view model is
   * set yet, the value is dropped.
   */
  private final androidx.databinding.InverseBindingListener etZipCodevalueAttrChanged = () -> {
    if (mViewModel != null) mViewModel.setZipCode(com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(etZipCode));
  };

  private long mDirtyFlags = -1L;

  public PlNewToSafewayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private PlNewToSafewayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[1]
        , (com.dornerel.coreui.customviews.FormEditText) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (com.dornerel.coreui.customviews.MessageExperience) bindings[4]
        , (android.widget.LinearLayout) bindings[5]);
    ((View) bindings[0]).setTag(null);
    etZipCode.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    if (com.dornerel.mcommerce.android.BR.fragment == variableId) {
      setFragment((com.dornerel.mcommerce.android.ui.NewToSafeway) variable);
    } else if (com.dornerel.mcommerce.android.BR.viewModel == variableId) {
      setViewModel((com.dornerel.mcommerce.android.viewmodel.NewToSafewayViewModel) variable);
    } else if (com.dornerel.mcommerce.android.BR.FeatureFlag == variableId) {
      setFeatureFlag((com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.NewToSafeway fragment) {
    this.mFragment = fragment;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.fragment);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.NewToSafewayViewModel viewModel) {
    // Moves the observer from the old view model to the new one before storing it, so the old one
    // can no longer mark this binding dirty.
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setFeatureFlag(@Nullable com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever FeatureFlag) {
    this.mFeatureFlag = FeatureFlag;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.FeatureFlag);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Flags are copied and cleared under the lock, so a setter called while the views update
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dornerel.mcommerce.android.ui.NewToSafeway fragment = mFragment;
    com.dornerel.mcommerce.android.viewmodel.NewToSafewayViewModel viewModel = mViewModel;
    // The inverse listener is attached only on a full rebind, such as the first one started by the
    // constructor.
    if ((dirtyFlags & 0x8L) != 0) {
      com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(etZipCode, etZipCodevalueAttrChanged);
    }
    // 0x9 is 0x8 or 0x1. A null fragment removes the click handler; otherwise the lambda calls
    // validateZipCode on the fragment captured in this pass.
    if ((dirtyFlags & 0x9L) != 0) {
      com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnClick(etZipCode, fragment == null ? null : v -> fragment.validateZipCode());
    }
    // 0xa is 0x8 or 0x2. For example, setFragment then setViewModel before a pass give mask 0x3:
    // 0x3 & 0x9 = 0x1 resets the click handler and 0x3 & 0xa = 0x2 pushes the values. 0x3 & 0x8 =
    // 0 leaves the listener alone. With a null view model nothing is pushed.
    if ((dirtyFlags & 0xaL) != 0 && viewModel != null) {
      com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(etZipCode, viewModel.getZipCode());
      com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(etZipCode, viewModel.getZipCodeErrorMessage());
      com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(etZipCode, viewModel.getZipCodeError());
    }
  }
}
