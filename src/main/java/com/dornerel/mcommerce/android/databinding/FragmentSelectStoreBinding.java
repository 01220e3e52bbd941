/*
 * Declares the abstract binding for the store-selection layout: nine public final view fields
 * filled once by the constructor, a bindable SelectStoreViewModel slot whose setter is left
 * abstract, and static factory methods. The inflate overloads build R.layout.fragment_select_store
 * through ViewDataBinding.inflateInternal, and the bind overloads attach to a view that is already
 * inflated. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads that take one.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.onboard.selectstore.viewmodel.SelectStoreViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentSelectStoreBinding extends ViewDataBinding {


    public final View bottomSheetHead;
    public final AppCompatButton btnSelectStore;
    public final AppCompatImageView ivSearchBack;
    public final AppCompatImageView myLocationButton;
    public final CardView rootBottomSheet;
    public final CoordinatorLayout rootStoreListContainer;
    public final RecyclerView rvStoreListBottomSheet;
    public final SearchView searchStoreView;
    public final UMAProgressDialog umaProgressDialog;
    @Bindable
    protected SelectStoreViewModel mViewmodel;
    /**
     * Arguments are positional, so a concrete binding must pass the views in exactly this order;
     * _localFieldCount goes straight to ViewDataBinding.
     */
    protected FragmentSelectStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         View bottomSheetHead, AppCompatButton btnSelectStore,
                                         AppCompatImageView ivSearchBack, AppCompatImageView myLocationButton,
                                         CardView rootBottomSheet, CoordinatorLayout rootStoreListContainer,
                                         RecyclerView rvStoreListBottomSheet, SearchView searchStoreView,
                                         UMAProgressDialog umaProgressDialog) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetHead = bottomSheetHead;
        this.btnSelectStore = btnSelectStore;
        this.ivSearchBack = ivSearchBack;
        this.myLocationButton = myLocationButton;
        this.rootBottomSheet = rootBottomSheet;
        this.rootStoreListContainer = rootStoreListContainer;
        this.rvStoreListBottomSheet = rvStoreListBottomSheet;
        this.searchStoreView = searchStoreView;
        this.umaProgressDialog = umaProgressDialog;
    }

    /**
     * Left abstract because storing the model and marking the binding dirty depend on the concrete
     * binding's flag layout.
     */
    public abstract void setViewmodel(SelectStoreViewModel viewmodel);

    /**
     * Returns whatever was last stored, or null before any model is set.
     */
    public SelectStoreViewModel getViewmodel() {
        return mViewmodel;
    }

    public static FragmentSelectStoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSelectStoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentSelectStoreBinding>inflateInternal(inflater, R.layout.fragment_select_store, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and with attachToRoot false, so the caller must add the returned
     * root to a view hierarchy itself.
     */
    public static FragmentSelectStoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSelectStoreBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<FragmentSelectStoreBinding>inflateInternal(inflater, R.layout.fragment_select_store, null, false, component);
    }

    public static FragmentSelectStoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSelectStoreBinding bind(View view, Object component) {
        // The result is cast to this type, so the view must come from the fragment_select_store
        // layout.
        return (FragmentSelectStoreBinding)bind(component, view, R.layout.fragment_select_store);
    }
}
