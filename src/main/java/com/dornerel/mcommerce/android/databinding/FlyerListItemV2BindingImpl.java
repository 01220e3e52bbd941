/*
 * The constructor maps the root plus three views by id, then calls invalidateAll to schedule a
 * first pass. setModel sets the single dirty bit and requests a rebind. executeBindings reads the
 * model once and fills both text views and the preview on every pass, whichever bits were set.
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
 * flyer_list_item_v2: the flyer's title, validity text and preview image from model; the click listener
 * is kept for the row's holder, which handles the row's taps.
 */
public class FlyerListItemV2BindingImpl extends FlyerListItemV2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Values 1 to 3 are the slots in the bindings array that the constructor casts to the preview,
    // title and expiry views; slot 0 is the root, which makes 4 slots in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.flyer_preview, 1);
    sViewsWithIds.put(R.id.flyer_title, 2);
    sViewsWithIds.put(R.id.expires_in_txt, 3);
  }

  private long mDirtyFlags = -1L;

  public FlyerListItemV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FlyerListItemV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
    // Only BR.model is routed here; any other id returns false, so flipItemClickListener can be
    // set only through its own setter.
    if (com.dornerel.mcommerce.android.BR.model == variableId) {
      setModel((com.gg.uma.feature.flipp.uimodel.FlyerListItemUIModel) variable);
    } else {
      return false;
    }
    return true;
  }


  @Override
  public void setModel(@Nullable com.gg.uma.feature.flipp.uimodel.FlyerListItemUIModel model) {
    this.mModel = model;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.model);
    super.requestRebind();
  }

  @Override
  public void setFlipItemClickListener(@Nullable com.gg.uma.base.listener.OnClick flipItemClickListener) {
    // Stores the listener and requests a rebind without setting a dirty bit; executeBindings does
    // not read it.
    this.mFlipItemClickListener = flipItemClickListener;
    super.requestRebind();
  }
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Read once into a local so that the whole pass works from one model reference.
    com.gg.uma.feature.flipp.uimodel.FlyerListItemUIModel model = mModel;
    java.lang.String title = null;
    java.lang.String dateValid = null;
    java.lang.String flyerUrl = null;
    if (model != null) {
      title = model.getTitle();
      dateValid = model.getDateValidStr();
      flyerUrl = model.getFlyerURL();
    }
    // A null model leaves title and dateValid null, which empties both text views.
    flyerTitle.setText(title);
    expiresInTxt.setText(dateValid);
    // A null or empty URL, including the null-model case, clears the preview: Glide.clear cancels
    // any load still pending for this view, and the null drawable removes the image shown before.
    if (flyerUrl == null || flyerUrl.isEmpty()) {
      com.bumptech.glide.Glide.with(flyerPreview).clear(flyerPreview);
      flyerPreview.setImageDrawable(null);
    } else {
      com.bumptech.glide.Glide.with(flyerPreview).load(flyerUrl).into(flyerPreview);
    }
  }
}
