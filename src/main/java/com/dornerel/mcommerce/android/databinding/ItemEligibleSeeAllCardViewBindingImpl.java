/*
 * Binds a card layout holding a parent layout, an arrow image and a see-all button, and accepts
 * five variables through setVariable and typed setters. The setters only store their values.
 * executeBindings writes nothing to the views and only clears the pending flags, so the views show
 * what the layout defines. The only state the methods share under the instance lock is the
 * mDirtyFlags word.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdaria.listservices.Constants;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.mylist.MyListDealsUiModel;
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.dornerel.mcommerce.android.R;

public class ItemEligibleSeeAllCardViewBindingImpl extends ItemEligibleSeeAllCardViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the bindings array. Slot 0 is the root card, so the
        // array needs four entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemParentLayout, 1);
        sViewsWithIds.put(R.id.ic_arrow, 2);
        sViewsWithIds.put(R.id.see_all_eligible_items_cta, 3);
    }

    public ItemEligibleSeeAllCardViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemEligibleSeeAllCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single case in
        // onFieldChange. Each slot is cast to the type the base class expects, so a layout change
        // that alters a view's type fails here with ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            );
        this.dealsCardview.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with the single invalidate-all bit and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // A known id goes to its typed setter, and a wrongly typed object throws
        // ClassCastException. An unknown id returns false so the caller knows this layout lacks
        // that variable.
        boolean variableSet = true;
        if (259 == variableId) {
            setClickListener((OnClick) variable);
        }
        else if (1201 == variableId) {
            setPosition((Integer) variable);
        }
        else if (1060 == variableId) {
            setOfferType((Constants.OfferType) variable);
        }
        else if (1835 == variableId) {
            setUiModel((MyListDealsUiModel) variable);
        }
        else if (1001 == variableId) {
            setMyListViewModel((MyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable OnClick ClickListener) {
        // Stores only: no dirty bit is set and no rebind is requested.
        this.mClickListener = ClickListener;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
    }

    @Override
    public void setOfferType(@Nullable Constants.OfferType OfferType) {
        this.mOfferType = OfferType;
    }

    @Override
    public void setUiModel(@Nullable MyListDealsUiModel UiModel) {
        this.mUiModel = UiModel;
    }

    @Override
    public void setMyListViewModel(@Nullable MyListViewModel MyListViewModel) {
        this.mMyListViewModel = MyListViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is assumed to hold a MyListViewModel, and the cast fails otherwise.
                return onChangeMyListViewModel((MyListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyListViewModel(MyListViewModel MyListViewModel, int fieldId) {
        // Only a whole-object change (fieldId 0) marks bit 0x1 and reports true.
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
        synchronized(this) {
            // With no view writes, the pass only resets the flags, so hasPendingBindings stays
            // false until the next change.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
