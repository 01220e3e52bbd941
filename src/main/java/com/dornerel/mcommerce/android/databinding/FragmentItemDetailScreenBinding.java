/*
 * Abstract binding for fragment_item_detail_screen that holds sixteen views as final fields and
 * two bindable variables, an EditItemDetailsViewModel and a MyListItemUiModel. A subclass
 * constructor receives the views in one fixed order, and this constructor stores each one into its
 * field, so the references never change after construction. The variables are written through
 * abstract setters that subclasses implement. They are read back through the plain getters here,
 * which return whatever the field holds, null included. Inflate and bind overloads create or
 * attach the binding for this layout, and the shorter ones supply DataBindingUtil's default
 * component.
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
 * Binding for fragment_item_detail_screen.
 */
public abstract class FragmentItemDetailScreenBinding extends ViewDataBinding {
  /**
   * Like every view field below, this is final and assigned once in the constructor from the
   * parameter of the same name.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btRelatedOffers;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnRemoveFromList;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clCategorySelector;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clItemDetailInner;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clItemDetailScreen;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText etItemName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText etItemQuantity;

  @NonNull
  public final android.widget.FrameLayout flSnackbarCoordinator;

  /**
   * A Guideline is an invisible constraint anchor for other views, so it carries no content to
   * set.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline glForCouponCode;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icForward;

  /**
   * Two toolbar fields exist side by side: this one has the custom UMANavigationToolbar type, and
   * the next is a platform android.widget.Toolbar.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.UMANavigationToolbar toolBar;

  @NonNull
  public final android.widget.Toolbar toolbarItemDetail;

  @NonNull
  public final android.widget.TextView tvAisleFeedback;

  @NonNull
  public final android.widget.TextView tvAisleName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCatgoryName;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAProgressDialog umaProgressDialog;

  @Bindable
  protected com.gg.uma.feature.mylist.viewmodel.EditItemDetailsViewModel mViewModel;

  @Bindable
  protected com.gg.uma.feature.mylist.MyListItemUiModel mItemUiModel;

  /**
   * Arguments are matched by position. A subclass that passes two views of the same type in
   * swapped order, such as the two AppCompatButtons, still compiles but fills the wrong fields.
   */
  protected FragmentItemDetailScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton btRelatedOffers,
      androidx.appcompat.widget.AppCompatButton btnRemoveFromList,
      androidx.constraintlayout.widget.ConstraintLayout clCategorySelector,
      androidx.constraintlayout.widget.ConstraintLayout clItemDetailInner,
      androidx.constraintlayout.widget.ConstraintLayout clItemDetailScreen,
      androidx.appcompat.widget.AppCompatEditText etItemName,
      androidx.appcompat.widget.AppCompatEditText etItemQuantity,
      android.widget.FrameLayout flSnackbarCoordinator,
      androidx.constraintlayout.widget.Guideline glForCouponCode,
      androidx.appcompat.widget.AppCompatImageView icForward,
      com.dornerel.coreui.customviews.UMANavigationToolbar toolBar,
      android.widget.Toolbar toolbarItemDetail,
      android.widget.TextView tvAisleFeedback,
      android.widget.TextView tvAisleName,
      androidx.appcompat.widget.AppCompatTextView tvCatgoryName,
      com.dornerel.coreui.customviews.UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btRelatedOffers = btRelatedOffers;
    this.btnRemoveFromList = btnRemoveFromList;
    this.clCategorySelector = clCategorySelector;
    this.clItemDetailInner = clItemDetailInner;
    this.clItemDetailScreen = clItemDetailScreen;
    this.etItemName = etItemName;
    this.etItemQuantity = etItemQuantity;
    this.flSnackbarCoordinator = flSnackbarCoordinator;
    this.glForCouponCode = glForCouponCode;
    this.icForward = icForward;
    this.toolBar = toolBar;
    this.toolbarItemDetail = toolbarItemDetail;
    this.tvAisleFeedback = tvAisleFeedback;
    this.tvAisleName = tvAisleName;
    this.tvCatgoryName = tvCatgoryName;
    this.umaProgressDialog = umaProgressDialog;
  }

  /**
   * Abstract, so how the value is stored and applied is decided by the subclass; getViewModel just
   * returns mViewModel.
   */
  public abstract void setViewModel(@Nullable com.gg.uma.feature.mylist.viewmodel.EditItemDetailsViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.mylist.viewmodel.EditItemDetailsViewModel getViewModel() {
    // Returns the field as it is, so the result is null until something assigns it.
    return mViewModel;
  }

  public abstract void setItemUiModel(@Nullable com.gg.uma.feature.mylist.MyListItemUiModel itemUiModel);

  @Nullable
  public com.gg.uma.feature.mylist.MyListItemUiModel getItemUiModel() {
    // Same rule as getViewModel: a plain read of mItemUiModel with no default substituted.
    return mItemUiModel;
  }

  @NonNull
  public static FragmentItemDetailScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: true adds the tree to root, and false uses root
    // only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemDetailScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentItemDetailScreenBinding>inflateInternal(inflater, R.layout.fragment_item_detail_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentItemDetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemDetailScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Builds the tree without a parent, so the caller must add the returned root view to a
    // container.
    return ViewDataBinding.<FragmentItemDetailScreenBinding>inflateInternal(inflater, R.layout.fragment_item_detail_screen, null, false, component);
  }

  public static FragmentItemDetailScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentItemDetailScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result to this type; the lookup is keyed on fragment_item_detail_screen.
    return (FragmentItemDetailScreenBinding)bind(component, view, R.layout.fragment_item_detail_screen);
  }
}
