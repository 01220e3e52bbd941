/*
 * Lets the user pick one filter from a list passed in the arguments. initViews reads the list and
 * the current selection, marks the matching item and shows the list through a FilterAdapter.
 * Tapping Save passes the adapter's selected position to the listener from
 * setFilterSelectionListener and then goes back, so the listener must be set before Save can be
 * tapped. onResume shows the action bar unless the calling fragment's tag is searchflow, compared
 * ignoring case.
 */
package com.dornerel.mcommerce.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.FilterAdapter;
import com.dornerel.mcommerce.android.model.FilterObject;

import java.util.ArrayList;
import java.util.List;

public class PLFilterFragment extends BaseFragment implements BaseFilterFragment {

    /**
     * Argument keys under which callers must put the filter list and the currently selected
     * filter.
     */
    public static final String ARG_FILTER = "ARG_FILTER";
    public static final String ARG_SELECTED_FILTER = "ARG_SELECTED_FILTER";

    private TextView mSaveTextView;
    private RecyclerView mFilterList;
    private FilterAdapter mFilterAdapter;
    private OnFilterSelection mOnFilterSelectionListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.pl_fragment_filter, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * This method override and view has been inflated, initialize member
     * fields here
     *
     * @param view root view
     */
    @Override
    protected void initViews(View view) {
        super.initViews(view);
        mFilterList = view.findViewById(R.id.filter_recycler_view);
        mSaveTextView = view.findViewById(R.id.tvSave);
        // Initialize filter list
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mFilterList.setLayoutManager(layoutManager);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The cast is unchecked, so the value under ARG_FILTER must be an ArrayList of
            // FilterObject.
            final ArrayList<FilterObject> filterList =
                    (ArrayList<FilterObject>) bundle.get(ARG_FILTER);

            FilterObject selectedFilter = (FilterObject) bundle.get(ARG_SELECTED_FILTER);
            // The selection is marked before the adapter is built, so the adapter starts with that
            // item selected.
            selectFilter(filterList, selectedFilter);
            mFilterAdapter = new FilterAdapter(view.getContext(), filterList, false, true, null);
            mFilterList.setAdapter(mFilterAdapter);
        }

        mSaveTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener receives the selected position first, and only then does the screen
                // close through the back press.
                mOnFilterSelectionListener.onFilterSelection(mFilterAdapter.getSelectedPosition());
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    void initializePresenter() {
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (null != menu) {
            menu.findItem(R.id.menu_cart).setVisible(false);
            menu.findItem(R.id.menu_search).setVisible(false);
        }

        // An empty title is passed, so the bar shows no title text for this screen.
        ActionBarProperties actionBarProps =
                new ActionBarProperties(0, View.GONE, View.GONE, "");
        showCustomActionBar(true, this, null, actionBarProps);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Show the action bar unless coming from the search flow.
        if (!"searchflow".equalsIgnoreCase(getCallingFragmentTAG())) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        }
    }

    @Override
    public void selectFilter(List<FilterObject> filterObjectList, FilterObject selectedFilter) {
        // Items are matched by name, ignoring case, and only the first match is selected. For
        // example, a selected filter named "Dairy" marks the first item named "dairy". Other items
        // keep their current state, and if nothing matches, nothing new is selected.
        if (selectedFilter != null) {
            for (FilterObject item : filterObjectList) {
                if (item.getName().equalsIgnoreCase(selectedFilter.getName())) {
                    item.setSelected(true);
                    break;
                }
            }
        }
        else 
        if (filterObjectList.size() > 0 && filterObjectList.get(0).getName().equalsIgnoreCase(getString(R.string.all_ailse))) {
            // With no selected filter, the first item is selected only when its name equals the
            // all-aisles string, ignoring case. An empty list selects nothing.
            filterObjectList.get(0).setSelected(true);
        }
    }

    /**
     * Must be called before the user taps Save, because the Save handler calls this listener.
     */
    public void setFilterSelectionListener(OnFilterSelection onFilterSelectionListener) {
        this.mOnFilterSelectionListener = onFilterSelectionListener;
    }
}
