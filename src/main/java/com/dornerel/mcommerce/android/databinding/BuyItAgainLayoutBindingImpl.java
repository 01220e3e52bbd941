/*
 * Binds the buy-it-again banner layout. Its one bound effect is an accessibility announcement on
 * the root ConstraintLayout, applied during the initial or invalidated pass. The four variable
 * setters only store references. The dirty bits written are 0x10 from invalidateAll and 0x1 when a
 * registered viewmodel reports a whole-object change through onFieldChange. executeBindings acts
 * only on 0x10. The image and the two text views are located via sViewsWithIds and passed to the
 * superclass unchanged.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class BuyItAgainLayoutBindingImpl extends BuyItAgainLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 hold views with no expressions and slot 0 is the banner root, so mapBindings
     * builds 4 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_buy_it_again, 1);
        sViewsWithIds.put(R.id.tv_buy_it_again_cta_title, 2);
        sViewsWithIds.put(R.id.tv_buy_it_again_cta_desc, 3);
    }

    public BuyItAgainLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BuyItAgainLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the superclass this binding tracks one observable local field, handled as
        // index 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tag the binding used to locate the banner root.
        this.clBuyItAgainBanner.setTag(null);
        setRootTag(root);
        // Sets 0x10 so the first executeBindings adds the button announcement.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Matches the id against the four variables this layout declares; any other id returns
        // false. A value of the wrong type under a known id fails at the cast instead.
        if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1835 == variableId) {
            setUiModel((com.gg.uma.feature.mylist.model.ProductBannerListUiModel) variable);
        }
        else if (1902 == variableId) {
            setViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) variable);
        }
        else if (322 == variableId) {
            setContext((android.content.Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Like the three setters below, this only stores the reference. It sets no dirty bit and
     * requests no rebind, so calling it does not by itself lead to executeBindings.
     */
    @Override
    public void setListener(com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
    }
    @Override
    public void setUiModel(com.gg.uma.feature.mylist.model.ProductBannerListUiModel UiModel) {
        this.mUiModel = UiModel;
    }
    @Override
    public void setViewmodel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }
    @Override
    public void setContext(android.content.Context Context) {
        this.mContext = Context;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the viewmodel. Any other index reports no change, so the
                // superclass schedules no rebind for it.
                return onChangeViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel, int fieldId) {
        // A fieldId of 0 signals that the whole object changed rather than one property. Bit 0x1
        // is set and true is returned so the superclass requests a rebind.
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
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags under the lock, so bits set while binding runs lead to
            // another pass.
            mDirtyFlags = 0;
        }
        // Only the initial or invalidated pass reaches this; a pass caused solely by bit 0x1
        // clears the flags without touching any view.
        if ((dirtyFlags & 0x10L) != 0) {

            // Passing true to CustomBindingAdaptersKt.addButtonAnnouncement applies the
            // announcement to the banner root.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.clBuyItAgainBanner, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 4 (0x10L): null
    flag mapping end*/
}
