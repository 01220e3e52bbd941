/*
 * Binds a wine global-search result view. The root's content description is built from a string
 * resource with the data model's search query, and a click on tvClickText sends the tapped view
 * and the current data model to the listener. setDataModel and setListener store their values and
 * OR bits 0x1 and 0x2, and executeBindings takes and clears the bits under the lock. The
 * description is rebuilt on a data-model change or a full rebind (mask 0x5). The click callback is
 * installed only on a full rebind (0x4).
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ViewholderWineGlobalSearchResultBindingImpl extends ViewholderWineGlobalSearchResultBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Six views are found by id into slots 2 to 7. The root (slot 0) and the click text (slot
        // 1) are found by binding tags, which the constructor clears.
        sViewsWithIds.put(R.id.tv_header, 2);
        sViewsWithIds.put(R.id.img_info, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.iv_logo, 5);
        sViewsWithIds.put(R.id.barrier, 6);
        sViewsWithIds.put(R.id.rv_global_search_results, 7);
    }

    /**
     * Bit 0x1 tracks dataModel, 0x2 listener and 0x4 a full rebind. Starting at all ones keeps
     * hasPendingBindings true until invalidateAll narrows the value to 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback117;

    public ViewholderWineGlobalSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewholderWineGlobalSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so a change inside the data model does not trigger a rebind; only
        // calling setDataModel again does.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvClickText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback117 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, which sets both the description and the click callback.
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
        // A value of the wrong type for a known id fails the cast. Unknown ids return false.
        if (369 == variableId) {
            setDataModel((com.gg.uma.feature.wineshop.uimodel.WineShopGlobalSearchUiModel) variable);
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
    public void setDataModel(@Nullable com.gg.uma.feature.wineshop.uimodel.WineShopGlobalSearchUiModel DataModel) {
        this.mDataModel = DataModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(369);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The listener bit 0x2 is in no mask below, so a new listener matters only when a tap
            // reads mListener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.wineshop.uimodel.WineShopGlobalSearchUiModel dataModel = mDataModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String searchQueryAndroidxDatabindingViewDataBindingSafeUnboxDataModelSearchQuery = null;
        java.lang.String dataModelSearchQuery = null;
        java.lang.String stringFormatMboundView0GetResourcesGetStringRStringGlobalSearchWineCarouselAdaSearchquery = null;

        // 0x5 means dataModel or full rebind. Example: after setDataModel alone, dirtyFlags is
        // 0x1. 0x1 & 0x5 is nonzero, so the description is rebuilt, while 0x1 & 0x4 is zero and
        // the click setup is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null data model leaves the query null, and that null is still passed as the
                // format argument to getString.
                if (dataModel != null) {
                    // read dataModel.searchQuery
                    dataModelSearchQuery = dataModel.getSearchQuery();
                }
                searchQueryAndroidxDatabindingViewDataBindingSafeUnboxDataModelSearchQuery = dataModelSearchQuery;


                // read mboundView0.getResources().getString(R.string.global_search_wine_carousel_ada, dataModel.searchQuery)
                stringFormatMboundView0GetResourcesGetStringRStringGlobalSearchWineCarouselAdaSearchquery = mboundView0.getResources().getString(R.string.global_search_wine_carousel_ada, searchQueryAndroidxDatabindingViewDataBindingSafeUnboxDataModelSearchQuery);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                // getString with a format argument substitutes the query into the carousel
                // description string. The SDK check keeps the call off platforms below API 4.
                this.mboundView0.setContentDescription(stringFormatMboundView0GetResourcesGetStringRStringGlobalSearchWineCarouselAdaSearchquery);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only tvClickText gets the click callback, not the root, and it is installed once per
            // full rebind.
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvClickText, mCallback117);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // dataModel
        com.gg.uma.feature.wineshop.uimodel.WineShopGlobalSearchUiModel dataModel = mDataModel;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            // A null listener means the tap is ignored. Otherwise the tapped view and the current
            // data model, which may be null, are passed on.
            listener.onClick(callbackArg_0, dataModel);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): dataModel
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
