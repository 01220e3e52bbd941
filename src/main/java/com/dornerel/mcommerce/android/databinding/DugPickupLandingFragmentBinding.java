/*
 * Declares the abstract binding for the dug_pickup_landing_fragment layout. It holds the layout's
 * seven named views, bindable fragment and DugPickupViewModel fields, and static inflate and bind
 * factories that return an instance for that layout. Subclasses implement setFragment and
 * setViewModel and decide how those values reach the views, while the getters return the stored
 * fields.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.DugPickupLandingFragment;
import com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel;

public abstract class DugPickupLandingFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bannerLogo;

    @NonNull
    public final TextView convinceCustomer;

    @NonNull
    public final Button enableLocationSharing;

    @NonNull
    public final TextView orderReady;

    @NonNull
    public final TextView shareEtaManually;

    @NonNull
    public final View shareEtaManuallyUnderline;

    @NonNull
    public final TextView storeAddress;

    /**
     * Bindable fields are written by the subclass setters and read through the getters; either may
     * be null.
     */
    @Bindable
    protected DugPickupLandingFragment mFragment;

    @Bindable
    protected DugPickupViewModel mViewModel;

    /**
     * The views arrive already looked up by the subclass, which also supplies the count of
     * observed fields passed to the base class.
     */
    protected DugPickupLandingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              ImageView bannerLogo, TextView convinceCustomer, Button enableLocationSharing, TextView orderReady, TextView shareEtaManually, View shareEtaManuallyUnderline, TextView storeAddress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerLogo = bannerLogo;
        this.convinceCustomer = convinceCustomer;
        this.enableLocationSharing = enableLocationSharing;
        this.orderReady = orderReady;
        this.shareEtaManually = shareEtaManually;
        this.shareEtaManuallyUnderline = shareEtaManuallyUnderline;
        this.storeAddress = storeAddress;
    }

    public abstract void setFragment(@Nullable DugPickupLandingFragment Fragment);

    @Nullable
    public DugPickupLandingFragment getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable DugPickupViewModel ViewModel);

    @Nullable
    public DugPickupViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DugPickupLandingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component argument use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DugPickupLandingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root; root may be null.
        return ViewDataBinding.<DugPickupLandingFragmentBinding>inflateInternal(inflater, R.layout.dug_pickup_landing_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static DugPickupLandingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DugPickupLandingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<DugPickupLandingFragmentBinding>inflateInternal(inflater, R.layout.dug_pickup_landing_fragment, null, false, component);
    }

    public static DugPickupLandingFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DugPickupLandingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from dug_pickup_landing_fragment, because that layout id is passed
        // for the lookup.
        return (DugPickupLandingFragmentBinding)bind(component, view, R.layout.dug_pickup_landing_fragment);
    }
}
