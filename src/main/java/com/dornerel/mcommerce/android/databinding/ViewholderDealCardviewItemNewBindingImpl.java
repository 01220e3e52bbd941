/*
 * Binds a deal card view holder. The setters store a listener, a DealUiModel and a list position,
 * set bits in mDirtyFlags and request a rebind; executeBindings later snapshots those bits to
 * decide which groups of views to refresh. A model change or a full invalidate redraws the texts,
 * image, clip button, tags and content descriptions, while a position change redraws only the
 * start margin. The fixed styling, the click wiring and the visibility tied to Utils.isAdaEnabled
 * run only after invalidateAll. An included price layout binding is observed as a field, gets the
 * same model and lifecycle owner, and is flushed at the end of every pass. Five click callbacks
 * route through _internalCallbackOnClick, which hands the current model, position and an action
 * string to the listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.coreui.adapter.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

/**
 * Implements the generated callback Listener so that each of the five OnClickListener instances
 * can call back into _internalCallbackOnClick with its own source id.
 */
public class ViewholderDealCardviewItemNewBindingImpl extends ViewholderDealCardviewItemNewBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout: mapBindings uses it to inflate-bind the nested price
     * layout instead of treating it as a plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to slots in the bindings array, so that such
     * views can still be exposed as typed fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sizes the table for 14 bound views, which must equal the count passed to mapBindings in
        // the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // The nested layout sits inside the view at index 1 (the ConstraintLayout held in
        // mboundView1), and its binding is stored at index 12 of the bindings array.
        sIncludes.setIncludes(1, 
            new String[] {"dealprice_with_strikethrough"},
            new int[] {12},
            new int[] {com.dornerel.mcommerce.android.R.layout.dealprice_with_strikethrough});
        sViewsWithIds = new android.util.SparseIntArray();
        // The barrier is reached only through its id and lands at index 13, the last slot of the
        // 14.
        sViewsWithIds.put(R.id.barrier_dealprice, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback128;
    private final android.view.View.OnClickListener mCallback132;
    private final android.view.View.OnClickListener mCallback129;
    private final android.view.View.OnClickListener mCallback130;
    private final android.view.View.OnClickListener mCallback131;

    /**
     * Walks the inflated root once through mapBindings, filling a 14-slot array whose indices
     * follow the two static tables, then hands the array to the private constructor.
     */
    public ViewholderDealCardviewItemNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to its typed field. The indices here must match the tags and tables
     * used by mapBindings, or a cast fails or the wrong view is bound.
     */
    private ViewholderDealCardviewItemNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed here is the number of observed local fields; the included price binding is
        // field 0, which is the case handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (com.dornerel.coreui.customviews.BonusPathActivateButton) bindings[8]
            , (DealpriceWithStrikethroughBinding) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.dornerel.coreui.customviews.UMATagBadgeView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.dornerel.coreui.customviews.UMATagBadgeView) bindings[11]
            );
        // Clears the binding tags that mapBindings used to find each view, so those tags are not
        // read as binding markers again.
        this.backgroundView.setTag(null);
        this.backgroundViewChallenge.setTag(null);
        this.btnClipChallenge.setTag(null);
        // Registers the included binding as a contained binding, so its changes reach
        // onFieldChange and it shares this binding's rebind cycle.
        setContainedBinding(this.dealPriceStrikeThroughLayout);
        this.dealsCardview.setTag(null);
        this.imageBuyAgain.setTag(null);
        this.ivDealImage.setTag(null);
        // The inner ConstraintLayout has no public field, so it is kept privately to receive the
        // focus, content description and announcement settings.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvDealDesc.setTag(null);
        this.tvDealExpiry.setTag(null);
        this.tvDealName.setTag(null);
        this.tvOfferDetailsLink.setTag(null);
        this.umaTagChallengeNew.setTag(null);
        // Ties this binding to the root view, so that the root can be used to look the binding up
        // later.
        setRootTag(root);
        // listeners
        mCallback128 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback132 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 5);
        mCallback129 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback130 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback131 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        // Forces the first executeBindings pass to run every group, including the one-time wiring
        // that only the 0x20 bit triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x20 alone. Because the masks 0x28 and 0x30 both
                // contain 0x20, this one bit makes every block in executeBindings run.
                mDirtyFlags = 0x20L;
        }
        // Invalidates the nested price layout as well, so a full refresh also redraws the included
        // views.
        dealPriceStrikeThroughLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, including the 0x1 set when the included layout reports a change,
            // counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work that exists only in the nested binding, even when this
        // binding's own flags are clear.
        if (dealPriceStrikeThroughLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown variable id, so the caller can tell that this layout
        // declares no such variable.
        boolean variableSet = true;
        if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1881 == variableId) {
            // Routed like the others, but setUtils marks no dirty bit.
            setUtils((com.dornerel.mcommerce.android.util.Utils) variable);
        }
        else if (979 == variableId) {
            setModel((com.gg.uma.feature.deals.uimodel.DealUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Sets bit 0x2 to mark the listener as changed. No block in executeBindings tests this
            // bit, because the click callbacks read mListener when a click happens rather than at
            // bind time.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers with the same id that setVariable maps to the listener, then
        // schedules a rebind.
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    @Override
    public void setUtils(@Nullable com.dornerel.mcommerce.android.util.Utils Utils) {
        // Stores the value without setting a dirty bit or requesting a rebind, so calling this
        // alone does not redraw anything.
        this.mUtils = Utils;
    }
    @Override
    public void setModel(@Nullable com.gg.uma.feature.deals.uimodel.DealUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 selects every model-driven block through the mask 0x28. For example, after
            // setModel alone the flags are 0x8, so 0x8 & 0x28 is nonzero and the model views
            // refresh, while 0x8 & 0x30 is 0 and the margin is left alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x10 matches only the mask 0x30, so a position change recalculates just the
            // start margin. For example, 0x10 & 0x28 is 0, so no text or image is rebound.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the nested binding so that its observable data follows the same
        // lifecycle.
        dealPriceStrikeThroughLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included price binding registered in the constructor; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDealPriceStrikeThroughLayout((DealpriceWithStrikethroughBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDealPriceStrikeThroughLayout(DealpriceWithStrikethroughBinding DealPriceStrikeThroughLayout, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change marks bit 0x1 and returns true so that a rebind follows.
            // Changes to single fields of the nested binding are left for it to handle.
            case com.dornerel.mcommerce.android.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them under the same lock the setters use, so a setter
        // that runs during this pass marks bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields to locals so that the whole pass works from one consistent snapshot of
        // listener, model and position.
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.deals.uimodel.DealUiModel model = mModel;
        java.lang.Integer position = mPosition;
        boolean modelChallenge = false;
        boolean modelIsBonusPath = false;
        boolean modelChallenge1 = false;
        boolean modelIsChallengeAchieved = false;
        boolean modelFreshPassBonusPath = false;
        boolean modelBehavioralChallenge = false;
        boolean modelNotWeeklySpecialDeal = false;
        boolean notModelIsBonusPath = false;
        boolean safeUnboxShowBuyAgain = false;
        java.lang.String challengeProgress = null;
        java.lang.String challengeTarget = null;
        java.lang.String modelImageUrl = null;
        java.lang.String imageUrl = null;
        java.lang.String challengeHave = null;
        java.lang.String challengeNeed = null;
        java.lang.String bonusPathTagDescription = null;
        java.lang.String modelFormattedExpirationDateADA = null;
        java.lang.String modelFormattedExpirationDate = null;
        java.lang.String modelDescription = null;
        java.lang.String modelName = null;
        java.lang.String modelEligibleProductsText = null;
        java.lang.String modelBonusPathStatus = null;
        java.lang.String modelAddedItemText = null;
        java.lang.Double challengePercentage = null;
        java.lang.Boolean modelClipped = null;
        java.lang.Boolean showBuyAgain = null;
        com.gg.uma.feature.deals.uimodel.DealUiModel.DealsStyles modelDealsStylesByFlag = null;
        float modelDealsCardMinHeight = 0;
        int textColorDealsName = 0;
        int eligibleProductTextColor = 0;
        int clipButtonTextColor = 0;
        int clipButtonDrawable = 0;
        int tvDealNameVisibility = 0;
        float startMargin = 0;
        int umaTagChallengeNewVisibility = 0;
        java.lang.String buttonText = null;
        java.lang.String modelNameText = null;
        boolean showBuyAgainAndNotChallenge = false;
        java.lang.String cardContentDescription = null;
        boolean imageBuyAgainVisible = false;

        // Records in the local flags which accessibility branch applies. The full-invalidate block
        // below calls isAdaEnabled again on its own.
        if ((dirtyFlags & 0x20L) != 0) {
            if (!com.gg.uma.api.util.Utils.isAdaEnabled()) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // With a null model, every value read here keeps its default: false, null or 0.
            if (model != null) {
                // read model.notWeeklySpecialDeal
                modelNotWeeklySpecialDeal = model.notWeeklySpecialDeal();
                // read model.challenge
                modelChallenge = model.isChallenge();
                // read model.bonusPath
                modelIsBonusPath = model.isBonusPath();
                // read model.isChallenge()
                modelChallenge1 = model.isChallenge();
                // read model.challengeProgress
                challengeProgress = model.getChallengeProgress();
                // read model.imageUrl
                modelImageUrl = model.getImageUrl();
                // read model.formattedExpirationDateADA()
                modelFormattedExpirationDateADA = model.formattedExpirationDateADA();
                // read model.formattedExpirationDate()
                modelFormattedExpirationDate = model.formattedExpirationDate();
                // read model.description
                modelDescription = model.getDescription();
                // read model.dealsStylesByFlag
                modelDealsStylesByFlag = model.getDealsStylesByFlag();
                // read model.challengeTarget
                challengeTarget = model.getChallengeTarget();
                // read model.showBuyAgain
                showBuyAgain = model.getShowBuyAgain();
                // read model.challengePercentage
                challengePercentage = model.getChallengePercentage();
                // read model.challengeAchieved
                modelIsChallengeAchieved = model.isChallengeAchieved();
                // read model.isClipped()
                modelClipped = model.isClipped();
                // read model.freshPassBonusPath
                modelFreshPassBonusPath = model.isFreshPassBonusPath();
                // read model.dealsCardMinHeight
                modelDealsCardMinHeight = model.getDealsCardMinHeight();
                // read model.isBehavioralChallenge
                modelBehavioralChallenge = model.isBehavioralChallenge();
                // read model.name
                modelName = model.getName();
                // read model.eligibleProductsText
                modelEligibleProductsText = model.getEligibleProductsText();
                // read model.bonusPathStatus
                modelBonusPathStatus = model.getBonusPathStatus();
                // read model.addedItemText
                modelAddedItemText = model.getAddedItemText();
            }
        if((dirtyFlags & 0x28L) != 0) {
            if(modelChallenge) {
                    // Above the low bits, the code ORs derived bits into the local flag set to
                    // record which branch of each condition was taken. They live only for this
                    // pass, since mDirtyFlags was already cleared.
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        if((dirtyFlags & 0x28L) != 0) {
            if(modelIsBonusPath) {
                    // Bonus path sets 0x2000000 and 0x200; otherwise 0x1000000 and 0x100 are set.
                    // The bit 0x1000000 is tested later to decide whether modelNameText is built.
                    dirtyFlags |= 0x2000200L;
            }
            else {
                    dirtyFlags |= 0x1000100L;
            }
        }
        if((dirtyFlags & 0x28L) != 0) {
            if(modelChallenge1) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }


            // read !model.isBonusPath
            notModelIsBonusPath = !modelIsBonusPath;
            // read String.valueOf(model.challengeProgress)
            challengeHave = java.lang.String.valueOf(challengeProgress);
            // read OfferImageDimension.CARD.getImageUrl(model.imageUrl)
            imageUrl = com.gg.uma.base.OfferImageDimension.CARD.getImageUrl(modelImageUrl);
            // read String.valueOf(model.challengeTarget)
            challengeNeed = java.lang.String.valueOf(challengeTarget);
            // read model.showBuyAgain ?: false
            safeUnboxShowBuyAgain = androidx.databinding.ViewDataBinding.safeUnbox(showBuyAgain);
            // True for a null or empty name. It hides tvDealName (GONE) and sets bit 0x8000000.
            boolean modelNameEmpty = android.text.TextUtils.isEmpty(modelName);
            // read String.format(getString(R.string.bonus_path_tag_s), model.name)
            bonusPathTagDescription = java.lang.String.format(this.umaTagChallengeNew.getResources().getString(R.string.bonus_path_tag_s), modelName);
        if((dirtyFlags & 0x28L) != 0) {
            if(safeUnboxShowBuyAgain) {
                    // Bit 0x80000 is set only when showBuyAgain is true, and it lets the buy-again
                    // check below look at the challenge state.
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
        }
        if((dirtyFlags & 0x28L) != 0) {
            if(modelNameEmpty) {
                    dirtyFlags |= 0x8000000L;
            }
            else {
                    dirtyFlags |= 0x4000000L;
            }
        }


            // With no style object, the name color, eligible-products color, clip text color and
            // clip drawable all stay 0 when passed to the views.
            if (modelDealsStylesByFlag != null) {
                // read model.dealsStylesByFlag.textColorDealsName
                textColorDealsName = modelDealsStylesByFlag.getTextColorDealsName();
                // read model.dealsStylesByFlag.eligibleProductTextColor
                eligibleProductTextColor = modelDealsStylesByFlag.getEligibleProductTextColor();
                // read model.dealsStylesByFlag.clipButtonTextColor
                clipButtonTextColor = modelDealsStylesByFlag.getClipButtonTextColor();
                // read model.dealsStylesByFlag.clipButtonDrawable
                clipButtonDrawable = modelDealsStylesByFlag.getClipButtonDrawable();
            }
            tvDealNameVisibility = modelNameEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if((dirtyFlags & 0x30L) != 0) {

                    // read (position == 0)
                    boolean positionIsFirst = (androidx.databinding.ViewDataBinding.safeUnbox(position)) == (0);
                if((dirtyFlags & 0x30L) != 0) {
                    if(positionIsFirst) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // Only the first card, at position 0, uses the first-card start margin; every
                    // other position uses the standard one. The value is read from dealsCardview's
                    // resources.
                    startMargin = positionIsFirst ? this.dealsCardview.getResources().getDimension(R.dimen.deal_card_margin_start_first_card) : this.dealsCardview.getResources().getDimension(R.dimen.deal_card_margin_start);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // read model.isChallenge || model.isBehavioralChallenge
            boolean modelChallengeOrBehavioralChallenge = modelChallenge ? true : modelBehavioralChallenge;
            boolean modelChallengeOrBehavioralChallenge1 = modelChallenge1 ? true : modelBehavioralChallenge;
            if((dirtyFlags & 0x28L) != 0) {
                if(modelChallengeOrBehavioralChallenge) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x28L) != 0) {
                if(modelChallengeOrBehavioralChallenge1) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            umaTagChallengeNewVisibility = modelChallengeOrBehavioralChallenge ? android.view.View.VISIBLE : android.view.View.GONE;
            // Any challenge, standard or behavioral, labels the clip button with the bonus path
            // activate string; otherwise it shows the clip deal text.
            buttonText = this.btnClipChallenge.getResources().getString(modelChallengeOrBehavioralChallenge1 ? R.string.bonus_path_activate_button : R.string.clip_deal_txt);
        }
        // Built only when bit 0x1000000 was set, meaning a model pass for a card that is not a
        // bonus path. For example, the name "Milk" gives "Milk"; otherwise the value is null.
        modelNameText = (dirtyFlags & 0x1000000L) != 0 ? "" + modelName : null;
        if ((dirtyFlags & 0x80000L) != 0) {
            // Runs only when showBuyAgain is true, and it starts the combined flag as "not a
            // standard challenge".
            showBuyAgainAndNotChallenge = !modelChallenge;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Clears the combined flag when showBuyAgain is false, so the buy-again tag needs both
            // showBuyAgain and a card that is not a challenge.
            if (!safeUnboxShowBuyAgain) {
                showBuyAgainAndNotChallenge = false;
            }
            // read model.isBonusPath ? "" : model.name
            cardContentDescription = modelIsBonusPath ? "" : modelNameText;
            if((dirtyFlags & 0x28L) != 0) {
                if(showBuyAgainAndNotChallenge) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        else {
            // With no model pass, the combined flag is false, so the buy-again visibility below
            // also works out to false.
            showBuyAgainAndNotChallenge = false;
        }
        // Bit 0x80 comes from showBuyAgainAndNotChallenge, and a behavioral challenge also hides
        // the tag. For example, showBuyAgain true, isChallenge false and isBehavioralChallenge
        // false gives visible; the same with isBehavioralChallenge true gives hidden.
        imageBuyAgainVisible = (dirtyFlags & 0x80L) != 0 ? !modelBehavioralChallenge : false;
        // Forces the tag hidden whenever the model values were not read in this pass or the
        // combined condition is false.
        if ((dirtyFlags & 0x28L) == 0 || !showBuyAgainAndNotChallenge) {
            imageBuyAgainVisible = false;
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // These visibility, focus and click settings depend on isAdaEnabled but run only on a
            // full invalidate. A later change to that setting reaches these views only after the
            // next invalidateAll.
            this.backgroundView.setFocusable(!com.gg.uma.api.util.Utils.isAdaEnabled());
            this.backgroundView.setVisibility(!com.gg.uma.api.util.Utils.isAdaEnabled() ? android.view.View.VISIBLE : android.view.View.GONE);
            // backgroundView is clickable only when isAdaEnabled is false, and a click sends
            // source id 3.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.backgroundView, this.mCallback130, !com.gg.uma.api.util.Utils.isAdaEnabled());
            this.backgroundViewChallenge.setClickable(!com.gg.uma.api.util.Utils.isAdaEnabled());
            this.backgroundViewChallenge.setFocusable(!com.gg.uma.api.util.Utils.isAdaEnabled());
            // Source id 5 goes through the debouncing click adapter, so rapid repeated taps on the
            // challenge background are filtered.
            CustomBindingAdaptersKt.setClickWithDebouncer(this.backgroundViewChallenge, this.mCallback132);
            this.backgroundViewChallenge.setVisibility(!com.gg.uma.api.util.Utils.isAdaEnabled() ? android.view.View.VISIBLE : android.view.View.GONE);
            // The clip button uses source id 4 through the same debouncer. Its drawable, padding,
            // text sizes and extra hit area are fixed values, so they are applied once here.
            CustomBindingAdaptersKt.setClickWithDebouncer(this.btnClipChallenge, this.mCallback131);
            this.btnClipChallenge.setAddItemDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnClipChallenge.getContext(), R.drawable.ic_checkmark_circle_filled_green));
            this.btnClipChallenge.setAddItemDrawablePadding(this.btnClipChallenge.getResources().getDimension(R.dimen.margin_4));
            this.btnClipChallenge.setAddedItemTextSize(this.btnClipChallenge.getResources().getDimension(R.dimen.text_size_12));
            this.btnClipChallenge.setEligibleDealsTextSize(this.btnClipChallenge.getResources().getDimension(R.dimen.text_size_14));
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setExtraHitArea(this.btnClipChallenge, this.btnClipChallenge.getResources().getDimension(R.dimen.margin_30));
            // A tap on the whole card sends source id 1, which reports a details action.
            CustomBindingAdaptersKt.setClickWithDebouncer(this.dealsCardview, this.mCallback128);
            this.imageBuyAgain.setTagColor(getColorFromResource(this.imageBuyAgain, R.color.uma_primary_1));
            this.imageBuyAgain.setTagText(this.imageBuyAgain.getResources().getString(R.string.item_you_buy_tag));
            this.imageBuyAgain.setTagTextColor(getColorFromResource(this.imageBuyAgain, R.color.uma_white));
            // Marks the inner container to be announced as a button by accessibility services.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.mboundView1, true);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.tvOfferDetailsLink, true);
            // Sets the details link click (source id 2) through the monitoring agent's callback
            // hook instead of a plain setOnClickListener.
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvOfferDetailsLink, this.mCallback129);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvOfferDetailsLink, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setExtraHitArea(this.tvOfferDetailsLink, this.tvOfferDetailsLink.getResources().getDimension(R.dimen.margin_4));
            this.umaTagChallengeNew.setTagColor(getColorFromResource(this.umaTagChallengeNew, R.color.uma_badge_challenge_tag));
            this.umaTagChallengeNew.setTagText(this.umaTagChallengeNew.getResources().getString(R.string.bonus_path_tag));
            this.umaTagChallengeNew.setTagTextColor(getColorFromResource(this.umaTagChallengeNew, R.color.uma_black));
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The remaining clip button state is pushed on every model pass. The button works out
            // its own look from these values and from the fixed settings applied earlier.
            this.btnClipChallenge.setClipped(modelClipped);
            this.btnClipChallenge.setAddedItemText(modelAddedItemText);
            this.btnClipChallenge.setBehavioralChallengeCompleted(modelBonusPathStatus);
            this.btnClipChallenge.setChallenge(modelChallenge1);
            this.btnClipChallenge.setChallengeHave(challengeHave);
            this.btnClipChallenge.setChallengeNeed(challengeNeed);
            this.btnClipChallenge.setChallengePercentage(challengePercentage);
            this.btnClipChallenge.setChallengeCompleted(modelIsChallengeAchieved);
            this.btnClipChallenge.setBehavioralChallenge(modelBehavioralChallenge);
            this.btnClipChallenge.setFreshPassBonusPath(modelFreshPassBonusPath);
            this.btnClipChallenge.setEligibleProductsText(modelEligibleProductsText);
            this.btnClipChallenge.setEligibleProducts(modelNotWeeklySpecialDeal);
            this.btnClipChallenge.setButtonText(buttonText);
            this.btnClipChallenge.setClipCouponBackgroundDrawable(clipButtonDrawable);
            this.btnClipChallenge.setClipTextColor(clipButtonTextColor);
            this.btnClipChallenge.setEligibleProductTextColor(eligibleProductTextColor);
            // Hands the same model to the nested price layout; its bindings run at the end of this
            // method through executeBindingsOn.
            this.dealPriceStrikeThroughLayout.setModel(model);
            com.gg.uma.databinding.DataBindingAdapter.setMinHeight(this.dealsCardview, modelDealsCardMinHeight);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.imageBuyAgain, imageBuyAgainVisible);
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivDealImage, imageUrl);
            // The inner container takes focus only for cards that are not a bonus path; bonus path
            // cards also get an empty description.
            this.mboundView1.setFocusable(notModelIsBonusPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDealDesc, modelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDealExpiry, modelFormattedExpirationDate);
            com.gg.uma.databinding.DataBindingAdapter.bindDealsItemTextViewStyle(this.tvDealName, textColorDealsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDealName, modelName);
            this.tvDealName.setVisibility(tvDealNameVisibility);
            this.umaTagChallengeNew.setVisibility(umaTagChallengeNewVisibility);
            // api target 4

            if (getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(cardContentDescription);
                // The expiry view shows the plain formatted date as text but gives accessibility
                // the ADA-formatted version as its description.
                this.tvDealExpiry.setContentDescription(modelFormattedExpirationDateADA);
                this.umaTagChallengeNew.setContentDescription(bonusPathTagDescription);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Runs on a position change or a full invalidate, so moving a card into or out of slot
            // 0 updates its start margin.
            com.gg.uma.databinding.DataBindingAdapter.setStartMargin(this.dealsCardview, startMargin);
        }
        // Runs the nested layout's pending bindings right away, so the price views update in the
        // same pass as the card.
        executeBindingsOn(dealPriceStrikeThroughLayout);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the fields at click time rather than at bind time, so a click reports the latest
        // model, position and listener. With no listener set, the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.gg.uma.feature.deals.uimodel.DealUiModel model = mModel;
                java.lang.Integer position = mPosition;
                com.gg.uma.base.listener.OnClick listener = mListener;
                if (listener != null) {
                    // Source id 1 (the card), 2 (the details link) and 3 (backgroundView) all
                    // report the same details action string.
                    listener.onClick(model, position.intValue(), "OFFER_CARD_DETAILS", callbackArg_0);
                }
                break;
            }
            case 5: {
                com.gg.uma.feature.deals.uimodel.DealUiModel model = mModel;
                java.lang.Integer position = mPosition;
                com.gg.uma.base.listener.OnClick listener = mListener;
                if (listener != null) {
                    // Source id 5, the challenge background, reports the clip deal string
                    // resource, just as the clip button does for source id 4.
                    listener.onClick(model, position.intValue(), this.backgroundViewChallenge.getResources().getString(R.string.clip_deal), callbackArg_0);
                }
                break;
            }
            case 2: {
                com.gg.uma.feature.deals.uimodel.DealUiModel model = mModel;
                java.lang.Integer position = mPosition;
                com.gg.uma.base.listener.OnClick listener = mListener;
                if (listener != null) {
                    listener.onClick(model, position.intValue(), "OFFER_CARD_DETAILS", callbackArg_0);
                }
                break;
            }
            case 3: {
                com.gg.uma.feature.deals.uimodel.DealUiModel model = mModel;
                java.lang.Integer position = mPosition;
                com.gg.uma.base.listener.OnClick listener = mListener;
                if (listener != null) {
                    listener.onClick(model, position.intValue(), "OFFER_CARD_DETAILS", callbackArg_0);
                }
                break;
            }
            case 4: {
                com.gg.uma.feature.deals.uimodel.DealUiModel model = mModel;
                java.lang.Integer position = mPosition;
                com.gg.uma.base.listener.OnClick listener = mListener;
                if (listener != null) {
                    listener.onClick(model, position.intValue(), this.btnClipChallenge.getResources().getString(R.string.clip_deal), callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
