/*
 * Binds a search-results screen's RecyclerView to a SearchResultsViewModel and to the view model's
 * deals LiveData. The view model arrives through setViewmodel or setVariable. Setting it registers
 * it as an observed field, marks a dirty bit and schedules a rebind. executeBindings takes and
 * clears the dirty bits under the object lock, re-subscribes to the deals LiveData and hands both
 * objects to a shared adapter that fills the list. Changes to the LiveData or to the view model
 * come back through onFieldChange, which sets the matching bit so the next pass refreshes the
 * list.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

public class FragmentDealsSearchResultBindingImpl extends FragmentDealsSearchResultBinding  {

    /**
     * There are no included layouts, so mapBindings resolves only plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the progress dialog, found by its view id rather than by a binding tag, into slot 2 of
     * the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.uma_progress_dialog, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDealsSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: 0 is the root ConstraintLayout, 1 is the RecyclerView and 2 is
        // the progress dialog.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentDealsSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observed local fields: slot 0 for the deals LiveData and slot 1 for the view
        // model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the tag-mapped views once they are stored in fields.
        this.mboundView0.setTag(null);
        this.searchDealsRecyclerView.setTag(null);
        setRootTag(root);
        // Starts with only the full-refresh bit, so the first pass runs every binding, including
        // the one-time accessibility call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone passes both the 0x4 and 0x7 checks in
                // executeBindings and so reruns everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is pending; there are no child bindings to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 1902 is accepted. Any other id returns false, telling the caller this layout has
        // no such variable.
        boolean variableSet = true;
        if (1902 == variableId) {
            setViewmodel((com.gg.uma.feature.search.SearchResultsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.search.SearchResultsViewModel Viewmodel) {
        // Registers the view model as observed field 1 before storing it, so change notifications
        // from it reach case 1 of onFieldChange.
        updateRegistration(1, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1902);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSearchDealsLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
            case 1 :
                return onChangeViewmodel((com.gg.uma.feature.search.SearchResultsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSearchDealsLiveData(androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> ViewmodelSearchDealsLiveData, int fieldId) {
        // Only fieldId 0 marks the LiveData bit; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.search.SearchResultsViewModel Viewmodel, int fieldId) {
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
            // Snapshotting and clearing under the lock keeps any bit set while this pass runs for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> viewmodelSearchDealsLiveData = null;
        com.gg.uma.feature.search.SearchResultsViewModel viewmodel = mViewmodel;

        // 0x7 covers a LiveData change, a view model change and a full refresh; for example, after
        // setViewmodel the bits are 0x2, 0x2 & 0x7 is nonzero, so the LiveData is fetched again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.searchDealsLiveData
                    viewmodelSearchDealsLiveData = viewmodel.getSearchDealsLiveData();
                }
                // Re-registering on each pass moves the observer to whatever LiveData the current
                // view model returns, or to null when there is no view model.
                updateLiveDataRegistration(0, viewmodelSearchDealsLiveData);


                if (viewmodelSearchDealsLiveData != null) {
                    // read viewmodel.searchDealsLiveData.getValue()
                    com.gg.uma.base.RecyclerDataWrapper viewmodelSearchDealsLiveDataGetValue = viewmodelSearchDealsLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on the full-refresh bit, so the announcement is set up at invalidateAll
            // and not on every data change.
            CustomBindingAdaptersKt.addButtonAnnouncement(this.mboundView0, true);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both arguments may be null when no view model is set.
            DataBindingAdapter.setSearchDealsToRecyclerView(this.searchDealsRecyclerView, viewmodelSearchDealsLiveData, viewmodel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.searchDealsLiveData
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
