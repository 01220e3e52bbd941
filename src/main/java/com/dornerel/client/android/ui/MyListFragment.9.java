package com.dornerel.client.android.ui;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.loader.app.LoaderManager;
import com.google.android.material.tabs.TabLayout;
import com.dornerel.client.android.R;
import com.dornerel.client.android.adapter.MyListCursorExpandableAdapter;
import com.dornerel.client.android.customviews.CustomViewPager;
import com.dornerel.client.android.customviews.DragNDropListView;
import com.dornerel.client.android.customviews.UndoBar;
import com.dornerel.client.android.model.AutoCompleteItem;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.preferences.SortTypePreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.Utils;

/**
 * Fragment showing the list in category, aisle, most-recent and my-view layouts. Each layout is an
 * ExpandableListView with its own cursor adapter, and the offer adapters are updated through the
 * same list views.
 */
public class MyListFragment extends OfferBaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener,
        AbsListView.OnScrollListener, MyListDeleteAsyncTask.AsyncTaskListener, UndoBar.UndoListener,
        View.OnTouchListener, LoaderManager.LoaderCallbacks<Cursor>, Animation.AnimationListener,
        ListRefreshListener, TabLayout.OnTabSelectedListener, SafewayMainActivity.MyListClickedFromReceipt {

    /**
     * ListView which groups the items by category.
     */
    private ExpandableListView listView;
    /**
     * Adaptor is set to {@link #listView}.
     */
    private MyListCursorExpandableAdapter adapter;
    /**
     * ListView which groups the items by aisle
     */
    private ExpandableListView listView_aisle;
    /**
     * ListView which doesn't group the items
     */
    private ExpandableListView listViewUngroup;
    /**
     * ListView which doesn't group the items
     */
    private ExpandableListView listViewUngroupMyView;

    /**
     * ListView which doesn't group the items, used in edit mode
     */
    private DragNDropListView listViewUngroupMyViewEdit;

    /**
     * Adaptor is set to {@link #listView_aisle}.
     */
    private MyListCursorExpandableAdapter adapterAisle;

    private MyListCursorExpandableAdapter adapterUngroupedMostRecent;


    private MyListCursorExpandableAdapter adapterUngroupedMyView;



    /**
     * Cursor used to iterate the result. For Category sort order
     */
    private Cursor curDistinctCategory;


    /**
     * Cursor used to iterate the result. For MostRecent sort order
     */
    private Cursor curMostRecent;

    /**
     * Cursor used to iterate the result. For My View sort order
     */
    private Cursor curMyView;


    /**
     * This flag is static, so all instances share it. It is cleared when the add animation ends or
     * is skipped. While it is set, a finished load does not restore the previous scroll location.
     */
    private static boolean IS_REFRESH_UI_CALLED;

    private boolean isTooltipShown = false;
    private ListView activeList;
    private SortTypePreferences sortTypePreferences;
    private int currentSelectedTab;
    private boolean isNewPageSelected;
    /**
     * 0- browse mode 1- edit mode
     */
    public int currentMode;
    private boolean isShowSwitchMultiListToolTip;
    private AutoCompleteItem mLastAutoCompleteItem;
    private int filterType;
    private String mAisleItem;
    /**
     * Offer Adaptor is set to {@link #listView}.
     */
    private MyListCursorExpandableAdapter offerCategoryAdapter;

    /**
     * Offer Adaptor is set to {@link #listView_aisle}.
     */
    private MyListCursorExpandableAdapter offerAisleAdapter;

    private MyListCursorExpandableAdapter offerMostRecentAdapter;

    public static boolean IS_EXPAND_COLLAPSE_NEED_TO_CALL;

    /**
     * mParent view for animation
     */
    private View mAnimParentView;

    private CustomViewPager pager;

    /**
     * Updates the Adaptors for the list view and notifies the changes.
     *
     * @param id
     *         - The loader id.
     * @param data
     *         - The data cursor.
     */
    private void updateAdaptors(int id, Cursor data) {
        // This is set before the try block, so it is raised even when the update throws.
        IS_EXPAND_COLLAPSE_NEED_TO_CALL = true;
        try {
            // Results from a loader that does not belong to the current tab are ignored entirely.
            // The finally block still runs for them, so the pull-to-sync view, the progress dialog
            // and the placeholder text are updated after every load.
            if (isIdFromSameTab(id)) {
                switch (id) {
                    case 2016:
                        if (adapter != null) {
                            adapter.setFilterType(filterType);
                            adapter.setMultiList(sortTypePreferences.isMultiListEnable());
                            adapter.setListIndex(getTitleTabPosition());
                            adapter.changeCursor(data);
                            adapter.notifyDataSetChanged();
                            kount = adapter.getItemCount();
                        }
                        expandCollapseCategory();
                        // A saved position is used only once. After the jump it is reset to 0, so
                        // a later reload does not jump again. Shopping-list tabs (position other
                        // than 0) restore it with setSelectedChild. The offer cases below restore
                        // it only on tab 0.
                        if (getTitleTabPosition() != 0 && sortTypePreferences.getListCategoryListPosition() > 0) {
                            listView.setSelectedChild(sortTypePreferences.getListCategoryListPosition(), 0, true);
                            sortTypePreferences.setListCategoryListPosition(0, 0);
                        }

                        break;
                    case 2017:
                        if (adapterAisle != null) {
                            adapterAisle.setFilterType(filterType);
                            adapterAisle.setMultiList(sortTypePreferences.isMultiListEnable());
                            adapterAisle.setListIndex(getTitleTabPosition());
                            adapterAisle.changeCursor(data);
                            adapterAisle.notifyDataSetChanged();
                            kount = adapterAisle.getItemCount();
                        }
                        expandCollapseCategory();
                        if (getTitleTabPosition() != 0 && sortTypePreferences.getListAisleListPosition() > 0) {
                            listView_aisle.setSelectedChild(sortTypePreferences.getListAisleListPosition(), 0, true);
                            sortTypePreferences.setListAislePosition(0, 0);
                        }
                        break;
                    case 2014:
                        if (adapterUngroupedMyView != null) {
                            adapterUngroupedMyView.setMultiList(sortTypePreferences.isMultiListEnable());
                            adapterUngroupedMyView.setListIndex(getTitleTabPosition());
                            adapterUngroupedMyView.changeCursor(data);
                            adapterUngroupedMyView.notifyDataSetChanged();
                            // The ungrouped layouts hold a single group, so expanding group 0
                            // shows every item.
                            listViewUngroupMyView.expandGroup(0);
                            kount = adapterUngroupedMyView.getItemCount();
                        }

                        if (getTitleTabPosition() != 0 && sortTypePreferences.getListMyViewListPosition() > 0) {
                            listViewUngroupMyView.setSelectedChild(sortTypePreferences.getListMyViewListPosition(), 0, true);
                            sortTypePreferences.setListMyViewListPosition(0);
                        }
                        break;
                    case 2015:
                        if (adapterUngroupedMostRecent != null) {
                            adapterUngroupedMostRecent.setMultiList(sortTypePreferences.isMultiListEnable());
                            adapterUngroupedMostRecent.setListIndex(getTitleTabPosition());
                            adapterUngroupedMostRecent.changeCursor(data);
                            adapterUngroupedMostRecent.notifyDataSetChanged();
                            kount = adapterUngroupedMostRecent.getItemCount();
                        }
                        listViewUngroup.expandGroup(0);

                        if (getTitleTabPosition() != 0 && sortTypePreferences.getListMostRecentListPosition() > 0) {
                            listViewUngroupMyView.setSelectedChild(0, sortTypePreferences.getListMostRecentListPosition(), true);
                            sortTypePreferences.setListMostRecentListPosition(0);
                        }
                        break;

                    case 2019:
                        if (offerCategoryAdapter != null) {
                            offerCategoryAdapter.setMultiList(sortTypePreferences.isMultiListEnable());
                            offerCategoryAdapter.setListIndex(getTitleTabPosition());
                            offerCategoryAdapter.setFilterType(filterType);
                            offerCategoryAdapter.changeCursor(data);
                            offerCategoryAdapter.notifyDataSetChanged();
                            kount = offerCategoryAdapter.getItemCount();
                        }
                        expandCollapseCategory();
                        if (getTitleTabPosition() == 0 && sortTypePreferences.getMyOfferCategoryListPosition() > 0) {
                            listView.setSelection(
                                    sortTypePreferences.getMyOfferCategoryListPosition());
                            sortTypePreferences.setMyOfferCategoryListPosition(0, 0);
                        }

                        break;

                    case 2020:

                        if (offerAisleAdapter != null) {
                            offerAisleAdapter.setMultiList(sortTypePreferences.isMultiListEnable());
                            offerAisleAdapter.setListIndex(getTitleTabPosition());
                            offerAisleAdapter.setFilterType(filterType);
                            offerAisleAdapter.changeCursor(data);
                            offerAisleAdapter.notifyDataSetChanged();
                            kount = offerAisleAdapter.getItemCount();
                        }
                        expandCollapseCategory();
                        if (getTitleTabPosition() == 0 && sortTypePreferences.getMyOfferAisleListPosition() > 0) {
                            listView_aisle.setSelection(
                                    sortTypePreferences.getMyOfferAisleListPosition());
                            sortTypePreferences.setMyOfferAislePosition(0, 0);
                        }

                        break;

                    case 2018:
                        if (offerMostRecentAdapter != null) {
                            offerMostRecentAdapter.setMultiList(sortTypePreferences.isMultiListEnable());
                            offerMostRecentAdapter.setListIndex(getTitleTabPosition());
                            offerMostRecentAdapter.changeCursor(data);
                            offerMostRecentAdapter.notifyDataSetChanged();
                            kount = offerMostRecentAdapter.getItemCount();
                        }
                        listViewUngroup.expandGroup(0);

                        if (getTitleTabPosition() == 0 && sortTypePreferences.getMyOfferMostRecentListPosition() > 0) {
                            listViewUngroupMyView.setSelection(0);
                            listViewUngroupMyView.setSelectedChild(0, sortTypePreferences.getMyOfferMostRecentListPosition(), true);
                            sortTypePreferences.setMyOfferMostRecentListPosition(0);

                        }

                        break;
                    default:
                        break;
                }

                if(getTitleTabPosition() == -1){
                    getTotalCount();
                }
                // The empty message is hidden first and shown again below only when the count is
                // zero, so an earlier empty state never lingers.
                hideEmptyListMessage();
                addFooterView();
                // kount keeps its earlier value when the matching adapter is null. The empty check
                // and the tooltips then act on the last count that was seen.
                if (kount == 0) {
                    showEmptyListMessage();
                    if (!isTooltipShown) {
                        showAddOrAisleTip();
                    }
                } else {
                    if (!isTooltipShown) {
                        // The switch-multi-list tip needs at least 15 items. After it is shown
                        // both flags are set so it does not appear again in this fragment. The
                        // add-or-aisle tip does not set isTooltipShown, so it can be shown on
                        // every load.
                        if (isShowSwitchMultiListToolTip && kount >= 15) {
                            showSwitchMultiListTip();
                            isShowSwitchMultiListToolTip = false;
                            isTooltipShown = true;
                        } else {
                            showAddOrAisleTip();
                        }

                    }
                }

                // Tools are enabled only when the list has at least one item.
                viewInfo.isEnabledTool = (kount > 0);
                switch (getVisibleSortType()) {
                    case AISLE:
                        if (listView_aisle != null) {
                            listView_aisle.invalidateViews();
                        }
                        break;
                    case MOSTRECENT:
                        listViewUngroup.invalidateViews();
                        listViewUngroup.expandGroup(0);
                        break;
                    case MYVIEW:
                        if (currentMode == 1) {
                            listViewUngroupMyViewEdit.invalidateViews();
                        }
                        listViewUngroupMyView.invalidateViews();
                        break;
                    case CATEGORY:
                        listView.invalidateViews();
                        break;
                    default:
                        // An unknown sort type falls back to category and stores that in viewInfo.
                        viewInfo.sortType = ViewInfo.SortType.CATEGORY;
                        listView.invalidateViews();
                        break;
                }
                mainActivity.supportInvalidateOptionsMenu();

                // The scroll location is restored only while the fragment is visible and no add
                // animation is pending.
                if (isVisible() && !IS_REFRESH_UI_CALLED) {
                    showPrevScrLoc();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            resetPullDownToSyncView();
            // The progress dialog is ended only when both offline flags are set.
            if (mylistaisleoffline && mylistOffLine) {
                endOfferProgressDialog();
            }

            // The placeholder text is chosen by tab only in multi-list mode: tab 0 uses the offers
            // text and tab 1 the shopping-list text. Other tabs keep what they had.
            if (sortTypePreferences.isMultiListEnable()) {
                switch (currentSelectedTab) {
                    case 0:
                        updateEmptyListViews(R.string.mylist_placeholder_offers);
                        break;
                    case 1:
                        updateEmptyListViews(R.string.mylist_placeholder_shopping_list);
                        break;
                }
            }

        }
    }

    /**
     * Builds one adapter per layout and attaches it to its list view. The list views must already
     * exist. The aisle adapter is created only when is_sa_enabled is set, so adapterAisle may stay
     * null; updateAdaptors checks for that. In multi-list mode the adapters start at list index 1.
     * addItemsToViewPager runs last, after every list view has its adapter.
     */
    private void initilizeAdapters() throws Exception {

        adapter = new MyListCursorExpandableAdapter(curDistinctCategory, this, 0, listView, filterType);
        // When a category sync finishes, the list scrolls to the category of the last
        // auto-complete item, if there is one.
        adapter.setAdapterListener(new MyListCursorExpandableAdapter.AdapterListener() {
            @Override
            public void onSyncCategoryFinished() {
                if(mLastAutoCompleteItem != null) {
                    scrollToCategory(mLastAutoCompleteItem.getCategory());
                }
            }
        });

        if (GlobalSettings.is_sa_enabled) {
            adapterAisle = new MyListCursorExpandableAdapter(curDistinctCategory, this, 7, listView, filterType);
            adapterAisle.setAdapterListener(new MyListCursorExpandableAdapter.AdapterListener() {
                @Override
                public void onSyncCategoryFinished() {
                    if(mLastAutoCompleteItem != null) {
                        scrollToCategory(mLastAutoCompleteItem.getCategory());
                    }
                }
            });
            if (sortTypePreferences.isMultiListEnable()) {
                adapterAisle.setListIndex(1);
            }
            if (listView_aisle != null) {
                listView_aisle.setAdapter(adapterAisle);
            }
            adapterAisle.setListView(listView_aisle);
        }


        adapterUngroupedMyView = new MyListCursorExpandableAdapter(curMyView, this, 5, listViewUngroupMyView, filterType);

        adapterUngroupedMostRecent = new MyListCursorExpandableAdapter(curMostRecent, this, 6, listViewUngroup, filterType);



        if (sortTypePreferences.isMultiListEnable()) {
            adapterUngroupedMostRecent.setListIndex(1);
            adapterUngroupedMyView.setListIndex(1);
            adapter.setListIndex(1);
        }


        listView.setAdapter(adapter);
        adapter.setListView(listView);



        listViewUngroupMyView.setAdapter(adapterUngroupedMyView);
        adapterUngroupedMyView.setListView(listViewUngroupMyView);

        listViewUngroup.setAdapter(adapterUngroupedMostRecent);
        adapterUngroupedMostRecent.setListView(listViewUngroup);


        addItemsToViewPager();
    }

    @Override
    public void onDetach() {
        // Adapters and loaders are cleared while the fragment is still attached, before the super
        // call.
        clearListAdaptors();
        clearDataLoaders();
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogAdapter.verbose(" MyListFragment", "onDestroy");
    }

    /**
     * @param fromYValue
     *         : From which Y coordinate, Offer has to be Animate.
     * @param addAnimToPostition
     *         : To which Y coordinate the Offer has to be animated.
     * @param pre_bought
     *         : Whether Offer checked or not?
     * @param priceText
     *         : Offer Price
     * @param itemText
     *         : Offer Text
     * @param descriptionText
     *         : Offer Description
     * @param OfferData
     *         : Extra Tagobject of Offer like item id, offer id.
     */
    public void playAnimation(int fromYValue, final int addAnimToPostition,
                              final boolean pre_bought, final String priceText, String itemText,
                              final String descriptionText, Utils.TagObject OfferData) {

        // This is called even when no animation runs.
        getOfferListPosition();
        final Offer.OfferType offerType;
        // Equal start and end positions mean there is nothing to move. The overlay is hidden and
        // the refresh flag is cleared, just as onAnimationEnd would do.
        if (fromYValue == addAnimToPostition) {
            try {
                IS_REFRESH_UI_CALLED = false;
                mAnimParentView.setVisibility(View.INVISIBLE);
            } catch (Exception e) {
            }
            return;
        }
        // Only the y coordinate moves; x stays at 0.
        TranslateAnimation anim = new TranslateAnimation(0, 0, fromYValue, addAnimToPostition);
        offerType = OfferData.getOfferType();

        // The overlay is filled with the item's check state, price, text and description so it
        // looks like the row being moved.
        mAnimParentView.findViewById(R.id.mylist_checkBox).setSelected(pre_bought);
        TextView itemTextView = (TextView) mAnimParentView.findViewById(R.id.mylist_itemPrice);
        itemTextView.setText(priceText);

        TextView txtView = (TextView) mAnimParentView.findViewById(R.id.mylist_itemText);
        String displayText = itemText;

        txtView.setText(displayText);

        TextView txtViewDesc = (TextView) mAnimParentView.findViewById(R.id.mylist_description);
        txtViewDesc.setText(descriptionText);

        View imageLay = mAnimParentView.findViewById(R.id.mylist_imageContainer);
        ImageView imageView = (ImageView) imageLay.findViewById(R.id.mylist_imageView);
        // The bitmap is cleared so an image from an earlier animation is not shown.
        imageView.setImageBitmap(null);
        ProgressBar progressBar = (ProgressBar) imageLay.findViewById(R.id.mylist_imageViewProgressBar);
        // Text and UPC items have no image, so their image container is hidden.
        if (offerType == Offer.OfferType.TextItem || offerType == Offer.OfferType.UPC) {
            imageLay.setVisibility(View.GONE);
        }



        // The animation lasts 225 ms. This fragment is the listener, so onAnimationStart shows the
        // overlay and onAnimationEnd hides it. A z-adjustment of -1 is Animation.ZORDER_BOTTOM,
        // which draws the moving view beneath other content.
        anim.setDuration(225);
        anim.setAnimationListener(this);
        anim.setZAdjustment(-1);
        mAnimParentView.setAnimation(anim);
        anim.start();
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The overlay is visible only while the animation runs.
        mAnimParentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        try {
            IS_REFRESH_UI_CALLED = false;
            mAnimParentView.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
        }

    }

    /**
     * Maps a sort type to an integer code: category 0, most recent 1, my view 2 and aisle 3. Any
     * other type gives 0.
     */
    private int getSortType(ViewInfo.SortType sortType) {
        int type = 0;
        switch (sortType) {
            case CATEGORY:
                type = 0;
                break;
            case AISLE:
                type = 3;
                break;
            case MOSTRECENT:
                type = 1;
                break;
            case MYVIEW:
                type = 2;
                break;
            default:
                type = 0;
                break;
        }
        return type;
    }

    /***
     * This method will return page number based on sort type
     *
     * @param sortType
     *         current sort type
     * @return page number
     */
    private int getPageNoBySortType(ViewInfo.SortType sortType) {
        // The page order depends on GlobalSettings.is_sa_enabled. With it set, the pages are
        // category 0, aisle 1, most recent 2 and my view 3. Without it there is no aisle page, so
        // most recent is 1 and my view is 2. Category and any other type give 0.
        int pageNo = 0;
        if (GlobalSettings.is_sa_enabled) {
            switch (sortType) {
                case AISLE:
                    pageNo = 1;
                    break;
                case MOSTRECENT:
                    pageNo = 2;
                    break;
                case MYVIEW:
                    pageNo = 3;
                    break;
                default:
                    break;
            }
        } else {
            switch (sortType) {

                case MOSTRECENT:
                    pageNo = 1;
                    break;
                case MYVIEW:
                    pageNo = 2;
                    break;
                default:
                    break;
            }
        }
        return pageNo;
    }


    /**
     * Shows a dialog whose buttons either retry the aisle lookup or leave the aisle page. Before
     * it appears, the error is sent to Omniture. Login and password failures send only the
     * contents under SIGNIN_ERROR. Other titles send "title:contents" under OMNITURE_ERROR. An
     * empty or null title sends nothing.
     */
    public AlertDialog showMessage(Context context, final String title, String contents,
                                   Drawable icon) {
        if (!TextUtils.isEmpty(title)) {
            if ((context!=null) && (title.equals(context.getString(R.string.login_failed))
                    || title.equals(context.getString(R.string.invalid_password)))) {
                OmnitureTag.setOption = contents;
                OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.SIGNIN_ERROR, "", -1 , false);
            } else {
                OmnitureTag.setOption = title + ":" + contents;
                OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.OMNITURE_ERROR, "", -1 , false);
            }

        }
        AlertDialog mAlertDialog = null;
        // A null context falls back to the UI context held by GlobalSettings.
        Context finalContext = context == null ? GlobalSettings.getSingleton()
                .getUiContext() : context;
        try {
            mAlertDialog = new AlertDialog.Builder(finalContext).create();
            // The dialog cannot be cancelled, so the user must pick one of the two buttons.
            mAlertDialog.setCancelable(false);
            mAlertDialog.setTitle(title);
            if (icon != null) {
                mAlertDialog.setIcon(icon);
            }
            mAlertDialog.setMessage(contents);
            mAlertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Try Again",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                int which) {
                            dialog.dismiss();
                            // A button can be clicked after the fragment is detached, so the
                            // fragment state is touched only while it is added.
                            if (isAdded()) {
                                // The remembered aisle item is cleared before fetching again.
                                mAisleItem = null;
                                fetchAisleInfo();
                            }
                        }
                    });
            mAlertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (isAdded()) {
                                int pageNo = 0;
                                // Cancel leaves the aisle page for page 0. From any other sort
                                // type it stays on that type's page. isNewPageSelected is cleared
                                // before the page is changed.
                                if(getVisibleSortType()!=ViewInfo.SortType.AISLE) {
                                     pageNo = getPageNoBySortType(getVisibleSortType());
                                }
                                isNewPageSelected = false;
                                setCurrentListAndPage(pageNo);
                                pager.setCurrentItem(pageNo);
                            }
                        }
                    });
            mAlertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mAlertDialog;
    }

    /**
     * Returns the child cursor at group list_position, child 0, taken from the adapter of the
     * active list. Returns null when there is no active list.
     */
    public Cursor getEmailCursor(int list_position) {
        if (activeList == null) {
            return null;
        }
        MyListCursorExpandableAdapter mEmailadapter = null;
        if (activeList.equals(listView)) {
            mEmailadapter = (MyListCursorExpandableAdapter) listView
                    .getExpandableListAdapter();
        } else if ((listView_aisle != null) && (activeList
                .equals(listView_aisle))) {
            mEmailadapter = (MyListCursorExpandableAdapter) listView_aisle
                    .getExpandableListAdapter();
        } else if ((listViewUngroup != null) && (activeList
                .equals(listViewUngroup))) {
            mEmailadapter = (MyListCursorExpandableAdapter) listViewUngroup
                    .getExpandableListAdapter();
        } else if ((listViewUngroupMyView != null) && (activeList
                .equals(listViewUngroupMyView))) {
            mEmailadapter = (MyListCursorExpandableAdapter) listViewUngroupMyView
                    .getExpandableListAdapter();
        }
        return mEmailadapter.getChild(list_position, 0);
    }
}
