/*
 * Handles the product-card events for the hosting activity. These are adding a product to the
 * list, removing it, checking whether it is in the cart, flipping the weight stepper's unit,
 * opening a list item's details and clearing the fulfillment error. Every action goes through the
 * activity's viewModel. For a made-to-order item with a stepper, the add only arms a listener and
 * puts the stepper in its add-to-list state; the real addToList happens later, when the stepper
 * reports STATE_ADD_TO_LIST. selectedWeightStepperView carries the chosen stepper between the two
 * add paths and is cleared after a direct add.
 */
package com.dornerel.mcommerce.android.ui;

/*
 * MainActivity's product listener from an older version of the program: it adds a catalog Product
 * (model.Product) and drives the weight stepper itself. The program's listener is the current version,
 * MainActivityProductListener (MainActivity.productListener). This block needs classes and MainActivity members that
 * no version in the tree holds (model.Product, removeItem, restrictAddToListForNTimes...), so it stays
 * out of the build (README).
 */
class OldVersionProductListener {

    private final ProductListener productListener = new ProductListener() {
        @Override
        public void onAddItemClicked(@NonNull Product prod, @Nullable BaseWeightStepperView weightStepper, final boolean isMTOItem)   {
            trackPageForAddFromItemDetails(prod);

            // A force-restricted product never reaches the list; its restriction message is posted
            // to the toast LiveData instead.
            if(!prod.isForceRestricted())
            {
                // Only a made-to-order item that came with a stepper goes through the stepper; a
                // null stepper or a regular item takes the direct add below.
                if (weightStepper != null && isMTOItem) {
                    selectedWeightStepperView = weightStepper;
                    BaseWeightStepperView.Listener addToListener = new BaseWeightStepperView.Listener() {
                        @Override
                        public void onItemChanged(WeightStepperViewInterface view, int value) {
                            WeightStepperView wsv = (WeightStepperView) view;
                            // Keeps the product's quantity in step with the stepper on each
                            // change, reading the stepper's own value rather than the int passed
                            // to the callback.
                            prod.setItemQuantity(wsv.getValue());
                        }

                        @Override
                        public void onItemStateChanged(WeightStepperViewInterface view, int state) {
                            if (state == WeightStepperViewInterface.STATE_ADD_TO_LIST) {
                                viewModel.addToList(prod.getProductId());
                                restrictAddToListForNTimes(weightStepper);

                                ScreenManager.presentStartAddToList(MainActivity.this, view);
                            }
                        }
                    };

                    weightStepper.setListener(addToListener);
                    selectedWeightStepperView.setAddToList(true);
                    weightStepper.setState(WeightStepperViewInterface.STATE_ADD_TO_LIST);
                } else {
                    viewModel.addToList(prod.getProductId());
                    if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled() && viewModel.isMultiListExpBorCEnabled()) {
                        ShoppingListProductsFragment.Companion.setToastBiaListClicked(true);
                    }
                    // Receives whatever stepper an earlier made-to-order add left selected, which
                    // may be null, before the field is cleared.
                    restrictAddToListForNTimes(selectedWeightStepperView);
                    selectedWeightStepperView = null;
                    View view = null;
                    // Only an add from the search screen switches to the My List tab; otherwise
                    // view stays null and no start-add-to-list prompt is presented.
                    if (isFromSearchScreen) {
                            view = findViewById(R.id.mylist_container);
                            bottomNavigationView.findViewById(R.id.mylist_container).callOnClick();
                    }
                    if (view != null) {
                        ScreenManager.presentStartAddToList(MainActivity.this, view);
                    }
                }
            }
            else
            {
                viewModel.getToastMessageLiveData().postValue(prod.getProductForceRestricitonMessage());
            }
        }

        @Override
        public void onRemoveItemClicked(Product prod) {
            removeItem(prod);
        }

        @Override
        public boolean isItemInCart(String productId) {
            return viewModel.isItemInCart(productId);
        }

        @Override
        public void onUnitFliped(final BaseWeightStepperView weightStepper, final boolean isMTOItem) {
            // Replaces the stepper's unit listener so each unit change refreshes the add-to-cart
            // quantity indicator for that stepper.
            weightStepper.setUnitListener(new BaseWeightStepperView.UnitListener() {
                @Override
                public void onUnitChanged(WeightStepperViewInterface view) {
                    changeAddToCartBtnQtyIndicator(weightStepper, isMTOItem);
                }
            });
        }

        @Override
        public void onMyListItemClIcked(Product prod) {
            viewModel.navigateToMyListProductsDetails(prod.getProductId());
        }

        @Override
        public void onClearErrorMessage() {
            viewModel.getProductDetailFulfillmentErrorMessage().setValue(null);
        }
    };
}
