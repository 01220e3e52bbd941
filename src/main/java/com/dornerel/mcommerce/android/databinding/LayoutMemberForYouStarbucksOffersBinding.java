/*
 * Declares the binding type for a member offers section: typed references to its container,
 * recycler list and title, plus bindable listener and model fields whose setters a subclass
 * implements. Static inflate overloads create the view hierarchy from this layout's resource, and
 * the bind overloads attach to a view that already exists. The overloads without a component
 * argument pass the default component from DataBindingUtil.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.member.uimodel.MemberForYouStarbucksUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutMemberForYouStarbucksOffersBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutMemberForYouStarbucks;

  @NonNull
  public final RecyclerView rvMemberForYouStarbucksOffers;

  @NonNull
  public final AppCompatTextView tvMemberForYouStarbucksTitle;

  /**
   * Backing field for getListener; a subclass assigns it in setListener.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected MemberForYouStarbucksUiModel mModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track. The three views
   * arrive already resolved from the inflated hierarchy.
   */
  protected LayoutMemberForYouStarbucksOffersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutMemberForYouStarbucks,
      RecyclerView rvMemberForYouStarbucksOffers, AppCompatTextView tvMemberForYouStarbucksTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMemberForYouStarbucks = layoutMemberForYouStarbucks;
    this.rvMemberForYouStarbucksOffers = rvMemberForYouStarbucksOffers;
    this.tvMemberForYouStarbucksTitle = tvMemberForYouStarbucksTitle;
  }

  /**
   * Abstract so the implementing subclass decides whether storing a listener also schedules a
   * rebind.
   */
  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setModel(@Nullable MemberForYouStarbucksUiModel model);

  @Nullable
  public MemberForYouStarbucksUiModel getModel() {
    return mModel;
  }

  /**
   * Inflates the layout with root as parent and attaches it only when attachToRoot is true.
   */
  @NonNull
  public static LayoutMemberForYouStarbucksOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMemberForYouStarbucksOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMemberForYouStarbucksOffersBinding>inflateInternal(inflater, R.layout.layout_member_for_you_starbucks_offers, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static LayoutMemberForYouStarbucksOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMemberForYouStarbucksOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMemberForYouStarbucksOffersBinding>inflateInternal(inflater, R.layout.layout_member_for_you_starbucks_offers, null, false, component);
  }

  /**
   * Attaches a binding, using the default component, to a view that was already inflated from this
   * layout.
   */
  public static LayoutMemberForYouStarbucksOffersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMemberForYouStarbucksOffersBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutMemberForYouStarbucksOffersBinding)bind(component, view, R.layout.layout_member_for_you_starbucks_offers);
  }
}
