/*
 * Base binding for a store list row, holding typed references to its views and four bindable
 * variables: store data, click listener, position and view model. Getters return the stored
 * fields, while the setters are abstract and left to a subclass that tracks changes. Every inflate
 * and bind factory resolves to the viewholder_store_info_item layout. The overloads without a
 * component pass the default component from DataBindingUtil.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.onboard.selectstore.uimodel.StoreUiModel;
import com.gg.uma.feature.onboard.selectstore.viewmodel.SelectStoreViewModel;
import com.dornerel.mcommerce.android.R;

/**
 * Abstract because the setters and the binding logic live in a subclass. This class only stores
 * the views and the variable values.
 */
public abstract class ViewholderStoreInfoItemBinding extends ViewDataBinding {
    @NonNull
    public final View distanceDivider;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final AppCompatImageView ivStoreListLogo;
    @NonNull
    public final AppCompatImageView ivStoreListRightArrow;
    @NonNull
    public final AppCompatImageView rbStoreListRadioButton;
    @NonNull
    public final CardView storeListContainer;
    @NonNull
    public final View storeListDividerOne;
    @NonNull
    public final View storeListDividerTwo;
    @NonNull
    public final AppCompatTextView tvStoreListAmenitiesOne;
    @NonNull
    public final AppCompatTextView tvStoreListAmenitiesThree;
    @NonNull
    public final AppCompatTextView tvStoreListAmenitiesTwo;
    @NonNull
    public final AppCompatTextView tvStoreListBrandName;
    @NonNull
    public final AppCompatTextView tvStoreListInfo;
    @NonNull
    public final AppCompatTextView tvStoreListStoreAddress;
    @NonNull
    public final AppCompatTextView tvStoreListStoreDistance;
    @NonNull
    public final AppCompatTextView tvStoreListStoreState;
    /**
     * The four protected fields below are what the getters return. A subclass setter must write
     * them, or the getters report stale values.
     */
    @Bindable
    protected StoreUiModel mStoreListData;
    @Bindable
    protected OnClick mItemClickListener;
    /**
     * A boxed Integer, so the position can be null when no position has been set.
     */
    @Bindable
    protected Integer mPos;
    @Bindable
    protected SelectStoreViewModel mViewModel;

    /**
     * _localFieldCount is handed to ViewDataBinding as the number of observable slots the subclass
     * may register. Each view argument is stored in a final field and never reassigned.
     */
    protected ViewholderStoreInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View distanceDivider, Guideline guidelineEnd, Guideline guidelineStart,
            AppCompatImageView ivStoreListLogo, AppCompatImageView ivStoreListRightArrow,
            AppCompatImageView rbStoreListRadioButton, CardView storeListContainer,
            View storeListDividerOne, View storeListDividerTwo,
            AppCompatTextView tvStoreListAmenitiesOne, AppCompatTextView tvStoreListAmenitiesThree,
            AppCompatTextView tvStoreListAmenitiesTwo, AppCompatTextView tvStoreListBrandName,
            AppCompatTextView tvStoreListInfo, AppCompatTextView tvStoreListStoreAddress,
            AppCompatTextView tvStoreListStoreDistance, AppCompatTextView tvStoreListStoreState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.distanceDivider = distanceDivider;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.ivStoreListLogo = ivStoreListLogo;
        this.ivStoreListRightArrow = ivStoreListRightArrow;
        this.rbStoreListRadioButton = rbStoreListRadioButton;
        this.storeListContainer = storeListContainer;
        this.storeListDividerOne = storeListDividerOne;
        this.storeListDividerTwo = storeListDividerTwo;
        this.tvStoreListAmenitiesOne = tvStoreListAmenitiesOne;
        this.tvStoreListAmenitiesThree = tvStoreListAmenitiesThree;
        this.tvStoreListAmenitiesTwo = tvStoreListAmenitiesTwo;
        this.tvStoreListBrandName = tvStoreListBrandName;
        this.tvStoreListInfo = tvStoreListInfo;
        this.tvStoreListStoreAddress = tvStoreListStoreAddress;
        this.tvStoreListStoreDistance = tvStoreListStoreDistance;
        this.tvStoreListStoreState = tvStoreListStoreState;
    }

    /**
     * The setters are abstract so that the subclass can record a change and request a rebind,
     * beyond just storing the value.
     */
    public abstract void setStoreListData(@Nullable StoreUiModel storeListData);

    @Nullable
    public StoreUiModel getStoreListData() {
        return mStoreListData;
    }

    public abstract void setItemClickListener(@Nullable OnClick itemClickListener);

    @Nullable
    public OnClick getItemClickListener() {
        return mItemClickListener;
    }

    public abstract void setPos(@Nullable Integer pos);

    @Nullable
    public Integer getPos() {
        return mPos;
    }

    public abstract void setViewModel(@Nullable SelectStoreViewModel viewModel);

    @Nullable
    public SelectStoreViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The root supplies layout parameters for the inflated view. With attachToRoot true, the new
     * view is also added to that root.
     */
    @NonNull
    public static ViewholderStoreInfoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderStoreInfoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The component is an untyped Object so it can be passed straight to inflateInternal with
        // this layout id.
        return ViewDataBinding.<ViewholderStoreInfoItemBinding>inflateInternal(inflater, R.layout.viewholder_store_info_item, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the row is inflated detached and without layout parameters from a
     * container.
     */
    @NonNull
    public static ViewholderStoreInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderStoreInfoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewholderStoreInfoItemBinding>inflateInternal(inflater, R.layout.viewholder_store_info_item, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout rather than inflating a new one, using the
     * default component.
     */
    public static ViewholderStoreInfoItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderStoreInfoItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The base bind result is cast to this type using the same layout id as the inflate
        // overloads.
        return (ViewholderStoreInfoItemBinding)bind(component, view, R.layout.viewholder_store_info_item);
    }
}
