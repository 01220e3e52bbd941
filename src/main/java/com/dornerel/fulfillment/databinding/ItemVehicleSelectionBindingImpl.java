/*
 * Implements the vehicle color row binding. From the row's properties it sets the color name text
 * and its visibility, the layout's content description, and a normal or pressed image with a
 * matching selected state. It observes one value, the properties' isSelected ObservableBoolean, so
 * toggling selection rebinds the image without a new properties object. executeBindings snapshots
 * and clears mDirtyFlags, then runs only the blocks whose masks match.
 */
package com.dornerel.fulfillment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.BR;
import com.dornerel.fulfillment.dugarrival.adapter.VehicleColorSelectorAdapter;

public class ItemVehicleSelectionBindingImpl extends ItemVehicleSelectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are no included layouts and no views found only by id, so every view is located by
    // tag.
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ItemVehicleSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemVehicleSelectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the only observed slot, for properties.isSelected(). The layout at index 0 is the
    // row root, with the image at 1 and the name at 2.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        );
    this.ivColor.setTag(null);
    this.tvColorName.setTag(null);
    this.vehicleColorLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the initial-pass bit. Every mask in executeBindings (0x7, 0x6, 0x4) contains it,
        // so the first pass fills all views.
        mDirtyFlags = 0x4L;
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
    if (BR.properties == variableId) {
      setProperties((com.dornerel.fulfillment.dugarrival.adapter.VehicleColorSelectorAdapter.VehicleProperties) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProperties(@Nullable com.dornerel.fulfillment.dugarrival.adapter.VehicleColorSelectorAdapter.VehicleProperties Properties) {
    // The properties object itself is not observed, only its isSelected field, which is registered
    // during executeBindings.
    this.mProperties = Properties;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.properties);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePropertiesIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  /**
   * A whole-field notification sets 0x1, which only the 0x7 blocks test, so a selection toggle
   * does not recompute the texts.
   */
  private boolean onChangePropertiesIsSelected(androidx.databinding.ObservableBoolean PropertiesIsSelected, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String propertiesTvColorNameAndroidStringTvColorNameInKotlinString = null;
    android.graphics.drawable.Drawable propertiesIvColorAndroidGraphicsDrawableDrawableFromInt = null;
    boolean propertiesIsSelected = false;
    androidx.databinding.ObservableBoolean propertiesIsSelectedField = null;
    java.lang.String propertiesContentDescriptionAndroidStringContentDescriptionInKotlinString = null;
    int propertiesContentDescription = 0;
    com.dornerel.fulfillment.dugarrival.adapter.VehicleColorSelectorAdapter.VehicleProperties properties = mProperties;
    int propertiesGetText = 0;
    int propertiesGetNormalState = 0;
    boolean javaLangObjectsEqualPropertiesType0 = false;
    com.dornerel.fulfillment.dugarrival.adapter.VehicleColorSelectorAdapter.Type propertiesType = null;
    int propertiesTextViewVisibilityViewVISIBLEViewGONE = 0;
    int propertiesGetPressedState = 0;

    // Mask 0x7 covers a toggle, new properties or the initial pass. Re-registering slot 0 each
    // time drops the old field when properties are replaced; a null properties or field leaves
    // propertiesIsSelected false.
    if ((dirtyFlags & 0x7L) != 0) {



            if (properties != null) {
                // read properties.isSelected()
                propertiesIsSelectedField = properties.isSelected();
            }
            updateRegistration(0, propertiesIsSelectedField);


            if (propertiesIsSelectedField != null) {
                // read properties.isSelected().get()
                propertiesIsSelected = propertiesIsSelectedField.get();
            }
        if((dirtyFlags & 0x7L) != 0) {
            if(propertiesIsSelected) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
    }
    // Mask 0x6 runs for new properties or the initial pass, resolving the text and description
    // resource ids through the root's context. Example: type VEHICLE makes the comparison true, so
    // tvColorName gets View.GONE; any other type, or null, gives View.VISIBLE.
    if ((dirtyFlags & 0x6L) != 0) {

        if (properties != null) {
            // read properties.type
            propertiesType = properties.getType();
            // read properties.text
            propertiesGetText = properties.getText();
            // read properties.contentDescription
            propertiesContentDescription = properties.getContentDescription();
        }


                // read properties.type == Type.VEHICLE
                javaLangObjectsEqualPropertiesType0 = (propertiesType) == (VehicleColorSelectorAdapter.Type.VEHICLE);
        // read properties.text as a string
        propertiesTvColorNameAndroidStringTvColorNameInKotlinString = getRoot().getContext().getString(propertiesGetText);
        // read properties.contentDescription as a string
        propertiesContentDescriptionAndroidStringContentDescriptionInKotlinString = getRoot().getContext().getString(propertiesContentDescription);
        if((dirtyFlags & 0x6L) != 0) {
            if(javaLangObjectsEqualPropertiesType0) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


                // read properties.type == Type.VEHICLE ? View.GONE : View.VISIBLE
                propertiesTextViewVisibilityViewVISIBLEViewGONE = ((javaLangObjectsEqualPropertiesType0) ? (View.GONE) : (View.VISIBLE));
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // The description, text and visibility change only with new properties or the first pass,
        // not on a selection toggle.
        if (getBuildSdkInt() >= 4) {
            this.vehicleColorLayout.setContentDescription(propertiesContentDescriptionAndroidStringContentDescriptionInKotlinString);
        }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvColorName, propertiesTvColorNameAndroidStringTvColorNameInKotlinString);
        this.tvColorName.setVisibility(propertiesTextViewVisibilityViewVISIBLEViewGONE);
    }
    // Both state resource ids are read here, and the image and the layout's selected flag are set
    // together so they stay in step.
    if ((dirtyFlags & 0x7L) != 0) {

            if (properties != null) {
                // read properties.getNormalState()
                propertiesGetNormalState = properties.getNormalState();
            }


            if (properties != null) {
                // read properties.getPressedState()
                propertiesGetPressedState = properties.getPressedState();
            }


                    // Example: with isSelected true, the drawable comes from getPressedState() and
                    // the layout is marked selected; with false, getNormalState() is used and
                    // selection is cleared.
                    if (propertiesIsSelected) {
                            // read context.getDrawable(properties.getPressedState())
                            propertiesIvColorAndroidGraphicsDrawableDrawableFromInt = getRoot().getContext().getDrawable(propertiesGetPressedState);
                    }
                    else {
                            // read context.getDrawable(properties.getNormalState())
                            propertiesIvColorAndroidGraphicsDrawableDrawableFromInt = getRoot().getContext().getDrawable(propertiesGetNormalState);
                    }
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivColor, propertiesIvColorAndroidGraphicsDrawableDrawableFromInt);
        this.vehicleColorLayout.setSelected(propertiesIsSelected);
    }
    // Runs once, on the initial pass, since its arguments do not depend on properties.
    if ((dirtyFlags & 0x4L) != 0) {

        com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.vehicleColorLayout, true);
    }
  }
  /**
   * Starts with every bit set until invalidateAll in the constructor narrows it to 0x4; the
   * mapping below names each bit.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): properties.isSelected()
      flag 1 (0x2L): properties
      flag 2 (0x4L): null
      flag 3 (0x8L): properties.type == Type.VEHICLE ? View.GONE : View.VISIBLE
      flag 4 (0x10L): properties.type == Type.VEHICLE ? View.GONE : View.VISIBLE
      flag 5 (0x20L): properties.isSelected().get() ? properties.getPressedState() : properties.getNormalState()
      flag 6 (0x40L): properties.isSelected().get() ? properties.getPressedState() : properties.getNormalState()
    flag mapping end*/
}
