/*
 * Declares the typed binding for viewholder_deals_links. It holds six views passed in by a
 * subclass constructor and two bindable slots, a links model and a click listener, whose setters
 * the subclass supplies. The getters return each slot as last set, or null before any set. Static
 * factories inflate or bind the layout: the short overloads add DataBindingUtil's default
 * component and forward to the deprecated overloads, which name R.layout.viewholder_deals_links
 * and cast the result.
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

import com.dornerel.mcommerce.android.R;

/**
 * Binding for viewholder_deals_links.
 */
public abstract class ViewholderDealsLinksBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnBrowseAllDeals;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnBrowseDealsCategory;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clAllDealsLink;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clCategoriesLink;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAllDealsLink;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCategoriesLink;

  /**
   * Read back through getDealsLinksUiModel; this class alone does not decide which views the model
   * fills.
   */
  @Bindable
  protected com.gg.uma.feature.deals.uimodel.DealsLinksUiModel mDealsLinksUiModel;

  /**
   * The same OnClick type is the listener slot in the events and feature-item bindings of this
   * package.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  protected ViewholderDealsLinksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton btnBrowseAllDeals,
      androidx.appcompat.widget.AppCompatButton btnBrowseDealsCategory,
      androidx.constraintlayout.widget.ConstraintLayout clAllDealsLink,
      androidx.constraintlayout.widget.ConstraintLayout clCategoriesLink,
      androidx.appcompat.widget.AppCompatTextView tvAllDealsLink,
      androidx.appcompat.widget.AppCompatTextView tvCategoriesLink) {
    // The base class receives _localFieldCount and sizes its table of observed fields from it; the
    // six views are only stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBrowseAllDeals = btnBrowseAllDeals;
    this.btnBrowseDealsCategory = btnBrowseDealsCategory;
    this.clAllDealsLink = clAllDealsLink;
    this.clCategoriesLink = clCategoriesLink;
    this.tvAllDealsLink = tvAllDealsLink;
    this.tvCategoriesLink = tvCategoriesLink;
  }

  /**
   * Each setter is abstract, so what a set does to the dirty flags and the views is up to the
   * implementing class.
   */
  public abstract void setDealsLinksUiModel(@Nullable com.gg.uma.feature.deals.uimodel.DealsLinksUiModel dealsLinksUiModel);

  @Nullable
  public com.gg.uma.feature.deals.uimodel.DealsLinksUiModel getDealsLinksUiModel() {
    return mDealsLinksUiModel;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderDealsLinksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderDealsLinksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; the result is the binding of the inflated layout root, cast to this type.
    return ViewDataBinding.<ViewholderDealsLinksBinding>inflateInternal(inflater, R.layout.viewholder_deals_links, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderDealsLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderDealsLinksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view is returned detached and has no
    // parent layout parameters.
    return ViewDataBinding.<ViewholderDealsLinksBinding>inflateInternal(inflater, R.layout.viewholder_deals_links, null, false, component);
  }

  public static ViewholderDealsLinksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderDealsLinksBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of viewholder_deals_links.
    return (ViewholderDealsLinksBinding)bind(component, view, R.layout.viewholder_deals_links);
  }
}
