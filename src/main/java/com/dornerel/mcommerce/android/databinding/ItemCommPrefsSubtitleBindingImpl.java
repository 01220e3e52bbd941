/*
 * Binds a CommPrefSubtitleUiModel to a RelativeLayout that holds one AppCompatTextView. The
 * model's title becomes the text, its description becomes the content description, and
 * isFirstSubtitle picks the top margin. setUiModel stores the model, sets dirty bit 0x1 and
 * requests a rebind; invalidateAll sets bit 0x2. executeBindings later takes and clears the bits
 * under the object lock and pushes the values to the view. Both bits fall under the same 0x3 mask,
 * so every value is rewritten whichever bit is pending.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dornerel.mcommerce.android.R;

public class ItemCommPrefsSubtitleBindingImpl extends ItemCommPrefsSubtitleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout container;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView subtitleText;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemCommPrefsSubtitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the mapped-view array: index 0 is the root container and index 1 is
        // the subtitle text view. No included layouts or id-only views exist here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCommPrefsSubtitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass that no observable fields are registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.subtitleText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Invalidating here makes the first executeBindings write all values even if setUiModel is
        // never called. With no model, the title and description stay null and the padding_24
        // margin is used.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 falls inside the 0x3 mask used by every block
                // of executeBindings, so a full invalidation re-runs everything.
                mDirtyFlags = 2L;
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
        // The id matches the one passed to notifyPropertyChanged in setUiModel. Any other id
        // stores nothing and returns false.
        if (1835 == variableId) {
            setUiModel((com.gg.uma.feature.newmember.model.CommPrefSubtitleUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.newmember.model.CommPrefSubtitleUiModel UiModel) {
        // The field is written outside the lock; only the dirty bit update is synchronized.
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            // The flags are snapshotted and reset together under the lock, so a setter that runs
            // during the rest of this pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String uiModelTitle = null;
        com.gg.uma.feature.newmember.model.CommPrefSubtitleUiModel uiModel = mUiModel;
        boolean uiModelIsFirstSubtitle = false;
        float subtitleTextAndroidFirst = 0f;
        java.lang.String uiModelDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the defaults: null title, null description and
                // isFirstSubtitle false.
                if (uiModel != null) {
                    // read uiModel.isFirstSubtitle
                    uiModelIsFirstSubtitle = uiModel.isFirstSubtitle();
                    // read uiModel.title
                    uiModelTitle = uiModel.getTitle();
                    // read uiModel.description
                    uiModelDescription = uiModel.getDescription();
                }
            // Records which dimension branch applies, 0x8 for the first subtitle and 0x4
            // otherwise. For example, isFirstSubtitle true reads R.dimen.padding_0 as the top
            // margin, while false or a null model reads R.dimen.padding_24.
            if((dirtyFlags & 0x3L) != 0) {
                if(uiModelIsFirstSubtitle) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read subtitleText.getResources().getDimension(uiModel.isFirstSubtitle() ? R.dimen.padding_0 : R.dimen.padding_24)
                subtitleTextAndroidFirst = subtitleText.getResources().getDimension(((uiModelIsFirstSubtitle) ? (R.dimen.padding_0) : (R.dimen.padding_24)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.subtitleText, subtitleTextAndroidFirst);
            // Applied in the same block as setTopMargin. A null title is passed straight to the
            // adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, uiModelTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Guards on API level 4, where View.setContentDescription became available.
                if (getBuildSdkInt() >= 4) {
                        this.subtitleText.setContentDescription(uiModelDescription);
                }
        }
    }
}
