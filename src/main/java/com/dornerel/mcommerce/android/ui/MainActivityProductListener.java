/*
 * Connects product-card, list and cart controls to the activity's shared view model and to the
 * fragment on screen, doing the work for each tap on a stepper, toggle or button. Cart changes
 * start an updateItemInCart request and observe the returned LiveData with the activity as
 * lifecycle owner. The observer then refreshes the cart badge, the on-screen fragment and the
 * analytics error fields. Most cart paths end by calling updateProductIdsToBeRefreshed, with true
 * on success and false on failure. List changes call the view model's add, delete or
 * database-update methods and report the outcome through a Kotlin callback; their error alerts
 * offer a retry that calls the same method again. The on-screen fragment is looked up again at
 * almost every step, so a result is applied to whatever screen is showing when it arrives.
 */
package com.dornerel.mcommerce.android.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.RadioGroup;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.obdaria.core.analytics.audit.AuditEngineKt;
import com.gg.uma.api.util.AllWebviewUrl;
import com.gg.uma.common.container.ProductListContainerFragment;
import com.gg.uma.common.container.SearchContainerFragment;
import com.gg.uma.common.model.WebviewData;
import com.gg.uma.feature.browse.BrowseFragment;
import com.gg.uma.feature.cartv2.model.WAAlcDisclaimer;
import com.gg.uma.feature.cartv2.ui.CartFragmentV2;
import com.gg.uma.feature.cartv2.ui.CartMarketPlaceFragment;
import com.gg.uma.feature.cartv2.ui.EditCartFragment;
import com.gg.uma.feature.dashboard.aembottomsheet.ui.SeeAllAemFragment;
import com.gg.uma.feature.dashboard.home.ui.HomeFragment;
import com.gg.uma.feature.personalization.gridcomponent.GridFragment;
import com.gg.uma.feature.personalization.quickadd.QuickBasketLocalStore;
import com.gg.uma.feature.personalization.quickadd.ui.QuickBasketFragment;
import com.gg.uma.feature.productdetail.ui.MtoDismissibleUi;
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils;
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper;
import com.gg.uma.util.Util;
import com.dornerel.coreui.customviews.BaseStepperView;
import com.dornerel.coreui.customviews.BaseWeightStepperView;
import com.dornerel.coreui.customviews.UMAStepperView;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.ProductListener;
import com.dornerel.mcommerce.android.model.Cart;
import com.dornerel.mcommerce.android.model.NewCartSummary;
import com.dornerel.mcommerce.android.model.OfferObject;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.model.ProductModelKt;
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart;
import com.dornerel.mcommerce.android.model.order.EditOrder;
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences;
import com.dornerel.mcommerce.android.repository.DataWrapper;
import com.dornerel.mcommerce.android.util.AdobeAnalytics;
import com.dornerel.mcommerce.android.util.Constants;
import com.dornerel.mcommerce.android.util.DialogButton;
import com.dornerel.mcommerce.android.util.ExtensionsKt;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;
import com.dornerel.mcommerce.android.util.Utils;
import com.dornerel.mcommerce.android.util.analytics.AnalyticsErrorTracking;
import com.dornerel.mcommerce.android.util.analytics.CartAnalyticsConstants;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

class MainActivityProductListener implements ProductListener{
    /**
     * The one piece of state this listener holds. Every callback reaches the view model, the
     * binding, the fragment manager and the MTO flags (isMTOItemAdded,
     * mtoAddCTABottomSheetFragment) through it. Because the observers use this activity as
     * lifecycle owner, they are removed when the activity is destroyed.
     */
    final MainActivity mainActivity;

    MainActivityProductListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAddItemToProductList(List<ProductModel> productModels, int position, ProductModel productModel) {
        // Nothing happens when the network check returns true or the position is negative. The
        // success path uses the position to index productModels, so -1 must not get past this
        // point.
        if (!Utils.showNetworkNotAvailableError() && position >= 0) {
            // The spinner is started before the request and is dismissed on both the failure path
            // and the success path below, but only if a CartFragmentV2 is still showing at that
            // moment.
            if (com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity) instanceof CartFragmentV2)
                ((CartFragmentV2) com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity)).showCartV2Progress();

            // The request sends quantity 0 and weight 0.0f for the item at position, with no
            // selected product. This takes the item out of the cart. On success the same product
            // can then be added to a list, which is why the error text is the move-to-list one.
            mainActivity.viewModel.updateItemInCart(productModels, 0, 0.0f, position, false, false, null, false, false,false).observe(mainActivity, dataWrapper -> {

                // The cart count, the badge and the removal announcement run before the status
                // check. They update even when the request failed or returned no data.
                mainActivity.updateCartQuantityForUMA();
                    if (com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity) instanceof BaseFragment) {
                        ((BaseFragment) com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity)).updateCartBadge();
                        ((BaseFragment) com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity)).announceItemRemoved();
                    }
                    // A SUCCESS status with null data also lands here, so every branch below can
                    // rely on a non-null payload only when the status is SUCCESS.
                    if (dataWrapper.getStatus() == DataWrapper.STATUS.FAILED || dataWrapper.getData() == null) {
                        if (com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity) instanceof CartFragmentV2)
                            ((CartFragmentV2) com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity)).dismissCartV2Progress();

                        if (com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity) instanceof BaseFragment) {
                            // The fixed arguments produce the feature key
                            // "PN:cart#F:add_to_list#A:cart#M:alert". It is stored with the error
                            // code for whichever analytics call reads these static fields next.
                            AnalyticsErrorTracking.currentErrorFeature = String.format("PN:%s#F:%s#A:%s#M:%s", "cart", "add_to_list", "cart", "alert");
                            AnalyticsErrorTracking.currentErrorCode = dataWrapper.getErrorCode();
                            ((BaseFragment) com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity)).
                                    displayError(mainActivity.getString(com.dornerel.mcommerce.android.R.string.service_problem),
                                            mainActivity.getString(com.dornerel.mcommerce.android.R.string.move_to_list_error),
                                            (dialog, which) -> {
                                                // The retry button runs the whole method again with
                                                // the same list, position and product. That includes
                                                // the network check and a fresh progress spinner.
                                                onAddItemToProductList(productModels, position, productModel);
                                                dialog.dismiss();
                                            },
                                            (dialog, which) -> {
                                                // The OK button gives up. The product is marked for
                                                // refresh with false and the cart is left as it was.
                                                mainActivity.viewModel.updateProductIdsToBeRefreshed(productModel, false);
                                                dialog.dismiss();
                                            },
                                            Gravity.CENTER, mainActivity.getString(R.string.try_again), mainActivity.getString(R.string.ok));
                        }
                    } else if (dataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS && dataWrapper.getData() != null) {
                        // The quantity is captured before updateProductModel and written back
                        // after it. Whatever that call does to qty, the model keeps the value it
                        // held when the result arrived.
                        int quantity = productModel.getQty();
                        mainActivity.viewModel.updateProductModel(productModel);
                        productModel.setQty(quantity);
                        // The payload is passed along with the list and position so the view model
                        // can post the removal of that row.
                        mainActivity.viewModel.postCartItemRemoved(productModels, position, dataWrapper.getData());
                        if (com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity) instanceof CartFragmentV2) {
                            CartFragmentV2 currentFragment = (CartFragmentV2) com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity);
                            currentFragment.dismissCartV2Progress();
                            // A list add is attempted only on the marketplace cart screen with the
                            // cart-to-list flag on. On other cart screens this path only takes the
                            // item out of the cart.
                            if (currentFragment instanceof CartMarketPlaceFragment && UtilFeatureFlagRetriever.isCartToListEnabled()) {
                                ((CartMarketPlaceFragment) currentFragment).onMarketPlaceItemMoveToListUpdate(dataWrapper.getData(), productModels.get(position));
                                mainActivity.viewModel.addToProductList(productModel, false, false, "from_cart").observe(mainActivity, dataWrapper1 -> {
                                    mainActivity.viewModel.addToProductList(productModel, false, false, "from_cart").removeObservers(mainActivity);
                                    // If the list add fails, only an alert naming the product is
                                    // shown. Its callback returns null, which a Java lambda must
                                    // do for a Kotlin Unit function. The cart removal that already
                                    // succeeded is not rolled back.
                                    if (dataWrapper1.getStatus() == com.dornerel.core.component.data.DataWrapper.STATUS.FAILED) {
                                        Utils.showMyListErrorAlert(mainActivity.getString(com.dornerel.mcommerce.android.R.string.service_redemption_failed), productModel.getName(), () -> {
                                            return null;
                                        });
                                    }
                                });
                            }
                        }
                        // This runs on every successful removal, whether or not the list add above
                        // was attempted.
                        mainActivity.viewModel.updateProductIdsToBeRefreshed(productModel, true);
                    }
            });

        }
    }

    @Override
    public void onWeightedItemSelectedForOOS(BaseWeightStepperView baseWeightStepperView, ProductModel productModel, int qty) {
        // The stepper first shows the product's selected weight in the list and is released with
        // onApiFinished. Only then is the OOS choice recorded.
        baseWeightStepperView.setWeight(productModel.getSelectedWeightInProductList());
        baseWeightStepperView.onApiFinished();
        // The choice counts only when the product has an id and a positive weight. For example, a
        // weight of 0 clears the selection and posts -1.
        if (productModel.getId() != null && productModel.getSelectedWeightInProductList() > 0) {
            mainActivity.viewModel.setSelectedSimilarItemForOOS(productModel);
            //set index of selected product from similar products
            mainActivity.viewModel.getSelectedSimilarItemForOOSIndex().postValue(qty);
        } else {
            // A null selection together with index -1 means that no similar item is chosen.
            mainActivity.viewModel.setSelectedSimilarItemForOOS(null);
            mainActivity.viewModel.getSelectedSimilarItemForOOSIndex().postValue(-1);
        }
    }

    @Override
    public void onItemSelectedForOOS(BaseStepperView baseStepperView, ProductModel productModel, int qty) {
        // This is the count-based twin of the method above, keyed on getQuantityAddedInProductList
        // instead of the selected weight. A quantity of 0 clears the selection and posts -1.
        baseStepperView.setQuantity(productModel.getQuantityAddedInProductList());
        baseStepperView.onApiFinished();
        if (productModel.getId() != null && productModel.getQuantityAddedInProductList() > 0) {
            mainActivity.viewModel.setSelectedSimilarItemForOOS(productModel);
            //set index of selected product from similar products
            mainActivity.viewModel.getSelectedSimilarItemForOOSIndex().postValue(qty);
        } else {
            mainActivity.viewModel.setSelectedSimilarItemForOOS(null);
            mainActivity.viewModel.getSelectedSimilarItemForOOSIndex().postValue(-1);
        }
    }

    @Override
    public void onScheduleAndSaveStatusUpdate(String entityId, Boolean isFirstTimeSnsSub, Boolean isSnsSub, String orderForType, Integer orderQuantity, Integer pos, String snsFrequency, String configurationId) {

        // A progress spinner is shown on the cart screen before the subscription request is built
        // and sent.
        if (com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity) instanceof CartFragmentV2)
            ((CartFragmentV2) com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity)).showCartV2Progress();

        // getProductRequestListForSNS builds the cart request from all eight subscription
        // arguments. The result is then observed like any other cart update.
        mainActivity.viewModel.updateItemInCart(mainActivity.viewModel.getProductRequestListForSNS(entityId, isFirstTimeSnsSub, isSnsSub, orderForType, orderQuantity, pos, snsFrequency, configurationId)).observe(mainActivity, dataWrapper -> {

            // The spinner is dismissed first, for both outcomes, so a failure never leaves it
            // running.
            if (com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity) instanceof CartFragmentV2) {
                ((CartFragmentV2) com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity)).dismissCartV2Progress();
            }

            if (dataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS && dataWrapper.getData() != null) {
                // The marketplace fragment is updated only when the payload is a MarketplaceCart
                // and that fragment is still on screen. Any other successful result changes
                // nothing here.
                if (dataWrapper.getData() instanceof MarketplaceCart && com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity) instanceof CartMarketPlaceFragment) {
                    ((CartMarketPlaceFragment) com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity)).onMarketPlaceItemSNSStatusUpdate(dataWrapper.getData());
                    // isSnsSub is unboxed here, so it must not be null. The unsubscribe snackbar
                    // appears only when the item is being unsubscribed and the cart V3
                    // subscription flag is on.
                    if (!isSnsSub && UtilFeatureFlagRetriever.isSnsCartV3Enabled()) {
                        ((CartMarketPlaceFragment) com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity)).createUnsubscribeSnackbar();
                    }
                }

            } else {
                // The failure path covers FAILED and a null payload. Before the alert, the
                // marketplace list is refreshed so that it drops any state the failed request had
                // changed.
                AnalyticsErrorTracking.currentErrorCode = dataWrapper.getErrorCode();
                if (com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity) instanceof CartMarketPlaceFragment) {
                    ((CartMarketPlaceFragment) com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity)).refreshCartItemList();
                    ((CartMarketPlaceFragment) com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity)).launchSNSErrorAlert(isSnsSub);
                }
            }
        });
    }

    /** One offer opens its details; several open the product's offer list. */
    @Override
    public void onOfferClick(ProductModel productModel, List<ProductModel> products, int position) {
        List<OfferObject> offers = productModel.getOffers();
        // A null offer list or an empty one matches neither branch, so the tap does nothing. The
        // products list and the position are not read.
        if (offers != null && offers.size() == 1) {
            mainActivity.viewModel.openOfferDetails(offers.get(0));
        } else if (offers != null && offers.size() > 1) {
            mainActivity.viewModel.openMultiOffers(productModel);
        }
    }

    @Override
    public void onMkpFaqSkinnyBannerClicked(ProductModel productModel) {
        // Only rows built with the skinny-banner layout react. The layout resource id stored as
        // the product's uiType works as the marker.
        if (productModel.getUiType() == com.dornerel.mcommerce.android.R.layout.viewholder_mkp_global_search_skinny_banner) {
            Bundle bundle = new Bundle();
            // The web view is given the FAQ URL, the localized FAQ title and the marketplace
            // colour. The false flag and the empty string are passed to WebviewData as they stand.
            WebviewData webviewData = new WebviewData(AllWebviewUrl.getMkpFaqURL(), mainActivity.getApplicationContext().getString(com.dornerel.mcommerce.android.R.string.marketplace_FAQs), com.dornerel.mcommerce.android.R.color.marketplace_color, false,"");
            bundle.putParcelable("url", webviewData);
            bundle.putBoolean("CHANGES_FOR_MKP_RELATED_PAGE_FLAG", true);
            // The navigation starts from the fragment currently shown in the main container, using
            // the home-to-web-view action. That action id must exist in that fragment's navigation
            // graph.
            NavHostFragment.findNavController(com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(mainActivity))
                    .navigate(R.id.action_homeFragment_to_umaWebview, bundle);
        }
    }

        @Override
        public void onAddToProductListClicked(boolean status, ProductModel productModel, ToggleButton view, Function1<? super Boolean, Unit> onResponse) {
            // A status of true adds the product to the list and false removes it. Either way, the
            // last line of the method changes the model's status at once, before any result
            // arrives.
            if (status) {
                mainActivity.viewModel.addToProductList(productModel, false, true, null).observe(mainActivity, dataWrapper -> {
                    mainActivity.viewModel.addToProductList(productModel, false, true, null).removeObservers(mainActivity);
                    // On success the list is first reloaded from the local database so that other
                    // screens see the new entry. The caller is then told true, and the custom-list
                    // snackbar names the active list.
                    if (dataWrapper.getStatus() == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
                        mainActivity.viewModel.fetchMyListSyncProductListFromDB();
                        onResponse.invoke(true);
                        if (mainActivity.viewModel.isCustomListV1Enabled())
                            Util.customListSnackbar(mainActivity.viewModel, view, productModel.getName(), productModel.getId(),
                                    ShoppingListUtils.INSTANCE.getActiveShoppingListDataModelFromPreferences(), true, true
                                    , null, null);
                    } else {
                        // On failure an alert is shown whose retry action marks the model as
                        // added, re-checks the toggle and calls this method again with status
                        // true.
                        Utils.showMyListErrorAlert(dataWrapper.getMessage(), productModel.getName(), () -> {
                            if (productModel != null) {
                                mainActivity.updateProductModel(true, productModel);
                                if (view != null) {
                                    view.setChecked(true);
                                }
                                onAddToProductListClicked(true, productModel, view, onResponse);
                            }
                            return null;
                        });
                        // While that alert is showing, the model and the toggle are rolled back to
                        // "not in list" and the caller gets false.
                        mainActivity.updateProductModel(false, productModel);
                        if (view != null) {
                            view.setChecked(false);
                        }
                        onResponse.invoke(false);
                    }
                    //criteo tag mapping - add to wishlist
                    if (UtilFeatureFlagRetriever.isCriteoAddToWishlistEnabled()) {
                        mainActivity.trackCriteoOnClickEvent(productModel);
                    }
                });
            } else {

                // While an OOS product id is set, un-listing a product also drops its id from the
                // view-similar selection. That set is changed in place through the reference the
                // view model returns.
                if (Settings.getOosProductId() != null && !Settings.getOosProductId().isEmpty()) {
                    if (!mainActivity.viewModel.isItemSelectedFromViewSimilar().isEmpty() && mainActivity.viewModel.isItemSelectedFromViewSimilar().contains(productModel.getId())) {
                        mainActivity.viewModel.isItemSelectedFromViewSimilar().remove(productModel.getId());
                    }
                }

                // The observer is attached before deleteFromProductList is called, so the single
                // result that the delete posts is caught. It removes itself on its first emission,
                // which makes it a one-shot listener.
                if (mainActivity.viewModel.isCustomListV1Enabled()) {
                    mainActivity.viewModel.getDeleteMyListResponseLiveData().observe(mainActivity, dataWrapper -> {
                        mainActivity.viewModel.getDeleteMyListResponseLiveData().removeObservers(mainActivity);
                        // This LiveData carries a bare status value rather than a wrapper, so it
                        // is compared directly with SUCCESS.
                        boolean success = dataWrapper == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS;
                        if (success && mainActivity.viewModel.isCustomListV1Enabled())
                            Util.customListSnackbar(mainActivity.viewModel, view, productModel.getName(), productModel.getId(),
                                    ShoppingListUtils.INSTANCE.getActiveShoppingListDataModelFromPreferences(), false, false, null, null, null, true);
                        onResponse.invoke(success);

                        // On failure the toggle is set back to checked, because the item is still
                        // in the list. The alert's action re-adds it through the status-true path,
                        // and the model is meanwhile marked as not added.
                        if (!success) {
                            if (view != null) {
                                view.setChecked(true);
                            }
                            Utils.showMyListErrorAlert("", productModel.getName(), () -> {
                                if (productModel != null) {
                                    mainActivity.updateProductModel(true, productModel);
                                    if (view != null) {
                                        view.setChecked(true);
                                    }
                                    onAddToProductListClicked(true, productModel, view, onResponse);
                                }
                                return null;
                            });
                            mainActivity.updateProductModel(false, productModel);
                        }
                    });
                    mainActivity.viewModel.deleteFromProductList(productModel.getId(), false, true);
                } else {
                    // Without custom lists there is no snackbar and no alert. The list is reloaded
                    // from the database and the caller just learns whether the delete succeeded.
                    mainActivity.viewModel.getDeleteMyListResponseLiveData().observe(mainActivity, dataWrapper -> {
                        mainActivity.viewModel.getDeleteMyListResponseLiveData().removeObservers(mainActivity);
                        mainActivity.viewModel.fetchMyListSyncProductListFromDB();
                        onResponse.invoke(dataWrapper == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS);
                    });
                    mainActivity.viewModel.deleteFromProductList(productModel.getId(), false, false);
                }
            }
            // This runs synchronously right after the request starts. The model shows the
            // requested status until a failure handler above rolls it back.
            mainActivity.viewModel.updateStatusInProductModel(productModel, status);
        }

        @Override
        public void onAmountUpdateForAddToList(BaseStepperView stepper, ProductModel productModel, Function1<? super Boolean, Unit> onResponse) {

            // The method branches on the quantity the stepper already wrote into the model. For
            // example, 1→0 deletes, 0→1 adds with a server call, and 2→3 only updates the local
            // database.
            if (productModel.getQty() == 0) {
                if (mainActivity.viewModel.isCustomListV1Enabled()) {
                    // This uses the same one-shot pattern as the toggle delete. It is registered
                    // before the delete call below so that the result is not missed.
                    mainActivity.viewModel.getDeleteMyListResponseLiveData().observe(mainActivity, dataWrapper -> {
                        mainActivity.viewModel.getDeleteMyListResponseLiveData().removeObservers(mainActivity);
                        boolean success = dataWrapper == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS;
                        if (success && mainActivity.viewModel.isCustomListV1Enabled())
                            Util.customListSnackbar(mainActivity.viewModel, stepper, productModel.getName(), productModel.getId(),
                                    ShoppingListUtils.INSTANCE.getActiveShoppingListDataModelFromPreferences(), false, false, null, null, null, false);
                        onResponse.invoke(success);
                        if (!success) {
                            // The failure alert's retry marks the model as not added and calls
                            // this method again. Since qty is still 0, that re-runs the delete.
                            Utils.showMyListErrorAlert("", productModel.getName(), () -> {
                                if (productModel != null) {
                                    mainActivity.updateProductModel(false, productModel);
                                    stepper.onApiFinished();
                                    onAmountUpdateForAddToList(stepper, productModel, onResponse);
                                }
                                return null;
                            });
                            // Until the user retries, the model is put back to "added" and the
                            // stepper is released.
                            mainActivity.updateProductModel(true, productModel);
                            stepper.onApiFinished();
                        }
                    });
                    mainActivity.viewModel.deleteFromProductList(productModel.getId(), false, false);
                } else {
                    // Without custom lists the delete is not observed, and the caller is told true
                    // at once.
                    mainActivity.viewModel.deleteFromProductList(productModel.getId(), false, false);
                    onResponse.invoke(true);
                }
            }
            else if (productModel.getQty() == 1) {
                // A quantity of exactly 1 means the product is new to the list, so it needs a
                // server add rather than a database quantity change.
                mainActivity.viewModel.addToProductList(productModel, false, true, null).observe(mainActivity, dataWrapper -> {
                    mainActivity.viewModel.addToProductList(productModel, false, true, null).removeObservers(mainActivity);
                    if (dataWrapper.getStatus() == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
                        if (mainActivity.viewModel.isCustomListV1Enabled())
                            Util.customListSnackbar(mainActivity.viewModel, stepper, productModel.getName(), productModel.getId(),
                                    ShoppingListUtils.INSTANCE.getActiveShoppingListDataModelFromPreferences(), false, true
                                    , null, null);
                        onResponse.invoke(true);
                        mainActivity.viewModel.fetchMyListSyncProductListFromDB();
                    } else {
                        // The retry action marks the model as added and runs this method again.
                        // With qty still 1, it takes this add branch once more.
                        Utils.showMyListErrorAlert(dataWrapper.getMessage(), productModel.getName(), () -> {
                            if (productModel != null) {
                                mainActivity.updateProductModel(true, productModel);
                                stepper.onApiFinished();
                                onAmountUpdateForAddToList(stepper, productModel, onResponse);
                            }
                            return null;
                        });
                        // The caller is told false, the model is rolled back, and the stepper is
                        // reset to the model's quantity and released.
                        onResponse.invoke(false);
                        mainActivity.updateProductModel(false, productModel);
                        stepper.setQuantity(productModel.getQty());
                        stepper.onApiFinished();
                    }
                });
            } else {
                // For quantities above 1 the entry already exists, so only the stored quantity
                // changes, with no server call, and success is reported at once.
                mainActivity.viewModel.updateQuantityIntoDB(productModel, true);
                onResponse.invoke(true);

            }
            // These two lines run synchronously on every path, before any result arrives. They
            // show the model's quantity at once, and the failure handlers correct it later.
            stepper.setQuantity(productModel.getQty());
            stepper.onApiFinished();

        }

        @Override
        public void onSwapItemAddToList(BaseStepperView stepper, ProductModel productModel) {
            // A swap only syncs the stepper with the model's quantity. No list or cart call is
            // made.
            stepper.setQuantity(productModel.getQty());
            stepper.onApiFinished();
        }

        @Override
        public void onWeightUpdateForAddToList(BaseWeightStepperView baseWeightStepperView, ProductModel selectedProductModel, boolean shouldShowToastMessage) {

            // A weight of 0 takes the item off the list; any other weight is saved locally with
            // updateWeightIntoDB.
            if (selectedProductModel.getSelectedWeight() == 0) {
                mainActivity.viewModel.deleteFromProductList(selectedProductModel.getId(), false, false);
            } else {
                mainActivity.viewModel.updateWeightIntoDB(selectedProductModel);
            }

            // The snackbar needs both the custom-list flag and the caller's request. Its added
            // flag is true only for a non-zero weight, and it names the item by description rather
            // than by name.
            if (mainActivity.viewModel.isCustomListV1Enabled() && shouldShowToastMessage)
                Util.customListSnackbar(mainActivity.viewModel, baseWeightStepperView, selectedProductModel.getDescription(), selectedProductModel.getId(),
                        ShoppingListUtils.INSTANCE.getActiveShoppingListDataModelFromPreferences(), false, selectedProductModel.getSelectedWeight() != 0.0f
                        , null, null);
            baseWeightStepperView.setWeight(selectedProductModel.getSelectedWeight());
            baseWeightStepperView.onApiFinished();
        }

        @Override
        public void onWeightUpdate(BaseWeightStepperView baseWeightStepperView, List<ProductModel> productModels, ProductModel selectedProductModel, int quantity, float weight, int adapterPosition) {
            // The recently-viewed entry is written before the position check, so it is recorded
            // even when the position turns out to be invalid.
            if (UtilFeatureFlagRetriever.listEnhancedSearchV2Enabled() && !selectedProductModel.isForWine() && !selectedProductModel.isForMarketPlace()) {
                mainActivity.viewModel.insertRecentlyViewProduct(selectedProductModel.getId(), selectedProductModel.getName());
            }
            // The cart request needs a row inside the list. For a stale position, the else branch
            // at the bottom resets the weight instead.
            if (adapterPosition >= 0 && adapterPosition < productModels.size()) {
                mainActivity.setAnalytics(selectedProductModel);
                float totalWeight = selectedProductModel.getSelectedWeight();
                float oldWeight = selectedProductModel.getSelectedWeight();
                float incrementWeight = selectedProductModel.getIncrementWeight();

                // && binds tighter than ||, so this reads as (display type 3 with weight > 0) or
                // (qty 0 with a higher requested quantity). For example, qty 0 with quantity 1
                // records the list-position analytics before the add.
                if (selectedProductModel.getDisplayType() == 3 && 0 < weight || selectedProductModel.getQty() == 0 && selectedProductModel.getQty() < quantity) {
                    mainActivity.setEvar14ForAnalytics(selectedProductModel, mainActivity.removeUiObjects(productModels));
                    if (selectedProductModel.getProductModelForAnalytics() != null && selectedProductModel.getProductModelForAnalytics().getEvar14() != null) {
                        AuditEngineKt.addSession("Before Add To Cart", selectedProductModel.getProductModelForAnalytics().getEvar14());
                    }
                }

                // When the network check returns true, the product is marked for refresh with
                // false and the method returns before any request. The stepper is not released
                // here.
                if (Utils.showNetworkNotAvailableError()) {
                    mainActivity.viewModel.updateProductIdsToBeRefreshed(selectedProductModel, false);
                    return;
                }
                // The false flags are passed to updateItemInCart as they stand. The selected
                // product is passed so that the request uses its weight and quantity.
                mainActivity.viewModel.updateItemInCart(productModels, quantity, weight, adapterPosition, false, false, selectedProductModel, false, false, false).observe(mainActivity, dataWrapper -> {

                    // The stepper is null when this runs from the retry action below, so every
                    // stepper update in the observer is guarded.
                    if (baseWeightStepperView != null) {
                        baseWeightStepperView.setTotal(mainActivity.viewModel.getTotalItemsInCart());
                    }

                    mainActivity.updateCartQuantityForUMA();

                    if (com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity) instanceof BaseFragment) {
                        ((BaseFragment) com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity)).updateCartBadge();
                    }
                    // The failure path covers FAILED and a null payload alike. The error fields
                    // are set only when the cart page opened this flow.
                    if (dataWrapper.getStatus() == DataWrapper.STATUS.FAILED || dataWrapper.getData() == null) {

                        //Handling the global alert check
                        if (CartAnalyticsConstants.isFromCartPage) {
                            AnalyticsErrorTracking.currentErrorFeature = String.format("PN:%s#F:%s#A:%s#M:%s", "cart", "cart", "cart", "alert");
                            AnalyticsErrorTracking.currentErrorCode = dataWrapper.getErrorCode();
                        }
                        // This one error code gets an error-tracking entry and a plain dialog with
                        // a close button and no retry. Every other code gets displayError with a
                        // retry.
                        if (!dataWrapper.getErrorCode().equalsIgnoreCase("OSMS-CART-0019")) {
                            if (com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity) instanceof BaseFragment)
                                ((BaseFragment) com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity)).
                                        displayError(dataWrapper.getErrorCode(), dataWrapper.getMessage(),
                                                (dialog, which) -> {
                                                    dialog.dismiss();
                                                    // The retry runs the same update again with a null
                                                    // stepper. The position check still applies, because
                                                    // the stepper is not part of this method's
                                                    // condition.
                                                    onWeightUpdate(null, productModels, selectedProductModel, quantity, weight, adapterPosition);
                                                },
                                                null, Gravity.CENTER);
                        } else {
                            AdobeAnalytics.trackError(dataWrapper.getErrorCode() + ":" + dataWrapper.getMessage());
                            Utils.showMessageDialog(mainActivity.getString(R.string.service_error_title), dataWrapper.getMessage(), new DialogButton(mainActivity.getString(R.string.push_error_close), (dialog, which) -> {
                                dialog.dismiss();
                            }), null, null, Gravity.CENTER);
                        }
                        // Whatever dialog was shown, a failure ends with the product marked for
                        // refresh with false.
                        mainActivity.viewModel.updateProductIdsToBeRefreshed(selectedProductModel, false);
                    } else if (dataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS && dataWrapper.getData() != null) {
                        // After the view model updates the model, the requested weight and
                        // quantity are written onto it, so it matches what was just sent.
                        mainActivity.viewModel.updateProductModel(selectedProductModel);
                        selectedProductModel.setSelectedWeight(weight);
                        selectedProductModel.setQty(quantity);
                        QuickBasketLocalStore.markItemAddedToCartFromPDP(selectedProductModel);
                        // A Cart payload updates the stepper's weight directly. Other payload
                        // types are announced through sendCartUpdateEvent with this single product
                        // id.
                        if (dataWrapper.getData() instanceof Cart) {
                            if (baseWeightStepperView != null) {
                                baseWeightStepperView.setWeight(selectedProductModel.getSelectedWeight());
                            }
                        } else {
                            mainActivity.viewModel.sendCartUpdateEvent(dataWrapper.getData(), Collections.singletonList(selectedProductModel.getId()));
                        }
                        // The edit-cart screen rebuilds its list from the payload. Any other
                        // BaseFragment just redraws its adapter.
                        if (com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity) instanceof EditCartFragment) {
                            ((EditCartFragment) com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity)).refreshProductList(dataWrapper.getData());
                        } else if (com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity) instanceof BaseFragment) {
                            ((BaseFragment) com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity)).refreshAdapter();
                        }
                        Fragment homeFragment = com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(mainActivity);

                        if (homeFragment instanceof QuickBasketFragment) {
                            ((QuickBasketFragment) homeFragment).refreshQuickBasketItemsSelectedList();
                        }

                        // All three flags compare the quantity with the product's maxQty. For
                        // example, with maxQty 5, quantity 5 passes and 6 does not. Only the
                        // middle flag asks the view model about the MTO cart limit.
                        boolean isItemAddedtoCart = selectedProductModel.isMtoCustomizeProduct() && quantity <= selectedProductModel.getMaxQty();
                        boolean isMtoMaxLimitRecahed = selectedProductModel.isMtoCustomizeProduct() && mainActivity.viewModel.isMtoCartCountExceedsLimit();
                        boolean isNormalProductAddedToCart = !selectedProductModel.isMtoCustomizeProduct() && quantity <= selectedProductModel.getMaxQty();

                        // If an MTO bottom sheet is already open it is dismissed. The new one is
                        // then posted 1 ms later instead of 0, so it opens after the dismissal.
                        int delay = 0;
                        if (mainActivity.mtoAddCTABottomSheetFragment != null) {
                            mainActivity.mtoAddCTABottomSheetFragment.dismiss();
                            delay = 1;
                        }
                        // The sheet normally shows the product's quantity. When the MTO limit is
                        // reached, it shows the maximum from Settings instead.
                        int mtoAddedQuantity = selectedProductModel.getQty();
                        if (isMtoMaxLimitRecahed)
                            mtoAddedQuantity = Settings.getMaxQtyMTO();

                        // The sheet opens at most once while isMTOItemAdded is false, and the flag
                        // is set before posting. A later update with weight 0 clears the flag so
                        // the sheet can open again.
                        if (selectedProductModel.isMadeToOrderProduct() && selectedProductModel.getSellByWeight().equalsIgnoreCase("P") && selectedProductModel.getDisplayType() == 3 && !mainActivity.isMTOItemAdded && (isItemAddedtoCart || isNormalProductAddedToCart)) {
                            mainActivity.isMTOItemAdded = true;
                            int hanndlerDelay = delay;

                            int finalMtoAddedQuantity = mtoAddedQuantity;
                            // The Handler is created on the thread running this observer, which is
                            // the main thread, so the sheet is opened on the UI thread.
                            new Handler().postDelayed(() -> mainActivity.openMtoAddCtaBottomSheetFragment(finalMtoAddedQuantity), hanndlerDelay);
                        } else if (weight == 0) {
                            mainActivity.isMTOItemAdded = false;
                        }

                        // Reset the DFTA adapter after the cart update
                        mainActivity.refreshDftaAdapter();
                    }
                    // The flash, big-cart and MTO toast check runs after both outcomes.
                    mainActivity.showToastForFlashBigCartAndMTO();

                    // Releasing the stepper with its new maximum weight happens after both
                    // outcomes too, which ends its pending state.
                    if (baseWeightStepperView != null) {
                        baseWeightStepperView.setMaxWeight(selectedProductModel.getMaxWeight());
                        baseWeightStepperView.onApiFinished();
                    }

                    // setValue is synchronous and main-thread-only. Both conditions hold here
                    // because LiveData observers run on the main thread.
                    mainActivity.viewModel.getSelectedProductLiveData().setValue(selectedProductModel);

                    // The marketplace cart is always passed null as the removed product, whether
                    // or not this update removed the item.
                    if (com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity) instanceof CartMarketPlaceFragment) {
                        ((CartMarketPlaceFragment) com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity)).onMarketPlaceItemRemoveOrUpdate(dataWrapper.getData(), null);
                    } else if (com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity) instanceof EditCartFragment) {
                        EditCartFragment cartFragment = (EditCartFragment) com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity);
                        WAAlcDisclaimer disclaimer = null;
                        // The alcohol disclaimer is built only when the payload is an EditOrder.
                        // Otherwise the fragment gets null.
                        if (dataWrapper.getData() instanceof EditOrder) {
                            EditOrder data = (EditOrder) dataWrapper.getData();
                            disclaimer = new WAAlcDisclaimer(data.getAlcDisclaimer(), data.getStoreStateCd(), data.getAlcDisclaimerAmt());

                        }
                        // This reads as (display type 3 with weight 0) or (another type with qty
                        // 0). For example, a count product at qty 0 is announced and passed as
                        // removed, while qty 2 passes an empty list.
                        if (selectedProductModel.getDisplayType() == 3 && selectedProductModel.getSelectedWeight() == 0f || selectedProductModel.getDisplayType() != 3 && selectedProductModel.getQty() == 0) {
                            ((BaseFragment) com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity)).announceItemRemoved();
                            cartFragment.onItemRemoveOrUpdate(Collections.singletonList(selectedProductModel), mainActivity.viewModel.getCartSummaryFromDataWrapper(dataWrapper.getData()), disclaimer);
                        } else {
                            cartFragment.onItemRemoveOrUpdate(Collections.emptyList(), mainActivity.viewModel.getCartSummaryFromDataWrapper(dataWrapper.getData()), disclaimer);
                        }
                    }


                    // Only a successful result with data marks the product for refresh with true.
                    // The failure path above already marked it with false.
                    if(dataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS
                            && dataWrapper.getData() != null) {
                        mainActivity.viewModel.updateProductIdsToBeRefreshed(selectedProductModel, true);

                    }


                });

            } else {
                // For a stale position, no request is sent. A weight-added product has its
                // selected weight cleared, and it is marked for refresh with true so that the card
                // redraws.
                if (selectedProductModel.isWeightAdded())
                    selectedProductModel.setSelectedWeight(0);

                mainActivity.viewModel.updateProductIdsToBeRefreshed(selectedProductModel, true);
            }

        }

        /**
         * This pushes the cart-wide no-substitution value to the cart screen when one is showing.
         * On any other screen it does nothing.
         */
        public void updateGlobalSubValue(boolean noSub) {

            if (com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity) != null && com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity) instanceof CartFragmentV2) {
                ((CartFragmentV2) com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity)).updateCartSubsValue(noSub);
            }
        }


        @Override
        public void onNoSubsValueChange(boolean noSub, ProductModel selectedProductModel, Function1<? super Boolean, Unit> onResponse) {
            mainActivity.setAnalytics(selectedProductModel);
            // A no-substitution choice is sent as "NS" and anything else as "TS". The product's
            // existing comment is resent unchanged.
            String substitutionValue = noSub ? "NS" : "TS";
            mainActivity.viewModel.updateItemInCart(selectedProductModel, (selectedProductModel).getComment(), substitutionValue, null).observe(mainActivity, dataWrapper -> {
                if (dataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS && dataWrapper.getData() != null) {
                    // The model stores the long form of the value, and noSubstitutionChecked is
                    // set only for "NS". After the caller's callback, the cart-wide value is
                    // updated too.
                    selectedProductModel.setSubstitutionValue(Utils.getSubstitutionValueLongForm(substitutionValue));
                    selectedProductModel.setNoSubstitutionChecked(substitutionValue.equalsIgnoreCase("NS"));
                    onResponse.invoke(true);
                    updateGlobalSubValue(noSub);
                } else {
                    // The caller gets false before the alert, so it can revert its control even
                    // when no BaseFragment is showing.
                    onResponse.invoke(false);
                    if (com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity) instanceof BaseFragment) {
                        String message = dataWrapper.getMessage();
                        // A message equal to the old service-problem text is replaced with the
                        // newer text. A null message or any other message is shown as it is.
                        if (message != null && mainActivity.getString(R.string.service_problem_text).equals(dataWrapper.getMessage())) {
                            message = mainActivity.getString(com.dornerel.mcommerce.android.R.string.service_problem_text_new);
                        }

                        // With the fixed arguments the feature key reads
                        // "PN:cart#F:substitution#A:cart#M:alert". It is set only when the cart
                        // page started the flow.
                        if (CartAnalyticsConstants.isFromCartPage) {
                            AnalyticsErrorTracking.currentErrorFeature = String.format("PN:%s#F:%s#A:%s#M:%s", "cart", "substitution", "cart", "alert");
                            AnalyticsErrorTracking.currentErrorCode = dataWrapper.getErrorCode();
                        }

                        ((BaseFragment) com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity)).
                                displayError(mainActivity.getString(com.dornerel.mcommerce.android.R.string.service_problem_title),
                                        message, null, (dialog, id) -> dialog.dismiss(),
                                        Gravity.CENTER);
                    }
                }
            });
        }

        @Override
        public void onSaveNotes(RadioGroup radioGroup, ProductModel selectedProductModel, String text, Function0<Unit> onSuccess) {

            mainActivity.setAnalytics(selectedProductModel);
            String substitutionValue;
            // Button ids map to codes: rb_no_sub gives "NS" and rb_same_size gives "MC". Any other
            // id gives "TS", including -1, which getCheckedRadioButtonId returns when nothing is
            // checked.
            int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
            if (checkedRadioButtonId == R.id.rb_no_sub) {
                substitutionValue = "NS";
            } else if (checkedRadioButtonId == R.id.rb_same_size) {
                substitutionValue = "MC";
            } else {
                substitutionValue = "TS";
            }
            // The note text and the substitution code go together in a single cart update.
            mainActivity.viewModel.updateItemInCart(selectedProductModel, text, substitutionValue, null).observe(mainActivity, dataWrapper -> {
                if (dataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS && dataWrapper.getData() != null) {
                    // The note, the substitution and the collapsed preference view are written to
                    // the model only after the server accepts them. On failure the model stays as
                    // it was.
                    selectedProductModel.setComment(text);
                    selectedProductModel.setSubstitutionValue(Utils.getSubstitutionValueLongForm(substitutionValue));
                    selectedProductModel.setNoSubstitutionChecked(substitutionValue.equalsIgnoreCase("NS"));
                    selectedProductModel.setPreferenceViewExpanded(false);
                    // onSuccess is called only here. The caller gets no failure callback, so the
                    // error alert below is the only signal.
                    onSuccess.invoke();
                    updateGlobalSubValue(selectedProductModel.getNoSubstitutionChecked());
                } else {

                    // The fragment is captured once so that the progress check at the end tests
                    // the same screen that the alert was meant for.
                    Fragment fragment = com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity);
                    if (fragment instanceof BaseFragment) {
                        String message = dataWrapper.getMessage();
                        if (message != null && mainActivity.getString(R.string.service_problem_text).equals(dataWrapper.getMessage())) {
                            message = mainActivity.getString(com.dornerel.mcommerce.android.R.string.service_problem_text_new);
                        }

                        if (CartAnalyticsConstants.isFromCartPage) {
                            // The feature key reads "PN:cart#F:cart#A:cart#M:alert". Here the
                            // substitution path reuses the generic cart feature name.
                            AnalyticsErrorTracking.currentErrorFeature = String.format("PN:%s#F:%s#A:%s#M:%s", "cart", "cart", "cart", "alert");
                            AnalyticsErrorTracking.currentErrorCode = dataWrapper.getErrorCode();
                        }

                        ((BaseFragment) com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity)).
                                displayError(mainActivity.getString(com.dornerel.mcommerce.android.R.string.service_problem_title),
                                        message, null, (dialog, id) -> dialog.dismiss(),
                                        Gravity.CENTER);
                        // The spinner is dismissed only on failure in this method.
                        if (fragment instanceof CartFragmentV2) {
                            ((CartFragmentV2) fragment).dismissCartV2Progress();
                        }

                    }
                }
            });
        }


        @Override
        public void onAmountUpdate(BaseStepperView baseStepperView, List<ProductModel> productModels, ProductModel selectedProductModel, int quantity, float weight,int adapterPosition, boolean setChannelTypeToShop) {
            // The quantity is captured before anything changes it. Further down it restricts the
            // MTO bottom sheet to products that were not in the cart before, for example 0→1 but
            // not 1→2.
            int oldQTYProductGlobalSearch = selectedProductModel.getQty();

            // Unlike in the weight path, made-to-order products are also left out of the
            // recently-viewed entries.
            if (UtilFeatureFlagRetriever.listEnhancedSearchV2Enabled() && !selectedProductModel.isForWine() && !selectedProductModel.isForMarketPlace() && !selectedProductModel.isMadeToOrderProduct()) {
                mainActivity.viewModel.insertRecentlyViewProduct(selectedProductModel.getId(), selectedProductModel.getName());
            }
            // The MTO limit toast applies only to store-eligible MTO products that are not
            // customized, and never on the cart or marketplace cart screens.
            boolean canShowMtoLimitToast = ProductModelKt.isStoreEligibleForMto(selectedProductModel.isMadeToOrderProduct(), selectedProductModel.getServiceDeptNum())
                    && !selectedProductModel.isMtoCustomizeProduct()
                    && !(com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity) instanceof CartFragmentV2)
                    && !(com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity) instanceof CartMarketPlaceFragment);

            // Separate limit checks for the stepper and the horizontal card add-to-cart of MTO items
            if (canShowMtoLimitToast && ((mainActivity.viewModel.isMtoCartCountExceedsLimit() && baseStepperView != null && ((UMAStepperView) baseStepperView).getAddButtonClick()) || (mainActivity.viewModel.isMtoCartCountExceedsLimitForHorizontalCard() && ProductCardItemWrapper.INSTANCE.getAddButtonClick()))) {
                // The toast is shown only when no limit snackbar exists or the previous one is no
                // longer showing, so repeated taps do not stack toasts.
                if (MtoDismissibleUi.INSTANCE.getItemLimitToastSnackbar() == null ||
                        !MtoDismissibleUi.INSTANCE.getItemLimitToastSnackbar().isShown()) {
                    MtoDismissibleUi.INSTANCE.showItemLimitToast(mainActivity.appMainBinding.getRoot(), null, AEMSupportPreferences.getInstance(mainActivity).getMadeToOrderInfo().getMaxItemMessage());
                }
                // The add is refused before any request: the product is marked for refresh with
                // true so that its card redraws, and the method returns.
                mainActivity.viewModel.updateProductIdsToBeRefreshed(selectedProductModel, true);
                return;
            }

            // A null stepper comes only from the retry paths, and it skips the position check. So
            // in the else branch at the end, the stepper is known to be non-null.
            if ((adapterPosition >= 0 && adapterPosition < productModels.size()) || baseStepperView == null) {
                // incQty compares the model's current quantity with the requested one before any
                // update. It later decides the MTO cart flag and whether the DFTA list adds or
                // removes the product.
                boolean incQty = selectedProductModel.getQty() < quantity;
                mainActivity.setAnalytics(selectedProductModel);
                float oldWeight =  selectedProductModel.getSelectedWeight();
                float totalWeight =  selectedProductModel.getSelectedWeight();
                float incrementWeight =  selectedProductModel.getIncrementWeight();
                boolean isWeightSelected = selectedProductModel.getDisplayType() == 3;

                // With display type 3, any positive weight counts as an add. Otherwise only a
                // 0→higher quantity does. Either case records the list-position analytics before
                // the request.
                if (isWeightSelected && 0 < weight || selectedProductModel.getQty() == 0 && selectedProductModel.getQty() < quantity) {
                    mainActivity.setEvar14ForAnalytics(selectedProductModel, mainActivity.removeUiObjects(productModels));
                    if (selectedProductModel.getProductModelForAnalytics() != null && selectedProductModel.getProductModelForAnalytics().getEvar14() != null) {
                        AuditEngineKt.addSession("Before Add To Cart", selectedProductModel.getProductModelForAnalytics().getEvar14());
                    }
                }

                // The email sign-up drawer can appear on a first add of a non-marketplace product.
                // It is hosted by the child fragment manager of the fragment in
                // fragment_uma_container, which must be present.
                if (selectedProductModel.getQty() == 0 && !selectedProductModel.isForMarketPlace() && Utils.showEmailSignUpDrawer()) {
                    EmailSignUpFragment.newInstance(EmailSignUpFragment.ACTIONS.ADD_TO_CART.getActionTrigger())
                            .show(mainActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_uma_container)
                                            .getChildFragmentManager()
                                    , "EmailSignUpFragment");
                }

                // The haptic feedback fires before the network check, so the tap is felt even when
                // the request is then skipped.
                mainActivity.viewModel.addToCartHapticFeedback();

                if (Utils.showNetworkNotAvailableError()) {
                    mainActivity.viewModel.updateProductIdsToBeRefreshed(selectedProductModel, false);
                    return;
                }

                // This fragment is read before the request starts. The grid-page cart count
                // refresh in the observer uses this instance, while the quick-basket refresh reads
                // the screen again.
                Fragment homeFragment = com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(mainActivity);

                boolean isDftaActiveAndPaginatedDFTAProduct = mainActivity.viewModel.isDftaActive() && selectedProductModel.isDynamicCarousel();
                //Criteo tag mapping - start
                if ((homeFragment instanceof HomeFragment || homeFragment instanceof SeeAllAemFragment || homeFragment instanceof SearchContainerFragment || homeFragment instanceof BrowseFragment || homeFragment instanceof ProductListContainerFragment || homeFragment instanceof ProductDetailsFragment || isDftaActiveAndPaginatedDFTAProduct || mainActivity.isSpaCarousel(homeFragment)) && selectedProductModel.getShowSponsored() &&
                        (isWeightSelected && oldWeight == 0f && weight == incrementWeight ||
                                selectedProductModel.getQty() == 0 && quantity == 1)) {

                    mainActivity.trackCriteoOnClickEvent(selectedProductModel);
                }
                //Criteo tag mapping - end

                if (baseStepperView instanceof UMAStepperView && homeFragment instanceof SearchContainerFragment && ((SearchContainerFragment)homeFragment).isFragmentAppearing()) {
                    // A first add made with the add button on a visible search screen posts the
                    // position and product to the view model, unless relevancy calls are disabled.
                    if (quantity == 1 && ((UMAStepperView) baseStepperView).getAddButtonClick() && !mainActivity.viewModel.isRelevancyCallDisabled()) {
                        mainActivity.viewModel.getProductAddedToCartLiveData().setValue(new Pair<>(adapterPosition, selectedProductModel));
                    }
                }

                // setChannelTypeToShop is the only argument here that differs from the weight
                // path's call.
                mainActivity.viewModel.updateItemInCart(productModels, quantity, weight, adapterPosition, false, false, selectedProductModel, false, setChannelTypeToShop,false).observe(mainActivity, dataWrapper -> {

                    if (baseStepperView != null) {
                        baseStepperView.setTotal(mainActivity.viewModel.getTotalItemsInCart());
                    }

                    mainActivity.updateCartQuantityForUMA();

                    if (com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity) instanceof BaseFragment) {
                        ((BaseFragment) com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity)).updateCartBadge();
                    }
                    if (dataWrapper.getStatus() == DataWrapper.STATUS.FAILED || dataWrapper.getData() == null) {

                        //Handling the global alert check
                        if (CartAnalyticsConstants.isFromCartPage) {
                            AnalyticsErrorTracking.currentErrorFeature = String.format("PN:%s#F:%s#A:%s#M:%s", "cart", "cart", "cart", "alert");
                            AnalyticsErrorTracking.currentErrorCode = dataWrapper.getErrorCode();
                        }

                        // For this error code the dialog is shown right away. The update is then
                        // sent again with a null stepper: with quantity 1 and the same weight for
                        // display type 3, or with the same quantity and weight -1.0f for other
                        // types.
                        if (dataWrapper.getErrorCode().equalsIgnoreCase("OSMS-CART-0019")) {
                            AdobeAnalytics.trackError(dataWrapper.getErrorCode() + ":" + dataWrapper.getMessage());
                            DialogButton dialogbtn = new DialogButton(mainActivity.getString(R.string.push_error_close), (dialog, which) -> {
                                dialog.dismiss();
                            });
                            AlertDialog dialog = Utils.showMessageDialog(mainActivity.getString(R.string.service_error_title), dataWrapper.getMessage(), dialogbtn, null, null, Gravity.CENTER);
                            if (dialog != null) dialog.show();

                            if (selectedProductModel.getDisplayType() == 3) {
                                onAmountUpdate(null, productModels, selectedProductModel, 1, weight, adapterPosition, setChannelTypeToShop);
                            } else {
                                onAmountUpdate(null, productModels, selectedProductModel, quantity, -1.0f, adapterPosition, setChannelTypeToShop);
                            }

                        } else if (dataWrapper.getErrorCode().equalsIgnoreCase("OSMS-CART-0000") || dataWrapper.getErrorCode().equalsIgnoreCase("OSMS-CART-0001")) {
                            Utils.showMessageDialog(mainActivity.getString(R.string.service_problem),
                                    mainActivity.getString(R.string.please_refresh_the_cart_to_continue),
                                    new DialogButton(mainActivity.getString(R.string.new_checkout_okay),
                                            (dialog, which) -> {
                                                mainActivity.getSupportFragmentManager().popBackStack("BaseCartFragment", 0);
                                            }), null, null, Gravity.CENTER);
                        } else if (com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity) instanceof BaseFragment) {
                            ((BaseFragment) com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity)).
                                    displayError(dataWrapper.getErrorCode(), dataWrapper.getMessage(),
                                            (dialog, which) -> {
                                                dialog.dismiss();
                                                if (selectedProductModel.getDisplayType() == 3) {
                                                    onAmountUpdate(null, productModels, selectedProductModel, 1, weight, adapterPosition, setChannelTypeToShop);
                                                } else {
                                                    onAmountUpdate(null, productModels, selectedProductModel, quantity, -1.0f, adapterPosition, setChannelTypeToShop);
                                                }
                                            },
                                            null, Gravity.CENTER);
                        }
                        // Each failure branch ends here, marking the product for refresh with
                        // false.
                        mainActivity.viewModel.updateProductIdsToBeRefreshed(selectedProductModel, false);
                    } else if (dataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS && dataWrapper.getData() != null) {

                        // The model is updated and pushed to the selected-product LiveData before
                        // the screens are refreshed, so those refreshes read the new values.
                        mainActivity.viewModel.updateProductModel(selectedProductModel);
                        mainActivity.viewModel.getSelectedProductLiveData().setValue(selectedProductModel);
                        QuickBasketLocalStore.markItemAddedToCartFromPDP(selectedProductModel);

                        // A Cart payload marks the product for refresh here, and again at the end
                        // of the observer. Other payload types are announced through
                        // sendCartUpdateEvent.
                        if (dataWrapper.getData() instanceof Cart) {

                            mainActivity.viewModel.updateProductIdsToBeRefreshed(selectedProductModel, true);
                        } else {
                            mainActivity.viewModel.sendCartUpdateEvent(dataWrapper.getData(), Collections.singletonList(selectedProductModel.getId()));
                        }

                        if (com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity) instanceof EditCartFragment) {
                            ((EditCartFragment) com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity)).refreshProductList(dataWrapper.getData());
                        }
                        else if (com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity) instanceof BaseFragment) {
                            ((BaseFragment) com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity)).refreshAdapter();
                        }


                        // showMtoCartCountExceedSnackbar needs a quantity of 1 from the horizontal
                        // card's add button. The old MTO sheet is dismissed, and the new one
                        // delayed by 1 ms, only when that flag and the limit flag are both true.
                        boolean showMtoCartCountExceedSnackbar = canShowMtoLimitToast && quantity == 1 && ProductCardItemWrapper.INSTANCE.getAddButtonClick();
                        boolean isMtoMaxLimitReached = canShowMtoLimitToast && mainActivity.viewModel.isMtoCartCountExceedsLimit();
                        int delay = 0;
                        if (showMtoCartCountExceedSnackbar && isMtoMaxLimitReached && mainActivity.mtoAddCTABottomSheetFragment != null) {
                            mainActivity.mtoAddCTABottomSheetFragment.dismiss();
                            delay = 1;
                        }
                        int mtoAddedQuantity = selectedProductModel.getQty();
                        if (isMtoMaxLimitReached)
                            mtoAddedQuantity = Settings.getMaxQtyMTO();

                        // This flag marks a made-to-order product that is neither display type 3
                        // nor customized. Together with the limit flags it decides whether the
                        // sheet opens.
                        boolean isItemYetToAddInCart = selectedProductModel.isMadeToOrderProduct() && !isWeightSelected && !selectedProductModel.isMtoCustomizeProduct();
                        boolean isCartFragment = com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity) != null && com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity) instanceof CartFragmentV2;

                        // The sheet opens only off the cart screen and only when the product had
                        // qty 0 before this tap. It shows either the model's quantity or the MTO
                        // maximum from Settings.
                        if ((showMtoCartCountExceedSnackbar || isMtoMaxLimitReached || isItemYetToAddInCart) && !isCartFragment && oldQTYProductGlobalSearch == 0) {
                            int hanndlerDelay = delay;
                            int finalMtoAddedQuantity = mtoAddedQuantity;
                            new Handler().postDelayed(() -> mainActivity.openMtoAddCtaBottomSheetFragment(finalMtoAddedQuantity), hanndlerDelay);
                        }

                        // When the view model asks for it, the product-card MTO toast flag is
                        // cleared and the preparation-time toast is shown on the root view.
                        if (mainActivity.viewModel.showToastForMTOProduct(selectedProductModel)) {
                            Constants.isShowMTOToastOnProductCard = false;
                            mainActivity.viewModel.handleToastMessageForMTOProduct(selectedProductModel.getPreparationTime(), mainActivity.appMainBinding.getRoot());
                        }
                        // The spoken stepper text uses this product's estimated total from the
                        // payload. For example, quantity 2 and a total of 7.5 become the
                        // quantity-in-cart string with 2 and the price formatted through the
                        // dollar template.
                        String prdId = selectedProductModel.getId();
                        if (prdId != null) {
                            NewCartSummary cartSummary = mainActivity.viewModel.getCartSummaryFromDataWrapper(dataWrapper.getData(), prdId);
                            if (cartSummary != null) {
                                String price = String.format(mainActivity.getBaseContext().getResources().getString(com.dornerel.mcommerce.android.R.string.cartv2_dollar), ExtensionsKt.formatPrice(cartSummary.getTotalEstimatedPrice()));
                                if (baseStepperView != null) {
                                    baseStepperView.onApiFinishedTalkBack(mainActivity.getString(R.string.coreui_stepper_view_quantity_in_cart_with_amount, quantity, price));
                                }
                            }
                        }

                        // Re-read the displayed fragment after the cart update
                        Fragment homeFragment2 = com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(mainActivity);

                        // The quick-basket screen refreshes its selected items from the fragment
                        // read after the update, unlike the grid refresh further down.
                        if (homeFragment2 != null) {
                            if (homeFragment2 instanceof QuickBasketFragment) {
                                ((QuickBasketFragment) homeFragment2).refreshQuickBasketItemsSelectedList();
                            }
                        }

                    }

                    // The MTO-cart flag on the stepper is recomputed only after an increase. A
                    // decrease leaves the stepper's earlier value.
                    if (baseStepperView != null && baseStepperView instanceof UMAStepperView && incQty) {
                        ((UMAStepperView) baseStepperView).setCanAddItemToMtoCart(ProductModelKt.canAddProductToMtoCart(selectedProductModel));
                    }

                    // The new maximums are applied and the stepper is released after both
                    // outcomes. This is the step that ends its pending state.
                    if (baseStepperView != null) {
                        baseStepperView.setMaxQuantity(selectedProductModel.getMaxQty());
                        baseStepperView.setMaxWeight(selectedProductModel.getMaxWeight());
                        baseStepperView.onApiFinished();
                    }
                    mainActivity.showToastForFlashBigCartAndMTO();

                    WAAlcDisclaimer disclaimer = null;
                    // The marketplace branch needs a SUCCESS status and a visible screen. It casts
                    // the payload to MarketplaceCart, so a success payload on that screen must be
                    // of that type.
                    if (dataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS && com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity) instanceof CartMarketPlaceFragment && mainActivity.isCurrentGlobalFragmentVisible()) {
                        // This removal test uses the requested weight and quantity. The edit-cart
                        // test below uses the model's values instead. For example, quantity 0 on a
                        // count product passes the product as removed.
                        if (selectedProductModel.getDisplayType() == 3 && weight == 0f || selectedProductModel.getDisplayType() != 3 && quantity == 0) {
                            // After a weight-0 removal with a valid row, isMTOItemAdded is copied
                            // from that row's isItemAdded.
                            if (weight == 0 && adapterPosition >= 0 && adapterPosition < productModels.size()) {
                                mainActivity.isMTOItemAdded = productModels.get(adapterPosition).isItemAdded();
                            }
                            ((CartMarketPlaceFragment) com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity)).onMarketPlaceItemRemoveOrUpdate((MarketplaceCart) dataWrapper.getData(), selectedProductModel);
                        } else {
                            ((CartMarketPlaceFragment) com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity)).onMarketPlaceItemRemoveOrUpdate((MarketplaceCart) dataWrapper.getData(), null);
                        }
                    } else if (com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity) instanceof EditCartFragment && mainActivity.isCurrentGlobalFragmentVisible()) {
                        // The disclaimer comes only from an EditOrder payload. Otherwise null is
                        // passed with the summary.
                        if (dataWrapper.getData() instanceof EditOrder) {
                            EditOrder data = (EditOrder) dataWrapper.getData();
                            disclaimer = new WAAlcDisclaimer(data.getAlcDisclaimer(), data.getStoreStateCd(), data.getAlcDisclaimerAmt());
                        }
                        if (selectedProductModel.getDisplayType() == 3 && selectedProductModel.getSelectedWeight() == 0f || selectedProductModel.getDisplayType() != 3 && selectedProductModel.getQty() == 0) {
                            ((BaseFragment) com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity)).announceItemRemoved();
                            ((EditCartFragment) com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity)).onItemRemoveOrUpdate(Collections.singletonList(selectedProductModel), mainActivity.viewModel.getCartSummaryFromDataWrapper(dataWrapper.getData()), disclaimer);
                        } else {
                            ((CartFragmentV2) com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity)).onItemRemoveOrUpdate(Collections.emptyList(), mainActivity.viewModel.getCartSummaryFromDataWrapper(dataWrapper.getData()), disclaimer);
                        }
                    }
                    // The old search screen is told that an item changed, whatever the outcome.
                    if (com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity) instanceof SearchOldFragment) {
                        ((SearchOldFragment) com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity)).setIsItemRemovedOrUpdated(true);
                    }

                    // While DFTA is active, a successful increase adds the product to its list and
                    // any other successful change removes it.
                    if (mainActivity.viewModel.isDftaActive() && dataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS) {
                        if (incQty) {
                            mainActivity.viewModel.addProduct(selectedProductModel);
                        } else {
                            mainActivity.viewModel.removeProduct(selectedProductModel);
                        }
                    }

                    // refresh cart count on grid pages
                    if (homeFragment instanceof GridFragment) {
                        ((GridFragment) homeFragment).updateCartCount();
                    }

                    // The final refresh mark uses true and runs only for success with data.
                    if (dataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS && dataWrapper.getData() != null) {
                        mainActivity.viewModel.updateProductIdsToBeRefreshed(selectedProductModel, true);
                    }
                });
            } else {
                // For a stale position with a real stepper, no request is sent. The stepper is
                // reset to the model's quantity (and its weight for display type 3) and released.
                if (selectedProductModel.getDisplayType() == 3) {
                    baseStepperView.setWeight(selectedProductModel.getSelectedWeight());
                }
                baseStepperView.setQuantity(selectedProductModel.getQty());
                baseStepperView.onApiFinished();
            }
        }

        @Override
        public void onItemRemoved(List<ProductModel> productModels, int adapterPosition, boolean isSwipeRemove) {
            // A negative position or a true network check does nothing. Later steps index
            // productModels with adapterPosition.
            if (!Utils.showNetworkNotAvailableError() && adapterPosition >= 0) {

                // The item's quantity and weight are stored on the cart screen before removal, so
                // that an undo can put them back.
                if (com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity) instanceof CartFragmentV2) {
                    ((CartFragmentV2) com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity)).showCartV2Progress();
                    (( CartFragmentV2) com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity)).setOriginalItemQuantityForUndoRemove(productModels.get(adapterPosition).getQty());
                    (( CartFragmentV2) com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity)).setOriginalItemWeightForUndoRemove(productModels.get(adapterPosition).getSelectedWeight());
                }

                // For the made-to-order, "P" sell-by, display type 3 case, isMTOItemAdded is
                // copied from the row before it is removed.
                if (productModels.size() > 0 && productModels.get(adapterPosition).isMadeToOrderProduct() && productModels.get(adapterPosition).getSellByWeight().equalsIgnoreCase("P")
                        && productModels.get(adapterPosition).getDisplayType() == 3 && adapterPosition >= 0 && adapterPosition < productModels.size()) {
                    mainActivity.isMTOItemAdded = productModels.get(adapterPosition).isItemAdded();
                }

                // Quantity 0 and weight 0.0f remove the row. isSwipeRemove is the only flag passed
                // through from the caller.
                mainActivity.viewModel.updateItemInCart(productModels, 0, 0.0f, adapterPosition, isSwipeRemove, false, null, false, false, false).observe(mainActivity, dataWrapper -> {

                    // The cart count, the badge and the removal announcement update before the
                    // status check, so they run on failure too.
                    mainActivity.updateCartQuantityForUMA();
                    if (com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity) instanceof BaseFragment) {
                        ((BaseFragment) com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity)).updateCartBadge();
                        ((BaseFragment)com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity)).announceItemRemoved();
                    }
                    // A failure dismisses the spinner, swaps the old service-problem text for the
                    // new one, and offers a retry that repeats the same removal.
                    if (dataWrapper.getStatus() == DataWrapper.STATUS.FAILED || dataWrapper.getData() == null) {
                        if (com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity) instanceof CartFragmentV2) {
                            ((CartFragmentV2) com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity)).dismissCartV2Progress();
                        }
                        if (com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity) instanceof BaseFragment) {
                            String message = dataWrapper.getMessage();
                            if (message != null && mainActivity.getString(R.string.service_problem_text).equals(dataWrapper.getMessage())) {
                                message = mainActivity.getString(com.dornerel.mcommerce.android.R.string.service_problem_text_new);
                            }

                            if (CartAnalyticsConstants.isFromCartPage) {
                                AnalyticsErrorTracking.currentErrorFeature = String.format("PN:%s#F:%s#A:%s#M:%s","cart", "cart", "cart", "alert");
                                AnalyticsErrorTracking.currentErrorCode = dataWrapper.getErrorCode();
                            }

                            ((BaseFragment) com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity)).
                                    displayError(mainActivity.getString(com.dornerel.mcommerce.android.R.string.service_problem_title),
                                            message,
                                            (dialog, which) -> {
                                                dialog.dismiss();
                                                onItemRemoved(productModels, adapterPosition, isSwipeRemove);
                                            },
                                            null, Gravity.CENTER);
                        }
                        // The product at the position is marked for refresh with false, so its
                        // card goes back to the pre-removal state.
                        mainActivity.viewModel.updateProductIdsToBeRefreshed(productModels.get(adapterPosition), false);

                    } else if (dataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS && dataWrapper.getData() != null) {

                        // On success the view model is told about the removal before the product
                        // model is updated.
                        mainActivity.viewModel.postCartItemRemoved(productModels, adapterPosition, dataWrapper.getData());
                        mainActivity.viewModel.updateProductModel(productModels.get(adapterPosition));

                        if (com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity) instanceof CartFragmentV2) {
                            CartFragmentV2 currentFragment = (CartFragmentV2) com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity);
                            currentFragment.dismissCartV2Progress();
                            // The marketplace cart receives the removed product. The edit-cart
                            // branch builds the alcohol disclaimer only from an EditOrder payload.
                            if (currentFragment instanceof CartMarketPlaceFragment) {
                                ((CartMarketPlaceFragment) currentFragment).onMarketPlaceItemRemoveOrUpdate(dataWrapper.getData(), productModels.get(adapterPosition));
                            } else if (currentFragment instanceof EditCartFragment) {
                                WAAlcDisclaimer disclaimer = null;
                                if (dataWrapper.getData() instanceof EditOrder) {
                                    EditOrder eoReq = (EditOrder)dataWrapper.getData();
                                    disclaimer = new WAAlcDisclaimer(eoReq.getAlcDisclaimer(), eoReq.getStoreStateCd(), eoReq.getAlcDisclaimerAmt());
                                }
                                // Unavailable items are reported by their removed ids
                                if (mainActivity.viewModel.isUnavailableItems(productModels, adapterPosition)) {
                                    ((EditCartFragment) currentFragment).refreshProductList(dataWrapper.getData());
                                    ((EditCartFragment) currentFragment).onItemRemoveOrUpdate(mainActivity.viewModel.getRemovedItemsID(productModels,adapterPosition), mainActivity.viewModel.getCartSummaryFromDataWrapper(dataWrapper.getData()), disclaimer);
                                }else{
                                    // In the single-item path the removed product is reported
                                    // before the list is rebuilt. The unavailable-items path above
                                    // rebuilds first.
                                    ProductModel removedItem = productModels.get(adapterPosition);
                                    ((EditCartFragment) currentFragment).onItemRemoveOrUpdate(Collections.singletonList(removedItem), mainActivity.viewModel.getCartSummaryFromDataWrapper(dataWrapper.getData()), disclaimer);
                                    ((EditCartFragment) currentFragment).refreshProductList(dataWrapper.getData());
                                }
                            }
                        }
                        // Success ends with the removed product marked for refresh with true.
                        mainActivity.viewModel.updateProductIdsToBeRefreshed(productModels.get(adapterPosition), true);
                    }
                });
            }
        }

        @Override
        public boolean isSignInRequired() {
            // When enableQuantityUpdate returns true, no sign-in is required and the method
            // returns true. Every other path returns false.
            if (mainActivity.viewModel.enableQuantityUpdate()) {
                return true;
            }
            // With no current fragment, sign-in is launched without a host fragment, under the
            // "signInToContinue" source.
            if (com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity) == null) {
                Utils.launchSignin(null, "signInToContinue");
                return false;
            }
            // The first matching fragment type picks the source tag, and any other BaseFragment
            // falls back to "shopbyaislepod". A current fragment that is not a BaseFragment
            // launches nothing and just returns false.
            if (com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity) instanceof BaseFragment) {
                BaseFragment baseFragment = (BaseFragment) com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity);
                if (baseFragment instanceof PromoCodeDetailsFragment) {
                    Utils.launchSignin(baseFragment, "promolistdetails");
                } else if (baseFragment instanceof SearchOldFragment) {
                    Utils.launchSignin(baseFragment, "searchflow");
                } else if (baseFragment instanceof BogoProductListFragment) {
                    Utils.launchSignin(baseFragment, "bogodetails");
                } else if (baseFragment instanceof ProductDetailsFragment) {
                    Utils.launchSignin(baseFragment, "productdetail");
                } else if (baseFragment instanceof LastOrderLandingFragmentMVVM) {
                    Utils.launchSignin(baseFragment, "shopbyhistory");
                } else {
                    Utils.launchSignin(baseFragment, "shopbyaislepod");
                }
            }
            return false;
        }
    }
