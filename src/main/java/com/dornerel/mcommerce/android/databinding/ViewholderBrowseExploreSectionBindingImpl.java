/*
 * Binds the explore section layout. Its views depend on one feature flag, not on the model or the
 * listener. The constructor maps five views and calls invalidateAll; on that full invalidate,
 * executeBindings picks the Compose section header or the text header and adjusts the list's top
 * margin and constraints to match. setModel and setListener only store their values and set no
 * dirty bit, so they neither trigger a bind nor change any view.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class ViewholderBrowseExploreSectionBindingImpl extends ViewholderBrowseExploreSectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The divider has an id but no binding expression, so it is found by id and placed in slot
        // 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Fills five slots: slots 0 to 3 come from binding tags and slot 4 comes from sViewsWithIds.
     */
    public ViewholderBrowseExploreSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderBrowseExploreSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The divider's tag is left alone because it was found by id, not by tag.
        this.moreWaysSectionHeaderComposeView.setTag(null);
        this.rvExplore.setTag(null);
        this.tvExploreHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x4, the one bit that executeBindings reads to update views, so this is the path
     * that refreshes the section. It also overwrites the all-ones starting value of mDirtyFlags.
     */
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

    /**
     * Recognises only the model and listener ids; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (979 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.HaloNavUiModel) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Both setters only assign their field; without a dirty bit, no rebind is requested.
     */
    @Override
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.HaloNavUiModel Model) {
        this.mModel = Model;
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Records the flag's branch in bit 0x10 (enabled) or 0x8 (disabled), following the flag
        // mapping; nothing later in this method reads those bits.
        if ((dirtyFlags & 0x4L) != 0) {
            if (com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled()) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
        }
        // With the flag on, the Compose header is shown, the text header is hidden and the list's
        // top margin is margin_0. With the flag off, the text header is shown and the margin is
        // margin_24. addHeaderAnnounce always receives true for the text header.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.moreWaysSectionHeaderComposeView, com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled());
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.rvExplore, (com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled() ? this.rvExplore.getResources().getDimension(R.dimen.margin_0) : this.rvExplore.getResources().getDimension(R.dimen.margin_24)));
            com.gg.uma.databinding.DataBindingAdapter.setConditionalConstraintOnForUTabV2SectionHeaderSectionHeaderLayout(this.rvExplore, com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled());
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvExploreHeader, !com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled());
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvExploreHeader, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
        flag 3 (0x8L): isDsSectionHeadersPart1Enabled() false
        flag 4 (0x10L): isDsSectionHeadersPart1Enabled() true
    flag mapping end*/
}
