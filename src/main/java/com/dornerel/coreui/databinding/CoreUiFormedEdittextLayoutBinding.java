/*
 * Gives typed access to core_ui_formed_edittext_layout: ten final view fields and static inflate
 * and bind calls. The constructor fills the fields once, from views its subclass finds. The
 * overloads without a component add the library's default component and delegate to the deprecated
 * ones. Those hand the layout id to the data-binding library, which builds the matching concrete
 * binding and returns it cast to this type. No field is ever reassigned, so a caller can hold any
 * of them for the binding's life.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;
import com.dornerel.coreui.customviews.CoreCheckableImageView;

/**
 * Data-binding class for R.layout.core_ui_formed_edittext_layout, the inside of FormEditText.
 * Each final field is a view with an id in that layout; the layout has no variables.
 */
public abstract class CoreUiFormedEdittextLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView autoComplete;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout editTextLayout;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final CoreCheckableImageView passwordToggles;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView statusImage;

  /**
   * The subclass passes the views in this parameter order.
   */
  protected CoreUiFormedEdittextLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoCompleteTextView autoComplete, ImageButton btnNext,
      EditText editText, LinearLayout editTextLayout, ImageView errorIcon, TextView errorMessage,
      TextView labelText, CoreCheckableImageView passwordToggles, ProgressBar progressBar,
      ImageView statusImage) {
    // Each view is stored exactly as passed, with no null check, so @NonNull rests on the subclass
    // passing views found in the layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoComplete = autoComplete;
    this.btnNext = btnNext;
    this.editText = editText;
    this.editTextLayout = editTextLayout;
    this.errorIcon = errorIcon;
    this.errorMessage = errorMessage;
    this.labelText = labelText;
    this.passwordToggles = passwordToggles;
    this.progressBar = progressBar;
    this.statusImage = statusImage;
  }

  @NonNull
  public static CoreUiFormedEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; the deprecated overload does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreUiFormedEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root and the returned binding covers
    // that layout, not root itself.
    return ViewDataBinding.<CoreUiFormedEdittextLayoutBinding>inflateInternal(inflater, R.layout.core_ui_formed_edittext_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CoreUiFormedEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the returned root has no layout params from a parent and must be added to a
    // container by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreUiFormedEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the root detached.
    return ViewDataBinding.<CoreUiFormedEdittextLayoutBinding>inflateInternal(inflater, R.layout.core_ui_formed_edittext_layout, null, false, component);
  }

  public static CoreUiFormedEdittextLayoutBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreUiFormedEdittextLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of core_ui_formed_edittext_layout for the cast to hold.
    return (CoreUiFormedEdittextLayoutBinding)bind(component, view, R.layout.core_ui_formed_edittext_layout);
  }
}
