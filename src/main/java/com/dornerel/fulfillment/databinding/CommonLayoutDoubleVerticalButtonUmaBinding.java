/*
 * Defines the typed handle for the vertical two-button layout. It exposes the primary button and
 * the secondary text view, and it holds a VerticalButtonsModel and a VerticalButtonClickListener
 * whose setters are left to a subclass that pushes the values to the views. The static inflate and
 * bind methods create or attach a binding for the layout resource
 * common_layout_double_vertical_button_uma. The overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.R;
import com.dornerel.fulfillment.dugarrival.model.VerticalButtonClickListener;
import com.dornerel.fulfillment.dugarrival.model.VerticalButtonsModel;

public abstract class CommonLayoutDoubleVerticalButtonUmaBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonPrimary;

  @NonNull
  public final AppCompatTextView buttonSecondary;

  /**
   * Both bindable fields stay null until the matching setter runs, and the getters return them as
   * stored.
   */
  @Bindable
  protected VerticalButtonsModel mModel;

  @Bindable
  protected VerticalButtonClickListener mClickListener;

  /**
   * Receives views that the subclass has already found; _localFieldCount is the number of
   * observable fields the binding tracks.
   */
  protected CommonLayoutDoubleVerticalButtonUmaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton buttonPrimary, AppCompatTextView buttonSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
  }

  public abstract void setModel(@Nullable VerticalButtonsModel model);

  @Nullable
  public VerticalButtonsModel getModel() {
    return mModel;
  }

  public abstract void setClickListener(@Nullable VerticalButtonClickListener clickListener);

  @Nullable
  public VerticalButtonClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static CommonLayoutDoubleVerticalButtonUmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonLayoutDoubleVerticalButtonUmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonLayoutDoubleVerticalButtonUmaBinding>inflateInternal(inflater, R.layout.common_layout_double_vertical_button_uma, root, attachToRoot, component);
  }

  @NonNull
  public static CommonLayoutDoubleVerticalButtonUmaBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonLayoutDoubleVerticalButtonUmaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CommonLayoutDoubleVerticalButtonUmaBinding>inflateInternal(inflater, R.layout.common_layout_double_vertical_button_uma, null, false, component);
  }

  @NonNull
  public static CommonLayoutDoubleVerticalButtonUmaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonLayoutDoubleVerticalButtonUmaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was already inflated, looking up the binding through this layout id
    // instead of inflating a new tree.
    return (CommonLayoutDoubleVerticalButtonUmaBinding)bind(component, view, R.layout.common_layout_double_vertical_button_uma);
  }
}
