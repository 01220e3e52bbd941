/*
 * Binds an EpisodicGamesUIData to the card's description text and image through a two-bit dirty
 * mask. setModel sets 0x1, and invalidateAll sets 0x2, which also happens in the constructor.
 * executeBindings takes and clears the flags under the instance lock and then applies text and
 * image for either bit. The accessibility update runs only for bit 0x2.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewholderEpisodicgamesCardBindingImpl extends ViewholderEpisodicgamesCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ViewholderEpisodicgamesCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 3 mapped views are 0 for the root RelativeLayout, 1 for episodicImage and 2 for
    // episodicDescription.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ViewholderEpisodicgamesCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
    this.episodicDescription.setTag(null);
    this.episodicImage.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues the first full pass, which both binds the model values and applies the accessibility
    // update.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all flags with 0x2, the full-rebind bit, which is the only bit that also
        // triggers the accessibility update.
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
    // 692 is the id for model here, and setModel reports the same id; any other id returns false.
    if (692 == variableId) {
      setModel((com.gg.uma.feature.episodicgames.uimodel.EpisodicGamesUIData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.gg.uma.feature.episodicgames.uimodel.EpisodicGamesUIData Model) {
    this.mModel = Model;
    synchronized(this) {
      // The bit is set under the lock that executeBindings uses, so a change made during a binding
      // pass is not cleared unseen.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(692);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: 
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and reset together, so later setModel calls schedule a new pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelImage = null;
    com.gg.uma.feature.episodicgames.uimodel.EpisodicGamesUIData model = mModel;
    java.lang.String modelDescription = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both strings null, and the adapters below then receive null
                // text and a null URL.
                if (model != null) {
                    // read model.image
                    modelImage = model.getImage();
                    // read model.description
                    modelDescription = model.getDescription();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodicDescription, modelDescription);
        // The URL string is passed as-is to the image adapter, with no check for null or empty.
        com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.episodicImage, modelImage);
    }
    // Only a full invalidation sets 0x2, so example: after construction this runs once, but a
    // later setModel (0x1) skips it.
    if ((dirtyFlags & 0x2L) != 0) {

        com.dornerel.coreui.util.BindingAdaptersKt.updateViewAccessibility(this.episodicDescription, false);
    }
  }
  /**
   * The flags start with every bit set until the constructor's invalidateAll replaces them with
   * 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
    flag mapping end*/
}
