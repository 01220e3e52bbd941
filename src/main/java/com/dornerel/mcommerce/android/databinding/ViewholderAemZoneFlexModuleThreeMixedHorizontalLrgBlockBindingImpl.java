/*
 * Binds one zone model and one click listener onto a layout built from a ConstraintLayout root, a
 * ComposeView header and three included card bindings. Each setter stores its value, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes those bits, reads card data from
 * the model at indices 1, 2 and 3, and pushes it into cardOne, cardTwo and cardThree. Changes
 * inside the cards come back through onFieldChange. Invalidation, pending checks, lifecycle owners
 * and execution are all forwarded to the three cards so they stay in step with this binding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewholderAemZoneFlexModuleThreeMixedHorizontalLrgBlockBindingImpl extends ViewholderAemZoneFlexModuleThreeMixedHorizontalLrgBlockBinding  {

    /**
     * There are five binding slots in all, and the view in slot 0 hosts three copies of the card
     * layout, bound into slots 2, 3 and 4.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Null because no view besides the tagged and included ones has to be found by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"viewholder_aem_zone_flex_module_card", "viewholder_aem_zone_flex_module_card", "viewholder_aem_zone_flex_module_card"},
            new int[] {2, 3, 4},
            new int[] {com.dornerel.mcommerce.android.R.layout.viewholder_aem_zone_flex_module_card, com.dornerel.mcommerce.android.R.layout.viewholder_aem_zone_flex_module_card,
                com.dornerel.mcommerce.android.R.layout.viewholder_aem_zone_flex_module_card});
        sViewsWithIds = null;
    }
    /**
     * The root ConstraintLayout, taken from binding slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewholderAemZoneFlexModuleThreeMixedHorizontalLrgBlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a five-element array, which the
        // private constructor then reads by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderAemZoneFlexModuleThreeMixedHorizontalLrgBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching cases 0 to 2 in onFieldChange.
        // The card bindings are passed from slots 2, 4 and 3 in the base constructor's parameter
        // order, and slot 1 is the header ComposeView.
        super(bindingComponent, root, 3
            , (com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding) bindings[2]
            , (com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding) bindings[4]
            , (com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            );
        // Registers each card as a child binding, so the card's own bindings are tied to this one.
        setContainedBinding(this.cardOne);
        setContainedBinding(this.cardThree);
        setContainedBinding(this.cardTwo);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views, so the tags do not stay on
        // the views after binding.
        this.mboundView0.setTag(null);
        this.sectionHeaderComposeView.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with every bit set; this call replaces that value with 0x20 and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending model or listener bits are dropped.
                // Because 0x20 lies in both masks tested in executeBindings (0x28 and 0x30), both
                // blocks still run on the next pass.
                mDirtyFlags = 0x20L;
        }
        // The cards are invalidated too; without this, their own views would keep stale values.
        cardOne.invalidateAll();
        cardTwo.invalidateAll();
        cardThree.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or any card has pending bindings.
     * The lock is released before the cards are asked.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Routes a variable id to its setter: 979 goes to setModel and 908 to setListener. Any other
     * id returns false and changes nothing. A value of the wrong type throws ClassCastException at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 979: model
        if (979 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
        }
        // 908: listener
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted; executeBindings then leaves every card value at null or false. Bit 0x8
     * selects only the model block.
     */
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    /**
     * Bit 0x10 selects only the listener block, so replacing the listener does not re-read the
     * model.
     */
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }

    /**
     * Hands the owner to each card so the cards' own observers follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cardOne.setLifecycleOwner(lifecycleOwner);
        cardTwo.setLifecycleOwner(lifecycleOwner);
        cardThree.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId numbers the three observed cards: 0 is cardThree, 1 is cardOne and 2 is
     * cardTwo. Any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    /**
     * Only fieldId 0, the whole-object change, sets the card's bit and returns true so that a
     * rebind follows. Bits 0x1, 0x2 and 0x4 are tested by no branch of executeBindings; they only
     * keep hasPendingBindings true until the next pass.
     */
    private boolean onChangeCardThree(com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding CardThree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for cardOne, using bit 0x2.
     */
    private boolean onChangeCardOne(com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding CardOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for cardTwo, using bit 0x4.
     */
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
        // The flags are taken and cleared under the lock, so a setter called during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These null and false defaults are what the cards and header receive when the model is
        // null.
        java.lang.String modelGetFlexModuleImageTypeIndex3 = null;
        boolean modelCheckContainerItemsVisibilityIndex3 = false;
        boolean modelCheckContainerItemsVisibilityIndex1 = false;
        boolean modelShowHeaderTitleForFlexModule = false;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel modelGetFlexModuleCardModelIndex1 = null;
        java.lang.String modelGetFlexModuleImageTypeIndex2 = null;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel modelGetFlexModuleCardModelIndex3 = null;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel modelGetFlexModuleCardModelIndex2 = null;
        boolean modelCheckContainerItemsVisibilityIndex2 = false;
        java.lang.String modelGetFlexModuleImageTypeIndex1 = null;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model = mModel;
        com.gg.uma.base.listener.OnClick listener = mListener;

        // 0x28 means the model bit (0x8) or the invalidate-all bit (0x20) is set. For example,
        // after only setListener the flags are 0x10; 0x10 & 0x28 is 0, so the model is not read.
        if ((dirtyFlags & 0x28L) != 0) {



                // Model index 1 feeds cardOne, 2 feeds cardTwo and 3 feeds cardThree. Each index
                // yields a card model, an image type and a visibility flag, and one more call
                // yields the header flag.
                if (model != null) {
                    // read model.getFlexModuleImageType(2)
                    modelGetFlexModuleImageTypeIndex2 = model.getFlexModuleImageType(2);
                    // read model.checkContainerItemsVisibility(3)
                    modelCheckContainerItemsVisibilityIndex3 = model.checkContainerItemsVisibility(3);
                    // read model.checkContainerItemsVisibility(1)
                    modelCheckContainerItemsVisibilityIndex1 = model.checkContainerItemsVisibility(1);
                    // read model.showHeaderTitleForFlexModule()
                    modelShowHeaderTitleForFlexModule = model.showHeaderTitleForFlexModule();
                    // read model.getFlexModuleCardModel(1)
                    modelGetFlexModuleCardModelIndex1 = model.getFlexModuleCardModel(1);
                    // read model.getFlexModuleCardModel(3)
                    modelGetFlexModuleCardModelIndex3 = model.getFlexModuleCardModel(3);
                    // read model.getFlexModuleCardModel(2)
                    modelGetFlexModuleCardModelIndex2 = model.getFlexModuleCardModel(2);
                    // read model.checkContainerItemsVisibility(2)
                    modelCheckContainerItemsVisibilityIndex2 = model.checkContainerItemsVisibility(2);
                    // read model.getFlexModuleImageType(3)
                    modelGetFlexModuleImageTypeIndex3 = model.getFlexModuleImageType(3);
                    // read model.getFlexModuleImageType(1)
                    modelGetFlexModuleImageTypeIndex1 = model.getFlexModuleImageType(1);
                }
        }
        // This uses the same mask as the read above, so values are pushed only in a pass that read
        // them. With a null model, each card gets null, null and false, and the header gets false.
        if ((dirtyFlags & 0x28L) != 0) {

            this.cardOne.setDataModel(modelGetFlexModuleCardModelIndex1);
            this.cardOne.setImageType(modelGetFlexModuleImageTypeIndex1);
            this.cardOne.setIsVisible(modelCheckContainerItemsVisibilityIndex1);
            this.cardThree.setDataModel(modelGetFlexModuleCardModelIndex3);
            this.cardThree.setImageType(modelGetFlexModuleImageTypeIndex3);
            this.cardThree.setIsVisible(modelCheckContainerItemsVisibilityIndex3);
            this.cardTwo.setDataModel(modelGetFlexModuleCardModelIndex2);
            this.cardTwo.setImageType(modelGetFlexModuleImageTypeIndex2);
            this.cardTwo.setIsVisible(modelCheckContainerItemsVisibilityIndex2);
            // The header's visibility is set through the shared DataBindingAdapter.isVisible
            // rather than on the view directly.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.sectionHeaderComposeView, modelShowHeaderTitleForFlexModule);
        }
        // 0x30 means the listener bit (0x10) or the invalidate-all bit (0x20) is set; all three
        // cards receive the same listener instance.
        if ((dirtyFlags & 0x30L) != 0) {

            this.cardOne.setListener(listener);
            this.cardThree.setListener(listener);
            this.cardTwo.setListener(listener);
        }
        // Runs each card's pending bindings at once, so the cards show the new values in this same
        // pass.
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
