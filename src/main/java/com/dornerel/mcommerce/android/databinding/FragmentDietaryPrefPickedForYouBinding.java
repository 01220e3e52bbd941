/*
 * Holds typed references to the views of the fragment_dietary_pref_picked_for_you layout, together
 * with the bound PickedForYouViewModel, and offers static factories that either inflate that
 * layout or attach to a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id, so the concrete subclass that
 * fills the fields and implements setViewmodel is picked by the data binding library rather than
 * here. Callers get an instance through inflate or bind, then call setViewmodel so the subclass
 * can push view-model values into the views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.dietarypreferences.viewmodel.PickedForYouViewModel;
import com.google.android.material.chip.ChipGroup;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

/**
 * Abstract so that setViewmodel and the binding logic live in a subclass; the public final view
 * fields are assigned once in the constructor and never change afterwards.
 */
public abstract class FragmentDietaryPrefPickedForYouBinding extends ViewDataBinding {
  @NonNull
  public final ChipGroup allergiesRestrictionsChipGroup;

  @NonNull
  public final AppCompatTextView allergiesRestrictionsSectionAdd;

  @NonNull
  public final AppCompatTextView allergiesRestrictionsSectionTitle;

  @NonNull
  public final AppCompatButton btnCloseUpdate;

  @NonNull
  public final ChipGroup dietsChipGroup;

  @NonNull
  public final AppCompatTextView dietsNoSpecific;

  @NonNull
  public final AppCompatTextView dietsSectionAdd;

  @NonNull
  public final AppCompatTextView dietsSectionTitle;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final AppCompatImageView icClose;

  @NonNull
  public final AppCompatTextView noAllergiesRestrictions;

  @NonNull
  public final AppCompatTextView pickedForYouDescription;

  @NonNull
  public final AppCompatTextView pickedForYouHeader;

  @NonNull
  public final AppCompatTextView pickedForYouInform;

  @NonNull
  public final AppCompatTextView pickedForYouTitle;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  /**
   * Current view model, written only by the subclass setViewmodel and returned unchanged by
   * getViewmodel, so it stays null until a view model is set.
   */
  @Bindable
  protected PickedForYouViewModel mViewmodel;

  /**
   * Receives each view already located by the subclass and stores it; _localFieldCount is
   * forwarded to ViewDataBinding as the number of observable fields the subclass tracks.
   */
  protected FragmentDietaryPrefPickedForYouBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChipGroup allergiesRestrictionsChipGroup,
      AppCompatTextView allergiesRestrictionsSectionAdd,
      AppCompatTextView allergiesRestrictionsSectionTitle, AppCompatButton btnCloseUpdate,
      ChipGroup dietsChipGroup, AppCompatTextView dietsNoSpecific,
      AppCompatTextView dietsSectionAdd, AppCompatTextView dietsSectionTitle, View firstDivider,
      AppCompatImageView icClose, AppCompatTextView noAllergiesRestrictions,
      AppCompatTextView pickedForYouDescription, AppCompatTextView pickedForYouHeader,
      AppCompatTextView pickedForYouInform, AppCompatTextView pickedForYouTitle,
      View secondDivider, UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allergiesRestrictionsChipGroup = allergiesRestrictionsChipGroup;
    this.allergiesRestrictionsSectionAdd = allergiesRestrictionsSectionAdd;
    this.allergiesRestrictionsSectionTitle = allergiesRestrictionsSectionTitle;
    this.btnCloseUpdate = btnCloseUpdate;
    this.dietsChipGroup = dietsChipGroup;
    this.dietsNoSpecific = dietsNoSpecific;
    this.dietsSectionAdd = dietsSectionAdd;
    this.dietsSectionTitle = dietsSectionTitle;
    this.firstDivider = firstDivider;
    this.icClose = icClose;
    this.noAllergiesRestrictions = noAllergiesRestrictions;
    this.pickedForYouDescription = pickedForYouDescription;
    this.pickedForYouHeader = pickedForYouHeader;
    this.pickedForYouInform = pickedForYouInform;
    this.pickedForYouTitle = pickedForYouTitle;
    this.secondDivider = secondDivider;
    this.umaProgressDialog = umaProgressDialog;
  }

  /**
   * Implemented by the subclass, which also starts observing the new view model and schedules a
   * rebind; null is accepted.
   */
  public abstract void setViewmodel(@Nullable PickedForYouViewModel viewmodel);

  @Nullable
  public PickedForYouViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the inflated layout is added to
   * root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentDietaryPrefPickedForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Performs the actual inflation of the layout and returns the binding the library created for
   * it, typed as this class.
   */
  @NonNull
  @Deprecated
  public static FragmentDietaryPrefPickedForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDietaryPrefPickedForYouBinding>inflateInternal(inflater, R.layout.fragment_dietary_pref_picked_for_you, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static FragmentDietaryPrefPickedForYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDietaryPrefPickedForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDietaryPrefPickedForYouBinding>inflateInternal(inflater, R.layout.fragment_dietary_pref_picked_for_you, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default binding component.
   */
  @NonNull
  public static FragmentDietaryPrefPickedForYouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up or creates the binding for view; the cast holds only when view's layout is
   * fragment_dietary_pref_picked_for_you.
   */
  @Deprecated
  public static FragmentDietaryPrefPickedForYouBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDietaryPrefPickedForYouBinding)bind(component, view, R.layout.fragment_dietary_pref_picked_for_you);
  }
}
