/*
 * Binds the amenity row: a bit mask records which inputs changed, and each binding pass copies the
 * service model's title and icon into the text and image views. setServiceData records the change
 * and requests a rebind. executeBindings later reads and clears the mask under the object's lock
 * and applies the values. invalidateAll, the last step of the constructor, forces a first pass so
 * the views are filled even before any model is set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.storedetails.StoreServicesUiModel;

public class ViewholderServicesAmnetiesBindingImpl extends ViewholderServicesAmnetiesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final ConstraintLayout boundRootLayout;

  public ViewholderServicesAmnetiesBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: index 0 is the root ConstraintLayout, 1 the icon and 2 the title; sViewsWithIds
    // is null, so no extra views are looked up by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ViewholderServicesAmnetiesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.ivAmnetiesIcon.setTag(null);
    this.boundRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.boundRootLayout.setTag(null);
    this.tvAmnetiesTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value with bit 0x2 alone; executeBindings accepts it through
        // its 0x3 mask (0x2 & 0x3 = 0x2), so a full pass runs even with no model set.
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
    // Only the service data id is accepted; any other id changes nothing and returns false.
    if (1029 == variableId) {
      setServiceData((com.gg.uma.feature.storedetails.StoreServicesUiModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setServiceData(@Nullable StoreServicesUiModel ServiceData) {
    this.mServiceData = ServiceData;
    synchronized(this) {
      // Bit 0x1 marks the model as changed; executeBindings reads and clears the mask under the
      // same lock, so this bit lands either in the current pass or in the next one.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1029);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object caller, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear happen in one locked step, so a change made after this point is kept
      // for the following pass and not lost.
      mDirtyFlags = 0;
    }
    java.lang.String ServiceDataServiceTitle = null;
    com.gg.uma.feature.storedetails.StoreServicesUiModel serviceData = mServiceData;
    int serviceDataServiceIcon_0 = 0;

    if ((dirtyFlags & 0x3L) != 0) {
                // With a null model the defaults stay, so icon id 0 and a null title go to the
                // adapters, as happens after invalidateAll alone.
                if (serviceData != null) {
                    // read serviceData.serviceTitle
                    ServiceDataServiceTitle = serviceData.getServiceTitle();
                    // read serviceData.serviceIcon
                    serviceDataServiceIcon_0 = serviceData.getServiceIcon();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      com.gg.uma.databinding.DataBindingAdapter.setDrawableImage(this.ivAmnetiesIcon, serviceDataServiceIcon_0);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmnetiesTitle, ServiceDataServiceTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): serviceData
        flag 1 (0x2L): null
      flag mapping end*/
}
