/*
 * Holds references to the four views of the core_ui_welcome_offer_clip_coupon layout: a root
 * ConstraintLayout, a LinearLayout, a TextView and an AppCompatImageView. It declares no bindable
 * variables, so it serves only as typed access to those views. Instances come from the inflate
 * overloads, which inflate that fixed layout, or from bind, which wraps a view already inflated
 * from it. Overloads without a component argument use DataBindingUtil.getDefaultComponent(), and
 * the library builds the concrete subclass that passes the views to the protected constructor.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;

public abstract class CoreUiWelcomeOfferClipCouponBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonText;

  @NonNull
  public final LinearLayout clipCouponLayout;

  @NonNull
  public final AppCompatImageView ivColor;

  @NonNull
  public final ConstraintLayout welcomeOfferClipConstraintLayout;

  /**
   * Each field is assigned once here, and its value does not change after construction.
   */
  protected CoreUiWelcomeOfferClipCouponBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView buttonText, LinearLayout clipCouponLayout,
      AppCompatImageView ivColor, ConstraintLayout welcomeOfferClipConstraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonText = buttonText;
    this.clipCouponLayout = clipCouponLayout;
    this.ivColor = ivColor;
    this.welcomeOfferClipConstraintLayout = welcomeOfferClipConstraintLayout;
  }

  @NonNull
  public static CoreUiWelcomeOfferClipCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreUiWelcomeOfferClipCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated tree to root. Either way, the returned binding
    // refers to the inflated layout's own views.
    return ViewDataBinding.<CoreUiWelcomeOfferClipCouponBinding>inflateInternal(inflater, R.layout.core_ui_welcome_offer_clip_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static CoreUiWelcomeOfferClipCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreUiWelcomeOfferClipCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets its layout parameters only when the caller adds it
    // to a container.
    return ViewDataBinding.<CoreUiWelcomeOfferClipCouponBinding>inflateInternal(inflater, R.layout.core_ui_welcome_offer_clip_coupon, null, false, component);
  }

  @NonNull
  public static CoreUiWelcomeOfferClipCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreUiWelcomeOfferClipCouponBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout. The cast relies on the library choosing the
    // binding class from the layout id.
    return (CoreUiWelcomeOfferClipCouponBinding)bind(component, view, R.layout.core_ui_welcome_offer_clip_coupon);
  }
}
