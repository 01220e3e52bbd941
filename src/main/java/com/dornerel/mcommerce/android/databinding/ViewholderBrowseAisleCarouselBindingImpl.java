/*
 * Binds the browse-by-aisle carousel row, whose layout depends on one feature flag rather than on
 * the model. Setting the model or listener only records a dirty bit. executeBindings acts only on
 * the full-refresh bit 0x4 set by invalidateAll; there it reads the flag from
 * UtilFeatureFlagRetriever and switches between the Compose section header and the salutation
 * header with its See All text. Clicks on See All go through mCallback133 into
 * _internalCallbackOnClick, which hands the clicked view and the current model to the listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

public class ViewholderBrowseAisleCarouselBindingImpl extends ViewholderBrowseAisleCarouselBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every bound view is found through its binding tag, so no id map is needed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback133;

    public ViewholderBrowseAisleCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, and 1 to 4 are the views cast in the super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderBrowseAisleCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, so no field change is ever delivered here.
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.categorySectionHeaderComposeView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvAisle.setTag(null);
        this.tvSalutationHeader.setTag(null);
        this.tvSeeAll.setTag(null);
        setRootTag(root);
        // listeners
        mCallback133 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Bit 0x4 is the only bit executeBindings tests, so this first pass applies all the view
        // setup.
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
        // Ids other than those for the model and the listener return false.
        if (979 == variableId) {
            setModel((com.gg.uma.feature.browse.model.BrowseByAisleUiData) variable);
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
    public void setModel(@Nullable com.gg.uma.feature.browse.model.BrowseByAisleUiData Model) {
        this.mModel = Model;
        synchronized(this) {
            // executeBindings never tests bit 0x1 or the listener's 0x2, so both only make
            // hasPendingBindings true; both values are read when a click arrives.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.browse.model.BrowseByAisleUiData model = mModel;
        com.gg.uma.base.listener.OnClick listener = mListener;

        if ((dirtyFlags & 0x4L) != 0) {
                if (UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled()) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // With the flag on, the header Compose view is shown, the list gets top margin
            // margin_8, and the salutation and See All are hidden. With the flag off it is the
            // reverse, with margin_24.
            CustomBindingAdaptersKt.setVisibility(this.categorySectionHeaderComposeView, UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled());
            CustomBindingAdapters.setTopMargin(this.rvAisle, UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled() ? rvAisle.getResources().getDimension(R.dimen.margin_8) : rvAisle.getResources().getDimension(R.dimen.margin_24));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Passes the same flag to DataBindingAdapter for the list view.
            DataBindingAdapter.setConditionalConstraintOnForUTabV2SectionHeaderSectionHeaderLayout(this.rvAisle, UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled());
            CustomBindingAdaptersKt.setVisibility(this.tvSalutationHeader, !UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled());
            // Click handling on See All goes through setClickWithDebouncer with mCallback133, and
            // is set only on this full-refresh pass.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.tvSeeAll, mCallback133);
            CustomBindingAdaptersKt.setVisibility(this.tvSeeAll, !UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled());
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvSeeAll, true);
            // api target 4
            if (getBuildSdkInt() >= 4) {
                // Builds the spoken label by filling full_name_format with the see_all and
                // by_categories strings.
                tvSeeAll.setContentDescription(tvSeeAll.getResources().getString(R.string.full_name_format, tvSeeAll.getResources().getString(R.string.see_all), tvSeeAll.getResources().getString(R.string.by_categories)));
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // model
        com.gg.uma.feature.browse.model.BrowseByAisleUiData model = mModel;

        // Without a listener the click is dropped; the model is passed as it is and may be null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onClick(callbackArg_0, model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
