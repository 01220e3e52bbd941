/*
 * Gives typed access to the browse screen layout: four view references, six bindable variables
 * with getters, and static factories that inflate or bind the layout and return a binding
 * instance. Callers get an instance through inflate or bind, then pass variables through the
 * abstract setters, which the concrete subclass implements by recording dirty state and scheduling
 * a rebind. Each getter only returns the last value stored by its setter, so it returns null until
 * that setter has run.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.api.util.Utils;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.browse.viewmodel.BrowseViewModel;
import com.dornerel.coreui.customviews.shimmerview.ShimmerContainer;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class FragmentBrowseV2Binding extends ViewDataBinding {
  @NonNull
  public final BrowseFragmentV2HeaderContentBinding incBrowseHeader;

  @NonNull
  public final CoordinatorLayout incBrowseHeaderLayoutContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerContainer shimmerView;

  /**
   * These variables stay null until their setters store them; the protected fields are written by
   * the concrete setters, not by callers.
   */
  @Bindable
  protected String mCounterContentDescription;

  @Bindable
  protected LoginPreferences mLoginPreferences;

  @Bindable
  protected MainActivityViewModel mMainActivityViewModel;

  @Bindable
  protected OnClick mOnClickListener;

  @Bindable
  protected Utils mUtils;

  @Bindable
  protected BrowseViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the view arguments
   * arrive already resolved from the inflated hierarchy and are stored once, since the fields are
   * final.
   */
  protected FragmentBrowseV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      BrowseFragmentV2HeaderContentBinding incBrowseHeader,
      CoordinatorLayout incBrowseHeaderLayoutContainer, RecyclerView recyclerView,
      ShimmerContainer shimmerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incBrowseHeader = incBrowseHeader;
    this.incBrowseHeaderLayoutContainer = incBrowseHeaderLayoutContainer;
    this.recyclerView = recyclerView;
    this.shimmerView = shimmerView;
  }

  /**
   * Uses the process-wide default binding component.
   */
  @NonNull
  public static FragmentBrowseV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrowseV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, inflating fragment_browse_v2; with attachToRoot false, root
    // only supplies layout params and the caller attaches the view.
    return ViewDataBinding.<FragmentBrowseV2Binding>inflateInternal(inflater, R.layout.fragment_browse_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBrowseV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrowseV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view has no parent and must be added by
    // the caller.
    return ViewDataBinding.<FragmentBrowseV2Binding>inflateInternal(inflater, R.layout.fragment_browse_v2, null, false, component);
  }

  public static FragmentBrowseV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBrowseV2Binding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from fragment_browse_v2; the cast holds only when the view came
    // from that layout.
    return (FragmentBrowseV2Binding)bind(component, view, R.layout.fragment_browse_v2);
  }

  @Nullable
  public String getCounterContentDescription() {
    return mCounterContentDescription;
  }

  @Nullable
  public LoginPreferences getLoginPreferences() {
    return mLoginPreferences;
  }

  @Nullable
  public MainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  @Nullable
  public OnClick getOnClickListener() {
    return mOnClickListener;
  }

  @Nullable
  public Utils getUtils() {
    return mUtils;
  }

  @Nullable
  public BrowseViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setCounterContentDescription(@Nullable String counterContentDescription);

  public abstract void setLoginPreferences(@Nullable LoginPreferences loginPreferences);

  public abstract void setMainActivityViewModel(@Nullable MainActivityViewModel mainActivityViewModel);

  public abstract void setOnClickListener(@Nullable OnClick onClickListener);

  public abstract void setUtils(@Nullable Utils utils);

  public abstract void setViewModel(@Nullable BrowseViewModel viewModel);
}
