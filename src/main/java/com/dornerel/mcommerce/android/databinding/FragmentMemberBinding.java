/*
 * Holds the member layout's view pager, the binding of its included tab layout, and two bindable
 * variables: a member view model and a click listener. A subclass implements the setters, and each
 * getter returns the last value stored or null. Every inflate and bind path resolves to
 * fragment_member, using DataBindingUtil's default component unless one is passed.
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
import androidx.viewpager2.widget.ViewPager2;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.member.viewmodel.MemberViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentMemberBinding extends ViewDataBinding {

  /**
   * A nested binding object rather than a plain view, so the tab layout's own variables are set
   * through it.
   */
  @NonNull
  public final ViewholderMemberTabBinding memberTabContainer;

  @NonNull
  public final ViewPager2 memberViewPager;

  @Bindable
  protected MemberViewModel mMemberViewModel;

  @Bindable
  protected OnClick mListener;

  /**
   * The subclass passes 2 as _localFieldCount, one observer slot each for the view model and the
   * nested tab binding.
   */
  protected FragmentMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewholderMemberTabBinding memberTabContainer, ViewPager2 memberViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memberTabContainer = memberTabContainer;
    this.memberViewPager = memberViewPager;
  }

  /**
   * The subclass forwards this listener to the nested tab binding on the next binding pass.
   */
  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * Besides storing it, the subclass also registers this view model for change notifications.
   */
  public abstract void setMemberViewModel(@Nullable MemberViewModel memberViewModel);

  @Nullable
  public MemberViewModel getMemberViewModel() {
    return mMemberViewModel;
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<FragmentMemberBinding>inflateInternal(inflater, R.layout.fragment_member, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false return an unattached view with no parent layout params applied.
    return ViewDataBinding.<FragmentMemberBinding>inflateInternal(inflater, R.layout.fragment_member, null, false, component);
  }

  @NonNull
  public static FragmentMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because the base bind returns a general ViewDataBinding.
    return (FragmentMemberBinding)bind(component, view, R.layout.fragment_member);
  }
}
