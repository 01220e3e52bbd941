/*
 * Keeps an add-new-card row in sync with a card UI model, a position and a click listener. It
 * records which inputs changed as bits in mDirtyFlags and applies them later in executeBindings.
 * Each setter stores its value, sets its bit and requests a rebind, while invalidateAll sets the
 * bit that forces a full pass. executeBindings reads and clears the bits under the object lock,
 * picks which of two layouts is visible and attaches the click handlers. Clicks come back through
 * _internalCallbackOnClick, which forwards the current model, position and a fixed tag to the
 * listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

/**
 * Implements the callback Listener so that both OnClickListener instances made in the constructor
 * route their clicks to _internalCallbackOnClick, each with its own source id.
 */
public class ViewholderFpAddNewCardBindingImpl extends ViewholderFpAddNewCardBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 4 hold the root and four nested
        // layouts and these four text views take slots 5 to 8, so mapBindings is asked for 9
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_paymentMethod, 5);
        sViewsWithIds.put(R.id.tv_addNewCard, 6);
        sViewsWithIds.put(R.id.tv_paymentMethodNew, 7);
        sViewsWithIds.put(R.id.tv_addNewCard_rebranding, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback382;
    /**
     * Created with source id 1 and attached to mboundView2, while mCallback382 uses source id 2
     * and is attached to mboundView4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback381;

    public ViewholderFpAddNewCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the root's view tree into a 9-slot array using sViewsWithIds, then hands that array
        // to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewholderFpAddNewCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four text views reach the superclass from slots 6, 8, 5 and 7, which are
        // tv_addNewCard, tv_addNewCard_rebranding, tv_paymentMethod and tv_paymentMethodNew.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback382 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback381 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Schedules a first binding pass, so visibility and click handlers are applied even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The value 0x8 alone passes both the 0x9 visibility test
                // and the 0x8 click-handler test in executeBindings, so one pass redoes
                // everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because mDirtyFlags starts
            // with every bit set and invalidateAll leaves 0x8.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 692, 872 and 651 select the model, position and listener setters. Any other id
        // changes nothing and returns false.
        boolean variableSet = true;
            if (692 == variableId) {
                setModel((com.gg.uma.feature.fp.uimodel.FPAddNewCardDataUiModel) variable);
            }
            else if (872 == variableId) {
                setPosition((java.lang.Integer) variable);
            }
            else if (651 == variableId) {
                setListener((com.gg.uma.base.listener.OnClick) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.fp.uimodel.FPAddNewCardDataUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The model bit 0x1 is the only setter bit that feeds view state in executeBindings,
            // where it reruns the visibility choice.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(692);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // This bit requests a rebind, yet executeBindings updates no view from position; the
            // value is read only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(872);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Like position, the listener is read only at click time, so this bit changes no view
            // during executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(651);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during the pass marks bits
            // for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.fp.uimodel.FPAddNewCardDataUiModel model = mModel;
        java.lang.Integer position = mPosition;
        com.gg.uma.base.listener.OnClick listener = mListener;
        int fpBrandingNewViewVisibility = 0;
        int fpBrandingViewVisibility = 0;

        // Runs when the model changed (0x1) or a full invalidate is pending (0x8).
        if ((dirtyFlags & 0x9L) != 0) {

                // read model.isReviewPlanScreen()
                boolean modelReviewPlanScreen = false;
        // read UtilFeatureFlagRetriever.isFpBrandingEnabled()
        boolean fpBrandingEnabled = false;
        // With a null model, modelReviewPlanScreen stays false and the row falls back to the
        // default layout.
        if (model != null) {
            // read model.isReviewPlanScreen()
            modelReviewPlanScreen = model.isReviewPlanScreen();
        }
        if((dirtyFlags & 0x9L) != 0) {
            if(modelReviewPlanScreen) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }

            // read model.isReviewPlanScreen() ? UtilFeatureFlagRetriever.isFpBrandingEnabled() : false
            fpBrandingEnabled = ((modelReviewPlanScreen) ? (UtilFeatureFlagRetriever.isFpBrandingEnabled()) : (false));
        // fpBrandingEnabled is true only when the model is on the review plan screen and
        // UtilFeatureFlagRetriever also returns true; otherwise the flag is never queried.
        if((dirtyFlags & 0x9L) != 0) {
            if(fpBrandingEnabled) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
            }
        }
        // read fpBrandingEnabled ? View.VISIBLE : View.GONE
        fpBrandingNewViewVisibility = ((fpBrandingEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read fpBrandingEnabled ? View.GONE : View.VISIBLE
        fpBrandingViewVisibility = ((fpBrandingEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Exactly one of the two layouts is shown. When fpBrandingEnabled is false,
            // mboundView1 is VISIBLE and mboundView3 is GONE, and the reverse holds when it is
            // true.
            this.mboundView1.setVisibility(fpBrandingViewVisibility);
            this.mboundView3.setVisibility(fpBrandingNewViewVisibility);
        }
        // Handlers are attached only on a full invalidate, since the two callbacks never change
        // after construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView2.setOnClickListener(mCallback381);
            this.mboundView4.setOnClickListener(mCallback382);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // model
        com.gg.uma.feature.fp.uimodel.FPAddNewCardDataUiModel model = mModel;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;

        // Source id 1 comes from mboundView2 and id 2 from mboundView4. Both forward identical
        // arguments, so only the clicked view passed as the last argument tells them apart.
        switch(sourceId) {
            case 1: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    // With a non-null listener, position must already be set, because it is
                    // unboxed with intValue. The model is passed through even when it is null.
                    listener.onClick(model, ((position).intValue()), ("FRESH_PASS_ADD_NEW_CARD"), callbackArg_0);
                }
                break;
            }
            case 2: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onClick(model, ((position).intValue()), ("FRESH_PASS_ADD_NEW_CARD"), callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
        flag 4 (0x10L): fpBrandingEnabled false
        flag 5 (0x20L): fpBrandingEnabled true
        flag 6 (0x40L): model.isReviewPlanScreen() false
        flag 7 (0x80L): model.isReviewPlanScreen() true
        flag 8 (0x100L): fpBrandingEnabled false
        flag 9 (0x200L): fpBrandingEnabled true
      flag mapping end*/
    //end
}
