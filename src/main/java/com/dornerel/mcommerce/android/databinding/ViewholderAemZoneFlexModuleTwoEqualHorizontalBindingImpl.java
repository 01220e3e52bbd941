/*
 * Binds a horizontal row of two included cards of one layout to a left model, a right model and a
 * shared click listener. Each setter records its own bit in mDirtyFlags and requests a rebind.
 * executeBindings then passes the left model only to the left card, the right model only to the
 * right card and the listener to both, before running each card's own bindings. Invalidation,
 * pending-work checks and the lifecycle owner are passed on to both cards.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ViewholderAemZoneFlexModuleTwoEqualHorizontalBindingImpl extends ViewholderAemZoneFlexModuleTwoEqualHorizontalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root linear layout at 0 and the two cards at 1 and 2, in the same order
        // as the layout names.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"flex_module_two_equal_horizontal_aem_card", "flex_module_two_equal_horizontal_aem_card"},
            new int[] {1, 2},
            new int[] {R.layout.flex_module_two_equal_horizontal_aem_card,
                R.layout.flex_module_two_equal_horizontal_aem_card});
        sViewsWithIds = null;
    }

    public ViewholderAemZoneFlexModuleTwoEqualHorizontalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderAemZoneFlexModuleTwoEqualHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, one per card, matching the two cases in
        // onFieldChange; slot 0 holds the root view, which also becomes the container field.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (com.dornerel.mcommerce.android.databinding.FlexModuleTwoEqualHorizontalAemCardBinding) bindings[1]
            , (com.dornerel.mcommerce.android.databinding.FlexModuleTwoEqualHorizontalAemCardBinding) bindings[2]
            );
        this.flexModuleTwoEqualHorizontalContainer.setTag(null);
        // Makes each card a child of this binding, so a rebind requested by a card is handled
        // through here.
        setContainedBinding(this.flexModuleTwoEqualHorizontalLeftCard);
        setContainedBinding(this.flexModuleTwoEqualHorizontalRightCard);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x20 alone passes all three masks in executeBindings (0x28, 0x30 and
                // 0x24), so both cards receive their model and the listener again.
                mDirtyFlags = 0x20L;
        }
        flexModuleTwoEqualHorizontalLeftCard.invalidateAll();
        flexModuleTwoEqualHorizontalRightCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's bits under the lock first, then each card in turn, and returns
            // true on the first pending one.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (flexModuleTwoEqualHorizontalLeftCard.hasPendingBindings()) {
            return true;
        }
        if (flexModuleTwoEqualHorizontalRightCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Three ids are accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (1368 == variableId) {
            setRightModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
        }
        else if (895 == variableId) {
            setLeftModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRightModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel RightModel) {
        this.mRightModel = RightModel;
        synchronized(this) {
            // Bit 0x4 is tested only by mask 0x24, so a new right model rebinds the right card
            // alone. With flags 0x4, 0x4 & 0x28 is 0 and 0x4 & 0x24 is 0x4.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1368);
        super.requestRebind();
    }
    @Override
    public void setLeftModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel LeftModel) {
        this.mLeftModel = LeftModel;
        synchronized(this) {
            // Bit 0x8 is tested only by mask 0x28, which sets the left card's data model and
            // leaves the right card as it was.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(895);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x10 is tested only by mask 0x30, so both cards get the new listener and neither
            // data model is set again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both cards get the same owner, so each can observe lifecycle-aware data with it.
        super.setLifecycleOwner(lifecycleOwner);
        flexModuleTwoEqualHorizontalLeftCard.setLifecycleOwner(lifecycleOwner);
        flexModuleTwoEqualHorizontalRightCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the left card and 1 the right card, matching bits 0x1 and 0x2; other
        // ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFlexModuleTwoEqualHorizontalLeftCard((com.dornerel.mcommerce.android.databinding.FlexModuleTwoEqualHorizontalAemCardBinding) object, fieldId);
            case 1 :
                return onChangeFlexModuleTwoEqualHorizontalRightCard((com.dornerel.mcommerce.android.databinding.FlexModuleTwoEqualHorizontalAemCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlexModuleTwoEqualHorizontalLeftCard(com.dornerel.mcommerce.android.databinding.FlexModuleTwoEqualHorizontalAemCardBinding FlexModuleTwoEqualHorizontalLeftCard, int fieldId) {
        // Only field id 0 marks the card dirty; any other id returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlexModuleTwoEqualHorizontalRightCard(com.dornerel.mcommerce.android.databinding.FlexModuleTwoEqualHorizontalAemCardBinding FlexModuleTwoEqualHorizontalRightCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the lock, so a setter running during this pass
            // sets bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel rightModel = mRightModel;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel leftModel = mLeftModel;
        com.gg.uma.base.listener.OnClick listener = mListener;

        // The three blocks are independent: each card's data model is set only when that side's
        // model bit or the full-invalidation bit is present.
        if ((dirtyFlags & 0x28L) != 0) {

            this.flexModuleTwoEqualHorizontalLeftCard.setDataModel(leftModel);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.flexModuleTwoEqualHorizontalLeftCard.setListener(listener);
            this.flexModuleTwoEqualHorizontalRightCard.setListener(listener);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.flexModuleTwoEqualHorizontalRightCard.setDataModel(rightModel);
        }
        // The cards' bindings run after their inputs are set, so the new values appear in this
        // same pass.
        executeBindingsOn(flexModuleTwoEqualHorizontalLeftCard);
        executeBindingsOn(flexModuleTwoEqualHorizontalRightCard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flexModuleTwoEqualHorizontalLeftCard
        flag 1 (0x2L): flexModuleTwoEqualHorizontalRightCard
        flag 2 (0x4L): rightModel
        flag 3 (0x8L): leftModel
        flag 4 (0x10L): listener
        flag 5 (0x20L): null
    flag mapping end*/
}
