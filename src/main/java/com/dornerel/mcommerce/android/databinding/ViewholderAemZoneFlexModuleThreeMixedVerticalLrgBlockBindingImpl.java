/*
 * Binds a constraint-layout row that holds a Compose header view and three included cards of one
 * layout to a single zone model and a single click listener. Setting the model or the listener
 * records a bit in mDirtyFlags and asks for a rebind. The later executeBindings pass reads those
 * bits and asks the model, for each card index 1 to 3, for the card's data, image type and
 * visibility. It pushes those values and the listener into the three child bindings, then runs
 * each child's own bindings. Invalidation, pending-work checks and the lifecycle owner are passed
 * on to all three cards, so the row updates as one group.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ViewholderAemZoneFlexModuleThreeMixedVerticalLrgBlockBindingImpl extends ViewholderAemZoneFlexModuleThreeMixedVerticalLrgBlockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 5 to match the slot count passed to mapBindings: slot 0 is the root, slot 1 the
        // header view, and slots 2 to 4 the three cards, each in the same array position as its
        // layout name below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"viewholder_aem_zone_flex_module_card", "viewholder_aem_zone_flex_module_card", "viewholder_aem_zone_flex_module_card"},
            new int[] {2, 3, 4},
            new int[] {R.layout.viewholder_aem_zone_flex_module_card,
                R.layout.viewholder_aem_zone_flex_module_card,
                R.layout.viewholder_aem_zone_flex_module_card});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewholderAemZoneFlexModuleThreeMixedVerticalLrgBlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a five-entry array indexed as set
        // up in the static block; the private constructor then casts each entry to its view or
        // binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderAemZoneFlexModuleThreeMixedVerticalLrgBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, one per card, which matches the three
        // cases in onFieldChange. Which card field receives slot 2, 3 or 4 follows the super
        // constructor's parameter order, so these indices must stay in step with setIncludes.
        super(bindingComponent, root, 3
            , (com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding) bindings[2]
            , (com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding) bindings[4]
            , (com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            );
        // Registers each card as a child of this binding, so a rebind requested by a card is
        // handled through this binding.
        setContainedBinding(this.cardOne);
        setContainedBinding(this.cardThree);
        setContainedBinding(this.cardTwo);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so the tag is free again after
        // mapping.
        this.mboundView0.setTag(null);
        this.sectionHeaderComposeView.setTag(null);
        setRootTag(root);
        // Forces a first full pass: mDirtyFlags starts with every bit set, and invalidateAll
        // narrows it to 0x20, which every guarded block in executeBindings tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so earlier bits are dropped; 0x20 alone still passes
                // both the 0x28 and the 0x30 masks, so the whole row is rebound.
                mDirtyFlags = 0x20L;
        }
        // Each card is invalidated as well, so its own views are refreshed on the same pass that
        // requestRebind schedules.
        cardOne.invalidateAll();
        cardTwo.invalidateAll();
        cardThree.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads this binding's bits under the same lock the setters use, and returns true as soon
        // as this binding or any one card has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardOne.hasPendingBindings()) {
            return true;
        }
        if (cardTwo.hasPendingBindings()) {
            return true;
        }
        if (cardThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the two ids this layout declares are accepted; any other id leaves everything
        // untouched and returns false, so the caller can tell the variable does not belong here.
        boolean variableSet = true;
        if (979 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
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
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 marks the model as changed and is tested through mask 0x28. After only this
            // call the flags are 0x8, so 0x8 & 0x28 rebinds the card data, while 0x8 & 0x30 is
            // zero and the listeners are left as they were.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x10 is tested only through mask 0x30, so a new listener reaches all three cards
            // without the model being read again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is handed to every card, so each card can observe lifecycle-aware data
        // with it.
        super.setLifecycleOwner(lifecycleOwner);
        cardOne.setLifecycleOwner(lifecycleOwner);
        cardTwo.setLifecycleOwner(lifecycleOwner);
        cardThree.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is cardThree, 1 is cardOne and 2 is cardTwo, matching bits 0x1, 0x2 and
        // 0x4; an unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCardThree((com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding) object, fieldId);
            case 1 :
                return onChangeCardOne((com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding) object, fieldId);
            case 2 :
                return onChangeCardTwo((com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardThree(com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding CardThree, int fieldId) {
        // Only field id 0 marks the card dirty and returns true; any other field id returns false,
        // so no rebind is requested for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardOne(com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding CardOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardTwo(com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding CardTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a setter that runs during this pass
        // sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied once, so the whole pass works with one model and one listener even
        // if a setter runs meanwhile.
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model = mModel;
        java.lang.String modelFlexCardType3String = null;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel modelFlexCardType1 = null;
        boolean modelContainerItemsVisibilityModelFlexCardType2IntegerTrue = false;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel modelFlexCardType2 = null;
        boolean modelShowHeaderTitleForFlexModuleBoolean = false;
        java.lang.String modelFlexCardType1String = null;
        java.lang.String modelFlexCardType2String = null;
        boolean modelContainerItemsVisibilityModelFlexCardType3IntegerTrue = false;
        boolean modelContainerItemsVisibilityModelFlexCardType1IntegerTrue = false;
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel modelFlexCardType3 = null;

        if ((dirtyFlags & 0x28L) != 0) {



                // With a null model every local keeps its default, so each card gets a null data
                // model, a null image type and false visibility, and the header call receives
                // false.
                if (model != null) {
                    // read model.getFlexModuleImageType(2)
                    modelFlexCardType2String = model.getFlexModuleImageType(2);
                    // read model.checkContainerItemsVisibility(3)
                    modelContainerItemsVisibilityModelFlexCardType3IntegerTrue = model.checkContainerItemsVisibility(3);
                    // read model.checkContainerItemsVisibility(1)
                    modelContainerItemsVisibilityModelFlexCardType1IntegerTrue = model.checkContainerItemsVisibility(1);
                    // read model.showHeaderTitleForFlexModule()
                    modelShowHeaderTitleForFlexModuleBoolean = model.showHeaderTitleForFlexModule();
                    // read model.getFlexModuleCardModel(1)
                    modelFlexCardType1 = model.getFlexModuleCardModel(1);
                    // read model.getFlexModuleCardModel(3)
                    modelFlexCardType3 = model.getFlexModuleCardModel(3);
                    // read model.getFlexModuleCardModel(2)
                    modelFlexCardType2 = model.getFlexModuleCardModel(2);
                    // read model.checkContainerItemsVisibility(2)
                    modelContainerItemsVisibilityModelFlexCardType2IntegerTrue = model.checkContainerItemsVisibility(2);
                    // read model.getFlexModuleImageType(3)
                    modelFlexCardType3String = model.getFlexModuleImageType(3);
                    // read model.getFlexModuleImageType(1)
                    modelFlexCardType1String = model.getFlexModuleImageType(1);
                }


        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Index 1 feeds cardOne, 2 feeds cardTwo and 3 feeds cardThree; the calls run in field
            // order, not in index order.
            this.cardOne.setDataModel(modelFlexCardType1);
            this.cardOne.setImageType(modelFlexCardType1String);
            this.cardOne.setIsVisible(modelContainerItemsVisibilityModelFlexCardType1IntegerTrue);
            this.cardThree.setDataModel(modelFlexCardType3);
            this.cardThree.setImageType(modelFlexCardType3String);
            this.cardThree.setIsVisible(modelContainerItemsVisibilityModelFlexCardType3IntegerTrue);
            this.cardTwo.setDataModel(modelFlexCardType2);
            this.cardTwo.setImageType(modelFlexCardType2String);
            this.cardTwo.setIsVisible(modelContainerItemsVisibilityModelFlexCardType2IntegerTrue);
            // The header's visibility comes straight from the model through a shared binding
            // adapter, separate from the cards.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.sectionHeaderComposeView, modelShowHeaderTitleForFlexModuleBoolean);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.cardOne.setListener(listener);
            this.cardTwo.setListener(listener);
            this.cardThree.setListener(listener);
        }
        // Each card's bindings run after its variables were set above, so the values from this
        // pass appear now. This also serves a card whose own bit was set through onFieldChange,
        // since bits 0x1 to 0x4 are not tested by the masks above.
        executeBindingsOn(cardOne);
        executeBindingsOn(cardTwo);
        executeBindingsOn(cardThree);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardThree
        flag 1 (0x2L): cardOne
        flag 2 (0x4L): cardTwo
        flag 3 (0x8L): model
        flag 4 (0x10L): listener
        flag 5 (0x20L): null
    flag mapping end*/
}
