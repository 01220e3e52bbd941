/*
 * Binds the vehicle selection layout: it holds references to its buttons, groups, images, lists
 * and headers and to three bindable values, namely a view model, a vehicle model and a click
 * listener. The inflate and bind helpers create an instance for this layout, and the abstract
 * setters leave it to the implementing subclass to store each value and schedule a binding pass.
 * The getters just return the stored fields. The two RecyclerView references are exposed for
 * callers to set up; the binding itself never fills them.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.dornerel.fulfillment.R;
import com.dornerel.fulfillment.dugarrival.model.Vehicles;
import com.dornerel.fulfillment.dugarrival.viewmodel.NotifyStoreViewModel;

public abstract class SnippetVehicleSelectionUmaBinding extends ViewDataBinding {
  /**
   * The view fields are set once from the subclass constructor and never changed afterwards, so
   * callers may hold on to them for the life of the binding.
   */
  @NonNull
  public final AppCompatButton buttonNewVehicle;

  @NonNull
  public final Group groupNewVehicle;

  @NonNull
  public final Group groupPreSelectedVehicle;

  @NonNull
  public final ImageView imageViewPreSelectedVehicleBg;

  @NonNull
  public final AppCompatImageView imageViewSelectedVehicle;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final RecyclerView rvVehicle;

  @NonNull
  public final MaterialTextView textViewSelectedVehicle;

  @NonNull
  public final MaterialTextView textViewYourVehicles;

  @NonNull
  public final AppCompatTextView tvColorHeader;

  @NonNull
  public final AppCompatTextView tvVehicleHeader;

  /**
   * The view model is kept here, and the subclass also registers it so that notifyChange on it can
   * trigger a rebind.
   */
  @Bindable
  protected NotifyStoreViewModel mViewModel;

  /**
   * The vehicle model is only read during a binding pass; changing it in place does not update the
   * views unless setModel is called again.
   */
  @Bindable
  protected Vehicles mModel;

  /**
   * The listener is attached to the new-vehicle button on the next pass; a null value is passed on
   * as well.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected SnippetVehicleSelectionUmaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton buttonNewVehicle, Group groupNewVehicle,
      Group groupPreSelectedVehicle, ImageView imageViewPreSelectedVehicleBg,
      AppCompatImageView imageViewSelectedVehicle, RecyclerView rvColor, RecyclerView rvVehicle,
      MaterialTextView textViewSelectedVehicle, MaterialTextView textViewYourVehicles,
      AppCompatTextView tvColorHeader, AppCompatTextView tvVehicleHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNewVehicle = buttonNewVehicle;
    this.groupNewVehicle = groupNewVehicle;
    this.groupPreSelectedVehicle = groupPreSelectedVehicle;
    this.imageViewPreSelectedVehicleBg = imageViewPreSelectedVehicleBg;
    this.imageViewSelectedVehicle = imageViewSelectedVehicle;
    this.rvColor = rvColor;
    this.rvVehicle = rvVehicle;
    this.textViewSelectedVehicle = textViewSelectedVehicle;
    this.textViewYourVehicles = textViewYourVehicles;
    this.tvColorHeader = tvColorHeader;
    this.tvVehicleHeader = tvVehicleHeader;
  }

  /**
   * Each setter stores its value, marks a dirty bit and requests a rebind, so views update on the
   * next pass and not inside the call.
   */
  public abstract void setViewModel(@Nullable NotifyStoreViewModel viewModel);

  @Nullable
  public NotifyStoreViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setModel(@Nullable Vehicles model);

  @Nullable
  public Vehicles getModel() {
    return mModel;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * With attachToRoot true the inflated layout is added to root right away; either way the binding
   * for the layout's root is returned.
   */
  @NonNull
  public static SnippetVehicleSelectionUmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the explicit component (or null) to inflateInternal together with this layout's
   * resource.
   */
  @NonNull
  @Deprecated
  public static SnippetVehicleSelectionUmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SnippetVehicleSelectionUmaBinding>inflateInternal(inflater, R.layout.snippet_vehicle_selection_uma, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to add the root view.
   */
  @NonNull
  public static SnippetVehicleSelectionUmaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SnippetVehicleSelectionUmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SnippetVehicleSelectionUmaBinding>inflateInternal(inflater, R.layout.snippet_vehicle_selection_uma, null, false, component);
  }

  /**
   * Used when the view hierarchy already exists; the component overload casts, so the view must
   * come from this layout.
   */
  @NonNull
  public static SnippetVehicleSelectionUmaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SnippetVehicleSelectionUmaBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SnippetVehicleSelectionUmaBinding)bind(component, view, R.layout.snippet_vehicle_selection_uma);
  }
}
