/*
 * Binds a confirmation layout to an FPBaseViewModel, and the only behavior it wires is a click on
 * fpConfirmedLayout that calls the view model's onActionButtonClick. Setting the view model
 * registers it in observed slot 0 and marks bit 0x1, while invalidateAll marks bit 0x2.
 * executeBindings consumes the bits, and only bit 0x2 attaches the click callback, so the listener
 * is installed after construction or a full invalidation, not on each view model change. The view
 * model is read at click time, so a later setViewmodel takes effect without reattaching the
 * listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class FragmentFpSubscriptionCompletedBindingImpl extends FragmentFpSubscriptionCompletedBinding implements OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fp_branding_cart_welcome, 1);
        sViewsWithIds.put(R.id.iv_fp_branding_cart, 2);
        sViewsWithIds.put(R.id.txt_fp_branding_marketing, 3);
        sViewsWithIds.put(R.id.sub_txt_fp_branding_marketing, 4);
    }
    // views
    @Nullable
    private final View.OnClickListener mCallback1;

    public FragmentFpSubscriptionCompletedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array: slots 0 to 4, which the private constructor hands
        // to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFpSubscriptionCompletedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.fpConfirmedLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags, which was assigned before this body
        // ran, with 0x2 so the first pass installs the click listener.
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
        // Only variable id 1902 is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (1902 == variableId) {
            setViewmodel((com.gg.uma.feature.fp.viewmodel.FPBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.fp.viewmodel.FPBaseViewModel Viewmodel) {
        // Registering the view model in slot 0 routes its change notifications through
        // onFieldChange to onChangeViewmodel.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1902);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.gg.uma.feature.fp.viewmodel.FPBaseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.fp.viewmodel.FPBaseViewModel Viewmodel, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other property change returns false because
        // no expression here reads it.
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
        synchronized(this) {
            // Copying and clearing under the lock lets changes that arrive during this pass set
            // fresh bits for a later one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.fp.viewmodel.FPBaseViewModel viewmodel = mViewmodel;
        if ((dirtyFlags & 0x2L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(fpConfirmedLayout, mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.gg.uma.feature.fp.viewmodel.FPBaseViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // mViewmodel was copied to a local once so the check and the call use the same reference;
        // with no view model set the click does nothing, and sourceId is not checked because 1 is
        // the only callback id created.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {



            viewmodel.onActionButtonClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
