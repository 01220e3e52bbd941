/*
 * Keeps the pickup window and address views in step with six bindable values by recording which
 * ones changed in a bit mask and applying only the matching view updates on the next rebind. Each
 * setter stores its value, sets its bit, notifies property observers and requests a rebind.
 * executeBindings then takes and clears the mask under the lock and uses masks to pick which
 * derived values to compute and which views to touch. The window text is built with String.format
 * from the message and the time, while the two booleans drive the visibility of the call to
 * action, the alternate picker rows and a divider.
 */
package com.dornerel.fulfillment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.BR;
import com.dornerel.fulfillment.R;

public class LayoutCommonPickupWindowAddressUmaBindingImpl extends LayoutCommonPickupWindowAddressUmaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // viewDividerLine is located by its id and placed in slot 9 of the ten-slot bindings
        // array.
        sViewsWithIds.put(R.id.viewDividerLine, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutCommonPickupWindowAddressUmaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutCommonPickupWindowAddressUmaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order does not follow field order: the address header comes from slot 7 and the
        // window header from slot 5. Changing an index here swaps which view a field refers to.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[9]
            );
        this.addAltPickupCta.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textViewAltPickupNameHeader.setTag(null);
        this.textViewAltPickupNameValue.setTag(null);
        this.textViewPickUpAddress.setTag(null);
        this.textViewPickUpAddressValue.setTag(null);
        this.textViewPickUpWindow.setTag(null);
        this.textViewPickUpWindowValue.setTag(null);
        this.viewAltPickupDividerLine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 6 is set, and every mask in executeBindings includes 0x40. A full
                // rebind therefore recomputes every value and reapplies every view update,
                // including the accessibility setup.
                mDirtyFlags = 0x40L;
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
        // Casts without checks, so a value of the wrong type throws ClassCastException. Null for
        // either boolean variable throws NullPointerException when unboxed, and unknown ids return
        // false.
        if (BR.altPickerName == variableId) {
            setAltPickerName((String) variable);
        }
        else if (BR.pickupTime == variableId) {
            setPickupTime((String) variable);
        }
        else if (BR.pickupAddress == variableId) {
            setPickupAddress((String) variable);
        }
        else if (BR.prePickUpMessage == variableId) {
            setPrePickUpMessage((String) variable);
        }
        else if (BR.showAddAltCta == variableId) {
            setShowAddAltCta((Boolean) variable);
        }
        else if (BR.showAltPickupInfo == variableId) {
            setShowAltPickupInfo((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAltPickerName(@Nullable String AltPickerName) {
        this.mAltPickerName = AltPickerName;
        synchronized(this) {
            // Setting the bit under the lock pairs with the read-and-clear in executeBindings, so
            // a change made during a rebind stays pending for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.altPickerName);
        super.requestRebind();
    }
    @Override
    public void setPickupTime(@Nullable String PickupTime) {
        this.mPickupTime = PickupTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pickupTime);
        super.requestRebind();
    }
    @Override
    public void setPickupAddress(@Nullable String PickupAddress) {
        this.mPickupAddress = PickupAddress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.pickupAddress);
        super.requestRebind();
    }
    @Override
    public void setPrePickUpMessage(@Nullable String PrePickUpMessage) {
        this.mPrePickUpMessage = PrePickUpMessage;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.prePickUpMessage);
        super.requestRebind();
    }
    @Override
    public void setShowAddAltCta(boolean ShowAddAltCta) {
        this.mShowAddAltCta = ShowAddAltCta;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showAddAltCta);
        super.requestRebind();
    }
    @Override
    public void setShowAltPickupInfo(boolean ShowAltPickupInfo) {
        this.mShowAltPickupInfo = ShowAltPickupInfo;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.showAltPickupInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means the rest of the method works on a
            // fixed snapshot, while setters may mark new changes concurrently.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String altPickerName = mAltPickerName;
        java.lang.String pickupTime = mPickupTime;
        java.lang.String pickupAddress = mPickupAddress;
        java.lang.String prePickUpMessage = mPrePickUpMessage;
        boolean showAddAltCta = mShowAddAltCta;
        boolean showAltPickupInfo = mShowAltPickupInfo;

        java.lang.String javaLangStringPrePickUpPickupTime = null;
        int showAddAltCtaViewVISIBLEViewGONE = 0;
        int showAltPickupInfoViewVISIBLEViewGONE = 0;
        int showAddAltCtaShowAltPickupInfoViewVISIBLEViewGONE = 0;

        // 0x4a covers the message, the time and a full rebind. A null message makes String.format
        // throw, so prePickUpMessage must be set before a pass reaches this line. With message
        // "Ready at %s" and time "10:30", the window value becomes "Ready at 10:30".
        if ((dirtyFlags & 0x4aL) != 0) {
            // read String.format(prePickUpMessage, pickupTime)
            javaLangStringPrePickUpPickupTime = java.lang.String.format(prePickUpMessage, pickupTime);
        }
        // 0x70 covers either boolean or a full rebind. The bits set below go only into the local
        // copy and never reach mDirtyFlags.
        if ((dirtyFlags & 0x70L) != 0) {
            if(showAddAltCta) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            if ((dirtyFlags & 0x50L) != 0) {
                if(showAddAltCta) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x50L) != 0) {

                    // read showAddAltCta ? View.VISIBLE : View.GONE
                    showAddAltCtaViewVISIBLEViewGONE = ((showAddAltCta) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // 0x60 covers showAltPickupInfo or a full rebind, and one value drives both the alternate
        // picker header and its name row.
        if ((dirtyFlags & 0x60L) != 0) {
            if(showAltPickupInfo) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }

                // read showAltPickupInfo ? View.VISIBLE : View.GONE
                showAltPickupInfoViewVISIBLEViewGONE = ((showAltPickupInfo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if (((dirtyFlags & 0x80L) != 0) && ((dirtyFlags & 0x60L) != 0)) {
            if(showAltPickupInfo) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The divider is gone only when both booleans are false. For example, showAddAltCta
            // false with showAltPickupInfo true gives VISIBLE, as does any case where the call to
            // action is shown.
            if(showAddAltCta || showAltPickupInfo) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }

                // read (showAddAltCta) ? (View.VISIBLE) : (!showAltPickupInfo) ? (View.GONE) : (View.VISIBLE)
                showAddAltCtaShowAltPickupInfoViewVISIBLEViewGONE = ((showAddAltCta)) ? (android.view.View.VISIBLE) : (!showAltPickupInfo) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.addAltPickupCta.setVisibility(showAddAltCtaViewVISIBLEViewGONE);
        }
        // Runs only when bit 6 is set, as after invalidateAll, so the button announcement and
        // heading descriptions are not reapplied when a single value changes.
        if ((dirtyFlags & 0x40L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.addAltPickupCta, true);
            // Each description is the label string followed by the heading_text string, joined
            // with concat and no separator added in code.
            if (getBuildSdkInt() >= 4) {
                this.textViewAltPickupNameHeader.setContentDescription(this.textViewAltPickupNameHeader.getResources().getString(R.string.dug_arrival_popup_alt_pickup_info).concat(this.textViewAltPickupNameHeader.getResources().getString(R.string.heading_text)));
                this.textViewPickUpAddress.setContentDescription(this.textViewPickUpAddress.getResources().getString(R.string.dug_arrival_pickup_address).concat(this.textViewPickUpAddress.getResources().getString(R.string.heading_text)));
                this.textViewPickUpWindow.setContentDescription(this.textViewPickUpWindow.getResources().getString(R.string.dug_arrival_pickup_window).concat(this.textViewPickUpWindow.getResources().getString(R.string.heading_text)));
            }
        }
        // Header and value rows share one visibility, so they appear or disappear together.
        if ((dirtyFlags & 0x60L) != 0) {
            this.textViewAltPickupNameHeader.setVisibility(showAltPickupInfoViewVISIBLEViewGONE);
            this.textViewAltPickupNameValue.setVisibility(showAltPickupInfoViewVISIBLEViewGONE);
        }
        // Each text update fires only for its own bit or bit 6, so changing the address leaves the
        // other text views untouched.
        if ((dirtyFlags & 0x41L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewAltPickupNameValue, altPickerName);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPickUpAddressValue, pickupAddress);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPickUpWindowValue, javaLangStringPrePickUpPickupTime);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.viewAltPickupDividerLine.setVisibility(showAddAltCtaShowAltPickupInfoViewVISIBLEViewGONE);
        }
    }
    // bits 0-5 mark changed variables, bit 6 requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
