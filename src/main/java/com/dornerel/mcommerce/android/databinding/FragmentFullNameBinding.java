/*
 * Declares the typed handle for the fragment_full_name layout. It holds a back button, a save
 * button, two FormEditText fields for first and last name and a progress dialog, plus two bindable
 * variables: the FullNameFragment and its FullNameViewModel. The views are fixed in the
 * constructor, the setters are left to a concrete subclass, and the getters return the protected
 * fields. inflate and bind reach this layout through ViewDataBinding with its resource id.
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
 * Binding for fragment_full_name.
 */
public abstract class FragmentFullNameBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView backBtn;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnSaveContactInfo;

  @NonNull
  public final com.dornerel.coreui.customviews.FormEditText firstName;

  @NonNull
  public final com.dornerel.coreui.customviews.FormEditText lastName;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAProgressDialog progressBar;

  /**
   * Backing field read by getFragment. It holds the fragment instance itself as a binding variable
   * and is null until written.
   */
  @Bindable
  protected com.gg.uma.feature.newmember.ui.FullNameFragment mFragment;

  /**
   * Backing field read by getFullNameViewModel. It is null until a view model is stored.
   */
  @Bindable
  protected com.gg.uma.feature.newmember.viewmodel.FullNameViewModel mFullNameViewModel;

  /**
   * The five views are stored once and never reassigned. The binding component, root and field
   * count go to ViewDataBinding.
   */
  protected FragmentFullNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView backBtn,
      androidx.appcompat.widget.AppCompatButton btnSaveContactInfo,
      com.dornerel.coreui.customviews.FormEditText firstName,
      com.dornerel.coreui.customviews.FormEditText lastName,
      com.dornerel.coreui.customviews.UMAProgressDialog progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.btnSaveContactInfo = btnSaveContactInfo;
    this.firstName = firstName;
    this.lastName = lastName;
    this.progressBar = progressBar;
  }

  /**
   * Abstract: how the fragment reaches the layout's expressions is left to the subclass.
   */
  public abstract void setFragment(@Nullable com.gg.uma.feature.newmember.ui.FullNameFragment fragment);

  @Nullable
  public com.gg.uma.feature.newmember.ui.FullNameFragment getFragment() {
    return mFragment;
  }

  /**
   * Abstract. getFullNameViewModel reflects the new value only if the subclass writes
   * mFullNameViewModel.
   */
  public abstract void setFullNameViewModel(@Nullable com.gg.uma.feature.newmember.viewmodel.FullNameViewModel fullNameViewModel);

  @Nullable
  public com.gg.uma.feature.newmember.viewmodel.FullNameViewModel getFullNameViewModel() {
    return mFullNameViewModel;
  }

  @NonNull
  public static FragmentFullNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFullNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_full_name. The new view joins root only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentFullNameBinding>inflateInternal(inflater, R.layout.fragment_full_name, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFullNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFullNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root has no parent layout parameters.
    return ViewDataBinding.<FragmentFullNameBinding>inflateInternal(inflater, R.layout.fragment_full_name, null, false, component);
  }

  public static FragmentFullNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFullNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_full_name, cast to this type.
    return (FragmentFullNameBinding)bind(component, view, R.layout.fragment_full_name);
  }
}
