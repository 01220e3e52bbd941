/*
 * Binds a single cart disclaimer text view whose text is the mto_disclaimer string resource when
 * isMTOCart is TRUE and the MarketplaceViewModel's cartDisclaimer otherwise. setViewModel
 * registers the view model in observable slot 0, so its change notifications come back through
 * onFieldChange and set dirty bits; setIsMTOCart only sets a bit. executeBindings snapshots and
 * clears the bits, resolves the text when any of the four low bits is set, and pushes it to the
 * view.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class ViewholderDisclaimerCartv2BindingImpl extends ViewholderDisclaimerCartv2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No id-only views, so mapBindings fills one slot: the root text view at bindings[0],
        // which is also tvCartDisclaimer.
        sViewsWithIds = null;
    }

    public ViewholderDisclaimerCartv2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewholderDisclaimerCartv2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observable slot that setViewModel fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            );
        this.tvCartDisclaimer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies inside the 0xf mask executeBindings tests, so a full invalidation
                // recomputes the text.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (819 == variableId) {
            // A null Boolean is accepted and later treated as false, selecting the view model's
            // text.
            setIsMTOCart((java.lang.Boolean) variable);
        }
        else if (1898 == variableId) {
            setViewModel((com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsMTOCart(@Nullable java.lang.Boolean IsMTOCart) {
        this.mIsMTOCart = IsMTOCart;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel ViewModel) {
        // Ties slot 0 to the new view model so its change notifications reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 exists; any other localFieldId returns false and triggers no rebind.
                return onChangeViewModel((com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel ViewModel, int fieldId) {
        // Field id 0 signals a change of the whole object and sets 0x1, field id 181 sets 0x4; any
        // other property change returns false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 181) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isMTOCart = mIsMTOCart;
        com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel viewModel = mViewModel;
        boolean isMTOCartJavaLangObjectNull = false;
        boolean isMTOCartGetValue = false;
        java.lang.String javaLangStringCartDisclaimer = null;
        java.lang.String tvCartDisclaimerAndroidStringMtoDisclaimerViewModelCartDisclaimer = null;
        java.lang.String viewModelCartDisclaimer = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // read isMTOCart
                isMTOCartJavaLangObjectNull = (isMTOCart) != (null);
                // With isMTOCart null, isMTOCartGetValue stays false, so the view model branch is
                // chosen.
                if (isMTOCartJavaLangObjectNull) {

                    // read isMTOCart.get()
                    isMTOCartGetValue = isMTOCart.booleanValue();
                }
            if((dirtyFlags & 0xfL) != 0) {
                // Records the chosen branch in the local bits: 0x20 for the MTO string, 0x10 for
                // the view model text; the 0x10 bit gates the getter below so cartDisclaimer is
                // read only when it will be shown.
                if(isMTOCartGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // With a null view model on the non-MTO branch, viewModelCartDisclaimer stays null
                // and null text is passed to the view.
                if (viewModel != null) {
                    // read viewModel.cartDisclaimer
                    viewModelCartDisclaimer = viewModel.getCartDisclaimer();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

                // read isMTOCart.get() ? @string/mto_disclaimer : viewModel.cartDisclaimer
                javaLangStringCartDisclaimer = ((isMTOCartGetValue) ? (tvCartDisclaimer.getResources().getString(R.string.mto_disclaimer)) : (viewModelCartDisclaimer));
                tvCartDisclaimerAndroidStringMtoDisclaimerViewModelCartDisclaimer = javaLangStringCartDisclaimer;
        }
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartDisclaimer, tvCartDisclaimerAndroidStringMtoDisclaimerViewModelCartDisclaimer);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): isMTOCart
        flag 2 (0x4L): viewModel.cartDisclaimer
        flag 3 (0x8L): null
        flag 4 (0x10L): isMTOCart.get() ? @string/mto_disclaimer : viewModel.cartDisclaimer == false
        flag 5 (0x20L): isMTOCart.get() ? @string/mto_disclaimer : viewModel.cartDisclaimer == true
    flag mapping end*/
}
