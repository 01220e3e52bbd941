/*
 * Shows the user's clipped grocery-reward offers as a list of rows, or an empty panel with a FAQ
 * link when there are none. Rows are always drawn from the local database. onCreateView draws the
 * stored rows at once while NetUtils.fetchMyGroceryRewards runs, and onNetworkResult re-reads the
 * database and redraws on success. Each row's add button passes a Utils.TagObject to handleClick,
 * which moves the offer from not added to card, then to list. onClipCall gets the outcome and, on
 * status -2, restores the last tapped button's add look through setAddButton, setButtonSizing and
 * resetButton.
 */
package com.dornerel.client.android.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dornerel.client.android.OneTapAddButton;
import com.dornerel.client.android.R;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.CouponStateInfo;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.TimeUtil;
import com.dornerel.client.android.util.UiUtils;
import com.dornerel.client.android.util.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class MyGroceryRewardsFragment extends OfferBaseFragment implements  View.OnClickListener {
    private static final String TAG = MyGroceryRewardsFragment.class.getSimpleName();
    private final SimpleDateFormat formater = new SimpleDateFormat("MM/dd/yyyy");
    private ScrollView clippedOffersLayout;
    private RelativeLayout noCliipedOffersLayout;
    View view;
    /**
     * Last add button the user tapped, kept so onClipCall can restyle it when the clip call
     * returns -2; it stays null until a tap.
     */
    private Button clickedButton;

    /**
     * Set to mainActivity in onCreateView; setUpChildLayout and onClipCall read it, so both rely
     * on the view having been created first.
     */
    private Context context;

    @Override
    public void startProgressDialog() {
        startProgressDialog(mainActivity.getString(R.string.progress_dialog_label));
    }

    /**
     * Default screen: parent view id 22200000 and child view id 22200003, the same id later passed
     * as the calling view to fetchMyGroceryRewards.
     */
    public MyGroceryRewardsFragment() {
        viewInfo = new ViewInfo();
        viewInfo.parent_view = 22200000;
        viewInfo.child_view = 22200003;
    }

    /**
     * Uses the caller's ViewInfo and changes it in place, turning on the up caret and the detail
     * flag.
     */
    public MyGroceryRewardsFragment(ViewInfo viewInfo) {
        this.viewInfo = viewInfo;
        this.viewInfo.isUpCaretEnabled = true;
        this.viewInfo.isDetailedFragment = true;
    }

    public MyGroceryRewardsFragment thisFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.my_gr_layout, container, false);
        // Makes this fragment's ViewInfo the activity's current one before the title and tracking
        // calls below run.
        SafewayMainActivity.mViewInfo = viewInfo;
        thisFragment = this;
        context = mainActivity;
        // A failure to set the title is caught and logged at verbose level so the view is still
        // built and returned.
        try {
            setCustomActionbarTitle(getString(R.string.my_grocery_title), true, this);
        } catch (ClassCastException e) {
            LogAdapter.verbose(TAG, "onAttach ClassCastException");
        }

        clippedOffersLayout = (ScrollView) view.findViewById(R.id.clipped_offers_layout);
        noCliipedOffersLayout = (RelativeLayout) view.findViewById(R.id.no_gr_clipped_offers);

        // The fetch starts before the database read, so the spinner covers the refresh while the
        // stored rows are drawn. onNetworkResult closes the dialog for any status, but only status
        // 1 redraws.
        startProgressDialog();
        NetUtils.fetchMyGroceryRewards(false, true, new Handler(), 22200003, this);
        ArrayList<Offer> clippedGrocery = new DBQueries().getClippedGroceryRewards();
        updateUI(clippedGrocery);
        OmnitureTag.getInstance().trackGroceryPages("mygroceryrewards", context, "mygroceryrewards", ViewManager.getInstance().getPreviousPageName(getActivity() != null ? getActivity().getSupportFragmentManager() : null));

        return view;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Coming back into view starts a new fetch but does not redraw from the database at once;
        // the list changes only when onNetworkResult sees status 1.
        if (!hidden) {
            startProgressDialog();
            NetUtils.fetchMyGroceryRewards(false, true, new Handler(), 22200003, this);
            setCustomActionbarTitle(getString(R.string.my_grocery_title), true, this);
            OmnitureTag.getInstance().trackGroceryPages("mygroceryrewards", context, "mygroceryrewards", ViewManager.getInstance().getPreviousPageName(getActivity() != null ? getActivity().getSupportFragmentManager() : null));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onClick(View view) {
        // Only the action bar back button is handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.button_back:
                OmnitureTag.getInstance().trackRewardsActionContextDataWithTrackLink("button_click", "j4u:GR:button:previous(<)");
                mainActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void onNetworkResult(int statusCode, int callingViewId, ArrayList<Offer> result) {
        // The dialog closes for every status code; any status other than 1 leaves the current rows
        // on screen.
        endProgressDialog();
        if (statusCode == 1) {
            DBQueries dbq = new DBQueries();
            ArrayList<Offer> clippedGrocery = dbq.getClippedGroceryRewards();
            updateUI(clippedGrocery);
        }
    }

    private void updateUI(ArrayList<Offer> clippedGrocery) {
        // view is null before onCreateView has run, so a result that arrives earlier is ignored.
        if (view != null) {
            if (clippedGrocery.size() > 0) {
                clippedOffersLayout.setVisibility(View.VISIBLE);
                noCliipedOffersLayout.setVisibility(View.GONE);

                // The two branches wire different FAQ buttons, gr_faq1 inside the list and gr_faq
                // in the empty panel. Both add a web fragment for the grocery FAQ URL under parent
                // view 22200000 with child view 2, and both send the same tracking link.
                final Button btnFAQ = (Button) view.findViewById(R.id.gr_faq1);
                btnFAQ.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewInfo vi = new ViewInfo();
                        vi.activity = getActivity();
                        vi.webUrl = AllURLs.getGroceryFaqUrl();
                        vi.viewId = btnFAQ.getId();
                        vi.parent_view = 22200000;
                        vi.child_view = 2;
                        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, vi);
                        OmnitureTag.getInstance().trackRewardsActionContextDataWithTrackLink("button_click", "j4u:GR:button:RewardsFaq");
                    }
                });
                LinearLayout lv = (LinearLayout) view.findViewById(R.id.gr_item);
                lv.setVisibility(View.VISIBLE);
                // Old rows are removed first so a redraw after onNetworkResult does not show
                // offers twice.
                lv.removeAllViews();
                setUpChildLayout(lv, clippedGrocery);
                // The caller's list is emptied once its rows are built, so it cannot be reused
                // afterward.
                clippedGrocery.clear();
            } else {
                clippedOffersLayout.setVisibility(View.GONE);
                noCliipedOffersLayout.setVisibility(View.VISIBLE);
                final Button btnFAQ = (Button) view.findViewById(R.id.gr_faq);
                btnFAQ.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewInfo vi = new ViewInfo();
                        vi.activity = getActivity();
                        vi.webUrl = AllURLs.getGroceryFaqUrl();
                        vi.viewId = btnFAQ.getId();
                        vi.parent_view = 22200000;
                        vi.child_view = 2;
                        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, vi);
                        OmnitureTag.getInstance().trackRewardsActionContextDataWithTrackLink("button_click", "j4u:GR:button:RewardsFaq");
                    }
                });
            }
        }
    }

    private void setUpChildLayout(LinearLayout lv, ArrayList<Offer> clippedGrocery) {
        // Nothing is drawn while the fragment has no activity, since rows are inflated through
        // getActivity().
        if (clippedGrocery != null && getActivity() != null) {
            for (Offer item : clippedGrocery) {
                // Inflated with no parent, so the row's width and height come from impParam when
                // it is added to lv at the end of the loop.
                View listItem = getActivity().getLayoutInflater().inflate(R.layout.my_gr_item, null);
                listItem.setBackgroundColor(getResources().getColor(R.color.gr_grey_bg));
                LinearLayout.LayoutParams impParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                TextView price = (TextView) listItem.findViewById(R.id.offer_price);
                TextView txtname = (TextView) listItem.findViewById(R.id.offer_title);
                TextView txtDesc = (TextView) listItem.findViewById(R.id.offer_description);
                final ImageView imgView = (ImageView) listItem.findViewById(R.id.offer_image);
                TextView txtValid = (TextView) listItem.findViewById(R.id.offer_valid_date);


                final ProgressBar pb = (ProgressBar) listItem.findViewById(R.id.offer_image_bar);

                String imgUrl = item.getImageLink();


                // The image is hidden and its progress bar shown before both views and the URL are
                // passed to picassoImageLoader.
                imgView.setVisibility(View.GONE);
                pb.setVisibility(View.VISIBLE);

                picassoImageLoader(pb, imgUrl, imgView, Offer.OfferType.GroceryRewards);

                listItem.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        // The detail view opens with status AddedToList when getIsMylist() is 1
                        // and AddedToCard otherwise; NotAdded is never passed from here.
                        Offer.OfferStatus offerStatus = item.getIsMylist() == 1 ? Offer.OfferStatus.AddedToList : Offer.OfferStatus.AddedToCard;
                        Utils.TagObject to = new Utils.TagObject(null,item.getOfferId(), Offer.OfferType.GroceryRewards, offerStatus, OfferUtil.getOfferTypeInt(Offer.OfferType.GroceryRewards));
                        detailButtonClick(to.getOfferType(), to, false);
                    }

                });


                // The added button starts hidden and disabled, and only rows already on the list
                // show it.
                Button addedButton = (Button) listItem.findViewById(R.id.added_offer_button);
                addedButton.setVisibility(View.GONE);
                addedButton.setEnabled(false);

                Button addButton = (Button) listItem.findViewById(R.id.add_offer_button);
                // When getIsMylist() is 1 the flat added button shows and the add button is hidden
                // and disabled, so only offers not yet on the list take add taps.
                if (item.getIsMylist() == 1) {
                    addedButton.setVisibility(View.VISIBLE);
                    UiUtils.setFlatAddedButton(addedButton, getContext());

                    addButton.setVisibility(View.GONE);
                    addButton.setEnabled(false);
                } else {
                    addedButton.setVisibility(View.GONE);

                    addButton.setVisibility(View.VISIBLE);
                    addButton.invalidate();
                    addButton.setText(context.getString(R.string.add_to_list));
                }


                // Unlike the row's tag, this one carries the offer's own type and status, which
                // handleClick reads to choose its branch; the row view goes with it in v.
                final Utils.TagObject tagObj = new Utils.TagObject(null,item.getOfferId(), item.getType(), item.getStatus(), OfferUtil.getOfferTypeInt(item.getType()));
                tagObj.v = listItem;
                addButton.setTag(tagObj);
                addButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Kept for onClipCall, which may need to restore this button's look.
                        clickedButton = (Button) v;
                        if (item.getIsMylist() == 1) {
                            OmnitureTag.getInstance().trackGroceryLinks("Added", "just4u:added_icon_tapped");
                        } else {
                            OmnitureTag.getInstance().trackGroceryLinks("Add to List", "just4u:add_to_list_icon_tapped");
                        }
                        handleClick(tagObj);
                    }
                });
                txtDesc.setText(item.getDescription());

                Long validTill = item.getEndDate();
                // The end date is turned into text by TimeUtil.getGrClipByDate and put into the
                // gr_item_expiry_label format string.
                String expiry = String.format(context.getString(R.string.gr_item_expiry_label), TimeUtil.getGrClipByDate(validTill));
                txtValid.setText(expiry);
                txtname.setText(item.getTitle());
                price.setText(item.getOfferPrice());
                //Accessibility
                imgView.setContentDescription(mainActivity.getResources().getString(R.string.txt_image_of) + item.getTitle());
                listItem.setContentDescription(mainActivity.getResources().getString(R.string.txt_offer_pod) + item.getTitle());

                lv.addView(listItem, impParam);
            }
        }
    }

    /**
     * Method is used to handle add button click
     */
    public void handleClick(Utils.TagObject clickedObj) {
        // A null tag is ignored.
        if (clickedObj == null) {
            return;
        }
        Offer.OfferType clickedOfferType = null;
        try {
            // Taps while the card add is in progress, or after the offer is on the list, are
            // dropped without tracking.
            if (clickedObj.offerStatus == Offer.OfferStatus.AddedToCardInProgress) {
                return;
            }

            if (clickedObj.offerStatus == Offer.OfferStatus.AddedToList) {
                return;
            }

            // Example: a tag with NotAdded is switched to AddedToCard before addToMyCard runs. A
            // second tap on the same button then takes the AddedToCard branch and calls
            // addToMyList with JSON built for "L". With no network the status stays NotAdded and
            // nothing is tracked.
            if (clickedObj.offerStatus == Offer.OfferStatus.NotAdded) {
                if (!Utils.isNetworkActive(GlobalSettings.getSingleton().getUiContext())) {
                    showNoNetworkMessage();
                    return;
                }

                clickedObj.offerStatus = Offer.OfferStatus.AddedToCard;
                clickedOfferType = clickedObj.getOfferType();
                addToMyCard(clickedOfferType , clickedObj);


            } else if (clickedObj.offerStatus == Offer.OfferStatus.AddedToCard) {
                addToMyList(clickedObj, Utils.generateJson("L", clickedObj).toString());
            }
            // Tracking fires for every status that passes the early returns, including statuses
            // neither branch handles.
            final String trackCategoryType = OfferUtil.getOfferTypeForOmniture(OfferUtil.getOfferType(clickedObj.getOfferTypeInt()));
            OmnitureTag.getInstance().trackAddToListButtonClip(
                    "mygroceryrewards",
                    trackCategoryType,
                    clickedObj.getUpcId(),
                    clickedObj.offerId,
                    clickedObj.getTitle(),
                    "1");
        } catch (Exception e) {
            // Any exception in the add flow or the tracking is printed, and is logged with its
            // stack only when LogAdapter.DEVELOPING is set; the tap then has no further effect.
            e.printStackTrace();
            if (LogAdapter.DEVELOPING) {
                LogAdapter.error(tag, "onClick::" + LogAdapter.stack2string(e));
            }
        }
    }

    @Override
    public void onClipCall(int statusCode, String message, String message1, Utils.TagObject tagObj){
        // Status 1 stores the offer's new mode in viewInfo: AddedToList when the global add button
        // is a OneTapAddButton, otherwise the status CouponStateInfo gives for the offer id and
        // type.
        if(statusCode ==1){
            if (GlobalSettings.addButton instanceof OneTapAddButton)
                viewInfo.mode = Offer.OfferStatus.AddedToList;
            else
                viewInfo.mode = CouponStateInfo.getOfferStatus(tagObj.offerId, tagObj.getOfferType());
            viewInfo.isDetailedFragment = true;
            viewInfo = viewInfo;
        }

       super.onClipCall(statusCode, message, message1, tagObj);
        // Runs after the superclass handling; status -2 puts the last tapped button back to its
        // add look with 20 dp of side padding.
        if (statusCode == -2 && clickedButton != null) {
            setAddButton(clickedButton, GlobalSettings.getSingleton().getAppContext(), Utils.convertDpToPx(context, 20.0f));
        }
    }

    // Clears the button's text, drawables and padding
    protected void resetButton(Button b) {
        // A 10 px minimum and a wrap-content width drop any fixed size from earlier sizing passes,
        // so the next measure reflects only the new text.
        b.setMinimumWidth(10);
        b.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        b.setText("");

        b.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        b.setPadding(0, 0, 0, 0);
        b.setGravity(Gravity.CENTER);
    }

    /**
     * Builds the flat white added look with near-black text on a button cleared by resetButton.
     */
    protected void setAddedButton(Button b, Context context) {
        resetButton(b);
        b.setBackgroundColor(Color.WHITE);

        b.setText(context.getString(R.string.added));
        b.setTextColor(Color.rgb(20, 20, 20));
        b.setElevation(0);
    }

    protected void setAddButton(Button b, Context context, int minPadding) {
        resetButton(b);
        b.setElevation(0);
        b.setBackgroundResource(R.drawable.addtocard_redbg);
        b.setTextColor(Color.WHITE);

        b.setText(context.getString(R.string.add_to_list));
        // measure(0, 0) passes UNSPECIFIED specs, so getMeasuredWidth gives the width the text
        // needs with no limit from a parent.
        b.measure(0, 0);
        int fixedWidth = b.getMeasuredWidth();

        // Calculate remaining space
        int usedSpace = fixedWidth;
        // getAddToListWidth swaps in the addtolist text and measures again, and the difference is
        // split between both sides. Example: 120 px for add_to_list and 160 px for addtolist
        // leaves 40, so each side gets 20 px on top of minPadding.
        int addedWidth = getAddToListWidth(b, context);
        int remainingSpace = addedWidth - usedSpace;

        // Set the minimum width and padding
        setButtonSizing(b, minPadding, remainingSpace/2);
        // The text is set again because getAddToListWidth and the reset inside setButtonSizing
        // both replaced it.
        b.setText(context.getString(R.string.add_to_list));
        b.setElevation(0);
    }

    protected void setButtonSizing(Button b, int padding, int space) {
        // The width is measured with only the base padding. The button is then reset and given
        // base plus extra padding, with its min and max width pinned to that first width. Example:
        // padding 20, space 20 and a measured 140 px give 40 px per side inside a 140 px button.
        b.setPadding(padding,0,padding,0);
        b.measure(0, 0);
        int width = b.getMeasuredWidth();

        b.setPadding(0,0,0,0);
        b.measure(0,0);
        resetButton(b);
        b.setPadding(padding + space,0, padding + space,0);
        b.setMinimumWidth(width);
        b.setMaxWidth(width);
    }

    protected int getAddedBasicWidth(Button b, Context context) {
        // Both width helpers leave the button showing the text they measured and take strings from
        // the main activity, not from the context argument.
        b.setText(GlobalSettings.getSingleton().getMainActivity().getString(R.string.added));
        b.measure(0,0);
        int added = b.getMeasuredWidth();
        return added;
    }

    protected int getAddToListWidth(Button b, Context context) {
        b.setText(GlobalSettings.getSingleton().getMainActivity().getString(R.string.addtolist));
        b.measure(0,0);
        int atl_space = b.getMeasuredWidth();
        return atl_space;

    }
}
