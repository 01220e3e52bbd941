/*
 * Drives the vertical two-button layout from one VerticalButtonsModel. When the model or a full
 * invalidation is pending, it reads six model values and applies texts, content descriptions and
 * visibilities to the primary button, the secondary text view and the root ConstraintLayout.
 * Clicks pass through two callback objects that are created once in the constructor and installed
 * only on full invalidation; they route by source id to the current click listener. Because the
 * listener is read at click time, replacing it requires no view update.
 */
package com.dornerel.fulfillment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.fulfillment.BR;
import com.dornerel.fulfillment.dugarrival.model.VerticalButtonClickListener;
import com.dornerel.fulfillment.dugarrival.model.VerticalButtonsModel;
import com.dornerel.fulfillment.generated.callback.OnClickListener;

public class CommonLayoutDoubleVerticalButtonUmaBindingImpl extends CommonLayoutDoubleVerticalButtonUmaBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped, so the three views are found by binding tags alone, with the root at
        // index 0.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * mCallback4 carries source id 1 for the primary button and mCallback5 carries id 2 for the
     * secondary one, matching the cases in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public CommonLayoutDoubleVerticalButtonUmaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: the root at 0, the primary button at 1 and the secondary text view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CommonLayoutDoubleVerticalButtonUmaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.buttonPrimary.setTag(null);
        this.buttonSecondary.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 2);
        // The callbacks are built before invalidateAll, because the first executeBindings installs
        // them on the views.
        mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. It is the only bit that reinstalls the click
                // callbacks, and it also satisfies the 0x5 model mask.
                mDirtyFlags = 0x4L;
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
        if (BR.model == variableId) {
            setModel((com.dornerel.fulfillment.dugarrival.model.VerticalButtonsModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((com.dornerel.fulfillment.dugarrival.model.VerticalButtonClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable VerticalButtonsModel Model) {
        // Setting the model, even to the same object, marks bit 0x1 and schedules a rebind that
        // rereads every model value.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setClickListener(@Nullable VerticalButtonClickListener ClickListener) {
        // Bit 0x2 is not part of any mask that executeBindings tests, so no view changes. The new
        // listener still takes effect because the click callbacks read mClickListener on each
        // click.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor registers no observable fields, so no field change
        // can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelButtonSecondaryVisibility = false;
        java.lang.String modelButtonPrimaryDescription = null;
        java.lang.String modelButtonSecondaryDescription = null;
        java.lang.String modelButtonPrimaryText = null;
        boolean modelIsVisible = false;
        java.lang.String modelButtonSecondaryText = null;
        // A null model leaves every value at its default: the false visibilities turn into GONE
        // for the secondary view and the root, and the texts and descriptions become null.
        com.dornerel.fulfillment.dugarrival.model.VerticalButtonsModel model = mModel;
        int modelButtonSecondaryVisibilityViewVISIBLEViewGONE = 0;
        int modelIsVisibleViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            if (model != null) {
                // read model.buttonSecondaryVisibility
                modelButtonSecondaryVisibility = model.getButtonSecondaryVisibility();
                // read model.buttonSecondaryDescription
                modelButtonSecondaryDescription = model.getButtonSecondaryDescription();
                // read model.buttonPrimaryText
                modelButtonPrimaryText = model.getButtonPrimaryText();
                // read model.isVisible
                modelIsVisible = model.isVisible();
                // read model.buttonSecondaryText
                modelButtonSecondaryText = model.getButtonSecondaryText();
                // read model.buttonPrimaryDescription
                modelButtonPrimaryDescription = model.getButtonPrimaryDescription();
            }
            // The 0x8/0x10 and 0x20/0x40 bits record in the local mask which branch of each
            // visibility test applies.
            if((dirtyFlags & 0x5L) != 0) {
                if(modelButtonSecondaryVisibility) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelIsVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read model.buttonSecondaryVisibility ? View.VISIBLE : View.GONE
            modelButtonSecondaryVisibilityViewVISIBLEViewGONE = ((modelButtonSecondaryVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read model.isVisible ? View.VISIBLE : View.GONE
            modelIsVisibleViewVISIBLEViewGONE = ((modelIsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Example: a model with isVisible true and buttonSecondaryVisibility false gives the root
        // VISIBLE and the secondary view GONE, so only the primary button shows.
        if ((dirtyFlags & 0x5L) != 0) {
            // View.setContentDescription exists from API level 4, so this check guards older
            // platforms.
            if(getBuildSdkInt() >= 4) {
                this.buttonPrimary.setContentDescription(modelButtonPrimaryDescription);
                this.buttonSecondary.setContentDescription(modelButtonSecondaryDescription);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonPrimary, modelButtonPrimaryText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonSecondary, modelButtonSecondaryText);
            this.buttonSecondary.setVisibility(modelButtonSecondaryVisibilityViewVISIBLEViewGONE);
            this.mboundView0.setVisibility(modelIsVisibleViewVISIBLEViewGONE);
        }
        // Listeners and the secondary announcement setting are applied only on full invalidation.
        // That happens in the constructor, so they are set once per binding unless invalidateAll
        // is called again.
        if ((dirtyFlags & 0x4L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.buttonPrimary, mCallback4);
            InstrumentationCallbacks.setOnClickListenerCalled(this.buttonSecondary, mCallback5);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.buttonSecondary, true);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The listener is read when the click happens, so while it is null a click does nothing.
        com.dornerel.fulfillment.dugarrival.model.VerticalButtonClickListener clickListener = mClickListener;
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull1 = false;



        // Source id 1 belongs to the primary button's callback and 2 to the secondary's; any other
        // id does nothing.
        switch(sourceId) {
            case 1: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                // clickListener != null
                clickListenerJavaLangObjectNull1 = clickListenerJavaLangObjectNull;
                if (clickListenerJavaLangObjectNull1) {
                    // clickListener.onClickPrimaryButton()
                    clickListener.onClickPrimaryButton();
                }
                break;
            }
            case 2: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                // clickListener != null
                clickListenerJavaLangObjectNull1 = clickListenerJavaLangObjectNull;
                if (clickListenerJavaLangObjectNull1) {
                    // clickListener.onClickSecondaryButton()
                    clickListener.onClickSecondaryButton();
                }
                break;
            }
        }
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows the mask to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L), flag 4 (0x10L): model.buttonSecondaryVisibility
        flag 5 (0x20L), flag 6 (0x40L): model.isVisible
    flag mapping end*/
}
