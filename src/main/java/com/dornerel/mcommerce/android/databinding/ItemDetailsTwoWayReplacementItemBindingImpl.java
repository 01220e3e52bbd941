/*
 * Binds a ReplacementItemUiModel and an OnClickAction listener to the views of one
 * replacement-item row: titles, quantity, price, image, visibility flags and accessibility
 * descriptions. Setters record which input changed in mDirtyFlags and request a rebind, and
 * executeBindings later copies and clears those flags and pushes model values into the views. Two
 * click listeners created in the constructor route taps on viewAda and viewClickItem back into
 * _internalCallbackOnClick, which forwards the current model and a click-type string to the
 * listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class ItemDetailsTwoWayReplacementItemBindingImpl extends ItemDetailsTwoWayReplacementItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id; the indices 8 and 9 match the
        // bindings slots that the constructor casts to the line view and the Guideline.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.replacementLine, 8);
        sViewsWithIds.put(R.id.guideline, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bound to viewAda with id 1; mCallback511 uses id 2 for viewClickItem.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback510;
    @Nullable
    private final android.view.View.OnClickListener mCallback511;
    // dirty bits: 0x1 model, 0x2 listener, 0x4 initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 10 passed to mapBindings sizes the bindings array, and every slot from 0 through 9 is
     * read by the private constructor.
     */
    public ItemDetailsTwoWayReplacementItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemDetailsTwoWayReplacementItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding tracks, so onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.dornerel.coreui.customviews.MiddleMultilineTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            );
        // Clearing the tags that mapBindings used to locate views keeps them from being treated as
        // binding markers later.
        this.itemNameQty.setTag(null);
        this.itemNameTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.originalItemPrice.setTag(null);
        this.replacementItemImage.setTag(null);
        this.viewAda.setTag(null);
        this.viewClickItem.setTag(null);
        this.viewPriceQuantity.setTag(null);
        // Links the root view to this binding so it can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback510 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Each listener carries a source id that _internalCallbackOnClick switches on, so ids 1
        // and 2 must stay in step with the cases there.
        mCallback511 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Ensures the first executeBindings pass runs both the model branch and the one-time setup
        // branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces the all-ones start value with just 0x4;
                // because 0x4 is inside the 0x5 mask, a full invalidate also refreshes every
                // model-driven view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the listener-only bit 0x2, counts as pending even though that
            // bit triggers no view update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an unknown variable id so the caller knows this layout does not use that
     * variable; a wrong object type for a known id fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (979 == variableId) {
            setModel((com.gg.uma.feature.itemdetails.uimodel.ReplacementItemUiModel) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClickAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model field is written before the dirty bit so the next executeBindings reads the new
     * value.
     */
    public void setModel(@Nullable com.gg.uma.feature.itemdetails.uimodel.ReplacementItemUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is never tested in executeBindings; the listener is read only when a click arrives,
     * so a new listener takes effect without any view work.
     */
    public void setListener(@Nullable com.gg.uma.base.listener.OnClickAction Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means setter calls made during this pass set fresh
        // bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelContentDescriptionForPriceQuantity = null;
        com.gg.uma.feature.itemdetails.uimodel.ReplacementItemUiModel model = mModel;
        java.lang.String modelItemTitle = null;
        java.lang.String modelItemTotalFormat = null;
        java.lang.String stringValueOfViewClickItemAndroidStringReplacementItemClickActionDescriptionModelItemTitle = null;
        boolean modelIsMinimalPDPEnabled = false;
        boolean modelIsMinimalPDPEnabledNot = false;
        java.lang.String viewAdaAndroidStringReplacementItemDescriptionModelItemTitleModelItemTotalFormatModelDisplayQuantityForContentDescription = null;
        boolean modelPriceVisibility = false;
        java.lang.String modelImageUrl = null;
        java.lang.String modelDisplayQuantity = null;
        java.lang.String modelDisplayQuantityForContentDescription = null;

        // Mask 0x5 covers a model change (0x1) and a full invalidate (0x4); a listener-only change
        // skips all of this.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model every string stays null and both booleans false, so the views
                // are cleared rather than left stale.
                if (model != null) {
                    // read model.contentDescriptionForPriceQuantity
                    modelContentDescriptionForPriceQuantity = model.getContentDescriptionForPriceQuantity();
                    // read model.itemTitle
                    modelItemTitle = model.getItemTitle();
                    // read model.itemTotalFormat
                    modelItemTotalFormat = model.getItemTotalFormat();
                    // read model.isMinimalPDPEnabled()
                    modelIsMinimalPDPEnabled = model.isMinimalPDPEnabled();
                    // read model.priceVisibility()
                    modelPriceVisibility = model.priceVisibility();
                    // read model.imageUrl
                    modelImageUrl = model.getImageUrl();
                    // read model.displayQuantity
                    modelDisplayQuantity = model.getDisplayQuantity();
                    // read model.displayQuantityForContentDescription
                    modelDisplayQuantityForContentDescription = model.getDisplayQuantityForContentDescription();
                }


            // Formatting runs even for a null model, so the resource strings receive null
            // arguments in that case.
            stringValueOfViewClickItemAndroidStringReplacementItemClickActionDescriptionModelItemTitle = viewClickItem.getResources().getString(R.string.replacement_item_click_action_description, modelItemTitle);
            // read !model.isMinimalPDPEnabled()
            modelIsMinimalPDPEnabledNot = !modelIsMinimalPDPEnabled;
            // read viewAda.getResources().getString(R.string.replacement_item_description, modelItemTitle, modelItemTotalFormat, modelDisplayQuantityForContentDescription)
            viewAdaAndroidStringReplacementItemDescriptionModelItemTitleModelItemTotalFormatModelDisplayQuantityForContentDescription = viewAda.getResources().getString(R.string.replacement_item_description, modelItemTitle, modelItemTotalFormat, modelDisplayQuantityForContentDescription);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Price visibility comes only from priceVisibility(), independent of the minimal-PDP
            // flag below.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.originalItemPrice, modelPriceVisibility);
        }


        if ((dirtyFlags & 0x5L) != 0) {

            // The text views always receive the values read above, null included.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemNameQty, modelDisplayQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemNameTextView, modelItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalItemPrice, modelItemTotalFormat);
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.replacementItemImage, modelImageUrl);
            // The minimal-PDP flag picks one of two layouts: with it true, viewAda gets false
            // while viewClickItem and viewPriceQuantity get true; with it false, the reverse.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(viewAda, modelIsMinimalPDPEnabledNot);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.viewClickItem, modelIsMinimalPDPEnabled);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.viewPriceQuantity, modelIsMinimalPDPEnabled);
            // Content descriptions are applied only when the build SDK level is at least 4.
            if(getBuildSdkInt() >= 4) {
                    viewAda.setContentDescription(viewAdaAndroidStringReplacementItemDescriptionModelItemTitleModelItemTotalFormatModelDisplayQuantityForContentDescription);
                    viewClickItem.setContentDescription(stringValueOfViewClickItemAndroidStringReplacementItemClickActionDescriptionModelItemTitle);
                    this.viewPriceQuantity.setContentDescription(modelContentDescriptionForPriceQuantity);
            }
        }
        // Bit 0x4 is set only by invalidateAll, so the ellipsize setting, the announcement flag
        // and the debounced click listeners are attached on a full rebind, not on each model
        // change.
        if ((dirtyFlags & 0x4L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setEllipsizeOrderDetails(this.itemNameTextView, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.viewAda, mCallback510);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.viewClickItem, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.viewClickItem, mCallback511);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.itemdetails.uimodel.ReplacementItemUiModel model = mModel;
        // listener
        com.gg.uma.base.listener.OnClickAction listener = mListener;



        // The source id tells which view was tapped: 1 is viewAda and 2 is viewClickItem.
        switch(sourceId) {
            case 1: {
                // With no listener set the tap is ignored; the model passed on may still be null.
                if (listener != null) {
                    listener.onClickAction(model, "ITEM_DETAILS_PRODUCT_CLICK_APP_COMPACT");
                }
                break;
            }
            case 2: {
                if (listener != null) {
                    // The two tap targets share one listener and differ only in the action string,
                    // which lets the listener tell them apart.
                    listener.onClickAction(model, "ITEM_DETAILS_PRODUCT_CLICK");
                }
                break;
            }
        }
    }
}
