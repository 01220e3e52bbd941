/*
 * Declares the binding for viewholder_medium_banner_google, with two bindable inputs: a boxed
 * showShimmer flag and an AdsUIModel whose texts fill the banner. The static inflate and bind
 * overloads all end in ViewDataBinding with R.layout.viewholder_medium_banner_google, and the ones
 * without a component use DataBindingUtil.getDefaultComponent(). Both setters are abstract; the
 * concrete binding tracks each input with its own dirty bit, so changing one does not rewrite the
 * views of the other.
 */
package com.dornerel.andzonecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.andzonecomponent.R;
import com.dornerel.andzonecomponent.model.AdsUIModel;

/**
 * Binding of viewholder_medium_banner_google, a medium ad banner: the title, subtitle and call to
 * action of its aemZoneUiModel, and a loading placeholder while showShimmer is true.
 */
public abstract class ViewholderMediumBannerGoogleBinding extends ViewDataBinding {
  /**
   * Boxed, as the hosts pass it on: null shows no placeholder, like false.
   */
  @Bindable
  protected Boolean mShowShimmer;

  /**
   * _localFieldCount gives how many observable fields are watched; the subclass passes 0.
   */
  protected ViewholderMediumBannerGoogleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Setting the flag does not touch the text views, because it marks only its own dirty bit.
   */
  public abstract void setShowShimmer(@Nullable Boolean showShimmer);

  @Nullable
  public Boolean getShowShimmer() {
    return mShowShimmer;
  }

  /**
   * The texts are read from this model during the binding pass. Setting it again, even to the same
   * object, re-reads all three texts, so the model's own later changes show only after such a call
   * or a full invalidation.
   */
  @Bindable
  protected AdsUIModel mAemZoneUiModel;

  /**
   * A null model leaves the title, subtitle and call-to-action views with null text on the next
   * pass.
   */
  public abstract void setAemZoneUiModel(@Nullable AdsUIModel aemZoneUiModel);

  @Nullable
  public AdsUIModel getAemZoneUiModel() {
    return mAemZoneUiModel;
  }

  @NonNull
  public static ViewholderMediumBannerGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ViewholderMediumBannerGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the banner to root; with false, root only lends
    // layout params.
    return ViewDataBinding.<ViewholderMediumBannerGoogleBinding>inflateInternal(inflater, R.layout.viewholder_medium_banner_google, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderMediumBannerGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewholderMediumBannerGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The banner is inflated with no parent, so it is not attached and gets no container layout
    // params.
    return ViewDataBinding.<ViewholderMediumBannerGoogleBinding>inflateInternal(inflater, R.layout.viewholder_medium_banner_google, null, false, component);
  }

  public static ViewholderMediumBannerGoogleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ViewholderMediumBannerGoogleBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses the layout id, so view must be the root of a viewholder_medium_banner_google
    // layout.
    return (ViewholderMediumBannerGoogleBinding)bind(component, view, R.layout.viewholder_medium_banner_google);
  }
}
