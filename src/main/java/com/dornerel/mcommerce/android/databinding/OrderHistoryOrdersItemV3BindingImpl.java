/*
 * Binds one order-history row to an OrderHistoryV3UiModel and an OnClickAction listener. Each
 * setter stores its value, ORs a bit into mDirtyFlags and requests a rebind; executeBindings later
 * snapshots those bits to decide which views to refresh. Bit 0x1 marks the model, 0x2 the listener
 * and 0x4 a full refresh. Model fields feed the status, description and item-count texts, the
 * image list and two content descriptions. The details text gets a debounced click callback that
 * hands the current model to the listener, which is read only at click time, so a listener change
 * never redraws a view.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class OrderHistoryOrdersItemV3BindingImpl extends OrderHistoryOrdersItemV3Binding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression, placed at slots 6 and 7 of the bindings
        // array so the superclass can still receive both barriers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.brTitle, 6);
        sViewsWithIds.put(R.id.brItemList, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Only click callback, with source id 1, so _internalCallbackOnClick can ignore the id it
     * receives.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback539;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OrderHistoryOrdersItemV3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into an 8-slot array; slot 0 is the root ConstraintLayout and
        // the other seven views are passed to the superclass below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OrderHistoryOrdersItemV3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once mapping is done, the bound views' tags are cleared and the root is tagged with this
        // binding through setRootTag.
        this.mboundView0.setTag(null);
        this.rvImageListItems.setTag(null);
        this.tvItemsListPlusCount.setTag(null);
        this.tvOrderDate.setTag(null);
        this.tvOrderDescription.setTag(null);
        this.txtViewOrderDetails.setTag(null);
        setRootTag(root);
        // listeners
        mCallback539 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with the full-refresh bit, so the
        // first pass pushes model values and installs the click handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 is enough because both view-update masks in executeBindings
                // (0x5 and 0x4) contain it.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls before the next pass merge into one.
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
        // Only 979 (model) and 908 (listener) are accepted; any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        if (979 == variableId) {
            setModel((com.gg.uma.feature.orderhistory.uimodel.OrderHistoryV3UiModel) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClickAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.orderhistory.uimodel.OrderHistoryV3UiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps bits from other setters that are not yet bound; the lock pairs with the
            // snapshot-and-clear in executeBindings so no bit is lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClickAction Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a setter running during the rest of
            // this pass sets a fresh bit and triggers another pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults for a null model: 0 for the color and null for every string and the URL list,
        // so views are cleared instead of keeping stale values.
        int modelTitleColor = 0;
        com.gg.uma.feature.orderhistory.uimodel.OrderHistoryV3UiModel model = mModel;
        com.gg.uma.base.listener.OnClickAction listener = mListener;
        java.lang.String modelDisplayStatus = null;
        java.lang.String modelOrderDescription = null;
        java.lang.String modelImagesSectionContentDescription = null;
        java.util.List<java.lang.String> modelImagesListUrls = null;
        java.lang.String modelItemCount = null;
        java.lang.String modelViewDetailsContentDescription = null;

        // 0x5 is the model bit plus the full-refresh bit; a listener-only change (0x2) fails this
        // test and the next, so nothing is redrawn.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.titleColor
                    modelTitleColor = model.getTitleColor();
                    // read model.displayStatus
                    modelDisplayStatus = model.getDisplayStatus();
                    // read model.orderDescription
                    modelOrderDescription = model.getOrderDescription();
                    // read model.imagesSectionContentDescription
                    modelImagesSectionContentDescription = model.getImagesSectionContentDescription();
                    // read model.imagesListUrls
                    modelImagesListUrls = model.getImagesListUrls();
                    // read model.itemCount
                    modelItemCount = model.getItemCount();
                    // read model.viewDetailsContentDescription
                    modelViewDetailsContentDescription = model.getViewDetailsContentDescription();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                // Content descriptions are set only when the build SDK is at least 4, the level
                // where View.setContentDescription exists.
                this.rvImageListItems.setContentDescription(modelImagesSectionContentDescription);
                this.txtViewOrderDetails.setContentDescription(modelViewDetailsContentDescription);
            }
            com.gg.uma.databinding.DataBindingAdapter.setImageUrlsList(this.rvImageListItems, modelImagesListUrls);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemsListPlusCount, modelItemCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderDate, modelDisplayStatus);
            // With a null model the color is 0, which as an ARGB int is fully transparent.
            this.tvOrderDate.setTextColor(modelTitleColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderDescription, modelOrderDescription);
        }
        // The click handler is installed only on a full refresh because the callback object never
        // changes and reads the listener itself when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.txtViewOrderDetails, mCallback539);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.feature.orderhistory.uimodel.OrderHistoryV3UiModel model = mModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.gg.uma.base.listener.OnClickAction listener = mListener;



        // The fields were copied to locals first, so a setter on another thread cannot change the
        // listener between this check and the call; with no listener the click is dropped.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            // The model may be null; it is passed as is together with the fixed action key.
            listener.onClickAction(model, "ORDER_HISTORY_VIEW_DETAILS");
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
