/*
 * Holds typed references to the views of the item_details_two_way_substitution_item layout and
 * declares five bindable variables: a substitutions UI model, a click listener, an item-details
 * view model, an int position and a main-activity view model. A subclass applies these variables
 * to the views. Callers get an instance from one of the static inflate methods, which inflate the
 * layout resource and return its binding, or from bind, which wraps a view already inflated from
 * that layout. They then set the variables through the abstract setters. Each getter returns its
 * protected field, which is null (0 for the position) until assigned.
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
 * Binding for item_details_two_way_substitution_item.
 */
public abstract class ItemDetailsTwoWaySubstitutionItemBinding extends ViewDataBinding {
  /**
   * Every view field is final and is assigned exactly once in the constructor, so these references
   * stay fixed for the life of the binding.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnApprove;

  /**
   * guideline, leftMargin and rightMargin are ConstraintLayout guides: they place other views and
   * draw nothing themselves.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton imageButtonDecline;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton imageButtonTwoWayChat;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView itemNameQty;

  @NonNull
  public final com.dornerel.coreui.customviews.MiddleMultilineTextView itemNameTextView;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline leftMargin;

  @NonNull
  public final android.view.View originalItemClickView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView originalItemImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView originalItemPrice;

  @NonNull
  public final android.view.View originalItemPriceQuantityAda;

  /**
   * This class only exposes the nested RecyclerView; nothing here sets its adapter or layout
   * manager.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewReplacementItem;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline rightMargin;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView substituteImage;

  @NonNull
  public final android.view.View substituteLine;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView substituteTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textDoNotSub;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textTwoWayChat;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSubstitutionApproved;

  @NonNull
  public final android.widget.TextView tvSubtitle;

  @NonNull
  public final android.view.View viewDeclineClick;

  @NonNull
  public final android.view.View viewDivider;

  @NonNull
  public final android.view.View viewProductClick;

  @NonNull
  public final android.view.View viewTwoWayChatClick;

  @Bindable
  protected com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel mModel;

  @Bindable
  protected com.gg.uma.base.listener.OnClickAction mListener;

  @Bindable
  protected com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel mItemDetailsViewModel;

  /**
   * A primitive int, so unlike the other variables it can't be null and reads as 0 until set.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mViewModel;

  /**
   * The views arrive in the same order as the fields are declared and are stored one to one.
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected ItemDetailsTwoWaySubstitutionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton btnApprove,
      androidx.constraintlayout.widget.Guideline guideline,
      androidx.appcompat.widget.AppCompatImageButton imageButtonDecline,
      androidx.appcompat.widget.AppCompatImageButton imageButtonTwoWayChat,
      androidx.appcompat.widget.AppCompatTextView itemNameQty,
      com.dornerel.coreui.customviews.MiddleMultilineTextView itemNameTextView,
      androidx.constraintlayout.widget.Guideline leftMargin,
      android.view.View originalItemClickView,
      androidx.appcompat.widget.AppCompatImageView originalItemImage,
      androidx.appcompat.widget.AppCompatTextView originalItemPrice,
      android.view.View originalItemPriceQuantityAda,
      androidx.recyclerview.widget.RecyclerView recyclerViewReplacementItem,
      androidx.constraintlayout.widget.Guideline rightMargin,
      androidx.appcompat.widget.AppCompatImageView substituteImage,
      android.view.View substituteLine,
      androidx.appcompat.widget.AppCompatTextView substituteTextView,
      androidx.appcompat.widget.AppCompatTextView textDoNotSub,
      androidx.appcompat.widget.AppCompatTextView textTwoWayChat,
      androidx.appcompat.widget.AppCompatTextView tvSubstitutionApproved,
      android.widget.TextView tvSubtitle,
      android.view.View viewDeclineClick,
      android.view.View viewDivider,
      android.view.View viewProductClick,
      android.view.View viewTwoWayChatClick) {
    // Hands the binding component, root view and observed-field count to ViewDataBinding, which
    // schedules and runs rebinds.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApprove = btnApprove;
    this.guideline = guideline;
    this.imageButtonDecline = imageButtonDecline;
    this.imageButtonTwoWayChat = imageButtonTwoWayChat;
    this.itemNameQty = itemNameQty;
    this.itemNameTextView = itemNameTextView;
    this.leftMargin = leftMargin;
    this.originalItemClickView = originalItemClickView;
    this.originalItemImage = originalItemImage;
    this.originalItemPrice = originalItemPrice;
    this.originalItemPriceQuantityAda = originalItemPriceQuantityAda;
    this.recyclerViewReplacementItem = recyclerViewReplacementItem;
    this.rightMargin = rightMargin;
    this.substituteImage = substituteImage;
    this.substituteLine = substituteLine;
    this.substituteTextView = substituteTextView;
    this.textDoNotSub = textDoNotSub;
    this.textTwoWayChat = textTwoWayChat;
    this.tvSubstitutionApproved = tvSubstitutionApproved;
    this.tvSubtitle = tvSubtitle;
    this.viewDeclineClick = viewDeclineClick;
    this.viewDivider = viewDivider;
    this.viewProductClick = viewProductClick;
    this.viewTwoWayChatClick = viewTwoWayChatClick;
  }

  /**
   * Each setter is abstract, so the subclass decides how a new value is stored and which views
   * refresh. The getters only read the protected fields.
   */
  public abstract void setModel(@Nullable com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel model);

  @Nullable
  public com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClickAction listener);

  @Nullable
  public com.gg.uma.base.listener.OnClickAction getListener() {
    return mListener;
  }

  public abstract void setItemDetailsViewModel(@Nullable com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel itemDetailsViewModel);

  @Nullable
  public com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel getItemDetailsViewModel() {
    return mItemDetailsViewModel;
  }

  /**
   * The position is passed by value as an int, so there is no null case here, unlike the setters
   * that take objects.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Forwards to the four-argument overload with the default DataBindingComponent, which is null
   * unless one was registered with DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static ItemDetailsTwoWaySubstitutionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailsTwoWaySubstitutionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_details_two_way_substitution_item and returns the
    // binding typed as this class. With attachToRoot false, root supplies only layout params, as
    // in LayoutInflater.inflate.
    return ViewDataBinding.<ItemDetailsTwoWaySubstitutionItemBinding>inflateInternal(inflater, R.layout.item_details_two_way_substitution_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is not attached and gets no layout params from a
   * container; the caller must add it somewhere.
   */
  @NonNull
  public static ItemDetailsTwoWaySubstitutionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailsTwoWaySubstitutionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDetailsTwoWaySubstitutionItemBinding>inflateInternal(inflater, R.layout.item_details_two_way_substitution_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component, and returns the
   * binding for it.
   */
  public static ItemDetailsTwoWaySubstitutionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailsTwoWaySubstitutionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the result to this type.
    return (ItemDetailsTwoWaySubstitutionItemBinding)bind(component, view, R.layout.item_details_two_way_substitution_item);
  }
}
