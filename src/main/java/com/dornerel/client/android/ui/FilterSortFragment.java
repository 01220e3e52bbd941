/*
 * Shows filter, sort or tool options for one of four screens, chosen by viewInfo.filterFor, in a
 * vertical RecyclerView. The same value picks both the action bar title and the option list.
 * Values 1, 2 and 4 use FilterSortAdapter with string lists, while 3 uses MyListToolAdapter with
 * the list tools and viewInfo.isEnabledTool. The fragment passes itself to the adapters as click
 * listener, and onFilterItemClick forwards the tapped position with the view info to the host
 * activity through onFilterActionInterface before closing the screen. The host must implement that
 * interface, which onAttach enforces.
 */
package com.dornerel.client.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.client.android.OnFilterItemClickListener;
import com.dornerel.client.android.R;
import com.dornerel.client.android.adapter.FilterSortAdapter;
import com.dornerel.client.android.adapter.MyListToolAdapter;
import com.dornerel.client.android.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Android Filter Sort options Page.
 */
public class FilterSortFragment extends OfferBaseFragment implements OnFilterItemClickListener {

    private RecyclerView mFilterSortRecyclerView;
    /**
     * Set in onAttach and nulled in onDetach, so it is only usable while the fragment is attached.
     */
    private onFilterActionInterface onFilterActionCallback;

    /**
     * FilterSortFragment constructor with view info.
     */
    public FilterSortFragment(ViewInfo vi) {
        // The view info supplies filterFor and isEnabledTool, which drive both the title and the
        // list; the no-argument constructor leaves it unset.
        viewInfo = vi;
    }

    /**
     * FilterSortFragment constructor.
     */
    public FilterSortFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the interface fails at attach time with a
            // ClassCastException naming the activity.
            onFilterActionCallback = (onFilterActionInterface) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException((activity.toString() + " must implement FilterSortFragment"));
        }
    }

    @Override
    public void onDetach() {
        onFilterActionCallback = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title is set even when there is no container; with a null container nothing is
        // inflated and null is returned.
        setHeaderTitle();
        if (container == null) {
            return null;
        }
        View mainView = inflater.inflate(R.layout.fragment_sort_filter_layout, container, false);
        initViews(mainView);
        return mainView;
    }

    private void setHeaderTitle() {
        // Values 1 and 2 share the filters title; any value outside 1 to 4 leaves the title
        // unchanged.
        switch (viewInfo.filterFor) {
            case 1:
                setCustomActionbarTitle(getString(R.string.views_filters), true, null);
                break;
            case 2:
                setCustomActionbarTitle(getString(R.string.views_filters), true, null);
                break;
            case 3:
                setCustomActionbarTitle(getString(R.string.list_tools), true, null);
                break;
            case 4:
                setCustomActionbarTitle(getString(R.string.filter_sorts), true, null);
                break;

        }
    }


    private void initViews(View mainView) {
        mFilterSortRecyclerView = (RecyclerView) mainView.findViewById(R.id.filterSortRecyclerView);
        LinearLayoutManager mCouponRecyclerViewLayoutManager = new LinearLayoutManager(getActivity());
        mFilterSortRecyclerView.setLayoutManager(mCouponRecyclerViewLayoutManager);
        mFilterSortRecyclerView.setItemAnimator(new DefaultItemAnimator());
        setListAdapter();
    }

    private void setListAdapter() {
        // Same filterFor mapping as the title: 1 J4U filters, 2 weekly ad, 3 list tools, 4 digital
        // receipt; any other value leaves the RecyclerView without an adapter.
        switch (viewInfo.filterFor) {
            case 1:
                setListAdapter(getListForJ4U());
                break;
            case 2:
                setListAdapter(getListForWeeklyAd());
                break;
            case 3:
                setAdapterForMyList();
                break;
            case 4:
                setListAdapter (getListForDigitalReceipt());
                break;

        }
    }

    /**
     * Set FilterSortAdapter as a adapter for RecyclerView mFilterSortRecyclerView.
     *
     * @param listItems option labels to show
     */
    private void setListAdapter(List<String> listItems) {
        // Each call builds a new adapter, passing this fragment as click listener and the
        // filterFor value along with the labels.
        FilterSortAdapter mFilterSortAdapter = new FilterSortAdapter(mainActivity, this, viewInfo.filterFor);
        mFilterSortAdapter.addItem(listItems);
        mFilterSortRecyclerView.setAdapter(mFilterSortAdapter);
    }

    /*
     * Get a list for J4U page filters
     *
     * @return list
     * */
    private List<String> getListForJ4U() {
        List<String> list = new ArrayList<>();
        // The two column-layout choices come first in both the J4U and weekly-ad lists, so
        // positions 0 and 1 mean the same in each.
        list.add(mainActivity.getString(R.string.twocolumn_option));
        list.add(mainActivity.getString(R.string.onecolumn_option));
        // Offer filters are appended only for a logged-in user when the banner flag check returns
        // false, which makes the list five entries instead of two.
        if (loginPreferences.getIsLoggedIn() && !Utils.isJOBannerWithUmbrellaBrandingFlagDisabled()) {
            if(Utils.isJOBannerWithUmbrellaBrandingFlagDisabled()){
                list.add(mainActivity.getString(R.string.all_offer_jo));
            }else{
                list.add(mainActivity.getString(R.string.all_offer));
            }
            list.add(mainActivity.getString(R.string.only_pd));
            list.add(mainActivity.getString(R.string.only_cc));
        }
        return list;
    }

    /**
     * Get a list for Weekly Ad page filters
     *
     * @return list
     * */
    private List<String> getListForWeeklyAd()
    {
        List<String> list = new ArrayList<String>();
        list.add(mainActivity.getString(R.string.twocolumn_option));
        list.add(mainActivity.getString(R.string.onecolumn_option));
        return list;
    }

    /*
     * Get a list for Filters/ Sort option of Digital Receipt.
     *
     *
     * */
    private List<String> getListForDigitalReceipt()
    {
        List<String> list = new ArrayList<String>();
        // Nine entries: positions 0 to 2 are day ranges, 3 and 4 date order, 5 and 6 savings
        // order, 7 and 8 total order; the host receives only these positions, so reordering
        // changes their meaning.
        list.add(mainActivity.getString(R.string.thirty_days));
        list.add(mainActivity.getString(R.string.sixty_days));
        list.add(mainActivity.getString(R.string.ninty_days));
        list.add(mainActivity.getString(R.string.date_old_to_new));
        list.add(mainActivity.getString(R.string.date_new_to_old));
        list.add(mainActivity.getString(R.string.savings_low_to_high));
        list.add(mainActivity.getString(R.string.savings_high_to_low));
        list.add(mainActivity.getString(R.string.total_low_to_high));
        list.add(mainActivity.getString(R.string.total_high_to_low));
        return list;
    }

    /**
     * Set adapter for my list module.
     */
    private void setAdapterForMyList() {
        List<String> listItems = new ArrayList<>();
        // The host receives positions in this order, e.g. position 2 is delete-all and position 4
        // is sync.
        listItems.add(mainActivity.getString(R.string.menu_clear_checks_button_title));
        listItems.add(mainActivity.getString(R.string.menu_delete_checked));
        listItems.add(mainActivity.getString(R.string.mylist_delete_all));
        listItems.add(mainActivity.getString(R.string.menu_email_list_button));
        listItems.add(mainActivity.getString(R.string.menu_sync_button_title));

        // isEnabledTool from the view info is handed to the tool adapter along with the labels.
        MyListToolAdapter mMyListToolAdapter = new MyListToolAdapter(mainActivity, this, viewInfo.isEnabledTool);
        mMyListToolAdapter.addItem(listItems);
        mFilterSortRecyclerView.setAdapter(mMyListToolAdapter);
    }

    @Override
    public void onFilterItemClick(int position) {
        // The callback runs before the back press, while onFilterActionCallback is still set; the
        // view info's filterFor tells the host which list the position belongs to.
        onFilterActionCallback.onFilterAction(position, viewInfo);
        mainActivity.onBackPressed();
    }

    /**
     * Filter Action callback
     */
    public interface onFilterActionInterface {
        /**
         * It is callback of filter item click.
         * when user click on item of filter sort then that will be call in activity class.
         */
        void onFilterAction(int position, ViewInfo filterSortViewInfo);
    }
}
