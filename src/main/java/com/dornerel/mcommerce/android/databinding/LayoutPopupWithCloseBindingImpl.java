/*
 * Binds a popup layout with a close button to a HomeViewModel and an OnClick listener: it pushes
 * the view model's title, description and content-description strings into the views and routes
 * three clicks back to the listener. Setters and observed property changes record pending work as
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose bits are set. The 0x40 bit, set by
 * invalidateAll, also runs one-time setup: debounced click handlers, accessibility announcements
 * and the link underline.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LayoutPopupWithCloseBindingImpl extends LayoutPopupWithCloseBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageViewPopupSmallLogo, 5);
    }

    /**
     * The three click callbacks share this binding as their listener and differ only by source id:
     * 628 is id 1 (close button), 629 is id 2 (description text) and 630 is id 3 (link text),
     * matched by the switch in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback630;
    @Nullable
    private final android.view.View.OnClickListener mCallback629;
    @Nullable
    private final android.view.View.OnClickListener mCallback628;

    public LayoutPopupWithCloseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the array mapBindings fills, and the private constructor indexes
        // slots 0 to 5 of it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutPopupWithCloseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the view model, registered in
        // setViewModel and dispatched in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.ibPopupClose.setTag(null);
        this.layoutPopupWithCloseContainer.setTag(null);
        this.textViewPopupDescription.setTag(null);
        this.textViewPopupTitle.setTag(null);
        this.tvPopupLink.setTag(null);
        setRootTag(root);
        mCallback630 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback629 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback628 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Runs last so the first executeBindings sees every view and callback assigned; it
        // replaces the all-ones initial value of mDirtyFlags with just 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set, yet every mask tested in executeBindings contains 0x40, so
                // this forces every bound view to refresh and the one-time setup to rerun.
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
        if (259 == variableId) {
            setClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1898 == variableId) {
            setViewModel((com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No branch of executeBindings tests the 0x2 bit; clicks still use the new listener because
     * _internalCallbackOnClick reads mClickListener on each click.
     */
    public void setClickListener(@Nullable com.gg.uma.base.listener.OnClick ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(259);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel ViewModel) {
        // Moves the observation in slot 0 to the new view model, so later property notifications
        // from it reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each notified property to its own bit so only the affected view refreshes: 0 (whole
     * object) to 0x1, 622 (popup content description) to 0x4, 625 (title content description) to
     * 0x8, 624 (title) to 0x10, 623 (description) to 0x20; any other id returns false and causes
     * no rebind.
     */
    private boolean onChangeViewModel(com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 622) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 625) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 624) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 623) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in one synchronized step keeps any change flagged while
        // views are being updated for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFlashMarketingPopupContentDescription = null;
        java.lang.String viewModelFlashMarketingPopupTitle = null;
        com.gg.uma.base.listener.OnClick clickListener = mClickListener;
        java.lang.String viewModelFlashMarketingPopupDescription = null;
        java.lang.String viewModelContentDescription = null;
        com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel viewModel = mViewModel;

        // 0x7d is every bit except 0x2, so a change to only the click listener skips all view
        // model reads.
        if ((dirtyFlags & 0x7dL) != 0) {



                // Each mask is 0x40, 0x1 and one property bit, e.g. 0x49 = 0x40 + 0x8 + 0x1, so
                // only a title content description change, a new view model or invalidateAll
                // rereads this value; with a null view model it stays null and clears the
                // description.
                if (((dirtyFlags & 0x49L) != 0)) {
                        if (viewModel != null) {
                            // read viewModel.flashMarketingTitleContentDescription
                            viewModelContentDescription = viewModel.getFlashMarketingTitleContentDescription();
                        }
                }
                if (((dirtyFlags & 0x51L) != 0)) {
                        if (viewModel != null) {
                            // read viewModel.flashMarketingPopupTitle
                            viewModelFlashMarketingPopupTitle = viewModel.getFlashMarketingPopupTitle();
                        }
                }
                if (((dirtyFlags & 0x45L) != 0)) {
                        if (viewModel != null) {
                            // read viewModel.flashMarketingPopupContentDescription
                            viewModelFlashMarketingPopupContentDescription = viewModel.getFlashMarketingPopupContentDescription();
                        }
                }
                if (((dirtyFlags & 0x61L) != 0)) {
                        if (viewModel != null) {
                            // read viewModel.flashMarketingPopupDescription
                            viewModelFlashMarketingPopupDescription = viewModel.getFlashMarketingPopupDescription();
                        }
                }
        }
        // No setter or property change sets 0x40, so this block runs only after invalidateAll, and
        // the handlers it attaches stay until the next full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {

            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.ibPopupClose, this.mCallback628);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.layoutPopupWithCloseContainer, false);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.textViewPopupDescription, this.mCallback629);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvPopupLink, true);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.tvPopupLink, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.tvPopupLink, this.mCallback630);
        }
        if ((dirtyFlags & 0x45L) != 0) {

                // setContentDescription exists from API level 4, hence the guard.
                if (getBuildSdkInt() >= 4) {
                        this.layoutPopupWithCloseContainer.setContentDescription(viewModelFlashMarketingPopupContentDescription);
                    }
        }
        if ((dirtyFlags & 0x61L) != 0) {

                if (getBuildSdkInt() >= 4) {
                        this.textViewPopupDescription.setContentDescription(viewModelFlashMarketingPopupDescription);
                    }
                // Text and content description of the description view come from the same string,
                // so both change together under mask 0x61.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPopupDescription, viewModelFlashMarketingPopupDescription);
        }
        if ((dirtyFlags & 0x49L) != 0) {

                if (getBuildSdkInt() >= 4) {
                        this.textViewPopupTitle.setContentDescription(viewModelContentDescription);
                    }
        }
        if ((dirtyFlags & 0x51L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPopupTitle, viewModelFlashMarketingPopupTitle);
        }
    }

    /**
     * All three source ids act alike: they forward the clicked view and a null second argument to
     * the listener, and a click before any listener is set is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        com.gg.uma.base.listener.OnClick clickListener = mClickListener;



        switch(sourceId) {
            case 3: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull_1 = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull_1) {


                    clickListener.onClick(callbackArg_0, null);
                }
                break;
            }
            case 2: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull_2 = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull_2) {


                    clickListener.onClick(callbackArg_0, null);
                }
                break;
            }
            case 1: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull_3 = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull_3) {


                    clickListener.onClick(callbackArg_0, null);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
