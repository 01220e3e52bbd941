/*
 * Declares the typed handle for the my account layout. Public final fields expose its two cards,
 * three lists and two headings, and two bindable variables hold a MyAccountViewModel and an
 * OnClick listener. A subclass does the view lookup and implements the abstract setters; the
 * getters here return the stored fields. Instances come from inflate, which creates the views from
 * R.layout.my_account_fragment, or from bind, which wraps views already inflated from it.
 * Overloads without a component use DataBindingUtil's default one.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.myaccount.viewmodel.MyAccountViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class MyAccountFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvFreshPass;

  @NonNull
  public final CardView cvRewards;

  @NonNull
  public final RecyclerView rvMyAccountLegalHelp;

  @NonNull
  public final RecyclerView rvMyAccountOrders;

  @NonNull
  public final RecyclerView rvMyAccountPreferences;

  @NonNull
  public final TextView tvMyAccountOrders;

  @NonNull
  public final TextView tvMyAccountPreferences;

  /**
   * Source of the three lists' LiveData; null until setViewModel is called.
   */
  @Bindable
  protected MyAccountViewModel mViewModel;

  /**
   * Holds the OnClick passed to setListener; null until then.
   */
  @Bindable
  protected OnClick mListener;

  /**
   * _localFieldCount is how many observable slots the subclass watches; the views are stored
   * exactly as passed.
   */
  protected MyAccountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvFreshPass, CardView cvRewards, RecyclerView rvMyAccountLegalHelp,
      RecyclerView rvMyAccountOrders, RecyclerView rvMyAccountPreferences,
      TextView tvMyAccountOrders, TextView tvMyAccountPreferences) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvFreshPass = cvFreshPass;
    this.cvRewards = cvRewards;
    this.rvMyAccountLegalHelp = rvMyAccountLegalHelp;
    this.rvMyAccountOrders = rvMyAccountOrders;
    this.rvMyAccountPreferences = rvMyAccountPreferences;
    this.tvMyAccountOrders = tvMyAccountOrders;
    this.tvMyAccountPreferences = tvMyAccountPreferences;
  }

  /**
   * The subclass registers the model for change notices and schedules a rebind of the three lists.
   */
  public abstract void setViewModel(@Nullable MyAccountViewModel viewModel);

  @Nullable
  public MyAccountViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static MyAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout params; with true, the new views are
    // also added to it.
    return ViewDataBinding.<MyAccountFragmentBinding>inflateInternal(inflater, R.layout.my_account_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MyAccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached.
    return ViewDataBinding.<MyAccountFragmentBinding>inflateInternal(inflater, R.layout.my_account_fragment, null, false, component);
  }

  public static MyAccountFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyAccountFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding found or created for a view inflated from my_account_fragment.
    return (MyAccountFragmentBinding)bind(component, view, R.layout.my_account_fragment);
  }
}
