/*
 * Drives the header background and the tab layout of a member screen from two LiveData<Boolean>
 * flags on a MemberViewModel. Only setViewmodel triggers a rebind. The other four setters just
 * store their value, and executeBindings reads none of them. Observed slots are numbered 0 to 3
 * (main view model, isMemberTab, isFPTab, view model), and onFieldChange turns a change in any
 * slot into its own dirty bit. Each pass re-registers both LiveData objects, so swapping view
 * models moves the observers to the new view model's LiveData.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ViewholderMemberTabBindingImpl extends ViewholderMemberTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The compose view has only an id, so it reaches slot 2 by id and is never bound.
        sViewsWithIds.put(R.id.header_part_compose_view, 2);
    }

    public ViewholderMemberTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderMemberTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching the four cases in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            );
        this.headerAndTabs.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-invalidate bit and is part of the 0x8e mask in executeBindings.
                mDirtyFlags = 0x80L;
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
        if (930 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (951 == variableId) {
            setMaxDisplayCartCount((java.lang.Integer) variable);
        }
        else if (854 == variableId) {
            setItemClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1902 == variableId) {
            setViewmodel((com.gg.uma.feature.member.viewmodel.MemberViewModel) variable);
        }
        else if (329 == variableId) {
            setCounterContentDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // Stores the value only. No dirty bit is set, nothing is notified, no rebind is requested
        // and no view reads it. The same holds for the setters below, except setViewmodel.
        this.mMainViewModel = MainViewModel;
    }
    @Override
    public void setMaxDisplayCartCount(@Nullable java.lang.Integer MaxDisplayCartCount) {
        this.mMaxDisplayCartCount = MaxDisplayCartCount;
    }
    @Override
    public void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.member.viewmodel.MemberViewModel Viewmodel) {
        // Registers the view model in slot 3, so a whole-object change reaches onChangeViewmodel
        // and sets bit 0x8.
        updateRegistration(3, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1902);
        super.requestRebind();
    }
    @Override
    public void setCounterContentDescription(@Nullable java.lang.String CounterContentDescription) {
        this.mCounterContentDescription = CounterContentDescription;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true from a handler marks the binding dirty, and any slot outside 0 to 3
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeViewmodelIsMemberTab((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelIsFPTab((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodel((com.gg.uma.feature.member.viewmodel.MemberViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        // Each handler reacts only to fieldId 0, the value used for a whole-object change such as
        // a LiveData update, and ignores changes to single properties.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsMemberTab(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsMemberTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is inside the 0x8e mask, so a new isMemberTab value recomputes both
                    // adapters.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsFPTab(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsFPTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.member.viewmodel.MemberViewModel Viewmodel, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.member.viewmodel.MemberViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsMemberTab = null;
        boolean viewmodelIsMemberTabGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsFPTab = null;
        boolean viewmodelIsFPTabGetValue = false;
        java.lang.Boolean viewmodelIsFPTabJavaLangBooleanValue = null;
        java.lang.Boolean viewmodelIsMemberTabJavaLangBooleanValue = null;
        java.lang.Boolean viewmodelIsFPTabValue = null;
        java.lang.Boolean viewmodelIsMemberTabValue = null;

            // 0x8e covers the invalidate, view model, isFPTab and isMemberTab bits. Bit 0x1 for
            // the main view model is left out, so a change there updates no view.
            if ((dirtyFlags & 0x8eL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isMemberTab
                        viewmodelIsMemberTab = viewmodel.isMemberTab();
                        // read viewmodel.isFPTab
                        viewmodelIsFPTab = viewmodel.isFPTab();
                    }
                    // Runs even when the LiveData is null, so with a null view model any earlier
                    // observer is replaced by an empty registration.
                    updateLiveDataRegistration(1, viewmodelIsMemberTab);
                    updateLiveDataRegistration(2, viewmodelIsFPTab);


                    // A null LiveData or a null value both end up false after safeUnbox. For
                    // example, with no view model, both adapters receive false and false.
                    if (viewmodelIsMemberTab != null) {
                        // read viewmodel.isMemberTab.getValue()
                        viewmodelIsMemberTabValue = viewmodelIsMemberTab.getValue();
                    }
                    if (viewmodelIsFPTab != null) {
                        // read viewmodel.isFPTab.getValue()
                        viewmodelIsFPTabValue = viewmodelIsFPTab.getValue();
                    }


                    // read viewmodel.isMemberTab.getValue()
                    viewmodelIsMemberTabJavaLangBooleanValue = viewmodelIsMemberTabValue;
                    // read viewmodel.isFPTab.getValue()
                    viewmodelIsFPTabJavaLangBooleanValue = viewmodelIsFPTabValue;


                    // read safeUnbox(viewmodel.isMemberTab.getValue())
                    viewmodelIsMemberTabGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsMemberTabJavaLangBooleanValue);
                    // read safeUnbox(viewmodel.isFPTab.getValue())
                    viewmodelIsFPTabGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsFPTabJavaLangBooleanValue);
            }
        if ((dirtyFlags & 0x8eL) != 0) {

            // Both adapters receive the FP flag first and the member flag second.
            com.gg.uma.databinding.FPBindingAdapterKt.fPBgColor(this.headerAndTabs, viewmodelIsFPTabGetValue, viewmodelIsMemberTabGetValue);
            com.gg.uma.databinding.FPBindingAdapterKt.fPTabLayout(this.tabLayout, viewmodelIsFPTabGetValue, viewmodelIsMemberTabGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
