/*
 * Binds a second search bar layout to the same three variables: a click listener,
 * LocalDealsSearchUiModel and DealsAllViewModel. Only one value is computed here:
 * data.enableSearch toggles between the edit text and the tvLocal label. Everything else is
 * listener wiring and constant flags applied on a full refresh. Setters mark dirty bits and
 * request a rebind, which executeBindings applies after taking and clearing the bits. All five
 * click sources go to the listener with the current data, while focus and editor actions go to the
 * view model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LayoutLocalDealsSearchV2BindingImpl extends LayoutLocalDealsSearchV2Binding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener, com.dornerel.mcommerce.android.generated.callback.OnEditorActionListener.Listener, com.dornerel.mcommerce.android.generated.callback.OnFocusChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts iv_search at index 8 of the bindings array so the constructor can cast it.
        sViewsWithIds.put(R.id.iv_search, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.widget.TextView.OnEditorActionListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutLocalDealsSearchV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array (indices 0 to 8) that the private constructor casts
        // into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutLocalDealsSearchV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, used only for the view model.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Clears the tags that mapBindings used to find these views, leaving their tag slots free.
        this.dummyView.setTag(null);
        this.etLocalSearchV2.setTag(null);
        this.ivCancelV2.setTag(null);
        this.ivScanBarcode.setTag(null);
        this.localSearchViewContainerV2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLocal.setTag(null);
        this.tvLocalSearchCancel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 7);
        mCallback57 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 5);
        mCallback55 = new com.dornerel.mcommerce.android.generated.callback.OnEditorActionListener(this, 3);
        mCallback58 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 6);
        mCallback56 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback54 = new com.dornerel.mcommerce.android.generated.callback.OnFocusChangeListener(this, 2);
        mCallback53 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Runs after the callbacks exist, because the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. executeBindings tests it alone for the wiring and
                // inside mask 0xc together with data.
                mDirtyFlags = 0x8L;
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
        // Same id dispatch as setters: 908 is the listener, 366 the data and 1898 the view model.
        // Unknown ids return false.
        boolean variableSet = true;
        if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (366 == variableId) {
            setData((com.gg.uma.feature.deals.uimodel.LocalDealsSearchUiModel) variable);
        }
        else if (1898 == variableId) {
            setViewModel((com.gg.uma.feature.deals.viewmodel.DealsAllViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // Bit 0x2 appears in no mask; the click callbacks read mListener when they fire.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.gg.uma.feature.deals.uimodel.LocalDealsSearchUiModel Data) {
        // Bit 0x4 together with 0x8 forms mask 0xc, the only mask that recomputes values.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(366);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.deals.viewmodel.DealsAllViewModel ViewModel) {
        // Observes the view model in slot 0. Its bit 0x1 is tested by no mask, since the focus and
        // editor callbacks read mViewModel at event time.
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
                return onChangeViewModel((com.gg.uma.feature.deals.viewmodel.DealsAllViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.deals.viewmodel.DealsAllViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the view model dirty; other field changes return false and trigger
        // no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so changes made during the pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataEtLocalSearchV2Visibility = 0;
        int dataTvLocalVisibility = 0;
        com.gg.uma.base.listener.OnClick Listener = mListener;
        com.gg.uma.feature.deals.uimodel.LocalDealsSearchUiModel Data = mData;
        com.gg.uma.feature.deals.viewmodel.DealsAllViewModel ViewModel = mViewModel;
        boolean dataEnableSearch = false;
        if ((dirtyFlags & 0xcL) != 0) {

                if (Data != null) {
                    // read data.enableSearch
                    dataEnableSearch = Data.getEnableSearch();
                }
            // Bits 0x10 to 0x80 record the enableSearch branch within this pass and are not read
            // again.
            if((dirtyFlags & 0xcL) != 0) {
                if(dataEnableSearch) {
                        dirtyFlags |= 0xa0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
            }


                // read data.enableSearch ? View.VISIBLE : View.GONE
                dataEtLocalSearchV2Visibility = ((dataEnableSearch) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read data.enableSearch ? View.GONE : View.VISIBLE
                dataTvLocalVisibility = ((dataEnableSearch) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Each click wrapper is attached through the InstrumentationCallbacks helper, once per
            // full refresh.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.dummyView, mCallback58);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.seOnFocusChange(this.etLocalSearchV2, mCallback54);
            this.etLocalSearchV2.setOnEditorActionListener(mCallback55);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.ivCancelV2, mCallback57);
            // isVisible receives a constant false for ivCancelV2 here, and for tvLocalSearchCancel
            // below; nothing else in this class passes it another value.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.ivCancelV2, false);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.ivScanBarcode, mCallback56);
            // The scan barcode image gets addButtonAnnouncement with true, set once at full
            // refresh.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.ivScanBarcode, true);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.localSearchViewContainerV2, mCallback53);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.tvLocalSearchCancel, mCallback59);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvLocalSearchCancel, false);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Applies the two opposite visibilities, so exactly one of the edit text and the label
            // is VISIBLE.
            this.etLocalSearchV2.setVisibility(dataEtLocalSearchV2Visibility);
            this.tvLocal.setVisibility(dataTvLocalVisibility);
        }
    }

    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All five cases do the same thing, so the listener can tell the sources apart only by the
        // view it receives. Unknown ids do nothing.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // listener
                com.gg.uma.base.listener.OnClick Listener = mListener;
                // data
                com.gg.uma.feature.deals.uimodel.LocalDealsSearchUiModel Data = mData;


                if (Listener != null) {
                    // listener.onClick(view, data)
                    Listener.onClick(callbackArg_0, Data);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // listener
                com.gg.uma.base.listener.OnClick Listener = mListener;
                // data
                com.gg.uma.feature.deals.uimodel.LocalDealsSearchUiModel Data = mData;


                if (Listener != null) {
                    // listener.onClick(view, data)
                    Listener.onClick(callbackArg_0, Data);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // listener
                com.gg.uma.base.listener.OnClick Listener = mListener;
                // data
                com.gg.uma.feature.deals.uimodel.LocalDealsSearchUiModel Data = mData;


                if (Listener != null) {
                    // listener.onClick(view, data)
                    Listener.onClick(callbackArg_0, Data);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // listener
                com.gg.uma.base.listener.OnClick Listener = mListener;
                // data
                com.gg.uma.feature.deals.uimodel.LocalDealsSearchUiModel Data = mData;


                if (Listener != null) {
                    // listener.onClick(view, data)
                    Listener.onClick(callbackArg_0, Data);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // listener
                com.gg.uma.base.listener.OnClick Listener = mListener;
                // data
                com.gg.uma.feature.deals.uimodel.LocalDealsSearchUiModel Data = mData;


                if (Listener != null) {
                    // listener.onClick(view, data)
                    Listener.onClick(callbackArg_0, Data);
                }
                break;
            }
        }
    }
    @Override
    public final boolean _internalCallbackOnEditorAction(int sourceId , android.widget.TextView callbackArg_0, int callbackArg_1, android.view.KeyEvent callbackArg_2) {
        // localize variables for thread safety
                // actionId == IME_ACTION_DONE
                boolean isEnterKey = false;
                // viewModel.onEditActionClicked(isEnterKey)
                boolean viewModelOnEditActionClicked = false;
                // viewModel
                com.gg.uma.feature.deals.viewmodel.DealsAllViewModel ViewModel = mViewModel;



            // read actionId == IME_ACTION_DONE
            isEnterKey = callbackArg_1 == android.view.inputmethod.EditorInfo.IME_ACTION_DONE;
            // Only IME_ACTION_DONE counts as enter. The result is the view model's answer, or
            // false with no view model, which leaves the action to default handling.
            if(ViewModel != null) {


                viewModelOnEditActionClicked = ViewModel.onEditActionClicked(isEnterKey);
            }
            return viewModelOnEditActionClicked;
    }
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
                // viewModel
                com.gg.uma.feature.deals.viewmodel.DealsAllViewModel ViewModel = mViewModel;



            // A single focus source (id 2), so sourceId is not checked; the new focus state goes
            // to the view model when one is bound.
            if(ViewModel != null) {


                ViewModel.onFocusChange(callbackArg_1);
            }
    }
}
