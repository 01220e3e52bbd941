/*
 * Binds one questionnaire item's layout to a MedicalQuestionModel and a
 * MedicalQuestionnaireViewModel. The layout shows question text, optional detail text,
 * yes/no/unsure radio buttons, a checklist container, a years field and an additional-info field.
 * Each setter stores its variable, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and pushes only the affected values into the
 * views. Text typed into the two edit fields flows back into the model through inverse listeners,
 * so model and views share state both ways. Bit 0x1 tracks the view model, 0x2 the question model
 * and 0x8 a full invalidation.
 */
package com.dornerel.pharmacy.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.config.PharmacyConfig;
import com.dornerel.pharmacy.model.MedicalQuestionModel;
import com.dornerel.pharmacy.ui.CHOICES;
import com.dornerel.pharmacy.util.PharmacyDataHelper;
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel;

import java.util.ArrayList;

public class QuestionViewBindingImpl extends QuestionViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the layout ids of views that carry no binding expression to slots 12 to 17 of the
     * bindings array, after the tagged views in slots 0 to 11, so mapBindings can find them by id
     * instead of by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other binding layouts, so there is nothing to describe here.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.orTextView, 12);
        sViewsWithIds.put(R.id.divider_line, 13);
        sViewsWithIds.put(R.id.barrier2, 14);
        sViewsWithIds.put(R.id.barrier4, 15);
        sViewsWithIds.put(R.id.barrier5, 16);
        sViewsWithIds.put(R.id.barrier6, 17);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener additionalInfoEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the additional-info field's current text into the model on every text change. It
        // is installed as the field's text watcher in executeBindings, but only on a full
        // invalidation. When no model is bound, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of medicalQuestionModel.additionalInfoValue
            //         is medicalQuestionModel.setAdditionalInfoValue(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(additionalInfoEditText);
            // localize variables for thread safety
            MedicalQuestionModel medicalQuestionModel = mMedicalQuestionModel;
            // medicalQuestionModel != null
            boolean medicalQuestionModelJavaLangObjectNull = false;



            medicalQuestionModelJavaLangObjectNull = (medicalQuestionModel) != (null);
            if (medicalQuestionModelJavaLangObjectNull) {




                // The setter call sets no bit in mDirtyFlags, so this write by itself does not
                // schedule a rebind of the layout.
                medicalQuestionModel.setAdditionalInfoValue(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener yearsInfoEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Does the same job for the years field, writing its text into the model's noOfYears. If
        // no model is bound, the edit is not kept.
        @Override
        public void onChange() {
            // Inverse of medicalQuestionModel.noOfYears
            //         is medicalQuestionModel.setNoOfYears(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(yearsInfoEditText);
            // localize variables for thread safety
            MedicalQuestionModel medicalQuestionModel = mMedicalQuestionModel;
            // medicalQuestionModel != null
            boolean medicalQuestionModelJavaLangObjectNull = false;



            medicalQuestionModelJavaLangObjectNull = (medicalQuestionModel) != (null);
            if (medicalQuestionModelJavaLangObjectNull) {




                medicalQuestionModel.setNoOfYears(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    
    public QuestionViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an 18-element array: tagged views
        // land in slots 0 to 11, and the views listed in sViewsWithIds land in slots 12 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private QuestionViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable registrations this binding uses, which is local field
        // id 0 for the view model. The array elements follow in the order the superclass
        // constructor expects its view fields.
        super(bindingComponent, root, 1
            , (com.dornerel.coreui.EditTextPicker) bindings[10]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            );
        // Clears the binding tags that mapBindings used to locate each view, so the tags do not
        // stay on the views after setup.
        this.additionalInfoEditText.setTag(null);
        this.checkboxParentLayout.setTag(null);
        this.group2.setTag(null);
        this.itemParentLayout.setTag(null);
        this.labelText.setTag(null);
        this.noButton.setTag(null);
        this.questionDetailTextView.setTag(null);
        this.questionTextView.setTag(null);
        this.radioGroup.setTag(null);
        this.unsureButton.setTag(null);
        this.yearsInfoEditText.setTag(null);
        this.yesButton.setTag(null);
        setRootTag(root);
        // Runs last, once all view fields are assigned, so the first pass of executeBindings
        // applies every value to views that already exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is plain assignment, not OR. 0x8 falls inside every mask that
                // executeBindings tests (0xa, 0xb and 0x8), so one bit is enough to recompute and
                // apply every value and to reinstall the text watchers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including the all-ones start value before the
            // constructor's invalidateAll narrows it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids leave the binding unchanged and make the method return false.
        boolean variableSet = true;
        if (BR.medicalQuestionModel == variableId) {
            setMedicalQuestionModel((MedicalQuestionModel) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MedicalQuestionnaireViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMedicalQuestionModel(@Nullable MedicalQuestionModel MedicalQuestionModel) {
        this.mMedicalQuestionModel = MedicalQuestionModel;
        synchronized(this) {
            // Bit 0x2 lies in both 0xa and 0xb. A new model therefore reapplies all model-derived
            // view state and also recomputes the button text colors.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.medicalQuestionModel);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
    }
    @Override
    public void setViewModel(@Nullable MedicalQuestionnaireViewModel ViewModel) {
        // Registers the new view model under local field id 0, so its change callbacks reach
        // onFieldChange. Any view model registered there before is no longer observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 lies in 0xb but not in 0xa. A new view model alone therefore only recomputes
            // the button text colors and leaves the model-derived texts and visibilities as they
            // are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field id 0, the view model, is registered. Callbacks for any other id return
        // false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MedicalQuestionnaireViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MedicalQuestionnaireViewModel ViewModel, int fieldId) {
        // Only a whole-object notification (BR._all) marks the view model dirty. A change reported
        // for a single property returns false and leaves the views untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A setter that runs while binding is in
        // progress then sets fresh bits and triggers another pass, instead of having its bits
        // wiped at the end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MedicalQuestionModel medicalQuestionModel = mMedicalQuestionModel;
        MedicalQuestionnaireViewModel viewModel = mViewModel;
        // When no model is bound, these defaults stay in place: every show flag is false, every
        // text is null and no option counts as selected.
        float checkboxParentLayoutMarginBottom = 0f;
        float questionDetailTextViewMarginBottom = 0f;
        int additionalInfoMaxLength = 0;
        boolean medicalQuestionModelShowYearsView = false;
        boolean medicalQuestionModelShowAdditionalInfoView = false;
        boolean medicalQuestionModelShowUnSure = false;
        boolean medicalQuestionModelShowNo = false;
        boolean medicalQuestionModelShowYes = false;
        boolean medicalQuestionModelIsDateField = false;
        java.lang.String medicalQuestionModelAdditionalInfoValue = null;
        java.lang.String medicalQuestionModelAdditionalInfoHint = null;
        java.lang.String medicalQuestionModelQuestion = null;
        java.lang.String medicalQuestionModelAdditionalInfoLabel = null;
        java.lang.String medicalQuestionModelQuestionDetail = null;
        java.lang.String medicalQuestionModelNoOfYears = null;
        ArrayList<String> medicalQuestionModelCheckList = null;
        boolean hasAdditionalInfoLabel = false;
        boolean hasCheckList = false;
        boolean hasQuestionDetail = false;
        java.lang.String noButtonContentDescription = null;
        java.lang.String unsureButtonContentDescription = null;
        java.lang.String yesButtonContentDescription = null;
        CHOICES medicalQuestionModelSelectedOption = null;
        boolean selectedOptionNo = false;
        boolean selectedOptionYes = false;
        boolean selectedOptionUnsure = false;
        Drawable noButtonBackground = null;
        Drawable yesButtonBackground = null;
        Drawable unsureButtonBackground = null;
        boolean showYesOrNo = false;
        boolean showRadioGroup = false;
        int primaryTextColor = 0;
        int noButtonTextColor = 0;
        int unsureButtonTextColor = 0;
        int yesButtonTextColor = 0;

        // 0xb is 0x1, 0x2 and 0x8 together, so this block runs for a change of view model, model,
        // or a full invalidation.
        if ((dirtyFlags & 0xbL) != 0) { // 0xbL
            // 0xa is 0x2 and 0x8, so the model's fields are read only when the model changed or
            // everything was invalidated. Example: after setViewModel alone the flags are 0x1, and
            // this whole block is skipped.
            if ((dirtyFlags & 0xaL) != 0) { // 0xaL

                if (medicalQuestionModel != null) {
                    // read medicalQuestionModel.showYearsView
                    medicalQuestionModelShowYearsView = medicalQuestionModel.getShowYearsView();
                    // read medicalQuestionModel.showAdditionalInfoView
                    medicalQuestionModelShowAdditionalInfoView = medicalQuestionModel.getShowAdditionalInfoView();
                    // read medicalQuestionModel.showUnSure
                    medicalQuestionModelShowUnSure = medicalQuestionModel.getShowUnSure();
                    // read medicalQuestionModel.additionalInfoValue
                    medicalQuestionModelAdditionalInfoValue = medicalQuestionModel.getAdditionalInfoValue();
                    // read medicalQuestionModel.additionalInfoHint
                    medicalQuestionModelAdditionalInfoHint = medicalQuestionModel.getAdditionalInfoHint();
                    // read medicalQuestionModel.question
                    medicalQuestionModelQuestion = medicalQuestionModel.getQuestion();
                    // read medicalQuestionModel.showNo
                    medicalQuestionModelShowNo = medicalQuestionModel.getShowNo();
                    // read medicalQuestionModel.additionalInfoLabel
                    medicalQuestionModelAdditionalInfoLabel = medicalQuestionModel.getAdditionalInfoLabel();
                    // read medicalQuestionModel.isDateField()
                    medicalQuestionModelIsDateField = medicalQuestionModel.isDateField();
                    // read medicalQuestionModel.checkList
                    medicalQuestionModelCheckList = medicalQuestionModel.getCheckList();
                    // read medicalQuestionModel.questionDetail
                    medicalQuestionModelQuestionDetail = medicalQuestionModel.getQuestionDetail();
                    // read medicalQuestionModel.noOfYears
                    medicalQuestionModelNoOfYears = medicalQuestionModel.getNoOfYears();
                    // read medicalQuestionModel.showYes
                    medicalQuestionModelShowYes = medicalQuestionModel.getShowYes();
                }
                // The bits from 0x10 upward record which side of each condition was taken. Within
                // this method, only the three "not selected" bits are tested again, by the
                // primary-color check further down.
                if((dirtyFlags & 0xaL) != 0) {
                    if(medicalQuestionModelShowYearsView) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(medicalQuestionModelShowUnSure) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(medicalQuestionModelIsDateField) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(medicalQuestionModelShowYes) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                unsureButtonContentDescription = medicalQuestionModelShowYearsView ? "or Unsure" : "Unsure 3 of 3";
                // the answer count in the descriptions is 3 when "unsure" is offered, otherwise 2
                if(medicalQuestionModelShowUnSure) {
                    // With unsure offered, the yes button's description is the yes string followed
                    // by x_of_n_desc formatted with 1 and 3, and the no button's uses 2 and 3.
                    // Without unsure, the pairs are 1 and 2, and 2 and 2.
                    noButtonContentDescription = noButton.getResources().getString(R.string.no_desc)
                            .concat(noButton.getResources().getString(R.string.x_of_n_desc, Integer.valueOf(2), Integer.valueOf(3)));
                    yesButtonContentDescription = yesButton.getResources().getString(R.string.yes)
                            .concat(yesButton.getResources().getString(R.string.x_of_n_desc, Integer.valueOf(1), Integer.valueOf(3)));
                }
                else {
                    noButtonContentDescription = noButton.getResources().getString(R.string.no_desc)
                            .concat(noButton.getResources().getString(R.string.x_of_n_desc, Integer.valueOf(2), Integer.valueOf(2)));
                    yesButtonContentDescription = yesButton.getResources().getString(R.string.yes)
                            .concat(yesButton.getResources().getString(R.string.x_of_n_desc, Integer.valueOf(1), Integer.valueOf(2)));
                }
                // Date fields accept at most 10 characters and all other additional info at most
                // 100. The limit is applied through setMaxLength below.
                additionalInfoMaxLength = medicalQuestionModelIsDateField ? 10 : 100;

                // An empty label, checklist or detail text makes its flag false. That hides the
                // matching view below and, for the checklist and the detail text, sets the bottom
                // margin to margin_0 instead of margin_5 or margin_4.
                hasAdditionalInfoLabel = !(medicalQuestionModelAdditionalInfoLabel != null ? medicalQuestionModelAdditionalInfoLabel.isEmpty() : false);
                hasCheckList = !(medicalQuestionModelCheckList != null ? medicalQuestionModelCheckList.isEmpty() : false);
                hasQuestionDetail = !(medicalQuestionModelQuestionDetail != null ? medicalQuestionModelQuestionDetail.isEmpty() : false);
                if((dirtyFlags & 0xaL) != 0) {
                    if(hasCheckList) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(hasQuestionDetail) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                checkboxParentLayoutMarginBottom = hasCheckList
                        ? checkboxParentLayout.getResources().getDimension(R.dimen.margin_5)
                        : checkboxParentLayout.getResources().getDimension(R.dimen.margin_0);
                questionDetailTextViewMarginBottom = hasQuestionDetail
                        ? questionDetailTextView.getResources().getDimension(R.dimen.margin_4)
                        : questionDetailTextView.getResources().getDimension(R.dimen.margin_0);
            }

            // The selection is read in the 0xb block rather than the 0xa block, because the text
            // colors depend on it even when only the view model changed. With no model or no
            // selection, all three comparisons are false and every button counts as unselected.
            if (medicalQuestionModel != null) {
                // read medicalQuestionModel.selectedOption
                medicalQuestionModelSelectedOption = medicalQuestionModel.getSelectedOption();
            }
            selectedOptionNo = medicalQuestionModelSelectedOption == CHOICES.NO;
            selectedOptionYes = medicalQuestionModelSelectedOption == CHOICES.YES;
            selectedOptionUnsure = medicalQuestionModelSelectedOption == CHOICES.UNSURE;
            if((dirtyFlags & 0xbL) != 0) {
                if(selectedOptionNo) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(selectedOptionNo) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(selectedOptionYes) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(selectedOptionYes) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(selectedOptionUnsure) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(selectedOptionUnsure) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

            // Since selectedOption holds a single CHOICES value, at most one of the three buttons
            // gets the selected background. The others get the unselected one.
            if ((dirtyFlags & 0xaL) != 0) {
                if(selectedOptionNo) {
                    noButtonBackground = getDrawableFromResource(noButton, R.drawable.btn_selected_background);
                }
                else {
                    noButtonBackground = getDrawableFromResource(noButton, R.drawable.btn_unselected_background);
                }
                if(selectedOptionYes) {
                    yesButtonBackground = getDrawableFromResource(yesButton, R.drawable.btn_selected_background);
                }
                else {
                    yesButtonBackground = getDrawableFromResource(yesButton, R.drawable.btn_unselected_background);
                }
                if(selectedOptionUnsure) {
                    unsureButtonBackground = getDrawableFromResource(unsureButton, R.drawable.btn_selected_background);
                }
                else {
                    unsureButtonBackground = getDrawableFromResource(unsureButton, R.drawable.btn_unselected_background);
                }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) { // dirtyFlags && 0xaL
            // Amounts to showYes OR showNo. Example: showYes false and showNo true gives true. The
            // radio group, computed further down, is then hidden only when yes, no and unsure are
            // all not shown.
            showYesOrNo = medicalQuestionModelShowYes ? true : medicalQuestionModelShowNo;
            if(showYesOrNo) {
                    dirtyFlags |= 0x20000000L;
            }
            else {
                    dirtyFlags |= 0x10000000L;
            }
        }
        PharmacyConfig moduleData = null;
        // 0x4000410 combines the "not selected" bits of unsure (0x10), no (0x400) and yes
        // (0x4000000). The primary color is looked up only when at least one button is unselected
        // and will use it. Example: with NO selected, the unsure and yes bits are set, so the
        // color is fetched for those two buttons.
        if ((dirtyFlags & 0x4000410L) != 0) { // dirtyFlags && 0x4000410L
            Context viewModelGetContext = null;
            int moduleDataPrimaryTextColor = 0;
            moduleData = PharmacyDataHelper.INSTANCE.getModuleData();
            // Registers the current view model again under local field id 0, so it stays observed
            // after this pass.
            updateRegistration(0, viewModel);
            if (moduleData != null) {
                moduleDataPrimaryTextColor = moduleData.getPrimaryTextColor();
            }
            if (viewModel != null) {
                // read viewModel.context
                viewModelGetContext = viewModel.getContext();
            }
            // Without a view model or its context, primaryTextColor stays 0. The unselected
            // buttons then get that value as their text color.
            if (viewModelGetContext != null) {
                // read viewModel.context.getColor(moduleData.primaryTextColor)
                primaryTextColor = viewModelGetContext.getColor(moduleDataPrimaryTextColor);
            }
        }
        if ((dirtyFlags & 0xbL) != 0) { // dirtyFlags && 0xbL
            // the selected answer is drawn in white, the others in the primary text color
            unsureButtonTextColor = selectedOptionUnsure ? getColorFromResource(unsureButton, R.color.white) : primaryTextColor;
            noButtonTextColor = selectedOptionNo ? getColorFromResource(noButton, R.color.white) : primaryTextColor;
            yesButtonTextColor = selectedOptionYes ? getColorFromResource(yesButton, R.color.white) : primaryTextColor;
        }
        if ((dirtyFlags & 0xaL) != 0) { // dirtyFlags && 0xaL
            showRadioGroup = showYesOrNo ? true : medicalQuestionModelShowUnSure;
        }

        if ((dirtyFlags & 0xaL) != 0) { // dirtyFlags && 0xaL

            // The maximum length is set before the text. A stored value longer than the limit is
            // therefore shown cut to the limit; for example, 12 characters in a date field appear
            // as 10.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.additionalInfoEditText, additionalInfoMaxLength);
            // TextViewBindingAdapter.setText leaves the field alone when its text already matches.
            // Text just written back by the inverse listener therefore does not reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.additionalInfoEditText, medicalQuestionModelAdditionalInfoValue);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.additionalInfoEditText, medicalQuestionModelShowAdditionalInfoView);
            this.additionalInfoEditText.setHint(medicalQuestionModelAdditionalInfoHint);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.checkboxParentLayout, hasCheckList);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setLayoutMarginBottom(this.checkboxParentLayout, checkboxParentLayoutMarginBottom);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.group2, medicalQuestionModelShowYearsView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, medicalQuestionModelAdditionalInfoLabel);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.labelText, hasAdditionalInfoLabel);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.noButton, noButtonBackground);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.noButton, selectedOptionNo);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.noButton, medicalQuestionModelShowNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionDetailTextView, medicalQuestionModelQuestionDetail);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.questionDetailTextView, hasQuestionDetail);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setLayoutMarginBottom(this.questionDetailTextView, questionDetailTextViewMarginBottom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionTextView, medicalQuestionModelQuestion);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.radioGroup, showRadioGroup);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.unsureButton, unsureButtonBackground);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.unsureButton, selectedOptionUnsure);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.unsureButton, medicalQuestionModelShowUnSure);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yearsInfoEditText, medicalQuestionModelNoOfYears);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.yesButton, yesButtonBackground);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.yesButton, selectedOptionYes);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.yesButton, medicalQuestionModelShowYes);
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                this.noButton.setContentDescription(noButtonContentDescription);
                this.unsureButton.setContentDescription(unsureButtonContentDescription);
                this.yesButton.setContentDescription(yesButtonContentDescription);
            }
        }
        // Bit 0x8 is set only by invalidateAll. The text watchers and the years hint are therefore
        // installed on a full invalidation, not on every model or view model change.
        if ((dirtyFlags & 0x8L) != 0) { // dirtyFlags && 0x8L
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.additionalInfoEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, additionalInfoEditTextandroidTextAttrChanged);
            this.yearsInfoEditText.setHint(this.yearsInfoEditText.getResources().getString(R.string.enter_years));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.yearsInfoEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, yearsInfoEditTextandroidTextAttrChanged);
        }
        // Runs under the same 0xb mask as the color computation above, so the colors are applied
        // whenever they were recomputed.
        if ((dirtyFlags & 0xbL) != 0) { // dirtyFlags && 0xbL
            this.noButton.setTextColor(noButtonTextColor);
            this.unsureButton.setTextColor(unsureButtonTextColor);
            this.yesButton.setTextColor(yesButtonTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
