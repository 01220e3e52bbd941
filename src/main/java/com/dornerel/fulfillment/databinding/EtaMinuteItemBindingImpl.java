package com.dornerel.fulfillment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dornerel.fulfillment.BR;
import com.dornerel.fulfillment.R;
import com.dornerel.fulfillment.dugarrival.model.ETADataObject;

/**
 * Binds one ETADataObject to a minute row. The radio button's checked state, label and content
 * description all follow the item.
 */
public class EtaMinuteItemBindingImpl extends EtaMinuteItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The divider has an id but no binding expression. Registering it here puts it at
        // bindings[2] for mapBindings.
        sViewsWithIds.put(R.id.stroeItemDivider, 2);
    }
    // bit 0x1: item changed, bit 0x2: full rebind
    private long mDirtyFlags = -1;

    public EtaMinuteItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the bindings array size: index 0 is the container, 1 the radio button, 2 the
        // divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EtaMinuteItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RadioButton) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (View) bindings[2]
        );
        // Only tagged views are cleared; the divider is found by id.
        this.btnMinSelect.setTag(null);
        this.minItemContainer.setTag(null);

        setRootTag(root);
        // Guarantees a first pass, so a row with no item shows unchecked and unlabeled.
        invalidateAll();
    }

    /**
     * Invalidates all binding expressions. This will schedule a new pass
     * on the pending rebind marked dirty fields.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment: full rebind (0x2) covers the item bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Checks if any variable or field contains stale data.
     *
     * @return True if any field is dirty.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a variable with the name {@code variableId} to {@code value}.
     *
     * @param variableId The unique id associated with the variable name to set. This is an
     *                   integer exposed as a static field in {@link BR} that starts with {@code BR}.
     * @param value      The value to assign to the variable with name {@code variableId}.
     * @return whether the variable is found and was set for this binding class.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {

        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ETADataObject) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ETADataObject Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

        @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a concurrent setItem marks the binding dirty
            // again rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String item_getSelectedEtaText = null;
        boolean item_isSelected = false;
        ETADataObject item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item gives null text and an unchecked button.
                if (item != null) {
                    // read item.selectedEtaText
                    item_getSelectedEtaText = item.getSelectedEtaText();
                    // read item.isSelected()
                    item_isSelected = item.isSelected();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.btnMinSelect, item_isSelected);
            // The same string becomes the label and the content description, so accessibility
            // reads what is shown.
            TextViewBindingAdapter.setText(this.btnMinSelect, item_getSelectedEtaText);
            if (getBuildSdkInt() >= 4) {
                this.btnMinSelect.setContentDescription(item_getSelectedEtaText);
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so this always returns false.
        return false;
    }
}
