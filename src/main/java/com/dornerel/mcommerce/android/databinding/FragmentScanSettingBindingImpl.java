/*
 * Keeps the scan settings screen in step with two view models. The settings view model supplies a
 * LiveData list that is handed to the RecyclerView adapter. The main activity view model supplies
 * the cart icon and the cart count LiveData. Setters and change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and updates only the views whose masks they match. Observation slots 0 to 3 tie each
 * watched object to a case in onFieldChange.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the scan settings layout (fragment_scan_setting): the settings rows from the view model's
 * list, the cart icon and count from the main view model, and the cart's spoken description.
 */
public class FragmentScanSettingBindingImpl extends FragmentScanSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The toolbar and the title have ids but no bound expression (slots 4 and 5).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.toolbar_scan_settings, 4);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tv_scan_setting, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentScanSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six view slots: 0 the root LinearLayout, 1 the cart icon, 2 the count text, 3 the
        // settings list, and 4 and 5 the toolbar and title found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentScanSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local fields: 0 the settings list LiveData, 1 the cart count LiveData, 2 the main view
        // model, 3 the settings view model.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.Toolbar) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.ivCart.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvScanSettings.setTag(null);
        this.tvCartCount.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x40, which every mask in executeBindings includes, so the first
        // pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x40 already falls in each of the masks 0x64,
                // 0x49, 0x46 and 0x50.
                mDirtyFlags = 0x40L;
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
        // Three ids are recognised, each cast to its setter's type, so an object of the wrong type
        // throws ClassCastException; any other id returns false.
        boolean variableSet = true;
        if (329 == variableId) {
            setCounterContentDescription((java.lang.String) variable);
        }
        else if (930 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1902 == variableId) {
            setViewmodel((com.gg.uma.feature.scan.settings.viewmodel.ScanSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCounterContentDescription(@Nullable java.lang.String CounterContentDescription) {
        this.mCounterContentDescription = CounterContentDescription;
        synchronized(this) {
            // Bit 0x10 appears only in mask 0x50, so a new description updates the cart icon's
            // content description and nothing else.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(329);
        super.requestRebind();
    }
    @Override
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // Slot 2 routes this object's change events to onChangeMainViewModel.
        updateRegistration(2, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // Bit 0x4 is in masks 0x64 and 0x46, so both the icon and the count LiveData are read
            // again from the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(930);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.scan.settings.viewmodel.ScanSettingViewModel Viewmodel) {
        // Slot 3 routes change events to onChangeViewmodel; bit 0x8 falls only in mask 0x49, so
        // only the settings list is rebound.
        updateRegistration(3, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1902);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot number given to updateRegistration or
        // updateLiveDataRegistration; true means a dirty bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSettingListLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
            case 1 :
                return onChangeMainViewModelCartCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 3 :
                return onChangeViewmodel((com.gg.uma.feature.scan.settings.viewmodel.ScanSettingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSettingListLiveData(androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> ViewmodelSettingListLiveData, int fieldId) {
        // Only field id 0 marks the list dirty; any other id returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelCartCountLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> MainViewModelCartCountLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        // Field id 0 marks the whole model dirty (0x4). Id 184 sets only 0x20, which is in mask
        // 0x64 alone, so it reloads the cart icon without re-reading the count.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 184) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.scan.settings.viewmodel.ScanSettingViewModel Viewmodel, int fieldId) {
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
        synchronized(this) {
            // Copying and clearing under the lock means bits set while this pass runs are kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int cartIcon = 0;
        java.lang.String counterCartCountAlphaNumeric = null;
        java.lang.String mainViewModelCartCountLiveDataGetValue = null;
        java.lang.String CounterContentDescription = mCounterContentDescription;
        boolean mainViewModelCartCountInt99 = false;
        androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> viewmodelSettingListLiveData = null;
        com.gg.uma.feature.scan.settings.viewmodel.ScanSettingViewModel viewmodel = mViewmodel;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> mainViewModelCartCountLiveData = null;

        // Mask 0x64 = 0x40 | 0x20 | 0x4: a full invalidation, an icon change or a new main view
        // model. With a null model, cartIcon stays 0.
        if ((dirtyFlags & 0x64L) != 0) {
                if (mainViewModel != null) {
                    // read mainViewModel.cartIcon
                    cartIcon = mainViewModel.getCartIcon();
                }
        }
        // Mask 0x49 = 0x40 | 0x8 | 0x1: a full invalidation, a new settings view model or a new
        // list value.
        if ((dirtyFlags & 0x49L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.settingListLiveData
                    viewmodelSettingListLiveData = viewmodel.getSettingListLiveData();
                }
                // Runs even when the LiveData is null, so slot 0 always tracks the current view
                // model's list.
                updateLiveDataRegistration(0, viewmodelSettingListLiveData);
        }
        // Mask 0x46 = 0x40 | 0x4 | 0x2: a full invalidation, a new main view model or a new count
        // value.
        if ((dirtyFlags & 0x46L) != 0) {
                if (mainViewModel != null) {
                    // read mainViewModel.cartCountLiveData
                    mainViewModelCartCountLiveData = mainViewModel.getCartCountLiveData();
                }
                updateLiveDataRegistration(1, mainViewModelCartCountLiveData);
                if (mainViewModelCartCountLiveData != null) {
                    mainViewModelCartCountLiveDataGetValue = mainViewModelCartCountLiveData.getValue();
                }
                // read Integer.valueOf(mainViewModel.cartCountLiveData.getValue()) > 99
                try {
                    // "150" parses to 150, which is above 99, so the text becomes "99+", while
                    // "42" stays "42". A null or non-numeric value makes Integer.valueOf throw
                    // NumberFormatException, so the raw value, possibly null, is shown.
                    mainViewModelCartCountInt99 = (androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Integer.valueOf(mainViewModelCartCountLiveDataGetValue))) > (99);
                } catch (java.lang.NumberFormatException e) {
                    mainViewModelCartCountInt99 = false;
                }
                // The count as stored up to 99, "99+" above that.
                counterCartCountAlphaNumeric = ((mainViewModelCartCountInt99) ? ("99+") : (mainViewModelCartCountLiveDataGetValue));
        }
        // Mask 0x50 = 0x40 | 0x10, so only a full invalidation or a new description gets here, and
        // the view is written only when getBuildSdkInt() is 4 or more.
        if ((dirtyFlags & 0x50L) != 0) {
            if(getBuildSdkInt() >= 4) {
                this.ivCart.setContentDescription(CounterContentDescription);
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // A null main view model passes 0 to loadImage, because cartIcon was left at its
            // default.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.loadImage(this.ivCart, cartIcon);
        }
        if ((dirtyFlags & 0x49L) != 0) {
                // The adapter call receives both the LiveData and the view model, and either may
                // be null after the reads above.
                com.gg.uma.databinding.DataBindingAdapter.setScanSettingAdapterToRecyclerView(this.rvScanSettings, viewmodelSettingListLiveData, viewmodel);
        }
        if ((dirtyFlags & 0x46L) != 0) {
                // The text is null when the main view model, its LiveData or the LiveData's value
                // is null.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartCount, counterCartCountAlphaNumeric);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.settingListLiveData
        flag 1 (0x2L): mainViewModel.cartCountLiveData
        flag 2 (0x4L): mainViewModel
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): CounterContentDescription
        flag 5 (0x20L): mainViewModel.cartIcon
        flag 6 (0x40L): null
    flag mapping end*/
}
