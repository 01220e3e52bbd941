/*
 * Exposes the twelve id'd views of fragment_aem_landing_page and six bindable variables: the
 * fragment, two view models, a zone UI model, the activity and a counter description. A subclass
 * constructor hands the views in already cast, and each is kept in a final field. Setting a
 * variable is left to the subclass, while each getter only returns the field that setter filled.
 * The inflate and bind overloads pass this layout id to the library, with the default component
 * standing in when none is given.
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
 * Binding for fragment_aem_landing_page.
 */
public abstract class FragmentAemLandingPageBinding extends ViewDataBinding {
  /**
   * Every view field is assigned exactly once in the constructor, so it refers to the same view
   * for the binding's whole life.
   */
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView back;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgBack;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView imgBanner;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgCart;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgSearch;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout mainParentLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAemLanding;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCartCount;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  @Bindable
  protected com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment mFragment;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mMainViewModel;

  @Bindable
  protected com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel mAemZoneUiModel;

  @Bindable
  protected com.dornerel.mcommerce.android.ui.MainActivity mActivity;

  @Bindable
  protected com.gg.uma.feature.aemlandingpage.viewmodel.AemLandingPageViewModel mAemLandingPageViewModel;

  /**
   * A plain String, kept like the other variables; nothing shown here computes it.
   */
  @Bindable
  protected java.lang.String mCounterContentDescription;

  /**
   * Views are assigned by name, so the statement order does not matter. A subclass must still pass
   * the twelve views in exactly this parameter order, and each must already have the declared
   * type.
   */
  protected FragmentAemLandingPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBar,
      androidx.appcompat.widget.AppCompatImageView back,
      androidx.appcompat.widget.AppCompatImageView imgBack,
      com.google.android.material.imageview.ShapeableImageView imgBanner,
      androidx.appcompat.widget.AppCompatImageView imgCart,
      androidx.appcompat.widget.AppCompatImageView imgSearch,
      androidx.coordinatorlayout.widget.CoordinatorLayout mainParentLayout,
      androidx.recyclerview.widget.RecyclerView rvAemLanding,
      androidx.appcompat.widget.Toolbar toolbar,
      com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout,
      androidx.appcompat.widget.AppCompatTextView tvCartCount,
      androidx.appcompat.widget.AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.back = back;
    this.imgBack = imgBack;
    this.imgBanner = imgBanner;
    this.imgCart = imgCart;
    this.imgSearch = imgSearch;
    this.mainParentLayout = mainParentLayout;
    this.rvAemLanding = rvAemLanding;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvCartCount = tvCartCount;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the implementing class can record its own dirty state along with the value.
   */
  public abstract void setFragment(@Nullable com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment fragment);

  @Nullable
  public com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment getFragment() {
    // Returns the last value given to setFragment, or null if it was never set.
    return mFragment;
  }

  public abstract void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getMainViewModel() {
    // Reads the stored field only; it does not look up a view model on its own.
    return mMainViewModel;
  }

  public abstract void setAemZoneUiModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel aemZoneUiModel);

  @Nullable
  public com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel getAemZoneUiModel() {
    // Null until setAemZoneUiModel is called.
    return mAemZoneUiModel;
  }

  public abstract void setActivity(@Nullable com.dornerel.mcommerce.android.ui.MainActivity activity);

  @Nullable
  public com.dornerel.mcommerce.android.ui.MainActivity getActivity() {
    // Returns whatever setActivity last stored, without checking whether that activity is still
    // alive.
    return mActivity;
  }

  public abstract void setAemLandingPageViewModel(@Nullable com.gg.uma.feature.aemlandingpage.viewmodel.AemLandingPageViewModel aemLandingPageViewModel);

  @Nullable
  public com.gg.uma.feature.aemlandingpage.viewmodel.AemLandingPageViewModel getAemLandingPageViewModel() {
    // A getter only; it returns null until setAemLandingPageViewModel has run.
    return mAemLandingPageViewModel;
  }

  public abstract void setCounterContentDescription(@Nullable java.lang.String counterContentDescription);

  @Nullable
  public java.lang.String getCounterContentDescription() {
    // Returns the stored description as given, null included.
    return mCounterContentDescription;
  }

  @NonNull
  public static FragmentAemLandingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the app's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAemLandingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout's view types must match the twelve field types, because the implementing
    // constructor casts each mapped view.
    return ViewDataBinding.<FragmentAemLandingPageBinding>inflateInternal(inflater, R.layout.fragment_aem_landing_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAemLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAemLandingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is returned detached, since the parent is null and attachToRoot is false.
    return ViewDataBinding.<FragmentAemLandingPageBinding>inflateInternal(inflater, R.layout.fragment_aem_landing_page, null, false, component);
  }

  public static FragmentAemLandingPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAemLandingPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of fragment_aem_landing_page; the binding the library finds is cast to this
    // type.
    return (FragmentAemLandingPageBinding)bind(component, view, R.layout.fragment_aem_landing_page);
  }
}
