/*
 * Drives the home screen: a grid of navigation tiles under a rewards header, and an action-bar
 * search box that swaps the tiles for an expandable, category-grouped list of matching offers.
 * Every query change, the first activity setup and every network result restart the same
 * activity-level cursor loader (id 2001). onCreateLoader splits the query into space-separated
 * tokens, onLoadFinished picks which layout is visible, and updateCursor hands the cursor to the
 * expandable adapter and counts results. On attach it compares per-gallery sync timestamps and
 * queues background fetches for stale galleries, or for all of them on a manual request. Whether
 * the search view starts collapsed lives in a static flag, so it survives menu rebuilds and new
 * instances.
 */
package com.dornerel.client.android.ui;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.core.view.MenuItemCompat;
import androidx.appcompat.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dornerel.client.android.R;
import com.dornerel.client.android.adapter.CursorExpandableOfferAdapter;
import com.dornerel.client.android.customviews.ImageOverlay;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.libnet.NetworkConnection;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.net.ExternalNwTask;
import com.dornerel.client.android.net.ExternalNwTaskScheduler;
import com.dornerel.client.android.net.NWTaskObj;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.ShowTipsPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.tips.ActionItem;
import com.dornerel.client.android.tips.QuickAction;
import com.dornerel.client.android.util.Constants;
import com.dornerel.client.android.util.CursorLiteLoader;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.UnitTestHelperSuite;
import com.dornerel.client.android.util.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class HomeScreenFragment extends OfferBaseFragment implements View.OnClickListener,
		SearchView.OnQueryTextListener, AbsListView.OnScrollListener, SearchView.OnCloseListener, View.OnTouchListener,
		AdapterView.OnItemClickListener, ExpandableListView.OnChildClickListener, LoaderManager.LoaderCallbacks<Cursor> {

	/**
	 * Expandable list of offer categories shown while searching; activeList points at the same
	 * instance, and onScroll stops early if either is null.
	 */
	private ExpandableListView categoryList;
	/**
	 * Strip kept over the list that mirrors the expanded group at the top of the scroll. Its
	 * clickedTag holds a Boolean; when it is true, onScroll skips one update and resets it to
	 * false.
	 */
	private View pinnedHeaderLayout;
	private TextView pinnedHeaderName, pinnedHeaderCount;
	private ImageView pinnedIndicator;

	/**
	 * Group that was at the top of the list at the last pinned-header update; onScroll redraws the
	 * header only when currentGroupPos differs from it or the list is past its second row.
	 */
	private int previousGroupPos;
	private int currentGroupPos;
	private GridView navGridView;
	private HomeScreenFragment thisFragment;
	private LayoutInflater mLayoutInflater;

		
	/**
	 * Query split on single spaces, built in onCreateLoader and again in onLoadFinished. It is
	 * null whenever the query is empty, and it feeds the loader, the adapter and the per-category
	 * queries.
	 */
	String[] searchTerms = null;
	/**
	 * True while a non-empty query is active; decides whether updateCursor counts all offers or
	 * only the adapter's matches.
	 */
	private boolean searchResultFlg = false;
    private static final String TAG = HomeScreenFragment.class.getSimpleName();
	
	private final static int SHOW_TIPS = 0;
	public static boolean geoFencingFlag = false;
	public static boolean boolSetMenuVisiblity = true;
	Handler mhandler;
	/**
	 * Static, and read only by onScroll here: while it is false, scrolling leaves the pinned
	 * header untouched.
	 */
	public static boolean isScreenShown = false;

	private View view;

	private LinearLayout savings_layout;
	private LinearLayout offers_layout;

	private SearchView searchView;
	private TextView searchNoResult;
	private View errorLayout;
	private ImageView imageError;
	private boolean ycsOffLine = false;
	private ImageView imageErrorinfo;
	private TextView textError;
	public static final String URL = "url";
	private View rewInfoView;
	private final String SEARCH = "Search_icon";
	private final String CLOSE = "Close_icon";
    private ArrayList<String> categories=new ArrayList<String>();

	private InputMethodManager imm;
	private View header;
	private TextView storeInfo;
	private LinearLayout storeSection, storeLabelSection;
	private View purchaseFooterView;
	/**
	 * Static tile count, set once in the static block and rewritten by IconAdapter.getCount each
	 * time the grid asks for its size.
	 */
	public static int no_of_items;

    
	/**
	 * Milliseconds since the last sync of whichever gallery is being checked; each fetch method
	 * overwrites it before comparing it with 10,800,000.
	 */
	private long timeDifference=0;


	public static final int IS_ONLINE = 1;
	public static final int IS_OFFLINE = 0;
	
	int kountIlike = 0;
    int kountIBuy=0;
   
	public static final int REDEEMED_COLOR = -797227;
	public static final int ON_MY_CARD_COLOR = -1381654;
	public static final int ON_MY_CARD_HEADER_COLOR = -1581367;
	public static final int REDEEMED_HEADER_COLOR = -797227;
	private boolean expandSearch = false;
	/**
	 * Static, so the search view's collapsed or expanded state outlives menu rebuilds and new
	 * instances. It is saved in onPrepareOptionsMenu and onPause, applied in onCreateOptionsMenu,
	 * and forced to true by resetSearchViewState.
	 */
	private static boolean isSearchViewIconified = true;
    /**
     * Group names that get the event-style pinned header; a group matches when its name occurs
     * anywhere in this string.
     */
    String events="";
	/**
	 * Cursor most recently handed to the adapter, kept so that onDestroyView can close it.
	 */
	private Cursor curDistinctCategory;
	private ListView activeList;
	private CursorExpandableOfferAdapter expandAdapter;
    /**
     * New-feature overlays of the scan and pharmacy tiles, keyed by grid position. Only the first
     * overlay seen for a position is kept, and onItemClick records a click on it when that tile is
     * tapped.
     */
    private HashMap<Integer, ImageOverlay> imageOverlays = new HashMap<>();


	static {
		// six base tiles, plus scan and pharmacy tiles when available
		int camFeat = 0;
		if (SafewayMainActivity.isCameraFeatureAvailable) {
			camFeat = 1;
		}

		if (GlobalSettings.is_rx_enabled)
			camFeat++;

		// With camera and pharmacy both available this gives 6 + 1 + 1 = 8 tiles; with neither, 6.
		no_of_items = 6 + camFeat;
	}

	public HomeScreenFragment() {}

	/**
	 * Copies the carried search term and result count into the base-class fields, so
	 * onPrepareOptionsMenu can put a returning home search back into the search view.
	 */
	public HomeScreenFragment(ViewInfo viewInfo) {
		this.viewInfo = viewInfo;
        searchTerm = viewInfo.searchTerm;
		searchCount = viewInfo.search_count;
	}

	/**
	 * Shows the action bar, makes viewInfo the main activity's current view state, and logs an
	 * analytics page view only when no search term is carried in. With no container it returns
	 * null and builds nothing. Otherwise it inflates the tile layout, builds the hidden results
	 * area, picks the signed-in or signed-out rewards header, wires the grid and may show the
	 * first-run tip.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		SafewayMainActivity.showNavDrawerIcon();
		mainActivity = (SafewayMainActivity)getActivity();
		mainActivity.getSupportActionBar().show();
		mainActivity.setTitle(NetworkConnection.appName);
        mainActivity.selectItem(0);
		mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

		SafewayMainActivity.mViewInfo = viewInfo ;

        if(TextUtils.isEmpty(viewInfo.searchTerm)) {
            OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.HOME_SCREEN, null, viewInfo.from_view, false);
        }
		if(LogAdapter.DEVELOPING) LogAdapter.info(TAG, "TAB: onCreateView Savings");
		mLayoutInflater = inflater;

		if (container == null) {
			return null;
		} else {
			thisFragment = this;
			
			view = inflater.inflate(R.layout.home_screen_tile,container, false);

			rewInfoView = view.findViewById(R.id.rewards_info_view);
			rewInfoView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					showRewardsInfoScreen();
				}
			});

			View rewInfoDet = view.findViewById(R.id.rewards_info_view1);
			rewInfoDet.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					showRewardsInfoScreen();
				}
			});

			view.findViewById(R.id.home_empty_view_rewards).setVisibility(View.VISIBLE);

			savings_layout = (LinearLayout)view.findViewById(R.id.home_grid_layout);

			// A home search that is being restored starts with the tiles hidden, so the results
			// area takes the screen once the loader delivers.
			if(viewInfo.isHomeSearch) {
				savings_layout.setVisibility(View.GONE);
			}
			offers_layout = (LinearLayout)view.findViewById(R.id.offeritems_layout);
			initializeAllOffersUI();
			String app_name = getString(R.string.app_name);
			TextView yourRewardsSummary_textview = (TextView) view.findViewById(R.id.textView3);
			TextView myRewardsAsOfDate_textview = (TextView) view.findViewById(R.id.tvAsOfDate);
			LinearLayout rewardLayout = (LinearLayout) view.findViewById(R.id.rewards_summary_header_layout_1);
			rewardLayout.setBackgroundResource(R.drawable.rewards_summary_rounded_corner);
			navGridView = (GridView) view.findViewById(R.id.home_grid_view);

			// Any app name other than the default brand gets the generic logo header, and the
			// grid's margins are zeroed; the default brand keeps its own header and an empty
			// title.
			if(!app_name.equals("Safeway") ) {
				getActivity().setTitle(app_name);

				LinearLayout safewayView = (LinearLayout) view.findViewById(R.id.home_header_safeway);
				if (safewayView != null) {
					safewayView.setVisibility(View.GONE);
				}

				LinearLayout logoView = (LinearLayout) view.findViewById(R.id.home_header_others);
				if (logoView != null) {
					logoView.setVisibility(View.VISIBLE);
				}

				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) navGridView.getLayoutParams();
				params.setMargins(0,0,0,0);
				navGridView.setLayoutParams(params);

			} else {
				getActivity().setTitle("");
			}

			// Signed in, the header shows the rewards detail and its as-of date. Signed out, it
			// shows two links instead: the info link opens the rewards screen, and the sign-in
			// text pushes the reward web page with its own child view value.
			if (GlobalSettings.GetSingltone().getIsLoggedIn()) {
				final LinearLayout home_signin_view = (LinearLayout) view.findViewById(R.id.HomeSigninInfo);
				final LinearLayout home_rewards_view = (LinearLayout) view.findViewById(R.id.myRewardDet);
				myRewardsAsOfDate_textview.setVisibility(View.VISIBLE);
				home_signin_view.setVisibility(View.GONE);
				home_rewards_view.setVisibility(View.VISIBLE);
				home_rewards_view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						showRewardsInfoScreen();
					}
				});
			} else {
				final LinearLayout home_signin_view = (LinearLayout) view.findViewById(R.id.HomeSigninInfo);
				final LinearLayout home_rewards_view = (LinearLayout) view.findViewById(R.id.myRewardDet);
				myRewardsAsOfDate_textview.setVisibility(View.INVISIBLE);
				home_signin_view.setVisibility(View.VISIBLE);
				home_rewards_view.setVisibility(View.GONE);
				TextView header_signin_rew_view = (TextView) view.findViewById(R.id.home_signin_rewardsinfo);
				header_signin_rew_view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						showRewardsInfoScreen();
					}
				});
				TextView header_signin_view = (TextView) view.findViewById(R.id.home_signin_textview);
				header_signin_view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
                        ViewInfo viewInfo = new ViewInfo();
                        viewInfo.parent_view = 10000000;
                        viewInfo.child_view = 10000001;
						viewInfo.webUrl = AllURLs.getRewardWebPageURL();
						viewInfo.isUpCaretEnabled = true;

						resetSearchViewState();
						SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);

					}
				});
				yourRewardsSummary_textview.setText(getString(R.string.str_home_signin_rewards_summary));
			}

			int iconSize = getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
			
			navGridView.setAdapter(new IconAdapter(getActivity(), iconSize));
			navGridView.setOnItemClickListener(this);
			navGridView.setSaveEnabled(true);
			
			ShowTipsPreferences tipsPrefs = new ShowTipsPreferences(mainActivity.getApplicationContext());
			// The returned value is used as a count: the tip shows while it is below 3, and
			// disableTips is then called for the same key.
			long tipsCount = tipsPrefs.isTipDisabled("tipsDrawerStart3");

			if(tipsCount < 3) {
				showTip(view);
				tipsPrefs.disableTips("tipsDrawerStart3");

				if(GlobalSettings.is_unit_testing_enabled) {
					UnitTestHelperSuite thelperSuite = UnitTestHelperSuite.getInstance();
					thelperSuite.setTipsEnabled(true);
				}
			}

			// Fills in stored points at once; onResume refreshes them whenever the screen returns.
			updateRewardPoints(view, false);
			setHasOptionsMenu(true);
			return view;
		}
	}

	/**
	 * Handles taps on the pinned header. The tapped view is briefly disabled through
	 * Utils.disableView, which guards against repeated taps, and the main activity's first
	 * navigation item is selected.
	 */
	@Override
	public void onClick(View v) {
		Utils.disableView(v, 1200);
		int itemPosition = 0;
		mainActivity.selectItem(itemPosition);
	}

	/**
	 * Rebuilds the shared QuickAction popup with a single title item and shows it against view.
	 * Tapping its arrow dismisses the popup and asks the main activity to open the navigation
	 * drawer.
	 */
	private void showTip(final View view) {
        QuickAction.reset();
        final QuickAction mQuickAction = QuickAction.getInstance(mainActivity);
        ActionItem customTitleItem = new ActionItem();
        customTitleItem.setTitle(getResources().getString(R.string.tips_start_here));
        mQuickAction.addActionItem(customTitleItem);
           
        ImageView upView = mQuickAction.getArrowUp();
        upView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mQuickAction.dismiss();    
				SafewayMainActivity.sendOpenDrawerMsg();
			}
        });
        
        // Posting delays the popup until the view has been laid out. isAdded guards against the
        // fragment leaving in between, and an IllegalStateException from showing is swallowed.
        view.post( new Runnable()
        {
            public void run() 
            {
            	try
            	{
					if (isAdded()) {
                		// Both offsets come from the tip_pos dimension, the first one 25 smaller;
                		// a 100-pixel dimension, for example, gives 75 and 100.
                		int tipPos = (int)((GlobalSettings.GetSingltone().getUiContext()).getResources().getDimension(R.dimen.tip_pos));
                		mQuickAction.show(tipPos-25, tipPos, view );
                	}
            	} catch(IllegalStateException ise) {
            		
            	}           	
            }
        });
	}

	/**
	 * Consumes the database-changed flag once, clearing the stored gallery sync timestamps, then
	 * starts this screen's cursor load.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {		
		super.onActivityCreated(savedInstanceState);
		
		if(GlobalSettings.is_DBChanged) {
		 	GlobalSettings.is_DBChanged = false;
		 	GlobalSettings.GetSingltone().clearGalleryTimeStamp();
		}		
		// restartLoader, not initLoader: the newer offer screens use the same ids in the		
		// activity's LoaderManager, and initLoader would hand this screen their loader.
		getActivity().getSupportLoaderManager().restartLoader(2001, null, this);
				
	}
	
	/**
	 * Inflates the main menu and styles its SearchView: white query text, custom search and voice
	 * icons, and a blank close icon until text is typed. Touches on the search button go through
	 * onTouch, so signed-out users are sent to sign in; close and query events come back to this
	 * fragment.
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu,MenuInflater menuInflater){
		super.onCreateOptionsMenu(menu, menuInflater);
		menuInflater.inflate(R.menu.main_menu, menu);
		MenuItem searchItem = menu.findItem(R.id.action_search);
				
		SearchManager searchManager = (SearchManager) getActivity().getApplicationContext().getSystemService(Context.SEARCH_SERVICE);	
		searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
		searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
		searchView.setIconified(isSearchViewIconified);

		final AutoCompleteTextView searchTextView = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);

		ImageView searchicon = (ImageView) searchView.findViewById(R.id.search_button);
		ImageView searchclose = (ImageView) searchView.findViewById(R.id.search_close_btn);
		ImageView micbutton = (ImageView) searchView.findViewById(R.id.search_voice_btn);

		searchicon.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_search));
		micbutton.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_voice));
		searchclose.setImageDrawable(getResources().getDrawable(R.drawable.no_image));
		searchTextView.setTextColor(Color.WHITE);
		searchTextView.setHintTextColor(getResources().getColor(R.color.actionbar_edit_hint));
		searchicon.setOnTouchListener(this);
	    searchView.setOnCloseListener(this);
		searchView.setQueryHint("Search All Offers");
		searchView.setOnQueryTextListener(this);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem s_item) {
		
		if (LogAdapter.DEVELOPING) {
			LogAdapter.debug(TAG, "onOptionsItemSelected "+s_item.getTitle());
		}		

		return super.onOptionsItemSelected(s_item);
	}

	/**
	 * Records the collapsed state before the menu is shown, then puts any carried-over query back
	 * into the search view.
	 */
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		isSearchViewIconified = searchView.isIconified();
		super.onPrepareOptionsMenu(menu);
        checkSearchFunction();
	}

    /**
     * A search intent, such as a voice query result, is replayed into the search view with submit
     * set, so it runs through the same query callbacks as typed text.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if(!TextUtils.isEmpty(intent.getAction())) {
            if(Intent.ACTION_SEARCH.equals(intent.getAction())) {
                String query = intent.getStringExtra(SearchManager.QUERY);

                if(searchView != null) {
                    searchView.setQuery(query, true);
                }
            }
        }
    }

    /**
     * Runs on every keystroke. The trimmed text becomes the search term in both the base field and
     * viewInfo, and the close button shows the clear icon only when there is text. The loader is
     * then restarted, so typing " milk " searches for "milk", and clearing the box brings the
     * tiles back once the load finishes.
     */
    @Override
	public boolean onQueryTextChange(String newText) {
        searchTerm = newText.trim();
        viewInfo.searchTerm = searchTerm;

        if (TextUtils.isEmpty(searchTerm)) {
            ImageView searchclose = (ImageView) searchView.findViewById(R.id.search_close_btn);
            searchclose.setImageDrawable(getResources().getDrawable(R.drawable.no_image));
        } else {
            ImageView searchclose = (ImageView) searchView.findViewById(R.id.search_close_btn);
            searchclose.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_clear));
        }

        getActivity().getSupportLoaderManager().restartLoader(2001, null, this);
		return true;
	}

	/**
	 * Results already follow each keystroke, so a submit only hides the keyboard and moves focus
	 * to the results; returning true tells the SearchView the submit is handled.
	 */
	@Override
	public boolean onQueryTextSubmit(String query) {
		if (searchView != null) {
			InputMethodManager imm = (InputMethodManager) searchView
					.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
			
			if(offers_layout != null)
				offers_layout.requestFocus();
		} 
		
		return true;
	}
	
	/**
	 * Searching function 
	 */
	private void checkSearchFunction() {
        // Acts only while viewInfo still carries a term. With no live term the remembered
        // collapsed state is applied. Otherwise the view is expanded, refilled without submitting,
        // unfocused so the keyboard stays down, and given the clear icon.
        if(!TextUtils.isEmpty(viewInfo.searchTerm) && searchView != null) {
            if (TextUtils.isEmpty(searchTerm)) {
                searchView.setIconified(isSearchViewIconified);
            } else {
                searchView.setIconified(false);
                searchView.setQuery(searchTerm, false);
                searchView.clearFocus();

                if (searchView != null) {
                    ImageView searchclose = (ImageView) searchView.findViewById(R.id.search_close_btn);
                    searchclose.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_clear));
                }
            }
        }
	}
	
	/**
	 * Saves the result count into viewInfo, then clears the term and the search flags, so the next
	 * load treats the screen as not searching.
	 */
	@Override
	public void onStop() {
		super.onStop();
		viewInfo.search_count = searchCount;
		searchTerm = "";

        if(viewInfo != null) {
            viewInfo.isSearchEnabled = false;
            viewInfo.searchTerm = "";
        }

		searchResultFlg = false;
		viewInfo.isHomeSearch = false;
	}
	
	/**
	 * Back first ends an open search: a search that found nothing is reported with a zero count,
	 * and the box is cleared and collapsed. onQueryTextChange("") then reloads the unfiltered
	 * data, and the main activity's state leaves home-search mode. Only when the search is
	 * collapsed does back go to the base class.
	 */
	@Override
	protected boolean onBackPressed() {

		boolean isBackPressHandled = true;
		
		if(searchView != null && !searchView.isIconified()) {
			if(searchCount < 1 && !TextUtils.isEmpty(searchTerm)) {
				OmnitureTag.getInstance().trackSearchCount(viewInfo.child_view, searchTerm, 0, -1);
			}

			AutoCompleteTextView searchTextView = (AutoCompleteTextView)searchView.findViewById(R.id.search_src_text);
			searchTextView.setText("");
			searchView.setIconified(true);
			searchTerm = "";
            if(viewInfo != null)
			    viewInfo.isHomeSearch = false;

			onQueryTextChange("");

			SafewayMainActivity.mViewInfo.child_view = 10000000;
			SafewayMainActivity.mViewInfo.isHomeSearch = false;
		} else {
			isBackPressHandled = super.onBackPressed();
		}
		
		return isBackPressHandled;
	}

	/**
	 * Builds the results area once per view: the error views, the pinned header (hidden until
	 * scrolling finds an expanded group), a store and last-sync header whose sections all start
	 * hidden, a purchase footer, and the expandable list. The adapter starts in search mode with
	 * no cursor; updateCursor supplies one after each load.
	 */
	private void initializeAllOffersUI() {
		View v= offers_layout;

		errorLayout = mLayoutInflater.inflate(R.layout.error_coupon_layout, null);
		textError = (TextView) errorLayout.findViewById(R.id.textError);
		imageError = (ImageView) errorLayout.findViewById(R.id.imageError);
		searchNoResult= (TextView) v.findViewById(R.id.txtErrorInfo);
		imageErrorinfo = (ImageView) v.findViewById(R.id.imageErrorinfo);

		pinnedHeaderLayout = v.findViewById(R.id.header_layout);
		pinnedHeaderLayout.setOnClickListener(this);
		pinnedHeaderLayout.setVisibility(View.GONE);
		pinnedHeaderLayout.setTag(R.id.clickedTag, false);
		pinnedHeaderName = (TextView) v.findViewById(R.id.header_name);
		pinnedHeaderCount = (TextView) v.findViewById(R.id.element_count);
		pinnedIndicator = (ImageView) v.findViewById(R.id.indicator);

		header = View.inflate(getActivity(), R.layout.store_lastsync_header, null);
		storeSection = (LinearLayout) header.findViewById(R.id.store_section);
		storeSection.setVisibility(View.GONE);
		storeLabelSection = (LinearLayout) storeSection.findViewById(R.id.store_label_section);
		storeInfo = (TextView) storeLabelSection.findViewById(R.id.store_label);
		storeLabelSection.setVisibility(View.GONE);
		storeInfo.setVisibility(View.GONE);

		purchaseFooterView = ((LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.purchase_segment_footer,null, false);


		LinearLayout lastSyncLayout = (LinearLayout) header.findViewById(R.id.last_sync_section);
		lastSyncLayout.setVisibility(View.GONE);
		lastSyncLayout.findViewById(R.id.mylist_textViewSyncMessage).setVisibility(View.GONE);

		categoryList = (ExpandableListView) v.findViewById(R.id.expandable_offer_list);
		activeList = categoryList;
		categoryList.addHeaderView(header);		
		categoryList.setOnScrollListener(this);
		categoryList.addFooterView(purchaseFooterView);


        // Group taps are handled here and consumed by returning true, so the list's own toggle
        // does not also run. The group is selected, then collapsed if open or expanded if closed.
        categoryList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener(){

            @Override
            public boolean onGroupClick(ExpandableListView arg0, View arg1, int position, long arg3) {

                categoryList.setSelectedGroup(position);

                if (categoryList.isGroupExpanded(position)) {
                    categoryList.collapseGroup(position);
                } else {
                    categoryList.expandGroup(position);
                }
                return true;
            }
        });
		// initialize the adapter
		if(mainActivity == null){
			mainActivity = (SafewayMainActivity)getActivity();
		}
		expandAdapter = new CursorExpandableOfferAdapter(null,mainActivity, true,0, true, searchTerms, thisFragment, 15000000, null, false);

		expandAdapter.setSearchMode(true);
		expandAdapter.setListView(categoryList);
		categoryList.setAdapter(expandAdapter);

		// Consumes every touch on the results container so it is not passed on to the container's
		// parent.
		v.setOnTouchListener(new View.OnTouchListener() {
            
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}			
		});
		
	}
		
	//Scroll listener for expandable list view
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Keeps the pinned header in step with the group at the top of the list. The packed
		// position of the first visible row gives its group, and a negative group, as for the
		// store header row, hides the header. Otherwise the header is redrawn when the group
		// changed or the list is past its second row. It is visible only while that group is
		// expanded, and shows the name from column 1 of the group cursor with the adapter's child
		// count, e.g. "(12)".
		if(isScreenShown) {
						
			if(activeList == null)
				return;
			
			if(view instanceof ExpandableListView == false)
				return;
			
			if(categoryList == null) {
				return;
			}

            if( ((Boolean)pinnedHeaderLayout.getTag(R.id.clickedTag))) {
                pinnedHeaderLayout.setTag(R.id.clickedTag, false);
                return;
            }

			long packedPosition = categoryList.getExpandableListPosition(firstVisibleItem);
			currentGroupPos = ExpandableListView.getPackedPositionGroup(packedPosition);
			
			if(currentGroupPos<0) {
				pinnedHeaderLayout.setVisibility(View.GONE);		
				return;
			} else {
				if(previousGroupPos != currentGroupPos || firstVisibleItem > 1) {
					CursorExpandableOfferAdapter adapter =  (CursorExpandableOfferAdapter) categoryList.getExpandableListAdapter();
					
					if(adapter == null)
						return;
					
					if(currentGroupPos>=0) {

						Cursor _cursor = adapter.getGroup(currentGroupPos);
						if (_cursor == null)
							return;
						String groupName;
						// The group cursor is moved to the group's row before its name is read; a
						// failure to read column 1 ends the update.
						_cursor.moveToPosition(currentGroupPos);
						if(LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, " current Group position : " + currentGroupPos +" Group Name :" + _cursor.getString(1));
						
						try {
							groupName = _cursor.getString(1);
						}catch(Exception e) {
							return;
						}

						if( categoryList.isGroupExpanded(currentGroupPos)) {							
							pinnedHeaderLayout.setVisibility(View.VISIBLE);
							if(events.contains(groupName)) {
								pinnedHeaderLayout.setBackgroundDrawable(Utils.getDrawableResource(R.drawable.event_header, 0));
							} else {
								pinnedHeaderLayout.setBackgroundDrawable(Utils.getDrawableResource(R.drawable.category_header, 0));
							}
						} else {
							pinnedHeaderLayout.setVisibility(View.GONE);
						}

						pinnedHeaderName.setText(groupName);
	
						pinnedHeaderCount.setText("("+ adapter.getChildrenCount(_cursor.getPosition())+")");
						pinnedIndicator.setImageDrawable(getResources().getDrawable(R.drawable.uparrow));
					}				
					
					previousGroupPos = currentGroupPos;
				}
			}
		}
	}

	/**
	 * Any drag or fling hides the soft keyboard; only the idle state leaves it alone.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if(scrollState != SCROLL_STATE_IDLE) {
			hideKeyboard();
		}
	}
	
		@Override
	public boolean onClose() {
			// Closing the search brings the tiles back and hides the results; returning false lets
			// the SearchView clear and collapse itself as usual.
			savings_layout.setVisibility(View.VISIBLE);
			offers_layout.setVisibility(View.GONE);
			mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
			return false;
	}

	//Method to handle expandvcollapse of categories 
	protected void expandCollapseCategory(){
		// Walks the group cursor and runs the search again for each category. A category with 5 or
		// fewer matches is expanded and a larger one collapsed, so 3 matches open and 6 stay shut.
		// Each per-category cursor is closed after use, and any exception silently stops the walk.
		try{			
			Cursor c =(Cursor) categoryList.getExpandableListAdapter().getGroup(0);
			 
			 if(c!=null && c.moveToFirst())
			 do{
				  String catName=c.getString(c.getColumnIndex(Constants.COL_CATEGORIES));
				  DBQueries dbQ = new DBQueries();
				  Cursor  groupC=dbQ.searchDataForAllGalleries(searchTerms, catName,null,null,null, null);
				  LogAdapter.debug(TAG, "*********expandCollapseCategory Group Count for search < 5 check**********"+groupC.getCount());
				  if(groupC!=null && groupC.getCount()<=5){
					  categoryList.expandGroup(c.getPosition());
				  }
				  else{
					  categoryList.collapseGroup(c.getPosition());
				  }
				  if(groupC !=null){
					groupC.close();
				  }
			 }while(c.moveToNext());
		  }
		  catch(Exception e){}

	}

	//Method to call UI to display if no results found
	private void displayNoResults() {
		// With a non-empty first token, the message names the search term and the All Offers
		// gallery. With no tokens, the coupon error text and image are hidden instead, and only
		// the info line is left.
		searchNoResult.setVisibility(View.VISIBLE);
		imageErrorinfo.setVisibility(View.VISIBLE);

		if(LogAdapter.DEVELOPING) {
			 if(searchTerms != null) {
				 LogAdapter.error(TAG, "----::displayNoResults "+searchTerms[0]);
				 }
		 }
		 if(searchTerms!=null && !TextUtils.isEmpty(searchTerms[0])) {
			 String msg=getString(R.string.searchoffers_noresult, searchTerm) + " in All Offers" + getString(R.string.searchoffers_noresult_suffix) ;
			 searchNoResult.setText(msg);
		 } else {
			 textError.setVisibility(View.GONE);
			 imageError.setVisibility(View.GONE);
		 }
	}


	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only touches on the search button are checked. A signed-out user is sent to the login
		// screen when this fragment is visible, and the touch is consumed so the search view does
		// not expand; errors from showing the login screen are ignored. Every other touch returns
		// false and goes on normally.
		int viewId = v.getId();

		if (viewId == R.id.search_button) {
			LoginPreferences loginPrefs = new LoginPreferences(mainActivity.getApplicationContext());

			if(!loginPrefs.getIsLoggedIn()) {
				try {
					if (isVisible()) {
						showLoginScreen();
					}
				} catch(Throwable t) {

				}

				return true;
			}
		}

		return false;
	}

	@Override
	public void addToMyList(final Utils.TagObject tgObj, final String flag) {
		super.addToMyList(tgObj, flag);		
	}
		
	public void offerAnimationFinished(SafewayMainActivity mainActivity, String addedOfferID, String tableName) {
		// Resolves the added offer by id across all galleries before handing it to the base class,
		// with false as the last argument.
		super.offerAnimationFinished(mainActivity, new DBQueries().getOfferByOfferIdInAllGalleries(addedOfferID), false);		
	}
	
	@Override
	public void onClipCall(int status, String error_code, String error_string,
			Utils.TagObject offer) {
		super.onClipCall(status, error_code, error_string, offer);	
	}
	
	@Override
	public void onDetailButtonClick(Offer.OfferType type, Utils.TagObject tagObj) {
		detailButtonClick(type, tagObj, true);
	}

	/**
	 * Shows the signed-in user's stored reward points in the rewards header of view (textView3)
	 * and the date they are counted to (tvAsOfDate). Signed out, or with no points stored yet,
	 * the header is left as it is.
	 */
	private void updateRewardPoints(View view, boolean isMyCard) {
		if (view == null || !GlobalSettings.GetSingltone().getIsLoggedIn()) {
			return;
		}
		com.dornerel.client.android.model.MyRewardPoints points =
				new com.dornerel.client.android.preferences.RewardsInfoPreferences(getActivity()).getMyRewardPoints();
		// With points stored, the header uses the plural form that matches the point count, which
		// is also the format argument. The as-of date replaces the old text only when it is
		// non-empty.
		if (points == null) {
			return;
		}
		((TextView) view.findViewById(R.id.textView3)).setText(
				getResources().getQuantityString(R.plurals.oldscreens_reward_points, points.getRewardPoints(), points.getRewardPoints()));
		if (!TextUtils.isEmpty(points.getAsOfDate())) {
			((TextView) view.findViewById(R.id.tvAsOfDate)).setText(points.getAsOfDate());
		}
	}

	private void showRewardsInfoScreen() {
		// Opens the rewards information web page as a new view over home. It logs a page view
		// first, then collapses the search view so the rebuilt menu starts iconified.
		ViewInfo viewInfo = new ViewInfo();
		viewInfo.parent_view = 10000000;
		viewInfo.child_view = 2;
		viewInfo.viewId = R.id.rewards_info_view;
		viewInfo.webUrl = AllURLs.getRewardWebPageURL();
		viewInfo.isUpCaretEnabled = true;
		OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.REWARDS_INFO, "", 10000000, false);
		resetSearchViewState();
		SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
	}
	
	
	
	public void setExpandSearch(boolean expandSearch) {
		this.expandSearch = expandSearch;
	}

	public void setSearchTerm(String srchTerm) {
		this.searchTerm = srchTerm;
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onResume() {
		// Refreshes the points header each time the screen returns, picking up points stored while
		// another screen was showing.
		super.onResume();

		if(GlobalSettings.GetSingltone().getIsLoggedIn()) {
			updateRewardPoints(view, false);
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();

		if(searchView != null) {
			// Keeps the collapsed state so that a menu rebuilt after this pause restores it.
			isSearchViewIconified = searchView.isIconified();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

        // Maps grid positions to navigation. Positions 0 to 4 are fixed, 5 and 6 depend on camera
        // and pharmacy availability, and the last tile is always More. Each normal path selects a
        // drawer item and then pushes a view built from its parent and child values. The camera
        // and pharmacy paths instead open their dialogs, count a click on the tile's overlay, and
        // return without pushing a view.
        ViewInfo viewInfo = new ViewInfo();

		switch (position) {
	        case 0:
                viewInfo.parent_view = 11000000;
                viewInfo.child_view = 11000000;
				mainActivity.selectItem(1);
				break;
            case 1:
                viewInfo.parent_view = 70000000;
                viewInfo.child_view = 70000000;
	        	SafewayMainActivity.checkToExpandHandPickedOffers();
				mainActivity.selectItem(2);
	        	break;

            case 2:
                viewInfo.parent_view = 40000000;
                viewInfo.child_view = 40000000;
				mainActivity.selectItem(7);
				break;
            case 3:
                viewInfo.parent_view = 20000000;
                viewInfo.child_view = 20000000;
				mainActivity.selectItem(8);
				break;
			case 4:
                viewInfo.parent_view = 30000000;
                viewInfo.child_view = 30000000;
	        	mainActivity.selectItem(9);
	        	break;
			// Position 5 is Scan when a camera is available, otherwise Pharmacy when enabled,
			// otherwise More; this matches getImageByPos and getTextByPos.
			case 5:
				if (SafewayMainActivity.isCameraFeatureAvailable) {
					SafewayMainActivity.mViewInfo.from_view=10000000;
					mainActivity.showCustomCameraPermissionDialog(10000000);
					mainActivity.selectItem(10);
                    imageOverlays.get(5).updateClicks();
					viewInfo.from_view=10000000;
					return;
				} else if (GlobalSettings.is_rx_enabled) {
					mainActivity.launchPharmacyDialog(10000000);
                    imageOverlays.get(5).updateClicks();
                    return;
				} else {
                    viewInfo.parent_view = 50000000;
                    viewInfo.child_view = 50000000;
					mainActivity.selectItem(10);
				}

				break;
			// Position 6 is Pharmacy only when both features are on. With exactly one of them it
			// is More, and with neither it does not exist.
			case 6:
				if(SafewayMainActivity.isCameraFeatureAvailable) {
					if (GlobalSettings.is_rx_enabled) {
						mainActivity.launchPharmacyDialog(10000000);
                        imageOverlays.get(6).updateClicks();
						return;
					} else {
                        viewInfo.parent_view = 50000000;
                        viewInfo.child_view = 50000000;
					}
				} else {
                    viewInfo.parent_view = 50000000;
                    viewInfo.child_view = 50000000;
                }

				mainActivity.selectItem(11);
				break;

			// Position 7 exists only when both features are on, and it is More.
			case 7:
                viewInfo.parent_view = 50000000;
                viewInfo.child_view = 50000000;
				mainActivity.selectItem(12);
				break;

			default:
                viewInfo.parent_view = 10000000;
                viewInfo.child_view = 10000000;
				break;
		}

        // Every pushed view is marked as opened from home, and the search view is collapsed before
        // leaving.
        viewInfo.from_view = 10000000;

        resetSearchViewState();
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
	}
	
	/**
	 * Supplies the home tiles. The count and the content of positions 5 to 7 follow the camera and
	 * pharmacy flags, so getCount, getImageByPos, getTextByPos and onItemClick must change
	 * together.
	 */
	private class IconAdapter extends BaseAdapter {
		private Context mContext;
		
		public IconAdapter(Context c, int iconSize) {
			mContext = c;
		}
		
		@Override
		public int getCount() {
			// Recomputed on every call from the same two flags as the static block, and written
			// back to the shared no_of_items.
			int noItems = 6;

			if(SafewayMainActivity.isCameraFeatureAvailable) {
				noItems++;
			}

			if(GlobalSettings.is_rx_enabled) {
				noItems++;
			}

			no_of_items = noItems;
			return no_of_items;
		}

		@Override
		public long getItemId(int pos) {
			return pos;
		}

		@Override
		public Object getItem(int arg0) {
			return arg0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			// Inflates a row only when no recycled view is given, keeping its views and a new
			// overlay in a ViewHolder tag; a recycled row reuses them. Image, label and content
			// description are then set for the position.
			View rowView = null;
			ViewHolder holder;
			
			if(convertView == null) {
				LayoutInflater mInflater = (LayoutInflater) (mContext.getSystemService((Context.LAYOUT_INFLATER_SERVICE)));
				rowView = mInflater.inflate (R.layout.home_grid_item, parent, false);
				
				holder = new ViewHolder();
				holder.text1 = (TextView) rowView.findViewById(R.id.grid_item_text);
				holder.image = (ImageView) rowView.findViewById(R.id.grid_item_image);
                holder.imageOverlay = new ImageOverlay(mContext, holder.image, R.drawable.new_feature_indicator);
				rowView.setTag(holder);
            } else {
				rowView = convertView;
				holder = (ViewHolder) rowView.getTag();
			}	
			
			holder.image.setImageResource(getImageByPos(position));
			String tileName = mContext.getString(getTextByPos(position));
			holder.text1.setText(tileName);
			
			holder.image.setContentDescription(tileName);
			holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			holder.image.setPadding(8, 8, 8, 8);

			// The && parts bind before the ||, so this reads as three cases: position 5 with a
			// camera, position 5 with pharmacy, or position 6 with both; those are exactly the
			// Scan and Pharmacy tiles.
			if(position==5 && SafewayMainActivity.isCameraFeatureAvailable
					|| position==5 && GlobalSettings.is_rx_enabled || position==6 && GlobalSettings.is_rx_enabled && SafewayMainActivity.isCameraFeatureAvailable) {
                // Only the first overlay seen for a position is registered, with the identifier
                // POS_ plus the position, e.g. POS_5.
                if(!imageOverlays.containsKey(position)) {
                    holder.imageOverlay.setIdentifier("POS_" + position);
                    imageOverlays.put(position, holder.imageOverlay);
                }

                holder.imageOverlay.show();
			} else {
                holder.imageOverlay.hide();
			}

			return rowView;
		}
		
		class ViewHolder {
			TextView text1;
			ImageView image;
            ImageOverlay imageOverlay;
		}

		/**
		 * Position 3 picks one of two card icons depending on the banner check in Utils. Positions
		 * 5 and 6 resolve as in onItemClick, and any other position falls back to the weekly ad
		 * icon.
		 */
		private int getImageByPos(int pos) {
			int imgId = -1;
			
			switch(pos) {
				case 0: 	imgId = R.drawable.ic_dash_weekly_ad;
							break;
				case 1: 	imgId = R.drawable.ic_dash_just_for_u;
							break;
				case 2: 	imgId = R.drawable.ic_dash_locator;
							break;  
				case 3:	imgId = Utils.isSafewayBanner()?R.drawable.ic_dash_my_card:R.drawable.ic_dash_mycard_banners;
							break;
				case 4:		imgId = R.drawable.ic_dash_my_list;
							break;
				case 5: 	imgId = SafewayMainActivity.isCameraFeatureAvailable?R.drawable.ic_dash_scan:GlobalSettings.is_rx_enabled?R.drawable.ic_dash_pharmacy:R.drawable.ic_dash_more;
							break; 
				// Reads as: pharmacy enabled ? (camera ? pharmacy : more) : more.
				case 6: 	imgId = GlobalSettings.is_rx_enabled?SafewayMainActivity.isCameraFeatureAvailable?R.drawable.ic_dash_pharmacy:R.drawable.ic_dash_more:R.drawable.ic_dash_more;
							break;
				case 7 : 	imgId = R.drawable.ic_dash_more;
							break;
				default: 	imgId = R.drawable.ic_dash_weekly_ad;
							break;
			}
			return imgId;
					
		}

		/**
		 * Labels mirror getImageByPos position for position; any other position falls back to the
		 * weekly specials label.
		 */
		private int getTextByPos(int pos) {
			int imgId = -1;

			switch(pos) {
				case 0: 	imgId = R.string.weekly_specials_button;
							break;
				case 1: 	imgId = R.string.just_for_you;
							break;
				case 2: 	imgId = R.string.tab_find_a_locator_title;
							break;
				case 3:		imgId = R.string.nav_mycard;
							break;
				case 4:		imgId = R.string.nav_mylist;
							break;
				case 5: 	imgId = SafewayMainActivity.isCameraFeatureAvailable?R.string.scan:GlobalSettings.is_rx_enabled?R.string.Pharmacy:R.string.nav_more;
							break;
				case 6: 	imgId = GlobalSettings.is_rx_enabled? SafewayMainActivity.isCameraFeatureAvailable?R.string.Pharmacy:R.string.nav_more:R.string.nav_more;
							break;
				case 7 : 	imgId = R.string.nav_more;
							break;
				default: 	imgId = R.string.weekly_specials_button;
							break;			}
			return imgId;
					
		}
	}

	protected void orientationChanged() {
        
        if(LogAdapter.DEVELOPING) LogAdapter.info(TAG, "orientationChanged" + searchTerm);        
	}

	@Override
	public void onDestroyView() {
		// The term is cleared and the last cursor closed, because the list that showed it goes
		// away with the view.
		super.onDestroyView();
		searchTerm = "";

		closeCursor();
	}
	
	private void resetSearchViewState() {
		// Marks the search view as collapsed and asks the activity to rebuild the options menu, so
		// onCreateOptionsMenu applies that state. It is called before each navigation away from
		// home.
		isSearchViewIconified = true;
		getActivity().supportInvalidateOptionsMenu();
	}

	
	@Override
	protected void onActionBarToggle(boolean isNavDrawerOpen) {
		// When the drawer opens, an open search is reported as on back if it found nothing. The
		// box is then cleared and collapsed, the tiles come back, and both view states leave
		// home-search mode.
		super.onActionBarToggle(isNavDrawerOpen);

		if(isNavDrawerOpen) {
			if(searchView != null && !searchView.isIconified()) {
				if(searchCount < 1 && !TextUtils.isEmpty(searchTerm)) {
					OmnitureTag.getInstance().trackSearchCount(viewInfo.child_view, searchTerm, 0, -1);
				}
			}

			AutoCompleteTextView searchTextView = (AutoCompleteTextView)searchView.findViewById(R.id.search_src_text);

			savings_layout.setVisibility(View.VISIBLE);
			offers_layout.setVisibility(View.GONE);
			searchTextView.setText("");
			searchView.setIconified(true);
			viewInfo.isHomeSearch = false;

            SafewayMainActivity.mViewInfo.isHomeSearch = false;
            SafewayMainActivity.mViewInfo.child_view = 10000000;
		}
	}
		
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// Only logs; returning false leaves the child click to the list's default handling.
		if(LogAdapter.DEVELOPING) LogAdapter.debug(TAG, "@@@@onChildClick");
		if(LogAdapter.DEVELOPING) LogAdapter.debug(TAG, groupPosition + "onChildClick"+ childPosition);
		return false;
	}
	
	private void closeCursor(){
    // Releases cursor resources
    if(curDistinctCategory != null){
      try{
    	  curDistinctCategory.close();
      }catch(Exception e){}
      curDistinctCategory = null;
    }
  }
	
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle b) {
        // Builds the tokens from the current term: "organic milk" gives [organic, milk], "milk"
        // gives [milk], and consecutive spaces give empty tokens. An empty term means no tokens
        // and no search. The search flag is copied into viewInfo, and the tokens go into a
        // CursorLiteLoader.
        if(TextUtils.isEmpty(searchTerm)) {
            searchTerms = null;
            searchResultFlg = false;
        } else {
            searchResultFlg = true;

            if(searchTerm.contains(" ")) {
                searchTerms = searchTerm.split(" ");
            } else {
                searchTerms = new String[]{searchTerm};
            }
        }

        viewInfo.isSearchEnabled = searchResultFlg;
		return new CursorLiteLoader(getActivity(), null, null,null, searchTerms, 10000000);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		// Ignored when the fragment is not added or the menu has not yet created the search view.
		// A non-empty term swaps the tiles for the results and publishes a fresh home-search view
		// state with the term to the main activity; an empty one restores the tiles.
		if(isAdded() && searchView != null) {
            if(TextUtils.isEmpty(searchTerm)) {
                savings_layout.setVisibility(View.VISIBLE);
                offers_layout.setVisibility(View.GONE);
            } else {
                savings_layout.setVisibility(View.GONE);
                offers_layout.setVisibility(View.VISIBLE);

            }

			if (mainActivity == null) {
				mainActivity = (SafewayMainActivity) getActivity();
			}

			// The tokens are rebuilt as in onCreateLoader, so the adapter highlights the same
			// terms the cursor was queried with.
			searchTerms = null;

            if(TextUtils.isEmpty(searchTerm)) {
                searchResultFlg = false;
            } else {
                searchResultFlg = true;

                ViewInfo viewInfo = new ViewInfo();
                viewInfo.parent_view = this.viewInfo.parent_view;
                viewInfo.isHomeSearch = true;
                viewInfo.searchTerm = searchTerm;
                viewInfo.child_view = 10300000;

                SafewayMainActivity.mViewInfo = viewInfo;

                if(searchTerm.contains(" ")) {
                    searchTerms = searchTerm.split(" ");
                } else {
                    searchTerms = new String[] {searchTerm};
                }
            }

			if(expandAdapter != null) {
				if (searchTerms != null && searchResultFlg) {
					expandAdapter.setSearchMode(true);
					expandAdapter.setTokens(searchTerms);
				}

				updateCursor(cursor);
			}
		}
	}

	/**
	 * Swaps the new cursor into the adapter and keeps it for closing. The result count is every
	 * offer when not searching and the adapter's item count when searching. Zero shows the
	 * no-results views; any other count hides them and shows the purchase footer for the purchased
	 * sort. Groups are then opened or closed by size, and a saved child is selected again when
	 * both of its indexes are 0 or more. Exceptions are only logged in development builds.
	 */
	private void updateCursor(Cursor cursor) {
		try {
			if(isAdded()) {
				curDistinctCategory = cursor;
				
				expandAdapter.setSearchMode(true);
				
				if(expandAdapter != null){
					if(searchTerms!=null && searchResultFlg)
						expandAdapter.setTokens(searchTerms);

					expandAdapter.changeCursor(cursor);
					expandAdapter.notifyDataSetChanged();
				}
				
				if(!searchResultFlg) {
					searchCount = db.findRecordsCountAllOffers();
				} else {
					if(expandAdapter != null) {
						searchCount = expandAdapter.getItemCount();
					}
				}

				if (searchCount == 0) {
					displayNoResults();
				} else {
					searchNoResult.setVisibility(View.GONE);
					imageErrorinfo.setVisibility(View.GONE);

					if (viewInfo.sortType == ViewInfo.SortType.PURCHASED) {
						purchaseFooterView.setVisibility(View.VISIBLE);
					}
				}
				categoryList.invalidateViews();
				expandCollapseCategory();

				if(viewInfo.categoryPosition > -1 && viewInfo.item_position > -1) {
					categoryList.setSelectedChild(viewInfo.categoryPosition, viewInfo.item_position, true);
				}
			}
		} catch(Exception e) {
			if(LogAdapter.DEVELOPING) {
			    LogAdapter.debug(TAG, "refreshCursors " + e);
                e.printStackTrace();
            }
		}
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		// Detaches the cursor from the adapter when the loader drops its data, so the list stops
		// reading a cursor the loader is about to release.
		if (expandAdapter != null) {
			expandAdapter.changeCursor(null);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		// Starts the sync check for the offer galleries each time the fragment is attached, before
		// any view is built.
		fetchCouponData(false, false);
		super.onAttach(activity);
	}

	@Override
	public void onDetach() {
		// The loader lives in the activity's LoaderManager, so it is destroyed here; otherwise it
		// would keep calling back into a fragment that has left.
		getActivity().getSupportLoaderManager().destroyLoader(2001);
		super.onDetach();
	}

	/**
	 * Weekly specials are current when their age is below 10,800,000 ms; for example, a sync 2
	 * hours ago gives 7,200,000. An automatic request for current data sets wsOffLine and stops. A
	 * manual request updates any open progress dialog and always queues the fetch.
	 */
	private void fetchWeeklySpecials(boolean isRequestManual, boolean is_offline, boolean isLoggedIn) {
		GalleryTimeStampPreferences galleryTsPref = new GalleryTimeStampPreferences(mainActivity);

		if(GlobalSettings.is_unit_testing_enabled) {
			UnitTestHelperSuite testHelper = UnitTestHelperSuite.getInstance();
			testHelper.setOfflineFetchStatus(is_offline);
		}

		long lastSyncDate = galleryTsPref.getWeeklySpecialTs();

		timeDifference = new Date().getTime() - lastSyncDate;

		// data synced within the last three hours is treated as current
		if(!is_offline) {
			// A caller that already passes is_offline keeps it; only false is replaced by the age
			// check.
			is_offline = timeDifference < 10800000L;
		}

		if(GlobalSettings.is_unit_testing_enabled) {
			UnitTestHelperSuite testHelper = UnitTestHelperSuite.getInstance();
			testHelper.setOfflineFetchStatus(is_offline);
		}

		if (!isRequestManual) {
			if (is_offline) {
				wsOffLine = true;
				return;
			}
		} else {
			if(dialog != null && dialog.isShowing()) {
				dialog.setMessage("Synchronizing...");	
			}
		}

		executeWeeklySpecialTask();
		
	}

	/**
	 * Unlike the other fetch methods, this one overwrites the caller's is_offline, so only the
	 * stored sync age decides: under 10,800,000 ms counts as current. Current data on an automatic
	 * request sets ycsOffLine and skips the fetch; a manual request always queues it.
	 */
	private void fetchYourClubSpecials(boolean isRequestManual, boolean is_offline) {
		GalleryTimeStampPreferences galleryTsPref = new GalleryTimeStampPreferences(mainActivity);

		long lastSyncDate = galleryTsPref.getYourClubSpecialsTs();
		timeDifference = new Date().getTime() - lastSyncDate;

		is_offline = timeDifference < 10800000L;

		if(GlobalSettings.is_unit_testing_enabled) {
			UnitTestHelperSuite testHelper = UnitTestHelperSuite.getInstance();
			testHelper.setOfflineFetchStatus(is_offline);
		}

		if (!isRequestManual) {
			if (is_offline) {
				ycsOffLine = true;
				return;
			}
		} else {
			if(dialog != null && dialog.isShowing()) {
				dialog.setMessage("Synchronizing...");
			}
		}

		executeYCSTask();

	}

	/**
	 * Same rule as the weekly specials, keyed on the manufacturer coupon timestamp. A caller's
	 * true is kept, the result is also published as GlobalSettings.myCardCheckCC, and the manual
	 * flag travels into the queued task.
	 */
	private void fetchManufactureCoupons(boolean isRequestManual, boolean is_offline) {
		GalleryTimeStampPreferences galleryTsPref = new GalleryTimeStampPreferences(mainActivity);
		
		if(GlobalSettings.is_unit_testing_enabled) {
			UnitTestHelperSuite testHelper = UnitTestHelperSuite.getInstance();
			testHelper.setOfflineFetchStatus(is_offline);
		}

		long lastSyncDate = galleryTsPref.getManufactureCouponTs();
		timeDifference = new Date().getTime() - lastSyncDate;
		
		if(!is_offline) {
			is_offline = timeDifference < 10800000L;
		}

		if(GlobalSettings.is_unit_testing_enabled) {
			UnitTestHelperSuite testHelper = UnitTestHelperSuite.getInstance();
			testHelper.setOfflineFetchStatus(is_offline);
		}

		GlobalSettings.myCardCheckCC = is_offline;
		
		if (!isRequestManual) {
			if (is_offline) {
				ccOffLine = true;
				return;
			}
		} else {
			if(dialog != null && dialog.isShowing()) {
				dialog.setMessage("Synchronizing...");	
			}
		}

		executeManufactureCouponTask(isRequestManual);
		
	}

	/**
	 * Same rule, keyed on the personalized deal timestamp; the result is published as
	 * GlobalSettings.myCardCheckPD before the fetch is skipped or queued.
	 */
	private void fetchPersonalizedDeal(boolean isRequestManual, boolean is_offline) {
		if(GlobalSettings.is_unit_testing_enabled) {
			UnitTestHelperSuite testHelper = UnitTestHelperSuite.getInstance();
			testHelper.setOfflineFetchStatus(is_offline);
		}

		GalleryTimeStampPreferences galleryTsPref = new GalleryTimeStampPreferences(mainActivity);
		long lastSyncDate = galleryTsPref.getPersonalizedDealTs();

		timeDifference = new Date().getTime() - lastSyncDate;
		
		if(!is_offline) {
			is_offline = timeDifference < 10800000L;
		}

		if(GlobalSettings.is_unit_testing_enabled) {
			UnitTestHelperSuite testHelper = UnitTestHelperSuite.getInstance();
			testHelper.setOfflineFetchStatus(is_offline);
		}

		GlobalSettings.myCardCheckPD = is_offline;
		
		if ( !isRequestManual ) {
			if (is_offline) {
				pdOffLine = true;
				return;
			}
		} else {
			if(dialog != null && dialog.isShowing()) {
				dialog.setMessage("Synchronizing...");	
			}
		}
		
		executePersonalizedDealTask(isRequestManual);
	}

	/**
	 * Clears all four offline flags, then checks the weekly specials for everyone. The three
	 * account-only galleries and the user profile are checked only when signed in, and each check
	 * may skip its fetch and set its flag again.
	 */
	private void fetchCouponData(boolean isRequestManual, boolean is_offline) {
		ccOffLine = false;
		ycsOffLine = false;
		pdOffLine = false;
		wsOffLine = false;

		LoginPreferences login = new LoginPreferences(getActivity().getApplicationContext());

		fetchWeeklySpecials(isRequestManual, is_offline, login.getIsLoggedIn());

		if(login.getIsLoggedIn()) {
			fetchManufactureCoupons(isRequestManual, is_offline);
			fetchPersonalizedDeal(isRequestManual, is_offline);
			fetchYourClubSpecials(isRequestManual, is_offline);
            NetUtils.fetchUserProfileData(this, new Handler(), false);
		}
	}

	/**
	 * Queues a personalized deals task. It carries this fragment, a Handler bound to the calling
	 * thread's looper, the stored external store id, and whether the request is manual.
	 */
	private void executePersonalizedDealTask(boolean isRequestManual){
		NWTaskObj dealsNWObj = new NWTaskObj();
		dealsNWObj.setHandler(new Handler());
		dealsNWObj.setFragment(this);
		dealsNWObj.setInitLoad(true);
		dealsNWObj.setStoreId(new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext()).getExternalStoreID());
		dealsNWObj.setManualRequest(isRequestManual);
		ExternalNwTask personalizedDealNwTask = new ExternalNwTask(4);
		personalizedDealNwTask.setObj(dealsNWObj);
		ExternalNwTaskScheduler.getInstance().addTask(personalizedDealNwTask);
	}
	
	/**
	 * Queues a high-priority weekly specials task for the selected store's external id and name;
	 * with no selected store, nothing is queued.
	 */
	private void executeWeeklySpecialTask(){		
		StoreInfoPreferences storeinfo = new StoreInfoPreferences(getActivity());
		Store weeklyStore = storeinfo.getSelectedStore();
		if(weeklyStore != null){
			NWTaskObj nwTaskObj = new NWTaskObj();
			nwTaskObj.setHandler(new Handler());
			nwTaskObj.setFragment(this);
			nwTaskObj.setId(weeklyStore.getExternalStoreId());
			nwTaskObj.setBrandName(weeklyStore.getName());
			ExternalNwTask weeklySpecialTask = new ExternalNwTask(3);
			weeklySpecialTask.setObj(nwTaskObj);
			weeklySpecialTask.setisHighPriority(true);
			ExternalNwTaskScheduler.getInstance().addTask(weeklySpecialTask);	
		}
	}

	/**
	 * Queues a high-priority task that carries only this fragment and a fresh Handler; no store is
	 * attached.
	 */
	private void executeYCSTask(){
		NWTaskObj nwTaskObj = new NWTaskObj();
		nwTaskObj.setHandler(new Handler());
		nwTaskObj.setFragment(this);
		ExternalNwTask weeklySpecialTask = new ExternalNwTask(17);
		weeklySpecialTask.setObj(nwTaskObj);
		weeklySpecialTask.setisHighPriority(true);
		ExternalNwTaskScheduler.getInstance().addTask(weeklySpecialTask);

	}
	
	
	/**
	 * Queues a manufacturer coupon task with the same store id, manual flag and initial-load
	 * marker as the personalized deal task.
	 */
	private void executeManufactureCouponTask(boolean isRequestManual){
		NWTaskObj dealsNWObj = new NWTaskObj();
		dealsNWObj.setHandler(new Handler());
		dealsNWObj.setFragment(this);
		dealsNWObj.setManualRequest(isRequestManual);
		dealsNWObj.setInitLoad(true);
		dealsNWObj.setStoreId(new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext()).getExternalStoreID());
		ExternalNwTask manufactureCouponNwTask = new ExternalNwTask(10);
		manufactureCouponNwTask.setObj(dealsNWObj);
		ExternalNwTaskScheduler.getInstance().addTask(manufactureCouponNwTask);
	}

	@Override
	public void onNetworkResult(int status,  Offer.OfferType offerType, boolean is_hierarchy_ready, int notused, String error_code, String error_string, boolean isFromHome, int offersCount) {
		// Results that arrive after the fragment has left are ignored. Otherwise the reporting
		// gallery gets the same flag a skipped fetch sets, and the loader is restarted so the list
		// reflects the new data.
		if (isAdded()) {
            switch (offerType) {
                case WeeklySpecials:
                    wsOffLine = true;
                    break;
                case CouponCenter:
                    ccOffLine = true;
                    break;
                case PersonalizedDeals:
                    pdOffLine = true;
                    break;
                case YourClubSpecials:
                    ycsOffLine = true;
                    break;
                default:
                    break;
            }
            if (LogAdapter.DEVELOPING)
                LogAdapter.verbose(TAG, "---inside onNetworkResult::" + status
                        + ":" + is_hierarchy_ready + ":" + offerType);

            if (getActivity() != null)
                getActivity()
                        .getSupportLoaderManager()
                        .restartLoader(2001, null, this);

        }
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Portrait shows 3 tile columns and landscape 5, so 8 tiles fill 3 rows upright and 2 rows
		// (5 + 3) sideways. The top margin is reset, and the default brand gets its home
		// background image back.
		super.onConfigurationChanged(newConfig);
		
		if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			navGridView.setNumColumns(3);
		} else {
			navGridView.setNumColumns(5);
		}

		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) navGridView.getLayoutParams();
		lp.topMargin = 0;
		navGridView.setLayoutParams(lp);
		navGridView.invalidate();

		if("Safeway".equals(getString(R.string.app_name))) {
			view.findViewById(R.id.banner_empty_space).setBackgroundDrawable(getResources().getDrawable(R.drawable.safeway_home));
		}
	}
}
