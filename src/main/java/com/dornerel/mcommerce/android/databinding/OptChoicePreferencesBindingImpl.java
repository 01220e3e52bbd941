/*
 * Concrete binding for opt_choice_preferences that copies the selected preference of a
 * CommunicationPrefViewModel into the screen. Setting the view model, or a change it reports, ORs
 * a bit into mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the lock and pushes the preference's name, description and opt choices to the views. The
 * constructor's invalidateAll makes the first pass also run the header announcement.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class OptChoicePreferencesBindingImpl extends OptChoicePreferencesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Toolbar and header carry ids but no expressions; the numbers are their slots in the
        // bindings array, beside the bound views in slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settings_toolbar, 4);
        sViewsWithIds.put(R.id.notifications_header, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public OptChoicePreferencesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 6-slot array: 0 root, 1 name text, 2 sub text, 3
        // list, 4 toolbar, 5 header.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OptChoicePreferencesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, holds the observed view model.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each bound view has its lookup tag cleared once resolved, and setRootTag then records
        // this binding on root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rvPreferences.setTag(null);
        this.subText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bit 0x1 means the view model was set or fully changed, 0x2 means view model field 1428
     * changed, and 0x4 means a full invalidate.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        if (1898 == variableId) {
            setViewModel((com.gg.uma.feature.communicationpref.viewmodel.CommunicationPrefViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gg.uma.feature.communicationpref.viewmodel.CommunicationPrefViewModel ViewModel) {
        // Registers the new object in local slot 0 so its property callbacks reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.communicationpref.viewmodel.CommunicationPrefViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.communicationpref.viewmodel.CommunicationPrefViewModel ViewModel, int fieldId) {
        // fieldId 0 marks the same bit as replacing the view model; returning true tells
        // ViewDataBinding to schedule a rebind, while false for unknown ids schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1428) {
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
            // Taking and clearing the flags in one locked step means changes arriving during this
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSelectedPreferenceName = null;
        com.gg.uma.feature.communicationpref.viewmodel.CommunicationPrefViewModel viewModel = mViewModel;
        java.lang.String viewModelSelectedPreferenceDescription = null;
        java.util.ArrayList<com.gg.uma.feature.communicationpref.response.OptChoices> viewModelSelectedPreferenceOptChoicesGgUmaFeatureCommunicationprefResponseOptChoices = null;
        com.gg.uma.feature.communicationpref.response.Preferences viewModelSelectedPreference = null;

        // Any of the three bits rereads the whole chain; a null view model or preference leaves
        // name, description and choices null, and those nulls are still pushed to the views.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.selectedPreference
                    viewModelSelectedPreference = viewModel.getSelectedPreference();
                }


                if (viewModelSelectedPreference != null) {
                    // read viewModel.selectedPreference.name
                    viewModelSelectedPreferenceName = viewModelSelectedPreference.getName();
                    // read viewModel.selectedPreference.optChoices
                    viewModelSelectedPreferenceOptChoicesGgUmaFeatureCommunicationprefResponseOptChoices = viewModelSelectedPreference.getOptChoices();
                    // read viewModel.selectedPreference.description
                    viewModelSelectedPreferenceDescription = viewModelSelectedPreference.getDescription();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The content description is set only when the build SDK reported by the binding is at
            // least 4, whereas setText always runs.
            if (getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(viewModelSelectedPreferenceName);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelSelectedPreferenceName);
            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.rvPreferences, viewModelSelectedPreferenceOptChoicesGgUmaFeatureCommunicationprefResponseOptChoices);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subText, viewModelSelectedPreferenceDescription);
        }
        // Only invalidateAll sets 0x4, so the header announcement runs on the first bind and after
        // explicit invalidation, not on view model updates.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.mboundView1, true);
        }
    }
}
