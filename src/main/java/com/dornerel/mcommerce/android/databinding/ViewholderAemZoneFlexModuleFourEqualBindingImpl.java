/*
 * Binds a zone model and a click listener onto a layout with a header view and two rows, each row
 * holding two included card bindings, four cards in all. Each setter stores its value, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits, reads
 * each card's data, image type and visibility from the model for positions 1 to 4, and pushes them
 * and the listener into the cards before running each card's own pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all fan out to the four cards, and a rebind requested
 * by a card is routed through this binding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gg.uma.databinding.DataBindingAdapter;

public class ViewholderAemZoneFlexModuleFourEqualBindingImpl extends ViewholderAemZoneFlexModuleFourEqualBinding {

    /**
     * Describes the includes: the view in binding slot 2 holds card layouts bound into slots 4 and
     * 5, and the view in slot 3 holds those in slots 6 and 7. The 8 is the slot count that
     * mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"viewholder_aem_zone_flex_module_card", "viewholder_aem_zone_flex_module_card"},
            new int[] {4, 5},
            new int[] {com.dornerel.mcommerce.android.R.layout.viewholder_aem_zone_flex_module_card,
                com.dornerel.mcommerce.android.R.layout.viewholder_aem_zone_flex_module_card});
        sIncludes.setIncludes(3, 
            new String[] {"viewholder_aem_zone_flex_module_card", "viewholder_aem_zone_flex_module_card"},
            new int[] {6, 7},
            new int[] {com.dornerel.mcommerce.android.R.layout.viewholder_aem_zone_flex_module_card,
                com.dornerel.mcommerce.android.R.layout.viewholder_aem_zone_flex_module_card});
        // Null here means no views beyond the tagged ones and the includes are collected into the
        // slot array.
        sViewsWithIds = null;
    }
    /**
     * The root and the two row layouts are kept only so their binding tags can be cleared in the
     * constructor; executeBindings never uses them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    /**
     * Collects the views into an 8-slot array through mapBindings and hands that array to the
     * private constructor.
     */
    public ViewholderAemZoneFlexModuleFourEqualBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewholderAemZoneFlexModuleFourEqualBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, matching the card ids 0 to 3 handled in
        // onFieldChange. The casts pass the included card bindings from slots 7, 4, 6 and 5, then
        // the header view from slot 1.
        super(bindingComponent, root, 4
            , (com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding) bindings[7]
            , (com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding) bindings[4]
            , (com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding) bindings[6]
            , (com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding) bindings[5]
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            );
        // Registering each card as a contained binding links it to this one, so a rebind the card
        // requests is routed through this binding.
        setContainedBinding(this.cardFour);
        setContainedBinding(this.cardOne);
        setContainedBinding(this.cardThree);
        setContainedBinding(this.cardTwo);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings relied on to locate each view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.sectionHeaderComposeView.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then forces a full
        // first bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the flags to the single 0x40 bit, which both masks in executeBindings contain: 0x40 &
     * 0x50 = 0x40 and 0x40 & 0x60 = 0x40. The next pass therefore rebinds card data, header
     * visibility and listeners, and each card is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        cardOne.invalidateAll();
        cardTwo.invalidateAll();
        cardThree.invalidateAll();
        cardFour.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if any of this binding's flags is set or any card still has pending work. Cards
     * are checked from one to four, and the check stops at the first hit.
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
        if (cardFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a generic variable by id: 979 goes to setModel and 908 to setListener, the same
     * ids each setter passes to notifyPropertyChanged. Any other id returns false and changes
     * nothing, and a value of the wrong type fails the cast with a ClassCastException.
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
     * Sets bit 0x10 and schedules a rebind. Since 0x10 & 0x50 is nonzero, card data and header
     * visibility are refreshed; since 0x10 & 0x60 is zero, the listeners are left as they were.
     */
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is tested only by the 0x60 mask in executeBindings, so only the four cards'
     * listeners are rebound.
     */
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }

    /**
     * Passes the same owner to every card, so the included layouts observe under the same
     * lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cardOne.setLifecycleOwner(lifecycleOwner);
        cardTwo.setLifecycleOwner(lifecycleOwner);
        cardThree.setLifecycleOwner(lifecycleOwner);
        cardFour.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids 0 to 3 stand for cardThree, cardFour, cardTwo and cardOne; any other id
     * returns false and the change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardThree((com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding) object, fieldId);
            case 1 :
                return onChangeCardFour((com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding) object, fieldId);
            case 2 :
                return onChangeCardTwo((com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding) object, fieldId);
            case 3 :
                return onChangeCardOne((com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets a bit (0x1 here, 0x2 to 0x8 for the other cards) and returns true, which
     * lets the base class schedule a rebind. These card bits lie outside both executeBindings
     * masks, so they only cause a pass that reruns the cards' own bindings.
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
    private boolean onChangeCardFour(com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding CardFour, int fieldId) {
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
    private boolean onChangeCardOne(com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding CardOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock, so bits set by a setter while this pass runs
     * stay set for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields to locals once, so every read in this pass uses the same model and
        // listener.
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model = mModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        // These defaults stay in place when the model is null: each card then gets a null data
        // model, a null image type and visibility false, and the header also receives false.
        boolean cardThreeIsVisibleModelCheckContainerItemsVisibility3 = false;
        java.lang.String cardOneImageTypeModelGetFlexModuleImageType1 = null;
        java.lang.String cardFourImageTypeModelGetFlexModuleImageType4 = null;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel cardOneModelGetFlexModuleCardModel1 = null;
        boolean cardTwoIsVisibleModelCheckContainerItemsVisibility2 = false;
        boolean sectionHeaderComposeViewIsVisibleModelShowHeaderTitleForFlexModule = false;
        java.lang.String cardThreeImageTypeModelGetFlexModuleImageType3 = null;
        boolean cardOneIsVisibleModelCheckContainerItemsVisibility1 = false;
        java.lang.String cardTwoImageTypeModelGetFlexModuleImageType2 = null;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel cardTwoModelGetFlexModuleCardModel2 = null;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel cardThreeModelGetFlexModuleCardModel3 = null;
        boolean cardFourIsVisibleModelCheckContainerItemsVisibility4 = false;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel cardFourModelGetFlexModuleCardModel4 = null;

        if ((dirtyFlags & 0x50L) != 0) {

                // Card positions are passed to the model as 1 to 4, so cardOne reads index 1 and
                // cardFour reads index 4.
                if (model != null) {
                    // read model.getFlexModuleImageType(2)
                    cardTwoImageTypeModelGetFlexModuleImageType2 = model.getFlexModuleImageType(2);
                    // read model.checkContainerItemsVisibility(1)
                    cardOneIsVisibleModelCheckContainerItemsVisibility1 = model.checkContainerItemsVisibility(1);
                    // read model.getFlexModuleCardModel(3)
                    cardThreeModelGetFlexModuleCardModel3 = model.getFlexModuleCardModel(3);
                    // read model.getFlexModuleCardModel(2)
                    cardTwoModelGetFlexModuleCardModel2 = model.getFlexModuleCardModel(2);
                    // read model.checkContainerItemsVisibility(4)
                    cardFourIsVisibleModelCheckContainerItemsVisibility4 = model.checkContainerItemsVisibility(4);
                    // read model.getFlexModuleImageType(1)
                    cardOneImageTypeModelGetFlexModuleImageType1 = model.getFlexModuleImageType(1);
                    // read model.getFlexModuleImageType(4)
                    cardFourImageTypeModelGetFlexModuleImageType4 = model.getFlexModuleImageType(4);
                    // read model.checkContainerItemsVisibility(3)
                    cardThreeIsVisibleModelCheckContainerItemsVisibility3 = model.checkContainerItemsVisibility(3);
                    // read model.showHeaderTitleForFlexModule()
                    sectionHeaderComposeViewIsVisibleModelShowHeaderTitleForFlexModule = model.showHeaderTitleForFlexModule();
                    // read model.getFlexModuleCardModel(1)
                    cardOneModelGetFlexModuleCardModel1 = model.getFlexModuleCardModel(1);
                    // read model.checkContainerItemsVisibility(2)
                    cardTwoIsVisibleModelCheckContainerItemsVisibility2 = model.checkContainerItemsVisibility(2);
                    // read model.getFlexModuleImageType(3)
                    cardThreeImageTypeModelGetFlexModuleImageType3 = model.getFlexModuleImageType(3);
                    // read model.getFlexModuleCardModel(4)
                    cardFourModelGetFlexModuleCardModel4 = model.getFlexModuleCardModel(4);
                }
        }
        // Uses the same mask as the read step: it runs on a model change or a full invalidate, and
        // it pushes the values even when they are still the null and false defaults.
        if ((dirtyFlags & 0x50L) != 0) {

                this.cardFour.setDataModel(cardFourModelGetFlexModuleCardModel4);
                this.cardFour.setImageType(cardFourImageTypeModelGetFlexModuleImageType4);
                this.cardFour.setIsVisible(cardFourIsVisibleModelCheckContainerItemsVisibility4);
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
        // Mask 0x60 covers the listener bit 0x20 and the invalidate bit 0x40, so a model change
        // alone never rebinds the listeners.
        if ((dirtyFlags & 0x60L) != 0) {

                this.cardFour.setListener(listener);
                this.cardOne.setListener(listener);
                this.cardThree.setListener(listener);
                this.cardTwo.setListener(listener);
        }
        // The cards run after they have received their new values, so their bindings apply those
        // values in this same pass.
        executeBindingsOn(cardOne);
        executeBindingsOn(cardTwo);
        executeBindingsOn(cardThree);
        executeBindingsOn(cardFour);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardThree
        flag 1 (0x2L): cardFour
        flag 2 (0x4L): cardTwo
        flag 3 (0x8L): cardOne
        flag 4 (0x10L): model
        flag 5 (0x20L): listener
        flag 6 (0x40L): null
    flag mapping end*/
}
