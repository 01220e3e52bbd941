/*
 * Binds the select-store fragment layout to a SelectStoreViewModel. setViewmodel stores the model
 * and marks it dirty. The observed ObservableBoolean and store LiveData report changes through
 * onFieldChange. In every case the work is recorded as bits in mDirtyFlags under
 * synchronized(this), and executeBindings later takes those bits, reads the model and updates only
 * the views whose masks match. Clicks on the confirm button and the search back icon reach the
 * view model through _internalCallbackOnClick, keyed by callback number.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentSelectStoreBindingImpl extends FragmentSelectStoreBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * sIncludes is null because this layout embeds no included layouts. sViewsWithIds puts the
     * views found by id into slots 5 to 8 of the array that mapBindings fills. Slots 0 to 4 hold
     * the root and the views whose tags the constructor clears.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_store_view, 5);
        sViewsWithIds.put(R.id.my_location_button, 6);
        sViewsWithIds.put(R.id.bottom_sheet_head, 7);
        sViewsWithIds.put(R.id.uma_progress_dialog, 8);
    }
    // views
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback1 serves ivSearchBack and mCallback2 serves btnSelectStore. Each forwards a click
     * to _internalCallbackOnClick with its own number as sourceId.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks root and returns an array of 9 views. The private constructor then casts
     * that array, by index, into the typed fields of the base class.
     */
    public FragmentSelectStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSelectStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed to super is the number of observed local fields, matching slots 0 and 1 in
        // onFieldChange and the registration calls. The array indices fix which view lands in each
        // field, so changing one would cast the wrong view.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.SearchView) bindings[5]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[8]
            );
        // Clearing these tags removes the markers mapBindings used to find the views, and
        // setRootTag links the root view back to this binding.
        this.btnSelectStore.setTag(null);
        this.ivSearchBack.setTag(null);
        this.rootBottomSheet.setTag(null);
        this.rootStoreListContainer.setTag(null);
        this.rvStoreListBottomSheet.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x8, which is part of every mask in executeBindings, so the first pass
        // attaches listeners and binds the button and the list together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing because 0x8 alone already selects every binding.
                // requestRebind then schedules executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work. After it runs, the bits stay zero
            // until a setter or observer marks them again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only 1338 is accepted, the same id setViewmodel passes to notifyPropertyChanged. Any
        // other id returns false, so the caller learns this layout has no such variable.
        if (1338 == variableId) {
            setViewmodel((com.gg.uma.feature.onboard.selectstore.viewmodel.SelectStoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.onboard.selectstore.viewmodel.SelectStoreViewModel Viewmodel) {
        // Bit 0x4 is in both masks 0xd and 0xe, so a new view model rereads the button flag and
        // the store list, and moves both observer registrations to the new objects.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1338);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the ObservableBoolean and 1 is the store LiveData, as registered in
        // executeBindings. A true result tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelShowStoreSelectionBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelStoreLiveData((androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelShowStoreSelectionBtn(androidx.databinding.ObservableBoolean ViewmodelShowStoreSelectionBtn, int fieldId) {
        // Only fieldId 0 sets the bit. Any other id returns false and leaves the flags untouched;
        // the LiveData handler below follows the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelStoreLiveData(androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> ViewmodelStoreLiveData, int fieldId) {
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
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.onboard.selectstore.viewmodel.SelectStoreViewModel viewmodel = mViewmodel;
        java.util.List<com.gg.uma.base.BaseUiModel> viewmodelStoreLiveDataGetValue = null;
        int rvStoreListBottomSheetAndroidxDatabindingViewDataBindingSafeUnboxViewmodelShowStoreSelectionBtnGetInt1Boolean1ViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewmodelShowStoreSelectionBtn = null;
        boolean viewmodelShowStoreSelectionBtnGet1 = false;
        androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> viewmodelStoreLiveData = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // Mask 0xd covers bits 0x1, 0x4 and 0x8. This branch runs when the button flag
                // changed, the view model was replaced or everything was invalidated; a change to
                // only the store list (0x2) skips it.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.showStoreSelectionBtn
                            viewmodelShowStoreSelectionBtn = viewmodel.getShowStoreSelectionBtn();
                        }
                        // Called even when the value is null, so slot 0 always follows the current
                        // ObservableBoolean. With no view model the button value stays false.
                        updateRegistration(0, viewmodelShowStoreSelectionBtn);


                        if (viewmodelShowStoreSelectionBtn != null) {
                            // read viewmodel.showStoreSelectionBtn.get()
                            viewmodelShowStoreSelectionBtnGet1 = viewmodelShowStoreSelectionBtn.get();
                        }
                }
                // Mask 0xe covers 0x2, 0x4 and 0x8. For example, a new store list sets only 0x2:
                // 0x2 & 0xe is nonzero, so the list is rebound, while 0x2 & 0xd is zero, so the
                // button is left alone.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.StoreLiveData
                            viewmodelStoreLiveData = viewmodel.getStoreLiveData();
                        }
                        // Points slot 1 at the current LiveData so that later emissions come back
                        // through onFieldChange with localFieldId 1.
                        updateLiveDataRegistration(1, viewmodelStoreLiveData);


                        if (viewmodelStoreLiveData != null) {
                            // read viewmodel.StoreLiveData.getValue()
                            viewmodelStoreLiveDataGetValue = viewmodelStoreLiveData.getValue();
                        }
                        int viewmodelStoreLiveDataGetValueSize1 = 0;
                        boolean isEmpty1 = false;

                    // A null list counts as size 0, so the flag is true only for a non-null list
                    // with at least one item. With 3 stores the bottom sheet becomes VISIBLE; with
                    // an empty or null list it becomes GONE.
                    if((dirtyFlags & 0xeL) != 0) {
                        // read viewmodel.StoreLiveData.getValue().size() > 0


                        isEmpty1 = (viewmodelStoreLiveDataGetValue != null) ? viewmodelStoreLiveDataGetValue.size() > 0 : viewmodelStoreLiveDataGetValueSize1 > 0;

                        if((dirtyFlags & 0xeL) != 0) {
                            if(isEmpty1) {
                                    // Bits 0x10 and 0x20 record the chosen branch in the local
                                    // copy only. They are not written back to mDirtyFlags.
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }
                        if(isEmpty1) {
                            rvStoreListBottomSheetAndroidxDatabindingViewDataBindingSafeUnboxViewmodelShowStoreSelectionBtnGetInt1Boolean1ViewVISIBLEViewGONE = android.view.View.VISIBLE;
                        }
                        else {
                            rvStoreListBottomSheetAndroidxDatabindingViewDataBindingSafeUnboxViewmodelShowStoreSelectionBtnGetInt1Boolean1ViewVISIBLEViewGONE = android.view.View.GONE;
                        }
                    }
                }
        }
        // Bit 0x8 is set only by invalidateAll, so click listeners are attached on the first pass
        // and after a full invalidation, not on every data change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnSelectStore.setOnClickListener(mCallback2);
            this.ivSearchBack.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The button's show and hide is handed to animateViewHideAndPresent with the current
            // boolean. That boolean is false when the view model or its flag is null.
            com.gg.uma.databinding.DataBindingAdapter.animateViewHideAndPresent(this.btnSelectStore, viewmodelShowStoreSelectionBtnGet1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.rootBottomSheet.setVisibility(rvStoreListBottomSheetAndroidxDatabindingViewDataBindingSafeUnboxViewmodelShowStoreSelectionBtnGetInt1Boolean1ViewVISIBLEViewGONE);
            // The adapter receives the LiveData itself, not its value, together with the view
            // model, so the list contents are set inside that adapter. The sheet visibility set
            // just above comes from the value read earlier in this pass.
            com.gg.uma.databinding.DataBindingAdapter.setRecyclerViewProperties(this.rvStoreListBottomSheet, viewmodelStoreLiveData, viewmodel);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.gg.uma.feature.onboard.selectstore.viewmodel.SelectStoreViewModel viewmodel = mViewmodel;



        switch(sourceId) {
            // sourceId 2 is mCallback2 on btnSelectStore and 1 is mCallback1 on ivSearchBack.
            // mViewmodel is read once into a local, so the null check and the call see the same
            // object; a null model turns the click into a no-op.
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // viewmodel != null
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onConfirmStoreClicked();
                }
                break;
            }
            case 1: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // viewmodel != null
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onSearchBackClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.showStoreSelectionBtn
        flag 1 (0x2L): viewmodel.StoreLiveData
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
        flag 4 (0x10L): android.view.View.GONE
        flag 5 (0x20L): android.view.View.VISIBLE
    flag mapping end*/
}
