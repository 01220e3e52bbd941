/*
 * Gives typed access to the fragment_my_list_to_cart layout: six final fields, one per view with
 * an id (one of them an included layout's binding), and four bindable variables. Callers get an
 * instance from inflate, which builds the view tree and its binding in one step, or from bind,
 * which wraps a tree already inflated from the same layout. The view fields are fixed once the
 * constructor runs. The variables start null and change only through the abstract setters, and
 * each getter reads back the field its setter writes.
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
 * Binding for fragment_my_list_to_cart.
 */
public abstract class FragmentMyListToCartBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once by the constructor, so a binding always refers to
   * the views of the single tree it was made for.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mylistToCartList;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView qcTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView qcsBack;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout qcsContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout qcsHeader;

  /**
   * Not a view but the binding of an included layout; the included views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LtcStickyCtaBinding qcsStickyCta;

  /**
   * Bindable variables are protected, so only subclasses write them; each stays null until its
   * setter has run.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mMainViewModel;

  @Bindable
  protected com.gg.uma.feature.mylist.fragment.MyListToCartFragment mFragment;

  @Bindable
  protected com.gg.uma.feature.mylist.viewmodel.MyListToCartViewModel mMyListToCartViewModel;

  @Bindable
  protected com.gg.uma.feature.mylist.viewmodel.MyListViewModel mViewmodel;

  /**
   * _localFieldCount goes to the base class, which sizes its tracking of the observable values the
   * layout listens to from it.
   */
  protected FragmentMyListToCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView mylistToCartList,
      androidx.appcompat.widget.AppCompatTextView qcTitle,
      androidx.appcompat.widget.AppCompatImageView qcsBack,
      androidx.constraintlayout.widget.ConstraintLayout qcsContainer,
      androidx.constraintlayout.widget.ConstraintLayout qcsHeader,
      com.dornerel.mcommerce.android.databinding.LtcStickyCtaBinding qcsStickyCta) {
    // The base constructor must run first, as Java requires, before the final view fields are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.mylistToCartList = mylistToCartList;
    this.qcTitle = qcTitle;
    this.qcsBack = qcsBack;
    this.qcsContainer = qcsContainer;
    this.qcsHeader = qcsHeader;
    this.qcsStickyCta = qcsStickyCta;
  }

  /**
   * Declared abstract, so the concrete subclass decides how the value reaches mMainViewModel and
   * the views; getMainViewModel below only reads that field.
   */
  public abstract void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setFragment(@Nullable com.gg.uma.feature.mylist.fragment.MyListToCartFragment fragment);

  @Nullable
  public com.gg.uma.feature.mylist.fragment.MyListToCartFragment getFragment() {
    return mFragment;
  }

  public abstract void setMyListToCartViewModel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListToCartViewModel myListToCartViewModel);

  @Nullable
  public com.gg.uma.feature.mylist.viewmodel.MyListToCartViewModel getMyListToCartViewModel() {
    return mMyListToCartViewModel;
  }

  public abstract void setViewmodel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel viewmodel);

  @Nullable
  public com.gg.uma.feature.mylist.viewmodel.MyListViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Passes the default component from DataBindingUtil; with attachToRoot false the parent still
   * supplies layout parameters for the root, but the root is not added to it.
   */
  @NonNull
  public static FragmentMyListToCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyListToCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets the base method's generic result come back typed as this
    // class, with no cast.
    return ViewDataBinding.<FragmentMyListToCartBinding>inflateInternal(inflater, R.layout.fragment_my_list_to_cart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyListToCartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout attributes are not turned into layout parameters until the view
    // is added to some container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyListToCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyListToCartBinding>inflateInternal(inflater, R.layout.fragment_my_list_to_cart, null, false, component);
  }

  public static FragmentMyListToCartBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from fragment_my_list_to_cart; the overload
    // below does the work.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyListToCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, hence the cast to this layout's type.
    return (FragmentMyListToCartBinding)bind(component, view, R.layout.fragment_my_list_to_cart);
  }
}
