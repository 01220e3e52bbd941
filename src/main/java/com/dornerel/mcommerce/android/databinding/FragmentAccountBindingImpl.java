/*
 * Binds the account screen's views to an AccountViewModel and to an AccountFragment that handles
 * clicks. The setters and change callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes those bits and clears them under the lock, reads only the view-model
 * properties whose bits are set, and writes only the views that depend on them. The two observable
 * verified flags and the view model itself sit in listener slots 0 to 2, so their change events
 * arrive through onFieldChange and become bits. Bit 35 means a full refresh: invalidateAll sets
 * it, every update block in executeBindings tests it, and a few settings such as fixed
 * accessibility descriptions are applied only under it.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

/**
 * Its state is the view references handed to the superclass, six locally held mboundView views,
 * one reused click listener and the dirty bit set. Callers change that state only through
 * setVariable, the two setters and the observable callbacks, and the views change only inside
 * executeBindings.
 */
@SuppressWarnings("deprecation,unchecked")
public class FragmentAccountBindingImpl extends FragmentAccountBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps 25 view ids to array slots 55 to 79 so that mapBindings places those views there; the
     * casts in the private constructor read them back from the same slots, so an id and its slot
     * must stay paired.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chat_bot_btn, 55);
        sViewsWithIds.put(R.id.panel1, 56);
        sViewsWithIds.put(R.id.dividerLine1, 57);
        sViewsWithIds.put(R.id.panel2, 58);
        sViewsWithIds.put(R.id.delivery_address_rl, 59);
        sViewsWithIds.put(R.id.delivery_address_head, 60);
        sViewsWithIds.put(R.id.dividerLine2, 61);
        sViewsWithIds.put(R.id.dug_address_rl, 62);
        sViewsWithIds.put(R.id.dug_address_head, 63);
        sViewsWithIds.put(R.id.dividerLine3, 64);
        sViewsWithIds.put(R.id.del_subs_head, 65);
        sViewsWithIds.put(R.id.dividerLine4, 66);
        sViewsWithIds.put(R.id.panel4, 67);
        sViewsWithIds.put(R.id.delivery_contact_head, 68);
        sViewsWithIds.put(R.id.dividerLine5, 69);
        sViewsWithIds.put(R.id.store_phone_head, 70);
        sViewsWithIds.put(R.id.dividerLine6, 71);
        sViewsWithIds.put(R.id.email_head, 72);
        sViewsWithIds.put(R.id.dividerLine7, 73);
        sViewsWithIds.put(R.id.dob_head, 74);
        sViewsWithIds.put(R.id.birthdayText, 75);
        sViewsWithIds.put(R.id.txt_birthday, 76);
        sViewsWithIds.put(R.id.dividerLinedob, 77);
        sViewsWithIds.put(R.id.panel5, 78);
        sViewsWithIds.put(R.id.update_password_error, 79);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * mboundView1, like the root ScrollView mboundView0, is only taken from the array and has its
     * tag cleared; executeBindings writes nothing to either of them.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * mboundView10 shows the view model's address text and is refreshed by bit 10.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * mboundView17 receives the account_text_dug_title string once, on a full refresh only.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * mboundView24 shows the delivery subscription title and is refreshed by bit 20.
     */
    @NonNull
    private final android.widget.TextView mboundView24;
    /**
     * mboundView25 shows the delivery subscription action name and is refreshed by bit 21.
     */
    @NonNull
    private final android.widget.TextView mboundView25;
    // variables
    @Nullable
    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;

    /**
     * Builds an 80-slot array of views from the root with mapBindings, using the id table above
     * for slots 55 to 79. It then hands the array to the private constructor, which casts each
     * slot to its view type.
     */
    public FragmentAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 80, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must agree with the view mapBindings put at that index; if a slot holds a
     * different view class, construction fails here with a ClassCastException.
     */
    private FragmentAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed-field slots, which matches the slots 0, 1 and 2 handled
        // in onFieldChange: the email-verified field, the phone-verified field and the view model.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[75]
            , (android.view.View) bindings[55]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[23]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.RelativeLayout) bindings[59]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[32]
            , (android.view.View) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[57]
            , (android.view.View) bindings[61]
            , (android.view.View) bindings[64]
            , (android.view.View) bindings[66]
            , (android.view.View) bindings[69]
            , (android.view.View) bindings[71]
            , (android.view.View) bindings[73]
            , (android.view.View) bindings[54]
            , (android.view.View) bindings[77]
            , (android.widget.TextView) bindings[51]
            , (android.view.View) bindings[47]
            , (android.widget.TextView) bindings[50]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.RelativeLayout) bindings[62]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[44]
            , (android.view.View) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (android.widget.LinearLayout) bindings[72]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.TextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (android.widget.ImageButton) bindings[48]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[56]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.ImageButton) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[38]
            , (android.view.View) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[76]
            , (android.view.View) bindings[79]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[52]
            );
        // Clears the tag of every view that takes part in a binding expression, now that the
        // bindings array already holds a reference to each one.
        this.accountFirstname.setTag(null);
        this.currentYear.setTag(null);
        this.currentYearAmt.setTag(null);
        this.delSubsContent.setTag(null);
        this.delSubsContentErr.setTag(null);
        this.delSubsError.setTag(null);
        this.delSubsRl.setTag(null);
        this.deliveryAddressContent.setTag(null);
        this.deliveryAddressError.setTag(null);
        this.deliveryAddressErrorMsg.setTag(null);
        this.deliveryAddressTv.setTag(null);
        this.deliveryAddressType.setTag(null);
        this.deliveryContactContent.setTag(null);
        this.deliveryContactError.setTag(null);
        this.deliveryContactErrorMsg.setTag(null);
        this.deliveryContactRl.setTag(null);
        this.deliveryContactTv.setTag(null);
        this.deliveryZipCodeTextView.setTag(null);
        this.dividerLine9.setTag(null);
        this.dobContent.setTag(null);
        this.dobError.setTag(null);
        this.dobErrorMsg.setTag(null);
        this.dobRl.setTag(null);
        this.dobTv.setTag(null);
        this.dugAddressContent.setTag(null);
        this.dugAddressError.setTag(null);
        this.dugAddressErrorMsg.setTag(null);
        this.dugAddressTv.setTag(null);
        this.emailContent.setTag(null);
        this.emailError.setTag(null);
        this.emailErrorMsg.setTag(null);
        this.emailRl.setTag(null);
        this.emailTv.setTag(null);
        this.emailVerifiedIcon.setTag(null);
        this.ibInfoBirthday.setTag(null);
        this.icJ4u.setTag(null);
        this.lifetime.setTag(null);
        this.lifetimeAmt.setTag(null);
        // Views with no field in the superclass are taken from slots 0, 1, 10, 17, 24 and 25 and
        // kept in this class's own final fields.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.panel3.setTag(null);
        this.phoneNumberInfo.setTag(null);
        this.phoneVerifiedIcon.setTag(null);
        this.savingsSummary.setTag(null);
        this.storePhoneContent.setTag(null);
        this.storePhoneError.setTag(null);
        this.storePhoneErrorMsg.setTag(null);
        this.storePhoneRl.setTag(null);
        this.storePhoneTv.setTag(null);
        this.updatePasswordHead.setTag(null);
        this.updatePasswordRl.setTag(null);
        // Links the root view to this binding before the first refresh is queued.
        setRootTag(root);
        // Replaces the all-ones starting mask with bit 35 alone and schedules a rebind, so the
        // first executeBindings pass runs every block, including the block that only a full
        // refresh runs.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any pending bits are dropped. Nothing is lost, because every
     * update block in executeBindings also tests bit 35.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800000000L;
        }
        // requestRebind asks the base class to schedule executeBindings; nothing is bound
        // synchronously here.
        requestRebind();
    }

    /**
     * Returns true while any bit, whether view model, fragment, observed field or full refresh,
     * still waits for executeBindings, which is the only place that zeroes the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes the two layout variable ids: 686 goes to setFragment and 1898 to setViewModel. Any
     * other id leaves the binding untouched and returns false. A value of the wrong class fails
     * the cast with a ClassCastException instead of returning false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (686 == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.AccountFragment) variable);
        }
        else if (1898 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the fragment without observing it and marks bit 3. In executeBindings that bit
     * rebuilds the shared click listener, reattaches it to ten views and reapplies dobTv's click
     * binding. Example: setFragment(null) ORs 0x8; the listener local then stays null, so
     * setOnClickListener(null) removes the listeners from those views.
     */
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.AccountFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells anyone observing this binding that the fragment variable changed, then queues the
        // rebind.
        notifyPropertyChanged(686);
        super.requestRebind();
    }
    /**
     * updateRegistration moves slot 2's change listener from the previous view model to this one,
     * or just removes it for null, so property events from a replaced instance no longer reach
     * onChangeViewModel.
     */
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.AccountViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 appears in the mask of every view-model block in executeBindings, so a new
            // view model rereads every property and rewrites every dependent view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    /**
     * Dispatches by registration slot: 0 is the email-verified ObservableField, 1 the
     * phone-verified one and 2 the view model itself. Returning true tells the base class to
     * schedule a rebind; an unknown slot returns false and triggers none.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEmailVerified((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsPhoneVerified((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.AccountViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the field's whole value, counts. It sets bit 0, which the email
     * content description block and the email verified icon test.
     */
    private boolean onChangeViewModelIsEmailVerified(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsEmailVerified, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only fieldId 0 counts here too. It sets bit 1, which drives the phone verified icon and the
     * store phone content description.
     */
    private boolean onChangeViewModelIsPhoneVerified(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsPhoneVerified, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each property id the view model reports to a single dirty bit, so only the views fed by
     * that property are recomputed. fieldId 0 marks the whole view model (bit 2), and an unlisted
     * id returns false and causes no rebind. Example: fieldId 613 sets 0x10; in executeBindings
     * only the block with mask 0x800000014 then reads getFirstName(), and only accountFirstname is
     * rewritten.
     */
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.AccountViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 613) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1380) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 350) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 351) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 898) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 389) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 418) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 1150) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 392) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 388) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 364) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 365) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 363) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 409) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 405) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 408) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 404) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 407) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 406) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 306) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 307) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 308) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 1720) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 1721) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 1722) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 508) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == 510) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == 513) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == 460) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == 1506) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and zeroes the dirty mask inside the lock, so a change that arrives while binding sets
     * fresh bits for the next pass instead of being lost. The method then works in two phases:
     * compute values for the set bits, then write them to views. With a null view model the locals
     * keep their defaults, so strings are null and booleans read from it are false. Values derived
     * from those defaults still change: dobEmpty becomes true and the negated subscription error
     * flag becomes true.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once into locals, so the whole pass works with one fragment and one
        // view model even if a setter runs meanwhile.
        com.dornerel.mcommerce.android.ui.AccountFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.AccountViewModel viewModel = mViewModel;
        // A null listener local means the clickable views end up with no listener.
        OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;
        java.lang.String deliveryZipCodeText = null;
        java.lang.String deliveryZipCode = null;
        float emailContentTopMargin = 0;
        float dobContentTopMargin = 0;
        float deliveryAddressTypeTopMargin = 0;
        float deliveryAddressErrorMsgTopMargin = 0;
        float dugAddressContentTopMargin = 0;
        float storePhoneContentTopMargin = 0;
        boolean viewModelIsShowChatBot = false;
        boolean viewModelIsEmailError = false;
        java.lang.String viewModelEmail = null;
        java.lang.String emailContentDescription = null;
        int emailVerifiedIconVisibility = 0;
        java.lang.String viewModelAddressText = null;
        java.lang.String viewModelDeliverySubscriptionErrorMsg = null;
        java.lang.String viewModelDeliveryAddress = null;
        java.lang.String viewModelDob = null;
        boolean viewModelDobEmpty = false;
        java.lang.String birthdayContentDescription = null;
        java.lang.String viewModelCurrentYearSavings = null;
        java.lang.String viewModelFirstName = null;
        java.lang.String viewModelDUGAddressErrorText = null;
        boolean viewModelIsStorePhoneNumberError = false;
        java.lang.String viewModelLifetimeSavings = null;
        boolean viewModelIsDeliverySubscriptionError = false;
        boolean viewModelIsDeliverySubscriptionErrorNot = false;
        java.lang.String viewModelContactPhoneNumber = null;
        java.lang.String contactContentDescription = null;
        boolean viewModelIsSavingVisible = false;
        java.lang.String viewModelStorePhoneNumber = null;
        int phoneVerifiedIconVisibility = 0;
        java.lang.String storePhoneContentDescription = null;
        java.lang.String viewModelEmailErrorText = null;
        java.lang.String viewModelDeliverySubscriptionActionName = null;
        boolean viewModelIsDUGAddressError = false;
        java.lang.String viewModelStorePhoneNumberErrorText = null;
        java.lang.String viewModelDUGAddress = null;
        boolean viewModelIsContactPhoneNumberError = false;
        java.lang.String viewModelCurrentYear = null;
        java.lang.String viewModelContactPhoneNumberErrorText = null;
        java.lang.String viewModelDeliverySubscriptionStatusMsg = null;
        java.lang.String viewModelDeliveryAddressType = null;
        boolean hasDeliveryAddressType = false;
        java.lang.String viewModelDeliverySubscriptionTitle = null;
        boolean viewModelIsDeliveryAddressError = false;
        boolean viewModelIsPennzoilNoDeliveryAddress = false;
        boolean viewModelIsDeliverySubscriptionVisible = false;

        // On a full refresh the feature flag is read and its branch is recorded in bit 48 or 49 of
        // the local copy only; mDirtyFlags is not touched.
        if ((dirtyFlags & 0x800000000L) != 0) {
            // read UtilFeatureFlagRetriever.isValidateNewMobileNumberEnabled()
            if (com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isValidateNewMobileNumberEnabled()) {
                    dirtyFlags |= 0x2000000000000L;
            }
            else {
                    dirtyFlags |= 0x1000000000000L;
            }
        }
        // Bits 2, 3, 33 or 35. Reuses a single OnClickListenerImpl, created on first need and
        // pointed at the current fragment each time. With a null fragment the local stays null.
        if ((dirtyFlags & 0xa0000000cL) != 0) {
            if (fragment != null) {
                // read fragment::onClick
                if (mFragmentOnClickAndroidViewViewOnClickListener == null) {
                    mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                fragmentOnClickAndroidViewViewOnClickListener = mFragmentOnClickAndroidViewViewOnClickListener.setValue(fragment);
            }
        }
        // Skips every property read when no bit from 0 to 35 is set.
        if ((dirtyFlags & 0xfffffffffL) != 0) {
            // Panel visibility for the delivery subscription section.
            if ((dirtyFlags & 0x800040004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isDeliverySubscriptionVisible
                    viewModelIsDeliverySubscriptionVisible = viewModel.isDeliverySubscriptionVisible();
                }
            }
            // Bits 2, 11 or 35. The checkout_delivery string is formatted even when the view model
            // is null, with a possibly null zip code as its format argument. Resources come from
            // deliveryZipCodeTextView.
            if ((dirtyFlags & 0x800000804L) != 0) {
                if (viewModel != null) {
                    // read viewModel.deliveryZipCode
                    deliveryZipCode = viewModel.getDeliveryZipCode();
                }
                // read @string/checkout_delivery with viewModel.deliveryZipCode
                deliveryZipCodeText = deliveryZipCodeTextView.getResources().getString(R.string.checkout_delivery, deliveryZipCode);
            }
            // Bits 2, 31 or 35. One email-error flag sets the top margin of both emailContent and
            // dobContent: margin_20 when true, zero_height when false.
            if ((dirtyFlags & 0x880000004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isEmailError
                    viewModelIsEmailError = viewModel.isEmailError();
                }
                // Records the chosen branch in bit 54 or 55 of the local copy.
                if ((dirtyFlags & 0x880000004L) != 0) {
                    if (viewModelIsEmailError) {
                            dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000000L;
                    }
                }
                // read viewModel.isEmailError ? @dimen/margin_20 : @dimen/zero_height
                emailContentTopMargin = ((viewModelIsEmailError) ? (emailContent.getResources().getDimension(R.dimen.margin_20)) : (emailContent.getResources().getDimension(R.dimen.zero_height)));
                // read viewModel.isEmailError ? @dimen/margin_20 : @dimen/zero_height
                dobContentTopMargin = ((viewModelIsEmailError) ? (dobContent.getResources().getDimension(R.dimen.margin_20)) : (dobContent.getResources().getDimension(R.dimen.zero_height)));
            }
            // The chat bot flag, applied to two views in the second phase.
            if ((dirtyFlags & 0xc00000004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isShowChatBot
                    viewModelIsShowChatBot = viewModel.isShowChatBot();
                }
            }
            // Bits 0, 2, 30 or 35. Reads the email and the isEmailVerified field together and
            // registers slot 0 on that field, so a new field object, or null, replaces the old
            // listener.
            if ((dirtyFlags & 0x840000005L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsEmailVerified = null;
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                    // read viewModel.isEmailVerified
                    viewModelIsEmailVerified = viewModel.isEmailVerified();
                }
                updateRegistration(0, viewModelIsEmailVerified);
                // read (@string/account_text_email) + (viewModel.email)
                java.lang.String emailLabel = emailRl.getResources().getString(R.string.account_text_email).concat((viewModelEmail != null) ? (viewModelEmail) : (""));
                // read viewModel.isEmailVerified.get()
                boolean viewModelIsEmailVerifiedGet = androidx.databinding.ViewDataBinding.safeUnbox(((viewModelIsEmailVerified != null) ? (viewModelIsEmailVerified.get()) : (null)));
                // Records the branch in bit 46 or 47 of the local copy.
                if ((dirtyFlags & 0x840000005L) != 0) {
                    if (viewModelIsEmailVerifiedGet) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }
                // Records the branch in bit 52 or 53 of the local copy.
                if ((dirtyFlags & 0x800000005L) != 0) {
                    if (viewModelIsEmailVerifiedGet) {
                            dirtyFlags |= 0x20000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000000L;
                    }
                }
                // read viewModel.isEmailVerified.get() ? @string/verified_txt : @string/empty_str
                java.lang.String emailVerifiedText = ((viewModelIsEmailVerifiedGet) ? (emailRl.getResources().getString(R.string.verified_txt)) : (emailRl.getResources().getString(R.string.empty_str)));
                // emailLabel comes from concat and is never null, so the description is always
                // built: the account_text_email string, then the email (nothing when it is null),
                // then verified_txt or empty_str. Example: a verified address gives the label, the
                // address, then verified_txt.
                emailContentDescription = (((emailLabel) != null) ? (((emailLabel).concat(emailVerifiedText))) : (null));
                // The icon visibility is recomputed only for bits 0, 2 or 35, not for a change of
                // the email text alone.
                if ((dirtyFlags & 0x800000005L) != 0) {
                    // read viewModel.isEmailVerified.get() ? View.VISIBLE : View.GONE
                    emailVerifiedIconVisibility = ((viewModelIsEmailVerifiedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // Address text for mboundView10.
            if ((dirtyFlags & 0x800000404L) != 0) {
                if (viewModel != null) {
                    // read viewModel.addressText
                    viewModelAddressText = viewModel.getAddressText();
                }
            }
            // Subscription error message for delSubsContentErr.
            if ((dirtyFlags & 0x800800004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.deliverySubscriptionErrorMsg
                    viewModelDeliverySubscriptionErrorMsg = viewModel.getDeliverySubscriptionErrorMsg();
                }
            }
            // Delivery address text for deliveryAddressContent.
            if ((dirtyFlags & 0x800004004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.deliveryAddress
                    viewModelDeliveryAddress = viewModel.getDeliveryAddress();
                }
            }
            // Bits 2, 3, 33 or 35. This block also runs on a fragment-only change, because dobTv's
            // click binding in the second phase needs dobEmpty along with the listener.
            // TextUtils.isEmpty is true for both null and a zero-length dob.
            if ((dirtyFlags & 0xa0000000cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.dob
                    viewModelDob = viewModel.getDob();
                }
                // read TextUtils.isEmpty(viewModel.dob)
                viewModelDobEmpty = android.text.TextUtils.isEmpty(viewModelDob);
                // Leaves out bit 3, so a fragment-only change does not rebuild the birthday
                // description. A null dob adds nothing after the birthday string.
                if ((dirtyFlags & 0xa00000004L) != 0) {
                    // read (@string/birthday) + (viewModel.dob)
                    birthdayContentDescription = dobRl.getResources().getString(R.string.birthday).concat((viewModelDob != null) ? (viewModelDob) : (""));
                }
            }
            // Current-year savings amount.
            if ((dirtyFlags & 0x800000084L) != 0) {
                if (viewModel != null) {
                    // read viewModel.currentYearSavings
                    viewModelCurrentYearSavings = viewModel.getCurrentYearSavings();
                }
            }
            // First name, read only for bits 2, 4 or 35.
            if ((dirtyFlags & 0x800000014L) != 0) {
                if (viewModel != null) {
                    // read viewModel.firstName
                    viewModelFirstName = viewModel.getFirstName();
                }
            }
            // DUG address error message text.
            if ((dirtyFlags & 0x800010004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.DUGAddressErrorText
                    viewModelDUGAddressErrorText = viewModel.getDUGAddressErrorText();
                }
            }
            // Bits 2, 28 or 35. The resource id is chosen first and getDimension is called once:
            // margin_16 when there is a store phone error, zero_height otherwise.
            if ((dirtyFlags & 0x810000004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isStorePhoneNumberError
                    viewModelIsStorePhoneNumberError = viewModel.isStorePhoneNumberError();
                }
                // Records the branch in bit 50 or 51 of the local copy.
                if ((dirtyFlags & 0x810000004L) != 0) {
                    if (viewModelIsStorePhoneNumberError) {
                            dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000L;
                    }
                }
                // read viewModel.isStorePhoneNumberError ? @dimen/margin_16 : @dimen/zero_height
                storePhoneContentTopMargin = storePhoneContent.getResources().getDimension(((viewModelIsStorePhoneNumberError) ? (R.dimen.margin_16) : (R.dimen.zero_height)));
            }
            // Lifetime savings amount.
            if ((dirtyFlags & 0x800000104L) != 0) {
                if (viewModel != null) {
                    // read viewModel.lifetimeSavings
                    viewModelLifetimeSavings = viewModel.getLifetimeSavings();
                }
            }
            // With a null view model the error flag is false and its negation true, so the normal
            // and error subscription texts get opposite flags in every case.
            if ((dirtyFlags & 0x800080004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isDeliverySubscriptionError
                    viewModelIsDeliverySubscriptionError = viewModel.isDeliverySubscriptionError();
                }
                // read !viewModel.isDeliverySubscriptionError
                viewModelIsDeliverySubscriptionErrorNot = !viewModelIsDeliverySubscriptionError;
            }
            // Bits 2, 24 or 35. The contact description is the account_text_contact_pref string
            // followed by the number, or the string alone when the number is null.
            if ((dirtyFlags & 0x801000004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.contactPhoneNumber
                    viewModelContactPhoneNumber = viewModel.getContactPhoneNumber();
                }
                // read (@string/account_text_contact_pref) + (viewModel.contactPhoneNumber)
                contactContentDescription = deliveryContactRl.getResources().getString(R.string.account_text_contact_pref).concat((viewModelContactPhoneNumber != null) ? (viewModelContactPhoneNumber) : (""));
            }
            // One flag shared by the six savings views.
            if ((dirtyFlags & 0x800000024L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isSavingVisible
                    viewModelIsSavingVisible = viewModel.isSavingVisible();
                }
            }
            // Bits 1, 2, 27 or 35. Reads the phone-verified field and the store number together
            // and registers slot 1 on the field. The store phone description is built here because
            // it joins both values.
            if ((dirtyFlags & 0x808000006L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsPhoneVerified = null;
                if (viewModel != null) {
                    // read viewModel.isPhoneVerified
                    viewModelIsPhoneVerified = viewModel.isPhoneVerified();
                    // read viewModel.storePhoneNumber
                    viewModelStorePhoneNumber = viewModel.getStorePhoneNumber();
                }
                updateRegistration(1, viewModelIsPhoneVerified);
                // read viewModel.isPhoneVerified.get()
                java.lang.Boolean viewModelIsPhoneVerifiedBoxed = ((viewModelIsPhoneVerified != null) ? (viewModelIsPhoneVerified.get()) : (null));
                // read (@string/account_text_store_phone) + (viewModel.storePhoneNumber)
                java.lang.String storePhoneLabel = storePhoneRl.getResources().getString(R.string.account_text_store_phone).concat((viewModelStorePhoneNumber != null) ? (viewModelStorePhoneNumber) : (""));
                // A null field or null value unboxes to false, so the icon is hidden and no
                // verified text is added.
                boolean viewModelIsPhoneVerifiedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPhoneVerifiedBoxed);
                // Records the branch in bit 36 or 37 of the local copy.
                if ((dirtyFlags & 0x800000006L) != 0) {
                    if (viewModelIsPhoneVerifiedGet) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                // Records the branch in bit 56 or 57 of the local copy.
                if ((dirtyFlags & 0x808000006L) != 0) {
                    if (viewModelIsPhoneVerifiedGet) {
                            dirtyFlags |= 0x200000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000000L;
                    }
                }
                // The icon visibility is recomputed only for bits 1, 2 or 35, not for a change of
                // the store number alone.
                if ((dirtyFlags & 0x800000006L) != 0) {
                    // read viewModel.isPhoneVerified.get() ? View.VISIBLE : View.GONE
                    phoneVerifiedIconVisibility = ((viewModelIsPhoneVerifiedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // read viewModel.isPhoneVerified.get() ? @string/verified_txt : @string/empty_str
                java.lang.String phoneVerifiedText = ((viewModelIsPhoneVerifiedGet) ? (storePhoneRl.getResources().getString(R.string.verified_txt)) : (storePhoneRl.getResources().getString(R.string.empty_str)));
                // storePhoneLabel comes from concat and is never null: the
                // account_text_store_phone string, then the number, then verified_txt or
                // empty_str.
                storePhoneContentDescription = (((storePhoneLabel) != null) ? (((storePhoneLabel).concat(phoneVerifiedText))) : (null));
            }
            // One error text, later shown in both the email and the dob error messages.
            if ((dirtyFlags & 0x900000004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.emailErrorText
                    viewModelEmailErrorText = viewModel.getEmailErrorText();
                }
            }
            // Subscription action name for mboundView25.
            if ((dirtyFlags & 0x800200004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.deliverySubscriptionActionName
                    viewModelDeliverySubscriptionActionName = viewModel.getDeliverySubscriptionActionName();
                }
            }
            // Bits 2, 15 or 35. dugAddressContent gets margin_20 on an error and zero_height
            // otherwise.
            if ((dirtyFlags & 0x800008004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isDUGAddressError
                    viewModelIsDUGAddressError = viewModel.isDUGAddressError();
                }
                // Records the branch in bit 40 or 41 of the local copy.
                if ((dirtyFlags & 0x800008004L) != 0) {
                    if (viewModelIsDUGAddressError) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                // read viewModel.isDUGAddressError ? @dimen/margin_20 : @dimen/zero_height
                dugAddressContentTopMargin = dugAddressContent.getResources().getDimension(((viewModelIsDUGAddressError) ? (R.dimen.margin_20) : (R.dimen.zero_height)));
            }
            // Store phone error message text.
            if ((dirtyFlags & 0x820000004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.storePhoneNumberErrorText
                    viewModelStorePhoneNumberErrorText = viewModel.getStorePhoneNumberErrorText();
                }
            }
            // DUG address text.
            if ((dirtyFlags & 0x800020004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.DUGAddress
                    viewModelDUGAddress = viewModel.getDUGAddress();
                }
            }
            // Contact phone error flag, used only by its indicator.
            if ((dirtyFlags & 0x802000004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isContactPhoneNumberError
                    viewModelIsContactPhoneNumberError = viewModel.isContactPhoneNumberError();
                }
            }
            // Current-year label text.
            if ((dirtyFlags & 0x800000044L) != 0) {
                if (viewModel != null) {
                    // read viewModel.currentYear
                    viewModelCurrentYear = viewModel.getCurrentYear();
                }
            }
            // Contact phone error message text.
            if ((dirtyFlags & 0x804000004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.contactPhoneNumberErrorText
                    viewModelContactPhoneNumberErrorText = viewModel.getContactPhoneNumberErrorText();
                }
            }
            // Subscription status message for delSubsContent.
            if ((dirtyFlags & 0x800400004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.deliverySubscriptionStatusMsg
                    viewModelDeliverySubscriptionStatusMsg = viewModel.getDeliverySubscriptionStatusMsg();
                }
            }
            // hasDeliveryAddressType is false for a null or zero-length type, and the same string
            // supplies the text.
            if ((dirtyFlags & 0x800002004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.deliveryAddressType
                    viewModelDeliveryAddressType = viewModel.getDeliveryAddressType();
                }
                // read !TextUtils.isEmpty(viewModel.deliveryAddressType)
                hasDeliveryAddressType = !android.text.TextUtils.isEmpty(viewModelDeliveryAddressType);
            }
            // Subscription title for mboundView24.
            if ((dirtyFlags & 0x800100004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.deliverySubscriptionTitle
                    viewModelDeliverySubscriptionTitle = viewModel.getDeliverySubscriptionTitle();
                }
            }
            // The two margins move in opposite directions. With an error, deliveryAddressType gets
            // margin_20 and deliveryAddressErrorMsg gets zero_height; without one, they get
            // zero_height and margin_20neg.
            if ((dirtyFlags & 0x800000204L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isDeliveryAddressError
                    viewModelIsDeliveryAddressError = viewModel.isDeliveryAddressError();
                }
                // Records both branches in bits 38/39 and 44/45 of the local copy.
                if ((dirtyFlags & 0x800000204L) != 0) {
                    if (viewModelIsDeliveryAddressError) {
                            dirtyFlags |= 0x200000000000L;
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                // read viewModel.isDeliveryAddressError ? @dimen/margin_20 : @dimen/zero_height
                deliveryAddressTypeTopMargin = ((viewModelIsDeliveryAddressError) ? (deliveryAddressType.getResources().getDimension(R.dimen.margin_20)) : (deliveryAddressType.getResources().getDimension(R.dimen.zero_height)));
                // read viewModel.isDeliveryAddressError ? @dimen/zero_height : @dimen/margin_20neg
                deliveryAddressErrorMsgTopMargin = deliveryAddressErrorMsg.getResources().getDimension(((viewModelIsDeliveryAddressError) ? (R.dimen.zero_height) : (R.dimen.margin_20neg)));
            }
            // The boolean behind bit 12, which sets the visibility of both the address error
            // message and the zip code view.
            if ((dirtyFlags & 0x800001004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isPennzoilNoDeliveryAddress
                    viewModelIsPennzoilNoDeliveryAddress = viewModel.isPennzoilNoDeliveryAddress();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x800000014L) != 0) {
                // TextViewBindingAdapter.setText leaves the view alone when the new text equals
                // the current text, so repeated passes do not reset it.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(accountFirstname, viewModelFirstName);
        }
        // Only bits 3 or 35. A view-model change never reattaches these listeners, because the
        // listener depends only on the fragment.
        if ((dirtyFlags & 0x800000008L) != 0) {
                chatBotBtn.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
                delSubsRl.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
                deliveryAddressTv.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
                deliveryContactTv.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
                dugAddressTv.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
                emailTv.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
                ibInfoBirthday.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
                phoneNumberInfo.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
                storePhoneTv.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
                updatePasswordRl.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
        // The chat bot button and dividerLine9 always receive the same flag.
        if ((dirtyFlags & 0xc00000004L) != 0) {
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(chatBotBtn, viewModelIsShowChatBot);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(dividerLine9, viewModelIsShowChatBot);
        }
        if ((dirtyFlags & 0x800000044L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(currentYear, viewModelCurrentYear);
        }
        // All six savings views share one visibility flag.
        if ((dirtyFlags & 0x800000024L) != 0) {
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(currentYear, viewModelIsSavingVisible);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(currentYearAmt, viewModelIsSavingVisible);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(icJ4u, viewModelIsSavingVisible);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(lifetime, viewModelIsSavingVisible);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(lifetimeAmt, viewModelIsSavingVisible);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(savingsSummary, viewModelIsSavingVisible);
        }
        if ((dirtyFlags & 0x800000084L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(currentYearAmt, viewModelCurrentYearSavings);
        }
        // delSubsContent gets the negated flag and delSubsContentErr the plain flag, while
        // delSubsError gets the plain flag through setInvisible.
        if ((dirtyFlags & 0x800080004L) != 0) {
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(delSubsContent, viewModelIsDeliverySubscriptionErrorNot);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(delSubsContentErr, viewModelIsDeliverySubscriptionError);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setInvisible(delSubsError, viewModelIsDeliverySubscriptionError);
        }
        if ((dirtyFlags & 0x800400004L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(delSubsContent, viewModelDeliverySubscriptionStatusMsg);
        }
        if ((dirtyFlags & 0x800800004L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(delSubsContentErr, viewModelDeliverySubscriptionErrorMsg);
        }
        if ((dirtyFlags & 0x800004004L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(deliveryAddressContent, viewModelDeliveryAddress);
        }
        // The error indicator and both margins, all computed from isDeliveryAddressError.
        if ((dirtyFlags & 0x800000204L) != 0) {
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setInvisible(deliveryAddressError, viewModelIsDeliveryAddressError);
                com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(deliveryAddressErrorMsg, deliveryAddressErrorMsgTopMargin);
                com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(deliveryAddressType, deliveryAddressTypeTopMargin);
        }
        // Both views follow bit 12's boolean, not isDeliveryAddressError.
        if ((dirtyFlags & 0x800001004L) != 0) {
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(deliveryAddressErrorMsg, viewModelIsPennzoilNoDeliveryAddress);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(deliveryZipCodeTextView, viewModelIsPennzoilNoDeliveryAddress);
        }
        // The text and the visibility come from the same type string.
        if ((dirtyFlags & 0x800002004L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(deliveryAddressType, viewModelDeliveryAddressType);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(deliveryAddressType, hasDeliveryAddressType);
        }
        // Content descriptions, here and in the later blocks, are set only when getBuildSdkInt()
        // returns 4 or more.
        if ((dirtyFlags & 0x801000004L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(deliveryContactContent, viewModelContactPhoneNumber);
            if(getBuildSdkInt() >= 4) {

                    deliveryContactRl.setContentDescription(contactContentDescription);
            }
        }
        // Full refresh only: button announcements, the DUG title text, the info icon's visibility
        // from the feature flag (read again here rather than from the recorded bits) and fixed
        // edit descriptions. Partial updates never repeat these.
        if ((dirtyFlags & 0x800000000L) != 0) {
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(deliveryContactContent, true);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(deliveryContactTv, true);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(dobTv, true);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(emailTv, true);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView17, mboundView17.getResources().getString(R.string.account_text_dug_title));
                phoneNumberInfo.setVisibility(com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isValidateNewMobileNumberEnabled() ? View.VISIBLE : View.GONE);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(storePhoneContent, true);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(storePhoneTv, true);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(updatePasswordHead, true);
            if(getBuildSdkInt() >= 4) {

                    deliveryContactTv.setContentDescription(deliveryContactTv.getResources().getString(R.string.account_text_contact_pref_edit_cd));
                    dobTv.setContentDescription(dobTv.getResources().getString(R.string.birthday_edit_cd));
                    emailTv.setContentDescription(emailTv.getResources().getString(R.string.account_text_email_edit_cd));
                    storePhoneTv.setContentDescription(storePhoneTv.getResources().getString(R.string.account_text_store_phone_edit_cd));
            }
        }
        // Contact phone error indicator.
        if ((dirtyFlags & 0x802000004L) != 0) {
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setInvisible(deliveryContactError, viewModelIsContactPhoneNumberError);
        }
        // Contact phone error message.
        if ((dirtyFlags & 0x804000004L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(deliveryContactErrorMsg, viewModelContactPhoneNumberErrorText);
        }
        // The zip code string formatted in the first phase.
        if ((dirtyFlags & 0x800000804L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(deliveryZipCodeTextView, deliveryZipCodeText);
        }
        // dobTv's visibility gets true when the dob is empty, and dobRl's description joins the
        // birthday string and the dob.
        if ((dirtyFlags & 0xa00000004L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(dobContent, viewModelDob);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(dobTv, viewModelDobEmpty);
            if(getBuildSdkInt() >= 4) {

                    dobRl.setContentDescription(birthdayContentDescription);
            }
        }
        // The dob row's margin and error indicator use isEmailError, the same value as the email
        // row.
        if ((dirtyFlags & 0x880000004L) != 0) {
                com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(dobContent, dobContentTopMargin);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setInvisible(dobError, viewModelIsEmailError);
                com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(emailContent, emailContentTopMargin);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setInvisible(emailError, viewModelIsEmailError);
        }
        // The same emailErrorText goes to both dobErrorMsg and emailErrorMsg.
        if ((dirtyFlags & 0x900000004L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(dobErrorMsg, viewModelEmailErrorText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(emailErrorMsg, viewModelEmailErrorText);
        }
        if ((dirtyFlags & 0xa0000000cL) != 0) {
                // ViewBindingAdapter.setOnClick attaches the listener and sets dobTv clickable
                // only when the dob is empty. dobTv is not among the views wired in the
                // fragment-only block above.
                androidx.databinding.adapters.ViewBindingAdapter.setOnClick(dobTv, fragmentOnClickAndroidViewViewOnClickListener, viewModelDobEmpty);
        }
        // DUG margin and error indicator from the same flag.
        if ((dirtyFlags & 0x800008004L) != 0) {
                com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(dugAddressContent, dugAddressContentTopMargin);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setInvisible(dugAddressError, viewModelIsDUGAddressError);
        }
        // DUG address text.
        if ((dirtyFlags & 0x800020004L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(dugAddressContent, viewModelDUGAddress);
        }
        // DUG error message text.
        if ((dirtyFlags & 0x800010004L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(dugAddressErrorMsg, viewModelDUGAddressErrorText);
        }
        // The email text depends only on bits 2, 30 and 35, not on the verified field.
        if ((dirtyFlags & 0x840000004L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(emailContent, viewModelEmail);
        }
        // The email description also changes with the verified field (bit 0).
        if ((dirtyFlags & 0x840000005L) != 0) {
            if(getBuildSdkInt() >= 4) {

                    emailRl.setContentDescription(emailContentDescription);
            }
        }
        // Email verified icon visibility: VISIBLE or GONE.
        if ((dirtyFlags & 0x800000005L) != 0) {
                emailVerifiedIcon.setVisibility(emailVerifiedIconVisibility);
        }
        // Lifetime savings amount.
        if ((dirtyFlags & 0x800000104L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(lifetimeAmt, viewModelLifetimeSavings);
        }
        // Address text.
        if ((dirtyFlags & 0x800000404L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView10, viewModelAddressText);
        }
        // Subscription title.
        if ((dirtyFlags & 0x800100004L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView24, viewModelDeliverySubscriptionTitle);
        }
        // Subscription action name.
        if ((dirtyFlags & 0x800200004L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView25, viewModelDeliverySubscriptionActionName);
        }
        // Subscription panel visibility.
        if ((dirtyFlags & 0x800040004L) != 0) {
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(panel3, viewModelIsDeliverySubscriptionVisible);
        }
        // Phone verified icon visibility: VISIBLE or GONE.
        if ((dirtyFlags & 0x800000006L) != 0) {
                phoneVerifiedIcon.setVisibility(phoneVerifiedIconVisibility);
        }
        // Store phone margin and error indicator from the same flag.
        if ((dirtyFlags & 0x810000004L) != 0) {
                com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(storePhoneContent, storePhoneContentTopMargin);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setInvisible(storePhoneError, viewModelIsStorePhoneNumberError);
        }
        // The store phone text excludes bit 1, so a verified-state change does not rewrite it.
        if ((dirtyFlags & 0x808000004L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(storePhoneContent, viewModelStorePhoneNumber);
        }
        if ((dirtyFlags & 0x820000004L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(storePhoneErrorMsg, viewModelStorePhoneNumberErrorText);
        }
        // The store phone description includes bit 1 because it carries the verified text.
        if ((dirtyFlags & 0x808000006L) != 0) {
            if(getBuildSdkInt() >= 4) {

                    storePhoneRl.setContentDescription(storePhoneContentDescription);
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that clicks go to. executeBindings keeps one listener instance and replaces
         * this value on each rebuild.
         */
        private com.dornerel.mcommerce.android.ui.AccountFragment value;
        /**
         * Returning null for a null fragment lets callers pass the result straight to
         * setOnClickListener, which removes the listener instead of attaching one with no target.
         */
        public OnClickListenerImpl setValue(com.dornerel.mcommerce.android.ui.AccountFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Every view given this listener shares the same instance, so only the View argument
            // tells the fragment which one was clicked.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isEmailVerified
        flag 1 (0x2L): viewModel.isPhoneVerified
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): fragment
        flag 4 (0x10L): viewModel.firstName
        flag 5 (0x20L): viewModel.isSavingVisible
        flag 6 (0x40L): viewModel.currentYear
        flag 7 (0x80L): viewModel.currentYearSavings
        flag 8 (0x100L): viewModel.lifetimeSavings
        flag 9 (0x200L): viewModel.isDeliveryAddressError
        flag 10 (0x400L): viewModel.addressText
        flag 11 (0x800L): viewModel.deliveryZipCode
        flag 12 (0x1000L): viewModel.isPennzoilNoDeliveryAddress
        flag 13 (0x2000L): viewModel.deliveryAddressType
        flag 14 (0x4000L): viewModel.deliveryAddress
        flag 15 (0x8000L): viewModel.isDUGAddressError
        flag 16 (0x10000L): viewModel.DUGAddressErrorText
        flag 17 (0x20000L): viewModel.DUGAddress
        flag 18 (0x40000L): viewModel.isDeliverySubscriptionVisible
        flag 19 (0x80000L): viewModel.isDeliverySubscriptionError
        flag 20 (0x100000L): viewModel.deliverySubscriptionTitle
        flag 21 (0x200000L): viewModel.deliverySubscriptionActionName
        flag 22 (0x400000L): viewModel.deliverySubscriptionStatusMsg
        flag 23 (0x800000L): viewModel.deliverySubscriptionErrorMsg
        flag 24 (0x1000000L): viewModel.contactPhoneNumber
        flag 25 (0x2000000L): viewModel.isContactPhoneNumberError
        flag 26 (0x4000000L): viewModel.contactPhoneNumberErrorText
        flag 27 (0x8000000L): viewModel.storePhoneNumber
        flag 28 (0x10000000L): viewModel.isStorePhoneNumberError
        flag 29 (0x20000000L): viewModel.storePhoneNumberErrorText
        flag 30 (0x40000000L): viewModel.email
        flag 31 (0x80000000L): viewModel.isEmailError
        flag 32 (0x100000000L): viewModel.emailErrorText
        flag 33 (0x200000000L): viewModel.dob
        flag 34 (0x400000000L): viewModel.isShowChatBot
        flag 35 (0x800000000L): null
        flags 36-37: viewModel.isPhoneVerified.get() ternary
        flags 38-39, 44-45: viewModel.isDeliveryAddressError ternaries
        flags 40-41: viewModel.isDUGAddressError ternary
        flags 46-47, 52-53: viewModel.isEmailVerified.get() ternaries
        flags 48-49: UtilFeatureFlagRetriever.isValidateNewMobileNumberEnabled() ternary
        flags 50-51: viewModel.isStorePhoneNumberError ternary
        flags 54-55: viewModel.isEmailError ternary
        flags 56-57: viewModel.isPhoneVerified.get() ternary
    flag mapping end
    */
}
