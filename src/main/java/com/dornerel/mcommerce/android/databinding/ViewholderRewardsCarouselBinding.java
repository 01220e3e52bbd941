/*
 * Exposes the four views of the rewards carousel row as typed final fields and keeps three
 * bindable variables for it: a nullable row position, a click listener and a carousel UI model. An
 * instance comes from an inflate overload, which builds the view tree from
 * viewholder_rewards_carousel, or from bind, which wraps a view tree that already exists. Both
 * routes end in the ViewDataBinding helpers with that same layout id. The setters are abstract, so
 * a concrete subclass decides how each value is stored and applied, while the getters here only
 * read the protected fields.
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
 * Binding for viewholder_rewards_carousel.
 */
public abstract class ViewholderRewardsCarouselBinding extends ViewDataBinding {
  @NonNull
  public final com.dornerel.coreui.customviews.carousel.CarouselView cvRewards;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton showAllRewards;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRewardsHeader;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRewardsRedeemDesc;

  /**
   * Boxed, so it reads null until setPosition stores a value; unboxing getPosition() into an int
   * before then throws NullPointerException.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  @Bindable
  protected com.gg.uma.feature.reward.uimodel.RewardsCarouselUiModel mUicarouselmodel;

  protected ViewholderRewardsCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dornerel.coreui.customviews.carousel.CarouselView cvRewards,
      androidx.appcompat.widget.AppCompatButton showAllRewards,
      androidx.appcompat.widget.AppCompatTextView tvRewardsHeader,
      androidx.appcompat.widget.AppCompatTextView tvRewardsRedeemDesc) {
    // The base constructor takes the root view and the count of locally observed fields; Java runs
    // it before any view field below is assigned, so none of those fields can be read during it.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvRewards = cvRewards;
    this.showAllRewards = showAllRewards;
    this.tvRewardsHeader = tvRewardsHeader;
    this.tvRewardsRedeemDesc = tvRewardsRedeemDesc;
  }

  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  public abstract void setUicarouselmodel(@Nullable com.gg.uma.feature.reward.uimodel.RewardsCarouselUiModel uicarouselmodel);

  @Nullable
  public com.gg.uma.feature.reward.uimodel.RewardsCarouselUiModel getUicarouselmodel() {
    return mUicarouselmodel;
  }

  @NonNull
  public static ViewholderRewardsCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the library's default component and defers to the overload below; with attachToRoot
    // true the new view is added to root, with false root only lends its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRewardsCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderRewardsCarouselBinding>inflateInternal(inflater, R.layout.viewholder_rewards_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderRewardsCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRewardsCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no root, the layout's top-level layout_ attributes are not turned into layout
    // parameters, so the returned view gets them only once a parent adds it.
    return ViewDataBinding.<ViewholderRewardsCarouselBinding>inflateInternal(inflater, R.layout.viewholder_rewards_carousel, null, false, component);
  }

  public static ViewholderRewardsCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderRewardsCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general binding type, hence the cast; the view passed in is
    // expected to be the root of viewholder_rewards_carousel.
    return (ViewholderRewardsCarouselBinding)bind(component, view, R.layout.viewholder_rewards_carousel);
  }
}
