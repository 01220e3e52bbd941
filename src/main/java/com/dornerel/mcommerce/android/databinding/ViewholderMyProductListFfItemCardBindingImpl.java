/*
 * Binds one free-form My List card by copying a MyListItemUiModel, a click listener and a position
 * into the card's views, and sends the card's four tap targets back to that listener. Each setter
 * stores its value, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits under the lock. When the model or invalidate bit is set, it reads the
 * model and builds the item-name text, alpha, checkbox image, accessibility descriptions and
 * announcement. Click wrappers are attached only on an invalidate pass. Each tap reaches
 * _internalCallbackOnClick, which forwards the model, the position and an action string.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

/**
 * Implementing the callback Listener lets the four click wrappers share one entry point, telling
 * themselves apart by the source id each was built with.
 */
public class ViewholderMyProductListFfItemCardBindingImpl extends ViewholderMyProductListFfItemCardBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 6 to 9 in the bindings
        // array; slots 0 to 5 hold the views the layout binds.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_my_products_list_item_underlay, 6);
        sViewsWithIds.put(R.id.cv_my_products_list_item_overlay, 7);
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.view_divider, 9);
    }
    // flag 0x1 uiModel, 0x2 clickListener, 0x4 position, 0x8 invalidateAll; higher bits track expression branches
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Source ids are Remove 1, Checker 2, Edit 3 and Swap 4, and each id selects one case in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallbackChecker;
    @Nullable
    private final android.view.View.OnClickListener mCallbackSwap;
    @Nullable
    private final android.view.View.OnClickListener mCallbackEdit;
    @Nullable
    private final android.view.View.OnClickListener mCallbackRemove;

    public ViewholderMyProductListFfItemCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 10 slots, which is the total
        // of six bound views and four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewholderMyProductListFfItemCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order. Slot 0 is the root
        // slide-to-reveal layout, and the int 0 says no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.dornerel.coreui.customviews.UMASlideToRevealLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // Clears the binding tags on the six bound views now that mapBindings has located them.
        this.ivEdit.setTag(null);
        this.slideToRefreshLayoutForDeleteProduct.setTag(null);
        this.tvItemName.setTag(null);
        this.tvRemoveMyListItemCard.setTag(null);
        this.tvSwap.setTag(null);
        this.viewItemCardChecker.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackChecker = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallbackEdit = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallbackSwap = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallbackRemove = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, leaving only bit 0x8. That bit falls inside both the
                // 0x9 and 0x8 masks in executeBindings, so the next pass recomputes every model
                // value and reattaches the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a rebind is owed; executeBindings is the only place that
            // zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false so the caller knows the variable does not belong to this
        // layout. A value of the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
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
        // The field is written before the bit is set, so a pass that sees bit 0x1 also sees the
        // new model. Observers are then told that id 1835 changed.
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1835);
        super.requestRebind();
    }
    public void setClickListener(@Nullable com.gg.uma.base.listener.OnClick ClickListener) {
        // Bit 0x2 is not part of any mask in executeBindings; the listener is read only when a tap
        // arrives.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(259);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Position, like the listener, is read only at tap time, so a change to it alone leads to
        // a rebind pass that updates no views.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a setter that runs during this pass
        // sets its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.mylist.MyListItemUiModel uiModel = mUiModel;
        boolean uiModelItemNameNull = false;
        boolean uiModelQuantityNotNull = false;
        boolean uiModelIsSelectedInt1 = false;
        boolean uiModelIsSelectedNotInt1 = false;
        int uiModelIsSelectedUnboxed = 0;
        java.lang.String uiModelQuantity = null;
        java.lang.String quantityText = null;
        int myProductListCheckBoxDrawable = 0;
        java.lang.String uiModelItemName = null;
        java.lang.String checkboxAnnouncement = null;
        java.lang.String editContentDescription = null;
        java.lang.String removeContentDescription = null;
        java.lang.String checkedContentDescription = null;
        java.lang.String uncheckedContentDescription = null;
        java.lang.String checkerContentDescription = null;
        java.lang.Integer uiModelIsSelected = null;

        // Model values are derived only when bit 0x1 (model) or 0x8 (invalidate all) is set. With
        // a null model every value keeps its default: null strings, drawable 0, and not selected.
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
                // safeUnbox turns a null isSelected into 0, so a missing flag reads as not
                // selected.
                uiModelIsSelectedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(uiModelIsSelected);
                // read uiModel.itemName == null
                uiModelItemNameNull = (uiModelItemName) == (null);
            // The branch bits record which arm of each null or selection test was taken, and later
            // blocks test them. For example, a non-null quantity sets 0x80, which makes the block
            // further down turn it into text.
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
                        dirtyFlags |= 0x820L;
                }
                else {
                        dirtyFlags |= 0x410L;
                }
            }
            if((dirtyFlags & 0xc000L) != 0) {
                if(uiModelItemNameNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // read uiModel.isSelected != 1
            uiModelIsSelectedNotInt1 = (uiModelIsSelectedUnboxed) != (1);
            // read uiModel.isSelected == 1
            uiModelIsSelectedInt1 = (uiModelIsSelectedUnboxed) == (1);
            if((dirtyFlags & 0x9L) != 0) {
                if(uiModelIsSelectedNotInt1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(uiModelIsSelectedInt1) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                // The announcement names what a tap will do. Any value other than 1, including 0
                // from a null, announces check, and a value of 1 announces uncheck.
                if (uiModelIsSelectedNotInt1) {
                    checkboxAnnouncement = this.viewItemCardChecker.getResources().getString(R.string.check_item_announced);
                }
                else {
                    checkboxAnnouncement = this.viewItemCardChecker.getResources().getString(R.string.uncheck_item_announced);
                }
        }
        if ((dirtyFlags & 0x510L) != 0) {
                if (uiModel != null) {
                    // read uiModel.itemName
                    uiModelItemName = uiModel.getItemName();
                }
        }
        // Runs only when the 0x80 branch bit is set, which happens only when a non-null quantity
        // was read, so a null quantity keeps quantityText null here.
        if ((dirtyFlags & 0x80L) != 0) {
                if (uiModelQuantity != null) {
                    quantityText = uiModelQuantity.toString();
                }
        }
        // Builds the edit description as edit label, then name, then quantity header, then
        // quantity, and the remove description as remove label plus name. A null name becomes the
        // empty_str resource and a null quantity becomes quantity_one. For example, name "Milk"
        // with quantity "2" gives the edit label, "Milk", the header, then "2".
        if ((dirtyFlags & 0x9L) != 0) {
                java.lang.String editItemName = uiModelItemNameNull ? this.ivEdit.getResources().getString(R.string.empty_str) : uiModelItemName;
                if (!uiModelQuantityNotNull) {
                    quantityText = this.ivEdit.getResources().getString(R.string.quantity_one);
                }
                java.lang.String removeItemName = uiModelItemNameNull ? this.tvRemoveMyListItemCard.getResources().getString(R.string.empty_str) : uiModelItemName;
                java.lang.String editPrefix = this.ivEdit.getResources().getString(R.string.edit).concat(editItemName);
                removeContentDescription = this.tvRemoveMyListItemCard.getResources().getString(R.string.remove).concat(removeItemName);
                java.lang.String editWithQuantityHeader = null;
                if (editPrefix != null) {
                    editWithQuantityHeader = editPrefix.concat(this.ivEdit.getResources().getString(R.string.quantity_header_txt));
                }
                if (editWithQuantityHeader != null) {
                    editContentDescription = editWithQuantityHeader.concat(quantityText);
                }
        }
        if ((dirtyFlags & 0xc000L) != 0) {
                java.lang.String checkerItemName = uiModelItemNameNull ? this.viewItemCardChecker.getResources().getString(R.string.empty_str) : uiModelItemName;
                if ((dirtyFlags & 0x8000L) != 0) {
                    checkedContentDescription = this.viewItemCardChecker.getResources().getString(R.string.checked_item_content_description).concat(checkerItemName);
                }
                if ((dirtyFlags & 0x4000L) != 0) {
                    uncheckedContentDescription = this.viewItemCardChecker.getResources().getString(R.string.unchecked_item_content_description).concat(checkerItemName);
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
                // An isSelected value of exactly 1 picks the checked text, and anything else picks
                // the unchecked one.
                checkerContentDescription = uiModelIsSelectedInt1 ? checkedContentDescription : uncheckedContentDescription;
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.ivEdit, mCallbackEdit);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.ivEdit, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvRemoveMyListItemCard, mCallbackRemove);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvRemoveMyListItemCard, true);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.tvSwap, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvSwap, mCallbackSwap);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvSwap, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.viewItemCardChecker, mCallbackChecker);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // contentDescription is written only when the build SDK level is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.ivEdit.setContentDescription(editContentDescription);
                this.tvRemoveMyListItemCard.setContentDescription(removeContentDescription);
                this.viewItemCardChecker.setContentDescription(checkerContentDescription);
            }
            // The raw Integer is passed, so the adapter receives null when the model is null, not
            // the unboxed 0.
            com.gg.uma.databinding.DataBindingAdapter.setMyListItemAlpha(this.tvItemName, uiModelIsSelected);
            com.gg.uma.databinding.DataBindingAdapter.setTextForProductListFreeFormItem(this.tvItemName, uiModel);
            com.gg.uma.databinding.DataBindingAdapter.setMyListItemAlpha(this.viewItemCardChecker, uiModelIsSelected);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.loadImage(this.viewItemCardChecker, myProductListCheckBoxDrawable);
            com.gg.uma.databinding.DataBindingAdapter.addCheckboxAnnouncement(this.viewItemCardChecker, true, checkboxAnnouncement);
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



        // Fields are copied to locals above so that a setter running during the tap cannot swap
        // values between the null check and the call. With no listener a tap does nothing.
        // Otherwise each source id sends its own action string: remove sends delete, checker sends
        // update, edit sends item-card clicked, and swap sends swap.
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
