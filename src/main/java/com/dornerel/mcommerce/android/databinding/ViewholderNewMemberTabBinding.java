/*
 * Gives typed access to the views of the viewholder_new_member_tab layout and holds the
 * MemberViewModelV2 it is bound to. An instance comes from one of the inflate methods or from bind
 * on an already inflated root; the caller then reads the header views and sets the view model. The
 * concrete subclass implements setViewModel and keeps the value in mViewModel, which getViewModel
 * returns.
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
 * Binding for viewholder_new_member_tab.
 */
public abstract class ViewholderNewMemberTabBinding extends ViewDataBinding {
  /**
   * Image view for account settings; final and NonNull, so it is assigned exactly once in the
   * constructor.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView accountSettings;

  /**
   * Container of the header area, with headerTitleTv as the title text inside it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout header;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView headerTitleTv;

  /**
   * Backs getViewModel; null until setViewModel stores a value, and Bindable so its changes can be
   * observed.
   */
  @Bindable
  protected com.gg.uma.feature.newmember.viewmodel.MemberViewModelV2 mViewModel;

  /**
   * The subclass passes the three located views in declaration order along with its observable
   * field count.
   */
  protected ViewholderNewMemberTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView accountSettings,
      androidx.constraintlayout.widget.ConstraintLayout header,
      androidx.appcompat.widget.AppCompatTextView headerTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountSettings = accountSettings;
    this.header = header;
    this.headerTitleTv = headerTitleTv;
  }

  /**
   * Implemented by the concrete subclass, which stores the view model; passing null clears it.
   */
  public abstract void setViewModel(@Nullable com.gg.uma.feature.newmember.viewmodel.MemberViewModelV2 viewModel);

  @Nullable
  public com.gg.uma.feature.newmember.viewmodel.MemberViewModelV2 getViewModel() {
    // Returns the last stored view model, or null.
    return mViewModel;
  }

  /**
   * Uses the default binding component and delegates to the four-argument overload.
   */
  @NonNull
  public static ViewholderNewMemberTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.viewholder_new_member_tab into the given parent, attaching it only if
   * attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static ViewholderNewMemberTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderNewMemberTabBinding>inflateInternal(inflater, R.layout.viewholder_new_member_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderNewMemberTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderNewMemberTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderNewMemberTabBinding>inflateInternal(inflater, R.layout.viewholder_new_member_tab, null, false, component);
  }

  /**
   * Binds a view that was inflated from this layout, using the default component.
   */
  public static ViewholderNewMemberTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderNewMemberTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding matching this layout id and casts it to this type.
    return (ViewholderNewMemberTabBinding)bind(component, view, R.layout.viewholder_new_member_tab);
  }
}
