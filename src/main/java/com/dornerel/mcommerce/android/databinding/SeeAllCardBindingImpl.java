/*
 * Binds a deal see-all card with five variables, each owning a bit in mDirtyFlags, plus bit 5 for
 * one-time work after invalidateAll. Each setter stores its value, sets its bit and requests a
 * rebind. executeBindings snapshots and clears the flags, then updates only the views whose masks
 * intersect the snapshot. The model decides whether the card is tabbed, showDrawableEnd picks the
 * arrow drawable, and title picks the label, with a string-resource fallback. A tap on the parent
 * layout goes through mCallback546 to _internalCallbackOnClick, which hands the current model and
 * pos to the listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class SeeAllCardBindingImpl extends SeeAllCardBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Created once in the constructor with source id 1. The one-time pass attaches it to
     * itemParentLayoutSeeAll, and its clicks arrive in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback546;

    public SeeAllCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the card root, 1 the parent layout, 2 the text and 3 the image, as the
        // casts below show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SeeAllCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: nothing is watched for changes, so the views update only through
        // the setters or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.itemParentLayoutSeeAll.setTag(null);
        this.ivSeeAll.setTag(null);
        this.seeAllContainerLl.setTag(null);
        this.tvSeeAll.setTag(null);
        setRootTag(root);
        mCallback546 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 5 is kept. It is part of every mask in executeBindings (0x21, 0x22,
                // 0x20, 0x28), so a full pass recomputes all views.
                mDirtyFlags = 0x20L;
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
        // Each known id goes to its setter; an unknown id returns false and changes nothing.
        if (979 == variableId) {
            setModel((com.gg.uma.feature.deals.uimodel.DealUiModel) variable);
        }
        else if (1537 == variableId) {
            setShowDrawableEnd((java.lang.Boolean) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1797 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (1200 == variableId) {
            setPos((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.deals.uimodel.DealUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setShowDrawableEnd(@Nullable java.lang.Boolean ShowDrawableEnd) {
        this.mShowDrawableEnd = ShowDrawableEnd;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1537);
        super.requestRebind();
    }
    /**
     * No binding tests bit 0x4. The click handler reads mListener at tap time, so a new listener
     * is used on the next tap even before a rebind.
     */
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1797);
        super.requestRebind();
    }
    /**
     * No view is tested against bit 0x10 either; pos only reaches the listener, and it is read
     * when the tap happens.
     */
    @Override
    public void setPos(@Nullable java.lang.Integer Pos) {
        this.mPos = Pos;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1200);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no fields are observed, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so bits set during this pass wait for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelIsTabbedModule = false;
        Drawable ivSeeAllAndroidXDatabindingViewDataBindingSafeUnboxShowDrawableEndViewIvSeeAllDrawableIvSeeAll = null;
        java.lang.String tvSeeAllTitleAndroidStringSee_all = null;
        com.gg.uma.feature.deals.uimodel.DealUiModel model = mModel;
        java.lang.Boolean showDrawableEnd = mShowDrawableEnd;
        java.lang.Integer pos = mPos;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String title = mTitle;
        boolean showDrawableEndUnboxed = false;
        android.graphics.drawable.Drawable seeAllContainerLlAndroidDrawableDeal_cardview_border = null;
        boolean titleNull = false;

        // 0x21 means bit 0 or bit 5: a new model or a full invalidation.
        if ((dirtyFlags & 0x21L) != 0) {



                // A null model leaves modelIsTabbedModule false, so the border drawable is used
                // and the arrow image stays visible.
                if (model != null) {
                    modelIsTabbedModule = model.isTabbedModule();
                }
            if((dirtyFlags & 0x21L) != 0) {
                if(modelIsTabbedModule) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // Example: a tabbed model gives a null foreground, which removes the border, and
                // below it calls isVisible(ivSeeAll, false).
                if (modelIsTabbedModule) {
                    seeAllContainerLlAndroidDrawableDeal_cardview_border = null;
                } else {
                    seeAllContainerLlAndroidDrawableDeal_cardview_border = AppCompatResources.getDrawable(seeAllContainerLl.getContext(), R.drawable.deal_cardview_border);
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {
                // safeUnbox turns a null Boolean into false, so an unset showDrawableEnd shows no
                // arrow.
                showDrawableEndUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(showDrawableEnd);
            if((dirtyFlags & 0x22L) != 0) {
                if(showDrawableEndUnboxed) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                if (showDrawableEndUnboxed) {
                    ivSeeAllAndroidXDatabindingViewDataBindingSafeUnboxShowDrawableEndViewIvSeeAllDrawableIvSeeAll = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSeeAll.getContext(), R.drawable.ic_uma_arrow_right);
                } else {
                    ivSeeAllAndroidXDatabindingViewDataBindingSafeUnboxShowDrawableEndViewIvSeeAllDrawableIvSeeAll = null;
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {



                    // Only null falls back to R.string.see_all; an empty title is kept and shows
                    // as empty text.
                    titleNull = (title) == (null);
            if((dirtyFlags & 0x28L) != 0) {
                if(titleNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                if (titleNull) {
                    tvSeeAllTitleAndroidStringSee_all = tvSeeAll.getResources().getString(R.string.see_all);
                } else {
                    tvSeeAllTitleAndroidStringSee_all = title;
                }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The visibility of ivSeeAll follows the model, while its drawable follows
            // showDrawableEnd. A non-tabbed card with showDrawableEnd false therefore has a
            // visible image view with no image.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.ivSeeAll, !modelIsTabbedModule);
            this.seeAllContainerLl.setForeground(seeAllContainerLlAndroidDrawableDeal_cardview_border);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSeeAll, ivSeeAllAndroidXDatabindingViewDataBindingSafeUnboxShowDrawableEndViewIvSeeAllDrawableIvSeeAll);
        }
        // Bit 5 alone: the accessibility announcement and the click callback are set once per full
        // invalidation, not on each variable change.
        if ((dirtyFlags & 0x20L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.itemParentLayoutSeeAll, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.itemParentLayoutSeeAll, mCallback546);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeeAll, tvSeeAllTitleAndroidStringSee_all);
        }
    }
    /**
     * sourceId is not checked because this card has only one callback. The variables are read from
     * the fields at tap time, so the listener gets the latest values even if executeBindings has
     * not run since they were set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.deals.uimodel.DealUiModel model = mModel;
        // pos
        java.lang.Integer pos = mPos;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;



        // A null listener makes the tap do nothing; otherwise the fixed tag CLIP_DEAL_TAG and the
        // parent layout are passed along with model and pos.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onClick(model, pos, (java.lang.String) "CLIP_DEAL_TAG", (android.view.View) itemParentLayoutSeeAll);
        }
    }
    // bits 0-4: model, showDrawableEnd, listener, title, pos; bit 5: one-time bindings after invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
