/*
 * Holds the views of viewholder_member_tab and five bindable variables: the main and member view
 * models, a maximum cart count, a click listener and a counter content description. Three views
 * are passed in by the subclass, while five header views are looked up by id on the root in the
 * constructor. Each variable has an abstract setter and a getter that returns its m-field, null
 * until set. The inflate and bind overloads without a component delegate with
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for viewholder_member_tab.
 */
public abstract class ViewholderMemberTabBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout headerAndTabs;

  /**
   * A ComposeView, so its contents come from Compose code set on it, not from child views in the
   * layout.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView headerPartComposeView;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  /** The header's views that the member screen looks up (the title guideline, search, cart and title). */
  @Nullable
  public final androidx.constraintlayout.widget.Guideline guidelineForTitle;

  @Nullable
  public final android.widget.ImageView ivSearchDeals;

  @Nullable
  public final android.widget.ImageView ivCart;

  @Nullable
  public final android.widget.TextView tvCartCount;

  @Nullable
  public final android.widget.TextView textViewTitlePartOne;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mMainViewModel;

  /**
   * A boxed Integer, so it is null until set; unboxing getMaxDisplayCartCount() before then throws
   * NullPointerException.
   */
  @Bindable
  protected java.lang.Integer mMaxDisplayCartCount;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mItemClickListener;

  @Bindable
  protected com.gg.uma.feature.member.viewmodel.MemberViewModel mViewmodel;

  /**
   * Null until setCounterContentDescription stores a value.
   */
  @Bindable
  protected java.lang.String mCounterContentDescription;

  protected ViewholderMemberTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout headerAndTabs,
      androidx.compose.ui.platform.ComposeView headerPartComposeView,
      com.google.android.material.tabs.TabLayout tabLayout) {
    // Java requires the super call first; only the three passed-in views are assigned from
    // arguments.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerAndTabs = headerAndTabs;
    this.headerPartComposeView = headerPartComposeView;
    this.tabLayout = tabLayout;
    // findViewById searches the whole tree under _root and returns null when no view has the id.
    // For example, if the layout has no iv_cart, ivCart stays null, which is why these fields are
    // @Nullable and must be checked before use.
    this.guidelineForTitle = _root.findViewById(R.id.guideline_for_title);
    this.ivSearchDeals = _root.findViewById(R.id.iv_search_deals);
    this.ivCart = _root.findViewById(R.id.iv_cart);
    this.tvCartCount = _root.findViewById(R.id.tv_cart_count);
    this.textViewTitlePartOne = _root.findViewById(R.id.text_view_title_part_one);
  }

  /**
   * Left to the concrete subclass; getMainViewModel returns whatever it last stored.
   */
  public abstract void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setMaxDisplayCartCount(@Nullable java.lang.Integer maxDisplayCartCount);

  @Nullable
  public java.lang.Integer getMaxDisplayCartCount() {
    return mMaxDisplayCartCount;
  }

  public abstract void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick itemClickListener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setViewmodel(@Nullable com.gg.uma.feature.member.viewmodel.MemberViewModel viewmodel);

  @Nullable
  public com.gg.uma.feature.member.viewmodel.MemberViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setCounterContentDescription(@Nullable java.lang.String counterContentDescription);

  @Nullable
  public java.lang.String getCounterContentDescription() {
    return mCounterContentDescription;
  }

  @NonNull
  public static ViewholderMemberTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMemberTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a null root nothing is attached, whatever attachToRoot says.
    return ViewDataBinding.<ViewholderMemberTabBinding>inflateInternal(inflater, R.layout.viewholder_member_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderMemberTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMemberTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates detached, leaving the caller to add the root to a parent.
    return ViewDataBinding.<ViewholderMemberTabBinding>inflateInternal(inflater, R.layout.viewholder_member_tab, null, false, component);
  }

  public static ViewholderMemberTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderMemberTabBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a viewholder_member_tab tree, since the result is cast to this
    // type.
    return (ViewholderMemberTabBinding)bind(component, view, R.layout.viewholder_member_tab);
  }
}
