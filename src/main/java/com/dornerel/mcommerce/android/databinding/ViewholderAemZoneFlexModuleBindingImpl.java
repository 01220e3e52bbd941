/*
 * Binds a row of three flex module cards on the home dashboard. A root ConstraintLayout holds a
 * header ComposeView and three included card bindings. Setting the zone model or the click
 * listener raises a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits, reads each card's data from the model by slot 1, 2 or 3, passes it to
 * cardOne, cardTwo and cardThree, and runs their bindings in the same pass. Invalidation,
 * pending-binding checks and the lifecycle owner are passed on to the three cards, so the parent
 * and its cards stay in step.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * Parent binding for the three-card module: it feeds per-slot data and one shared listener to the
 * cards and only toggles the header itself.
 */
public class ViewholderAemZoneFlexModuleBindingImpl extends ViewholderAemZoneFlexModuleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for five binding slots. Slot 0 is the root, and its include list puts the same
        // card layout into slots 2, 3 and 4, so the three cards are separate instances of one
        // layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"viewholder_aem_zone_flex_module_card", "viewholder_aem_zone_flex_module_card", "viewholder_aem_zone_flex_module_card"},
            new int[] {2, 3, 4},
            new int[] {com.dornerel.mcommerce.android.R.layout.viewholder_aem_zone_flex_module_card,
                com.dornerel.mcommerce.android.R.layout.viewholder_aem_zone_flex_module_card,
                com.dornerel.mcommerce.android.R.layout.viewholder_aem_zone_flex_module_card});
        // No id-only views are mapped, so the five slots above hold every bound view.
        sViewsWithIds = null;
    }
    /**
     * The root layout is kept only so its binding tag can be cleared in the constructor.
     */
    private final ConstraintLayout mboundView0;

    public ViewholderAemZoneFlexModuleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a five-element array indexed as in sIncludes: 0 is
        // the root layout, 1 the header ComposeView, and 2 to 4 the card bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderAemZoneFlexModuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, which are the three card bindings whose ids
        // 0, 1 and 2 are dispatched in onFieldChange.
        super(bindingComponent, root, 3
            , (com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding) bindings[2]
            , (com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding) bindings[4]
            , (com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            );
        // Marks each card as contained by this binding, so a rebind requested by a card is routed
        // through the parent instead of running on its own.
        setContainedBinding(this.cardOne);
        setContainedBinding(this.cardThree);
        setContainedBinding(this.cardTwo);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sectionHeaderComposeView.setTag(null);
        // Links this binding to its root view before the first rebind is scheduled.
        setRootTag(root);
        // Starts from the full-refresh bit, so the first pass runs both the model block and the
        // listener block even if neither setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x20 alone matches both the 0x28 model test and the
                // 0x30 listener test in executeBindings, so this one bit forces every block to
                // run.
                mDirtyFlags = 0x20L;
        }
        // The cards are invalidated first, so the single requestRebind below refreshes them
        // together with the parent.
        cardOne.invalidateAll();
        cardTwo.invalidateAll();
        cardThree.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or any card still has dirty bits, stopping at the first
        // hit.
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
        // Untyped entry point: variable id 979 goes to setModel and 908 to setListener. Any other
        // id returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException at the cast.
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
        // Stores the model before raising bit 0x8 under the lock, so executeBindings sees this
        // value when it reads mModel after taking the bits. A null model still rebinds: every card
        // gets null data and false visibility, and the header is hidden.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }


    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // Bit 0x10 matches only the 0x30 block, so replacing the listener rewires the three cards
        // without reading the model again.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to every card so the children observe with the parent's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        cardOne.setLifecycleOwner(lifecycleOwner);
        cardTwo.setLifecycleOwner(lifecycleOwner);
        cardThree.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local field id each card was registered under: 0 is cardThree, 1 is
        // cardOne and 2 is cardTwo. Any other id reports no change.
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
        // Only property id 0 of the card counts as a change and raises that card's bit; any other
        // property id returns false, and the other two handlers follow the same pattern.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCardOne(com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding CardOne, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCardTwo(com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding CardTwo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so a setter called during this pass marks a
        // new rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once after the bits are taken. The null and false defaults below
        // stay in place when the model is null.
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model = mModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String modelFlexModuleImageTypeHomeAEMAdapterVersionFlexModuleCardsGGConstantsHomeAEMConstantsTWO = null;
        java.lang.String modelFlexModuleImageTypeHomeAEMAdapterVersionFlexModuleCardsGGConstantsHomeAEMConstantsTHREE = null;
        java.lang.String modelFlexModuleImageTypeHomeAEMAdapterVersionFlexModuleCardsGGConstantsHomeAEMConstantsONE = null;
        boolean modelCheckContainerItemsVisibilityHomeAEMAdapterVersionFlexModuleCardsGGConstantsHomeAEMConstantsTHREEInt3 = false;
        boolean modelCheckContainerItemsVisibilityHomeAEMAdapterVersionFlexModuleCardsGGConstantsHomeAEMConstantsONEInt1 = false;
        boolean modelShowHeaderTitleForFlexModule = false;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel modelFlexModuleCardModelHomeAEMAdapterVersionFlexModuleCardsGGConstantsHomeAEMConstantsONE = null;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel modelFlexModuleCardModelHomeAEMAdapterVersionFlexModuleCardsGGConstantsHomeAEMConstantsTHREE = null;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel modelFlexModuleCardModelHomeAEMAdapterVersionFlexModuleCardsGGConstantsHomeAEMConstantsTWO = null;
        boolean modelCheckContainerItemsVisibilityHomeAEMAdapterVersionFlexModuleCardsGGConstantsHomeAEMConstantsTWOInt2 = false;

        // 0x28 is a model change (0x8) or a full refresh (0x20). For example, after setListener
        // alone dirtyFlags is 0x10, 0x10 & 0x28 is 0, and the model is not read.
        if ((dirtyFlags & 0x28L) != 0) {



                // Card slots are numbered 1 to 3. From the one model, each slot gets its own
                // sub-model, image type and visibility flag.
                if (model != null) {
                    // read model.getFlexModuleImageType(2)
                    modelFlexModuleImageTypeHomeAEMAdapterVersionFlexModuleCardsGGConstantsHomeAEMConstantsTWO = model.getFlexModuleImageType(2);
                    // read model.checkContainerItemsVisibility(3)
                    modelCheckContainerItemsVisibilityHomeAEMAdapterVersionFlexModuleCardsGGConstantsHomeAEMConstantsTHREEInt3 = model.checkContainerItemsVisibility(3);
                    // read model.getFlexModuleImageType(3)
                    modelFlexModuleImageTypeHomeAEMAdapterVersionFlexModuleCardsGGConstantsHomeAEMConstantsTHREE = model.getFlexModuleImageType(3);
                    // read model.checkContainerItemsVisibility(1)
                    modelCheckContainerItemsVisibilityHomeAEMAdapterVersionFlexModuleCardsGGConstantsHomeAEMConstantsONEInt1 = model.checkContainerItemsVisibility(1);
                    // read model.showHeaderTitleForFlexModule()
                    modelShowHeaderTitleForFlexModule = model.showHeaderTitleForFlexModule();
                    // read model.getFlexModuleCardModel(1)
                    modelFlexModuleCardModelHomeAEMAdapterVersionFlexModuleCardsGGConstantsHomeAEMConstantsONE = model.getFlexModuleCardModel(1);
                    // read model.getFlexModuleCardModel(3)
                    modelFlexModuleCardModelHomeAEMAdapterVersionFlexModuleCardsGGConstantsHomeAEMConstantsTHREE = model.getFlexModuleCardModel(3);
                    // read model.getFlexModuleCardModel(2)
                    modelFlexModuleCardModelHomeAEMAdapterVersionFlexModuleCardsGGConstantsHomeAEMConstantsTWO = model.getFlexModuleCardModel(2);
                    // read model.checkContainerItemsVisibility(2)
                    modelCheckContainerItemsVisibilityHomeAEMAdapterVersionFlexModuleCardsGGConstantsHomeAEMConstantsTWOInt2 = model.checkContainerItemsVisibility(2);
                    // read model.getFlexModuleImageType(1)
                    modelFlexModuleImageTypeHomeAEMAdapterVersionFlexModuleCardsGGConstantsHomeAEMConstantsONE = model.getFlexModuleImageType(1);
                }



        }
        // Values reach the cards through their setters, which only mark the cards dirty. The cards
        // apply them in executeBindingsOn below. The header's visibility follows
        // showHeaderTitleForFlexModule.
        if ((dirtyFlags & 0x28L) != 0) {

            this.cardOne.setDataModel(modelFlexModuleCardModelHomeAEMAdapterVersionFlexModuleCardsGGConstantsHomeAEMConstantsONE);
            this.cardOne.setImageType(modelFlexModuleImageTypeHomeAEMAdapterVersionFlexModuleCardsGGConstantsHomeAEMConstantsONE);
            this.cardOne.setIsVisible(modelCheckContainerItemsVisibilityHomeAEMAdapterVersionFlexModuleCardsGGConstantsHomeAEMConstantsONEInt1);
            this.cardThree.setDataModel(modelFlexModuleCardModelHomeAEMAdapterVersionFlexModuleCardsGGConstantsHomeAEMConstantsTHREE);
            this.cardThree.setImageType(modelFlexModuleImageTypeHomeAEMAdapterVersionFlexModuleCardsGGConstantsHomeAEMConstantsTHREE);
            this.cardThree.setIsVisible(modelCheckContainerItemsVisibilityHomeAEMAdapterVersionFlexModuleCardsGGConstantsHomeAEMConstantsTHREEInt3);
            this.cardTwo.setDataModel(modelFlexModuleCardModelHomeAEMAdapterVersionFlexModuleCardsGGConstantsHomeAEMConstantsTWO);
            this.cardTwo.setImageType(modelFlexModuleImageTypeHomeAEMAdapterVersionFlexModuleCardsGGConstantsHomeAEMConstantsTWO);
            this.cardTwo.setIsVisible(modelCheckContainerItemsVisibilityHomeAEMAdapterVersionFlexModuleCardsGGConstantsHomeAEMConstantsTWOInt2);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.sectionHeaderComposeView, modelShowHeaderTitleForFlexModule);
        }
        // 0x30 is a listener change (0x10) or a full refresh (0x20). All three cards get the same
        // listener.
        if ((dirtyFlags & 0x30L) != 0) {

            this.cardOne.setListener(listener);
            this.cardThree.setListener(listener);
            this.cardTwo.setListener(listener);
        }
        // Runs each card's pending bindings in this same pass, so card contents appear together
        // with the header change.
        executeBindingsOn(cardOne);
        executeBindingsOn(cardTwo);
        executeBindingsOn(cardThree);
    }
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
