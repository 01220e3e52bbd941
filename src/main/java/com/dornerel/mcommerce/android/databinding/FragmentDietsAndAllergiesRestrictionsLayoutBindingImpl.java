/*
 * Binds the diet and allergy restriction layout to its variables and routes its clicks. Setters
 * and observer callbacks OR bits into mDirtyFlags under the instance lock and then request a
 * rebind. executeBindings takes a snapshot of the flags, clears them, and updates only the views
 * whose masks overlap that snapshot. The model is observed in slot 0 and its prefsData LiveData in
 * slot 1. Three click callbacks, numbered 1 to 3, all lead into _internalCallbackOnClick, which
 * sends back clicks to the fragment's activity and button clicks to the model. Bits: 0x1 model,
 * 0x2 prefsData, 0x4 skipText, 0x8 fragment, 0x10 title, 0x20 stickyButtonState, 0x40 full
 * refresh.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentDietsAndAllergiesRestrictionsLayoutBindingImpl extends FragmentDietsAndAllergiesRestrictionsLayoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so the mapping step gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // lineBreak has no binding expression and is found only by its id, which places it at
        // index 6 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line_break, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Collects seven view slots, indices 0 to 6, from the root; index 0 is the root
     * ConstraintLayout.
     */
    public FragmentDietsAndAllergiesRestrictionsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDietsAndAllergiesRestrictionsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot count 2 covers the model (slot 0) and its prefsData LiveData (slot 1). Index order:
        // 1 back, 5 dietNoPreferenceBtn, 4 dietUpdateBtn, 6 lineBreak, 3 rvDiets, 2 tvTitle.
        super(bindingComponent, root, 2
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // Clears the tag on each bound view; setRootTag then links this binding to the root view.
        this.back.setTag(null);
        this.dietNoPreferenceBtn.setTag(null);
        this.dietUpdateBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvDiets.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // The source ids passed here are matched in _internalCallbackOnClick: 1 goes to back, 2 to
        // dietUpdateBtn and 3 to dietNoPreferenceBtn.
        mCallback28 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback29 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        // The first pass must set everything, including the listeners, which are installed only
        // when bit 0x40 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the value replaces any pending bits, which loses nothing, because
                // every mask in executeBindings includes 0x40.
                mDirtyFlags = 0x40L;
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
        // These ids are the BR constants for model, skipText, fragment and title; any other id
        // returns false, meaning the variable is not part of this layout.
        if (692 == variableId) {
            setModel((com.gg.uma.feature.dietarypreferences.viewmodel.DietPreferencesViewModel) variable);
        }
        else if (1158 == variableId) {
            setSkipText((android.text.SpannableString) variable);
        }
        else if (529 == variableId) {
            setFragment((com.gg.uma.feature.dietarypreferences.ui.DietsAndAllergiesRestrictionPreferenceFragment) variable);
        }
        else if (1260 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.dietarypreferences.viewmodel.DietPreferencesViewModel Model) {
        // Moves the slot 0 observer to the new model, so onChangeModel hears only the current one.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(692);
        super.requestRebind();
    }
    public void setSkipText(@Nullable android.text.SpannableString SkipText) {
        this.mSkipText = SkipText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1158);
        super.requestRebind();
    }
    /**
     * No executeBindings mask reads bit 0x8 on its own; the fragment is read at click time, so a
     * new fragment takes effect on the next back click.
     */
    public void setFragment(@Nullable com.gg.uma.feature.dietarypreferences.ui.DietsAndAllergiesRestrictionPreferenceFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1260);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot: 0 is the model, 1 is its prefsData LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.gg.uma.feature.dietarypreferences.viewmodel.DietPreferencesViewModel) object, fieldId);
            case 1 :
                return onChangeModelPrefsData((androidx.lifecycle.LiveData<java.util.ArrayList<com.gg.uma.feature.dietarypreferences.uimodel.DietaryUiModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.gg.uma.feature.dietarypreferences.viewmodel.DietPreferencesViewModel Model, int fieldId) {
        // fieldId 0 means the whole model changed and is treated like a new model (0x1). A
        // stickyButtonState change sets only 0x20, which refreshes the update button but leaves
        // the recycler alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.stickyButtonState) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPrefsData(androidx.lifecycle.LiveData<java.util.ArrayList<com.gg.uma.feature.dietarypreferences.uimodel.DietaryUiModel>> ModelPrefsData, int fieldId) {
        // A LiveData emission arrives as fieldId 0 and sets 0x2, which reruns the recycler branch.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing under the lock means a change that arrives during
            // binding sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dietarypreferences.viewmodel.DietPreferencesViewModel model = mModel;
        android.text.SpannableString skipText = mSkipText;
        com.gg.uma.feature.dietarypreferences.ui.DietsAndAllergiesRestrictionPreferenceFragment fragment = mFragment;
        java.util.ArrayList<com.gg.uma.feature.dietarypreferences.uimodel.DietaryUiModel> prefsData = null;
        java.lang.String title = mTitle;
        boolean stickyButtonState = false;
        int modelGetColorInt = 0;
        androidx.lifecycle.LiveData<java.util.ArrayList<com.gg.uma.feature.dietarypreferences.uimodel.DietaryUiModel>> modelPrefsData = null;

        // 0x63 is 0x40 or 0x20 or 0x2 or 0x1: a full refresh, a sticky state change, a prefsData
        // change or a model change.
        if ((dirtyFlags & 0x63L) != 0) {


            // 0x43 re-resolves prefsData whenever the model, its LiveData or a full refresh is
            // dirty; a null model leaves both modelPrefsData and prefsData null.
            if ((dirtyFlags & 0x43L) != 0) {

                    if (model != null) {
                        // read model.prefsData
                        modelPrefsData = model.getPrefsData();
                    }
                // Re-registering slot 1 on every pass moves the observer onto the current model's
                // LiveData; passing null drops the earlier one.
                updateLiveDataRegistration(1, modelPrefsData);


                if (modelPrefsData != null) {
                    // read model.prefsData.getValue()
                    prefsData = modelPrefsData.getValue();
                }
            }
            // Example: stickyButtonState true enables dietUpdateBtn with uma_white text, while
            // false, or a null model, disables it with diets_pref_next text.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (model != null) {
                        // read model.stickyButtonState
                        stickyButtonState = model.getStickyButtonState();
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(stickyButtonState) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.getColorFromResource(dietUpdateBtn, stickyButtonState ? R.color.uma_white : R.color.diets_pref_next)
                    modelGetColorInt = androidx.databinding.ViewDataBinding.getColorFromResource(dietUpdateBtn, stickyButtonState ? R.color.uma_white : R.color.diets_pref_next);
            }
        }
        // Listeners and the accessibility announcements are applied only on a full refresh,
        // because they never depend on the variables.
        if ((dirtyFlags & 0x40L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setOnClick(this.back, this.mCallback27);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.dietNoPreferenceBtn, true);
            this.dietNoPreferenceBtn.setOnClickListener(mCallback29);
            this.dietUpdateBtn.setOnClickListener(mCallback28);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvTitle, true);
        }
        // 0x44 rebinds the skip text when it is set or on a full refresh; null is passed through
        // unchanged.
        if ((dirtyFlags & 0x44L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dietNoPreferenceBtn, skipText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.dietUpdateBtn.setEnabled(stickyButtonState);
            this.dietUpdateBtn.setTextColor(modelGetColorInt);
        }
        // The recycler receives both the list and the model; the list is null if the model, its
        // LiveData or the LiveData's value is absent.
        if ((dirtyFlags & 0x43L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setDietPreferenceRecyclerViewProperties(this.rvDiets, prefsData, model);
        }
        // 0x50 is a title change or a full refresh.
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Model
        com.gg.uma.feature.dietarypreferences.viewmodel.DietPreferencesViewModel model = mModel;
        // Fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // item passed to onClick
        com.gg.uma.feature.dietarypreferences.uimodel.DietaryUiModel modelJavaLangObjectNull = null;
        // Model != null
        boolean modelJavaLangObjectNull1 = false;
        // fragment
        com.gg.uma.feature.dietarypreferences.ui.DietsAndAllergiesRestrictionPreferenceFragment fragment = mFragment;
        // fragment.getActivity_2()
        com.dornerel.mcommerce.android.ui.MainActivity fragmentGetActivity = null;
        // fragment.getActivity_2() != null
        boolean fragmentGetActivityJavaLangObjectNull = false;



        // Both buttons call the same model onClick with a null item, so the model can tell them
        // apart only by the clicked view it receives.
        switch(sourceId) {
            case 3: {
                // Model != null
                modelJavaLangObjectNull1 = (model) != (null);
                if (modelJavaLangObjectNull1) {
                    model.onClick(callbackArg_0, modelJavaLangObjectNull);
                }
                break;
            }
            case 2: {
                // Model != null
                modelJavaLangObjectNull1 = (model) != (null);
                if (modelJavaLangObjectNull1) {
                    model.onClick(callbackArg_0, modelJavaLangObjectNull);
                }
                break;
            }
            // Back does nothing if the fragment, or the activity it returns, is null.
            case 1: {
                // Fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // fragment.getActivity_2()
                    fragmentGetActivity = fragment.getActivity_2();

                    // fragment.getActivity_2() != null
                    fragmentGetActivityJavaLangObjectNull = (fragmentGetActivity) != (null);
                    if (fragmentGetActivityJavaLangObjectNull) {




                        fragmentGetActivity.onBackPressed();
                    }
                }
                break;
            }
        }
    }
}
