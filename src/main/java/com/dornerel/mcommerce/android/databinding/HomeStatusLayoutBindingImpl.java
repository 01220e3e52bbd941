/*
 * Concrete status-row binding that copies every value from a StatusViewHelper onto the row's views
 * in one pass. It tracks two dirty bits: 0x1 for a new helper and 0x2 for a full refresh. Every
 * view is written whenever either bit is set. No observable is registered, so changes made inside
 * an existing helper reach the views only after setStatus is called again or the binding is
 * invalidated.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HomeStatusLayoutBindingImpl extends HomeStatusLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null because every view is reached through the bindings array, as the
        // constructor casts indexes 0 to 6.
        sViewsWithIds = null;
    }

    /**
     * Starting at -1 makes the first pass write every view.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough, since the single mask 0x3 in executeBindings covers it.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public HomeStatusLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeStatusLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the helper is never observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags used to find these views during mapping; setRootTag then links the root
        // view to this binding.
        this.arrowIcon.setTag(null);
        this.btnSelect.setTag(null);
        this.firstLineTv.setTag(null);
        this.secondLineTv.setTag(null);
        this.statusBar.setTag(null);
        this.statusIcon.setTag(null);
        this.statusRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        // Only this one id is accepted, and it maps to setStatus; any other id returns false and
        // changes nothing.
        if (1191 == variableId) {
            setStatus((com.dornerel.mcommerce.android.viewholders.StatusViewHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable com.dornerel.mcommerce.android.viewholders.StatusViewHelper Status) {
        // The helper is stored before the bit is set and the rebind requested, so the next pass
        // reads the new helper.
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1191);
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
            // Copying and clearing under the lock means a setStatus call during this pass
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer statusGetStatusColor = null;
        boolean statusGetStatusBarVisible = false;
        java.lang.Integer statusGetIcon = null;
        boolean statusGetButtonVisible = false;
        com.dornerel.mcommerce.android.viewholders.StatusViewHelper status = mStatus;
        java.lang.String statusGetButtonText = null;
        java.lang.String statusGetFirstLine = null;
        int statusGetMaxLine = 0;
        boolean statusGetIconVisible = false;
        boolean statusGetArrowVisible = false;
        java.lang.String statusGetSecondLine = null;
        boolean statusGetIsEmpty = false;
        boolean statusSecondLineVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {


            if (status != null) {
                    // read Status.statusBarVisible
                    statusGetStatusBarVisible = status.getStatusBarVisible();
                    // read Status.buttonVisible
                    statusGetButtonVisible = status.getButtonVisible();
                    // read Status.statusColor
                    statusGetStatusColor = status.getStatusColor();
                    // read Status.maxLine
                    statusGetMaxLine = status.getMaxLine();
                    // read Status.secondLine
                    statusGetSecondLine = status.getSecondLine();
                    // read Status.buttonText
                    statusGetButtonText = status.getButtonText();
                    // read Status.arrowVisible
                    statusGetArrowVisible = status.getArrowVisible();
                    // read Status.firstLine
                    statusGetFirstLine = status.getFirstLine();
                    // read Status.iconVisible
                    statusGetIconVisible = status.getIconVisible();
                    // read Status.icon
                    statusGetIcon = status.getIcon();
            }


            // A null second line leaves the empty flag false, so secondLineTv stays visible with
            // no text; only an empty string hides it.
            if (statusGetSecondLine != null) {
                    // read Status.secondLine.isEmpty()
                    statusGetIsEmpty = statusGetSecondLine.isEmpty();
            }
                // read !Status.secondLine.isEmpty()
                statusSecondLineVisible = !statusGetIsEmpty;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.arrowIcon, statusGetArrowVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSelect, statusGetButtonText);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.btnSelect, statusGetButtonVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLineTv, statusGetFirstLine);
            // With a null helper the line limit becomes 0.
            this.secondLineTv.setMaxLines(statusGetMaxLine);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondLineTv, statusGetSecondLine);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.secondLineTv, statusSecondLineVisible);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setBackgroundColorRes(this.statusBar, statusGetStatusColor);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.statusBar, statusGetStatusBarVisible);
            // safeUnbox turns a null icon into 0 before the adapter receives it.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setImageViewResource(this.statusIcon, androidx.databinding.ViewDataBinding.safeUnbox(statusGetIcon));
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.statusIcon, statusGetIconVisible);
            // The root accepts clicks only when the arrow is visible.
            this.statusRootLayout.setClickable(statusGetArrowVisible);
        }
    }
}
