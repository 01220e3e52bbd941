/*
 * Keeps the agree-terms row in step with its two variables through dirty bits. Setters and
 * view-model change events set bits in mDirtyFlags and request a rebind; executeBindings later
 * takes and clears those bits and updates only the views whose inputs changed. The terms text
 * comes from the model, which is read on each pass but not observed. The check box state comes
 * from the view model, which is registered as observable in slot 0. Listeners are wired only on a
 * full pass (bit 0x8); after that, box changes flow back through the inverse listener and taps
 * through mCallback1.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

/**
 * Binds viewholder_fp_i_agree_terms: the terms' text (model.freshPassDisclaimerText) and the agree box, two-way to
 * viewModel.disclaimerChecked; a tap on the box (after it toggled) asks viewModel.updateConfirmButtonStatus().
 */
public class ViewholderFpIAgreeTermsBindingImpl extends ViewholderFpIAgreeTermsBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Click listener with source id 1 that routes taps to _internalCallbackOnClick; it is created in
   * the constructor and attached during a full binding pass.
   */
  @Nullable
  private final View.OnClickListener mCallback1;

  // Inverse binding: the box's state written back to viewModel.disclaimerChecked.
  private androidx.databinding.InverseBindingListener cbFpIAgreeandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Reads the box's current state; with no view model set, the change stays on the view only
      // and is dropped.
      boolean callbackArg_0 = cbFpIAgree.isChecked();
      com.gg.uma.feature.fp.viewmodel.FPBaseViewModel viewModel = mViewModel;
      if (viewModel != null) {
        viewModel.setDisclaimerChecked(callbackArg_0);
      }
    }
  };

  public ViewholderFpIAgreeTermsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects 3 views from the inflated tree: index 0 is the root, 1 the check box
    // and 2 the text view, matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewholderFpIAgreeTermsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the observable slot count; slot 0 holds the view model registered in setViewModel.
    super(bindingComponent, root, 1
        , (android.widget.CheckBox) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    ((View) bindings[0]).setTag(null);
    this.cbFpIAgree.setTag(null);
    this.tvFpIAgreeTerms.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    // The all-ones field initializer has already run by this point, and this call replaces it with
    // 0x8, so the first pass sets the text, the checked state and the listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is contained in every mask that executeBindings tests (0xa and 0xd both include it),
      // so this single bit refreshes both views and also attaches the listeners.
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
    boolean variableSet = true;
    // These two ids are the ones setModel and setViewModel pass to notifyPropertyChanged; any
    // other id returns false and leaves the binding untouched, and a value of the wrong type fails
    // the cast.
    if (979 == variableId) {
      setModel((com.gg.uma.feature.fp.uimodel.FPAgreeTermsDataUiModel) variable);
    } else if (1898 == variableId) {
      setViewModel((com.gg.uma.feature.fp.viewmodel.FPBaseViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.gg.uma.feature.fp.uimodel.FPAgreeTermsDataUiModel Model) {
    this.mModel = Model;
    synchronized (this) {
      // Sets only bit 0x2, so the next pass rereads the terms text (mask 0xa) but skips the check
      // box.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(979);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.gg.uma.feature.fp.viewmodel.FPBaseViewModel ViewModel) {
    // Moves the slot-0 observer from the old view model to the new one, so changes on a replaced
    // view model no longer mark this binding dirty.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized (this) {
      // Bit 0x1 falls inside mask 0xd, so the next pass rereads disclaimerChecked and resets the
      // box.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1898);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 exists; a true result marks the binding dirty so it is rebound, and false
    // ignores the change.
    switch (localFieldId) {
      case 0:
        return onChangeViewModel((com.gg.uma.feature.fp.viewmodel.FPBaseViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(com.gg.uma.feature.fp.viewmodel.FPBaseViewModel ViewModel, int fieldId) {
    // A change to all properties (BR._all) is handled like a new view model with bit 0x1, a
    // disclaimerChecked change sets 0x4, and any other property returns false with no rebind.
    if (fieldId == com.dornerel.mcommerce.android.BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    } else if (fieldId == com.dornerel.mcommerce.android.BR.disclaimerChecked) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
      // fresh bits that the following pass handles.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.gg.uma.feature.fp.uimodel.FPAgreeTermsDataUiModel model = mModel;
    com.gg.uma.feature.fp.viewmodel.FPBaseViewModel viewModel = mViewModel;
    java.lang.String modelFreshPassDisclaimerText = null;
    // These defaults apply when a variable is null: the text is set to null and the box is
    // unchecked.
    boolean viewModelDisclaimerChecked = false;

    // 0xa is the model bit (0x2) or the full bit (0x8). Example: after setModel alone the flags
    // are 0x2; 0x2 & 0xa is nonzero, so the text is reread, while 0x2 & 0xd is zero, so the box is
    // skipped.
    if ((dirtyFlags & 0xaL) != 0) {
      if (model != null) {
        // read model.freshPassDisclaimerText
        modelFreshPassDisclaimerText = model.getFreshPassDisclaimerText();
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {
      if (viewModel != null) {
        // read viewModel.disclaimerChecked
        viewModelDisclaimerChecked = viewModel.getDisclaimerChecked();
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // The adapter changes the box only when the value differs, so writing back the same value
      // from the inverse listener does not start a loop.
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbFpIAgree, viewModelDisclaimerChecked);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Runs only on a full pass (0x8), so the listeners are attached once and not on every
      // variable change.
      InstrumentationCallbacks.setOnClickListenerCalled(this.cbFpIAgree, mCallback1);
      // No plain change listener is passed; the inverse listener alone receives checked changes.
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbFpIAgree,
          (android.widget.CompoundButton.OnCheckedChangeListener) null, cbFpIAgreeandroidCheckedAttrChanged);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFpIAgreeTerms, modelFreshPassDisclaimerText);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // viewModel.updateConfirmButtonStatus(), after the box toggled and wrote disclaimerChecked
    com.gg.uma.feature.fp.viewmodel.FPBaseViewModel viewModel = mViewModel;
    // A tap with no view model set still toggles the box, but nothing else is updated.
    if (viewModel != null) {
      viewModel.updateConfirmButtonStatus();
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): model
      flag 2 (0x4L): viewModel.disclaimerChecked
      flag 3 (0x8L): null
  flag mapping end*/
}
