/*
 * Binds the CVV info screen to a CheckoutCVVInfoLandingPage fragment, whose only role here is
 * handling clicks. The close image and a button each get a numbered click callback on the first
 * full bind. Both numbers send the click to the fragment's onClick. No observable variables are
 * tracked, so the dirty bits change only through setFragment and invalidateAll, guarded by
 * synchronized(this).
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class PaymentFragmentCvvInfoBindingImpl extends PaymentFragmentCvvInfoBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The six info texts and images need no binding, so they are found by id and put in slots
        // 3 to 8. Slots 0 to 2 hold the root, the close image and the button.
        sViewsWithIds.put(R.id.visaCardTextView, 3);
        sViewsWithIds.put(R.id.visaCardInfoTextview, 4);
        sViewsWithIds.put(R.id.visaCardImageView, 5);
        sViewsWithIds.put(R.id.amexTextView, 6);
        sViewsWithIds.put(R.id.amexInfoTextview, 7);
        sViewsWithIds.put(R.id.amexInfoImageView, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.Button mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback349;
    @Nullable
    private final android.view.View.OnClickListener mCallback348;

    public PaymentFragmentCvvInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PaymentFragmentCvvInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange never asks for a
        // rebind.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags read by mapBindings on the views this class uses.
        this.crossBtn.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback349 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback348 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2 and schedules the pass that attaches both click callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The one known id goes to setFragment, and any other id returns false. A value of the
        // wrong type fails at the cast.
        if (686 == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.CheckoutCVVInfoLandingPage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.CheckoutCVVInfoLandingPage Fragment) {
        // Bit 0x1 is set, but no mask in executeBindings tests it. The rebind therefore changes
        // nothing, and the new fragment is picked up when a click reads mFragment.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(686);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields, every change notice is ignored.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so bits set during this pass are kept for the
            // next one.
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.ui.CheckoutCVVInfoLandingPage Fragment = mFragment;

        // Only a full invalidate, bit 0x2, hands the listeners to the views.
        if ((dirtyFlags & 0x2L) != 0) {

            // Callback 1 goes with crossBtn and callback 2 with the button at slot 2, both through
            // the instrumentation helper.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.crossBtn, mCallback348);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView2, mCallback349);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each listener in the constructor. Both cases call the
        // same fragment method and do not tell the two views apart.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Fragment
                com.dornerel.mcommerce.android.ui.CheckoutCVVInfoLandingPage Fragment = mFragment;
                // Fragment != null
                boolean Fragment_boolean = false;



                // mFragment is read once into a local, and a click with no fragment set does
                // nothing.
                Fragment_boolean = (Fragment) != (null);
                if (Fragment_boolean) {




                    Fragment.onClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Fragment != null
                boolean Fragment_boolean = false;
                // Fragment
                com.dornerel.mcommerce.android.ui.CheckoutCVVInfoLandingPage Fragment = mFragment;



                Fragment_boolean = (Fragment) != (null);
                if (Fragment_boolean) {




                    // Same as case 1: the button click also reaches the fragment's onClick.
                    Fragment.onClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
