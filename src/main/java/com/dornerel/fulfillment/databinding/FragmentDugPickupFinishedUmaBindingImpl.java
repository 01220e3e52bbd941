/*
 * Concrete binding for the pick-up finished screen: it maps the inflated tree into fields, gives
 * the toolbar and button card fixed values and click listeners, and keeps the progress section's
 * model in step with the view model's observable progress data. Observation is layered: slot 4
 * watches the view model, and each pass that reads progress data re-registers slot 3 on the
 * current progressModelData field. A new view model or a new value in that field therefore sets
 * dirty bits and leads to a fresh model push. mDirtyFlags is shared by setters, change callbacks
 * and executeBindings, which touch it under the instance lock.
 */
package com.dornerel.fulfillment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.BR;
import com.dornerel.fulfillment.R;

public class FragmentDugPickupFinishedUmaBindingImpl extends FragmentDugPickupFinishedUmaBinding implements com.dornerel.fulfillment.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eight slots: 0 and 1 are the two ConstraintLayouts, 2 to 4 the includes, and 5 to 7 the
    // views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"dug_tool_bar", "common_uma_button_layout"},
        new int[] {2, 4},
        new int[] {R.layout.dug_tool_bar,
            R.layout.common_uma_button_layout});
    // The progress section sits inside the inner ConstraintLayout at index 1, not directly in the
    // root.
    sIncludes.setIncludes(1, 
        new String[] {"layout_common_progress_section_uma"},
        new int[] {3},
        new int[] {R.layout.layout_common_progress_section_uma});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollView, 5);
    sViewsWithIds.put(R.id.imagePickUpFinished, 6);
    sViewsWithIds.put(R.id.textViewThanksForShopping, 7);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
  /**
   * Created with source ids 1 and 2, which _internalCallbackOnClick switches on.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback16;
  @Nullable
  private final android.view.View.OnClickListener mCallback17;

  public FragmentDugPickupFinishedUmaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentDugPickupFinishedUmaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Five observed objects, indexed as in onFieldChange: 0 progress section, 1 toolbar, 2 button
    // card, 3 progress data field, 4 view model.
    super(bindingComponent, root, 5
      , (com.dornerel.fulfillment.databinding.CommonUmaButtonLayoutBinding) bindings[4]
      , (com.dornerel.fulfillment.databinding.DugToolBarBinding) bindings[2]
      , (android.widget.ImageView) bindings[6]
      , (com.dornerel.fulfillment.databinding.LayoutCommonProgressSectionUmaBinding) bindings[3]
      , (android.widget.ScrollView) bindings[5]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
      );
    setContainedBinding(this.cardViewButtonLayout);
    setContainedBinding(this.dugToolbar);
    setContainedBinding(this.layoutProgress);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    mCallback16 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 1);
    mCallback17 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 2);
    // Sets the mask to 0x80, invalidates the three children and schedules the first rebind.
    invalidateAll();
  }

  /**
   * Only 0x80 is set, but both 0x98 checks in executeBindings include 0x80, so a full invalidation
   * also re-reads the progress data.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x80L;
    }
    dugToolbar.invalidateAll();
    layoutProgress.invalidateAll();
    cardViewButtonLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (dugToolbar.hasPendingBindings()) {
        return true;
    }
    if (layoutProgress.hasPendingBindings()) {
        return true;
    }
    if (cardViewButtonLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Returns false for undeclared ids; a wrong type for a declared id throws ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.handler == variableId) {
      setHandler((com.dornerel.fulfillment.dugarrival.utils.DugArrivalSuccessAndErrorClickHandler) variable);
    }
    else if (BR.fragment == variableId) {
      setFragment((com.dornerel.fulfillment.dugarrival.ui.DugPickupFinishedFragment) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.dornerel.fulfillment.dugarrival.viewmodel.DugPickupFinishedViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x20 drives no step in executeBindings; the button listener reads mHandler at tap time.
   */
  public void setHandler(@Nullable com.dornerel.fulfillment.dugarrival.utils.DugArrivalSuccessAndErrorClickHandler Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.handler);
    super.requestRebind();
  }
  public void setFragment(@Nullable com.dornerel.fulfillment.dugarrival.ui.DugPickupFinishedFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }
  public void setViewModel(@Nullable com.dornerel.fulfillment.dugarrival.viewmodel.DugPickupFinishedViewModel ViewModel) {
    // Moves observation slot 4 from the old view model to this one, or clears it for null, so
    // changes on the old instance stop dirtying this binding.
    updateRegistration(4, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x10 is one of the bits in 0x98, so the next pass re-reads progressModelData from the new
      // view model.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    dugToolbar.setLifecycleOwner(lifecycleOwner);
    layoutProgress.setLifecycleOwner(lifecycleOwner);
    cardViewButtonLayout.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Returns true when the change should trigger a rebind; the cast depends on the slot numbers set
   * at registration.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutProgress((com.dornerel.fulfillment.databinding.LayoutCommonProgressSectionUmaBinding) object, fieldId);
      case 1 :
        return onChangeDugToolbar((com.dornerel.fulfillment.databinding.DugToolBarBinding) object, fieldId);
      case 2 :
        return onChangeCardViewButtonLayout((com.dornerel.fulfillment.databinding.CommonUmaButtonLayoutBinding) object, fieldId);
      case 3 :
        return onChangeViewModelProgressModelData((androidx.databinding.ObservableField<com.dornerel.fulfillment.dugarrival.model.UMAProgressSectionModel>) object, fieldId);
      case 4 :
        return onChangeViewModel((com.dornerel.fulfillment.dugarrival.viewmodel.DugPickupFinishedViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutProgress(com.dornerel.fulfillment.databinding.LayoutCommonProgressSectionUmaBinding object, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeDugToolbar(com.dornerel.fulfillment.databinding.DugToolBarBinding object, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeCardViewButtonLayout(com.dornerel.fulfillment.databinding.CommonUmaButtonLayoutBinding object, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * An ObservableField reports a new value as BR._all, so setting it lands here and bit 0x8 makes
   * the next pass push that value into layoutProgress.
   */
  private boolean onChangeViewModelProgressModelData(androidx.databinding.ObservableField<com.dornerel.fulfillment.dugarrival.model.UMAProgressSectionModel> object, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Only a whole-object notification counts; a single-property notification from the view model
   * returns false and causes no rebind.
   */
  private boolean onChangeViewModel(com.dornerel.fulfillment.dugarrival.viewmodel.DugPickupFinishedViewModel object, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Taking and clearing the mask together means a change arriving mid-pass sets bits for another
    // pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dornerel.fulfillment.dugarrival.utils.DugArrivalSuccessAndErrorClickHandler handler = mHandler;
    androidx.databinding.ObservableField<com.dornerel.fulfillment.dugarrival.model.UMAProgressSectionModel> viewModelProgressModelData = null;
    com.dornerel.fulfillment.dugarrival.ui.DugPickupFinishedFragment fragment = mFragment;
    com.dornerel.fulfillment.dugarrival.viewmodel.DugPickupFinishedViewModel viewModel = mViewModel;
    com.dornerel.fulfillment.dugarrival.model.UMAProgressSectionModel javaLangObjectNullViewModelProgressModelData = null;

    // 0x98 is 0x80 | 0x10 | 0x8: full invalidation, new view model, or new progress value. For
    // example setViewModel gives 0x10, and 0x10 & 0x98 = 0x10, so the block runs; setHandler alone
    // gives 0x20, and 0x20 & 0x98 = 0, so it is skipped.
    if ((dirtyFlags & 0x98L) != 0) {


        if (viewModel != null) {
            // read viewModel.progressModelData
            viewModelProgressModelData = viewModel.getProgressModelData();
        }
        // Registers slot 3 on the current field, or clears it when the view model or its field is
        // null, so only the live field's changes are observed.
        updateRegistration(3, viewModelProgressModelData);
        // A null view model or field leaves the model null, and that null is still passed to
        // layoutProgress below.
        if (viewModelProgressModelData != null) {
            // read viewModel.progressModelData.get()
            javaLangObjectNullViewModelProgressModelData = viewModelProgressModelData.get();
        }
    }
    // Fixed setup runs only after construction or invalidateAll.
    if ((dirtyFlags & 0x80L) != 0) {
        this.cardViewButtonLayout.setButtonLabelName(getRoot().getResources().getString(R.string.dug_arrival_back_to_home_uma));
        this.cardViewButtonLayout.setIsEnabled(true);
        this.cardViewButtonLayout.setIsUMAEnabled(true);
        this.cardViewButtonLayout.setIsVisible(true);
        this.cardViewButtonLayout.setOnClick(mCallback17);
        this.dugToolbar.setHideBackButton(true);
        this.dugToolbar.setOnClick(mCallback16);
    }
    // Set before the children execute, so the section shows the new model in this same pass.
    if ((dirtyFlags & 0x98L) != 0) {
        this.layoutProgress.setModel(javaLangObjectNullViewModelProgressModelData);
    }
    // Each child runs its pending work after receiving its values.
    executeBindingsOn(dugToolbar);
    executeBindingsOn(layoutProgress);
    executeBindingsOn(cardViewButtonLayout);
  }
  /**
   * sourceId 1 comes from the toolbar listener, 2 from the button-card listener.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // fragment
        com.dornerel.fulfillment.dugarrival.ui.DugPickupFinishedFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // A null fragment turns the toolbar click into a no-op.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

          fragment.onCustomBackArrowPressed();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // handler
        com.dornerel.fulfillment.dugarrival.utils.DugArrivalSuccessAndErrorClickHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // Before setHandler is called, tapping the button does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


          handler.onClickBackToHome();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layoutProgress
      flag 1 (0x2L): dugToolbar
      flag 2 (0x4L): cardViewButtonLayout
      flag 3 (0x8L): viewModel.progressModelData
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): handler
      flag 6 (0x40L): fragment
      flag 7 (0x80L): null
    flag mapping end*/
}
