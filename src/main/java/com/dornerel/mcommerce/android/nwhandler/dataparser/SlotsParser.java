package com.dornerel.mcommerce.android.nwhandler.dataparser;

import com.dornerel.mcommerce.android.util.Utils;

public class SlotsParser {

    /**
     * Formats a slot's start and end date-time for display, using the DUG
     * format for drive-up-and-go and the delivery format otherwise.
     * 
     * @param startDateTime
     *            slot start
     * @param endDateTime
     *            slot end
     * @param deliveryMethod
     *            the delivery method of the slot
     * @return the display string for the slot
     */

    public static String getDateTime(String startDateTime,
            String endDateTime, String deliveryMethod) {
        int serviceType = Utils.getDeliveryPreferenceValue(deliveryMethod);
        // Service type 6 uses the DUG formatter. Every other value, including unrecognised
        // methods, uses the delivery formatter. Both expect yyyy-MM-dd'T'HH:mm:ss input.
        if(serviceType == 6){
            return Utils.getDUGDisplayOrderDateTime(startDateTime, endDateTime , "yyyy-MM-dd'T'HH:mm:ss");
        }else{
            return Utils.getDeliveryDisplayOrderDateTime(startDateTime, endDateTime, "yyyy-MM-dd'T'HH:mm:ss");
        }
    }
}
