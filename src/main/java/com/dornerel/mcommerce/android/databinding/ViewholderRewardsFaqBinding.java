/*
 * Binds a view holding two cards, one for points and one for rewards, each with a header, body
 * text and a button. Three bindable variables feed it: a nullable position, a click listener and a
 * RewardsFaqUiModel held under the name data. The view fields are final and set once in the
 * constructor, while the variables change through abstract setters that a concrete subclass
 * implements; the getters only read the protected fields. Inflate builds the tree from
 * viewholder_rewards_faq and bind wraps an existing one, and both end in the ViewDataBinding
 * helpers with that layout id.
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
 * Binding for viewholder_rewards_faq.
 */
public abstract class ViewholderRewardsFaqBinding extends ViewDataBinding {
  /**
   * The two buttons are separate fields, so each card's action can be wired on its own.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnPointsFaq;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnRewardsFaq;

  /**
   * Both cards are exposed as separate fields, so either one can be shown, hidden or styled
   * without touching the other.
   */
  @NonNull
  public final androidx.cardview.widget.CardView pointsCard;

  @NonNull
  public final androidx.cardview.widget.CardView rewardsCard;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMorePointsHeader;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMorePointsText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMoreRewardsHeader;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMoreRewardsText;

  /**
   * Boxed Integer: null until setPosition runs, and getPosition() unboxed into an int before then
   * throws NullPointerException.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * Held under the variable name data, so the matching accessors are setData and getData rather
   * than setModel.
   */
  @Bindable
  protected com.gg.uma.feature.reward.uimodel.RewardsFaqUiModel mData;

  protected ViewholderRewardsFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton btnPointsFaq,
      androidx.appcompat.widget.AppCompatButton btnRewardsFaq,
      androidx.cardview.widget.CardView pointsCard,
      androidx.cardview.widget.CardView rewardsCard,
      androidx.appcompat.widget.AppCompatTextView tvMorePointsHeader,
      androidx.appcompat.widget.AppCompatTextView tvMorePointsText,
      androidx.appcompat.widget.AppCompatTextView tvMoreRewardsHeader,
      androidx.appcompat.widget.AppCompatTextView tvMoreRewardsText) {
    // Java runs this call before the eight view fields are assigned, so they cannot be read inside
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPointsFaq = btnPointsFaq;
    this.btnRewardsFaq = btnRewardsFaq;
    this.pointsCard = pointsCard;
    this.rewardsCard = rewardsCard;
    this.tvMorePointsHeader = tvMorePointsHeader;
    this.tvMorePointsText = tvMorePointsText;
    this.tvMoreRewardsHeader = tvMoreRewardsHeader;
    this.tvMoreRewardsText = tvMoreRewardsText;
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

  /**
   * Abstract; mData holds only what the concrete subclass's body stores.
   */
  public abstract void setData(@Nullable com.gg.uma.feature.reward.uimodel.RewardsFaqUiModel data);

  @Nullable
  public com.gg.uma.feature.reward.uimodel.RewardsFaqUiModel getData() {
    return mData;
  }

  @NonNull
  public static ViewholderRewardsFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the library's default component and hands off to the next overload, which inflates
    // viewholder_rewards_faq under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRewardsFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderRewardsFaqBinding>inflateInternal(inflater, R.layout.viewholder_rewards_faq, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderRewardsFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRewardsFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null root and no attaching, so the returned root sits in no parent until the
    // caller adds it.
    return ViewDataBinding.<ViewholderRewardsFaqBinding>inflateInternal(inflater, R.layout.viewholder_rewards_faq, null, false, component);
  }

  public static ViewholderRewardsFaqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderRewardsFaqBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general binding type, hence the cast; the view should be the root
    // of viewholder_rewards_faq.
    return (ViewholderRewardsFaqBinding)bind(component, view, R.layout.viewholder_rewards_faq);
  }
}
