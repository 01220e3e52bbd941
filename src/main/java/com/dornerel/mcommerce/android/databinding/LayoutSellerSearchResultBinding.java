/*
 * Declares the bindable view fields and the view model variable for the
 * layout_seller_search_result layout, and offers static factories to inflate or bind it. The
 * fields hold the error views, the result list, the headings, the filter icon, the banner button
 * and the progress dialog, and they are fixed once the constructor runs. A subclass supplies
 * setViewModel and does the actual binding. Every factory overload that takes no component passes
 * DataBindingUtil's default component.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutSellerSearchResultBinding extends ViewDataBinding {

    @NonNull
    public final TextView errorDesc;

    @NonNull
    public final TextView errorDescFaq;

    @NonNull
    public final ImageView errorImage;

    @NonNull
    public final TextView errorTitle;

    @NonNull
    public final Group groupError;

    @NonNull
    public final Group groupResult;

    @NonNull
    public final AppCompatImageView imgFilterSort;

    @NonNull
    public final RecyclerView rvSearchResult;

    @NonNull
    public final AppCompatTextView searchHeading;

    @NonNull
    public final Button searchInBannerBtn;

    @NonNull
    public final UMAProgressDialog umaProgressDialog;

    @Bindable
    protected SellerSearchViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding, where it sets how many observable slots the
     * subclass may register; each view argument is stored as it is given.
     */
    protected LayoutSellerSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView errorDesc, TextView errorDescFaq, ImageView errorImage, TextView errorTitle,
        Group groupError, Group groupResult, AppCompatImageView imgFilterSort,
        RecyclerView rvSearchResult, AppCompatTextView searchHeading, Button searchInBannerBtn,
        UMAProgressDialog umaProgressDialog) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorDesc = errorDesc;
        this.errorDescFaq = errorDescFaq;
        this.errorImage = errorImage;
        this.errorTitle = errorTitle;
        this.groupError = groupError;
        this.groupResult = groupResult;
        this.imgFilterSort = imgFilterSort;
        this.rvSearchResult = rvSearchResult;
        this.searchHeading = searchHeading;
        this.searchInBannerBtn = searchInBannerBtn;
        this.umaProgressDialog = umaProgressDialog;
    }

    public abstract void setViewModel(@Nullable SellerSearchViewModel viewModel);

    @Nullable
    public SellerSearchViewModel getViewModel() {
        // Returns null until setViewModel has been called, or after it is called with null.
        return mViewModel;
    }

    @NonNull
    public static LayoutSellerSearchResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the caller adds the
        // returned root view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static LayoutSellerSearchResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.layout_seller_search_result and returns the binding
        // created for that layout, cast to this type.
        return ViewDataBinding.<LayoutSellerSearchResultBinding>inflateInternal(inflater, R.layout.layout_seller_search_result, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutSellerSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static LayoutSellerSearchResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and does not attach, so the root view gets no layout params from
        // a parent.
        return ViewDataBinding.<LayoutSellerSearchResultBinding>inflateInternal(inflater, R.layout.layout_seller_search_result, null, false, component);
    }

    public static LayoutSellerSearchResultBinding bind(@NonNull View view) {
        // The view must be the root of an inflated layout_seller_search_result; binding it
        // connects the existing views instead of inflating new ones.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static LayoutSellerSearchResultBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The superclass bind is given the layout id so it builds the binding for that layout; the
        // result is cast to this abstract type.
        return (LayoutSellerSearchResultBinding)bind(component, view, R.layout.layout_seller_search_result);
    }
}
