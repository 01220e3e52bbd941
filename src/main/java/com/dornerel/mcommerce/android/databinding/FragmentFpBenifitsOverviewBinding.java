/*
 * Declares the typed handle for the fragment_fp_benifits_overview layout: four views plus two
 * bindable variables, an OnClick listener and an FPBenefitsOverviewViewModel. The views are fixed
 * in the constructor. The setters are left to a concrete subclass, while the getters read the
 * protected fields back. The inflate and bind entry points both delegate to ViewDataBinding with
 * this layout's resource id.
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
 * Binding for fragment_fp_benifits_overview.
 */
public abstract class FragmentFpBenifitsOverviewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutFpBenefits;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFPBenefitsCarousel;

  @NonNull
  public final android.widget.Toolbar toolbarFp;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRewardsTitle;

  /**
   * Backing field read by getListener. It stays null until a value is written, so getListener may
   * return null.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  @Bindable
  protected com.gg.uma.feature.fp.viewmodel.FPBenefitsOverviewViewModel mViewModel;

  /**
   * The views are stored exactly as given, and ViewDataBinding keeps the component, the root and
   * the field count.
   */
  protected FragmentFpBenifitsOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout layoutFpBenefits,
      androidx.recyclerview.widget.RecyclerView rvFPBenefitsCarousel,
      android.widget.Toolbar toolbarFp,
      androidx.appcompat.widget.AppCompatTextView tvRewardsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFpBenefits = layoutFpBenefits;
    this.rvFPBenefitsCarousel = rvFPBenefitsCarousel;
    this.toolbarFp = toolbarFp;
    this.tvRewardsTitle = tvRewardsTitle;
  }

  /**
   * Abstract: how the listener reaches the views is left to the subclass, and nothing in this
   * class calls it.
   */
  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  /**
   * Abstract. getViewModel reads mViewModel back, so it returns null until the subclass stores a
   * value there.
   */
  public abstract void setViewModel(@Nullable com.gg.uma.feature.fp.viewmodel.FPBenefitsOverviewViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.fp.viewmodel.FPBenefitsOverviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFpBenifitsOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFpBenifitsOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_fp_benifits_overview. The new view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentFpBenifitsOverviewBinding>inflateInternal(inflater, R.layout.fragment_fp_benifits_overview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFpBenifitsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFpBenifitsOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned root
    // view.
    return ViewDataBinding.<FragmentFpBenifitsOverviewBinding>inflateInternal(inflater, R.layout.fragment_fp_benifits_overview, null, false, component);
  }

  public static FragmentFpBenifitsOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFpBenifitsOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds or finds the binding for a view already inflated from this layout, then casts it to
    // this type.
    return (FragmentFpBenifitsOverviewBinding)bind(component, view, R.layout.fragment_fp_benifits_overview);
  }
}
