/*
 * Binds one coupon row from an OfferObject. setOffer and invalidateAll each set a dirty bit and
 * request a rebind. executeBindings reads the offer's clipped state and description, then derives
 * the two icon visibilities and the text colour from that single clipped flag. Every view update
 * sits under the same 0x3 mask, so any change refreshes the whole row.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.OfferObject;

public class UmaCouponSubstitutionItemBindingImpl extends UmaCouponSubstitutionItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  public UmaCouponSubstitutionItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 bound views in slots 0 to 3; there are no id-only views because sViewsWithIds is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private UmaCouponSubstitutionItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The LinearLayout root sits in slot 0, and the remaining slots are the two icons and the
    // text.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.ivOfferClip.setTag(null);
    this.ivOfferClipped.setTag(null);
    this.llOfferItem.setTag(null);
    this.tvOffer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit; the 0x3 mask also covers the offer bit 0x1, so either bit
        // rebinds every view.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 1040 is the only variable id this binding accepts.
      if (1040 == variableId) {
        setOffer((com.dornerel.mcommerce.android.model.OfferObject) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  /**
   * Sets bit 0x1, which falls under the 0x3 mask, and notifies listeners of property 1040.
   */
  public void setOffer(@Nullable OfferObject Offer) {
    this.mOffer = Offer;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1040);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so field changes never schedule a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear happen under the lock, so a setOffer made during binding triggers
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int ivOfferClippedVisibility = 0;
    boolean offerClipped = false;
    com.dornerel.mcommerce.android.model.OfferObject offer = this.mOffer;
    java.lang.String offerEcomDescription = null;
    int ivOfferClipVisibility = 0;
    int tvOfferTextColor = 0;

    if ((dirtyFlags & 0x3L) != 0) {


      // A null offer leaves the clipped flag false and the description null, so the row shows the
      // unclipped state with null text.
      if (offer != null) {
        // read offer.isClipped()
        offerClipped = offer.isClipped();
        // read offer.getEcomDescription()
        offerEcomDescription = offer.getEcomDescription();
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (offerClipped) {
            dirtyFlags |= 0xa8L;
        }
        else {
            dirtyFlags |= 0x54L;
        }
      }


      // Example: with isClipped() true, the clip icon is GONE, the clipped icon is VISIBLE and the
      // text uses clipped_offer_color; with false, the reverse applies and the text uses
      // neutral_high.
      ivOfferClipVisibility = ((offerClipped) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      // Colours are resolved through tvOffer's resources at bind time.
      tvOfferTextColor = ((offerClipped) ? (getColorFromResource(tvOffer, R.color.clipped_offer_color)) : (getColorFromResource(tvOffer, R.color.neutral_high)));
      ivOfferClippedVisibility = ((offerClipped) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.ivOfferClip.setVisibility(ivOfferClipVisibility);
      this.ivOfferClipped.setVisibility(ivOfferClippedVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOffer, offerEcomDescription);
      this.tvOffer.setTextColor(tvOfferTextColor);
    }
  }
}
