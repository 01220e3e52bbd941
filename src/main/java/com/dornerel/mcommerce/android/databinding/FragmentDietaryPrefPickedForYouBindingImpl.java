/*
 * Binds the dietary-preference picked-for-you screen to a PickedForYouViewModel: it observes six
 * LiveData values plus the view model itself, records each change as a bit in mDirtyFlags, and on
 * the next executeBindings copies only the affected values into the views. Work is split in two
 * phases: executeBindings first gathers values for every dirty group, then writes them, so the
 * chip listener read once serves both chip groups. Four click callbacks made in the constructor
 * forward clicks on the close icon, both add links and the bottom button to the view model's
 * onClick. With no view model set, reads yield null or false, headers and margins take their
 * default branch, and clicks are ignored.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * Implements the click Listener interface so that each OnClickListener built in the constructor,
 * tagged with a source id from 1 to 4, calls back into _internalCallbackOnClick on this object.
 */
public class FragmentDietaryPrefPickedForYouBindingImpl extends FragmentDietaryPrefPickedForYouBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps four view ids to fixed slots 14 to 17 of the bindings array so mapBindings can place
     * those views by id; slot 0 holds the root and slots 1 to 13 the other bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.uma_progress_dialog, 14);
        sViewsWithIds.put(R.id.first_divider, 15);
        sViewsWithIds.put(R.id.diets_section_title, 16);
        sViewsWithIds.put(R.id.allergies_restrictions_section_title, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback386;
    private final android.view.View.OnClickListener mCallback387;
    private final android.view.View.OnClickListener mCallback388;
    private final android.view.View.OnClickListener mCallback385;

    /**
     * One bit per input: 0x1 ctaButtonName, 0x2 selectedDietList, 0x4 noDietFlag, 0x8
     * isReturnUser, 0x10 selectedRestrictionList, 0x20 noAllergyFlag, 0x40 the view model and 0x80
     * a full rebind; every access goes through synchronized(this) so a bit set by a change notice
     * is never lost between the read and the reset in executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects the layout's views into an 18-slot array, one slot per index used below, then hands
     * it to the private constructor.
     */
    public FragmentDietaryPrefPickedForYouBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its field type in the order the superclass constructor expects, so
     * swapping two indexes would bind the wrong view with no error until a cast fails; 7 is the
     * number of observed fields, matching the localFieldId cases 0 to 6 in onFieldChange.
     */
    private FragmentDietaryPrefPickedForYouBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (com.google.android.material.chip.ChipGroup) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (com.google.android.material.chip.ChipGroup) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[8]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[14]
            );
        // Clears the tags on the views reached through slots 0 to 13; the four views found by id
        // in slots 14 to 17 are left alone.
        this.allergiesRestrictionsChipGroup.setTag(null);
        this.allergiesRestrictionsSectionAdd.setTag(null);
        this.btnCloseUpdate.setTag(null);
        this.dietsChipGroup.setTag(null);
        this.dietsNoSpecific.setTag(null);
        this.dietsSectionAdd.setTag(null);
        this.icClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noAllergiesRestrictions.setTag(null);
        this.pickedForYouDescription.setTag(null);
        this.pickedForYouHeader.setTag(null);
        this.pickedForYouInform.setTag(null);
        this.pickedForYouTitle.setTag(null);
        this.secondDivider.setTag(null);
        // Tags the root so that bind on this view can later find this binding again.
        setRootTag(root);
        // listeners
        mCallback386 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback387 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback388 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback385 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Called last, after every field and listener exists, so the first executeBindings runs
        // every group with the views and callbacks in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 alone is enough because every group mask in
                // executeBindings includes it, so all reads and writes run on the next pass.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1338 is the only id accepted and is the same id setViewmodel reports through
        // notifyPropertyChanged; any other id returns false so the caller knows the variable does
        // not belong to this layout.
        if (1338 == variableId) {
            setViewmodel((com.gg.uma.feature.dietarypreferences.viewmodel.PickedForYouViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.gg.uma.feature.dietarypreferences.viewmodel.PickedForYouViewModel Viewmodel) {
        // Slot 6 now watches the new view model in place of the previous one, so changes on the
        // old one no longer mark this binding dirty.
        updateRegistration(6, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x40 is part of every group mask, so a new view model re-reads all six LiveData
            // values, the term text and the listener.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1338);
        // Schedules executeBindings instead of running it now, so several setter calls in a row
        // lead to a single pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change on observed slot 0 to 6 to the handler that sets that slot's dirty bit;
        // the boolean result tells the caller whether a rebind is needed, and an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelCtaButtonName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelSelectedDietList((androidx.lifecycle.MutableLiveData<java.util.List<kotlin.Pair<java.lang.String, java.lang.String>>>) object, fieldId);
            case 2 :
                return onChangeViewmodelNoDietFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelIsReturnUser((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewmodelSelectedRestrictionList((androidx.lifecycle.MutableLiveData<java.util.List<kotlin.Pair<java.lang.String, java.lang.String>>>) object, fieldId);
            case 5 :
                return onChangeViewmodelNoAllergyFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewmodel((com.gg.uma.feature.dietarypreferences.viewmodel.PickedForYouViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1 only when fieldId is 0; any other field id leaves the flags untouched and returns
     * false so no rebind is scheduled. The handlers below follow the same rule for bits 0x2
     * through 0x40.
     */
    private boolean onChangeViewmodelCtaButtonName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelCtaButtonName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSelectedDietList(androidx.lifecycle.MutableLiveData<java.util.List<kotlin.Pair<java.lang.String, java.lang.String>>> ViewmodelSelectedDietList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNoDietFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelNoDietFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsReturnUser(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsReturnUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSelectedRestrictionList(androidx.lifecycle.MutableLiveData<java.util.List<kotlin.Pair<java.lang.String, java.lang.String>>> ViewmodelSelectedRestrictionList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNoAllergyFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelNoAllergyFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 set here covers change notices on the view model object itself, not only its
     * replacement through setViewmodel.
     */
    private boolean onChangeViewmodel(com.gg.uma.feature.dietarypreferences.viewmodel.PickedForYouViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the flags and clears them under the lock, so a change that lands during this
        // pass sets a fresh bit and triggers the next pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelCtaButtonNameGetValue = null;
        java.util.List<kotlin.Pair<java.lang.String, java.lang.String>> viewmodelSelectedDietListGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelNoDietFlagGetValue = false;
        // Read once into a local, so every group in this pass works against the same view model
        // even if setViewmodel runs meanwhile.
        com.gg.uma.feature.dietarypreferences.viewmodel.PickedForYouViewModel viewmodel = mViewmodel;
        java.util.List<kotlin.Pair<java.lang.String, java.lang.String>> viewmodelSelectedRestrictionListGetValue = null;
        java.lang.String pickedForYouHeaderAndroidStringPickedForYouHeader = null;
        kotlin.jvm.functions.Function1 viewmodelGetListener = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelNoAllergyFlagGetValue = false;
        boolean viewmodelIsReturnUserGetValueNot = false;
        float dimenSecondDividerMarginDimenMargin70DimenSecondDividerMarginDimenMargin32 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelCtaButtonName = null;
        android.text.SpannableString viewmodelTermInformationText = null;
        androidx.lifecycle.MutableLiveData<java.util.List<kotlin.Pair<java.lang.String, java.lang.String>>> viewmodelSelectedDietList = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelNoDietFlag = null;
        java.lang.Boolean viewmodelNoDietFlagGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsReturnUser = null;
        androidx.lifecycle.MutableLiveData<java.util.List<kotlin.Pair<java.lang.String, java.lang.String>>> viewmodelSelectedRestrictionList = null;
        java.lang.Boolean viewmodelIsReturnUserGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelNoAllergyFlag = null;
        java.lang.Boolean viewmodelNoAllergyFlagGetValue = null;
        float dimenPickedForYouTextInformDimenMargin70DimenPickedForYouTextInformDimenMargin32 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsReturnUserGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsReturnUserGetValueNot = false;

        // Read phase: each block runs when its own bit, 0x40 or 0x80 is set, fetches its LiveData,
        // re-registers it in its slot and takes the current value; views are written only
        // afterwards.
        if ((dirtyFlags & 0xffL) != 0) {


            // Mask 0xc1 is 0x80 | 0x40 | 0x1; for example, a new button label alone sets 0x1, and
            // only this block and its matching write run.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.ctaButtonName
                        viewmodelCtaButtonName = viewmodel.getCtaButtonName();
                    }
                    // Called even when the view model is null, so slot 0 stops observing a
                    // LiveData from an earlier view model.
                    updateLiveDataRegistration(0, viewmodelCtaButtonName);


                    if (viewmodelCtaButtonName != null) {
                        // read viewmodel.ctaButtonName.getValue()
                        viewmodelCtaButtonNameGetValue = viewmodelCtaButtonName.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.selectedDietList
                        viewmodelSelectedDietList = viewmodel.getSelectedDietList();
                    }
                    updateLiveDataRegistration(1, viewmodelSelectedDietList);


                    if (viewmodelSelectedDietList != null) {
                        // read viewmodel.selectedDietList.getValue()
                        viewmodelSelectedDietListGetValue = viewmodelSelectedDietList.getValue();
                    }
            }
            // Mask 0xc4: a true noDietFlag picks margin_70 as the second divider's top margin and
            // passes true to isVisible for dietsNoSpecific; false, or a null value that safeUnbox
            // turns into false, picks margin_32 and passes false.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.noDietFlag
                        viewmodelNoDietFlag = viewmodel.getNoDietFlag();
                    }
                    updateLiveDataRegistration(2, viewmodelNoDietFlag);


                    // The LiveData can exist yet hold null; safeUnbox below maps that to false
                    // instead of failing on unboxing.
                    if (viewmodelNoDietFlag != null) {
                        // read viewmodel.noDietFlag.getValue()
                        viewmodelNoDietFlagGetValue = viewmodelNoDietFlag.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.noDietFlag.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelNoDietFlagGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelNoDietFlagGetValue);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelNoDietFlagGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.noDietFlag.getValue()) ? @dimen/margin_70 : @dimen/margin_32
                    dimenSecondDividerMarginDimenMargin70DimenSecondDividerMarginDimenMargin32 = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelNoDietFlagGetValue) ? (secondDivider.getResources().getDimension(R.dimen.margin_70)) : (secondDivider.getResources().getDimension(R.dimen.margin_32)));
            }
            // Mask 0xc8: a true isReturnUser selects picked_for_you_return_header and passes false
            // to isVisible for the description; false or null selects picked_for_you_header and
            // passes true.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isReturnUser
                        viewmodelIsReturnUser = viewmodel.isReturnUser();
                    }
                    updateLiveDataRegistration(3, viewmodelIsReturnUser);


                    if (viewmodelIsReturnUser != null) {
                        // read viewmodel.isReturnUser.getValue()
                        viewmodelIsReturnUserGetValue = viewmodelIsReturnUser.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isReturnUser.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelIsReturnUserGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsReturnUserGetValue);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsReturnUserGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isReturnUser.getValue()) ? @string/picked_for_you_return_header : @string/picked_for_you_header
                    pickedForYouHeaderAndroidStringPickedForYouHeader = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelIsReturnUserGetValue) ? (pickedForYouHeader.getResources().getString(R.string.picked_for_you_return_header)) : (pickedForYouHeader.getResources().getString(R.string.picked_for_you_header)));


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isReturnUser.getValue())
                    viewmodelIsReturnUserGetValueNot = !androidxDatabindingViewDataBindingSafeUnboxViewmodelIsReturnUserGetValue;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isReturnUser.getValue()))
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelIsReturnUserGetValueNot = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsReturnUserGetValueNot);
            }
            // Mask 0xd0 covers the restriction list; its value is applied later together with the
            // listener read under 0xd2.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.selectedRestrictionList
                        viewmodelSelectedRestrictionList = viewmodel.getSelectedRestrictionList();
                    }
                    updateLiveDataRegistration(4, viewmodelSelectedRestrictionList);


                    if (viewmodelSelectedRestrictionList != null) {
                        // read viewmodel.selectedRestrictionList.getValue()
                        viewmodelSelectedRestrictionListGetValue = viewmodelSelectedRestrictionList.getValue();
                    }
            }
            // termInformationText is read directly rather than through a LiveData, so it is
            // refreshed only when bit 0x40 or 0x80 is set, never by any of the six LiveData bits.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.termInformationText
                        viewmodelTermInformationText = viewmodel.getTermInformationText();
                    }
            }
            // Mask 0xe0: a true noAllergyFlag picks margin_70 as the top margin of
            // pickedForYouInform and passes true to isVisible for noAllergiesRestrictions; false
            // or null picks margin_32 and passes false.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.noAllergyFlag
                        viewmodelNoAllergyFlag = viewmodel.getNoAllergyFlag();
                    }
                    updateLiveDataRegistration(5, viewmodelNoAllergyFlag);


                    if (viewmodelNoAllergyFlag != null) {
                        // read viewmodel.noAllergyFlag.getValue()
                        viewmodelNoAllergyFlagGetValue = viewmodelNoAllergyFlag.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.noAllergyFlag.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelNoAllergyFlagGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelNoAllergyFlagGetValue);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelNoAllergyFlagGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.noAllergyFlag.getValue()) ? @dimen/margin_70 : @dimen/margin_32
                    dimenPickedForYouTextInformDimenMargin70DimenPickedForYouTextInformDimenMargin32 = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelNoAllergyFlagGetValue) ? (pickedForYouInform.getResources().getDimension(R.dimen.margin_70)) : (pickedForYouInform.getResources().getDimension(R.dimen.margin_32)));
            }
            // Mask 0xd2 joins both list bits with 0x40 and 0x80, so whenever either chip group is
            // about to be rebuilt, the listener it receives has just been read from the current
            // view model.
            if ((dirtyFlags & 0xd2L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.listener
                        viewmodelGetListener = viewmodel.getListener();
                    }
            }
        }
        // Write phase: each block uses the same mask as its read block, so a view is touched only
        // when one of its inputs changed.
        if ((dirtyFlags & 0xd0L) != 0) {
            com.gg.uma.databinding.DataBindingAdapter.setChipsList(this.allergiesRestrictionsChipGroup, viewmodelSelectedRestrictionListGetValue, viewmodelGetListener);
        }
        // Runs only on a full rebind, such as the first pass after the constructor, because the
        // click wiring and header announcements depend on no view-model value.
        if ((dirtyFlags & 0x80L) != 0) {
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.allergiesRestrictionsSectionAdd, mCallback387);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.btnCloseUpdate, mCallback388);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.dietsSectionAdd, mCallback386);
            // The close icon uses a plain setOnClickListener, unlike the three views above that go
            // through setClickWithDebouncer.
            this.icClose.setOnClickListener(mCallback385);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.pickedForYouHeader, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.pickedForYouTitle, true);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // A null label, as when no view model is set, is passed through to setText unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnCloseUpdate, viewmodelCtaButtonNameGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Uses the listener read under 0xd2; when only the restriction list changed, this
            // block is skipped even though the listener was re-read.
            com.gg.uma.databinding.DataBindingAdapter.setChipsList(this.dietsChipGroup, viewmodelSelectedDietListGetValue, viewmodelGetListener);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.dietsNoSpecific, androidxDatabindingViewDataBindingSafeUnboxViewmodelNoDietFlagGetValue);
            // The margin is the pixel size from getDimension chosen in the 0xc4 read block.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.secondDivider, dimenSecondDividerMarginDimenMargin70DimenSecondDividerMarginDimenMargin32);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.noAllergiesRestrictions, androidxDatabindingViewDataBindingSafeUnboxViewmodelNoAllergyFlagGetValue);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.pickedForYouInform, dimenPickedForYouTextInformDimenMargin70DimenPickedForYouTextInformDimenMargin32);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Description visibility and header text both follow isReturnUser, so they are updated
            // together.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.pickedForYouDescription, androidxDatabindingViewDataBindingSafeUnboxViewmodelIsReturnUserGetValueNot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickedForYouHeader, pickedForYouHeaderAndroidStringPickedForYouHeader);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The view model's SpannableString goes to pickedForYouInform as is, including null
            // when no view model is set.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setSpannableText(this.pickedForYouInform, viewmodelTermInformationText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches by the source id given to each OnClickListener in the constructor; all four
        // cases do the same thing, so the clicked view passed as callbackArg_0 is what tells the
        // view model which control was used.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.gg.uma.feature.dietarypreferences.viewmodel.PickedForYouViewModel viewmodel = mViewmodel;


                // mViewmodel is copied to a local first so the null check and the call see the
                // same object; with no view model the click is dropped.
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // The second argument is null in each of the four cases.
                    viewmodel.onClick(callbackArg_0, null);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.gg.uma.feature.dietarypreferences.viewmodel.PickedForYouViewModel viewmodel = mViewmodel;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onClick(callbackArg_0, null);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.gg.uma.feature.dietarypreferences.viewmodel.PickedForYouViewModel viewmodel = mViewmodel;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onClick(callbackArg_0, null);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.gg.uma.feature.dietarypreferences.viewmodel.PickedForYouViewModel viewmodel = mViewmodel;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onClick(callbackArg_0, null);
                }
                break;
            }
        }
    }
}
