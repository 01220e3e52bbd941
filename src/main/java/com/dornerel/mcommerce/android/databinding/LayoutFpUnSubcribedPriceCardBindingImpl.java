/*
 * Fills a price card from two sources: an FPPriceCardDataUiModel supplies the title, price,
 * subtext, special-offer pill and trial details, and an FPViewModel supplies the snap-eligible
 * text. Setters mark dirty bits and request a rebind, and only the view model is observed for
 * changes. executeBindings reads each source only when its bits are set and derives layout values,
 * margins, paddings and visibilities from what it reads. It then writes each group of views under
 * the mask of the inputs that group depends on. A full invalidate also sets the price typeface.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gg.uma.feature.fp.uimodel.FPPriceCardDataUiModel;
import com.gg.uma.feature.member.viewmodel.FPViewModel;
import com.gg.uma.util.FPUtils;
import com.gg.uma.util.Util;
import com.google.android.material.card.MaterialCardView;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

public class LayoutFpUnSubcribedPriceCardBindingImpl extends LayoutFpUnSubcribedPriceCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Dirty bits: 0x1 view model, 0x2 model, 0x8 full invalidate. Masks combine them, for example
     * 0xa for model or full and 0x9 for view model or full.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root card view has no field in the parent binding, so it is kept here to clear its tag.
     */
    @NonNull
    private final MaterialCardView mboundView0;

    public LayoutFpUnSubcribedPriceCardBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 view slots, indexes 0 to 8. Index 0 is the root card and the rest are the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutFpUnSubcribedPriceCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used only by the view model; the model is never registered, so
        // changes inside it are seen only when setModel is called again.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[2]
            , (ConstraintLayout) bindings[7]
            , (AppCompatTextView) bindings[8]
            );
        this.ivGiftBox.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.priceCardContent.setTag(null);
        this.priceCardPrice.setTag(null);
        this.priceCardSpecialOfferPill.setTag(null);
        this.priceCardSubtext.setTag(null);
        this.priceCardTitle.setTag(null);
        this.snapCardContent.setTag(null);
        this.snapEligibleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside every mask, so invalidateAll rewrites all views, and it is the
                // only path that sets the price typeface.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its setter; unknown ids return false.
        if (979 == variableId) {
            setModel((FPPriceCardDataUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (1898 == variableId) {
            setViewModel((FPViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable FPPriceCardDataUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Position is stored without a dirty bit or a rebind, and no binding reads it.
        this.mPosition = Position;
    }
    @Override
    public void setViewModel(@Nullable FPViewModel ViewModel) {
        // Swaps the observed view model in slot 0 before storing it, so later changes to the new
        // object trigger onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((FPViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(FPViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty; any other field id returns false and does
        // not rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so updates made during binding are kept for the
            // next pass.
            mDirtyFlags = 0;
        }
        boolean modelDisplayPriceCardSpecialOfferPill = false;
        java.lang.String modelPriceCardSubTitleTextToString = null;
        java.lang.String modelSetPriceCardSubTitleContentDescription = null;
        SpannableStringBuilder viewModelFPSnapEligibleText = null;
        SpannableString modelPriceCardSubTitleText = null;
        java.lang.String modelSetPriceCardTittleText = null;
        boolean modelIsSnapPaymentOptionAvailable = false;
        FPPriceCardDataUiModel model = mModel;
        float ivGiftBoxTopMargin = 0;
        FPViewModel viewModel = mViewModel;
        float priceCardSubtextPaddingBottom = 0;
        java.lang.String modelPriceCardSpecialOfferPillText = null;
        float priceCardPriceMarginStart = 0;
        java.lang.String modelGetPriceCardSubText = null;
        java.lang.String fPUtilsGetPriceCardSubTextAdaModelGetPriceCardSubText = null;
        float priceCardPricePaddingTop = 0;
        int priceCardContentVisibility = 0;
        boolean modelIsExtendedTrialDuration = false;
        int ivGiftBoxVisibility = 0;
        boolean priceCardTitleEmpty = false;
        boolean priceCardPriceTextEmpty = false;
        boolean snapEligibleTextNotEmpty = false;
        int snapCardContentVisibility = 0;

        if ((dirtyFlags & 0xbL) != 0) {


            if ((dirtyFlags & 0xaL) != 0) {
                // A null model leaves every model value at null or false. The card then shows no
                // pill, no gift box and the larger price margin, and the content is hidden because
                // the title is empty.
                if (model != null) {
                    // read model.setPriceCardTittleText()
                    modelSetPriceCardTittleText = model.setPriceCardTittleText();
                    // read model.displayPriceCardSpecialOfferPill()
                    modelDisplayPriceCardSpecialOfferPill = model.displayPriceCardSpecialOfferPill();
                    // read model.getPriceCardSubTitleText()
                    modelPriceCardSubTitleText = model.getPriceCardSubTitleText();
                    // read model.getPriceCardSpecialOfferPillText()
                    modelPriceCardSpecialOfferPillText = model.getPriceCardSpecialOfferPillText();
                    // read model.isExtendedTrialDuration()
                    modelIsExtendedTrialDuration = model.isExtendedTrialDuration();
                    // read model.getPriceCardSubText()
                    modelGetPriceCardSubText = model.getPriceCardSubText();
                }
                if((dirtyFlags & 0xaL) != 0) {
                if(modelDisplayPriceCardSpecialOfferPill)
                {
                    // Records the pill branch; none of these derived bits is tested later in this
                    // method.
                    dirtyFlags |= 0x80080L;
                }
                else
                {
                    dirtyFlags |= 0x40040L;
                }
                }if((dirtyFlags & 0xaL) != 0) {
                if(modelIsExtendedTrialDuration)
                {
                    dirtyFlags |= 0xA000L;
                }
                else
                {
                    dirtyFlags |= 0x5000L;
                }
                }
                // read TextUtils.isEmpty(model.setPriceCardTittleText())
                priceCardTitleEmpty = TextUtils.isEmpty(modelSetPriceCardTittleText);
                // read model.displayPriceCardSpecialOfferPill() ? priceCardPrice.getResources().getDimension(R.dimen.padding_16) : priceCardPrice.getResources().getDimension(R.dimen.padding_0)
                priceCardPricePaddingTop = ((modelDisplayPriceCardSpecialOfferPill) ? (priceCardPrice.getResources().getDimension(R.dimen.padding_16)) : (priceCardPrice.getResources().getDimension(R.dimen.padding_0)));
                // read ivGiftBox.getResources().getDimension(model.displayPriceCardSpecialOfferPill() ? R.dimen.padding_20 : R.dimen.padding_0)
                ivGiftBoxTopMargin = ivGiftBox.getResources().getDimension(((modelDisplayPriceCardSpecialOfferPill) ? (R.dimen.padding_20) : (R.dimen.padding_0)));
                // read model.isExtendedTrialDuration() ? View.VISIBLE : View.GONE
                ivGiftBoxVisibility = ((modelIsExtendedTrialDuration) ? (View.VISIBLE) : (View.GONE));
                // read model.isExtendedTrialDuration() ? priceCardPrice.getResources().getDimension(R.dimen.margin_8) : priceCardPrice.getResources().getDimension(R.dimen.margin_24)
                priceCardPriceMarginStart = ((modelIsExtendedTrialDuration) ? (priceCardPrice.getResources().getDimension(R.dimen.margin_8)) : (priceCardPrice.getResources().getDimension(R.dimen.margin_24)));
                // read FPUtils.getPriceCardSubTextAda(model.getPriceCardSubText())
                fPUtilsGetPriceCardSubTextAdaModelGetPriceCardSubText = FPUtils.getPriceCardSubTextAda(modelGetPriceCardSubText);
                if((dirtyFlags & 0xaL) != 0) {
                if(priceCardTitleEmpty)
                {
                    // 0x100 (title not empty) is the only derived bit here that is tested later:
                    // it gates the price-text check.
                    dirtyFlags |= 0x200L;
                }
                else
                {
                    dirtyFlags |= 0x100L;
                }
                }
                // The subtitle's text is needed both for the content description and for the empty
                // check; if the subtitle is null, it stays null.
                if (modelPriceCardSubTitleText != null) {
                    // read model.getPriceCardSubTitleText().toString()
                    modelPriceCardSubTitleTextToString = modelPriceCardSubTitleText.toString();
                }
                if (model != null) {
                    // read model.setPriceCardSubTitleContentDescription(model.getPriceCardSubTitleText().toString())
                    modelSetPriceCardSubTitleContentDescription = model.setPriceCardSubTitleContentDescription(modelPriceCardSubTitleTextToString);
                }
            }
            // Snap availability is read on any dirty bit in 0xb, so a change to the view model
            // alone also refreshes it from the current model.
            if (model != null) {
                // read model.isSnapPaymentOptionAvailable()
                modelIsSnapPaymentOptionAvailable = model.isSnapPaymentOptionAvailable();
            }
            if ((dirtyFlags & 0xbL) != 0) {
            if(modelIsSnapPaymentOptionAvailable)
            {
                dirtyFlags |= 0x200000L;
            }
            else
            {
                dirtyFlags |= 0x100000L;
            }
            }
        }
        // The snap text padding: an empty or null snap text gives the subtext a dimen_16_dp bottom
        // padding, and a non-empty one gives dimen_0_dp.
        if ((dirtyFlags & 0x9L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getFPSnapEligibleText()
                    viewModelFPSnapEligibleText = viewModel.getFPSnapEligibleText();
                }
                // read TextUtils.isEmpty(viewModel.getFPSnapEligibleText())
                boolean fPSnapEligibleTextEmpty = TextUtils.isEmpty(viewModelFPSnapEligibleText);
                if((dirtyFlags & 0x9L) != 0) {
                if(fPSnapEligibleTextEmpty)
                    {
                        dirtyFlags |= 0x20L;
                    }
                    else
                    {
                        dirtyFlags |= 0x10L;
                    }
                }
                // read priceCardSubtext.getResources().getDimension(TextUtils.isEmpty(viewModel.getFPSnapEligibleText()) ? R.dimen.dimen_16_dp : R.dimen.dimen_0_dp)
                priceCardSubtextPaddingBottom = priceCardSubtext.getResources().getDimension(((fPSnapEligibleTextEmpty) ? (R.dimen.dimen_16_dp) : (R.dimen.dimen_0_dp)));
        }
        // title is not empty: the price text decides whether the content is shown
        if ((dirtyFlags & 0x100L) != 0) {
                // read TextUtils.isEmpty(model.getPriceCardSubTitleText().toString())
                priceCardPriceTextEmpty = TextUtils.isEmpty(modelPriceCardSubTitleTextToString);
        }
        // snap payment is available: the eligible text decides whether the snap card is shown
        if ((dirtyFlags & 0x200000L) != 0) {
                // The snap text is read again here because this branch can run when only the model
                // changed, when the 0x9 block above was skipped.
                if (viewModel != null) {
                    // read viewModel.getFPSnapEligibleText()
                    viewModelFPSnapEligibleText = viewModel.getFPSnapEligibleText();
                }
                boolean fPSnapEligibleTextEmpty = TextUtils.isEmpty(viewModelFPSnapEligibleText);
                if((dirtyFlags & 0x9L) != 0) {
                if(fPSnapEligibleTextEmpty)
                    {
                        dirtyFlags |= 0x20L;
                    }
                    else
                    {
                        dirtyFlags |= 0x10L;
                    }
                }
                // Stays false unless snap payment is available, and is used only in that case.
                snapEligibleTextNotEmpty = !fPSnapEligibleTextEmpty;
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // read TextUtils.isEmpty(model.setPriceCardTittleText()) ? true : TextUtils.isEmpty(model.getPriceCardSubTitleText().toString())
                boolean priceCardContentHidden = ((priceCardTitleEmpty) ? true : priceCardPriceTextEmpty);
                if((dirtyFlags & 0xaL) != 0) {
                if(priceCardContentHidden)
                {
                    dirtyFlags |= 0x20000L;
                }
                else
                {
                    dirtyFlags |= 0x10000L;
                }
                }
                priceCardContentVisibility = ((priceCardContentHidden) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0xbL) != 0) {
                // read model.isSnapPaymentOptionAvailable() ? !TextUtils.isEmpty(viewModel.getFPSnapEligibleText()) : false
                boolean snapCardContentShown = ((modelIsSnapPaymentOptionAvailable) ? snapEligibleTextNotEmpty : false);
                if((dirtyFlags & 0xbL) != 0) {
                if(snapCardContentShown)
                {
                    dirtyFlags |= 0x800L;
                }
                else
                {
                    dirtyFlags |= 0x400L;
                }
                }
                snapCardContentVisibility = ((snapCardContentShown) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The model-driven views are rewritten together, so every model value above must have
            // been computed when 0xa is set.
            CustomBindingAdapters.setTopMargin(this.ivGiftBox, ivGiftBoxTopMargin);
            this.ivGiftBox.setVisibility(ivGiftBoxVisibility);
            this.priceCardContent.setVisibility(priceCardContentVisibility);
            CustomBindingAdapters.setMarginStart(this.priceCardPrice, priceCardPriceMarginStart);
            ViewBindingAdapter.setPaddingTop(this.priceCardPrice, priceCardPricePaddingTop);
            TextViewBindingAdapter.setText(this.priceCardPrice, modelPriceCardSubTitleText);
            TextViewBindingAdapter.setText(this.priceCardSpecialOfferPill, modelPriceCardSpecialOfferPillText);
            CustomBindingAdaptersKt.setVisibility(this.priceCardSpecialOfferPill, modelDisplayPriceCardSpecialOfferPill);
            TextViewBindingAdapter.setText(this.priceCardSubtext, modelGetPriceCardSubText);
            TextViewBindingAdapter.setText(this.priceCardTitle, modelSetPriceCardTittleText);
            // setContentDescription needs API level 4 or higher, so the accessibility text is
            // skipped below that.
            if(getBuildSdkInt() >= 4) {
                this.priceCardPrice.setContentDescription(modelSetPriceCardSubTitleContentDescription);
                // The subtext's accessibility text comes from FPUtils.getPriceCardSubTextAda, not
                // from the visible subtext.
                this.priceCardSubtext.setContentDescription(fPUtilsGetPriceCardSubTextAdaModelGetPriceCardSubText);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The price typeface depends on no variable, so it is applied only on a full
            // invalidate.
            this.priceCardPrice.setTypeface(Util.getSubTitleFont());
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The snap text and the subtext padding depend only on the view model, so a model
            // change alone does not rewrite them.
            ViewBindingAdapter.setPaddingBottom(this.priceCardSubtext, priceCardSubtextPaddingBottom);
            TextViewBindingAdapter.setText(this.snapEligibleText, viewModelFPSnapEligibleText);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The snap card visibility mixes model and view-model values, so it is rewritten when
            // either changes.
            this.snapCardContent.setVisibility(snapCardContentVisibility);
        }
    }
}
