/*
 * Binds a banner carousel row to one AEMZoneUiModel. setModel sets bit 0x1 and invalidateAll sets
 * bit 0x2; executeBindings acts when either bit (mask 0x3) is set. The only view it updates is the
 * Compose section header, which is made visible exactly when the model's header title is non-null.
 * The carousel view is mapped into the base class but nothing here writes to it.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ViewholderAemZoneBannerCarouselBindingImpl extends ViewholderAemZoneBannerCarouselBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // cv_banner is found by its view id and stored in binding slot 2; the root and Compose
        // view come from layout tags into slots 0 and 1.
        sViewsWithIds.put(R.id.cv_banner, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ViewholderAemZoneBannerCarouselBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped, matching the indices 0 to 2 cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderAemZoneBannerCarouselBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dornerel.coreui.customviews.carousel.CarouselView) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sectionHeaderComposeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; it falls inside the 0x3 mask, so the header
                // visibility is computed on the first pass.
                mDirtyFlags = 0x2L;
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
        // Only variable id 979 is accepted; any other id returns false.
        if (979 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model = mModel;
        java.lang.String modelGetHeaderTitle = null;
        boolean modelGetHeaderTitleJavaLangObjectNull = false;

        if ((dirtyFlags & 0x3L) != 0) {


                if (model != null) {
                    // read model.getHeaderTitle()
                    modelGetHeaderTitle = model.getHeaderTitle();
                }


                // read (model.getHeaderTitle()) != (null)
                modelGetHeaderTitleJavaLangObjectNull = (modelGetHeaderTitle) != (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.sectionHeaderComposeView, modelGetHeaderTitleJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
