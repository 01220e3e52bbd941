/*
 * Pushes values from an FPViewModel into a savings card, a progress dialog and a benefits
 * carousel, tracking which inputs changed in the bit mask mDirtyFlags. setViewModel and the
 * observer callbacks routed through onFieldChange OR bits into the mask under the object lock and
 * ask for a rebind. executeBindings then takes a snapshot of the mask and clears it, reads only
 * the view-model members whose bits are set, re-registers observers on the LiveData and
 * ObservableBooleans it reads, and finally calls the view setters those bits select. Position and
 * listener are stored but never read while binding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.member.viewmodel.FPViewModel;
import com.dornerel.mcommerce.android.R;

public class LayoutNewFpUnsubscribedUserBindingImpl extends LayoutNewFpUnsubscribedUserBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public LayoutNewFpUnsubscribedUserBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root and collects four views into an array. Null sIncludes and
    // sViewsWithIds mean there are no included layouts and no views captured by id alone.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LayoutNewFpUnsubscribedUserBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The array is indexed as 0 = root ConstraintLayout, 1 = savings card, 2 = carousel, 3 =
    // progress dialog. The 4 reserves observer slots 0 to 3, which updateRegistration and
    // onFieldChange use.
    super(bindingComponent, root, 4
        , (com.dornerel.coreui.customviews.FpLifeTimeSavingsCardView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    // The tags were only needed to locate the views and are cleared once mapping is done.
    // setRootTag then links the root to this binding so it can be found again from the view.
    this.fpLifeTimeSavingsCard.setTag(null);
    this.layoutUnSubscribedUser.setTag(null);
    this.progressDialog.setTag(null);
    this.recyclerViewFPBenefitsCarousel.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is plain assignment rather than OR, so other pending bits are dropped. That loses
        // nothing, because 0x800 appears in every mask tested in executeBindings, so each view
        // setter runs anyway.
        mDirtyFlags = 0x800L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // This reports pending work from the moment invalidateAll runs until executeBindings
        // clears the mask.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false instead of throwing. A value of the wrong type for a known id fails
    // at the cast with ClassCastException.
    if (1201 == variableId) {
      setPosition((Integer) variable);
    }
    else if (908 == variableId) {
      setListener((OnClick) variable);
    }
    else if (1898 == variableId) {
      setViewModel((FPViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPosition(@Nullable Integer Position) {
    // No dirty bit is set and no rebind is requested, so changing the position does not redraw
    // anything.
    this.mPosition = Position;
  }
  public void setListener(@Nullable OnClick Listener) {
    this.mListener = Listener;
  }
  public void setViewModel(@Nullable FPViewModel ViewModel) {
    // Slot 3 is moved to the new view model, which drops the observer on the previous one. Its
    // property changes then arrive at onFieldChange case 3.
    updateRegistration(3, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x8 appears in every branch mask except the showOnlyTitle one, so a new view model
      // causes all of its values to be re-read and applied.
      mDirtyFlags |= 0x8L;
    }
    // Observers of this binding itself are told that the view-model variable changed.
    notifyPropertyChanged(1898);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number given at registration. Returning true tells the base class
    // that a rebind is needed; unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelFreshUnsubbedBanefitsItemList((androidx.lifecycle.MutableLiveData<java.util.List<com.gg.uma.base.BaseUiModel>>) object, fieldId);
      case 1 :
        return onChangeViewModelIsApiLoading((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewModelIsFpOnePlanCampaignAdded((androidx.databinding.ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeViewModel((com.gg.uma.feature.member.viewmodel.FPViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelFreshUnsubbedBanefitsItemList(androidx.lifecycle.MutableLiveData<java.util.List<com.gg.uma.base.BaseUiModel>> ViewModelFreshUnsubbedBanefitsItemList, int fieldId) {
    // fieldId 0 is the catch-all change id. Any other id from this LiveData is ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsApiLoading(androidx.databinding.ObservableBoolean ViewModelIsApiLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsFpOnePlanCampaignAdded(androidx.databinding.ObservableBoolean ViewModelIsFpOnePlanCampaignAdded, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(FPViewModel ViewModel, int fieldId) {
    // fieldId 0 means the whole view model changed, which sets the same bit as setViewModel.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 667) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 668) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 666) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 664) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == 663) {
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The mask is copied and cleared under the lock, so a change that arrives during binding sets
    // fresh bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.util.List<com.gg.uma.base.BaseUiModel> viewModelFreshUnsubbedBanefitsItemListGetValue = null;
    androidx.lifecycle.MutableLiveData<java.util.List<com.gg.uma.base.BaseUiModel>> viewModelFreshUnsubbedBanefitsItemList = null;
    androidx.databinding.ObservableBoolean viewModelIsFpOnePlanCampaignAdded = null;
    float viewModelIsFpOnePlanCampaignAddedViewREcyclerViewMarginTopAndroidDimenMargin0ViewModelIsFpOnePlanCampaignAddedViewREcyclerViewMarginTopAndroidDimenMargin30 = 0;
    java.lang.String fpHoursSavedValue = null;
    com.gg.uma.feature.member.viewmodel.FPViewModel viewModel = mViewModel;
    float viewModelGetSetMarginTopToFpLifeTimeSavingsCard = 0f;
    androidx.databinding.ObservableBoolean viewModelIsApiLoading = null;
    boolean viewModelIsApiLoadingGet = false;
    int viewModelIsApiLoadingViewProgressDialogVISIBLEViewProgressDialogGONE = 0;
    java.lang.String fpHoursSavedDesc = null;
    java.lang.String fpLifeTimeSavingsValue = null;
    java.lang.String fpLifeTimeSavingsDesc = null;
    java.lang.String fpLifeTimeSavingsTitle = null;
    boolean viewModelIsFpOnePlanCampaignAddedViewREcyclerViewMarginTopInt0ViewModelIsFpOnePlanCampaignAddedViewREcyclerViewMarginTopInt2131165281 = false;

    // 0xfcf is the union of every input bit (0 to 3 and 6 to 11), so values are read only when
    // some input changed.
    if ((dirtyFlags & 0xfcfL) != 0) {


          // read viewModel.freshUnsubbedBanefitsItemList
          if ((dirtyFlags & 0x809L) != 0) {

                if (viewModel != null) {
                  // read viewModel.freshUnsubbedBanefitsItemList
                  viewModelFreshUnsubbedBanefitsItemList = viewModel.getFreshUnsubbedBanefitsItemList();
                }
                // This runs even when the LiveData is null, so slot 0 stops observing any previous
                // LiveData.
                updateLiveDataRegistration(0, viewModelFreshUnsubbedBanefitsItemList);


                // The final adapter call receives the LiveData object itself together with the
                // view model, not this unwrapped list.
                if (viewModelFreshUnsubbedBanefitsItemList != null) {
                  // read viewModel.freshUnsubbedBanefitsItemList.getValue()
                  viewModelFreshUnsubbedBanefitsItemListGetValue = viewModelFreshUnsubbedBanefitsItemList.getValue();
                }
          }
        if ((dirtyFlags & 0x80cL) != 0) {

                if (viewModel != null) {
                  // read viewModel::isFpOnePlanCampaignAdded
                  viewModelIsFpOnePlanCampaignAdded = viewModel.isFpOnePlanCampaignAdded();
                }
                // Slot 2 now observes this flag, so toggling it later sets 0x4 and reaches only
                // the 0x80c branch.
                updateRegistration(2, viewModelIsFpOnePlanCampaignAdded);


                if (viewModelIsFpOnePlanCampaignAdded != null) {
                  // read viewModel::isFpOnePlanCampaignAdded.get()
                  viewModelIsFpOnePlanCampaignAddedViewREcyclerViewMarginTopInt0ViewModelIsFpOnePlanCampaignAddedViewREcyclerViewMarginTopInt2131165281 = viewModelIsFpOnePlanCampaignAdded.get();
                }
            if((dirtyFlags & 0x80cL) != 0) {
                if(viewModelIsFpOnePlanCampaignAddedViewREcyclerViewMarginTopInt0ViewModelIsFpOnePlanCampaignAddedViewREcyclerViewMarginTopInt2131165281) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read viewModel.isFpOnePlanCampaignAdded() ? @dimen/margin_0 : @dimen/margin_30
                viewModelIsFpOnePlanCampaignAddedViewREcyclerViewMarginTopAndroidDimenMargin0ViewModelIsFpOnePlanCampaignAddedViewREcyclerViewMarginTopAndroidDimenMargin30 = ((viewModelIsFpOnePlanCampaignAddedViewREcyclerViewMarginTopInt0ViewModelIsFpOnePlanCampaignAddedViewREcyclerViewMarginTopInt2131165281) ? (recyclerViewFPBenefitsCarousel.getResources().getDimension(R.dimen.margin_0)) : (recyclerViewFPBenefitsCarousel.getResources().getDimension(R.dimen.margin_30)));
        }
        if ((dirtyFlags & 0xa08L) != 0) {

                if (viewModel != null) {
                  // read viewModel.fpHoursSavedValue
                  fpHoursSavedValue = viewModel.getFpHoursSavedValue();
                }
        }
        // This float goes to setPaddingTop on the card. A null view model leaves it at 0.
        if ((dirtyFlags & 0x808L) != 0) {


                if (viewModel != null) {
                  // read viewModel.setMarginTopToFpLifeTimeSavingsCard
                  viewModelGetSetMarginTopToFpLifeTimeSavingsCard = viewModel.getSetMarginTopToFpLifeTimeSavingsCard();
                }
        }
        // A null view model or a null observable leaves the flag false, which maps to View.GONE.
        if ((dirtyFlags & 0x80aL) != 0) {

                if (viewModel != null) {
                  // read viewModel::isApiLoading
                  viewModelIsApiLoading = viewModel.isApiLoading();
                }
                // Slot 1 observes the loading flag, so its changes set 0x2 and refresh only the
                // dialog's visibility.
                updateRegistration(1, viewModelIsApiLoading);


                if (viewModelIsApiLoading != null) {
                  // read viewModel::isApiLoading.get()
                  viewModelIsApiLoadingGet = viewModelIsApiLoading.get();
                }
            if((dirtyFlags & 0x80aL) != 0) {
                if(viewModelIsApiLoadingGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read viewModel.isApiLoading() ? View.VISIBLE : View.GONE
                viewModelIsApiLoadingViewProgressDialogVISIBLEViewProgressDialogGONE = ((viewModelIsApiLoadingGet) ? (View.VISIBLE) : (View.GONE));
        }
        // With a null view model, this and the other string reads below stay null and are passed
        // to the card setters as null.
        if ((dirtyFlags & 0xc08L) != 0) {

                if (viewModel != null) {
                  // read viewModel.fpHoursSavedDesc
                  fpHoursSavedDesc = viewModel.getFpHoursSavedDesc();
                }
        }
        if ((dirtyFlags & 0x908L) != 0) {

                if (viewModel != null) {
                  // read viewModel.fpLifeTimeSavingsDesc
                  fpLifeTimeSavingsDesc = viewModel.getFpLifeTimeSavingsDesc();
                }
        }
        if ((dirtyFlags & 0x888L) != 0) {

                if (viewModel != null) {
                  // read viewModel.fpLifeTimeSavingsValue
                  fpLifeTimeSavingsValue = viewModel.getFpLifeTimeSavingsValue();
                }
        }
        if ((dirtyFlags & 0x848L) != 0) {

                if (viewModel != null) {
                  // read viewModel.fpLifeTimeSavingsTitle
                  fpLifeTimeSavingsTitle = viewModel.getFpLifeTimeSavingsTitle();
                }
        }
    }
    // Each setter below runs only when its own property bit, the whole-view-model bit 0x8 or the
    // initial bit 0x800 is set. For example, after setViewModel the mask is 0x8, so every line
    // except showOnlyTitle runs.
    if ((dirtyFlags & 0x848L) != 0) {
      this.fpLifeTimeSavingsCard.setTitleText(fpLifeTimeSavingsTitle);
    }
    if ((dirtyFlags & 0x888L) != 0) {
      this.fpLifeTimeSavingsCard.setLifeSavingsValue(fpLifeTimeSavingsValue);
    }
    if ((dirtyFlags & 0x908L) != 0) {
      this.fpLifeTimeSavingsCard.setLifeSavingsDesc(fpLifeTimeSavingsDesc);
    }
    if ((dirtyFlags & 0xa08L) != 0) {
      this.fpLifeTimeSavingsCard.setTimeSavingsValue(fpHoursSavedValue);
    }
    if ((dirtyFlags & 0xc08L) != 0) {
      this.fpLifeTimeSavingsCard.setTimeSavingsDesc(fpHoursSavedDesc);
    }
    // This is tied only to the initial-binding bit, so it runs once after invalidateAll and never
    // on later view-model changes.
    if ((dirtyFlags & 0x800L) != 0) {
      this.fpLifeTimeSavingsCard.showOnlyTitle(true);
    }
    if ((dirtyFlags & 0x808L) != 0) {
      androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.fpLifeTimeSavingsCard, viewModelGetSetMarginTopToFpLifeTimeSavingsCard);
    }
    if ((dirtyFlags & 0x80aL) != 0) {
      // The dialog shows while isApiLoading is true and is removed from layout (GONE) otherwise.
      this.progressDialog.setVisibility(viewModelIsApiLoadingViewProgressDialogVISIBLEViewProgressDialogGONE);
    }
    if ((dirtyFlags & 0x80cL) != 0) {
      // getDimension returns pixels already scaled for the device, choosing margin_0 when the
      // campaign flag is true and margin_30 when it is false.
      androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.recyclerViewFPBenefitsCarousel, viewModelIsFpOnePlanCampaignAddedViewREcyclerViewMarginTopAndroidDimenMargin0ViewModelIsFpOnePlanCampaignAddedViewREcyclerViewMarginTopAndroidDimenMargin30);
    }
    if ((dirtyFlags & 0x809L) != 0) {
      // This runs on a list change (0x1), a view-model change (0x8) or initial binding, passing
      // the carousel, the LiveData and the view model to the adapter.
      com.gg.uma.databinding.DataBindingAdapter.setMemberFpUnsubbedRecyclerView(this.recyclerViewFPBenefitsCarousel, viewModelFreshUnsubbedBanefitsItemList, viewModel);
    }
  }
  // dirty flag
  private  long mDirtyFlags = -1L;
  /* flag mapping
      flag 0 (0x1L): viewModel.freshUnsubbedBanefitsItemList
      flag 1 (0x2L): viewModel.isApiLoading
      flag 2 (0x4L): viewModel.isFpOnePlanCampaignAdded
      flag 3 (0x8L): viewModel
      flag 6 (0x40L): viewModel.fpLifeTimeSavingsTitle
      flag 7 (0x80L): viewModel.fpLifeTimeSavingsValue
      flag 8 (0x100L): viewModel.fpLifeTimeSavingsDesc
      flag 9 (0x200L): viewModel.fpHoursSavedValue
      flag 10 (0x400L): viewModel.fpHoursSavedDesc
      flag 11 (0x800L): initial binding
      flag 12 (0x1000L): viewModel.isApiLoading() is false
      flag 13 (0x2000L): viewModel.isApiLoading() is true
      flag 14 (0x4000L): viewModel.isFpOnePlanCampaignAdded() is false
      flag 15 (0x8000L): viewModel.isFpOnePlanCampaignAdded() is true
  flag mapping end*/
}
