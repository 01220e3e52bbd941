/*
 * Binds a loyalty-hub perks UI model to a six-view row made of two logo images, an underline
 * image, a container layout, a styled title and a top divider. setModel stores the model and sets
 * dirty bit 0x1, while invalidateAll resets the flags to bit 0x2; both request a rebind.
 * executeBindings then takes and clears the flags under the lock, reads each model property once
 * and pushes visibility, padding, text size, images, focusability and content descriptions onto
 * the views. Most of the row's look depends on the model's isheader flag. mDirtyFlags is the only
 * mutable state shared between the setters and the binding pass, and every access to it is
 * synchronized on this.
 */
package com.dornerel.mcommerce.android.databinding;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ViewholderLoyaltyhubForuEndlessPerksItemBindingImpl extends ViewholderLoyaltyhubForuEndlessPerksItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Neither included layouts nor id-only views exist here, so mapBindings finds all six
        // views through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewholderLoyaltyhubForuEndlessPerksItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of six views; slot 0 is the root
        // ConstraintLayout itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderLoyaltyhubForuEndlessPerksItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable local fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        // mapBindings located the views by their tags, so the tags are cleared once the views have
        // been found.
        this.ivFP.setTag(null);
        this.ivForYou.setTag(null);
        this.ivPerksLine.setTag(null);
        this.layoutFPSubscribedPerksCoupons.setTag(null);
        this.tvPerksTitle.setTag(null);
        this.viewLineTop.setTag(null);
        // setRootTag ties the root view to this binding so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // Forces the first binding pass even if setModel is never called, so the row starts from
        // the null-model defaults rather than from the layout's own values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing because bit 0x2 alone already satisfies the 0x3 mask
                // in executeBindings, so a pending 0x1 adds nothing.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls can collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value of
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 979 is accepted. Any other id returns false so the caller knows the
        // value was not applied.
        if (979 == variableId) {
            setModel((com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUEndlessPerksUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUEndlessPerksUiModel Model) {
        // The model is stored before the dirty bit is set, so the pass that the bit triggers reads
        // the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners registered on this binding learn that variable 979 changed.
        notifyPropertyChanged(979);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields registered, field callbacks never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags together means that a setModel arriving during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelFreshPassImage = null;
        boolean modelIsFreshPass = false;
        boolean modelIsForU = false;
        int modelIsForUViewVISIBLEViewINVISIBLE = 0;
        java.lang.String modelContentDesc = null;
        java.lang.String modelForYouImage = null;
        boolean focusableHeader = false;
        float layoutFPSubscribedPerksCouponsAndroidDimenMargin18LayoutFPSubscribedPerksCouponsAndroidDimenMargin0 = 0;
        java.lang.String modelPerksUnderlineImage = null;
        // A local copy keeps one model for the whole pass even if mModel is replaced meanwhile.
        com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUEndlessPerksUiModel model = mModel;
        int intModelIsFreshPassViewVISIBLEViewINVISIBLE = 0;
        int modelIsheaderViewVISIBLEViewGONE = 0;
        boolean layoutFPSubscribedPerksCouponsAndroidInt1AndroidInt0 = false;
        java.lang.String ivForYouAndroidStringForULogo = null;
        java.lang.String ivFPAndroidStringFreshpassLogo = null;
        float tvPerksTitleAndroidDimenTextSize16TvPerksTitleAndroidDimenTextSize12 = 0;
        SpannableStringBuilder modelTitleWithStyle = null;
        int viewLineTopModelIsViewLineVisibleViewVISIBLEViewGONE = 0;
        boolean modelIsViewLineVisible = false;
        float tvPerksTitleAndroidDimenMargin0TvPerksTitleAndroidDimenMargin10 = 0;
        boolean modelIsheader = false;
        Resources tvPerksTitleAndroidResourcesObject = null;
        Resources layoutFPSubscribedPerksCouponsAndroidResourcesObject = null;

        // 0x3 combines the model bit and the invalidate bit, so either one recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every read keeps its default. Both logos become INVISIBLE, the
                // underline and the top line become GONE, the title gets margin_10 padding and
                // text_size_12, the container gets margin_0, and the logo descriptions are empty
                // strings.
                if (model != null) {
                    // read model.freshPassImage
                    modelFreshPassImage = model.getFreshPassImage();
                    // read model.perksUnderlineImage
                    modelPerksUnderlineImage = model.getPerksUnderlineImage();
                    // read model.isFreshPass
                    modelIsFreshPass = model.isFreshPass();
                    // read model.isheader
                    modelIsheader = model.getIsheader();
                    // read model.isForU
                    modelIsForU = model.isForU();
                    // read model.forYouImage
                    modelForYouImage = model.getForYouImage();
                    // read model.contentDesc
                    modelContentDesc = model.getContentDesc();
                    // read model.titleWithStyle
                    modelTitleWithStyle = model.getTitleWithStyle();
                    // read model.isViewLineVisible
                    modelIsViewLineVisible = model.isViewLineVisible();
                }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= modelIsFreshPass ? 0x200000L : 0x100000L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= modelIsheader ? 0xaa228L : 0x55114L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= modelIsForU ? 0x80L : 0x40L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= modelIsViewLineVisible ? 0x800L : 0x400L;
            }


                // read model.isFreshPass ? View.VISIBLE : View.INVISIBLE
                intModelIsFreshPassViewVISIBLEViewINVISIBLE = ((modelIsFreshPass) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read model.isheader ? View.VISIBLE : View.GONE
                modelIsheaderViewVISIBLEViewGONE = ((modelIsheader) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read tvPerksTitle.getResources()
                tvPerksTitleAndroidResourcesObject = tvPerksTitle.getResources();
                // read model.isheader ? @dimen/margin_0 : @dimen/margin_10
                tvPerksTitleAndroidDimenMargin0TvPerksTitleAndroidDimenMargin10 = ((modelIsheader) ? (tvPerksTitleAndroidResourcesObject.getDimension(R.dimen.margin_0)) : (tvPerksTitleAndroidResourcesObject.getDimension(R.dimen.margin_10)));
                // read layoutFPSubscribedPerksCoupons.getResources()
                layoutFPSubscribedPerksCouponsAndroidResourcesObject = layoutFPSubscribedPerksCoupons.getResources();
                // read model.isheader ? @dimen/margin_18 : @dimen/margin_0
                layoutFPSubscribedPerksCouponsAndroidDimenMargin18LayoutFPSubscribedPerksCouponsAndroidDimenMargin0 = ((modelIsheader) ? (layoutFPSubscribedPerksCouponsAndroidResourcesObject.getDimension(R.dimen.margin_18)) : (layoutFPSubscribedPerksCouponsAndroidResourcesObject.getDimension(R.dimen.margin_0)));
                // read !model.isheader
                layoutFPSubscribedPerksCouponsAndroidInt1AndroidInt0 = !modelIsheader;
                // read model.isheader ? ivForYou.getResources().getString(R.string.for_u_logo) : ""
                ivForYouAndroidStringForULogo = ((modelIsheader) ? (ivForYou.getResources().getString(R.string.for_u_logo)) : (""));
                // read model.isheader ? ivFP.getResources().getString(R.string.freshpass_logo) : ""
                ivFPAndroidStringFreshpassLogo = ((modelIsheader) ? (ivFP.getResources().getString(R.string.freshpass_logo)) : (""));
                // read tvPerksTitle.getResources()
                tvPerksTitleAndroidResourcesObject = tvPerksTitle.getResources();
                // read model.isheader ? @dimen/text_size_16 : @dimen/text_size_12
                tvPerksTitleAndroidDimenTextSize16TvPerksTitleAndroidDimenTextSize12 = ((modelIsheader) ? (tvPerksTitleAndroidResourcesObject.getDimension(R.dimen.text_size_16)) : (tvPerksTitleAndroidResourcesObject.getDimension(R.dimen.text_size_12)));
                // read model.isForU ? View.VISIBLE : View.INVISIBLE
                modelIsForUViewVISIBLEViewINVISIBLE = ((modelIsForU) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read model.isheader
                focusableHeader = modelIsheader;
                // read model.isViewLineVisible ? View.VISIBLE : View.GONE
                viewLineTopModelIsViewLineVisibleViewVISIBLEViewGONE = ((modelIsViewLineVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Applies every value computed above at once. Header example: with isheader true the
        // container gets margin_18 top and bottom padding, the title gets margin_0 and
        // text_size_16, and the underline becomes VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            // The content descriptions are set only when the build SDK check of at least 4 passes.
            if (getBuildSdkInt() >= 4) {
                this.ivFP.setContentDescription(ivFPAndroidStringFreshpassLogo);
                this.ivForYou.setContentDescription(ivForYouAndroidStringForULogo);
                this.layoutFPSubscribedPerksCoupons.setContentDescription(modelContentDesc);
                this.tvPerksTitle.setContentDescription(modelContentDesc);
            }
            // The logos and the title are focusable only on header rows. The container's
            // updateViewAccessibility call receives the inverse flag, so the two cases get
            // opposite accessibility settings.
            this.ivFP.setFocusable(focusableHeader);
            // INVISIBLE rather than GONE keeps the logo's space in the ConstraintLayout, so views
            // constrained to it do not move when the flag flips.
            this.ivFP.setVisibility(intModelIsFreshPassViewVISIBLEViewINVISIBLE);
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivFP, modelFreshPassImage);
            com.dornerel.coreui.util.BindingAdaptersKt.updateViewAccessibility(this.ivFP, modelIsheader);
            this.ivForYou.setFocusable(focusableHeader);
            this.ivForYou.setVisibility(modelIsForUViewVISIBLEViewINVISIBLE);
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivForYou, modelForYouImage);
            com.dornerel.coreui.util.BindingAdaptersKt.updateViewAccessibility(this.ivForYou, modelIsheader);
            // Unlike the logos, the underline uses GONE and gives up its space on non-header rows.
            this.ivPerksLine.setVisibility(modelIsheaderViewVISIBLEViewGONE);
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivPerksLine, modelPerksUnderlineImage);
            // The same value is used for the top and bottom padding, so the container is always
            // symmetric: margin_18 on header rows and margin_0 otherwise.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.layoutFPSubscribedPerksCoupons, layoutFPSubscribedPerksCouponsAndroidDimenMargin18LayoutFPSubscribedPerksCouponsAndroidDimenMargin0);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.layoutFPSubscribedPerksCoupons, layoutFPSubscribedPerksCouponsAndroidDimenMargin18LayoutFPSubscribedPerksCouponsAndroidDimenMargin0);
            com.dornerel.coreui.util.BindingAdaptersKt.updateViewAccessibility(this.layoutFPSubscribedPerksCoupons, layoutFPSubscribedPerksCouponsAndroidInt1AndroidInt0);
            this.tvPerksTitle.setFocusable(focusableHeader);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.tvPerksTitle, tvPerksTitleAndroidDimenMargin0TvPerksTitleAndroidDimenMargin10);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.tvPerksTitle, tvPerksTitleAndroidDimenMargin0TvPerksTitleAndroidDimenMargin10);
            // The title is a SpannableStringBuilder, so the spans the model built stay on the
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPerksTitle, modelTitleWithStyle);
            // getDimension returns pixels, and this adapter applies the size in pixel units, so no
            // further scaling happens.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvPerksTitle, tvPerksTitleAndroidDimenTextSize16TvPerksTitleAndroidDimenTextSize12);
            com.dornerel.coreui.util.BindingAdaptersKt.updateViewAccessibility(this.tvPerksTitle, modelIsheader);
            // The top divider is removed from the layout entirely when isViewLineVisible is false.
            this.viewLineTop.setVisibility(viewLineTopModelIsViewLineVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
