/*
 * Binds the enter-email screen's views to a PPEnterEmailFragment and a PPEnterEmailViewModel.
 * Setters and change callbacks only set bits in the shared mDirtyFlags word under a lock and ask
 * for a rebind. executeBindings later takes and clears that word, reads only the view model values
 * whose bits are set, and pushes them into the views. The view model and five of its
 * ObservableFields are observed through registration slots 0 to 5, so their changes come back in
 * through onFieldChange. A save-button click goes through mCallback1 to the view model, and email
 * focus changes go through a reused OnFocusChangeListenerImpl to the fragment.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gg.uma.feature.progressiveprofiling.ui.PPEnterEmailFragment;
import com.gg.uma.feature.progressiveprofiling.viewmodel.PPEnterEmailViewModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

/**
 * Receives the save button's click through the OnClickListener.Listener interface, via
 * _internalCallbackOnClick.
 */
public class FragmentEnterEmailInfoBindingImpl extends FragmentEnterEmailInfoBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have ids but no bound expressions, so mapBindings still stores them at
        // a fixed index.
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts bottom_sheet_head at index 11, which is the first view handed to the superclass
        // constructor.
        sViewsWithIds.put(R.id.bottom_sheet_head, 11);
    }
    // variables
    @Nullable
    private OnFocusChangeListenerImpl emailFocusChangeListener;
    /**
     * The only click callback; its id 1 is passed back as sourceId, which the click handler does
     * not need to check.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentEnterEmailInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 12 views into an array indexed 0 to 11, which the private constructor casts
        // into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentEnterEmailInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable registration slots, 0 to 5, used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 6
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[8]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags mapBindings used to find each bound view, so the views' tags are free
        // again.
        this.close.setTag(null);
        this.descriptionTextView.setTag(null);
        this.earnPointsSubTitle.setTag(null);
        this.earnPointsText.setTag(null);
        this.emailEditText.setTag(null);
        this.emailProgressBar.setTag(null);
        this.noPointsGroup.setTag(null);
        this.pointsGroup.setTag(null);
        this.rootLayout.setTag(null);
        this.save.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Marks a full rebind so the first executeBindings also runs the setup steps under the
        // 0x4000 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value of mDirtyFlags with just the full-rebind
                // bit. Every mask tested in executeBindings includes 0x4000, so every block runs
                // once.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, an observed field or invalidateAll, means
            // executeBindings has not yet applied it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Uses the same ids that setFragment and setViewModel pass to notifyPropertyChanged. An
        // unknown id returns false, and a value of the wrong type fails the cast.
        if (686 == variableId) {
            setFragment((com.gg.uma.feature.progressiveprofiling.ui.PPEnterEmailFragment) variable);
        }
        else if (1898 == variableId) {
            setViewModel((com.gg.uma.feature.progressiveprofiling.viewmodel.PPEnterEmailViewModel) variable);
        }
        else {
            // Tells the caller this binding has no variable with that id, so nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.gg.uma.feature.progressiveprofiling.ui.PPEnterEmailFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x40 drives only the focus-listener work. Because 0x7fbf leaves this bit out, a
            // fragment-only change skips every view model read.
            mDirtyFlags |= 0x40L;
        }
        // Lets anyone observing this binding know that the fragment variable changed.
        notifyPropertyChanged(686);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.progressiveprofiling.viewmodel.PPEnterEmailViewModel ViewModel) {
        // Registers in slot 4, so the view model's own property changes reach onChangeViewModel. A
        // replaced model is moved into the same slot.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every view-model-dependent mask in executeBindings includes 0x10, so a new model
            // refreshes all of its derived values.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a registration slot to its handler. A true result means a dirty bit was set and a
        // rebind is needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmailError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmailErrorShown((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSaveButtonEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelEmailStatus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModel((com.gg.uma.feature.progressiveprofiling.viewmodel.PPEnterEmailViewModel) object, fieldId);
            case 5 :
                return onChangeViewModelIsProgressBarShown((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmailError(androidx.databinding.ObservableField<java.lang.String> ViewModelEmailError, int fieldId) {
        // A fieldId of 0 means the observed field changed as a whole; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmailErrorShown(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsEmailErrorShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaveButtonEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSaveButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailStatus(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEmailStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.progressiveprofiling.viewmodel.PPEnterEmailViewModel ViewModel, int fieldId) {
        // A fieldId of 0 means all properties may have changed, so it sets the same bit as
        // replacing the model. Each named property id sets only its own bit. For example, 1198
        // sets 0x80, and later only the 0x4090 block rereads the title.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // pointsAllocationTitle
        else if (fieldId == 1198) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // pointsAllocationSubTitle
        else if (fieldId == 1197) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // showPointsAllocationText
        else if (fieldId == 1593) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // titleTextView
        else if (fieldId == 1800) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // descriptionTextView
        else if (fieldId == 425) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // formEditTextLabel
        else if (fieldId == 647) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // recycledPhoneNumberFlow
        else if (fieldId == 1319) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds the 0x4030 block, which drives both the progress bar and the save button's
     * visibility.
     */
    private boolean onChangeViewModelIsProgressBarShown(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsProgressBarShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the dirty word and zeroes it in one locked step. A change that arrives during
        // binding sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied into locals so a setter running concurrently cannot swap an object halfway
        // through the pass.
        PPEnterEmailFragment fragment = mFragment;
        PPEnterEmailViewModel viewModel = mViewModel;
        OnFocusChangeListenerImpl fragmentOnEmailFocusChange = null;
        boolean isMobileProgressiveFlow = false;
        int inputType = 0;
        java.lang.String viewModelEmailErrorGet = null;
        java.lang.String viewModelPointsAllocationTitle = null;
        boolean viewModelIsEmailErrorShownGet = false;
        java.lang.String viewModelPointsAllocationSubTitle = null;
        java.lang.String viewModelTitleTextView = null;
        int pointsGroupVisibility = 0;
        int noPointsGroupVisibility = 0;
        java.lang.String viewModelSaveButtonText = null;
        java.lang.String viewModelFormEditTextLabel = null;
        boolean viewModelSaveButtonEnabledGet = false;
        boolean viewModelEmailStatusGet = false;
        java.lang.String viewModelDescriptionTextView = null;
        java.lang.Boolean viewModelIsProgressBarShownGet = null;
        int saveVisibility = 0;
        int maxLengthForEmailEditText = 0;
        int maxLengthForPhoneEditText = 0;
        int maxLength = 0;

        // When the fragment is null the local stays null, so the edit text is given a null
        // listener.
        if ((dirtyFlags & 0x4040L) != 0 && fragment != null) {
            // reuse the cached focus listener
            if (emailFocusChangeListener == null) {
                // Made once and reused, so rebinds hand the same listener object to the edit text
                // and only update the fragment it points at.
                emailFocusChangeListener = new OnFocusChangeListenerImpl();
            }
            // Returns the listener itself here, since setValue returns null only for a null
            // fragment.
            fragmentOnEmailFocusChange = emailFocusChangeListener.setValue(fragment);
        }

        // 0x7fbf covers bits 0x1 to 0x4000 except the fragment bit 0x40. Any view model or field
        // change enters this section, but a fragment-only change does not.
        if ((dirtyFlags & 0x7fbfL) != 0) {
            // With no model, the flow defaults to false and takes the email branch.
            if ((dirtyFlags & 0x4010L) != 0) {
                if (viewModel != null) {
                    isMobileProgressiveFlow = viewModel.checkForIsMobileProgressiveFlow();
                }
                if (isMobileProgressiveFlow) {
                        // These upper bits live only in the local copy and choose a branch below.
                        // 0x4000000 makes the phone max length load, and 0x2000000 makes the email
                        // max length load, so only the needed getter is called.
                        dirtyFlags |= 0x4040000L;
                }
                else {
                        dirtyFlags |= 0x2020000L;
                }
                // phone input type for the mobile flow, e-mail address input type otherwise
                inputType = isMobileProgressiveFlow ? 3 : 32;
            }
            if ((dirtyFlags & 0x4011L) != 0) {
                ObservableField<java.lang.String> viewModelEmailError = (viewModel != null) ? viewModel.getEmailError() : null;
                // Re-registers slot 0 on every pass so observation follows the field the current
                // model returns. A null field clears the slot.
                updateRegistration(0, viewModelEmailError);
                viewModelEmailErrorGet = (viewModelEmailError != null) ? viewModelEmailError.get() : null;
            }
            if ((dirtyFlags & 0x4090L) != 0 && viewModel != null) {
                viewModelPointsAllocationTitle = viewModel.getPointsAllocationTitle();
            }
            if ((dirtyFlags & 0x4012L) != 0) {
                ObservableField<java.lang.Boolean> viewModelIsEmailErrorShown = (viewModel != null) ? viewModel.isEmailErrorShown() : null;
                updateRegistration(1, viewModelIsEmailErrorShown);
                // safeUnbox turns a missing field or null value into false.
                viewModelIsEmailErrorShownGet = ViewDataBinding.safeUnbox((viewModelIsEmailErrorShown != null) ? viewModelIsEmailErrorShown.get() : null);
            }
            if ((dirtyFlags & 0x4110L) != 0 && viewModel != null) {
                viewModelPointsAllocationSubTitle = viewModel.getPointsAllocationSubTitle();
            }
            if ((dirtyFlags & 0x4410L) != 0 && viewModel != null) {
                viewModelTitleTextView = viewModel.getTitleTextView();
            }
            // A missing model counts as false, so the no-points group shows and the points group
            // is hidden.
            if ((dirtyFlags & 0x4210L) != 0) {
                boolean viewModelShowPointsAllocationText = (viewModel != null) ? viewModel.getShowPointsAllocationText() : false;
                if (viewModelShowPointsAllocationText) {
                        dirtyFlags |= 0x110000L;
                }
                else {
                        dirtyFlags |= 0x88000L;
                }
                // The two groups always take opposite visibilities. For example, true gives
                // VISIBLE to pointsGroup and GONE to noPointsGroup.
                pointsGroupVisibility = viewModelShowPointsAllocationText ? android.view.View.VISIBLE : android.view.View.GONE;
                noPointsGroupVisibility = viewModelShowPointsAllocationText ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                boolean viewModelRecycledPhoneNumberFlow = (viewModel != null) ? viewModel.isRecycledPhoneNumberFlow() : false;
                if (viewModelRecycledPhoneNumberFlow) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
                // The label is read from the save button's resources. The recycled-phone flow
                // shows continue_btn, and every other case, a missing model included, shows
                // cartv2_substitutions_save.
                viewModelSaveButtonText = viewModelRecycledPhoneNumberFlow ? save.getResources().getString(R.string.continue_btn) : save.getResources().getString(R.string.cartv2_substitutions_save);
            }
            if ((dirtyFlags & 0x5010L) != 0 && viewModel != null) {
                viewModelFormEditTextLabel = viewModel.getFormEditTextLabel();
            }
            // The enabled state defaults to false when the model or its value is missing, so the
            // save button is disabled.
            if ((dirtyFlags & 0x4014L) != 0) {
                ObservableField<java.lang.Boolean> viewModelSaveButtonEnabled = (viewModel != null) ? viewModel.getSaveButtonEnabled() : null;
                updateRegistration(2, viewModelSaveButtonEnabled);
                viewModelSaveButtonEnabledGet = ViewDataBinding.safeUnbox((viewModelSaveButtonEnabled != null) ? viewModelSaveButtonEnabled.get() : null);
            }
            if ((dirtyFlags & 0x4018L) != 0) {
                ObservableField<java.lang.Boolean> viewModelEmailStatus = (viewModel != null) ? viewModel.getEmailStatus() : null;
                updateRegistration(3, viewModelEmailStatus);
                viewModelEmailStatusGet = ViewDataBinding.safeUnbox((viewModelEmailStatus != null) ? viewModelEmailStatus.get() : null);
            }
            if ((dirtyFlags & 0x4810L) != 0 && viewModel != null) {
                viewModelDescriptionTextView = viewModel.getDescriptionTextView();
            }
            // The boxed value is kept as-is for the progress bar adapter. Only the save button's
            // visibility uses the unboxed form.
            if ((dirtyFlags & 0x4030L) != 0) {
                ObservableField<java.lang.Boolean> viewModelIsProgressBarShown = (viewModel != null) ? viewModel.isProgressBarShown() : null;
                updateRegistration(5, viewModelIsProgressBarShown);
                viewModelIsProgressBarShownGet = (viewModelIsProgressBarShown != null) ? viewModelIsProgressBarShown.get() : null;
                // A missing or null value counts as not shown, so the save button stays visible.
                boolean progressBarHidden = !ViewDataBinding.safeUnbox(viewModelIsProgressBarShownGet);
                if (progressBarHidden) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
                // The save button is hidden exactly while the progress bar is meant to show.
                saveVisibility = progressBarHidden ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2000000L) != 0 && viewModel != null) {
                // Reached only when the email branch was chosen above. The phone length otherwise
                // stays 0 and is never used.
                maxLengthForEmailEditText = viewModel.getMaxLengthForEmailEditText();
        }
        if ((dirtyFlags & 0x4000000L) != 0 && viewModel != null) {
                maxLengthForPhoneEditText = viewModel.getMaxLengthForPhoneEditText();
        }
        if ((dirtyFlags & 0x4010L) != 0) {
                // Uses the flag computed in the 0x4010 block, which runs under the same mask. For
                // example, mobile flow true selects maxLengthForPhoneEditText.
                maxLength = isMobileProgressiveFlow ? maxLengthForPhoneEditText : maxLengthForEmailEditText;
        }
        // batch finished
        if ((dirtyFlags & 0x4000L) != 0) {
            // One-time setup that runs only on a full rebind: accessibility announcements, the
            // error icon and the save click listener.
            CustomBindingAdaptersKt.addButtonAnnouncement(this.close, true);
            this.emailEditText.setShowErrorIcon(true);
            this.save.setOnClickListener(mCallback1);
            CustomBindingAdaptersKt.addHeaderAnnounce(this.titleTextView, true);
        }
        if ((dirtyFlags & 0x4810L) != 0) {
            // Each setter below uses the same mask as the read that filled its local. A view is
            // never given a default value whose source was not recomputed.
            TextViewBindingAdapter.setText(this.descriptionTextView, viewModelDescriptionTextView);
        }
        if ((dirtyFlags & 0x4110L) != 0) {
            TextViewBindingAdapter.setText(this.earnPointsSubTitle, viewModelPointsAllocationSubTitle);
        }
        if ((dirtyFlags & 0x4090L) != 0) {
            TextViewBindingAdapter.setText(this.earnPointsText, viewModelPointsAllocationTitle);
        }
        if ((dirtyFlags & 0x4010L) != 0) {
            // Input type and max length are applied together, both following whether the flow is
            // mobile.
            CustomFormEditTextBindingAdaptersKt.setInputType(this.emailEditText, inputType);
            CustomFormEditTextBindingAdaptersKt.setMaxLength(this.emailEditText, maxLength);
        }
        if ((dirtyFlags & 0x5010L) != 0) {
            // One label value feeds the content description, the hint and the label name of the
            // edit text.
            CustomFormEditTextBindingAdaptersKt.setContentDescription(this.emailEditText, viewModelFormEditTextLabel);
            CustomFormEditTextBindingAdaptersKt.setHint(this.emailEditText, viewModelFormEditTextLabel);
            CustomFormEditTextBindingAdaptersKt.setLabelName(this.emailEditText, viewModelFormEditTextLabel);
        }
        if ((dirtyFlags & 0x4012L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setShowError(this.emailEditText, viewModelIsEmailErrorShownGet);
        }
        if ((dirtyFlags & 0x4018L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setShowStatus(this.emailEditText, viewModelEmailStatusGet);
        }
        if ((dirtyFlags & 0x4011L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.emailEditText, viewModelEmailErrorGet);
        }
        if ((dirtyFlags & 0x4040L) != 0) {
            // Runs when the fragment changes or on a full rebind. A null local removes the
            // listener.
            CustomFormEditTextBindingAdaptersKt.setOnFocusChange(this.emailEditText, fragmentOnEmailFocusChange);
        }
        if ((dirtyFlags & 0x4030L) != 0) {
            // The progress bar gets the boxed value, which may be null. The save button gets the
            // opposite visibility computed above.
            CustomBindingAdapters.setVisibility(this.emailProgressBar, viewModelIsProgressBarShownGet);
            this.save.setVisibility(saveVisibility);
        }
        if ((dirtyFlags & 0x4210L) != 0) {
            this.noPointsGroup.setVisibility(noPointsGroupVisibility);
            this.pointsGroup.setVisibility(pointsGroupVisibility);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            TextViewBindingAdapter.setText(this.save, viewModelSaveButtonText);
        }
        if ((dirtyFlags & 0x4014L) != 0) {
            // Enabled state is applied separately from visibility, so a disabled button can still
            // be visible.
            this.save.setEnabled(viewModelSaveButtonEnabledGet);
        }
        if ((dirtyFlags & 0x4410L) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, viewModelTitleTextView);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        PPEnterEmailViewModel viewModel = mViewModel;
        // Clicks made before a view model is set, or after it is cleared, are dropped.
        if (viewModel != null) {
            viewModel.onClick(callbackArg_0, null);
        }
    }
    // Listener Stub Implementations
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener{
        /**
         * The fragment that focus events are forwarded to; setValue replaces it on each rebind
         * that touches the fragment.
         */
        private com.gg.uma.feature.progressiveprofiling.ui.PPEnterEmailFragment value;
        public OnFocusChangeListenerImpl setValue(com.gg.uma.feature.progressiveprofiling.ui.PPEnterEmailFragment value) {
            this.value = value;
            // Returning null for a null fragment means the caller installs no listener rather than
            // one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            // Forwards the view and its new focus state unchanged to the fragment's handler.
            this.value.onEmailFocusChange(arg0, arg1); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
