/*
 * Exposes the views of the core_ui_clip_coupon layout as public final fields and holds four
 * bindable values: the have and need strings, an isFreshPassBonus flag and an integer progress.
 * The getters return whatever the subclass setters last stored, and null until a setter runs. The
 * inflate and bind factories end in ViewDataBinding.inflateInternal or bind with the layout id.
 * The overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated overloads that take one.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;
import com.dornerel.coreui.customviews.horizontalProgressBarGraph.UmaHorizontalProgressBar;

public abstract class CoreUiClipCouponBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout challengeLayout;

  @NonNull
  public final LinearLayout clipCouponLayout;

  @NonNull
  public final ConstraintLayout clipV3ConstraintLayout;

  @NonNull
  public final AppCompatTextView progressString;

  @NonNull
  public final AppCompatTextView progressValues;

  @NonNull
  public final AppCompatTextView signUp;

  @NonNull
  public final AppCompatTextView tvClippedAdded;

  @NonNull
  public final AppCompatTextView tvEligibleProducts;

  @NonNull
  public final UmaHorizontalProgressBar umaProgressBar;

  @NonNull
  public final CardView umaProgressBarHolder;

  /**
   * The subclass formats have and need together into the progressValues text as "have / need".
   */
  @Bindable
  protected String mHave;

  /**
   * Boxed, so null is a separate state from false.
   */
  @Bindable
  protected Boolean mIsFreshPassBonus;

  @Bindable
  protected String mNeed;

  /**
   * Boxed Integer; the subclass stores it but writes it to no view.
   */
  @Bindable
  protected Integer mProgress;

  /**
   * Takes ten views in field declaration order, and each field is assigned exactly once.
   */
  protected CoreUiClipCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout challengeLayout, LinearLayout clipCouponLayout,
      ConstraintLayout clipV3ConstraintLayout, AppCompatTextView progressString,
      AppCompatTextView progressValues, AppCompatTextView signUp, AppCompatTextView tvClippedAdded,
      AppCompatTextView tvEligibleProducts, UmaHorizontalProgressBar umaProgressBar,
      CardView umaProgressBarHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.challengeLayout = challengeLayout;
    this.clipCouponLayout = clipCouponLayout;
    this.clipV3ConstraintLayout = clipV3ConstraintLayout;
    this.progressString = progressString;
    this.progressValues = progressValues;
    this.signUp = signUp;
    this.tvClippedAdded = tvClippedAdded;
    this.tvEligibleProducts = tvEligibleProducts;
    this.umaProgressBar = umaProgressBar;
    this.umaProgressBarHolder = umaProgressBarHolder;
  }

  @NonNull
  public static CoreUiClipCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreUiClipCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoreUiClipCouponBinding>inflateInternal(inflater, R.layout.core_ui_clip_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static CoreUiClipCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreUiClipCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CoreUiClipCouponBinding>inflateInternal(inflater, R.layout.core_ui_clip_coupon, null, false, component);
  }

  public static CoreUiClipCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreUiClipCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from core_ui_clip_coupon.
    return (CoreUiClipCouponBinding)bind(component, view, R.layout.core_ui_clip_coupon);
  }

  /**
   * Each setter is implemented by the subclass, which decides whether the change marks the binding
   * dirty and requests a rebind.
   */
  public abstract void setHave(@Nullable String have);

  public abstract void setIsFreshPassBonus(@Nullable Boolean isFreshPassBonus);

  public abstract void setNeed(@Nullable String need);

  public abstract void setProgress(@Nullable Integer progress);

  @Nullable
  public String getHave() {
    return mHave;
  }

  @Nullable
  public Boolean getIsFreshPassBonus() {
    return mIsFreshPassBonus;
  }

  @Nullable
  public String getNeed() {
    return mNeed;
  }

  @Nullable
  public Integer getProgress() {
    return mProgress;
  }
}
