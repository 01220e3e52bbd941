/*
 * Turns an ItemDetailsSubstitutionsUiModel into the row's texts, images, visibility and
 * accessibility, and routes taps on the original item to MainActivityViewModel.openProductDetails
 * with the stored position. Setters record which input changed as bits in mDirtyFlags.
 * executeBindings reads and clears those bits, refreshing model-driven views on bit 0x2 and
 * applying one-time settings only on the invalidate bit 0x8. Only the view model is observed, in
 * slot 0; the view model and position change nothing on screen and matter only when a click
 * arrives.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ItemDetailsSubstitutionItemBindingImpl extends ItemDetailsSubstitutionItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no expression of their own get fixed slots 10 to 14 in the bindings array,
        // while the bound views fill slots 0 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.substituteImage, 10);
        sViewsWithIds.put(R.id.substituteTextView, 11);
        sViewsWithIds.put(R.id.substituteLine, 12);
        sViewsWithIds.put(R.id.itemImage, 13);
        sViewsWithIds.put(R.id.guideline, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback238;

    public ItemDetailsSubstitutionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: 0 is the root ConstraintLayout, 1 to 9 are the views touched in
        // executeBindings, and 10 to 14 are those listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemDetailsSubstitutionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.dornerel.coreui.customviews.MiddleMultilineTextView) bindings[2]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.view.View) bindings[9]
            , (com.dornerel.coreui.customviews.MiddleMultilineTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Resets each bound view's tag to null after mapping, then setRootTag ties the root view
        // to this binding.
        this.itemNameQty.setTag(null);
        this.itemNameTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.originalItemClickView.setTag(null);
        this.originalItemImage.setTag(null);
        this.substituteBtmLine.setTag(null);
        this.substituteItemClickView.setTag(null);
        this.substituteItemName.setTag(null);
        this.substituteItemPrice.setTag(null);
        this.substituteItemQty.setTag(null);
        setRootTag(root);
        // listeners
        mCallback238 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x8 is set, so the first pass fills every model view (mask 0xa includes 0x8)
            // and also runs the one-time block.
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
        // 692: model
        if (692 == variableId) {
            setModel((com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel) variable);
        }
        // 872: position
        else if (872 == variableId) {
            // A null value for the position id throws NullPointerException when the Integer is
            // unboxed for the int setter.
            setPosition((java.lang.Integer) variable);
        }
        // 1335: viewModel
        else if (1335 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else {
            // Ids other than 692, 872 and 1335 return false, telling the caller that no variable
            // here took the value.
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel Model) {
        // The model is not registered for observation, so its own property changes redraw nothing;
        // only another setModel call sets 0x2 and refreshes the row.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(692);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x4 is outside both masks used in executeBindings, so a position change requests
            // a rebind that updates no view; the new value is used on the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(872);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel) {
        // Switches slot 0 observation to the new view model; bit 0x1 likewise drives no view,
        // since the view model is used only in the click handler.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1335);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so changes made during this pass schedule
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelOriginalItemQty = 0;
        java.lang.String modelOriginalImageUrl = null;
        int modelSubstituteItemQty = 0;
        java.lang.String substituteItemQtyText = null;
        java.lang.String itemNameQtyText = null;
        java.lang.String modelSubstituteItemTotalFormat = null;
        java.lang.String modelOriginalItemContentDescription = null;
        com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel model = mModel;
        int position = mPosition;
        boolean modelLastItem = false;
        boolean modelNotLastItem = false;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;
        java.lang.String modelOriginalItemDescription = null;
        boolean modelNavigateToPDP = false;
        java.lang.String modelSubstituteItemDescription = null;
        java.lang.String modelSubstituteItemContentDescription = null;

        // Runs when the model changed (0x2) or on invalidate (0x8); setPosition (0x4) or
        // setViewModel (0x1) alone skips it.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null model every field keeps its default: texts and URL null, quantities
                // 0 and lastItem false, so notLastItem is true and both R.string.qty texts are
                // formatted with 0.
                if (model != null) {
                    // read model.lastItem
                    modelLastItem = model.isLastItem();
                    // read model.originalItemQty
                    modelOriginalItemQty = model.getOriginalItemQty();
                    // read model.originalImageUrl
                    modelOriginalImageUrl = model.getOriginalImageUrl();
                    // read model.substituteItemQty
                    modelSubstituteItemQty = model.getSubstituteItemQty();
                    // read model.substituteItemDescription
                    modelSubstituteItemDescription = model.getSubstituteItemDescription();
                    // read model.navigateToPDP
                    modelNavigateToPDP = model.navigateToPDP();
                    // read model.substituteItemContentDescription
                    modelSubstituteItemContentDescription = model.getSubstituteItemContentDescription();
                    // read model.originalItemContentDescription
                    modelOriginalItemContentDescription = model.getOriginalItemContentDescription();
                    // read model.substituteItemTotalFormat
                    modelSubstituteItemTotalFormat = model.getSubstituteItemTotalFormat();
                    // read model.originalItemDescription
                    modelOriginalItemDescription = model.getOriginalItemDescription();
                }


                // read !model.lastItem
                modelNotLastItem = !modelLastItem;
                // read @string/qty(model.originalItemQty)
                itemNameQtyText = itemNameQty.getResources().getString(R.string.qty, modelOriginalItemQty);
                // read @string/qty(model.substituteItemQty)
                substituteItemQtyText = substituteItemQty.getResources().getString(R.string.qty, modelSubstituteItemQty);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemNameQty, itemNameQtyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemNameTextView, modelOriginalItemDescription);
            // navigateToPDP enables the view and is also passed as setOnClick's clickable flag
            // along with mCallback238, so a model that forbids navigation leaves the tap area
            // disabled.
            this.originalItemClickView.setEnabled(modelNavigateToPDP);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.originalItemClickView, mCallback238, modelNavigateToPDP);
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.originalItemImage, modelOriginalImageUrl);
            // notLastItem is passed here, so the bottom line gets true for every row except the
            // one whose model reports lastItem.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setInvisible(this.substituteBtmLine, modelNotLastItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.substituteItemName, modelSubstituteItemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.substituteItemPrice, modelSubstituteItemTotalFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.substituteItemQty, substituteItemQtyText);
            if(getBuildSdkInt() >= 4) {
                this.originalItemClickView.setContentDescription(modelOriginalItemContentDescription);
                this.substituteItemClickView.setContentDescription(modelSubstituteItemContentDescription);
            }
        }
        // Only the invalidate bit reaches here, so ellipsizing and the button announcement are
        // applied with a constant true on the first bind or after invalidateAll, not on each model
        // change.
        if ((dirtyFlags & 0x8L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setEllipsizeOrderDetails(this.itemNameTextView, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.substituteItemClickView, true);
            com.gg.uma.databinding.DataBindingAdapter.setEllipsizeOrderDetails(this.substituteItemName, true);
        }
    }
    /**
     * Reads model, position and view model as they are at tap time and does nothing unless both
     * the view model and the model are non-null; for example, after setPosition(3) a tap calls
     * openProductDetails with the converted original item and 3.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel model = mModel;
        // position
        int position = mPosition;
        // viewModel
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // model != null
        boolean modelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                viewModel.openProductDetails(model.convertOriginalItemToProductModel(), position);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): model
        flag 2 (0x4L): position
        flag 3 (0x8L): null
    flag mapping end*/
}
