/*
 * Declares the typed holder for the item_details_substitution_item layout, which shows an original
 * item beside its substitute. It has fourteen final view references and three bindable inputs: a
 * UI model, a list position and a MainActivityViewModel. The static inflate and bind factories all
 * end in ViewDataBinding with R.layout.item_details_substitution_item. The concrete subclass
 * implements the three setters and turns the inputs into view state and click handling.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel;
import com.dornerel.coreui.customviews.MiddleMultilineTextView;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class ItemDetailsSubstitutionItemBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final AppCompatTextView itemNameQty;

  @NonNull
  public final MiddleMultilineTextView itemNameTextView;

  /**
   * A plain View rather than a widget; the subclass gives it the original item's content
   * description and, when the model allows, the click that opens product details.
   */
  @NonNull
  public final View originalItemClickView;

  @NonNull
  public final AppCompatImageView originalItemImage;

  @NonNull
  public final View substituteBtmLine;

  @NonNull
  public final AppCompatImageView substituteImage;

  /**
   * Also a plain View; the subclass sets its content description and calls addButtonAnnouncement
   * on it.
   */
  @NonNull
  public final View substituteItemClickView;

  @NonNull
  public final MiddleMultilineTextView substituteItemName;

  @NonNull
  public final AppCompatTextView substituteItemPrice;

  @NonNull
  public final AppCompatTextView substituteItemQty;

  @NonNull
  public final View substituteLine;

  @NonNull
  public final AppCompatTextView substituteTextView;

  /**
   * Source of every text, image and enabled state in the row; null until setModel is called.
   */
  @Bindable
  protected ItemDetailsSubstitutionsUiModel mModel;

  /**
   * Zero until setPosition is called; the subclass shows it nowhere and only forwards it with a
   * click on the original item.
   */
  @Bindable
  protected int mPosition;

  /**
   * Target of the product-details call on click; while it is null, that click does nothing.
   */
  @Bindable
  protected MainActivityViewModel mViewModel;

  /**
   * Takes all fourteen views in a fixed order so each public field is assigned once; the subclass
   * passes 1 for _localFieldCount because only the view model is observed.
   */
  protected ItemDetailsSubstitutionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, AppCompatImageView itemImage,
      AppCompatTextView itemNameQty, MiddleMultilineTextView itemNameTextView,
      View originalItemClickView, AppCompatImageView originalItemImage, View substituteBtmLine,
      AppCompatImageView substituteImage, View substituteItemClickView,
      MiddleMultilineTextView substituteItemName, AppCompatTextView substituteItemPrice,
      AppCompatTextView substituteItemQty, View substituteLine,
      AppCompatTextView substituteTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.itemImage = itemImage;
    this.itemNameQty = itemNameQty;
    this.itemNameTextView = itemNameTextView;
    this.originalItemClickView = originalItemClickView;
    this.originalItemImage = originalItemImage;
    this.substituteBtmLine = substituteBtmLine;
    this.substituteImage = substituteImage;
    this.substituteItemClickView = substituteItemClickView;
    this.substituteItemName = substituteItemName;
    this.substituteItemPrice = substituteItemPrice;
    this.substituteItemQty = substituteItemQty;
    this.substituteLine = substituteLine;
    this.substituteTextView = substituteTextView;
  }

  public abstract void setModel(@Nullable ItemDetailsSubstitutionsUiModel model);

  @Nullable
  public ItemDetailsSubstitutionsUiModel getModel() {
    return mModel;
  }

  public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

  @Nullable
  public MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Takes a primitive int, unlike the other two setters, so the position cannot be null here.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  /**
   * Passes the default binding component; with attachToRoot false the parent only provides layout
   * parameters.
   */
  @NonNull
  public static ItemDetailsSubstitutionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemDetailsSubstitutionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDetailsSubstitutionItemBinding>inflateInternal(inflater, R.layout.item_details_substitution_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailsSubstitutionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemDetailsSubstitutionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDetailsSubstitutionItemBinding>inflateInternal(inflater, R.layout.item_details_substitution_item, null, false, component);
  }

  /**
   * For a view already inflated from item_details_substitution_item; the overload below casts the
   * result to this type.
   */
  @NonNull
  public static ItemDetailsSubstitutionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemDetailsSubstitutionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemDetailsSubstitutionItemBinding)bind(component, view, R.layout.item_details_substitution_item);
  }
}
