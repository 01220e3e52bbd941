/*
 * Declares the binding for new_offer_details_header. Final fields hold its views, handed in by a
 * subclass constructor, and protected fields hold the variables the layout uses. The listener,
 * utils feature, position and view model variables have abstract setters that subclasses
 * implement, and the getters here return the stored value. isFromOfferDetails and modelData are
 * stored and announced directly in this class. The static inflate and bind factories create the
 * concrete binding for R.layout.new_offer_details_header, filling in DataBindingUtil's default
 * component when none is given.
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
 * Binding for new_offer_details_header.
 */
public abstract class NewOfferDetailsHeaderBinding extends ViewDataBinding {
  /**
   * ConstraintLayout Barrier helpers position other views by the outer edge of a group of views;
   * they draw nothing themselves.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrier;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnAddToList;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier btnAddToListBarrier;

  @NonNull
  public final com.dornerel.coreui.customviews.ClipButtonV3 btnClipChallenge;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clAisleNumber;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier clippedBarrier;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView offerDesc;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView offerExpiryDate;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView offerImg;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView offerPrice;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView offerTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView offerTypeTxt;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier stateBarrier;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAisle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvClipped;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvClippedAdded;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvOfferCompletedNdoOffers;

  /**
   * Typed as a ConstraintLayout, not a text view, so callers cannot set text on it directly.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout tvState;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvValid;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvViewList;

  /**
   * Null until a subclass's setListener stores a value; getListener only reads this field.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * Nullable; holds whatever the subclass setter stored, read back by getUtilsFeature.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever mUtilsFeature;

  /**
   * A boxed Integer, so it is null before setPosition stores a value, and readers that unbox it
   * must allow for that.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  /**
   * The OffersDetailsViewModel for this header, returned by getViewModel once the abstract setter
   * has stored it.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel mViewModel;

  /**
   * These four are plain TextViews rather than AppCompat ones; the constructor assigns them first,
   * and the order has no effect because each is a separate final field.
   */
  @NonNull
  public final android.widget.TextView myList;

  @NonNull
  public final android.widget.TextView tvWeeklyAdded;

  @NonNull
  public final android.widget.TextView tvRemoveFromList;

  @NonNull
  public final android.widget.TextView tvStartShoppingFreshPassOffer;

  /**
   * Only subclasses can call this protected constructor; they pass each view from the mapped
   * layout, and each is stored once in its final field.
   */
  protected NewOfferDetailsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Barrier barrier,
      androidx.appcompat.widget.AppCompatButton btnAddToList,
      androidx.constraintlayout.widget.Barrier btnAddToListBarrier,
      com.dornerel.coreui.customviews.ClipButtonV3 btnClipChallenge,
      androidx.constraintlayout.widget.ConstraintLayout clAisleNumber,
      androidx.constraintlayout.widget.Barrier clippedBarrier,
      androidx.appcompat.widget.AppCompatTextView offerDesc,
      androidx.appcompat.widget.AppCompatTextView offerExpiryDate,
      androidx.appcompat.widget.AppCompatImageView offerImg,
      androidx.appcompat.widget.AppCompatTextView offerPrice,
      androidx.appcompat.widget.AppCompatTextView offerTitle,
      androidx.appcompat.widget.AppCompatTextView offerTypeTxt,
      androidx.constraintlayout.widget.Barrier stateBarrier,
      androidx.appcompat.widget.AppCompatTextView tvAisle,
      androidx.appcompat.widget.AppCompatTextView tvClipped,
      androidx.appcompat.widget.AppCompatTextView tvClippedAdded,
      androidx.appcompat.widget.AppCompatTextView tvOfferCompletedNdoOffers,
      androidx.constraintlayout.widget.ConstraintLayout tvState,
      androidx.appcompat.widget.AppCompatTextView tvValid,
      androidx.appcompat.widget.AppCompatTextView tvViewList,
      android.widget.TextView myList,
      android.widget.TextView tvWeeklyAdded,
      android.widget.TextView tvRemoveFromList,
      android.widget.TextView tvStartShoppingFreshPassOffer) {
    // The ViewDataBinding constructor runs first, with the root and local field count, before any
    // view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStartShoppingFreshPassOffer = tvStartShoppingFreshPassOffer;
    this.tvRemoveFromList = tvRemoveFromList;
    this.tvWeeklyAdded = tvWeeklyAdded;
    this.myList = myList;
    this.barrier = barrier;
    this.btnAddToList = btnAddToList;
    this.btnAddToListBarrier = btnAddToListBarrier;
    this.btnClipChallenge = btnClipChallenge;
    this.clAisleNumber = clAisleNumber;
    this.clippedBarrier = clippedBarrier;
    this.offerDesc = offerDesc;
    this.offerExpiryDate = offerExpiryDate;
    this.offerImg = offerImg;
    this.offerPrice = offerPrice;
    this.offerTitle = offerTitle;
    this.offerTypeTxt = offerTypeTxt;
    this.stateBarrier = stateBarrier;
    this.tvAisle = tvAisle;
    this.tvClipped = tvClipped;
    this.tvClippedAdded = tvClippedAdded;
    this.tvOfferCompletedNdoOffers = tvOfferCompletedNdoOffers;
    this.tvState = tvState;
    this.tvValid = tvValid;
    this.tvViewList = tvViewList;
  }

  /**
   * Implemented by the concrete binding; getListener below returns only what that implementation
   * stored in mListener.
   */
  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  public abstract void setUtilsFeature(@Nullable com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever utilsFeature);

  @Nullable
  public com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever getUtilsFeature() {
    return mUtilsFeature;
  }

  /**
   * Takes a boxed Integer, so null is an allowed value.
   */
  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel viewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel getViewModel() {
    return mViewModel;
  }

  // The offer-details page's version of this header (J4uOfferDetailsNew) also hands it the offer and
  // tells it that it sits on the details page; this layout's expressions read neither, so they are kept.
  @Bindable
  protected boolean mIsFromOfferDetails;

  /**
   * The OfferObject for this header; null until setModelData is called.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.model.OfferObject mModelData;

  /**
   * Stores the flag, then notifies property-change callbacks with the BR.isFromOfferDetails id;
   * nothing in this method requests a rebind of the views.
   */
  public void setIsFromOfferDetails(boolean isFromOfferDetails) {
    this.mIsFromOfferDetails = isFromOfferDetails;
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.isFromOfferDetails);
  }

  /**
   * Returns false until setIsFromOfferDetails is called, since the field is a primitive boolean.
   */
  public boolean getIsFromOfferDetails() {
    return mIsFromOfferDetails;
  }

  /**
   * Follows the same order as setIsFromOfferDetails, storing before notifying with BR.modelData,
   * so callbacks read the new value.
   */
  public void setModelData(@Nullable com.dornerel.mcommerce.android.model.OfferObject modelData) {
    this.mModelData = modelData;
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.modelData);
  }

  @Nullable
  public com.dornerel.mcommerce.android.model.OfferObject getModelData() {
    return mModelData;
  }

  @NonNull
  public static NewOfferDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; the inflated view is attached to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewOfferDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which concrete binding class to build for the inflated
    // tree.
    return ViewDataBinding.<NewOfferDetailsHeaderBinding>inflateInternal(inflater, R.layout.new_offer_details_header, root, attachToRoot, component);
  }

  @NonNull
  public static NewOfferDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewOfferDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NewOfferDetailsHeaderBinding>inflateInternal(inflater, R.layout.new_offer_details_header, null, false, component);
  }

  public static NewOfferDetailsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewOfferDetailsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view was inflated from new_offer_details_header.
    return (NewOfferDetailsHeaderBinding)bind(component, view, R.layout.new_offer_details_header);
  }
}
