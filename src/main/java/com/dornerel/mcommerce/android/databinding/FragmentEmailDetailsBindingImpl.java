/*
 * Binds a fragment and its view model to a layout of text views, clickable containers and a
 * button, and sends clicks back to the fragment. The setters store the fragment or view model, set
 * a bit in mDirtyFlags and request a rebind. Observable fields registered in nine slots report
 * changes through onFieldChange, which sets their own bits. executeBindings takes a snapshot of
 * those bits, reads only the values they cover, chooses between email and mobile values by the
 * view model's mobileProgressiveFlowEnabled flag, and writes texts and content descriptions. Five
 * click listeners, each with its own id, lead into _internalCallbackOnClick, which reads the
 * current fragment and view model at click time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

/**
 * The unchecked casts this suppresses are the ObservableField<String> casts in onFieldChange,
 * which rely on each registration slot always holding that type.
 */
@SuppressWarnings("unchecked")
public class FragmentEmailDetailsBindingImpl extends FragmentEmailDetailsBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts; mapBindings receives it as is.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds views that have an id but no binding expression, each pinned to a fixed slot in the
     * bindings array so mapBindings finds them by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 10, 11 and 12 follow the bound views in slots 0 to 9, and the superclass
        // constructor receives them in those positions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_head, 10);
        sViewsWithIds.put(R.id.linkDescription, 11);
        sViewsWithIds.put(R.id.tvAccountContactDescription, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback376;
    /**
     * Each listener wraps this binding with an id from 1 to 5, and that id picks the matching case
     * in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback378;
    private final android.view.View.OnClickListener mCallback374;
    private final android.view.View.OnClickListener mCallback375;
    private final android.view.View.OnClickListener mCallback377;

    /**
     * mapBindings walks root and fills an array of 13 views, one per slot 0 to 12, which the
     * private constructor then casts into the typed fields.
     */
    public FragmentEmailDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentEmailDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable registration slots, matching the slot ids 0 to 8 used
        // by updateRegistration and onFieldChange. The casts below must list slots in the order
        // the superclass constructor declares its view parameters, or views land in the wrong
        // fields.
        super(bindingComponent, root, 9
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.Button) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags on the bound views removes the lookup markers mapBindings matched on;
        // the three id-only views from sViewsWithIds are not touched.
        this.close.setTag(null);
        this.continueBtn.setTag(null);
        this.emailBack.setTag(null);
        this.linkHeading.setTag(null);
        this.linkedEmailContainer.setTag(null);
        this.linkedMobileContainer.setTag(null);
        // Slot 0 is the root ConstraintLayout, which has no field in the superclass, so this class
        // keeps its own reference.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAccountPhoneNumber.setTag(null);
        this.tvContinueUsing.setTag(null);
        this.tvSignInTo.setTag(null);
        // Ties the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback376 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        // Id pairs used later: 1 for close, 2 for emailBack, 3 for linkedEmailContainer, 4 for
        // linkedMobileContainer, 5 for continueBtn.
        mCallback378 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 5);
        mCallback374 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback375 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback377 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        // Runs last because the rebind it schedules reads every field and listener assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by 0x800 alone. That
                // bit is part of every mask in executeBindings, so everything recomputes, and it
                // is the only bit that triggers the listener and announcement setup.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the shared field is checked; the derived bits above 0x800 exist only in
            // executeBindings' local copy and never show up here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 686 routes to setFragment and 1202 to setPpEmailDetailsViewmodel. Any other
        // id returns false, so the caller can tell this binding has no such variable. A value of
        // the wrong type makes the cast throw.
        if (686 == variableId) {
            setFragment((com.gg.uma.feature.progressiveprofiling.ui.PPEmailDetailsFragment) variable);
        }
        else if (1202 == variableId) {
            setPpEmailDetailsViewmodel((com.gg.uma.feature.progressiveprofiling.viewmodel.PPEmailDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.gg.uma.feature.progressiveprofiling.ui.PPEmailDetailsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x200 is in no mask that writes to views (0xdff leaves it out), so a new
            // fragment changes nothing on screen. For example, flags of 0x200 give 0x200 & 0xdff =
            // 0, and the data block is skipped. The fragment is read only when a click arrives.
            mDirtyFlags |= 0x200L;
        }
        // The superclass notifies property id 686 to its own listeners; the rebind request follows
        // so the change is scheduled even though no view depends on it.
        notifyPropertyChanged(686);
        super.requestRebind();
    }
    public void setPpEmailDetailsViewmodel(@Nullable com.gg.uma.feature.progressiveprofiling.viewmodel.PPEmailDetailsViewModel PpEmailDetailsViewmodel) {
        // Watches the view model itself in slot 1, replacing whatever that slot held, so the view
        // model's own property notifications reach onFieldChange case 1.
        updateRegistration(1, PpEmailDetailsViewmodel);
        this.mPpEmailDetailsViewmodel = PpEmailDetailsViewmodel;
        synchronized(this) {
            // Bit 0x2 is in every view-writing mask (0x806, 0x80a, 0xc92, 0xd22, 0xc02, 0xc43), so
            // a new view model recomputes every text and content description.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1202);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot that reported the change. Returning true tells the
        // caller a bit was set and a rebind is needed; false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangePpEmailDetailsViewmodelLinkedEmailId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePpEmailDetailsViewmodel((com.gg.uma.feature.progressiveprofiling.viewmodel.PPEmailDetailsViewModel) object, fieldId);
            case 2 :
                return onChangePpEmailDetailsViewmodelContentDescLoggedEmailMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangePpEmailDetailsViewmodelContentDescLinkedEmailMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangePpEmailDetailsViewmodelLinkedMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangePpEmailDetailsViewmodelLoggedEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangePpEmailDetailsViewmodelLinkedPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangePpEmailDetailsViewmodelLinkedEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangePpEmailDetailsViewmodelLoggedMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePpEmailDetailsViewmodelLinkedEmailId(androidx.databinding.ObservableField<java.lang.String> PpEmailDetailsViewmodelLinkedEmailId, int fieldId) {
        // A field id of 0 is the catch-all id that ObservableField.set notifies with, so every
        // value change in this slot marks bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePpEmailDetailsViewmodel(com.gg.uma.feature.progressiveprofiling.viewmodel.PPEmailDetailsViewModel PpEmailDetailsViewmodel, int fieldId) {
        // Id 0 means any property of the view model changed, so bit 0x2 is set and the whole
        // screen is recomputed, just as for a new view model.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 975) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePpEmailDetailsViewmodelContentDescLoggedEmailMobile(androidx.databinding.ObservableField<java.lang.String> PpEmailDetailsViewmodelContentDescLoggedEmailMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePpEmailDetailsViewmodelContentDescLinkedEmailMobile(androidx.databinding.ObservableField<java.lang.String> PpEmailDetailsViewmodelContentDescLinkedEmailMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePpEmailDetailsViewmodelLinkedMobile(androidx.databinding.ObservableField<java.lang.String> PpEmailDetailsViewmodelLinkedMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePpEmailDetailsViewmodelLoggedEmail(androidx.databinding.ObservableField<java.lang.String> PpEmailDetailsViewmodelLoggedEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePpEmailDetailsViewmodelLinkedPhoneNumber(androidx.databinding.ObservableField<java.lang.String> PpEmailDetailsViewmodelLinkedPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePpEmailDetailsViewmodelLinkedEmail(androidx.databinding.ObservableField<java.lang.String> PpEmailDetailsViewmodelLinkedEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePpEmailDetailsViewmodelLoggedMobile(androidx.databinding.ObservableField<java.lang.String> PpEmailDetailsViewmodelLoggedMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ppEmailDetailsViewmodelContentDescLoggedEmailMobileGet = null;
        java.lang.String ppEmailDetailsViewmodelLoggedEmailGet = null;
        java.lang.String ppEmailDetailsViewmodelLinkedMobileGet = null;
        java.lang.String ppEmailDetailsViewmodelLinkedEmailIdGet = null;
        java.lang.String ppEmailDetailsViewmodelContentDescLinkedEmailMobileGet = null;
        androidx.databinding.ObservableField<java.lang.String> ppEmailDetailsViewmodelLinkedEmail = null;
        java.lang.String ppEmailDetailsViewmodelLoggedMobileGet = null;
        com.gg.uma.feature.progressiveprofiling.ui.PPEmailDetailsFragment fragment = mFragment;
        androidx.databinding.ObservableField<java.lang.String> ppEmailDetailsViewmodelContentDescLoggedEmailMobile = null;
        com.gg.uma.feature.progressiveprofiling.viewmodel.PPEmailDetailsViewModel ppEmailDetailsViewmodel = mPpEmailDetailsViewmodel;
        androidx.databinding.ObservableField<java.lang.String> ppEmailDetailsViewmodelLinkedEmailId = null;
        java.lang.String ppEmailDetailsViewmodelLinkedEmailGet = null;
        androidx.databinding.ObservableField<java.lang.String> ppEmailDetailsViewmodelLoggedEmail = null;
        androidx.databinding.ObservableField<java.lang.String> ppEmailDetailsViewmodelContentDescLinkedEmailMobile = null;
        java.lang.String ppEmailDetailsViewmodelLinkedPhoneNumberGet = null;
        androidx.databinding.ObservableField<java.lang.String> ppEmailDetailsViewmodelLoggedMobile = null;
        androidx.databinding.ObservableField<java.lang.String> ppEmailDetailsViewmodelLinkedPhoneNumber = null;
        androidx.databinding.ObservableField<java.lang.String> ppEmailDetailsViewmodelLinkedMobile = null;
        boolean ppEmailDetailsViewmodelMobileProgressiveFlowEnabled = false;
        java.lang.String linkHeadingAndroidStringAccountLinkedHeaderMobileLinkHeadingAndroidStringAccountLinkedHeader = null;

        // 0xdff covers every bit from 0x1 to 0x800 except 0x200, so this block is skipped when
        // only the fragment changed.
        if ((dirtyFlags & 0xdffL) != 0) {


            // 0x806 combines the full-rebind bit, the view model bit and slot 2's bit, so this
            // content description is read again only when one of those changed.
            if ((dirtyFlags & 0x806L) != 0) {

                    if (ppEmailDetailsViewmodel != null) {
                        // read ppEmailDetailsViewmodel.contentDescLoggedEmailMobile
                        ppEmailDetailsViewmodelContentDescLoggedEmailMobile = ppEmailDetailsViewmodel.getContentDescLoggedEmailMobile();
                    }
                    // The registration call is made even when the observable is null, keeping slot
                    // 2 tied to whatever the current view model returns.
                    updateRegistration(2, ppEmailDetailsViewmodelContentDescLoggedEmailMobile);


                    if (ppEmailDetailsViewmodelContentDescLoggedEmailMobile != null) {
                        // read ppEmailDetailsViewmodel.contentDescLoggedEmailMobile.get()
                        ppEmailDetailsViewmodelContentDescLoggedEmailMobileGet = ppEmailDetailsViewmodelContentDescLoggedEmailMobile.get();
                    }
            }
            if ((dirtyFlags & 0x80aL) != 0) {

                    if (ppEmailDetailsViewmodel != null) {
                        // read ppEmailDetailsViewmodel.contentDescLinkedEmailMobile
                        ppEmailDetailsViewmodelContentDescLinkedEmailMobile = ppEmailDetailsViewmodel.getContentDescLinkedEmailMobile();
                    }
                    updateRegistration(3, ppEmailDetailsViewmodelContentDescLinkedEmailMobile);


                    if (ppEmailDetailsViewmodelContentDescLinkedEmailMobile != null) {
                        // read ppEmailDetailsViewmodel.contentDescLinkedEmailMobile.get()
                        ppEmailDetailsViewmodelContentDescLinkedEmailMobileGet = ppEmailDetailsViewmodelContentDescLinkedEmailMobile.get();
                    }
            }
            // 0xdf3 is the union of the four masks below, so the flag is read whenever any text
            // that depends on it may need recomputing. When the view model is null the flag stays
            // false.
            if ((dirtyFlags & 0xdf3L) != 0) {


                    if (ppEmailDetailsViewmodel != null) {
                        // read ppEmailDetailsViewmodel.mobileProgressiveFlowEnabled
                        ppEmailDetailsViewmodelMobileProgressiveFlowEnabled = ppEmailDetailsViewmodel.isMobileProgressiveFlowEnabled();
                    }
                // Each choice sets one of two local bits so that only the observable on the chosen
                // side is read and registered. For example, with the flag true and only
                // linkedMobile changed (0x10), 0x10 & 0xc92 is non-zero, so 0x2000 is set. Only
                // linkedMobile is then read, and linkedEmail is skipped.
                if((dirtyFlags & 0xc92L) != 0) {
                    if(ppEmailDetailsViewmodelMobileProgressiveFlowEnabled) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // The same scheme for the tvContinueUsing text: 0x8000 picks loggedEmail, 0x4000
                // picks loggedMobile.
                if((dirtyFlags & 0xd22L) != 0) {
                    if(ppEmailDetailsViewmodelMobileProgressiveFlowEnabled) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // The header needs no observable read; its string is chosen directly from the flag
                // just below.
                if((dirtyFlags & 0xc02L) != 0) {
                    if(ppEmailDetailsViewmodelMobileProgressiveFlowEnabled) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // For the tvAccountPhoneNumber text, 0x80000 picks linkedEmailId and 0x40000 picks
                // linkedPhoneNumber.
                if((dirtyFlags & 0xc43L) != 0) {
                    if(ppEmailDetailsViewmodelMobileProgressiveFlowEnabled) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // Both strings are resources looked up through linkHeading's Resources; true
                // selects account_linked_header_mobile, false selects account_linked_header.
                if ((dirtyFlags & 0xc02L) != 0) {

                        // read ppEmailDetailsViewmodel.mobileProgressiveFlowEnabled ? @string/account_linked_header_mobile : @string/account_linked_header
                        linkHeadingAndroidStringAccountLinkedHeaderMobileLinkHeadingAndroidStringAccountLinkedHeader = ((ppEmailDetailsViewmodelMobileProgressiveFlowEnabled) ? (linkHeading.getResources().getString(R.string.account_linked_header_mobile)) : (linkHeading.getResources().getString(R.string.account_linked_header)));
                }
            }
        }
        // Reached only when the flag is true and 0xc43 was dirty; registers linkedEmailId in slot
        // 0 so later set() calls mark bit 0x1.
        if ((dirtyFlags & 0x80000L) != 0) {

                if (ppEmailDetailsViewmodel != null) {
                    // read ppEmailDetailsViewmodel.linkedEmailId
                    ppEmailDetailsViewmodelLinkedEmailId = ppEmailDetailsViewmodel.getLinkedEmailId();
                }
                updateRegistration(0, ppEmailDetailsViewmodelLinkedEmailId);


                if (ppEmailDetailsViewmodelLinkedEmailId != null) {
                    // read ppEmailDetailsViewmodel.linkedEmailId.get()
                    ppEmailDetailsViewmodelLinkedEmailIdGet = ppEmailDetailsViewmodelLinkedEmailId.get();
                }
        }
        // Flag true with the tvSignInTo inputs dirty: reads linkedMobile and registers it in slot
        // 4.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (ppEmailDetailsViewmodel != null) {
                    // read ppEmailDetailsViewmodel.linkedMobile
                    ppEmailDetailsViewmodelLinkedMobile = ppEmailDetailsViewmodel.getLinkedMobile();
                }
                updateRegistration(4, ppEmailDetailsViewmodelLinkedMobile);


                if (ppEmailDetailsViewmodelLinkedMobile != null) {
                    // read ppEmailDetailsViewmodel.linkedMobile.get()
                    ppEmailDetailsViewmodelLinkedMobileGet = ppEmailDetailsViewmodelLinkedMobile.get();
                }
        }
        // Flag true with the tvContinueUsing inputs dirty: reads loggedEmail into slot 5.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (ppEmailDetailsViewmodel != null) {
                    // read ppEmailDetailsViewmodel.loggedEmail
                    ppEmailDetailsViewmodelLoggedEmail = ppEmailDetailsViewmodel.getLoggedEmail();
                }
                updateRegistration(5, ppEmailDetailsViewmodelLoggedEmail);


                if (ppEmailDetailsViewmodelLoggedEmail != null) {
                    // read ppEmailDetailsViewmodel.loggedEmail.get()
                    ppEmailDetailsViewmodelLoggedEmailGet = ppEmailDetailsViewmodelLoggedEmail.get();
                }
        }
        // Flag false with the tvAccountPhoneNumber inputs dirty: reads linkedPhoneNumber into slot
        // 6.
        if ((dirtyFlags & 0x40000L) != 0) {

                if (ppEmailDetailsViewmodel != null) {
                    // read ppEmailDetailsViewmodel.linkedPhoneNumber
                    ppEmailDetailsViewmodelLinkedPhoneNumber = ppEmailDetailsViewmodel.getLinkedPhoneNumber();
                }
                updateRegistration(6, ppEmailDetailsViewmodelLinkedPhoneNumber);


                if (ppEmailDetailsViewmodelLinkedPhoneNumber != null) {
                    // read ppEmailDetailsViewmodel.linkedPhoneNumber.get()
                    ppEmailDetailsViewmodelLinkedPhoneNumberGet = ppEmailDetailsViewmodelLinkedPhoneNumber.get();
                }
        }
        // Flag false: reads linkedEmail into slot 7 as the tvSignInTo source.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (ppEmailDetailsViewmodel != null) {
                    // read ppEmailDetailsViewmodel.linkedEmail
                    ppEmailDetailsViewmodelLinkedEmail = ppEmailDetailsViewmodel.getLinkedEmail();
                }
                updateRegistration(7, ppEmailDetailsViewmodelLinkedEmail);


                if (ppEmailDetailsViewmodelLinkedEmail != null) {
                    // read ppEmailDetailsViewmodel.linkedEmail.get()
                    ppEmailDetailsViewmodelLinkedEmailGet = ppEmailDetailsViewmodelLinkedEmail.get();
                }
        }
        // Flag false: reads loggedMobile into slot 8 as the tvContinueUsing source.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (ppEmailDetailsViewmodel != null) {
                    // read ppEmailDetailsViewmodel.loggedMobile
                    ppEmailDetailsViewmodelLoggedMobile = ppEmailDetailsViewmodel.getLoggedMobile();
                }
                updateRegistration(8, ppEmailDetailsViewmodelLoggedMobile);


                if (ppEmailDetailsViewmodelLoggedMobile != null) {
                    // read ppEmailDetailsViewmodel.loggedMobile.get()
                    ppEmailDetailsViewmodelLoggedMobileGet = ppEmailDetailsViewmodelLoggedMobile.get();
                }
        }

        // The chosen value is written back into the linkedMobile local, so from here on that
        // variable holds the tvSignInTo text. With the flag false it holds linkedEmail's value. An
        // observable that was null leaves it null.
        if ((dirtyFlags & 0xc92L) != 0) {

                // read ppEmailDetailsViewmodel.mobileProgressiveFlowEnabled ? ppEmailDetailsViewmodel.linkedMobile.get() : ppEmailDetailsViewmodel.linkedEmail.get()
                ppEmailDetailsViewmodelLinkedMobileGet = ((ppEmailDetailsViewmodelMobileProgressiveFlowEnabled) ? (ppEmailDetailsViewmodelLinkedMobileGet) : (ppEmailDetailsViewmodelLinkedEmailGet));
        }
        // The loggedEmail local is reused the same way and now holds the tvContinueUsing text.
        if ((dirtyFlags & 0xd22L) != 0) {

                // read ppEmailDetailsViewmodel.mobileProgressiveFlowEnabled ? ppEmailDetailsViewmodel.loggedEmail.get() : ppEmailDetailsViewmodel.loggedMobile.get()
                ppEmailDetailsViewmodelLoggedEmailGet = ((ppEmailDetailsViewmodelMobileProgressiveFlowEnabled) ? (ppEmailDetailsViewmodelLoggedEmailGet) : (ppEmailDetailsViewmodelLoggedMobileGet));
        }
        // The linkedPhoneNumber local now holds the tvAccountPhoneNumber text: linkedEmailId's
        // value when the flag is true, and otherwise the phone number.
        if ((dirtyFlags & 0xc43L) != 0) {

                // read ppEmailDetailsViewmodel.mobileProgressiveFlowEnabled ? ppEmailDetailsViewmodel.linkedEmailId.get() : ppEmailDetailsViewmodel.linkedPhoneNumber.get()
                ppEmailDetailsViewmodelLinkedPhoneNumberGet = ((ppEmailDetailsViewmodelMobileProgressiveFlowEnabled) ? (ppEmailDetailsViewmodelLinkedEmailIdGet) : (ppEmailDetailsViewmodelLinkedPhoneNumberGet));
        }
        // Runs only on a full rebind (bit 0x800), so the adapters and click listeners are applied
        // once per invalidateAll and not on each data change.
        if ((dirtyFlags & 0x800L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.close, true);
            // The callbacks passed here pair close with id 1, continueBtn with 5, emailBack with
            // 2, linkedEmailContainer with 3 and linkedMobileContainer with 4.
            InstrumentationCallbacks.setOnClickListenerCalled(this.close, this.mCallback374);
            InstrumentationCallbacks.setOnClickListenerCalled(this.continueBtn, this.mCallback378);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.emailBack, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.emailBack, this.mCallback375);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.linkHeading, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.linkedEmailContainer, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.linkedEmailContainer, this.mCallback376);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.linkedMobileContainer, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.linkedMobileContainer, this.mCallback377);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // Uses the header string chosen from the flag.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkHeading, linkHeadingAndroidStringAccountLinkedHeaderMobileLinkHeadingAndroidStringAccountLinkedHeader);
        }
        // linkedEmailContainer takes its description from contentDescLinkedEmailMobile, while
        // linkedMobileContainer below takes contentDescLoggedEmailMobile.
        if ((dirtyFlags & 0x80aL) != 0) {

            // View.setContentDescription exists from API level 4, hence the SDK check.
            if (getBuildSdkInt() >= 4) {
                this.linkedEmailContainer.setContentDescription(ppEmailDetailsViewmodelContentDescLinkedEmailMobileGet);
            }
        }
        if ((dirtyFlags & 0x806L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.linkedMobileContainer.setContentDescription(ppEmailDetailsViewmodelContentDescLoggedEmailMobileGet);
            }
        }
        if ((dirtyFlags & 0xc43L) != 0) {

            // Sets the text chosen from the flag; null when the chosen observable or the view
            // model was null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountPhoneNumber, ppEmailDetailsViewmodelLinkedPhoneNumberGet);
        }
        if ((dirtyFlags & 0xd22L) != 0) {

            // Sets the loggedEmail-or-loggedMobile text for tvContinueUsing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContinueUsing, ppEmailDetailsViewmodelLoggedEmailGet);
        }
        if ((dirtyFlags & 0xc92L) != 0) {

            // Sets the linkedMobile-or-linkedEmail text for tvSignInTo.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSignInTo, ppEmailDetailsViewmodelLinkedMobileGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id the listener was built with, so each case handles exactly one view.
        switch(sourceId) {
            // linkedEmailContainer click: the fragment and view model are copied once into locals,
            // and the flag is read fresh at click time, not taken from the last bind.
            case 3: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // ppEmailDetailsViewmodel.mobileProgressiveFlowEnabled
                boolean ppEmailDetailsViewmodelMobileProgressiveFlowEnabled = false;
                // fragment
                com.gg.uma.feature.progressiveprofiling.ui.PPEmailDetailsFragment fragment = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                // ppEmailDetailsViewmodel
                com.gg.uma.feature.progressiveprofiling.viewmodel.PPEmailDetailsViewModel ppEmailDetailsViewmodel = mPpEmailDetailsViewmodel;
                if (ppEmailDetailsViewmodel != null) {
                    // ppEmailDetailsViewmodel.mobileProgressiveFlowEnabled
                    ppEmailDetailsViewmodelMobileProgressiveFlowEnabled = ppEmailDetailsViewmodel.isMobileProgressiveFlowEnabled();
                }


                // Both references must be non-null, so a click before the view model is set does
                // nothing. With the flag true the fragment's linked-mobile handler runs; otherwise
                // the linked-email handler runs.
                if (fragmentJavaLangObjectNull && ppEmailDetailsViewmodel != null) {
                    if(ppEmailDetailsViewmodelMobileProgressiveFlowEnabled) {
                        fragment.onLinkedMobileBtnClicked();
                    }
                    else {
                        fragment.onLinkedEmailBtnClicked();
                    }
                }
                break;
            }
            // continueBtn click, which needs only the fragment.
            case 5: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.gg.uma.feature.progressiveprofiling.ui.PPEmailDetailsFragment fragment = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);


                if (fragmentJavaLangObjectNull) {



                    fragment.onContinueButtonClicked();
                }
                break;
            }
            // close click; ignored while the fragment is null.
            case 1: {
                // localize variables for thread safety
                // fragment
                com.gg.uma.feature.progressiveprofiling.ui.PPEmailDetailsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != (null);


                if (fragmentJavaLangObjectNull) {


                    fragment.onCloseClicked();
                }
                break;
            }
            // emailBack click; ignored while the fragment is null.
            case 2: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.gg.uma.feature.progressiveprofiling.ui.PPEmailDetailsFragment fragment = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);


                if (fragmentJavaLangObjectNull) {



                    fragment.onBackClicked();
                }
                break;
            }
            // linkedMobileContainer click, which reads the flag at click time like case 3.
            case 4: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // ppEmailDetailsViewmodel.mobileProgressiveFlowEnabled
                boolean ppEmailDetailsViewmodelMobileProgressiveFlowEnabled = false;
                // fragment
                com.gg.uma.feature.progressiveprofiling.ui.PPEmailDetailsFragment fragment = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                // ppEmailDetailsViewmodel
                com.gg.uma.feature.progressiveprofiling.viewmodel.PPEmailDetailsViewModel ppEmailDetailsViewmodel = mPpEmailDetailsViewmodel;
                if (ppEmailDetailsViewmodel != null) {
                    // ppEmailDetailsViewmodel.mobileProgressiveFlowEnabled
                    ppEmailDetailsViewmodelMobileProgressiveFlowEnabled = ppEmailDetailsViewmodel.isMobileProgressiveFlowEnabled();
                }


                // With the flag true the fragment's logged-email handler runs, otherwise the
                // logged-mobile handler. Nothing happens if either reference is null.
                if (fragmentJavaLangObjectNull && ppEmailDetailsViewmodel != null) {
                    if(ppEmailDetailsViewmodelMobileProgressiveFlowEnabled) {
                        fragment.onLoggedEmailBtnClicked();
                    }
                    else {
                        fragment.onLoggedMobileBtnClicked();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ppEmailDetailsViewmodel.linkedEmailId
        flag 1 (0x2L): ppEmailDetailsViewmodel
        flag 2 (0x4L): ppEmailDetailsViewmodel.contentDescLoggedEmailMobile
        flag 3 (0x8L): ppEmailDetailsViewmodel.contentDescLinkedEmailMobile
        flag 4 (0x10L): ppEmailDetailsViewmodel.linkedMobile
        flag 5 (0x20L): ppEmailDetailsViewmodel.loggedEmail
        flag 6 (0x40L): ppEmailDetailsViewmodel.linkedPhoneNumber
        flag 7 (0x80L): ppEmailDetailsViewmodel.linkedEmail
        flag 8 (0x100L): ppEmailDetailsViewmodel.loggedMobile
        flag 9 (0x200L): fragment
        flag 10 (0x400L): ppEmailDetailsViewmodel.mobileProgressiveFlowEnabled
        flag 11 (0x800L): null
        flag 12 (0x1000L): ppEmailDetailsViewmodel.mobileProgressiveFlowEnabled ? ppEmailDetailsViewmodel.linkedMobile.get() : ppEmailDetailsViewmodel.linkedEmail.get()
        flag 13 (0x2000L): ppEmailDetailsViewmodel.mobileProgressiveFlowEnabled ? ppEmailDetailsViewmodel.linkedMobile.get() : ppEmailDetailsViewmodel.linkedEmail.get()
        flag 14 (0x4000L): ppEmailDetailsViewmodel.mobileProgressiveFlowEnabled ? ppEmailDetailsViewmodel.loggedEmail.get() : ppEmailDetailsViewmodel.loggedMobile.get()
        flag 15 (0x8000L): ppEmailDetailsViewmodel.mobileProgressiveFlowEnabled ? ppEmailDetailsViewmodel.loggedEmail.get() : ppEmailDetailsViewmodel.loggedMobile.get()
        flag 16 (0x10000L): ppEmailDetailsViewmodel.mobileProgressiveFlowEnabled ? @string/account_linked_header_mobile : @string/account_linked_header
        flag 17 (0x20000L): ppEmailDetailsViewmodel.mobileProgressiveFlowEnabled ? @string/account_linked_header_mobile : @string/account_linked_header
        flag 18 (0x40000L): ppEmailDetailsViewmodel.mobileProgressiveFlowEnabled ? ppEmailDetailsViewmodel.linkedEmailId.get() : ppEmailDetailsViewmodel.linkedPhoneNumber.get()
        flag 19 (0x80000L): ppEmailDetailsViewmodel.mobileProgressiveFlowEnabled ? ppEmailDetailsViewmodel.linkedEmailId.get() : ppEmailDetailsViewmodel.linkedPhoneNumber.get()
    flag mapping end*/
}
