/*
 * Binds an OffersDetailsViewModel to the offer details header layout: it finds the header's views
 * once from the inflated root, observes the view model, and on each rebind copies text, images,
 * colours, margins and visibility from the model's getters into those views. Every model property
 * change becomes one bit in a long dirty mask through onChangeViewModel, while setViewModel and
 * invalidateAll set broader bits, and each of these paths requests a rebind that later runs
 * executeBindings. executeBindings snapshots and clears the masks under a lock, rereads only the
 * getters whose bits are set, and combines them into visibility rules for the add-to-list button,
 * the view-list link and the clip/challenge button. It then writes each view only when that view's
 * own mask is dirty, so the two mask fields are the state shared between observer callbacks and
 * the bind pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;
import com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel;

@SuppressWarnings("unchecked")
public class NewOfferDetailsHeaderBindingImpl extends NewOfferDetailsHeaderBinding {

    /**
     * No included sub-layouts exist in this header, so mapBindings is given null for includes and
     * only resolves plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that are looked up by id alone to slots 18 to 26 of the bindings array;
     * the private constructor casts those exact slots to the barriers and plain TextViews it hands
     * to the base class, so an index here and its cast there must always change together.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 18);
        sViewsWithIds.put(R.id.btn_add_to_list_barrier, 19);
        sViewsWithIds.put(R.id.clipped_barrier, 20);
        sViewsWithIds.put(R.id.tv_aisle, 21);
        sViewsWithIds.put(R.id.state_barrier, 22);
        sViewsWithIds.put(R.id.my_list, 23);
        sViewsWithIds.put(R.id.tv_weekly_added, 24);
        sViewsWithIds.put(R.id.tv_remove_from_list, 25);
        sViewsWithIds.put(R.id.tv_start_shopping_fresh_pass_offer, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Receives the aisle info text inside the aisle container whenever the aisle mask 0xa00000001
     * is dirty.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView15;
    /**
     * Shown only for weekly-ad offers and filled with the store info SpannableString; its
     * visibility and its text are driven by two separate masks.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView17;

    /**
     * Both masks start fully set, but the constructor ends with invalidateAll, which replaces them
     * with only bit 35 in mDirtyFlags and zero in mDirtyFlags_1. Bits 0 to 35 of mDirtyFlags are
     * set from outside executeBindings; the higher bits of mDirtyFlags and all bits of
     * mDirtyFlags_1 are set only on the local copies inside executeBindings, where they record
     * which branch a derived value took.
     */
    private long mDirtyFlags = -1L;
    private long mDirtyFlags_1 = 0xffffffffffffffffL;
    /**
     * Entry point used at inflation: mapBindings walks the root once and returns one Object slot
     * per tagged or id-listed view, which the private constructor then casts.
     */
    public NewOfferDetailsHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the total number of view slots: 18 tagged views plus the 9 id-only views in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * The base class takes its typed views in its own parameter order, which is why the slot
     * indexes passed to super jump around; for example bindings[18] is the first barrier and
     * bindings[7] is the add-to-list button.
     */
    private NewOfferDetailsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; the only one is the view model that
        // setViewModel registers as local field 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (com.dornerel.coreui.customviews.ClipButtonV3) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            );
        // Clears the layout tags that mapBindings used to locate each bound view, after every view
        // has been captured into a field.
        this.btnAddToList.setTag(null);
        this.btnClipChallenge.setTag(null);
        this.clAisleNumber.setTag(null);
        // The root and the text views in slots 15 and 17 have no field in the base class, so they
        // are kept here as private mboundView fields.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView15 = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (androidx.appcompat.widget.AppCompatTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.offerDesc.setTag(null);
        this.offerExpiryDate.setTag(null);
        this.offerImg.setTag(null);
        this.offerPrice.setTag(null);
        this.offerTitle.setTag(null);
        this.offerTypeTxt.setTag(null);
        this.tvClipped.setTag(null);
        this.tvClippedAdded.setTag(null);
        this.tvOfferCompletedNdoOffers.setTag(null);
        this.tvState.setTag(null);
        this.tvValid.setTag(null);
        this.tvViewList.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // Schedules the first full bind; with no view model set yet, every value falls back to
        // null, false or zero, so the views start in a defined state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards both masks because observer callbacks may set bits while executeBindings
        // snapshots and clears them.
        synchronized(this) {
                mDirtyFlags = 0x800000000L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (651 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1322 == variableId) {
            setUtilsFeature((com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever) variable);
        }
        else if (872 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (1335 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
    }
    @Override
    public void setUtilsFeature(@Nullable com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever UtilsFeature) {
        this.mUtilsFeature = UtilsFeature;
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel ViewModel) {
        // Moves the observer registration in slot 0 from any previous model to this one, so later
        // property changes arrive through onFieldChange; passing null just unregisters.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every value mask in executeBindings, so the next pass rereads
            // every getter of the new model, or resets every value when the model is null.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the variable with id 1335, the id setVariable
        // routes here, has changed.
        notifyPropertyChanged(1335);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Translates a view model property id into dirty bits. Field id 0 means every property changed
     * and sets 0x1, forcing the same full reread as setViewModel. Each other property owns bits
     * that appear only in the masks of values derived from it: offerDesc sets 0x400, and only the
     * mask 0x800000401 (full invalidation, model change, or offerDesc) picks that up. Unknown ids
     * return false and schedule nothing.
     */
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.offerImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.offerTypeText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.challenge) {
            // challenge sets two bits: 0x40 feeds the challenge-offer branch under mask
            // 0x800000041, and 0x100000 feeds the clip button texts and completion padding under
            // masks 0x800100001 and 0x800300001.
            synchronized(this) {
                    mDirtyFlags |= 0x100040L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.offerTypeIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.offerPrice) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.offerTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.offerDesc) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.expiryDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.backgroundDrawable) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.buttonTextColorPrimary) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.offerClipped) {
            // offerClipped's bit 0x4000 sits in both the clip-margin mask 0x800004001 and the
            // clipped-state mask 0x80007c041.
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 510) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 729) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 212) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 738) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.buttonText) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.challengeAchieved) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.challengeProgress) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.challengeTarget) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.challengePercentage) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.showClippedAndAddedText) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.showAnimation) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 206) {
            // Ids 206 and 731 set bits 0x8000000 and 0x20000000; both are in the applied-state
            // mask 0x828008001, and 0x8000000 is also in 0x808008001, which drives the
            // clipped-added label.
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.offerClippedInfoText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 731) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.editingOrder) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.weeklyAdOffer) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.showClippedText) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.offerAisleInfo) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.storeInfo) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
    return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Copying and zeroing inside one lock means a change that arrives during the pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Read once into a local so the whole pass works on one model even if setViewModel runs
        // meanwhile.
        OffersDetailsViewModel viewModel = mViewModel;
        boolean offerTitleIsNull;
        boolean expiryDateIsNull;
        boolean offerPriceIsNull;
        int offerTypeIcon;
        int offerTypeTxtVisibility;
        String offerImage;
        boolean showClippedText;
        boolean showClippedAndAddedText;
        boolean showAnimation;
        String challengeProgressText;
        boolean viewListEnabled;
        boolean aisleVisible;
        String clipButtonText;
        String challengeTargetText;
        String viewListText;
        String buttonText;
        boolean notFlippWS;
        boolean challenge;
        SpannableString storeInfo;
        boolean offerApplied;
        String aisleContentDescription;
        float clipButtonHorizontalMargin;
        String offerTypeText;
        String offerAisleInfo;
        String viewListContentDescription;
        boolean offerClipped;
        boolean challengeOffer;
        double challengePercentage;
        boolean notOfferClipped;
        boolean flippWS;
        boolean notOfferApplied;
        boolean offerDescIsNull;
        int addToListTextColor;
        Drawable backgroundDrawable;
        String addedItemText;
        boolean challengeAchieved;
        String offerTitle;
        String offerPrice;
        String expiryDate;
        boolean notChallengeOffer;
        String offerDesc;
        boolean weeklyAdOffer;
        String offerClippedInfoText;
        // 0xffffffff1 covers bit 0 and bits 4 to 35, that is every bit set by setViewModel,
        // onChangeViewModel or invalidateAll. When none is set the else branch resets every value,
        // and no view write below can run, because each write is guarded by a mask made of those
        // same low bits.
        if ((dirtyFlags & 0xffffffff1L) != 0L) {
            long offerDescDirty = dirtyFlags & 0x800000401L;
            if (offerDescDirty != 0L) {
                if (viewModel != null) {
                    offerDesc = viewModel.getOfferDesc();
                } else {
                    offerDesc = null;
                }
                offerDescIsNull = offerDesc == null;
                if (offerDescDirty != 0L) {
                    // Records whether the description is null (32) or not (16) in dirtyFlags_1, so
                    // the empty-string test later runs only on a non-null value.
                    dirtyFlags_1 |= offerDescIsNull ? 32L : 16L;
                }
            } else {
                offerDesc = null;
                offerDescIsNull = false;
            }
            if ((dirtyFlags & 0x800080001L) != 0L && viewModel != null) {
                buttonText = viewModel.getButtonText();
            } else {
                buttonText = null;
            }
            if ((dirtyFlags & 0x810000001L) != 0L && viewModel != null) {
                offerClippedInfoText = viewModel.getOfferClippedInfoText();
            } else {
                offerClippedInfoText = null;
            }
            // 0x828008001 is the applied-state mask; offerApplied and isFlippWS read here feed the
            // view-list, completed-text and clipped-added decisions further down.
            if ((dirtyFlags & 0x828008001L) != 0L) {
                if (viewModel != null) {
                    offerApplied = viewModel.getOfferApplied();
                    flippWS = viewModel.isFlippWS();
                } else {
                    offerApplied = false;
                    flippWS = false;
                }
                if ((dirtyFlags_1 & 0x40L) != 0L) {
                    if (flippWS) {
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
                notOfferApplied = !offerApplied;
                notFlippWS = !flippWS;
                if ((dirtyFlags & 0x828008001L) != 0L) {
                    // Bit 57 records that the offer is not applied and bit 56 that it is; bit 57
                    // later triggers a second read of isFlippWS in the block guarded by
                    // 0x2a0000000000000.
                    dirtyFlags |= notOfferApplied ? 144115188075855872L : 72057594037927936L;
                }
                if ((dirtyFlags & 0x828008001L) != 0L) {
                    // Bits 39 and 51 record a non-Flipp offer and bits 38 and 50 a Flipp one; bits
                    // 39 and 51 later gate the read of isClippable.
                    if (notFlippWS) {
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                if ((dirtyFlags & 0x808008001L) != 0L) {
                    if (notFlippWS) {
                        dirtyFlags |= 0x8000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000000L;
                    }
                }
            } else {
                offerApplied = false;
                flippWS = false;
                notOfferApplied = false;
                notFlippWS = false;
            }
            // False whenever the model is null or the challenge-achieved mask 0x800200001 is
            // clean.
            challengeAchieved = (dirtyFlags & 0x800200001L) != 0L && viewModel != null ? viewModel.isChallengeAchieved() : false;
            long weeklyAdDirty = dirtyFlags & 0x880000001L;
            if (weeklyAdDirty != 0L) {
                if (viewModel != null) {
                    weeklyAdOffer = viewModel.getWeeklyAdOffer();
                } else {
                    weeklyAdOffer = false;
                }
                boolean notWeeklyAdOffer = !weeklyAdOffer;
                if (weeklyAdDirty != 0L) {
                    if (notWeeklyAdOffer) {
                        dirtyFlags = dirtyFlags | 0x200000000000L | 576460752303423488L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100000000000L | 288230376151711744L;
                    }
                }
                // A non-weekly-ad offer labels the link with all_clipped_deals and its matching
                // content description; a weekly-ad offer uses view_list instead.
                viewListText = tvViewList.getResources().getString(notWeeklyAdOffer ? R.string.all_clipped_deals : R.string.view_list);
                viewListContentDescription = tvViewList.getResources()
                        .getString(notWeeklyAdOffer ? R.string.all_clipped_deals_content_description
                        : R.string.view_list_content_description);
            } else {
                viewListText = null;
                viewListContentDescription = null;
                weeklyAdOffer = false;
            }
            long offerClippedDirty = dirtyFlags & 0x80007c041L;
            if (offerClippedDirty != 0L) {
                if (viewModel != null) {
                    offerClipped = viewModel.getOfferClipped();
                } else {
                    offerClipped = false;
                }
                notOfferClipped = !offerClipped;
                if (offerClippedDirty != 0L) {
                    // Bit 55 records that the offer is not clipped and bit 54 that it is; bit 55,
                    // like bit 57, triggers the second read of isFlippWS.
                    dirtyFlags |= notOfferClipped ? 36028797018963968L : 18014398509481984L;
                }
                long clipMarginDirty = dirtyFlags & 0x800004001L;
                if (clipMarginDirty != 0L) {
                    dirtyFlags_1 |= notOfferClipped ? 32768L : 16384L;
                }
                if (clipMarginDirty != 0L) {
                    // An unclipped offer gets the margin_40 dimension on the clip button and a
                    // clipped one gets all_deal_card_horizontal_margin, both resolved to pixels by
                    // getDimension.
                    if (notOfferClipped) {
                        clipButtonHorizontalMargin = btnClipChallenge.getResources().getDimension(R.dimen.margin_40);
                    } else {
                        clipButtonHorizontalMargin = btnClipChallenge.getResources()
                                .getDimension(R.dimen.all_deal_card_horizontal_margin);
                    }
                } else {
                    clipButtonHorizontalMargin = 0.0F;
                }
            } else {
                offerClipped = false;
                notOfferClipped = false;
                clipButtonHorizontalMargin = 0.0F;
            }
            long offerTitleDirty = dirtyFlags & 0x800000201L;
            if (offerTitleDirty != 0L) {
                if (viewModel != null) {
                    offerTitle = viewModel.getOfferTitle();
                } else {
                    offerTitle = null;
                }
                offerTitleIsNull = offerTitle == null;
                if (offerTitleDirty != 0L) {
                    dirtyFlags_1 |= offerTitleIsNull ? 512L : 256L;
                }
            } else {
                offerTitle = null;
                offerTitleIsNull = false;
            }
            if ((dirtyFlags & 0x800000081L) != 0L && viewModel != null) {
                offerTypeIcon = viewModel.getOfferTypeIcon();
            } else {
                offerTypeIcon = 0;
            }
            // challengeOffer feeds the offer type text visibility, the clip/challenge button
            // visibility and the final add-to-list visibility.
            long challengeOfferDirty = dirtyFlags & 0x800000041L;
            if (challengeOfferDirty != 0L) {
                if (viewModel != null) {
                    challengeOffer = viewModel.isChallenge();
                } else {
                    challengeOffer = false;
                }
                if (challengeOfferDirty != 0L) {
                    if (challengeOffer) {
                        // dirtyFlags_1 bit 8 records a challenge offer and is what later allows
                        // the challenges feature-flag lookup; bit 4 records the opposite.
                        dirtyFlags_1 = dirtyFlags_1 | 8L | 2048L;
                    } else {
                        dirtyFlags_1 = dirtyFlags_1 | 4L | 1024L;
                    }
                }
                // Challenge offers hide the offer type text; all other offers show it.
                if (challengeOffer) {
                    offerTypeTxtVisibility = View.GONE;
                } else {
                    offerTypeTxtVisibility = View.VISIBLE;
                }
                notChallengeOffer = !challengeOffer;
            } else {
                // This 0 is never applied, because offerTypeTxt is written only under mask
                // 0x800000041, which is exactly the condition for the branch above.
                offerTypeTxtVisibility = 0;
                challengeOffer = false;
                notChallengeOffer = false;
            }
            long buttonTextColorDirty = dirtyFlags & 0x800002001L;
            if (buttonTextColorDirty != 0L) {
                boolean buttonTextColorPrimary;
                if (viewModel != null) {
                    buttonTextColorPrimary = viewModel.getButtonTextColorPrimary();
                } else {
                    buttonTextColorPrimary = false;
                }
                if (buttonTextColorDirty != 0L) {
                    // Bit 49 records a primary-coloured button text and bit 48 a white one.
                    dirtyFlags |= buttonTextColorPrimary ? 562949953421312L : 281474976710656L;
                }
                // getColorFromResource resolves the colour through the button's own resources:
                // colorPrimary when the model asks for primary text, white otherwise.
                addToListTextColor = getColorFromResource(btnAddToList,
                        buttonTextColorPrimary ? R.color.colorPrimary : R.color.white);
            } else {
                addToListTextColor = 0;
            }
            long expiryDateDirty = dirtyFlags & 0x800000801L;
            if (expiryDateDirty != 0L) {
                if (viewModel != null) {
                    expiryDate = viewModel.getExpiryDate();
                } else {
                    expiryDate = null;
                }
                expiryDateIsNull = expiryDate == null;
                if (expiryDateDirty != 0L) {
                    // 0x10000 marks a non-null expiry date so its empty check can run later;
                    // 0x20000 marks null.
                    dirtyFlags_1 |= expiryDateIsNull ? 131072L : 65536L;
                }
            } else {
                expiryDate = null;
                expiryDateIsNull = false;
            }
            backgroundDrawable = (dirtyFlags & 0x800001001L) != 0L && viewModel != null ? viewModel.getBackgroundDrawable()
                    : null;
            if ((dirtyFlags & 0x800000011L) != 0L && viewModel != null) {
                offerImage = viewModel.getOfferImage();
            } else {
                offerImage = null;
            }
            if ((dirtyFlags & 0x900000001L) != 0L && viewModel != null) {
                showClippedText = viewModel.getShowClippedText();
            } else {
                showClippedText = false;
            }
            // safeUnbox turns a null percentage, including the null-model case, into 0.0.
            challengePercentage = (dirtyFlags & 0x801000001L) != 0L
                    ? ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getChallengePercentage() : null) : 0.0;
            if ((dirtyFlags & 0x802000001L) != 0L && viewModel != null) {
                showClippedAndAddedText = viewModel.getShowClippedAndAddedText();
            } else {
                showClippedAndAddedText = false;
            }
            if ((dirtyFlags & 0x804000001L) != 0L && viewModel != null) {
                showAnimation = viewModel.getShowAnimation();
            } else {
                showAnimation = false;
            }
            if ((dirtyFlags & 0x800400001L) != 0L) {
                challengeProgressText = String.valueOf(viewModel != null ? viewModel.getChallengeProgress() : null);
            } else {
                challengeProgressText = null;
            }
            if ((dirtyFlags & 0x840000001L) != 0L) {
                // Enabled is the negation of getEditingOrder, so a null model leaves the view-list
                // link enabled.
                viewListEnabled = !(viewModel != null ? viewModel.getEditingOrder() : false);
            } else {
                viewListEnabled = false;
            }
            // challenge is read again under its own mask 0x800300001, so a change to
            // challengeAchieved (0x200000) alone still recomputes the completion padding that
            // depends on both values.
            long challengeDirty = dirtyFlags & 0x800300001L;
            if (challengeDirty != 0L) {
                if (viewModel != null) {
                    challenge = viewModel.isChallenge();
                } else {
                    challenge = false;
                }
                if (challengeDirty != 0L) {
                    // Bit 53 records a challenge and makes the second stage reread
                    // isChallengeAchieved when the first read was skipped.
                    dirtyFlags |= challenge ? 9007199254740992L : 4503599627370496L;
                }
                if ((dirtyFlags & 0x800100001L) != 0L) {
                    dirtyFlags |= challenge ? Long.MIN_VALUE : 4611686018427387904L;
                }
                long clipTextDirty = dirtyFlags & 0x800100001L;
                if (clipTextDirty != 0L) {
                    // A challenge gets challenge_start_button_caps as button text and
                    // challenge_ada_completed as added text; any other offer gets clip_deal_txt
                    // and clipped_offer.
                    clipButtonText = btnClipChallenge.getResources()
                            .getString(challenge ? R.string.challenge_start_button_caps : R.string.clip_deal_txt);
                    boolean notChallenge = !challenge;
                    if (clipTextDirty != 0L) {
                        dirtyFlags |= notChallenge ? 137438953472L : 68719476736L;
                    }
                    if (notChallenge) {
                        addedItemText = btnClipChallenge.getResources().getString(R.string.clipped_offer);
                    } else {
                        addedItemText = btnClipChallenge.getResources().getString(R.string.challenge_ada_completed);
                    }
                } else {
                    addedItemText = null;
                    clipButtonText = null;
                }
            } else {
                addedItemText = null;
                clipButtonText = null;
                challenge = false;
            }
            long offerPriceDirty = dirtyFlags & 0x800000101L;
            if (offerPriceDirty != 0L) {
                if (viewModel != null) {
                    offerPrice = viewModel.getOfferPrice();
                } else {
                    offerPrice = null;
                }
                offerPriceIsNull = offerPrice == null;
                if (offerPriceDirty != 0L) {
                    // 0x1000 marks a non-null price so the empty-price check can run later; 0x2000
                    // marks null.
                    dirtyFlags_1 |= offerPriceIsNull ? 8192L : 4096L;
                }
            } else {
                offerPrice = null;
                offerPriceIsNull = false;
            }
            if ((dirtyFlags & 0xa00000001L) != 0L) {
                if (viewModel != null) {
                    offerAisleInfo = viewModel.getOfferAisleInfo();
                } else {
                    offerAisleInfo = null;
                }
                // The aisle container is visible only for non-null aisle info; the content
                // description is still formatted from R.string.aisle even when the info is null.
                aisleVisible = offerAisleInfo != null;
                aisleContentDescription = clAisleNumber.getResources().getString(R.string.aisle, offerAisleInfo);
            } else {
                aisleContentDescription = null;
                offerAisleInfo = null;
                aisleVisible = false;
            }
            offerTypeText = (0x800000021L & dirtyFlags) != 0L && viewModel != null ? viewModel.getOfferTypeText() : null;
            storeInfo = (0xc00000001L & dirtyFlags) != 0L && viewModel != null ? viewModel.getStoreInfo() : null;
            if ((dirtyFlags & 0x800800001L) != 0L) {
                challengeTargetText = String.valueOf(viewModel != null ? viewModel.getChallengeTarget() : null);
            } else {
                challengeTargetText = null;
            }
        } else {
            // Defaults for a pass where no value mask is dirty; none of them reaches a view.
            addedItemText = null;
            offerTitle = null;
            offerPrice = null;
            buttonText = null;
            offerDesc = null;
            expiryDate = null;
            backgroundDrawable = null;
            offerTypeText = null;
            storeInfo = null;
            viewListContentDescription = null;
            viewListText = null;
            aisleContentDescription = null;
            offerAisleInfo = null;
            challengeTargetText = null;
            challengeProgressText = null;
            clipButtonText = null;
            offerClippedInfoText = null;
            offerImage = null;
            offerClipped = false;
            challenge = false;
            offerTypeTxtVisibility = 0;
            addToListTextColor = 0;
            offerDescIsNull = false;
            offerApplied = false;
            flippWS = false;
            notOfferApplied = false;
            notFlippWS = false;
            challengeAchieved = false;
            notOfferClipped = false;
            offerTitleIsNull = false;
            notChallengeOffer = false;
            challengeOffer = false;
            expiryDateIsNull = false;
            offerPriceIsNull = false;
            offerTypeIcon = 0;
            weeklyAdOffer = false;
            showClippedText = false;
            showClippedAndAddedText = false;
            showAnimation = false;
            viewListEnabled = false;
            aisleVisible = false;
            clipButtonHorizontalMargin = 0.0F;
            challengePercentage = 0.0;
        }
        // Emptiness is tested only when the matching non-null bit was recorded, so a null value
        // never reaches equals and counts as null, not empty.
        boolean expiryDateIsEmpty = (dirtyFlags_1 & 0x10000L) != 0L && "".equals(expiryDate);
        boolean offerPriceIsEmpty = (dirtyFlags_1 & 0x1000L) != 0L && "".equals(offerPrice);
        boolean offerDescIsEmpty = (dirtyFlags_1 & 0x10L) != 0L && "".equals(offerDesc);
        boolean offerTitleIsEmpty = (dirtyFlags_1 & 0x100L) != 0L && "".equals(offerTitle);
        // Second-stage rereads: bit 53 (a challenge) rereads isChallengeAchieved, and bit 57 or 55
        // (not applied or not clipped) rereads isFlippWS, because the first stage only read those
        // getters when their own masks were dirty.
        if ((dirtyFlags & 0x2a0000000000000L) != 0L) {
            if ((dirtyFlags & 0x20000000000000L) != 0L && viewModel != null) {
                challengeAchieved = viewModel.isChallengeAchieved();
            }
            if ((dirtyFlags & 0x280000000000000L) != 0L) {
                if (viewModel != null) {
                    flippWS = viewModel.isFlippWS();
                }
                if ((dirtyFlags_1 & 0x40L) != 0L) {
                    if (flippWS) {
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
                notFlippWS = !flippWS;
                if ((dirtyFlags & 0x828008001L) != 0L) {
                    if (notFlippWS) {
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                if ((dirtyFlags & 0x808008001L) != 0L) {
                    if (notFlippWS) {
                        dirtyFlags |= 0x8000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000000L;
                    }
                }
            }
        }
        boolean challengeCompletePadding;
        if ((dirtyFlags & 0x800300001L) != 0L) {
            // Completion padding is on only for a challenge whose target is achieved; a challenge
            // with achieved false gives false.
            challengeCompletePadding = challenge ? challengeAchieved : false;
        } else {
            challengeCompletePadding = false;
        }
        long clippedStateDirty = dirtyFlags & 0x80007c041L;
        boolean notClippedAndNotFlippWS;
        if (clippedStateDirty != 0L) {
            // True only when the offer is neither clipped nor Flipp; bit 61 records true and bit
            // 60 false, and bit 60 later enables reading the add-to-list type.
            notClippedAndNotFlippWS = notOfferClipped ? notFlippWS : false;
            if (clippedStateDirty != 0L) {
                if (notClippedAndNotFlippWS) {
                    dirtyFlags |= 0x2000000000000000L;
                } else {
                    dirtyFlags |= 0x1000000000000000L;
                }
            }
        } else {
            notClippedAndNotFlippWS = false;
        }
        long appliedStateDirty = dirtyFlags & 0x828008001L;
        boolean notAppliedAndNotFlippWS;
        if (appliedStateDirty != 0L) {
            // True when the offer is neither applied nor Flipp; dirtyFlags_1 bit 2 records true
            // and gates the isClippable read just below.
            notAppliedAndNotFlippWS = notOfferApplied ? notFlippWS : false;
            if (appliedStateDirty != 0L) {
                if (notAppliedAndNotFlippWS) {
                    dirtyFlags_1 |= 2L;
                } else {
                    dirtyFlags_1 |= 1L;
                }
            }
        } else {
            notAppliedAndNotFlippWS = false;
        }
        boolean offerDescVisible;
        if ((dirtyFlags & 0x800000401L) != 0L) {
            // A text view is shown only when its value is neither null nor empty, so an offerDesc
            // of "" hides the description just as null does.
            offerDescVisible = !(offerDescIsNull || offerDescIsEmpty);
        } else {
            offerDescVisible = false;
        }
        boolean offerTitleVisible = (dirtyFlags & 0x800000201L) != 0L ? !(offerTitleIsNull || offerTitleIsEmpty) : false;
        boolean offerPriceVisible = (dirtyFlags & 0x800000101L) != 0L ? !(offerPriceIsNull || offerPriceIsEmpty) : false;
        boolean expiryDateVisible = (dirtyFlags & 0x800000801L) != 0L ? !(expiryDateIsNull || expiryDateIsEmpty) : false;
        long addToListTypeDirty = dirtyFlags & 0x1000000000000000L;
        boolean isAddToListType;
        boolean clippable;
        // Both values are computed only when one of their gates is set: bit 60 (clipped or Flipp)
        // for the add-to-list type, dirtyFlags_1 bit 2 (not applied and not Flipp) for
        // isClippable.
        if (addToListTypeDirty == 0L && (dirtyFlags_1 & 2L) == 0L) {
            isAddToListType = false;
            clippable = false;
        } else {
            if ((dirtyFlags_1 & 2L) != 0L && viewModel != null) {
                clippable = viewModel.isClippable();
            } else {
                clippable = false;
            }
            if (addToListTypeDirty != 0L) {
                OffersDetailsViewModel.AddToListType offerAddedToListButton;
                if (viewModel != null) {
                    offerAddedToListButton = viewModel.getOfferAddedToListButton();
                } else {
                    offerAddedToListButton = null;
                }
                // Only the ADD_TO_LIST constant counts; a null result from a null model counts as
                // not add-to-list. Bit 43 records a match and gates the getCmsBogo read.
                isAddToListType = offerAddedToListButton == OffersDetailsViewModel.AddToListType.ADD_TO_LIST;
                if (addToListTypeDirty != 0L) {
                    dirtyFlags |= isAddToListType ? 8796093022208L : 4398046511104L;
                }
            } else {
                isAddToListType = false;
            }
        }
        boolean viewListVisible;
        // The view-list link is visible only for an offer that is not applied, not Flipp, and
        // clippable.
        if ((dirtyFlags & 0x828008001L) != 0L && notAppliedAndNotFlippWS) {
            viewListVisible = clippable;
        } else {
            viewListVisible = false;
        }
        boolean addToListNotBogo;
        if ((dirtyFlags & 0x80000000000L) != 0L) {
            addToListNotBogo = !(viewModel != null ? viewModel.getCmsBogo() : false);
        } else {
            addToListNotBogo = false;
        }
        long addToListNotBogoDirty = dirtyFlags & 0x1000000000000000L;
        if (addToListNotBogoDirty != 0L) {
            // addToListNotBogo ends as isAddToListType && !getCmsBogo(); dirtyFlags_1 bit 0x80000
            // records true and triggers another read of isFlippWS.
            if (!isAddToListType) {
                addToListNotBogo = false;
            }
            if (addToListNotBogoDirty != 0L) {
                dirtyFlags_1 |= addToListNotBogo ? 524288L : 262144L;
            }
        } else {
            addToListNotBogo = false;
        }
        if ((dirtyFlags_1 & 0x80000L) != 0L) {
            if (viewModel != null) {
                flippWS = viewModel.isFlippWS();
            }
            if ((dirtyFlags_1 & 0x40L) != 0L) {
                if (flippWS) {
                    dirtyFlags |= 0x800000000000L;
                } else {
                    dirtyFlags |= 0x400000000000L;
                }
            }
            notFlippWS = !flippWS;
            if ((dirtyFlags & 0x828008001L) != 0L) {
                if (notFlippWS) {
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                }
            }
            if ((dirtyFlags & 0x808008001L) != 0L) {
                dirtyFlags |= notFlippWS ? 2251799813685248L : 1125899906842624L;
            }
        }
        // Ends as (add-to-list type, not BOGO, not Flipp) or (not clipped and not Flipp); an
        // unclipped non-Flipp offer is a candidate whatever its list type. dirtyFlags_1 0x80
        // records true and 0x40 false.
        boolean addToListCandidate;
        if ((dirtyFlags & 0x1000000000000000L) != 0L && addToListNotBogo) {
            addToListCandidate = notFlippWS;
        } else {
            addToListCandidate = false;
        }
        long addToListCandidateDirty = dirtyFlags & 0x80007c041L;
        if (addToListCandidateDirty != 0L) {
            if (notClippedAndNotFlippWS) {
                addToListCandidate = true;
            }
            if (addToListCandidateDirty != 0L) {
                if (addToListCandidate) {
                    dirtyFlags_1 |= 0x80L;
                } else {
                    dirtyFlags_1 |= 0x40L;
                }
            }
        } else {
            addToListCandidate = false;
        }
        // isClippable is reread here when bit 39 or 51 (not Flipp) is set, which is what supplies
        // clippable to the clipped-added visibility; a false candidate (0x40) instead rereads
        // isFlippWS.
        long clippableDirty = dirtyFlags & 0x8008000000000L;
        boolean notClippable;
        if (clippableDirty == 0L && (dirtyFlags_1 & 0x40L) == 0L) {
            notClippable = false;
        } else {
            if (clippableDirty != 0L) {
                if (viewModel != null) {
                    clippable = viewModel.isClippable();
                }
                if ((dirtyFlags & 0x8000000000L) != 0L) {
                    notClippable = !clippable;
                } else {
                    notClippable = false;
                }
            } else {
                notClippable = false;
            }
            long flippDirty = dirtyFlags_1 & 0x40L;
            if (flippDirty != 0L) {
                if (viewModel != null) {
                    flippWS = viewModel.isFlippWS();
                }
                if (flippDirty != 0L) {
                    if (flippWS) {
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
            }
        }
        // notClippable ends as !flippWS && !clippable; dirtyFlags_1 bits 21 and 20 record its
        // value.
        long completedStateDirty = dirtyFlags & 0x828008001L;
        if (completedStateDirty != 0L) {
            if (!notFlippWS) {
                notClippable = false;
            }
            if (completedStateDirty != 0L) {
                dirtyFlags_1 |= notClippable ? 2097152L : 1048576L;
            }
        } else {
            notClippable = false;
        }
        boolean clippedAddedVisible;
        if ((dirtyFlags & 0x808008001L) != 0L) {
            // The clipped-and-added label shows for non-Flipp offers that are clippable.
            clippedAddedVisible = !notFlippWS ? false : clippable;
        } else {
            clippedAddedVisible = false;
        }
        boolean addToListShown;
        // getOfferEnded is read only when bit 47 says a Flipp offer was seen on the
        // candidate-false path; safeUnbox treats null as not ended, so the button would be shown.
        if ((dirtyFlags & 0x800000000000L) != 0L) {
            addToListShown = !ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getOfferEnded() : null);
        } else {
            addToListShown = false;
        }
        // The completed label needs all three: not Flipp, not clippable, and applied.
        boolean offerCompletedVisible = completedStateDirty != 0L ? !notClippable ? false : offerApplied : false;
        // Together with the candidate override below this gives addToListShown =
        // addToListCandidate || (flippWS && !offerEnded); a Flipp offer that has ended is not a
        // candidate and stays hidden.
        if ((dirtyFlags_1 & 0x40L) == 0L || !flippWS) {
            addToListShown = false;
        }
        long addToListShownDirty = dirtyFlags & 0x80007c041L;
        if (addToListShownDirty != 0L) {
            if (addToListCandidate) {
                addToListShown = true;
            }
            if (addToListShownDirty != 0L) {
                // Bit 41 records that the button is shown and triggers a reread of isChallenge
                // below.
                dirtyFlags |= addToListShown ? 2199023255552L : 1099511627776L;
            }
        } else {
            addToListShown = false;
        }
        // Rereads isChallenge when the button is shown, so challenge offers are excluded even if
        // the challenge mask was clean in this pass.
        if ((dirtyFlags & 0x20000000000L) != 0L) {
            if (viewModel != null) {
                challengeOffer = viewModel.isChallenge();
            }
            if ((dirtyFlags & 0x800000041L) != 0L) {
                if (challengeOffer) {
                    dirtyFlags_1 = dirtyFlags_1 | 8L | 0x800L;
                } else {
                    dirtyFlags_1 = dirtyFlags_1 | 4L | 0x400L;
                }
            }
            notChallengeOffer = !challengeOffer;
        }
        long addToListVisibilityDirty = dirtyFlags & 0x80007c041L;
        boolean addToListVisible;
        if (addToListVisibilityDirty != 0L) {
            // Final rule: the add-to-list button is visible when it is shown and the offer is not
            // a challenge.
            addToListVisible = addToListShown ? notChallengeOffer : false;
        } else {
            addToListVisible = false;
        }
        // The feature-flag lookup runs only when dirtyFlags_1 bit 8 recorded a challenge offer, so
        // the clip/challenge button is visible only for challenge offers with challenges enabled.
        boolean challengesEnabled = (dirtyFlags_1 & 8L) != 0L ? UtilFeatureFlagRetriever.isChallenges() : false;
        long clipChallengeDirty = dirtyFlags & 0x800000041L;
        boolean clipChallengeVisible = clipChallengeDirty != 0L && challengeOffer ? challengesEnabled : false;
        // Write stage: each view is touched only under the mask of the values it displays, so
        // views whose inputs did not change are not rewritten.
        if ((dirtyFlags & 0x800001001L) != 0L) {
            ViewBindingAdapter.setBackground(btnAddToList, backgroundDrawable);
        }
        if ((dirtyFlags & 0x800002001L) != 0L) {
            btnAddToList.setTextColor(addToListTextColor);
        }
        if (addToListVisibilityDirty != 0L) {
            CustomBindingAdaptersKt.setVisibility(btnAddToList, addToListVisible);
        }
        if ((0x800080001L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(btnAddToList, buttonText);
        }
        if ((0x800004001L & dirtyFlags) != 0L) {
            btnClipChallenge.setClipButtonHorizontalMargin(clipButtonHorizontalMargin);
            btnClipChallenge.setClipped(offerClipped);
        }
        if (clipChallengeDirty != 0L) {
            CustomBindingAdaptersKt.setVisibility(btnClipChallenge, clipChallengeVisible);
            // Eligible products mode is the inverse of the challenge-offer state; the offer type
            // text visibility shares this mask because it derives from the same value.
            btnClipChallenge.setEligibleProducts(notChallengeOffer);
            offerTypeTxt.setVisibility(offerTypeTxtVisibility);
        }
        if ((0x800100001L & dirtyFlags) != 0L) {
            btnClipChallenge.setAddedItemText(addedItemText);
            btnClipChallenge.setChallenge(challenge);
            btnClipChallenge.setButtonText(clipButtonText);
        }
        if ((0x800200001L & dirtyFlags) != 0L) {
            btnClipChallenge.setChallengeCompleted(challengeAchieved);
        }
        if ((0x800400001L & dirtyFlags) != 0L) {
            btnClipChallenge.setChallengeHave(challengeProgressText);
        }
        if ((0x800800001L & dirtyFlags) != 0L) {
            btnClipChallenge.setChallengeNeed(challengeTargetText);
        }
        if ((0x801000001L & dirtyFlags) != 0L) {
            btnClipChallenge.setChallengePercentage(challengePercentage);
        }
        // Fixed styling for the clip button and the underline on the view-list link; guarded by
        // bit 35 alone, which only invalidateAll sets, so it runs on full invalidations only.
        if ((0x800000000L & dirtyFlags) != 0L) {
            btnClipChallenge.setAddItemDrawable(AppCompatResources.getDrawable(btnClipChallenge.getContext(),
                    R.drawable.ic_checkmark_circle_filled_green));
            btnClipChallenge.setAddItemDrawablePadding(btnClipChallenge.getResources().getDimension(R.dimen.margin_4));
            btnClipChallenge.setEligibleProductsText(btnClipChallenge.getResources()
                    .getString(R.string.all_clipped_deals));
            btnClipChallenge.setAddedItemTextSize(btnClipChallenge.getResources().getDimension(R.dimen.text_size_12));
            btnClipChallenge.setEligibleDealsTextSize(btnClipChallenge.getResources().getDimension(R.dimen.text_size_14));
            btnClipChallenge.setClipCouponLayoutMargin(btnClipChallenge.getResources().getDimension(R.dimen.margin_4));
            CustomBindingAdaptersKt.setExtraHitArea(btnClipChallenge,
                    btnClipChallenge.getResources().getDimension(R.dimen.margin_30));
            CustomBindingAdapters.setUnderline(tvViewList, true);
        }
        if ((dirtyFlags & 0x800300001L) != 0L) {
            btnClipChallenge.setChallengeCompletePadding(challengeCompletePadding);
        }
        if ((0xa00000001L & dirtyFlags) != 0L) {
            CustomBindingAdaptersKt.setVisibility(clAisleNumber, aisleVisible);
            TextViewBindingAdapter.setText(mboundView15, offerAisleInfo);
            // Content descriptions are applied only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                clAisleNumber.setContentDescription(aisleContentDescription);
            }
        }
        if ((0x880000001L & dirtyFlags) != 0L) {
            // mboundView17 and tvValid share the weekly-ad visibility, while store info has its
            // own mask below, so a storeInfo change alone leaves visibility untouched.
            CustomBindingAdaptersKt.setVisibility(mboundView17, weeklyAdOffer);
            CustomBindingAdaptersKt.setVisibility(tvValid, weeklyAdOffer);
            TextViewBindingAdapter.setText(tvViewList, viewListText);
            if (getBuildSdkInt() >= 4) {
                tvViewList.setContentDescription(viewListContentDescription);
            }
        }
        if ((0xc00000001L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView17, storeInfo);
        }
        if ((dirtyFlags & 0x800000401L) != 0L) {
            TextViewBindingAdapter.setText(this.offerDesc, offerDesc);
            CustomBindingAdaptersKt.setVisibility(this.offerDesc, offerDescVisible);
        }
        if ((dirtyFlags & 0x800000801L) != 0L) {
            TextViewBindingAdapter.setText(offerExpiryDate, expiryDate);
            CustomBindingAdaptersKt.setVisibility(offerExpiryDate, expiryDateVisible);
        }
        if ((0x800000011L & dirtyFlags) != 0L) {
            DataBindingAdapter.bindImageFromUrl(offerImg, offerImage);
        }
        if ((dirtyFlags & 0x800000101L) != 0L) {
            TextViewBindingAdapter.setText(this.offerPrice, offerPrice);
            CustomBindingAdaptersKt.setVisibility(this.offerPrice, offerPriceVisible);
        }
        if ((dirtyFlags & 0x800000201L) != 0L) {
            TextViewBindingAdapter.setText(this.offerTitle, offerTitle);
            CustomBindingAdaptersKt.setVisibility(this.offerTitle, offerTitleVisible);
        }
        if ((0x800000021L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(offerTypeTxt, offerTypeText);
        }
        if ((0x800000081L & dirtyFlags) != 0L) {
            DataBindingAdapter.setDrawableStart(offerTypeTxt, offerTypeIcon);
        }
        if ((0x900000001L & dirtyFlags) != 0L) {
            CustomBindingAdaptersKt.setVisibility(tvClipped, showClippedText);
        }
        if ((dirtyFlags & 0x808008001L) != 0L) {
            CustomBindingAdaptersKt.setVisibility(tvClippedAdded, clippedAddedVisible);
        }
        if ((0x810000001L & dirtyFlags) != 0L) {
            // The same clipped info text fills both the clipped-added label and the completed
            // label; their visibility is decided separately above.
            TextViewBindingAdapter.setText(tvClippedAdded, offerClippedInfoText);
            TextViewBindingAdapter.setText(tvOfferCompletedNdoOffers, offerClippedInfoText);
        }
        if ((dirtyFlags & 0x828008001L) != 0L) {
            // The completed label and the view-list link share the applied-state mask because both
            // depend on offerApplied and isFlippWS.
            CustomBindingAdaptersKt.setVisibility(tvOfferCompletedNdoOffers, offerCompletedVisible);
            CustomBindingAdaptersKt.setVisibility(tvViewList, viewListVisible);
        }
        if ((0x802000001L & dirtyFlags) != 0L) {
            CustomBindingAdaptersKt.setVisibility(tvState, showClippedAndAddedText);
        }
        if ((0x804000001L & dirtyFlags) != 0L) {
            DataBindingAdapter.setDealsDetailsClipAnimation(tvState, showAnimation, true);
        }
        if ((0x840000001L & dirtyFlags) != 0L) {
            // The link is disabled while the model reports an order being edited.
            tvViewList.setEnabled(viewListEnabled);
        }
    }
}
