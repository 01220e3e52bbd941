/*
 * Binds the views of a one-time-code verification screen to a PPOtpVerificationViewModel and sends
 * five click targets to a PPOtpVerificationFragment. Setters and change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, reads only
 * the view-model values whose bits are set, and pushes them into the views. Four observed slots
 * report through onFieldChange: three ObservableFields in slots 0 to 2 and the view model itself
 * in slot 3. The fragment is read only when a click happens, so replacing it needs no view
 * updates.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.feature.progressiveprofiling.ui.PPOtpVerificationFragment;
import com.gg.uma.feature.progressiveprofiling.viewmodel.PPOtpVerificationViewModel;
import com.dornerel.coreui.adapter.CustomUmaOtpEditTextBindingAdapterKt;
import com.dornerel.coreui.adapter.CustomUmaProgressDialogBindingAdaptersKt;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.UMAOtpEditText;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

public class FragmentPpOtpVerificationBindingImpl extends FragmentPpOtpVerificationBinding
        implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Lists the views that take no bound values (slots 13, 14 and 15) so mapBindings can find
        // them by id. The bound views are located through their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_head, 13);
        sViewsWithIds.put(R.id.descriptionTextView, 14);
        sViewsWithIds.put(R.id.learn_more_arrow, 15);
    }

    // variables
    @Nullable
    private final View.OnClickListener mCallback168;
    /**
     * Each callback carries a source id that _internalCallbackOnClick switches on: 1 close, 2
     * emailBack, 3 editTextOtp, 4 textResend, 5 links.
     */
    @Nullable
    private final View.OnClickListener mCallback169;
    @Nullable
    private final View.OnClickListener mCallback165;
    @Nullable
    private final View.OnClickListener mCallback166;
    @Nullable
    private final View.OnClickListener mCallback167;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentPpOtpVerificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 is the size of the bindings array, indexes 0 to 15, which the private constructor
        // casts into typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentPpOtpVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed slots, matching the four cases in onFieldChange. Each
        // cast assumes the layout's view at that index has that type; a mismatch throws
        // ClassCastException here.
        super(bindingComponent, root, 4
                , (View) bindings[13]
                , (ConstraintLayout) bindings[9]
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[14]
                , (UMAOtpEditText) bindings[4]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[15]
                , (TextView) bindings[8]
                , (CheckBox) bindings[10]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[11]
                , (UMAProgressDialog) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
        );
        // Clears the layout tags that mapBindings used to find each bound view.
        this.checkConstraint.setTag(null);
        this.close.setTag(null);
        this.editTextOtp.setTag(null);
        this.emailBack.setTag(null);
        this.links.setTag(null);
        this.marketCommunicationCheckbox.setTag(null);
        this.marketCommunicationConsentDescText.setTag(null);
        this.marketCommunicationConsentText.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout.setTag(null);
        this.textResend.setTag(null);
        this.textResendWaitTime.setTag(null);
        this.titleTextView.setTag(null);
        // Stores this binding on the root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback168 = new OnClickListener(this, 4);
        mCallback169 = new OnClickListener(this, 5);
        mCallback165 = new OnClickListener(this, 1);
        mCallback166 = new OnClickListener(this, 2);
        mCallback167 = new OnClickListener(this, 3);
        // Runs last so that every field and callback exists before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which replaces the initial -1 as well. That is enough
            // because 0x2000 appears in every mask executeBindings tests, so one bit forces every
            // view update. It also runs the one-time setup block that tests 0x2000 alone.
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including 0x10 from setFragment, even though that bit drives no
            // view work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable is not used by this layout.
        // A value of the wrong type for a known id throws ClassCastException from the cast.
        if (686 == variableId) {
            setFragment((PPOtpVerificationFragment) variable);
        } else if (1898 == variableId) {
            setViewModel((PPOtpVerificationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable PPOtpVerificationFragment Fragment) {
        // The fragment is not observed, so there is no updateRegistration call. Bit 0x10 is left
        // out of the 0x3fef outer mask and tested by no view block, so the rebind it requests
        // changes no view.
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(686);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PPOtpVerificationViewModel ViewModel) {
        // Watches the view model in slot 3 so its property notifications reach onChangeViewModel;
        // passing null drops that watch.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 is part of every view-model mask in executeBindings, so a new view model causes
            // every value to be read again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. A slot with no case returns
        // false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsMobileErrorShown((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelUserTypeValue((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelUserTypeValueDesc((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModel((PPOtpVerificationViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsMobileErrorShown(ObservableField<Boolean> ViewModelIsMobileErrorShown, int fieldId) {
        // Only fieldId 0, a change to the whole field, marks bit 0x1; any other id is ignored.
        // Returning true asks the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUserTypeValue(ObservableField<String> ViewModelUserTypeValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUserTypeValueDesc(ObservableField<String> ViewModelUserTypeValueDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each property id sets its own bit, and executeBindings reads that value again when the bit
     * shows up in its masks. For example, 1106 sets 0x20, which the otp error message block tests
     * with 0x2028.
     */
    private boolean onChangeViewModel(PPOtpVerificationViewModel ViewModel, int fieldId) {
        // fieldId 0 sets 0x8, the same bit setViewModel uses, so every view-model value is read
        // again.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 1106) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 1268) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 1912) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 1575) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 946) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 313) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 945) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 1736) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them in one locked step. A change that arrives during the
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand in for a null view model: null strings, false booleans, and GONE
        // for checkConstraint, since a false showMarketingConsent maps to GONE.
        int viewModelShowMarketingConsentViewGONEViewVISIBLE = 0;
        boolean isMobileErrorShown = false;
        String viewModelUserTypeValue = null;
        String viewModelUserTypeValueDesc = null;
        String viewModelMarketingConsentTitle = null;
        String viewModelOtpErrorMessage = null;
        boolean viewModelIsProgressBarShown = false;
        boolean viewModelIsProgressBarShowninvertviewModelIsProgressBarShown = false;
        PPOtpVerificationViewModel viewModel = mViewModel;
        String subTextMarketingConsent = null;
        String contentDescForMarketCommunicationCheckboxDescTxt = null;
        boolean viewModelWaitFor30Sec = false;
        String viewModelMarketingConsentDescription = null;
        boolean viewModelFromEmailVerificationFlow = false;
        Drawable textResendDrawableRight = null;
        int textResendTextColor = 0;

        // 0x3fef covers every bit from 0x1 to 0x2000 except 0x10. A fragment-only change therefore
        // skips all view-model reads.
        if ((dirtyFlags & 0x3fefL) != 0) {
            // The email-flow value only sets whether marketCommunicationCheckbox is checked, later
            // under the same 0x2008 mask.
            if ((dirtyFlags & 0x2008L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isFromEmailVerificationFlow()
                    viewModelFromEmailVerificationFlow = viewModel.isFromEmailVerificationFlow();
                }
                if ((dirtyFlags & 0x2008L) != 0) {
                    if (viewModelFromEmailVerificationFlow) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            }
            if ((dirtyFlags & 0x2208L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getMarketingConsentTitle()
                    viewModelMarketingConsentTitle = viewModel.getMarketingConsentTitle();
                }
            }
            // For example, showMarketingConsent false gives View.GONE for checkConstraint, and
            // true gives View.VISIBLE.
            if ((dirtyFlags & 0x2108L) != 0) {
                boolean viewModelShowMarketingConsent = false;
                if (viewModel != null) {
                    // read viewModel.getShowMarketingConsent()
                    viewModelShowMarketingConsent = viewModel.getShowMarketingConsent();
                }
                if ((dirtyFlags & 0x2108L) != 0) {
                    if (viewModelShowMarketingConsent) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }

                // read !viewModel.getShowMarketingConsent() ? View.GONE : View.VISIBLE
                viewModelShowMarketingConsentViewGONEViewVISIBLE = (!viewModelShowMarketingConsent) ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x2408L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getContentDescForMarketCommunicationCheckboxDescTxt()
                    contentDescForMarketCommunicationCheckboxDescTxt = viewModel.getContentDescForMarketCommunicationCheckboxDescTxt();
                }
            }
            // The wait state sets the resend styling. For example, true gives the disabled carrot
            // and light_gray text, and false gives the normal carrot and colorPrimary text.
            if ((dirtyFlags & 0x2088L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getWaitFor30Sec()
                    viewModelWaitFor30Sec = viewModel.getWaitFor30Sec();
                }
                if ((dirtyFlags & 0x2088L) != 0) {
                    if (viewModelWaitFor30Sec) {
                        dirtyFlags |= 0x820000L;
                    } else {
                        dirtyFlags |= 0x410000L;
                    }
                }

                // read viewModel.getWaitFor30Sec() ? @drawable/ic_icon_carrot_disabled : @drawable/ic_icon_carrot
                textResendDrawableRight = (viewModelWaitFor30Sec)
                        ? AppCompatResources.getDrawable(textResend.getContext(), R.drawable.ic_icon_carrot_disabled)
                        : AppCompatResources.getDrawable(textResend.getContext(), R.drawable.ic_icon_carrot);
                // read viewModel.getWaitFor30Sec() ? @color/light_gray : @color/colorPrimary
                textResendTextColor = getColorFromResource(textResend,
                        (viewModelWaitFor30Sec) ? R.color.light_gray : R.color.colorPrimary);
            }
            if ((dirtyFlags & 0x2009L) != 0) {
                ObservableField<Boolean> viewModelIsMobileErrorShown = null;
                if (viewModel != null) {
                    // read viewModel.isMobileErrorShown()
                    viewModelIsMobileErrorShown = viewModel.isMobileErrorShown();
                }
                // Moves the slot-0 watch to whichever ObservableField the view model returns now,
                // so later set() calls on it reach onChangeViewModelIsMobileErrorShown. Null stops
                // watching.
                updateRegistration(0, viewModelIsMobileErrorShown);

                // safeUnbox turns a null field or a null value into false, so no error is shown
                // when the data is missing.
                isMobileErrorShown = ViewDataBinding.safeUnbox(viewModelIsMobileErrorShown != null ? viewModelIsMobileErrorShown.get() : null);
            }
            if ((dirtyFlags & 0x200aL) != 0) {
                ObservableField<String> viewModelUserTypeValueField = null;
                if (viewModel != null) {
                    // read viewModel.getUserTypeValue()
                    viewModelUserTypeValueField = viewModel.getUserTypeValue();
                }
                updateRegistration(1, viewModelUserTypeValueField);

                if (viewModelUserTypeValueField != null) {
                    viewModelUserTypeValue = viewModelUserTypeValueField.get();
                }
            }
            if ((dirtyFlags & 0x2808L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getMarketingConsentDescription()
                    viewModelMarketingConsentDescription = viewModel.getMarketingConsentDescription();
                }
            }
            // This block runs on 0x80 as well as 0x40, because textResendEnabled below depends on
            // both the progress state and the wait state.
            if ((dirtyFlags & 0x20c8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isProgressBarShown()
                    viewModelIsProgressBarShown = viewModel.isProgressBarShown();
                }

                // read !viewModel.isProgressBarShown()
                viewModelIsProgressBarShowninvertviewModelIsProgressBarShown = !viewModelIsProgressBarShown;
                if ((dirtyFlags & 0x20c8L) != 0) {
                    if (viewModelIsProgressBarShowninvertviewModelIsProgressBarShown) {
                        // 0x80000 records that the progress bar is hidden. That is the only case
                        // in which the wait state decides resend enablement, and it gates the read
                        // below.
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            }
            if ((dirtyFlags & 0x200cL) != 0) {
                ObservableField<String> viewModelUserTypeValueDescField = null;
                if (viewModel != null) {
                    // read viewModel.getUserTypeValueDesc()
                    viewModelUserTypeValueDescField = viewModel.getUserTypeValueDesc();
                }
                updateRegistration(2, viewModelUserTypeValueDescField);

                if (viewModelUserTypeValueDescField != null) {
                    viewModelUserTypeValueDesc = viewModelUserTypeValueDescField.get();
                }
            }
            if ((dirtyFlags & 0x2028L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getOtpErrorMessage()
                    viewModelOtpErrorMessage = viewModel.getOtpErrorMessage();
                }
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSubTextMarketingConsent()
                    subTextMarketingConsent = viewModel.getSubTextMarketingConsent();
                }
            }
        }
        boolean viewModelWaitFor30SecInvertviewModelWaitFor30Sec = false;
        boolean textResendEnabled = false;

        // Reads getWaitFor30Sec again when the progress bar is hidden, so the negation below holds
        // the current value even if the 0x2088 block did not run.
        if ((dirtyFlags & 0x80000L) != 0) {
            if (viewModel != null) {
                // read viewModel.getWaitFor30Sec()
                viewModelWaitFor30Sec = viewModel.getWaitFor30Sec();
            }
            if ((dirtyFlags & 0x2088L) != 0) {
                if (viewModelWaitFor30Sec) {
                    dirtyFlags |= 0x820000L;
                } else {
                    dirtyFlags |= 0x410000L;
                }
            }

            // read !viewModel.getWaitFor30Sec()
            viewModelWaitFor30SecInvertviewModelWaitFor30Sec = !viewModelWaitFor30Sec;
        }
        if ((dirtyFlags & 0x20c8L) != 0) {
            // read !viewModel.isProgressBarShown() ? !viewModel.getWaitFor30Sec() : false
            textResendEnabled = viewModelIsProgressBarShowninvertviewModelIsProgressBarShown ? viewModelWaitFor30SecInvertviewModelWaitFor30Sec : false;
        }
        // batch finished
        if ((dirtyFlags & 0x2108L) != 0) {
            this.checkConstraint.setVisibility(viewModelShowMarketingConsentViewGONEViewVISIBLE);
        }
        // Runs only when invalidateAll has set 0x2000. Listeners, button announcements, the
        // error-accessibility flag, the checkbox text size and the title description are applied
        // once here and not on later value changes.
        if ((dirtyFlags & 0x2000L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.close, mCallback165);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.close, true);
            this.editTextOtp.setUmaHandledErrorAccessibilityEvent(UtilFeatureFlagRetriever.isOtpAdaErrorMessageFixEnable());
            CustomUmaOtpEditTextBindingAdapterKt.setOnClick(this.editTextOtp, mCallback167);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.emailBack, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.emailBack, mCallback166);
            InstrumentationCallbacks.setOnClickListenerCalled(this.links, mCallback169);
            TextViewBindingAdapter.setTextSize(this.marketCommunicationCheckbox, this.marketCommunicationCheckbox.getResources().getDimension(R.dimen.text_size_14));
            InstrumentationCallbacks.setOnClickListenerCalled(this.textResend, mCallback168);
            // The content description is built from the title string followed by the header
            // string.
            if (getBuildSdkInt() >= 4) {
                this.titleTextView.setContentDescription(this.titleTextView.getResources().getString(R.string.enter_verification_code).concat(this.titleTextView.getResources().getString(R.string.content_desc_header)));
            }
        }
        if ((dirtyFlags & 0x2009L) != 0) {
            CustomUmaOtpEditTextBindingAdapterKt.setUMAShowError(this.editTextOtp, isMobileErrorShown);
        }
        // Progress hides the OTP field and disables links and textResendWaitTime. This mask leaves
        // out 0x80, so a wait-only change does not touch these views.
        if ((dirtyFlags & 0x2048L) != 0) {
            CustomUmaOtpEditTextBindingAdapterKt.setVisibility(this.editTextOtp, viewModelIsProgressBarShowninvertviewModelIsProgressBarShown);
            this.links.setEnabled(viewModelIsProgressBarShowninvertviewModelIsProgressBarShown);
            CustomUmaProgressDialogBindingAdaptersKt.setVisibility(this.progressBar, viewModelIsProgressBarShown);
            this.textResendWaitTime.setEnabled(viewModelIsProgressBarShowninvertviewModelIsProgressBarShown);
        }
        if ((dirtyFlags & 0x2028L) != 0) {
            // The message comes straight from the view model; a null message goes to the adapter
            // as null.
            CustomUmaOtpEditTextBindingAdapterKt.setUmaErrorMessage(this.editTextOtp, viewModelOtpErrorMessage, null);
        }
        if ((dirtyFlags & 0x200cL) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.links.setContentDescription(viewModelUserTypeValueDesc);
            }
        }
        if ((dirtyFlags & 0x200aL) != 0) {
            TextViewBindingAdapter.setText(this.links, viewModelUserTypeValue);
        }
        if ((dirtyFlags & 0x2008L) != 0) {
            // Checked exactly when the screen was reached from the email verification flow; a null
            // view model leaves it unchecked.
            CompoundButtonBindingAdapter.setChecked(this.marketCommunicationCheckbox, viewModelFromEmailVerificationFlow);
        }
        if ((dirtyFlags & 0x2208L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.marketCommunicationCheckbox.setContentDescription(viewModelMarketingConsentTitle);
            }
            TextViewBindingAdapter.setText(this.marketCommunicationCheckbox, viewModelMarketingConsentTitle);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.marketCommunicationConsentDescText.setContentDescription(subTextMarketingConsent);
            }
            TextViewBindingAdapter.setText(this.marketCommunicationConsentDescText, subTextMarketingConsent);
        }
        if ((dirtyFlags & 0x2408L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.marketCommunicationConsentText.setContentDescription(contentDescForMarketCommunicationCheckboxDescTxt);
            }
        }
        if ((dirtyFlags & 0x2808L) != 0) {
            TextViewBindingAdapter.setText(this.marketCommunicationConsentText, viewModelMarketingConsentDescription);
        }
        if ((dirtyFlags & 0x2088L) != 0) {
            TextViewBindingAdapter.setDrawableRight(this.textResend, textResendDrawableRight);
            this.textResend.setTextColor(textResendTextColor);
            // The wait-time label follows the wait state, while textResend's enabled state is set
            // separately under the 0x20c8 mask.
            CustomBindingAdaptersKt.setVisibility(this.textResendWaitTime, viewModelWaitFor30Sec);
        }
        if ((dirtyFlags & 0x20c8L) != 0) {
            this.textResend.setEnabled(textResendEnabled);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source ids come from the OnClickListener instances built in the constructor. A null
        // fragment makes the click do nothing, and an unknown id is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                PPOtpVerificationFragment fragment = mFragment;
                // Works on the local copy, so a setFragment(null) on another thread between the
                // check and the call cannot cause a NullPointerException.
                if (fragment != null) {
                    fragment.onCloseClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                PPOtpVerificationFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onBackClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                PPOtpVerificationFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onVerifyOtpClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                PPOtpVerificationFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onResendCodeClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                PPOtpVerificationFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onTryDiffOptionClicked();
                }
                break;
            }
        }
    }
}
