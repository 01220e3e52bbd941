/*
 * Builds the video view binding from an inflated view tree. It maps five child ids to array slots
 * 1 to 5, while slot 0 holds the root `FrameLayout`, which the base class exposes as
 * `contentFrame`. The public constructor fills a six-slot array through `mapBindings`, and the
 * private one passes those views to the base class in its parameter order. The layout has no
 * variables or observed fields, so rebinding only sets and clears `mDirtyFlags`.
 */
package com.dornerel.coreui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media2.widget.VideoView;

import com.airbnb.lottie.LottieAnimationView;
import com.dornerel.coreui.R;
import com.dornerel.coreui.customviews.videoplayer.UMAMediaController;

public class CoreUiVideoViewBindingImpl extends CoreUiVideoViewBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each child view id to its slot in the array that `mapBindings` fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the five ids take slots 1 to 5 and `mapBindings` is asked for 6
        // slots.
        sViewsWithIds.put(R.id.videoView, 1);
        sViewsWithIds.put(R.id.errorImage, 2);
        sViewsWithIds.put(R.id.topFrame, 3);
        sViewsWithIds.put(R.id.bufferingView, 4);
        sViewsWithIds.put(R.id.controller, 5);
    }

    public CoreUiVideoViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CoreUiVideoViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects its views in parameter order, so the slots are passed in the
        // order 4, 0, 5, 2, 3, 1 rather than by index.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[4]
            , (FrameLayout) bindings[0]
            , (UMAMediaController) bindings[5]
            , (AppCompatImageView) bindings[2]
            , (FrameLayout) bindings[3]
            , (VideoView) bindings[1]
            );
        // `contentFrame` is the root from slot 0, so clearing its tag here comes before
        // `setRootTag` tags `root` with this binding.
        this.contentFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting one dirty bit under the lock makes `hasPendingBindings` true until
                // `executeBindings` clears it.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed fields, consistent with the local field
        // count of 0 given to the superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, executing the bindings only resets the dirty flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
