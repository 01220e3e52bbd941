/*
 * Declares the bound state and view handles for the see-all-deals banner row: a click listener, a
 * SeeAllDealsBannerUiModel, and the container, button and text views of
 * R.layout.viewholder_see_all_deals_banner. Callers get an instance from the static inflate or
 * bind factories, then supply data through the abstract setters, whose implementation schedules a
 * rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.SeeAllDealsBannerUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderSeeAllDealsBannerBinding extends androidx.databinding.ViewDataBinding {

  /**
   * The subclass reads these when binding or handling taps; the getters below return them as last
   * set, without triggering a rebind.
   */
  @Bindable
  protected OnClick mListener;
  @Bindable
  protected SeeAllDealsBannerUiModel mUiModel;
  public final ConstraintLayout clSeeAllDeals;
  public final AppCompatButton ctaSeeAllDeals;
  public final AppCompatTextView tvSeeAllDeals;
  /**
   * Receives views the subclass has already resolved and keeps them as public final handles; the
   * first three arguments go straight to ViewDataBinding.
   */
  protected ViewholderSeeAllDealsBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clSeeAllDeals, AppCompatButton ctaSeeAllDeals,
      AppCompatTextView tvSeeAllDeals) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSeeAllDeals = clSeeAllDeals;
    this.ctaSeeAllDeals = ctaSeeAllDeals;
    this.tvSeeAllDeals = tvSeeAllDeals;
  }
  /**
   * Implementations store the value, raise its dirty bit and request a rebind, so views change on
   * the next binding pass rather than at once.
   */
  public abstract void setListener(OnClick Listener);

  public abstract void setUiModel(SeeAllDealsBannerUiModel UiModel);

  public OnClick getListener() {
    return mListener;
  }

  public SeeAllDealsBannerUiModel getUiModel() {
    return mUiModel;
  }

  public static ViewholderSeeAllDealsBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths end in inflateInternal with this row's layout; the cast relies on that
   * layout producing this binding type.
   */
  @Deprecated
  public static ViewholderSeeAllDealsBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ViewholderSeeAllDealsBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_see_all_deals_banner, root, attachToRoot, component);
  }

  public static ViewholderSeeAllDealsBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderSeeAllDealsBannerBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return (ViewholderSeeAllDealsBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_see_all_deals_banner, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one.
   */
  public static ViewholderSeeAllDealsBannerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderSeeAllDealsBannerBinding bind(View view,
      Object component) {
    return (ViewholderSeeAllDealsBannerBinding)bind(component, view, R.layout.viewholder_see_all_deals_banner);
  }
}
