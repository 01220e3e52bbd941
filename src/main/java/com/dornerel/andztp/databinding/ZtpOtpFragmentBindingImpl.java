/*
 * Binds the OTP authentication screen's views to an OTPAuthViewModel and to an included
 * option-selection layout, using Android data binding. Property changes from the view model arrive
 * through onFieldChange, which sets one bit per property in mDirtyFlags, while setViewModel and
 * invalidateAll set broader bits and then request a rebind. executeBindings takes and clears the
 * flags, reads only the getters whose bits are set, and picks the drawables, strings, colors and
 * visibilities. It then writes them to the views and finally runs the included binding.
 * mDirtyFlags is shared between change notifications and the binding pass, so each read and write
 * of it after construction happens inside synchronized(this).
 */
package com.dornerel.andztp.databinding;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.andztp.BR;
import com.dornerel.andztp.R;
import com.dornerel.andztp.viewmodel.OTPAuthViewModel;

/**
 * Extends ZtpOtpFragmentBinding, whose view fields (btnNext, edtCell1 and the rest) and mViewModel
 * are filled by the constructor and read by executeBindings.
 */
public class ZtpOtpFragmentBindingImpl extends ZtpOtpFragmentBinding  {

    /**
     * Records that the root at index 0 includes ztp_otp_selection_screen, whose binding lands at
     * index 12 of the bindings array; the constructor casts that slot to
     * ZtpOtpSelectionScreenBinding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 13 to 17 for views that executeBindings never updates, so mapBindings
     * can still place them in the array the constructor reads.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 is the size of the bindings array, covering indices 0 to 17.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"ztp_otp_selection_screen"},
            new int[] {12},
            new int[] {R.layout.ztp_otp_selection_screen});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtHeader, 13);
        sViewsWithIds.put(R.id.lytPhone, 14);
        sViewsWithIds.put(R.id.txtCountryCode, 15);
        sViewsWithIds.put(R.id.txtHeaderOTP, 16);
        sViewsWithIds.put(R.id.lytOtpCells, 17);
    }
    /**
     * A single listener instance, created on the first bind that needs it and reused afterwards;
     * each such bind points it at the current view model.
     */
    private OnClickListenerImpl mViewModelOnclickAndroidViewViewOnClickListener;
    /**
     * Bit set of pending changes, laid out in the flag mapping at the end of the class; starting
     * at -1 marks everything dirty until the constructor's invalidateAll replaces it with the
     * invalidate-all bit alone.
     */
    private long mDirtyFlags = -1L;

    public ZtpOtpFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills an 18-slot array with the tagged views,
        // the id-mapped views and the include, which the private constructor then casts into the
        // base class fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ZtpOtpFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable fields: slot 0 is the included lytOtpOption
        // binding and slot 1 the view model, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (com.dornerel.andztp.databinding.ZtpOtpSelectionScreenBinding) bindings[12]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags mapBindings used to find these views, once they have been located.
        this.btnNext.setTag(null);
        this.btnResendOTP.setTag(null);
        this.edtCell1.setTag(null);
        this.edtCell2.setTag(null);
        this.edtCell3.setTag(null);
        this.edtCell4.setTag(null);
        this.edtPhone.setTag(null);
        this.lytInputPhone.setTag(null);
        this.lytRoot.setTag(null);
        this.lytVerifyOTP.setTag(null);
        this.txtMessage.setTag(null);
        this.txtMessageOTP.setTag(null);
        // Attaches this binding to the root view so it can be found from the root later.
        setRootTag(root);
        // Schedules the first full bind; no view is written until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every mask in executeBindings contains 0x20000, so the
                // invalidate-all bit alone enables all of them and earlier bits would add nothing.
                mDirtyFlags = 0x20000L;
        }
        // The included layout is invalidated too, so its own bindings are all redone on the next
        // pass.
        lytOtpOption.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including bit 0 from the included layout; failing that, the
            // included binding is asked about its own pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lytOtpOption.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false so the caller can
        // tell the variable does not belong to this layout. A value of the wrong type makes the
        // cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.andztp.viewmodel.OTPAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.andztp.viewmodel.OTPAuthViewModel ViewModel) {
        // Moves the change observer of local field 1 to this view model, so its property
        // notifications reach onFieldChange case 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is part of every property mask in executeBindings, so a new view model
            // rereads all its getters and reattaches all listeners.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear that its viewModel variable changed before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner as this one.
        lytOtpOption.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; a true result tells the base class
        // a bind is needed, false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLytOtpOption((com.dornerel.andztp.databinding.ZtpOtpSelectionScreenBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dornerel.andztp.viewmodel.OTPAuthViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLytOtpOption(com.dornerel.andztp.databinding.ZtpOtpSelectionScreenBinding LytOtpOption, int fieldId) {
        // Only a whole-object change of the included binding is recorded; bit 0 lies outside the
        // 0x3fffe mask, so executeBindings deals with the include only through its final
        // executeBindingsOn call.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.andztp.viewmodel.OTPAuthViewModel ViewModel, int fieldId) {
        // BR._all means any property may have changed, so it marks the view model bit that every
        // mask shares, as setViewModel does.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.showEnterOTPView) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.showOTPselection) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.buttonColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.phoneNoError) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.phoneNumberColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.phoneNumberErrorString) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.phoneNumberErrorColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.errorCell1) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.otpVerified) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.errorCell2) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.errorCell3) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.errorCell4) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.otpVerificationErrorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.otpErrorColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.otpReSent) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        // Unknown property ids return false, so no rebind is triggered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock: a notification that arrives while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so a concurrent setViewModel cannot swap the model partway
        // through the pass.
        OTPAuthViewModel viewModel = mViewModel;
        Drawable edtCell2Background = null;
        boolean viewModelErrorCell1;
        OnClickListenerImpl viewModelOnclickAndroidViewViewOnClickListener;
        TextWatcher viewModelCellWatcher1;
        boolean viewModelShowOTPselection;
        boolean viewModelErrorCell2;
        boolean viewModelErrorCell4;
        boolean viewModelOtpVerified;
        boolean viewModelShowEnterOTPView;
        int viewModelPhoneNumberErrorColor;
        Drawable edtPhoneBackground;
        int viewModelPhoneNumberColor;
        int btnResendOTPTextColor;
        String viewModelPhoneNumberErrorString;
        String viewModelOtpVerificationErrorMessage;
        TextWatcher viewModelCellWatcher3;
        View.OnFocusChangeListener viewModelOnFocusChangeListener;
        TextWatcher viewModelCellWatcher2;
        TextWatcher viewModelCellWatcher4;
        int viewModelOtpErrorColor;
        int btnResendOTPVisibility;
        String btnNextText;
        Drawable btnResendOTPBackground;
        boolean viewModelErrorCell3;
        TextWatcher viewModelPhoneNumberWatcher;
        int lytVerifyOTPVisibility;
        String btnResendOTPText;
        int btnNextVisibility;
        int viewModelButtonColor;
        int lytOtpOptionVisibility;
        Application viewModelApplication;

        // 0x3fffe covers bits 1 to 17, the view model, every property and invalidate-all; with
        // only bit 0 set, all reads are skipped and the else branch supplies defaults.
        if ((dirtyFlags & 0x3fffeL) != 0) {
            // Masks follow one pattern, the property bits plus 0x2 and 0x20000. Here 0x20602 is
            // 0x20000 + 0x400 (otpVerified) + 0x200 (errorCell1) + 0x2, because cell 1's
            // background depends on both its error flag and otpVerified.
            if ((dirtyFlags & 0x20602L) != 0) {
                viewModelErrorCell1 = viewModel != null ? viewModel.getErrorCell1() : false;
                // Bits from 0x40000000 upward live only in the local copy and steer later blocks;
                // 0x40000000 means cell 1 has no error, so its green or black background must be
                // computed further down.
                dirtyFlags |= viewModelErrorCell1 ? 0x80000000L : 0x40000000L;
            } else {
                viewModelErrorCell1 = false;
            }
            if ((dirtyFlags & 0x21402L) != 0) {
                viewModelErrorCell3 = viewModel != null ? viewModel.getErrorCell3() : false;
                dirtyFlags |= viewModelErrorCell3 ? 0x200000000L : 0x100000000L;
            } else {
                viewModelErrorCell3 = false;
            }
            // Without a model, colors fall back to 0 and the strings below to null, and these
            // defaults are what the view writes then apply.
            if ((dirtyFlags & 0x20102L) != 0 && viewModel != null) {
                viewModelPhoneNumberErrorColor = viewModel.getPhoneNumberErrorColor();
            } else {
                viewModelPhoneNumberErrorColor = 0;
            }
            if ((dirtyFlags & 0x20082L) != 0 && viewModel != null) {
                viewModelPhoneNumberErrorString = viewModel.getPhoneNumberErrorString();
            } else {
                viewModelPhoneNumberErrorString = null;
            }
            if ((dirtyFlags & 0x24002L) != 0 && viewModel != null) {
                viewModelOtpVerificationErrorMessage = viewModel.getOtpVerificationErrorMessage();
            } else {
                viewModelOtpVerificationErrorMessage = null;
            }
            // Listeners and watchers depend only on which model is bound, so they are refreshed
            // for the view model bit or invalidate-all, not for single property changes.
            if ((dirtyFlags & 0x20002L) != 0 && viewModel != null) {
                OnClickListenerImpl listener = mViewModelOnclickAndroidViewViewOnClickListener;
                if (listener == null) {
                    listener = new OnClickListenerImpl();
                    mViewModelOnclickAndroidViewViewOnClickListener = listener;
                }
                // The cached instance is pointed at the current model instead of building a new
                // listener on each bind.
                viewModelOnclickAndroidViewViewOnClickListener = listener.setValue(viewModel);
                viewModelCellWatcher1 = viewModel.cellWatcher1();
                viewModelPhoneNumberWatcher = viewModel.phoneNumberWatcher();
                viewModelCellWatcher3 = viewModel.cellWatcher3();
                viewModelOnFocusChangeListener = viewModel.getOnFocusChangeListener();
                viewModelCellWatcher2 = viewModel.cellWatcher2();
                viewModelCellWatcher4 = viewModel.cellWatcher4();
            } else {
                viewModelOnclickAndroidViewViewOnClickListener = null;
                viewModelCellWatcher1 = null;
                viewModelPhoneNumberWatcher = null;
                viewModelCellWatcher3 = null;
                viewModelOnFocusChangeListener = null;
                viewModelCellWatcher2 = null;
                viewModelCellWatcher4 = null;
            }
            if ((dirtyFlags & 0x28002L) != 0 && viewModel != null) {
                viewModelOtpErrorColor = viewModel.getOtpErrorColor();
            } else {
                viewModelOtpErrorColor = 0;
            }
            // 0x20022 is phoneNoError (0x20) plus the shared bits; an error swaps the phone field
            // to rounded_rect_right_red, otherwise rounded_rect_right_gray.
            if ((dirtyFlags & 0x20022L) != 0) {
                boolean viewModelPhoneNoError = viewModel != null ? viewModel.getPhoneNoError() : false;
                dirtyFlags |= viewModelPhoneNoError ? 0x800000L : 0x400000L;
                // read viewModel.phoneNoError ? @drawable/rounded_rect_right_red : @drawable/rounded_rect_right_gray
                edtPhoneBackground = viewModelPhoneNoError
                        ? getDrawableFromResource(edtPhone, R.drawable.rounded_rect_right_red)
                        : getDrawableFromResource(edtPhone, R.drawable.rounded_rect_right_gray);
            } else {
                edtPhoneBackground = null;
            }
            if ((dirtyFlags & 0x20042L) != 0 && viewModel != null) {
                viewModelPhoneNumberColor = viewModel.getPhoneNumberColor();
            } else {
                viewModelPhoneNumberColor = 0;
            }
            // showOTPselection drives two views in opposite ways: true shows the option layout and
            // hides btnNext, false does the reverse.
            if ((dirtyFlags & 0x2000aL) != 0) {
                viewModelShowOTPselection = viewModel != null ? viewModel.getShowOTPselection() : false;
                dirtyFlags |= viewModelShowOTPselection ? 0x80000L : 0x40000L;
                if ((dirtyFlags & 0x40002000aL) != 0) {
                    dirtyFlags |= viewModelShowOTPselection ? 0x800000000000L : 0x400000000000L;
                }
                lytOtpOptionVisibility = viewModelShowOTPselection ? View.VISIBLE : View.GONE;
                btnNextVisibility = viewModelShowOTPselection ? View.GONE : View.VISIBLE;
            } else {
                lytOtpOptionVisibility = 0;
                viewModelShowOTPselection = false;
                btnNextVisibility = 0;
            }
            if ((dirtyFlags & 0x20c02L) != 0) {
                viewModelErrorCell2 = viewModel != null ? viewModel.getErrorCell2() : false;
                dirtyFlags |= viewModelErrorCell2 ? 0x20000000000000L : 0x10000000000000L;
            } else {
                viewModelErrorCell2 = false;
            }
            // 0x30002 is otpReSent (0x10000) plus the shared bits; the flag switches the resend
            // button's text color, text and background together between the code-sent set and the
            // resend set.
            if ((dirtyFlags & 0x30002L) != 0) {
                boolean viewModelOtpReSent = viewModel != null ? viewModel.getOtpReSent() : false;
                if (viewModelOtpReSent) {
                    dirtyFlags |= 0x8000000L | 0x200000000000L | 0x8000000000000L;
                } else {
                    dirtyFlags |= 0x4000000L | 0x100000000000L | 0x4000000000000L;
                }
                // read viewModel.otpReSent ? R.color.textColorReceipt : @android:color/white
                btnResendOTPTextColor = viewModelOtpReSent
                        ? getColorFromResource(btnResendOTP, R.color.textColorReceipt)
                        : getColorFromResource(btnResendOTP, android.R.color.white);
                // read viewModel.otpReSent ? R.string.ztp_code_sent : R.string.ztp_resend_code
                btnResendOTPText = viewModelOtpReSent
                        ? btnResendOTP.getResources().getString(R.string.ztp_code_sent)
                        : btnResendOTP.getResources().getString(R.string.ztp_resend_code);
                // read viewModel.otpReSent ? @drawable/rounded_line_background : @drawable/rounded_rect_grey_4dp_radius
                btnResendOTPBackground = viewModelOtpReSent
                        ? getDrawableFromResource(btnResendOTP, R.drawable.rounded_line_background)
                        : getDrawableFromResource(btnResendOTP, R.drawable.rounded_rect_grey_4dp_radius);
            } else {
                btnResendOTPText = null;
                btnResendOTPBackground = null;
                btnResendOTPTextColor = 0;
            }
            if ((dirtyFlags & 0x22402L) != 0) {
                viewModelErrorCell4 = viewModel != null ? viewModel.getErrorCell4() : false;
                dirtyFlags |= viewModelErrorCell4 ? 0x2000000000L : 0x1000000000L;
            } else {
                viewModelErrorCell4 = false;
            }
            if ((dirtyFlags & 0x20012L) != 0 && viewModel != null) {
                viewModelButtonColor = viewModel.getButtonColor();
            } else {
                viewModelButtonColor = 0;
            }
            // otpVerified hides the resend button once true; it also tags which error-free cells
            // need the green or black choice made later.
            if ((dirtyFlags & 0x20402L) != 0) {
                viewModelOtpVerified = viewModel != null ? viewModel.getOtpVerified() : false;
                // 0x10000000000000 is cell 2's no-error bit from above; likewise 0x40000000 is
                // cell 1, 0x100000000 cell 3 and 0x1000000000 cell 4.
                if ((dirtyFlags & 0x10000000000000L) != 0) {
                    dirtyFlags |= viewModelOtpVerified ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0x40000000L) != 0) {
                    dirtyFlags |= viewModelOtpVerified ? 0x20000000L : 0x10000000L;
                }
                if ((dirtyFlags & 0x20402L) != 0) {
                    dirtyFlags |= viewModelOtpVerified ? 0x8000000000L : 0x4000000000L;
                }
                if ((dirtyFlags & 0x1000000000L) != 0) {
                    dirtyFlags |= viewModelOtpVerified ? 0x20000000000L : 0x10000000000L;
                }
                if ((dirtyFlags & 0x100000000L) != 0) {
                    dirtyFlags |= viewModelOtpVerified ? 0x2000000000000L : 0x1000000000000L;
                }
                btnResendOTPVisibility = viewModelOtpVerified ? View.GONE : View.VISIBLE;
            } else {
                viewModelOtpVerified = false;
                btnResendOTPVisibility = 0;
            }
            // 0x2000e holds showOTPselection (0x8) as well as showEnterOTPView (0x4), because
            // lytInputPhone's visibility depends on both, so showEnterOTPView is read when either
            // changes.
            if ((dirtyFlags & 0x2000eL) != 0) {
                viewModelShowEnterOTPView = viewModel != null ? viewModel.getShowEnterOTPView() : false;
                // btnNext's text and lytVerifyOTP depend only on showEnterOTPView, so they use the
                // narrower 0x20006.
                if ((dirtyFlags & 0x20006L) != 0) {
                    if (viewModelShowEnterOTPView) {
                        dirtyFlags |= 0x2000000L | 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x1000000L | 0x40000000000L;
                    }
                }
                if ((dirtyFlags & 0x2000eL) != 0) {
                    // 0x400000000 marks that the OTP entry view is hidden, which makes the block
                    // after this one read showOTPselection for the phone input.
                    dirtyFlags |= viewModelShowEnterOTPView ? 0x800000000L : 0x400000000L;
                }
                if ((dirtyFlags & 0x20006L) != 0) {
                    lytVerifyOTPVisibility = viewModelShowEnterOTPView ? View.VISIBLE : View.GONE;
                    // btnNext shows the ztp_verify string while the OTP entry layout is visible
                    // and ztp_next otherwise.
                    btnNextText = viewModelShowEnterOTPView
                            ? btnNext.getResources().getString(R.string.ztp_verify)
                            : btnNext.getResources().getString(R.string.ztp_next);
                } else {
                    btnNextText = null;
                    lytVerifyOTPVisibility = 0;
                }
            } else {
                btnNextText = null;
                viewModelShowEnterOTPView = false;
                lytVerifyOTPVisibility = 0;
            }
            // 0x28152 joins the bits of every color passed to the OTPAuthViewModel static setters
            // (otpErrorColor, phoneNumberErrorColor, phoneNumberColor, buttonColor) plus the
            // shared bits, since each setter also takes the Application.
            if ((dirtyFlags & 0x28152L) != 0) {
                viewModelApplication = viewModel != null ? viewModel.getApplication() : null;
            } else {
                viewModelApplication = null;
            }
        } else {
            // Nothing relevant is dirty: each value gets a default, and none of the view writes
            // below run because each is guarded by a mask inside 0x3fffe; the included binding is
            // still executed.
            viewModelApplication = null;
            viewModelPhoneNumberWatcher = null;
            viewModelCellWatcher3 = null;
            viewModelOnclickAndroidViewViewOnClickListener = null;
            viewModelCellWatcher1 = null;
            btnNextText = null;
            viewModelOnFocusChangeListener = null;
            viewModelCellWatcher2 = null;
            viewModelCellWatcher4 = null;
            btnResendOTPText = null;
            btnResendOTPBackground = null;
            edtPhoneBackground = null;
            viewModelPhoneNumberErrorString = null;
            viewModelOtpVerificationErrorMessage = null;
            lytOtpOptionVisibility = 0;
            lytVerifyOTPVisibility = 0;
            viewModelButtonColor = 0;
            btnResendOTPVisibility = 0;
            viewModelErrorCell1 = false;
            viewModelErrorCell3 = false;
            viewModelShowOTPselection = false;
            btnNextVisibility = 0;
            viewModelErrorCell4 = false;
            viewModelErrorCell2 = false;
            viewModelOtpVerified = false;
            viewModelShowEnterOTPView = false;
            btnResendOTPTextColor = 0;
            viewModelPhoneNumberColor = 0;
            viewModelPhoneNumberErrorColor = 0;
            viewModelOtpErrorColor = 0;
        }
        // the phone input visibility also depends on showOTPselection when the OTP view is hidden
        if ((dirtyFlags & 0x400000000L) != 0) {
            // Example: if only showEnterOTPView changed (0x4) and is now false, the 0x2000a block
            // was skipped and btnNextVisibility held its 0 default; rereading showOTPselection
            // here lets lytInputPhone become GONE while the option screen is shown.
            if (viewModel != null) {
                viewModelShowOTPselection = viewModel.getShowOTPselection();
            }
            if ((dirtyFlags & 0x2000aL) != 0) {
                dirtyFlags |= viewModelShowOTPselection ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0x40002000aL) != 0) {
                dirtyFlags |= viewModelShowOTPselection ? 0x800000000000L : 0x400000000000L;
            }
            btnNextVisibility = viewModelShowOTPselection ? View.GONE : View.VISIBLE;
        }
        Drawable edtCell2StateBackground;
        Drawable edtCell1Background;
        Drawable edtCell3Background;
        Drawable edtCell4Background;
        // cells without an error show green or black depending on otpVerified
        if ((dirtyFlags & 0x10001140000000L) != 0) {
            // otpVerified may not have been read above: if only errorCell1 changed (0x200), mask
            // 0x20402 missed and viewModelOtpVerified stayed false, so it is reread here and a
            // verified code still yields green.
            if (viewModel != null) {
                viewModelOtpVerified = viewModel.getOtpVerified();
            }
            if ((dirtyFlags & 0x10000000000000L) != 0) {
                dirtyFlags |= viewModelOtpVerified ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0x40000000L) != 0) {
                dirtyFlags |= viewModelOtpVerified ? 0x20000000L : 0x10000000L;
            }
            if ((dirtyFlags & 0x20402L) != 0) {
                dirtyFlags |= viewModelOtpVerified ? 0x8000000000L : 0x4000000000L;
            }
            if ((dirtyFlags & 0x1000000000L) != 0) {
                dirtyFlags |= viewModelOtpVerified ? 0x20000000000L : 0x10000000000L;
            }
            if ((dirtyFlags & 0x100000000L) != 0) {
                dirtyFlags |= viewModelOtpVerified ? 0x2000000000000L : 0x1000000000000L;
            }
            // Cell 2's drawable is kept in its own variable because edtCell2Background is settled
            // only in the errorCell2 block below.
            if ((dirtyFlags & 0x10000000000000L) != 0) {
                edtCell2StateBackground = viewModelOtpVerified
                        ? getDrawableFromResource(edtCell2, R.drawable.rounded_line_background_green)
                        : getDrawableFromResource(edtCell2, R.drawable.rounded_line_background_black);
            } else {
                edtCell2StateBackground = null;
            }
            if ((dirtyFlags & 0x40000000L) != 0) {
                edtCell1Background = viewModelOtpVerified
                        ? getDrawableFromResource(edtCell1, R.drawable.rounded_line_background_green)
                        : getDrawableFromResource(edtCell1, R.drawable.rounded_line_background_black);
            } else {
                edtCell1Background = null;
            }
            if ((dirtyFlags & 0x1000000000L) != 0) {
                edtCell4Background = viewModelOtpVerified
                        ? getDrawableFromResource(edtCell4, R.drawable.rounded_line_background_green)
                        : getDrawableFromResource(edtCell4, R.drawable.rounded_line_background_black);
            } else {
                edtCell4Background = null;
            }
            if ((dirtyFlags & 0x100000000L) != 0) {
                edtCell3Background = viewModelOtpVerified
                        ? getDrawableFromResource(edtCell3, R.drawable.rounded_line_background_green)
                        : getDrawableFromResource(edtCell3, R.drawable.rounded_line_background_black);
            } else {
                edtCell3Background = null;
            }
        } else {
            edtCell3Background = null;
            edtCell4Background = null;
            edtCell1Background = null;
            edtCell2StateBackground = null;
        }
        // A cell error overrides the green or black choice with the red drawable; with no error
        // the drawable from the block above stays. When the cell's mask is clean the value is
        // nulled, and the write below is skipped by the same mask.
        if ((dirtyFlags & 0x20602L) != 0) {
            if (viewModelErrorCell1) {
                edtCell1Background = getDrawableFromResource(edtCell1, R.drawable.rounded_line_background_red);
            }
        } else {
            edtCell1Background = null;
        }
        if ((dirtyFlags & 0x21402L) != 0) {
            if (viewModelErrorCell3) {
                edtCell3Background = getDrawableFromResource(edtCell3, R.drawable.rounded_line_background_red);
            }
        } else {
            edtCell3Background = null;
        }
        // The phone input is hidden during code entry; otherwise it follows btnNext, so it is also
        // hidden while the option screen shows. Example: showEnterOTPView false and
        // showOTPselection true gives GONE.
        int lytInputPhoneVisibility = (dirtyFlags & 0x2000eL) != 0
                ? (viewModelShowEnterOTPView ? View.GONE : btnNextVisibility)
                : 0;
        if ((dirtyFlags & 0x22402L) != 0) {
            if (viewModelErrorCell4) {
                edtCell4Background = getDrawableFromResource(edtCell4, R.drawable.rounded_line_background_red);
            }
        } else {
            edtCell4Background = null;
        }
        if ((dirtyFlags & 0x20c02L) != 0) {
            if (viewModelErrorCell2) {
                edtCell2Background = getDrawableFromResource(edtCell2, R.drawable.rounded_line_background_red);
            } else {
                edtCell2Background = edtCell2StateBackground;
            }
        }
        // Both buttons share one listener, so the model's onclick gets the clicked view as its
        // argument; the four cells share one focus listener but each gets its own text watcher.
        if ((dirtyFlags & 0x20002L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnNext, viewModelOnclickAndroidViewViewOnClickListener);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnResendOTP, viewModelOnclickAndroidViewViewOnClickListener);
            this.edtCell1.addTextChangedListener(viewModelCellWatcher1);
            InstrumentationCallbacks.setOnFocusChangeListenerCalled(this.edtCell1, viewModelOnFocusChangeListener);
            this.edtCell2.addTextChangedListener(viewModelCellWatcher2);
            InstrumentationCallbacks.setOnFocusChangeListenerCalled(this.edtCell2, viewModelOnFocusChangeListener);
            this.edtCell3.addTextChangedListener(viewModelCellWatcher3);
            InstrumentationCallbacks.setOnFocusChangeListenerCalled(this.edtCell3, viewModelOnFocusChangeListener);
            this.edtCell4.addTextChangedListener(viewModelCellWatcher4);
            InstrumentationCallbacks.setOnFocusChangeListenerCalled(this.edtCell4, viewModelOnFocusChangeListener);
            this.edtPhone.addTextChangedListener(viewModelPhoneNumberWatcher);
            // The included option layout is bound to the same view model.
            this.lytOtpOption.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x20006L) != 0) {
            TextViewBindingAdapter.setText(this.btnNext, btnNextText);
            this.lytVerifyOTP.setVisibility(lytVerifyOTPVisibility);
        }
        // btnNext's visibility is written only under the showOTPselection mask; a change to
        // showEnterOTPView alone updates lytInputPhone and btnNext's text, not its visibility.
        if ((dirtyFlags & 0x2000aL) != 0) {
            this.btnNext.setVisibility(btnNextVisibility);
            this.lytOtpOption.getRoot().setVisibility(lytOtpOptionVisibility);
        }
        if ((dirtyFlags & 0x20012L) != 0) {
            OTPAuthViewModel.setBackgroundColor(this.btnNext, viewModelApplication, viewModelButtonColor);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            ViewBindingAdapter.setBackground(this.btnResendOTP, btnResendOTPBackground);
            TextViewBindingAdapter.setText(this.btnResendOTP, btnResendOTPText);
            this.btnResendOTP.setTextColor(btnResendOTPTextColor);
        }
        // Resend visibility follows otpVerified, separately from its look, which follows
        // otpReSent.
        if ((dirtyFlags & 0x20402L) != 0) {
            this.btnResendOTP.setVisibility(btnResendOTPVisibility);
        }
        if ((dirtyFlags & 0x20602L) != 0) {
            ViewBindingAdapter.setBackground(this.edtCell1, edtCell1Background);
        }
        if ((dirtyFlags & 0x20c02L) != 0) {
            ViewBindingAdapter.setBackground(this.edtCell2, edtCell2Background);
        }
        if ((dirtyFlags & 0x21402L) != 0) {
            ViewBindingAdapter.setBackground(this.edtCell3, edtCell3Background);
        }
        if ((dirtyFlags & 0x22402L) != 0) {
            ViewBindingAdapter.setBackground(this.edtCell4, edtCell4Background);
        }
        if ((dirtyFlags & 0x20022L) != 0) {
            ViewBindingAdapter.setBackground(this.edtPhone, edtPhoneBackground);
        }
        if ((dirtyFlags & 0x20042L) != 0) {
            OTPAuthViewModel.setTextColor(this.edtPhone, viewModelApplication, viewModelPhoneNumberColor);
        }
        if ((dirtyFlags & 0x2000eL) != 0) {
            this.lytInputPhone.setVisibility(lytInputPhoneVisibility);
        }
        if ((dirtyFlags & 0x20082L) != 0) {
            TextViewBindingAdapter.setText(this.txtMessage, viewModelPhoneNumberErrorString);
        }
        if ((dirtyFlags & 0x20102L) != 0) {
            OTPAuthViewModel.setTextColor(this.txtMessage, viewModelApplication, viewModelPhoneNumberErrorColor);
        }
        if ((dirtyFlags & 0x24002L) != 0) {
            TextViewBindingAdapter.setText(this.txtMessageOTP, viewModelOtpVerificationErrorMessage);
        }
        if ((dirtyFlags & 0x28002L) != 0) {
            OTPAuthViewModel.setTextColor(this.txtMessageOTP, viewModelApplication, viewModelOtpErrorColor);
        }
        // Runs the included layout's pending bindings on every pass, after this layout's own views
        // are set.
        executeBindingsOn(lytOtpOption);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Replaced by setValue on each bind that refreshes listeners.
         */
        private com.dornerel.andztp.viewmodel.OTPAuthViewModel value;
        /**
         * Returns null for a null model so the buttons get no listener that would call into a
         * missing model; otherwise returns itself so the call can feed the listener setter
         * directly.
         */
        public OnClickListenerImpl setValue(com.dornerel.andztp.viewmodel.OTPAuthViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards each click from either button to the model's onclick; value is non-null
            // whenever this listener is installed, since setValue returns null otherwise.
            this.value.onclick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): lytOtpOption
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): showEnterOTPView
        flag 3 (0x8L): showOTPselection
        flag 4 (0x10L): buttonColor
        flag 5 (0x20L): phoneNoError
        flag 6 (0x40L): phoneNumberColor
        flag 7 (0x80L): phoneNumberErrorString
        flag 8 (0x100L): phoneNumberErrorColor
        flag 9 (0x200L): errorCell1
        flag 10 (0x400L): otpVerified
        flag 11 (0x800L): errorCell2
        flag 12 (0x1000L): errorCell3
        flag 13 (0x2000L): errorCell4
        flag 14 (0x4000L): otpVerificationErrorMessage
        flag 15 (0x8000L): otpErrorColor
        flag 16 (0x10000L): otpReSent
        flag 17 (0x20000L): invalidate all
    flag mapping end*/
}
