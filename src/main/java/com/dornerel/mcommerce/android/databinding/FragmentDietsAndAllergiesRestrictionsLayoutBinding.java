/*
 * Declares typed handles to the views of the diet and allergy restriction screen, along with the
 * four variables its bindings read: a title, a skip-text SpannableString, the fragment and the
 * DietPreferencesViewModel. Callers get an instance from one of the static inflate methods, which
 * inflate R.layout.fragment_diets_and_allergies_restrictions_layout, or from bind on a view
 * already inflated from that layout. The abstract setters are implemented by
 * FragmentDietsAndAllergiesRestrictionsLayoutBindingImpl, which stores each value in the protected
 * m-field that the matching getter returns.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.SpannableString;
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
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.dietarypreferences.ui.DietsAndAllergiesRestrictionPreferenceFragment;
import com.gg.uma.feature.dietarypreferences.viewmodel.DietPreferencesViewModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentDietsAndAllergiesRestrictionsLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned exactly once in the constructor, from the views found
   * in the inflated tree.
   */
  @NonNull
  public final ShapeableImageView back;

  @NonNull
  public final AppCompatTextView dietNoPreferenceBtn;

  @NonNull
  public final AppCompatButton dietUpdateBtn;

  @NonNull
  public final View lineBreak;

  @NonNull
  public final RecyclerView rvDiets;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Getters read these fields directly, but writes go through the abstract setters so the subclass
   * can mark the value dirty and schedule a rebind.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected SpannableString mSkipText;

  @Bindable
  protected DietsAndAllergiesRestrictionPreferenceFragment mFragment;

  @Bindable
  protected DietPreferencesViewModel mModel;

  /**
   * _localFieldCount sets how many observable slots ViewDataBinding reserves for change listeners;
   * the subclass passes 2.
   */
  protected FragmentDietsAndAllergiesRestrictionsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView back, AppCompatTextView dietNoPreferenceBtn,
      AppCompatButton dietUpdateBtn, View lineBreak, RecyclerView rvDiets,
      MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.dietNoPreferenceBtn = dietNoPreferenceBtn;
    this.dietUpdateBtn = dietUpdateBtn;
    this.lineBreak = lineBreak;
    this.rvDiets = rvDiets;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations must store the value in mTitle, because getTitle returns only that field.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setSkipText(@Nullable SpannableString skipText);

  @Nullable
  public SpannableString getSkipText() {
    return mSkipText;
  }

  public abstract void setFragment(
      @Nullable DietsAndAllergiesRestrictionPreferenceFragment fragment);

  @Nullable
  public DietsAndAllergiesRestrictionPreferenceFragment getFragment() {
    return mFragment;
  }

  public abstract void setModel(@Nullable DietPreferencesViewModel model);

  @Nullable
  public DietPreferencesViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated root is added to root,
   * following LayoutInflater rules.
   */
  @NonNull
  public static FragmentDietsAndAllergiesRestrictionsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here or in the parent-less variant below, and both inflate the same
   * layout resource.
   */
  @Deprecated
  @NonNull
  public static FragmentDietsAndAllergiesRestrictionsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDietsAndAllergiesRestrictionsLayoutBinding>inflateInternal(inflater, R.layout.fragment_diets_and_allergies_restrictions_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is not attached to any container.
   */
  @NonNull
  public static FragmentDietsAndAllergiesRestrictionsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDietsAndAllergiesRestrictionsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDietsAndAllergiesRestrictionsLayoutBinding>inflateInternal(inflater, R.layout.fragment_diets_and_allergies_restrictions_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new tree.
   */
  @NonNull
  public static FragmentDietsAndAllergiesRestrictionsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDietsAndAllergiesRestrictionsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDietsAndAllergiesRestrictionsLayoutBinding)bind(component, view, R.layout.fragment_diets_and_allergies_restrictions_layout);
  }
}
