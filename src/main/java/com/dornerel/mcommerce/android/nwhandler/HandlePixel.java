package com.dornerel.mcommerce.android.nwhandler;

/**
 * Base of the calls that also count as tracking events of the ad/search partner ("pixels"): page
 * views of the aisle, search, product and conversion pages and add-to-cart events
 * ({@link ACTIONS}). The request itself is the subclass's.
 */
public abstract class HandlePixel extends NWHandlerBaseNetworkModule<Object> {

    /** The tracked events; {@link #getEventName()} is the name the partner receives. */
    public enum ACTIONS {
        AISLE_PAGEVIEW("aisle_pageview"),
        SEARCH_PAGEVIEW("search_pageview"),
        PRODUCT_PAGEVIEW("product_pageview"),
        CONVERSION_PAGEVIEW("conversion_pageview"),
        ADD_TO_CART_EVENT("add_to_cart");

        private final String eventName;

        ACTIONS(String eventName) {
            this.eventName = eventName;
        }

        public String getEventName() {
            return eventName;
        }
    }

    protected HandlePixel(ExternalNWDelegate delegate) {
        super(delegate);
        setExpectingAck(false);
    }
}
