// Stands in for the marketing-cloud push SDK's SFMCSdk entry point (not served by any registry):
// one SDK instance in memory that is ready at once. It holds the device's contact (profile id) and
// the push module, whose PushMessageManager keeps the push switch, the token and the handled
// messages in memory; nothing is sent anywhere.
package com.salesforce.marketingcloud.sfmcsdk;

import com.salesforce.marketingcloud.messages.push.PushMessageManager;

public final class SFMCSdk {

    /** Told the SDK once it is ready. */
    public interface SFMCSdkReadyListener {
        void ready(SFMCSdk sdk);
    }

    /** Told the push module once it is ready. */
    public interface PushModuleReadyListener {
        void ready(PushModuleInterface pushModule);
    }

    /** The push messaging module. */
    public interface PushModuleInterface {
        PushMessageManager getPushMessageManager();
    }

    /** Who the device belongs to. */
    public static final class Identity {
        private String profileId;

        /** Ties the device to the customer profileId. */
        public synchronized void setProfileId(String profileId) {
            this.profileId = profileId;
        }
    }

    private static final SFMCSdk INSTANCE = new SFMCSdk();

    private final Identity identity = new Identity();
    private final PushMessageManager pushMessageManager = new PushMessageManager();
    private final PushModuleInterface pushModule = () -> pushMessageManager;

    private SFMCSdk() {
    }

    /** Hands the SDK to listener; the stand-in is always ready, so this happens at once. */
    public static void requestSdk(SFMCSdkReadyListener listener) {
        listener.ready(INSTANCE);
    }

    public Identity getIdentity() {
        return identity;
    }

    /** Hands the push module to listener at once. */
    public void mp(PushModuleReadyListener listener) {
        listener.ready(pushModule);
    }
}
