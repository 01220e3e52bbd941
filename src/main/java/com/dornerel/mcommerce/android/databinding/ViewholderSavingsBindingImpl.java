/*
 * Binds the savings section. A savings model and click listener arrive through setters and are
 * tracked as dirty bits. executeBindings forwards them to an included see-all binding and sets the
 * section's visibility, margins and header. A feature flag, read only on a full invalidation,
 * chooses between a compose header and the included see-all container and picks the list's top
 * margin. The included binding shares this binding's invalidation, pending-work check and
 * lifecycle owner, and its own bindings run at the end of each pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class ViewholderSavingsBindingImpl extends ViewholderSavingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight view slots: the see-all layout is included inside slot 1, and its binding occupies
        // slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"layout_see_all"},
            new int[] {5},
            new int[] {R.layout.layout_see_all});
        // Views with ids but no bound values are mapped to slots 6 and 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_savings_header, 6);
        sViewsWithIds.put(R.id.hyphen_container, 7);
    }
    // views
    @NonNull
    private final LayoutSeeAllBinding mboundView1;
    // variables
    private long mDirtyFlags = -1L;

    public ViewholderSavingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ViewholderSavingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RadioGroup) bindings[7]
                , (android.widget.RelativeLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.compose.ui.platform.ComposeView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (android.widget.RelativeLayout) bindings[1]
                );
        // Registers the included see-all binding as a child of this one.
        this.mboundView1 = (LayoutSeeAllBinding) bindings[5];
        setContainedBinding(this.mboundView1);
        this.relContainer.setTag(null);
        this.rvSavingsItemList.setTag(null);
        this.savingsContainer.setTag(null);
        this.savingsSectionHeaderComposeView.setTag(null);
        this.tvSeeAllContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit, 0x1 the model and 0x2 the listener. The
                // included binding is invalidated too, so both redraw fully.
                mDirtyFlags = 0x4L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding also counts, since its bindings run from this
        // binding's executeBindings.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model (979) and listener (908) are accepted here; any other id returns false.
        if (979 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.SavingsUiData) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.SavingsUiData Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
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
        // Forwards the lifecycle owner so the included binding gets the same one.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.SavingsUiData model = mModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.util.List<com.gg.uma.feature.dashboard.savings.uimodel.SavingsItemUiData> modelSavingsList = null;
        boolean savingsListNullOrSavingsListSizeStatic3 = false;
        float resourcesResources2 = 0;
        boolean utilFeatureFlagRetrieverIsDsSectionHeadersPart2Enabled = false;
        float modelMarginTop = 0;

        // 0x5 means the model changed or a full invalidation. A null model leaves the list null
        // and the top margin 0.
        if ((dirtyFlags & 0x5L) != 0) {

                if(model != null) {
                    modelSavingsList = model.getSavingsList();
                    modelMarginTop = model.getMarginTop();
                }


                    // The null check comes first, so size() is never called on a null list.
                    // Example: a null list or 3 items give true, while 7 or more items give false.
                    boolean savingsListNull = (modelSavingsList) == (null);


                // the container is shown only for a missing or short list
                savingsListNullOrSavingsListSizeStatic3 = savingsListNull || modelSavingsList.size() < 7;
        }
        if ((dirtyFlags & 0x4L) != 0) {

                // The flag is read only on full invalidation, so a flag change after binding
                // appears only after invalidateAll.
                utilFeatureFlagRetrieverIsDsSectionHeadersPart2Enabled = com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled();
                if((dirtyFlags & 0x4L) != 0) {
                    if(utilFeatureFlagRetrieverIsDsSectionHeadersPart2Enabled) {
                            // Branch bits 0x10 and 0x8 are set only on the local copy and are not
                            // tested afterward.
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }

        if ((dirtyFlags & 0x4L) != 0) {

                // With the flag on, the list gets a zero top margin; with it off, it gets the
                // savings list margin.
                if(utilFeatureFlagRetrieverIsDsSectionHeadersPart2Enabled) {
                        resourcesResources2 = rvSavingsItemList.getResources().getDimension(R.dimen.dimen_0_dp);
                }
                else {
                        resourcesResources2 = rvSavingsItemList.getResources().getDimension(R.dimen.savings_recycler_view_top_margin);
                }
        }
        // 0x6: the listener goes to the included binding when it changes or on full invalidation.
        if ((dirtyFlags & 0x6L) != 0) {

                this.mboundView1.setListener(listener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // The same model also goes to the included see-all binding.
                this.mboundView1.setModel(model);
                com.gg.uma.databinding.DataBindingAdapter.isVisible(this.relContainer, savingsListNullOrSavingsListSizeStatic3);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.savingsContainer, modelMarginTop);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setTitle(getRoot().getResources().getString(R.string.savings_header_text));


                com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.rvSavingsItemList, resourcesResources2);
            com.gg.uma.databinding.DataBindingAdapter.setConditionalConstraintOnCategoriesSubTablayout(this.rvSavingsItemList, utilFeatureFlagRetrieverIsDsSectionHeadersPart2Enabled);

            // The flag shows exactly one of the compose header and the see-all container.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.savingsSectionHeaderComposeView, utilFeatureFlagRetrieverIsDsSectionHeadersPart2Enabled);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvSeeAllContainer, !utilFeatureFlagRetrieverIsDsSectionHeadersPart2Enabled);
        }
        // Runs the included binding after its setters above, so it binds the values just passed
        // in.
        executeBindingsOn(mboundView1);
    }
}
