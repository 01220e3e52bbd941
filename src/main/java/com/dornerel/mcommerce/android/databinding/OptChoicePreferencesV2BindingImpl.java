/*
 * Binds the V2 communication preferences screen to a NewCommunicationPreferencesViewModel and an
 * OptChoiceFragmentV2. Setters and view model property callbacks each OR their own bit into
 * mDirtyFlags. executeBindings snapshots those bits and, mask by mask, rereads only the view model
 * values that feed the affected views, then updates the title, choice list, email and push rows,
 * progress bar, and legal, SMS and phone text. Click and checked-change events come back through
 * the two _internalCallback methods, which dispatch by source id to the view model or to the
 * fragment's activity.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.communicationpref.response.NewPreferences;
import com.gg.uma.feature.communicationpref.response.OptChoices;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.dornerel.mcommerce.android.util.StringUtils;
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel;

import java.util.ArrayList;

public class OptChoicePreferencesV2BindingImpl extends OptChoicePreferencesV2Binding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener, com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no bound expressions, placed in slots 15 to 17 of the 18-entry
        // bindings array.
        sViewsWithIds.put(R.id.settings_toolbar, 15);
        sViewsWithIds.put(R.id.tv_sms_disc_title, 16);
        sViewsWithIds.put(R.id.tv_sms_disc_desc, 17);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback106;
    /**
     * Listener objects are created once in the constructor and each carries a source id; they are
     * attached to views only during the full-invalidate pass.
     */
    private final android.view.View.OnClickListener mCallback104;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback105;

    public OptChoicePreferencesV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private OptChoicePreferencesV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field holds the observed view model; each cast pulls a view from its
        // mapBindings slot, so the slot order here must match the super constructor's parameter
        // order.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.backBtn.setTag(null);
        this.emailSwitch.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.pushSwitch.setTag(null);
        this.rvPreferences.setTag(null);
        this.sepLine1.setTag(null);
        this.sepLine2.setTag(null);
        this.tvEmailNotification.setTag(null);
        this.tvEmailSubtext.setTag(null);
        this.tvLegalText.setTag(null);
        this.tvPhoneNumber.setTag(null);
        this.tvPushNotification.setTag(null);
        this.tvSmsDesc.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback106 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        // Source ids are 1 for the back button click, 2 for the push switch checked change and 3
        // for the push switch click, and the callback methods switch on these.
        mCallback104 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback105 = new com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener(this, 2);
        // Sets bit 0x400 so the first executeBindings attaches the listeners and fills every view.
        invalidateAll();
    }
    /**
     * Bit 0x1 is the view model and 0x2 the fragment; 0x4 through 0x200 are view model fields
     * 1428, 1606, 1294, 1293, 1267, 1543, 305 and 1681 in that order; 0x400 is a full invalidate.
     * 0x800 and 0x1000 are set only inside executeBindings to pick the push switch source.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x400L;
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
        // Variable id 686 routes to setFragment and 1898 to setViewModel; any other id returns
        // false so the caller knows nothing was set.
        if (686 == variableId) {
            setFragment((com.gg.uma.feature.communicationpref.ui.OptChoiceFragmentV2) variable);
        }
        else if (1898 == variableId) {
            setViewModel((com.gg.uma.feature.communicationpref.viewmodel.NewCommunicationPreferencesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.gg.uma.feature.communicationpref.ui.OptChoiceFragmentV2 Fragment) {
        // The fragment is not registered for changes, and bit 0x2 lies outside every
        // executeBindings mask, so a new fragment touches no view; it is read only when the back
        // button is clicked.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(686);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gg.uma.feature.communicationpref.viewmodel.NewCommunicationPreferencesViewModel ViewModel) {
        // Observing slot 0 routes this view model's property callbacks to onFieldChange; bit 0x1
        // sits in every data mask, so a new view model refreshes all data-driven views but does
        // not reattach listeners.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.communicationpref.viewmodel.NewCommunicationPreferencesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.communicationpref.viewmodel.NewCommunicationPreferencesViewModel ViewModel, int fieldId) {
        // Each recognised field id sets its own bit and returns true; unknown ids return false and
        // mark nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1428) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1606) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1294) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1293) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1267) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1543) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 305) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1681) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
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
        com.gg.uma.feature.communicationpref.viewmodel.NewCommunicationPreferencesViewModel viewModel = mViewModel;
        NewPreferences viewModelSelectedPreference = null;
        java.lang.String viewModelSelectedPreferenceDisplayName = null;
        ArrayList<OptChoices> viewModelSelectedPreferenceOptChoices = null;
        boolean viewModelShowEmail = false;
        android.text.SpannableString viewModelSmsText = null;
        boolean viewModelShowPush = false;
        boolean viewModelIsDecoupleOrNotificationFlagEnabled = false;
        boolean viewModelProgressBarShowing = false;
        boolean notViewModelProgressBarShowing = false;
        android.text.SpannableString viewModelLegalTextUpdated = null;
        java.lang.String stringViewModelContactNumber = null;
        boolean viewModelPushSwitchState = false;
        boolean viewModelPushSwitch = false;
        boolean pushSwitchChecked = false;

        // 0x7fd covers every bit up to 0x400 except the fragment bit 0x2, so a fragment-only
        // change reads nothing.
        if ((dirtyFlags & 0x7fdL) != 0) {
            // For example, field 1428 sets 0x4, and 0x4 & 0x405 is nonzero while no other mask
            // contains 0x4, so only the selected preference, its display name and its choices are
            // reread and only their view block runs.
            if ((dirtyFlags & 0x405L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectedPreference
                        viewModelSelectedPreference = viewModel.getSelectedPreference();
                    }


                    // A null view model or preference leaves title and choices null, and these are
                    // still pushed to the views.
                    if (viewModelSelectedPreference != null) {
                        // read viewModel.selectedPreference.optChoices
                        viewModelSelectedPreferenceOptChoices = viewModelSelectedPreference.getOptChoices();
                        // read viewModel.selectedPreference.displayName
                        viewModelSelectedPreferenceDisplayName = viewModelSelectedPreference.getDisplayName();
                    }
            }
            // Each block reads a value only when its own field bit, the view model bit 0x1 or the
            // invalidate bit 0x400 is set; otherwise the default false or null stays, and the
            // matching view block further down is skipped as well.
            if ((dirtyFlags & 0x481L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showEmail
                        viewModelShowEmail = viewModel.getShowEmail();
                    }
            }
            if ((dirtyFlags & 0x601L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.smsText
                        viewModelSmsText = viewModel.getSmsText();
                    }
            }
            if ((dirtyFlags & 0x409L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showPush
                        viewModelShowPush = viewModel.getShowPush();
                    }
            }
            // Field bits 0x10 and 0x20, along with 0x1 and 0x400, recompute both the flag and the
            // push switch checked state.
            if ((dirtyFlags & 0x431L) != 0) {
                    if (viewModel != null) {
                        viewModelIsDecoupleOrNotificationFlagEnabled = viewModel.isDecoupleOrNotificationFlagEnabled();
                    }
                    // the flag decides whether pushSwitchState or pushSwitch drives the switch
                    if (viewModelIsDecoupleOrNotificationFlagEnabled) {
                            // Adding 0x1000 to the local copy, not to mDirtyFlags, makes the block
                            // below read isPushSwitchState and skip isPushSwitch for this pass
                            // only.
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
            }
            if ((dirtyFlags & 0x441L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.progressBarShowing
                        viewModelProgressBarShowing = viewModel.isProgressBarShowing();
                    }
                    // With a null view model, showing stays false, so the negation leaves the push
                    // switch enabled.
                    notViewModelProgressBarShowing = !viewModelProgressBarShowing;
            }
            if ((dirtyFlags & 0x401L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.legalTextUpdated
                        viewModelLegalTextUpdated = viewModel.getLegalTextUpdated();
                    }
            }
            // The contact number is formatted even when the view model is null, in which case null
            // is passed to formatPhoneNumber.
            if ((dirtyFlags & 0x501L) != 0) {
                    // read StringUtils.formatPhoneNumber(viewModel.contactNumber)
                    stringViewModelContactNumber = StringUtils.formatPhoneNumber(viewModel != null ? viewModel.getContactNumber() : null);
            }
        }
        if ((dirtyFlags & 0x1000L) != 0) {
                if (viewModel != null) {
                    viewModelPushSwitchState = viewModel.isPushSwitchState();
                }
        }
        if ((dirtyFlags & 0x800L) != 0) {
                if (viewModel != null) {
                    viewModelPushSwitch = viewModel.isPushSwitch();
                }
        }
        if ((dirtyFlags & 0x431L) != 0) {
            // For example, with the flag true, 0x1000 was set, so only viewModelPushSwitchState
            // was read and it becomes the checked value; with the flag false, isPushSwitch is used
            // through 0x800.
            pushSwitchChecked = viewModelIsDecoupleOrNotificationFlagEnabled ? viewModelPushSwitchState : viewModelPushSwitch;
        }
        // Listener attachment and the header announcement happen only on the full-invalidate pass,
        // not on each data change.
        if ((dirtyFlags & 0x400L) != 0) {

            // Back button clicks report source 1 and push switch clicks report source 3, both
            // registered through InstrumentationCallbacks.
            InstrumentationCallbacks.setOnClickListenerCalled(this.backBtn, mCallback104);
            InstrumentationCallbacks.setOnClickListenerCalled(this.pushSwitch, mCallback106);
            // The checked listener uses source 2; with a null inverse listener, checked changes
            // are reported only through the callback, with no two-way write back.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.pushSwitch, mCallback105, (androidx.databinding.InverseBindingListener)null);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvTitle, true);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.emailSwitch, viewModelShowEmail);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.sepLine2, viewModelShowEmail);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvEmailNotification, viewModelShowEmail);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvEmailSubtext, viewModelShowEmail);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            DataBindingAdapter.isVisible(this.progressBar, viewModelProgressBarShowing);
            // The push switch cannot be toggled while the progress bar is showing.
            this.pushSwitch.setEnabled(notViewModelProgressBarShowing);
        }
        if ((dirtyFlags & 0x431L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.pushSwitch, pushSwitchChecked);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.pushSwitch, viewModelShowPush);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.sepLine1, viewModelShowPush);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvPushNotification, viewModelShowPush);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            BaseObservableViewModel.setRecyclerViewProperties(this.rvPreferences, viewModelSelectedPreferenceOptChoices);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelSelectedPreferenceDisplayName);
            // The content description mirrors the title only when the reported build SDK is at
            // least 4.
            if (getBuildSdkInt() >= 4) {
                this.tvTitle.setContentDescription(viewModelSelectedPreferenceDisplayName);
            }
        }
        if ((dirtyFlags & 0x401L) != 0) {

            // Legal and SMS texts are spannable and go through the app's setSpannableText adapter
            // instead of setText.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setSpannableText(this.tvLegalText, viewModelLegalTextUpdated);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhoneNumber, stringViewModelContactNumber);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setSpannableText(this.tvSmsDesc, viewModelSmsText);
        }
    }
    /**
     * Source 3 forwards the clicked view to the view model, and source 1 goes back through the
     * fragment's activity; any other id does nothing, and a null view model, fragment or activity
     * drops the click.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                com.gg.uma.feature.communicationpref.viewmodel.NewCommunicationPreferencesViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onPushSwitchClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.gg.uma.feature.communicationpref.ui.OptChoiceFragmentV2 fragment = mFragment;
                if (fragment != null) {
                    MainActivity activity = fragment.getActivity_2();

                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
                break;
            }
        }
    }
    /**
     * Only one checked-change listener exists, so sourceId is not examined; the button and its new
     * checked state go straight to the view model when one is set.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        com.gg.uma.feature.communicationpref.viewmodel.NewCommunicationPreferencesViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onPushSwitchChanged(callbackArg_0, callbackArg_1);
        }
    }
}
