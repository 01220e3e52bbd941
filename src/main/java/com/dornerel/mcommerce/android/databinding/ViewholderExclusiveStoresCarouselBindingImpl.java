/*
 * Implements the exclusive-stores binding. A static table maps view ids to slots in the array that
 * mapBindings fills, and an included see-all layout gets its own child binding. The setters and
 * invalidateAll set bits in a dirty mask and request a rebind. executeBindings then reads and
 * clears the mask under the lock. It writes the title and the feature-flag visibility only on a
 * full invalidation, and passes the listener and model to the child binding only when their bits
 * are set. Lifecycle owner and pending-binding checks are also forwarded to the child.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ViewholderExclusiveStoresCarouselBindingImpl extends ViewholderExclusiveStoresCarouselBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: slot 0 is the root card, 1 the RelativeLayout holding the include, 2 the
        // ComposeView, 3 the included binding, and 4 to 8 the id-only views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include lives inside slot 1, and its binding object is placed in slot 3 for the
        // constructor to pick up.
        sIncludes.setIncludes(1, 
            new String[] {"layout_see_all"},
            new int[] {3},
            new int[] {R.layout.layout_see_all});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_exclusive_stores, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.guidelineDealCard, 6);
        sViewsWithIds.put(R.id.cv_exclusive_store_deals, 7);
        sViewsWithIds.put(R.id.tv_exclusive_store, 8);
    }
    @NonNull
    private final RelativeLayout mboundView1;
    private final LayoutSeeAllBinding mboundView11;
    private long mDirtyFlags = -1L;

    public ViewholderExclusiveStoresCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewholderExclusiveStoresCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dornerel.coreui.customviews.carousel.CarouselView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.cvRoot.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (LayoutSeeAllBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.sectionHeaderComposeView.setTag(null);
        setRootTag(root);
        // Starts a full pass, so the first executeBindings fills every view before anything is
        // shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is enough for a full refresh: it lies inside both masks 0x6 and
                // 0x5, so all three blocks in executeBindings run.
                mDirtyFlags = 0x4L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included see-all binding counts as pending here too.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than these two returns false, so the caller can tell the variable is not
        // part of this layout.
        if (979 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.HomeExclusiveDealsUiModel) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.HomeExclusiveDealsUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 only meets mask 0x5, so a new model is forwarded to the see-all binding
            // without recomputing the title or visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no change can arrive through this path.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing inside the lock means a setter running during the update sets a
        // fresh bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.HomeExclusiveDealsUiModel model = mModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        if ((dirtyFlags & 0x4L) != 0) {
            // The flag is read only when bit 0x4 is set, so a later flag change shows up only
            // after invalidateAll. The RelativeLayout header and the ComposeView get opposite
            // boolean values.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView1, androidx.databinding.DynamicUtil.safeUnbox(!com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled()));
            this.mboundView11.setTitle(getRoot().getResources().getString(R.string.exclusive_store_title));
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.sectionHeaderComposeView, androidx.databinding.DynamicUtil.safeUnbox(com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled()));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView11.setListener(listener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView11.setModel(model);
        }
        // Runs the child's pending bindings now, so its title, listener and model are applied in
        // this same pass.
        executeBindingsOn(mboundView11);
    }

    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/


}
