/*
 * Binds the my account screen. It feeds three RecyclerViews, for orders, preferences and
 * legal/help items, from three LiveData lists of the MyAccountViewModel, and sets up announcements
 * on one container. Four observable slots are watched: 0 holds the order history LiveData, 1 the
 * preferences LiveData, 2 the view model and 3 the legal/help LiveData. Each notice or
 * setViewModel call sets a bit in mDirtyFlags and requests a rebind; executeBindings then takes
 * the bits, re-registers each affected LiveData and updates only its list. Bits 0x1, 0x2 and 0x8
 * match the three LiveData, 0x4 the view model and 0x20 a full refresh.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class MyAccountFragmentBindingImpl extends MyAccountFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views without binding expressions get fixed indexes 5 to 8, which the constructor casts to
    // the cards and headings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cv_rewards, 5);
    sViewsWithIds.put(R.id.cv_fresh_pass, 6);
    sViewsWithIds.put(R.id.tv_my_account_orders, 7);
    sViewsWithIds.put(R.id.tv_my_account_preferences, 8);
  }
  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
  // variables
    private long mDirtyFlags = -1L;

  public MyAccountFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine bindings: 0 is the scroll root, 1 the inner ConstraintLayout, 2 to 4 the lists, and 5
    // to 8 the views from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private MyAccountFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four slots, numbered as in onFieldChange; updateLiveDataRegistration fills slots 0, 1 and 3
    // during binding, and setViewModel fills slot 2.
    super(bindingComponent, root, 4
        , (androidx.cardview.widget.CardView) bindings[6]
        , (androidx.cardview.widget.CardView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    // Kept as private fields with no public accessor; mboundView1 is used again by the
    // announcement adapter on full refresh.
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.rvMyAccountLegalHelp.setTag(null);
    this.rvMyAccountOrders.setTag(null);
    this.rvMyAccountPreferences.setTag(null);
    setRootTag(root);
    // Sets the full-refresh bit, so the first pass reads all three LiveData and applies the
    // announcement setup.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Every mask in executeBindings contains 0x20, so this single bit rebinds everything.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false, so the caller knows the variable is not part of this layout.
    if (1335 == variableId) {
      setViewModel((com.gg.uma.feature.myaccount.viewmodel.MyAccountViewModel) variable);
    }
    else if (651 == variableId) {
      setListener((com.gg.uma.base.listener.OnClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.gg.uma.feature.myaccount.viewmodel.MyAccountViewModel ViewModel) {
    // Slot 2 now watches the new view model; bit 0x4 then makes all three lists reread their
    // LiveData from it.
    updateRegistration(2, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1335);
    super.requestRebind();
  }
  public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
    this.mListener = Listener;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning true asks ViewDataBinding for a rebind; the cast for each slot matches what was
    // registered there.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelMyAccountOrderHistoryLiveData((androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>>) object, fieldId);
      case 1 :
        return onChangeViewModelMyAccountPreferencesLiveData((androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>>) object, fieldId);
      case 2 :
        return onChangeViewModel((com.gg.uma.feature.myaccount.viewmodel.MyAccountViewModel) object, fieldId);
      case 3 :
        return onChangeViewModelLegalHelpAboutLiveData((androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelMyAccountOrderHistoryLiveData(androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> ViewModelMyAccountOrderHistoryLiveData, int fieldId) {
    // Only fieldId 0 is acted on; any other id returns false and triggers no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMyAccountPreferencesLiveData(androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> ViewModelMyAccountPreferencesLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(com.gg.uma.feature.myaccount.viewmodel.MyAccountViewModel ViewModel, int fieldId) {
    // Only a fieldId 0 notice on the view model marks 0x4; its other property notices are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLegalHelpAboutLiveData(androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> ViewModelLegalHelpAboutLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Bits are taken and cleared under the lock, so changes made during this pass schedule another
    // one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.util.List<com.gg.uma.base.BaseUiModel> viewModelMyAccountOrderHistoryLiveDataGetValue = null;
    com.gg.uma.feature.myaccount.viewmodel.MyAccountViewModel viewModel = mViewModel;
    java.util.List<com.gg.uma.base.BaseUiModel> viewModelMyAccountPreferencesLiveDataGetValue = null;
    androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> viewModelMyAccountOrderHistoryLiveData = null;
    androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> viewModelMyAccountPreferencesLiveData = null;
    androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> viewModelLegalHelpAboutLiveData = null;
    java.util.List<com.gg.uma.base.BaseUiModel> viewModelLegalHelpAboutLiveDataGetValue = null;

    // 0x2f covers every bit in use, and each inner block runs for 0x20, 0x4 or its own LiveData
    // bit. A preferences update sets 0x2, which hits only 0x26, so only rvMyAccountPreferences is
    // rebound.
    if ((dirtyFlags & 0x2fL) != 0) {


        if ((dirtyFlags & 0x25L) != 0) {

                if (viewModel != null) {
                    // read viewModel.myAccountOrderHistoryLiveData
                    viewModelMyAccountOrderHistoryLiveData = viewModel.getMyAccountOrderHistoryLiveData();
                }
                // Re-points slot 0 to the LiveData the view model now returns, or to nothing when
                // that or the view model is null, so later emissions from the current source set
                // bit 0x1.
                updateLiveDataRegistration(0, viewModelMyAccountOrderHistoryLiveData);


                if (viewModelMyAccountOrderHistoryLiveData != null) {
                    // read viewModel.myAccountOrderHistoryLiveData.getValue()
                    viewModelMyAccountOrderHistoryLiveDataGetValue = viewModelMyAccountOrderHistoryLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x26L) != 0) {

                if (viewModel != null) {
                    // read viewModel.myAccountPreferencesLiveData
                    viewModelMyAccountPreferencesLiveData = viewModel.getMyAccountPreferencesLiveData();
                }
                updateLiveDataRegistration(1, viewModelMyAccountPreferencesLiveData);


                if (viewModelMyAccountPreferencesLiveData != null) {
                    // read viewModel.myAccountPreferencesLiveData.getValue()
                    viewModelMyAccountPreferencesLiveDataGetValue = viewModelMyAccountPreferencesLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x2cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.legalHelpAboutLiveData
                    viewModelLegalHelpAboutLiveData = viewModel.getLegalHelpAboutLiveData();
                }
                updateLiveDataRegistration(3, viewModelLegalHelpAboutLiveData);


                if (viewModelLegalHelpAboutLiveData != null) {
                    // read viewModel.legalHelpAboutLiveData.getValue()
                    viewModelLegalHelpAboutLiveDataGetValue = viewModelLegalHelpAboutLiveData.getValue();
                }
        }
    }
    // The announcement setup on the inner container runs only on a full refresh.
    if ((dirtyFlags & 0x20L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.mboundView1, true);
    }
    // The same adapter serves all three lists, each with its own LiveData and the view model; the
    // order and preference lists below follow the same pattern with masks 0x25 and 0x26.
    if ((dirtyFlags & 0x2cL) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setRecyclerViewPropertiesForMyAccountLegalHelpScreen(this.rvMyAccountLegalHelp, viewModelLegalHelpAboutLiveData, viewModel);
    }
    if ((dirtyFlags & 0x25L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setRecyclerViewPropertiesForMyAccountLegalHelpScreen(this.rvMyAccountOrders, viewModelMyAccountOrderHistoryLiveData, viewModel);
    }
    if ((dirtyFlags & 0x26L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setRecyclerViewPropertiesForMyAccountLegalHelpScreen(this.rvMyAccountPreferences, viewModelMyAccountPreferencesLiveData, viewModel);
    }
  }
}
