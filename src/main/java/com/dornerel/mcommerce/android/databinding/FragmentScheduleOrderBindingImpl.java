/*
 * Pushes the state of a ScheduleOrderViewModel into the views of the schedule-order layout: text,
 * text colors, icons, visibility and whether the checkout button is enabled. The constructor maps
 * 35 views into the superclass fields and calls invalidateAll, so the first pass writes every
 * bound view. Replacing the view model, or a change to one of its observed properties, sets a bit
 * in mDirtyFlags through setScheduleOrderViewModel or onChangeScheduleOrderViewModel and requests
 * a rebind. executeBindings then takes and clears those bits under the object lock, calls only the
 * getters whose masks match and updates only the matching views. Flag updates after construction
 * all run inside synchronized(this), so changes arriving between passes are merged into the
 * pending set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;

public class FragmentScheduleOrderBindingImpl extends FragmentScheduleOrderBinding {

    /**
     * Null because this layout has no included layouts; it is passed to mapBindings as such.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array; slots 14 to 34 hold views found by id that
     * have no binding expressions.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: bottom_sheet_head goes to slot 14, and bindings[14] is the second view the
        // private constructor hands to the superclass.
        sViewsWithIds.put(R.id.bottom_sheet_head, 14);
        sViewsWithIds.put(R.id.ivBackButton, 15);
        sViewsWithIds.put(R.id.btnClose, 16);
        sViewsWithIds.put(R.id.backgroundContactInfo, 17);
        sViewsWithIds.put(R.id.checkout_container, 18);
        sViewsWithIds.put(R.id.gl_checkout_cards, 19);
        sViewsWithIds.put(R.id.iv_slot_address, 20);
        sViewsWithIds.put(R.id.cv_slot_address_preview, 21);
        sViewsWithIds.put(R.id.divider_enter_payment, 22);
        sViewsWithIds.put(R.id.iv_slot_time_right_arrow, 23);
        sViewsWithIds.put(R.id.slotErrorTextView, 24);
        sViewsWithIds.put(R.id.paymentErrorTextView, 25);
        sViewsWithIds.put(R.id.iv_payment_preview, 26);
        sViewsWithIds.put(R.id.cv_payment_preview, 27);
        sViewsWithIds.put(R.id.tv_card_description, 28);
        sViewsWithIds.put(R.id.iv_email_preview, 29);
        sViewsWithIds.put(R.id.cv_email_preview, 30);
        sViewsWithIds.put(R.id.iv_contact_right_arrow, 31);
        sViewsWithIds.put(R.id.tv_sns_terms, 32);
        sViewsWithIds.put(R.id.tv_cancellation_link, 33);
        sViewsWithIds.put(R.id.uma_progress_dialog, 34);
    }

    /**
     * mapBindings walks the view tree under root and fills an array of 35 slots, numbered 0 to 34,
     * which the private constructor then distributes.
     */
    public FragmentScheduleOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentScheduleOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields: slot 0, the view model registered in
        // setScheduleOrderViewModel. Arguments are positional, so they must follow the order of
        // the superclass constructor's parameters; reordering them would assign the wrong view to
        // a field or fail a cast.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[14]
            , (android.widget.Button) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[30]
            , (com.google.android.material.card.MaterialCardView) bindings[27]
            , (com.google.android.material.card.MaterialCardView) bindings[21]
            , (android.view.View) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[34]
            );
        // Clears the layout tag that each view with bindings carried for mapping, leaving the tag
        // free once the views are found.
        this.btnCheckout.setTag(null);
        this.contactPreviewSmsAlert.setTag(null);
        this.ivPaymentRightArrow.setTag(null);
        this.paymentIcon.setTag(null);
        this.root.setTag(null);
        this.textviewConfirmCvv.setTag(null);
        this.tvContactFirstAndLastName.setTag(null);
        this.tvContactInfoTitle.setTag(null);
        this.tvDeliveryToHeader.setTag(null);
        this.tvEmail.setTag(null);
        this.tvEnterDeliveryAddress.setTag(null);
        this.tvEnterMobileNumber.setTag(null);
        this.tvEnterPaymentMethod.setTag(null);
        this.tvPaymentMethod.setTag(null);
        // Stores this binding on the root view so that later lookups from that view return this
        // instance.
        setRootTag(root);
        // Schedules the first full pass; without it nothing would be written until a property
        // changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 986: scheduleOrderViewModel
        if (BR.scheduleOrderViewModel == variableId) {
            // A value of any type other than ScheduleOrderViewModel makes this cast throw
            // ClassCastException.
            setScheduleOrderViewModel((com.gg.uma.feature.scheduleorder.ui.viewmodel.ScheduleOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScheduleOrderViewModel(com.gg.uma.feature.scheduleorder.ui.viewmodel.ScheduleOrderViewModel ScheduleOrderViewModel) {
        // Registers the new object as observable local field 0, so its property notifications
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ScheduleOrderViewModel);
        this.mScheduleOrderViewModel = ScheduleOrderViewModel;
        synchronized(this) {
            // Bit 0x1 appears in every per-property mask, so replacing the model rereads all
            // properties.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its own scheduleOrderViewModel property changed,
        // before the rebind is requested.
        notifyPropertyChanged(BR.scheduleOrderViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeScheduleOrderViewModel((com.gg.uma.feature.scheduleorder.ui.viewmodel.ScheduleOrderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScheduleOrderViewModel(com.gg.uma.feature.scheduleorder.ui.viewmodel.ScheduleOrderViewModel ScheduleOrderViewModel, int fieldId) {
        // fieldId 0 signals that all properties changed, so it sets the same 0x1 bit as replacing
        // the model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.addressHeader) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            // Returning true tells the base class that this binding must be re-executed.
            return true;
        }
        else if (fieldId == BR.address) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.addressError) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.dateAndTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.dateAndTimeError) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.paymentMessageIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.paymentTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.paymentTextColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.paymentAlertVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.contactNameRedesign) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.contactNameRedesignError) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.contactEmailRedesign) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.contactEmailRedesignError) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.contactPhoneRedesign) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.contactPhoneRedesignError) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.smsAlert) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.smsAlertIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.scheduleOrderError) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        // A property this layout does not use returns false, and nothing is redrawn.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them in one locked step, so a change that
        // arrives during this pass sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model is null: null text, false flags and 0 for int
        // colors.
        java.lang.String scheduleOrderViewModelPaymentTitle = null;
        boolean scheduleOrderViewModelPaymentAlertVisibility = false;
        boolean notScheduleOrderViewModelPaymentAlertVisibility = false;
        // Reads the field once so that the whole pass uses a single model object, even if the
        // setter runs meanwhile.
        com.gg.uma.feature.scheduleorder.ui.viewmodel.ScheduleOrderViewModel scheduleOrderViewModel = mScheduleOrderViewModel;
        boolean scheduleOrderViewModelContactNameRedesignError = false;
        boolean scheduleOrderViewModelContactPhoneRedesignError = false;
        java.lang.String scheduleOrderViewModelSmsAlert = null;
        java.lang.String scheduleOrderViewModelContactEmailRedesign = null;
        int scheduleOrderViewModelPaymentTextColor = 0;
        java.lang.String scheduleOrderViewModelAddress = null;
        java.lang.String scheduleOrderViewModelContactPhoneRedesign = null;
        java.lang.String scheduleOrderViewModelDateAndTime = null;
        int scheduleOrderViewModelContactNameColorColorPrimaryScheduleOrderViewModelContactNameColorColorNeutralBrownTextColor = 0;
        android.graphics.drawable.Drawable scheduleOrderViewModelSmsAlertIcon = null;
        boolean scheduleOrderViewModelScheduleOrderError = false;
        boolean notScheduleOrderViewModelScheduleOrderError = false;
        int scheduleOrderViewModelContactPhoneColorColorPrimaryScheduleOrderViewModelContactPhoneColorColorNeutralBrownTextColor = 0;
        java.lang.String scheduleOrderViewModelContactNameRedesign = null;
        boolean scheduleOrderViewModelDateAndTimeError = false;
        int scheduleOrderViewModelDateAndTimeColorColorPrimaryScheduleOrderViewModelDateAndTimeColorColorNeutralBrownTextColor = 0;
        java.lang.Integer scheduleOrderViewModelPaymentMessageIcon = null;
        boolean scheduleOrderViewModelContactEmailRedesignError = false;
        int scheduleOrderViewModelContactEmailColorColorPrimaryScheduleOrderViewModelContactEmailColorColorNeutralBrownTextColor = 0;
        boolean scheduleOrderViewModelAddressError = false;
        int scheduleOrderViewModelAddressColorColorPrimaryScheduleOrderViewModelAddressColorColorNeutralBrownTextColor = 0;
        java.lang.String scheduleOrderViewModelAddressHeader = null;

        // 0xfffff covers bits 0 through 19, that is, every bit that a setter, notification or
        // invalidateAll can set.
        if ((dirtyFlags & 0xfffffL) != 0) {

                // Example: 0x80011 is 0x80000 plus 0x10 (dateAndTime) plus 0x1, so dateAndTime is
                // reread on full invalidation, on a model change or on its own notification.
                if((dirtyFlags & 0x80011L) != 0) {
                        if (scheduleOrderViewModel != null) {
                            // read scheduleOrderViewModel.dateAndTime
                            scheduleOrderViewModelDateAndTime = scheduleOrderViewModel.getDateAndTime();
                        }
                }
                if((dirtyFlags & 0x80081L) != 0) {
                        if (scheduleOrderViewModel != null) {
                            // read scheduleOrderViewModel.paymentTitle
                            scheduleOrderViewModelPaymentTitle = scheduleOrderViewModel.getPaymentTitle();
                        }
                }
                if((dirtyFlags & 0x81001L) != 0) {
                        if (scheduleOrderViewModel != null) {
                            // read scheduleOrderViewModel.contactEmailRedesign
                            scheduleOrderViewModelContactEmailRedesign = scheduleOrderViewModel.getContactEmailRedesign();
                        }
                }
                if((dirtyFlags & 0x84001L) != 0) {
                        if (scheduleOrderViewModel != null) {
                            // read scheduleOrderViewModel.contactPhoneRedesign
                            scheduleOrderViewModelContactPhoneRedesign = scheduleOrderViewModel.getContactPhoneRedesign();
                        }
                }
                if((dirtyFlags & 0x80005L) != 0) {
                        if (scheduleOrderViewModel != null) {
                            // read scheduleOrderViewModel.address
                            scheduleOrderViewModelAddress = scheduleOrderViewModel.getAddress();
                        }
                }
                // The name-error flag chooses the color of the contact name: colorPrimary when it
                // is true, neutral_brown_text_color when it is false.
                if((dirtyFlags & 0x80801L) != 0) {
                        if (scheduleOrderViewModel != null) {
                            // read scheduleOrderViewModel.contactNameRedesignError
                            scheduleOrderViewModelContactNameRedesignError = scheduleOrderViewModel.getContactNameRedesignError();
                        }
                    // These higher bits are ORed only into the local snapshot, which records the
                    // chosen branch; mDirtyFlags stays untouched.
                    if(scheduleOrderViewModelContactNameRedesignError) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                    if(scheduleOrderViewModelContactNameRedesignError) {
                        scheduleOrderViewModelContactNameColorColorPrimaryScheduleOrderViewModelContactNameColorColorNeutralBrownTextColor = getColorFromResource(tvContactFirstAndLastName, R.color.colorPrimary);
                    } else {
                        scheduleOrderViewModelContactNameColorColorPrimaryScheduleOrderViewModelContactNameColorColorNeutralBrownTextColor = getColorFromResource(tvContactFirstAndLastName, R.color.neutral_brown_text_color);
                    }
                }
                // The icon is a boxed Integer and remains null when the model is null; that null
                // is passed to setImageViewResource as is.
                if((dirtyFlags & 0x80041L) != 0) {
                        if (scheduleOrderViewModel != null) {
                            // read scheduleOrderViewModel.paymentMessageIcon
                            scheduleOrderViewModelPaymentMessageIcon = scheduleOrderViewModel.getPaymentMessageIcon();
                        }
                }
                if((dirtyFlags & 0x82001L) != 0) {
                        if (scheduleOrderViewModel != null) {
                            // read scheduleOrderViewModel.contactEmailRedesignError
                            scheduleOrderViewModelContactEmailRedesignError = scheduleOrderViewModel.getContactEmailRedesignError();
                        }
                    if(scheduleOrderViewModelContactEmailRedesignError) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                    if(scheduleOrderViewModelContactEmailRedesignError) {
                        scheduleOrderViewModelContactEmailColorColorPrimaryScheduleOrderViewModelContactEmailColorColorNeutralBrownTextColor = getColorFromResource(tvEmail, R.color.colorPrimary);
                    } else {
                        scheduleOrderViewModelContactEmailColorColorPrimaryScheduleOrderViewModelContactEmailColorColorNeutralBrownTextColor = getColorFromResource(tvEmail, R.color.neutral_brown_text_color);
                    }
                }
                // The visibility and its negation are computed together, so the payment arrow and
                // the confirm-CVV text always receive opposite booleans.
                if((dirtyFlags & 0x80201L) != 0) {
                        if (scheduleOrderViewModel != null) {
                            // read scheduleOrderViewModel.paymentAlertVisibility
                            scheduleOrderViewModelPaymentAlertVisibility = scheduleOrderViewModel.getPaymentAlertVisibility();
                        }
                        notScheduleOrderViewModelPaymentAlertVisibility = !(scheduleOrderViewModelPaymentAlertVisibility);
                }
                if((dirtyFlags & 0x90001L) != 0) {
                        if (scheduleOrderViewModel != null) {
                            // read scheduleOrderViewModel.smsAlert
                            scheduleOrderViewModelSmsAlert = scheduleOrderViewModel.getSmsAlert();
                        }
                }
                // dateAndTimeError colors tvEnterPaymentMethod, the same view that displays the
                // dateAndTime text.
                if((dirtyFlags & 0x80021L) != 0) {
                        if (scheduleOrderViewModel != null) {
                            // read scheduleOrderViewModel.dateAndTimeError
                            scheduleOrderViewModelDateAndTimeError = scheduleOrderViewModel.getDateAndTimeError();
                        }
                    if(scheduleOrderViewModelDateAndTimeError) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                    // Example: with dateAndTimeError true, tvEnterPaymentMethod gets the
                    // colorPrimary value resolved from that view's resources.
                    if(scheduleOrderViewModelDateAndTimeError) {
                        scheduleOrderViewModelDateAndTimeColorColorPrimaryScheduleOrderViewModelDateAndTimeColorColorNeutralBrownTextColor = getColorFromResource(tvEnterPaymentMethod, R.color.colorPrimary);
                    } else {
                        scheduleOrderViewModelDateAndTimeColorColorPrimaryScheduleOrderViewModelDateAndTimeColorColorNeutralBrownTextColor = getColorFromResource(tvEnterPaymentMethod, R.color.neutral_brown_text_color);
                    }
                }
                if((dirtyFlags & 0x80003L) != 0) {
                        if (scheduleOrderViewModel != null) {
                            // read scheduleOrderViewModel.addressHeader
                            scheduleOrderViewModelAddressHeader = scheduleOrderViewModel.getAddressHeader();
                        }
                }
                // A single phone-error flag drives two views: it hides the SMS alert and recolors
                // the mobile number.
                if((dirtyFlags & 0x88001L) != 0) {
                        if (scheduleOrderViewModel != null) {
                            // read scheduleOrderViewModel.contactPhoneRedesignError
                            scheduleOrderViewModelContactPhoneRedesignError = scheduleOrderViewModel.getContactPhoneRedesignError();
                        }
                    if(scheduleOrderViewModelContactPhoneRedesignError) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    if(scheduleOrderViewModelContactPhoneRedesignError) {
                        scheduleOrderViewModelContactPhoneColorColorPrimaryScheduleOrderViewModelContactPhoneColorColorNeutralBrownTextColor = getColorFromResource(tvEnterMobileNumber, R.color.colorPrimary);
                    } else {
                        scheduleOrderViewModelContactPhoneColorColorPrimaryScheduleOrderViewModelContactPhoneColorColorNeutralBrownTextColor = getColorFromResource(tvEnterMobileNumber, R.color.neutral_brown_text_color);
                    }
                }
                // Negated because the checkout button is enabled only when there is no
                // schedule-order error.
                if((dirtyFlags & 0xc0001L) != 0) {
                        if (scheduleOrderViewModel != null) {
                            // read scheduleOrderViewModel.scheduleOrderError
                            scheduleOrderViewModelScheduleOrderError = scheduleOrderViewModel.getScheduleOrderError();
                        }
                        notScheduleOrderViewModelScheduleOrderError = !(scheduleOrderViewModelScheduleOrderError);
                }
                if((dirtyFlags & 0x80401L) != 0) {
                        if (scheduleOrderViewModel != null) {
                            // read scheduleOrderViewModel.contactNameRedesign
                            scheduleOrderViewModelContactNameRedesign = scheduleOrderViewModel.getContactNameRedesign();
                        }
                }
                // With a null model the error stays false, so the address text falls back to
                // neutral_brown_text_color.
                if((dirtyFlags & 0x80009L) != 0) {
                        if (scheduleOrderViewModel != null) {
                            // read scheduleOrderViewModel.addressError
                            scheduleOrderViewModelAddressError = scheduleOrderViewModel.getAddressError();
                        }
                    if(scheduleOrderViewModelAddressError) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                    if(scheduleOrderViewModelAddressError) {
                        scheduleOrderViewModelAddressColorColorPrimaryScheduleOrderViewModelAddressColorColorNeutralBrownTextColor = getColorFromResource(tvEnterDeliveryAddress, R.color.colorPrimary);
                    } else {
                        scheduleOrderViewModelAddressColorColorPrimaryScheduleOrderViewModelAddressColorColorNeutralBrownTextColor = getColorFromResource(tvEnterDeliveryAddress, R.color.neutral_brown_text_color);
                    }
                }
                // This is an int passed straight to bindTextViewColor; it is 0 when the model is
                // null.
                if((dirtyFlags & 0x80101L) != 0) {
                        if (scheduleOrderViewModel != null) {
                            // read scheduleOrderViewModel.paymentTextColor
                            scheduleOrderViewModelPaymentTextColor = scheduleOrderViewModel.getPaymentTextColor();
                        }
                }
                if((dirtyFlags & 0xa0001L) != 0) {
                        if (scheduleOrderViewModel != null) {
                            // read scheduleOrderViewModel.smsAlertIcon
                            scheduleOrderViewModelSmsAlertIcon = scheduleOrderViewModel.getSmsAlertIcon();
                        }
                }
        }
        // With a null model the error defaults to false, so the button ends up enabled.
        if ((dirtyFlags & 0xc0001L) != 0) {

            this.btnCheckout.setEnabled(notScheduleOrderViewModelScheduleOrderError);
        }
        if ((dirtyFlags & 0x90001L) != 0) {

            // The SMS alert text and its start drawable have separate bits (0x10000 and 0x20000),
            // so each one is updated only when its own property changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactPreviewSmsAlert, scheduleOrderViewModelSmsAlert);
        }
        if ((dirtyFlags & 0xa0001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.contactPreviewSmsAlert, scheduleOrderViewModelSmsAlertIcon);
        }
        if ((dirtyFlags & 0x88001L) != 0) {

            // Example: when contactPhoneRedesignError is true, the SMS alert becomes GONE and
            // tvEnterMobileNumber turns colorPrimary; when it is false, the alert is VISIBLE
            // again.
            this.contactPreviewSmsAlert.setVisibility(scheduleOrderViewModelContactPhoneRedesignError ? android.view.View.GONE : android.view.View.VISIBLE);
            this.tvEnterMobileNumber.setTextColor(scheduleOrderViewModelContactPhoneColorColorPrimaryScheduleOrderViewModelContactPhoneColorColorNeutralBrownTextColor);
        }
        if ((dirtyFlags & 0x80201L) != 0) {

            // Both visibilities share mask 0x80201, so they are always set in the same pass and
            // never drift apart.
            CustomBindingAdaptersKt.setVisibility(this.ivPaymentRightArrow, notScheduleOrderViewModelPaymentAlertVisibility);
            CustomBindingAdaptersKt.setVisibility(this.textviewConfirmCvv, scheduleOrderViewModelPaymentAlertVisibility);
        }
        if ((dirtyFlags & 0x80041L) != 0) {

            // The payment icon is updated only when paymentMessageIcon changes, the model changes
            // or everything is invalidated.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setImageViewResource(this.paymentIcon, scheduleOrderViewModelPaymentMessageIcon);
        }
        if ((dirtyFlags & 0x80401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContactFirstAndLastName, scheduleOrderViewModelContactNameRedesign);
        }
        if ((dirtyFlags & 0x80801L) != 0) {

            this.tvContactFirstAndLastName.setTextColor(scheduleOrderViewModelContactNameColorColorPrimaryScheduleOrderViewModelContactNameColorColorNeutralBrownTextColor);
        }
        // Only invalidateAll sets 0x80000, so this accessibility header setup runs on full
        // invalidation only, not on property changes.
        if ((dirtyFlags & 0x80000L) != 0) {

            CustomBindingAdaptersKt.addHeaderAnnounce(this.tvContactInfoTitle, true);
        }
        if ((dirtyFlags & 0x80003L) != 0) {

            // The delivery header depends on addressHeader alone; the address text and its color
            // below are tracked by separate bits.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeliveryToHeader, scheduleOrderViewModelAddressHeader);
        }
        if ((dirtyFlags & 0x81001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, scheduleOrderViewModelContactEmailRedesign);
        }
        if ((dirtyFlags & 0x82001L) != 0) {

            this.tvEmail.setTextColor(scheduleOrderViewModelContactEmailColorColorPrimaryScheduleOrderViewModelContactEmailColorColorNeutralBrownTextColor);
        }
        if ((dirtyFlags & 0x80005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEnterDeliveryAddress, scheduleOrderViewModelAddress);
        }
        if ((dirtyFlags & 0x80009L) != 0) {

            this.tvEnterDeliveryAddress.setTextColor(scheduleOrderViewModelAddressColorColorPrimaryScheduleOrderViewModelAddressColorColorNeutralBrownTextColor);
        }
        if ((dirtyFlags & 0x84001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEnterMobileNumber, scheduleOrderViewModelContactPhoneRedesign);
        }
        if ((dirtyFlags & 0x80011L) != 0) {

            // Bit 0x10 rewrites this view's text, while bit 0x20 in the next block only recolors
            // it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEnterPaymentMethod, scheduleOrderViewModelDateAndTime);
        }
        if ((dirtyFlags & 0x80021L) != 0) {

            this.tvEnterPaymentMethod.setTextColor(scheduleOrderViewModelDateAndTimeColorColorPrimaryScheduleOrderViewModelDateAndTimeColorColorNeutralBrownTextColor);
        }
        if ((dirtyFlags & 0x80081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentMethod, scheduleOrderViewModelPaymentTitle);
        }
        if ((dirtyFlags & 0x80101L) != 0) {

            // The payment title and its color are kept apart, so a color change does not reset the
            // text.
            com.gg.uma.databinding.DataBindingAdapter.bindTextViewColor(this.tvPaymentMethod, scheduleOrderViewModelPaymentTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
