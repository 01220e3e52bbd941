/*
 * Drives a birthday-entry bottom sheet from an observable member view model, toggling the confirm
 * button, the later link and an error message. setViewmodel registers the view model at local slot
 * 0. Its property changes then arrive through onFieldChange, and onChangeViewmodel turns each
 * field id into one dirty bit. executeBindings reads only the properties whose bits are set and
 * updates the matching views. The three click targets share one callback type told apart by a
 * source id, and each forwards a fixed action string to the view model's onClick.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.feature.deals.ui.AddBirthdayBottomSheetDialogFragment;
import com.gg.uma.feature.member.viewmodel.MemberViewModel;
import com.dornerel.mcommerce.android.R;

public class DealsAddBirthdayCardLayoutBindingImpl extends DealsAddBirthdayCardLayoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids name views that carry no binding expressions; mapBindings places them at slots
        // 5 to 13 so the base class can still expose them as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 5);
        sViewsWithIds.put(R.id.birthdayCardLayout, 6);
        sViewsWithIds.put(R.id.bottom_sheet_head, 7);
        sViewsWithIds.put(R.id.iv_birthday_icon, 8);
        sViewsWithIds.put(R.id.txt_birthday_title, 9);
        sViewsWithIds.put(R.id.txt_birthday_add_card, 10);
        sViewsWithIds.put(R.id.text_input_layout, 11);
        sViewsWithIds.put(R.id.inputEditText, 12);
        sViewsWithIds.put(R.id.hint_label, 13);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback554;
    @Nullable
    private final android.view.View.OnClickListener mCallback555;
    @Nullable
    private final android.view.View.OnClickListener mCallback553;

    public DealsAddBirthdayCardLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots cover the root scroll view at 0, the bound views at 1 to 4 and the
        // id-only views at 5 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DealsAddBirthdayCardLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed here reserves one observable slot, which setViewmodel fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.dornerel.coreui.customviews.CustomTextInputEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.btnClose.setTag(null);
        this.btnConfirm.setTag(null);
        this.iWillDoLater.setTag(null);
        this.nestedScrollView.setTag(null);
        this.umaErrorMessage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback554 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback555 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback553 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the setup bit that wires the click listeners, and every property mask
                // (0x45, 0x51, 0x61, 0x49) contains it, so an invalidate rebinds all views.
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
        if (908 == variableId) {
            setListener((AddBirthdayBottomSheetDialogFragment) variable);
        }
        else if (1902 == variableId) {
            setViewmodel((MemberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable AddBirthdayBottomSheetDialogFragment Listener) {
        // Only the field is stored: no dirty bit is set and no rebind is requested, and the click
        // handlers read mViewmodel, not mListener.
        this.mListener = Listener;
    }
    @Override
    public void setViewmodel(@Nullable MemberViewModel Viewmodel) {
        // updateRegistration moves the observer from any previous view model to this one, so only
        // the current view model's property changes reach onFieldChange.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1902);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable; changes from any other slot are
                // ignored.
                return onChangeViewmodel((MemberViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(MemberViewModel Viewmodel, int fieldId) {
        // Field id 0 means the whole object changed, so bit 0x1 is set, which every property mask
        // includes, and all four properties are reread.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1570) {
            // Bit 0x4 is tested only by the 0x45 mask, so this change rereads just the
            // invalid-birthday error flag.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 754) {
            // Bit 0x8 falls only in the 0x49 mask, which controls the iWillDoLater visibility.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1888) {
            // Bit 0x10 falls only in the 0x51 mask, which sets btnConfirm's enabled state,
            // background and text color.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 280) {
            // Bit 0x20 falls only in the 0x61 mask, which sets btnConfirm's visibility.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Unlisted field ids return false, so those property changes trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MemberViewModel viewmodel = mViewmodel;

        boolean viewmodelInvalidBdayError = false;
        int btnConfirmAndroidColorUmaWhiteBtnConfirmAndroidColorMyAccountLegalAboutSmallTextViewmodelValidBirthdayDateBtnConfirmColorUmaWhiteBtnConfirmColorMyAccountLegalAboutSmallText = 0;
        boolean viewmodelValidBirthdayDate = false;
        boolean viewmodelIWillDoLaterCtaVisibility = false;
        int viewmodelIWillDoLaterCtaVisibilityViewVISIBLEViewINVISIBLE = 0;
        boolean viewmodelConfirmCtaVisibility = false;
        android.graphics.drawable.Drawable viewmodelValidBirthdayDateBtnConfirmAndroidDrawableDealsAddBirthdayButtonEnableBgBtnConfirmAndroidDrawableDealsAddBirthdayButtonDisableBg = null;
        int viewmodelConfirmCtaVisibilityViewVISIBLEViewGONE = 0;

        // 0x7d is the union of 0x1, 0x4, 0x8, 0x10, 0x20 and 0x40, so the property reads are
        // skipped when nothing but a listener-only pass is pending.
        if ((dirtyFlags & 0x7dL) != 0) {


            if ((dirtyFlags & 0x45L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showInvalidBdayError
                        viewmodelInvalidBdayError = viewmodel.getShowInvalidBdayError();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.validBirthdayDate
                        viewmodelValidBirthdayDate = viewmodel.getValidBirthdayDate();
                    }
                if ((dirtyFlags & 0x51L) != 0) {
                    if(viewmodelValidBirthdayDate) {
                            // The branch bits 0x200 to 0x4000 are set only on the local copy and
                            // never reach mDirtyFlags.
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }


                // read viewmodel.validBirthdayDate ? @color/uma_white : @color/my_account_legal_about_small_text
                btnConfirmAndroidColorUmaWhiteBtnConfirmAndroidColorMyAccountLegalAboutSmallTextViewmodelValidBirthdayDateBtnConfirmColorUmaWhiteBtnConfirmColorMyAccountLegalAboutSmallText = viewmodelValidBirthdayDate ? getColorFromResource(btnConfirm, R.color.uma_white) : getColorFromResource(btnConfirm, R.color.my_account_legal_about_small_text);
                // read viewmodel.validBirthdayDate ? @drawable/deals_add_birthday_button_enable_bg : @drawable/deals_add_birthday_button_disable_bg
                viewmodelValidBirthdayDateBtnConfirmAndroidDrawableDealsAddBirthdayButtonEnableBgBtnConfirmAndroidDrawableDealsAddBirthdayButtonDisableBg = viewmodelValidBirthdayDate ? androidx.appcompat.content.res.AppCompatResources.getDrawable(btnConfirm.getContext(), R.drawable.deals_add_birthday_button_enable_bg) : androidx.appcompat.content.res.AppCompatResources.getDrawable(btnConfirm.getContext(), R.drawable.deals_add_birthday_button_disable_bg);
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.confirmCtaVisibility
                        viewmodelConfirmCtaVisibility = viewmodel.getConfirmCtaVisibility();
                    }
                if ((dirtyFlags & 0x61L) != 0) {
                    if(viewmodelConfirmCtaVisibility) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read viewmodel.confirmCtaVisibility ? View.VISIBLE : View.GONE
                viewmodelConfirmCtaVisibilityViewVISIBLEViewGONE = viewmodelConfirmCtaVisibility ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.iWillDoLaterCtaVisibility
                        viewmodelIWillDoLaterCtaVisibility = viewmodel.getIWillDoLaterCtaVisibility();
                    }
                if ((dirtyFlags & 0x49L) != 0) {
                    if(viewmodelIWillDoLaterCtaVisibility) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read viewmodel.iWillDoLaterCtaVisibility ? View.VISIBLE : View.INVISIBLE
                viewmodelIWillDoLaterCtaVisibilityViewVISIBLEViewINVISIBLE = viewmodelIWillDoLaterCtaVisibility ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
        }
        // Listener wiring and the underline depend only on bit 0x40, so they run on the first pass
        // and after invalidateAll, not on every property change.
        if ((dirtyFlags & 0x40L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.btnClose, mCallback553);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnConfirm, mCallback555);
            InstrumentationCallbacks.setOnClickListenerCalled(this.iWillDoLater, mCallback554);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.iWillDoLater, true);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnConfirm, viewmodelValidBirthdayDateBtnConfirmAndroidDrawableDealsAddBirthdayButtonEnableBgBtnConfirmAndroidDrawableDealsAddBirthdayButtonDisableBg);
            // With a null view model the flag stays false, so the button is disabled, gets the
            // disable background and is hidden by the GONE branch.
            this.btnConfirm.setEnabled(viewmodelValidBirthdayDate);
            this.btnConfirm.setTextColor(btnConfirmAndroidColorUmaWhiteBtnConfirmAndroidColorMyAccountLegalAboutSmallTextViewmodelValidBirthdayDateBtnConfirmColorUmaWhiteBtnConfirmColorMyAccountLegalAboutSmallText);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.btnConfirm.setVisibility(viewmodelConfirmCtaVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.iWillDoLater.setVisibility(viewmodelIWillDoLaterCtaVisibilityViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // The error view's visibility follows the boolean read under the 0x45 mask; that flag
            // is false when the view model is null.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.umaErrorMessage, viewmodelInvalidBdayError);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case rereads mViewmodel at click time, so a click before setViewmodel, or after a
        // null one, does nothing.
        switch(sourceId) {
            case 1: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                MemberViewModel viewmodel = mViewmodel;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    // The first argument 0 and the string "CLOSE_BUTTON" are fixed, so the view
                    // model tells the buttons apart only by that string.
                    viewmodel.onClick(0, "CLOSE_BUTTON");
                }
                break;
            }
            case 2: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                MemberViewModel viewmodel = mViewmodel;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onClick(0, "I_WILL_DO_LATER");
                }
                break;
            }
            case 3: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                MemberViewModel viewmodel = mViewmodel;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onClick(0, "CONFIRM_BUTTON");
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
