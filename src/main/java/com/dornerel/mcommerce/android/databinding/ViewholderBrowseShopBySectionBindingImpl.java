/*
 * Fills the browse-by-section row from an AEMZoneUiModel and sends taps on See all to an OnClick
 * listener. Each setter records which input changed as a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears that mask under the object's lock, then updates only the
 * views whose inputs are dirty. Bit 0x4, set by invalidateAll, is a full refresh: it applies the
 * section-header feature-flag layout and the debounced click handler. The model bit updates the
 * title, the See all visibility and its content description.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

public class ViewholderBrowseShopBySectionBindingImpl extends ViewholderBrowseShopBySectionBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts and no id-only views, so mapBindings locates every bound view
     * through its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This is the only click adapter; its source id 1 comes back as sourceId in
     * _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public ViewholderBrowseShopBySectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots: the root ConstraintLayout at 0, the salutation header at 1,
        // See all at 2, the ComposeView at 3 and the RecyclerView at 4, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderBrowseShopBySectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to locate each view are cleared once the view reference is held.
        this.mboundView0.setTag(null);
        this.rvRecipes.setTag(null);
        this.sectionHeaderComposeView.setTag(null);
        this.tvSalutationHeader.setTag(null);
        this.tvSeeAll.setTag(null);
        // Stores this binding on the root, so a later bind on the same view returns it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Queues a full refresh, so the flag-driven layout and the click handler are applied even
        // before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but 0x4 alone still passes both the 0x5 and the
                // 0x4 checks in executeBindings (0x4 & 0x5 = 0x4), so every view is refreshed.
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
        // Dispatches by variable id: 979 goes to setModel and 908 goes to setListener. Any other
        // id changes nothing and returns false.
        if (979 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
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
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR-ing keeps bits from earlier setters pending until executeBindings clears the
            // whole mask.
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
        // No check in executeBindings tests bit 0x2. A new listener still takes effect because the
        // click handler reads mListener at tap time.
        notifyPropertyChanged(908);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock means a setter called during binding leaves
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel Model = mModel;
        com.gg.uma.base.listener.OnClick Listener = mListener;
        java.lang.String stringValueResourcevalueSeeAllModelTitle = null;
        java.lang.String modelTitle = null;
        java.util.List<com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel> modelCategoryModelList = null;
        boolean modelCategoryModelListSizeGreaterThan4 = false;
        boolean tvSeeAllVisible = false;

        // Mask 0x5 matches a model change (0x1) or a full refresh (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model the title and list stay null, so the header text is cleared
                // and See all stays hidden.
                if (Model != null) {
                    // read Model.title
                    modelTitle = Model.getTitle();
                    // read Model.categoryModelList
                    modelCategoryModelList = Model.getCategoryModelList();
                }

            // read tvSeeAll.getResources().getString(R.string.full_name_format, tvSeeAll.getResources().getString(R.string.see_all), Model.title)
            stringValueResourcevalueSeeAllModelTitle = this.tvSeeAll.getResources().getString(R.string.full_name_format, this.tvSeeAll.getResources().getString(R.string.see_all), modelTitle);

            // read Model.categoryModelList.size() > 4
            modelCategoryModelListSizeGreaterThan4 = modelCategoryModelList != null && modelCategoryModelList.size() > 4;
            if((dirtyFlags & 0x5L) != 0) {
                if(modelCategoryModelListSizeGreaterThan4) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // "See all" shows only for more than four categories and without the new section headers
            tvSeeAllVisible = modelCategoryModelListSizeGreaterThan4 && !UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled();
        }
        if ((dirtyFlags & 0x4L) != 0) {
            if((dirtyFlags & 0x4L) != 0) {
                if(UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled()) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // The feature flag is read on a full refresh, not on a model change, so flipping it shows
        // only after invalidateAll or a new binding. With the flag on, the list gets margin_8, the
        // ComposeView shows and tvSalutationHeader hides. With it off, the list gets margin_24 and
        // the two headers swap visibility.
        if ((dirtyFlags & 0x4L) != 0) {
            // read UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled() ? rvRecipes.getResources().getDimension(R.dimen.margin_8) : rvRecipes.getResources().getDimension(R.dimen.margin_24)
            CustomBindingAdapters.setTopMargin(this.rvRecipes, this.rvRecipes.getResources().getDimension(UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled() ? R.dimen.margin_8 : R.dimen.margin_24));
            DataBindingAdapter.setConditionalStartConstraintOnBrowseShopBySectionSectionHeaderLayout(this.rvRecipes, UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled());
            DataBindingAdapter.setConditionalTopConstraintOnBrowseShopBySectionSectionHeaderLayout(this.rvRecipes, UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled());
            CustomBindingAdaptersKt.setVisibility(this.sectionHeaderComposeView, UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled());
            CustomBindingAdaptersKt.setVisibility(this.tvSalutationHeader, !UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled());
            // callback bindings
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.tvSeeAll, mCallback1);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvSeeAll, true);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSalutationHeader, modelTitle);
            // Example: 5 categories with the flag off make See all visible, while 4 categories, or
            // the flag on, hide it.
            DataBindingAdapter.isVisible(this.tvSeeAll, tvSeeAllVisible);
            // The description joins the see_all string and the model title through the
            // full_name_format resource. A null model passes a null title into that format.
            if (getBuildSdkInt() >= 4) {
                this.tvSeeAll.setContentDescription(stringValueResourcevalueSeeAllModelTitle);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel Model = mModel;
        // listener
        com.gg.uma.base.listener.OnClick Listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener.onClick(callbackArg_0, Model)



        listenerJavaLangObjectNull = (Listener) != (null);
        // A null listener makes the tap do nothing. A null model is handed to the listener as is.
        if (listenerJavaLangObjectNull) {
            Listener.onClick(callbackArg_0, Model);
        }
    }

    /**
     * No observable fields are bound, so there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
