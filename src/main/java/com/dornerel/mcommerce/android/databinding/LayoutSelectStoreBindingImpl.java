/*
 * Binds the store-selection row: it shows the store logo and address from the view model's
 * selected-store LiveData and sends clicks on the root row to a click listener along with the
 * current store. Setters and observer callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * inputs changed. The view model is watched in local slot 0 and its LiveData in slot 1, and
 * executeBindings moves the slot 1 registration to whatever LiveData the current view model
 * returns. Every flag access is synchronized on this, so flags set from another thread are not
 * lost while a rebind clears them.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class LayoutSelectStoreBindingImpl extends LayoutSelectStoreBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the arrow view's id to slot 3 of the bindings array; mapBindings fills 4 slots, and
        // the private constructor reads slots 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_store_list_right_arrow, 3);
    }
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback524;

    /**
     * Public entry point: mapBindings walks the inflated root and collects the tagged views and
     * id-listed views into an array, which the private constructor unpacks.
     */
    public LayoutSelectStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutSelectStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.ivDashboardStoreLogo.setTag(null);
        this.rootChangeStore.setTag(null);
        this.tvDashboardStoreName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback524 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Sets the flags to exactly 0x8, which passes both masks in executeBindings, so the first
        // pass fills the views and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them in; this drops nothing, because 0x8
                // alone already triggers every branch of executeBindings.
                mDirtyFlags = 0x8L;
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
        // Id 232 maps to the click listener and 233 to the view model; any other id returns false
        // so the caller knows this layout has no such variable.
        if (232 == variableId) {
            setChangeStoreClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (233 == variableId) {
            setChangeStoreViewModel((com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChangeStoreClickListener(@Nullable com.gg.uma.base.listener.OnClick ChangeStoreClickListener) {
        this.mChangeStoreClickListener = ChangeStoreClickListener;
        synchronized(this) {
            // Bit 0x4 is outside the 0xb mask, so a new listener causes no view work; the click
            // callback reads mChangeStoreClickListener at click time instead.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(232);
        super.requestRebind();
    }
    @Override
    public void setChangeStoreViewModel(@Nullable com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel ChangeStoreViewModel) {
        // Moves the slot 0 observer from the old view model to this one, so changes to the old one
        // no longer mark this binding dirty.
        updateRegistration(0, ChangeStoreViewModel);
        this.mChangeStoreViewModel = ChangeStoreViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the view model and slot 1 its selected-store LiveData; returning true
                // marks the binding dirty.
                return onChangeChangeStoreViewModel((com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel) object, fieldId);
            case 1 :
                return onChangeChangeStoreViewModelSelectedStoreLiveData((androidx.lifecycle.MutableLiveData<com.gg.uma.feature.dashboard.changestore.uimodel.SelectedStoreUiModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChangeStoreViewModel(com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel ChangeStoreViewModel, int fieldId) {
        // Only field id 0 counts as a change, so other property ids from the view model return
        // false and leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChangeStoreViewModelSelectedStoreLiveData(androidx.lifecycle.MutableLiveData<com.gg.uma.feature.dashboard.changestore.uimodel.SelectedStoreUiModel> ChangeStoreViewModelSelectedStoreLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and resets them inside the lock, so a change that arrives during
            // this pass sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int changeStoreViewModelSelectedStoreLiveDataLogo = 0;
        java.lang.String changeStoreViewModelSelectedStoreLiveDataAddress = null;
        com.gg.uma.base.listener.OnClick changeStoreClickListener = mChangeStoreClickListener;
        com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel changeStoreViewModel = mChangeStoreViewModel;
        com.gg.uma.feature.dashboard.changestore.uimodel.SelectedStoreUiModel changeStoreViewModelSelectedStoreLiveData = null;
        androidx.lifecycle.MutableLiveData<com.gg.uma.feature.dashboard.changestore.uimodel.SelectedStoreUiModel> changeStoreViewModelSelectedStoreLiveDataGetValue = null;

        // 0xb is 0x1 | 0x2 | 0x8: a new view model, a new LiveData value or a full invalidate. For
        // example, flags 0x4 give 0x4 & 0xb = 0, so the views are left alone.
        if ((dirtyFlags & 0xbL) != 0) {


                if (changeStoreViewModel != null) {
                    // read changeStoreViewModel.selectedStoreLiveData
                    changeStoreViewModelSelectedStoreLiveDataGetValue = changeStoreViewModel.getSelectedStoreLiveData();
                }
            // Runs even when the LiveData is null, which drops the observer on any LiveData the
            // previous view model returned.
            updateLiveDataRegistration(1, changeStoreViewModelSelectedStoreLiveDataGetValue);


                if (changeStoreViewModelSelectedStoreLiveDataGetValue != null) {
                    // read changeStoreViewModel.selectedStoreLiveData.getValue()
                    changeStoreViewModelSelectedStoreLiveData = changeStoreViewModelSelectedStoreLiveDataGetValue.getValue();
                }


                if (changeStoreViewModelSelectedStoreLiveData != null) {
                    // read changeStoreViewModel.selectedStoreLiveData.getValue().address
                    changeStoreViewModelSelectedStoreLiveDataAddress = changeStoreViewModelSelectedStoreLiveData.getAddress();
                }
        }

        if ((dirtyFlags & 0xbL) != 0) {

                if (changeStoreViewModelSelectedStoreLiveData != null) {
                    // read changeStoreViewModel.selectedStoreLiveData.getValue().logo
                    changeStoreViewModelSelectedStoreLiveDataLogo = changeStoreViewModelSelectedStoreLiveData.getLogo();
                }


                // If the view model, its LiveData or the value is null, the logo stays 0 and the
                // address stays null, and those defaults are still pushed to the views.
                com.gg.uma.databinding.DataBindingAdapter.setDrawableImage(this.ivDashboardStoreLogo, changeStoreViewModelSelectedStoreLiveDataLogo);
                // read changeStoreViewModel.selectedStoreLiveData.getValue().address
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDashboardStoreName, changeStoreViewModelSelectedStoreLiveDataAddress);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only on a full invalidate (bit 0x8) is mCallback524 attached to the root row, so
            // this is done once per invalidateAll and not on each data change.
            InstrumentationCallbacks.setOnClickListenerCalled(this.rootChangeStore, mCallback524);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.base.listener.OnClick changeStoreClickListener = mChangeStoreClickListener;
        // sourceId is not checked; mCallback524, with id 1, is the only callback this binding
        // creates.
        com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel changeStoreViewModel = mChangeStoreViewModel;
        // changeStoreClickListener != null
        boolean changeStoreClickListenerJavaLangObjectNull = false;
        androidx.lifecycle.MutableLiveData<com.gg.uma.feature.dashboard.changestore.uimodel.SelectedStoreUiModel> changeStoreViewModelSelectedStoreLiveDataGetValue = null;
        com.gg.uma.feature.dashboard.changestore.uimodel.SelectedStoreUiModel changeStoreViewModelSelectedStoreLiveDataGetValueIcon = null;



        changeStoreClickListenerJavaLangObjectNull = (changeStoreClickListener) != (null);
        // The listener fires only when the listener, the view model and its LiveData are all
        // non-null; otherwise the click is ignored.
        if (changeStoreClickListenerJavaLangObjectNull && changeStoreViewModel != null) {

            // read changeStoreViewModel.selectedStoreLiveData
            changeStoreViewModelSelectedStoreLiveDataGetValue = changeStoreViewModel.getSelectedStoreLiveData();


            if (changeStoreViewModelSelectedStoreLiveDataGetValue != null) {
                // read changeStoreViewModel.selectedStoreLiveData.getValue()
                changeStoreViewModelSelectedStoreLiveDataGetValueIcon = changeStoreViewModelSelectedStoreLiveDataGetValue.getValue();


                // The LiveData value may still be null and is passed through unchanged, along with
                // the fixed 0 and the label string.
                changeStoreClickListener.onClick(changeStoreViewModelSelectedStoreLiveDataGetValueIcon, 0, "dashboard change store click", callbackArg_0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): changeStoreViewModel
        flag 1 (0x2L): changeStoreViewModel.selectedStoreLiveData
        flag 2 (0x4L): changeStoreClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
