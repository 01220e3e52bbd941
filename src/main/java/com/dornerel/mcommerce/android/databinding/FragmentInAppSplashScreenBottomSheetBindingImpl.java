/*
 * Binds the splash-screen bottom sheet to a UI model, a click listener and a fragment, and holds
 * one included child binding, topDeal. A model setter or a full invalidation marks mDirtyFlags
 * under synchronized(this) and requests a rebind. executeBindings then picks the button, title
 * logo and root backgrounds and the button text colour from the model's shouldShowBirthday, and
 * passes the same model to topDeal. Invalidation, pending-state checks, the lifecycle owner and
 * execution are all passed on to topDeal so parent and child stay in step. A click on the
 * view-more button hands the model to the listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class FragmentInAppSplashScreenBottomSheetBindingImpl extends FragmentInAppSplashScreenBottomSheetBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the same 7 slots as mapBindings; the include sits under slot 0 (the root) and
        // is bound into slot 3 as layout_splash_screen_top_deal_list_item.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_splash_screen_top_deal_list_item"},
            new int[] {3},
            new int[] {R.layout.layout_splash_screen_top_deal_list_item});
        sViewsWithIds = new android.util.SparseIntArray();
        // These views carry no expressions but still need slots 4–6 so the superclass constructor
        // receives them.
        sViewsWithIds.put(R.id.ctaClose, 4);
        sViewsWithIds.put(R.id.sincerelyLogo, 5);
        sViewsWithIds.put(R.id.viewTextMessage, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private final android.view.View.OnClickListener mCallback404;
    
    public FragmentInAppSplashScreenBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentInAppSplashScreenBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, 0, used for the topDeal child binding.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.dornerel.mcommerce.android.databinding.LayoutSplashScreenTopDealListItemBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.btnViewMoreDeals.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes topDeal a child of this binding so its change events reach onFieldChange through
        // slot 0.
        setContainedBinding(this.topDeal);
        this.viewTitleLogo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback404 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty last, after all fields, including the click callback, are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is tested by both masks in executeBindings (0x10 & 0x12 = 0x10), so one bit
                // refreshes the model-driven views and attaches the click listener.
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated as well, so a full refresh also rebinds the included layout.
        topDeal.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The sheet counts as pending while its child has work left, even if this binding's own
        // bits are clear.
        if (topDeal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids not handled here return false.
        if (979 == variableId) {
            setModel((com.gg.uma.feature.personalization.splashscreen.uimodel.SplashScreenBottomSheetUiModel) variable);
        }
        else if (686 == variableId) {
            setFragment((com.gg.uma.feature.personalization.splashscreen.ui.SplashScreenBottomSheetFragment) variable);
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
    public void setModel(@Nullable com.gg.uma.feature.personalization.splashscreen.uimodel.SplashScreenBottomSheetUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x2 is in mask 0x12, which recomputes every birthday-dependent resource and passes
            // the model on to topDeal.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.gg.uma.feature.personalization.splashscreen.ui.SplashScreenBottomSheetFragment Fragment) {
        this.mFragment = Fragment;
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x8 is in neither mask; the listener is read only when the button is clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner so it observes on the same lifecycle as the
        // parent.
        this.topDeal.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopDeal((com.dornerel.mcommerce.android.databinding.LayoutSplashScreenTopDealListItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopDeal(com.dornerel.mcommerce.android.databinding.LayoutSplashScreenTopDealListItemBinding TopDeal, int fieldId) {
        // Field id 0 marks a change in the child as bit 0x1.
        if (fieldId == 0) {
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
        // The bits are copied and cleared together; changes made during this pass set new bits and
        // lead to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelShouldShowBirthday = false;
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.personalization.splashscreen.uimodel.SplashScreenBottomSheetUiModel model = mModel;
        android.graphics.drawable.Drawable mboundView0AndroidGraphicsDrawableDrawableNullMboundView0ContextGetDrawableRoundedTopCornerBirthdayBackgroundMboundView0ContextGetDrawableRoundedTopCornerDealsBackground = null;
        android.graphics.drawable.Drawable btnViewMoreDealsAndroidGraphicsDrawableDrawableNullBtnViewMoreDealsContextGetDrawableBgDealClipSelectorBtnViewMoreDealsContextGetDrawableBgButtonFill = null;
        android.graphics.drawable.Drawable viewTitleLogoAndroidGraphicsDrawableDrawableNullViewTitleLogoContextGetDrawableBirthdaySplashTitleViewTitleLogoContextGetDrawableTitleLogo = null;
        int btnViewMoreDealsGetColorColorPrimaryBtnViewMoreDealsGetColorColorOnPrimary = 0;

        // 0x12 means a full refresh or a new model.
        if ((dirtyFlags & 0x12L) != 0) {



                // A null model leaves shouldShowBirthday false, so the deals resources are used.
                if (model != null) {
                    // read model.shouldShowBirthday
                    modelShouldShowBirthday = model.getShouldShowBirthday();
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(modelShouldShowBirthday) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }
                // read model.shouldShowBirthday ? @color/colorPrimary : @color/colorOnPrimary
                btnViewMoreDealsGetColorColorPrimaryBtnViewMoreDealsGetColorColorOnPrimary = ((modelShouldShowBirthday) ? (getColorFromResource(btnViewMoreDeals, R.color.colorPrimary)) : (getColorFromResource(btnViewMoreDeals, R.color.colorOnPrimary)));
                mboundView0AndroidGraphicsDrawableDrawableNullMboundView0ContextGetDrawableRoundedTopCornerBirthdayBackgroundMboundView0ContextGetDrawableRoundedTopCornerDealsBackground = ((modelShouldShowBirthday) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.rounded_top_corner_birthday_background)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.rounded_top_corner_deals_background)));
                btnViewMoreDealsAndroidGraphicsDrawableDrawableNullBtnViewMoreDealsContextGetDrawableBgDealClipSelectorBtnViewMoreDealsContextGetDrawableBgButtonFill = ((modelShouldShowBirthday) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnViewMoreDeals.getContext(), R.drawable.bg_deal_clip_selector)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnViewMoreDeals.getContext(), R.drawable.bg_button_fill)));
                viewTitleLogoAndroidGraphicsDrawableDrawableNullViewTitleLogoContextGetDrawableBirthdaySplashTitleViewTitleLogoContextGetDrawableTitleLogo = ((modelShouldShowBirthday) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(viewTitleLogo.getContext(), R.drawable.birthday_splash_title)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(viewTitleLogo.getContext(), R.drawable.title_logo)));
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnViewMoreDeals, btnViewMoreDealsAndroidGraphicsDrawableDrawableNullBtnViewMoreDealsContextGetDrawableBgDealClipSelectorBtnViewMoreDealsContextGetDrawableBgButtonFill);
            this.btnViewMoreDeals.setTextColor(btnViewMoreDealsGetColorColorPrimaryBtnViewMoreDealsGetColorColorOnPrimary);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, mboundView0AndroidGraphicsDrawableDrawableNullMboundView0ContextGetDrawableRoundedTopCornerBirthdayBackgroundMboundView0ContextGetDrawableRoundedTopCornerDealsBackground);
            // The child gets the model before its bindings run below, so it binds the new model in
            // this same pass.
            this.topDeal.setModel(model);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.viewTitleLogo, viewTitleLogoAndroidGraphicsDrawableDrawableNullViewTitleLogoContextGetDrawableBirthdaySplashTitleViewTitleLogoContextGetDrawableTitleLogo);
        }
        // The click listener is attached only on a full refresh, since the callback object never
        // changes.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            InstrumentationCallbacks.setOnClickListenerCalled(this.btnViewMoreDeals, mCallback404);
        }
        // Runs the child's pending bindings after the parent's, including the setModel call above.
        executeBindingsOn(topDeal);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.personalization.splashscreen.uimodel.SplashScreenBottomSheetUiModel model = mModel;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // Listener and model are read at click time; both must be non-null, or the click is
        // ignored.
        listenerJavaLangObjectNull = (listener) != (null);
        modelJavaLangObjectNull = (model) != (null);
        if (listenerJavaLangObjectNull && modelJavaLangObjectNull) {


            // Passes the model, a position of 0, the model's in-app constant and the clicked view.
            listener.onClick(model, 0, model.getInAppConstant(), callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topDeal
        flag 1 (0x2L): model
        flag 2 (0x4L): fragment
        flag 3 (0x8L): listener
        flag 4 (0x10L): null
        flags 5-12 (0x20L-0x1000L): model.shouldShowBirthday branches
    flag mapping end*/
}
