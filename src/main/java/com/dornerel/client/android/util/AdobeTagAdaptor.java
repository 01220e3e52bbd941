package com.dornerel.client.android.util;

import com.dornerel.client.android.analytics.AnalyticsModuleHelper;

import java.lang.reflect.Field;

/**
 * The analytics variables of one hit as plain public fields, for Java callers that assign them
 * directly. Sending is done by AdobeTagAdaptorKt, which holds the same variables as properties:
 * track and trackLink copy these fields into it, send, and copy its fields back, so the clearing
 * it does after a hit shows here too.
 */
public class AdobeTagAdaptor {

    public String account, campaign, channel, events, pageName, products;

    public String prop1, prop2, prop3, prop4, prop5, prop6, prop7, prop8;
    public String prop9, prop10, prop11, prop12, prop13, prop14, prop15, prop16;
    public String prop17, prop18, prop19, prop20, prop21, prop22, prop23, prop24;
    public String prop25, prop26, prop27, prop28, prop29, prop30, prop31, prop32;
    public String prop33, prop34, prop35, prop36, prop37, prop38, prop39, prop40;
    public String prop41, prop42, prop43, prop44, prop45, prop46, prop47, prop48;
    public String prop49, prop50, prop51, prop52, prop53, prop54, prop55, prop56;
    public String prop57, prop58, prop59, prop60, prop61, prop62, prop63, prop64;
    public String prop65, prop66, prop67, prop68, prop69, prop70, prop71, prop72;
    public String prop73, prop74, prop75;

    public String eVar1, eVar2, eVar3, eVar4, eVar5, eVar6, eVar7, eVar8;
    public String eVar9, eVar10, eVar11, eVar12, eVar13, eVar14, eVar15, eVar16;
    public String eVar17, eVar18, eVar19, eVar20, eVar21, eVar22, eVar23, eVar24;
    public String eVar25, eVar26, eVar27, eVar28, eVar29, eVar30, eVar31, eVar32;
    public String eVar33, eVar34, eVar35, eVar36, eVar37, eVar38, eVar39, eVar40;
    public String eVar41, eVar42, eVar43, eVar44, eVar45, eVar46, eVar47, eVar48;
    public String eVar49, eVar50, eVar51, eVar52, eVar53, eVar54, eVar55, eVar56;
    public String eVar57, eVar58, eVar59, eVar60, eVar61, eVar62, eVar63, eVar64;
    public String eVar65, eVar66, eVar67, eVar68, eVar69, eVar70, eVar71, eVar72;
    public String eVar73, eVar74, eVar75, eVar87, eVar89;

    private final AdobeTagAdaptorKt sender = new AdobeTagAdaptorKt();

    /**
     * The app id sent with every hit.
     */
    public static String getAppID() {
        return AdobeTagAdaptorKt.getAppID();
    }

    /**
     * Sends a page view with the variables set so far, then clears them.
     */
    public void track() {
        copy(true);
        sender.track();
        copy(false);
    }

    /**
     * Sends a link action with the variables set so far, then clears them.
     */
    public void trackLink(String linkURL, String linkType, String linkName) {
        copy(true);
        sender.trackLink(linkURL, linkType, linkName);
        copy(false);
    }

    /**
     * Adds the action to the context data of the next hit.
     */
    public void addActionContextData(String actionContextData) {
        sender.addActionContextData(actionContextData);
    }

    /**
     * Copies every public String field of this object to the field of the same name in the
     * sender (toSender true) or back from it.
     */
    private void copy(boolean toSender) {
        for (Field mine : AdobeTagAdaptor.class.getFields()) {
            if (mine.getType() != String.class) {
                continue;
            }
            try {
                Field theirs = AdobeTagAdaptorKt.class.getDeclaredField(mine.getName());
                theirs.setAccessible(true);
                if (toSender) {
                    theirs.set(sender, mine.get(this));
                } else {
                    mine.set(this, theirs.get(sender));
                }
            } catch (NoSuchFieldException | IllegalAccessException e) {
                AnalyticsModuleHelper.appReportError(e);
            }
        }
    }
}
