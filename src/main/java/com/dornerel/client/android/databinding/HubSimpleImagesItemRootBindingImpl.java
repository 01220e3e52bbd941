/*
 * Binds a hub item view model to a card that shows a background image, an icon, a title, a
 * description and an action button. Setting the view model, or a change it reports for all
 * properties or for hubItem, marks bits in mDirtyFlags and requests a rebind. executeBindings then
 * reads the hub item once and refreshes every bound view together. A button click goes through
 * clickCallback into _internalCallbackOnClick, which passes it to the current hub item.
 */
package com.dornerel.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HubSimpleImagesItemRootBindingImpl extends HubSimpleImagesItemRootBinding implements com.dornerel.client.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every view in this layout, the root included, is found through its binding
        // tag and none by id.
        sViewsWithIds = null;
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows this to the initial bit 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final android.widget.ImageView hubBackground;
    // variables

    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public HubSimpleImagesItemRootBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: 0 rootFrame, 1 hubPod, 2 hubBackground, 3 hubIcon, 4 hubLabel, 5
        // hubDescription, 6 hubButton, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HubSimpleImagesItemRootBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        this.hubButton.setTag(null);
        this.hubDescription.setTag(null);
        this.hubIcon.setTag(null);
        this.hubLabel.setTag(null);
        this.hubPod.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        // hubBackground is held in this class and not in the base class, so only this binding can
        // reach it.
        this.hubBackground = (android.widget.ImageView) bindings[2];
        this.hubBackground.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.dornerel.client.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 alone is enough because the content mask 0x7 includes it, so this
                // one bit redoes both the listener setup and all view contents.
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
        // 28: viewModel
        if (28 == variableId) {
            setViewModel((com.dornerel.client.android.viewmodel.HubItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.client.android.viewmodel.HubItemViewModel ViewModel) {
        // Moves observation in slot 0 to the new view model, so changes from the old view model
        // stop arriving and changes from the new one reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 triggers the content refresh but not the 0x4 block that sets up the listener and
            // ripples.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.client.android.viewmodel.HubItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.client.android.viewmodel.HubItemViewModel ViewModel, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 262: hubItem
        else if (fieldId == 262) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other property changes on the view model return false and are ignored, since no view
        // here reads them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and resets the flags under the lock, so changes during this pass
            // queue a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHubItemActionLabel = null;
        java.lang.String viewModelHubItemDescription = null;
        boolean viewModelHubItemLogoNull = false;
        boolean viewModelHubItemDescriptionNull = false;
        java.lang.String viewModelHubItemTitle = null;
        com.dornerel.client.android.model.hub.HubItem hubItem = null;
        com.dornerel.client.android.viewmodel.HubItemViewModel viewModel = mViewModel;
        boolean viewModelHubItemTitleNull = false;
        java.lang.Integer viewModelHubItemLogo = null;
        int viewModelHubItemBackgroundImageSafeUnboxViewModelHubItemBackgroundImage0 = 0;
        java.lang.Integer viewModelHubItemBackgroundImage = null;
        int viewModelHubItemLogoSafeUnboxViewModelHubItemLogo0 = 0;

        // Any of the three bits reloads every value, because every view depends on hubItem.
        // Example: setViewModel gives 0x1, and 0x1 & 0x7 is nonzero, so texts, visibility and
        // images are all redone while the 0x4 block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
                if(viewModel != null) {
                    // read viewModel.hubItem
                    hubItem = viewModel.getHubItem();
                }

            // With a null view model or hub item all values stay null, so texts are null, every
            // visibility flag is false and both image ids unbox to 0.
            if(hubItem != null) {
                // read viewModel.hubItem.logo
                viewModelHubItemLogo = hubItem.getLogo();
                // read viewModel.hubItem.description
                viewModelHubItemDescription = hubItem.getDescription();
                // read viewModel.hubItem.backgroundImage
                viewModelHubItemBackgroundImage = hubItem.getBackgroundImage();
                // read viewModel.hubItem.title
                viewModelHubItemTitle = hubItem.getTitle();
                // read viewModel.hubItem.actionLabel
                viewModelHubItemActionLabel = hubItem.getActionLabel();
            }

            // read (viewModel.hubItem.logo != null)
            viewModelHubItemLogoNull = viewModelHubItemLogo != null;
            // read (viewModel.hubItem.description != null)
            viewModelHubItemDescriptionNull = viewModelHubItemDescription != null;
            // read (viewModel.hubItem.logo != null) ? viewModel.hubItem.logo : 0
            viewModelHubItemLogoSafeUnboxViewModelHubItemLogo0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHubItemLogo);
            // read (viewModel.hubItem.backgroundImage != null) ? viewModel.hubItem.backgroundImage : 0
            viewModelHubItemBackgroundImageSafeUnboxViewModelHubItemBackgroundImage0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHubItemBackgroundImage);
            // read (viewModel.hubItem.title != null)
            viewModelHubItemTitleNull = viewModelHubItemTitle != null;
        }
        // Runs only after invalidateAll, so the click callback and ripples are attached once and
        // not on each data change.
        if ((dirtyFlags & 0x4L) != 0) {

            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.hubButton, clickCallback);

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addRipple(this.hubButton, true);

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addRipple(this.hubPod, true);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hubButton, viewModelHubItemActionLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hubDescription, viewModelHubItemDescription);
            // Each visibility flag is true exactly when its value is non-null: description for
            // hubDescription, logo for hubIcon and title for hubLabel.
            com.dornerel.chat.util.CustomBindingAdapters.setVisibility(this.hubDescription, viewModelHubItemDescriptionNull);
            com.dornerel.chat.util.CustomBindingAdapters.setVisibility(this.hubIcon, viewModelHubItemLogoNull);

            // Receives the unboxed logo resource id, which is 0 when logo is null.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.loadImage(this.hubIcon, viewModelHubItemLogoSafeUnboxViewModelHubItemLogo0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hubLabel, viewModelHubItemTitle);
            com.dornerel.chat.util.CustomBindingAdapters.setVisibility(this.hubLabel, viewModelHubItemTitleNull);
            // A null background unboxes to 0, and setImageResource(0) leaves the ImageView with no
            // image.
            this.hubBackground.setImageResource(viewModelHubItemBackgroundImageSafeUnboxViewModelHubItemBackgroundImage0);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // viewModel
        com.dornerel.client.android.viewmodel.HubItemViewModel viewModel = mViewModel;
        // viewModel.hubItem
        com.dornerel.client.android.model.hub.HubItem viewModelHubItem = null;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no view model, or with a view model whose hub item is null, is dropped;
        // otherwise hubItem.onHubItemClick handles it.
        if (viewModelJavaLangObjectNull) {
        // read viewModel.hubItem
            viewModelHubItem = viewModel.getHubItem();
            // viewModel.hubItem != null
            boolean viewModelHubItemJavaLangObjectNull = (viewModelHubItem) != (null);
            if (viewModelHubItemJavaLangObjectNull) {


                viewModelHubItem.onHubItemClick();

            }
        }
    }
    /* flag mapping
        flag 0 (0x1L)viewModel
        flag 1 (0x2L)viewModel.hubItem
        flag 2 (0x4L)initial binding
    flag mapping end*/
}
