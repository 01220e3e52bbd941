/*
 * Fills the household landing screen shown when there is no family with text built from string
 * resources. The header gets a content description joined from two strings, and the subheader is
 * formatted with the current banner name. A HouseholdMembersViewModel is accepted through
 * setVariable, but executeBindings reads nothing from it. Every view is written only when
 * full-refresh bit 0x2 is set, which invalidateAll sets and the constructor triggers.
 */
package com.dornerel.mcommerce.android.databinding;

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
import com.dornerel.mcommerce.android.util.BannerUtils;

public class HouseholdNoFamilyLandingLayoutBindingImpl extends HouseholdNoFamilyLandingLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two views have no bindings and are captured by id only, into slots 3 and 4.
        sViewsWithIds.put(R.id.iv_no_family_welcome, 3);
        sViewsWithIds.put(R.id.tv_shop_together, 4);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public HouseholdNoFamilyLandingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the two bound text views and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HouseholdNoFamilyLandingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot; onFieldChange handles slot 0.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNoFamilyHeader.setTag(null);
        this.tvNoFamilySubheader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only stores the reference; it sets no dirty bit and requests no rebind, so the views are
        // not refreshed by this call.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((HouseholdMembersViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(HouseholdMembersViewModel ViewModel, int fieldId) {
        // Field id 0 sets bit 0x1, but no step in executeBindings tests that bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        // Both texts depend only on resources and the banner name, so they are computed only on
        // full refresh; a banner change after binding shows up only after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            if(getBuildSdkInt() >= 4) {
                // The two resource strings are joined with nothing between them, and the result is
                // set only on build SDK level 4 or higher.
                this.tvNoFamilyHeader.setContentDescription(this.tvNoFamilyHeader.getResources().getString(R.string.shop_and_earn_together) + this.tvNoFamilyHeader.getResources().getString(R.string.heading_text));
            }
            // The banner name from BannerUtils, formatted by getBannerInProperFormat, is
            // substituted into the resource string through String.format.
            TextViewBindingAdapter.setText(this.tvNoFamilySubheader, java.lang.String.format(this.tvNoFamilySubheader.getResources().getString(R.string.create_and_manage_your_own_family), BannerUtils.getBannerInProperFormat(BannerUtils.getBannerName())));
        }
    }
}
