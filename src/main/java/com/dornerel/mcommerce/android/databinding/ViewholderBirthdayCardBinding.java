/*
 * Declares the binding type for the birthday-card layout. It holds nine view fields, three
 * bindable inputs (model, position and listener), and inflate/bind factories for
 * R.layout.viewholder_birthday_card. The subclass implements the setters. The model drives which
 * of the two groups is visible, and position and listener are used when the card is tapped.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.member.uimodel.BirthdayCardUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderBirthdayCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView birthdayCardSubText;

  @NonNull
  public final TextView birthdayCardText;

  @NonNull
  public final Group groupBirthdayCard;

  @NonNull
  public final Group groupBirthdayCardAdded;

  @NonNull
  public final AppCompatImageView ivCarrotIcon;

  @NonNull
  public final AppCompatImageView ivIconBirthday;

  @NonNull
  public final AppCompatImageView ivIconBirthdayAdded;

  @NonNull
  public final ConstraintLayout lytBirthdayCardAdded;

  @NonNull
  public final TextView txtBirthdayCard;

  @Bindable
  protected BirthdayCardUiModel mModel;

  /**
   * This is nullable here, but the subclass unboxes it when a listener handles a tap, so it must
   * be set before then.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * This receives card taps together with the model, the position and the tapped view.
   */
  @Bindable
  protected OnClick mListener;

  /**
   * Every view is passed in already cast by the subclass from its mapped binding array. This
   * constructor only stores them.
   */
  protected ViewholderBirthdayCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView birthdayCardSubText, TextView birthdayCardText,
      Group groupBirthdayCard, Group groupBirthdayCardAdded, AppCompatImageView ivCarrotIcon,
      AppCompatImageView ivIconBirthday, AppCompatImageView ivIconBirthdayAdded,
      ConstraintLayout lytBirthdayCardAdded, TextView txtBirthdayCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdayCardSubText = birthdayCardSubText;
    this.birthdayCardText = birthdayCardText;
    this.groupBirthdayCard = groupBirthdayCard;
    this.groupBirthdayCardAdded = groupBirthdayCardAdded;
    this.ivCarrotIcon = ivCarrotIcon;
    this.ivIconBirthday = ivIconBirthday;
    this.ivIconBirthdayAdded = ivIconBirthdayAdded;
    this.lytBirthdayCardAdded = lytBirthdayCardAdded;
    this.txtBirthdayCard = txtBirthdayCard;
  }

  /**
   * A new model drives the visibility of groupBirthdayCard and groupBirthdayCardAdded on the next
   * binding pass.
   */
  public abstract void setModel(@Nullable BirthdayCardUiModel model);

  @Nullable
  public BirthdayCardUiModel getModel() {
    return mModel;
  }

  /**
   * A new position changes no view and is read only when a tap is handled.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * A null listener makes taps do nothing.
   */
  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderBirthdayCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil, and attachToRoot decides whether the view
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderBirthdayCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderBirthdayCardBinding>inflateInternal(inflater, R.layout.viewholder_birthday_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderBirthdayCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderBirthdayCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent and is not attached.
    return ViewDataBinding.<ViewholderBirthdayCardBinding>inflateInternal(inflater, R.layout.viewholder_birthday_card, null, false, component);
  }

  public static ViewholderBirthdayCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderBirthdayCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from viewholder_birthday_card.
    return (ViewholderBirthdayCardBinding)bind(component, view, R.layout.viewholder_birthday_card);
  }
}
