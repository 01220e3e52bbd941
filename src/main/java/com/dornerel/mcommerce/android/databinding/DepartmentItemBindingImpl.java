/*
 * Binds one department row from an AisleObject. setModelData stores the object and sets dirty bit
 * 0x1; executeBindings copies and clears the flags, reads the image URL, name, content
 * description, expand drawable and product flag, and updates the avatar, title and expand icon.
 * The expand icon is visible only when the object reports no products. The full-refresh bit 0x2,
 * set at construction, also gives the title a button announcement.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class DepartmentItemBindingImpl extends DepartmentItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The separator has an id but no binding expression, so it only needs slot 4 of the
        // five-slot array.
        sViewsWithIds.put(R.id.separator, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DepartmentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DepartmentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to super means no local fields are observed: the model is a plain value,
        // and only setModelData triggers updates.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the marker tags used to locate the bound views; setRootTag then links the root to
        // this binding.
        this.ivAisleItemAvatar.setTag(null);
        this.ivAisleItemExpand.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAisleItemTitle.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh, so the first pass after construction runs both update
                // blocks.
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
        // 980 is the only accepted variable id; others return false so the caller knows the layout
        // lacks that variable.
        if (980 == variableId) {
            setModelData((com.dornerel.mcommerce.android.model.AisleObject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelData(@Nullable com.dornerel.mcommerce.android.model.AisleObject ModelData) {
        // Stores the new model, sets bit 0x1 under the lock, notifies observers and schedules a
        // rebind.
        this.mModelData = ModelData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(980);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets a setModelData call made during the pass set
            // a new bit and trigger a further rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.model.AisleObject modelData = mModelData;
        int expandVisibility = 0;
        java.lang.String imageUrl = null;
        java.lang.String androidContentDescription = null;
        int categoryExpandedDrawable = 0;
        java.lang.String name = null;
        boolean hasProducts = false;

        // Mask 0x3 means a new model or a full refresh. With a null model the row gets a null URL,
        // a null title, drawable id 0 and hasProducts false, so the expand icon is shown.
        if ((dirtyFlags & 0x3L) != 0) {



                if (modelData != null) {
                    // read modelData.categoryExpandedDrawable
                    categoryExpandedDrawable = modelData.getCategoryExpandedDrawable();
                    // read modelData.imageUrl
                    imageUrl = modelData.getImageUrl();
                    // read modelData.hasProducts
                    hasProducts = modelData.getHasProducts();
                    // read modelData.contentDescription
                    androidContentDescription = modelData.getContentDescription();
                    // read modelData.name
                    name = modelData.getName();
                }


                // read modelData.hasProducts ? View.GONE : View.VISIBLE

            if((dirtyFlags & 0x3L) != 0) {
                if(hasProducts) {
                        // Bits 0x8 and 0x4 mark the chosen branch only in the local copy and are
                        // never written back to mDirtyFlags.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // For example, hasProducts true gives GONE for the expand icon, and false gives
                // VISIBLE.
                if (!hasProducts) {
                    expandVisibility = android.view.View.VISIBLE;
                } else {
                    expandVisibility = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar is loaded through an aisle-specific adapter with true as its third
            // argument; the expand icon's drawable is loaded even when the icon is hidden.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setAislesImageUrl(this.ivAisleItemAvatar, imageUrl, true);
            this.ivAisleItemExpand.setVisibility(expandVisibility);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.loadImage(this.ivAisleItemExpand, categoryExpandedDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAisleItemTitle, name);

            // The content description is only written when the build SDK level is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.tvAisleItemTitle.setContentDescription(androidContentDescription);
            }
        }
        // The announcement does not depend on the model, so it is applied only on a full refresh.
        if ((dirtyFlags & 0x2L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvAisleItemTitle, true);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
