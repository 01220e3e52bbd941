/*
 * Extends ActionItem with two optional labels, a button text and a plain text, which
 * MultiListSwitchQuickAction reads when it builds the row for this item. Leaving a label null
 * hides that control in the row.
 */
package com.dornerel.client.android.tips;

import android.graphics.drawable.Drawable;

public class MultiListSwitchActionItem extends ActionItem {


    private String buttonText;


    private String plainText;

    /**
     * Constructor
     */
    public MultiListSwitchActionItem(int mActionId, String mTitle, Drawable mIcon, String mButtonText, String mPlainText) {
        super(mActionId, mTitle, mIcon);
        buttonText = mButtonText;
        plainText = mPlainText;
    }


    /**
     * Delegates with action id -1 and every other value null, so a row built from it shows no
     * title, no icon and neither choice control.
     */
    public MultiListSwitchActionItem() {
        this(-1,null,null,null,null);
    }






    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getPlainText() {
        return plainText;
    }

    public void setPlainText(String plaintText) {
        this.plainText = plaintText;
    }



}
