/*
 * Binds the arrival-time bottom sheet layout to a click handler, a fragment reference and a view
 * model, and sends two button clicks to the handler. Setters and observed-field changes OR bits
 * into mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the lock and updates only the views whose inputs changed. The included rectangle button layout
 * is a child binding: invalidation, pending-binding checks, the lifecycle owner and execution are
 * all passed down to it. The click listeners are built once in the constructor and attached on the
 * first full bind.
 */
package com.dornerel.fulfillment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.fulfillment.BR;
import com.dornerel.fulfillment.R;

public class UmaFragmentChooseArrivalTimeBindingImpl extends UmaFragmentChooseArrivalTimeBinding implements com.dornerel.fulfillment.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine bound view slots in total; slot 1, the bottom sheet container, holds the included
        // button layout, whose binding lands in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"common_uma_rectangle_button_layout"},
            new int[] {5},
            new int[] {com.dornerel.fulfillment.R.layout.common_uma_rectangle_button_layout});
        // Views that have ids but no binding expressions take slots 6 to 8, after the tagged views
        // 0 to 4 and the include at 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.imageHandleBottomSheet, 6);
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.rv_hour, 7);
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.rv_minute, 8);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public UmaFragmentChooseArrivalTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-entry array indexed by those slot numbers, and the private
        // constructor casts each entry into its typed field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UmaFragmentChooseArrivalTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable local field ids, which match the three cases in
        // onFieldChange: 0 the included binding, 1 the view model, 2 its button model field.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.dornerel.fulfillment.databinding.CommonUmaRectangleButtonLayoutBinding) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.btnClose.setTag(null);
        // Hooks the included binding to this one, so its changes come back as local field 0.
        setContainedBinding(this.btnShareEtaRoot);
        this.layoutBottomSheet.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 1);
        mCallback19 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 2);
        // Ends with a full invalidation so that the first executeBindings runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 is the full-rebind bit, and every mask tested in
                // executeBindings (0x20, 0x22, 0x26) includes it.
                mDirtyFlags = 0x20L;
        }
        btnShareEtaRoot.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, so callers that wait for bindings see
        // both layouts settled.
        if (btnShareEtaRoot.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for unknown ids so the caller can tell that the variable does not belong
        // to this layout.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((com.dornerel.fulfillment.dugarrival.ui.etaPickerSheet.EtaPickerClickHandler) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.dornerel.fulfillment.dugarrival.ui.etaPickerSheet.ChooseArrivalTimeBottomFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.fulfillment.dugarrival.viewmodel.ChooseArrivalTimeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.dornerel.fulfillment.dugarrival.ui.etaPickerSheet.EtaPickerClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x8 marks the handler, but executeBindings tests no mask containing this bit,
            // because the click code reads mHandler at the moment of the click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setFragment(@Nullable com.dornerel.fulfillment.dugarrival.ui.etaPickerSheet.ChooseArrivalTimeBottomFragment Fragment) {
        // Only stores the reference: it sets no dirty bit and requests no rebind.
        this.mFragment = Fragment;
    }
    public void setViewModel(@Nullable com.dornerel.fulfillment.dugarrival.viewmodel.ChooseArrivalTimeViewModel ViewModel) {
        // Observes the new view model as local field 1 and replaces any earlier registration; null
        // is accepted.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so it tracks the same lifecycle as this one.
        this.btnShareEtaRoot.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true asks for a rebind; any id outside 0 to 2 is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeBtnShareEtaRoot((com.dornerel.fulfillment.databinding.CommonUmaRectangleButtonLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dornerel.fulfillment.dugarrival.viewmodel.ChooseArrivalTimeViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelRectangleButtonsModel((androidx.databinding.ObservableField<com.dornerel.fulfillment.dugarrival.model.RectangleButtonsModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBtnShareEtaRoot(com.dornerel.fulfillment.databinding.CommonUmaRectangleButtonLayoutBinding BtnShareEtaRoot, int fieldId) {
        // Only a whole-object change (BR._all) sets 0x1. No block tests that bit, but
        // executeBindingsOn at the end still lets the child refresh itself.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.fulfillment.dugarrival.viewmodel.ChooseArrivalTimeViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRectangleButtonsModel(androidx.databinding.ObservableField<com.dornerel.fulfillment.dugarrival.model.RectangleButtonsModel> ViewModelRectangleButtonsModel, int fieldId) {
        // 0x4 falls inside mask 0x26 but not 0x22, so a new button model value reaches the
        // included button without rebuilding the subtitle.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed inside the lock, so a change that arrives during the bind
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.fulfillment.dugarrival.ui.etaPickerSheet.EtaPickerClickHandler handler = mHandler;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelPickUpEndHour = null;
        com.dornerel.fulfillment.dugarrival.viewmodel.ChooseArrivalTimeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.dornerel.fulfillment.dugarrival.model.RectangleButtonsModel> viewModelRectangleButtonsModel = null;
        com.dornerel.fulfillment.dugarrival.model.RectangleButtonsModel viewModelRectangleButtonsModelGet = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelPickUpEndHourTvSubtitleAndroidStringSelectAnArrivalTimeBetweenNowAndEndTime = null;

        // 0x26 covers a full rebind, a new view model and a new button model value. The inner mask
        // 0x22 leaves out the button model bit, so with flags 0x4 the outer block runs but the
        // subtitle is skipped.
        if ((dirtyFlags & 0x26L) != 0) {
            if ((dirtyFlags & 0x22L) != 0) {
                // With a null view model the end hour stays null and is still passed as the format
                // argument of the subtitle string.
                if(viewModel != null) {
                    // read viewModel.getPickUpEndHour()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPickUpEndHour = viewModel.getPickUpEndHour();
                }
                // read tvSubtitle.getResources().getString(R.string.select_an_arrival_time_between_now_and_end_time, viewModel.getPickUpEndHour())
                androidxDatabindingViewDataBindingSafeUnboxViewModelPickUpEndHourTvSubtitleAndroidStringSelectAnArrivalTimeBetweenNowAndEndTime = tvSubtitle.getResources().getString(R.string.select_an_arrival_time_between_now_and_end_time, androidxDatabindingViewDataBindingSafeUnboxViewModelPickUpEndHour);
            }
                if (viewModel != null) {
                    // read viewModel.getRectangleButtonsModel()
                    viewModelRectangleButtonsModel = viewModel.getRectangleButtonsModel();
                }
                // Registering field 2 again on every pass moves the observer to whichever button
                // model field the current view model holds, or drops it when that field is null.
                updateRegistration(2, viewModelRectangleButtonsModel);


                if (viewModelRectangleButtonsModel != null) {
                    // read viewModel.getRectangleButtonsModel().get()
                    viewModelRectangleButtonsModelGet = viewModelRectangleButtonsModel.get();
                }
        }
        // Only the full-rebind bit attaches the click listeners and the title description, since
        // neither depends on a variable.
        if ((dirtyFlags & 0x20L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.btnClose, mCallback18);
            this.btnShareEtaRoot.setOnClick(mCallback19);
            if (getBuildSdkInt() >= 4) {
                // The content description is the two strings joined with concat, with no separator
                // between them.
                java.lang.String tvTitleAndroidStringHeadingText = null;
                java.lang.String tvTitleAndroidStringChooseYourArrivalTime = null;
                // read tvTitle.getResources().getString(R.string.choose_your_arrival_time)
                tvTitleAndroidStringChooseYourArrivalTime = tvTitle.getResources().getString(R.string.choose_your_arrival_time);
                // read tvTitle.getResources().getString(R.string.heading_text)
                tvTitleAndroidStringHeadingText = tvTitle.getResources().getString(R.string.heading_text);
                // read tvTitle.getResources().getString(R.string.choose_your_arrival_time).concat(tvTitle.getResources().getString(R.string.heading_text))
                java.lang.String tvTitleAndroidStringChooseYourArrivalTimeTvTitleAndroidStringHeadingText = tvTitleAndroidStringChooseYourArrivalTime.concat(tvTitleAndroidStringHeadingText);


                tvTitle.setContentDescription(tvTitleAndroidStringChooseYourArrivalTimeTvTitleAndroidStringHeadingText);
            }
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // When the view model or its field is null, a null model is passed through to the
            // included button.
            this.btnShareEtaRoot.setModel(viewModelRectangleButtonsModelGet);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, androidxDatabindingViewDataBindingSafeUnboxViewModelPickUpEndHourTvSubtitleAndroidStringSelectAnArrivalTimeBetweenNowAndEndTime);
        }
        // Runs the child's own pending bindings after its model and click listener have been set
        // above.
        executeBindingsOn(btnShareEtaRoot);
    }

    // 1: close button, 2: share ETA button
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                com.dornerel.fulfillment.dugarrival.ui.etaPickerSheet.EtaPickerClickHandler handler = mHandler;
                // Each case reads mHandler when the click happens; with no handler set, the click
                // does nothing.
                if (handler != null) {
                    handler.close();
                }
                break;
            }
            case 2: {
                com.dornerel.fulfillment.dugarrival.ui.etaPickerSheet.EtaPickerClickHandler handler = mHandler;
                if (handler != null) {
                    handler.etaSelected();
                }
                break;
            }
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback18;
    private final android.view.View.OnClickListener mCallback19;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
