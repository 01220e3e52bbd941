/*
 * Binds the newer free-form My List card layout, where the checkbox sits inside its own container,
 * from a MyListItemUiModel, a click listener and a position. Setters store a value and flag it in
 * mDirtyFlags. executeBindings clears the flags under the lock and, on a model or invalidate pass,
 * sets the item-name text with quantity, the alpha, the checkbox image, the edit and remove
 * descriptions and the check announcement. The checker gets no content description in this layout.
 * The four click wrappers are attached on invalidate passes only, and they feed
 * _internalCallbackOnClick, which hands the model, position and an action string to the OnClick
 * listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

/**
 * One callback entry point serves all four click wrappers, which are told apart by their source
 * id.
 */
public class ViewholderMyProductListFfItemCardNewBindingImpl extends ViewholderMyProductListFfItemCardNewBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The three id-only views take slots 6 to 8, and slot 8 is the checkbox container passed
        // first to the parent constructor.
        sViewsWithIds.put(R.id.cl_my_products_list_item_underlay, 6);
        sViewsWithIds.put(R.id.cv_my_products_list_item_overlay, 7);
        sViewsWithIds.put(R.id.checkBox_layout, 8);
    }
    // flag 0x1 uiModel, 0x2 clickListener, 0x4 position, 0x8 invalidateAll; higher bits track expression branches
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Source ids are Remove 1, Checker 2, Edit 3 and Swap 4; the order of creation below does not
     * matter.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallbackChecker;
    @Nullable
    private final android.view.View.OnClickListener mCallbackSwap;
    @Nullable
    private final android.view.View.OnClickListener mCallbackEdit;
    @Nullable
    private final android.view.View.OnClickListener mCallbackRemove;

    public ViewholderMyProductListFfItemCardNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // This layout has nine slots, six bound views plus three id-only views, one fewer than the
        // older card, which also has a guideline and a divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewholderMyProductListFfItemCardNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the parent constructor's parameter order exactly, and here the
        // container in slot 8 comes first.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.dornerel.coreui.customviews.UMASlideToRevealLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // The binding tags on the six bound views are cleared once mapBindings has used them to
        // find the views.
        this.ivEdit.setTag(null);
        this.slideToRefreshLayoutForDeleteProduct.setTag(null);
        this.tvItemName.setTag(null);
        this.tvRemoveMyListItemCard.setTag(null);
        this.tvSwap.setTag(null);
        this.viewItemCardChecker.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackChecker = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallbackSwap = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallbackEdit = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallbackRemove = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is kept, which forces a full recompute and reattaches the listeners
                // on the next pass.
                mDirtyFlags = 0x8L;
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
        // Ids outside these three return false. A mistyped value throws ClassCastException at the
        // cast.
        if (1835 == variableId) {
            setUiModel((com.gg.uma.feature.mylist.MyListItemUiModel) variable);
        }
        else if (259 == variableId) {
            setClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUiModel(@Nullable com.gg.uma.feature.mylist.MyListItemUiModel UiModel) {
        // Only bit 0x1 leads executeBindings to read the model.
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1835);
        super.requestRebind();
    }
    public void setClickListener(@Nullable com.gg.uma.base.listener.OnClick ClickListener) {
        // The listener and position bits (0x2, 0x4) match no mask in executeBindings, because both
        // are read only when a tap happens.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(259);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags out under the lock keeps a concurrent setter's bit for the following
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.mylist.MyListItemUiModel uiModel = mUiModel;
        boolean uiModelItemNameNull = false;
        boolean uiModelQuantityNotNull = false;
        boolean uiModelIsSelectedNotInt1 = false;
        int uiModelIsSelectedUnboxed = 0;
        java.lang.String uiModelQuantity = null;
        java.lang.String quantityText = null;
        int myProductListCheckBoxDrawable = 0;
        java.lang.String uiModelItemName = null;
        java.lang.String checkboxAnnouncement = null;
        java.lang.String editWithQuantityHeader = null;
        java.lang.String editContentDescription = null;
        java.lang.String removeContentDescription = null;
        java.lang.Integer uiModelIsSelected = null;

        // Every model-derived value depends on bit 0x1 or 0x8. A null model leaves the strings
        // null, the drawable at 0 and the selection unboxed to 0.
        if ((dirtyFlags & 0x9L) != 0) {


                if (uiModel != null) {
                    // read uiModel.quantity
                    uiModelQuantity = uiModel.getQuantity();
                    // read uiModel.isSelected
                    uiModelIsSelected = uiModel.isSelected();
                    // read uiModel.itemName
                    uiModelItemName = uiModel.getItemName();
                    // read uiModel.myProductListCheckBoxDrawable
                    myProductListCheckBoxDrawable = uiModel.myProductListCheckBoxDrawable();
                    // read uiModel.isSelected
                    uiModelIsSelected = uiModel.isSelected();
                }


                // read uiModel.quantity != null
                uiModelQuantityNotNull = (uiModelQuantity) != (null);
                // A null isSelected unboxes to 0 and counts as not selected.
                uiModelIsSelectedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(uiModelIsSelected);
                // read uiModel.itemName == null
                uiModelItemNameNull = (uiModelItemName) == (null);
            // Bit 0x80 marks a non-null quantity and gates its conversion to text further down.
            if((dirtyFlags & 0x9L) != 0) {
                if(uiModelQuantityNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(uiModelItemNameNull) {
                        dirtyFlags |= 0x220L;
                }
                else {
                        dirtyFlags |= 0x110L;
                }
            }

            // read uiModel.isSelected != 1
            uiModelIsSelectedNotInt1 = (uiModelIsSelectedUnboxed) != (1);
            if((dirtyFlags & 0x9L) != 0) {
                if(uiModelIsSelectedNotInt1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // A value other than 1 announces check, and 1 announces uncheck.
                checkboxAnnouncement = this.viewItemCardChecker.getResources().getString(uiModelIsSelectedNotInt1 ? R.string.check_item_announced : R.string.uncheck_item_announced);
        }
        // The item name falls back to empty_str when null. The edit text is built up to the
        // quantity header here, and the quantity is appended in the block below.
        if ((dirtyFlags & 0x9L) != 0) {
                java.lang.String editItemName = uiModelItemNameNull ? this.ivEdit.getResources().getString(R.string.empty_str) : uiModelItemName;
                java.lang.String removeItemName = uiModelItemNameNull ? this.tvRemoveMyListItemCard.getResources().getString(R.string.empty_str) : uiModelItemName;
                java.lang.String editPrefix = this.ivEdit.getResources().getString(R.string.edit).concat(editItemName);
                removeContentDescription = this.tvRemoveMyListItemCard.getResources().getString(R.string.remove).concat(removeItemName);
                if (editPrefix != null) {
                    editWithQuantityHeader = editPrefix.concat(this.ivEdit.getResources().getString(R.string.quantity_header_txt));
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {
                if (uiModelQuantity != null) {
                    quantityText = uiModelQuantity.toString();
                }
        }
        // A null quantity is spoken as quantity_one. For example, name "Eggs" with a null quantity
        // gives the edit label, "Eggs", the header, then the quantity_one text.
        if ((dirtyFlags & 0x9L) != 0) {
                if (!uiModelQuantityNotNull) {
                    quantityText = this.ivEdit.getResources().getString(R.string.quantity_one);
                }
                if (editWithQuantityHeader != null) {
                    editContentDescription = editWithQuantityHeader.concat(quantityText);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // The content descriptions need build SDK 4 or higher, and only edit and remove
            // receive one here.
            if (getBuildSdkInt() >= 4) {
                this.ivEdit.setContentDescription(editContentDescription);
                this.tvRemoveMyListItemCard.setContentDescription(removeContentDescription);
            }
            com.gg.uma.databinding.DataBindingAdapter.setMyListItemAlpha(this.tvItemName, uiModelIsSelected);
            // The item text comes from the WithQty adapter, which receives the whole model, null
            // included.
            com.gg.uma.databinding.DataBindingAdapter.setTextForProductListFreeFormItemWithQty(this.tvItemName, uiModel);
            com.gg.uma.databinding.DataBindingAdapter.setMyListItemAlpha(this.viewItemCardChecker, uiModelIsSelected);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.loadImage(this.viewItemCardChecker, myProductListCheckBoxDrawable);
            com.gg.uma.databinding.DataBindingAdapter.addCheckboxAnnouncement(this.viewItemCardChecker, true, checkboxAnnouncement);
        }
        // Listeners and fixed styling depend on no variable, so they run only on invalidate
        // passes, after the model views are set.
        if ((dirtyFlags & 0x8L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.ivEdit, mCallbackEdit);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.ivEdit, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvRemoveMyListItemCard, mCallbackRemove);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvRemoveMyListItemCard, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvSwap, mCallbackSwap);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvSwap, true);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.tvSwap, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.viewItemCardChecker, mCallbackChecker);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // uiModel
        com.gg.uma.feature.mylist.MyListItemUiModel uiModel = mUiModel;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // position
        java.lang.Integer position = mPosition;
        // clickListener
        com.gg.uma.base.listener.OnClick clickListener = mClickListener;



        // Locals taken above keep the null check and the call consistent. A null listener means
        // nothing happens. Id 1 sends delete, 2 sends update, 3 sends item-card clicked, and 4
        // sends free-form swap.
        switch(sourceId) {
            case 1: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {



                    clickListener.onClick(uiModel, position.intValue(), "MY_LIST_CARD_DELETE_CLICKED", callbackArg_0);
                }
                break;
            }
            case 2: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {



                    clickListener.onClick(uiModel, position.intValue(), "MY_LIST_CARD_UPDATE_CLICKED", callbackArg_0);
                }
                break;
            }
            case 3: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {



                    clickListener.onClick(uiModel, position.intValue(), "MY_LIST_ITEM_CARD_CLICKED", callbackArg_0);
                }
                break;
            }
            case 4: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {



                    clickListener.onClick(uiModel, position.intValue(), "MY_LIST_FREE_FORM_ITEM_SWAP_CLICKED", callbackArg_0);
                }
                break;
            }
        }
    }
}
