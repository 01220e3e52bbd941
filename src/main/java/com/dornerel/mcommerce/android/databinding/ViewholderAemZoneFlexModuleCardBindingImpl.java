/*
 * Binds one flex module card: a ConstraintLayout root with an image inside a CardView, a title and
 * a subtitle. Four setters (listener, image type, data model and visibility) each store a value,
 * raise one dirty bit and request a rebind. executeBindings takes the bits and updates only the
 * views that depend on them, using extra local bits to call showTitle and showSubtitle only when
 * the card is visible. Clicks go through a single callback object built with this binding as its
 * listener. _internalCallbackOnClick then hands the current data model to the OnClick listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewholderAemZoneFlexModuleCardBindingImpl extends ViewholderAemZoneFlexModuleCardBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so all five views come from tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Built once in the constructor with source id 1 and attached to the root only on a full
     * refresh, so the same object stays in place across rebinds.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback583;

    public ViewholderAemZoneFlexModuleCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root layout, the card view, the image and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderAemZoneFlexModuleCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so this card needs no onFieldChange handling of its own.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.clFlexModuleCard.setTag(null);
        this.cvImg.setTag(null);
        this.ivImg.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the callback already exists when the first full pass
        // attaches it.
        mCallback583 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit and is part of every mask in executeBindings (0x16,
                // 0x14, 0x1c, 0x18 and 0x10), so every view updates.
                mDirtyFlags = 0x10L;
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
        // Variable ids 908, 758, 369 and 846 go to the listener, image type, data model and
        // visibility setters. Any other id returns false, and a value of the wrong type throws at
        // the cast.
        boolean variableSet = true;
        if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (758 == variableId) {
            setImageType((java.lang.String) variable);
        }
        else if (369 == variableId) {
            setDataModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
        }
        else if (846 == variableId) {
            setIsVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // Bit 0x1 is in no mask of executeBindings. Clicks read mListener when they happen, so a
        // new listener takes effect on the next click without touching any view.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    @Override
    public void setImageType(@Nullable java.lang.String ImageType) {
        // Bit 0x2 appears only in the 0x16 mask, so a new image type reloads the image and nothing
        // else.
        this.mImageType = ImageType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(758);
        super.requestRebind();
    }
    @Override
    public void setDataModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel DataModel) {
        // Bit 0x4 is in the 0x16, 0x14 and 0x1c masks: texts, clickability, image and text
        // visibility update, but not the 0x18 block that shows or hides the card and image views.
        this.mDataModel = DataModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(369);
        super.requestRebind();
    }
    @Override
    public void setIsVisible(@Nullable java.lang.Boolean IsVisible) {
        // Bit 0x8 is in the 0x1c and 0x18 masks, so visibility changes touch only the show and
        // hide calls.
        this.mIsVisible = IsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(846);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String imageType = mImageType;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel dataModel = mDataModel;
        java.lang.Boolean isVisible = mIsVisible;
        java.lang.String titleDataModelTitle = null;
        boolean titleEmptyDataModelSubTitleBindingAdapter = false;
        boolean dataModelShowTitle = false;
        java.lang.String subTitleDataModelCtaLinkType = null;
        java.lang.String titleEmptyDataModelSubTitleContentDescription = null;
        boolean isVisibleBoolean = false;
        java.lang.String subTitleDataModelSubTitle = null;
        boolean dataModelShowSubtitle = false;
        java.lang.String dataModelFlexModuleCardContentDescription = null;
        boolean titleEmptyDataModelSubTitle = false;
        java.lang.String titleEmptyDataModelTitleContentDescription = null;
        java.lang.String dataModelBackgroundImage = null;
        boolean clFlexModuleCardEnabledDataModelCtaLinkTypeNone = false;

        // 0x16 is a full refresh, a data model change or an image type change. The inner 0x14 test
        // narrows this to data model changes, so an image-type-only change skips the text reads
        // and re-reads just the background image.
        if ((dirtyFlags & 0x16L) != 0) {

            if ((dirtyFlags & 0x14L) != 0) {

                if (dataModel != null) {
                    // read dataModel.getTitle()
                    titleDataModelTitle = dataModel.getTitle();
                    // read dataModel.getCtaLinkType()
                    subTitleDataModelCtaLinkType = dataModel.getCtaLinkType();
                    // read dataModel.getSubTitle()
                    subTitleDataModelSubTitle = dataModel.getSubTitle();
                    // read dataModel.flexModuleCardContentDescription()
                    dataModelFlexModuleCardContentDescription = dataModel.flexModuleCardContentDescription();
                }


                // read dataModel.getTitle() != null
                titleEmptyDataModelSubTitle = titleDataModelTitle != null;
                // read dataModel.getSubTitle() != null
                titleEmptyDataModelSubTitleBindingAdapter = subTitleDataModelSubTitle != null;
            if((dirtyFlags & 0x14L) != 0) {
                if(titleEmptyDataModelSubTitle) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(titleEmptyDataModelSubTitleBindingAdapter) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // the card is clickable unless its CTA link type is "none"
                clFlexModuleCardEnabledDataModelCtaLinkTypeNone = !(subTitleDataModelCtaLinkType != null ? subTitleDataModelCtaLinkType.equalsIgnoreCase("none") : false);

                // missing texts get an empty content description
                titleEmptyDataModelTitleContentDescription = titleEmptyDataModelSubTitle ? titleDataModelTitle : "";
                titleEmptyDataModelSubTitleContentDescription = titleEmptyDataModelSubTitleBindingAdapter ? subTitleDataModelSubTitle : "";
            }
                if (dataModel != null) {
                    // read dataModel.getBackgroundImage()
                    dataModelBackgroundImage = dataModel.getBackgroundImage();
                }
        }

        // 0x1c is a full refresh, a visibility change or a data model change. A null isVisible
        // unboxes to false, which hides the card, its image and both texts.
        if ((dirtyFlags & 0x1cL) != 0) {


            // read isVisible, null treated as false
            isVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isVisible);
            if((dirtyFlags & 0x1cL) != 0) {
                // These bits are set only in the local copy and are never written back to
                // mDirtyFlags. Each pair marks the visible or hidden branch that decides which of
                // the model reads below run.
                if(isVisibleBoolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x1cL) != 0) {
                if(isVisibleBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


        }
        // showSubtitle is read only when the card is visible, so a hidden card never calls the
        // model's show methods.
        if ((dirtyFlags & 0x400L) != 0) {

                if (dataModel != null) {
                    // read dataModel.showSubtitle()
                    dataModelShowSubtitle = dataModel.showSubtitle();
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {

                if (dataModel != null) {
                    // read dataModel.showTitle()
                    dataModelShowTitle = dataModel.showTitle();
                }
        }

        // For example, with isVisible false both show flags stay false even if the model would
        // show the texts, so the texts hide along with the card.
        if ((dirtyFlags & 0x1cL) != 0) {

                // read isVisibleBoolean ? dataModelShowTitle : false
                dataModelShowTitle = isVisibleBoolean ? dataModelShowTitle : false;
                // read isVisibleBoolean ? dataModelShowSubtitle : false
                dataModelShowSubtitle = isVisibleBoolean ? dataModelShowSubtitle : false;
        }

        // Only a full refresh attaches the click callback. Later passes leave the attached
        // callback in place.
        if ((dirtyFlags & 0x10L) != 0) {

            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.clFlexModuleCard, mCallback583);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // For example, a ctaLinkType of "NONE" matches equalsIgnoreCase, so the card is not
            // clickable. A null or any other value keeps it clickable.
            this.clFlexModuleCard.setClickable(clFlexModuleCardEnabledDataModelCtaLinkTypeNone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, subTitleDataModelSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleDataModelTitle);
            if (getBuildSdkInt() >= 4) {
                this.clFlexModuleCard.setContentDescription(dataModelFlexModuleCardContentDescription);
                this.tvSubTitle.setContentDescription(titleEmptyDataModelSubTitleContentDescription);
                this.tvTitle.setContentDescription(titleEmptyDataModelTitleContentDescription);
            }
        }
        // 0x18 is a visibility change or a full refresh. A data model change alone leaves the
        // visibility of the card, the image frame and the image untouched.
        if ((dirtyFlags & 0x18L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.clFlexModuleCard, isVisibleBoolean);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.cvImg, isVisibleBoolean);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.ivImg, isVisibleBoolean);
        }
        // The image reloads whenever the model or the image type changes. With a null model the
        // background image passed here is null.
        if ((dirtyFlags & 0x16L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setAEMFlexModuleCardImageFromUrl(this.ivImg, dataModelBackgroundImage, imageType);
        }
        // Text visibility runs under 0x1c because it depends on both isVisible and the data model.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvSubTitle, dataModelShowSubtitle);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvTitle, dataModelShowTitle);
        }
    }
    /**
     * Runs when the card is clicked. It reads mDataModel and mListener at that moment, so it
     * reports the last model set even if no rebind has run since. With no listener the click does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // dataModel
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel dataModel = mDataModel;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;



            if (listener != null) {
                // listener.onClick(callbackArg_0, dataModel)
                listener.onClick(callbackArg_0, dataModel);
            }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): imageType
        flag 2 (0x4L): dataModel
        flag 3 (0x8L): isVisible
        flag 4 (0x10L): null
        flag 5 (0x20L): !isVisibleBoolean
        flag 6 (0x40L): isVisibleBoolean
        flag 7 (0x80L): !titleEmptyDataModelSubTitleBindingAdapter
        flag 8 (0x100L): titleEmptyDataModelSubTitleBindingAdapter
        flag 9 (0x200L): !isVisibleBoolean
        flag 10 (0x400L): isVisibleBoolean
        flag 11 (0x800L): !titleEmptyDataModelSubTitle
        flag 12 (0x1000L): titleEmptyDataModelSubTitle
    flag mapping end*/
}
