/*
 * Declares the binding for the browse-by-aisle carousel row: public references to a Compose
 * header, an aisle RecyclerView and two text views, plus the bindable model and click listener,
 * whose setters a subclass supplies. Static inflate and bind methods create or attach the binding
 * for R.layout.viewholder_browse_aisle_carousel. Each plain overload passes DataBindingUtil's
 * default component to its deprecated twin.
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
import com.gg.uma.feature.browse.model.BrowseByAisleUiData;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderBrowseAisleCarouselBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView categorySectionHeaderComposeView;

  @NonNull
  public final RecyclerView rvAisle;

  @NonNull
  public final AppCompatTextView tvSalutationHeader;

  @NonNull
  public final AppCompatTextView tvSeeAll;

  @Bindable
  protected BrowseByAisleUiData mModel;

  @Bindable
  protected OnClick mListener;

  protected ViewholderBrowseAisleCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView categorySectionHeaderComposeView, RecyclerView rvAisle,
      AppCompatTextView tvSalutationHeader, AppCompatTextView tvSeeAll) {
    // The base class keeps the component, the root and the count of observable fields the subclass
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.categorySectionHeaderComposeView = categorySectionHeaderComposeView;
    this.rvAisle = rvAisle;
    this.tvSalutationHeader = tvSalutationHeader;
    this.tvSeeAll = tvSeeAll;
  }

  public abstract void setModel(@Nullable BrowseByAisleUiData model);

  @Nullable
  public BrowseByAisleUiData getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderBrowseAisleCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderBrowseAisleCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderBrowseAisleCarouselBinding>inflateInternal(inflater, R.layout.viewholder_browse_aisle_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderBrowseAisleCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderBrowseAisleCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches the view.
    return ViewDataBinding.<ViewholderBrowseAisleCarouselBinding>inflateInternal(inflater, R.layout.viewholder_browse_aisle_carousel, null, false, component);
  }

  public static ViewholderBrowseAisleCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderBrowseAisleCarouselBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a viewholder_browse_aisle_carousel layout; the result is cast
    // to this type.
    return (ViewholderBrowseAisleCarouselBinding)bind(component, view, R.layout.viewholder_browse_aisle_carousel);
  }
}
