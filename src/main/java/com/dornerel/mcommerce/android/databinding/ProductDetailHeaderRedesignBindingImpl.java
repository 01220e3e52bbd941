/*
 * Binds a product detail header layout to a ProductDetailsViewModel, a MainActivityViewModel and a
 * ProductDetailsFragment, filling in the product name, prices, deal and delivery texts, ratings,
 * wellness tags and seller details. Setters and observed property changes OR bits into mDirtyFlags
 * and request a rebind. executeBindings later snapshots and clears those bits, reads only the
 * values whose bits are set, and combines them with feature flags to derive text and visibility.
 * It then writes only to the views whose masks match. Bit 0x10000000 marks a full rebind and is
 * part of every mask, so invalidateAll refreshes everything. Five click listeners route back
 * through _internalCallbackOnClick to the fragment or the view model, which are read when the
 * click happens rather than during binding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.ProductPriceView;
import com.dornerel.mcommerce.android.customviews.ProductPriceViewKt;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.model.abtesting.MBoxType;
import com.dornerel.mcommerce.android.model.catalog.HealthClaimsAndAllergens;
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel;

import java.util.List;

/**
 * Implements OnClickListener.Listener so the five listeners created in the constructor can report
 * their numeric ids back to this object.
 */
public class ProductDetailHeaderRedesignBindingImpl extends ProductDetailHeaderRedesignBinding
        implements OnClickListener.Listener {

    /**
     * No other layouts are included, so mapBindings gets no include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 19 to 25 of the bindings array; these views carry no binding
     * expression and are located by id, while the other slots are located by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rating_barrier, 19);
        sViewsWithIds.put(R.id.member_price_barrier, 20);
        sViewsWithIds.put(R.id.price_barrier, 21);
        sViewsWithIds.put(R.id.ndo_bottom_barrier, 22);
        sViewsWithIds.put(R.id.iv_review_summary_compose, 23);
        sViewsWithIds.put(R.id.dietary_restriction_compose_view, 24);
        sViewsWithIds.put(R.id.base_variant_filter_chip_group, 25);
    }

    /**
     * Pending-change bits: 0x1, 0x2 and 0x4 mark the main view model, view model and fragment
     * being replaced, 0x8 a main view model change with field id 51, 0x10 through 0x8000000
     * individual view model properties, and 0x10000000 a full rebind. Starts at -1 until the
     * constructor's invalidateAll sets it to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;
    /**
     * Second flag word; it is cleared together with mDirtyFlags and checked by hasPendingBindings.
     */
    private long mDirtyFlags_1 = -1L;
    /**
     * Root ConstraintLayout from slot 0, kept so its tag can be cleared during construction.
     */
    private final ConstraintLayout mboundView0;
    /**
     * Click listeners built once in the constructor and attached on each full rebind; each carries
     * the id that _internalCallbackOnClick switches on.
     */
    private final View.OnClickListener mCallback400;
    private final View.OnClickListener mCallback398;
    private final View.OnClickListener mCallback399;
    private final View.OnClickListener mCallback401;
    private final View.OnClickListener mCallback402;

    /**
     * Finds the 26 views under root, by tag or through sViewsWithIds, and hands the resulting
     * array to the private constructor.
     */
    public ProductDetailHeaderRedesignBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private ProductDetailHeaderRedesignBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 2 is the number of observable slots the base class tracks, matching
        // updateRegistration indices 0 and 1 used for the main view model and the view model; each
        // array slot is cast to the view type the base binding declares for it.
        super(bindingComponent, root, 2, (View) bindings[16], (TextView) bindings[14],
                (Group) bindings[15], (AppCompatImageView) bindings[17], (ImageView) bindings[3],
                (Barrier) bindings[20], (TextView) bindings[11], (TextView) bindings[12],
                (TextView) bindings[13], (Barrier) bindings[22], (TextView) bindings[10],
                (Barrier) bindings[21], (ProductPriceView) bindings[9], (TextView) bindings[8],
                (TextView) bindings[1], (Barrier) bindings[19], (LinearLayoutCompat) bindings[6],
                (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[5],
                (AppCompatTextView) bindings[18], (View) bindings[7]
            , (androidx.compose.ui.platform.ComposeView) bindings[23]
            , (androidx.compose.ui.platform.ComposeView) bindings[24]
            
        , (com.dornerel.mcommerce.android.customviews.BaseVariantChipGroup) bindings[25]);

        // Clears the tags that were used to locate these views during mapping.
        this.bgSoldBy.setTag(null);
        this.dealDescription.setTag(null);
        this.group.setTag(null);
        this.imgSoldBy.setTag(null);
        this.ivReviewSummary.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ndo1.setTag(null);
        this.ndo2.setTag(null);
        this.ndo3.setTag(null);
        this.pdpRedesignProductPricePerUnitTextView.setTag(null);
        this.priceUnitField.setTag(null);
        this.productDeal.setTag(null);
        this.productNameTextView.setTag(null);
        this.rvWellnessTags.setTag(null);
        this.tvAvgRating.setTag(null);
        this.tvMtoProduct.setTag(null);
        this.tvReviews.setTag(null);
        this.txSoldBy.setTag(null);
        this.view.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback400 = new OnClickListener(this, 3);
        // Ids 1 to 5 select the tvReviews, ndo1, ndo2, ndo3 and bgSoldBy cases of
        // _internalCallbackOnClick respectively.
        mCallback398 = new OnClickListener(this, 1);
        mCallback399 = new OnClickListener(this, 2);
        mCallback401 = new OnClickListener(this, 4);
        mCallback402 = new OnClickListener(this, 5);
        // Starts with a full rebind so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only the full-rebind bit is enough because 0x10000000 appears in every mask
            // tested in executeBindings, which makes any earlier property bits redundant.
            mDirtyFlags = 0x10000000L;
            mDirtyFlags_1 = 0;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads both flag words under the same lock that writers use, so a bit set on another
        // thread is seen.
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
            if (mDirtyFlags_1 != 0) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids 529, 668 and 1335 are the same ids each setter passes to
        // notifyPropertyChanged. An unknown id returns false so callers can tell it was not
        // applied; a value of the wrong type fails with a ClassCastException.
        if (529 == variableId) {
            setFragment((ProductDetailsFragment) variable);
        } else if (668 == variableId) {
            setMainViewModel((MainActivityViewModel) variable);
        } else if (1335 == variableId) {
            setViewModel((ProductDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(ProductDetailsFragment Fragment) {
        // The fragment's bit 0x4 is absent from every mask in executeBindings, since the fragment
        // is read only when a click arrives. Setting it still makes hasPendingBindings report true
        // until the next pass clears it.
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    public void setMainViewModel(MainActivityViewModel MainViewModel) {
        // Registers the new main view model in observable slot 0 in place of any previous one, so
        // its later property changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized (this) {
            // Bit 0x1 appears only in the wellness-tag mask 0x1000100b, so replacing the main view
            // model recomputes wellness-tag visibility and the divider margin alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(668);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ProductDetailsViewModel ViewModel) {
        // Slot 1 routes this view model's property changes to onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 is in every view model mask, so a new view model refreshes every view that
            // reads from it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1335);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot given to updateRegistration; returning true tells the base class
        // that a rebind is needed.
        switch (localFieldId) {
        case 0:
            return onChangeMainViewModel((MainActivityViewModel) object, fieldId);
        case 1:
            return onChangeViewModel((ProductDetailsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMainViewModel(MainActivityViewModel mainViewModel, int fieldId) {
        // Field id 0 means the whole object reported a change and is treated like replacing it.
        // Field id 51 sets 0x8, which only the wellness-tag mask includes; any other field returns
        // false and triggers nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 51) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(ProductDetailsViewModel viewModel, int fieldId) {
        // Each recognised property ORs in its own bit, so several changes before the next pass
        // merge into one rebind; an unrecognised field returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.productName) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.mtoProduct) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.preparationTime) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.reviewsEnabled) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.productRatingVisibility) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.productAvgRating) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.productReviewCount) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.wellNessTagsList) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.wellNessTagsVisibility) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.productDeal) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.productOutOfStock) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.estText) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.productBasePrice) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.productPrice) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.displayUnitQuantityText) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.displayUnitTypeMeasure) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.productPricePerUnitDesc) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.productPricePerUnit) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.ndoDescription1) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.ndoDescription2) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.ndoDescription3) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.dealDescription) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.sellerName) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.sellerLogo) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the pending bits and clears them under the lock; a change arriving
        // after this point sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // Local copies keep the whole pass working on one pair of objects even if a setter runs
        // meanwhile.
        MainActivityViewModel mainViewModel = mMainViewModel;
        ProductDetailsViewModel viewModel = mViewModel;
        // Chooses which unit text the price view will use: with the EachVsLb flag off, bit
        // 0x100000000000 later fetches the quantity text; otherwise bit 0x80000000000 fetches the
        // type measure. Bits above 0x10000000 live only in this local copy and steer later steps
        // of the same pass.
        if ((dirtyFlags & 0x100c0002L) != 0) {
            if (!UtilFeatureFlagRetriever.isEachVsLbEnabled()) {
                dirtyFlags |= 0x100000000000L;
            } else {
                dirtyFlags |= 0x80000000000L;
            }
        }
        // On a full rebind, the outcome of the redesign flag is also recorded as local bits.
        if ((dirtyFlags & 0x10000000L) != 0) {
            if (UtilFeatureFlagRetriever.isPDPRedesignEnabled()) {
                dirtyFlags |= 0x400000000000000L;
            } else {
                dirtyFlags |= 0x200000000000000L;
                dirtyFlags |= 0x8000000000000000L;
            }
        }

        // These defaults apply whenever a value's bits are not set or the view model is null: zero
        // prices and counts, false booleans and null strings.
        double productBasePrice = 0.0;
        double productPrice = 0.0;
        boolean productDealNotEmpty = false;
        boolean estTextIsNull = false;
        boolean ndoDescription3NotEmpty = false;
        int productReviewCount = 0;
        boolean wellNessTagsVisibility = false;
        String dealDescription = null;
        String productDeal = null;
        String productName = null;
        int mtoVisibility = 0;
        List<HealthClaimsAndAllergens> wellNessTagsList = null;
        String productAvgRating = null;
        String soldByDescription = null;
        String productPricePerUnitDesc = null;
        boolean ndoDescription2NotEmpty = false;
        int soldByGroupVisibility = 0;
        boolean ndoDescription1NotEmpty = false;
        String reviewCountText = null;
        String ndoDescription2 = null;
        boolean pricePerUnitNotEmpty = false;
        String ndoDescription1 = null;
        String preparationTimeText = null;
        String pricePerUnitText = null;
        boolean reviewsEnabled = false;
        String sellerLogo = null;
        String soldByText = null;
        String estText = null;
        String ndoDescription3 = null;

        // Mask 0x1ff3fffb covers every source bit except 0x4 and the unit bits 0x40000 and
        // 0x80000, which are read in a later block; when none of these bits is set, no view model
        // getter runs here.
        if ((dirtyFlags & 0x1ff3fffbL) != 0) {

            // The mask includes 0x4000 because stock state gates this description's visibility, so
            // a stock change must recompute it too.
            if ((dirtyFlags & 0x10404002L) != 0) {
                if (viewModel != null) {
                    ndoDescription1 = viewModel.getNdoDescription1();
                }
                // A null description counts as non-empty here, and only an empty string yields
                // false. The resulting bit, 0x400000000 for non-empty, later decides whether stock
                // state must be read.
                ndoDescription1NotEmpty = !(ndoDescription1 != null ? ndoDescription1.isEmpty() : false);
                dirtyFlags |= ndoDescription1NotEmpty ? 0x400000000L : 0x200000000L;
            }

            if ((dirtyFlags & 0x10006002L) != 0) {
                if (viewModel != null) {
                    productDeal = viewModel.getProductDeal();
                }
                productDealNotEmpty = !(productDeal != null ? productDeal.isEmpty() : false);
                // As with the descriptions, bit 0x1000000000000 for a non-empty deal requests the
                // stock lookup.
                dirtyFlags |= productDealNotEmpty ? 0x1000000000000L : 0x800000000000L;
            }

            if ((dirtyFlags & 0x10008002L) != 0) {
                if (viewModel != null) {
                    estText = viewModel.getEstText();
                }
                // A null estimate label is remembered here and replaced by an empty string after
                // this block.
                estTextIsNull = estText == null;
                dirtyFlags |= estTextIsNull ? 0x40000000L : 0x20000000L;
            }

            if ((dirtyFlags & 0x18000002L) != 0) {
                if (viewModel != null) {
                    sellerLogo = viewModel.getSellerLogo();
                }
            }

            if ((dirtyFlags & 0x10000042L) != 0) {
                String preparationTime = null;
                if (viewModel != null) {
                    preparationTime = viewModel.getPreparationTime();
                }
                // Formats the preparation time into the localized template taken from
                // tvMtoProduct's resources.
                preparationTimeText = String.format(
                        tvMtoProduct.getResources().getString(R.string.preparation_time_pdp_page), preparationTime);
            }

            if ((dirtyFlags & 0x10100002L) != 0) {
                if (viewModel != null) {
                    productPricePerUnitDesc = viewModel.getProductPricePerUnitDesc();
                }
            }

            if ((dirtyFlags & 0x10200002L) != 0) {
                String productPricePerUnit = null;
                if (viewModel != null) {
                    productPricePerUnit = viewModel.getProductPricePerUnit();
                }
                // Both the formatted text and whether the raw value is non-empty are derived here;
                // bit 0x40000000000000 for non-empty enables the select-weight check later on.
                pricePerUnitText = String.format(pdpRedesignProductPricePerUnitTextView.getResources()
                        .getString(R.string.product_price_per_unit), productPricePerUnit);
                pricePerUnitNotEmpty = !(productPricePerUnit != null ? productPricePerUnit.isEmpty() : false);
                dirtyFlags |= pricePerUnitNotEmpty ? 0x40000000000000L : 0x20000000000000L;
            }

            if ((dirtyFlags & 0x12000002L) != 0) {
                if (viewModel != null) {
                    dealDescription = viewModel.getDealDescription();
                }
            }

            // Mask 0x10000002 matches only a full rebind or a new view model, so seller-group
            // visibility is not recomputed on individual property changes.
            if ((dirtyFlags & 0x10000002L) != 0) {
                boolean marketPlaceEnableAndIsFromMarketPlace = false;
                if (viewModel != null) {
                    marketPlaceEnableAndIsFromMarketPlace = viewModel.isMarketPlaceEnableAndIsFromMarketPlace();
                }
                dirtyFlags |= marketPlaceEnableAndIsFromMarketPlace ? 0x4000000000000L : 0x2000000000000L;
                // GONE rather than INVISIBLE, so the seller group takes no layout space when
                // hidden.
                soldByGroupVisibility = marketPlaceEnableAndIsFromMarketPlace ? View.VISIBLE : View.GONE;
            }

            // Uses the same non-empty rule as the first description; bit 0x1000000000000000
            // requests the stock lookup.
            if ((dirtyFlags & 0x11004002L) != 0) {
                if (viewModel != null) {
                    ndoDescription3 = viewModel.getNdoDescription3();
                }
                ndoDescription3NotEmpty = !(ndoDescription3 != null ? ndoDescription3.isEmpty() : false);
                dirtyFlags |= ndoDescription3NotEmpty ? 0x1000000000000000L : 0x800000000000000L;
            }

            if ((dirtyFlags & 0x10000012L) != 0) {
                if (viewModel != null) {
                    productName = viewModel.getProductName();
                }
            }

            if ((dirtyFlags & 0x10020002L) != 0) {
                if (viewModel != null) {
                    productPrice = viewModel.getProductPrice();
                }
            }

            if ((dirtyFlags & 0x10000022L) != 0) {
                boolean mtoProduct = false;
                if (viewModel != null) {
                    mtoProduct = viewModel.getMtoProduct();
                }
                dirtyFlags |= mtoProduct ? 0x100000000000000L : 0x80000000000000L;
                // tvMtoProduct is VISIBLE when getMtoProduct returns true and GONE otherwise.
                mtoVisibility = mtoProduct ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x10000802L) != 0) {
                if (viewModel != null) {
                    wellNessTagsList = viewModel.getWellNessTagsList();
                }
            }

            if ((dirtyFlags & 0x10000202L) != 0) {
                if (viewModel != null) {
                    productAvgRating = viewModel.getProductAvgRating();
                }
            }

            if ((dirtyFlags & 0x10000402L) != 0) {
                if (viewModel != null) {
                    productReviewCount = viewModel.getProductReviewCount();
                }
                tvReviews.getResources().getQuantityString(R.plurals.total_reviews, productReviewCount,
                        Integer.valueOf(productReviewCount));
                // The plural form is picked by the count, and the count is also passed as the
                // format argument, so 1 and 12 can produce different forms of total_reviews.
                reviewCountText = tvReviews.getResources().getQuantityString(R.plurals.total_reviews,
                        productReviewCount, Integer.valueOf(productReviewCount));
            }

            if ((dirtyFlags & 0x10804002L) != 0) {
                if (viewModel != null) {
                    ndoDescription2 = viewModel.getNdoDescription2();
                }
                ndoDescription2NotEmpty = !(ndoDescription2 != null ? ndoDescription2.isEmpty() : false);
                // Uses the same non-empty rule as the first description; bit 0x10000000000
                // requests the stock lookup.
                dirtyFlags |= ndoDescription2NotEmpty ? 0x10000000000L : 0x8000000000L;
            }

            if ((dirtyFlags & 0x10010002L) != 0) {
                if (viewModel != null) {
                    productBasePrice = viewModel.getProductBasePrice();
                }
            }

            // The mask includes 0x1 and 0x8 as well as 0x1000, because showing wellness tags also
            // depends on the main view model.
            if ((dirtyFlags & 0x1000100bL) != 0) {
                if (viewModel != null) {
                    wellNessTagsVisibility = viewModel.getWellNessTagsVisibility();
                }
                // Bit 0x400000000000 for visible tags requests the main view model's tag lookup;
                // when the tags are not visible, that lookup is skipped.
                dirtyFlags |= wellNessTagsVisibility ? 0x400000000000L : 0x200000000000L;
            }

            // Review state feeds two results with different masks: the count label (0x10000482,
            // which also reacts to 0x400) and the rating summary (0x10000182, which also reacts to
            // 0x100). A bit is set for each result only when its own mask matches.
            if ((dirtyFlags & 0x10000582L) != 0) {
                if (viewModel != null) {
                    reviewsEnabled = viewModel.getReviewsEnabled();
                }
                if ((dirtyFlags & 0x10000482L) != 0) {
                    // When reviews are enabled, 0x1000000000 allows the review-count check later
                    // in the pass.
                    dirtyFlags |= reviewsEnabled ? 0x1000000000L : 0x800000000L;
                }
                if ((dirtyFlags & 0x10000182L) != 0) {
                    // When reviews are enabled, 0x4000000000000000 allows the rating visibility
                    // lookup later in the pass.
                    dirtyFlags |= reviewsEnabled ? 0x4000000000000000L : 0x2000000000000000L;
                }
            }

            if ((dirtyFlags & 0x14000002L) != 0) {
                String sellerName = null;
                if (viewModel != null) {
                    sellerName = viewModel.getSellerName();
                }
                // The same sold-and-fulfilled string, with the seller name inserted, serves as
                // bgSoldBy's content description and as txSoldBy's text.
                soldByDescription = bgSoldBy.getResources()
                        .getString(R.string.marketplace_pdp_sold_and_fulfilled, sellerName);
                soldByText = txSoldBy.getResources()
                        .getString(R.string.marketplace_pdp_sold_and_fulfilled, sellerName);
            }
        }

        // a missing estimate label is shown as empty text
        boolean estTextNotEmpty = false;
        // Example: a null label becomes an empty string, so estTextNotEmpty is false and the
        // approx field hides; a non-empty label sets 0x10000000000000 so that the display type is
        // checked.
        if ((dirtyFlags & 0x10008002L) != 0) {
            if (estTextIsNull) {
                estText = "";
            }
            estTextNotEmpty = !(estText != null ? estText.isEmpty() : false);
            dirtyFlags |= estTextNotEmpty ? 0x10000000000000L : 0x8000000000000L;
        } else {
            // Outside this mask the label view is not written, so this value goes unused.
            estText = null;
        }

        boolean showWellnessTags = false;
        // Only MBoxType.A from the main view model counts as showing the tags; null or any other
        // value leaves them hidden.
        if ((dirtyFlags & 0x400000000000L) != 0) {
            MBoxType adobePDPWellnessTag = null;
            if (mainViewModel != null) {
                adobePDPWellnessTag = mainViewModel.getAdobePDPWellnessTag();
            }
            showWellnessTags = adobePDPWellnessTag == MBoxType.A;
        }

        boolean productInStock = false;
        boolean productRatingVisibility = false;
        boolean hasReviews = false;
        String displayUnitTypeMeasure = null;
        String displayUnitQuantityText = null;
        boolean pricePerUnitShowable = false;
        // Mask 0x5041191400000000 is the union of the derived bits tested inside this block, so it
        // runs only when an earlier result needs one of these lookups.
        if ((dirtyFlags & 0x5041191400000000L) != 0) {
            if ((dirtyFlags & 0x40000000000000L) != 0) {
                // Runs only for a non-empty price per unit; a null view model counts as showable.
                pricePerUnitShowable = !(viewModel != null ? viewModel.hideAddButtonShowSelectWeight() : false);
            }
            if ((dirtyFlags & 0x1001010400000000L) != 0) {
                // Stock is read only when some description or the deal is non-empty; a null view
                // model counts as in stock.
                productInStock = !(viewModel != null ? viewModel.getProductOutOfStock() : false);
            }
            productRatingVisibility = (dirtyFlags & 0x4000000000000000L) != 0 && viewModel != null
                    ? viewModel.getProductRatingVisibility() : false;
            // Requires reviews to be enabled (bit 0x1000000000) and a count above zero, read again
            // from the view model when it exists.
            hasReviews = (dirtyFlags & 0x1000000000L) != 0
                    && (viewModel != null ? viewModel.getProductReviewCount() : productReviewCount) > 0;
            // Each unit text is fetched only for the branch the EachVsLb flag picked at the top of
            // the pass; the other stays null.
            displayUnitTypeMeasure = (dirtyFlags & 0x80000000000L) != 0 && viewModel != null
                    ? viewModel.getDisplayUnitTypeMeasure() : null;
            displayUnitQuantityText = (dirtyFlags & 0x100000000000L) != 0 && viewModel != null
                    ? viewModel.getDisplayUnitQuantityText() : null;
        }

        boolean showNdo1 = false;
        if ((dirtyFlags & 0x10404002L) != 0) {
            // Example: a non-empty first description on an in-stock product shows ndo1 only while
            // the phase 2 redesign flag is off; being out of stock or having the flag on hides it.
            showNdo1 = (ndoDescription1NotEmpty ? productInStock : false)
                    && !UtilFeatureFlagRetriever.isPDPRedesignPhase2Enabled();
        }

        boolean showReviewsCount = false;
        if ((dirtyFlags & 0x10000482L) != 0) {
            // Example: with reviews enabled but zero reviews, tvReviews is hidden.
            showReviewsCount = reviewsEnabled ? hasReviews : false;
        }

        boolean showNdo2 = false;
        if ((dirtyFlags & 0x10804002L) != 0) {
            boolean ndo2Available = ndoDescription2NotEmpty ? productInStock : false;
            dirtyFlags |= ndo2Available ? 0x40000000000L : 0x20000000000L;
            showNdo2 = ndo2Available && !UtilFeatureFlagRetriever.isPDPRedesignPhase2Enabled();
        }

        String priceUnit = null;
        if ((dirtyFlags & 0x100c0002L) != 0) {
            // With the flag off the quantity text is bound, and with it on the type measure,
            // matching the bits set at the top of the pass.
            priceUnit = !UtilFeatureFlagRetriever.isEachVsLbEnabled() ? displayUnitQuantityText : displayUnitTypeMeasure;
        }

        float dividerTopMargin = 0.0f;
        // Tags show only when the view model reports them visible and the main view model returned
        // A. Example: when both hold, the divider gets its top margin from margin_16; otherwise
        // margin_24 is used and the tags are hidden.
        if ((dirtyFlags & 0x1000100bL) != 0) {
            if (!wellNessTagsVisibility) {
                showWellnessTags = false;
            }
            Resources resources = view.getResources();
            int marginRes = showWellnessTags ? R.dimen.margin_16 : R.dimen.margin_24;
            dividerTopMargin = resources.getDimension(marginRes);
        } else {
            // When this mask is not dirty the result is unused, because the tag views are not
            // rewritten.
            showWellnessTags = false;
        }

        boolean showProductDeal = false;
        if ((dirtyFlags & 0x10006002L) != 0) {
            // A non-empty deal shows only for an in-stock product.
            showProductDeal = productDealNotEmpty ? productInStock : false;
        }

        if ((dirtyFlags & 0x10200002L) != 0) {
            // A null or empty price per unit is never shown; bit 0x100000000 for showable enables
            // the same-price check below.
            if (!pricePerUnitNotEmpty) {
                pricePerUnitShowable = false;
            }
            dirtyFlags |= pricePerUnitShowable ? 0x100000000L : 0x80000000L;
        } else {
            pricePerUnitShowable = false;
        }

        boolean showNdo3 = false;
        if ((dirtyFlags & 0x11004002L) != 0) {
            boolean ndo3Available = ndoDescription3NotEmpty ? productInStock : false;
            dirtyFlags |= ndo3Available ? 0x4000000000L : 0x2000000000L;
            // As with ndo1 and ndo2, the phase 2 redesign flag hides the third description
            // regardless of stock.
            showNdo3 = ndo3Available && !UtilFeatureFlagRetriever.isPDPRedesignPhase2Enabled();
        }

        boolean showRatingSummary = false;
        if ((dirtyFlags & 0x10000182L) != 0) {
            // The rating icon and average show only when reviews are enabled and the view model
            // reports rating visibility.
            showRatingSummary = reviewsEnabled ? productRatingVisibility : false;
        }

        boolean showApproxBasedOnDisplayType = (dirtyFlags & 0x10000000000000L) != 0 && viewModel != null
                ? viewModel.showApproxBasedFromDisplayType() : false;
        // Hidden when the view model reports that price and price per unit match; for example,
        // showable text whose check returns true stays hidden.
        boolean showPricePerUnit = (dirtyFlags & 0x100000000L) != 0
                ? !(viewModel != null ? viewModel.checkProductPriceSamePricePerUnit() : false) : false;
        // Forces false when the price-per-unit view is not rewritten in this pass or its value
        // cannot be shown.
        if ((dirtyFlags & 0x10200002L) == 0 || !pricePerUnitShowable) {
            showPricePerUnit = false;
        }
        // The approx field shows only for a non-empty label whose display type check also passes.
        boolean showApproxField = (dirtyFlags & 0x10008002L) != 0 && estTextNotEmpty && showApproxBasedOnDisplayType;

        if ((dirtyFlags & 0x14000002L) != 0) {
            // Content description is set behind a platform level check, and the same applies to
            // the price-per-unit view below.
            if (getBuildSdkInt() >= 4) {
                this.bgSoldBy.setContentDescription(soldByDescription);
            }
            TextViewBindingAdapter.setText(this.txSoldBy, soldByText);
        }
        // Listeners, the header announcement, the underline and the price colours are fixed setup,
        // applied only on a full rebind. Example: with the redesign flag on, the approx and
        // original prices use uma_neutral_n700 and the promo price uses uma_primary_1; with it
        // off, all three use charcoal.
        if ((dirtyFlags & 0x10000000L) != 0) {
            this.bgSoldBy.setOnClickListener(this.mCallback402);
            this.ndo1.setOnClickListener(this.mCallback399);
            this.ndo2.setOnClickListener(this.mCallback400);
            this.ndo3.setOnClickListener(this.mCallback401);
            this.priceUnitField.setShowApproxLabelLowerCase(UtilFeatureFlagRetriever.isPDPRedesignEnabled());
            this.priceUnitField.setApproxLabelColor(UtilFeatureFlagRetriever.isPDPRedesignEnabled()
                    ? getColorFromResource(this.priceUnitField, R.color.uma_neutral_n700)
                    : getColorFromResource(this.priceUnitField, R.color.charcoal));
            this.priceUnitField.setOriginalPriceColor(UtilFeatureFlagRetriever.isPDPRedesignEnabled()
                    ? getColorFromResource(this.priceUnitField, R.color.uma_neutral_n700)
                    : getColorFromResource(this.priceUnitField, R.color.charcoal));
            this.priceUnitField.setPromoPriceColor(UtilFeatureFlagRetriever.isPDPRedesignEnabled()
                    ? getColorFromResource(this.priceUnitField, R.color.uma_primary_1)
                    : getColorFromResource(this.priceUnitField, R.color.charcoal));
            CustomBindingAdaptersKt.addHeaderAnnounce(this.productNameTextView, true);
            this.tvReviews.setOnClickListener(this.mCallback398);
            CustomBindingAdapters.setUnderline(this.tvReviews, true);
        }
        if ((dirtyFlags & 0x12000002L) != 0) {
            TextViewBindingAdapter.setText(this.dealDescription, dealDescription);
        }
        if ((dirtyFlags & 0x10000002L) != 0) {
            this.group.setVisibility(soldByGroupVisibility);
        }
        if ((dirtyFlags & 0x18000002L) != 0) {
            // Loads the seller logo into imgSoldBy through the shared image adapter, with no extra
            // integer argument.
            DataBindingAdapter.bindHomeAisleImage(this.imgSoldBy, sellerLogo, (Integer) null);
        }
        if ((dirtyFlags & 0x10000182L) != 0) {
            // The icon and the average share one visibility so they always appear together.
            CustomBindingAdaptersKt.setVisibility(this.ivReviewSummary, showRatingSummary);
            CustomBindingAdaptersKt.setVisibility(this.tvAvgRating, showRatingSummary);
        }
        // Text and visibility use separate masks: the text follows 0x400000 only, while visibility
        // also follows the stock bit 0x4000.
        if ((dirtyFlags & 0x10400002L) != 0) {
            TextViewBindingAdapter.setText(this.ndo1, ndoDescription1);
        }
        if ((dirtyFlags & 0x10404002L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.ndo1, showNdo1);
        }
        if ((dirtyFlags & 0x10800002L) != 0) {
            TextViewBindingAdapter.setText(this.ndo2, ndoDescription2);
        }
        if ((dirtyFlags & 0x10804002L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.ndo2, showNdo2);
        }
        if ((dirtyFlags & 0x11000002L) != 0) {
            TextViewBindingAdapter.setText(this.ndo3, ndoDescription3);
        }
        if ((dirtyFlags & 0x11004002L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.ndo3, showNdo3);
        }
        if ((dirtyFlags & 0x10100002L) != 0 && getBuildSdkInt() >= 4) {
            this.pdpRedesignProductPricePerUnitTextView.setContentDescription(productPricePerUnitDesc);
        }
        if ((dirtyFlags & 0x10200002L) != 0) {
            TextViewBindingAdapter.setText(this.pdpRedesignProductPricePerUnitTextView, pricePerUnitText);
            CustomBindingAdaptersKt.setVisibility(this.pdpRedesignProductPricePerUnitTextView, showPricePerUnit);
        }
        if ((dirtyFlags & 0x10008002L) != 0) {
            // estText is an empty string here when the model had none, so the label is never set
            // to null.
            this.priceUnitField.setApproxLabelText(estText);
            ProductPriceViewKt.setVisibility(this.priceUnitField, showApproxField);
        }
        if ((dirtyFlags & 0x10010002L) != 0) {
            // Original price, price and unit are bound separately, so each one reacts only to its
            // own property bit.
            ProductPriceViewKt.bindOriginalPrice(this.priceUnitField, productBasePrice);
        }
        if ((dirtyFlags & 0x10020002L) != 0) {
            ProductPriceViewKt.bindPrice(this.priceUnitField, productPrice);
        }
        if ((dirtyFlags & 0x100c0002L) != 0) {
            ProductPriceViewKt.bindPriceUnit(this.priceUnitField, priceUnit);
        }
        if ((dirtyFlags & 0x10002002L) != 0) {
            TextViewBindingAdapter.setText(this.productDeal, productDeal);
        }
        if ((dirtyFlags & 0x10006002L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.productDeal, showProductDeal);
        }
        if ((dirtyFlags & 0x10000012L) != 0) {
            TextViewBindingAdapter.setText(this.productNameTextView, productName);
        }
        if ((dirtyFlags & 0x10000802L) != 0) {
            // Rebuilds the wellness tag views from the list whenever it changes, independently of
            // the visibility applied below.
            DataBindingAdapter.setWellNessTagsLinearlayout(this.rvWellnessTags, wellNessTagsList);
        }
        if ((dirtyFlags & 0x1000100bL) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.rvWellnessTags, showWellnessTags);
            // The divider's margin was computed together with the tag visibility, so the spacing
            // matches whether or not the tags show.
            CustomBindingAdapters.setTopMargin(this.view, dividerTopMargin);
        }
        if ((dirtyFlags & 0x10000202L) != 0) {
            TextViewBindingAdapter.setText(this.tvAvgRating, productAvgRating);
        }
        if ((dirtyFlags & 0x10000022L) != 0) {
            this.tvMtoProduct.setVisibility(mtoVisibility);
        }
        if ((dirtyFlags & 0x10000042L) != 0) {
            // The formatted preparation text is written even while the view is GONE, so it is
            // already current when made visible.
            TextViewBindingAdapter.setText(this.tvMtoProduct, preparationTimeText);
        }
        if ((dirtyFlags & 0x10000402L) != 0) {
            TextViewBindingAdapter.setText(this.tvReviews, reviewCountText);
        }
        if ((dirtyFlags & 0x10000482L) != 0) {
            // Uses the result from the reviews-enabled and count checks, so a zero count hides the
            // link.
            CustomBindingAdaptersKt.setVisibility(this.tvReviews, showReviewsCount);
        }
    }

    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // sourceId is the id given to each OnClickListener in the constructor. The fragment and
        // view models are read now, so whatever is set at click time receives the event; when the
        // target is null the click does nothing.
        switch (sourceId) {
            case 1: {
                ProductDetailsFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.reviewClicked();
                }
                break;
            }
            case 2: {
                MainActivityViewModel mainViewModel = mMainViewModel;
                ProductDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Cases 2, 3 and 4 pass indexes 0, 1 and 2 for ndo1, ndo2 and ndo3, together
                    // with the main view model, which may be null.
                    viewModel.mNDOClicked(mainViewModel, 0);
                }
                break;
            }
            case 3: {
                MainActivityViewModel mainViewModel = mMainViewModel;
                ProductDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.mNDOClicked(mainViewModel, 1);
                }
                break;
            }
            case 4: {
                MainActivityViewModel mainViewModel = mMainViewModel;
                ProductDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.mNDOClicked(mainViewModel, 2);
                }
                break;
            }
            case 5: {
                ProductDetailsFragment fragment = mFragment;
                if (fragment != null) {
                    // A click on the seller background is forwarded to the fragment.
                    fragment.soldAndFulfilledByClicked();
                }
                break;
            }
        }
    }
}
