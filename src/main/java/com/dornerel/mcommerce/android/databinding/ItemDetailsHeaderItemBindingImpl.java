/*
 * Binds an ItemDetailsHeaderItemModel's title into the header text view inside a ConstraintLayout.
 * setModel sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings writes the title when
 * either bit is pending, but calls addHeaderAnnounce only under 0x2. That call therefore runs on
 * the first pass after construction or a full invalidation, and not on model changes alone.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemDetailsHeaderItemBindingImpl extends ItemDetailsHeaderItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout headerContainer;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemDetailsHeaderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 gives two mapped views: the root container at index 0 and the title text
        // view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemDetailsHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means nothing is observed, so onFieldChange never marks anything dirty. The title
        // view goes to the superclass as headerTitle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.headerTitle.setTag(null);
        this.headerContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.headerContainer.setTag(null);
        setRootTag(root);
        // The first pass after this call runs with bit 0x2, which is what applies
        // addHeaderAnnounce.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit that triggers addHeaderAnnounce. It is also covered by
                // the 0x3 title mask.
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
        // The id matches the one sent by notifyPropertyChanged in setModel. Other ids return
        // false.
        if (979 == variableId) {
            setModel((com.gg.uma.feature.itemdetails.uimodel.ItemDetailsHeaderItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.itemdetails.uimodel.ItemDetailsHeaderItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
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
        java.lang.String modelTitle = null;
        com.gg.uma.feature.itemdetails.uimodel.ItemDetailsHeaderItemModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, modelTitle stays null and the title view receives null text.
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.headerTitle, true);
        }
        // Runs for both the model bit and the full-invalidation bit, so replacing the model
        // refreshes only the text.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTitle, modelTitle);
        }
    }
}
