/*
 * Declares the binding for a browse explore section: a divider, a Compose section header, a
 * RecyclerView and a text header, exposed as final fields, plus model and click listener variables
 * whose setters a subclass provides. The static inflate overloads load the section layout, and the
 * bind overloads attach to a view already inflated from it. The non-deprecated overloads pass the
 * default binding component to their deprecated counterparts.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.HaloNavUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderBrowseExploreSectionBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ComposeView moreWaysSectionHeaderComposeView;

  @NonNull
  public final RecyclerView rvExplore;

  @NonNull
  public final AppCompatTextView tvExploreHeader;

  /**
   * Protected so the implementing class can store into it; getModel returns whatever was last
   * stored, which may be null.
   */
  @Bindable
  protected HaloNavUiModel mModel;

  @Bindable
  protected OnClick mListener;

  /**
   * The subclass constructor locates and casts the views before passing them in. _localFieldCount
   * goes straight to ViewDataBinding.
   */
  protected ViewholderBrowseExploreSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, ComposeView moreWaysSectionHeaderComposeView,
      RecyclerView rvExplore, AppCompatTextView tvExploreHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.moreWaysSectionHeaderComposeView = moreWaysSectionHeaderComposeView;
    this.rvExplore = rvExplore;
    this.tvExploreHeader = tvExploreHeader;
  }

  @NonNull
  public static ViewholderBrowseExploreSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderBrowseExploreSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; with a null root there is
    // nothing to attach to.
    return ViewDataBinding.<ViewholderBrowseExploreSectionBinding>inflateInternal(inflater, R.layout.viewholder_browse_explore_section, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderBrowseExploreSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderBrowseExploreSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached.
    return ViewDataBinding.<ViewholderBrowseExploreSectionBinding>inflateInternal(inflater, R.layout.viewholder_browse_explore_section, null, false, component);
  }

  public static ViewholderBrowseExploreSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderBrowseExploreSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of bind is cast to this type, so the view must come from this section layout or
    // the cast fails.
    return (ViewholderBrowseExploreSectionBinding)bind(component, view, R.layout.viewholder_browse_explore_section);
  }

  public abstract void setModel(@Nullable HaloNavUiModel model);

  @Nullable
  public HaloNavUiModel getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }
}
