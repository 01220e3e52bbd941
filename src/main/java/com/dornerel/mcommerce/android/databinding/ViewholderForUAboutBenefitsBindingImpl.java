/*
 * Binds a loyalty benefits row: an optional header, an image loaded from a URL, title and subtitle
 * texts, and a right arrow plus a row click that are enabled only when the model names a push
 * section and asks for the arrow. Setters store their values, set dirty bits and request a rebind.
 * executeBindings reads all model fields on a model change or a full rebind and refreshes every
 * bound view together. Taps on the inner benefits layout go to _internalCallbackOnClick, which
 * forwards the model, the position and the push section to the listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewholderForUAboutBenefitsBindingImpl extends ViewholderForUAboutBenefitsBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ViewholderForUAboutBenefitsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills seven slots with no id mapping; slot 0 is the root and the other six
        // are cast in the order the superclass expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewholderForUAboutBenefitsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.benefitsCl.setTag(null);
        this.benefitsHeader.setTag(null);
        this.imgMyCategoryImage.setTag(null);
        this.ivCarrotIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMyCategoryCount.setTag(null);
        this.tvMyCategoryName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback73 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Requests a full rebind so the first pass fills every view and sets the header
        // announcement.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit meanings are 0x1 model, 0x2 position, 0x4 listener and 0x8 full rebind. 0x10
                // and 0x20 are set only inside executeBindings.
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
        // Dispatches by variable id to the matching setter; any other id changes nothing and
        // returns false.
        if (979 == variableId) {
            setModel((com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUBenefitsUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUBenefitsUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No branch of executeBindings tests the position or listener bits alone; both values
            // are read only when a tap arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock keeps bits set by a concurrent setter
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUBenefitsUiModel model = mModel;
        java.lang.Integer position = mPosition;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String modelImg = null;
        java.lang.String modelPushSection = null;
        boolean textUtilsIsEmptyModelPushSection = false;
        java.lang.String modelSubTitle = null;
        boolean modelPushSectionNotEmpty = false;
        java.lang.String modelHeader = null;
        java.lang.String modelTitle = null;
        boolean modelHeaderNotEmpty = false;

        if ((dirtyFlags & 0x9L) != 0) {



                // A null model leaves every text null and every flag false, so the header and
                // arrow are hidden and the row is not clickable.
                if (model != null) {
                    // read model.img
                    modelImg = model.getImg();
                    // read model.pushSection
                    modelPushSection = model.getPushSection();
                    // read model.subTitle
                    modelSubTitle = model.getSubTitle();
                    // read model.header
                    modelHeader = model.getHeader();
                    // read model.title
                    modelTitle = model.getTitle();
                }



                // read TextUtils.isEmpty(model.pushSection)
                textUtilsIsEmptyModelPushSection = android.text.TextUtils.isEmpty(modelPushSection);
                // read !(TextUtils.isEmpty(model.pushSection))
                modelPushSectionNotEmpty = !(textUtilsIsEmptyModelPushSection);
                // read !(TextUtils.isEmpty(model.header))
                modelHeaderNotEmpty = !(android.text.TextUtils.isEmpty(modelHeader));
            // 0x20 marks a non-empty push section and gates the read of showRightArrow below. 0x10
            // marks the empty case, in which showRightArrow is never read.
            if((dirtyFlags & 0x9L) != 0) {
                if(modelPushSectionNotEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        java.lang.Boolean modelShowRightArrow = null;
        boolean modelShowRightArrowSafeUnbox = false;

        // Reached only when the push section is non-empty; a null showRightArrow unboxes to false.
        if ((dirtyFlags & 0x20L) != 0) {



                if (model != null) {
                    // read model.showRightArrow
                    modelShowRightArrow = model.getShowRightArrow();
                }
                // read safeUnbox(model.showRightArrow)
                modelShowRightArrowSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(modelShowRightArrow);
        }
        boolean modelPushSectionNotEmptyModelShowRightArrow = false;

        // For example, a non-empty push section with showRightArrow true gives true. A null or
        // empty push section gives false whatever showRightArrow holds, and a null showRightArrow
        // also gives false.
        if ((dirtyFlags & 0x9L) != 0) {
            // read !(TextUtils.isEmpty(model.pushSection)) ? safeUnbox(model.showRightArrow) : false
            modelPushSectionNotEmptyModelShowRightArrow = (modelPushSectionNotEmpty) ? modelShowRightArrowSafeUnbox : false;
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.benefitsCl, modelPushSectionNotEmptyModelShowRightArrow);
            // The same flag drives the button announcement, the click listener and the clickable
            // state of the benefits layout, and the arrow's visibility, so the row can only be
            // tapped while the arrow shows.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.benefitsCl, mCallback73, modelPushSectionNotEmptyModelShowRightArrow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.benefitsHeader, modelHeader);
            // The header is visible only when its text is non-empty.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.benefitsHeader, modelHeaderNotEmpty);
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.imgMyCategoryImage, modelImg);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.ivCarrotIcon, modelPushSectionNotEmptyModelShowRightArrow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyCategoryCount, modelSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyCategoryName, modelTitle);
        }
        // The header announcement is applied once per full rebind and is not repeated on model
        // updates.
        if ((dirtyFlags & 0x8L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.benefitsHeader, true);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUBenefitsUiModel model = mModel;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // model.pushSection
        java.lang.String modelPushSection = null;
        // model.pushSection == null
        boolean modelPushSectionJavaLangObjectNull = false;


        // Forwards the tap only when both the listener and the model are non-null. A null push
        // section is sent as an empty string, so the listener never receives null in that
        // argument.
        if ((listener)!=null) {
            if ((model) != null) {
                modelPushSection = model.getPushSection();
                modelPushSectionJavaLangObjectNull = (modelPushSection) == (null);
                if (modelPushSectionJavaLangObjectNull) {
                    listener.onClick(model, position.intValue(), "", callbackArg_0);
                }
                else {
                    listener.onClick(model, position.intValue(), modelPushSection, callbackArg_0);
                }
            }
        }
    }
}
