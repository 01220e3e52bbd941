/*
 * Binds a checkout payment section to a CheckoutViewModel: a card row with an icon, title text,
 * stroke color and an arrow, radio buttons for card and snap EBT, the snap EBT titles, and the
 * alert and CVV lines. Updates run on a bit mask. setViewModel and property notifications from the
 * observed model set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the mask, calls only the model getters whose bits are set, and writes only the views
 * those bits guard. Data flows back through the radio buttons' inverse listeners and the snap
 * title clicks routed by _internalCallbackOnClick, and several visibilities also depend on
 * UtilFeatureFlagRetriever.enableCheckoutPaymentsV2(), read during each bind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

/**
 * Implements the OnClickListener.Listener interface so the two click listeners built in the
 * constructor call back into _internalCallbackOnClick with their source ids.
 */
public class LayoutNewCheckoutPaymentSectionBindingImpl extends LayoutNewCheckoutPaymentSectionBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // guideLine and imageViewCard are found by id and placed at slots 13 and 14 of the 15-slot
        // bindings array; no expression binds them, which is why the constructor does not clear
        // their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideLine, 13);
        sViewsWithIds.put(R.id.imageViewCard, 14);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback249;
    @Nullable
    private final android.view.View.OnClickListener mCallback250;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener radioButtonPaymentandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Pushes taps on radioButtonPayment back into the model: each checked change reads the
        // button's state and calls setCcChecked, and the change is dropped while no view model is
        // set. executeBindings attaches this listener only in the full-refresh pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.ccChecked
            //         is viewModel.setCcChecked((boolean) callbackArg_0)
            boolean callbackArg_0 = radioButtonPayment.isChecked();
            // localize variables for thread safety
            // viewModel
            com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setCcChecked(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern as the card button: radioButtonSnapEbt's checked state goes to setSnapChecked,
     * and a null view model drops the change.
     */
    private androidx.databinding.InverseBindingListener radioButtonSnapEbtandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.snapChecked
            //         is viewModel.setSnapChecked((boolean) callbackArg_0)
            boolean callbackArg_0 = radioButtonSnapEbt.isChecked();
            // localize variables for thread safety
            // viewModel
            com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setSnapChecked(((boolean) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Finds the 15 views, both the tagged ones and the two listed in sViewsWithIds, and hands the
     * array to the private constructor. mDirtyFlags starts at -1 with every bit set, so
     * hasPendingBindings reports true until the constructor's invalidateAll replaces that value.
     */
    public LayoutNewCheckoutPaymentSectionBindingImpl(@androidx.annotation.Nullable()
            androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull()
            android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutNewCheckoutPaymentSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed-object slots, and slot 0 holds the view model as used by
        // updateRegistration and onFieldChange. The casts must follow the superclass constructor's
        // field order; bindings[0] is the root ConstraintLayout.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[13]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[6]
                , (com.google.android.material.card.MaterialCardView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[4]
                , (android.view.View) bindings[3]
                , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[2]
                , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
        );
        // Clearing the tags removes the markers mapBindings used to find each bound view; the root
        // is tagged separately by setRootTag.
        this.divider.setTag(null);
        this.payemntRightArrow.setTag(null);
        this.paymentCardview.setTag(null);
        this.paymentContainer.setTag(null);
        this.paymentIcon.setTag(null);
        this.paymentTappableZone.setTag(null);
        this.radioButtonPayment.setTag(null);
        this.radioButtonSnapEbt.setTag(null);
        this.textViewPayment.setTag(null);
        this.textViewSnapEbtSubTitle.setTag(null);
        this.textViewSnapEbtTitle.setTag(null);
        this.textviewConfirmCvv.setTag(null);
        this.textviewPaymentAlert.setTag(null);
        setRootTag(root);
        // listeners
        mCallback249 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 are the values _internalCallbackOnClick switches on; id 1 goes to the
        // snap title and id 2 to the snap subtitle.
        mCallback250 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);

        // Sets the full-refresh bit so the first executeBindings writes every view and installs
        // the one-time listeners.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending bits are replaced by 0x10000.
                // Every mask that guards a view write in executeBindings includes 0x10000, so all
                // views are still rewritten.
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any dirtying call until the next executeBindings resets the mask to
            // zero.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable()
            Object variable)  {
        boolean variableSet = true;
            // Only the viewModel variable is accepted. Any other id returns false and leaves this
            // binding unchanged.
            if (com.dornerel.mcommerce.android.BR.viewModel == variableId) {
                // An object of another type passed under the viewModel id fails this cast with a
                // ClassCastException.
                setViewModel((com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable() com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel ViewModel) {
        // Moves observation in slot 0 to the new model, so its later property notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every model-dependent mask in executeBindings, so a new model
            // recomputes every value read from it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dornerel.mcommerce.android.BR.viewModel);
        // Only schedules executeBindings, so the views change on that later pass and not during
        // this call.
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration slot. Any other slot returns false, and false means no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel) object, fieldId);
        }
        return false;
    }
    // each observed view model property id marks its own dirty bit
    private boolean onChangeViewModel(com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel ViewModel, int fieldId) {
        // fieldId 0 is handled like a replaced model: it sets the same bit as setViewModel, so
        // every model-dependent view is recomputed. Each other recognised id ORs in one bit and
        // returns true so the base class schedules a rebind, and an unknown id returns false
        // without touching the mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.paymentContainerStrokeColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.paymentContentDesc) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 170) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.paymentTitle) {
            // Example: a paymentTitle change sets 0x10, which appears only in the 0x10031 mask. It
            // refreshes only the content description of paymentTappableZone and
            // radioButtonPayment, because textViewPayment's text follows paymentTitleText instead.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 815) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1176) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.paymentMessageIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.paymentTitleText) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 817) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.checkoutMode) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.paymentAlertVisibility) {
            // Bit 0x800 feeds mask 0x10801, which drives the visibility of the arrow, the CVV line
            // and the alert line together.
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 807) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 1173) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.snapEligible) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 1174) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and cleared under the lock, so a notification arriving during
            // binding sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local. Each getter below runs only when its bit is dirty,
        // and a null model yields null, false or 0.
        CheckoutViewModel viewModel = mViewModel;
        // Bits above 0x10000 that are ORed into the local copy here and below are markers for this
        // pass only. They record which branch a value took so later steps can test it, and they
        // never reach mDirtyFlags.
        if ((dirtyFlags & 0x10881L) != 0) {
            if ((dirtyFlags & 0x10801L) != 0) {
                dirtyFlags |= UtilFeatureFlagRetriever.enableCheckoutPaymentsV2() ? 262144L : 131072L;
            }
            if ((dirtyFlags & 0x10081L) != 0) {
                if (UtilFeatureFlagRetriever.enableCheckoutPaymentsV2()) {
                    dirtyFlags |= 0x400000000L;
                }
                else {
                    dirtyFlags |= 0x200000000L;
                }
            }
        }
        if ((dirtyFlags & 0x10801L) != 0) {
            dirtyFlags |= !UtilFeatureFlagRetriever.enableCheckoutPaymentsV2() ? 1073741824L : 536870912L;
        }
        String tappableContentDesc;
        Integer paymentMessageIcon;
        boolean checkoutMode;
        boolean notCheckoutMode;
        Drawable rightArrowDrawable;
        int paymentContainerStrokeColor;
        boolean snapEbtError;
        boolean paymentAlertVisibility;
        String paymentContentDesc;
        int paymentMessageTextColor;
        boolean ccChecked;
        boolean snapChecked;
        boolean rightArrowVisible;
        boolean snapEligible;
        boolean snapEnabled;
        String paymentAlertText;
        String paymentTitleText;
        // 0x1ffff covers all seventeen bits that can be pending; when none is set, every value
        // takes its default in the else branch.
        if ((dirtyFlags & 0x1ffffL) != 0) {
            if ((dirtyFlags & 0x10031L) != 0) {
                String paymentTitle = null;
                String paymentMessage = null;
                if (viewModel != null) {
                    paymentTitle = viewModel.getPaymentTitle();
                    paymentMessage = viewModel.getPaymentMessage();
                }
                // Concatenation writes a missing part as the text "null", so with no model the
                // description is "null, null". A title "Card" with message "Expires soon" gives
                // "Card, Expires soon".
                tappableContentDesc = paymentTitle + ", " + paymentMessage;
            }
            else {
                tappableContentDesc = null;
            }
            if ((dirtyFlags & 0x10101L) != 0 && viewModel != null) {
                paymentTitleText = viewModel.getPaymentTitleText();
            }
            else {
                paymentTitleText = null;
            }
            if ((dirtyFlags & 0x10081L) != 0 && viewModel != null) {
                paymentMessageIcon = viewModel.getPaymentMessageIcon();
            }
            else {
                paymentMessageIcon = null;
            }
            if ((dirtyFlags & 0x10005L) != 0 && viewModel != null) {
                paymentContentDesc = viewModel.getPaymentContentDesc();
            }
            else {
                paymentContentDesc = null;
            }
            if ((dirtyFlags & 0x10201L) != 0 && viewModel != null) {
                paymentMessageTextColor = viewModel.getPaymentMessageTextColor();
            }
            else {
                paymentMessageTextColor = 0;
            }
            if ((dirtyFlags & 0x14001L) != 0) {
                snapEligible = viewModel != null && viewModel.getSnapEligible();
                if ((dirtyFlags & 0x200800000000L) != 0) {
                    dirtyFlags |= snapEligible ? 4398046511104L : 2199023255552L;
                }
            }
            else {
                snapEligible = false;
            }
            if ((dirtyFlags & 0x10441L) != 0) {
                // checkoutMode sets marker 0x4000000 or 0x2000000. The first one later causes a
                // fresh snapEnabled read in the block guarded by 0x200805000000.
                checkoutMode = viewModel != null && viewModel.isCheckoutMode();
                if (checkoutMode) {
                    dirtyFlags |= 0x4000000L;
                }
                else {
                    dirtyFlags |= 0x2000000L;
                }
                if ((dirtyFlags & 0x10401L) != 0) {
                    // Outside checkout mode, marker 0x1000000 makes the later block read
                    // isEditOrderSnap, and the arrow shows info_icon. In checkout mode the arrow
                    // is ic_uma_right_arrow_primary_2 and editOrderSnap stays false.
                    notCheckoutMode = !checkoutMode;
                    if (notCheckoutMode) {
                        dirtyFlags |= 0x1000000L | 1099511627776L;
                    }
                    else {
                        dirtyFlags |= 0x800000L | 549755813888L;
                    }
                    rightArrowDrawable = notCheckoutMode
                            ? AppCompatResources.getDrawable(payemntRightArrow.getContext(), R.drawable.info_icon)
                            : AppCompatResources.getDrawable(payemntRightArrow.getContext(), R.drawable.ic_uma_right_arrow_primary_2);
                }
                else {
                    notCheckoutMode = false;
                    rightArrowDrawable = null;
                }
            }
            else {
                checkoutMode = false;
                notCheckoutMode = false;
                rightArrowDrawable = null;
            }
            // With a null model the card is given stroke color 0. When the mask is clear the 0 is
            // never applied, because the write below uses the same mask.
            paymentContainerStrokeColor = (dirtyFlags & 0x10003L) != 0 && viewModel != null ? viewModel.getPaymentContainerStrokeColor() : 0;
            if ((dirtyFlags & 0x1c001L) != 0) {
                // With no error, markers 0x800000000 and 0x200000000000 are set, and they admit
                // the eligible or not-eligible subtitle step further down. With an error, the
                // error subtitle replaces that step's result.
                snapEbtError = viewModel != null && viewModel.getSnapEbtError();
                if (snapEbtError) {
                    dirtyFlags |= 0x1000000000L | 0x400000000000L;
                }
                else {
                    dirtyFlags |= 0x800000000L | 0x200000000000L;
                }
            }
            else {
                snapEbtError = false;
            }
            if ((dirtyFlags & 0x11001L) != 0 && viewModel != null) {
                paymentAlertText = viewModel.getPaymentAlertText();
            }
            else {
                paymentAlertText = null;
            }
            if ((dirtyFlags & 0x10009L) != 0 && viewModel != null) {
                ccChecked = viewModel.getCcChecked();
            }
            else {
                ccChecked = false;
            }
            if ((dirtyFlags & 0x12001L) != 0 && viewModel != null) {
                snapChecked = viewModel.getSnapChecked();
            }
            else {
                snapChecked = false;
            }
            if ((dirtyFlags & 0x10041L) != 0) {
                snapEnabled = viewModel != null && viewModel.getSnapEnabled();
                if (snapEnabled) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
            else {
                snapEnabled = false;
            }
            // The arrow is visible when no alert is shown, or always when the payments v2 flag is
            // on. For example, an alert with the flag off hides the arrow.
            if ((dirtyFlags & 0x10801L) != 0) {
                paymentAlertVisibility = viewModel != null && viewModel.getPaymentAlertVisibility();
                dirtyFlags |= !paymentAlertVisibility ? 4294967296L : 2147483648L;
                rightArrowVisible = !paymentAlertVisibility || UtilFeatureFlagRetriever.enableCheckoutPaymentsV2();
            }
            else {
                rightArrowVisible = false;
                paymentAlertVisibility = false;
            }
        }
        else {
            paymentContainerStrokeColor = 0;
            rightArrowVisible = false;
            snapEbtError = false;
            snapEligible = false;
            checkoutMode = false;
            notCheckoutMode = false;
            snapEnabled = false;
            paymentAlertVisibility = false;
            paymentMessageTextColor = 0;
            ccChecked = false;
            snapChecked = false;
            tappableContentDesc = null;
            paymentTitleText = null;
            paymentMessageIcon = null;
            rightArrowDrawable = null;
            paymentAlertText = null;
            paymentContentDesc = null;
        }
        // the payments v2 flag moves the alert from the cvv line to the alert line
        boolean paymentAlertVisible;
        boolean confirmCvvVisible;
        // Example: with paymentAlertVisibility true and the flag off, textviewConfirmCvv shows and
        // textviewPaymentAlert hides. With the flag on it is the reverse, and with
        // paymentAlertVisibility false both hide.
        if ((dirtyFlags & 0x10801L) != 0) {
            paymentAlertVisible = UtilFeatureFlagRetriever.enableCheckoutPaymentsV2() ? paymentAlertVisibility : false;
            confirmCvvVisible = UtilFeatureFlagRetriever.enableCheckoutPaymentsV2() ? false : paymentAlertVisibility;
        }
        else {
            paymentAlertVisible = false;
            confirmCvvVisible = false;
        }
        // Marker 0x200000000 is set only when the flag was off in the first step, so here the icon
        // hides only for a missing icon id; the flag case is forced further down.
        boolean hidePaymentIcon = (dirtyFlags & 0x200000000L) != 0 && paymentMessageIcon == null;
        boolean editOrderSnap;
        // This block is entered only for markers from checkout mode or from the no-error snap
        // branch; it reads isEditOrderSnap, snapEligible and snapEnabled again only where those
        // markers ask for it.
        if ((dirtyFlags & 0x200805000000L) != 0) {
            if ((dirtyFlags & 0x1000000L) != 0 && viewModel != null) {
                editOrderSnap = viewModel.isEditOrderSnap();
            }
            else {
                editOrderSnap = false;
            }
            if ((dirtyFlags & 0x200800000000L) != 0) {
                if (viewModel != null) {
                    snapEligible = viewModel.getSnapEligible();
                }
                dirtyFlags |= snapEligible ? 4398046511104L : 2199023255552L;
            }
            if ((dirtyFlags & 0x4000000L) != 0) {
                if (viewModel != null) {
                    snapEnabled = viewModel.getSnapEnabled();
                }
                if ((dirtyFlags & 0x10041L) != 0) {
                    if (snapEnabled) {
                        dirtyFlags |= 0x100000L;
                    }
                    else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            }
        }
        else {
            editOrderSnap = false;
        }
        // The snap title and subtitle are clickable only outside checkout mode and when
        // isEditOrderSnap is true; otherwise setOnClick receives false and the views are marked
        // not clickable.
        boolean snapClickable = (dirtyFlags & 0x10401L) != 0 && notCheckoutMode && editOrderSnap;
        // The divider shows only in checkout mode when snapEnabled is true.
        boolean dividerVisible = (dirtyFlags & 0x10441L) != 0 && checkoutMode && snapEnabled;
        int paymentIconVisibility;
        // Visibility 8 is View.GONE and 0 is View.VISIBLE. Under the flag the icon is always gone,
        // and without the flag it is gone only when paymentMessageIcon is null.
        if ((dirtyFlags & 0x10081L) != 0) {
            if (UtilFeatureFlagRetriever.enableCheckoutPaymentsV2()) {
                hidePaymentIcon = true;
            }
            dirtyFlags |= hidePaymentIcon ? 17592186044416L : 8796093022208L;
            paymentIconVisibility = hidePaymentIcon ? 8 : 0;
        }
        else {
            paymentIconVisibility = 0;
        }
        boolean snapTitleShown;
        if ((dirtyFlags & 0x20000100000L) != 0) {
            if (viewModel != null) {
                editOrderSnap = viewModel.isEditOrderSnap();
            }
            // The titles show only when snapEnabled set marker 0x100000 and isEditOrderSnap is
            // false. For example, snapEnabled true with isEditOrderSnap true leaves them GONE.
            snapTitleShown = (dirtyFlags & 0x100000L) != 0 && !editOrderSnap;
        }
        else {
            snapTitleShown = false;
        }
        int snapTitleVisibility;
        if ((dirtyFlags & 0x10041L) != 0) {
            // A false snapEnabled hides the titles even if the previous step would have shown
            // them.
            if (!snapEnabled) {
                snapTitleShown = false;
            }
            dirtyFlags |= snapTitleShown ? 274877906944L : 137438953472L;
            snapTitleVisibility = snapTitleShown ? 0 : 8;
        }
        else {
            snapTitleVisibility = 0;
        }
        String snapSubTitleText;
        int snapSubTitleColor;
        // Runs only when snapEbtError was false in this pass. The subtitle gets
        // checkout_snap_ebt_subtitle in uma_primary_2 when snapEligible or editOrderSnap is true,
        // and otherwise the not-eligible text in uma_primary_1.
        if ((dirtyFlags & 0x200800000000L) != 0) {
            if (snapEligible) {
                editOrderSnap = true;
            }
            if ((dirtyFlags & 0x800000000L) != 0) {
                dirtyFlags |= editOrderSnap ? 4194304L : 2097152L;
            }
            if ((dirtyFlags & 0x200000000000L) != 0) {
                dirtyFlags |= editOrderSnap ? 268435456L : 134217728L;
            }
            if ((dirtyFlags & 0x800000000L) != 0) {
                snapSubTitleText = textViewSnapEbtSubTitle.getResources().getString(editOrderSnap
                        ? R.string.checkout_snap_ebt_subtitle
                        : R.string.checkout_snap_ebt_subtitle_not_eligible);
            }
            else {
                snapSubTitleText = null;
            }
            if ((dirtyFlags & 0x200000000000L) != 0) {
                if (editOrderSnap) {
                    snapSubTitleColor = getColorFromResource(textViewSnapEbtSubTitle, R.color.uma_primary_2);
                }
                else {
                    snapSubTitleColor = getColorFromResource(textViewSnapEbtSubTitle, R.color.uma_primary_1);
                }
            }
            else {
                snapSubTitleColor = 0;
            }
        }
        else {
            snapSubTitleColor = 0;
            snapSubTitleText = null;
        }
        // The subtitle text and color are written only when bit 0x1, 0x4000, 0x8000 or 0x10000 is
        // dirty. When snapEbtError is true, the error string and uma_primary_1 override whatever
        // the eligibility step chose.
        long snapSubTitleFlags = dirtyFlags & 0x1c001L;
        if (snapSubTitleFlags != 0) {
            if (snapEbtError) {
                snapSubTitleText = textViewSnapEbtSubTitle.getResources().getString(R.string.checkout_snap_ebt_subtitle_not_eligible_error);
                snapSubTitleColor = getColorFromResource(textViewSnapEbtSubTitle, R.color.uma_primary_1);
            }
        }
        else {
            snapSubTitleColor = 0;
            snapSubTitleText = null;
        }
        if ((dirtyFlags & 0x10441L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.divider, dividerVisible);
        }
        if ((dirtyFlags & 0x10401L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.payemntRightArrow, rightArrowDrawable);
            ViewBindingAdapter.setOnClick(this.textViewSnapEbtSubTitle, mCallback250, snapClickable);
            ViewBindingAdapter.setOnClick(this.textViewSnapEbtTitle, mCallback249, snapClickable);
        }
        if ((dirtyFlags & 0x10801L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.payemntRightArrow, rightArrowVisible);
            CustomBindingAdaptersKt.setVisibility(this.textviewConfirmCvv, confirmCvvVisible);
            CustomBindingAdaptersKt.setVisibility(this.textviewPaymentAlert, paymentAlertVisible);
        }
        if ((dirtyFlags & 0x10003L) != 0) {
            this.paymentCardview.setStrokeColor(paymentContainerStrokeColor);
        }
        // Content descriptions are written only when the build SDK level is 4 or higher.
        if ((dirtyFlags & 0x10005L) != 0 && getBuildSdkInt() >= 4) {
            this.paymentCardview.setContentDescription(paymentContentDesc);
        }
        if ((dirtyFlags & 0x10081L) != 0) {
            // safeUnbox turns a null icon id into 0 before setImageViewResource, and the
            // visibility set right after decides whether the icon shows.
            CustomBindingAdapters.setImageViewResource(this.paymentIcon, androidx.databinding.ViewDataBinding.safeUnbox(paymentMessageIcon));
            this.paymentIcon.setVisibility(paymentIconVisibility);
        }
        // Bit 0x10000 comes only from invalidateAll, so the button announcement and the radio
        // buttons' inverse listeners are installed once per full refresh. A null
        // OnCheckedChangeListener is passed because only the inverse listeners are needed.
        if ((dirtyFlags & 0x10000L) != 0) {
            CustomBindingAdaptersKt.addButtonAnnouncement(this.paymentTappableZone, true);
            CompoundButton.OnCheckedChangeListener listener = (CompoundButton.OnCheckedChangeListener) null;
            CompoundButtonBindingAdapter.setListeners(this.radioButtonPayment, listener, radioButtonPaymentandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.radioButtonSnapEbt, listener, radioButtonSnapEbtandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x10031L) != 0 && getBuildSdkInt() >= 4) {
            this.paymentTappableZone.setContentDescription(tappableContentDesc);
            this.radioButtonPayment.setContentDescription(tappableContentDesc);
        }
        // The card button's checked state follows ccChecked here, while the inverse listener
        // carries user changes the other way.
        if ((dirtyFlags & 0x10009L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioButtonPayment, ccChecked);
        }
        if ((dirtyFlags & 0x10041L) != 0) {
            // radioButtonPayment's visibility follows snapEnabled, while the snap title and
            // subtitle share snapTitleVisibility.
            CustomBindingAdaptersKt.setVisibility(this.radioButtonPayment, snapEnabled);
            this.textViewSnapEbtSubTitle.setVisibility(snapTitleVisibility);
            this.textViewSnapEbtTitle.setVisibility(snapTitleVisibility);
        }
        if ((dirtyFlags & 0x12001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioButtonSnapEbt, snapChecked);
        }
        if ((dirtyFlags & 0x14001L) != 0) {
            // radioButtonSnapEbt shows only when snapEligible is true, and the snap titles are
            // enabled only then.
            CustomBindingAdaptersKt.setVisibility(this.radioButtonSnapEbt, snapEligible);
            this.textViewSnapEbtSubTitle.setEnabled(snapEligible);
            this.textViewSnapEbtTitle.setEnabled(snapEligible);
        }
        if ((dirtyFlags & 0x10101L) != 0) {
            TextViewBindingAdapter.setText(this.textViewPayment, paymentTitleText);
        }
        if ((dirtyFlags & 0x10201L) != 0) {
            DataBindingAdapter.bindTextViewColor(this.textViewPayment, paymentMessageTextColor);
        }
        if (snapSubTitleFlags != 0) {
            TextViewBindingAdapter.setText(this.textViewSnapEbtSubTitle, snapSubTitleText);
            this.textViewSnapEbtSubTitle.setTextColor(snapSubTitleColor);
        }
        if ((dirtyFlags & 0x11001L) != 0) {
            TextViewBindingAdapter.setText(this.textviewPaymentAlert, paymentAlertText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both source ids call onSnapEbtClicked, so the title and the subtitle act the same. The
        // clicked view is not used, and a click with no model set is ignored.
        switch (sourceId) {
            case 1: {
                CheckoutViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onSnapEbtClicked();
                }
                break;
            }
            case 2: {
                CheckoutViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onSnapEbtClicked();
                }
                break;
            }
        }
    }
}
