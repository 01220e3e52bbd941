/*
 * Fills a reviews header row from a ReviewHeaderUiModel and a ProductReviewCTAListener, and passes
 * the model on to an included ratings-details binding. Each setter stores its value, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of those bits,
 * clears them, reads only the model getters the set bits need, and pushes the results to the
 * views. The bits are 0x1 for a change reported by the included binding, 0x2 for the listener, 0x4
 * for the model and 0x8 for a full invalidation. The included binding keeps its own flags, so
 * invalidation, pending checks, the lifecycle owner and execution are each passed on to it.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ViewholderAllReviewsItemHeaderBindingImpl extends ViewholderAllReviewsItemHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) includes all_reviews_ratings_details, whose binding goes to slot 8 of
        // the 12-slot array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"all_reviews_ratings_details"},
            new int[] {8},
            new int[] {R.layout.all_reviews_ratings_details});
        // These views have an id but no binding expressions, and they fill slots 9 to 11 of the
        // same array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_header, 9);
        sViewsWithIds.put(R.id.barrier, 10);
        sViewsWithIds.put(R.id.view1, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;

    public ViewholderAllReviewsItemHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewholderAllReviewsItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and field id 0 is the included
        // barGraphLayout, which onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.dornerel.mcommerce.android.databinding.AllReviewsRatingsDetailsBinding) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[11]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.allReviewsTxt.setTag(null);
        // Registers the included binding as a child, so its rebinds are scheduled through this
        // binding.
        setContainedBinding(this.barGraphLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.productImage.setTag(null);
        this.productNameTxt.setTag(null);
        this.reviewMedia.setTag(null);
        this.reviewsMediaLayout.setTag(null);
        this.tvSeeAll.setTag(null);
        // Tags the root with this binding so that later lookups on the view return this same
        // instance.
        setRootTag(root);
        // Starts with every binding pending, and replaces the all-ones initial value of
        // mDirtyFlags with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x8 alone is enough: it falls inside both
                // masks 0xc and 0xe and so drives every update in executeBindings.
                mDirtyFlags = 0x8L;
        }
        // The child keeps its own dirty flags, so it has to be invalidated separately.
        barGraphLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (barGraphLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged. Any other id
        // returns false, and a value of the wrong type for a matching id fails the cast with
        // ClassCastException.
        if (1258 == variableId) {
            setProductReviewMediaListener((com.gg.uma.feature.reviews.ProductReviewCTAListener) variable);
        }
        else if (370 == variableId) {
            setDataUiModel((com.gg.uma.feature.reviews.ReviewHeaderUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProductReviewMediaListener(@Nullable com.gg.uma.feature.reviews.ProductReviewCTAListener ProductReviewMediaListener) {
        this.mProductReviewMediaListener = ProductReviewMediaListener;
        synchronized(this) {
            // Bit 0x2 reaches only the media recycler update, which tests mask 0xe.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1258);
        super.requestRebind();
    }
    @Override
    public void setDataUiModel(@Nullable com.gg.uma.feature.reviews.ReviewHeaderUiModel DataUiModel) {
        this.mDataUiModel = DataUiModel;
        synchronized(this) {
            // Bit 0x4 is in both masks 0xc and 0xe, so every model-driven view updates.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(370);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the included binding observes with the same owner.
        barGraphLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBarGraphLayout((com.dornerel.mcommerce.android.databinding.AllReviewsRatingsDetailsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Any property change on the included binding (field id 0 means all properties) sets 0x1, and
     * returning true makes the base class schedule a rebind.
     */
    private boolean onChangeBarGraphLayout(com.dornerel.mcommerce.android.databinding.AllReviewsRatingsDetailsBinding BarGraphLayout, int fieldId) {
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
        // The flags are read and cleared under the lock, so a setter call that arrives during
        // binding sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.reviews.ProductReviewCTAListener productReviewMediaListener = mProductReviewMediaListener;
        com.gg.uma.feature.reviews.ReviewHeaderUiModel dataUiModel = mDataUiModel;
        boolean dataUiModelSeeAllVisibility = false;
        java.lang.String dataUiModelTotalReviews = null;
        java.lang.String dataUiModelProductImage = null;
        java.lang.String dataUiModelProductName = null;
        java.util.List dataUiModelMedia = null;
        boolean dataUiModelMediaNotNull = false;
        boolean dataUiModelMediaSizeGreaterThanZero = false;
        boolean reviewsMediaLayoutVisible = false;

        // 0xe means a listener change, a model change or a full invalidation.
        if ((dirtyFlags & 0xeL) != 0) {
            // 0xc means a model change or a full invalidation. A listener-only change skips these
            // getters, and their defaults are not applied, because the views that use them also
            // need 0xc.
            if ((dirtyFlags & 0xcL) != 0) {
                if (dataUiModel != null) {
                    // read dataUiModel.seeAllVisibility
                    dataUiModelSeeAllVisibility = dataUiModel.getSeeAllVisibility();
                    // read dataUiModel.totalReviews
                    dataUiModelTotalReviews = dataUiModel.getTotalReviews();
                    // read dataUiModel.productImage
                    dataUiModelProductImage = dataUiModel.getProductImage();
                    // read dataUiModel.productName
                    dataUiModelProductName = dataUiModel.getProductName();
                }
            }

                // Media is read on every 0xe pass because the recycler update needs it even when
                // only the listener changed. A null model leaves it null.
                if (dataUiModel != null) {
                    // read dataUiModel.media
                    dataUiModelMedia = dataUiModel.getMedia();
                }
            // 0x20 marks media as present and 0x10 marks it as absent. These bits exist only in
            // the local copy and gate the size check.
            if ((dirtyFlags & 0xcL) != 0) {
                // read dataUiModel.media != null
                dataUiModelMediaNotNull = dataUiModelMedia != null;

                if(dataUiModelMediaNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
            // For example, 3 media items give 0x20 and true, an empty list gives 0x20 and false,
            // and null media gives 0x10 so the check is skipped.
            if ((dirtyFlags & 0x20L) != 0) {
                    if (dataUiModelMedia != null) {
                        // read dataUiModel.media.size() > 0
                        dataUiModelMediaSizeGreaterThanZero = dataUiModelMedia.size() > 0;
                    }
            }

            // The media layout flag is true only for a non-null, non-empty list.
            if((dirtyFlags & 0xcL) != 0) {
                if(dataUiModelMediaNotNull) {
                        // read dataUiModel.media != null ? dataUiModel.media.size() > 0 : false
                        reviewsMediaLayoutVisible = dataUiModelMediaSizeGreaterThanZero;
                }
                else {
                        reviewsMediaLayoutVisible = false;
                }
            }
        // This runs only on a full invalidation and sets the accessibility announcements and the
        // see-all tint, none of which depend on a variable.
        if ((dirtyFlags & 0x8L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.allReviewsTxt, true);

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setDrawableTint(this.tvSeeAll, getColorFromResource(tvSeeAll, R.color.uma_primary_1));

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvSeeAll, true);
        }
        // A null model still reaches this block: the texts and image are set from null and false
        // goes to both visibility adapters.
        if ((dirtyFlags & 0xcL) != 0) {

            this.barGraphLayout.setDataUiModel(dataUiModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dataUiModelTotalReviews);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setProductImageUrl(this.productImage, dataUiModelProductImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameTxt, dataUiModelProductName);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.reviewsMediaLayout, reviewsMediaLayoutVisible);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvSeeAll, dataUiModelSeeAllVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // This runs on a listener change as well as a model change, because the listener is
            // handed to the media list. The fourth argument is always null.
            com.gg.uma.databinding.DataBindingAdapter.setReviewMediaListItemRecyclerViewProperties(this.reviewMedia, dataUiModelMedia, dataUiModel, null, productReviewMediaListener);
        }
        // The included binding's pending work runs after this binding's, within the same pass.
        executeBindingsOn(barGraphLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
