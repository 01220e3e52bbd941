/*
 * Binds a toolbar layout (seller logo, category heading, cart icon and cart-count badge) to two
 * view models and a content-description string. Setters and change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and updates only the views whose inputs changed. The bit meanings are listed in the
 * flag-mapping comment at the end of the class. The cart count arrives as a String, is parsed to
 * an int and is shown as "99+" when it exceeds 99.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class CategoryPillsToolbarLayoutBindingImpl extends CategoryPillsToolbarLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no bound expressions; the values are their slots in the
        // bindings array (toolbar 5, search icon 6), after the five bound views in slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sellerProductToolBar, 5);
        sViewsWithIds.put(R.id.img_search, 6);
    }

    public CategoryPillsToolbarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 7-slot array, which the private constructor
        // casts back into typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CategoryPillsToolbarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observer slots this binding uses, matching the registration ids
        // 0, 1 and 2 handled in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.Toolbar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The bound views' tags were needed only to locate them during mapBindings, so they are
        // cleared once the fields are assigned.
        this.clToolbar.setTag(null);
        this.imgCart.setTag(null);
        this.imgSellerLogo.setTag(null);
        this.tvCartCount.setTag(null);
        this.tvL3Heading.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the flag for bindings that depend on no variable, and every mask in
                // executeBindings (0x45, 0x48, 0x52, 0x62, 0x40) contains it, so a full
                // invalidation reruns every block.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between any setter or observed change and the next executeBindings, which
            // resets the bits to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the id its setter passes to notifyPropertyChanged; an unknown id leaves
        // every field untouched and returns false.
        if (930 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1898 == variableId) {
            setViewModel((com.gg.uma.feature.marketplace.viewmodel.SellerProductCategoryViewModel) variable);
        }
        else if (329 == variableId) {
            setCounterContentDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // Moves observer slot 0 to the new view model, so change events from it reach
        // onFieldChange case 0.
        updateRegistration(0, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(930);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gg.uma.feature.marketplace.viewmodel.SellerProductCategoryViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }
    public void setCounterContentDescription(@Nullable java.lang.String CounterContentDescription) {
        // A plain String is not registered with any observer, so only calling this setter again
        // updates the cart icon's content description.
        this.mCounterContentDescription = CounterContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(329);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration;
        // returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.gg.uma.feature.marketplace.viewmodel.SellerProductCategoryViewModel) object, fieldId);
            case 2 :
                return onChangeMainViewModelCartCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        // fieldId 0 signals that the whole object changed rather than one property.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.marketplace.viewmodel.SellerProductCategoryViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1438) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 210) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelCartCountLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> MainViewModelCartCountLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while bindings run
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
        com.gg.uma.feature.marketplace.viewmodel.SellerProductCategoryViewModel viewModel = mViewModel;
        java.lang.String counterContentDescription = mCounterContentDescription;
        boolean mainViewModelCartCountLiveDataGetValueInt99MainViewModelCartCountLiveDataGetValueInt100 = false;
        java.lang.String viewModelCategoryName = null;
        int mainViewModelCartCountLiveDataGetValueInt0 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> mainViewModelCartCountLiveData = null;
        java.lang.String mainViewModelCartCountLiveDataGetValue = null;
        java.lang.String viewModelSellerLogo = null;

        // 0x45 combines mainViewModel (0x1), the cart-count LiveData (0x4) and full invalidation
        // (0x40).
        if ((dirtyFlags & 0x45L) != 0) {


                if (mainViewModel != null) {
                    // read mainViewModel.cartCountLiveData
                    mainViewModelCartCountLiveData = mainViewModel.getCartCountLiveData();
                }
                // The LiveData is re-registered in slot 2 whenever mainViewModel changes, so the
                // observer follows whichever LiveData the current view model holds.
                updateLiveDataRegistration(2, mainViewModelCartCountLiveData);


                if (mainViewModelCartCountLiveData != null) {
                    // read mainViewModel.cartCountLiveData.getValue()
                    mainViewModelCartCountLiveDataGetValue = mainViewModelCartCountLiveData.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Integer.valueOf(mainViewModel.cartCountLiveData.getValue()))
                try {
                    // Integer.valueOf throws NumberFormatException for a null or non-numeric
                    // string, so such values count as 0. For example, "120" gives 120 and shows
                    // "99+", "7" shows "7", and "abc" becomes 0 but its raw text is still shown.
                    mainViewModelCartCountLiveDataGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Integer.valueOf(mainViewModelCartCountLiveDataGetValue));
                } catch (java.lang.NumberFormatException e) {
                    mainViewModelCartCountLiveDataGetValueInt0 = 0;
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Integer.valueOf(mainViewModel.cartCountLiveData.getValue())) > 99
                mainViewModelCartCountLiveDataGetValueInt99MainViewModelCartCountLiveDataGetValueInt100 = (mainViewModelCartCountLiveDataGetValueInt0) > (99);
            if((dirtyFlags & 0x45L) != 0) {
                if(mainViewModelCartCountLiveDataGetValueInt99MainViewModelCartCountLiveDataGetValueInt100) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // 0x72 covers viewModel (0x2), sellerLogo (0x10), categoryName (0x20) and full
        // invalidation (0x40).
        if (((dirtyFlags & 0x72L) != 0)) {

                // Because 0x52 leaves out the categoryName bit, a categoryName-only change does
                // not re-read the logo.
                if ((dirtyFlags & 0x52L) != 0 && viewModel != null) {
                    // read viewModel.sellerLogo
                    viewModelSellerLogo = viewModel.getSellerLogo();
                }
                if ((dirtyFlags & 0x62L) != 0 && viewModel != null) {
                    // read viewModel.categoryName
                    viewModelCategoryName = viewModel.getCategoryName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x48L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                // The content description follows counterContentDescription and is set to null if
                // that variable was never set.
                this.imgCart.setContentDescription(counterContentDescription);
            }
        }
        // When viewModel is null, bindSellerLogo receives a null logo value.
        if ((dirtyFlags & 0x52L) != 0) {
            // api target 1

            com.gg.uma.databinding.DataBindingAdapter.bindSellerLogo(this.imgSellerLogo, viewModelSellerLogo);
        }
        // The badge shows "99+" only when the parsed count is above 99; otherwise it shows the
        // LiveData string unchanged, including null.
        if ((dirtyFlags & 0x45L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartCount, (mainViewModelCartCountLiveDataGetValueInt99MainViewModelCartCountLiveDataGetValueInt100) ? ("99+") : (mainViewModelCartCountLiveDataGetValue));
        }
        // Only full invalidation sets 0x40, so the heading announcement is applied on the first
        // pass and after later invalidateAll calls.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvL3Heading, true);
        }
        // categoryName stays null when viewModel is null, so the heading text is cleared in that
        // case.
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvL3Heading, viewModelCategoryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainViewModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): mainViewModel.cartCountLiveData
        flag 3 (0x8L): counterContentDescription
        flag 4 (0x10L): viewModel.sellerLogo
        flag 5 (0x20L): viewModel.categoryName
        flag 6 (0x40L): null
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Integer.valueOf(mainViewModel.cartCountLiveData.getValue())) > 99 ? "99+" : mainViewModel.cartCountLiveData.getValue()
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Integer.valueOf(mainViewModel.cartCountLiveData.getValue())) > 99 ? "99+" : mainViewModel.cartCountLiveData.getValue()
    flag mapping end*/
}
