/*
 * Binds one prize-redemption row. A prize transaction's image, name, expiry date and subtitle go
 * into four views, and the row root gets content descriptions plus a debounced click listener.
 * Each setter stores its value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * then snapshots and clears those bits and updates only the views whose inputs changed. The
 * transaction's sweepstakes, rewards and B4U-offer flags decide, through extra branch bits, which
 * subtitle source is read and whether a "button" suffix joins the spoken text. Position and
 * listener are never drawn; a click reads them, together with the transaction, at tap time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback listener interface so that the single click wrapper created in the
 * constructor routes taps back to _internalCallbackOnClick.
 */
public class ViewholderGamesPrizeRedemptionsItemBindingImpl extends ViewholderGamesPrizeRedemptionsItemBinding  implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts and no views looked up by id, so mapBindings finds all five
     * views through their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    /**
     * mapBindings fills a five-slot array with the row's views, and the private constructor casts
     * them into the typed fields.
     */
    public ViewholderGamesPrizeRedemptionsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderGamesPrizeRedemptionsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, and slot 0 is the view model handled in
        // onFieldChange. Array slots: 0 root layout, 1 image, 2 date, 3 title, 4 subtitle.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clearing the tags removes the lookup markers that mapBindings used, so no view keeps a
        // leftover tag.
        this.gamesPrizesImg.setTag(null);
        this.layout.setTag(null);
        this.prizesDateTxt.setTag(null);
        this.prizesSubtitleTxt.setTag(null);
        this.prizesTitleTxt.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills every view and attaches the
        // click listener. This replaces the all-ones initial value of mDirtyFlags.
        invalidateAll();
    }

    /**
     * Sets only bit 0x10, the full-refresh bit. Every view-writing block in executeBindings also
     * tests this bit (0x14 = 0x10 | 0x4), so a full refresh redoes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Returns true after any setter or invalidateAll until executeBindings zeroes the flags, and
     * reads them under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its numeric id to the matching typed setter. Unknown ids return false,
     * which tells the caller the variable does not belong to this layout. A value of the wrong
     * type for a known id throws ClassCastException on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (1227 == variableId) {
            setPrizeTransaction((com.gg.uma.feature.episodicgames.model.PrizeTransaction) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1902 == variableId) {
            setViewmodel((com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2 and requests a rebind, but executeBindings writes no view from position; the
     * new value only matters to the next click.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    /**
     * Bit 0x4, like 0x10, makes executeBindings re-read the transaction and rewrite the image, all
     * texts and both content descriptions.
     */
    public void setPrizeTransaction(@Nullable com.gg.uma.feature.episodicgames.model.PrizeTransaction PrizeTransaction) {
        this.mPrizeTransaction = PrizeTransaction;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1227);
        super.requestRebind();
    }
    /**
     * Bit 0x8 drives no view update; the listener is read only when a click arrives.
     */
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    /**
     * Only stores the reference: no dirty bit is set and no rebind is requested here.
     */
    public void setViewmodel(@Nullable com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    /**
     * Local field 0 is the view model; any other id returns false as unhandled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only property id 0 of the view model counts as a change. It sets bit 0x1 and returns true so
     * a rebind is scheduled; other ids return false.
     */
    private boolean onChangeViewmodel(com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel Viewmodel, int fieldId) {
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

    /**
     * Flow: snapshot the bits, read the transaction fields, add branch bits for sweepstakes and
     * rewards, read only what those branches need, compute subtitle and suffix, then write the
     * views. Example: sweepstakes true, rewards false and B4U offer true give bits 0x40 | 0x200,
     * subtitle = sweepstake info subtext, and suffix "button".
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs after this point sets fresh
        // bits and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        com.gg.uma.feature.episodicgames.model.SweepstakeInfo sweepstakeInfoPrizeTransaction = null;
        java.lang.String sweepstakeInfoPrizeTransactionSubtext = null;
        java.lang.String prizeImageUrl = null;
        SpannableString prizeTransactionRvDescription = null;
        com.gg.uma.feature.episodicgames.model.PrizeTransaction prizeTransaction = mPrizeTransaction;
        java.lang.String prizeTransactionContentDescriptionSuffix = null;
        java.lang.String prizeTransactionName = null;
        java.lang.String prizeTransactionFormattedExpiryDate = null;
        boolean prizeTransactionSweepstakes = false;
        java.lang.CharSequence concatGetPrizeTransactionRVContentDescriptionPrizeTransactionNameIsPrizeTransactionSweepstakes1 = null;
        com.gg.uma.base.listener.OnClick listener = mListener;
        boolean isPrizeTransactionSweepstakes = false;
        java.lang.String concatGetPrizeTransactionRVDateContentDescriptionPrizeTransactionFormattedExpiryDatePrizeTransactionFormattedExpiryDateIsPrizeTransactionSweepstakes2 = null;
        boolean prizeTransactionRewards = false;

        // With a null transaction every read is skipped. Name, date, suffix and image URL stay
        // null and both booleans stay false, which later clears the texts.
        if ((dirtyFlags & 0x14L) != 0) {



                if (prizeTransaction != null) {
                    // read prizeTransaction.name
                    prizeTransactionName = prizeTransaction.getName();
                    // read prizeTransaction.formattedExpiryDate
                    prizeTransactionFormattedExpiryDate = prizeTransaction.getFormattedExpiryDate();
                    // read prizeTransaction.sweepstakes
                    prizeTransactionSweepstakes = prizeTransaction.isSweepstakes();
                    // read prizeTransaction.rewards
                    prizeTransactionRewards = prizeTransaction.isRewards();
                    // read prizeTransaction.contentDescriptionSuffix
                    prizeTransactionContentDescriptionSuffix = prizeTransaction.getContentDescriptionSuffix();
                    // read prizeTransaction.prizeImageUrl
                    prizeImageUrl = prizeTransaction.getPrizeImageUrl();
                }
            // Branch bits go into the local copy only, so the following blocks read just what the
            // chosen branch needs: 0x40 for sweepstakes, 0x20 otherwise; 0x400 for rewards, 0x200
            // otherwise.
            if((dirtyFlags & 0x14L) != 0) {
                if(prizeTransactionSweepstakes) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                if ((dirtyFlags & 0x14L) != 0) {
                    if (prizeTransactionRewards) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {

                // Reached only when rewards is false. The B4U-offer flag is stored in
                // isPrizeTransactionSweepstakes, which therefore starts out as the offer flag.
                if (prizeTransaction != null) {
                    // read prizeTransaction.b4UOffer
                    isPrizeTransactionSweepstakes = prizeTransaction.isB4UOffer();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

                // read prizeTransaction.sweepstakeInfo
                sweepstakeInfoPrizeTransaction = prizeTransaction != null ? prizeTransaction.getSweepstakeInfo() : null;

                // A sweepstakes transaction with no sweepstake info leaves the subtext null, so
                // the subtitle is cleared.
                if (sweepstakeInfoPrizeTransaction != null) {
                    // read prizeTransaction.sweepstakeInfo.subtext
                    sweepstakeInfoPrizeTransactionSubtext = sweepstakeInfoPrizeTransaction.getSubtext();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

                // Only non-sweepstakes transactions build the spannable description; for
                // sweepstakes this call is skipped entirely.
                if (prizeTransaction != null) {
                    // read prizeTransaction.setRVDescriptionText()
                    prizeTransactionRvDescription = prizeTransaction.setRVDescriptionText();
                }
        }
        // The subtitle takes the subtext for sweepstakes and the spannable description otherwise;
        // exactly one of the two was computed above.
        if ((dirtyFlags & 0x14L) != 0) {
        if(prizeTransactionSweepstakes) {
            concatGetPrizeTransactionRVContentDescriptionPrizeTransactionNameIsPrizeTransactionSweepstakes1 = sweepstakeInfoPrizeTransactionSubtext;
        }
        else {
                concatGetPrizeTransactionRVContentDescriptionPrizeTransactionNameIsPrizeTransactionSweepstakes1 = prizeTransactionRvDescription;
            }
        // Rewards forces the flag on, so isPrizeTransactionSweepstakes ends as rewards || B4U
        // offer. When rewards is true the offer flag was never read.
        if(prizeTransactionRewards) {
                isPrizeTransactionSweepstakes = true;
        }
                if ((dirtyFlags & 0x14L) != 0) {
                    if (isPrizeTransactionSweepstakes) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
        // The suffix is "button" when rewards or the B4U offer holds, and empty otherwise; for
        // example, rewards false and offer false give "".
        if(isPrizeTransactionSweepstakes) {
                concatGetPrizeTransactionRVDateContentDescriptionPrizeTransactionFormattedExpiryDatePrizeTransactionFormattedExpiryDateIsPrizeTransactionSweepstakes2 = "button";
            }
            else {
                concatGetPrizeTransactionRVDateContentDescriptionPrizeTransactionFormattedExpiryDatePrizeTransactionFormattedExpiryDateIsPrizeTransactionSweepstakes2 = "";
            }
        }
        // batch finished
        java.lang.String prizeTransactionRVContentDescriptionPrizeTransactionContentDescriptionSuffixConcatGetPrizeTransactionRVContentDescriptionPrizeTransactionNameIsPrizeTransactionSweepstakes = null;
        java.lang.String prizeTransactionRVContentDescriptionPrizeTransactionNameConcatGetPrizeTransactionRVContentDescriptionPrizeTransactionNameIsPrizeTransactionSweepstakes = null;
        // Util.concatReverse builds both spoken strings from the suffix: one with the
        // transaction's content-description suffix, the other with its name.
        if ((dirtyFlags & 0x14L) != 0) {

                // read com.gg.uma.util.Util.concatReverse(buttonSuffix, prizeTransaction.contentDescriptionSuffix)
                prizeTransactionRVContentDescriptionPrizeTransactionContentDescriptionSuffixConcatGetPrizeTransactionRVContentDescriptionPrizeTransactionNameIsPrizeTransactionSweepstakes = com.gg.uma.util.Util.concatReverse(concatGetPrizeTransactionRVDateContentDescriptionPrizeTransactionFormattedExpiryDatePrizeTransactionFormattedExpiryDateIsPrizeTransactionSweepstakes2, prizeTransactionContentDescriptionSuffix);
                // read com.gg.uma.util.Util.concatReverse(buttonSuffix, prizeTransaction.name)
                prizeTransactionRVContentDescriptionPrizeTransactionNameConcatGetPrizeTransactionRVContentDescriptionPrizeTransactionNameIsPrizeTransactionSweepstakes = com.gg.uma.util.Util.concatReverse(concatGetPrizeTransactionRVDateContentDescriptionPrizeTransactionFormattedExpiryDatePrizeTransactionFormattedExpiryDateIsPrizeTransactionSweepstakes2, prizeTransactionName);
        }
        // All view writes happen together on bit 0x4 or 0x10. The shared binding adapter loads the
        // image from the URL, and null values clear the texts.
        if ((dirtyFlags & 0x14L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.gamesPrizesImg, prizeImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prizesDateTxt, prizeTransactionFormattedExpiryDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prizesSubtitleTxt, concatGetPrizeTransactionRVContentDescriptionPrizeTransactionNameIsPrizeTransactionSweepstakes1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prizesTitleTxt, prizeTransactionName);
            // Content descriptions are set only when the build SDK int is at least 4. The root
            // gets the name-based text and the subtitle gets the suffix-based text.
            if(getBuildSdkInt() >= 4) {
                this.layout.setContentDescription(prizeTransactionRVContentDescriptionPrizeTransactionNameConcatGetPrizeTransactionRVContentDescriptionPrizeTransactionNameIsPrizeTransactionSweepstakes);
                this.prizesSubtitleTxt.setContentDescription(prizeTransactionRVContentDescriptionPrizeTransactionContentDescriptionSuffixConcatGetPrizeTransactionRVContentDescriptionPrizeTransactionNameIsPrizeTransactionSweepstakes);

            }
        }
        // The click listener is attached only on a full refresh, because the callback object never
        // changes and reads current values on each tap.
        if ((dirtyFlags & 0x10L) != 0) {

            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.layout, mCallback5);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // prizeTransaction
        com.gg.uma.feature.episodicgames.model.PrizeTransaction prizeTransaction = mPrizeTransaction;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener != null



        listenerJavaLangObjectNull = (listener) != (null);
        // A tap does nothing when no listener is set.
        if (listenerJavaLangObjectNull) {




            // Passes the values read at tap time, a fixed source string for this row type, and the
            // tapped view. sourceId is not consulted because this layout has one callback.
            listener.onClick(prizeTransaction, position, "GAMES_PRIZE_REDEMPTIONS_NAVIGATION", callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): position
        flag 2 (0x4L): prizeTransaction
        flag 3 (0x8L): listener
        flag 4 (0x10L): null
        flag 5 (0x20L): prizeTransaction.sweepstakes false
        flag 6 (0x40L): prizeTransaction.sweepstakes true
        flag 7 (0x80L): prizeTransaction.rewards || prizeTransaction.b4UOffer false
        flag 8 (0x100L): prizeTransaction.rewards || prizeTransaction.b4UOffer true
        flag 9 (0x200L): prizeTransaction.rewards false
        flag 10 (0x400L): prizeTransaction.rewards true
    flag mapping end*/
}
