/*
 * Lists offers vertically. onCreate decodes a JSON array of offers from the availableOffers
 * argument with Gson and reads a product id. initViews then builds the adapter from that list, the
 * product id and a dashboard view model shared across the activity. The Android lifecycle runs
 * onCreate before onCreateView, so the list is ready when the adapter is built. The list is read
 * only once here, and sorting and fetching do nothing.
 */
package com.dornerel.mcommerce.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel;
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModelFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.OfferCarouselAdapter;
import com.dornerel.mcommerce.android.model.OfferObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OffersFragment extends BaseGalleryFragment {

    private OffersFragment thisFragment;
    private List<OfferObject> mOfferList;
    private RecyclerView mOffersRecyclerView;
    private String productId;
    private DashboardViewModel dashBoardViewModel;

    private static final String TAG = OffersFragment.class.getSimpleName();

    @Override
    public void sortByOption(int sortByOptionValue) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the last-order layout, which is why the list is found under
        // last_order_recycler_view.
        View view = inflater.inflate(R.layout.my_last_order, container, false);

        initViews(view);
        return view;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            final String offers = bundle.getString("availableOffers", "");
            // When the argument is missing or empty, mOfferList stays null and the adapter
            // receives null.
            if(!offers.isEmpty()){
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic type, so Gson builds
                // OfferObject elements rather than generic maps.
                Type type = new TypeToken<ArrayList<OfferObject>>() {
                }.getType();
                mOfferList = gson.fromJson(bundle.getString("availableOffers"), type);
            }
            // Falls back to the PRODUCT_ID key when productID is absent; with neither key present,
            // productId is null.
            productId = bundle.getString("productID", bundle.getString("PRODUCT_ID"));
        }
    }

    /**
     * This method override and view has been inflated, initialize member
     * fields here
     *
     * @param view - root view
     */
    @Override
    protected void initViews(View view) {
        super.initViews(view);
        activity = (MainActivity) this.getActivity();
        mOffersRecyclerView = view.findViewById(R.id.last_order_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mOffersRecyclerView.setLayoutManager(layoutManager);

        // Using the activity as the owner gives this fragment the same DashboardViewModel instance
        // as other fragments of that activity.
        dashBoardViewModel = new ViewModelProvider(requireActivity(),
                new DashboardViewModelFactory(requireContext().getApplicationContext()))
                .get(DashboardViewModel.class);

        //set adapter
        OfferCarouselAdapter offerAdapter = new OfferCarouselAdapter(getActivity(), mOfferList, R.animator.flip, this, productId, dashBoardViewModel);
        mOffersRecyclerView.setAdapter(offerAdapter);

        thisFragment = this;
    }

    @Override
    void initializePresenter() {

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu){
        super.onPrepareOptionsMenu(menu);
        if(null != menu)
        {
            // Cart and search stay visible here, while scan is hidden; showOrHideBadge then
            // updates the cart badge.
            menu.findItem(R.id.menu_cart).setVisible(true);
            menu.findItem(R.id.menu_search).setVisible(true);
            menu.findItem(R.id.menu_scan).setVisible(false);
            showOrHideBadge();
        }

        ActionBarProperties actionBarProps	= new ActionBarProperties(0, View.GONE, View.GONE, getContext().getString(R.string.label_offers));
        showCustomActionBar(true, thisFragment, null, actionBarProps);

    }

    @Override
    protected void fetchData() {

    }
}
