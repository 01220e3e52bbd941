/*
 * Binds an FPBaseViewModel to a fragment layout of six views: a continue button, the root
 * ConstraintLayout, a progress dialog, a RecyclerView, a toolbar and a title text view. Three
 * things set bits in mDirtyFlags and schedule a rebind: setting the view model, a property change
 * reported by the view model, or a change in either of its two LiveData values. executeBindings
 * then takes and clears those bits, reads only the view-model values tied to them, and pushes the
 * results to the views. Button clicks come back through one numbered callback and go to the view
 * model's onActionButtonClick. mDirtyFlags is shared by observer callbacks and the binding pass,
 * and every access to it is inside synchronized(this).
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.BaseUiModel;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.fp.viewmodel.FPBaseViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

import java.util.List;

public class FragmentFpBaseBindingImpl extends FragmentFpBaseBinding implements OnClickListener.Listener {

    /**
     * Both tables are null because this layout has no included layouts and no views looked up by
     * id, so mapBindings finds all six views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits 0x1 and 0x2 stand for the two LiveData slots, 0x4 for the view model itself, 0x10 to
     * 0x2000 for single view-model properties, and 0x4000 for a full invalidation. Starting at -1
     * makes hasPendingBindings true before the first pass.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener mCallback116;

    public FragmentFpBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the bindings array, one slot per tagged view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFpBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, which are local field ids 0 to 2 in onFieldChange.
        // Array index 0 is the root layout, and indices 1 to 5 are the toolbar, title, list,
        // progress dialog and button.
        super(bindingComponent, root, 3
            , (Button) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (UMAProgressDialog) bindings[4]
            , (RecyclerView) bindings[3]
            , (Toolbar) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        // The tags held the binding markers that mapBindings used to find each view, so they are
        // cleared once the views are found.
        this.btnContinue.setTag(null);
        this.layoutMainFP.setTag(null);
        this.progressBar.setTag(null);
        this.rvMemberForYou.setTag(null);
        this.toolbarFp.setTag(null);
        this.tvRewardsTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback116 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every view-update mask in executeBindings includes 0x4000. Replacing the flags
                // with it, instead of OR-ing, therefore still refreshes every view.
                mDirtyFlags = 0x4000L;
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
        // Returns false for an id it does not own so the caller can route it elsewhere. A value of
        // the wrong type for 1201 or 1902 throws ClassCastException.
        boolean variableSet = true;
        if (1201 == variableId) {
            setPosition((Integer) variable);
        }
        else if (1902 == variableId) {
            setViewmodel((FPBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
    }
    @Override
    public void setViewmodel(@Nullable FPBaseViewModel Viewmodel) {
        // Slot 2 makes the view model's property changes arrive in onFieldChange with localFieldId
        // 2. Registering a new object drops the observer on the old one.
        updateRegistration(2, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 is part of every view-update mask, so a new view model rewrites all six
            // views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1902);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId values match the slots passed to updateLiveDataRegistration(0),
        // updateLiveDataRegistration(1) and updateRegistration(2).
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsAPILoading((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelFPLiveData((LiveData<List<BaseUiModel>>) object, fieldId);
            case 2 :
                return onChangeViewmodel((FPBaseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsAPILoading(LiveData<Boolean> ViewmodelIsAPILoading, int fieldId) {
        // Only field id 0 is handled, which is how a LiveData value change is reported. Any other
        // id returns false and schedules nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelFPLiveData(LiveData<List<BaseUiModel>> ViewmodelFPLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodel(FPBaseViewModel Viewmodel, int fieldId) {
        // Each property id maps to its own bit, so a later pass refreshes only the dependent
        // views. For example, id 1485 sets 0x200, which matches mask 0x4204, so only the button
        // visibility and the list's bottom padding are recomputed. Unknown ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 1808: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 1809: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 1799: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 932: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 231: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 1485: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 537: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 1347: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case 17: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case 18: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change during the pass sets fresh
        // bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewmodelIsAPILoadingGetValue = false;
        FPBaseViewModel viewmodel = mViewmodel;
        Integer toolbarBackgroundGetValue = null;
        boolean viewmodelIsManagePlanFlow = false;
        CharSequence actionBtnText = null;
        CharSequence viewmodelActionBtnText = null;
        boolean viewmodelIsPreBookFlow = false;
        boolean viewmodelIsReviewPlanScreen = false;
        LiveData<Boolean> viewmodelIsAPILoading = null;
        boolean viewmodelEnableActionBtn = false;
        int viewmodelActionBtnVisibility = 0;
        String viewmodelFlowType = null;
        Integer viewmodelTitleTextColor = null;
        int titleTextColorGetValue = 0;
        int ctaForegroundColor = 0;
        int viewmodelFPHeaderTextStyle = 0;
        float marginBottom = 0f;
        boolean viewmodelShowActionBtn = false;
        SpannableStringBuilder viewmodelActionBtnSpannableText = null;
        LiveData<List<BaseUiModel>> viewmodelFPLiveData = null;
        boolean ctaBackgroundFlag = false;
        Drawable toolbarNavigationIcon = null;
        Drawable viewmodelTitleBtnBg = null;
        float viewmodelTitleTextSize = 0f;
        float marginTop = 0f;
        Drawable actionBtnBackgroundDrawable = null;
        Drawable ctaBackgroundDrawable = null;

        if ((dirtyFlags & 0x7ff7L) != 0) {

            // The slot-0 registration is redone on every pass so the binding observes whichever
            // LiveData the current view model returns. safeUnbox turns a null LiveData or a null
            // value into false.
            if ((dirtyFlags & 0x4005L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isAPILoading()
                        viewmodelIsAPILoading = viewmodel.isAPILoading();
                    }
                    updateLiveDataRegistration(0, viewmodelIsAPILoading);

                    // read safeUnbox(viewmodel.isAPILoading().getValue())
                    viewmodelIsAPILoadingGetValue = ViewDataBinding.safeUnbox(viewmodelIsAPILoading != null ? viewmodelIsAPILoading.getValue() : null);
            }
            if ((dirtyFlags & 0x4014L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getToolbarBackground()
                    toolbarBackgroundGetValue = viewmodel.getToolbarBackground();
                }
            }
            if ((dirtyFlags & 0x4184L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isManagePlanFlow()
                        viewmodelIsManagePlanFlow = viewmodel.isManagePlanFlow();
                    }
                if((dirtyFlags & 0x4184L) != 0) {
                    if(viewmodelIsManagePlanFlow) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
            }
            // A null flow type leaves viewmodelIsPreBookFlow false. The recorded branch bit
            // decides whether the spannable text (0x400000) or the plain text (0x200000) is
            // fetched below.
            if ((dirtyFlags & 0x7004L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.getFlowType()
                            viewmodelFlowType = viewmodel.getFlowType();
                        }

                        if (viewmodelFlowType != null) {
                            // read viewmodel.getFlowType().equals("fp_pre_book_flow")
                            viewmodelIsPreBookFlow = viewmodelFlowType.equals("fp_pre_book_flow");
                        }
                if((dirtyFlags & 0x7004L) != 0) {
                    if(viewmodelIsPreBookFlow) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
            if ((dirtyFlags & 0x4004L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.FPHeaderTextStyle()
                    viewmodelFPHeaderTextStyle = viewmodel.fPHeaderTextStyle();
                    // read viewmodel.titleTextSize()
                    viewmodelTitleTextSize = viewmodel.titleTextSize();
                }
            }
            // The values read here come from bits 0x80, 0x400 and 0x800. They decide the button's
            // background, text colour and enabled state.
            if ((dirtyFlags & 0x4c84L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isReviewPlanScreen()
                        viewmodelIsReviewPlanScreen = viewmodel.isReviewPlanScreen();
                        // read viewmodel.getEnableActionBtn()
                        viewmodelEnableActionBtn = viewmodel.getEnableActionBtn();
                    }
                if((dirtyFlags & 0x2000000L) != 0) {
                    if(viewmodelIsReviewPlanScreen) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x4004c84L) != 0) {
                    if(viewmodelIsReviewPlanScreen) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                if((dirtyFlags & 0x4c84L) != 0) {
                    // The enabled branch sets 0x4000000, which later loads the enabled background.
                    // The disabled branch sets 0x2000000, which loads the disabled drawable at
                    // 414.
                    if(viewmodelEnableActionBtn) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x100000L) != 0) {
                    if(viewmodelEnableActionBtn) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
            }
            // For example, showActionBtn true gives VISIBLE and a bottom padding of margin_75,
            // while false gives GONE and margin_20.
            if ((dirtyFlags & 0x4204L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getShowActionBtn()
                        viewmodelShowActionBtn = viewmodel.getShowActionBtn();
                    }
                if((dirtyFlags & 0x4204L) != 0) {
                    if(viewmodelShowActionBtn) {
                            dirtyFlags |= 0x400010000L;
                    }
                    else {
                            dirtyFlags |= 0x200008000L;
                    }
                }

                    // read viewmodel.showActionBtn ? View.VISIBLE : View.GONE
                    viewmodelActionBtnVisibility = ((viewmodelShowActionBtn) ? (View.VISIBLE) : (View.GONE));
                    // read viewmodel.showActionBtn ? @dimen/margin_75 : @dimen/margin_20
                    marginBottom = this.rvMemberForYou.getResources().getDimension(viewmodelShowActionBtn ? R.dimen.margin_75 : R.dimen.margin_20);
            }
            if ((dirtyFlags & 0x4006L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getFPLiveData()
                    viewmodelFPLiveData = viewmodel.getFPLiveData();
                }
                // Registering slot 1 makes a change in the list value set bit 0x2 and re-run the
                // RecyclerView adapter call at 562.
                updateLiveDataRegistration(1, viewmodelFPLiveData);

                if (viewmodelFPLiveData != null) {
                    // read viewmodel.getFPLiveData().getValue()
                    viewmodelFPLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x4044L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getTitleTextColor()
                        viewmodelTitleTextColor = viewmodel.getTitleTextColor();
                    }

                    // read safeUnbox(viewmodel.getTitleTextColor())
                    titleTextColorGetValue = ViewDataBinding.safeUnbox(viewmodelTitleTextColor);
            }
            if ((dirtyFlags & 0x4024L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getToolbarNavigationIcon()
                    toolbarNavigationIcon = viewmodel.getToolbarNavigationIcon();
                }
            }
        }
        // The disabled background is fp_branding_btn_disable_bg on the review-plan screen and
        // fp_button_disabled otherwise.
        if ((dirtyFlags & 0x2000000L) != 0) {
            // read viewmodel.isReviewPlanScreen() ? @drawable/fp_branding_btn_disable_bg : @drawable/fp_button_disabled
            actionBtnBackgroundDrawable = AppCompatResources.getDrawable(this.btnContinue.getContext(),
                    viewmodelIsReviewPlanScreen ? R.drawable.fp_branding_btn_disable_bg : R.drawable.fp_button_disabled);
        }
        if ((dirtyFlags & 0x20600000L) != 0) {

            // Bit 0x20000000 records that isReviewPlanScreen was false. In that case
            // ctaBackgroundFlag falls back to isManagePlanFlow, so that value is read here.
            if ((dirtyFlags & 0x20000000L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.isManagePlanFlow()
                    viewmodelIsManagePlanFlow = viewmodel.isManagePlanFlow();
                }
                if((dirtyFlags & 0x4184L) != 0) {
                    if(viewmodelIsManagePlanFlow) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getActionBtnText()
                    viewmodelActionBtnText = viewmodel.getActionBtnText();
                }
            }
            if ((dirtyFlags & 0x400000L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getActionBtnSpannableText()
                    viewmodelActionBtnSpannableText = viewmodel.getActionBtnSpannableText();
                }
            }
        }
        // For example, a flow type of "fp_pre_book_flow" shows getActionBtnSpannableText. Any
        // other value, or null, shows getActionBtnText.
        if ((dirtyFlags & 0x7004L) != 0) {

                if(viewmodelIsPreBookFlow) {
                        actionBtnText = viewmodelActionBtnSpannableText;
                }
                else {
                        actionBtnText = viewmodelActionBtnText;
                }
        }
        if ((dirtyFlags & 0x4004c84L) != 0) {

                // read viewmodel.isReviewPlanScreen() ? true : viewmodel.isManagePlanFlow()
                ctaBackgroundFlag = viewmodelIsReviewPlanScreen ? true : viewmodelIsManagePlanFlow;

            if ((dirtyFlags & 0x4c84L) != 0) {
                if(ctaBackgroundFlag) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x4000000L) != 0) {
                if(ctaBackgroundFlag) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            // Enabled background: fp_cta_bg when ctaBackgroundFlag is true, uma_large_cta_bg when
            // it is false.
            if ((dirtyFlags & 0x4000000L) != 0) {
                // read ctaBackgroundFlag ? @drawable/fp_cta_bg : @drawable/uma_large_cta_bg
                viewmodelTitleBtnBg = AppCompatResources.getDrawable(this.btnContinue.getContext(),
                        ctaBackgroundFlag ? R.drawable.fp_cta_bg : R.drawable.uma_large_cta_bg);
            }
        }
        if ((dirtyFlags & 0x4c84L) != 0) {
                // read viewmodel.enableActionBtn ? enabled background : disabled background
                ctaBackgroundDrawable = viewmodelEnableActionBtn ? viewmodelTitleBtnBg : actionBtnBackgroundDrawable;
        }
        // Bit 0x100000 is set at 464 only when ctaBackgroundFlag is true. The text is then green
        // tea when enabled and the small-text colour when disabled.
        if ((dirtyFlags & 0x100000L) != 0) {
                // read viewmodel.enableActionBtn ? @color/fresh_pass_color_green_tea : @color/my_account_legal_about_small_text
                ctaForegroundColor = getColorFromResource(this.btnContinue,
                        viewmodelEnableActionBtn ? R.color.fresh_pass_color_green_tea : R.color.my_account_legal_about_small_text);
        }
        boolean getIsChangePlanConFlag = false;

        if ((dirtyFlags & 0x1000000000L) != 0) {
                    // read !viewmodel.isChangePlanConfirmScreen()
                    getIsChangePlanConFlag = !(viewmodel != null ? viewmodel.isChangePlanConfirmScreen() : false);
        }
        if ((dirtyFlags & 0x4c84L) != 0) {
                // plain CTAs always use white text
                if (!ctaBackgroundFlag) {
                        ctaForegroundColor = getColorFromResource(this.btnContinue, R.color.white);
                }
        }
        else {
                ctaForegroundColor = 0;
        }
        if ((dirtyFlags & 0x4184L) != 0) {

                    // read viewmodel.isManagePlanFlow() ? !viewmodel.isChangePlanConfirmScreen() : false
                    if (!viewmodelIsManagePlanFlow) {
                        getIsChangePlanConFlag = false;
                    }

            if((dirtyFlags & 0x4184L) != 0) {
                if(getIsChangePlanConFlag) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }

                // read getIsChangePlanConFlag ? @dimen/margin_20 : @dimen/margin_0
                marginTop = this.rvMemberForYou.getResources().getDimension(getIsChangePlanConFlag ? R.dimen.margin_20 : R.dimen.margin_0);
        }
        if ((dirtyFlags & 0x4204L) != 0) {

            this.btnContinue.setVisibility(viewmodelActionBtnVisibility);
            ViewBindingAdapter.setPaddingBottom(this.rvMemberForYou, marginBottom);
        }
        if ((dirtyFlags & 0x4404L) != 0) {

                // Enabled state follows bit 0x400 as well as the full and view-model bits.
                this.btnContinue.setEnabled(viewmodelEnableActionBtn);
        }
        if ((dirtyFlags & 0x4c84L) != 0) {

            ViewBindingAdapter.setBackground(this.btnContinue, ctaBackgroundDrawable);
            this.btnContinue.setTextColor(ctaForegroundColor);
        }
        if ((dirtyFlags & 0x7004L) != 0) {

            TextViewBindingAdapter.setText(this.btnContinue, actionBtnText);
            // The content description repeats the button text so accessibility services read the
            // same label.
            if (getBuildSdkInt() >= 4) {
                this.btnContinue.setContentDescription(actionBtnText);
            }
        }
        if ((dirtyFlags & 0x4000L) != 0) {

            // The button listener is set only on a full invalidation, since mCallback116 stays the
            // same for the binding's life.
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnContinue, mCallback116);
        }
        if ((dirtyFlags & 0x4005L) != 0) {

            // The progress dialog is visible only while isAPILoading holds true.
            DataBindingAdapter.isVisible(this.progressBar, viewmodelIsAPILoadingGetValue);
        }
        if ((dirtyFlags & 0x4184L) != 0) {

            CustomBindingAdapters.setTopMargin(this.rvMemberForYou, marginTop);
        }
        if ((dirtyFlags & 0x4006L) != 0) {

            DataBindingAdapter.setRecyclerViewPropertiesForFP(this.rvMemberForYou, viewmodelFPLiveData, viewmodel);
        }
        if ((dirtyFlags & 0x4014L) != 0) {

            // A null toolbar colour unboxes to 0 before being turned into a colour drawable.
            ViewBindingAdapter.setBackground(this.toolbarFp, Converters.convertColorToDrawable(ViewDataBinding.safeUnbox(toolbarBackgroundGetValue)));
        }
        if ((dirtyFlags & 0x4024L) != 0) {

            // The navigation icon is applied only on API level 21 and above, and older levels keep
            // the layout's icon.
            if (getBuildSdkInt() >= 21) {
                this.toolbarFp.setNavigationIcon(toolbarNavigationIcon);
            }
        }
        if ((dirtyFlags & 0x4004L) != 0) {

            // Typeface style and text size both come from the view model under bit 0x4, so they
            // change only when the view model is set or fully invalidated.
            CustomBindingAdapters.setCustomTypeFace(this.tvRewardsTitle, viewmodelFPHeaderTextStyle);
            TextViewBindingAdapter.setTextSize(this.tvRewardsTitle, viewmodelTitleTextSize);
        }
        if ((dirtyFlags & 0x4044L) != 0) {

            this.tvRewardsTitle.setTextColor(titleTextColorGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        FPBaseViewModel viewmodel = mViewmodel;

        // mViewmodel is read once into a local, so a setViewmodel(null) on another thread cannot
        // clear it between the check and the call. With no view model the click is ignored, and
        // sourceId is not checked because only one callback exists.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {

            viewmodel.onActionButtonClick();
        }
    }
}
