/*
 * Binds a help row with FAQ and terms links to an FPFaqTncUiModel, a position and an OnClick
 * listener. There are two FAQ layouts and two terms layouts (faqConstraintLayout,
 * faqConstraintLayoutNew, termsConstraintLayout, termsConstraintLayoutNew), each with its own
 * click callback. Setters store a value, set a dirty bit and request a rebind; executeBindings
 * takes the bits under the lock and updates text colors, the visibility of textViewHelp,
 * layoutView2 and layoutView9, and the caret tints. Clicks go through _internalCallbackOnClick,
 * which maps the callback's source id to a fixed FAQ or terms tag for the listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.fp.uimodel.FPFaqTncUiModel;
import com.dornerel.mcommerce.android.R;

public class ViewholderFpFaqTncCardBindingImpl extends ViewholderFpFaqTncCardBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Seven views are found by id, at slots 12 to 18; slots 0 to 11 are filled from the
        // layout's binding tags.
        sViewsWithIds.put(R.id.lyt_textViewHelp, 12);
        sViewsWithIds.put(R.id.view4, 13);
        sViewsWithIds.put(R.id.faqTextNew, 14);
        sViewsWithIds.put(R.id.iv_faq_carrot_icon_new, 15);
        sViewsWithIds.put(R.id.view5, 16);
        sViewsWithIds.put(R.id.termsTextNew, 17);
        sViewsWithIds.put(R.id.iv_tnc_carrot_icon_new, 18);
    }
    /**
     * The root and the two containers at slots 2 and 9 are held here because the superclass
     * constructor takes no parameters for them.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutView9;
    @Nullable
    private final android.view.View.OnClickListener faqCallback;
    @Nullable
    private final android.view.View.OnClickListener termsNewCallback;
    @Nullable
    private final android.view.View.OnClickListener termsCallback;
    @Nullable
    private final android.view.View.OnClickListener faqNewCallback;

    /**
     * Same bit layout as the sibling card binding: 0x1 model, 0x2 position, 0x4 listener, 0x8 full
     * rebind; -1L until invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;

    public ViewholderFpFaqTncCardBindingImpl(
            @Nullable final androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // 19 slots, indexes 0 to 18, match the highest index used in the views-with-ids table.
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        19,
                        sIncludes,
                        sViewsWithIds));
    }

    private ViewholderFpFaqTncCardBindingImpl(
            @Nullable final androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull final View root,
            @NonNull final Object[] bindings) {
        // 0 observed fields; onFieldChange below never reports a change either.
        super(
                bindingComponent,
                root,
                0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[10],
                (com.dornerel.mcommerce.android.widget.ButtonAnnouncingTextView) bindings[4],
                (com.dornerel.mcommerce.android.widget.ButtonAnnouncingTextView) bindings[14],
                (androidx.appcompat.widget.AppCompatImageView) bindings[5],
                (androidx.appcompat.widget.AppCompatImageView) bindings[15],
                (androidx.appcompat.widget.AppCompatImageView) bindings[8],
                (androidx.appcompat.widget.AppCompatImageView) bindings[18],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[12],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[6],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[11],
                (com.dornerel.mcommerce.android.widget.ButtonAnnouncingTextView) bindings[7],
                (com.dornerel.mcommerce.android.widget.ButtonAnnouncingTextView) bindings[17],
                (android.widget.TextView) bindings[1],
                (android.view.View) bindings[13],
                (android.view.View) bindings[16]
        );

        // Clears each bound view's tag once mapBindings has located it.
        this.faqConstraintLayout.setTag(null);
        this.faqConstraintLayoutNew.setTag(null);
        this.faqText.setTag(null);
        this.ivFaqCarrotIcon.setTag(null);
        this.ivTncCarrotIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.layoutView2.setTag(null);
        this.layoutView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.layoutView9.setTag(null);
        this.termsConstraintLayout.setTag(null);
        this.termsConstraintLayoutNew.setTag(null);
        this.termsText.setTag(null);
        this.textViewHelp.setTag(null);
        setRootTag(root);
        // listeners
        this.termsCallback = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        this.termsNewCallback = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        this.faqCallback = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        this.faqNewCallback = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Leaves only 0x8 set, which the 0x9 checks in executeBindings also match, so one full
            // pass rebuilds the listeners and all model-driven values.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Routes a value to the typed setter by its variable id and returns false for any other
        // id; a value of the wrong type for a known id fails at the cast.
        if (979 == variableId) {
            setModel((FPFaqTncUiModel) variable);
        } else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (908 == variableId) {
            setListener((OnClick) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setModel(@Nullable final FPFaqTncUiModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable final java.lang.Integer Position) {
        // Position and listener only mark their own bits; no view shows them, and the click
        // handler reads both fields when the click happens.
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable final OnClick Listener) {
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and resetting under one lock keeps any bit set by a concurrent setter for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FPFaqTncUiModel model = mModel;
        boolean isThemeColorRequired = false;
        Integer position = mPosition;
        java.lang.Integer textColorResourceId = null;
        int textColor = 0;
        OnClick listener = mListener;
        boolean isReviewPlanScreen = false;
        boolean modelIsUnSubscribedUser = false;
        int modelIsReviewPlanScreenViewGoneViewVisible = 0;
        int modelIsReviewPlanScreenViewVisibleViewGone = 0;
        int modelIsUnSubscribedUserViewVisibleViewGone = 0;
        int faqCarrotIconTint = 0;
        int tncCarrotIconTint = 0;
        // model values are read on a model change or a full invalidate
        boolean dirtyFlags0x9L = (dirtyFlags & 0x9L) != 0;

        if (dirtyFlags0x9L) {
            // With a null model the booleans stay false and textColorResourceId stays null.
            if(model != null) {
                modelIsUnSubscribedUser = model.isUnSubscribedUser();
                // read model.textColor
                textColorResourceId = model.getTextColor();
                // read model.isThemeColorRequired()
                isThemeColorRequired = model.isThemeColorRequired();
                isReviewPlanScreen = model.isReviewPlanScreen();
            }
            if((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= modelIsUnSubscribedUser ? 0x80L : 0x40L;
            }
            if((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= isThemeColorRequired ? 0x820L : 0x410L;
            }
            if((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= isReviewPlanScreen ? 0x2200L : 0x1100L;
            }

            // Example: an unsubscribed user gets View.VISIBLE for textViewHelp; anyone else gets
            // View.GONE.
            modelIsUnSubscribedUserViewVisibleViewGone = ((modelIsUnSubscribedUser) ? (View.VISIBLE) : (View.GONE));

            // Both carets follow one choice: isThemeColorRequired true tints them uma_primary_1,
            // false tints them uma_black. Each color resource is resolved to a color int through
            // its own view.
            faqCarrotIconTint = getColorFromResource(ivFaqCarrotIcon, ((isThemeColorRequired) ? (R.color.uma_primary_1) : (R.color.uma_black)));
            tncCarrotIconTint = getColorFromResource(ivTncCarrotIcon, ((isThemeColorRequired) ? (R.color.uma_primary_1) : (R.color.uma_black)));

            // The two values are always opposite, so exactly one container shows:
            // isReviewPlanScreen true shows layoutView9 and hides layoutView2, false does the
            // reverse.
            modelIsReviewPlanScreenViewVisibleViewGone = ((isReviewPlanScreen) ? (View.VISIBLE) : (View.GONE));
            modelIsReviewPlanScreenViewGoneViewVisible = ((isReviewPlanScreen) ? (View.GONE) : (View.VISIBLE));

            // model.textColor holds a color resource id
            textColor = getRoot().getContext().getColor(androidx.databinding.ViewDataBinding.safeUnbox(textColorResourceId));
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // The four callbacks never change, so they are attached only on a full invalidate, not
            // on every model change.
            InstrumentationCallbacks.setOnClickListenerCalled(this.faqConstraintLayout, faqCallback);
            InstrumentationCallbacks.setOnClickListenerCalled(this.faqConstraintLayoutNew, faqNewCallback);
            InstrumentationCallbacks.setOnClickListenerCalled(this.termsConstraintLayout, termsCallback);
            InstrumentationCallbacks.setOnClickListenerCalled(this.termsConstraintLayoutNew, termsNewCallback);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.textViewHelp, true);
        }

        if ((dirtyFlags & 0x9L) != 0) {
            this.faqText.setTextColor(textColor);
            this.layoutView2.setVisibility(modelIsReviewPlanScreenViewGoneViewVisible);
            this.layoutView9.setVisibility(modelIsReviewPlanScreenViewVisibleViewGone);
        }

        if ((dirtyFlags & 0x9L) != 0) {
                    this.termsText.setTextColor(textColor);
                    this.textViewHelp.setVisibility(modelIsUnSubscribedUserViewVisibleViewGone);
                    // setImageTintList exists only from API 21, so on older builds the carets keep
                    // whatever tint the layout gives them.
                    if (getBuildSdkInt() >= 21) {
                        this.ivFaqCarrotIcon.setImageTintList(Converters.convertColorToColorStateList(faqCarrotIconTint));
                        this.ivTncCarrotIcon.setImageTintList(Converters.convertColorToColorStateList(tncCarrotIconTint));
                    }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        FPFaqTncUiModel model = mModel;
        // position
        Integer position = mPosition;
        // listener
        OnClick listener = mListener;

        // The older and newer FAQ layouts send the same tag, as do the two terms layouts; the
        // listener tells them apart only by the view argument.
        if (sourceId == 1) {
            if (listener != null) {
                listener.onClick(model, position, "FRESH_PASS_FAQ", callbackArg_0);
            }
        }
        else if (sourceId == 2) {
            if (listener != null) {
                listener.onClick(model, position, "FRESH_PASS_TERMS", callbackArg_0);
            }
        }
        else if (sourceId == 3) {
            if (listener != null) {
                listener.onClick(model, position, "FRESH_PASS_FAQ", callbackArg_0);
            }
        }
        else if (sourceId == 4) {
            if (listener != null) {
                listener.onClick(model, position, "FRESH_PASS_TERMS", callbackArg_0);
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so there is never a field change to handle.
        return false;
    }

}
