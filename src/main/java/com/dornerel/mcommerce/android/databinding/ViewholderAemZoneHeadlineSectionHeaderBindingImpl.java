/*
 * Binds an AEMZoneUiModel to a section header made of a ConstraintLayout and three text views for
 * the eyebrow, title and subtitle. setModel stores the model, sets a dirty bit and requests a
 * rebind. executeBindings later takes and clears those bits, reads the model's fields, and pushes
 * text, colors, gravity, visibility and content descriptions onto the views. A null model or null
 * field falls back to hidden views, a transparent background and a default brown text color.
 * mDirtyFlags is the only shared mutable state and is read and written under the instance lock.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ViewholderAemZoneHeadlineSectionHeaderBindingImpl extends ViewholderAemZoneHeadlineSectionHeaderBinding  {

    /**
     * Both tables are null, so mapBindings collects views only by their binding tags, with no
     * included layouts and no id-to-index lookups.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewholderAemZoneHeadlineSectionHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array: index 0 is the ConstraintLayout and indexes 1 to 3
        // are the text views passed to the parent constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderAemZoneHeadlineSectionHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which is why onFieldChange has nothing
        // to react to.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Tags are cleared once the views have been mapped, and setRootTag links the root view
        // back to this binding; invalidateAll then schedules the first full bind.
        this.container.setTag(null);
        this.tvEyebrow.setTag(null);
        this.tvHeadlineSubtitle.setTag(null);
        this.tvHeadlineTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits with the full-invalidate
                // bit 0x2. Because executeBindings tests the mask 0x3, every view is refreshed
                // even while the model is still null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, model change or invalidation, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 979 is the id that setModel also passes to notifyPropertyChanged; any other id is
        // reported as not handled by returning false.
        if (979 == variableId) {
            // A null variable clears the model; an object of another type throws
            // ClassCastException here.
            setModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps other pending bits, such as the 0x2 set by invalidateAll, so a full rebind
            // is not downgraded.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so a setter that runs during binding sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence htmlTitle = null;
        java.lang.String modelSubTitle = null;
        java.lang.Integer modelBackgroundColor = null;
        java.lang.CharSequence htmlSubTitle = null;
        int modelTitlesAlignmentType = 0;
        java.lang.String modelTitle = null;
        java.lang.Integer modelFontColor = null;
        java.lang.CharSequence htmlEyebrow = null;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model = mModel;
        java.lang.String modelEyebrow = null;
        java.lang.String titlePlaceHolder = null;
        boolean booleanModelSubTitleJavaLangObjectNull = false;
        boolean booleanModelBackgroundColorJavaLangObjectNull = false;
        boolean booleanModelTitleJavaLangObjectNull = false;
        boolean booleanModelFontColorJavaLangObjectNull = false;
        boolean booleanModelEyebrowJavaLangObjectNull = false;
        int modelFontColorViewDataBindingSafeUnboxModelFontColor = 0;
        int modelSubTitleJavaLangObjectNullViewVISIBLEViewGONE = 0;
        int modelBackgroundColorJavaLangObjectNullModelBackgroundColorAndroidColorTransparent = 0;
        int modelTitleJavaLangObjectNullViewVISIBLEViewGONE = 0;
        int modelFontColorJavaLangObjectNullModelFontColorColorNeutralBrownTextColor = 0;
        int modelFontColorJavaLangObjectNullModelFontColorColorNeutralBrownTextColor1 = 0;
        int modelEyebrowJavaLangObjectNullViewVISIBLEViewGONE = 0;

        // Runs when the model changed (0x1) or everything was invalidated (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every local keeps its default: the strings stay null and
                // alignment stays 0.
                if (model != null) {
                    // read model.titleFromHTML
                    htmlTitle = model.getTitleFromHTML();
                    // read model.subTitle
                    modelSubTitle = model.getSubTitle();
                    // read model.backgroundColor
                    modelBackgroundColor = model.getBackgroundColor();
                    // read model.subTextFromHTML
                    htmlSubTitle = model.getSubTextFromHTML();
                    // read model.titlesAlignmentType
                    modelTitlesAlignmentType = model.getTitlesAlignmentType();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.fontColor
                    modelFontColor = model.getFontColor();
                    // read model.eyebrowFromHTML
                    htmlEyebrow = model.getEyebrowFromHTML();
                    // read model.eyebrow
                    modelEyebrow = model.getEyebrow();
                }


                // read (model.titleFromHTML) + (" heading")
                titlePlaceHolder = (htmlTitle) + (" heading");


            // read model.subTitle != null
            booleanModelSubTitleJavaLangObjectNull = (modelSubTitle) != (null);
            // read model.backgroundColor != null
            booleanModelBackgroundColorJavaLangObjectNull = (modelBackgroundColor) != (null);
            // read model.title != null
            booleanModelTitleJavaLangObjectNull = (modelTitle) != (null);
            // read model.fontColor != null
            booleanModelFontColorJavaLangObjectNull = (modelFontColor) != (null);
            // read androidx.databinding.ViewDataBinding.safeUnbox(model.fontColor)
            modelFontColorViewDataBindingSafeUnboxModelFontColor = androidx.databinding.ViewDataBinding.safeUnbox(modelFontColor);
            // read model.eyebrow != null
            booleanModelEyebrowJavaLangObjectNull = (modelEyebrow) != (null);
        // Each null check sets one of a pair of bits on the local copy only, recording which
        // branch was taken; mDirtyFlags is not touched.
        if((dirtyFlags & 0x3L) != 0) {
            if(booleanModelSubTitleJavaLangObjectNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(booleanModelBackgroundColorJavaLangObjectNull) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(booleanModelTitleJavaLangObjectNull) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(booleanModelFontColorJavaLangObjectNull) {
                    dirtyFlags |= 0xa0L;
            }
            else {
                    dirtyFlags |= 0x50L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(booleanModelEyebrowJavaLangObjectNull) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
                // read model.subTitle != null ? View.VISIBLE : View.GONE
                modelSubTitleJavaLangObjectNullViewVISIBLEViewGONE = ((booleanModelSubTitleJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.backgroundColor != null ? model.backgroundColor : @color/bg_transparent_color
                modelBackgroundColorJavaLangObjectNullModelBackgroundColorAndroidColorTransparent = ((booleanModelBackgroundColorJavaLangObjectNull) ? (modelBackgroundColor) : (getColorFromResource(container, R.color.bg_transparent_color)));
                // read model.title != null ? View.VISIBLE : View.GONE
                modelTitleJavaLangObjectNullViewVISIBLEViewGONE = ((booleanModelTitleJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.fontColor != null ? model.fontColor : @color/neutral_brown_text_color
                modelFontColorJavaLangObjectNullModelFontColorColorNeutralBrownTextColor = ((booleanModelFontColorJavaLangObjectNull) ? (modelFontColor) : (getColorFromResource(tvHeadlineSubtitle, R.color.neutral_brown_text_color)));
                // Same rule as the subtitle color, with the fallback resource resolved through the
                // title view. For example, a fontColor of 0xFF112233 is used as is, while null
                // gives neutral_brown_text_color.
                modelFontColorJavaLangObjectNullModelFontColorColorNeutralBrownTextColor1 = ((booleanModelFontColorJavaLangObjectNull) ? (modelFontColor) : (getColorFromResource(tvHeadlineTitle, R.color.neutral_brown_text_color)));
                // read model.eyebrow != null ? View.VISIBLE : View.GONE
                modelEyebrowJavaLangObjectNullViewVISIBLEViewGONE = ((booleanModelEyebrowJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The chosen color int becomes a ColorDrawable, so a null backgroundColor yields a
            // transparent background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(modelBackgroundColorJavaLangObjectNullModelBackgroundColorAndroidColorTransparent));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEyebrow, htmlEyebrow);
            // Unlike the title and subtitle, the eyebrow has no resource fallback: a null
            // fontColor unboxes to 0 through safeUnbox.
            this.tvEyebrow.setTextColor(modelFontColorViewDataBindingSafeUnboxModelFontColor);
            // Visibility follows the raw eyebrow string while the text comes from the HTML-derived
            // value, so the view is shown whenever eyebrow is non-null.
            this.tvEyebrow.setVisibility(modelEyebrowJavaLangObjectNullViewVISIBLEViewGONE);
            // The same titlesAlignmentType value is applied as gravity to all three text views
            // without conversion.
            this.tvEyebrow.setGravity(modelTitlesAlignmentType);
            this.tvHeadlineSubtitle.setVisibility(modelSubTitleJavaLangObjectNullViewVISIBLEViewGONE);
            this.tvHeadlineSubtitle.setGravity(modelTitlesAlignmentType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeadlineSubtitle, htmlSubTitle);
            this.tvHeadlineSubtitle.setTextColor(modelFontColorJavaLangObjectNullModelFontColorColorNeutralBrownTextColor);
            this.tvHeadlineTitle.setVisibility(modelTitleJavaLangObjectNullViewVISIBLEViewGONE);
            this.tvHeadlineTitle.setGravity(modelTitlesAlignmentType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeadlineTitle, htmlTitle);
            this.tvHeadlineTitle.setTextColor(modelFontColorJavaLangObjectNullModelFontColorColorNeutralBrownTextColor1);
            // setContentDescription exists only from API level 4, hence the guard.
            if (getBuildSdkInt() >= 4) {
                this.tvEyebrow.setContentDescription(htmlEyebrow);
                this.tvHeadlineSubtitle.setContentDescription(htmlSubTitle);
                // The title's description is the HTML title with " heading" appended; for example,
                // a title of "Weekly Deals" is announced as "Weekly Deals heading".
                this.tvHeadlineTitle.setContentDescription(titlePlaceHolder);
            }

        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
