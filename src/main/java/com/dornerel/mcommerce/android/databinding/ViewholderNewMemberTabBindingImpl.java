/*
 * Binds the new-member tab header. The header text view shows the string held in the view model's
 * headerTitle observable field and gets a header announcement on setup passes. Two observables are
 * tracked: the view model at slot 1 and its headerTitle field at slot 0. A change on either sets a
 * dirty bit, and executeBindings then re-reads the field, re-registers it and sets the text.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ViewholderNewMemberTabBindingImpl extends ViewholderNewMemberTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The settings image has no binding tag, so it is found by id and placed in slot 2.
        sViewsWithIds.put(R.id.account_settings, 2);
    }

    public ViewholderNewMemberTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewholderNewMemberTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed slots: 0 for headerTitle and 1 for the view model.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.header.setTag(null);
        this.headerTitleTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside the 0x7 mask, so an invalidate resets the title text and reapplies
            // the header announcement.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1898 == variableId) {
            setViewModel((com.gg.uma.feature.newmember.viewmodel.MemberViewModelV2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.newmember.viewmodel.MemberViewModelV2 ViewModel) {
        // Registering at slot 1 moves the listener to the new view model; the title field itself
        // is registered later, during executeBindings.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHeaderTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModel((com.gg.uma.feature.newmember.viewmodel.MemberViewModelV2) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelHeaderTitle(androidx.databinding.ObservableField<java.lang.String> viewModelHeaderTitle, int fieldId) {
        switch (fieldId) {
            // ObservableField reports a new value with field id 0, so only that id sets 0x1.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(com.gg.uma.feature.newmember.viewmodel.MemberViewModelV2 viewModel, int fieldId) {
        // Only whole-object notices (field id 0) from the view model count; other property ids
        // return false and request no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelHeaderTitle = null;
        com.gg.uma.feature.newmember.viewmodel.MemberViewModelV2 viewModel = mViewModel;
        java.lang.String viewModelHeaderTitleValue = null;

        long dirtyFlagsAndViewModelNotNull = dirtyFlags & 0x7L;
        if (dirtyFlagsAndViewModelNotNull != 0) {


            // read viewModel.getHeaderTitle()
            viewModelHeaderTitle = viewModel != null ? viewModel.getHeaderTitle() : null;
            // Registered on every pass so the listener follows whichever field the current view
            // model returns; a null view model passes null, which drops the earlier registration.
            updateRegistration(0, viewModelHeaderTitle);


            // read viewModel.getHeaderTitle().get()
            viewModelHeaderTitleValue = viewModelHeaderTitle != null ? viewModelHeaderTitle.get() : null;
        }

        if (dirtyFlagsAndViewModelNotNull != 0) {
            // A null view model or null field gives null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTitleTv, viewModelHeaderTitleValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on the first pass and after invalidateAll, the only place that sets 0x4.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.headerTitleTv, true);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.headerTitle
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
