/*
 * Declares the typed binding for the ingredients item layout: one final field per view with an id,
 * the included nutrient row's own binding, and two bindable variables, a product detail model and
 * the product details view model. All the static inflate and bind overloads resolve to the
 * viewholder_ingredients_item layout, and those without a component pass the default component
 * from DataBindingUtil. Setting either variable is left abstract, so the concrete subclass decides
 * which views each one refreshes.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductDetail;
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel;

/**
 * Abstract, so instances are obtained only through inflate or bind, which produce the layout's
 * concrete binding subclass.
 */
public abstract class ViewholderIngredientsItemBinding extends ViewDataBinding {
    @NonNull
    public final Barrier bottomBarrier;
    @NonNull
    public final AppCompatImageView chemicalDisclosureWarningImageView;
    @NonNull
    public final AppCompatTextView chemicalDisclosureWarningText;
    @NonNull
    public final ConstraintLayout clChemicalDisclosureWarning;
    @NonNull
    public final ConstraintLayout clProp65Warning;
    @NonNull
    public final ConstraintLayout clWarning;
    @NonNull
    public final AppCompatTextView detailContent;
    @NonNull
    public final TextView detailTitle;
    @NonNull
    public final ComposeView ingredientsSectionHeaderComposeView;
    @NonNull
    public final RecyclerView marketingTitles;
    /**
     * A nested binding rather than a plain view, because the nutrient row is an included layout
     * with its own binding class.
     */
    @NonNull
    public final ProductDetailItemBinding nutrientsLayout;
    @NonNull
    public final ComposeView nutritionComposeView;
    @NonNull
    public final View productDetailSeperatingLine;
    @NonNull
    public final AppCompatImageView prop65WarningImageView;
    @NonNull
    public final AppCompatTextView prop65WarningText;
    @NonNull
    public final AppCompatTextView showMoreLessTxt;
    /**
     * getModel returns whatever was last stored here, which is null before any model is set.
     */
    @Bindable
    protected ProductDetail mModel;
    /**
     * Follows the same pattern as mModel, for the view model read back by getViewmodel.
     */
    @Bindable
    protected ProductDetailsViewModel mViewmodel;

    /**
     * The views arrive already located and cast by the subclass, and _localFieldCount tells the
     * base class how many observable fields it tracks.
     */
    protected ViewholderIngredientsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier bottomBarrier, AppCompatImageView chemicalDisclosureWarningImageView,
            AppCompatTextView chemicalDisclosureWarningText, ConstraintLayout clChemicalDisclosureWarning,
            ConstraintLayout clProp65Warning, ConstraintLayout clWarning, AppCompatTextView detailContent,
            TextView detailTitle, ComposeView ingredientsSectionHeaderComposeView, RecyclerView marketingTitles,
            ProductDetailItemBinding nutrientsLayout, ComposeView nutritionComposeView,
            View productDetailSeperatingLine, AppCompatImageView prop65WarningImageView,
            AppCompatTextView prop65WarningText, AppCompatTextView showMoreLessTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBarrier = bottomBarrier;
        this.chemicalDisclosureWarningImageView = chemicalDisclosureWarningImageView;
        this.chemicalDisclosureWarningText = chemicalDisclosureWarningText;
        this.clChemicalDisclosureWarning = clChemicalDisclosureWarning;
        this.clProp65Warning = clProp65Warning;
        this.clWarning = clWarning;
        this.detailContent = detailContent;
        this.detailTitle = detailTitle;
        this.ingredientsSectionHeaderComposeView = ingredientsSectionHeaderComposeView;
        this.marketingTitles = marketingTitles;
        this.nutrientsLayout = nutrientsLayout;
        this.nutritionComposeView = nutritionComposeView;
        this.productDetailSeperatingLine = productDetailSeperatingLine;
        this.prop65WarningImageView = prop65WarningImageView;
        this.prop65WarningText = prop65WarningText;
        this.showMoreLessTxt = showMoreLessTxt;
    }

    @NonNull
    public static ViewholderIngredientsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates to the four-argument form with the default component; with attachToRoot true
        // the inflated view is added to root, otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderIngredientsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout resource and returns its binding cast to this
        // type.
        return ViewDataBinding.<ViewholderIngredientsItemBinding>inflateInternal(inflater, R.layout.viewholder_ingredients_item, root, attachToRoot, component);
    }
    @NonNull
    public static ViewholderIngredientsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderIngredientsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and no attach, so the root view has no parent layout parameters
        // until it is added somewhere.
        return ViewDataBinding.<ViewholderIngredientsItemBinding>inflateInternal(inflater, R.layout.viewholder_ingredients_item, null, false, component);
    }
    @NonNull
    public static ViewholderIngredientsItemBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderIngredientsItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the given view under this layout id and casts it to this type.
        return (ViewholderIngredientsItemBinding)bind(component, view, R.layout.viewholder_ingredients_item);
    }

    @Nullable
    public ProductDetail getModel() {
        return mModel;
    }

    /**
     * Left abstract so the concrete binding controls how a new model is stored and applied to the
     * views.
     */
    public abstract void setModel(@Nullable ProductDetail model);

    @Nullable
    public ProductDetailsViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Follows the same contract as setModel, for the view model read back through getViewmodel.
     */
    public abstract void setViewmodel(@Nullable ProductDetailsViewModel viewmodel);
}
