/*
 * Binds one kitchen recipe card view holder. The model's image, title, prep time, calories and
 * servings are pushed into the card's views, and a card tap is forwarded to the listener along
 * with the model. Each setter stores its variable, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object's lock, then
 * refreshes only the views tied to the bits it found. The tap handler reads the current model and
 * listener when the tap happens, so neither needs a rebind to take effect.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ViewholderMykitchenCardBindingImpl extends ViewholderMykitchenCardBinding  implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Created once in the constructor with source id 1; it hands card taps back to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ViewholderMykitchenCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped, indexed 0 to 5, one per bound view; no included layouts or id-only
        // views are registered, so both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderMykitchenCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class nothing here is observed. Note the slot order: slot 2 is the
        // served-count text and slot 3 the header text.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the binding tags left on each view once it has been mapped.
        this.cvMyKitchen.setTag(null);
        this.myKitchenImage.setTag(null);
        this.tvAemCardHeaderBottom.setTag(null);
        this.tvCookingTime.setTag(null);
        this.tvMealsCalories.setTag(null);
        this.tvServedCount.setTag(null);
        setRootTag(root);
        mCallback7 = new OnClickListener(this, 1);
        // Sets bit 0x8, which belongs to both the 0x9 model mask and the setup test. The first
        // pass therefore binds the model views (with null values until setModel runs) and wires
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than OR-ing them in, since 0x8 alone already makes the
                // next pass refresh every view and redo the setup.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the setup bit, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by variable id to the matching setter; an unknown id returns false, so the caller
        // learns this binding has no such variable.
        if (979 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCardUIModel) variable);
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
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCardUIModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is inside the 0x9 mask, so the next pass rereads every model getter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 is outside the 0x9 mask, so no view changes here. The new listener takes
            // effect on the next tap, because the tap handler reads mListener at that moment.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a setter running during the pass sets fresh bits
            // and asks for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCardUIModel model = mModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxModelCaloriesToString = null;
        java.lang.String modelRecipeTime = null;
        java.lang.Integer modelCalories = null;
        java.lang.String modelServing = null;
        java.lang.String recipePrep = null;
        java.lang.String modelGetImageUrl = null;
        java.lang.String modelGetContentDescription = null;
        java.lang.String modelTitle = null;

        // Mask 0x9 covers the model bit and the setup bit.
        long dirtyFlagsAndModelNotNull = dirtyFlags & 0x9L;
        if (dirtyFlagsAndModelNotNull != 0) {



            // With a null model every getter result stays null. The calorie count then unboxes
            // safely to 0, so the calories text becomes the format string filled with the
            // formatted zero.
            if (model != null) {
                // read model.recipeTimeContentDesc()
                modelRecipeTime = model.recipeTimeContentDesc();
                // read model.getServing()
                modelServing = model.getServing();
                // read model.getImageUrl()
                modelGetImageUrl = model.getImageUrl();
                // read model.getContentDescription()
                modelGetContentDescription = model.getContentDescription();
                // read model.recipeTime()
                recipePrep = model.recipeTime();
                // read model.getTitle()
                modelTitle = model.getTitle();
                // read model.getCalories()
                modelCalories = model.getCalories();
            }


            // read model.recipeTimeContentDesc() + " prep time"
            modelRecipeTime = (modelRecipeTime) + (" prep time");

            // format @string/recipes_calories_abbreviation with the formatted calorie count
            androidXDatabindingViewDataBindingSafeUnboxModelCaloriesToString = java.lang.String.format(this.tvMealsCalories.getResources().getString(R.string.recipes_calories_abbreviation), com.dornerel.mcommerce.android.util.Utils.getFormattedNumber(androidx.databinding.ViewDataBinding.safeUnbox(modelCalories)));
        }

        if (dirtyFlagsAndModelNotNull != 0) {

            // Content descriptions are set only when the binding reports a build SDK level of 4 or
            // higher.
            if (getBuildSdkInt() >= 4) {
                this.cvMyKitchen.setContentDescription(modelGetContentDescription);
                // The cooking-time view's content description is recipeTimeContentDesc() with "
                // prep time" appended, while its visible text is recipeTime().
                this.tvCookingTime.setContentDescription(modelRecipeTime);
            }
            com.gg.uma.databinding.DataBindingAdapter.bindSellerImage(this.myKitchenImage, modelGetImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAemCardHeaderBottom, modelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCookingTime, recipePrep);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMealsCalories, androidXDatabindingViewDataBindingSafeUnboxModelCaloriesToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvServedCount, modelServing);
        }
        // Only invalidateAll sets 0x8, so the listener and button announcement are applied on the
        // first pass and after any later invalidate.
        if ((dirtyFlags & 0x8L) != 0) {

                InstrumentationCallbacks.setOnClickListenerCalled(this.cvMyKitchen, mCallback7);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.cvMyKitchen, true);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCardUIModel model = mModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        // A null listener turns the tap into a no-op; sourceId is not checked because mCallback7
        // is the only callback.
        if (listenerJavaLangObjectNull) {


            // Passes the tapped view and the model current at tap time, which may be null.
            listener.onClick(callbackArg_0, model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
