/*
 * Holds the views of inflate_viewholder_pdp_preferences and two bindable values: a character count
 * and a focus flag. The views are a note field, a clear button and four text views. The static
 * inflate and bind methods build an instance from a layout or from an already inflated view. A
 * concrete subclass supplies the two setters, while the getters here just read the protected
 * fields back.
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
 * Binding for inflate_viewholder_pdp_preferences.
 */
public abstract class InflateViewholderPdpPreferencesBinding extends ViewDataBinding {
  @NonNull
  public final com.dornerel.coreui.customviews.UMAAutoScaleEditText etPreferenceNote;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivPrefClearBtn;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvHeaderPreferences;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvOptionalLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPrefNoteCharCount;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPreferencesSubLabel;

  /**
   * A boxed Integer, so it stays null until a subclass setter stores a value; getPrefCharCount
   * returns it unchanged.
   */
  @Bindable
  protected java.lang.Integer mPrefCharCount;

  /**
   * Null until set, like the count, so a caller of getHasFocus must handle null rather than assume
   * false.
   */
  @Bindable
  protected java.lang.Boolean mHasFocus;

  /**
   * Each view argument is stored in a final field, so these references never change for the life
   * of the binding.
   */
  protected InflateViewholderPdpPreferencesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dornerel.coreui.customviews.UMAAutoScaleEditText etPreferenceNote,
      androidx.appcompat.widget.AppCompatImageView ivPrefClearBtn,
      androidx.appcompat.widget.AppCompatTextView tvHeaderPreferences,
      androidx.appcompat.widget.AppCompatTextView tvOptionalLabel,
      androidx.appcompat.widget.AppCompatTextView tvPrefNoteCharCount,
      androidx.appcompat.widget.AppCompatTextView tvPreferencesSubLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPreferenceNote = etPreferenceNote;
    this.ivPrefClearBtn = ivPrefClearBtn;
    this.tvHeaderPreferences = tvHeaderPreferences;
    this.tvOptionalLabel = tvOptionalLabel;
    this.tvPrefNoteCharCount = tvPrefNoteCharCount;
    this.tvPreferencesSubLabel = tvPreferencesSubLabel;
  }

  /**
   * Abstract, so the concrete binding decides how the count reaches mPrefCharCount and the views.
   */
  public abstract void setPrefCharCount(@Nullable java.lang.Integer prefCharCount);

  @Nullable
  public java.lang.Integer getPrefCharCount() {
    return mPrefCharCount;
  }

  /**
   * Abstract like setPrefCharCount; only the subclass writes mHasFocus.
   */
  public abstract void setHasFocus(@Nullable java.lang.Boolean hasFocus);

  @Nullable
  public java.lang.Boolean getHasFocus() {
    return mHasFocus;
  }

  @NonNull
  public static InflateViewholderPdpPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the process-wide default component from DataBindingUtil, which may be null, and
    // delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InflateViewholderPdpPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id, attaches it to root only when attachToRoot is
    // true, and returns the binding for the new root.
    return ViewDataBinding.<InflateViewholderPdpPreferencesBinding>inflateInternal(inflater, R.layout.inflate_viewholder_pdp_preferences, root, attachToRoot, component);
  }

  @NonNull
  public static InflateViewholderPdpPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root receives no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InflateViewholderPdpPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new view detached until the caller adds it.
    return ViewDataBinding.<InflateViewholderPdpPreferencesBinding>inflateInternal(inflater, R.layout.inflate_viewholder_pdp_preferences, null, false, component);
  }

  public static InflateViewholderPdpPreferencesBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InflateViewholderPdpPreferencesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding to build; the cast relies on the view being the root of
    // this layout.
    return (InflateViewholderPdpPreferencesBinding)bind(component, view, R.layout.inflate_viewholder_pdp_preferences);
  }
}
