/*
 * Puts the header card's four bindable values onto its views, using a bit mask of dirty flags to
 * track which values changed. Each setter stores its value, sets one bit under the object lock and
 * requests a rebind, and executeBindings later takes and clears the whole mask and updates only
 * the views whose bits are set. invalidateAll sets a separate bit that every view update also
 * checks, so the first pass after construction writes all values, nulls included. Nothing here
 * observes changes inside the values; only calls to the setters trigger updates.
 */
package com.dornerel.fulfillment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.BR;
import com.dornerel.fulfillment.R;

public class SnippetUmaHeaderProgressCardBindingImpl extends SnippetUmaHeaderProgressCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The layout view that has an ID but no binding expression sits in slot 4, after the four
        // bound views in slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_header_root_detail_root, 4);
    }

    public SnippetUmaHeaderProgressCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 slots from the layout, which the private constructor
        // casts into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SnippetUmaHeaderProgressCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable objects are registered, which is why
        // onFieldChange can simply return false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // The tags are cleared once the views are found, since mapBindings has already read them
        // to fill the slots.
        this.cvHeaderRoot.setTag(null);
        this.progress.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // The first binding pass is scheduled here, so views show their initial (null) values even
        // if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 replaces the all-ones start value with just the full-refresh bit,
                // which every check in executeBindings includes.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a setter or from invalidateAll, means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare, so a caller can tell
        // that the variable was ignored.
        boolean variableSet = true;
        if (BR.subTitleText == variableId) {
            setSubTitleText((java.lang.String) variable);
        }
        else if (BR.progressIcon == variableId) {
            setProgressIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.titleText == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (BR.progressIconContentDescription == variableId) {
            setProgressIconContentDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubTitleText(@Nullable java.lang.String SubTitleText) {
        // The field is written before the dirty bit is set, so a pass that sees bit 0x1 also reads
        // the new text.
        this.mSubTitleText = SubTitleText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.subTitleText);
        super.requestRebind();
    }
    @Override
    public void setProgressIcon(@Nullable android.graphics.drawable.Drawable ProgressIcon) {
        this.mProgressIcon = ProgressIcon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.progressIcon);
        super.requestRebind();
    }
    @Override
    public void setTitleText(@Nullable java.lang.String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.titleText);
        super.requestRebind();
    }
    @Override
    public void setProgressIconContentDescription(@Nullable java.lang.String ProgressIconContentDescription) {
        this.mProgressIconContentDescription = ProgressIconContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.progressIconContentDescription);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and cleared under the lock; a setter that runs during the pass sets a
        // fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subTitleText = mSubTitleText;
        android.graphics.drawable.Drawable progressIcon = mProgressIcon;
        java.lang.String titleText = mTitleText;
        java.lang.String progressIconContentDescription = mProgressIconContentDescription;

        // The mask 0x18 combines the content-description bit 0x8 with the full-refresh bit 0x10;
        // after only setTitleText the mask is 0x4, so this block is skipped while the 0x14 title
        // check further down passes.
        if ((dirtyFlags & 0x18L) != 0) {
            // The content description is applied only behind the build SDK check that
            // executeBindings uses.
            if (getBuildSdkInt() >= 4) {
                this.progress.setContentDescription(progressIconContentDescription);
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The icon goes through the app's setDrawable adapter and not straight to the image
            // view.
            com.dornerel.fulfillment.dugarrival.utils.BindingAdaptersExtKt.setDrawable(this.progress, progressIcon);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, subTitleText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleText);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x10 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subTitleText
        flag 1 (0x2L): progressIcon
        flag 2 (0x4L): titleText
        flag 3 (0x8L): progressIconContentDescription
        flag 4 (0x10L): null
    flag mapping end*/
}
