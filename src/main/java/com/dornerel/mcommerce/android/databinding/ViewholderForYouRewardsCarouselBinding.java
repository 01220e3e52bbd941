/*
 * Declares the binding for the rewards carousel row: six view references and five bindable
 * variables that a concrete subclass fills in. The inflate methods create the row from
 * viewholder_for_you_rewards_carousel, and the bind methods attach to a view that already exists.
 * The overloads without a component pass the default binding component to the overloads that take
 * one, and those do the work. The abstract setters are left to the subclass, which decides which
 * variables trigger a rebind. The getters only return the stored fields.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.member.uimodel.RewardsMemberForYouUiModel;
import com.gg.uma.feature.member.viewmodel.MemberForYouViewModel;
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData;
import com.dornerel.coreui.customviews.carousel.CarouselView;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderForYouRewardsCarouselBinding extends ViewDataBinding {

  /**
   * Each is set once, in the constructor, from the views the subclass found in the inflated
   * layout.
   */
  public final ConstraintLayout clMyOrder;
  public final CarouselView cvRewards;
  public final RelativeLayout headerLayout;
  public final ComposeView myRewardsSectionHeaderComposeView;
  public final AppCompatTextView tvRewardsHeader;
  public final AppCompatTextView tvRewardsRedeemDesc;
  /**
   * Backing fields for the bindable variables. Only the subclass setters write them. Every setter
   * accepts null, so the getters below can return null.
   */
  @Bindable
  protected OnClick mListener;
  @Bindable
  protected RewardsItemUiData mModel;
  @Bindable
  protected Integer mPosition;
  @Bindable
  protected RewardsMemberForYouUiModel mUicarouselmodel;
  @Bindable
  protected MemberForYouViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable variables the base class tracks for change
   * callbacks.
   */
  protected ViewholderForYouRewardsCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMyOrder, CarouselView cvRewards,
      RelativeLayout headerLayout, ComposeView myRewardsSectionHeaderComposeView,
      AppCompatTextView tvRewardsHeader, AppCompatTextView tvRewardsRedeemDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMyOrder = clMyOrder;
    this.cvRewards = cvRewards;
    this.headerLayout = headerLayout;
    this.myRewardsSectionHeaderComposeView = myRewardsSectionHeaderComposeView;
    this.tvRewardsHeader = tvRewardsHeader;
    this.tvRewardsRedeemDesc = tvRewardsRedeemDesc;
  }

  /**
   * With attachToRoot false, the root only supplies layout parameters, and the caller must add the
   * returned view itself.
   */
  public static ViewholderForYouRewardsCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderForYouRewardsCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderForYouRewardsCarouselBinding>inflateInternal(inflater, R.layout.viewholder_for_you_rewards_carousel, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root has no parent layout parameters
   * until it is added to a container.
   */
  public static ViewholderForYouRewardsCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderForYouRewardsCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, which matches the behaviour of the public overload above.
    return ViewDataBinding.<ViewholderForYouRewardsCarouselBinding>inflateInternal(inflater, R.layout.viewholder_for_you_rewards_carousel, null, false, component);
  }

  /**
   * Binds to a view of this layout that is already inflated instead of creating a new one.
   */
  public static ViewholderForYouRewardsCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderForYouRewardsCarouselBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base class choose the matching binding. The cast holds only if the
    // view was inflated from this row layout.
    return (ViewholderForYouRewardsCarouselBinding)bind(component, view, R.layout.viewholder_for_you_rewards_carousel);
  }

  public abstract void setListener(@Nullable OnClick listener);

  public OnClick getListener() {
    return mListener;
  }

  public abstract void setModel(@Nullable RewardsItemUiData model);

  public RewardsItemUiData getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable Integer position);

  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setUicarouselmodel(@Nullable RewardsMemberForYouUiModel uicarouselmodel);

  public RewardsMemberForYouUiModel getUicarouselmodel() {
    return mUicarouselmodel;
  }

  public abstract void setViewmodel(@Nullable MemberForYouViewModel viewmodel);

  public MemberForYouViewModel getViewmodel() {
    return mViewmodel;
  }
}
