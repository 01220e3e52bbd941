/*
 * Binds the in-app settings screen layout to a fragment, the screen's settings view model, the
 * main activity view model and a counter description string, then keeps the views in step with
 * them. Each setter and each observed change sets bits in mDirtyFlags under synchronized(this) and
 * requests a rebind. executeBindings then takes and clears those bits, recomputes only the values
 * whose bits are set, and writes them to the back button, cart icon, cart count text, title and
 * settings list. A back-button click enters through callback id 1 and presses back on the
 * fragment's host activity.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class FragmentInAppSettingsBindingImpl extends FragmentInAppSettingsBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts in this screen, so mapBindings is given no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The toolbar has an id but no binding expression; this entry still gives it slot 6 so the
        // superclass constructor receives it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private final android.view.View.OnClickListener mCallback565;

    public FragmentInAppSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots (0–6) from the view tree; slot 0 is the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentInAppSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observer slots, ids 0–3 as handled in onFieldChange; each cast
        // must match its slot index: 1 back button, 3 cart icon, 5 list, 6 toolbar, 4 count text,
        // 2 title.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.backBtn.setTag(null);
        this.ivCart.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvScanSettings.setTag(null);
        this.tvCartCount.setTag(null);
        this.tvScanSetting.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback565 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Runs last so the first pass sees every field assigned and also attaches the one-time
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x80 is in every mask executeBindings tests (e.g. 0x80
                // & 0x89 = 0x80), so this one bit already forces every block to run.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one set by an observer since the last pass, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids return false so the caller knows this layout does not declare them.
        boolean variableSet = true;
        if (686 == variableId) {
            setFragment((com.gg.uma.feature.scan.settings.InAppSettingsFragment) variable);
        }
        else if (329 == variableId) {
            setCounterContentDescription((java.lang.String) variable);
        }
        else if (930 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1902 == variableId) {
            setViewmodel((com.gg.uma.feature.scan.settings.viewmodel.InAppSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.gg.uma.feature.scan.settings.InAppSettingsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x10 is in none of executeBindings' masks; the fragment is read only when the
            // back button is clicked.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(686);
        super.requestRebind();
    }
    @Override
    public void setCounterContentDescription(@Nullable java.lang.String CounterContentDescription) {
        this.mCounterContentDescription = CounterContentDescription;
        synchronized(this) {
            // 0x20 is tested only by mask 0xa0, so only the cart icon's content description is
            // rewritten.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(329);
        super.requestRebind();
    }
    @Override
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // Moves observer slot 2 to the new view model before storing it, so its property changes
        // arrive as localFieldId 2.
        updateRegistration(2, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // 0x4 is in masks 0xc4 and 0x86, so both the cart icon and the cart count are re-read.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(930);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.scan.settings.viewmodel.InAppSettingsViewModel Viewmodel) {
        // Slot 3 now observes the new settings view model; bit 0x8 is in mask 0x89, which re-reads
        // the settings list.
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
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration;
        // returning true marks the change as relevant so a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSettingListLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
            case 1 :
                return onChangeMainViewModelCartCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 3 :
                return onChangeViewmodel((com.gg.uma.feature.scan.settings.viewmodel.InAppSettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSettingListLiveData(androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> ViewmodelSettingListLiveData, int fieldId) {
        // A LiveData reports a new value as field id 0; bit 0x1 re-runs only the settings list
        // block.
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
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 184) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.scan.settings.viewmodel.InAppSettingsViewModel Viewmodel, int fieldId) {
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
        // The bits are copied and cleared in one locked step; a change during the rest of the pass
        // sets new bits and brings another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cartCountLiveDataGetValueJavaLangStringNullMainViewModelCartCountGetValueJavaLangStringNullMainViewModelCartCountGetValue = null;
        int cartIcon = 0;
        java.lang.String counterCartCountAlphaNumeric = null;
        java.lang.String mainViewModelCartCountLiveDataGetValue = null;
        java.lang.String CounterContentDescription = mCounterContentDescription;
        int cartCountLiveDataGetValueJavaLangStringNullMainViewModelCartCountGetValue = 0;
        boolean mainViewModelCartCountLiveDataGetValueJavaLangStringNullMainViewModelCartCountGetValueInt99 = false;
        com.gg.uma.base.RecyclerDataWrapper viewmodelSettingListLiveDataGetValue = null;
        com.gg.uma.feature.scan.settings.InAppSettingsFragment fragment = mFragment;
        androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> viewmodelSettingListLiveData = null;
        com.gg.uma.feature.scan.settings.viewmodel.InAppSettingsViewModel viewmodel = mViewmodel;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> mainViewModelCartCountLiveData = null;
        java.lang.Integer mainViewModelCartCountLiveDataGetValueJavaLangStringNullMainViewModelCartCountGetValueIntObj = null;

        // 0xc6 also admits a count-only change (0x2), but the inner 0xc4 test skips the icon read
        // in that case.
        if ((dirtyFlags & 0xc6L) != 0) {



                if ((dirtyFlags & 0xc4L) != 0) {
                    // With no main view model, cartIcon stays 0 and that 0 is passed to loadImage.
                    if (mainViewModel != null) {
                        // read mainViewModel.cartIcon
                        cartIcon = mainViewModel.getCartIcon();
                    }
                }
        }
        // 0x89 covers full invalidation (0x80), a new settings view model (0x8) and a new list
        // value (0x1).
        if ((dirtyFlags & 0x89L) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.settingListLiveData
                    viewmodelSettingListLiveData = viewmodel.getSettingListLiveData();
                }
                // Called even with null so the observer on a previous LiveData is dropped; a
                // non-null one starts reporting to slot 0.
                updateLiveDataRegistration(0, viewmodelSettingListLiveData);


                if (viewmodelSettingListLiveData != null) {
                    // read viewmodel.settingListLiveData.getValue()
                    viewmodelSettingListLiveDataGetValue = viewmodelSettingListLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x86L) != 0) {



                    if (mainViewModel != null) {
                        // read mainViewModel.cartCountLiveData
                        mainViewModelCartCountLiveData = mainViewModel.getCartCountLiveData();
                    }
                    // Slot 1 follows whichever cart count LiveData the current main view model
                    // returns.
                    updateLiveDataRegistration(1, mainViewModelCartCountLiveData);


                    if (mainViewModelCartCountLiveData != null) {
                        // read mainViewModel.cartCountLiveData.getValue()
                        mainViewModelCartCountLiveDataGetValue = mainViewModelCartCountLiveData.getValue();
                    }


                    // read Integer.valueOf(mainViewModel.cartCountLiveData.getValue())
                    try {
                        // Integer.valueOf throws NumberFormatException for null or non-numeric
                        // text, so the result becomes null and safeUnbox turns it into 0.
                        mainViewModelCartCountLiveDataGetValueJavaLangStringNullMainViewModelCartCountGetValueIntObj = java.lang.Integer.valueOf(mainViewModelCartCountLiveDataGetValue);
                    } catch (java.lang.NumberFormatException e) {
                        mainViewModelCartCountLiveDataGetValueJavaLangStringNullMainViewModelCartCountGetValueIntObj = null;
                    }
                    // read (mainViewModel.cartCountLiveData.getValue()) > (99)
                    mainViewModelCartCountLiveDataGetValueJavaLangStringNullMainViewModelCartCountGetValueInt99 = (androidx.databinding.ViewDataBinding.safeUnbox(mainViewModelCartCountLiveDataGetValueJavaLangStringNullMainViewModelCartCountGetValueIntObj)) > (99);
                if((dirtyFlags & 0x86L) != 0) {
                    if(mainViewModelCartCountLiveDataGetValueJavaLangStringNullMainViewModelCartCountGetValueInt99) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // The count is folded to 1 when above 99 and 0 otherwise, and the next two
                    // lines choose the text from that.
                    cartCountLiveDataGetValueJavaLangStringNullMainViewModelCartCountGetValue = ((mainViewModelCartCountLiveDataGetValueJavaLangStringNullMainViewModelCartCountGetValueInt99) ? (1) : (0));
                    // read (mainViewModel.cartCountLiveData.getValue()) > (99) ? "99+" : mainViewModel.cartCountLiveData.getValue()
                    cartCountLiveDataGetValueJavaLangStringNullMainViewModelCartCountGetValueJavaLangStringNullMainViewModelCartCountGetValue = ((mainViewModelCartCountLiveDataGetValueJavaLangStringNullMainViewModelCartCountGetValueInt99) ? ("99+") : (mainViewModelCartCountLiveDataGetValue));


                    // "150" parses to 150 > 99 and shows "99+"; "7" shows "7"; "abc" or null unbox
                    // to 0 and the raw value is shown.
                    counterCartCountAlphaNumeric = ((cartCountLiveDataGetValueJavaLangStringNullMainViewModelCartCountGetValue) == (0) ? mainViewModelCartCountLiveDataGetValue : cartCountLiveDataGetValueJavaLangStringNullMainViewModelCartCountGetValueJavaLangStringNullMainViewModelCartCountGetValue);
        }
        // Runs only after invalidateAll: attaches the back listener and sets the title's spoken
        // text from two string resources joined.
        if ((dirtyFlags & 0x80L) != 0) {

                // api target 1

                InstrumentationCallbacks.setOnClickListenerCalled(this.backBtn, mCallback565);
            // setContentDescription needs API level 4, so it is guarded on the build SDK.
            if(getBuildSdkInt() >= 4) {
                this.tvScanSetting.setContentDescription(tvScanSetting.getResources().getString(R.string.my_account_app_settings_header).concat(tvScanSetting.getResources().getString(R.string.heading_text)));
            }
        }
        // 0xa0 means a full refresh or a new counter description.
        if ((dirtyFlags & 0xa0L) != 0) {

                // api target 4

            if(getBuildSdkInt() >= 4) {
                this.ivCart.setContentDescription(CounterContentDescription);
            }
        }
        // 0xc4 reloads the icon on a full refresh, a new main view model or a cartIcon change.
        if ((dirtyFlags & 0xc4L) != 0) {

                // api target 1

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.loadImage(this.ivCart, cartIcon);
        }
        if ((dirtyFlags & 0x89L) != 0) {

                // The adapter receives the list LiveData and the view model, either of which may
                // be null.
                com.gg.uma.databinding.DataBindingAdapter.setScanSettingAdapterToRecyclerView(this.rvScanSettings, viewmodelSettingListLiveData, viewmodel);
        }
        if ((dirtyFlags & 0x86L) != 0) {

                // api target 1

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartCount, counterCartCountAlphaNumeric);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.gg.uma.feature.scan.settings.InAppSettingsFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment.getActivity()
        androidx.fragment.app.FragmentActivity fragmentGetActivity = null;
        // fragment.getActivity() != null
        boolean fragmentGetActivityJavaLangObjectNull = false;



        // The fragment and its activity are read at click time; if either is null the click does
        // nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragmentGetActivity = fragment.getActivity();

            fragmentGetActivityJavaLangObjectNull = (fragmentGetActivity) != (null);
            if (fragmentGetActivityJavaLangObjectNull) {




                fragmentGetActivity.onBackPressed();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.settingListLiveData
        flag 1 (0x2L): mainViewModel.cartCountLiveData
        flag 2 (0x4L): mainViewModel
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): fragment
        flag 5 (0x20L): CounterContentDescription
        flag 6 (0x40L): mainViewModel.cartIcon
        flag 7 (0x80L): null
        flag 8 (0x100L): mainViewModel.cartCountLiveData.getValue() > 99 ? "99+" : mainViewModel.cartCountLiveData.getValue()
        flag 9 (0x200L): mainViewModel.cartCountLiveData.getValue() > 99 ? "99+" : mainViewModel.cartCountLiveData.getValue()
    flag mapping end*/
}
