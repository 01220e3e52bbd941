/*
 * Binds the aisle L3 product list screen to an AisleL3ViewModel. The constructor maps the inflated
 * layout into an 18-slot array, passes the views to the parent binding and schedules a full bind.
 * Setters and observable callbacks record changes as bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits, reads only the getters whose bits are set, and
 * updates visibility, text and content description. Bit 0x80 means a full refresh and is in every
 * update mask, so the first pass sets everything, including the filter/sort click handler that
 * forwards taps to the view model's onClick.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

/**
 * Implementing the Listener interface lets the numbered click listener built in the constructor
 * call back into _internalCallbackOnClick.
 */
public class FragmentProductListAisleL3BindingImpl extends FragmentProductListAisleL3Binding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * sIncludes stays null because this layout declares no includes; sViewsWithIds assigns eight
     * view ids to the fixed slots 10 to 17 of the array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inc_empty_result, 10);
        sViewsWithIds.put(R.id.appbar, 11);
        sViewsWithIds.put(R.id.collapsing_toolbar, 12);
        sViewsWithIds.put(R.id.header_layout, 13);
        sViewsWithIds.put(R.id.tv_backNavigation, 14);
        sViewsWithIds.put(R.id.iv_search, 15);
        sViewsWithIds.put(R.id.rv_product_list, 16);
        sViewsWithIds.put(R.id.horizontal_product_card_compose_view, 17);
    }
    /**
     * The root coordinator (slot 0) and the list container (slot 5) are kept here instead of being
     * passed to the parent constructor, because executeBindings and the root tag still need them.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootCoordinatorLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout listContainerLayout;
    /**
     * Built once in the constructor and attached to imgFilterSort only in a full-refresh pass.
     */
    @NonNull
    private final android.view.View.OnClickListener imgFilterSortClickListener;

    public FragmentProductListAisleL3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count, matching the indices 0 to 17 read below; mapBindings walks root
        // and fills each slot with its view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentProductListAisleL3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 2 as the local field count reserves observable registration slots 0 and 1, the
        // ids that onFieldChange switches on. The other arguments are slots cast to the parent's
        // view types in its parameter order; for example bindings[11] is R.id.appbar, which
        // sViewsWithIds placed in slot 11.
        super(bindingComponent, root, 2,
            (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[12]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.compose.ui.platform.ComposeView) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // After mapping, the tags on the bound views are reset to null, and setRootTag links this
        // binding to the root view so the binding can be found from it.
        this.filterSortPlaceHolder.setTag(null);
        this.imgFilterSort.setTag(null);
        this.ivCart.setTag(null);
        this.rootCoordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootCoordinatorLayout.setTag(null);
        this.listContainerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.listContainerLayout.setTag(null);
        this.rvAisleList.setTag(null);
        this.tvAppBarTitle.setTag(null);
        this.tvCartCount.setTag(null);
        this.tvResultsPlaceHolder.setTag(null);
        this.txtResults.setTag(null);
        setRootTag(root);
        // listeners
        imgFilterSortClickListener = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This line assigns instead of ORing. 0x80 alone is enough because every mask in
                // executeBindings includes it, so a full pass re-reads every getter, refreshes all
                // views and attaches the listener. The assignment also replaces the all-ones value
                // mDirtyFlags starts with.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including bits added after the last executeBindings snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on a numeric variable id. 329 and 1898 are the same ids their setters pass to
        // notifyPropertyChanged. An id not listed returns false and the value is dropped, and a
        // value of the wrong type for a listed id fails its cast with ClassCastException.
        boolean variableSet = true;
        if (329 == variableId) {
            setCounterContentDescription((java.lang.String) variable);
        }
        else if (930 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1898 == variableId) {
            setViewModel((com.gg.uma.feature.browsebyaisle.viewmodel.AisleL3ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCounterContentDescription(@Nullable java.lang.String CounterContentDescription) {
        // The string is not observed. It is stored and marked with bit 0x4, and executeBindings
        // uses that bit only for the cart icon's content description.
        this.mCounterContentDescription = CounterContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(329);
        super.requestRebind();
    }
    @Override
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.browsebyaisle.viewmodel.AisleL3ViewModel ViewModel) {
        // Registers the model as observable field 1 so its property changes reach onFieldChange.
        // Passing a different model moves the registration, and null removes it. Bit 0x2 is in
        // every view-model mask, so every dependent view refreshes.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot given to updateRegistration; returning true tells
        // the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.gg.uma.feature.browsebyaisle.viewmodel.AisleL3ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        // Only field id 0, the data binding id for all properties, is handled, so a change to a
        // single property of the main view model returns false here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.browsebyaisle.viewmodel.AisleL3ViewModel ViewModel, int fieldId) {
        // Each property id sets its own bit, which executeBindings tests in masks: 1270 sets 0x8
        // (progress visibility, mask 0x8a), 1816 sets 0x10 (cart count, 0x92), 874 sets 0x20
        // (API-failure visibility, 0xa2) and 1817 sets 0x40 (result count, 0xc2). Id 0 sets 0x2,
        // which is in all four masks, so a change to the whole model re-reads every getter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1270) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1816) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 874) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1817) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change that arrives while views are
        // updating sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals keep their defaults when viewModel is null: a count of 0, no API failure,
        // progress shown read as false, and null cart text.
        java.lang.String counterContentDescription = mCounterContentDescription;
        int viewModelTotalCount = 0;
        com.gg.uma.feature.browsebyaisle.viewmodel.AisleL3ViewModel viewModel = mViewModel;
        boolean isApiFailure = false;
        boolean isApiFailureViewModelIsL3ApiFailedFalse = false;
        boolean viewModelProgressDialogShownInverse = false;
        boolean cartCountIsGreaterThan99 = false;
        java.lang.String stringFormatedTxtResourcesGetStringRRStingL = null;
        java.lang.String viewModelTotalCartCount = null;
        // 0xfa is the union of the view-model masks (0x80, 0x40, 0x20, 0x10, 0x08 and 0x02), so a
        // pass caused only by the counter description (0x04) skips every getter.
        if ((dirtyFlags & 0xfaL) != 0) {


            if ((dirtyFlags & 0xa2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getL3ApiFailed()
                        isApiFailure = viewModel.getL3ApiFailed();
                    }


                    // imgFilterSort and txtResults receive this negation, while their placeholders
                    // receive isApiFailure itself, so each pair always gets opposite flags.
                    isApiFailureViewModelIsL3ApiFailedFalse = (isApiFailure) ? false : true;
            }
            if ((dirtyFlags & 0x92L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTotalCartCount()
                        viewModelTotalCartCount = viewModel.getTotalCartCount();
                    }


                    // read Integer.valueOf(viewModel.getTotalCartCount()) > 99
                    try {
                        // Integer.valueOf throws NumberFormatException for null or non-numeric
                        // text, and the catch turns that into false so the raw text is shown. For
                        // example, "150" gives 150 > 99 and so "99+", "99" stays "99", and null
                        // stays null.
                        cartCountIsGreaterThan99 = (ViewDataBinding.safeUnbox(java.lang.Integer.valueOf(viewModelTotalCartCount))) > (99);
                    } catch (java.lang.NumberFormatException e) {
                        cartCountIsGreaterThan99 = false;
                    }
                if((dirtyFlags & 0x92L) != 0) {
                    if(cartCountIsGreaterThan99) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0x8aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getProgressDialogShown()
                        viewModelProgressDialogShownInverse = viewModel.getProgressDialogShown();
                    }


                    // The container and the list get the inverse of getProgressDialogShown, so
                    // true becomes false; with no view model the inverse is true.
                    viewModelProgressDialogShownInverse = (viewModelProgressDialogShownInverse) ? false : true;
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTotalCount()
                        viewModelTotalCount = viewModel.getTotalCount();
                    }


                    // read txtResults.getResources().getString(R.string.l3_product_count, viewModel.getTotalCount())
                    stringFormatedTxtResourcesGetStringRRStingL = txtResults.getResources().getString(R.string.l3_product_count, viewModelTotalCount);
            }
        }
        java.lang.String cartCountText = null;
        if ((dirtyFlags & 0x92L) != 0) {

                // counts above 99 are shown as "99+"
                cartCountText = ((cartCountIsGreaterThan99) ? ("99+") : (viewModelTotalCartCount));
        }

        if ((dirtyFlags & 0xa2L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.filterSortPlaceHolder, isApiFailure);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.imgFilterSort, isApiFailureViewModelIsL3ApiFailedFalse);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvResultsPlaceHolder, isApiFailure);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.txtResults, isApiFailureViewModelIsL3ApiFailedFalse);
        }
        // Runs only on a full pass, so the click listener and the button and header accessibility
        // announcements are not set again on each property change.
        if ((dirtyFlags & 0x80L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.imgFilterSort, this.imgFilterSortClickListener);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.imgFilterSort, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvAppBarTitle, true);
        }
        // Bit 0x04 comes only from setCounterContentDescription, so the description refreshes on
        // that call or on a full pass; the SDK check compares the build level with 4.
        if ((dirtyFlags & 0x84L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.ivCart.setContentDescription(counterContentDescription);
            }
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.listContainerLayout, viewModelProgressDialogShownInverse);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.rvAisleList, viewModelProgressDialogShownInverse);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            // cartCountText is null whenever the view model or its cart count is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartCount, cartCountText);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtResults, stringFormatedTxtResourcesGetStringRRStingL);
        }
    }
    // callback impl #1
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.feature.browsebyaisle.viewmodel.AisleL3ViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is copied into a local so that a concurrent setViewModel cannot null it
        // between this check and the call. sourceId is not read, since listener 1 is the only
        // callback. With no view model the tap does nothing; otherwise onClick receives the
        // clicked view and null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick(callbackArg_0, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
