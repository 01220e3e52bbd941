/*
 * Runs the product search screen: a search box with recent, popular and suggested terms, a paged
 * result list, a deals switch and a filter/sort dialog. Every query goes through searchApiCall. It
 * sends the shared params map (rows, start, sort and the fq_0 to fq_5 filter queries) to the
 * keyword search service. On the UI thread it then either shows the no-result view or builds or
 * extends the ProductAdapter, rebuilds the filter options, saves the term and reports analytics.
 * Choosing a term, submitting, filtering, sorting or toggling deals each resets the paging fields
 * before searching, and scrolling to the list's end asks for the next page. The selected sort
 * position lives on MainActivity and goes back to defaultSort whenever a new term starts or the
 * screen is destroyed.
 */
package com.dornerel.mcommerce.android.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.coreui.util.ExtensionsKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.FilterAdapter;
import com.dornerel.mcommerce.android.adapters.PopularListAdapter;
import com.dornerel.mcommerce.android.adapters.ProductAdapter;
import com.dornerel.mcommerce.android.adapters.RecentListAdapter;
import com.dornerel.mcommerce.android.databinding.PlSearchResultLayoutBinding;
import com.dornerel.mcommerce.android.db.BaseDBManager;
import com.dornerel.mcommerce.android.db.EcommDBConstants;
import com.dornerel.mcommerce.android.db.PopularSearchesDBManager;
import com.dornerel.mcommerce.android.db.RecentSearchDBManager;
import com.dornerel.mcommerce.android.listener.SortDataInterface;
import com.dornerel.mcommerce.android.listener.UserTypeChangedEvent;
import com.dornerel.mcommerce.android.model.FilterObject;
import com.dornerel.mcommerce.android.model.FilterType;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.model.ProductObject;
import com.dornerel.mcommerce.android.model.RecentSearchObject;
import com.dornerel.mcommerce.android.model.searchentities.Brand;
import com.dornerel.mcommerce.android.model.searchentities.DepartmentName;
import com.dornerel.mcommerce.android.model.searchentities.Nutrition;
import com.dornerel.mcommerce.android.model.searchentities.PriceRange;
import com.dornerel.mcommerce.android.model.suggestmodel.Suggestion;
import com.dornerel.mcommerce.android.model.suggestmodel.SuggestionFilter;
import com.dornerel.mcommerce.android.nwhandler.HandleSearchBloomKeyWords;
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule;
import com.dornerel.mcommerce.android.nwhandler.NetworkError;
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory;
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences;
import com.dornerel.mcommerce.android.tips.QuickAction;
import com.dornerel.mcommerce.android.util.AnalyticsAction;
import com.dornerel.mcommerce.android.util.AnalyticsReporter;
import com.dornerel.mcommerce.android.util.AnalyticsScreen;
import com.dornerel.mcommerce.android.util.LogAdapter;
import com.dornerel.mcommerce.android.util.TooltipUtil;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;
import com.dornerel.mcommerce.android.util.Utils;
import com.dornerel.mcommerce.android.util.analytics.DataKeys;
import com.dornerel.mcommerce.android.viewmodel.SearchViewModel;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.dornerel.mcommerce.android.util.analytics.DataKeys.AEM_ZONE_ANALYTICS;
import static com.dornerel.mcommerce.android.util.analytics.DataKeys.AUTO_SEARCH_FLAG;
import static com.dornerel.mcommerce.android.util.analytics.DataKeys.SRCH_ACTION;
import static com.dornerel.mcommerce.android.util.analytics.DataKeys.SRCH_COUNT;
import static com.dornerel.mcommerce.android.util.analytics.DataKeys.SRCH_FILTER;
import static com.dornerel.mcommerce.android.util.analytics.DataKeys.SRCH_FILTER_TYPE;
import static com.dornerel.mcommerce.android.util.analytics.DataKeys.SRCH_SORT;
import static com.dornerel.mcommerce.android.util.analytics.DataKeys.SRCH_TERM;
import static com.dornerel.mcommerce.android.util.analytics.DataKeys.SRCH_TYPE;
import static com.dornerel.mcommerce.android.util.analytics.DataKeys.SRCH_TYPED;
import static com.dornerel.mcommerce.android.util.analytics.DataKeys.TYPED_SEARCH_COUNT;

public class SearchOldFragment extends BaseGalleryFragment implements View.OnClickListener, SortDataInterface,
        FilterSortListener, RecentListAdapter.RecentSelectedListener, PopularListAdapter.PopularSelectedListener, DialogInterface.OnDismissListener {

    /**
     * Points at this screen from initViews on; the editor action and setSearchTerm write the term
     * into its arguments, and onActivityCreated reads the term and carousel data back from them.
     */
    private SearchOldFragment thisFragment;
    /**
     * Set from outside through setIsItemRemovedOrUpdated and consumed once in onResume, where it
     * triggers a redraw of the result rows.
     */
    private boolean itemRemovedOrUpdated;
    private EditText editSearch;
    private TextView cancelButton;
    /**
     * Offset of the next page to request; grows by SEARCH_LIMIT when the list is scrolled to its
     * end and is then replaced by the start the service reports back.
     */
    private int searchStartIndex = 0;
    /**
     * True from the moment a next page is requested until its answer is handled, so further scroll
     * events don't ask for the same page again.
     */
    private boolean isLoading;
    /**
     * Set once an answer shows no rows beyond the current page; it stops the scroll listener from
     * paging until a new search, filter or sort resets it.
     */
    private boolean isLastPage;
    private String searchTerm;
    private int searchTotal;
    /**
     * Page size in rows: it starts at 25, is replaced by Utils.getMaxCountLimit before any search
     * and on orientation change, is sent as the rows parameter, and is used as the paging step and
     * in the last-page test.
     */
    private int SEARCH_LIMIT = 25;
    private ScrollView termsLayout;
    private ImageView scanButton;
    private ImageView cancelSearch;
    private LinearLayout cartLayout;
    public FrameLayout badgeCountLayout;
    private Menu optionsMenu;
    private TextView tvResults;
    private RecyclerView recyclerView;
    private View emptyResults;
    private LinearLayout llMain;
    /**
     * From the carousel_data argument; when non-empty the opening search is tagged standard, its
     * results are always reported, and the value goes out as the zone in the analytics map.
     */
    private String carouselData;
    private int searchLayoutHeightSaved = 0;
    /**
     * What the user had typed before tapping a suggested or recent row; it is sent as the typed
     * term in later search analytics.
     */
    private String typedSearchTerm;
    /**
     * Length of that typed text, sent with a suggestion search's analytics and reset to 0 once it
     * has been reported.
     */
    private int typedSearchTermLength = 0;
    /**
     * Query parameters shared by every search: rows and start for paging, sort, and fq_0 to fq_5
     * for the filters. Each path edits this one map in place before calling searchApiCall, so a
     * sort keeps the current filters and a deals toggle keeps the current sort.
     */
    private Map<String, String> params = new HashMap<>();
    private ImageView imgBackButton;
    private View llFilterSort;
    private ProductAdapter adapter;
    private ArrayList<ProductObject> arrayProductObject, arrayProductObjectSBA, arrayProductObjectBOGO;
    private ProgressBar progressBarLoading;
    public static final String KEY_OPTION_SELECTED = "KEY_OPTION_SELECTED";
    private TextView modifyTextView;
    private TextView tvModifyOrderDate;
    private Button buttonModifyChanges;
    private View modifyView;
    private LinearLayout llRecent;
    private RecyclerView listRecent;
    private RecentListAdapter adapterRecent;
    private PopularListAdapter adapterPopular;
    private ArrayList<RecentSearchObject> arrDisplaySearches;
    private ArrayList<RecentSearchObject> arrPopularSearches;
    private ArrayList<RecentSearchObject> arrRecentSearch;
    private View noDealsAvailableLayout;
    private ViewGroup dealsToggleContainer;
    private SwitchCompat dealsToggleSwitch;
    private final String SEARCH_SIMPLE = "search_simple";
    private final String INTERNAL_SEARCH = "search_results_page";
    private final String SEARCH_USING_SUGGESTION_ACTION = "search_using_suggestion";
    private final String SEARCH_USING_POPULAR_ACTION = "search_using_popular";
    private final String SEARCH_USING_RECENT_ACTION = "search_using_recent";
    private final String SEARCH_RESULTS_ACTION = "search_results_page";
    private final String SEARCH_NO_RESULTS_ACTION = "zero_search_results";
    private final String SEARCH_STANDARD_TYPE = "internalsearch:standard";
    private final String SEARCH_TYPEAHEAD_RECENT_TYPE = "internalsearch:typeahead:recent";
    private final String SEARCH_TYPEAHEAD_POPULAR_TYPE = "internalsearch:typeahead:popular";
    private final String SEARCH_TYPEAHEAD_SUGGESTION_TYPE = "internalsearch:typeahead:suggestion";
    /**
     * True while the term list shows recent and popular terms, false once suggestions were
     * requested; onRecentClicked uses it to report a tapped row as a recent or a suggestion
     * search.
     */
    private boolean isRecent = true;
    private int callType = 600;
    private boolean isManualSortCall = false;
    /**
     * Number of selected aisle, brand, nutrition and price options, recounted on each filter
     * selection and reset to 0 when a search starts with neither brand nor aisle.
     */
    private int filterCounter = 0;
    private final String SQL_SELECTION = null;
    /**
     * Row limits for the term list: 3 recent terms, and 5 popular terms when any recent ones exist
     * or 10 when there are none.
     */
    private final int LIMIT = 3;
    private final int POPULAR_LIMIT = 5;
    private final int LIST_LIMIT = 10;
    private String[] SQL_SELECTIONARG = null;
    private final RecentSearchDBManager recentSearchDB = new RecentSearchDBManager();
    private final PopularSearchesDBManager popularSearchesDB = new PopularSearchesDBManager();
    /**
     * Set when filterScreen starts a brand or aisle search; while true, an empty answer keeps the
     * result layout instead of showing the no-result view.
     */
    private boolean mIsFilterCall = false;
    private boolean showNoScannerResults = false;
    private boolean sortDefault = true;
    /**
     * Index of the sort option whose label contains "Search", found in onCreateView, or 0 if none
     * does; new terms, back, cancel and destroy put the activity's selected sort back to it.
     */
    private int defaultSort = 0;
    private String bogoOrderBy = EcommDBConstants.INSTANCE.getCOLUMN_NAME_PROMO_TYPE() + "," + EcommDBConstants.INSTANCE.getCOLUMN_NAME_DISPLAY_TYPE() + "," + EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRODUCT_NAME() + " ASC";
    private ArrayList<FilterObject> mFilterList;
    /**
     * Filter passed to the dialog as the selected one and used for the filter entry in sort/filter
     * analytics; cleared when a search term arrives through the arguments.
     */
    private FilterObject mSelectedFilterObject;
    /**
     * Set to false when a tapped term is put in the box; the text watcher skips the suggestion
     * request only while it is false and sets it back to true after every change.
     */
    private boolean callSuggestion = true;
    /**
     * Keys of the filter queries: fq_0 brand, fq_1 department, fq_2 nutrition, fq_3 price, fq_4
     * deals and fq_5 inventory availability, each paired with the field prefix below.
     */
    private final String PARAM_FQ0 = "fq_0";
    private final String PARAM_FQ1 = "fq_1";
    private final String PARAM_FQ2 = "fq_2";
    private final String PARAM_FQ3 = "fq_3";
    private final String PARAM_FQ4 = "fq_4";
    private final String PARAM_FQ5 = "fq_5";
    /**
     * Field prefixes for the filter values. A value is the prefix plus the quoted choices joined
     * by OR, for example brand:"A" OR "B".
     */
    private final String FILTER_FQ0 = "brand:";
    private final String FILTER_FQ1 = "departmentName:";
    private final String FILTER_FQ2 = "nutrition:";
    private final String FILTER_FQ3 = "price:";
    private final String FILTER_FQ4 = "offerType:";
    private final String FILTER_FQ5 = "inventoryAvailable:";
    FilterSortDialogFragment filterDialogFragment;
    /**
     * Search type of the last first-page search that passed the analytics gate; deals toggles and
     * saved filter/sort choices reuse it so the follow-up search is reported under the same type.
     */
    private String previousAnalyticsType = "";
    private TextView noResultTitle, noResultParagraph;
    private LinearLayout mFilterContainer;
    /**
     * Set just before the code unchecks the deals switch, so the switch listener skips its own
     * search once.
     */
    private boolean dealsProgrammaticallySwitched = false;
    private SearchViewModel mViewModel;
    /**
     * Back-stack name of this screen; the getter and setter below use it in place of the base
     * class's field, starting at "searchflow".
     */
    private String currentFragTAG = "searchflow";

    private BaseDBManager mBaseDBManager;

    /**
     * Starts with an empty arguments bundle so a term and carousel data can be put in before the
     * screen is created.
     */
    public SearchOldFragment() {
        setArguments(new Bundle());
        mBaseDBManager = new BaseDBManager();
    }

    public void setSearchTerm(String sTerm) {
        thisFragment.getArguments().putString("searchterm", sTerm);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PlSearchResultLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.pl_search_result_layout, container, false);
        // The view model is created before initViews, because initViews loads the recent terms
        // through it.
        mViewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
        binding.setViewModel(mViewModel);

        // The page size is taken from Utils.getMaxCountLimit before any search is made, so the
        // first request already uses it.
        SEARCH_LIMIT = Utils.getMaxCountLimit(SEARCH_LIMIT, false);

        // When several sort labels contain "Search", the last one wins, because each later match
        // overwrites defaultSort; if options 1 and 3 both match, defaultSort becomes 3.
        String[] sortOpts = getSortOptions();
        if (sortOpts != null) {
            for (int j = 0; j < sortOpts.length; j++) {
                if (sortOpts[j] != null) {
                    if (sortOpts[j].contains("Search")) {
                        defaultSort = j;
                    }
                }
            }
        }
        LogAdapter.verbose(TAG, "DEFAULT SORT OPTION " + defaultSort);

        initViews(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onStop() {
        super.onStop();
        // While this screen is current the action bar is hidden; stopping shows it again and, in
        // modify-order mode, brings back the activity's modify-order view.
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        ActionBar actionBar = appCompatActivity.getSupportActionBar();
        actionBar.show();
        if (MainActivity.isInModifyOrderMode()) {
            activity.showModiyOrderView(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the bar only when this screen is the activity's current one, so a resume behind
        // another screen leaves the bar alone.
        if (activity.getCurrentFragment() instanceof SearchOldFragment) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
            ActionBar actionBar = appCompatActivity.getSupportActionBar();
            actionBar.hide();
        }
        if (!TextUtils.isEmpty(searchTerm)) {
            if (!TextUtils.isEmpty(searchTerm)) {
                isManualSortCall = true;

                // A sort chosen on the activity while this screen was away is applied once here;
                // clearing isValueChanged first keeps it from being applied again.
                if (((MainActivity) getActivity()).isValueChanged) {
                    ((MainActivity) getActivity()).isValueChanged = false;
                    sortByOption(((MainActivity) getActivity()).getSelectedSortPosition());
                }
            }
        }
        // Event bus delivery to onEvent runs from each resume until the next pause; registerSticky
        // also delivers the latest sticky event posted before registration.
        registerEventBus();
        // A cart change made while the results were behind another screen redraws them.
        if (itemRemovedOrUpdated) {
            itemRemovedOrUpdated = false;
            refreshAdapter();
        }
    }

    /** Marks that a product of the results was removed from or changed in the cart. */
    public void setIsItemRemovedOrUpdated(boolean itemRemovedOrUpdated) {
        this.itemRemovedOrUpdated = itemRemovedOrUpdated;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs the search the screen was opened with. A term that came with carousel data is
        // tagged standard and is reported. A plain term gets an empty type and no filter change,
        // so its results are not reported.
        super.onActivityCreated(savedInstanceState);

        if (thisFragment != null) {
            Bundle arguments = thisFragment.getArguments();
            if (arguments != null) {
                searchTerm = arguments.getString("searchterm", "");
                carouselData = arguments.getString("carousel_data", "");
                // Screen-view analytics only when not opened from a carousel; modify-order mode, a
                // failed scan and a plain search each report their own screen.
                if (carouselData.isEmpty() && MainActivity.isInModifyOrderMode()) {
                    AnalyticsReporter.trackState(AnalyticsScreen.EDIT_ORDER_SEARCH);
                } else if (carouselData.isEmpty()) {
                    AnalyticsReporter.trackState(showNoScannerResults ? AnalyticsScreen.SCAN_FAILED : AnalyticsScreen.SEARCH);
                }
                if (!TextUtils.isEmpty(searchTerm)) {
                    mSelectedFilterObject = null;
                    editSearch.clearFocus();
                    termsLayout.setVisibility(View.GONE);
                    hideKeyboard();
                    editSearch.setCursorVisible(false);
                    if (carouselData.isEmpty()) {
                        makeSearchCall(searchTerm, "", "");
                    } else {
                        makeSearchCall(searchTerm, "", "", SEARCH_STANDARD_TYPE);
                    }

                    // Keeps what the user already typed; only an empty box is filled with the
                    // term, trimmed.
                    if (editSearch.getEditableText().toString().isEmpty()) {
                        editSearch.setText(searchTerm.trim());
                    }
                } else {
                    editSearch.requestFocus();
                }
            } else {
                editSearch.requestFocus();
            }
        }
    }

    /**
     * This method is called from onCreateView(LayoutInflater, ViewGroup, Bundle)
     * to initialize the views and other attributes.
     *
     * @param mRootView Inflated view
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews(View mRootView) {
        super.initViews(mRootView);
        thisFragment = this;

        actionBar.setTitle(getString(R.string.search_results_title));

        activity = (MainActivity) getActivity();
        setOptions(activity.getResources().getStringArray(R.array.sort_values_for_search_bloomique));
        editSearch = mRootView.findViewById(R.id.editSearch);
        scanButton = mRootView.findViewById(R.id.imageScanBtn);
        cancelButton = mRootView.findViewById(R.id.tvCancelSearch);
        imgBackButton = mRootView.findViewById(R.id.imageBack);
        cancelSearch = mRootView.findViewById(R.id.imageCancel);
        mFilterContainer = mRootView.findViewById(R.id.filter_container);
        tvResults = mRootView.findViewById(R.id.tvResults);
        listRecent = mRootView.findViewById(R.id.rv_recent_list);
        mFilterContainer.setOnClickListener(this);
        badgeCountLayout = mRootView.findViewById(R.id.constraintBadge);
        llRecent = mRootView.findViewById(R.id.ll_recent_list);
        cartLayout = mRootView.findViewById(R.id.ll_search_actions);
        termsLayout = mRootView.findViewById(R.id.termsLayout);
        ((MainActivity) getActivity()).setSelectedSortPosition(defaultSort);
        sortByOption(defaultSort, null);

        initSearchList();
        llMain = mRootView.findViewById(R.id.llMain);

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard with SHOW_FORCED so typing can start at once; the scan-failed
        // branch at the end hides it again.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        editSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the box moves the cursor to the end and brings back the term list in
                // place of the cart actions; returning false lets the touch go on to place the
                // cursor.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    editSearch.setSelection(editSearch.getText().length());
                    editSearch.setCursorVisible(true);
                    termsLayout.setVisibility(View.VISIBLE);
                    cartLayout.setVisibility(View.GONE);
                }
                return false;// for touch event to travel and set cursor at right position
            }
        });
        editSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing a box that still holds a term clicks the clear icon, so onClick empties
                // the box and the results and shows the term list.
                if (hasFocus && !TextUtils.isEmpty(editSearch.getText().toString().trim())) {
                    cancelSearch.performClick();
                }
            }
        });
        llFilterSort = mRootView.findViewById(R.id.llFilterSort);
        noDealsAvailableLayout = mRootView.findViewById(R.id.noDealsAvailableLayout);
        progressBarLoading = mRootView.findViewById(R.id.progress_bar_loading);
        recyclerView = mRootView.findViewById(R.id.recycler_view);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Asks for the next page only when the last item is on screen, no page is in
                // flight and the last answer left rows over. With 25 rows per page the second
                // request sends start=25.
                if (isLast(recyclerView) && !isLoading && !isLastPage) {
                    isLoading = true;
                    searchStartIndex += SEARCH_LIMIT;
                    searchApiCall(searchTerm, "");
                }
            }
        });
        ExtensionsKt.setupFlexibleList(recyclerView, false, false, getWidth());
        imgBackButton.setOnClickListener(this);
        emptyResults = mRootView.findViewById(R.id.emptyResults);
        modifyView = mRootView.findViewById(R.id.modifyOrderText);
        modifyTextView = modifyView.findViewById(R.id.tvModifyOrderMessage);
        tvModifyOrderDate = modifyView.findViewById(R.id.tvModifyOrderDate);
        buttonModifyChanges = modifyView.findViewById(R.id.buttonModifyChanges);
        buttonModifyChanges.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        noResultTitle = mRootView.findViewById(R.id.noResultTitle);
        noResultParagraph = mRootView.findViewById(R.id.noResultParagraph);
        editSearch.setShowSoftInputOnFocus(true);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // A leading space is trimmed at once; that setText runs this watcher again with
                // the trimmed text, and the outer call then carries on.
                if (editSearch.getText().toString().startsWith(" ")) {
                    editSearch.setText(editSearch.getText().toString().trim());
                }
                if (!TextUtils.isEmpty(s)) {
                    cancelButton.setVisibility(View.GONE);
                    scanButton.setVisibility(View.GONE);
                    cancelSearch.setVisibility(View.VISIBLE);
                } else {
                    cancelButton.setVisibility(View.VISIBLE);
                    scanButton.setVisibility(View.VISIBLE);
                    cancelSearch.setVisibility(View.GONE);
                }

                // The recent list is filtered with the lowercased text on each change, before the
                // branch below may replace its rows.
                String text = editSearch.getText().toString().toLowerCase(Locale.getDefault());
                if (adapterRecent != null) {
                    adapterRecent.filter(text);
                }
                searchTerm = s.toString();
                // Two or more characters ask for suggestions unless the change came from a tapped
                // term. Exactly one character empties the list, and an empty box reloads the
                // recent and popular terms. Typing "m" then "mi" first empties the list, then
                // requests suggestions for "mi".
                if (s.length() > 1 && callSuggestion) {
                    makeSuggestionCall(s.toString());
                    isRecent = false;
                } else if (s.length() == 1) {
                    if (adapterRecent != null) {
                        adapterRecent.updateData(new ArrayList<>(), searchTerm);
                    }
                    showOnlySuggestions();
                } else {
                    getAllRecentSearchFromDb(SQL_SELECTION, SQL_SELECTIONARG, LIMIT, searchTerm);
                    isRecent = true;
                }
                callSuggestion = true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int submitId, KeyEvent keyEvent) {

                // Next, done, go and search all submit. A non-empty term resets the sort, clears
                // every filter and the deals switch, and runs a standard search. Returning false
                // leaves the keyboard's default handling in place.
                if (submitId == EditorInfo.IME_ACTION_NEXT || submitId == EditorInfo.IME_ACTION_DONE || submitId == EditorInfo.IME_ACTION_GO || submitId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(v.getText())) {
                        resetSort();
                        params.clear();
                        thisFragment.getArguments().putString("searchterm", v.getText().toString());
                        searchTerm = v.getText().toString();
                        editSearch.clearFocus();
                        termsLayout.setVisibility(View.GONE);
                        ((MainActivity) getActivity()).setSelectedSortPosition(defaultSort);
                        editSearch.setSelection(editSearch.getText().length());
                        hideKeyboard();
                        editSearch.setCursorVisible(false);
                        // The switch is unchecked before the search so its listener sees the skip
                        // flag and does not start a second search.
                        uncheckDealsToggle();
                        makeSearchCall(v.getText().toString(), "", "", SEARCH_STANDARD_TYPE);
                        getAllRecentSearchFromDb(SQL_SELECTION, SQL_SELECTIONARG, LIMIT, editSearch.getText().toString());
                    }
                }
                return false;
            }
        });
        scanButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        badgeCountLayout.setOnClickListener(this);

        cancelSearch = mRootView.findViewById(R.id.imageCancel);
        cancelSearch.setVisibility(View.GONE);
        cancelSearch.setOnClickListener(this);

        // A sort already chosen on the activity before this view was made is applied now;
        // isValueChanged is left set here.
        if (((MainActivity) getActivity()).isValueChanged) {
            sortByOption(((MainActivity) getActivity()).getSelectedSortPosition());
        }

        dealsToggleContainer = mRootView.findViewById(R.id.deals_toggle_container);
        dealsToggleContainer.setVisibility(View.VISIBLE);
        dealsToggleSwitch = mRootView.findViewById(R.id.dealsToggle);
        dealsToggleSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // A change made by uncheckDealsToggle is skipped once, and the flag is cleared for the
            // next real toggle.
            if (dealsProgrammaticallySwitched) {
                dealsProgrammaticallySwitched = false;
                return;
            }
            // A user toggle rewrites only the deals filter fq_4 and restarts from the first page,
            // keeping the other filters and the sort, and reports under the last search type.
            params.remove(PARAM_FQ4);
            if (isChecked) {
                params.put(PARAM_FQ4, FILTER_FQ4 + "\"Y\"");
            }
            searchStartIndex = 0;
            isLastPage = false;
            searchTotal = 0;
            searchApiCall(searchTerm, previousAnalyticsType, FilterSortDialogFragment.CHANGED_METHOD.FILTER);
        });

        listRecent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the term list hides the keyboard; returning false lets the list still
                // scroll and take taps.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editSearch.getWindowToken(), 0);
                return false;
            }
        });

        //Hides everything and shows 0 result UI with some update in UI
        if (showNoScannerResults) {
            termsLayout.setVisibility(View.GONE);
            showNoResultView();
            noResultTitle.setText(getString(R.string.search_no_results_found));
            noResultParagraph.setText(getString(R.string.search_no_results_scanner_paragraph));
            noResultParagraph.requestFocus();
            editSearch.clearFocus();
            editSearch.setCursorVisible(false);
            // The hide is posted to the main thread's queue instead of running at once, after the
            // focus and cursor changes above.
            new Handler().post(this::hideKeyboard);

        }
    }

    @Override
    public void onOrientationChanged() {
        // Page size and list width are recomputed for the new orientation; the next page request
        // uses the new size.
        SEARCH_LIMIT = Utils.getMaxCountLimit(SEARCH_LIMIT, false);
        recyclerView.getLayoutParams().width = getWidth();
    }

    /**
     * Must be called before the view is created, since initViews and onActivityCreated read the
     * flag to show the scan-failed view and report the scan-failed screen.
     */
    void setShowNoScannerResults() {
        showNoScannerResults = true;
    }

    /**
     * A header row is a RecentSearchObject flagged as a header, with the label as its search
     * string.
     */
    private RecentSearchObject createHeader(String headerText) {
        RecentSearchObject item = new RecentSearchObject();
        item.setSearchString(headerText);
        item.setItemHeader(true);
        return item;
    }

    private void initSearchList() {
        getAllRecentSearchFromDb(SQL_SELECTION, SQL_SELECTIONARG, LIMIT, "");
    }

    /**
     * Rebuilds the term list in place. A Recent header and rows appear only when there are recent
     * terms, followed always by a Popular header and up to 5 popular rows, or 10 with no recent
     * terms. Two recent terms give Recent, r1, r2, Popular, p1 to p5.
     */
    private void refreshSearchAdapters(String searchTerm) {
        int popCaseLimit = arrRecentSearch.size() > 0 ? POPULAR_LIMIT : LIST_LIMIT;
        arrPopularSearches = popularSearchesDB.getAllPopularSearch(SQL_SELECTION, SQL_SELECTIONARG, popCaseLimit);
        arrDisplaySearches.clear();
        if (arrRecentSearch != null && !arrRecentSearch.isEmpty()) {
            arrDisplaySearches.add(createHeader(getString(R.string.recent)));
            arrDisplaySearches.addAll(arrRecentSearch);
        }

        arrDisplaySearches.add(createHeader(getString(R.string.popular)));
        arrDisplaySearches.addAll(arrPopularSearches);

        adapterRecent.updateData(arrDisplaySearches, searchTerm);

        showHideSearchList();
    }

    private void showHideSearchList() {
        // Hidden whenever the adapter reports no rows, for example with no recent terms and no
        // popular terms besides the header rows' absence.
        listRecent.setVisibility(adapterRecent.getItemCount() == 0 ? View.GONE : View.VISIBLE);
    }

    private void showOnlySuggestions() {
        // Suggestions always show the list, even when the adapter still holds the previous rows.
        listRecent.setVisibility(View.VISIBLE);
    }

    private void makeSuggestionCall(String query) {

        // Both branches build the same rows; the flag only chooses the enhanced or the plain
        // autocomplete request.
        if (UtilFeatureFlagRetriever.INSTANCE.isAutoSuggestAPIEnhancementEnabled()) {
            NetworkFactory.getBloomReachFactoryInstance().setCallBack(new NWHandlerBaseNetworkModule.Delegate<List<Suggestion>>() {
                @Override
                public void onError(NetworkError networkError) {
                    LogAdapter.debug(TAG, "onError: " + networkError);
                }

                @Override
                public void onSuccess(List<Suggestion> listSuggestion) {

                    // Ignores an answer that arrives after the box has dropped below two
                    // characters, so a cleared box isn't refilled with stale suggestions.
                    if (listSuggestion != null && listSuggestion.size() > 0 && editSearch.getText().toString().length() > 1) {

                        ArrayList<RecentSearchObject> arrayList = new ArrayList<RecentSearchObject>();
                        // Each suggestion with a query becomes one row. The first suggestion also
                        // adds up to three aisle rows for its non-empty filter values, each with
                        // the same query plus the aisle. The check before the increment stops
                        // after the third row, so five filters give rows for filters 1 to 3.
                        for (int i = 0; i < listSuggestion.size(); i++) {
                            if (!TextUtils.isEmpty(listSuggestion.get(i).getQuery())) {
                                RecentSearchObject suggestionRow = new RecentSearchObject();
                                suggestionRow.setSearchString(listSuggestion.get(i).getQuery());
                                suggestionRow.setRecent(false);
                                suggestionRow.setItemRecent(true);
                                arrayList.add(suggestionRow);
                                int filterRowCount = 0;
                                if (i == 0 && listSuggestion.get(0).getFilters() != null && listSuggestion.get(0).getFilters().size() > 0) {
                                    for (SuggestionFilter item : listSuggestion.get(0).getFilters()) {
                                        if (!TextUtils.isEmpty(item.getValue())) {
                                            RecentSearchObject filterRow = new RecentSearchObject();
                                            filterRow.setSearchString(listSuggestion.get(i).getQuery());
                                            filterRow.setRecent(false);
                                            filterRow.setItemRecent(true);
                                            filterRow.setAisle(item.getValue());
                                            arrayList.add(filterRow);
                                            if (filterRowCount >= 2) {
                                                break;
                                            }
                                            filterRowCount = filterRowCount + 1;
                                        }
                                    }
                                }

                            }
                        }

                        if (adapterRecent != null) {

                            // These rows replace the whole list, recent and popular included, and
                            // the current searchTerm is passed along with them.
                            adapterRecent.updateData(arrayList, searchTerm);
                        }
                        showOnlySuggestions();

                    }
                }
            }).handleAutoCompleteEnhanced(query).startNwConnection();
        } else {
            NetworkFactory.getBloomReachFactoryInstance().setCallBack(new NWHandlerBaseNetworkModule.Delegate<List<Suggestion>>() {
                @Override
                public void onError(NetworkError networkError) {
                    LogAdapter.debug(TAG, "onError: " + networkError);
                }

                @Override
                public void onSuccess(List<Suggestion> listSuggestion) {

                    if (listSuggestion != null && listSuggestion.size() > 0 && editSearch.getText().toString().length() > 1) {

                        // Same row building as the enhanced branch: a row per suggestion with a
                        // query, plus up to three aisle rows for the first suggestion's filters.
                        ArrayList<RecentSearchObject> arrayList = new ArrayList<RecentSearchObject>();

                        for (int i = 0; i < listSuggestion.size(); i++) {
                            RecentSearchObject suggestionRow = new RecentSearchObject();
                            if (!TextUtils.isEmpty(listSuggestion.get(i).getQuery())) {
                                suggestionRow.setSearchString(listSuggestion.get(i).getQuery());
                                suggestionRow.setRecent(false);
                                suggestionRow.setItemRecent(true);
                                arrayList.add(suggestionRow);
                                int filterRowCount = 0;
                                if (i == 0 && listSuggestion.get(0).getFilters() != null && listSuggestion.get(0).getFilters().size() > 0) {
                                    for (SuggestionFilter item : listSuggestion.get(0).getFilters()) {
                                        if (!TextUtils.isEmpty(item.getValue())) {
                                            RecentSearchObject filterRow = new RecentSearchObject();
                                            filterRow.setSearchString(listSuggestion.get(i).getQuery());
                                            filterRow.setRecent(false);
                                            filterRow.setItemRecent(true);
                                            filterRow.setAisle(item.getValue());
                                            arrayList.add(filterRow);
                                            if (filterRowCount >= 2) {
                                                break;
                                            }
                                            filterRowCount = filterRowCount + 1;
                                        }
                                    }
                                }
                            }
                        }

                        if (adapterRecent != null) {
                            adapterRecent.updateData(arrayList, searchTerm);
                        }
                        showOnlySuggestions();
                    }
                }
            }).handleAutoComplete(query).startNwConnection();
        }
    }

    private void makeSearchCall(String searchTerm, String brand, String aisle) {
        makeSearchCall(searchTerm, brand, aisle, "");
    }
    /**
     * Starts a fresh search by dropping the old product lists and resetting paging to the first
     * page. With no brand and no aisle the filter options are forgotten, so the next answer
     * rebuilds them with nothing selected. An aisle becomes a single selected aisle option through
     * onFilterSelection, which rewrites fq_0 to fq_5, and that search is reported as a filter
     * change.
     */
    private void makeSearchCall(String searchTerm, String brand, String aisle, String type) {

        if (TextUtils.isEmpty(brand) && TextUtils.isEmpty(aisle)) {
            mFilterList = null;
            filterCounter = 0;
        }

        if (arrayProductObjectSBA != null) {
            arrayProductObjectSBA = null;
        }
        if (arrayProductObject != null) {
            arrayProductObject = null;
        }
        if (arrayProductObjectBOGO != null) {
            arrayProductObjectBOGO = null;
        }
        searchStartIndex = 0;
        searchTotal = 0;
        isLastPage = false;
        if (!TextUtils.isEmpty(aisle)) {
            mFilterList = null;
            FilterObject filterObject = new FilterObject.FilterObjectBuilder(aisle, FilterType.FILTER_AISLE_NAME, true).build();
            ArrayList<FilterObject> list = new ArrayList<>();
            list.add(filterObject);
            onFilterSelection(list);
            searchApiCall(searchTerm, "", FilterSortDialogFragment.CHANGED_METHOD.FILTER);
        } else {
            // Without an aisle the search runs with params as they stand, so callers clear or set
            // filters and sort before calling.
            searchApiCall(searchTerm, type);
        }
    }

    private void searchApiCall(final String searchTerm, final String type) {
        searchApiCall(searchTerm, type, FilterSortDialogFragment.CHANGED_METHOD.NONE);
    }
    /**
     * Sends params with the current page window to the keyword search. The answer is handled on
     * the UI thread and dropped if the screen is no longer added or visible. The type and
     * filterChanged decide reporting: only a first page with a type, a filter/sort change or
     * carousel data is reported.
     */
    private void searchApiCall(final String searchTerm, final String type, final FilterSortDialogFragment.CHANGED_METHOD filterChanged) {

        // Rows and start are rewritten on every call, so paging and fresh searches share one map;
        // page 3 with 25 rows sends start=50.
        params.put("rows", String.valueOf(SEARCH_LIMIT));
        params.put("start", String.valueOf(searchStartIndex));

        progressBarLoading.setVisibility(View.VISIBLE);

        NetworkFactory.getGenericFactoryInstance().setCallBack(new HandleSearchBloomKeyWords.SearchByKeywordsBloomDelegate() {
            @Override
            public void onSearchCompleted(String query, boolean didYouMean, List<ProductObject> productList, List<Brand> brandList, List<DepartmentName> departmentList, List<Nutrition> nutritionList, List<PriceRange> priceRangeList, int count, int start) {

                activity.runOnUiThread(() -> {
                    if (!isAdded() || !isVisible()) {
                        return;
                    }
                    // The service's count and start replace the local paging values, so later
                    // pages step from what it actually returned.
                    searchTotal = count;
                    searchStartIndex = start;
                    isLoading = false;
                    progressBarLoading.setVisibility(View.GONE);
                    // An empty answer shows the no-result view, except for a brand/aisle filter
                    // search or with deals on; those keep the result layout, and the deals case
                    // gets its own message below.
                    if (!mIsFilterCall && (productList == null || productList.size() < 1) && (!dealsToggleSwitch.isChecked())) {
                        showNoResultView();
                    } else {
                        // With accessibility on, an activity dialog present and no deals tooltip
                        // due, closing that dialog moves accessibility focus to the result count
                        // half a second later.
                        if (isAccessibilityEnabled() && activity.dialog != null && !mViewModel.isDealsToggleTooltipEnabled()) {
                            activity.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    tvResults.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            tvResults.clearFocus();
                                            tvResults.requestFocus();
                                            tvResults.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                                            tvResults.setFocusableInTouchMode(true);
                                        }
                                    }, 500);
                                }
                            });

                        }
                        // The no-deals message shows only for a first page that came back empty
                        // with the deals switch on.
                        boolean shouldShowNoDealsAvailableLayout = start == 0 && dealsToggleSwitch.isChecked() && (productList == null || productList.size() == 0);
                        if (shouldShowNoDealsAvailableLayout) {
                            noDealsAvailableLayout.setVisibility(View.VISIBLE);
                        } else {
                            noDealsAvailableLayout.setVisibility(View.GONE);
                        }
                        List<ProductObject> productArrayList = productList == null ? new ArrayList<>() : new ArrayList<>(productList);

                        // A first page builds a new adapter and sets it on the list, dropping
                        // earlier rows; a later page appends its parsed rows to the adapter's
                        // current list.
                        if (start == 0) {
                            adapter = new ProductAdapter(activity.getViewModel(), activity.getProductListener());
                            arrayProductObject = (ArrayList<ProductObject>) productArrayList;
                            adapter.setData(ProductModel.parse(arrayProductObject));
                            recyclerView.setAdapter(adapter);
                        } else {
                            List<ProductModel> oldList = adapter.getProducts();
                            oldList.addAll(ProductModel.parse(productArrayList));
                            adapter.setData(oldList);
                        }

                        getAllRecentSearchFromDb(SQL_SELECTION, SQL_SELECTIONARG, LIMIT, "");

                        hideNoResultView();
                        // Last page when the rows left from start fit in one page. With count 60,
                        // start 50 and limit 25, 10 ≤ 25 and paging stops; with start 25, 35 rows
                        // remain and paging goes on.
                        if ((count - start) <= SEARCH_LIMIT) {
                            isLastPage = true;
                        }

                        FilterObject filterFromAutoSuggest = null;
                        // An aisle chosen from a suggestion reaches here as fq_1 with no option
                        // list yet. Its name is recovered by stripping the departmentName: prefix
                        // and the quotes, so departmentName:"Dairy" becomes Dairy, and that option
                        // is preselected in the new list.
                        if (mFilterList == null && params.containsKey(PARAM_FQ1)) {
                            String selectedFilterForAisle = params.get(PARAM_FQ1).replaceFirst(FILTER_FQ1, "").replaceAll("\"", "");
                            filterFromAutoSuggest = new FilterObject.FilterObjectBuilder(selectedFilterForAisle, FilterType.FILTER_AISLE_NAME, true).build();
                        }
                        setFilterList(departmentList, brandList, nutritionList, priceRangeList, filterFromAutoSuggest);
                        adapter.notifyDataSetChanged();
                        // Marks that results have loaded at least once and tells the data binding
                        // that a view-model property changed.
                        mViewModel.setSearchResultsLoadedOnce(true);
                        mViewModel.notifyPropertyChanged(320);
                    }
                    // Half a second after each answer, successful or empty, the progress dialog
                    // closes and, if the view model asks for it, the deals tooltip is shown on the
                    // switch, with its dismissal passed back to the view model.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    endProgressDialog();
                                    if(mViewModel.isDealsToggleTooltipEnabled()) {
                                        TooltipUtil.showDealsToggleTooltip(new QuickAction.OnDismissListener() {
                                            @Override
                                            public void onDismiss() {
                                                mViewModel.setDealsToggleTooltipShown(false);
                                            }
                                        }, null, dealsToggleSwitch, dealsToggleContainer,null, TooltipUtil.FROM.SEARCH);
                                    }
                                }
                            });
                        }
                    }, 500);

                    // Only a term that found something is saved to recent searches; the recent
                    // list is then reloaded with the query passed as its filter text.
                    if (count > 0) {
                        addSearchTermToDB(query);
                    }

                    getAllRecentSearchFromDb(SQL_SELECTION, SQL_SELECTIONARG, LIMIT, query);

                    // Shows, for example, 12 results for "milk", using the query the service
                    // echoed back.
                    updateResultCount(count, query);

                    // Reports only first pages that carry a type, a filter/sort change or carousel
                    // data; previousAnalyticsType is updated only here, so paging and unreported
                    // searches leave it as it was.
                    if (start == 0 && (!type.isEmpty() || filterChanged != FilterSortDialogFragment.CHANGED_METHOD.NONE || !carouselData.isEmpty())) {
                        previousAnalyticsType = type;
                        HashMap<DataKeys, Object> map = AnalyticsReporter.mapWith(SRCH_TERM, query);
                        map.put(SRCH_COUNT, count);
                        map.put(SRCH_ACTION, count == 0 ? SEARCH_NO_RESULTS_ACTION : INTERNAL_SEARCH);
                        map.put(SRCH_FILTER_TYPE, getFilterTypes());
                        if (typedSearchTerm != null) {
                            map.put(SRCH_TYPED, typedSearchTerm);
                        }
                        // Outside modify-order mode a standard search is reported as typed
                        // (auto-search false) with the box's current text; in modify-order mode
                        // only the edit-order results screen is tracked and the map is not sent.
                        if (!type.isEmpty() && type.equalsIgnoreCase(SEARCH_STANDARD_TYPE)) {
                            if (MainActivity.isInModifyOrderMode()) {
                                AnalyticsReporter.trackState(AnalyticsScreen.EDIT_ORDER_SEARCH_RESULTS);
                            } else {
                                map.put(AUTO_SEARCH_FLAG, "false");
                                map.put(SRCH_TYPE, type);
                                map.put(SRCH_TYPED, editSearch.getText().toString());
                                map.put(SRCH_ACTION, count == 0 ? SEARCH_NO_RESULTS_ACTION : INTERNAL_SEARCH);
                                map.put(AEM_ZONE_ANALYTICS, carouselData);
                                AnalyticsReporter.trackState(AnalyticsScreen.SEARCH_RESULTS, map);
                            }
                        }
                        // Recent and popular picks are reported as auto searches with the zone
                        // data.
                        if (!type.isEmpty() && type.equalsIgnoreCase(SEARCH_TYPEAHEAD_RECENT_TYPE)) {
                            if (MainActivity.isInModifyOrderMode()) {
                                AnalyticsReporter.trackState(AnalyticsScreen.EDIT_ORDER_SEARCH_RESULTS);
                            } else {
                                map.put(AUTO_SEARCH_FLAG, "true");
                                map.put(SRCH_TYPE, type);
                                map.put(SRCH_ACTION, count == 0 ? SEARCH_NO_RESULTS_ACTION : INTERNAL_SEARCH);
                                map.put(AEM_ZONE_ANALYTICS, carouselData);
                                AnalyticsReporter.trackState(AnalyticsScreen.SEARCH_RESULTS, map);
                            }
                        }
                        if (!type.isEmpty() && type.equalsIgnoreCase(SEARCH_TYPEAHEAD_POPULAR_TYPE)) {
                            if (MainActivity.isInModifyOrderMode()) {
                                AnalyticsReporter.trackState(AnalyticsScreen.EDIT_ORDER_SEARCH_RESULTS);
                            } else {
                                map.put(AUTO_SEARCH_FLAG, "true");
                                map.put(SRCH_TYPE, type);
                                map.put(SRCH_ACTION, count == 0 ? SEARCH_NO_RESULTS_ACTION : INTERNAL_SEARCH);
                                map.put(AEM_ZONE_ANALYTICS, carouselData);
                                AnalyticsReporter.trackState(AnalyticsScreen.SEARCH_RESULTS, map);
                            }
                        }
                        // A suggestion pick also sends how many characters had been typed, then
                        // clears that count.
                        if (!type.isEmpty() && type.equalsIgnoreCase(SEARCH_TYPEAHEAD_SUGGESTION_TYPE)) {
                            if (MainActivity.isInModifyOrderMode()) {
                                AnalyticsReporter.trackState(AnalyticsScreen.EDIT_ORDER_SEARCH_RESULTS);
                            } else {
                                map.put(AUTO_SEARCH_FLAG, "true");
                                map.put(TYPED_SEARCH_COUNT, typedSearchTermLength);
                                map.put(SRCH_TYPE, type);
                                map.put(SRCH_ACTION, count == 0 ? SEARCH_NO_RESULTS_ACTION : INTERNAL_SEARCH);
                                map.put(AEM_ZONE_ANALYTICS, carouselData);
                                AnalyticsReporter.trackState(AnalyticsScreen.SEARCH_RESULTS, map);
                                typedSearchTermLength = 0;
                            }
                        }

                        // A sort or filter change also sends an action with the sort label and
                        // selected filter; FILTER_SORT sends both actions with the same map.
                        if (filterChanged != FilterSortDialogFragment.CHANGED_METHOD.NONE) {
                            map.putAll(getSelectionMap());
                            switch (filterChanged) {
                                case SORT:
                                    AnalyticsReporter.reportAction(AnalyticsAction.SEARCH_SORT, map);
                                    break;
                                case FILTER:
                                    AnalyticsReporter.reportAction(AnalyticsAction.SEARCH_FILTER, map);
                                    break;
                                case FILTER_SORT:
                                    AnalyticsReporter.reportAction(AnalyticsAction.SEARCH_SORT, map);
                                    AnalyticsReporter.reportAction(AnalyticsAction.SEARCH_FILTER, map);
                                    break;
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(NetworkError networkError) {
                // On failure only the spinner and the progress dialog close; results, paging
                // values and params stay as they were.
                activity.runOnUiThread(() -> {
                    Log.d(TAG, "onError: " + networkError);
                    progressBarLoading.setVisibility(View.GONE);
                    endProgressDialog();
                });
            }
        }).searchBloomKeyWords(params, searchTerm).startNwConnection();
    }

    /**
     * Names the filter groups present in params, joined by commas; coming from a HashSet, their
     * order isn't fixed, and fq_5 is never named.
     */
    private String getFilterTypes() {
        Set<String> filterSet = new HashSet<>();
        if (params.containsKey(PARAM_FQ0)) {
            filterSet.add("brand");
        }
        if (params.containsKey(PARAM_FQ1)) {
            filterSet.add("department");
        }
        if (params.containsKey(PARAM_FQ2)) {
            filterSet.add("nutrition");
        }
        if (params.containsKey(PARAM_FQ3)) {
            filterSet.add("price");
        }
        if (params.containsKey(PARAM_FQ4)) {
            filterSet.add("deals");
        }
        return TextUtils.join(",", filterSet);
    }

    private void uncheckDealsToggle() {
        // The flag is set only when the switch is actually on, because setChecked on an unchecked
        // switch fires no change and would leave the flag set for the next real toggle.
        if (dealsToggleSwitch.isChecked()) {
            dealsProgrammaticallySwitched = true;
            dealsToggleSwitch.setChecked(false);
        }
    }

    /**
     * Builds the options from the answer's facets, then copies each previous option's selected
     * state onto an equal new one (by FilterObject.equals), so a selection survives new results.
     * An auto-suggest aisle is matched by type and case-insensitive name and marked selected.
     */
    private void setFilterList(List<DepartmentName> departmentNames, List<Brand> brands, List<Nutrition> nutritionalParams, List<PriceRange> priceRanges, FilterObject filterFromAutoSuggest) {
        ArrayList<FilterObject> list = getFilterList(departmentNames, brands, nutritionalParams, priceRanges);

        if (mFilterList != null) {
            //retains filter selection
            for (int i = 0; i < mFilterList.size(); i++) {
                if (list.contains(mFilterList.get(i))) {
                    list.get(list.indexOf(mFilterList.get(i))).setSelected(mFilterList.get(i).isSelected());
                }
            }
        }
        //Pre selects filter category when a search is initialized with auto suggest
        if (filterFromAutoSuggest != null) {
            for (FilterObject f : list) {
                String filterNameFromItem = f.getName();
                if (f.getType().equals(filterFromAutoSuggest.getType()) && filterNameFromItem.equalsIgnoreCase(filterFromAutoSuggest.getName())) {
                    f.setSelected(true);
                }
            }
        }
        mFilterList = list;
    }

    @Override
    public void onDestroyView() {
        emptyResults = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((MainActivity) getActivity()).setSelectedSortPosition(defaultSort);
    }

    public boolean isLastOrderAvailable() {
        return false;
    }

    @Override
    void initializePresenter() {
    }

    @Override
    protected void fetchData() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps the box's text as the term, so a sort applied in onResume searches for what is
        // shown.
        searchTerm = editSearch.getText().toString();
        unregisterEventBus();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.constraintBadge:
                hideKeyboard();
                ((MainActivity) getActivity()).onOptionsItemSelected(optionsMenu.findItem(R.id.menu_cart));
                break;
            case R.id.filter_container:
                Bundle bundle = new Bundle();
                // The dialog gets the current options, selection, sort labels and sort position. A
                // new one is shown only when none is showing, so repeated taps don't stack
                // dialogs, and it goes on the back stack so back closes it.
                bundle.putSerializable("ARG_FILTER", mFilterList);
                bundle.putSerializable("ARG_SELECTED_FILTER", mSelectedFilterObject);
                bundle.putSerializable("ARG_SORT", getSortOptions());
                bundle.putSerializable("ARG_SELECTED_SORT", ((MainActivity) getActivity()).getSelectedSortPosition());
                if (filterDialogFragment == null || filterDialogFragment.getDialog() == null || !filterDialogFragment.getDialog().isShowing()) {
                    filterDialogFragment = new FilterSortDialogFragment();
                    filterDialogFragment.setFilterSortListener(this);
                    filterDialogFragment.setArguments(bundle);
                    filterDialogFragment.setOnDismissListener(this);
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ft.addToBackStack(null);
                    filterDialogFragment.show(ft, "searchflownarrow");
                }

                break;
            case R.id.imageBack:
            case R.id.tvCancelSearch:
                // Back and cancel both leave the screen and put the sort back to the default.
                activity.fm.popBackStack();
                ((MainActivity) getActivity()).setSelectedSortPosition(defaultSort);
                break;
            case R.id.imageCancel:

                // Clearing the box also runs the text watcher, whose empty-text branch reloads the
                // recent and popular terms; results are emptied and the term list shown.
                editSearch.setText("");
                searchTerm = "";
                scanButton.setVisibility(View.VISIBLE);
                cancelSearch.setVisibility(View.GONE);
                if (adapter != null) {
                    adapter.setData(new ArrayList<>());
                }
                if (arrayProductObject != null) {
                    arrayProductObject.clear();
                }
                if (arrayProductObjectSBA != null) {
                    arrayProductObjectSBA.clear();
                }
                if (arrayProductObjectBOGO != null) {
                    arrayProductObjectBOGO.clear();
                }
                termsLayout.setVisibility(View.VISIBLE);
                hideNoResultView();
                llFilterSort.setVisibility(View.GONE);
                cartLayout.setVisibility(View.GONE);

                break;
            case R.id.imageScanBtn:
                activity.launchScanFromAnywhere();
                break;
            default:
                break;
        }
    }

    private String[] getSortOptions() {
        return getResources().getStringArray(R.array.sort_values_for_search_bloomique);
    }

    /**
     * Joins the selected brand and aisle names with "|", drops the trailing "|" and writes & as
     * %26, so aisles A&B and C give "A%26B|C". With nothing selected it searches the box's text
     * unfiltered.
     */
    private void filterScreen(List<FilterObject> filterObjectList) {
        ArrayList<String> aisle = new ArrayList<>();
        StringBuilder brandName = new StringBuilder();
        StringBuilder aisleName = new StringBuilder();
        filterCounter = 0;
        for (int i = 0; i < filterObjectList.size(); i++) {
            FilterObject filterObject = filterObjectList.get(i);
            if (filterObject.getType() == FilterType.FILTER_AISLE_NAME) {
                if (filterObject.isSelected()) {
                    filterCounter++;
                    aisleName.append(filterObject.getName()).append("|");
                }
            } else if (filterObject.getType() == FilterType.FILTER_BRAND_NAME) {
                if (filterObject.isSelected()) {
                    filterCounter++;
                    brandName.append(filterObject.getName()).append("|");
                }
            }
        }

        String brand = "";
        String aisles = "";
        if (!brandName.toString().isEmpty()) {
            brand = brandName.toString().substring(0, brandName.length() - 1);
        }
        if (!aisleName.toString().isEmpty()) {
            aisles = aisleName.toString().substring(0, aisleName.length() - 1);
        }

        if (brand.isEmpty() && aisles.isEmpty()) {
            makeSearchCall(editSearch.getText().toString(), "", "");
        } else {
            mIsFilterCall = true;
            if (brand.contains("&")) {
                brand = brand.replace("&", "%26");
            }
            if (aisles.contains("&")) {
                aisles = aisles.replace("&", "%26");
            }
            makeSearchCall(editSearch.getText().toString(), brand, aisles);
        }
    }

    /**
     * Keeps the menu for the badge click, shows the cart item, hides the search item and keeps the
     * action bar hidden whenever the menu is prepared.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (menu != null) {
            optionsMenu = menu;
            menu.findItem(R.id.menu_cart).setVisible(true);
            menu.findItem(R.id.menu_search).setVisible(false);
            showOrHideBadge();
        }
        if (actionBar.isShowing()) {
            actionBar.hide();
        }
    }

    private void updateResultCount(int count, String queryString) {
        tvResults.setText(String.format("%s results for \"%s\"", count, queryString));
    }

    /**
     * Uses the flagged Html.fromHtml from Android N on and the older single-argument form before
     * it.
     */
    @SuppressWarnings("deprecation")
    private static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    /**
     * Cart results redraw the rows only while the screen is added and visible.
     */
    @Override
    public void onNetworkResultModifyCart() {
        if (isAdded() && isVisible()) {
            adapter.notifyDataSetChanged();
        }
    }

    private void hideNoResultView() {
        recyclerView.setVisibility(View.VISIBLE);
        llFilterSort.setVisibility(View.VISIBLE);
        emptyResults.setVisibility(View.GONE);

        scanButton.setVisibility(View.VISIBLE);
        cartLayout.setVisibility(View.VISIBLE);
        cancelSearch.setVisibility(View.GONE);

    }

    private void showNoResultView() {
        recyclerView.setVisibility(View.GONE);
        llFilterSort.setVisibility(View.GONE);
        emptyResults.setVisibility(View.VISIBLE);
        cartLayout.setVisibility(View.GONE);
        noResultParagraph.setText(getString(R.string.search_no_results_paragraph));
        noResultParagraph.setVisibility(View.VISIBLE);
        // The title bolds the quoted term after the no-result text, with the term put into the
        // HTML as it stands.
        noResultTitle.setText(fromHtml(getString(R.string.no_search_result1) + " <b>\"" + searchTerm + "\"</b>"));
    }

    /**
     * Delivered by the event bus while the screen is between resume and pause.
     */
    public void onEvent(UserTypeChangedEvent utce) {

        //Force refresh of the promo specials timestamp
        TimeStampPreferences.getTimeStampPreferences().setPromoSpecialts(0);

    }

    private void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().registerSticky(this);
    }

    private void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Sorts the list in place by aisle name; a pair with a null product or a null aisle compares
     * as equal.
     */
    private void sortForAisle(List<ProductObject> objectList) {

        Collections.sort(objectList, new Comparator<ProductObject>() {
            public int compare(ProductObject object1, ProductObject object2) {
                if (object1 != null && object2 != null) {
                    if (object1.getAisleName() == null) {
                        LogAdapter.verbose(TAG, "AISLE IS NULL FOR OBJECT1 " + object1.getName() + object1.getProductId());
                    }
                    if (object2.getAisleName() == null) {
                        LogAdapter.verbose(TAG, "DEPARTMENT IS NULL FOR OBJECT2 " + object2.getName() + object2.getProductId());
                    }
                    if (object1.getAisleName() != null && object2.getAisleName() != null) {
                        return object1.getAisleName().compareTo(object2.getAisleName());
                    }
                }
                return 0;
            }
        });
    }

    /**
     * Returns the products in aisle order with a header row (item type 2) before the first product
     * of each aisle, and sorts the caller's list in place too. An aisle already marked by an
     * existing type-2 row gets no second header. Aisles B, A, A give header A, A, A, header B, B.
     */
    private ArrayList<ProductObject> sortByAisle(List<ProductObject> objectList) {

        ArrayList<ProductObject> sortedObjectList = new ArrayList<>();
        sortForAisle(objectList);

        ArrayList<String> aisleNameList = new ArrayList<>();

        for (ProductObject object : objectList) {

            if (object.getItemType() == 2 && !TextUtils.isEmpty(object.getAisleName())) {

                aisleNameList.add(object.getAisleName());
            }

            if (!TextUtils.isEmpty(object.getAisleName()) && !aisleNameList.contains(object.getAisleName())) {

                LogAdapter.verbose(TAG, "Adding aisle " + object.getAisleName());

                ProductObject productObjectAisle = new ProductObject();
                productObjectAisle.setAisleName(object.getAisleName());
                productObjectAisle.setItemType(2);
                sortedObjectList.add(productObjectAisle);
                aisleNameList.add(object.getAisleName());
            }
            sortedObjectList.add(object);
        }

        return sortedObjectList;

    }

    /**
     * Maps the option index to the sort parameter and searches again from the first page, reported
     * as a sort change. Index 0 drops the sort so the service's default order applies. Index 1
     * puts club-card promotions first, then price; 2 uses sales rank; 3 sorts by price ascending.
     * Any other index keeps the previous sort.
     */
    @Override
    public void sortByOption(int position) {

        searchStartIndex = 0;
        isLastPage = false;
        searchTotal = 0;

        switch (position) {
            case 0:
                params.remove("sort");
                break;
            case 1:
                params.put("sort", "clubCardPromo desc,price asc");
                break;
            case 2:
                params.put("sort", "salesRank asc");
                break;

            case 3:
                params.put("sort", "price asc");
                break;

        }
        searchApiCall(searchTerm,"",FilterSortDialogFragment.CHANGED_METHOD.SORT);

    }

    @Override
    public void refreshAdapter() {
        super.refreshAdapter();
        if (adapter != null) {
            // Redraws the current rows in place, for example after a cart change.
            com.dornerel.mcommerce.android.util.ExtensionsKt.refreshList(adapter, true);
        }
    }

    @Override
    public String getCurrentFragmentTAG() {
        return currentFragTAG;
    }

    @Override
    public void setCurrentFragmentTAG(String sValue) {
        currentFragTAG = sValue;
    }

    /**
     * Ignores position and applies the activity's selected sort only when isValueChanged says it
     * changed, clearing the flag first.
     */
    @Override
    public void onSortData(int position) {

        if (((MainActivity) getActivity()).isValueChanged) {
            ((MainActivity) getActivity()).isValueChanged = false;
            sortByOption(((MainActivity) getActivity()).getSelectedSortPosition());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Shown again, the rows are redrawn to reflect cart changes made meanwhile.
        if (!hidden) {
            if (activity != null) {
                refreshAdapter();
            }
            if (arrayProductObjectSBA != null && arrayProductObjectSBA.size() > 0) {

            } else {
                if (arrayProductObject != null) {
                }
            }
        }
    }

    private void addSearchTermToDB(String searchText) {
        mViewModel.addSearchTermToDB(searchText);
    }

    /**
     * Asks the view model to load up to limit recent terms and observes the result with the
     * activity as owner. The first answer creates the list adapter; later answers rebuild its rows
     * with searchStr passed to the adapter.
     */
    private void getAllRecentSearchFromDb(String sqlSelection, String[] sqlSelectionArgs, int limit, String searchStr) {
        mViewModel.fetchRecentSearchData(sqlSelection, sqlSelectionArgs, limit);
        mViewModel.getRecentSearchLiveData().observe(requireActivity(), recentSearchList -> {
            arrRecentSearch = recentSearchList;
            if (adapterRecent == null) {
                updateDisplayArrSearch();
                bindRecentSearchDataToAdapter();
            } else {
                refreshSearchAdapters(searchStr);
            }
        });
    }


    /**
     * Runs the first time recent terms arrive, since the observer calls it only while
     * adapterRecent is null.
     */
    private void bindRecentSearchDataToAdapter() {
        adapterRecent = new RecentListAdapter(activity, arrDisplaySearches, this);
        listRecent.setAdapter(adapterRecent);
        LinearLayoutManager lManager = new LinearLayoutManager(activity);
        listRecent.setLayoutManager(lManager);
        refreshSearchAdapters("");
    }

    /**
     * Builds the same Recent and Popular rows as refreshSearchAdapters, but into a new list, which
     * the adapter is then created with.
     */
    public void updateDisplayArrSearch() {
        int popCaseLimit = arrRecentSearch.size() > 0 ? POPULAR_LIMIT : LIST_LIMIT;
        arrPopularSearches = popularSearchesDB.getAllPopularSearch(SQL_SELECTION, SQL_SELECTIONARG, popCaseLimit);
        arrDisplaySearches = new ArrayList<>();
        if (arrRecentSearch != null && !arrRecentSearch.isEmpty()) {
            arrDisplaySearches.add(createHeader(getString(R.string.recent)));
            arrDisplaySearches.addAll(arrRecentSearch);
        }

        arrDisplaySearches.add(createHeader(getString(R.string.popular)));
        arrDisplaySearches.addAll(arrPopularSearches);
    }

    /**
     * A row flagged item-recent (a recent term or a suggestion) is searched as recent or
     * suggestion according to isRecent, and any aisle it carries becomes an aisle filter. Other
     * rows are searched as popular. The typed text is saved first because setText replaces it.
     */
    @Override
    public void onRecentClicked(@Nullable RecentSearchObject search) {
        if (search == null)
            return;

        if (search.isItemRecent()) {
            typedSearchTerm = editSearch.getText().toString().trim();
            String type = isRecent ? SEARCH_TYPEAHEAD_RECENT_TYPE : SEARCH_TYPEAHEAD_SUGGESTION_TYPE;
            String strSearch = search.getSearchString();

            HashMap<DataKeys, Object> map = new HashMap<>();
            map.put(SRCH_TERM, strSearch);
            map.put(SRCH_TYPED, editSearch.getText().toString());
            typedSearchTermLength = typedSearchTerm.length();

            editSearch.setText(strSearch);
            ((MainActivity) getActivity()).setSelectedSortPosition(defaultSort);
            callSuggestion = false;
            resetSort();
            params.clear();
            uncheckDealsToggle();
            // The aisle from a suggestion row goes to makeSearchCall, which turns it into a
            // selected aisle filter.
            makeSearchCall(strSearch, "", !TextUtils.isEmpty(search.getAisle()) ? search.getAisle() : "", type);
            searchTerm = strSearch;
            llFilterSort.requestFocus();
            editSearch.clearFocus();
            termsLayout.setVisibility(View.GONE);
            editSearch.setSelection(editSearch.getText().length());
            hideKeyboard();
            editSearch.setCursorVisible(false);
        } else {
            HashMap<DataKeys, Object> map = new HashMap<>();
            map.put(SRCH_TERM, search.getSearchString());
            map.put(SRCH_TYPED, editSearch.getText().toString());
            resetSort();
            params.clear();
            uncheckDealsToggle();
            editSearch.setText(search.getSearchString());
            ((MainActivity) getActivity()).setSelectedSortPosition(defaultSort);
            makeSearchCall(search.getSearchString(), "", "", SEARCH_TYPEAHEAD_POPULAR_TYPE);
            searchTerm = search.getSearchString();
            llFilterSort.requestFocus();
            editSearch.clearFocus();
            termsLayout.setVisibility(View.GONE);
            editSearch.setSelection(editSearch.getText().length());
            hideKeyboard();
            editSearch.setCursorVisible(false);
        }
    }

    /**
     * Deletes by the row's term, reloads the recent list and reports the removal with that term.
     */
    @Override
    public void onRecentDeleted(int index) {
        RecentSearchObject search = adapterRecent.getItem(index);
        mViewModel.deleteRecentSearch(search.getSearchString());
        getAllRecentSearchFromDb(SQL_SELECTION, SQL_SELECTIONARG, LIMIT, "");
        HashMap<DataKeys, Object> map = new HashMap<>();
        map.put(SRCH_TERM, search.getSearchString());
        AnalyticsReporter.reportAction(AnalyticsAction.SEARCH_REMOVE_RECENT, map);
    }

    /**
     * Searches the popular term with the default sort, no filters and deals off, and reports it as
     * a recent-search action with the typed text.
     */
    @Override
    public void onPopularClicked(@Nullable String search) {
        if (search == null)
            return;

        HashMap<DataKeys, Object> map = new HashMap<>();
        map.put(SRCH_TERM, search);
        map.put(SRCH_TYPED, editSearch.getText().toString());

        resetSort();
        params.clear();
        editSearch.setText(search);
        ((MainActivity) getActivity()).setSelectedSortPosition(defaultSort);
        uncheckDealsToggle();
        makeSearchCall(search, "", "", SEARCH_TYPEAHEAD_POPULAR_TYPE);
        searchTerm = search;
        llFilterSort.requestFocus();
        editSearch.clearFocus();
        termsLayout.setVisibility(View.GONE);
        editSearch.setSelection(editSearch.getText().length());
        hideKeyboard();
        editSearch.setCursorVisible(false);
        AnalyticsReporter.reportAction(AnalyticsAction.SEARCH_RECENT, map);
    }

    /**
     * Last when the visible children reach the adapter's end: first visible 20 with 5 children and
     * 25 items gives 25 ≥ 25. A negative first position, with nothing laid out, never counts as
     * last.
     */
    private boolean isLast(RecyclerView recyclerView) {
        int childCount = recyclerView.getLayoutManager().getChildCount();
        int itemCount = recyclerView.getLayoutManager().getItemCount();
        int firstVisibleItemPosition = ExtensionsKt.findFirstVisibleItemPosition(recyclerView);
        return ((childCount + firstVisibleItemPosition) >= itemCount) && firstVisibleItemPosition >= 0;
    }

    /**
     * Rewrites all six filter parameters from the options and resets paging, without searching
     * itself. Each group becomes its prefix plus quoted names joined by OR, so brands A and B give
     * brand:"A" OR "B". Prices become ranges, such as price:"[0 TO 5]" OR "[5 TO 10]".
     */
    public void onFilterSelection(ArrayList<FilterObject> itemSelectedList) {
        params.remove(PARAM_FQ0);
        params.remove(PARAM_FQ1);
        params.remove(PARAM_FQ2);
        params.remove(PARAM_FQ3);
        params.remove(PARAM_FQ4);
        params.remove(PARAM_FQ5);
        searchStartIndex = 0;
        isLastPage = false;
        searchTotal = 0;
        filterCounter = 0;

        ArrayList<String> aisle = new ArrayList<>();
        ArrayList<String> brand = new ArrayList<>();
        ArrayList<String> nutrition = new ArrayList<>();
        ArrayList<String> price = new ArrayList<>();

        for (FilterObject filter: itemSelectedList) {
            if (filter.getType() == FilterType.FILTER_AISLE_NAME && filter.isSelected()) {
                aisle.add(filter.getName());
                filterCounter++;
            } else if (filter.getType() == FilterType.FILTER_BRAND_NAME && filter.isSelected()) {
                brand.add(filter.getName());
                filterCounter++;
            } else if (filter.getType() == FilterType.FILTER_NUTRITION_NAME && filter.isSelected()){
                nutrition.add(filter.getName());
                filterCounter++;
            } else if (filter.getType() == FilterType.FILTER_PRICE_NAME && filter.isSelected()) {
                price.add("[" + filter.getRangeStart() + " TO " + filter.getRangeEnd() + "]");
                filterCounter ++;
            }
            // The availability option isn't counted; its checked state is stored in the view model
            // and decides fq_5 below.
            if (filter.getType() == FilterType.FILTER_AVAILABLE_NAME) {
                mViewModel.setIncludeOutOfStockFilterChecked(filter.isSelected());
            }
        }

        if (brand.size() > 0) {
            params.put(PARAM_FQ0, FILTER_FQ0 + "\"" + TextUtils.join("\" OR \"", brand) + "\"");
        }

        if (aisle.size() > 0) {
            params.put(PARAM_FQ1, FILTER_FQ1 + "\"" + TextUtils.join("\" OR \"", aisle) + "\"");
        }

        if(nutrition.size() > 0) {
            params.put(PARAM_FQ2, FILTER_FQ2 + "\"" + TextUtils.join("\" OR \"", nutrition) + "\"");
        }

        if(price.size() > 0) {
            params.put(PARAM_FQ3, FILTER_FQ3 + "\"" + TextUtils.join("\" OR \"", price) + "\"");
        }

        // The deals filter follows the switch, not the dialog's options.
        if (dealsToggleSwitch.isChecked()) {
            params.put(PARAM_FQ4, FILTER_FQ4 + "\"Y\"");
        }

        // Unless out-of-stock items are included, fq_5 limits results to inventoryAvailable "1".
        if (!mViewModel.isIncludeOutOfStockFilterChecked()) {
            params.put(PARAM_FQ5, FILTER_FQ5 + "\"1\"");
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Lets the next filter tap create a new dialog.
        filterDialogFragment = null;
    }

    public void resetSort() {
        ((MainActivity) getActivity()).setSelectedSortPosition(defaultSort);
        sortByOption(defaultSort, null);
    }

    /**
     * The sort label plus, when one exists, the selected filter as label:name, added to the
     * sort/filter analytics.
     */
    private Map<DataKeys, String> getSelectionMap() {
        Map<DataKeys, String> map = new HashMap<>();
        map.put(SRCH_SORT, getSelectedSortOption());
        if (mSelectedFilterObject != null) {
            map.put(SRCH_FILTER, FilterAdapter.getFilterLabel(mSelectedFilterObject.getType()) + ":" + mSelectedFilterObject.getName());
        }
        return map;
    }

    /**
     * Applies the dialog's result in one search: the sort parameter first (same index mapping as
     * sortByOption), then the filter parameters, then a first-page search reported with the
     * dialog's change type and the last search type.
     */
    @Override
    public void onFilterSortSaved(ArrayList<FilterObject> filterOptionsList, int sortOptionPosition, FilterSortDialogFragment.CHANGED_METHOD type) {
        ((MainActivity) getActivity()).setSelectedSortPosition(sortOptionPosition);

        searchStartIndex = 0;
        isLastPage = false;
        searchTotal = 0;
        switch (sortOptionPosition) {
            case 0:
                params.remove("sort");
                break;
            case 1:
                params.put("sort", "clubCardPromo desc,price asc");
                break;
            case 2:
                params.put("sort","salesRank asc");
                break;

            case 3:
                params.put("sort", "price asc");
                break;

        }

        onFilterSelection(filterOptionsList);
        searchApiCall(searchTerm, previousAnalyticsType, type);
    }

}
