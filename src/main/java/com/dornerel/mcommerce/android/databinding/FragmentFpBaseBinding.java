/*
 * Declares the typed handle for the fragment_fp_base layout. It holds six view references, fixed
 * once in the constructor, and two bindable variables, position and viewmodel, whose setters a
 * concrete subclass must supply. Callers get an instance through inflate, which builds the view
 * tree from the layout resource, or through bind, which attaches to a tree already inflated from
 * that layout. In both cases ViewDataBinding does the lookup, and the getters then return whatever
 * the protected fields hold.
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
 * Binding for fragment_fp_base.
 */
public abstract class FragmentFpBaseBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnContinue;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutMainFP;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAProgressDialog progressBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMemberForYou;

  @NonNull
  public final android.widget.Toolbar toolbarFp;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRewardsTitle;

  /**
   * Backing field read by getPosition. It is a boxed Integer, so it may be null, as it is until
   * something writes it.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  @Bindable
  protected com.gg.uma.feature.fp.viewmodel.FPBaseViewModel mViewmodel;

  /**
   * Each view argument arrives already resolved and is stored as a final field, so the references
   * never change for the life of this binding. _localFieldCount is passed to ViewDataBinding
   * unchanged.
   */
  protected FragmentFpBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnContinue,
      androidx.constraintlayout.widget.ConstraintLayout layoutMainFP,
      com.dornerel.coreui.customviews.UMAProgressDialog progressBar,
      androidx.recyclerview.widget.RecyclerView rvMemberForYou,
      android.widget.Toolbar toolbarFp,
      androidx.appcompat.widget.AppCompatTextView tvRewardsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.layoutMainFP = layoutMainFP;
    this.progressBar = progressBar;
    this.rvMemberForYou = rvMemberForYou;
    this.toolbarFp = toolbarFp;
    this.tvRewardsTitle = tvRewardsTitle;
  }

  /**
   * Abstract: the subclass decides how a new position reaches the views. getPosition returns
   * mPosition, so it reflects a new value only if the subclass writes that field.
   */
  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewmodel(@Nullable com.gg.uma.feature.fp.viewmodel.FPBaseViewModel viewmodel);

  @Nullable
  public com.gg.uma.feature.fp.viewmodel.FPBaseViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Supplies the default binding component from DataBindingUtil, so callers need only the
   * inflater, the optional parent and the attach flag.
   */
  @NonNull
  public static FragmentFpBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFpBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_fp_base and returns the binding for its root.
    // With attachToRoot false, root only lends layout parameters and the new view is not added to
    // it.
    return ViewDataBinding.<FragmentFpBaseBinding>inflateInternal(inflater, R.layout.fragment_fp_base, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFpBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFpBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view is built without parent layout parameters and is left
    // detached.
    return ViewDataBinding.<FragmentFpBaseBinding>inflateInternal(inflater, R.layout.fragment_fp_base, null, false, component);
  }

  public static FragmentFpBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFpBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for view, and the result is cast
    // to this type.
    return (FragmentFpBaseBinding)bind(component, view, R.layout.fragment_fp_base);
  }
}
