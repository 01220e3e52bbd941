/*
 * Gives typed access to the widgets of the fragment_sns_frequency_selection_v3 layout and to its
 * two bound variables: the click handler object and the product model. Instances come only from
 * the static inflate and bind factories. Each factory resolves to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.fragment_sns_frequency_selection_v3, and the constructor
 * stores each resolved widget in a final field. The getters read protected fields, and the
 * abstract setters leave storing and view refresh to a concrete subclass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.cartv2.ui.SnsFrequencySelectionBottomSheetV3;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductModel;

/**
 * Extends ViewDataBinding, not View, so its setOnClickListener is unrelated to
 * View.setOnClickListener.
 */
public abstract class FragmentSnsFrequencySelectionV3Binding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View bottomSheetHead;

  /**
   * Despite the name, an AppCompatTextView rather than a Button. btnSnsDropDownClose is likewise
   * an image view, and btnSubscribe is the only real Button.
   */
  @NonNull
  public final AppCompatTextView btnNotNow;

  @NonNull
  public final AppCompatImageView btnSnsDropDownClose;

  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final AppCompatImageView ivSnsProduct;

  @NonNull
  public final AppCompatImageView ivSnsRecurring;

  /**
   * No adapter or layout manager is set here; the user of the binding must attach both.
   */
  @NonNull
  public final RecyclerView rvFrequency;

  @NonNull
  public final AppCompatTextView rvFrequencyTitle;

  @NonNull
  public final AppCompatTextView tvLearnMore;

  @NonNull
  public final AppCompatTextView tvSelectedFrequencyDesc;

  @NonNull
  public final AppCompatTextView tvSnsDesc;

  @NonNull
  public final AppCompatTextView tvSnsTitle;

  /**
   * Typed as SnsFrequencySelectionBottomSheetV3 itself rather than a listener interface, so only
   * that class or a subclass can be bound. Null until a setter stores it.
   */
  @Bindable
  protected SnsFrequencySelectionBottomSheetV3 mOnClickListener;

  @Bindable
  protected ProductModel mProductModel;

  /**
   * Arguments are positional, and several share a type. Swapping two AppCompatTextView or
   * AppCompatImageView arguments still compiles but wires the wrong widget.
   */
  protected FragmentSnsFrequencySelectionV3Binding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull View bottomSheetHead,
      @NonNull AppCompatTextView btnNotNow, @NonNull AppCompatImageView btnSnsDropDownClose,
      @NonNull Button btnSubscribe, @NonNull AppCompatImageView ivSnsProduct,
      @NonNull AppCompatImageView ivSnsRecurring, @NonNull RecyclerView rvFrequency,
      @NonNull AppCompatTextView rvFrequencyTitle, @NonNull AppCompatTextView tvLearnMore,
      @NonNull AppCompatTextView tvSelectedFrequencyDesc, @NonNull AppCompatTextView tvSnsDesc,
      @NonNull AppCompatTextView tvSnsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetHead = bottomSheetHead;
    this.btnNotNow = btnNotNow;
    this.btnSnsDropDownClose = btnSnsDropDownClose;
    this.btnSubscribe = btnSubscribe;
    this.ivSnsProduct = ivSnsProduct;
    this.ivSnsRecurring = ivSnsRecurring;
    this.rvFrequency = rvFrequency;
    this.rvFrequencyTitle = rvFrequencyTitle;
    this.tvLearnMore = tvLearnMore;
    this.tvSelectedFrequencyDesc = tvSelectedFrequencyDesc;
    this.tvSnsDesc = tvSnsDesc;
    this.tvSnsTitle = tvSnsTitle;
  }

  @NonNull
  public static FragmentSnsFrequencySelectionV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSnsFrequencySelectionV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSnsFrequencySelectionV3Binding>inflateInternal(inflater, R.layout.fragment_sns_frequency_selection_v3, null, false, component);
  }

  @NonNull
  public static FragmentSnsFrequencySelectionV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSnsFrequencySelectionV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSnsFrequencySelectionV3Binding>inflateInternal(inflater, R.layout.fragment_sns_frequency_selection_v3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSnsFrequencySelectionV3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSnsFrequencySelectionV3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows ViewDataBinding.bind's base-type result. The view passed in should be the
    // root of this layout.
    return (FragmentSnsFrequencySelectionV3Binding)bind(component, view, R.layout.fragment_sns_frequency_selection_v3);
  }

  @Nullable
  public SnsFrequencySelectionBottomSheetV3 getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setOnClickListener(
      @Nullable SnsFrequencySelectionBottomSheetV3 onClickListener);

  @Nullable
  public ProductModel getProductModel() {
    return mProductModel;
  }

  /**
   * Implementations must store the model in mProductModel and update the views that read it;
   * getProductModel only reads the field.
   */
  public abstract void setProductModel(@Nullable ProductModel productModel);
}
