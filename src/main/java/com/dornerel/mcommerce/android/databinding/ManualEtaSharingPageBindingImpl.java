/*
 * Binds the manual ETA sharing screen. It copies the view model's hour, minute and AM/PM lists
 * into three time pickers, shows the store address, and routes two clicks to the fragment. Each
 * change sets a bit in mDirtyFlags and requests a rebind, whether it is a new variable from a
 * setter or a property notice from the observed view model arriving in onFieldChange.
 * executeBindings later takes and clears those bits and updates only the views whose masks they
 * hit. Bit 0x1 marks the view model, 0x2 the fragment, 0x4 to 0x20 its four properties, and 0x40 a
 * full refresh.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ManualEtaSharingPageBindingImpl extends ManualEtaSharingPageBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views with no binding expression are found by id and placed at fixed indexes 7 to 10 of the
    // bindings array, the same indexes the constructor casts to the guidelines, logo and heading.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_safeway_logo, 7);
    sViewsWithIds.put(R.id.text_choose_time, 8);
    sViewsWithIds.put(R.id.HrPickerGuideline, 9);
    sViewsWithIds.put(R.id.MinPickerGuideline, 10);
  }
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;
  // variables
    private long mDirtyFlags = -1L;
  /**
   * Click handlers built once in the constructor; the integer given to each becomes the sourceId
   * that _internalCallbackOnClick switches on.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback361;
  @Nullable
  private final android.view.View.OnClickListener mCallback362;

  public ManualEtaSharingPageBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the size of the bindings array: indexes 0 to 6 hold the bound views and 7 to 10 the
    // views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ManualEtaSharingPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, slot 0, which setViewModel registers the view model in.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.Guideline) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[10]
        , (com.dornerel.mcommerce.android.customviews.ETATimePicker) bindings[4]
        , (android.widget.Button) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (com.dornerel.mcommerce.android.customviews.ETATimePicker) bindings[2]
        , (android.widget.ImageView) bindings[7]
        , (com.dornerel.mcommerce.android.customviews.ETATimePicker) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the tags on the bound views once mapBindings has located them, so the tags are free
    // for other use.
    this.amPmPicker.setTag(null);
    this.buttonShareMyEta.setTag(null);
    this.enableSharingClickTextView.setTag(null);
    this.hrPicker.setTag(null);
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.minPicker.setTag(null);
    this.textSafewayAddr.setTag(null);
    setRootTag(root);
    // listeners
    mCallback361 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
    mCallback362 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
    // Starts with the full-refresh bit, so the first executeBindings attaches the click listeners
    // and fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the bits rather than ORing them: 0x40 alone is enough because every mask in
        // executeBindings includes it.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the fragment bit 0x2, which no view depends on.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for an id this layout does not declare, so callers can tell that the variable
    // was not applied.
    if (529 == variableId) {
      setFragment((com.dornerel.mcommerce.android.ui.ManualEtaSharingFragment) variable);
    }
    else if (1335 == variableId) {
      setViewModel((com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.ManualEtaSharingFragment Fragment) {
    // No view reads the fragment during binding, so bit 0x2 matches none of the masks in
    // executeBindings; the new fragment takes effect on the next click.
    this.mFragment = Fragment;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(529);
    super.requestRebind();
  }

  public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel ViewModel) {
    // Moves observable slot 0 to the new view model so its property notices reach onFieldChange;
    // bit 0x1 then makes every view-model-driven view reload.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1335);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0 is the slot registered in setViewModel; returning true asks ViewDataBinding
    // to schedule a rebind, and false means the change is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel ViewModel, int fieldId) {
    // fieldId 0 sets the same bit as a new view model, so all four properties are reread; each
    // named property below sets only its own bit.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // storeAddress
    else if (fieldId == 1195) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // hourList
    else if (fieldId == 572) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    // minuteList
    else if (fieldId == com.dornerel.mcommerce.android.BR.minuteList) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    // amPmList
    else if (fieldId == 67) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    // Properties this layout does not bind are ignored and cause no rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the bits under the lock, so a change that arrives while views update sets
    // fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dornerel.mcommerce.android.ui.ManualEtaSharingFragment fragment = mFragment;
    java.util.List<java.lang.String> viewModelAmPmList = null;
    java.util.List<java.lang.String> viewModelHourList = null;
    java.util.List<java.lang.String> viewModelMinuteList = null;
    java.lang.String viewModelStoreAddress = null;
    com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel viewModel = mViewModel;

    // 0x7d is every bit except the fragment bit 0x2. Each mask below combines 0x40, 0x1 and one
    // property bit; a storeAddress notice sets 0x4, so only the 0x45 blocks run and the pickers
    // are left untouched.
    if ((dirtyFlags & 0x7dL) != 0) {


        if ((dirtyFlags & 0x61L) != 0) {
            // With a null view model the value stays null, and the picker is still updated, with
            // null.
            if (viewModel != null) {
              // read viewModel.amPmList
              viewModelAmPmList = viewModel.getAmPmList();
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {
            if (viewModel != null) {
              // read viewModel.hourList
              viewModelHourList = viewModel.getHourList();
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {
            if (viewModel != null) {
              // read viewModel.minuteList
              viewModelMinuteList = viewModel.getMinuteList();
            }
        }
        if ((dirtyFlags & 0x45L) != 0) {
            if (viewModel != null) {
              // read viewModel.storeAddress
              viewModelStoreAddress = viewModel.getStoreAddress();
            }
        }
    }
    if ((dirtyFlags & 0x61L) != 0) {

      com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setListPickerViewProperties(this.amPmPicker, viewModelAmPmList);
    }
    // Listeners are attached only on a full refresh; they never need rebinding because they read
    // mFragment when clicked.
    if ((dirtyFlags & 0x40L) != 0) {

      this.buttonShareMyEta.setOnClickListener(mCallback361);
      this.enableSharingClickTextView.setOnClickListener(mCallback362);
    }
    if ((dirtyFlags & 0x49L) != 0) {

      com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setListPickerViewProperties(this.hrPicker, viewModelHourList);
    }
    if ((dirtyFlags & 0x51L) != 0) {

      com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setListPickerViewProperties(this.minPicker, viewModelMinuteList);
    }
    if ((dirtyFlags & 0x45L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSafewayAddr, viewModelStoreAddress);
    }
  }
  /**
   * sourceId 1 is the share button and 2 the enable-sharing text, matching the ids given to
   * mCallback361 and mCallback362.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // fragment != null
    boolean fragmentJavaLangObjectNull = false;
    // fragment
    com.dornerel.mcommerce.android.ui.ManualEtaSharingFragment fragment = mFragment;



    switch(sourceId) {
      case 1: {
        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);
        // A click before a fragment is set, or after it is set to null, does nothing.
        if (fragmentJavaLangObjectNull) {



          fragment.onShareMyETAClick();
        }
        break;
      }
      case 2: {
        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {



          fragment.openEnableLocationSharingPage();
        }
        break;
      }
    }
  }
}
