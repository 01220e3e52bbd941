/*
 * Defines the typed binding for one substitution card layout. It exposes the eight views of
 * R.layout.viewholder_substitution_card as final fields and holds five bindable inputs, whose
 * setters a subclass must supply. Callers get an instance through inflate or bind, which pass the
 * layout id to ViewDataBinding to create the concrete binding, and then call the setters. The
 * subclass turns those stored inputs into view state when bindings run, and the getters only
 * return the last stored value.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel;
import com.dornerel.coreui.customviews.MiddleMultilineTextView;
import com.dornerel.coreui.customviews.UmaSelectionButton;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductModel;

public abstract class ViewholderSubstitutionCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSubstitutionCard;

  @NonNull
  public final AppCompatImageView ivSubstitutionImage;

  @NonNull
  public final RadioButton rbSelectedSubstitute;

  @NonNull
  public final UmaSelectionButton substitutionSelected;

  @NonNull
  public final View tagPastChoice;

  @NonNull
  public final AppCompatTextView tvCartPricePerQuantity;

  @NonNull
  public final MiddleMultilineTextView tvSubstitutionDescription;

  @NonNull
  public final AppCompatTextView tvSubstitutionTitlePrice;

  @Bindable
  protected OnClick mListener;

  /**
   * This is a boxed Boolean, so it can be null and getIsSearchScreen may return null. Code that
   * reads it for layout must treat null as false.
   */
  @Bindable
  protected Boolean mIsSearchScreen;

  /**
   * This is a primitive, so getPosition returns 0 until setPosition is called.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected ProductModel mDataModel;

  @Bindable
  protected SubstitutionV2FlowViewModel mViewModel;

  /**
   * The subclass locates the views and hands them in already cast. _localFieldCount is the number
   * of observable slots the subclass will register; the card subclass passes 1, for the view
   * model.
   */
  protected ViewholderSubstitutionCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSubstitutionCard, AppCompatImageView ivSubstitutionImage,
      RadioButton rbSelectedSubstitute, UmaSelectionButton substitutionSelected, View tagPastChoice,
      AppCompatTextView tvCartPricePerQuantity, MiddleMultilineTextView tvSubstitutionDescription,
      AppCompatTextView tvSubstitutionTitlePrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSubstitutionCard = clSubstitutionCard;
    this.ivSubstitutionImage = ivSubstitutionImage;
    this.rbSelectedSubstitute = rbSelectedSubstitute;
    this.substitutionSelected = substitutionSelected;
    this.tagPastChoice = tagPastChoice;
    this.tvCartPricePerQuantity = tvCartPricePerQuantity;
    this.tvSubstitutionDescription = tvSubstitutionDescription;
    this.tvSubstitutionTitlePrice = tvSubstitutionTitlePrice;
  }

  /**
   * Each abstract setter has to store its value in the matching protected field, because the
   * getters below read only those fields.
   */
  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setIsSearchScreen(@Nullable Boolean isSearchScreen);

  @Nullable
  public Boolean getIsSearchScreen() {
    return mIsSearchScreen;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setDataModel(@Nullable ProductModel dataModel);

  @Nullable
  public ProductModel getDataModel() {
    return mDataModel;
  }

  public abstract void setViewModel(@Nullable SubstitutionV2FlowViewModel viewModel);

  @Nullable
  public SubstitutionV2FlowViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderSubstitutionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ViewholderSubstitutionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params for the inflated card. The card is added to root only when
    // attachToRoot is true and root is non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_substitution_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderSubstitutionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: nothing is attached and no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ViewholderSubstitutionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, LayoutInflater cannot resolve the layout_ attributes of the card's root
    // element against a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_substitution_card, null, false, component);
  }

  public static ViewholderSubstitutionCardBinding bind(@NonNull View view) {
    // The view passed in must be the root of viewholder_substitution_card that was inflated
    // without a binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ViewholderSubstitutionCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout id.
    return (ViewholderSubstitutionCardBinding)bind(component, view, R.layout.viewholder_substitution_card);
  }
}
