/*
 * Implements the deals binding by recording what changed in a bit set and pushing only the
 * affected values to the views when executeBindings runs. Setters and change callbacks each OR one
 * bit into mDirtyFlags and request a rebind. executeBindings snapshots and clears the flags,
 * re-reads whichever of the view model's deals LiveData, loading LiveData and loading-state flag
 * its bits call for, then updates the progress bar, the spinner, the list and the included search
 * binding. Observed objects occupy local slots: 0 and 1 for the two LiveData, 3 and 4 for the view
 * models, and 2 for the included binding. Invalidation, lifecycle owner and pending work are
 * forwarded to the included binding alongside this one's.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentDealsForYouBindingImpl extends FragmentDealsForYouBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots in all; the search layout included under the root (slot 0) is placed
        // in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_local_deals_search"},
            new int[] {4},
            new int[] {com.dornerel.mcommerce.android.R.layout.layout_local_deals_search});
        // The swipe-refresh view has an id but no binding expression, so it is still mapped, into
        // slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.swipe_refresh_for_you_list, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bits: 0x1 deals LiveData, 0x2 loading LiveData, 0x4 search binding, 0x8 main view model,
     * 0x10 deals view model, 0x20 listener, 0x40 loading-state property, 0x80 full invalidation.
     * Starting at -1 sets every bit.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root once and fills the six-slot array that the private constructor then
     * reads by index.
     */
    public FragmentDealsForYouBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDealsForYouBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed-object slots handled in onFieldChange. The indices pick
        // views out of the mapped array, for example slot 3 for progressBar and slot 1 for
        // progressSpinner.
        super(bindingComponent, root, 5
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[3]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.dornerel.mcommerce.android.databinding.LayoutLocalDealsSearchBinding) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings located these views through their tags, so each tag is reset to null once
        // the reference is held.
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.progressSpinner.setTag(null);
        this.rvDealsForYou.setTag(null);
        // Makes this binding the container of the included one, so rebind requests from the search
        // layout go through this binding.
        setContainedBinding(this.svLocalSearch);
        setRootTag(root);
        // Queues the first full binding pass over every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask tested in executeBindings, so the next pass
                // recomputes all values; plain assignment replaces any bits set earlier.
                mDirtyFlags = 0x80L;
        }
        // The included search layout keeps its own flags, so it is invalidated separately.
        svLocalSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here as well.
        if (svLocalSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids that match none of the three branches return false, telling the caller the variable
        // does not belong to this layout.
        if (651 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (669 == variableId) {
            setMainviewmodel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1338 == variableId) {
            setViewmodel((com.gg.uma.feature.deals.viewmodel.DealsForYouViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // The listener is stored but not observed. Its bit 0x20 is tested only by mask 0xa0, so a
        // change just re-sets the search binding's listener.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(651);
        super.requestRebind();
    }
    public void setMainviewmodel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel Mainviewmodel) {
        // Moves observation in slot 3 to the new object, so its property changes arrive through
        // onFieldChange.
        updateRegistration(3, Mainviewmodel);
        this.mMainviewmodel = Mainviewmodel;
        synchronized(this) {
            // Bit 0x8 falls under masks 0xdb and 0x99, so the next pass re-reads the deals
            // LiveData and re-applies the list properties with the new main view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(669);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.gg.uma.feature.deals.viewmodel.DealsForYouViewModel Viewmodel) {
        // Slot 4 now observes the new deals view model, and the old one is no longer tracked
        // there.
        updateRegistration(4, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x10 appears in masks 0x99, 0xd0 and 0x92, so a new view model causes its deals
            // LiveData, loading state and loading LiveData to all be re-read.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1338);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any LiveData it observes follows the same
        // lifecycle.
        svLocalSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration or
        // updateLiveDataRegistration. A true result marks that a rebind is needed; false means the
        // change is ignored.
        switch (localFieldId) {
        case 0 :
            return onChangeViewmodelDealsLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
        case 1 :
            return onChangeViewmodelIsAPILoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 2 :
            return onChangeSvLocalSearch((com.dornerel.mcommerce.android.databinding.LayoutLocalDealsSearchBinding) object, fieldId);
        case 3 :
            return onChangeMainviewmodel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        case 4 :
            return onChangeViewmodel((com.gg.uma.feature.deals.viewmodel.DealsForYouViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelDealsLiveData(androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> ViewmodelDealsLiveData, int fieldId) {
        // LiveData reports a value change with field id 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsAPILoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsAPILoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSvLocalSearch(com.dornerel.mcommerce.android.databinding.LayoutLocalDealsSearchBinding SvLocalSearch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainviewmodel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel Mainviewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.deals.viewmodel.DealsForYouViewModel Viewmodel, int fieldId) {
        // Id 0 means the whole view model changed, so bit 0x10 reruns every view-model-dependent
        // path.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.forYouDealsLoadingState) {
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
        synchronized(this) {
            // Flags are copied and cleared under the same lock the setters use, so a change made
            // during this pass sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsAPILoading = false;
        // Fields are read once into locals so the whole pass works from one consistent set of
        // inputs.
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainviewmodel = mMainviewmodel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsAPILoading = null;
        int viewmodelForYouDealsLoadingStateViewVISIBLEViewGONE = 0;
        boolean viewmodelForYouDealsLoadingState = false;
        java.lang.Boolean viewmodelIsAPILoadingGetValue = null;
        com.gg.uma.feature.deals.viewmodel.DealsForYouViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> viewmodelDealsLiveData = null;

        // 0xdb combines every bit that needs a view model read; a listener-only change (0x20)
        // skips this block entirely.
        if ((dirtyFlags & 0xdbL) != 0) {


            // Runs for a new view model, a new main view model, a deals LiveData change or a full
            // invalidation. The main view model is included because the list call below takes it.
            if ((dirtyFlags & 0x99L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.dealsLiveData
                            viewmodelDealsLiveData = viewmodel.getDealsLiveData();
                        }
                        // Re-points slot 0 at whichever LiveData the view model returns now; with
                        // a null view model the value is null and nothing stays observed in that
                        // slot.
                        updateLiveDataRegistration(0, viewmodelDealsLiveData);


                        if ((dirtyFlags & 0x91L) != 0) {
                            if (viewmodelDealsLiveData != null) {
                                // read viewmodel.dealsLiveData.getValue()
                                viewmodelDealsLiveData.getValue();
                            }
                        }
            }
            if ((dirtyFlags & 0xd0L) != 0) {



                        if (viewmodel != null) {
                            // read viewmodel.forYouDealsLoadingState
                            viewmodelForYouDealsLoadingState = viewmodel.getForYouDealsLoadingState();
                        }

                if((dirtyFlags & 0xd0L) != 0) {
                        if(viewmodelForYouDealsLoadingState) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                }


                        // read viewmodel.forYouDealsLoadingState ? View.VISIBLE : View.GONE
                        viewmodelForYouDealsLoadingStateViewVISIBLEViewGONE = ((viewmodelForYouDealsLoadingState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x92L) != 0) {



                        if (viewmodel != null) {
                            // read viewmodel.isAPILoading
                            viewmodelIsAPILoading = viewmodel.isAPILoading();
                        }
                        // Slot 1 follows the current loading LiveData in the same way slot 0
                        // follows the deals LiveData.
                        updateLiveDataRegistration(1, viewmodelIsAPILoading);


                        if (viewmodelIsAPILoading != null) {
                            // read viewmodel.isAPILoading.getValue()
                            viewmodelIsAPILoadingGetValue = viewmodelIsAPILoading.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewmodelIsAPILoading.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewmodelIsAPILoading = (androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsAPILoadingGetValue));
            }
        }
        if ((dirtyFlags & 0x92L) != 0) {

            // Applied through DataBindingAdapter.isVisible rather than by calling setVisibility
            // directly.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.progressBar, androidxDatabindingViewDataBindingSafeUnboxViewmodelIsAPILoading);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.progressSpinner.setVisibility(viewmodelForYouDealsLoadingStateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x99L) != 0) {

            // Passes the LiveData itself, not its value, together with both view models.
            com.gg.uma.databinding.DataBindingAdapter.setRecyclerViewPropertiesForDealsForYou(this.rvDealsForYou, viewmodelDealsLiveData, viewmodel, mainviewmodel);
        }
        // 0xa0 covers a new listener or a full invalidation.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.svLocalSearch.setListener(listener);
        }
        // Runs the included search binding's pending work after this binding's views are set.
        executeBindingsOn(svLocalSearch);
    }
}
