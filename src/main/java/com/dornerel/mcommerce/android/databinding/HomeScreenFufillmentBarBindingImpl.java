/*
 * Concrete fulfillment-bar binding that keeps a bit set of pending changes and turns it into view
 * updates when the binding runs. Setters and view model change events only OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock. Working on a local copy, it derives extra bits recording which branch each expression
 * takes, then writes texts, drawables, visibilities and click listeners. Clicks on the preference
 * and reservation areas go through numbered callbacks to the fragment, which is read at click
 * time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class HomeScreenFufillmentBarBindingImpl extends HomeScreenFufillmentBarBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views carry an id but no binding expression and are found by id; the numbers are
        // their slots in the bindings array cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editPreferenceText, 8);
        sViewsWithIds.put(R.id.separator, 9);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Click listener for the preference area; it reports source id 1 to _internalCallbackOnClick,
     * while mCallback2 reports 2 for the reservation area.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Pending-change bits: 0x1 means the view model was replaced or fully changed, 0x2 the
     * fragment, 0x4 to 0x20 single view model fields, and 0x40 a full refresh. Starting at -1
     * marks everything dirty before the first pass.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is needed, because 0x40 is part of every mask tested
                // in executeBindings.
                mDirtyFlags = 64L;
        }
        requestRebind();
    }

    public HomeScreenFufillmentBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: indexes 8 and 9 come from sViewsWithIds and the rest from the views mapped
        // for binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HomeScreenFufillmentBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved; setViewModel uses it, at id 0, for the view model
        // observable.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags used to locate these views during mapping; editPreferenceText and
        // separator are skipped because they were found by id.
        this.editSlotText.setTag(null);
        this.fulfillbarContainer.setTag(null);
        this.preferenceImage.setTag(null);
        this.preferenceText.setTag(null);
        this.preferenceView.setTag(null);
        this.reservationView.setTag(null);
        this.slotImage.setTag(null);
        this.slotText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the initial -1, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (529 == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.HomeFragment) variable);
        }
        else if (1335 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.HomeFragment Fragment) {
        // Bit 0x2 appears in no mask in executeBindings, so a new fragment updates no view; the
        // click callbacks read mFragment when a click happens.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.HomeViewModel ViewModel) {
        // Registering at local field 0 replaces the listener on any previous view model, and for a
        // non-null observable it routes change events through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1335);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.HomeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.HomeViewModel ViewModel, int fieldId) {
        // Field id 0 signals that every property changed, so it dirties the same bit as replacing
        // the view model. Each other recognised field sets its own bit. An unknown field returns
        // false, and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 535) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 875) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 962) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 287) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so changes arriving during this pass land in
        // mDirtyFlags and trigger a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.ui.HomeFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.HomeViewModel viewModel = mViewModel;
        boolean pickupSelected = false;
        Drawable preferenceDrawable = null;
        boolean viewModelFulfillmentBarVisible = false;
        java.lang.String viewModelReservedSlotDateTime = null;
        boolean reservedSlotDateTimeIsEmpty = false;
        boolean slotTextVisible = false;
        java.lang.String editSlotLabel = null;
        java.lang.String deliveryLabel = null;
        java.lang.String pickupLabel = null;
        java.lang.String preferenceLabel = null;
        boolean preferenceImageVisible = false;
        boolean slotImageVisible = false;

        // 0x7d is every input bit except the fragment bit 0x2, which no view here depends on.
        if ((dirtyFlags & 0x7dL) != 0) {
            // 0x79 groups the bits that feed the preference-dependent values: view model, 0x8,
            // 0x10, 0x20 and full refresh.
            if ((dirtyFlags & 0x79L) != 0) {
                // a selected preference of 0 stands for pickup
                pickupSelected = ((viewModel != null) ? viewModel.getPreferenceSelected() : 0) == 0;
                // The bits set below exist only in this local copy and record which branch a later
                // expression takes; for example, 0x100 asks for the pickup label and 0x80 for the
                // delivery label.
                if ((dirtyFlags & 0x69L) != 0) {
                    if (pickupSelected) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    dirtyFlags |= pickupSelected ? 0x1000L : 0x800L;
                }
                // 0x20000, set for delivery, asks a later block to read the reserved slot so the
                // icon rule can test whether it is empty.
                if ((dirtyFlags & 0x59L) != 0) {
                    if (pickupSelected) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    // Example: preferenceSelected 0 gives pickupSelected true and the pick_up
                    // drawable; any other value, or a null view model read as 0, follows the same
                    // rule.
                    preferenceDrawable = AppCompatResources.getDrawable(preferenceImage.getContext(), pickupSelected ? R.drawable.pick_up : R.drawable.delivery);
                }
            }
            // With no view model the flag keeps its false default, so the bar is hidden.
            if ((dirtyFlags & 0x45L) != 0 && viewModel != null) {
                // read viewModel.getFulfillmentBarVisible()
                viewModelFulfillmentBarVisible = viewModel.getFulfillmentBarVisible();
            }
            if ((dirtyFlags & 0x51L) != 0) {
                // read viewModel != null ? viewModel.getReservedSlotDateTime() : null
                viewModelReservedSlotDateTime = (viewModel != null) ? viewModel.getReservedSlotDateTime() : null;
                // A null slot leaves the empty flag false, so a missing value is handled like a
                // filled one: slot text visible and the edit_text label shown.
                if (viewModelReservedSlotDateTime != null) {
                    reservedSlotDateTimeIsEmpty = viewModelReservedSlotDateTime.isEmpty();
                }
                if (reservedSlotDateTimeIsEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                slotTextVisible = !reservedSlotDateTimeIsEmpty;
                editSlotLabel = reservedSlotDateTimeIsEmpty
                        ? editSlotText.getResources().getString(R.string.reserve_time_text)
                        : editSlotText.getResources().getString(R.string.edit_text);
            }
        }
        // Only the label for the branch bit set above is formatted, so at most one of the two
        // string resources is built per pass.
        if ((dirtyFlags & 0x180L) != 0) {
                // read viewModel != null ? viewModel.getCurrentZipCode() : null
                java.lang.String viewModelCurrentZipCode = (viewModel != null) ? viewModel.getCurrentZipCode() : null;
                if ((dirtyFlags & 0x80L) != 0) {
                    deliveryLabel = preferenceText.getResources().getString(R.string.delivery_text, viewModelCurrentZipCode);
                }
                if ((dirtyFlags & 0x100L) != 0) {
                    pickupLabel = preferenceText.getResources().getString(R.string.pickup_text, viewModelCurrentZipCode);
                }
        }
        // Reached only for delivery with a 0x59 bit set; re-reading the slot here means
        // reservedSlotDateTimeIsEmpty reflects the current slot even when only preference bits
        // changed.
        if ((dirtyFlags & 0x20000L) != 0) {
                if (viewModel != null) {
                    viewModelReservedSlotDateTime = viewModel.getReservedSlotDateTime();
                }
                if (viewModelReservedSlotDateTime != null) {
                    reservedSlotDateTimeIsEmpty = viewModelReservedSlotDateTime.isEmpty();
                }
                if ((dirtyFlags & 0x51L) != 0) {
                    dirtyFlags |= reservedSlotDateTimeIsEmpty ? 0x4000L : 0x2000L;
                }
        }
        if ((dirtyFlags & 0x69L) != 0) {
                // Only the label for the branch chosen above is non-null, and this line picks that
                // same branch.
                preferenceLabel = pickupSelected ? pickupLabel : deliveryLabel;
        }
        if ((dirtyFlags & 0x59L) != 0) {
                // pickup or an empty slot always shows both icons
                boolean iconsForced = pickupSelected || reservedSlotDateTimeIsEmpty;
                // Example: delivery with an empty slot string forces both icons visible. Delivery
                // with a filled slot shows each icon only when the integer resource
                // fulfilment_icon_visibility is 0.
                if (iconsForced) {
                        dirtyFlags |= 0x400L | 0x10000L;
                }
                else {
                        dirtyFlags |= 0x200L | 0x8000L;
                }
                preferenceImageVisible = iconsForced || preferenceImage.getResources().getInteger(R.integer.fulfilment_icon_visibility) == 0;
                slotImageVisible = iconsForced || slotImage.getResources().getInteger(R.integer.fulfilment_icon_visibility) == 0;
        }
        // The writes are split into blocks so each view is touched only when one of its input bits
        // is dirty.
        if ((dirtyFlags & 0x51L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editSlotText, editSlotLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.slotText, viewModelReservedSlotDateTime);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.slotText, slotTextVisible);
        }
        // Bit 0x40 is present only on the first pass or after invalidateAll, so the underline and
        // click listeners are applied once per full refresh.
        if ((dirtyFlags & 0x40L) != 0) {
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.editSlotText, true);
            this.preferenceView.setOnClickListener(mCallback1);
            this.reservationView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.fulfillbarContainer, viewModelFulfillmentBarVisible);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.preferenceImage, preferenceDrawable);
        }
        if ((dirtyFlags & 0x59L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.preferenceImage, preferenceImageVisible);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.slotImage, slotImageVisible);
        }
        if ((dirtyFlags & 0x69L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.preferenceText, preferenceLabel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dornerel.mcommerce.android.ui.HomeFragment fragment = mFragment;
        // Each case re-reads mFragment and does nothing when it is null, so clicks before
        // setFragment are ignored.
        boolean fragmentJavaLangObjectNull = false;

        // sourceId 1 comes from mCallback1 on preferenceView and 2 from mCallback2 on
        // reservationView.
        switch(sourceId) {
            case 1: {
                fragment = mFragment;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.editPreferenceClicked();
                }
                break;
            }
            case 2: {
                fragment = mFragment;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.editSlotClicked();
                }
                break;
            }
        }
    }
}
