package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.pharmacy.R;

/**
 * Binds dialogfrag_otc to an OTCHandler. Click sources: 1 the close view (onClickClose), 2 and 3
 * the decrease and increase views (onClickIncDec with the clicked view), 4 the continue button
 * (onClickContinue), 5 the no-thanks text (onClickNoThank). The texts are found by id and set by
 * the dialog.
 */
public class DialogfragOtcBindingImpl extends DialogfragOtcBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The clickable views carry binding tags (slots 1 to 5); the rest are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vaccine_type, 6);
        sViewsWithIds.put(R.id.price_txt, 7);
        sViewsWithIds.put(R.id.test_txt, 8);
        sViewsWithIds.put(R.id.content_txt, 9);
        sViewsWithIds.put(R.id.question_txt, 10);
        sViewsWithIds.put(R.id.counter_edt, 11);
        sViewsWithIds.put(R.id.covered_txt, 12);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners: each click source forwards to _internalCallbackOnClick with its id
    @NonNull
    private final android.view.View.OnClickListener mCallback1 = new ClickCallback(1);
    @NonNull
    private final android.view.View.OnClickListener mCallback2 = new ClickCallback(2);
    @NonNull
    private final android.view.View.OnClickListener mCallback3 = new ClickCallback(3);
    @NonNull
    private final android.view.View.OnClickListener mCallback4 = new ClickCallback(4);
    @NonNull
    private final android.view.View.OnClickListener mCallback5 = new ClickCallback(5);

    public DialogfragOtcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogfragOtcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.closeBtn.setTag(null);
        this.continueButton.setTag(null);
        this.decreTxt.setTag(null);
        this.increTxt.setTag(null);
        this.noThanksTxt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2, the initial binding, wires the click listeners.
                mDirtyFlags = 0x2L;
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
        // 727: handler
        if (727 == variableId) {
            setHandler((com.dornerel.pharmacy.model.OTCHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The handler is read when a view is clicked, so setting it changes no view.
     */
    @Override
    public void setHandler(@Nullable com.dornerel.pharmacy.model.OTCHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(727);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The handler is not observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners never change, so they are set once on the initial binding.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeBtn.setOnClickListener(mCallback1);
            this.decreTxt.setOnClickListener(mCallback2);
            this.increTxt.setOnClickListener(mCallback3);
            this.continueButton.setOnClickListener(mCallback4);
            this.noThanksTxt.setOnClickListener(mCallback5);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dornerel.pharmacy.model.OTCHandler handler = mHandler;
        // A click while no handler is set does nothing.
        if ((handler) == (null)) {
            return;
        }
        switch(sourceId) {
            case 1: {
                handler.onClickClose();
                break;
            }
            case 2:
            case 3: {
                // The handler tells decrease from increase by the clicked view's id.
                handler.onClickIncDec(callbackArg_0);
                break;
            }
            case 4: {
                handler.onClickContinue();
                break;
            }
            case 5: {
                handler.onClickNoThank();
                break;
            }
        }
    }

    /** Forwards a click of one source id to _internalCallbackOnClick. */
    private final class ClickCallback implements android.view.View.OnClickListener {
        private final int mSourceId;

        ClickCallback(int sourceId) {
            mSourceId = sourceId;
        }

        @Override
        public void onClick(android.view.View callbackArg_0) {
            _internalCallbackOnClick(mSourceId, callbackArg_0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
