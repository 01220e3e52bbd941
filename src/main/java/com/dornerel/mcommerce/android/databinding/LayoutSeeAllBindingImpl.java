/*
 * Binds a single "see all" text view from loose values (title, CTA text, colour, underline and two
 * source flags) and forwards its clicks to an OnClick listener together with a BaseUiModel. Each
 * setter stores its value, sets one bit (0x1 model, 0x2 underline, 0x4 isFromGames, 0x8 listener,
 * 0x10 textColor, 0x20 title, 0x40 ctaText, 0x80 isFromMto) and requests a rebind; 0x100 stands
 * for a full invalidation. executeBindings tests masks that combine a value's bit with 0x100,
 * works out defaults, and writes only the view properties whose inputs changed. Clicks go through
 * mCallback302 to _internalCallbackOnClick, which reads the model and listener at click time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LayoutSeeAllBindingImpl extends LayoutSeeAllBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; the single bound view, tvSeeAll, arrives in slot 0 of the
        // bindings array.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.view.View.OnClickListener mCallback302;

    public LayoutSeeAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }
    private LayoutSeeAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] serves as the root here, while setRootTag below tags every root. The 0 means
        // there are no observation slots, which is why onFieldChange has nothing to dispatch.
        super(bindingComponent, roots[0]
            , 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            );
        this.tvSeeAll.setTag(null);
        setRootTag(roots);
        mCallback302 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x100 is set, and every mask below includes it, so the first pass writes
                // every property of tvSeeAll.
                mDirtyFlags = 0x100L;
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
        if (979 == variableId) {
            setModel((com.gg.uma.base.BaseUiModel) variable);
        }
        else if (1847 == variableId) {
            setUnderline((java.lang.Boolean) variable);
        }
        else if (806 == variableId) {
            setIsFromGames((java.lang.Boolean) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1789 == variableId) {
            setTextColor((java.lang.Integer) variable);
        }
        else if (1797 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (339 == variableId) {
            setCtaText((java.lang.String) variable);
        }
        else if (809 == variableId) {
            setIsFromMto((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.base.BaseUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    public void setUnderline(@Nullable java.lang.Boolean Underline) {
        this.mUnderline = Underline;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1847);
        super.requestRebind();
    }
    public void setIsFromGames(@Nullable java.lang.Boolean IsFromGames) {
        this.mIsFromGames = IsFromGames;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(806);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    public void setTextColor(@Nullable java.lang.Integer TextColor) {
        this.mTextColor = TextColor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1789);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1797);
        super.requestRebind();
    }
    public void setCtaText(@Nullable java.lang.String CtaText) {
        this.mCtaText = CtaText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(339);
        super.requestRebind();
    }
    public void setIsFromMto(@Nullable java.lang.Boolean IsFromMto) {
        this.mIsFromMto = IsFromMto;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(809);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bits 0x1 (model) and 0x8 (listener) appear in no mask below. Both are read only when a
        // click arrives, so changing them alters no view.
        com.gg.uma.base.BaseUiModel model = mModel;
        java.lang.Boolean underline = mUnderline;
        java.lang.Boolean isFromGames = mIsFromGames;
        com.gg.uma.base.listener.OnClick listener = mListener;
        boolean textColorJavaLangObjectNull = false;
        java.lang.Integer textColor = mTextColor;
        java.lang.String title = mTitle;
        boolean ctaTextJavaLangObjectNull = false;
        java.lang.String ctaText = mCtaText;
        java.lang.Boolean isFromMto = mIsFromMto;

        android.graphics.drawable.Drawable androidDatabindingSafeUnboxIsFromGames0 = null;
        boolean isFromGamesJavaLangObjectNull = false;
        boolean androidDatabindingSafeUnboxUnderlineIsFromMto = false;
        java.lang.String tvSeeAllAndroidStringSeeAllCtaTextJavaLangObjectNull = null;
        java.lang.String utilConcatReverseTitleCtaText = null;
        boolean underlineBoolean = false;

        // A null textColor falls back to the uma_primary_2 colour resource. The 0x800 and 0x1000
        // bits only record which branch was taken.
        if ((dirtyFlags & 0x110L) != 0) {

                // read textColor == null
                textColorJavaLangObjectNull = (textColor) == (null);
            if((dirtyFlags & 0x110L) != 0) {
                if(textColorJavaLangObjectNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if(textColorJavaLangObjectNull) {
                    textColor = getColorFromResource(this.tvSeeAll, R.color.uma_primary_2);
            }
        }
        // A null ctaText is shown as the see_all string. The content description is built by
        // Util.concatReverse from the title and the text actually displayed, so it changes when
        // either title or ctaText changes.
        if ((dirtyFlags & 0x160L) != 0) {

                // read ctaText == null
                ctaTextJavaLangObjectNull = (ctaText) == (null);
            if((dirtyFlags & 0x160L) != 0) {
                if(ctaTextJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read ctaText == null ? @string/see_all : ctaText
                tvSeeAllAndroidStringSeeAllCtaTextJavaLangObjectNull = (ctaTextJavaLangObjectNull) ? (this.tvSeeAll.getResources().getString(R.string.see_all)) : ctaText;
                // read Util.concatReverse(title, ctaText)
                utilConcatReverseTitleCtaText = com.gg.uma.util.Util.concatReverse(title, tvSeeAllAndroidStringSeeAllCtaTextJavaLangObjectNull);
        }

        // The underline state depends on isFromMto and underline (mask 0x182). The 0x8000 bit is
        // added only when isFromMto unboxes to false, and a null isFromMto counts as false.
        if ((dirtyFlags & 0x182L) != 0) {

                // read safeUnbox(isFromMto)
                androidDatabindingSafeUnboxUnderlineIsFromMto = androidx.databinding.ViewDataBinding.safeUnbox(isFromMto);
            if((dirtyFlags & 0x182L) != 0) {
                if(androidDatabindingSafeUnboxUnderlineIsFromMto) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // underline is unboxed only when isFromMto is false, because a true isFromMto forces
        // underlining regardless of it. For example, isFromMto true with underline false still
        // gives true.
        if ((dirtyFlags & 0x8000L) != 0) {

                // read safeUnbox(underline)
                underlineBoolean = androidx.databinding.ViewDataBinding.safeUnbox(underline);
        }

        // This local holds the unboxed isFromGames value, and null counts as false. When it is
        // true the end drawable is removed; otherwise the ic_see_all_arrow drawable is shown.
        if ((dirtyFlags & 0x104L) != 0) {

                // read safeUnbox(isFromGames)
                isFromGamesJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(isFromGames);
            if((dirtyFlags & 0x104L) != 0) {
                if(isFromGamesJavaLangObjectNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read safeUnbox(isFromGames) ? null : AppCompatResources.getDrawable(tvSeeAll.getContext(), R.drawable.ic_see_all_arrow)
                androidDatabindingSafeUnboxIsFromGames0 = (isFromGamesJavaLangObjectNull) ? (null) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvSeeAll.getContext(), R.drawable.ic_see_all_arrow));
        }
        // The text is rewritten only when ctaText changes or everything is invalid. A title change
        // alone (0x20) updates just the content description below.
        if ((dirtyFlags & 0x140L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeeAll, tvSeeAllAndroidStringSeeAllCtaTextJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            // setContentDescription is guarded by a platform level of at least 4 before it is
            // called.
            if (getBuildSdkInt() >= 4) {
                    this.tvSeeAll.setContentDescription(utilConcatReverseTitleCtaText);
            }
        }
        // Click debouncing and the button announcement are applied only on a full invalidation,
        // because mCallback302 never changes.
        if ((dirtyFlags & 0x100L) != 0) {

            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.tvSeeAll, (android.view.View.OnClickListener)mCallback302);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvSeeAll, true);
        }
        // The resolved colour, whether given or defaulted, is used both to tint the drawables and
        // as the text colour, so the arrow and the text match.
        if ((dirtyFlags & 0x110L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setDrawableTint(this.tvSeeAll, textColor);
            this.tvSeeAll.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.tvSeeAll, androidDatabindingSafeUnboxIsFromGames0);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // Example: isFromMto null and underline true gives underlining; isFromMto true and
            // underline null also gives underlining.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.tvSeeAll, (androidDatabindingSafeUnboxUnderlineIsFromMto) ? (true) : (underlineBoolean));
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.base.BaseUiModel model = mModel;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // With no listener the click is ignored. Otherwise the listener receives the clicked view
        // and whatever model is current, which may be null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onClick(callbackArg_0, model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
