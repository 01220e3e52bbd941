/*
 * Abstract binding for layout_schedule_and_save. It exposes twenty views of that layout as final
 * fields, holds seven bindable variables whose setters a subclass must supply, and offers inflate
 * and bind factories tied to that layout id. The constructor takes the views by position, so a
 * subclass must list them in the declared order, with imageRepeat last. Each getter returns
 * whatever the last setter stored, and nothing in this class reads the variables itself.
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
 * Binding for layout_schedule_and_save.
 */
public abstract class LayoutScheduleAndSaveBinding extends ViewDataBinding {
  /**
   * Seven of the view fields are ComposeView hosts; this class only stores them and sets no
   * content on them.
   */
  @NonNull
  public final android.widget.CheckBox cbScheduleAndSubscribe;

  /**
   * imageRepeat1 and imageRepeat are separate ImageView fields, each filled from its own view id.
   */
  @NonNull
  public final android.widget.ImageView imageRepeat1;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView manageScheduled;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView outOfStockPdsText;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView pdsCbSns;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout productScheduledView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout saveAndScheduleView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout snsSubscribeNew;

  @NonNull
  public final android.widget.TextView tvCheckboxDescription;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView tvCheckboxDescriptionPds;

  @NonNull
  public final android.widget.TextView tvCheckboxRepeatDelivery;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView tvCheckboxRepeatDeliveryCompose;

  @NonNull
  public final android.widget.TextView tvLayoutScheduleSaveInfo;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView tvLayoutScheduleSaveInfoCompose;

  @NonNull
  public final android.widget.TextView tvScheduleLabel;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView tvScheduleLabelPds;

  @NonNull
  public final android.widget.TextView tvScheduled;

  @NonNull
  public final android.widget.TextView tvSnsActiveSubscribed;

  @NonNull
  public final android.widget.TextView tvSnsFrequency;

  /**
   * Every bindable variable holds the last value given to its setter; the object-typed ones are
   * null until their setter runs.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.ui.ProductDetailsFragment mFragment;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel mViewModel;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mMainViewModel;

  @Bindable
  protected com.dornerel.mcommerce.android.model.ProductModel mProduct;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * A primitive int, so it reads as 0 until setPosition is called and can never be null.
   */
  @Bindable
  protected int mPosition;

  /**
   * A primitive boolean that reads false until setSsCartVthree is called.
   */
  @Bindable
  protected boolean mSsCartVthree;

  /**
   * Declared after the variables, but still taken by the constructor, as its last parameter.
   */
  @NonNull
  public final android.widget.ImageView imageRepeat;

  /**
   * Parameter order is the contract with subclasses, because each view arrives by position.
   * Reordering would silently swap views of the same type, such as two TextViews.
   */
  protected LayoutScheduleAndSaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox cbScheduleAndSubscribe,
      android.widget.ImageView imageRepeat1,
      androidx.compose.ui.platform.ComposeView manageScheduled,
      androidx.compose.ui.platform.ComposeView outOfStockPdsText,
      androidx.compose.ui.platform.ComposeView pdsCbSns,
      androidx.constraintlayout.widget.ConstraintLayout productScheduledView,
      androidx.constraintlayout.widget.ConstraintLayout saveAndScheduleView,
      androidx.constraintlayout.widget.ConstraintLayout snsSubscribeNew,
      android.widget.TextView tvCheckboxDescription,
      androidx.compose.ui.platform.ComposeView tvCheckboxDescriptionPds,
      android.widget.TextView tvCheckboxRepeatDelivery,
      androidx.compose.ui.platform.ComposeView tvCheckboxRepeatDeliveryCompose,
      android.widget.TextView tvLayoutScheduleSaveInfo,
      androidx.compose.ui.platform.ComposeView tvLayoutScheduleSaveInfoCompose,
      android.widget.TextView tvScheduleLabel,
      androidx.compose.ui.platform.ComposeView tvScheduleLabelPds,
      android.widget.TextView tvScheduled,
      android.widget.TextView tvSnsActiveSubscribed,
      android.widget.TextView tvSnsFrequency,
      android.widget.ImageView imageRepeat) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assignment order does not matter, because each final field is written exactly once here.
    this.imageRepeat = imageRepeat;
    this.cbScheduleAndSubscribe = cbScheduleAndSubscribe;
    this.imageRepeat1 = imageRepeat1;
    this.manageScheduled = manageScheduled;
    this.outOfStockPdsText = outOfStockPdsText;
    this.pdsCbSns = pdsCbSns;
    this.productScheduledView = productScheduledView;
    this.saveAndScheduleView = saveAndScheduleView;
    this.snsSubscribeNew = snsSubscribeNew;
    this.tvCheckboxDescription = tvCheckboxDescription;
    this.tvCheckboxDescriptionPds = tvCheckboxDescriptionPds;
    this.tvCheckboxRepeatDelivery = tvCheckboxRepeatDelivery;
    this.tvCheckboxRepeatDeliveryCompose = tvCheckboxRepeatDeliveryCompose;
    this.tvLayoutScheduleSaveInfo = tvLayoutScheduleSaveInfo;
    this.tvLayoutScheduleSaveInfoCompose = tvLayoutScheduleSaveInfoCompose;
    this.tvScheduleLabel = tvScheduleLabel;
    this.tvScheduleLabelPds = tvScheduleLabelPds;
    this.tvScheduled = tvScheduled;
    this.tvSnsActiveSubscribed = tvSnsActiveSubscribed;
    this.tvSnsFrequency = tvSnsFrequency;
  }

  /**
   * Abstract so that the implementing class can mark its own dirty bit and schedule a rebind as
   * well as storing the value.
   */
  public abstract void setFragment(@Nullable com.dornerel.mcommerce.android.ui.ProductDetailsFragment fragment);

  @Nullable
  public com.dornerel.mcommerce.android.ui.ProductDetailsFragment getFragment() {
    // Returns the stored reference as is; it is null until setFragment has been called with a
    // non-null value.
    return mFragment;
  }

  public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel viewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel getViewModel() {
    // Like the other getters, this reads the field with no lock and no rebind.
    return mViewModel;
  }

  public abstract void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel product);

  @Nullable
  public com.dornerel.mcommerce.android.model.ProductModel getProduct() {
    return mProduct;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  public abstract void setPosition(int position);

  /**
   * Returns 0 if setPosition was never called.
   */
  public int getPosition() {
    return mPosition;
  }

  public abstract void setSsCartVthree(boolean ssCartVthree);

  public boolean getSsCartVthree() {
    return mSsCartVthree;
  }

  @NonNull
  public static LayoutScheduleAndSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutScheduleAndSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_schedule_and_save; attachToRoot decides whether the result joins root.
    return ViewDataBinding.<LayoutScheduleAndSaveBinding>inflateInternal(inflater, R.layout.layout_schedule_and_save, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutScheduleAndSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutScheduleAndSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false give a detached view.
    return ViewDataBinding.<LayoutScheduleAndSaveBinding>inflateInternal(inflater, R.layout.layout_schedule_and_save, null, false, component);
  }

  public static LayoutScheduleAndSaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutScheduleAndSaveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view was inflated from layout_schedule_and_save.
    return (LayoutScheduleAndSaveBinding)bind(component, view, R.layout.layout_schedule_and_save);
  }
}
