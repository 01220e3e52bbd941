/*
 * Binds a SnPTimeSlotModel to a row and writes only its header title into tvTitle; the
 * RecyclerView and the divider are passed to the base class and left alone. setUiModel, reached
 * directly or through setVariable, stores the model and sets bit 0x1, invalidateAll sets 0x2, and
 * each requests a rebind. executeBindings later takes and clears the bits under the lock and
 * redraws the title when either bit is set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gg.uma.feature.scanPay.model.SnPTimeSlotModel;
import com.dornerel.mcommerce.android.R;

/**
 * Shows the header title of a SnPTimeSlotModel. Dirty bits: 0x1 model, 0x2 full rebind.
 */
public class ItemSnpTimeSlotBindingImpl extends ItemSnpTimeSlotBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title is found by its tag (binding_1); the list and the divider by their ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_support_items, 2);
        sViewsWithIds.put(R.id.item_divider, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSnpTimeSlotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: 0 is the root layout, 1 the tagged title, and 2 and 3 the list
        // and divider from sViewsWithIds; the private constructor casts them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSnpTimeSlotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and the title were located through their tags, so those tags are cleared once
        // the views are held in fields.
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them, because 0x2 alone is enough
                // to make executeBindings redraw even when no model has been set.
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
        // 1283 is the uiModel id, as in SnpTimeSlotBindingImpl.
        if (1283 == variableId) {
            setUiModel((SnPTimeSlotModel) variable);
        }
        else {
            // For any other id nothing is stored and false is returned, which tells the caller
            // that this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiModel(@Nullable SnPTimeSlotModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of this binding are told that uiModel changed, and requestRebind then
        // schedules executeBindings rather than running it in place.
        notifyPropertyChanged(1283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is never a field
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying the flags and zeroing them under the lock means a setter that runs during
            // the redraw sets a fresh bit and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        SnPTimeSlotModel uiModel = mUiModel;
        String uiModelHeaderTitle = null;

        // Mask 0x3 covers both bits: flags of 0x1 after setUiModel or 0x2 after invalidateAll both
        // pass. A null model still reaches setText with null, which clears the old title.
        if ((dirtyFlags & 0x3L) != 0) {
                if (uiModel != null) {
                    // read uiModel.headerTitle
                    uiModelHeaderTitle = uiModel.getHeaderTitle();
                }
            TextViewBindingAdapter.setText(this.tvTitle, uiModelHeaderTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiModel
        flag 1 (0x2L): null
    flag mapping end*/
}
