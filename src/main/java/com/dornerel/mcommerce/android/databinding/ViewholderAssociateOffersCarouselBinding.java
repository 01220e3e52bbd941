/*
 * Abstract binding for the associate-offers carousel row. It holds the four views taken from the
 * layout and four bindable variables (listener, model, position and view model), which a concrete
 * subclass fills through its setters. The static inflate and bind methods all end in
 * ViewDataBinding's inflateInternal or bind with the carousel layout resource, and overloads
 * without a component pass DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.deals.uimodel.AssociateOffersCarouselUiModel;
import com.gg.uma.feature.deals.viewmodel.DealsForYouViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderAssociateOffersCarouselBinding extends ViewDataBinding {
    @NonNull
    public final androidx.compose.ui.platform.ComposeView forUTabSectionHeaderComposeView;
    @NonNull
    public final android.widget.RelativeLayout headerLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvAssociateOffers;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSalutationHeader;
    /**
     * Only the subclass setters write these fields. The getters below return them unchanged, so
     * each may be null before its setter runs.
     */
    @Bindable
    protected OnClick mListener;
    @Bindable
    protected AssociateOffersCarouselUiModel mModel;
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected DealsForYouViewModel mViewmodel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The view references
     * are final, so they are stored once here.
     */
    protected ViewholderAssociateOffersCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.compose.ui.platform.ComposeView forUTabSectionHeaderComposeView
        , android.widget.RelativeLayout headerLayout
        , androidx.recyclerview.widget.RecyclerView rvAssociateOffers
        , androidx.appcompat.widget.AppCompatTextView tvSalutationHeader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.forUTabSectionHeaderComposeView = forUTabSectionHeaderComposeView;
        this.headerLayout = headerLayout;
        this.rvAssociateOffers = rvAssociateOffers;
        this.tvSalutationHeader = tvSalutationHeader;
    }

    
    /**
     * The setters are abstract, so each implementation decides whether a change marks dirty bits
     * and requests a rebind.
     */
    public abstract void setListener(@Nullable OnClick Listener);

    public abstract void setModel(@Nullable AssociateOffersCarouselUiModel Model);

    public abstract void setPosition(@Nullable Integer Position);

    public abstract void setViewmodel(@Nullable DealsForYouViewModel Viewmodel);

    @Nullable
    public OnClick getListener() {
        return mListener;
    }

    @Nullable
    public AssociateOffersCarouselUiModel getModel() {
        return mModel;
    }

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    @Nullable
    public DealsForYouViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Supplies DataBindingUtil's current default component, so a default component set through
     * DataBindingUtil applies to this overload as well.
     */
    @NonNull
    public static ViewholderAssociateOffersCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @param inflater The LayoutInflater used to instantiate the layout.
     * @param root The parent view to attach to.
     * @param attachToRoot True to attach to the parent view.
     * @param bindingComponent The DataBindingComponent instance to associate with the inflated binding.
     * @return The {@link ViewholderAssociateOffersCarouselBinding} instance.
     */
    @NonNull
    @Deprecated
    public static ViewholderAssociateOffersCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result of inflateInternal is cast to this type for the carousel layout. When
        // attachToRoot is false, the parent only supplies layout params.
        return (ViewholderAssociateOffersCarouselBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_associate_offers_carousel, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewholderAssociateOffersCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, for callers that add the view themselves.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @param inflater The LayoutInflater used to instantiate the layout.
     * @param bindingComponent The DataBindingComponent instance to associate with the inflated binding.
     * @return The {@link ViewholderAssociateOffersCarouselBinding} instance.
     */
    @NonNull
    @Deprecated
    public static ViewholderAssociateOffersCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent, the inflated root gets no parent-derived layout params.
        return (ViewholderAssociateOffersCarouselBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_associate_offers_carousel, null, false, bindingComponent);
    }
    @NonNull
    public static ViewholderAssociateOffersCarouselBinding bind(@NonNull View view) {
        // Meant for a view that was already inflated from the carousel layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @param view The view to bind.
     * @param bindingComponent The DataBindingComponent instance to associate with the bound view.
     * @return The {@link ViewholderAssociateOffersCarouselBinding} instance.
     */
    @NonNull
    @Deprecated
    public static ViewholderAssociateOffersCarouselBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from the carousel layout.
        return (ViewholderAssociateOffersCarouselBinding)bind(bindingComponent, view, R.layout.viewholder_associate_offers_carousel);
    }
}
