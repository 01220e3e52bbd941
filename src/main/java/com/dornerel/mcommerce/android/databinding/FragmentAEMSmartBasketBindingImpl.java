/*
 * Implements the smart basket binding: it maps the inflated layout into twelve slots, wires the
 * included sticky call-to-action binding, and keeps the views in step with the fragment, two view
 * models and a content description string. Setters and observer callbacks only set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings later takes a snapshot
 * of those bits, clears them and refreshes only the views whose masks match. Six observable slots
 * (0 to 5) feed onFieldChange, and the two click callbacks read mFragment at click time to go back
 * or to open the landing page.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

/**
 * Implements the Listener interface so that both click callbacks route back into
 * _internalCallbackOnClick with their source ids.
 */
public class FragmentAEMSmartBasketBindingImpl extends FragmentAEMSmartBasketBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: index 0 is the root container, 1 to 7 are tagged views, 8 is the included
        // qcs_sticky_cta layout placed inside index 0, and 9 to 11 are views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"qcs_sticky_cta"},
            new int[] {8},
            new int[] {com.dornerel.mcommerce.android.R.layout.qcs_sticky_cta});
        // Views that have ids but no expressions are looked up by id and stored at indices 9, 10
        // and 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.qcs_header, 9);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.qsc_compose_list, 10);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.divider, 11);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback501;
    private final android.view.View.OnClickListener mCallback502;

    public FragmentAEMSmartBasketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a twelve-element array from the root, using the include and id tables
        // built in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAEMSmartBasketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots that onFieldChange handles, cases 0 to 5. Each
        // array index must match the slot layout set up in the static block.
        super(bindingComponent, root, 6
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.dornerel.mcommerce.android.databinding.QcsStickyCtaBinding) bindings[8]
            , (androidx.compose.ui.platform.ComposeView) bindings[10]
            , (com.dornerel.mcommerce.android.widget.ButtonAnnouncingTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // The tags were only needed to locate views in mapBindings, so they are cleared once the
        // views are held in fields.
        this.qcSubtitle.setTag(null);
        this.qcTitle.setTag(null);
        this.qcsBack.setTag(null);
        this.qcsCart.setTag(null);
        this.qcsCartCount.setTag(null);
        this.qcsContainer.setTag(null);
        // Registers the include as a child so that its rebinding is driven from this binding.
        setContainedBinding(this.qcsStickyCta);
        this.tvBiaLp.setTag(null);
        this.tvQscOption.setTag(null);
        setRootTag(root);
        // listeners
        mCallback501 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback502 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Called after every field is assigned so that the first full pass sees both callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1000 is set, and every mask in executeBindings includes it, so a full
                // pass refreshes every view. For example, 0x1000 & 0x1802 is nonzero. Any bits
                // pending before this call are replaced.
                mDirtyFlags = 4096L;
        }
        // The included binding is invalidated as well, because it refreshes its own views from the
        // values pushed into it.
        qcsStickyCta.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has dirty bits or if the child reports pending
            // bindings of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (qcsStickyCta.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps a variable id to the matching setter. An unknown id returns false so the caller
        // knows the variable does not belong to this layout. Passing an object of the wrong type
        // for a known id throws ClassCastException.
        boolean variableSet = true;
        if (686 == variableId) {
            setFragment((com.gg.uma.feature.personalization.aemsmartbasket.ui.AEMSmartBasketFragment) variable);
        }
        else if (1298 == variableId) {
            setQuickBasketViewModel((com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel) variable);
        }
        else if (930 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (329 == variableId) {
            setCounterContentDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.gg.uma.feature.personalization.aemsmartbasket.ui.AEMSmartBasketFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x40 is not tested by any mask in executeBindings, so a new fragment updates no
            // view; the click handlers read mFragment only when a click happens.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(686);
        super.requestRebind();
    }
    public void setQuickBasketViewModel(@Nullable com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel QuickBasketViewModel) {
        // Slot 1 observes the view model itself and replaces any earlier registration, so its
        // property notifications arrive at onChangeQuickBasketViewModel.
        updateRegistration(1, QuickBasketViewModel);
        this.mQuickBasketViewModel = QuickBasketViewModel;
        synchronized(this) {
            // Bit 0x2 appears in every quick basket mask, so a new view model refreshes all the
            // views derived from it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1298);
        super.requestRebind();
    }
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // Slot 3 observes the main view model; its bit 0x8 feeds the cart count mask 0x1018.
        updateRegistration(3, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(930);
        super.requestRebind();
    }
    public void setCounterContentDescription(@Nullable java.lang.String CounterContentDescription) {
        this.mCounterContentDescription = CounterContentDescription;
        synchronized(this) {
            // Bit 0x80 drives only the content description of qcsCart, through mask 0x1080.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(329);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        qcsStickyCta.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeQuickBasketViewModelHeader((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeQuickBasketViewModel((com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel) object, fieldId);
            case 2 :
                return onChangeQcsStickyCta((com.dornerel.mcommerce.android.databinding.QcsStickyCtaBinding) object, fieldId);
            case 3 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 4 :
                return onChangeMainViewModelCartCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeQuickBasketViewModelSubHeader((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuickBasketViewModelHeader(androidx.lifecycle.MutableLiveData<java.lang.String> QuickBasketViewModelHeader, int fieldId) {
        switch (fieldId) {
            // LiveData changes arrive with fieldId 0; for the header LiveData this sets bit 0x1.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeQuickBasketViewModel(com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel QuickBasketViewModel, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the whole object changed and is treated like a new instance. The
            // other ids mark single properties, as the masks in executeBindings show: 1414 for the
            // select-all text (0x100), 694 for the product-list flag (0x200), 1520 for the
            // progress flag (0x400) and 871 for the selected count (0x800).
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 1414: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 694: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 1520: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 871: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeQcsStickyCta(com.dornerel.mcommerce.android.databinding.QcsStickyCtaBinding QcsStickyCta, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMainViewModelCartCountLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> MainViewModelCartCountLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A change in the cart count LiveData sets 0x10, which is part of mask
                        // 0x1018.
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeQuickBasketViewModelSubHeader(androidx.lifecycle.MutableLiveData<java.lang.String> QuickBasketViewModelSubHeader, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen together under the lock, so bits that other
            // threads set during this pass are kept for the next pass and not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.personalization.aemsmartbasket.ui.AEMSmartBasketFragment fragment = mFragment;
        com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel quickBasketViewModel = mQuickBasketViewModel;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
        java.lang.String counterContentDescription = mCounterContentDescription;
        // Locals default to null, 0 or false, and views show those defaults when a view model or
        // LiveData is null.
        androidx.lifecycle.MutableLiveData<java.lang.String> quickBasketViewModelHeader = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> quickBasketViewModelSubHeader = null;
        int quickBasketViewModelItemsSelectedCount = 0;
        java.lang.String quickBasketViewModelHeaderGetValue = null;
        java.lang.String quickBasketViewModelSubHeaderGetValue = null;
        boolean quickBasketViewModelIsFromProductList = false;
        boolean quickBasketViewModelShowCtaProgress = false;
        boolean quickBasketViewModelSelectAll = false;
        java.lang.String quickBasketViewModelQSCItems = null;
        java.lang.String tvQscOptionText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mainViewModelCartCountLiveData = null;
        java.lang.String mainViewModelCartCountLiveDataGetValue = null;
        boolean mainViewModelCartCountLiveDataGetValueInt99 = false;
        java.lang.String qcsCartCountText = null;

        // 0x1f23 gathers every bit tied to the quick basket view model and its LiveData (0x1, 0x2,
        // 0x20, and 0x100 to 0x800) plus 0x1000. The block is therefore skipped when only the
        // fragment, the main view model or the description changed.
        if ((dirtyFlags & 0x1f23L) != 0) {


            if ((dirtyFlags & 0x1003L) != 0) {

                    if (quickBasketViewModel != null) {
                        // read quickBasketViewModel.header
                        quickBasketViewModelHeader = quickBasketViewModel.getHeader();
                    }
                    // Registered again on each pass so that slot 0 follows whichever LiveData the
                    // current view model returns; a null view model passes null and clears the
                    // slot.
                    updateLiveDataRegistration(0, quickBasketViewModelHeader);


                    if (quickBasketViewModelHeader != null) {
                        // read quickBasketViewModel.header.getValue()
                        quickBasketViewModelHeaderGetValue = quickBasketViewModelHeader.getValue();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (quickBasketViewModel != null) {
                        // read quickBasketViewModel.itemsSelectedCount
                        quickBasketViewModelItemsSelectedCount = quickBasketViewModel.getItemsSelectedCount();
                    }
            }
            // The option text starts with unselect_all when selectAll is true and select_all
            // otherwise, followed by qSCItems.
            if ((dirtyFlags & 0x1102L) != 0) {

                    if (quickBasketViewModel != null) {
                        // read quickBasketViewModel.qSCItems
                        quickBasketViewModelQSCItems = quickBasketViewModel.getQSCItems();
                        // read quickBasketViewModel.selectAll
                        quickBasketViewModelSelectAll = quickBasketViewModel.getSelectAll();
                    }
                if((dirtyFlags & 0x1102L) != 0) {
                    if(quickBasketViewModelSelectAll) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read (quickBasketViewModel.selectAll ? @string/unselect_all : @string/select_all) + quickBasketViewModel.qSCItems
                    tvQscOptionText = tvQscOption.getResources().getString(quickBasketViewModelSelectAll ? R.string.unselect_all : R.string.select_all) + quickBasketViewModelQSCItems;
            }
            if ((dirtyFlags & 0x1202L) != 0) {

                    if (quickBasketViewModel != null) {
                        // read quickBasketViewModel.isFromProductList
                        quickBasketViewModelIsFromProductList = quickBasketViewModel.isFromProductList();
                    }
            }
            if ((dirtyFlags & 0x1402L) != 0) {

                    if (quickBasketViewModel != null) {
                        // read quickBasketViewModel.showCtaProgress
                        quickBasketViewModelShowCtaProgress = quickBasketViewModel.getShowCtaProgress();
                    }
            }
            if ((dirtyFlags & 0x1022L) != 0) {

                    if (quickBasketViewModel != null) {
                        // read quickBasketViewModel.subHeader
                        quickBasketViewModelSubHeader = quickBasketViewModel.getSubHeader();
                    }
                    // Slot 5 tracks the sub-header LiveData in the same way that slot 0 tracks the
                    // header.
                    updateLiveDataRegistration(5, quickBasketViewModelSubHeader);


                    if (quickBasketViewModelSubHeader != null) {
                        // read quickBasketViewModel.subHeader.getValue()
                        quickBasketViewModelSubHeaderGetValue = quickBasketViewModelSubHeader.getValue();
                    }
            }
        }
        // 0x1018 combines the main view model (0x8), its cart count LiveData (0x10) and the full
        // pass (0x1000).
        if ((dirtyFlags & 0x1018L) != 0) {

                if (mainViewModel != null) {
                    // read mainViewModel.cartCountLiveData
                    mainViewModelCartCountLiveData = mainViewModel.getCartCountLiveData();
                }
                updateLiveDataRegistration(4, mainViewModelCartCountLiveData);


                // The count is held as a String and parsed with Integer.valueOf. A null value
                // unboxes to 0 through safeUnbox, and a non-numeric string makes Integer.valueOf
                // throw NumberFormatException. For example, "120" gives 120 > 99, which is true;
                // "42" gives false; null gives 0 > 99, which is false.
                if (mainViewModelCartCountLiveData != null) {
                    // read mainViewModel.cartCountLiveData.getValue()
                    mainViewModelCartCountLiveDataGetValue = mainViewModelCartCountLiveData.getValue();
                }


                // read safeUnbox(Integer.valueOf(mainViewModel.cartCountLiveData.getValue())) > 99
                mainViewModelCartCountLiveDataGetValueInt99 = androidx.databinding.ViewDataBinding.safeUnbox(mainViewModelCartCountLiveDataGetValue != null ? java.lang.Integer.valueOf(mainViewModelCartCountLiveDataGetValue) : null) > 99;
            if((dirtyFlags & 0x1018L) != 0) {
                if(mainViewModelCartCountLiveDataGetValueInt99) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            if (UtilFeatureFlagRetriever.shouldShowQuickStartSelectAll()) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
        }
        // Trace: "150" shows "99+", "7" shows "7", and a null value leaves the text null.
        if ((dirtyFlags & 0x1018L) != 0) {

                // counts above 99 are shown as "99+"
                qcsCartCountText = mainViewModelCartCountLiveDataGetValueInt99 ? "99+" : mainViewModelCartCountLiveDataGetValue;
        }

        // batch finished
        if ((dirtyFlags & 0x1022L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.qcSubtitle, quickBasketViewModelSubHeaderGetValue);
        }
        if ((dirtyFlags & 0x1003L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.qcTitle, quickBasketViewModelHeaderGetValue);
        }
        // These run only on the full pass: bold title, both click listeners, the underline, and
        // the visibility of the select-all option, which is GONE when
        // shouldShowQuickStartSelectAll returns false.
        if ((dirtyFlags & 0x1000L) != 0) {
            // api target 1

            CustomBindingAdapters.setTypeface(this.qcTitle, "bold");
            InstrumentationCallbacks.setOnClickListenerCalled(this.qcsBack, mCallback501);
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvBiaLp, mCallback502);
            CustomBindingAdapters.setUnderline(this.tvQscOption, true);
            this.tvQscOption.setVisibility(UtilFeatureFlagRetriever.shouldShowQuickStartSelectAll() ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Runs when the description changes or on the full pass, and only when getBuildSdkInt is
        // at least 4.
        if ((dirtyFlags & 0x1080L) != 0) {
            // api target 4

            if(getBuildSdkInt() >= 4) {
                this.qcsCart.setContentDescription(counterContentDescription);
            }
        }
        if ((dirtyFlags & 0x1018L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.qcsCartCount, qcsCartCountText);
        }
        // Values for the sticky CTA are pushed through its setters. Each one has its own bit, so
        // only the changed value is sent again.
        if ((dirtyFlags & 0x1202L) != 0) {
            // api target 1

            this.qcsStickyCta.setFromProductList(quickBasketViewModelIsFromProductList);
        }
        if ((dirtyFlags & 0x1402L) != 0) {
            // api target 1

            this.qcsStickyCta.setShowCtaProgress(quickBasketViewModelShowCtaProgress);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            // api target 1

            this.qcsStickyCta.setTotalCount(quickBasketViewModelItemsSelectedCount);
        }
        if ((dirtyFlags & 0x1102L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvQscOption, tvQscOptionText);
        }
        // The child binding runs after its variables are set above, so it renders the new values
        // in the same pass.
        executeBindingsOn(qcsStickyCta);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mFragment into a local once, so a setter running at the same time
        // cannot swap it between the null check and the call.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment.getActivity()
                MainActivity fragmentActivity = null;
                // fragment
                com.gg.uma.feature.personalization.aemsmartbasket.ui.AEMSmartBasketFragment fragment = mFragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Back is handled only when the host activity is a MainActivity. Any other
                    // activity, or a null getActivity, leaves the click ignored.
                    fragmentActivity = fragment.getActivity() instanceof MainActivity ? (MainActivity) fragment.getActivity() : null;
                    if (fragmentActivity != null) {
                        fragmentActivity.onBackPressed();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                com.gg.uma.feature.personalization.aemsmartbasket.ui.AEMSmartBasketFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    // The clicked view is passed through to navigateToBiaLandingPage.
                    fragment.navigateToBiaLandingPage(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
