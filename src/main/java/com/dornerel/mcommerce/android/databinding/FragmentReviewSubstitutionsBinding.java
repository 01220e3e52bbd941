/*
 * Declares the view handles and the single bindable variable for fragment_review_substitutions,
 * plus the inflate and bind factories that return this type. The four final view fields are set
 * once by the constructor from views the subclass looks up by id. The view model lives in a
 * protected field that the subclass's setter writes and getReviewSubstitutionsViewModel reads.
 * Factories without a component argument forward DataBindingUtil.getDefaultComponent() to the
 * overloads that call the library with this layout's id.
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
 * Binding for fragment_review_substitutions.
 */
public abstract class FragmentReviewSubstitutionsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnApprove;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvReviewSubstitutionsList;

  @NonNull
  public final android.widget.TextView tvReviewSubstitutionsTitle;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAProgressDialog umaProgressDialog;

  /**
   * Null until setReviewSubstitutionsViewModel runs; the subclass reads it when binding the
   * approve button's visibility.
   */
  @Bindable
  protected com.gg.uma.feature.reviewsubstitutions.viewmodel.ReviewSubstitutionsViewModel mReviewSubstitutionsViewModel;

  /**
   * _localFieldCount is the number of observable slots the library tracks; the subclass passes 1,
   * for the view model.
   */
  protected FragmentReviewSubstitutionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnApprove,
      androidx.recyclerview.widget.RecyclerView rvReviewSubstitutionsList,
      android.widget.TextView tvReviewSubstitutionsTitle,
      com.dornerel.coreui.customviews.UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApprove = btnApprove;
    this.rvReviewSubstitutionsList = rvReviewSubstitutionsList;
    this.tvReviewSubstitutionsTitle = tvReviewSubstitutionsTitle;
    this.umaProgressDialog = umaProgressDialog;
  }

  /**
   * Abstract, so the subclass can register the model for change callbacks and schedule a rebind as
   * well as storing it.
   */
  public abstract void setReviewSubstitutionsViewModel(
      @Nullable com.gg.uma.feature.reviewsubstitutions.viewmodel.ReviewSubstitutionsViewModel reviewSubstitutionsViewModel);

  @Nullable
  public com.gg.uma.feature.reviewsubstitutions.viewmodel.ReviewSubstitutionsViewModel getReviewSubstitutionsViewModel() {
    // Returns the stored value without starting any bind pass.
    return mReviewSubstitutionsViewModel;
  }

  @NonNull
  public static FragmentReviewSubstitutionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReviewSubstitutionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReviewSubstitutionsBinding>inflateInternal(inflater, R.layout.fragment_review_substitutions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReviewSubstitutionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReviewSubstitutionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the returned root is detached and has no parent params until
    // the caller adds it.
    return ViewDataBinding.<FragmentReviewSubstitutionsBinding>inflateInternal(inflater, R.layout.fragment_review_substitutions, null, false, component);
  }

  public static FragmentReviewSubstitutionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReviewSubstitutionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of this layout.
    return (FragmentReviewSubstitutionsBinding)bind(component, view, R.layout.fragment_review_substitutions);
  }
}
