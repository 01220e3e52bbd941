/*
 * Fills the modifier header from an MTOModifiersUiModel and passes the option list, two view
 * models and a listener to a RecyclerView through setMtoOptionListRecyclerView. Each setter sets
 * its own dirty bit. The two view models are also registered as observables in local slots 0 and
 * 1, so a whole-object change on either one sets its bit again through onFieldChange.
 * executeBindings runs only the groups the bits touch: header texts when the model changes,
 * addHeaderAnnounce only on full invalidation, and the RecyclerView call when any input other than
 * the model changes.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class ItemMtoModifierHeaderLayoutBindingImpl extends ItemMtoModifierHeaderLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views have ids but no binding expressions. They take slots 5 to 7 in the
        // bindings array.
        sViewsWithIds.put(R.id.header_layout, 5);
        sViewsWithIds.put(R.id.required_contraint_layout, 6);
        sViewsWithIds.put(R.id.success_iv, 7);
    }
    @NonNull
    private final androidx.cardview.widget.CardView rootCardView;

    public ItemMtoModifierHeaderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMtoModifierHeaderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2, one slot for each observed view model. The slot numbers
        // match the updateRegistration calls and the onFieldChange cases.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            );
        this.rootCardView = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCardView.setTag(null);
        this.modifierHeaderTv.setTag(null);
        this.modifierSubHeaderTv.setTag(null);
        this.optionRv.setTag(null);
        this.requiredTv.setTag(null);
        setRootTag(root);
        // Sets bit 0x20, so the first pass enters the 0x24, 0x20 and 0x3b blocks and binds
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces all pending bits. 0x20 alone covers every block, because each mask
                // includes it.
                mDirtyFlags = 0x20L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the variable id. An id not listed returns false so the caller knows this
        // layout does not use that variable.
        if (979 == variableId) {
            setModel((com.gg.uma.feature.productdetail.uimodel.MTOModifiersUiModel) variable);
        }
        else if (829 == variableId) {
            setIsRequiredOptionListener((com.gg.uma.feature.productdetail.adapter.ProductDetailsAdapter.RequiredOptionSelectedListener) variable);
        }
        else if (1239 == variableId) {
            setProductDetailsViewmodel((com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2) variable);
        }
        else if (1070 == variableId) {
            // This cast is unchecked. The list's element types are not verified until the adapter
            // reads them.
            setOptionList((java.util.List<com.gg.uma.base.BaseUiModel>) variable);
        }
        else if (929 == variableId) {
            setMainActivityVm((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.productdetail.uimodel.MTOModifiersUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    public void setIsRequiredOptionListener(@Nullable com.gg.uma.feature.productdetail.adapter.ProductDetailsAdapter.RequiredOptionSelectedListener IsRequiredOptionListener) {
        this.mIsRequiredOptionListener = IsRequiredOptionListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(829);
        super.requestRebind();
    }
    public void setProductDetailsViewmodel(@Nullable com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2 ProductDetailsViewmodel) {
        // Registers the new view model in slot 0 before storing it, which replaces any earlier
        // registration in that slot. A null value leaves the slot with nothing observed.
        updateRegistration(0, ProductDetailsViewmodel);
        this.mProductDetailsViewmodel = ProductDetailsViewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1239);
        super.requestRebind();
    }
    public void setOptionList(@Nullable java.util.List<com.gg.uma.base.BaseUiModel> OptionList) {
        this.mOptionList = OptionList;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1070);
        super.requestRebind();
    }
    public void setMainActivityVm(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainActivityVm) {
        // Slot 1 is observed the same way as slot 0, and its changes set bit 0x2.
        updateRegistration(1, MainActivityVm);
        this.mMainActivityVm = MainActivityVm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(929);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeProductDetailsViewmodel((com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2) object, fieldId);
            case 1 :
                return onChangeMainActivityVm((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductDetailsViewmodel(com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2 ProductDetailsViewmodel, int fieldId) {
        // Only field id 0 marks the binding dirty. Any other property id returns false and sets no
        // bit, so it causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainActivityVm(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainActivityVm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelSubHeading = null;
        java.lang.String modifierRequiredTS = null;
        java.lang.String modelName = null;
        int modelMinSelect = 0;
        com.gg.uma.feature.productdetail.uimodel.MTOModifiersUiModel model = mModel;
        com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2 productDetailsViewmodel = mProductDetailsViewmodel;
        com.gg.uma.feature.productdetail.adapter.ProductDetailsAdapter.RequiredOptionSelectedListener isRequiredOptionListener = mIsRequiredOptionListener;
        java.util.List<com.gg.uma.base.BaseUiModel> optionList = mOptionList;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainActivityVm = mMainActivityVm;
        boolean modelMinSelectGreaterThan0 = false;

        // Mask 0x24 means either the model changed (0x4) or the whole binding was invalidated
        // (0x20).
        if ((dirtyFlags & 0x24L) != 0) {



                // With a null model, minSelect stays 0 and the texts stay null. The header then
                // shows empty title and subheading with the Optional label.
                if (model != null) {
                    // read model.subHeading
                    modelSubHeading = model.getSubHeading();
                    // read model.minSelect
                    modelMinSelect = model.getMinSelect();
                    // read model.name
                    modelName = model.getName();
                }


                // read model.minSelect > 0
                modelMinSelectGreaterThan0 = (modelMinSelect) > (0);
            // Bits 0x80 and 0x40 are set only on the local copy, and nothing later in this pass
            // tests them.
            if ((dirtyFlags & 0x24L) != 0) {
                if(modelMinSelectGreaterThan0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read modifierRequiredTS = (model.minSelect > 0) ? @string/Required : @string/Optional
                modifierRequiredTS = (modelMinSelectGreaterThan0) ? (requiredTv.getResources().getString(R.string.Required)) : (requiredTv.getResources().getString(R.string.Optional));
        }

        // Example: minSelect 2 gives the Required string and minSelect 0 or below gives Optional,
        // both looked up through requiredTv's resources.
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modifierHeaderTv, modelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modifierSubHeaderTv, modelSubHeading);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.requiredTv, modifierRequiredTS);
        }
        // Only full invalidation sets 0x20, so this runs after construction or invalidateAll and
        // never after a single setter call.
        if ((dirtyFlags & 0x20L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.modifierHeaderTv, true);
        }
        // Mask 0x3b is 0x20, 0x10, 0x8, 0x2 and 0x1, which is every input except the model's 0x4.
        // Changing only the model does not call the RecyclerView setup again.
        if ((dirtyFlags & 0x3bL) != 0) {
            com.gg.uma.databinding.DataBindingAdapter.setMtoOptionListRecyclerView(this.optionRv, optionList, mainActivityVm, productDetailsViewmodel, isRequiredOptionListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): productDetailsViewmodel
        flag 1 (0x2L): mainActivityVm
        flag 2 (0x4L): model
        flag 3 (0x8L): isRequiredOptionListener
        flag 4 (0x10L): optionList
        flag 5 (0x20L): null
        flag 6 (0x40L): model.minSelect > 0 ? @string/Required : @string/Optional
        flag 7 (0x80L): model.minSelect > 0 ? @string/Required : @string/Optional
    flag mapping end*/
}
