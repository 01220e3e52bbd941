package com.dornerel.mcommerce.android.nwhandler;

/** A handler that runs within a group capped at the group's number of concurrent connections. */
public interface LimitedConcurrencyNWHandler {
    LimitedConcurrencyHandlerGroup getConcurrencyGroup();
}
