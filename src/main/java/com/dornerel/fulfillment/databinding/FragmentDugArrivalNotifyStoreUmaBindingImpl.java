/*
 * Binds a notify-store screen's views to a NotifyStoreViewModel, a NotifyStoreFragment and a
 * NotifyStoreListener, and nests four included layout bindings: toolbar, progress header, vehicle
 * selection snippet and button bar. Setters and observed property changes only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits, reads
 * just the values whose bits are set, writes them to the views, then runs the included bindings.
 * The spot fields work both ways: two radio buttons and three form fields push user edits back to
 * the view model through inverse listeners, and the radio group forwards checks to the view model.
 * Three click callbacks, numbered 1 to 3, are routed by one dispatcher to the fragment or the
 * listener.
 */
package com.dornerel.fulfillment.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt;
import com.dornerel.fulfillment.BR;
import com.dornerel.fulfillment.R;
import com.dornerel.fulfillment.dugarrival.model.UMAProgressSectionModel;
import com.dornerel.fulfillment.dugarrival.model.Vehicles;
import com.dornerel.fulfillment.dugarrival.ui.notifyStore.NotifyStoreFragment;
import com.dornerel.fulfillment.dugarrival.ui.notifyStore.NotifyStoreListener;
import com.dornerel.fulfillment.dugarrival.viewmodel.NotifyStoreViewModel;

public class FragmentDugArrivalNotifyStoreUmaBindingImpl extends FragmentDugArrivalNotifyStoreUmaBinding implements com.dornerel.fulfillment.generated.callback.OnClickListener.Listener {

    /**
     * Says which included layouts sit inside which parent. The root (slot 0) holds the toolbar and
     * button bar at slots 9 and 12. boundView1 (slot 1) holds the progress header and vehicle
     * snippet at slots 10 and 11.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the one view found only by id, R.id.layout, to slot 13; with the include slots this
     * gives the 14 slots (0 to 13) that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"dug_tool_bar", "common_uma_button_layout"},
            new int[] {9, 12},
            new int[] {R.layout.dug_tool_bar,
                R.layout.common_uma_button_layout});
        sIncludes.setIncludes(1, 
            new String[] {"layout_common_progress_section_uma", "snippet_vehicle_selection_uma"},
            new int[] {10, 11},
            new int[] {R.layout.layout_common_progress_section_uma,
                R.layout.snippet_vehicle_selection_uma});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    /**
     * Slot 1 view, the container of the progress header and vehicle snippet includes.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView1;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Source id 3: set on the button bar and routed to listener.onNotifyStoreClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Source id 2: set on the vehicle snippet and routed to listener.onAddNewVehicleClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // listeners
    private OnCheckedChangeListenerImpl viewModelOnSpotChangedListener;

    /**
     * Runs mapBindings over root to fill a 14-slot array with the views and included bindings
     * located through sIncludes and sViewsWithIds, then hands that array to the private
     * constructor.
     */
    public FragmentDugArrivalNotifyStoreUmaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 passed to super is the number of observable slots, matching local field ids 0 to 6 in
     * onFieldChange. Each bindings[i] cast must match the view or binding type at slot i, or a
     * ClassCastException is thrown.
     */
    private FragmentDugArrivalNotifyStoreUmaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (com.dornerel.fulfillment.databinding.LayoutCommonProgressSectionUmaBinding) bindings[10]
            , (com.dornerel.fulfillment.databinding.CommonUmaButtonLayoutBinding) bindings[12]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (com.dornerel.fulfillment.databinding.DugToolBarBinding) bindings[9]
            , (android.widget.ScrollView) bindings[13]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[8]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (com.dornerel.fulfillment.databinding.SnippetVehicleSelectionUmaBinding) bindings[11]
            );
        // Links each included binding to this one; their full changes come back through
        // onFieldChange cases 0, 1, 2 and 6.
        setContainedBinding(this.cardHeaderProgress);
        setContainedBinding(this.cardViewButtonLayout);
        // Clearing tags removes the markers mapBindings used to locate these views.
        this.dugSpotEditText.setTag(null);
        this.dugSpotRadio.setTag(null);
        setContainedBinding(this.dugToolbar);
        this.locationOptionsRadioGroup.setTag(null);
        this.locationTxt.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.boundView1.setTag(null);
        this.noPrakingSpotEditText.setTag(null);
        this.otherSpotEditText.setTag(null);
        this.otherSpotRadio.setTag(null);
        setContainedBinding(this.snippetVehicleProperties);
        // Stores this binding on the root view so the root can be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback6 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 1);
        // Each wrapper calls _internalCallbackOnClick with a fixed source id: 1 for the toolbar, 2
        // for the vehicle snippet, 3 for the button bar, matching the setOnClick calls in
        // executeBindings.
        mCallback8 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 2);
        // Runs after the three callbacks exist, because the full bind it schedules passes them to
        // the included bindings.
        invalidateAll();
    }

    /**
     * Sets only 0x20000, the full-rebind bit that every mask in executeBindings includes, so the
     * next pass rewrites every view. It assigns rather than ORs because that bit already covers
     * all the others. Each included binding is invalidated as well before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        dugToolbar.invalidateAll();
        cardHeaderProgress.invalidateAll();
        snippetVehicleProperties.invalidateAll();
        cardViewButtonLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own flags under the lock first, then each included binding in turn; any pending
     * work makes the answer true. mDirtyFlags starts as all ones, so this is true before the first
     * bind.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dugToolbar.hasPendingBindings()) {
            return true;
        }
        if (cardHeaderProgress.hasPendingBindings()) {
            return true;
        }
        if (snippetVehicleProperties.hasPendingBindings()) {
            return true;
        }
        if (cardViewButtonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a BR id to the matching setter and returns false for any other id, so a caller
     * can tell the variable doesn't belong here. A value of the wrong type fails its cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.fulfillment.dugarrival.ui.notifyStore.NotifyStoreFragment) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.dornerel.fulfillment.dugarrival.ui.notifyStore.NotifyStoreListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.fulfillment.dugarrival.viewmodel.NotifyStoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x80, which only the isUMAEnabled read and the setIsUMAEnabled write test. The
     * fragment isn't observed, so changes inside it show only after it is set again or the whole
     * binding is invalidated.
     */
    public void setFragment(@Nullable com.dornerel.fulfillment.dugarrival.ui.notifyStore.NotifyStoreFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    /**
     * Marks 0x100, which re-reads the three focus listeners. Click callbacks read mListener at
     * click time, so they use a new listener even before any rebind.
     */
    public void setListener(@Nullable com.dornerel.fulfillment.dugarrival.ui.notifyStore.NotifyStoreListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    /**
     * updateRegistration moves observation to the new view model under local id 5, so its property
     * notifications reach onChangeViewModel. Bit 0x20 is in every view-model mask of
     * executeBindings, so a new view model rebinds all of its values.
     */
    public void setViewModel(@Nullable com.dornerel.fulfillment.dugarrival.viewmodel.NotifyStoreViewModel ViewModel) {
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the four included bindings so they observe under the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dugToolbar.setLifecycleOwner(lifecycleOwner);
        cardHeaderProgress.setLifecycleOwner(lifecycleOwner);
        snippetVehicleProperties.setLifecycleOwner(lifecycleOwner);
        cardViewButtonLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change by the local id given at registration: 0, 1, 2 and 6 are the included
     * bindings, 3 and 4 the view model's observable fields, and 5 the view model itself. True asks
     * for a rebind; false ignores the change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardHeaderProgress((com.dornerel.fulfillment.databinding.LayoutCommonProgressSectionUmaBinding) object, fieldId);
            case 1 :
                return onChangeDugToolbar((com.dornerel.fulfillment.databinding.DugToolBarBinding) object, fieldId);
            case 2 :
                return onChangeCardViewButtonLayout((com.dornerel.fulfillment.databinding.CommonUmaButtonLayoutBinding) object, fieldId);
            case 3 :
                return onChangeViewModelProgressModelData((androidx.databinding.ObservableField<com.dornerel.fulfillment.dugarrival.model.UMAProgressSectionModel>) object, fieldId);
            case 4 :
                return onChangeViewModelSelectedVehicleDetails((androidx.databinding.ObservableField<com.dornerel.fulfillment.dugarrival.model.Vehicles>) object, fieldId);
            case 5 :
                return onChangeViewModel((com.dornerel.fulfillment.dugarrival.viewmodel.NotifyStoreViewModel) object, fieldId);
            case 6 :
                return onChangeSnippetVehicleProperties((com.dornerel.fulfillment.databinding.SnippetVehicleSelectionUmaBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Included bindings mark a bit only on a full change (BR._all). Bits 0x1, 0x2, 0x4 and 0x40
     * fall outside every mask in executeBindings, so their pass only reruns the included bindings
     * at its end.
     */
    private boolean onChangeCardHeaderProgress(com.dornerel.fulfillment.databinding.LayoutCommonProgressSectionUmaBinding CardHeaderProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDugToolbar(com.dornerel.fulfillment.databinding.DugToolBarBinding DugToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardViewButtonLayout(com.dornerel.fulfillment.databinding.CommonUmaButtonLayoutBinding CardViewButtonLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Setting a new value in the progress ObservableField raises BR._all and marks 0x8. That
     * re-reads the field and passes its value to cardHeaderProgress.
     */
    private boolean onChangeViewModelProgressModelData(androidx.databinding.ObservableField<com.dornerel.fulfillment.dugarrival.model.UMAProgressSectionModel> ViewModelProgressModelData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same for the selected-vehicle field: bit 0x10 leads to snippetVehicleProperties.setModel
     * with the new value.
     */
    private boolean onChangeViewModelSelectedVehicleDetails(androidx.databinding.ObservableField<com.dornerel.fulfillment.dugarrival.model.Vehicles> ViewModelSelectedVehicleDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Gives each bindable view-model property its own bit, so only the views that use it are
     * rewritten. For example, notifying BR.otherSpot marks 0x2000; mask 0x22020 then matches,
     * getOtherSpot is read again and written to otherSpotEditText, and other fields stay
     * untouched. BR._all marks 0x20, which re-reads everything. Unknown ids return false.
     */
    private boolean onChangeViewModel(com.dornerel.fulfillment.dugarrival.viewmodel.NotifyStoreViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.duglightArrivalEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.dugSpotSelected) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.dugSpot) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.otherSpotSelected) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.otherSpot) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.noParkingSpotSelected) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.noParkingSpot) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.notifyEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSnippetVehicleProperties(com.dornerel.fulfillment.databinding.SnippetVehicleSelectionUmaBinding SnippetVehicleProperties, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads first, writes second. Each value is gathered into locals under its dirty mask, then
     * each view is written under the same mask. The included bindings run last, so they see the
     * models, view model and callbacks just handed to them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step. A change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once, so the whole pass uses one fragment, one listener and one view
        // model.
        NotifyStoreFragment fragment = mFragment;
        NotifyStoreListener listener = mListener;
        NotifyStoreViewModel viewModel = mViewModel;
        boolean fragmentIsUMAEnabled = false;
        View.OnFocusChangeListener listenerGetDugSpotEditTextFocus = null;
        View.OnFocusChangeListener listenerGetNoParkingSpotEditTextFocus = null;
        View.OnFocusChangeListener listenerGetOtherSpotEditTextFocus = null;
        UMAProgressSectionModel viewModelProgressModelDataGet = null;
        ObservableField<UMAProgressSectionModel> viewModelProgressModelData = null;
        Vehicles viewModelSelectedVehicleDetailsGet = null;
        ObservableField<Vehicles> viewModelSelectedVehicleDetails = null;
        boolean viewModelNoParkingSpotSelected = false;
        boolean viewModelOtherSpotSelected = false;
        boolean viewModelDugSpotSelected = false;
        boolean viewModelNotifyEnabled = false;
        boolean viewModelDuglightArrivalEnabled = false;
        int viewModelDuglightArrivalEnabledViewGONEViewVISIBLE = 0;
        int viewModelDuglightArrivalEnabledViewVISIBLEViewGONE = 0;
        String viewModelOtherSpot = null;
        String viewModelDugSpot = null;
        String viewModelNoParkingSpot = null;
        boolean textUtilsIsEmptyViewModelNoParkingSpot = false;
        String noParkingSpotHint = null;
        OnCheckedChangeListenerImpl viewModelOnSpotChangedListenerImpl = null;

        // Mask 0x20080 is the fragment bit plus the full-rebind bit; a null fragment leaves
        // isUMAEnabled false.
        if ((dirtyFlags & 0x20080L) != 0) {
            if (fragment != null) {
                // read fragment.isUMAEnabled()
                fragmentIsUMAEnabled = fragment.isUMAEnabled();
            }
        }
        // A null listener leaves all three focus listeners null, and they are passed on to the
        // fields as null.
        if ((dirtyFlags & 0x20100L) != 0) {
            if (listener != null) {
                // read the focus listeners of the three spot fields
                listenerGetDugSpotEditTextFocus = listener.getDugSpotEditTextFocus();
                listenerGetNoParkingSpotEditTextFocus = listener.getNoParkingSpotEditTextFocus();
                listenerGetOtherSpotEditTextFocus = listener.getOtherSpotEditTextFocus();
            }
        }
        // The outer mask is the union of every view-model bit, the two observable-field bits and
        // 0x20000. When none of them is set, all view-model reads are skipped.
        if ((dirtyFlags & 0x3fe38L) != 0) {
            if ((dirtyFlags & 0x21020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getOtherSpotSelected()
                    viewModelOtherSpotSelected = viewModel.getOtherSpotSelected();
                }
            }
            // Created once and reused across view models. With no view model the local stays null,
            // and the radio group gets a null check listener.
            if ((dirtyFlags & 0x20020L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onSpotChanged
                    viewModelOnSpotChangedListenerImpl = ((viewModelOnSpotChangedListener == null) ? (viewModelOnSpotChangedListener = new OnCheckedChangeListenerImpl()) : viewModelOnSpotChangedListener).setValue(viewModel);
                }
            }
            if ((dirtyFlags & 0x22020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getOtherSpot()
                    viewModelOtherSpot = viewModel.getOtherSpot();
                }
            }
            if ((dirtyFlags & 0x20420L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getDugSpotSelected()
                    viewModelDugSpotSelected = viewModel.getDugSpotSelected();
                }
            }
            if ((dirtyFlags & 0x30020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getNotifyEnabled()
                    viewModelNotifyEnabled = viewModel.getNotifyEnabled();
                }
            }
            // Worked case: duglightArrivalEnabled true gives GONE for the radio group and VISIBLE
            // for the no-parking field; false swaps them, so only one of the two shows. A null
            // view model counts as false.
            if ((dirtyFlags & 0x20220L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getDuglightArrivalEnabled()
                    viewModelDuglightArrivalEnabled = viewModel.getDuglightArrivalEnabled();
                }
                if (viewModelDuglightArrivalEnabled) {
                    // These extra bits only mark the chosen branch in the local copy of the flags.
                    dirtyFlags |= 0x80000L | 0x800000L;
                }
                else {
                    dirtyFlags |= 0x40000L | 0x400000L;
                }
                // read viewModel.getDuglightArrivalEnabled() ? View.GONE : View.VISIBLE
                viewModelDuglightArrivalEnabledViewGONEViewVISIBLE = ((viewModelDuglightArrivalEnabled) ? (View.GONE) : (View.VISIBLE));
                // read viewModel.getDuglightArrivalEnabled() ? View.VISIBLE : View.GONE
                viewModelDuglightArrivalEnabledViewVISIBLEViewGONE = ((viewModelDuglightArrivalEnabled) ? (View.VISIBLE) : (View.GONE));
            }
            // updateRegistration runs even when the field is null, replacing any observation of an
            // earlier field at local id 3. The value is read with get() only after registration.
            if ((dirtyFlags & 0x20028L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getProgressModelData()
                    viewModelProgressModelData = viewModel.getProgressModelData();
                }
                updateRegistration(3, viewModelProgressModelData);

                if (viewModelProgressModelData != null) {
                    // read viewModel.getProgressModelData().get()
                    viewModelProgressModelDataGet = viewModelProgressModelData.get();
                }
            }
            // Same pattern at local id 4 for the selected-vehicle field, whose value later goes to
            // the vehicle snippet.
            if ((dirtyFlags & 0x20030L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSelectedVehicleDetails()
                    viewModelSelectedVehicleDetails = viewModel.getSelectedVehicleDetails();
                }
                updateRegistration(4, viewModelSelectedVehicleDetails);

                if (viewModelSelectedVehicleDetails != null) {
                    // read viewModel.getSelectedVehicleDetails().get()
                    viewModelSelectedVehicleDetailsGet = viewModelSelectedVehicleDetails.get();
                }
            }
            if ((dirtyFlags & 0x24020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getNoParkingSpotSelected()
                    viewModelNoParkingSpotSelected = viewModel.getNoParkingSpotSelected();
                }
            }
            if ((dirtyFlags & 0x20820L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getDugSpot()
                    viewModelDugSpot = viewModel.getDugSpot();
                }
            }
            // TextUtils.isEmpty is true for both null and an empty string. Example: a null or
            // empty noParkingSpot picks dug_arrival_other_spot_hint_uma as the hint. Any text,
            // such as "A3", picks dug_arrival_location_label_content_desc.
            if ((dirtyFlags & 0x28020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getNoParkingSpot()
                    viewModelNoParkingSpot = viewModel.getNoParkingSpot();
                }
                // read TextUtils.isEmpty(viewModel.getNoParkingSpot())
                textUtilsIsEmptyViewModelNoParkingSpot = TextUtils.isEmpty(viewModelNoParkingSpot);
                dirtyFlags |= ((textUtilsIsEmptyViewModelNoParkingSpot) ? 0x200000L : 0x100000L);
                noParkingSpotHint = noPrakingSpotEditText.getResources().getString((textUtilsIsEmptyViewModelNoParkingSpot) ? R.string.dug_arrival_other_spot_hint_uma : R.string.dug_arrival_location_label_content_desc);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20028L) != 0) {
            // A null field or a null value passes null to the header model.
            this.cardHeaderProgress.setModel(viewModelProgressModelDataGet);
        }
        // Bit 0x20000 alone guards setup that never changes afterward. This covers the constant
        // label and visibility, the click callbacks, and the change listeners that feed edits back
        // through the inverse handlers below.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.cardViewButtonLayout.setButtonLabelName(getRoot().getResources().getString(R.string.dug_arrival_notify_store_uma));
            this.cardViewButtonLayout.setIsVisible(true);
            this.cardViewButtonLayout.setOnClick(mCallback8);
            // Registers the inverse listener, so each text change calls setDugSpot on the current
            // view model.
            CustomFormEditTextBindingAdaptersKt.setValueChanged(this.dugSpotEditText, dugSpotEditTextvalueAttrChanged);
            // The plain check listener is null, so only the inverse listener runs when the radio
            // changes.
            CompoundButtonBindingAdapter.setListeners(this.dugSpotRadio, (CompoundButton.OnCheckedChangeListener)null, dugSpotRadioandroidCheckedAttrChanged);
            this.dugToolbar.setOnClick(mCallback6);
            CustomBindingAdaptersKt.addHeaderAnnounce(this.locationTxt, true);
            CustomFormEditTextBindingAdaptersKt.setValueChanged(this.noPrakingSpotEditText, noPrakingSpotEditTextvalueAttrChanged);
            CustomFormEditTextBindingAdaptersKt.setValueChanged(this.otherSpotEditText, otherSpotEditTextvalueAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.otherSpotRadio, (CompoundButton.OnCheckedChangeListener)null, otherSpotRadioandroidCheckedAttrChanged);
            this.snippetVehicleProperties.setOnClick(mCallback7);
            // The content description joins two strings with no separator between them.
            if (getBuildSdkInt() >= 4) {
                // api target 4

                this.locationTxt.setContentDescription(locationTxt.getResources().getString(R.string.dug_arrival_location_label_content_desc) + locationTxt.getResources().getString(R.string.heading_text));
            }
        }
        // The notify button's enabled state follows notifyEnabled; with no view model it is false.
        if ((dirtyFlags & 0x30020L) != 0) {
            this.cardViewButtonLayout.setIsEnabled(viewModelNotifyEnabled);
        }
        if ((dirtyFlags & 0x20080L) != 0) {
            this.cardViewButtonLayout.setIsUMAEnabled(fragmentIsUMAEnabled);
        }
        // Focus listeners change only when the listener object is replaced, or on a full rebind.
        if ((dirtyFlags & 0x20100L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setOnFocusChange(this.dugSpotEditText, listenerGetDugSpotEditTextFocus);
            CustomFormEditTextBindingAdaptersKt.setOnFocusChange(this.noPrakingSpotEditText, listenerGetNoParkingSpotEditTextFocus);
            CustomFormEditTextBindingAdaptersKt.setOnFocusChange(this.otherSpotEditText, listenerGetOtherSpotEditTextFocus);
        }
        // Selecting the dug spot both checks its radio and passes the flag to
        // requestFocusForEditText for its field; the other spot follows the same pattern further
        // down.
        if ((dirtyFlags & 0x20420L) != 0) {
            CustomFormEditTextBindingAdaptersKt.requestFocusForEditText(this.dugSpotEditText, viewModelDugSpotSelected);
            CompoundButtonBindingAdapter.setChecked(this.dugSpotRadio, viewModelDugSpotSelected);
        }
        // Only bit 0x800 (or a full or view-model rebind) rewrites this text, so toggling the
        // radio alone leaves typed text in place.
        if ((dirtyFlags & 0x20820L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setValue(this.dugSpotEditText, viewModelDugSpot);
        }
        if ((dirtyFlags & 0x20220L) != 0) {
            this.locationOptionsRadioGroup.setVisibility(viewModelDuglightArrivalEnabledViewGONEViewVISIBLE);
            this.noPrakingSpotEditText.setVisibility(viewModelDuglightArrivalEnabledViewVISIBLEViewGONE);
        }
        // Bit 0x20020 means the view model was replaced or everything was invalidated. The radio
        // group listener and the snippet's view model are rebound together.
        if ((dirtyFlags & 0x20020L) != 0) {
            RadioGroupBindingAdapter.setListeners(this.locationOptionsRadioGroup, viewModelOnSpotChangedListenerImpl, (InverseBindingListener)null);
            this.snippetVehicleProperties.setViewModel(viewModel);
        }
        // The no-parking spot has no radio button here; its selected flag only drives focus.
        if ((dirtyFlags & 0x24020L) != 0) {
            CustomFormEditTextBindingAdaptersKt.requestFocusForEditText(this.noPrakingSpotEditText, viewModelNoParkingSpotSelected);
        }
        // The hint is set before the value; both come from the same noParkingSpot read.
        if ((dirtyFlags & 0x28020L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setHint(this.noPrakingSpotEditText, noParkingSpotHint);
            CustomFormEditTextBindingAdaptersKt.setValue(this.noPrakingSpotEditText, viewModelNoParkingSpot);
        }
        if ((dirtyFlags & 0x21020L) != 0) {
            CustomFormEditTextBindingAdaptersKt.requestFocusForEditText(this.otherSpotEditText, viewModelOtherSpotSelected);
            CompoundButtonBindingAdapter.setChecked(this.otherSpotRadio, viewModelOtherSpotSelected);
        }
        if ((dirtyFlags & 0x22020L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setValue(this.otherSpotEditText, viewModelOtherSpot);
        }
        // The vehicle model comes from the observable field registered under local id 4.
        if ((dirtyFlags & 0x20030L) != 0) {
            this.snippetVehicleProperties.setModel(viewModelSelectedVehicleDetailsGet);
        }
        // Included bindings run after their variables were set above, so they bind the new values
        // in this same pass.
        executeBindingsOn(dugToolbar);
        executeBindingsOn(cardHeaderProgress);
        executeBindingsOn(snippetVehicleProperties);
        executeBindingsOn(cardViewButtonLayout);
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
        /**
         * The view model to forward checks to; one instance serves successive view models through
         * setValue.
         */
        private com.dornerel.fulfillment.dugarrival.viewmodel.NotifyStoreViewModel value;
        /**
         * Returns this for chaining into setListeners, or null when value is null so that no
         * listener gets installed.
         */
        public OnCheckedChangeListenerImpl setValue(com.dornerel.fulfillment.dugarrival.viewmodel.NotifyStoreViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the group and the checked id to onSpotChanged. value is not checked for null
         * here because setValue returns this only for a non-null value.
         */
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            this.value.onSpotChanged(arg0, arg1); 
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener dugSpotEditTextvalueAttrChanged = new InverseBindingListener() {
        // Reads the field's current text and hands it to setDugSpot; with no view model the edit
        // is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.setDugSpot(CustomFormEditTextBindingAdapters.getValue(dugSpotEditText))
            //         is viewModel.setDugSpot(CustomFormEditTextBindingAdapters.getValue(dugSpotEditText))

            java.lang.String viewModelDugSpot = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(dugSpotEditText);
            // mViewModel is read at change time, so edits go to whichever view model is set now,
            // not the one from bind time.
            com.dornerel.fulfillment.dugarrival.viewmodel.NotifyStoreViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setDugSpot(((java.lang.String) viewModelDugSpot));
            }
        }
    };
    /**
     * Pushes the radio's checked state into setDugSpotSelected on each change; with no view model
     * it is dropped.
     */
    private InverseBindingListener dugSpotRadioandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.setDugSpotSelected(dugSpotRadio.isChecked())
            //         is viewModel.setDugSpotSelected(dugSpotRadio.isChecked())

            boolean viewModelDugSpotSelected = dugSpotRadio.isChecked();
            com.dornerel.fulfillment.dugarrival.viewmodel.NotifyStoreViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setDugSpotSelected(((boolean) viewModelDugSpotSelected));
            }
        }
    };
    /**
     * Same pattern for the no-parking field, passing its text to setNoParkingSpot.
     */
    private InverseBindingListener noPrakingSpotEditTextvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.setNoParkingSpot(CustomFormEditTextBindingAdapters.getValue(noPrakingSpotEditText))
            //         is viewModel.setNoParkingSpot(CustomFormEditTextBindingAdapters.getValue(noPrakingSpotEditText))

            java.lang.String viewModelNoParkingSpot = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(noPrakingSpotEditText);
            com.dornerel.fulfillment.dugarrival.viewmodel.NotifyStoreViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setNoParkingSpot(((java.lang.String) viewModelNoParkingSpot));
            }
        }
    };
    /**
     * Passes otherSpotEditText's current text to setOtherSpot when a view model is set.
     */
    private InverseBindingListener otherSpotEditTextvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.setOtherSpot(CustomFormEditTextBindingAdapters.getValue(otherSpotEditText))
            //         is viewModel.setOtherSpot(CustomFormEditTextBindingAdapters.getValue(otherSpotEditText))

            java.lang.String viewModelOtherSpot = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(otherSpotEditText);
            com.dornerel.fulfillment.dugarrival.viewmodel.NotifyStoreViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setOtherSpot(((java.lang.String) viewModelOtherSpot));
            }
        }
    };
    /**
     * Passes otherSpotRadio's checked state to setOtherSpotSelected when a view model is set.
     */
    private InverseBindingListener otherSpotRadioandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.setOtherSpotSelected(otherSpotRadio.isChecked())
            //         is viewModel.setOtherSpotSelected(otherSpotRadio.isChecked())

            boolean viewModelOtherSpotSelected = otherSpotRadio.isChecked();
            com.dornerel.fulfillment.dugarrival.viewmodel.NotifyStoreViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setOtherSpotSelected(((boolean) viewModelOtherSpotSelected));
            }
        }
    };
    // callback impl
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id picks the target. Id 1 is the toolbar, sending a back press to the
        // fragment; ids 2 and 3 are the vehicle snippet and button bar, both calling the listener
        // with the clicked view. Each branch copies the field to a local before its null check, so
        // the check and the call use one reference. With no target, the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                com.dornerel.fulfillment.dugarrival.ui.notifyStore.NotifyStoreFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onCustomBackArrowPressed();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                com.dornerel.fulfillment.dugarrival.ui.notifyStore.NotifyStoreListener listener = mListener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    // The clicked view is passed through as it is.
                    listener.onNotifyStoreClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                com.dornerel.fulfillment.dugarrival.ui.notifyStore.NotifyStoreListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onAddNewVehicleClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
