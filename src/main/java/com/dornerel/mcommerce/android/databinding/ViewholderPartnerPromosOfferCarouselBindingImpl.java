/*
 * Concrete binding for viewholder_partner_promos_offer_carousel that passes a model and a click
 * listener into the ComposeView on each rebind. The constructor maps the root and the ComposeView
 * into a two-slot array, tags the root with this binding and invalidates everything. setVariable
 * stores the model or listener, marks the binding dirty and requests a rebind; executeBindings
 * then clears the flags and hands the view, model and listener to
 * DealsBindingAdapters.setPartnerOffersCarousel.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * viewholder_partner_promos_offer_carousel: the carousel (cv_partner_offers) composes the model's partner offers, its
 * clicks going to the listener.
 */
public class ViewholderPartnerPromosOfferCarouselBindingImpl extends ViewholderPartnerPromosOfferCarouselBinding {

  /**
   * No included layouts, so this stays null.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Maps the view id cv_partner_offers to slot 1, so mapBindings puts that ComposeView at
    // bindings[1]; slot 0 holds the root.
    sViewsWithIds.put(R.id.cv_partner_offers, 1);
  }

  /**
   * -1 keeps the binding dirty from creation; invalidateAll uses bit 0x1 and setVariable sets bit
   * 0x2.
   */
  private long mDirtyFlags = -1L;
  /**
   * Private to this class because the parent declares no model field; it is written only by
   * setVariable.
   */
  @Nullable
  private com.gg.uma.feature.deals.uimodel.PartnerOffersCarouselUiModel mModel;
  @Nullable
  private com.gg.uma.base.listener.OnClick mListener;

  public ViewholderPartnerPromosOfferCarouselBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root at index 0 and the ComposeView at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ViewholderPartnerPromosOfferCarouselBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[1] becomes cvPartnerOffers in the parent; zero observable fields are tracked.
    super(bindingComponent, root, 0, (androidx.compose.ui.platform.ComposeView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root so it can be found from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero flag, the starting -1 included, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (com.dornerel.mcommerce.android.BR.model == variableId) {
      // A value of another type, or null, leaves mModel null instead of throwing.
      mModel = variable instanceof com.gg.uma.feature.deals.uimodel.PartnerOffersCarouselUiModel
          ? (com.gg.uma.feature.deals.uimodel.PartnerOffersCarouselUiModel) variable : null;
    } else if (com.dornerel.mcommerce.android.BR.listener == variableId) {
      // Cast without a type check: a value that is not an OnClick throws ClassCastException, while
      // null is stored as null.
      mListener = (com.gg.uma.base.listener.OnClick) variable;
    } else {
      // Ids other than model and listener return here with no store and no rebind; position gives
      // true, any other id gives false.
      return com.dornerel.mcommerce.android.BR.position == variableId;
    }
    // Both stored variables set the same dirty bit and lead to one rebind request.
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flags are reset before the adapter call, so a variable set during that call marks the
      // binding dirty again.
      mDirtyFlags = 0;
    }
    // Runs on every rebind without checking which bits were set, passing mModel and mListener even
    // when they are null.
    com.gg.uma.feature.deals.adapter.DealsBindingAdapters.setPartnerOffersCarousel(cvPartnerOffers, mModel, mListener);
  }
}
