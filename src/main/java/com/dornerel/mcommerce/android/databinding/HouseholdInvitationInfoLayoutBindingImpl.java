/*
 * Binds the invitation title of a HouseholdMembersViewModel to a text view inside a
 * ConstraintLayout; the icon is captured by id but not bound. setViewModel registers the view
 * model in observable slot 0, so its change notifications come back through onFieldChange into
 * onChangeViewModel. There they set dirty bits and return true to ask for a rebind. Bit 0x1 marks
 * the view model or field id 0, bit 0x2 marks field 753, and bit 0x4 a full refresh.
 * executeBindings re-reads the title whenever any of these bits is set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gg.uma.feature.household.viewmodel.HouseholdMembersViewModel;
import com.dornerel.mcommerce.android.R;

public class HouseholdInvitationInfoLayoutBindingImpl extends HouseholdInvitationInfoLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The icon has no bindings, so it is mapped by id into slot 2 to give the binding a
        // reference to it.
        sViewsWithIds.put(R.id.hi_info_icon_view, 2);
    }
    private long mDirtyFlags = -1L;

    public HouseholdInvitationInfoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HouseholdInvitationInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which setViewModel fills with the view model.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.hiInfoClView.setTag(null);
        this.hiInfoTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
            setViewModel((HouseholdMembersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HouseholdMembersViewModel ViewModel) {
        // Moves observation in slot 0 to the new view model before storing it, so notifications
        // then come from the current instance.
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
        // Only slot 0 is registered, so any other slot id yields false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((HouseholdMembersViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(HouseholdMembersViewModel ViewModel, int fieldId) {
        // Field id 0 and field 753 both lead to a rebind through different bits; any other field
        // id returns false and leaves the views alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 753) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HouseholdMembersViewModel viewModel = mViewModel;
        Spanned viewModelHouseholdInvitationInfoTitle = null;
        // 0x7 matches any of the three bits; with a null view model the title stays null and the
        // text view is cleared.
        if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        viewModelHouseholdInvitationInfoTitle = viewModel.getHouseholdInvitationInfoTitle();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.hiInfoTitle, viewModelHouseholdInvitationInfoTitle);
        }
    }
}
