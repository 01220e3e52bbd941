/*
 * Holds one free-text list entry: its text, id, editable flag, quantity and whether its details
 * were loaded. The text and id setters turn null or empty input into "", and both start as "", so
 * those getters never return null; quantity has no such guard and starts null.
 */
package com.dornerel.client.android.model;

import android.text.TextUtils;

public class MyListTextItem 
{
    //to check if the item details were loaded or not
    private boolean detailsLoadStatus = false;
    
    private String text = "";
    private String textItemId = "";
    /**
     * Static and without a setter, so every instance reports the same category through
     * getCategory.
     */
    private static String categories = "Added Items";
    private int isEditable = 0;
    private String quantity;
    
    public MyListTextItem()
    {
        detailsLoadStatus = false;
    }
    
    
    public static String getCategory()
    {
        return categories;
    }
    public boolean getDetailsLoadStatus()
    {
        return detailsLoadStatus;
    }
    public void setDetailsLoadStatus(boolean status)
    {
        this.detailsLoadStatus = status;
    }
    
    public void setText(String text)
    {
        String strTxt = "";
        
        if (!TextUtils.isEmpty(text))
        {
            strTxt = text;
        }
        this.text = strTxt;
    }
    
    public String getText()
    {
        return text;
    }
    
    public void setTextItemId(String textItemId)
    {
        String strTextItemId = "";
        
        if (!TextUtils.isEmpty(textItemId))
        {
            strTextItemId = textItemId;
        }
        
        this.textItemId = strTextItemId;
    }

    public String getTextItemId()
    {
        return this.textItemId;
    }
    
    public void setIsEditable(int editable)
    {
        this.isEditable = editable;
    }

    public int getIsEditable()
    {
        return this.isEditable;
    }
    
    public void setQuantity(String quantity)
    {
        this.quantity = quantity;
    }
    
    public String getQuantity()
    {
        return this.quantity;
    }
    

}
