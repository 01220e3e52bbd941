/*
 * Binds a single hub item card to a HubItemViewModel. Setting the view model, or a change to its
 * hubItem property, sets a dirty bit and requests a rebind. executeBindings then reads the
 * HubItem's logo, title, description, action label and content description in one pass, and
 * derives each view's visibility flag from whether its value is null. Bit 0x1 is the view model,
 * 0x2 its hubItem, and 0x4 the one-time click and ripple setup. A click on the button goes through
 * _internalCallbackOnClick to onHubItemClick on the item that is current at click time.
 */
package com.dornerel.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

public class HubItemRootBindingImpl extends HubItemRootBinding implements com.dornerel.client.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only bound views are mapped, so no extra id slots exist.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;

    public HubItemRootBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the FrameLayout root at 0, plus the five views passed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HubItemRootBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        this.hubButton.setTag(null);
        this.hubDescription.setTag(null);
        this.hubIcon.setTag(null);
        this.hubLabel.setTag(null);
        this.hubPod.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.dornerel.client.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside mask 0x7, so the next pass both installs the click listener and
                // ripples and refreshes all item content.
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
        // viewModel
        if (28 == variableId) {
            // 28 is the viewModel variable id and the only variable this layout accepts; any other
            // id returns false.
            setViewModel((com.dornerel.client.android.viewmodel.HubItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dornerel.client.android.viewmodel.HubItemViewModel ViewModel) {
        // Registers the view model as observed local field 0 so its notifications reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        // Field id 0 means every property changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // hubItem
        else if (fieldId == 262) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        com.dornerel.client.android.viewmodel.HubItemViewModel viewModel = mViewModel;
        java.lang.Integer androidLogo = null;
        java.lang.String androidDescription = null;
        boolean viewModelHubItemHasLogo = false;
        java.lang.String androidActionLabel = null;
        java.lang.String androidContentDescription = null;
        boolean viewModelHubItemHasDescription = false;
        com.dornerel.client.android.model.hub.HubItem viewModelHubItem = null;
        int androidLogoInt = 0;
        boolean viewModelHubItemHasTitle = false;
        java.lang.String androidTitle = null;

        // All three bits lead to the same work, so any change rereads every HubItem field.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.hubItem
                    viewModelHubItem = viewModel.getHubItem();
                }
                // A null view model or null hub item leaves every value null. All three visibility
                // flags then become false, and the button text is set to null.
                if (viewModelHubItem != null) {
                    // read viewModel.hubItem.logo
                    androidLogo = viewModelHubItem.getLogo();
                    // read viewModel.hubItem.description
                    androidDescription = viewModelHubItem.getDescription();
                    // read viewModel.hubItem.contentDescription
                    androidContentDescription = viewModelHubItem.getContentDescription();
                    // read viewModel.hubItem.title
                    androidTitle = viewModelHubItem.getTitle();
                    // read viewModel.hubItem.actionLabel
                    androidActionLabel = viewModelHubItem.getActionLabel();
                }


                // read viewModel.hubItem.logo != null
                viewModelHubItemHasLogo = (androidLogo) != (null);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hubItem.logo)
                androidLogoInt = androidx.databinding.ViewDataBinding.safeUnbox(androidLogo);
                // read viewModel.hubItem.description != null
                viewModelHubItemHasDescription = (androidDescription) != (null);
                // read viewModel.hubItem.title != null
                viewModelHubItemHasTitle = (androidTitle) != (null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hubButton, androidActionLabel);
            com.dornerel.chat.util.CustomBindingAdapters.setVisibility(this.hubDescription, viewModelHubItemHasDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hubDescription, androidDescription);
            com.dornerel.chat.util.CustomBindingAdapters.setVisibility(this.hubIcon, viewModelHubItemHasLogo);
            // loadImage still receives 0 when the logo is null; the icon's visibility flag is
            // false in that case.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.loadImage(this.hubIcon, androidLogoInt);
            com.dornerel.chat.util.CustomBindingAdapters.setVisibility(this.hubLabel, viewModelHubItemHasTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hubLabel, androidTitle);
            if(getBuildSdkInt() >= 4) {
                // The content description is set on the button, not on the card.
                this.hubButton.setContentDescription(androidContentDescription);
            }
        }
        // Runs only on the pass that follows invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.hubButton, mCallback2);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addRipple(this.hubButton, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addRipple(this.hubPod, true);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dornerel.client.android.viewmodel.HubItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.hubItem
        com.dornerel.client.android.model.hub.HubItem viewModelHubItem = null;
        // viewModel.hubItem != null
        boolean viewModelHubItemJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModelHubItem = viewModel.getHubItem();

            viewModelHubItemJavaLangObjectNull = (viewModelHubItem) != (null);
            // The hub item is fetched at click time. A click after hubItem changes therefore
            // reaches the new item even before the views rebind.
            if (viewModelHubItemJavaLangObjectNull) {


                viewModelHubItem.onHubItemClick();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
