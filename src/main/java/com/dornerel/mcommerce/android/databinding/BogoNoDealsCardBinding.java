/*
 * Abstract binding for the no-deals card layout, exposing five views and four bindable variables:
 * a product model, a boxed position, a click listener and the main activity view model. The views
 * are the card, its parent constraint layout, an image and two text views. Each variable has an
 * abstract setter for the concrete subclass and a getter that returns the stored field. The static
 * inflate and bind methods produce a binding cast to this type.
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
 * Binding for bogo_no_deals_card.
 */
public abstract class BogoNoDealsCardBinding extends ViewDataBinding {
  /**
   * The five view fields are set once in the constructor and never reassigned.
   */
  @NonNull
  public final androidx.cardview.widget.CardView dealsCardview;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout itemParentLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivSeeAll;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView seeAllBogoTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSeeAll;

  /**
   * Variables start null, and each getter returns null until a value has been stored.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.model.ProductModel mProduct;

  /**
   * Boxed Integer, so it may be null; unboxing it into an int without a check throws
   * NullPointerException.
   */
  @Bindable
  protected java.lang.Integer mPos;

  /**
   * Holding the listener here keeps a strong reference to it for as long as the binding lives.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mViewModel;

  /**
   * The views arrive in the same order as the fields, and the subclass's casts must follow that
   * order.
   */
  protected BogoNoDealsCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView dealsCardview,
      androidx.constraintlayout.widget.ConstraintLayout itemParentLayout,
      androidx.appcompat.widget.AppCompatImageView ivSeeAll,
      androidx.appcompat.widget.AppCompatTextView seeAllBogoTitle,
      androidx.appcompat.widget.AppCompatTextView tvSeeAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dealsCardview = dealsCardview;
    this.itemParentLayout = itemParentLayout;
    this.ivSeeAll = ivSeeAll;
    this.seeAllBogoTitle = seeAllBogoTitle;
    this.tvSeeAll = tvSeeAll;
  }

  /**
   * Abstract: the subclass decides how the value is stored and whether a rebind is requested.
   */
  public abstract void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel product);

  @Nullable
  public com.dornerel.mcommerce.android.model.ProductModel getProduct() {
    return mProduct;
  }

  public abstract void setPos(@Nullable java.lang.Integer pos);

  @Nullable
  public java.lang.Integer getPos() {
    return mPos;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BogoNoDealsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Takes the component from DataBindingUtil, so callers pass only the inflater, the parent and
    // the attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BogoNoDealsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BogoNoDealsCardBinding>inflateInternal(inflater, R.layout.bogo_no_deals_card, root, attachToRoot, component);
  }

  @NonNull
  public static BogoNoDealsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BogoNoDealsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BogoNoDealsCardBinding>inflateInternal(inflater, R.layout.bogo_no_deals_card, null, false, component);
  }

  public static BogoNoDealsCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BogoNoDealsCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for bogo_no_deals_card on the given root view and casts it
    // to this type.
    return (BogoNoDealsCardBinding)bind(component, view, R.layout.bogo_no_deals_card);
  }
}
