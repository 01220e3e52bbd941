/*
 * Binds an AEM zone model, a click listener and a Context onto a skinny banner card: a background
 * image, a blur overlay, a text plate, two header texts and an included label layout. Each setter
 * stores its value, sets a bit in mDirtyFlags (0x1 listener, 0x2 model, 0x4 context, 0x8
 * everything) and requests a rebind. executeBindings later takes a snapshot of those bits, clears
 * them and pushes only the affected values into the views. Clicks on the card go through
 * mCallback35 to _internalCallbackOnClick, which hands the view and the current model to the
 * listener. The included label binding is invalidated, given the lifecycle owner and executed
 * along with this one.
 */
package com.dornerel.mcommerce.android.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.gg.uma.feature.zones.viewholder.AEMZoneMediumBannerViewHolderKt;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class SkinnyBannerLayoutBindingImpl extends SkinnyBannerLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots: label_layout is included inside view slot 1, and its binding is
        // stored in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"label_layout"},
            new int[] {7},
            new int[] {R.layout.label_layout});
        sViewsWithIds = new SparseIntArray();
        // The guideline is found by its id rather than by a binding tag, and it is stored in slot
        // 8.
        sViewsWithIds.put(R.id.guideline, 8);
    }
    // views
    @NonNull
    private final LabelLayoutBinding mboundView1;
    // listeners
    private final View.OnClickListener mCallback35;

    public SkinnyBannerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the nine-slot array, which the private constructor then
        // casts into named views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SkinnyBannerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 card, 1 container, 2 background image, 3 blur overlay, 4 text plate, 5 and
        // 6 header texts, 7 label binding, 8 guideline. The 0 means no local fields are observed,
        // which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (Guideline) bindings[8]
            , (AppCompatImageView) bindings[2]
            , (View) bindings[3]
            , (CardView) bindings[0]
            , (AppCompatImageView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            );
        // Clears the binding tags that were used while mapping the views.
        this.container.setTag(null);
        this.ivAemCardBgImage.setTag(null);
        this.ivAemCardBlurImage.setTag(null);
        this.mboundView1 = (LabelLayoutBinding) bindings[7];
        // Registers the label binding as contained in this one, so it is handled as part of this
        // binding.
        setContainedBinding(this.mboundView1);
        this.skinnyBanner.setTag(null);
        this.textPlate.setTag(null);
        this.tvAemCardHeader1.setTag(null);
        this.tvAemCardSubHeader1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new OnClickListener(this, 1);
        // Replaces the all-ones initial flag value with 0x8, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone marks everything dirty: every mask tested in executeBindings includes
                // it, except 0x10 and 0x2800, which are set inside the pass itself.
                mDirtyFlags = 0x8L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included label binding also counts, so the two bindings report as
        // one.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the same one its setter passes to notifyPropertyChanged. An unmatched id
        // returns false and changes nothing, and a value of the wrong class fails the cast.
        if (651 == variableId) {
            setListener((OnClick) variable);
        }
        else if (1157 == variableId) {
            setSkinnyBannerModel((AEMZoneUiModel) variable);
        }
        else if (266 == variableId) {
            setContext((Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable OnClick Listener) {
        // Bit 0x1 matters only for forwarding the listener to the label binding; clicks read
        // mListener directly.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(651);
        super.requestRebind();
    }
    @Override
    public void setSkinnyBannerModel(@Nullable AEMZoneUiModel SkinnyBannerModel) {
        // Bit 0x2 drives the texts, colors, click state, image load and label model.
        this.mSkinnyBannerModel = SkinnyBannerModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1157);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable Context Context) {
        // Bit 0x4 triggers only the image load, the one place where the Context is used.
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included label binding observes the same lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter called during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClick listener = mListener;
        AEMZoneUiModel skinnyBannerModel = mSkinnyBannerModel;
        Context context = mContext;
        String skinnyBannerModelCtaLinkType = null;
        CharSequence skinnyBannerModelSkinnyBannerSubTitle = null;
        CharSequence skinnyBannerModelSkinnyBannerTitle = null;
        Boolean skinnyBannerModelTransparent = null;
        Integer skinnyBannerModelBackgroundColor = null;
        String skinnyBannerModelMediumBannerContentDescription = null;
        Integer skinnyBannerModelFontColor = null;
        String skinnyBannerModelBannerImage = null;
        boolean skinnyBannerModelBlur = false;
        String skinnyBannerModelDisplayTextPlate = null;
        boolean isCtaLinkTypeNone = false;
        boolean isTransparent = false;
        boolean isBackgroundColorNotNull = false;
        boolean isFontColorNotNull = false;
        boolean isClickable = false;
        int tvAemCardHeader1TextColor = 0;
        int tvAemCardSubHeader1TextColor = 0;
        int textPlatePlainBackgroundColor = 0;
        int ivAemCardBlurImageBackgroundColor = 0;
        int textPlateBackgroundTint = 0;

        // 0xe covers model, context or everything. A context-only change still re-reads the image
        // fields, so the image call below gets current arguments.
        if ((dirtyFlags & 0xeL) != 0) {
                // Texts, colors and click state depend only on the model, so a context-only change
                // skips them. A null model leaves every value at its null or false default.
                if ((dirtyFlags & 0xaL) != 0) {
                    if (skinnyBannerModel != null) {
                        // read skinnyBannerModel.ctaLinkType
                        skinnyBannerModelCtaLinkType = skinnyBannerModel.getCtaLinkType();
                        // read skinnyBannerModel.skinnyBannerSubTitle()
                        skinnyBannerModelSkinnyBannerSubTitle = skinnyBannerModel.skinnyBannerSubTitle();
                        // read skinnyBannerModel.skinnyBannerTitle()
                        skinnyBannerModelSkinnyBannerTitle = skinnyBannerModel.skinnyBannerTitle();
                        // read skinnyBannerModel.transparent
                        skinnyBannerModelTransparent = skinnyBannerModel.getTransparent();
                        // read skinnyBannerModel.backgroundColor
                        skinnyBannerModelBackgroundColor = skinnyBannerModel.getBackgroundColor();
                        // read skinnyBannerModel.mediumBannerContentDescription()
                        skinnyBannerModelMediumBannerContentDescription = skinnyBannerModel.mediumBannerContentDescription();
                        // read skinnyBannerModel.fontColor
                        skinnyBannerModelFontColor = skinnyBannerModel.getFontColor();
                    }

                    // read ctaLinkType.equalsIgnoreCase("none")
                    isCtaLinkTypeNone = (skinnyBannerModelCtaLinkType != null) ? skinnyBannerModelCtaLinkType.equalsIgnoreCase("none") : false;
                    // read ViewDataBinding.safeUnbox(skinnyBannerModel.transparent)
                    isTransparent = ViewDataBinding.safeUnbox(skinnyBannerModelTransparent);
                    // A null color falls back to a resource color further down, and these two
                    // flags choose that branch.
                    isBackgroundColorNotNull = (skinnyBannerModelBackgroundColor) != (null);
                    isFontColorNotNull = (skinnyBannerModelFontColor) != (null);
                    // bits 0x400..0x2000 track which background color branch is used
                    if ((dirtyFlags & 0x10L) != 0) {
                        if (isBackgroundColorNotNull) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if ((dirtyFlags & 0xaL) != 0) {
                        // Bits 0x2000 and 0x1000 record whether the blur overlay gets the model's
                        // color or the uma_primary_1 fallback.
                        if (isBackgroundColorNotNull) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    if ((dirtyFlags & 0xaL) != 0) {
                        // Bits 0x80 and 0x200 mean both headers use the model's font color; bits
                        // 0x40 and 0x100 mean both fall back to uma_primary_2.
                        if(isFontColorNotNull) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                    }
                    // read !(ctaLinkType.equalsIgnoreCase("none"))
                    isClickable = !(isCtaLinkTypeNone);
                    if ((dirtyFlags & 0xaL) != 0) {
                        // 0x20 marks a transparent text plate. 0x10 marks an opaque one and
                        // enables the plain background color computed below.
                        if (isTransparent) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                }

                // These three values are read on model, context or full changes, because the image
                // call needs them even when only the context changed.
                if (skinnyBannerModel != null) {
                    // read skinnyBannerModel.bannerImage
                    skinnyBannerModelBannerImage = skinnyBannerModel.getBannerImage();
                    // read skinnyBannerModel.blur
                    skinnyBannerModelBlur = skinnyBannerModel.getBlur();
                    // read skinnyBannerModel.displayTextPlate
                    skinnyBannerModelDisplayTextPlate = skinnyBannerModel.getDisplayTextPlate();
                }
        }
        // Either background bit means the model supplied a color. It is read again here, so the
        // value is the same one read above.
        if ((dirtyFlags & 0x2800L) != 0) {

                if (skinnyBannerModel != null) {
                    // read skinnyBannerModel.backgroundColor
                    skinnyBannerModelBackgroundColor = skinnyBannerModel.getBackgroundColor();
                }
        }

        if ((dirtyFlags & 0xaL) != 0) {
                // Example: a boxed fontColor of 0xFF000000 gives both headers that color, while a
                // null fontColor gives both the uma_primary_2 resource color.
                tvAemCardSubHeader1TextColor = isFontColorNotNull ? skinnyBannerModelFontColor.intValue() : getColorFromResource(tvAemCardSubHeader1, R.color.uma_primary_2);
                tvAemCardHeader1TextColor = isFontColorNotNull ? skinnyBannerModelFontColor.intValue() : getColorFromResource(tvAemCardHeader1, R.color.uma_primary_2);
        }
        if ((dirtyFlags & 0x10L) != 0) {
                // Computed only for an opaque plate. A transparent plate never uses it, so it
                // stays 0 in that case.
                textPlatePlainBackgroundColor = isBackgroundColorNotNull ? skinnyBannerModelBackgroundColor.intValue() : getColorFromResource(textPlate, R.color.uma_primary_1);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                ivAemCardBlurImageBackgroundColor = isBackgroundColorNotNull ? skinnyBannerModelBackgroundColor.intValue() : getColorFromResource(ivAemCardBlurImage, R.color.uma_primary_1);
                // Transparent true gives the bg_transparent_color resource. False gives the
                // model's background color or, when that is null, uma_primary_1.
                textPlateBackgroundTint = isTransparent ? getColorFromResource(textPlate, R.color.bg_transparent_color) : textPlatePlainBackgroundColor;
        }
        if ((dirtyFlags & 0xeL) != 0) {
                // Runs on a model or context change. With a null model it receives a null image,
                // blur false and a null text-plate value.
                AEMZoneMediumBannerViewHolderKt.setImageUrl(this.ivAemCardBgImage, skinnyBannerModelBannerImage, this.ivAemCardBlurImage, skinnyBannerModelBlur, skinnyBannerModelDisplayTextPlate, context);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                ViewBindingAdapter.setBackground(this.ivAemCardBlurImage, Converters.convertColorToDrawable(ivAemCardBlurImageBackgroundColor));
                // A null model is passed straight through to the label binding.
                this.mboundView1.setModel(skinnyBannerModel);
                // A ctaLinkType of "none" in any letter case makes isClickable false: the card
                // gets no button announcement and is marked not clickable. A null ctaLinkType
                // counts as clickable.
                CustomBindingAdaptersKt.addButtonAnnouncement(this.skinnyBanner, isClickable);
                ViewBindingAdapter.setOnClick(this.skinnyBanner, mCallback35, isClickable);
                TextViewBindingAdapter.setText(this.tvAemCardHeader1, skinnyBannerModelSkinnyBannerTitle);
                this.tvAemCardHeader1.setTextColor(tvAemCardHeader1TextColor);
                TextViewBindingAdapter.setText(this.tvAemCardSubHeader1, skinnyBannerModelSkinnyBannerSubTitle);
                this.tvAemCardSubHeader1.setTextColor(tvAemCardSubHeader1TextColor);
            // These guards check API levels: content descriptions need level 4, and background
            // tint lists need level 21.
            if (getBuildSdkInt() >= 4) {
                this.skinnyBanner.setContentDescription(skinnyBannerModelMediumBannerContentDescription);
            }
            if (getBuildSdkInt() >= 21) {
                this.textPlate.setBackgroundTintList(Converters.convertColorToColorStateList(textPlateBackgroundTint));
            }
        }
        // The listener is forwarded to the label binding only on a listener change or a full
        // invalidation.
        if ((dirtyFlags & 0x9L) != 0) {

                this.mboundView1.setListener(listener);
        }
        // Runs the label binding's own pending pass every time, after its model and listener have
        // been set.
        executeBindingsOn(mboundView1);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        AEMZoneUiModel skinnyBannerModel = mSkinnyBannerModel;
        // Both fields are copied to locals, so a setter running at the same time cannot null the
        // listener between the check and the call.
        OnClick listener = mListener;
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            // The model may be null here, and the listener receives it as is.
            listener.onClick(callbackArg_0, skinnyBannerModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
