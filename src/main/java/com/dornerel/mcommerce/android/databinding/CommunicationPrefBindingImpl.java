/*
 * Binds a CommunicationPrefViewModel to a preferences screen: a progress view follows the view
 * model's isAPILoading LiveData, a push switch follows isPushSwitch, a RecyclerView gets
 * preferencesList and a text view gets the spannable legalText. Changes reach the binding through
 * onFieldChange, which sets bits in mDirtyFlags, and requestRebind then leads to executeBindings.
 * executeBindings takes and clears those bits and updates only the views whose mask they hit. Bit
 * 0x10 is in every mask, so invalidateAll forces a full pass, and only that bit attaches the
 * switch listeners, whose check and click events go back to the view model through the two
 * _internalCallback methods.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

/**
 * Implementing both generated Listener interfaces lets the callback objects made in the
 * constructor forward switch events into _internalCallbackOnCheckedChanged and
 * _internalCallbackOnClick.
 */
public class CommunicationPrefBindingImpl extends CommunicationPrefBinding implements com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener.Listener, com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to their slots 6 to 12 in the
     * bindings array; slots 0 to 5 hold the bound views the constructor casts.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_com_pref, 6);
        sViewsWithIds.put(R.id.scrollbar_communication_preferences, 7);
        sViewsWithIds.put(R.id.tv_com_msg, 8);
        sViewsWithIds.put(R.id.tv_push_notification, 9);
        sViewsWithIds.put(R.id.tv_push_subtext, 10);
        sViewsWithIds.put(R.id.tv_sms_disc_title, 11);
        sViewsWithIds.put(R.id.tv_sms_desc, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // OnClickListener Callbacks
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback209;
    /**
     * Both callbacks are built once in the constructor, with source ids 1 and 2, and are reused on
     * every full rebind.
     */
    private final android.view.View.OnClickListener mCallback210;


    public CommunicationPrefBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-slot array, indices 0 to 12, which the private constructor casts
        // into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CommunicationPrefBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots: slot 0 for the isAPILoading LiveData and slot 1
        // for the view model itself.
        super(bindingComponent, root, 2
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.Toolbar) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags on the bound views (root, progress view, switch, list, legal text and
        // title) removes the markers mapBindings used to find them.
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.pushSwitch.setTag(null);
        this.rvPreferences.setTag(null);
        this.tvLegalText.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view, so a later lookup of that root returns this
        // binding.
        setRootTag(root);
        // listeners
        mCallback209 = new com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener(this, 1);
        mCallback210 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Schedules the first pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone is enough, because every mask in
                // executeBindings includes it.
                mDirtyFlags = 0x10L;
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
        // 1335 is the same id setViewModel passes to notifyPropertyChanged; any other id is not
        // handled and is reported back as false.
        if (1335 == variableId) {
            setViewModel((com.gg.uma.feature.communicationpref.viewmodel.CommunicationPrefViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gg.uma.feature.communicationpref.viewmodel.CommunicationPrefViewModel ViewModel) {
        // Registering in slot 1 routes property changes of the new view model to onFieldChange
        // with localFieldId 1, and replaces the registration of the previous one.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1335);
        // The rebind is only scheduled; the views change when executeBindings next runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot; an unknown slot returns false, meaning nothing
        // was marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsAPILoading((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.gg.uma.feature.communicationpref.viewmodel.CommunicationPrefViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsAPILoading(androidx.lifecycle.LiveData<Boolean> ViewModelIsAPILoading, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, marks bit 0x1, which the progress
        // view's mask 0x13 then picks up.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.communicationpref.viewmodel.CommunicationPrefViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole view model changed and dirties everything keyed on 0x2;
        // pushSwitch and preferencesList notifications set only their own bits, so a pushSwitch
        // notification sets 0x4 and only the switch is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.pushSwitch) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.preferencesList) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other property ids, such as legalText, are ignored, so the legal text refreshes only
        // when the view model is replaced or notified as a whole.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsAPILoading = false;
        boolean viewModelIsPushSwitch = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsAPILoadingLiveData = null;
        com.gg.uma.feature.communicationpref.viewmodel.CommunicationPrefViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsAPILoadingBoxed = null;
        android.text.SpannableString viewModelLegalText = null;
        java.util.List viewModelPreferencesList = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x16 covers bits 0x10, 0x4 and 0x2: a full pass, an isPushSwitch change or a new
            // view model.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPushSwitch()
                        viewModelIsPushSwitch = viewModel.isPushSwitch();
                    }
            }
            if ((dirtyFlags & 0x12L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.legalText
                        viewModelLegalText = viewModel.getLegalText();
                    }
            }
            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAPILoading()
                        viewModelIsAPILoadingLiveData = viewModel.isAPILoading();
                    }
                    // Registration runs even when the LiveData is null, so slot 0 tracks the
                    // current view model's LiveData, or nothing.
                    updateLiveDataRegistration(0, viewModelIsAPILoadingLiveData);


                    if (viewModelIsAPILoadingLiveData != null) {
                        // read viewModel.isAPILoading().getValue()
                        viewModelIsAPILoadingBoxed = viewModelIsAPILoadingLiveData.getValue();
                    }


                    // read viewModel.isAPILoading().getValue()
                    viewModelIsAPILoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAPILoadingBoxed);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.preferencesList
                        viewModelPreferencesList = viewModel.getPreferencesList();
                    }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.progressBar, viewModelIsAPILoading);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.pushSwitch, viewModelIsPushSwitch);
        }
        // 0x10 is set only by invalidateAll and the initial all-ones flags, so the listeners and
        // header announcement are applied on full passes, not on each property change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.pushSwitch.setOnClickListener(mCallback210);
            // With a null InverseBindingListener there is no two-way write-back; checked changes
            // reach the view model only through mCallback209.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.pushSwitch, mCallback209, (androidx.databinding.InverseBindingListener)null);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvTitle, true);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.rvPreferences, viewModelPreferencesList);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setSpannableText(this.tvLegalText, viewModelLegalText);
        }
    }
    /**
     * sourceId is not consulted, as this binding has a single checked-change source.
     */
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.gg.uma.feature.communicationpref.viewmodel.CommunicationPrefViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so the null check and the call use the same
        // object; the event is dropped while no view model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onPushSwitchChanged(callbackArg_0);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.gg.uma.feature.communicationpref.viewmodel.CommunicationPrefViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Same pattern as the checked-change callback: a click with no view model set does
            // nothing.
            viewModel.onPushSwitchClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isAPILoading()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.isPushSwitch()
        flag 3 (0x8L): viewModel.preferencesList
        flag 4 (0x10L): null
    flag mapping end*/
}
