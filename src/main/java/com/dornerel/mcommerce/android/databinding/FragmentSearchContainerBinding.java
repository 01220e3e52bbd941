/*
 * Gives typed access to the fragment_search_container layout: its constructor stores each view in
 * a public final field, and four bindable variables hold login preferences, a main view model, a
 * logged-in flag and a search view model. Each variable pairs an abstract setter, left to the
 * concrete subclass, with a getter that returns the protected field directly. The static inflate
 * and bind methods reduce to ViewDataBinding helpers keyed by this layout id.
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
 * Binding for fragment_search_container.
 */
public abstract class FragmentSearchContainerBinding extends ViewDataBinding {
  /**
   * A Barrier is a ConstraintLayout helper placed against the edge of a set of views; it does not
   * draw.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier bottomBarrier;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clSearchContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clSearchViewContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText etSearch;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivBackArrow;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCart;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClear;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivScan;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivSearch;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView listAddFFTAddTxtStaticOne;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView listAddFFTAddTxtStaticTwo;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout listAddFFTCta;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView listAddFFTEditText;

  @NonNull
  public final androidx.fragment.app.FragmentContainerView searchFragmentContainer;

  @NonNull
  public final com.dornerel.coreui.customviews.shimmerview.ShimmerContainer shimmerView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCartCount;

  @Bindable
  protected com.dornerel.mcommerce.android.preferences.LoginPreferences mLoginPreferences;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mMainviewmodel;

  /**
   * A primitive boolean, so it can never be null and reads false before setIsLoggedIn is called.
   */
  @Bindable
  protected boolean mIsLoggedIn;

  @Bindable
  protected com.gg.uma.feature.search.SearchEntryViewModel mSearchviewmodel;

  /**
   * Parameters are positional and mirror the field order; several share AppCompatImageView or
   * AppCompatTextView, so a swapped argument still compiles and binds the wrong view, for example
   * ivCart where ivClear belongs.
   */
  protected FragmentSearchContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Barrier bottomBarrier,
      androidx.constraintlayout.widget.ConstraintLayout clSearchContainer,
      androidx.constraintlayout.widget.ConstraintLayout clSearchViewContainer,
      androidx.appcompat.widget.AppCompatEditText etSearch,
      androidx.appcompat.widget.AppCompatImageView ivBackArrow,
      androidx.appcompat.widget.AppCompatImageView ivCart,
      androidx.appcompat.widget.AppCompatImageView ivClear,
      androidx.appcompat.widget.AppCompatImageView ivScan,
      androidx.appcompat.widget.AppCompatImageView ivSearch,
      androidx.appcompat.widget.AppCompatTextView listAddFFTAddTxtStaticOne,
      androidx.appcompat.widget.AppCompatTextView listAddFFTAddTxtStaticTwo,
      androidx.constraintlayout.widget.ConstraintLayout listAddFFTCta,
      androidx.appcompat.widget.AppCompatTextView listAddFFTEditText,
      androidx.fragment.app.FragmentContainerView searchFragmentContainer,
      com.dornerel.coreui.customviews.shimmerview.ShimmerContainer shimmerView,
      androidx.appcompat.widget.AppCompatTextView tvCartCount) {
    // The superclass keeps the root and the observed-field count before the sixteen view fields
    // are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarrier = bottomBarrier;
    this.clSearchContainer = clSearchContainer;
    this.clSearchViewContainer = clSearchViewContainer;
    this.etSearch = etSearch;
    this.ivBackArrow = ivBackArrow;
    this.ivCart = ivCart;
    this.ivClear = ivClear;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.listAddFFTAddTxtStaticOne = listAddFFTAddTxtStaticOne;
    this.listAddFFTAddTxtStaticTwo = listAddFFTAddTxtStaticTwo;
    this.listAddFFTCta = listAddFFTCta;
    this.listAddFFTEditText = listAddFFTEditText;
    this.searchFragmentContainer = searchFragmentContainer;
    this.shimmerView = shimmerView;
    this.tvCartCount = tvCartCount;
  }

  /**
   * Implemented by the concrete subclass; null is allowed, per the annotation.
   */
  public abstract void setLoginPreferences(@Nullable com.dornerel.mcommerce.android.preferences.LoginPreferences loginPreferences);

  @Nullable
  public com.dornerel.mcommerce.android.preferences.LoginPreferences getLoginPreferences() {
    return mLoginPreferences;
  }

  public abstract void setMainviewmodel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainviewmodel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getMainviewmodel() {
    // Returns the field as stored, null until a value is assigned.
    return mMainviewmodel;
  }

  /**
   * Takes a primitive, so callers holding a Boolean must unbox it, and a null Boolean would throw
   * on unboxing.
   */
  public abstract void setIsLoggedIn(boolean isLoggedIn);

  public boolean getIsLoggedIn() {
    return mIsLoggedIn;
  }

  public abstract void setSearchviewmodel(@Nullable com.gg.uma.feature.search.SearchEntryViewModel searchviewmodel);

  @Nullable
  public com.gg.uma.feature.search.SearchEntryViewModel getSearchviewmodel() {
    // Reads mSearchviewmodel directly; it holds whatever was last assigned, null before that.
    return mSearchviewmodel;
  }

  @NonNull
  public static FragmentSearchContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_search_container, attaching it to root only when attachToRoot is true, and
    // returns the binding for the inflated root.
    return ViewDataBinding.<FragmentSearchContainerBinding>inflateInternal(inflater, R.layout.fragment_search_container, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: with no parent, the root gets no layout params from a container.
    return ViewDataBinding.<FragmentSearchContainerBinding>inflateInternal(inflater, R.layout.fragment_search_container, null, false, component);
  }

  public static FragmentSearchContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of fragment_search_container; the library's binding is
    // cast to this class.
    return (FragmentSearchContainerBinding)bind(component, view, R.layout.fragment_search_container);
  }
}
