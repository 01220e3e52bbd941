/*
 * Builds a quick-action popup whose rows each show a title, an icon and up to two choice controls:
 * a button label that calls onButtonTextClicked and a plain text that calls onPlainTextClicked.
 * addActionItem inflates one row per item, hides each part the item leaves null, and appends the
 * row to the popup's track. Both choice clicks go to the single OnChoiceClickListener. A tap on
 * the row itself goes to the inherited item click listener and closes the popup unless the item is
 * sticky.
 */
package com.dornerel.client.android.tips;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;

public class MultiListSwitchQuickAction extends QuickAction {

    /**
     * Singleton Instance
     */
    private static MultiListSwitchQuickAction myInstance;

    /**
     * Listener for click on Switch List Choice
     */
    private OnChoiceClickListener onChoiceClickListener;

    /**
     * Constructor
     *
     * @param context Context
     */
    public MultiListSwitchQuickAction(Context context) {
        super(context);
    }

    /**
     * Constructor
     *
     * @param context           Context
     * @param orientation       Orientation
     */
    public MultiListSwitchQuickAction(Context context, int orientation) {
        super(context, orientation);
    }


    /**
     * Later calls return the existing instance and ignore their context argument, so reset must be
     * called first to get a popup built with another context.
     */
    public static synchronized MultiListSwitchQuickAction getInstance(
            Context context) {
        if (myInstance == null) {
            myInstance = new MultiListSwitchQuickAction(
                    context);
        }
        return myInstance;
    }

    public static void reset() {
        myInstance = null;
    }


    /**
     * Add action item
     *
     * @param action   {@link ActionItem}
     */
    public void addActionItem(MultiListSwitchActionItem action) {

        actionItems.add(action);

        // pos is captured before mChildPos is incremented at the end of this method, and the row
        // click uses it to look this item up again.
        final int pos = mChildPos;
        final int actionId = action.getActionId();

        String mTitle = action.getTitle();
        Drawable mIcon = action.getIcon();

        // create item view
        View container = mInflater.inflate(R.layout.multilist_switch_popup, null);

        ImageView img = (ImageView) container.findViewById(R.id.iv_icon);
        TextView text = (TextView) container.findViewById(R.id.tv_title);

        TextView buttonText = (TextView) container.findViewById(R.id.btn_text);
        TextView plainText = (TextView) container.findViewById(R.id.btn_cancel);
        final View okButton = container.findViewById(R.id.btn_ok);

        if (mIcon != null) {
            img.setImageDrawable(mIcon);
        } else {
            img.setVisibility(View.GONE);
        }

        if (mTitle != null) {
            text.setText(mTitle);
        } else {
            text.setVisibility(View.GONE);
        }
        // A null button text hides both the label and the OK button, and no click listener is
        // attached to either of them.
        if(action.getButtonText()!=null){
            buttonText.setText(action.getButtonText());

            InstrumentationCallbacks.setOnClickListenerCalled(okButton, new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // A click made while no choice listener is set does nothing.
                    if(onChoiceClickListener!=null)
                        onChoiceClickListener.onButtonTextClicked();
                }
            });
        }else{
            buttonText.setVisibility(View.GONE);
            okButton.setVisibility(View.GONE);
        }
        // Here the plain text view itself takes the click; a null plain text just hides it.
        if(action.getPlainText()!=null){
            plainText.setText(action.getPlainText());

            InstrumentationCallbacks.setOnClickListenerCalled(plainText, new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if(onChoiceClickListener!=null)
                        onChoiceClickListener.onPlainTextClicked();
                }
            });
        }else{
            plainText.setVisibility(View.GONE);

        }


        InstrumentationCallbacks.setOnClickListenerCalled(container, new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(MultiListSwitchQuickAction.this, pos, actionId);
                }

                // A sticky item keeps the popup open; for any other item mDidAction is set to true
                // before the popup is dismissed.
                if (!getActionItem(pos).isSticky()) {
                    mDidAction = true;

                    MultiListSwitchQuickAction.this.dismiss();
                }
            }
        });

        container.setFocusable(true);
        container.setClickable(true);

        // The row goes in at mInsertPos, and advancing both counters afterwards puts the next
        // added row directly after this one.
        mTrack.addView(container, mInsertPos);

        mChildPos++;
        mInsertPos++;
    }




    public OnChoiceClickListener getOnChoiceClickListener() {
        return onChoiceClickListener;
    }

    /**
     * Set Listener
     * @param onChoiceClickListener
     */
    public void setOnChoiceClickListener(OnChoiceClickListener onChoiceClickListener) {
        this.onChoiceClickListener = onChoiceClickListener;
    }

    /**
     * Listener for clicks on the switch list choices
     *
     */
    public interface OnChoiceClickListener {

        void onButtonTextClicked();

        void onPlainTextClicked();


    }


}
