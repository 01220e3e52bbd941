/*
 * Binds a shopping-mode row by copying fields of a ShoppingModeUiData model into its views and
 * sending three click targets back to one shared OnClick listener. Each setter stores its
 * variable, sets a dirty bit and requests a rebind. executeBindings later takes and clears the
 * bits under the object lock, then updates only the views tied to the bits that were set. Bit 0x1
 * marks the model, 0x2 the listener and 0x4 a full refresh, which the constructor triggers through
 * invalidateAll. The click callbacks read the current model and listener at the moment of the
 * click, so they see new values without waiting for a rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ViewholderShoppingModeBindingImpl extends ViewholderShoppingModeBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag, and each id is mapped to its
        // slot in the bindings array. Ids 7, 8 and 9 fill the last three of the ten slots, and
        // slots 0 to 6 are filled from tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_arrow, 7);
        sViewsWithIds.put(R.id.bar_code_scanner_image_view, 8);
        sViewsWithIds.put(R.id.barcode_scanner_text_view, 9);
    }
    /**
     * Each callback carries the source id that _internalCallbackOnClick switches on: 3 for the
     * scanner area, 1 for the mode row and 2 for the reserve button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback233;
    @Nullable
    private final android.view.View.OnClickListener mCallback231;
    @Nullable
    private final android.view.View.OnClickListener mCallback232;
    /**
     * -1L sets every bit, so the binding counts as pending until invalidateAll in the constructor
     * narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ViewholderShoppingModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns a ten-slot array. The private constructor
        // then casts each slot into the typed view fields, in the order the superclass constructor
        // expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewholderShoppingModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.barCodeScannerConstraintLayout.setTag(null);
        this.btnReserveTime.setTag(null);
        this.clPickUpDetails.setTag(null);
        this.rootTvShoppingMode.setTag(null);
        this.tvFlashDugMessage.setTag(null);
        this.tvShoppingAddress.setTag(null);
        this.tvShoppingMode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback233 = new OnClickListener(this, 3);
        mCallback231 = new OnClickListener(this, 1);
        mCallback232 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed. 0x4 alone is enough, because every
                // check in executeBindings masks with either 0x4 or 0x5, and both include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 979 and 854 are the ids this method maps to the model and to the item listener. Any
        // other id is left unset and reported with false.
        if (979 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData) variable);
        }
        else if (854 == variableId) {
            setItemClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 makes the next pass rerun every step driven by the model, since those steps
            // are masked by 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // No mask in executeBindings includes bit 0x2, so a new listener causes a rebind pass
            // that changes no view. Clicks pick up the listener straight from the field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(854);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered here, so every change arrives through the setters
        // instead.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter called during the pass
        // queues a fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData model = mModel;
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        boolean modelBarCodeScanner = false;
        java.lang.String modelTimeSlot = null;
        boolean modelTimeSlotIsEmpty = false;
        java.lang.String btnReserveTimeAndroidStringShoppingModeReserveATimeBtnReserveTimeAndroidTimeSlotJavaLangStringEmpty = null;
        java.lang.Boolean modelShowReserveTime = null;

        // Runs when the model changed or on a full refresh. With a null model every value keeps
        // its default: the booleans stay false and the strings and the Boolean stay null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.timeSlot
                    modelTimeSlot = model.getTimeSlot();
                    // read model.showReserveTime
                    modelShowReserveTime = model.getShowReserveTime();
                    // read model.showBarCodeScanner
                    modelBarCodeScanner = model.getShowBarCodeScanner();
                }


                if (modelTimeSlot != null) {
                    // read model.timeSlot.isEmpty()
                    modelTimeSlotIsEmpty = modelTimeSlot.isEmpty();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelTimeSlotIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // Example: a timeSlot of "" gives the reserve-a-time string, and "10-11" is used
                // as it is. A null timeSlot or a null model leaves isEmpty false, so the button
                // text becomes null.
                if (modelTimeSlotIsEmpty) {
                    // read btnReserveTime.getResources()
                    btnReserveTimeAndroidStringShoppingModeReserveATimeBtnReserveTimeAndroidTimeSlotJavaLangStringEmpty = this.btnReserveTime.getResources().getString(R.string.shopping_mode_reserve_a_time);
                }
                else {
                    // read model.timeSlot
                    btnReserveTimeAndroidStringShoppingModeReserveATimeBtnReserveTimeAndroidTimeSlotJavaLangStringEmpty = modelTimeSlot;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.barCodeScannerConstraintLayout, modelBarCodeScanner);
            // modelShowReserveTime is a boxed Boolean that stays null when the model is null, and
            // it is passed to the adapter in that form.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.btnReserveTime, modelShowReserveTime );
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnReserveTime, btnReserveTimeAndroidStringShoppingModeReserveATimeBtnReserveTimeAndroidTimeSlotJavaLangStringEmpty);
            // These three adapters receive the whole model, which may be null, and each works out
            // its own text from it.
            com.gg.uma.databinding.DataBindingAdapter.setShoppingModeFlashMessage(this.tvFlashDugMessage, model);
            com.gg.uma.databinding.DataBindingAdapter.setShoppingModeAddress(this.tvShoppingAddress, model);
            com.gg.uma.databinding.DataBindingAdapter.setShoppingModeText(this.tvShoppingMode, model);
        }
        // The listeners and the button announcement depend on no variable. They are set only on a
        // full refresh (bit 0x4), which happens after construction or on a later invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.barCodeScannerConstraintLayout, mCallback233);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.barCodeScannerConstraintLayout, true);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnReserveTime, mCallback232);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.rootTvShoppingMode, mCallback231);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from whichever OnClickListener fired: 1 for the root row, 2 for the
        // reserve button and 3 for the scanner area.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // itemClickListener
                com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
                // model
                com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData model = mModel;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;



                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {


                    // A row click uses the two-argument onClick with the view and the model, and
                    // the model may be null here.
                    itemClickListener.onClick(callbackArg_0, model);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // itemClickListener
                com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
                // model
                com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData model = mModel;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;



                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {


                    // Reserve and scanner clicks use the four-argument form with 0 as the second
                    // argument. Only the fixed action string tells the two apart.
                    itemClickListener.onClick(model, 0, "RESERVE_A_TIME", callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // itemClickListener
                com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
                // model
                com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData model = mModel;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;



                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {


                    itemClickListener.onClick(model, 0, "BARCODE_SCANNER", callbackArg_0);
                }
                break;
            }
        }
    }
}
