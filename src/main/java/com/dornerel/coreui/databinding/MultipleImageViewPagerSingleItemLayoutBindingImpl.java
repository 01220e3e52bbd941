/*
 * Binds one image pager item: a MultipleImgModel, a video load listener, a zoom flag, an
 * aspect-ratio flag and a screen width drive a play icon, an error layout, a fixed product image
 * and a zoomable image. Each setter stores its value, raises its own dirty bit and requests a
 * rebind. executeBindings later takes and clears the bits under the lock and reruns only the
 * blocks whose masks those bits touch. Visibility comes from the model's video type and error
 * state combined with the zoom flag, and both images load the model's URL through the same
 * adapter.
 */
package com.dornerel.coreui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.coreui.BR;
import com.dornerel.coreui.R;

public class MultipleImageViewPagerSingleItemLayoutBindingImpl extends MultipleImageViewPagerSingleItemLayoutBinding  {

    /**
     * No included layouts are bound. The one view found only by id, video_error_iv, goes into slot
     * 5 of the bindings array that the private constructor reads.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_error_iv, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MultipleImageViewPagerSingleItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 6 slots, indices 0 to 5, matching the casts in the private
        // constructor; slot 0 is the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MultipleImageViewPagerSingleItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to the superclass is the number of observed local fields, so onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.dornerel.coreui.util.ZoomableImageView) bindings[4]
            );
        // The tags that mapBindings used to locate these views are cleared once each view is held
        // in a field.
        this.icMediaPlayIconIv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.productImage.setTag(null);
        this.videoErrorConstraintLayout.setTag(null);
        this.zoomableImage.setTag(null);
        // setRootTag ties the root view to this binding. invalidateAll then marks everything
        // dirty, so the first executeBindings fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 5 (0x20) alone forces a full pass because it is in every mask
                // executeBindings tests (0x3b, 0x21, 0x25, 0x24). Those blocks then set bits 6 to
                // 9, which open the 0x280 block when it is needed; plain assignment is enough here
                // because the full pass covers any earlier bits.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a setter or invalidateAll has run since executeBindings last
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each known BR id goes to its setter; an unknown id changes nothing and returns false.
        // The boolean and int variables are unboxed, so passing null for enableZoomOption,
        // enableAspectRatio or mScreenWidth throws NullPointerException.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel) variable);
        }
        else if (BR.onLoadSuccessOrFailure == variableId) {
            setOnLoadSuccessOrFailure((com.dornerel.coreui.customviews.multipleImages.listener.OnVideoLoadListener) variable);
        }
        else if (BR.enableZoomOption == variableId) {
            setEnableZoomOption((boolean) variable);
        }
        else if (BR.enableAspectRatio == variableId) {
            setEnableAspectRatio((boolean) variable);
        }
        else if (BR.mScreenWidth == variableId) {
            setMScreenWidth((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel Model) {
        // All five setters keep the same order: store the value, OR in their own bit under the
        // lock (model 0x1, listener 0x2, zoom 0x4, aspect ratio 0x8, width 0x10), notify property
        // observers, then request a rebind. A null model is accepted, and executeBindings then
        // falls back to a null URL, placeholder 0 and no video or error.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setOnLoadSuccessOrFailure(@Nullable com.dornerel.coreui.customviews.multipleImages.listener.OnVideoLoadListener OnLoadSuccessOrFailure) {
        this.mOnLoadSuccessOrFailure = OnLoadSuccessOrFailure;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onLoadSuccessOrFailure);
        super.requestRebind();
    }
    @Override
    public void setEnableZoomOption(boolean EnableZoomOption) {
        // Bit 0x4 falls only in masks 0x25 and 0x24, so a zoom change updates the visibility of
        // the two images but reloads neither of them.
        this.mEnableZoomOption = EnableZoomOption;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.enableZoomOption);
        super.requestRebind();
    }
    @Override
    public void setEnableAspectRatio(boolean EnableAspectRatio) {
        // Bit 0x8 falls only in mask 0x3b, so changing the aspect ratio reloads just the product
        // image.
        this.mEnableAspectRatio = EnableAspectRatio;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.enableAspectRatio);
        super.requestRebind();
    }
    @Override
    public void setMScreenWidth(int MScreenWidth) {
        // Like the listener and aspect ratio bits, 0x10 falls only in 0x3b, so a new width reloads
        // the product image and touches nothing else.
        this.mMScreenWidth = MScreenWidth;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.mScreenWidth);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together under the lock means a setter that runs
            // during this pass sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so every block in this pass sees the same values.
        com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel model = mModel;
        com.dornerel.coreui.customviews.multipleImages.listener.OnVideoLoadListener onLoadSuccessOrFailure = mOnLoadSuccessOrFailure;
        boolean enableZoomOption = mEnableZoomOption;
        boolean enableAspectRatio = mEnableAspectRatio;
        int mScreenWidth = mMScreenWidth;
        java.lang.String modelImageUrl = null;
        boolean modelIsVideoType = false;
        int modelPlaceHolderImage = 0;
        java.lang.String modelGetContentDescForBottomView = null;
        boolean modelShowVideoErrorView = false;
        java.lang.String modelImageDesc = null;
        boolean enableZoomOptionNot = false;
        boolean modelShowVideoErrorViewNot = false;
        boolean enableZoomOptionNotboolModelShowVideoErrorViewNotBooleanFalse = false;
        boolean modelIsVideoTypeboolModelShowVideoErrorViewNotBooleanFalse = false;

        // 0x3b is model, listener, aspect ratio, width or full invalidate. Any of these needs the
        // model's URL, placeholder and video type for the product image load.
        if ((dirtyFlags & 0x3bL) != 0) {



                // With a null model these keep their defaults: a null URL, placeholder 0 and not a
                // video.
                if (model != null) {
                    // read model.isVideoType()
                    modelIsVideoType = model.isVideoType();
                    // read model.getImageUrl()
                    modelImageUrl = model.getImageUrl();
                    // read model.getPlaceHolderImage()
                    modelPlaceHolderImage = model.getPlaceHolderImage();
                }
            // Bits 8 and 9 record which branch of the play icon condition applies: 0x200 for a
            // video, 0x100 otherwise. Bit 9 later lets the 0x280 block read the error state only
            // when the icon depends on it.
            if ((dirtyFlags & 0x21L) != 0) {
                    if (modelIsVideoType) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
            }
            // The content descriptions and the error state are read only for a model change or a
            // full invalidate; with a null model they stay null and false.
            if ((dirtyFlags & 0x21L) != 0) {

                // read model.getContentDescForBottomView()
                modelGetContentDescForBottomView = ((model) != null) ? model.getContentDescForBottomView() : null;
                // read model.getShowVideoErrorView()
                modelShowVideoErrorView = ((model) != null) ? model.getShowVideoErrorView() : false;
                // read model.getImageDesc()
                modelImageDesc = ((model) != null) ? model.getImageDesc() : null;
            }
        }
        // 0x25 is model, zoom or full invalidate, the inputs of the fixed image's visibility. Bit
        // 7 (0x80) is set when zoom is off and bit 6 (0x40) when it is on.
        if ((dirtyFlags & 0x25L) != 0) {

                // read !enableZoomOption
                enableZoomOptionNot = !enableZoomOption;
            if ((dirtyFlags & 0x25L) != 0) {
                    if (enableZoomOptionNot) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
            }
        }
        // The negated error state is computed only when a condition uses it: zoom off (0x80) or a
        // video (0x200). Example: a model change (0x1) for a video with zoom on becomes 0x241
        // after both branches; 0x241 & 0x280 = 0x200, so the error flag is read again.
        if ((dirtyFlags & 0x280L) != 0) {

                // read model.getShowVideoErrorView()
                modelShowVideoErrorView = ((model) != null) ? model.getShowVideoErrorView() : false;
                // read !model.getShowVideoErrorView()
                modelShowVideoErrorViewNot = !modelShowVideoErrorView;
        }
        // The fixed product image shows only when zoom is off and no video error is showing; with
        // zoom on it is always hidden. Example: zoom off and error false give true.
        if ((dirtyFlags & 0x25L) != 0) {

                // read !enableZoomOption ? !model.getShowVideoErrorView() : false
                enableZoomOptionNotboolModelShowVideoErrorViewNotBooleanFalse = ((enableZoomOptionNot) ? (modelShowVideoErrorViewNot) : (false));
        }
        // The play icon shows only for a video with no error view; a model that is not a video
        // always hides it.
        if ((dirtyFlags & 0x21L) != 0) {

                // read modelIsVideoType ? !model.getShowVideoErrorView() : false
                modelIsVideoTypeboolModelShowVideoErrorViewNotBooleanFalse = ((modelIsVideoType) ? (modelShowVideoErrorViewNot) : (false));
        }

        if ((dirtyFlags & 0x21L) != 0) {

            // The model-driven updates set the play icon and error layout visibility. They also
            // load the zoomable image with the same URL and placeholder, but with aspect ratio
            // off, width 0, no listener and video false.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.icMediaPlayIconIv, modelIsVideoTypeboolModelShowVideoErrorViewNotBooleanFalse);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.videoErrorConstraintLayout, modelShowVideoErrorView);
            com.dornerel.coreui.util.BindingAdaptersKt.setMultipleProductImageUrl(this.zoomableImage, modelImageUrl, modelPlaceHolderImage, false, 0, ((com.dornerel.coreui.customviews.multipleImages.listener.OnVideoLoadListener)null), false);
            // setContentDescription became available at API level 4, so this guard only skips
            // older builds.
            if (getBuildSdkInt() >= 4) {
                this.productImage.setContentDescription(modelImageDesc);
                this.zoomableImage.setContentDescription(modelGetContentDescForBottomView);
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.productImage, enableZoomOptionNotboolModelShowVideoErrorViewNotBooleanFalse);
        }
        if ((dirtyFlags & 0x3bL) != 0) {

            // The product image load takes every input (URL, placeholder, aspect ratio, width,
            // listener and video type), so any bit in 0x3b triggers it.
            com.dornerel.coreui.util.BindingAdaptersKt.setMultipleProductImageUrl(this.productImage, modelImageUrl, modelPlaceHolderImage, enableAspectRatio, mScreenWidth, onLoadSuccessOrFailure, modelIsVideoType);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // 0x24 is zoom or full invalidate, and the zoomable image shows exactly when zoom is
            // on. With no error view showing, exactly one of the two images is visible.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.zoomableImage, enableZoomOption);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): onLoadSuccessOrFailure
        flag 2 (0x4L): enableZoomOption
        flag 3 (0x8L): enableAspectRatio
        flag 4 (0x10L): mScreenWidth
        flag 5 (0x20L): null
        flag 6 (0x40L): !enableZoomOption ? !model.getShowVideoErrorView() : false
        flag 7 (0x80L): !enableZoomOption ? !model.getShowVideoErrorView() : false
        flag 8 (0x100L): modelIsVideoType ? !model.getShowVideoErrorView() : false
        flag 9 (0x200L): modelIsVideoType ? !model.getShowVideoErrorView() : false
    flag mapping end*/
}
