/*
 * Binds a zone model and a click listener onto a layout with a header view and three included card
 * bindings: one card sits directly under the root and two sit inside a card container. Each setter
 * stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings takes and
 * clears those bits, reads each card's data, image type and visibility for positions 1 to 3 from
 * the model, and pushes them and the listener into the cards before running each card's pending
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner fan out to all three cards.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gg.uma.databinding.DataBindingAdapter;

public class ViewholderAemZoneFlexModuleThreeMixedHorizontalBlockLrgBindingImpl extends ViewholderAemZoneFlexModuleThreeMixedHorizontalBlockLrgBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 includes one card layout into slot 5, and the container in slot 2
        // includes two more into slots 3 and 4. mapBindings fills 6 slots in all.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"viewholder_aem_zone_flex_module_card"},
            new int[] {5},
            new int[] {com.dornerel.mcommerce.android.R.layout.viewholder_aem_zone_flex_module_card});
        sIncludes.setIncludes(2, 
            new String[] {"viewholder_aem_zone_flex_module_card", "viewholder_aem_zone_flex_module_card"},
            new int[] {3, 4},
            new int[] {com.dornerel.mcommerce.android.R.layout.viewholder_aem_zone_flex_module_card,
                com.dornerel.mcommerce.android.R.layout.viewholder_aem_zone_flex_module_card});
        sViewsWithIds = null;
    }
    /**
     * Kept only so its binding tag can be cleared in the constructor; executeBindings never uses
     * it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Collects the views into a 6-slot array through mapBindings and hands that array to the
     * private constructor.
     */
    public ViewholderAemZoneFlexModuleThreeMixedHorizontalBlockLrgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderAemZoneFlexModuleThreeMixedHorizontalBlockLrgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, matching ids 0 to 2 in onFieldChange. The
        // casts pass the card slots 3, 5 and 4, then the container from slot 2 and the header from
        // slot 1.
        super(bindingComponent, root, 3
            , (com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding) bindings[3]
            , (com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding) bindings[5]
            , (com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            );
        // Links each card to this binding, so a rebind the card requests is routed through here.
        setContainedBinding(this.cardOne);
        setContainedBinding(this.cardThree);
        setContainedBinding(this.cardTwo);
        this.clCardContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sectionHeaderComposeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the 0x20 bit, which both masks contain: 0x20 & 0x28 = 0x20 and 0x20 & 0x30 = 0x20.
     * The next pass therefore rebinds everything, and the cards are also invalidated.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        cardOne.invalidateAll();
        cardTwo.invalidateAll();
        cardThree.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if any of this binding's flags is set or any card still has pending work,
     * stopping at the first hit.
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
     * Ids 979 and 908 match those the setters notify; any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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

    /**
     * Bit 0x8 hits mask 0x28 but not 0x30 (0x8 & 0x30 = 0), so a new model refreshes card data and
     * the header but not the listeners.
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
     * Bit 0x10 is tested only by mask 0x30, so only the three listeners are rebound.
     */
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cardOne.setLifecycleOwner(lifecycleOwner);
        cardTwo.setLifecycleOwner(lifecycleOwner);
        cardThree.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local ids 0, 1 and 2 stand for cardThree, cardOne and cardTwo. This order differs from the
     * four-card layout, so the bit each card sets must be read from these handlers.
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
     * Only fieldId 0 sets a bit (0x1 here, 0x2 for cardOne, 0x4 for cardTwo) and returns true.
     * These bits lie outside both masks, so they only trigger a pass that reruns the cards'
     * bindings.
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

    /**
     * Swaps the flags out under the lock, so bits a setter sets while this pass runs remain for
     * the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model = mModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        // With a null model these defaults are pushed unchanged: null data model and image type,
        // visibility false for each card, and false for the header.
        boolean cardThreeIsVisibleModelCheckContainerItemsVisibility3 = false;
        java.lang.String cardOneImageTypeModelGetFlexModuleImageType1 = null;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel cardOneModelGetFlexModuleCardModel1 = null;
        boolean cardOneIsVisibleModelCheckContainerItemsVisibility1 = false;
        java.lang.String cardTwoImageTypeModelGetFlexModuleImageType2 = null;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel cardTwoModelGetFlexModuleCardModel2 = null;
        boolean sectionHeaderComposeViewIsVisibleModelShowHeaderTitleForFlexModule = false;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel cardThreeModelGetFlexModuleCardModel3 = null;
        java.lang.String cardThreeImageTypeModelGetFlexModuleImageType3 = null;
        boolean cardTwoIsVisibleModelCheckContainerItemsVisibility2 = false;

        if ((dirtyFlags & 0x28L) != 0) {

                // Positions 1 to 3 are passed to the model, so cardOne reads index 1 and cardThree
                // reads index 3.
                if (model != null) {
                    // read model.getFlexModuleImageType(2)
                    cardTwoImageTypeModelGetFlexModuleImageType2 = model.getFlexModuleImageType(2);
                    // read model.checkContainerItemsVisibility(3)
                    cardThreeIsVisibleModelCheckContainerItemsVisibility3 = model.checkContainerItemsVisibility(3);
                    // read model.checkContainerItemsVisibility(1)
                    cardOneIsVisibleModelCheckContainerItemsVisibility1 = model.checkContainerItemsVisibility(1);
                    // read model.showHeaderTitleForFlexModule()
                    sectionHeaderComposeViewIsVisibleModelShowHeaderTitleForFlexModule = model.showHeaderTitleForFlexModule();
                    // read model.getFlexModuleCardModel(1)
                    cardOneModelGetFlexModuleCardModel1 = model.getFlexModuleCardModel(1);
                    // read model.getFlexModuleCardModel(3)
                    cardThreeModelGetFlexModuleCardModel3 = model.getFlexModuleCardModel(3);
                    // read model.getFlexModuleCardModel(2)
                    cardTwoModelGetFlexModuleCardModel2 = model.getFlexModuleCardModel(2);
                    // read model.checkContainerItemsVisibility(2)
                    cardTwoIsVisibleModelCheckContainerItemsVisibility2 = model.checkContainerItemsVisibility(2);
                    // read model.getFlexModuleImageType(3)
                    cardThreeImageTypeModelGetFlexModuleImageType3 = model.getFlexModuleImageType(3);
                    // read model.getFlexModuleImageType(1)
                    cardOneImageTypeModelGetFlexModuleImageType1 = model.getFlexModuleImageType(1);
                }
        }
        // Pushes the values whenever the model bit or the invalidate bit is set, including when
        // they are still the null and false defaults.
        if ((dirtyFlags & 0x28L) != 0) {

                this.cardOne.setDataModel(cardOneModelGetFlexModuleCardModel1);
                this.cardOne.setImageType(cardOneImageTypeModelGetFlexModuleImageType1);
                this.cardOne.setIsVisible(cardOneIsVisibleModelCheckContainerItemsVisibility1);
                this.cardThree.setDataModel(cardThreeModelGetFlexModuleCardModel3);
                this.cardThree.setImageType(cardThreeImageTypeModelGetFlexModuleImageType3);
                this.cardThree.setIsVisible(cardThreeIsVisibleModelCheckContainerItemsVisibility3);
                this.cardTwo.setDataModel(cardTwoModelGetFlexModuleCardModel2);
                this.cardTwo.setImageType(cardTwoImageTypeModelGetFlexModuleImageType2);
                this.cardTwo.setIsVisible(cardTwoIsVisibleModelCheckContainerItemsVisibility2);
            DataBindingAdapter.isVisible(this.sectionHeaderComposeView, sectionHeaderComposeViewIsVisibleModelShowHeaderTitleForFlexModule);
        }
        // Mask 0x30 covers the listener bit 0x10 and the invalidate bit 0x20, so a model change
        // alone leaves the listeners as they were.
        if ((dirtyFlags & 0x30L) != 0) {

                this.cardOne.setListener(listener);
                this.cardThree.setListener(listener);
                this.cardTwo.setListener(listener);
        }
        // The cards run after they have received their new values, so their bindings apply them in
        // this same pass.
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
