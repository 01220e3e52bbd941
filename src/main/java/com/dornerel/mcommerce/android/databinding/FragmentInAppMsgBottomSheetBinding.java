/*
 * Base binding type for the fragment_in_app_msg_bottom_sheet layout. It holds six view references
 * and seven bindable variables: title, details, button text, a logo Integer, a click constant, an
 * OnClick listener and the owning InAppMsgBottomSheetFragment. Views arrive once, through the
 * constructor. The variables sit in protected fields that the abstract setters are left to a
 * subclass to fill, while the getters here only read those fields. The static inflate and bind
 * methods create or wrap the layout's tree through ViewDataBinding, adding DataBindingUtil's
 * default component where none is given.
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
 * Binding for fragment_in_app_msg_bottom_sheet.
 */
public abstract class FragmentInAppMsgBottomSheetBinding extends ViewDataBinding {
  /**
   * Final like the other view fields: each is set once in the constructor and never replaced.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnLearnMore;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton ctaClose;

  /**
   * Typed as a plain View, so only generic View methods are available on it.
   */
  @NonNull
  public final android.view.View viewBsHandle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView viewDetails;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView viewIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView viewTitle;

  @Bindable
  protected java.lang.String mDetails;

  /**
   * An Integer, not an int, so it can hold null when no logo has been set.
   */
  @Bindable
  protected java.lang.Integer mLogo;

  /**
   * Holds the fragment instance itself, which the layout can reach as a variable.
   */
  @Bindable
  protected com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragment mFragment;

  @Bindable
  protected java.lang.String mTitle;

  /**
   * Kept together with mClickConstant; both are stored as separate variables, and each can be null
   * on its own.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  @Bindable
  protected java.lang.String mClickConstant;

  @Bindable
  protected java.lang.String mBtnText;

  /**
   * The views must come in this order: button, close, handle, details, icon, title. The two
   * AppCompatTextView parameters share a type, so swapping them would still compile.
   */
  protected FragmentInAppMsgBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton btnLearnMore,
      androidx.appcompat.widget.AppCompatImageButton ctaClose,
      android.view.View viewBsHandle,
      androidx.appcompat.widget.AppCompatTextView viewDetails,
      androidx.appcompat.widget.AppCompatImageView viewIcon,
      androidx.appcompat.widget.AppCompatTextView viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLearnMore = btnLearnMore;
    this.ctaClose = ctaClose;
    this.viewBsHandle = viewBsHandle;
    this.viewDetails = viewDetails;
    this.viewIcon = viewIcon;
    this.viewTitle = viewTitle;
  }

  /**
   * Abstract: how the value is stored and what is refreshed is up to the subclass.
   */
  public abstract void setDetails(@Nullable java.lang.String details);

  /**
   * Returns whatever is in mDetails, which is null until something assigns it.
   */
  @Nullable
  public java.lang.String getDetails() {
    return mDetails;
  }

  /**
   * Accepts null, since the field is an Integer.
   */
  public abstract void setLogo(@Nullable java.lang.Integer logo);

  @Nullable
  public java.lang.Integer getLogo() {
    return mLogo;
  }

  /**
   * Takes the fragment that owns the sheet; the subclass decides what happens to it.
   */
  public abstract void setFragment(@Nullable com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragment fragment);

  @Nullable
  public com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragment getFragment() {
    return mFragment;
  }

  /**
   * Abstract: the subclass decides how the title is stored and shown.
   */
  public abstract void setTitle(@Nullable java.lang.String title);

  /**
   * Returns the field as stored, and null when no title has been set.
   */
  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  /**
   * Abstract: the subclass stores the listener; null is allowed.
   */
  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  /**
   * Abstract; the value is a String, and null is allowed.
   */
  public abstract void setClickConstant(@Nullable java.lang.String clickConstant);

  @Nullable
  public java.lang.String getClickConstant() {
    return mClickConstant;
  }

  /**
   * Abstract; the text is held as a nullable String.
   */
  public abstract void setBtnText(@Nullable java.lang.String btnText);

  @Nullable
  public java.lang.String getBtnText() {
    return mBtnText;
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentInAppMsgBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInAppMsgBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInAppMsgBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_in_app_msg_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Creates the tree without a parent and without attaching it.
   */
  @NonNull
  public static FragmentInAppMsgBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInAppMsgBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentInAppMsgBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_in_app_msg_bottom_sheet, null, false, component);
  }

  /**
   * For a tree already inflated from fragment_in_app_msg_bottom_sheet; the view fields come from
   * that tree.
   */
  public static FragmentInAppMsgBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result to this type, so the view must come from this same layout.
   */
  @Deprecated
  public static FragmentInAppMsgBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInAppMsgBottomSheetBinding)bind(component, view, R.layout.fragment_in_app_msg_bottom_sheet);
  }
}
