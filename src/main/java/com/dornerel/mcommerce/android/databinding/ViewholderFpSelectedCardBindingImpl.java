/*
 * Binds one selected-payment-card row to an FPSelectedCardUiModel, filling two mostly parallel
 * sets of views (the plain ones and the "New" ones) with the same card number, image, state text
 * and payment-method visibility. Setting the model, listener or position stores the value, sets a
 * dirty bit and requests a rebind. executeBindings later snapshots and clears those bits, and
 * recomputes every model-derived background, color, text and visibility only when the model
 * changed or everything was invalidated. Four click callbacks are attached once, on the full
 * invalidation the constructor triggers, and forward clicks to the OnClick listener with the
 * current model, position and an action string.
 */
package com.dornerel.mcommerce.android.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.fp.uimodel.FPSelectedCardUiModel;
import com.dornerel.coreui.adapter.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.UmaCardTextView;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

/**
 * Implementing the Listener interface lets each of the four click callback objects route its
 * clicks back into _internalCallbackOnClick, tagged with the fixed source id it was built with.
 */
public class ViewholderFpSelectedCardBindingImpl extends ViewholderFpSelectedCardBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No included layouts are used; the two views registered here are mapped to slots 14 and 15 of
     * the bindings array so mapBindings can place them by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_carrot_icon_new, 14);
        sViewsWithIds.put(R.id.ic_arrow, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clCardRoot;
    /**
     * Views held only in this class rather than the superclass; apart from clCardRoot, which is
     * only cleared of its tag, each has its text or visibility set in executeBindings.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clCardBranding;
    @NonNull
    private final UmaCardTextView tvCardNumberNew;
    @NonNull
    private final UmaCardTextView tvCardNumber;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clCardStatus;
    // click callbacks
    private final android.view.View.OnClickListener mCallbackSelectedCardNew;
    private final android.view.View.OnClickListener mCallbackConfirmCvvNew;
    private final android.view.View.OnClickListener mCallbackSelectedCard;
    private final android.view.View.OnClickListener mCallbackConfirmCvv;

    /**
     * mapBindings walks the inflated root and fills a 16-slot array, one slot per view; the
     * private constructor then casts each slot into the matching field.
     */
    public ViewholderFpSelectedCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewholderFpSelectedCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 0 because no observable fields are tracked, which is why
        // onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tag each bound view carried in the layout so mapBindings could locate it;
        // setRootTag afterwards stores this binding on the root view.
        this.clLayout.setTag(null);
        this.clLayoutNew.setTag(null);
        this.ivCardImage.setTag(null);
        this.ivCardImageNew.setTag(null);
        this.ivCarrotIcon.setTag(null);
        this.clCardRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clCardRoot.setTag(null);
        this.clCardBranding = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.clCardBranding.setTag(null);
        this.tvCardNumberNew = (UmaCardTextView) bindings[12];
        this.tvCardNumberNew.setTag(null);
        this.tvCardNumber = (UmaCardTextView) bindings[5];
        this.tvCardNumber.setTag(null);
        this.clCardStatus = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.clCardStatus.setTag(null);
        this.tvCardState.setTag(null);
        this.tvCardStateNew.setTag(null);
        this.tvPaymentMethod.setTag(null);
        this.tvPaymentMethodNew.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackSelectedCardNew = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        // Source ids 1 and 3 later resolve to the selected-card action, and 2 and 4 to the
        // confirm-CVV action; the New variants use 3 and 4.
        mCallbackConfirmCvvNew = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallbackSelectedCard = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallbackConfirmCvv = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Must run after the callbacks exist, because the pass it schedules with bit 0x8 is what
        // attaches them to the views.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x8 alone, which is enough: 0x8 makes executeBindings redo
     * every model-derived view and attach the click listeners. The dirty field starts with every
     * bit set, but the constructor's call narrows it to 0x8 before the first binding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit remains; executeBindings clears all of them at the start of
     * each pass.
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
     * Routes ids 692, 651 and 872 to setModel, setListener and setPosition. Each uses a plain
     * cast, so a value of the wrong type throws ClassCastException. An unknown id returns false
     * and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (692 == variableId) {
            setModel((com.gg.uma.feature.fp.uimodel.FPSelectedCardUiModel) variable);
        }
        else if (651 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (872 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 falls inside mask 0x9, so the next executeBindings recomputes every model-derived
     * value; notifyPropertyChanged uses the same id that setVariable matches for the model.
     */
    @Override
    public void setModel(@Nullable com.gg.uma.feature.fp.uimodel.FPSelectedCardUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(692);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is outside masks 0x9 and 0x8, so no view is rewritten. The new listener still takes
     * effect, because _internalCallbackOnClick reads mListener at the moment of each click.
     */
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(651);
        super.requestRebind();
    }
    /**
     * Like setListener: bit 0x4 changes no view, and the new position is read only when a click
     * arrives.
     */
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(872);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the bits together under the lock, so a setter running during this pass
        // sets a fresh bit and requests another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once, so the whole pass works from one set of values.
        FPSelectedCardUiModel model = mModel;
        OnClick listener = mListener;
        java.lang.Integer position = mPosition;

        // These defaults stand when the model is null: gray-stroke backgrounds, fp_color_1 colors,
        // hidden card state and payment-method text, branding view visible, status view gone, and
        // image resource 0.
        boolean modelIsReviewPlanScreen = false;
        boolean modelThemeColorRequired = false;
        java.lang.Boolean modelPaymentMethodTxtVisibility = null;
        java.lang.String modelCardState = null;
        java.lang.String modelContentDescription = null;
        java.lang.String modelCardNumber = null;
        java.lang.String modelCardType = null;
        int modelImageResId = 0;
        Drawable clLayoutBackground = null;
        Drawable clLayoutNewBackground = null;
        int carrotIconTint = 0;
        int cardNumberTextColor = 0;
        int paymentMethodVisibility = 0;
        int cardStatusVisibility = 0;
        int cardBrandingVisibility = 0;
        int cardStateVisibility = 0;

        // Mask 0x9 means the model changed (0x1) or everything was invalidated (0x8); only then
        // are the model-derived values recomputed.
        if ((dirtyFlags & 0x9L) != 0) {

                if (model != null) {
                    // read model.cardState
                    modelCardState = model.getCardState();
                    // read model.paymentMethodTxtVisibility
                    modelPaymentMethodTxtVisibility = model.getPaymentMethodTxtVisibility();
                    // read model.contentDescription
                    modelContentDescription = model.getContentDescription();
                    // read model.cardNumber
                    modelCardNumber = model.getCardNumber();
                    // read model.isReviewPlanScreen()
                    modelIsReviewPlanScreen = model.isReviewPlanScreen();
                    // read model.imageResId
                    modelImageResId = model.getImageResId();
                    // read model.themeColorRequired
                    modelThemeColorRequired = model.getThemeColorRequired();
                    // read model.cardType
                    modelCardType = model.getCardType();
                }

                if ((dirtyFlags & 0x9L) != 0) {
                    if (modelIsReviewPlanScreen) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (modelThemeColorRequired) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }

            // read (modelCardState) != (null)
            boolean modelCardStateNotNull = (modelCardState) != (null);
            // safeUnbox turns a null Boolean into false, so a missing visibility value hides the
            // payment-method text.
            boolean modelPaymentMethodTxtVisibilityUnbox = ViewDataBinding.safeUnbox(modelPaymentMethodTxtVisibility);
            // the branding flag is only consulted on the review plan screen
            boolean fpBrandingEnabled = modelIsReviewPlanScreen ? UtilFeatureFlagRetriever.isFpBrandingEnabled() : false;

            // themeColorRequired true gives a carrot tint of uma_primary_1 and card-number text of
            // uma_primary_2; false gives uma_fp_color_1 for both.
            carrotIconTint = modelThemeColorRequired ? getColorFromResource(ivCarrotIcon, R.color.uma_primary_1) : getColorFromResource(ivCarrotIcon, R.color.uma_fp_color_1);
            cardNumberTextColor = modelThemeColorRequired ? getColorFromResource(tvCardNumber, R.color.uma_primary_2) : getColorFromResource(tvCardNumber, R.color.uma_fp_color_1);

            if ((dirtyFlags & 0x9L) != 0) {
                if (modelCardStateNotNull) {
                        dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
                }
            }

        if ((dirtyFlags & 0x9L) != 0) {
            if(modelPaymentMethodTxtVisibilityUnbox) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
        }

        if ((dirtyFlags & 0x9L) != 0) {
            if(fpBrandingEnabled) {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x100000L;
            }
        }

            // read (modelCardState).isEmpty()
            boolean modelCardStateEmpty = modelCardState != null ? modelCardState.isEmpty() : false;

            Context clLayoutNewContext = clLayoutNew.getContext();
            // Any non-null cardState picks the error background, even an empty one; only null
            // gives the gray stroke. Example: cardState "" yields the error background, yet the
            // state text stays GONE, because showCardState also needs a non-empty string.
            clLayoutNewBackground = modelCardStateNotNull ? AppCompatResources.getDrawable(clLayoutNewContext, R.drawable.bg_fp_card_error) : AppCompatResources.getDrawable(clLayoutNewContext, R.drawable.bg_rectangle_gray_stroke_white_solid);
            clLayoutBackground = modelCardStateNotNull ? AppCompatResources.getDrawable(clLayout.getContext(), R.drawable.bg_fp_card_error) : AppCompatResources.getDrawable(clLayout.getContext(), R.drawable.bg_rectangle_gray_stroke_white_solid);
            // read modelPaymentMethodTxtVisibility ? View.VISIBLE : View.GONE
            paymentMethodVisibility = (modelPaymentMethodTxtVisibilityUnbox) ? (View.VISIBLE) : (View.GONE);
            // read fpBrandingEnabled ? View.VISIBLE : View.GONE
            cardStatusVisibility = (fpBrandingEnabled) ? (View.VISIBLE) : (View.GONE);
            // read fpBrandingEnabled ? View.GONE : View.VISIBLE
            cardBrandingVisibility = (fpBrandingEnabled) ? (View.GONE) : (View.VISIBLE);

            // read (modelCardState) != (null) && !(modelCardState).isEmpty()
            boolean showCardState = modelCardStateNotNull & !modelCardStateEmpty;
        if ((dirtyFlags & 0x9L) != 0) {
            if(showCardState) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }

            // read showCardState ? View.VISIBLE : View.GONE
            cardStateVisibility = (showCardState) ? (View.VISIBLE) : (View.GONE);
        }

        // Everything is applied under the same mask after all values are computed, so a null model
        // writes the defaults listed above.
        if ((dirtyFlags & 0x9L) != 0) {
            // The content description is set only from API 4, and the tint list only from API 21,
            // where ImageView.setImageTintList exists.
            if(ViewDataBinding.getBuildSdkInt() >= 4) {

                    clLayoutNew.setContentDescription(modelContentDescription);
                    clLayout.setContentDescription(modelContentDescription);
            }
            if(ViewDataBinding.getBuildSdkInt() >= 21) {

                    ivCarrotIcon.setImageTintList(Converters.convertColorToColorStateList(carrotIconTint));
            }
            ViewBindingAdapter.setBackground(this.clLayout, clLayoutBackground);
            ViewBindingAdapter.setBackground(this.clLayoutNew, clLayoutNewBackground);
            // Both image views receive the same resource id from the model.
            CustomBindingAdapters.setImageViewResource(this.ivCardImage, modelImageResId);
            CustomBindingAdapters.setImageViewResource(this.ivCardImageNew, modelImageResId);
            // Branding and status are toggled in opposite directions. On the review plan screen
            // with the flag on, the status view shows and the branding view hides; in every other
            // case it is the reverse.
            this.clCardBranding.setVisibility(cardBrandingVisibility);
            TextViewBindingAdapter.setText(this.tvCardNumber, modelCardNumber);

            // Only tvCardNumber receives the theme-dependent color; tvCardNumberNew gets the same
            // text and card type but no color here.
            this.tvCardNumber.setTextColor(cardNumberTextColor);
            CustomBindingAdaptersKt.formatUmaCardText(this.tvCardNumber, modelCardType);
            TextViewBindingAdapter.setText(this.tvCardNumberNew, modelCardNumber);
            CustomBindingAdaptersKt.formatUmaCardText(this.tvCardNumberNew, modelCardType);
            this.clCardStatus.setVisibility(cardStatusVisibility);
            // Both card-state views share one visibility and text, so the state label appears or
            // disappears in both layouts together.
            this.tvCardState.setVisibility(cardStateVisibility);
            TextViewBindingAdapter.setText(this.tvCardState, modelCardState);
            this.tvCardStateNew.setVisibility(cardStateVisibility);
            TextViewBindingAdapter.setText(this.tvCardStateNew, modelCardState);
            this.tvPaymentMethod.setVisibility(paymentMethodVisibility);
            this.tvPaymentMethodNew.setVisibility(paymentMethodVisibility);
        }
        // Listeners are attached only on full invalidation. The callback objects are final and
        // read the current model, listener and position at click time, so later setter calls never
        // need to reattach them.
        if ((dirtyFlags & 0x8L) != 0) {

            this.clLayout.setOnClickListener(mCallbackSelectedCard);
            this.clLayoutNew.setOnClickListener(mCallbackSelectedCardNew);
            this.tvCardState.setOnClickListener(mCallbackConfirmCvv);
            this.tvCardStateNew.setOnClickListener(mCallbackConfirmCvvNew);
        }
    }

    /**
     * Dispatches on the source id fixed when each callback was built. Each case reads the current
     * model, position and listener, unboxes position to an int, and does nothing when no listener
     * is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        switch(sourceId) {
            // Ids 1 and 3 come from clLayout and clLayoutNew and send "FRESH_PASS_SELECTED_CARD"
            // with the clicked view.
            case 1: {
                // model
                com.gg.uma.feature.fp.uimodel.FPSelectedCardUiModel model1 = mModel;
                // position
                java.lang.Integer position1 = mPosition;
                // listener
                com.gg.uma.base.listener.OnClick listener2 = mListener;
                // listener != null
                listenerJavaLangObjectNull = (listener2) != (null);


                if (listenerJavaLangObjectNull) {


                    listener2.onClick(model1, position1.intValue(), "FRESH_PASS_SELECTED_CARD", callbackArg_0);
                }
                break;
            }
            case 3: {
                // model
                com.gg.uma.feature.fp.uimodel.FPSelectedCardUiModel model2 = mModel;
                // position
                java.lang.Integer position2 = mPosition;
                // listener
                com.gg.uma.base.listener.OnClick listener3 = mListener;
                // listener != null
                listenerJavaLangObjectNull = (listener3) != (null);


                if (listenerJavaLangObjectNull) {


                    listener3.onClick(model2, position2.intValue(), "FRESH_PASS_SELECTED_CARD", callbackArg_0);
                }
                break;
            }
            // Ids 4 and 2 come from tvCardStateNew and tvCardState and send
            // "FRESH_PASS_CONFIRM_CVV", so tapping the state label triggers CVV confirmation
            // rather than card selection.
            case 4: {
                // model
                com.gg.uma.feature.fp.uimodel.FPSelectedCardUiModel model3 = mModel;
                // position
                java.lang.Integer position3 = mPosition;
                // listener
                com.gg.uma.base.listener.OnClick listener4 = mListener;
                // listener != null
                listenerJavaLangObjectNull = (listener4) != (null);


                if (listenerJavaLangObjectNull) {


                    listener4.onClick(model3, position3.intValue(), "FRESH_PASS_CONFIRM_CVV", callbackArg_0);
                }
                break;
            }
            case 2: {
                // model
                com.gg.uma.feature.fp.uimodel.FPSelectedCardUiModel model4 = mModel;
                // position
                java.lang.Integer position4 = mPosition;
                // listener
                com.gg.uma.base.listener.OnClick listener5 = mListener;
                // listener != null
                listenerJavaLangObjectNull = (listener5) != (null);


                if (listenerJavaLangObjectNull) {


                    listener5.onClick(model4, position4.intValue(), "FRESH_PASS_CONFIRM_CVV", callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): listener
        flag 2 (0x4L): position
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): model.cardState == null
        flag 5 (0x20L): model.cardState != null
        flag 6 (0x40L): !model.isReviewPlanScreen()
        flag 7 (0x80L): model.isReviewPlanScreen()
        flag 8 (0x100L): !model.themeColorRequired
        flag 9 (0x200L): model.themeColorRequired
        flag 10 (0x400L): model.cardState == null
        flag 11 (0x800L): model.cardState != null
        flag 12 (0x1000L): !model.themeColorRequired
        flag 13 (0x2000L): model.themeColorRequired
        flag 14 (0x4000L): card state hidden
        flag 15 (0x8000L): card state shown
        flag 16 (0x10000L): fp branding disabled
        flag 17 (0x20000L): fp branding enabled
        flag 18 (0x40000L): !model.paymentMethodTxtVisibility
        flag 19 (0x80000L): model.paymentMethodTxtVisibility
        flag 20 (0x100000L): fp branding disabled
        flag 21 (0x200000L): fp branding enabled
    flag mapping end*/
}
