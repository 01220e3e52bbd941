/*
 * Keeps deptName and imgDept in step with a BogoAdapterViewModel's name and image URL, redrawing
 * only what changed. Setters and observer callbacks OR bits into mDirtyFlags under the object lock
 * and request a rebind. executeBindings later takes and clears those bits and rereads only the
 * properties they cover. The view model sits in observer slot 0, so its property events come back
 * through onFieldChange.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ItemBogoMvvmBindingImpl extends ItemBogoMvvmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 3);
        sViewsWithIds.put(R.id.imgCarret, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemBogoMvvmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root RelativeLayout, 1 and 2 are the bound imgDept and deptName,
        // and 3 and 4 are the card and caret listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBogoMvvmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        this.deptName.setTag(null);
        this.imgDept.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which replaces the all-ones initial flag value with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 1335: viewModel
        if (1335 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.BogoAdapterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.BogoAdapterViewModel ViewModel) {
        // Moves slot 0 observation from the old view model to the new one before storing it, so
        // events from the old object stop marking this binding dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1335);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.BogoAdapterViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Sets only the bit for the property that changed: an imageUrl event sets 0x2, which matches
     * mask 0xb but not 0xd, so only the image is rebound. Unlisted ids return false and trigger
     * nothing.
     */
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.BogoAdapterViewModel ViewModel, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 577: imageUrl
        else if (fieldId == com.dornerel.mcommerce.android.BR.imageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 704: name
        else if (fieldId == 704) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so a change that lands while views
            // are being set schedules a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImageUrl = null;
        java.lang.String viewModelName = null;
        com.dornerel.mcommerce.android.viewmodel.BogoAdapterViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is the invalidate, imageUrl and whole-model bits together; a null view model
            // leaves the URL null, and null is still passed to the adapter.
            if ((dirtyFlags & 0xbL) != 0) {
                    // read BogoAdapterViewModel.imageUrl
                    if (viewModel != null) {
                        viewModelImageUrl = viewModel.getImageUrl();
                    }
            }
            // 0xd pairs name with the same two shared bits; for example, a name event (0x4)
            // rereads only the name and leaves the image alone.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read BogoAdapterViewModel.name
                    if (viewModel != null) {
                        viewModelName = viewModel.getName();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deptName, viewModelName);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setImageUrl(this.imgDept, viewModelImageUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel._all
        flag 1 (0x2L): viewModel.imageUrl
        flag 2 (0x4L): viewModel.name
        flag 3 (0x8L): null
    flag mapping end*/
}
