/*
 * Eligibility sheet binding that pushes NonSnapCartViewModel state into the title text and its
 * content description, the remove-all button, the progress view and the list. Each setter
 * registers its variable in an observable slot (0, 1 or 2), sets that variable's dirty bit and
 * requests a rebind. Property callbacks from the view model set finer bits for snapItemCount,
 * titleContentDescription, snapLoading and nonSnapCartListItems. executeBindings takes and clears
 * the bits under a lock, reads only the values those bits call for, then updates each view whose
 * mask meets the bits.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentSnapEligibilitySheetBindingImpl extends FragmentSnapEligibilitySheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only three views are found by id. Slots 1 to 4 are filled from layout tags on the views
        // that carry expressions, and slot 0 is the root.
        sViewsWithIds.put(R.id.bottom_sheet_head, 5);
        sViewsWithIds.put(R.id.non_snap_cart_close, 6);
        sViewsWithIds.put(R.id.appCompatTextView, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSnapEligibilitySheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of length 8 covers slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSnapEligibilitySheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, one per bindable variable, matching the indexes passed to
        // updateRegistration.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[4]
            );
        // The four views found by tag, and the root, have their tags cleared once they are held in
        // fields.
        this.btnNonSnapRemoveAll.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.paymentTitle.setTag(null);
        this.rvNonSnapCartList.setTag(null);
        this.umaProgressDialog.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 7, the null flag, for a full refresh. Every view mask in
                // executeBindings includes 0x80: for example, 0x80 & 0xa4 = 0x80, which is
                // nonzero, so each view is recomputed.
                mDirtyFlags = 0x80L;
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
        // Ids 668, 163 and 1335 route to the three setters; any other id returns false.
        if (668 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (163 == variableId) {
            setCartVieModelV2((com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2) variable);
        }
        else if (1335 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.NonSnapCartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // Moves slot 0's observer to the new object. A null argument leaves the slot with nothing
        // observed.
        updateRegistration(0, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the variable changed. requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(668);
        super.requestRebind();
    }
    public void setCartVieModelV2(@Nullable com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2 CartVieModelV2) {
        updateRegistration(1, CartVieModelV2);
        this.mCartVieModelV2 = CartVieModelV2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.NonSnapCartViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1335);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that was given to updateRegistration for that variable.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeCartVieModelV2((com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2) object, fieldId);
            case 2 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.NonSnapCartViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        // Field id 0 is the catch-all property change. It sets the same bit as replacing the
        // variable does.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCartVieModelV2(com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2 CartVieModelV2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.NonSnapCartViewModel ViewModel, int fieldId) {
        // A catch-all change sets 0x4, which every view mask contains, so the title, description,
        // loading state and list all refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.snapItemCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.titleContentDescription) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.snapLoading) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.nonSnapCartListItems) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during
        // execution sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model is null: no count argument, no description, not
        // loading, no list items.
        java.lang.String viewModelSnapItemCountPaymentTitleAndroidStringNonSnapTitleViewModelSnapItemCount = null;
        java.lang.String viewModelTitleContentDescription = null;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
        com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2 cartVieModelV2 = mCartVieModelV2;
        java.util.List viewModelNonSnapCartListItems = null;
        com.dornerel.mcommerce.android.viewmodel.NonSnapCartViewModel viewModel = mViewModel;
        java.lang.String viewModelSnapItemCount = null;
        boolean viewModelisSnapLoading = false;
        boolean viewModelIsSnapLoadingInverse = false;

        // 0xff covers all eight flags.
        if ((dirtyFlags & 0xffL) != 0) {



                // 0xc7 is flags 0, 1, 2, 6 and 7. Setting the cart view model gives 0x2: 0x2 &
                // 0xc7 is nonzero, so the list rebinds, while 0x2 & 0x8c = 0, so the title is left
                // alone.
                if ((dirtyFlags & 0xc7L) != 0) {

                        // read viewModel.nonSnapCartListItems
                        viewModelNonSnapCartListItems = (viewModel != null) ? viewModel.getNonSnapCartListItems() : null;
                }
                // 0x8c is flags 2, 3 and 7. The count is formatted into R.string.non_snap_title
                // using the title view's resources.
                if ((dirtyFlags & 0x8cL) != 0) {

                        // read viewModel.snapItemCount
                        viewModelSnapItemCount = (viewModel != null) ? viewModel.getSnapItemCount() : null;


                        // read android.view.View.getResources()
                        viewModelSnapItemCountPaymentTitleAndroidStringNonSnapTitleViewModelSnapItemCount = paymentTitle.getResources().getString(R.string.non_snap_title, viewModelSnapItemCount);
                }
                // 0xa4 is flags 2, 5 and 7. The negated value enables the remove-all button only
                // while not loading.
                if ((dirtyFlags & 0xa4L) != 0) {

                        // read viewModel.isSnapLoading
                        viewModelisSnapLoading = (viewModel != null) ? viewModel.isSnapLoading() : false;
                    // read !viewModel.isSnapLoading
                    viewModelIsSnapLoadingInverse = !(viewModelisSnapLoading);
                }
                // 0x94 is flags 2, 4 and 7.
                if ((dirtyFlags & 0x94L) != 0) {

                        // read viewModel.titleContentDescription
                        viewModelTitleContentDescription = (viewModel != null) ? viewModel.getTitleContentDescription() : null;
                }
        }
        // Uses the same mask as the read above, so both values set here were computed in this
        // pass.
        if ((dirtyFlags & 0xa4L) != 0) {

            this.btnNonSnapRemoveAll.setEnabled(viewModelIsSnapLoadingInverse);
            com.dornerel.coreui.adapter.CustomUmaProgressDialogBindingAdaptersKt.setVisibility(this.umaProgressDialog, viewModelisSnapLoading);
        }
        if ((dirtyFlags & 0x8cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentTitle, viewModelSnapItemCountPaymentTitleAndroidStringNonSnapTitleViewModelSnapItemCount);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            // The content description is applied only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.paymentTitle.setContentDescription(viewModelTitleContentDescription);
            }
        }
        if ((dirtyFlags & 0xc7L) != 0) {

            // The list, the three view models and a fixed true go to one adapter, so a change to
            // any of the three view models rebinds the list.
            com.gg.uma.databinding.DataBindingAdapter.setCartListItemRecyclerViewProperties(this.rvNonSnapCartList, viewModelNonSnapCartListItems, viewModel, cartVieModelV2, mainViewModel, true);
        }
    }
    /**
     * Starts with all bits set, so the binding reports pending work before its first execution.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainViewModel
        flag 1 (0x2L): cartVieModelV2
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.snapItemCount
        flag 4 (0x10L): viewModel.titleContentDescription
        flag 5 (0x20L): viewModel.isSnapLoading
        flag 6 (0x40L): viewModel.nonSnapCartListItems
        flag 7 (0x80L): null
    flag mapping end*/
}
