/*
 * Implements the share-location bottom sheet binding: it maps the inflated views into fields,
 * records which inputs changed as bits in mDirtyFlags, and pushes values into the views when
 * executeBindings runs. Setting the fragment or view model, or a change notification from the view
 * model, its verticalButtonsModel field or the included button binding, ORs in a flag and requests
 * a rebind. executeBindings snapshots and clears the flags under the lock, updates only the views
 * whose masks match, and then runs the included layout's bindings. Clicks on the close button
 * reach the fragment through a numbered callback.
 */
package com.dornerel.fulfillment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dornerel.fulfillment.BR;
import com.dornerel.fulfillment.R;

public class FragmentDugShareLocationUmaBindingImpl extends FragmentDugShareLocationUmaBinding implements com.dornerel.fulfillment.generated.callback.OnClickListener.Listener {

  /**
   * These tables feed mapBindings. The included button layout sits inside the view at index 1 and
   * is stored at index 4, and the handle and subtitle are found by id at indexes 5 and 6. With the
   * root, the close button and the title at 0, 2 and 3, that fills all 7 slots.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(1, 
        new String[] {"common_layout_double_vertical_button_uma"},
        new int[] {4},
        new int[] {R.layout.common_layout_double_vertical_button_uma});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageHandleBottomSheet, 5);
    sViewsWithIds.put(R.id.textViewSubTitle, 6);
  }
  /**
   * The root view at index 0 only has its tag cleared; no binding writes to it.
   */
  @NonNull
  private final NestedScrollView mboundView0;
  /**
   * This is the one click listener for the close button, created in the constructor with source id
   * 1 and routed to _internalCallbackOnClick.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public FragmentDugShareLocationUmaBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentDugShareLocationUmaBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 3 is the number of observed slots: 0 for viewModel.verticalButtonsModel, 1 for the
    // included binding and 2 for the view model, matching the cases in onFieldChange.
    super(bindingComponent, root, 3
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.dornerel.fulfillment.databinding.CommonLayoutDoubleVerticalButtonUmaBinding) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    // Tags are cleared on the bound views after mapBindings has used them to locate the views, and
    // setRootTag links the root back to this binding.
    this.btnClose.setTag(null);
    this.layoutBottomSheet.setTag(null);
    // Registers the included binding as a child, so its pending work is tracked along with this
    // one.
    setContainedBinding(this.layoutButtons);
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.textViewTitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  /**
   * Sets only flag 0x10, the initial-pass bit. Every mask in executeBindings (0x15, 0x18, 0x10)
   * contains it, so all views refresh; the included binding is invalidated too.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    layoutButtons.invalidateAll();
    requestRebind();
  }

  /**
   * Reports pending work if any flag is set here or in the included button binding.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (layoutButtons.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Returns false for an unknown variable id so the caller can tell it was not applied.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.fragment == variableId) {
      setFragment((com.dornerel.fulfillment.dugarrival.ui.sharelocation.DugShareLocationFragment) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.dornerel.fulfillment.dugarrival.viewmodel.DugShareLocationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The fragment itself is not observed, so only replacing it (flag 0x8) triggers a rebind.
   */
  @Override
  public void setFragment(@Nullable com.dornerel.fulfillment.dugarrival.ui.sharelocation.DugShareLocationFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.dornerel.fulfillment.dugarrival.viewmodel.DugShareLocationViewModel ViewModel) {
    // Slot 2 stops observing the previous view model and starts observing the new one, so its
    // notifications reach onChangeViewModel and set 0x4.
    updateRegistration(2, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.layoutButtons.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Each handler sets its flag only for the whole-object id BR._all; for any other id it returns
   * false, and no rebind is requested.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelVerticalButtonsModel((androidx.databinding.ObservableField<com.dornerel.fulfillment.dugarrival.model.VerticalButtonsModel>) object, fieldId);
      case 1 :
        return onChangeLayoutButtons((com.dornerel.fulfillment.databinding.CommonLayoutDoubleVerticalButtonUmaBinding) object, fieldId);
      case 2 :
        return onChangeViewModel((com.dornerel.fulfillment.dugarrival.viewmodel.DugShareLocationViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelVerticalButtonsModel(androidx.databinding.ObservableField<com.dornerel.fulfillment.dugarrival.model.VerticalButtonsModel> ViewModelVerticalButtonsModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutButtons(com.dornerel.fulfillment.databinding.CommonLayoutDoubleVerticalButtonUmaBinding LayoutButtons, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(com.dornerel.fulfillment.dugarrival.viewmodel.DugShareLocationViewModel ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags under the lock means a setter that runs during binding leaves
    // fresh flags for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dornerel.fulfillment.dugarrival.ui.sharelocation.DugShareLocationFragment fragment = mFragment;
    androidx.databinding.ObservableField<com.dornerel.fulfillment.dugarrival.model.VerticalButtonsModel> viewModelVerticalButtonsModel = null;
    com.dornerel.fulfillment.dugarrival.viewmodel.DugShareLocationViewModel viewModel = mViewModel;
    com.dornerel.fulfillment.dugarrival.model.VerticalButtonsModel viewModelVerticalButtonsModelGet = null;

    // Mask 0x15 covers the initial pass, a new view model and a change to its verticalButtonsModel
    // field. Example: after setViewModel the flags are 0x4, and 0x4 & 0x15 is non-zero, so the
    // field is reread.
    if ((dirtyFlags & 0x15L) != 0) {



            if (viewModel != null) {
                // read viewModel.verticalButtonsModel
                viewModelVerticalButtonsModel = viewModel.getVerticalButtonsModel();
            }
            // Re-registers slot 0 on the current field, or on null when there is no view model, so
            // the old field's notifications stop setting 0x1.
            updateRegistration(0, viewModelVerticalButtonsModel);


            if (viewModelVerticalButtonsModel != null) {
                // read viewModel.verticalButtonsModel.get()
                viewModelVerticalButtonsModelGet = viewModelVerticalButtonsModel.get();
            }
    }
    // Runs only on the initial pass. It wires the close listener through an instrumentation
    // callback and builds the title's content description from two string resources, joined with
    // no separator.
    if ((dirtyFlags & 0x10L) != 0) {

        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnClose, (android.view.View.OnClickListener)mCallback1);
        if (getBuildSdkInt() >= 4) {
            this.textViewTitle.setContentDescription(textViewTitle.getResources().getString(R.string.dug_arrival_share_your_location)+textViewTitle.getResources().getString(R.string.heading_text));
        }
    }
    // Mask 0x18 matches the initial pass or a new fragment; the fragment becomes the click
    // listener of the included buttons.
    if ((dirtyFlags & 0x18L) != 0) {

        this.layoutButtons.setClickListener(fragment);
    }
    if ((dirtyFlags & 0x15L) != 0) {

        this.layoutButtons.setModel(viewModelVerticalButtonsModelGet);
    }
    // Runs the included layout's pending bindings after its model and listener are set, so the
    // same pass reflects them.
    executeBindingsOn(layoutButtons);
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.dornerel.fulfillment.dugarrival.ui.sharelocation.DugShareLocationFragment fragment = mFragment;
    boolean fragmentJavaLangObjectNull = false;



    fragmentJavaLangObjectNull = (fragment) != (null);
    if (fragmentJavaLangObjectNull) {



        fragment.close();
    }
  }
  /**
   * Starts with every bit set until invalidateAll in the constructor narrows it to 0x10; the
   * mapping below names each bit.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.verticalButtonsModel
      flag 1 (0x2L): layoutButtons
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): fragment
      flag 4 (0x10L): null
    flag mapping end*/
}
