/*
 * Declares the typed binding for the fragment_offer_detail_new layout: final references to the
 * eligible-items list, a Compose host view, the included offer header binding, the scroll view and
 * a progress dialog, plus three bindable variables. The static inflate and bind methods create or
 * attach an instance through the data binding runtime. A subclass supplies the setters, which
 * store the variables and schedule rebinds; the getters here return whatever was last stored.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.OfferObject;
import com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel;

/**
 * Each view field is assigned once in the constructor from views the subclass has already located.
 */
public abstract class FragmentOfferDetailNewBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView eligibleItemRecyclerView;
    @NonNull
    public final ComposeView gridProductCardComposeView;
    /**
     * A binding of an included layout, not a plain view; the subclass sets its variables from this
     * binding's own.
     */
    @NonNull
    public final J4uOfferDetailsNewBinding offerHeaderNew;
    @NonNull
    public final NestedScrollView parentScrollView;
    @NonNull
    public final UMAProgressDialog umaProgressDialog;
    @Bindable
    protected OfferObject mModelData;
    @Bindable
    protected OnClick mListener;
    @Bindable
    protected OffersDetailsViewModel mViewModel;

    protected FragmentOfferDetailNewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView eligibleItemRecyclerView, ComposeView gridProductCardComposeView, J4uOfferDetailsNewBinding offerHeaderNew, NestedScrollView parentScrollView, UMAProgressDialog umaProgressDialog) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eligibleItemRecyclerView = eligibleItemRecyclerView;
        this.gridProductCardComposeView = gridProductCardComposeView;
        this.offerHeaderNew = offerHeaderNew;
        this.parentScrollView = parentScrollView;
        this.umaProgressDialog = umaProgressDialog;
    }

    @NonNull
    public static FragmentOfferDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; attachToRoot decides whether the inflated root is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOfferDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which layout is inflated, and the result is cast to this type.
        return ViewDataBinding.<FragmentOfferDetailNewBinding>inflateInternal(inflater, R.layout.fragment_offer_detail_new, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOfferDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no parent layout params are applied to
        // the root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOfferDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentOfferDetailNewBinding>inflateInternal(inflater, R.layout.fragment_offer_detail_new, null, false, component);
    }

    public static FragmentOfferDetailNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOfferDetailNewBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the view is expected to come from
        // fragment_offer_detail_new.
        return (FragmentOfferDetailNewBinding) bind(component, view, R.layout.fragment_offer_detail_new);
    }

    public OfferObject getModelData() {
        // Returns the last value given to setModelData, null before the first call.
        return mModelData;
    }

    public abstract void setModelData(@Nullable OfferObject modelData);

    public OnClick getListener() {
        return mListener;
    }

    public abstract void setListener(@Nullable OnClick listener);

    public OffersDetailsViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable OffersDetailsViewModel viewModel);

}
