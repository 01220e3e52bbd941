package com.dornerel.client.android.ui;

/**
 * Marks the screen that lists the card's redeemed and expired offers: HandleMyCardRedeemed posts
 * its result only to a fragment of this type.
 */
public interface RedeemedExpiredOffer {
}
