/*
 * Keeps the vehicle selection views in step with a view model, a vehicle model and a click
 * listener through a mask of dirty bits. Setters and observer callbacks set bits under the object
 * lock, and executeBindings takes the mask, works out the texts, visibilities, image and tint from
 * the values, and writes only what the set bits call for. The view model and its isAddingNewCar
 * flag are registered as observables, so notifyChange on either marks the binding dirty without a
 * setter call. The model is not observed and only refreshes on setModel. Some bits are set during
 * the pass itself to choose which image source is read.
 */
package com.dornerel.fulfillment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.BR;
import com.dornerel.fulfillment.R;

public class SnippetVehicleSelectionUmaBindingImpl extends SnippetVehicleSelectionUmaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both lists have IDs but no binding expressions, so they sit in slots 10 and 11 and keep
        // their tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_vehicle, 10);
        sViewsWithIds.put(R.id.rv_color, 11);
    }
    /**
     * The layout's root ConstraintLayout lives in slot 0; it is held here only so that its tag can
     * be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SnippetVehicleSelectionUmaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 12 slots: 0 for the root, 1 to 9 for bound views and 10 and 11 for the
        // lists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SnippetVehicleSelectionUmaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 for the isAddingNewCar flag and slot 1 for the view model
        // itself, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.buttonNewVehicle.setTag(null);
        this.groupNewVehicle.setTag(null);
        this.groupPreSelectedVehicle.setTag(null);
        this.imageViewPreSelectedVehicleBg.setTag(null);
        this.imageViewSelectedVehicle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewSelectedVehicle.setTag(null);
        this.textViewYourVehicles.setTag(null);
        this.tvColorHeader.setTag(null);
        this.tvVehicleHeader.setTag(null);
        setRootTag(root);
        // Scheduling the first pass here means the heading descriptions and announcements, which
        // depend only on bit 0x10, are applied once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set, yet every block in executeBindings tests a
                // mask that includes 0x10, so all views are refreshed.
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
        if (BR.model == variableId) {
            setModel((com.dornerel.fulfillment.dugarrival.model.Vehicles) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.fulfillment.dugarrival.viewmodel.NotifyStoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dornerel.fulfillment.dugarrival.model.Vehicles Model) {
        // The model is stored without updateRegistration, so later changes inside the same model
        // object go unseen until it is set again.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.fulfillment.dugarrival.viewmodel.NotifyStoreViewModel ViewModel) {
        // Registering slot 1 moves the observer from the old view model to the new one, or drops
        // it when null is passed.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number tells which registered object changed, and the object is cast to the
        // type stored in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsAddingNewCar((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dornerel.fulfillment.dugarrival.viewmodel.NotifyStoreViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsAddingNewCar(androidx.databinding.ObservableBoolean ViewModelIsAddingNewCar, int fieldId) {
        // Only a notification for BR._all marks the flag dirty; a change reported for a single
        // property id returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Changes on the view model are treated like a new setViewModel call: bit 0x2 makes the next
     * pass re-read isAddingNewCar and re-register it.
     */
    private boolean onChangeViewModel(com.dornerel.fulfillment.dugarrival.viewmodel.NotifyStoreViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is taken and cleared under the lock, so setters or callbacks that run during
        // this pass set bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.fulfillment.dugarrival.model.Vehicles model = mModel;
        android.view.View.OnClickListener onClick = mOnClick;
        com.dornerel.fulfillment.dugarrival.viewmodel.NotifyStoreViewModel viewModel = mViewModel;
        java.lang.String modelVehicleColorDisplayName = null;
        com.dornerel.fulfillment.dugarrival.model.VehicleTypes modelGetVehicleType = null;
        java.lang.String modelVehicleTypeDisplayName = null;
        int modelVehicleColorVehicleColor = 0;
        androidx.databinding.ObservableBoolean viewModelIsAddingNewCar = null;
        boolean viewModelIsAddingNewCarGet = false;
        java.lang.String selectedVehicle = null;
        com.dornerel.fulfillment.dugarrival.model.VehicleColor modelVehicleColor = null;
        boolean modelIsSpecialColorType = false;
        java.lang.String selectedVehicleAndSelectedText = null;
        int viewModelIsAddingNewCarViewGONEViewVISIBLE = 0;
        java.lang.String selectedColorAndSelectedStr = null;
        int viewModelIsAddingNewCarViewVISIBLEViewGONE = 0;
        int modelVehicleTypeVehicleType = 0;
        int modelVehicleAssetForSpecialColor = 0;
        int selectedVehicleImage = 0;

        // The mask 0x17 covers the flag, the view model, the model and the full refresh;
        // everything that feeds setCustomTint is computed inside it.
        if ((dirtyFlags & 0x17L) != 0) {
            // The vehicle type and its display name are read only when the model changed or on a
            // full refresh, because only the text and image depend on them.
            if ((dirtyFlags & 0x14L) != 0) {
                if (model != null) {
                    // read model.vehicleType
                    modelGetVehicleType = model.getVehicleType();
                }

                if ((dirtyFlags & 0x14L) != 0) {
                    // read model.vehicleType != null ? model.vehicleType.getDisplayName() : null
                    modelVehicleTypeDisplayName = ((modelGetVehicleType) != (null)) ? modelGetVehicleType.getDisplayName() : null;
                }
            }
            // read model.specialColorType
            modelIsSpecialColorType = false;
            // read model.vehicleColor
            modelVehicleColor = null;
            // The special-colour flag and the colour are read for any change in 0x17, even one
            // that only touches the view model, because setCustomTint needs all three inputs each
            // time it runs.
            if ((model) != (null)) {
                // read model.specialColorType
                modelIsSpecialColorType = model.isSpecialColorType();
                // read model.vehicleColor
                modelVehicleColor = model.getVehicleColor();
            }
            // Sets 0x400 or 0x200 for this pass only, so only the image source that is needed is
            // read below; for a special colour only the special-colour asset is read.
            if ((dirtyFlags & 0x14L) != 0) {
                if(modelIsSpecialColorType) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // read viewModel.isAddingNewCar
            if (viewModel != null) {
                viewModelIsAddingNewCar = viewModel.isAddingNewCar();
            }
            // The current flag object is registered in slot 0 on every pass, so a view model that
            // returns a different ObservableBoolean is followed, and a null view model unregisters
            // it.
            updateRegistration(0, viewModelIsAddingNewCar);

            if (modelVehicleColor != null) {
                // read model.vehicleColor.getVehicleColor()
                modelVehicleColorVehicleColor = modelVehicleColor.getVehicleColor();
            }
            // With no view model or no flag the value stays false, which hides the new-vehicle
            // group and shows the pre-selected group.
            if (viewModelIsAddingNewCar != null) {
                // read viewModel.isAddingNewCar.get()
                viewModelIsAddingNewCarGet = viewModelIsAddingNewCar.get();
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if(viewModelIsAddingNewCarGet) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                // The two groups always get opposite visibility: when the flag is true the
                // pre-selected group is GONE and the new-vehicle group is VISIBLE.
                viewModelIsAddingNewCarViewGONEViewVISIBLE = viewModelIsAddingNewCarGet ? android.view.View.GONE : android.view.View.VISIBLE;
                viewModelIsAddingNewCarViewVISIBLEViewGONE = viewModelIsAddingNewCarGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (modelVehicleColor != null) {
                    // read model.vehicleColor.getDisplayName()
                    modelVehicleColorDisplayName = modelVehicleColor.getDisplayName();
                }


                // For a colour named "Red" and a type named "Sedan" the label becomes "Red Sedan",
                // and the background's description is "Red Sedan " followed by the selected_text
                // string.
                modelVehicleColorDisplayName = (modelVehicleColorDisplayName + " ");
                selectedColorAndSelectedStr = modelVehicleColorDisplayName + modelVehicleTypeDisplayName;
                selectedVehicle = selectedColorAndSelectedStr + " ";
                selectedVehicleAndSelectedText = selectedVehicle + this.imageViewPreSelectedVehicleBg.getResources().getString(R.string.selected_text);
            }
        }
        // This block runs only when the branch above chose the special-colour asset for this pass.
        if ((dirtyFlags & 0x400L) != 0) {
            if (model != null) {
                // read model.vehicleAssetForSpecialColor
                modelVehicleAssetForSpecialColor = model.getVehicleAssetForSpecialColor();
            }
        }
        // Runs only for a non-special colour, and uses the vehicle type object read earlier under
        // the 0x14 check.
        if ((dirtyFlags & 0x200L) != 0) {
            if (modelGetVehicleType != null) {
                // read model.vehicleType.vehicleType
                modelVehicleTypeVehicleType = modelGetVehicleType.getVehicleType();
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The chosen value is a resource id; it stays 0 when the model or its vehicle type is
            // null.
            selectedVehicleImage = modelIsSpecialColorType ? modelVehicleAssetForSpecialColor : modelVehicleTypeVehicleType;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The listener is set through an instrumentation callback, which takes the button and
            // listener in place of a plain setOnClickListener call.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.buttonNewVehicle, onClick);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Both groups are updated together from the same flag value so they never show at the
            // same time.
            this.groupNewVehicle.setVisibility(viewModelIsAddingNewCarViewVISIBLEViewGONE);
            this.groupPreSelectedVehicle.setVisibility(viewModelIsAddingNewCarViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // This content description and the ones under the 0x10 check are applied only behind
            // the build SDK check that executeBindings uses.
            if (getBuildSdkInt() >= 4) {
                this.imageViewPreSelectedVehicleBg.setContentDescription(selectedVehicleAndSelectedText);
            }
            // The image, the label and the background's description are refreshed together
            // whenever the model is set or all bindings are invalidated.
            this.imageViewSelectedVehicle.setImageResource(selectedVehicleImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewSelectedVehicle, selectedColorAndSelectedStr);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // The tint adapter receives the colour value, the special-colour flag and the
            // adding-new flag, so a change to any of the three reapplies the tint.
            com.dornerel.fulfillment.dugarrival.utils.BindingAdaptersExtKt.setCustomTint(this.imageViewSelectedVehicle, modelVehicleColorVehicleColor, modelIsSpecialColorType, viewModelIsAddingNewCarGet);
        }
        // These descriptions join each heading's string with the heading_text string and depend on
        // no variable, so only a full refresh sets them.
        if ((dirtyFlags & 0x10L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.textViewYourVehicles.setContentDescription(this.textViewYourVehicles.getResources().getString(R.string.your_vehicles).concat(this.textViewYourVehicles.getResources().getString(R.string.heading_text)));
                this.tvColorHeader.setContentDescription(this.tvColorHeader.getResources().getString(R.string.color).concat(this.tvColorHeader.getResources().getString(R.string.heading_text)));
                this.tvVehicleHeader.setContentDescription(this.tvVehicleHeader.getResources().getString(R.string.dug_arrival_vehicle_label_content_desc).concat(this.tvVehicleHeader.getResources().getString(R.string.heading_text)));
            }
            // Both headers are passed with true to the header announcement adapter on each full
            // refresh.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvColorHeader, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvVehicleHeader, true);
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x10; bits 5 to
     * 10 are only ever set in the local copy during a pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isAddingNewCar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): model
        flag 3 (0x8L): onClick
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isAddingNewCar.get() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): viewModel.isAddingNewCar.get() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.isAddingNewCar.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isAddingNewCar.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): model.vehicleType
        flag 10 (0x400L): model.vehicleAssetForSpecialColor
    flag mapping end*/
}
