/*
 * Copies the barcode data string into txtData each time it is set, and does nothing else; the
 * other views are only exposed as fields. setData marks bit 0x1 and requests a rebind, and
 * executeBindings sets the text when bit 0x1 or the initial bit 0x2 is present.
 */
package com.dornerel.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.client.android.R;

public class LayoutBarcodeBindingImpl extends LayoutBarcodeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views have no binding expression, so mapBindings finds them by id and puts
        // them in slots 2 to 5; slot 0, scrollView, and slot 1, txtData, are found by tag.
        sViewsWithIds.put(R.id.relativeLayout, 2);
        sViewsWithIds.put(R.id.txt_info1, 3);
        sViewsWithIds.put(R.id.txt_info2, 4);
        sViewsWithIds.put(R.id.img_code, 5);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;

    public LayoutBarcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutBarcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: the data is a plain String, so nothing is registered for change
        // callbacks.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.txtData.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // Queues a first pass, which writes mData, still null at this point, into txtData.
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
        // 254: data
        if (254 == variableId) {
            setData((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable java.lang.String Data) {
        // There is no registration step, so only another setData call can bring in a new value.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no field is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String data = mData;

        // 0x3 covers both the data bit and the initial bit. Example: setData("1234") sets 0x1, and
        // 0x1 & 0x3 is nonzero, so txtData shows 1234.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtData, data);
        }
    }
    /* flag mapping
        flag 0 (0x1L)data
    flag mapping end*/
}
