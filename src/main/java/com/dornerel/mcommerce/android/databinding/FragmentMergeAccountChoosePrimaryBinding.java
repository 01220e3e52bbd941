/*
 * Typed handle on fragment_merge_account_choose_primary. The constructor stores six view
 * references and one nested binding once, three @Bindable fields hold a fragment, a click listener
 * and a view model, and static inflate and bind overloads build instances from
 * R.layout.fragment_merge_account_choose_primary. Setters for the three fields are abstract, so a
 * subclass decides how a value is stored and applied, while the getters here just return the
 * stored field. Overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * to the deprecated ones.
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
 * Binding for fragment_merge_account_choose_primary.
 */
public abstract class FragmentMergeAccountChoosePrimaryBinding extends ViewDataBinding {
  /**
   * View fields are final and set only in the constructor, so they point to the same views for
   * this binding's whole life.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton cpContinueBtn;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView cpPrimaryHeader;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView cpPrimarySubHeader;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView cpPrimarySubRecommendation;

  /**
   * A nested binding rather than a view: the included header layout's own binding is reached
   * through this field.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.MergeAccountHeaderBinding primaryHeaderLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAccounts;

  /**
   * Protected, so subclasses and classes in this package can write it; it is null until something
   * stores a value.
   */
  @Bindable
  protected com.gg.uma.feature.mergeaccount.ui.MergeAccountChoosePrimaryFragment mFragment;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  @Bindable
  protected com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountViewModel mViewModel;

  /**
   * Each argument is assigned to the field of the same name after super has run.
   */
  protected FragmentMergeAccountChoosePrimaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clRoot,
      androidx.appcompat.widget.AppCompatButton cpContinueBtn,
      androidx.appcompat.widget.AppCompatTextView cpPrimaryHeader,
      androidx.appcompat.widget.AppCompatTextView cpPrimarySubHeader,
      androidx.appcompat.widget.AppCompatTextView cpPrimarySubRecommendation,
      com.dornerel.mcommerce.android.databinding.MergeAccountHeaderBinding primaryHeaderLayout,
      androidx.recyclerview.widget.RecyclerView rvAccounts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.cpContinueBtn = cpContinueBtn;
    this.cpPrimaryHeader = cpPrimaryHeader;
    this.cpPrimarySubHeader = cpPrimarySubHeader;
    this.cpPrimarySubRecommendation = cpPrimarySubRecommendation;
    this.primaryHeaderLayout = primaryHeaderLayout;
    this.rvAccounts = rvAccounts;
  }

  /**
   * Abstract: the subclass stores the fragment, and any effect on the views depends on its
   * implementation.
   */
  public abstract void setFragment(@Nullable com.gg.uma.feature.mergeaccount.ui.MergeAccountChoosePrimaryFragment fragment);

  @Nullable
  public com.gg.uma.feature.mergeaccount.ui.MergeAccountChoosePrimaryFragment getFragment() {
    return mFragment;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  /**
   * Same contract as setFragment: declared here, stored and applied by the subclass.
   */
  public abstract void setViewModel(@Nullable com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default component; the view is added to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static FragmentMergeAccountChoosePrimaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMergeAccountChoosePrimaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id into a view and returns its binding, typed as this
    // class.
    return ViewDataBinding.<FragmentMergeAccountChoosePrimaryBinding>inflateInternal(inflater, R.layout.fragment_merge_account_choose_primary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMergeAccountChoosePrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMergeAccountChoosePrimaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMergeAccountChoosePrimaryBinding>inflateInternal(inflater, R.layout.fragment_merge_account_choose_primary, null, false, component);
  }

  public static FragmentMergeAccountChoosePrimaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMergeAccountChoosePrimaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds as long as the layout id's binding is of this type.
    return (FragmentMergeAccountChoosePrimaryBinding)bind(component, view, R.layout.fragment_merge_account_choose_primary);
  }
}
