/*
 * Styles the add button, price and description on offer views, and declares the click, clipping,
 * list and counter operations that subclasses must supply. updatePodUI finds views by their
 * primary id, falling back to a "_1" id, and hands them to the instance in
 * GlobalSettings.addButton rather than to this object. The button helpers share one sequence:
 * resetButton clears text, drawables, padding and sizing, then setAddButton or setAddedButton
 * apply the background, text and colour. setAddButton sizes the button from the measured width of
 * the add-all label, so the shorter add label gets the same fixed width.
 */
package com.dornerel.client.android;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.OfferBaseFragment;
import com.dornerel.client.android.ui.SafewayMainActivity;
import com.dornerel.client.android.ui.ViewInfo;
import com.dornerel.client.android.util.Utils;

import java.util.List;

public abstract class AddButtonInterface {
    public abstract void setAddButtonSettings(Button addButton, ImageView transparentView, View transparentRibbon, View blurView,
                                              Offer.OfferStatus offerStatus, Offer.OfferType offerType,
                                              TextView descView, int topOffset, float itemHt);

    public abstract void setAddButtonSettingsForStackAndSave(Button addButton, String upcId, int rlpXpad,
                                                             int rlpDraw, float itemHt);

    public abstract void setAddButtonSettings(Button addButton, ImageView transparentView, View transparentRibbon,
                                              Offer.OfferStatus offerStatus, Offer.OfferType offerType,
                                              TextView descView, int topOffset, float itemHt);

    public void updatePodUI(View convertView, Offer.OfferStatus offerStatus, Offer.OfferType offerType, int topOffset, float itemHt) {
        // Each view is looked up by its primary id first, then by the "_1" id. A missing price is
        // tolerated, but a description must be found under one of its two ids, since setMaxLines
        // is called on it unchecked.
        TextView price = (TextView) convertView.findViewById(R.id.offer_price);
        if (price == null) {
            price = (TextView) convertView.findViewById(R.id.offer_price_1);
        }
        if (price != null) {
            price.setTypeface(null, Typeface.BOLD);
            price.setMaxLines(1);
        }

        TextView desc = (TextView) convertView.findViewById(R.id.offer_description);
        if (desc == null) {
            desc = (TextView) convertView.findViewById(R.id.offer_description_1);
        }
        desc.setMaxLines(2);
        Button button = (Button) convertView.findViewById(R.id.add_offer_button);
        if (button == null) {
            button = (Button) convertView.findViewById(R.id.add_offer_button_1);
        }
        ImageView transparentView = (ImageView) convertView.findViewById(R.id.transparent_view);
        ImageView imgFadeRibbon = (ImageView) convertView.findViewById(R.id.img_fade_ribbon);
        if (transparentView == null) {
            transparentView = (ImageView) convertView.findViewById(R.id.transparent_view_1);

        }
        if (imgFadeRibbon == null) {
            imgFadeRibbon = (ImageView) convertView.findViewById(R.id.img_fade_ribbon_1);
        }
        // The companion setting picks the overload taking a blur view. The found transparent view
        // goes in the ribbon slot, the image slot gets null, and descView is null in both calls.
        if (GlobalSettings.isCompanionOffersEnabled) {
            GlobalSettings.addButton.setAddButtonSettings(button, null, transparentView, imgFadeRibbon, offerStatus, offerType, null, topOffset, itemHt);

        } else {
            GlobalSettings.addButton.setAddButtonSettings(button, null, transparentView, offerStatus, offerType, null, topOffset, itemHt);
        }
    }

    /**
     * Unlike the public overload, this one uses only the primary ids with no fallback. It passes
     * topOffset as the rlpDraw argument of the stack-and-save setter.
     */
    protected void updatePodUI(View convertView, String  upcId, int rlpXpad, int topOffset, float itemHt) {
        TextView price = (TextView) convertView.findViewById(R.id.offer_price);
        price.setTypeface(null, Typeface.BOLD);
        price.setMaxLines(1);
        TextView desc = (TextView) convertView.findViewById(R.id.offer_description);
        desc.setMaxLines(2);
        Button button = (Button) convertView.findViewById(R.id.add_offer_button);
        GlobalSettings.addButton.setAddButtonSettingsForStackAndSave(button, upcId, rlpXpad, topOffset, itemHt);
    }

    public void setAddButtonUPCSettings(Button addButton, View transparentRibbon, Offer.OfferStatus offerStatus, int itemWidth, float itemHt) {
        Context context = GlobalSettings.getSingleton().getAppContext();

        addButton.setTextColor(Color.WHITE);
        // Horizontal padding in pixels, taken from a dimension resource, used as the base padding
        // on both sides.
        int rlpXpad = context.getResources().getDimensionPixelSize(R.dimen.button_rlpadding);
        // An offer not yet added is shown with the same add button as one added to card.
        // AddedToList shows the added style with the ribbon visible. CompanionNotAdded shows the
        // add-all label. Any other status only gets white text.
        if (offerStatus == Offer.OfferStatus.NotAdded) {
            offerStatus = Offer.OfferStatus.AddedToCard;
        }
        if (offerStatus == Offer.OfferStatus.AddedToCard) {
            transparentRibbon.setVisibility(View.GONE);
            setAddButton(addButton, context, rlpXpad, false);

        } else if (offerStatus == Offer.OfferStatus.AddedToList) {
            setAddedButton(addButton, context, rlpXpad);
            transparentRibbon.setVisibility(View.VISIBLE);

        } else if (offerStatus == Offer.OfferStatus.CompanionNotAdded) {
            transparentRibbon.setVisibility(View.GONE);
            setAddButton(addButton, context, rlpXpad, true);
        }
    }

    protected void setAddButton(Button addButton, Context context, int rlpXpad, boolean isCompanion) {
        resetButton(addButton);
        addButton.setElevation(0);
        addButton.setBackgroundResource(R.drawable.addtocard_redbg);
        addButton.setTextColor(Color.WHITE);
        // After resetButton the text is empty, so baseWidth is the button's width with no label.
        addButton.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int baseWidth = addButton.getMeasuredWidth();
        // Half of the extra width the add-all label needs goes on each side. For example, an empty
        // width of 40 and an add-all width of 140 give 50 extra padding per side.
        // getAddAllBasicWidth leaves the add-all text on the button for the measurement in
        // setButtonSizing.
        int dynPadding = (getAddAllBasicWidth(addButton, context) - baseWidth) / 2;
        setButtonSizing(addButton, rlpXpad, dynPadding);
        // The label is set only after sizing, so add and add-all both keep the width worked out
        // from the add-all text.
        if (isCompanion) {
            addButton.setText(context.getString(R.string.scan_dialog_button_addall));
            addButton.setContentDescription(context.getString(R.string.scan_dialog_button_addall));
        } else {
            addButton.setText(context.getString(R.string.add));
            addButton.setContentDescription(context.getString(R.string.add));
        }
        addButton.setElevation(0);
    }


    protected void setAddedButton(Button addButton, Context context, int rlpXpad) {

        resetButton(addButton);
        addButton.setBackgroundColor(Color.WHITE);
        addButton.setText(context.getString(R.string.added));
        // Near-black text on white marks an offer already added. The stack-and-save variant below
        // uses grey text instead.
        addButton.setTextColor(Color.rgb(20, 20, 20));
        addButton.setElevation(0);
    }


    protected void setAddedButtonForStackAndSave(Button addButton, Context context, int rlpXpad) {

        resetButton(addButton);
        addButton.setBackgroundColor(Color.WHITE);
        addButton.setText(context.getString(R.string.added));
        addButton.setTextColor(Color.rgb(172, 172, 172));
        addButton.setElevation(0);
    }

    protected int getAddedBasicWidth(Button addButton, Context context) {
        // The label comes from the main activity held by GlobalSettings, not from the context
        // argument. The text set here stays on the button after it is measured.
        addButton.setText(GlobalSettings.getSingleton().getMainActivity().getString(R.string.added));
        addButton.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return addButton.getMeasuredWidth();
    }

    protected int getAddAllBasicWidth(Button addButton, Context context) {
        addButton.setText(GlobalSettings.getSingleton().getMainActivity().getString(R.string.scan_dialog_button_addall));
        addButton.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return addButton.getMeasuredWidth();
    }

    protected void setButtonSizing(Button addButton, int rlpXpad, int dynPadding) {
        // minWidth is the width with the current text plus rlpXpad on each side. It becomes both
        // the minimum and the maximum width, fixing the button at that size once resetButton
        // clears the text.
        addButton.setPadding(rlpXpad, 0, rlpXpad, 0);
        addButton.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int minWidth = addButton.getMeasuredWidth();
        addButton.setPadding(0, 0, 0, 0);
        addButton.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        resetButton(addButton);
        // The padding adds dynPadding on each side. For example, rlpXpad 16 and dynPadding 50 give
        // 66 pixels left and right.
        addButton.setPadding(rlpXpad + dynPadding, 0, rlpXpad + dynPadding, 0);
        addButton.setMinimumWidth(minWidth);
        addButton.setMaxWidth(minWidth);
    }

    protected void resetButton(Button addButton) {
        addButton.setMinimumWidth(10);
        // Requires the button to already have layout params, since their width is written
        // directly.
        addButton.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        addButton.setText("");
        addButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        addButton.setPadding(0, 0, 0, 0);
        addButton.setGravity(Gravity.CENTER);
    }

    /**
     * Subclasses supply click handling, clipping, list adding, drawer counters and the other
     * button-setting variants.
     */
    public abstract void onClick(OfferBaseFragment fragment, Utils.TagObject tag, int mQty, float mWeight, boolean imgFlag);

    public abstract void setAddButtonSettings(View button, Offer.OfferStatus offerStatus, Offer.OfferType offerType, boolean canAddAll);

    public abstract void callClipOperation(Offer.OfferType offerType, OfferBaseFragment fragment, List<Offer> offerlist, Utils.TagObject tag);

    public abstract void callClipOperation(String clipType, OfferBaseFragment fragment, Utils.TagObject tag);

    public abstract void addToMyList(Offer.OfferType offerType, Utils.TagObject tagobj, String offerId, int page, ViewInfo viewInfo, DBQueries dbQueries);

    public abstract void updateNavDrawerCounter(SafewayMainActivity mainActivity,int menuItemPosition, boolean isAd, boolean isDigitalCoupon);

    public abstract void setAddOfferButtonSettings(Button view, Offer.OfferStatus offerStatus, String clipType, Offer.OfferType fscOffer);

    /**
     * Builds a UPC offer from the tag, using the UPC as the offer id too. It finds the image by
     * primary or fallback id for the animation, then sends the clip request through NetUtils.
     */
    public void onRecentPurchaseAddClicked(OfferBaseFragment fragment, Utils.TagObject tag, int mQty, float mWeight) {
        Offer offer = new Offer();
        offer.setType(Offer.OfferType.UPC);
        offer.setTitle(tag.title);
        offer.setDescription(tag.desc);
        offer.setUpcId(tag.upcId);
        offer.setOfferId(tag.upcId);
        offer.setCategory(tag.category);
        offer.setCategoryID(tag.categoryId);
        offer.setOfferTypeInt(7);

        View child = tag.v.findViewById(R.id.offer_image);
        child = (child == null) ? tag.v.findViewById(R.id.offer_image_1) : child;
        GlobalSettings.getSingleton().getMainActivity().playOfferAnimation(fragment, offer, child, false);
        NetUtils.clipMyPurchasesOffer(fragment, tag);

    }
}
