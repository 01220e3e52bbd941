/*
 * Declares the views of the profile and preferences layout, which a subclass fills from the
 * inflated tree, and the view model variable that subclass stores. The static inflate overloads
 * create the binding from the layout resource. The bind overloads attach it to a view already
 * inflated from that layout. The non-deprecated forms pass DataBindingUtil's default component to
 * the deprecated ones, which take a component explicitly.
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
 * Binding for fragment_profile_and_preferences.
 */
public abstract class FragmentProfileAndPreferencesBinding extends ViewDataBinding {
  /**
   * Each view field is final, set once in the constructor from the slot the subclass maps, and
   * never reassigned.
   */
  @NonNull
  public final android.widget.ImageView backBtn;

  @Bindable
  protected com.gg.uma.feature.newmember.viewmodel.ProfileAndPreferencesViewModel mProfileViewModel;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView expandableRecyclerView;

  @NonNull
  public final android.widget.TextView footerTextView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView legalHelpRecyclerView;

  @NonNull
  public final android.widget.Button signOutButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView unexpandableRecyclerView;

  /**
   * _localFieldCount is the number of observer slots the subclass uses; the view arguments arrive
   * in the subclass's slot order.
   */
  protected FragmentProfileAndPreferencesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView backBtn,
      androidx.recyclerview.widget.RecyclerView expandableRecyclerView,
      android.widget.TextView footerTextView,
      androidx.recyclerview.widget.RecyclerView legalHelpRecyclerView,
      android.widget.Button signOutButton,
      androidx.recyclerview.widget.RecyclerView unexpandableRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.expandableRecyclerView = expandableRecyclerView;
    this.footerTextView = footerTextView;
    this.legalHelpRecyclerView = legalHelpRecyclerView;
    this.signOutButton = signOutButton;
    this.unexpandableRecyclerView = unexpandableRecyclerView;
  }

  /**
   * Each layout's subclass decides what setting the view model triggers.
   */
  public abstract void setProfileViewModel(@Nullable com.gg.uma.feature.newmember.viewmodel.ProfileAndPreferencesViewModel profileViewModel);

  @Nullable
  public com.gg.uma.feature.newmember.viewmodel.ProfileAndPreferencesViewModel getProfileViewModel() {
    return mProfileViewModel;
  }

  @NonNull
  public static FragmentProfileAndPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component currently set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileAndPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root, attaching it only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<FragmentProfileAndPreferencesBinding>inflateInternal(inflater, R.layout.fragment_profile_and_preferences, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileAndPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileAndPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view comes back detached and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<FragmentProfileAndPreferencesBinding>inflateInternal(inflater, R.layout.fragment_profile_and_preferences, null, false, component);
  }

  public static FragmentProfileAndPreferencesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileAndPreferencesBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the given view and casts it to this type, so the
    // view should come from this layout.
    return (FragmentProfileAndPreferencesBinding)bind(component, view, R.layout.fragment_profile_and_preferences);
  }
}
