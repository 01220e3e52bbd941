/*
 * Declares the typed binding for the arrival landing page layout. It exposes the send button,
 * location input, banner image and four text views as final fields, each set once in the
 * constructor. Two bindable variables, an ArrivalLandingPageFragment and a DugPickupViewModel, are
 * stored here with getters, while their setters stay abstract for a concrete binding to implement.
 * The static inflate and bind methods create or attach an instance for
 * R.layout.arrival_landing_page and fall back to the default binding component when none is given.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.ArrivalLandingPageFragment;
import com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel;

public abstract class ArrivalLandingPageBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSend;

  @NonNull
  public final FormEditText edittextLocation;

  @NonNull
  public final ImageView imageBannerLogo;

  @NonNull
  public final TextView textDriveup;

  @NonNull
  public final TextView textLocationSharing;

  @NonNull
  public final TextView textPleaseCall;

  @NonNull
  public final TextView textRightorder;

  /**
   * Null until setFragment runs on the concrete binding; getFragment returns it as stored.
   */
  @Bindable
  protected ArrivalLandingPageFragment mFragment;

  /**
   * Null until setViewModel runs on the concrete binding; getViewModel returns it as stored.
   */
  @Bindable
  protected DugPickupViewModel mViewModel;

  /**
   * The view arguments come already resolved from the inflated hierarchy and are stored unchanged;
   * _localFieldCount goes to the base class, which uses it to size observable tracking.
   */
  protected ArrivalLandingPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonSend, FormEditText edittextLocation, ImageView imageBannerLogo,
      TextView textDriveup, TextView textLocationSharing, TextView textPleaseCall,
      TextView textRightorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSend = buttonSend;
    this.edittextLocation = edittextLocation;
    this.imageBannerLogo = imageBannerLogo;
    this.textDriveup = textDriveup;
    this.textLocationSharing = textLocationSharing;
    this.textPleaseCall = textPleaseCall;
    this.textRightorder = textRightorder;
  }

  public abstract void setFragment(@Nullable ArrivalLandingPageFragment Fragment);

  @Nullable
  public ArrivalLandingPageFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable DugPickupViewModel ViewModel);

  @Nullable
  public DugPickupViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; root supplies layout parameters even when attachToRoot is false.
   */
  @NonNull
  public static ArrivalLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArrivalLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ArrivalLandingPageBinding>inflateInternal(inflater, R.layout.arrival_landing_page, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is detached and gets no parent layout parameters.
   */
  @NonNull
  public static ArrivalLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArrivalLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ArrivalLandingPageBinding>inflateInternal(inflater, R.layout.arrival_landing_page, null, false, component);
  }

  /**
   * Attaches a binding to an already inflated view, which is expected to be the root of
   * arrival_landing_page, since that layout id is what the lookup uses.
   */
  public static ArrivalLandingPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArrivalLandingPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ArrivalLandingPageBinding)bind(component, view, R.layout.arrival_landing_page);
  }
}
