/*
 * Binds the offer detail fragment layout, whose only bound content is the included offer header.
 * The model data, click listener and view model set here are forwarded to that header binding,
 * along with a constant true for setIsFromOfferDetails. Each setter marks one bit in mDirtyFlags
 * and requests a rebind. executeBindings takes and clears the bits under the lock, forwards only
 * the values whose bits are set, then runs the header binding's own pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

/**
 * Seven slots: 0 and 1 are nested containers found by binding tag, 2 is the included header, and 3
 * to 6 are found by id.
 */
public class FragmentOfferDetailNewBindingImpl extends FragmentOfferDetailNewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The header layout is included inside slot 1, and its binding lands in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"j4u_offer_details_new"},
            new int[] {2},
            new int[] {R.layout.j4u_offer_details_new});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parent_scrollView, 3);
        sViewsWithIds.put(R.id.eligible_item_recycler_view, 4);
        sViewsWithIds.put(R.id.grid_product_card_compose_view, 5);
        sViewsWithIds.put(R.id.uma_progress_dialog, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentOfferDetailNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentOfferDetailNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable field ids: 0 for the included header binding and 1 for the view
        // model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            , (com.dornerel.mcommerce.android.databinding.J4uOfferDetailsNewBinding) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.offerHeaderNew);
        setRootTag(root);
        // Replaces the all-ones start value with only 0x10, which lies inside all four masks in
        // executeBindings, so the first pass sets the constant flag and forwards listener, model
        // data and view model, each null if not yet set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        offerHeaderNew.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (offerHeaderNew.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids return false; a value of the wrong type for a known id fails the
        // cast.
        if (980 == variableId) {
            setModelData((com.dornerel.mcommerce.android.model.OfferObject) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1898 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelData(@Nullable com.dornerel.mcommerce.android.model.OfferObject ModelData) {
        // Unlike setViewModel there is no updateRegistration, so only setting a new object marks
        // 0x4; changes inside it do not cause a rebind.
        this.mModelData = ModelData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(980);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel ViewModel) {
        // Observes the new view model under local field id 1 and drops the previous one; null only
        // stops observing.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the header binding observes with the same lifecycle.
        offerHeaderNew.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 takes changes from the included header binding and case 1 from the view model;
        // any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeOfferHeaderNew((com.dornerel.mcommerce.android.databinding.J4uOfferDetailsNewBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOfferHeaderNew(com.dornerel.mcommerce.android.databinding.J4uOfferDetailsNewBinding OfferHeaderNew, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel ViewModel, int fieldId) {
        // Only a whole-object change (field id 0) is handled; other property ids return false and
        // cause no rebind.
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
        com.dornerel.mcommerce.android.model.OfferObject modelData = mModelData;
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel viewModel = mViewModel;
        // Runs only on the first pass or after invalidateAll, since 0x10 is set nowhere else.
        if ((dirtyFlags & 0x10L) != 0) {
                // api target 1

                this.offerHeaderNew.setIsFromOfferDetails(true);
        }
        // Each mask is the setter's own bit plus 0x10. Example: setListener sets 0x8; 0x8 & 0x18
        // is non-zero, so the listener is forwarded, while 0x8 & 0x14 and 0x8 & 0x12 are zero, so
        // model data and view model are not resent.
        if ((dirtyFlags & 0x18L) != 0) {
                // api target 1

                this.offerHeaderNew.setListener(listener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // api target 1

                this.offerHeaderNew.setModelData(modelData);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // api target 1

                this.offerHeaderNew.setViewModel(viewModel);
        }
        // Applies the header binding's pending values now, in the same pass that set them.
        executeBindingsOn(offerHeaderNew);
    }
    /* flag mapping
        flag 0 (0x1L): offerHeaderNew
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): modelData
        flag 3 (0x8L): listener
        flag 4 (0x10L): null
    flag mapping end*/
}
