package com.dornerel.fulfillment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dornerel.fulfillment.BR;
import com.dornerel.fulfillment.R;
import com.dornerel.fulfillment.dugarrival.model.ETADataObject;

/**
 * Binds one ETADataObject to an hour cell. The text, text color and circle background all follow
 * the item's selected state.
 */
public class EtaHourItemBindingImpl extends EtaHourItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // bit 0x1: item changed, bit 0x2: full rebind
    private long mDirtyFlags = -1;

    public EtaHourItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the size of the bindings array: index 0 is the ConstraintLayout root and index
        // 1 is the hour TextView. With sViewsWithIds null, only tagged views are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private EtaHourItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        // Tags were used by mapBindings to find these views; clearing them frees the tag slot for
        // other code.
        this.hourTv.setTag(null);
        this.layoutHour.setTag(null);

        setRootTag(root);
        // Forces a first pass, so the cell is styled even before setItem is called. A null item
        // shows no text with unselected colors.
        invalidateAll();
    }

    /**
     * Invalidates all binding expressions. This will schedule a new pass
     * on the pending rebind marked dirty fields.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, because bit 0x2 rebinds every expression and already
            // covers 0x1.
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
            // OR keeps any pending full-rebind bit set by invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the flags under the lock. A setItem that runs during the pass then sets
        // 0x1 again and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String item_getSelectedEtaText = null;
        boolean item_isSelected = false;
        ETADataObject item = mItem;

        // Mask 0x3 is item changed or full rebind; either one means the item must be read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the text null and isSelected false, so the cell falls back to
                // unselected styling.
                if (item != null) {
                    // read item.selectedEtaText
                    item_getSelectedEtaText = item.getSelectedEtaText();
                    // read item.isSelected()
                    item_isSelected = item.isSelected();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(item_isSelected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.hourTv, item_getSelectedEtaText);
            // Selected gives uma_white text on ic_circle_color; unselected gives uma_primary_1
            // text on ic_circle_white.
            this.hourTv.setTextColor(item_isSelected?getColorFromResource(hourTv, R.color.uma_white):getColorFromResource(hourTv, R.color.uma_primary_1));
            ViewBindingAdapter.setBackground(this.layoutHour, item_isSelected? AppCompatResources.getDrawable(layoutHour.getContext(), R.drawable.ic_circle_color): AppCompatResources.getDrawable(layoutHour.getContext(), R.drawable.ic_circle_white));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable local fields (count 0), so a field change never triggers a
        // rebind.
        return false;
    }
}
