/*
 * Declares the binding type for layout_flash_unavailable_slot: five view handles plus four
 * nullable values that the layout can read, one Boolean and three Strings. Each value lives in a
 * protected @Bindable field. Its getter returns that field as it stands, while its setter is
 * abstract, so storing the value and reacting to it is left to the concrete subclass. The view
 * handles are fixed once at construction. The inflate and bind overloads route through
 * DataBindingUtil's default component to inflateInternal or bind with this layout's resource id.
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
 * Binding for layout_flash_unavailable_slot.
 */
public abstract class LayoutFlashUnavailableSlotBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available on dividerLine.
   */
  @NonNull
  public final android.view.View dividerLine;

  /**
   * The four text handles are AppCompatTextView, so AppCompat text features are reachable without
   * a cast.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView flashSlotLabelTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView flashSlotTimeTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView toastErrorMessage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView unavailableTextView;

  /**
   * Boxed Boolean, so the value can be null as well as true or false; reading it before any setter
   * call gives null.
   */
  @Bindable
  protected java.lang.Boolean mIsFlashWindowAfterHours;

  /**
   * The three String values are likewise null until a subclass setter stores something.
   */
  @Bindable
  protected java.lang.String mFlashText;

  @Bindable
  protected java.lang.String mFlashUnavailableErrorMessage;

  @Bindable
  protected java.lang.String mFlashSlotDateTime;

  /**
   * Views arrive in alphabetical order of field name; a subclass must pass each one in the slot
   * that matches its role.
   */
  protected LayoutFlashUnavailableSlotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View dividerLine,
      androidx.appcompat.widget.AppCompatTextView flashSlotLabelTextView,
      androidx.appcompat.widget.AppCompatTextView flashSlotTimeTextView,
      androidx.appcompat.widget.AppCompatTextView toastErrorMessage,
      androidx.appcompat.widget.AppCompatTextView unavailableTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.flashSlotLabelTextView = flashSlotLabelTextView;
    this.flashSlotTimeTextView = flashSlotTimeTextView;
    this.toastErrorMessage = toastErrorMessage;
    this.unavailableTextView = unavailableTextView;
  }

  /**
   * Abstract, so this class never writes mIsFlashWindowAfterHours itself, and the getter below
   * sees only what a subclass's setter stored.
   */
  public abstract void setIsFlashWindowAfterHours(@Nullable java.lang.Boolean isFlashWindowAfterHours);

  @Nullable
  public java.lang.Boolean getIsFlashWindowAfterHours() {
    // Returns the field directly, which is null when nothing has been set.
    return mIsFlashWindowAfterHours;
  }

  /**
   * Left to the subclass like the other setters; getFlashText returns whatever it stored in
   * mFlashText.
   */
  public abstract void setFlashText(@Nullable java.lang.String flashText);

  @Nullable
  public java.lang.String getFlashText() {
    return mFlashText;
  }

  /**
   * The subclass decides how the message reaches the view; this type only exposes the stored value
   * through the getter.
   */
  public abstract void setFlashUnavailableErrorMessage(@Nullable java.lang.String flashUnavailableErrorMessage);

  @Nullable
  public java.lang.String getFlashUnavailableErrorMessage() {
    return mFlashUnavailableErrorMessage;
  }

  /**
   * Abstract like the rest; the getter returns mFlashSlotDateTime as the subclass last wrote it.
   */
  public abstract void setFlashSlotDateTime(@Nullable java.lang.String flashSlotDateTime);

  @Nullable
  public java.lang.String getFlashSlotDateTime() {
    return mFlashSlotDateTime;
  }

  @NonNull
  public static LayoutFlashUnavailableSlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFlashUnavailableSlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with a null root it stays parentless.
    return ViewDataBinding.<LayoutFlashUnavailableSlotBinding>inflateInternal(inflater, R.layout.layout_flash_unavailable_slot, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFlashUnavailableSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFlashUnavailableSlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the slot view comes back detached.
    return ViewDataBinding.<LayoutFlashUnavailableSlotBinding>inflateInternal(inflater, R.layout.layout_flash_unavailable_slot, null, false, component);
  }

  public static LayoutFlashUnavailableSlotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFlashUnavailableSlotBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a tree inflated from layout_flash_unavailable_slot.
    return (LayoutFlashUnavailableSlotBinding)bind(component, view, R.layout.layout_flash_unavailable_slot);
  }
}
