/*
 * Binds an expandable clipped-deals category header. The ClippedDealUiModel yields a title
 * formatted with the category name and deal count, an arrow whose drawable and content description
 * follow the expanded state, and a progress view's visibility. Setters record dirty bits and
 * request a rebind, and executeBindings consumes the bits and refreshes those views in one pass. A
 * click on the container hands the current model and position to the OnClick listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

import java.util.List;

public class ViewholderClippedDealsCategoriesV2BindingImpl extends ViewholderClippedDealsCategoriesV2Binding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the separator is found by id; it lands in slot 4 of the five-slot bindings array.
        sViewsWithIds.put(R.id.separator, 4);
    }

    /**
     * The single click callback, with source id 1, routed back to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    /**
     * Bits: 0x1 view model field change, 0x4 uiModel, 0x8 pos, 0x10 itemClickListener, 0x20 full
     * invalidate. 0x40 and 0x80 are set only on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ViewholderClippedDealsCategoriesV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots, 0 to 4, from the root's view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewholderClippedDealsCategoriesV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observed local field, the view model at slot 0. The casts follow the base
        // constructor's order: the arrow is slot 2, the progress view slot 3 and the title slot 1.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[3]
                , (android.view.View) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.clippedDealsListContainer.setTag(null);
        this.imgClippedDealsCategoryArrow.setTag(null);
        this.progressBar.setTag(null);
        this.tvClippedDealsCategoryName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback31 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 both attaches the click callback and lies inside the 0x24 mask, so a full
                // pass refreshes every view.
                mDirtyFlags = 0x20L;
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each numeric id routes to one typed setter, and an unknown id returns false.
        if (212 == variableId) {
            setCategoryUtils((com.gg.uma.util.ClippedDealsUtils) variable);
        }
        else if (1835 == variableId) {
            setUiModel((com.gg.uma.feature.wallet.model.ClippedDealUiModel) variable);
        }
        else if (1200 == variableId) {
            setPos((java.lang.Integer) variable);
        }
        else if (854 == variableId) {
            setItemClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1902 == variableId) {
            setViewmodel((com.gg.uma.feature.wallet.viewmodel.ClippedDealsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategoryUtils(@Nullable com.gg.uma.util.ClippedDealsUtils CategoryUtils) {
        // Stored only; it sets no dirty bit, requests no rebind, and executeBindings never reads
        // it.
        this.mCategoryUtils = CategoryUtils;
    }
    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.wallet.model.ClippedDealUiModel UiModel) {
        // The field is written before bit 0x4 is set, so the next pass reads the new model.
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1835);
        super.requestRebind();
    }
    @Override
    public void setPos(@Nullable java.lang.Integer Pos) {
        this.mPos = Pos;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1200);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(854);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.wallet.viewmodel.ClippedDealsViewModel Viewmodel) {
        // Stores the reference only; no dirty bit, notification or rebind follows.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.gg.uma.feature.wallet.viewmodel.ClippedDealsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.wallet.viewmodel.ClippedDealsViewModel Viewmodel, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; a single-property change returns
        // false.
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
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
        // Taking and clearing the flags under the setters' lock means a setter running during this
        // pass queues its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxTvClippedDealsCategoryNameAndroidStringMylistItemSectionHeaderAndroidStringMylistItemSectionHeaderJavaLangStringUiModelCategoryNameUiModelDealsListSize = null;
        int uiModelDealsListSize = 0;
        boolean uiModelUmaProgressVisible = false;
        com.gg.uma.feature.wallet.model.ClippedDealUiModel uiModel = mUiModel;
        java.lang.String uiModelCategoryName = null;
        java.lang.Integer pos = mPos;
        List<?> uiModelDealsList = null;
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        boolean uiModelIsExpanded = false;
        java.lang.String imgClippedDealsCategoryArrowAndroidStringClippedDealsArrowExpandedImgClippedDealsCategoryArrowAndroidStringClippedDealsArrowCollapsed = null;

        // 0x24 covers a new uiModel (0x4) or a full invalidate (0x20). Changes to pos or the
        // listener (0x8, 0x10) fall outside this mask and touch no view.
        if ((dirtyFlags & 0x24L) != 0) {



                // A null model leaves the name null, the list null, the progress view hidden and
                // the arrow in its collapsed state.
                if (uiModel != null) {
                    // read uiModel.dealsList
                    uiModelDealsList = uiModel.getDealsList();
                    // read uiModel.categoryName
                    uiModelCategoryName = uiModel.getCategoryName();
                    // read uiModel.isUmaProgressVisible()
                    uiModelUmaProgressVisible = uiModel.isUmaProgressVisible();
                    // read uiModel.isExpanded()
                    uiModelIsExpanded = uiModel.isExpanded();
                }
                if((dirtyFlags & 0x24L) != 0) {
                    if(uiModelIsExpanded) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // A missing deals list counts as zero deals instead of failing.
                if (uiModelDealsList != null) {
                    // read uiModel.dealsList.size
                    uiModelDealsListSize = uiModelDealsList.size();
                }
                // read uiModel.isExpanded() ? clipped_deals_arrow_expanded : clipped_deals_arrow_collapsed
                imgClippedDealsCategoryArrowAndroidStringClippedDealsArrowExpandedImgClippedDealsCategoryArrowAndroidStringClippedDealsArrowCollapsed = uiModelIsExpanded ? this.imgClippedDealsCategoryArrow.getResources().getString(R.string.clipped_deals_arrow_expanded) : this.imgClippedDealsCategoryArrow.getResources().getString(R.string.clipped_deals_arrow_collapsed);
                // read String.format(mylist_item_section_header, uiModel.categoryName, uiModel.dealsList.size)
                androidxDatabindingViewDataBindingSafeUnboxTvClippedDealsCategoryNameAndroidStringMylistItemSectionHeaderAndroidStringMylistItemSectionHeaderJavaLangStringUiModelCategoryNameUiModelDealsListSize = String.format(this.tvClippedDealsCategoryName.getResources().getString(R.string.mylist_item_section_header), uiModelCategoryName, uiModelDealsListSize);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The click callback is attached only on a full invalidate.
            InstrumentationCallbacks.setOnClickListenerCalled(this.clippedDealsListContainer, mCallback31);
        }

        if ((dirtyFlags & 0x24L) != 0) {

            // The content description is set only when the build SDK check passes; the drawable,
            // progress and title below are set either way.
            if (getBuildSdkInt() >= 4) {
                // The text is one of the two arrow strings, chosen by isExpanded.
                this.imgClippedDealsCategoryArrow.setContentDescription(imgClippedDealsCategoryArrowAndroidStringClippedDealsArrowExpandedImgClippedDealsCategoryArrowAndroidStringClippedDealsArrowCollapsed);
            }
            // The adapter receives the inverse of isExpanded, so an expanded row passes false.
            DataBindingAdapter.setOrderExpandedDrawable(this.imgClippedDealsCategoryArrow, !uiModelIsExpanded);
            com.dornerel.coreui.adapter.CustomUmaProgressDialogBindingAdaptersKt.setVisibility(this.progressBar, uiModelUmaProgressVisible);
            // The title comes from formatting the section-header string with the category name and
            // deal count. For a category named Produce with 3 deals the arguments are ("Produce",
            // 3); with a null model they are (null, 0).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClippedDealsCategoryName, androidxDatabindingViewDataBindingSafeUnboxTvClippedDealsCategoryNameAndroidStringMylistItemSectionHeaderAndroidStringMylistItemSectionHeaderJavaLangStringUiModelCategoryNameUiModelDealsListSize);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // pos
        java.lang.Integer pos = mPos;
        // itemClickListener
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        // uiModel
        com.gg.uma.feature.wallet.model.ClippedDealUiModel uiModel = mUiModel;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;



        // The fields are read at click time, so the listener sees the latest model and position.
        // With no listener the click is dropped.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {
            itemClickListener.onClick(uiModel, pos, "CLIPPED_DEALS_DEPARTMENT_EXPANDED", clippedDealsListContainer);
        }
    }
}
