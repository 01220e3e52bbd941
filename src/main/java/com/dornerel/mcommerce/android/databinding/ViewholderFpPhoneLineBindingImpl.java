/*
 * Binds one phone-line card to a PhoneLineFPUiModel: the model supplies an image resource, a color
 * resource for the service text and the card's content description, and a click on the root card
 * is passed to an OnClick listener with the model and position. Each setter stores its value, sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings later copies and clears those bits
 * under the same lock and touches only the views whose inputs changed. The constructor maps all
 * views before calling invalidateAll, so the first pass both binds the model views and attaches
 * the click handler.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

public class ViewholderFpPhoneLineBindingImpl extends ViewholderFpPhoneLineBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions are mapped to slots 3 to 5 of the
        // bindings array, after the root at 0 and the two tagged views at 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyt_vip_card, 3);
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.txt_vip_service_desc, 5);
    }
    @NonNull
    private final ConstraintLayout boundRoot;
    private final View.OnClickListener mCallback20;

    public ViewholderFpPhoneLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array and must cover the highest slot used, which is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderFpPhoneLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange can always
        // return false.
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        // Tags are cleared once mapBindings has used them to find the views.
        this.ivPhoneLine.setTag(null);
        this.boundRoot = (ConstraintLayout) bindings[0];
        this.boundRoot.setTag(null);
        this.txtVipService.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which replaces the all-ones start value with flag
                // 3 alone. The 0x9 mask in executeBindings also covers flag 3, so one invalidation
                // reapplies the model views as well as the click listener.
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
        boolean variableSet = true;
        // Unknown ids return false, so callers can tell that a variable does not belong to this
        // layout.
        if (979 == variableId) {
            setModel((PhoneLineFPUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((Integer) variable);
        }
        else if (908 == variableId) {
            setListener((OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable PhoneLineFPUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses to read and clear the flags,
            // so a change made during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // No mask in executeBindings includes the position bit or the listener bit. Both
            // values are read only when a click happens, so changing them runs no view setters.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means setters that run afterwards mark a
            // fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhoneLineFPUiModel model = mModel;
        Integer position = mPosition;
        OnClick listener = mListener;

        String modelVipPhoneLineContentDesc = null;
        int modelColor = 0;
        int modelDrawable = 0;
        int txtVipServiceTextColor = 0;

        // 0x9 combines the model bit (0x1) with the invalidate bit (0x8). For example, setModel
        // alone gives 0x1, and 0x1 & 0x9 is not zero, so the views refresh. setPosition alone
        // gives 0x2, which is skipped.
        if ((dirtyFlags & 0x9L) != 0) {

                // With a null model the drawable and color stay 0 and the description stays null,
                // and those defaults are still written to the views below.
                if (model != null) {
                    // read model.getColor()
                    modelColor = model.getColor();
                    // read model.getDrawable()
                    modelDrawable = model.getDrawable();
                    // read model.getVipPhoneLineContentDesc()
                    modelVipPhoneLineContentDesc = model.getVipPhoneLineContentDesc();
                }

                // resolve the color resource of model.getColor()
                txtVipServiceTextColor = getRoot().getContext().getColor(modelColor);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            CustomBindingAdapters.setSrcImage(this.ivPhoneLine, modelDrawable);
            this.txtVipService.setTextColor(txtVipServiceTextColor);
            if(getBuildSdkInt() >= 4) {
                this.boundRoot.setContentDescription(modelVipPhoneLineContentDesc);
            }
        }
        // The click handler is attached only on a pass that follows invalidateAll. It reads
        // mListener at click time, so a later setListener takes effect without reattaching.
        if ((dirtyFlags & 0x8L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.boundRoot, mCallback20);
        }
    }

    /**
     * Does nothing unless a listener has been set. Otherwise it forwards the model, the unboxed
     * position, a fixed action tag and the clicked view.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        PhoneLineFPUiModel model = mModel;
        Integer position = mPosition;
        OnClick listener = mListener;

                if (listener != null) {
                    listener.onClick(model, position.intValue(), "FRESH_PASS_CUSTOMER_SERVICE", callbackArg_0);
                }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
