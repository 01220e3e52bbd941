/*
 * Concrete binding that fills the skinny banner from an AEMZoneUiModel. Its three setters store
 * carouselMode, listener and model, each setting its own bit in mDirtyFlags and requesting a
 * rebind. executeBindings then takes and clears the mask and redraws texts, colours, image,
 * description and clickability only when the model bit or the invalidate-all bit is set. The click
 * listener is wired once in the constructor and reads the current listener and model at tap time,
 * so changing either needs no rebind, and images load through Glide, which is cleared when the
 * model has no image.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.mcommerce.android.R;

/**
 * viewholder_aem_zone_skinny_banner: the banner's header and sub header (in the zone's font colour,
 * else uma_primary_2), its background image (behind a plate in the zone's background colour, else
 * uma_primary_1) and its spoken description. A tap reports the model to the listener unless the
 * zone's link type is "none". carouselMode is kept for the holder.
 */
public class ViewholderAemZoneSkinnyBannerBindingImpl extends ViewholderAemZoneSkinnyBannerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each child id to its slot in the bindings array; slot 0 is left for the root, which is
    // why mapBindings is asked for 9 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_skinny_banner, 1);
    sViewsWithIds.put(R.id.guideline, 2);
    sViewsWithIds.put(R.id.iv_aem_card_bg_image, 3);
    sViewsWithIds.put(R.id.iv_aem_card_blur_image, 4);
    sViewsWithIds.put(R.id.skinny_banner, 5);
    sViewsWithIds.put(R.id.text_plate, 6);
    sViewsWithIds.put(R.id.tv_aem_card_header1, 7);
    sViewsWithIds.put(R.id.tv_aem_card_sub_header1, 8);
  }

  public ViewholderAemZoneSkinnyBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ViewholderAemZoneSkinnyBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match its slot in sViewsWithIds; if the two fall out of step, a view lands in
    // the wrong field or the cast throws ClassCastException.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (FrameLayout) bindings[1]
        , (Guideline) bindings[2]
        , (AppCompatImageView) bindings[3]
        , (View) bindings[4]
        , (CardView) bindings[5]
        , (AppCompatImageView) bindings[6]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[8]);
    this.container.setTag(null);
    setRootTag(root);
    // The lambda reads mListener and mSkinnyBannerModel when tapped, not when registered, and does
    // nothing while no listener is set.
    this.skinnyBanner.setOnClickListener(v -> {
      OnClick listener = mListener;
      if (listener != null) {
        listener.onClick(v, mSkinnyBannerModel);
      }
    });
    // Sets the 0x8 bit so the first executeBindings passes the 0xc test even before a model
    // arrives, which fills the default colours and clears the image.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is the invalidate-all bit, placed above the three variable bits 0x1, 0x2 and 0x4.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Routes a variable id to its typed setter; a wrong value type throws ClassCastException, and
    // an unknown id returns false.
    if (com.dornerel.mcommerce.android.BR.carouselMode == variableId) {
      setCarouselMode((Boolean) variable);
    } else if (com.dornerel.mcommerce.android.BR.listener == variableId) {
      setListener((OnClick) variable);
    } else if (com.dornerel.mcommerce.android.BR.skinnyBannerModel == variableId) {
      setSkinnyBannerModel((AEMZoneUiModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setCarouselMode(@Nullable Boolean carouselMode) {
    // Sets bit 0x1, which executeBindings never tests, so this only stores the value and notifies
    // observers.
    this.mCarouselMode = carouselMode;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.carouselMode);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable OnClick listener) {
    // Bit 0x2 alone does not trigger a redraw, since the click lambda reads the field directly.
    this.mListener = listener;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.listener);
    super.requestRebind();
  }

  @Override
  public void setSkinnyBannerModel(@Nullable AEMZoneUiModel skinnyBannerModel) {
    // Bit 0x4 is part of the 0xc mask, so a new model always leads to a full redraw on the next
    // pass.
    this.mSkinnyBannerModel = skinnyBannerModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.skinnyBannerModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copying and clearing under the lock means a setter that runs during this pass sets bits
      // for the next pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0xc is 0x4 (model) plus 0x8 (invalidate all). Example: if only setListener ran since the
    // last pass, the mask is 0x2, 0x2 & 0xc = 0, and no view is touched; after
    // setSkinnyBannerModel it is 0x4, 0x4 & 0xc = 0x4, and everything is redrawn.
    if ((dirtyFlags & 0xcL) == 0) {
      return;
    }
    AEMZoneUiModel model = mSkinnyBannerModel;
    String title = null;
    String subTitle = null;
    String image = null;
    String description = null;
    Integer fontColor = null;
    Integer backgroundColor = null;
    // With a null model every text is null, both colours fall back to resources, the image is
    // cleared and the banner stays clickable.
    boolean clickable = true;
    if (model != null) {
      title = model.getTitleFromHTML();
      subTitle = model.getSubTextFromHTML();
      image = model.getBannerImage();
      description = model.mediumBannerContentDescription();
      fontColor = model.getFontColor();
      backgroundColor = model.getBackgroundColor();
      // A null link type stays clickable; "none" (any case) is not.
      clickable = model.getCtaLinkType() == null || !model.getCtaLinkType().equalsIgnoreCase("none");
    }
    // getColorFromResource resolves the fallback from the view's context, and only when the model
    // gives no colour; header and sub header share this one colour.
    int textColor = fontColor != null ? fontColor : getColorFromResource(tvAemCardHeader1, R.color.uma_primary_2);
    int plateColor = backgroundColor != null ? backgroundColor : getColorFromResource(ivAemCardBlurImage, R.color.uma_primary_1);
    tvAemCardHeader1.setText(title);
    tvAemCardHeader1.setTextColor(textColor);
    tvAemCardSubHeader1.setText(subTitle);
    tvAemCardSubHeader1.setTextColor(textColor);
    ivAemCardBlurImage.setBackgroundColor(plateColor);
    // A null and an empty string both count as no image.
    if (image == null || image.isEmpty()) {
      // Without an image the plate's colour is the banner's background.
      Glide.with(ivAemCardBgImage).clear(ivAemCardBgImage);
      ivAemCardBgImage.setImageDrawable(null);
      ivAemCardBlurImage.setVisibility(View.VISIBLE);
    } else {
      ivAemCardBlurImage.setVisibility(View.GONE);
      // The plate is hidden before the load so the image shows alone; a later load or clear on the
      // same view replaces this request.
      Glide.with(ivAemCardBgImage).load(image).into(ivAemCardBgImage);
    }
    skinnyBanner.setContentDescription(description);
    // This runs after the constructor's setOnClickListener, which had made the view clickable, so
    // a link type of none still ends unclickable.
    skinnyBanner.setClickable(clickable);
  }

  /**
   * Although declared last, this initialiser runs before any constructor body, so the
   * constructor's invalidateAll overwrites the all-ones start with 0x8.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
