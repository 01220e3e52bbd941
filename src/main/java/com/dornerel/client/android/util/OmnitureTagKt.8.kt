package com.dornerel.client.android.util

import com.dornerel.client.android.libnet.NetworkConnectionHttps
import com.dornerel.client.android.preferences.UserProfilePreferences
import com.dornerel.client.android.settings.GlobalSettings
import java.util.Locale

// Resets the tracking counters and the adobe tag adaptor's fields, and fills in the user profile evars.
class OmnitureTagKt   {

    private var countofOffers :Int = 0
    private var countAddtoMylist :Int = 0
    /**
     * While this is null, both methods leave the tag fields untouched. resetVars still zeroes the
     * counters.
     */
    private var adobeTagAdaptor :AdobeTagAdaptorKt?= null


    /**
     * Clears the tag state for a new call. It zeroes both counters, nulls events, page, channel,
     * products, campaign, the listed eVars and prop1 to prop75, then refills the brand fields.
     */
    private fun resetVars() {
        countAddtoMylist = 0
        countofOffers = 0
        adobeTagAdaptor?.let {
            it.events = null
            it.pageName = null
            it.channel = null
            it.products = null
            it.campaign = null
            it.eVar1 = null
            it.eVar2 = null
            it.eVar3 = null
            it.eVar4 = null
            it.eVar5 = null
            it.eVar6 = null
            it.eVar7 = null
            it.eVar8 = null
            it.eVar9 = null
            it.eVar10 = null
            it.eVar11 = null
            it.eVar12 = null
            it.eVar13 = null
            it.eVar14 = null
            it.eVar15 = null
            it.eVar16 = null
            it.eVar17 = null
            it.eVar18 = null
            it.eVar19 = null
            it.eVar20 = null
            it.eVar21 = null
            it.eVar22 = null
            it.eVar23 = null
            it.eVar24 = null
            it.eVar25 = null
            it.eVar26 = null
            it.eVar27 = null
            it.eVar28 = null
            it.eVar29 = null
            it.eVar30 = null
            it.eVar31 = null
            it.eVar32 = null
            it.eVar33 = null
            it.eVar34 = null
            it.eVar35 = null
            it.eVar36 = null
            it.eVar37 = null
            it.eVar38 = null
            it.eVar39 = null
            it.eVar40 = null
            it.eVar41 = null
            it.eVar42 = null
            it.eVar43 = null
            it.eVar44 = null
            it.eVar45 = null
            it.eVar46 = null
            it.eVar47 = null
            it.eVar48 = null
            it.eVar49 = null
            it.eVar50 = null
            it.eVar51 = null
            it.eVar52 = null
            it.eVar53 = null
            it.eVar54 = null
            it.eVar55 = null
            it.eVar56 = null
            it.eVar57 = null
            it.eVar58 = null
            it.eVar59 = null
            it.eVar60 = null
            it.eVar61 = null
            it.eVar62 = null
            it.eVar63 = null
            it.eVar64 = null
            it.eVar65 = null
            it.eVar66 = null
            it.eVar67 = null
            it.eVar68 = null
            it.eVar69 = null
            it.eVar70 = null
            it.eVar71 = null
            it.eVar72 = null
            it.eVar73 = null
            it.eVar74 = null
            it.eVar75 = null
            // Only eVar1 to eVar75, eVar87 and eVar89 are cleared. Any other eVar keeps its
            // previous value across a reset.
            it.eVar87 = null
            it.eVar89 = null
            it.prop1 = null
            it.prop2 = null
            it.prop3 = null
            it.prop4 = null
            it.prop5 = null
            it.prop6 = null
            it.prop7 = null
            it.prop8 = null
            it.prop9 = null
            it.prop10 = null
            it.prop11 = null
            it.prop12 = null
            it.prop13 = null
            it.prop14 = null
            it.prop15 = null
            it.prop16 = null
            it.prop17 = null
            it.prop18 = null
            it.prop19 = null
            it.prop20 = null
            it.prop21 = null
            it.prop22 = null
            it.prop23 = null
            it.prop24 = null
            it.prop25 = null
            it.prop26 = null
            it.prop27 = null
            it.prop28 = null
            it.prop29 = null
            it.prop30 = null
            it.prop31 = null
            it.prop32 = null
            it.prop33 = null
            it.prop34 = null
            it.prop35 = null
            it.prop36 = null
            it.prop37 = null
            it.prop38 = null
            it.prop39 = null
            it.prop40 = null
            it.prop41 = null
            it.prop42 = null
            it.prop43 = null
            it.prop44 = null
            it.prop45 = null
            it.prop46 = null
            it.prop47 = null
            it.prop48 = null
            it.prop49 = null
            it.prop50 = null
            it.prop51 = null
            it.prop52 = null
            it.prop53 = null
            it.prop54 = null
            it.prop55 = null
            it.prop56 = null
            it.prop57 = null
            it.prop58 = null
            it.prop59 = null
            it.prop60 = null
            it.prop61 = null
            it.prop62 = null
            it.prop63 = null
            it.prop64 = null
            it.prop65 = null
            it.prop66 = null
            it.prop67 = null
            it.prop68 = null
            it.prop69 = null
            it.prop70 = null
            it.prop71 = null
            it.prop72 = null
            it.prop73 = null
            it.prop74 = null
            it.prop75 = null

            it.prop6 = NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
            // eVar4 mirrors prop6, so it has to be assigned after prop6 is set.
            it.eVar4 = it.prop6
        }
    }

    /**
     * Copies the user's GUID, household id and club card into eVar27, eVar47 and eVar46.
     */
    private fun setUserprofileEvars(userProfilePref: UserProfilePreferences?) {
        var userProfile : UserProfilePreferences? = userProfilePref
        // A null argument falls back to preferences built from the global app context, so the
        // eVars are still filled from stored data.
        if (userProfilePref == null) {
            val globalSettings = GlobalSettings.getSingleton()
            userProfile = UserProfilePreferences(globalSettings.getAppContext())
        }
        adobeTagAdaptor?.let {
            it.eVar27 = userProfile?.safewayGUID
            it.eVar47 = userProfile?.hhidPreference
            it.eVar46 = userProfile?.cormaClubCard
        }


    }



}
