/*
 * Binds one row of a scanned-text preview list to its item model, showing the item name in an
 * editable field and styling the delete icon. setItem sets bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x4 to force a full refresh. executeBindings takes and clears the bits under
 * the lock and updates only what they cover. setPosition only stores its value.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewholderMyListScanOcrPreviewItemBindingImpl extends ViewholderMyListScanOcrPreviewItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are located by id. mapBindings fills slots 0 to 2, and the constructor casts
        // those to the container, the delete icon and the name field.
        sViewsWithIds = null;
    }

    public ViewholderMyListScanOcrPreviewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderMyListScanOcrPreviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            );
        this.clItem.setTag(null);
        this.ivDelete.setTag(null);
        this.tvItemName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x5 mask, so a full refresh also rewrites the name text.
                mDirtyFlags = 0x4L;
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
        // Known ids are 853 for the item and 1201 for the position. Any other id returns false.
        if (853 == variableId) {
            setItem((com.gg.uma.feature.mylist.MyListScanOcrUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.gg.uma.feature.mylist.MyListScanOcrUiModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(853);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        // Sets no dirty bit, sends no notification and requests no rebind. Nothing in
        // executeBindings reads mPosition, so a position change alone leaves the views untouched.
        this.mPosition = Position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock, so a setItem call made during binding
            // sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.mylist.MyListScanOcrUiModel item = mItem;
        java.lang.String itemGetName = null;
        int myListPDSColorUtilsColorOutlinePrimary = 0;
        int myListPDSColorUtilsColorForegroundNeutralHigh = 0;

        // Runs when the item changed or on a full refresh. A null item leaves itemGetName null,
        // which sets empty text in the field.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.getName()
                    itemGetName = item.getName();
                }
        }
        // The static colors are read only on a full refresh. A later change to those static fields
        // shows only after invalidateAll runs again.
        if ((dirtyFlags & 0x4L) != 0) {

                // read MyListPDSColorUtils.colorOutlinePrimary
                myListPDSColorUtilsColorOutlinePrimary = com.gg.uma.feature.mylist.utils.MyListPDSColorUtils.colorOutlinePrimary;
                // read MyListPDSColorUtils.colorForegroundNeutralHigh
                myListPDSColorUtilsColorForegroundNeutralHigh = com.gg.uma.feature.mylist.utils.MyListPDSColorUtils.colorForegroundNeutralHigh;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemName, itemGetName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.ivDelete, true);
            this.tvItemName.setTextColor(myListPDSColorUtilsColorForegroundNeutralHigh);
            // The tint list is applied only on SDK 21 or higher. On lower versions the icon keeps
            // the tint it already has.
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                this.ivDelete.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(myListPDSColorUtilsColorOutlinePrimary));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): null
    flag mapping end*/
}
