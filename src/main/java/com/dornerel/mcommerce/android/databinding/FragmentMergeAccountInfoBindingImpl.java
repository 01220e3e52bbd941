/*
 * Binds the merge-account info bottom sheet. A MergeAccountInfoUiModel supplies the avatar, texts
 * and skip-footer visibility, and three click callbacks (close, continue, do later) forward to the
 * attached MergeAccountInfoBottomSheet. setFragment and setUiModel each OR in a dirty bit and
 * request a rebind, while invalidateAll sets only the full-rebind bit 0x4. executeBindings copies
 * the ui model into the views when bit 0x2 or 0x4 is set. Debounced click handlers, accessibility
 * announcements and the skip underline are installed only on a full rebind. The fragment is read
 * at click time, so a click before setFragment does nothing.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMergeAccountInfoBindingImpl extends FragmentMergeAccountInfoBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three views without expressions take slots 7 to 9; slots 0 to 6 hold the views that
        // carry bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.rootLayout, 7);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.ma_body, 8);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.sheetComposeView, 9);
    }
    // listeners
    private final android.view.View.OnClickListener mCallbackContinue;
    private final android.view.View.OnClickListener mCallbackClose;
    private final android.view.View.OnClickListener mCallbackDoLater;

    public FragmentMergeAccountInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 10-slot array, indexed by the slot numbers used in the super call
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMergeAccountInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.compose.ui.platform.ComposeView) bindings[9]
            );
        this.bottomSheetCoordinator.setTag(null);
        this.maAvatar.setTag(null);
        this.maClose.setTag(null);
        this.maInfoDesc.setTag(null);
        this.maTitle.setTag(null);
        this.maUserContinueBtn.setTag(null);
        this.maUserFooterSkipStep.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackContinue = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallbackClose = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallbackDoLater = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the full-rebind bit; executeBindings tests the mask 0x6 (ui model or
                // full) and the mask 0x4 (full only).
                mDirtyFlags = 0x4L;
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
        // Id 686 goes to setFragment and 1835 to setUiModel; any other id returns false.
        if (686 == variableId) {
            setFragment((com.gg.uma.feature.mergeaccount.ui.MergeAccountInfoBottomSheet) variable);
        }
        else if (1835 == variableId) {
            setUiModel((com.gg.uma.feature.mergeaccount.model.MergeAccountInfoUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.gg.uma.feature.mergeaccount.ui.MergeAccountInfoBottomSheet Fragment) {
        // The fragment is only read when a click arrives, so the new value applies from the next
        // click on.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(686);
        super.requestRebind();
    }
    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.mergeaccount.model.MergeAccountInfoUiModel UiModel) {
        // Bit 0x2 makes the next binding pass read every ui model field again.
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1835);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so updates that arrive
            // during this pass wait for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.mergeaccount.ui.MergeAccountInfoBottomSheet fragment = mFragment;
        java.lang.String uiModelButtonText = null;
        java.lang.String uiModelDescription = null;
        boolean notUiModelShouldShowCompletedBody = false;
        boolean uiModelSkipBtnVisible = false;
        int maUserFooterSkipStepAndroidVisibilityVISIBLEViewGONE = 0;
        boolean uiModelShouldShowCompletedBody = false;
        int uiModelAvatar = 0;
        java.lang.String uiModelSkipText = null;
        java.lang.String uiModelTitle = null;
        com.gg.uma.feature.mergeaccount.model.MergeAccountInfoUiModel uiModel = mUiModel;

        // The mask 0x6 covers the ui model bit 0x2 and the full bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null ui model every value keeps its default: null texts, avatar 0, the skip
            // footer GONE, and notUiModelShouldShowCompletedBody set to !false, which is true.
            if (uiModel != null) {
                // read uiModel.getButtonText()
                uiModelButtonText = uiModel.getButtonText();
                // read uiModel.getSkipBtnVisible()
                uiModelSkipBtnVisible = uiModel.getSkipBtnVisible();
                // read uiModel.avatar
                uiModelAvatar = uiModel.getAvatar();
                // read uiModel.description
                uiModelDescription = uiModel.getDescription();
                // read uiModel.title
                uiModelTitle = uiModel.getTitle();
                // read uiModel.skipText
                uiModelSkipText = uiModel.getSkipText();
                // read uiModel.shouldShowCompletedBody
                uiModelShouldShowCompletedBody = uiModel.shouldShowCompletedBody();
            }
            // Records the chosen visibility branch in the local flags: 0x10 when the skip button
            // is visible, 0x8 otherwise.
            if((dirtyFlags & 0x6L) != 0) {
                if(uiModelSkipBtnVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                    // read uiModel.getSkipBtnVisible() ? View.VISIBLE : View.GONE
                    maUserFooterSkipStepAndroidVisibilityVISIBLEViewGONE = ((uiModelSkipBtnVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !uiModel.shouldShowCompletedBody()
                    notUiModelShouldShowCompletedBody = !uiModelShouldShowCompletedBody;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: with skipBtnVisible false and shouldShowCompletedBody true, the skip footer
            // gets View.GONE and isVisible receives false for the description.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setImageViewResource(this.maAvatar, uiModelAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maInfoDesc, uiModelDescription);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.maInfoDesc, notUiModelShouldShowCompletedBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maTitle, uiModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maUserContinueBtn, uiModelButtonText);
            if (getBuildSdkInt() >= 4) {
                // The continue button's content description is the same string as its visible
                // text.
                this.maUserContinueBtn.setContentDescription(uiModelButtonText);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maUserFooterSkipStep, uiModelSkipText);
            this.maUserFooterSkipStep.setVisibility(maUserFooterSkipStepAndroidVisibilityVISIBLEViewGONE);
        }
        // These inputs are constants, so they are applied only on a full rebind and not on every
        // ui model change.
        if ((dirtyFlags & 0x4L) != 0) {

            // Each click goes through setClickWithDebouncer with a listener that was created once
            // in the constructor.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.maClose, mCallbackClose);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.maClose, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.maTitle, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.maUserContinueBtn, mCallbackContinue);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.maUserFooterSkipStep, mCallbackDoLater);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.maUserFooterSkipStep, true);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.maUserFooterSkipStep, true);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case copies mFragment to a local before the null check, so a concurrent
        // setFragment cannot swap it between the check and the call; without a fragment the click
        // is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                com.gg.uma.feature.mergeaccount.ui.MergeAccountInfoBottomSheet fragment = mFragment;



                if (fragment != null) {
                    // fragment.onCloseClicked()
                    fragment.onCloseClicked();
                }



                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                com.gg.uma.feature.mergeaccount.ui.MergeAccountInfoBottomSheet fragment = mFragment;



                // Source id 2 is the continue button wired up in executeBindings.
                if (fragment != null) {
                    // fragment.onContinueButtonClicked()
                    fragment.onContinueButtonClicked();
                }



                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment
                com.gg.uma.feature.mergeaccount.ui.MergeAccountInfoBottomSheet fragment = mFragment;



                // Source id 3 is the skip footer text.
                if (fragment != null) {
                    // fragment.onDoLaterClicked()
                    fragment.onDoLaterClicked();
                }



                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): uiModel
        flag 2 (0x4L): null
        flag 3 (0x8L): uiModel.skipBtnVisible ? View.VISIBLE : View.GONE
        flag 4 (0x10L): uiModel.skipBtnVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
