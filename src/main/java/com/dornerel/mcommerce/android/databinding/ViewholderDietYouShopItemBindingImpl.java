/*
 * Binds a DietaryUiModel to the diet item views through a dirty-flag bitmask. setUiModel stores
 * the model, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2; either bit
 * makes executeBindings read the model and push its values into the views. Both the setters and
 * executeBindings change mDirtyFlags inside synchronized(this), and executeBindings snapshots and
 * clears the flags before applying them. A null model still binds, with null strings and false
 * booleans.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewholderDietYouShopItemBindingImpl extends ViewholderDietYouShopItemBinding {

  /**
   * Both tables are null, so mapBindings resolves only the views tagged in the layout, with no
   * included layouts and no id-only views.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Unnamed view at bindings index 4; it is reached only through this field and receives a top
   * margin in executeBindings.
   */
  @NonNull
  private final android.view.View mboundView4;

  public ViewholderDietYouShopItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 5 views map by index: 0 is the root ConstraintLayout, 1 is title, 2 is subtitle, 3 is
    // selectionBtn and 4 is mboundView4, as the casts below show.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ViewholderDietYouShopItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dornerel.coreui.customviews.UmaSelectionButton) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Each captured view has its tag cleared, so the tag no longer holds a value read while the
    // views were being mapped.
    this.mboundView0.setTag(null);
    this.mboundView4 = (android.view.View) bindings[4];
    this.mboundView4.setTag(null);
    this.selectionBtn.setTag(null);
    this.subtitle.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Sets the full-rebind flag so that the first executeBindings applies every view value, even
    // before a model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags with 0x2 (flag 1 in the mapping below) instead of OR-ing it in; the
        // 0x3 mask in executeBindings treats this the same as a model change.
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
    // 1283 is the id this binding uses for uiModel, and setUiModel reports the same id to
    // notifyPropertyChanged; any other id returns false, leaving the binding unchanged.
    if (1283 == variableId) {
      setUiModel((com.gg.uma.feature.dietarypreferences.uimodel.DietaryUiModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUiModel(@Nullable com.gg.uma.feature.dietarypreferences.uimodel.DietaryUiModel UiModel) {
    this.mUiModel = UiModel;
    synchronized(this) {
      // Bit 0x1 marks only the model as changed; the flag is set under the lock so that a
      // concurrent executeBindings snapshot cannot miss it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1283);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is registered (the local field count is 0), so every id reports no
    // change.
    switch (localFieldId) {
      default: 
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear happen together under the lock, so a setUiModel call made during binding
    // sets a fresh flag and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String uiModelGetContentDescription = null;
    float titleC1 = 0f;
    com.gg.uma.feature.dietarypreferences.uimodel.DietaryUiModel uiModel = mUiModel;
    java.lang.String uiModelTitle = null;
    java.lang.String uiModelSubTitle = null;
    float mboundView4C1 = 0f;
    boolean uiModelNotSelected = false;
    int uiModelGetIsSelectedModel2ViewGONEViewVISIBLE = 0;
    boolean uiModelIsSubtitleVisible = false;
    float selectionBtnC1 = 0f;

    // 0x3 covers both the model bit and the full-rebind bit, so this single test drives all the
    // model-derived values.
    if ((dirtyFlags & 0x3L) != 0) {



                // When the model is null, the locals keep their defaults: null strings and false
                // for both booleans, which selects the not-visible branch below.
                if (uiModel != null) {
                    // read uiModel.contentDescription
                    uiModelGetContentDescription = uiModel.getContentDescription();
                    // read uiModel.isNotSelected()
                    uiModelNotSelected = uiModel.isNotSelected();
                    // read uiModel.isSubtitleVisible()
                    uiModelIsSubtitleVisible = uiModel.isSubtitleVisible();
                    // read uiModel.title
                    uiModelTitle = uiModel.getTitle();
                    // read uiModel.subTitle
                    uiModelSubTitle = uiModel.getSubTitle();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(uiModelIsSubtitleVisible) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }


                // read uiModel.isSubtitleVisible() ? @dimen/dimen_16_dp : @dimen/width_20
                titleC1 = ((uiModelIsSubtitleVisible) ? (this.title.getResources().getDimension(com.dornerel.mcommerce.android.R.dimen.dimen_16_dp)) : (this.title.getResources().getDimension(com.dornerel.mcommerce.android.R.dimen.width_20)));


                // read uiModel.isSubtitleVisible() ? View.VISIBLE : View.GONE
                uiModelGetIsSelectedModel2ViewGONEViewVISIBLE = ((uiModelIsSubtitleVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read uiModel.isSubtitleVisible() ? @dimen/width_20 : @dimen/dimen_16_dp
                mboundView4C1 = ((uiModelIsSubtitleVisible) ? (this.mboundView4.getResources().getDimension(com.dornerel.mcommerce.android.R.dimen.width_20)) : (this.mboundView4.getResources().getDimension(com.dornerel.mcommerce.android.R.dimen.dimen_16_dp)));


                // read uiModel.isSubtitleVisible() ? @dimen/width_20 : @dimen/dimen_16_dp
                selectionBtnC1 = ((uiModelIsSubtitleVisible) ? (this.selectionBtn.getResources().getDimension(com.dornerel.mcommerce.android.R.dimen.width_20)) : (this.selectionBtn.getResources().getDimension(com.dornerel.mcommerce.android.R.dimen.dimen_16_dp)));
    }
    // Example: with isSubtitleVisible true, title's top margin is dimen_16_dp, mboundView4 and
    // selectionBtn get width_20, and subtitle is VISIBLE; with false, these margins swap and
    // subtitle is GONE.
    if ((dirtyFlags & 0x3L) != 0) {
      // The content description is set only when getBuildSdkInt() is 4 or higher.
      if(getBuildSdkInt() >= 4) {

        this.mboundView0.setContentDescription(uiModelGetContentDescription);
      }
      com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.mboundView4, mboundView4C1);
      // The checked adapter receives isNotSelected(), not a selected flag, so its argument is true
      // when the item is not selected.
      com.gg.uma.databinding.DataBindingAdapter.checked(this.selectionBtn, uiModelNotSelected);
      com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.selectionBtn, selectionBtnC1);
      this.subtitle.setVisibility(uiModelGetIsSelectedModel2ViewGONEViewVISIBLE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, uiModelSubTitle);
      com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.title, titleC1);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, uiModelTitle);
    }
  }
  /**
   * The flags start with every bit set and are replaced with 0x2 by invalidateAll in the
   * constructor.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): uiModel
      flag 1 (0x2L): null
    flag mapping end*/
}
