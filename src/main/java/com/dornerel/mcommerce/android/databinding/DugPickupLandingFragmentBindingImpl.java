/*
 * Binds the pickup landing layout to a pickup view model and a landing fragment. Setters and
 * view-model property callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, and refreshes only the view groups whose masks
 * match. Text comes from the view model's isLocationEnabled and getStoreAddress. Two click
 * callbacks forward taps to the fragment, which is read at tap time, so a missing fragment makes
 * the taps do nothing.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

/**
 * Binds the pickup landing layout to a fragment and a view model. Bit 0x1 is the view model, 0x2
 * the fragment, 0x4 field 1195, 0x8 and 0x10 locationEnabled, and 0x20 a full rebind.
 */
public class DugPickupLandingFragmentBindingImpl extends DugPickupLandingFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_logo, 6);
        sViewsWithIds.put(R.id.share_eta_manually_underline, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback77;
    @NonNull
    private final android.view.View.OnClickListener mCallback76;

    public DugPickupLandingFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 views. Indices 0 to 5 are tagged views in the layout,
        // and 6 and 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DugPickupLandingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is slot 0 and holds the view model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the binding tags shows that these views have been claimed by this binding.
        this.convinceCustomer.setTag(null);
        this.enableLocationSharing.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.orderReady.setTag(null);
        this.shareEtaManually.setTag(null);
        this.storeAddress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback77 = new OnClickListener(this, 2);
        mCallback76 = new OnClickListener(this, 1);
        // Without this, nothing is bound until a variable is set. The 0x20 bit also makes the
        // first pass attach the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed, but 0x20 already falls inside every mask
                // that executeBindings checks.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 529 or 1335 returns false, so the caller knows the variable does not
        // belong to this layout.
        if (529 == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.DugPickupLandingFragment) variable);
        }
        else if (1335 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.DugPickupLandingFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No executeBindings mask includes 0x2, so a new fragment updates no view. Clicks pick
            // it up on their own because they read mFragment when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel ViewModel) {
        // This registers the view model as local field 0, so its property changes reach
        // onFieldChange. Any earlier view model stops being observed.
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
        // Only slot 0 is observed, so any other id is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel ViewModel, int fieldId) {
        // Field id 0 is how data binding signals that every property changed. Setting 0x1
        // refreshes all three text groups, but not the listeners.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1195) {
            // Bit 0x4 is read only by the 0x25 mask, so this change re-reads the store address
            // alone.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.locationEnabled) {
            synchronized(this) {
                    // locationEnabled feeds two groups: the location-sharing texts (0x10) and the
                    // order-ready header (0x8).
                    mDirtyFlags |= 0x18L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one synchronized step. A change that arrives during
        // the pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTextEnableLocationSe9 = null;
        java.lang.String viewModelTextDugEnalbeLocatio5 = null;
        // The fields are read once into locals, so a setter running mid-pass cannot mix two
        // objects into one update.
        com.dornerel.mcommerce.android.ui.DugPickupLandingFragment fragment = mFragment;
        java.lang.String viewModelStoreAddress = null;
        com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel viewModel = mViewModel;
        java.lang.String viewModelOrderReadyStateE13 = null;
        boolean viewModelLocationEnabled = false;
        boolean visibilityGone = false;

        // 0x31 is a full rebind, a new view model or locationEnabled. It covers both location-sharing
        // texts and the share-ETA visibility.
        if ((dirtyFlags & 0x31L) != 0) {

                // With a null view model, locationEnabled stays false. The texts then use the
                // "enable" strings and the share-ETA link gets true.
                if (viewModel != null) {
                    // read viewModel.isLocationEnabled()
                    viewModelLocationEnabled = viewModel.isLocationEnabled();
                }
            if((dirtyFlags & 0x31L) != 0) {
                if(viewModelLocationEnabled) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
            viewModelTextEnableLocationSe9 = enableLocationSharing.getResources().getString(viewModelLocationEnabled ? R.string.enabled_location_sharing : R.string.enable_location_sharing);
            viewModelTextDugEnalbeLocatio5 = convinceCustomer.getResources().getString(viewModelLocationEnabled ? R.string.dug_enable_location_enabled_txt : R.string.dug_enable_location_txt);
            // read !viewModel.isLocationEnabled()
            visibilityGone = !viewModelLocationEnabled;
        }

        // The mask is 0x20, 0x4 or 0x1. For example, when only field 1195 changes the flags are
        // 0x4: 0x4 & 0x25 is non-zero, while 0x4 & 0x31 and 0x4 & 0x29 are 0, so only storeAddress
        // is rewritten.
        if ((dirtyFlags & 0x25L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getStoreAddress()
                    viewModelStoreAddress = viewModel.getStoreAddress();
                }
        }
        // The flag is read again here because this block can run without the 0x31 block. A
        // locationEnabled change sets 0x18, which matches 0x29 through 0x8 and 0x31 through 0x10.
        if ((dirtyFlags & 0x29L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLocationEnabled()
                    viewModelLocationEnabled = viewModel.isLocationEnabled();
                }
            if((dirtyFlags & 0x29L) != 0) {
                if(viewModelLocationEnabled) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            viewModelOrderReadyStateE13 = orderReady.getResources().getString(viewModelLocationEnabled ? R.string.pickup_order_ready : R.string.dug_loc_not_enabled_header);
        }
        // The view writes run after all the reads, and each group writes only the values that its
        // matching read block computed.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.convinceCustomer, viewModelTextDugEnalbeLocatio5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.enableLocationSharing, viewModelTextEnableLocationSe9);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.shareEtaManually, visibilityGone);
        }
        // Listeners are attached only on a full rebind. They never need replacing because the
        // callbacks are final and look up the fragment when tapped.
        if ((dirtyFlags & 0x20L) != 0) {

            this.enableLocationSharing.setOnClickListener(mCallback76);
            this.shareEtaManually.setOnClickListener(mCallback77);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderReady, viewModelOrderReadyStateE13);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeAddress, viewModelStoreAddress);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1 is mCallback76, which is attached to enableLocationSharing.
            case 1: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.dornerel.mcommerce.android.ui.DugPickupLandingFragment fragment = mFragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.openEnableLocationSharingPage();
                }
                break;
            }
            // Source 2 is mCallback77, which is attached to shareEtaManually.
            case 2: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.dornerel.mcommerce.android.ui.DugPickupLandingFragment fragment = mFragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.openShareETAManuallyPage();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
