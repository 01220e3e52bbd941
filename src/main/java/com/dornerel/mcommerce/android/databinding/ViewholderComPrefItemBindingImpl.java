/*
 * Concrete binding for a communication-preference row. It maps the three views and writes the
 * model name into tvOffersPromotions when the model changes. On the first pass it attaches one
 * click callback and calls addButtonAnnouncement on the row container. setModel and setListener OR
 * in a dirty bit and request a rebind, and executeBindings clears the bits under the lock before
 * it uses them. A click hands the view and the current model to the listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.dornerel.mcommerce.android.R;

public class ViewholderComPrefItemBindingImpl extends ViewholderComPrefItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // sep_line_1 has no bound expression, so it is found by id into slot 2, after tagged slots
        // 0 and 1.
        sViewsWithIds.put(R.id.sep_line_1, 2);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback504;

    public ViewholderComPrefItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the row container, 1 the label and 2 the separator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderComPrefItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The separator was found by id, not by tag, so only the two tagged views need their tags
        // cleared.
        this.lytPreferenceItem.setTag(null);
        this.tvOffersPromotions.setTag(null);
        setRootTag(root);
        // listeners
        mCallback504 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the setup bit. It also falls in the 0x9 text mask, so the first pass both
                // writes the label and wires the click.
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
        // Unknown ids leave state untouched and return false.
        if (692 == variableId) {
            setModel((com.gg.uma.feature.communicationpref.response.Preferences) variable);
        }
        else if (872 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (651 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.communicationpref.response.Preferences Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(692);
        super.requestRebind();
    }
    /**
     * Only stores the value: it sets no dirty bit and requests no rebind, and executeBindings
     * never reads position.
     */
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
    }
    /**
     * Bit 0x4 lies outside both masks in executeBindings. The listener is read at click time, so
     * this rebind changes no view.
     */
    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(651);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.communicationpref.response.Preferences model = mModel;
        java.lang.String modelName = null;
        com.gg.uma.base.listener.OnClick listener = mListener;

        // Mask 0x9 means model or setup. For example, setModel sets 0x1, and 0x1 & 0x9 is
        // non-zero, so the label updates; setListener's 0x4 gives zero and skips it.
        if ((dirtyFlags & 0x9L) != 0) {

                // A null model leaves modelName null, and the label is then set to null.
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOffersPromotions, modelName);
        }
        // Only the setup bit reaches here, so the click listener and announcement are attached
        // once per invalidateAll rather than on every model change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.lytPreferenceItem.setOnClickListener(mCallback504);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.lytPreferenceItem, true);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // With one callback the source id is not checked. The model is read at click time, so the
        // listener gets the row's current Preferences, or null if none was set; a null listener
        // makes the click do nothing.
        com.gg.uma.feature.communicationpref.response.Preferences model = mModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onClick(callbackArg_0, model);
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
