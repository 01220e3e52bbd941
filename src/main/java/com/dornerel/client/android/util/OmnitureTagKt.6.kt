package com.dornerel.client.android.util

import android.text.TextUtils
import com.dornerel.client.android.libnet.NetworkConnectionHttps
import com.dornerel.client.android.preferences.GalleryPreferences
import com.dornerel.client.android.settings.GlobalSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Locale

// This file shows one part of the OmnitureTagKt class: the sendPageViewOnly entry point, which
// launches a background coroutine that picks the Adobe page, channel and event values for a page
// name and then sends the tracking call. It uses these members declared in other parts:
//   private fun resetVars()
//   private fun setUserprofileEvars(userProfilePref: UserProfilePreferences?)
//   companion object Companion (holds setOption, SETTINGS and isRxDownloaded)
// channelPrefix is assigned in another part.
class OmnitureTagKt {

    /**
     * Feeds the mycard products string and eVar44, and reads 0 until assigned.
     */
    private var countofOffers = 0
    private var adobeTagAdaptor: AdobeTagAdaptorKt? = null
    /**
     * Every built page name starts with this value, and branches append segments to it. For
     * example, "home:home" gives "mobileand:home:home".
     */
    private var pagePrefix: String? = "mobileand:"
    private val channelPrefix: String
    /**
     * Appears in eVar45 as "mycard:" followed by this value.
     */
    private var sortType: String? = null

    /**
     * pageName selects the branch. offerId carries a per-page value: an offer id, a category
     * position, a link suffix or a notification id. from_view is a numeric source code.
     * isSendOnFollowup true means stage values without sending, for the branches that check it.
     */
    fun sendPageViewOnly(pageName: String?, offerId: String?, from_view: Int, isSendOnFollowup: Boolean): Job {
        // Each call starts its own coroutine in a fresh scope on the IO dispatcher and returns at
        // once. The returned Job is the caller's only way to wait for it or cancel it. Every call
        // writes the same adaptor fields, so when track() runs, each field holds whatever was
        // assigned to it last.
        return CoroutineScope(Dispatchers.IO).launch {
            // from_view 10000000 and 5 set eVar61 for every page before the branches run. A branch
            // that assigns eVar61 overwrites it, and any other from_view leaves eVar61 as it
            // already was.
            if (from_view == 10000000) {
                adobeTagAdaptor?.eVar61 = "NavigationFrom:Home"
            } else if (from_view == 5) {
                adobeTagAdaptor?.eVar61 = "NavigationFrom:Drawer"
            }

            val selectedStoreID = Utils.getSelectedStoreId()
            // A null or empty store id is sent as null rather than an empty string. The
            // j4unotavailable branch later replaces eVar13 with the offerId.
            adobeTagAdaptor?.eVar13 = if (TextUtils.isEmpty(selectedStoreID)) null else selectedStoreID

            // A null or empty pageName sends nothing, and so does a name that matches no branch.
            // Matching is exact and case-sensitive, so "MyCard" matches nothing.
            if (!TextUtils.isEmpty(pageName)) {
                if (pageName == "mycard") {
                    adobeTagAdaptor?.eVar5 = pagePrefix + "mycard:active:all"
                    // In every branch pageName copies eVar5, so the two always match when sent.
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.events = "event56,event45,event44"
                    // With countofOffers 3 this gives ",,,,event51=3", and eVar44 below becomes
                    // "mycard:active:3".
                    adobeTagAdaptor?.products = ",,,,event51=$countofOffers"
                    adobeTagAdaptor?.channel = channelPrefix + "mycard"
                    adobeTagAdaptor?.eVar42 = "mycard:active:all"
                    adobeTagAdaptor?.eVar41 = adobeTagAdaptor?.eVar42
                    adobeTagAdaptor?.eVar34 = adobeTagAdaptor?.eVar34
                    adobeTagAdaptor?.eVar44 = "mycard:active:$countofOffers"
                    // A null sortType is rendered by the string template as "mycard:null".
                    adobeTagAdaptor?.eVar45 = "mycard:$sortType"
                    adobeTagAdaptor?.prop22 = null
                    adobeTagAdaptor?.eVar50 = "My Card"
                    adobeTagAdaptor?.track()
                } else if (pageName == "mystore") {
                    adobeTagAdaptor?.eVar5 = pagePrefix + ":home:mystore"
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel = channelPrefix + "home"

                    adobeTagAdaptor?.prop6 = NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4 = adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar61 = "NavigationFrom:bottomNavBar"
                    adobeTagAdaptor?.prop3 = "home"
                    adobeTagAdaptor?.track()
                } else if (pageName == "rewards") {
                    // lowercase uses the device's default locale, so some letters can lower-case
                    // differently by locale. With brandName "Brand" and the default pagePrefix
                    // this is "mobileand:brand:home:rewards".
                    adobeTagAdaptor?.eVar5 = pagePrefix + NetworkConnectionHttps.brandName.lowercase(Locale.getDefault()) + ":" + "home" + ":" + "rewards"
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel = channelPrefix + "rewards"

                    adobeTagAdaptor?.prop6 = NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4 = adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.prop3 = "home"
                    adobeTagAdaptor?.eVar61 = "NavigationFrom:bottomNavBar"
                    adobeTagAdaptor?.track()
                } else if (pageName == "weeklyad") {
                    adobeTagAdaptor?.eVar5 = pagePrefix + NetworkConnectionHttps.brandName.lowercase(Locale.getDefault()) + ":" + "weeklyad" + ":" + "weeklyad"
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel = channelPrefix + "weeklyad"

                    adobeTagAdaptor?.prop6 = NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4 = adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.prop3 = "home"
                    adobeTagAdaptor?.eVar61 = "NavigationFrom:bottomNavBar"
                    adobeTagAdaptor?.track()
                } else if (pageName == "j4u") {
                    adobeTagAdaptor?.eVar5 = pagePrefix + NetworkConnectionHttps.brandName.lowercase(Locale.getDefault()) + ":" + "j4u" + ":" + "j4u"
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
                    // j4u is reported under the rewards channel.
                    adobeTagAdaptor?.channel = channelPrefix + "rewards"

                    adobeTagAdaptor?.prop6 = NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4 = adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.prop3 = "home"
                    adobeTagAdaptor?.eVar61 = "NavigationFrom:bottomNavBar"
                    adobeTagAdaptor?.track()
                } else if (pageName == "nogasrewardsinarea") {
                    adobeTagAdaptor?.eVar5 = pagePrefix + NetworkConnectionHttps.brandName.lowercase(Locale.getDefault()) + ":" + "home" + ":" + "nogasrewardsinarea"
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel = channelPrefix + "nogasrewardsinarea"

                    adobeTagAdaptor?.prop6 = NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4 = adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.prop3 = "home"
                    adobeTagAdaptor?.eVar61 = "NavigationFrom:bottomNavBar"
                    adobeTagAdaptor?.track()
                } else if (pageName == "myaccount") {
                    adobeTagAdaptor?.eVar5 = pagePrefix + ":account:myaccount"
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel = channelPrefix + "account"

                    adobeTagAdaptor?.prop3 = "myaccount"
                    adobeTagAdaptor?.eVar61 = "NavigationFrom:MyStorePrimary"
                    adobeTagAdaptor?.track()
                } else if (pageName == "home") {
                    adobeTagAdaptor?.eVar5 = pagePrefix + "home:home"
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel = channelPrefix + "home"

                    adobeTagAdaptor?.prop6 = NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4 = adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                } else if (pageName == "onboarding") {
                    // from_view 1 gives "reward", 2 gives "mylist", and anything else keeps "j4u".
                    // With the default pagePrefix and from_view 1, eVar5 is
                    // "mobileand:reward:onboardingreward".
                    var onboard = "j4u"
                    if(from_view == 1) {
                        onboard = "reward"
                    } else if (from_view == 2) {
                        onboard = "mylist"
                    }

                    adobeTagAdaptor?.eVar5 = pagePrefix + onboard + ":onboarding" + onboard
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel = channelPrefix + "onboarding"

                    adobeTagAdaptor?.prop6 = NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4 = adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.prop3 = onboard
                    adobeTagAdaptor?.eVar61 = "NavigationFrom:Home"
                    adobeTagAdaptor?.track()
                } else if (pageName == "choosewisely") {
                    //Onboarding
                    adobeTagAdaptor?.eVar5 = pagePrefix + "onboarding:register:choosewisely"
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel = channelPrefix + "onboarding"

                    adobeTagAdaptor?.prop6 = NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4 = adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                } else if(pageName == "browseasguest" ) {
                    adobeTagAdaptor?.prop6 = NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4 = adobeTagAdaptor?.prop6
                    // This chain sets prop3, channel, eVar5 and pageName to null, so a trackLink
                    // call carries no page name or channel. The same chain comes before every
                    // other trackLink in this method except the one for j4unotavailable.
                    adobeTagAdaptor?.prop3 = null
                    adobeTagAdaptor?.channel = adobeTagAdaptor?.prop3
                    adobeTagAdaptor?.eVar5 = adobeTagAdaptor?.channel
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.trackLink(null, "o", "Browse as Guest")
                } else if(pageName == "emailsubscription" ) {
                    adobeTagAdaptor?.prop6 = NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4 = adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.prop3 = null
                    adobeTagAdaptor?.channel = adobeTagAdaptor?.prop3
                    adobeTagAdaptor?.eVar5 = adobeTagAdaptor?.channel
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
                    // offerId is both prop35 and the link-name suffix. For example, "42" gives
                    // "AMACTION:Mobile:42", and null gives "AMACTION:Mobile:null".
                    adobeTagAdaptor?.prop35 = offerId
                    adobeTagAdaptor?.trackLink(null, "o", "AMACTION:Mobile:" + offerId)
                } else if (pageName == "emailsub") {
                    adobeTagAdaptor?.eVar5 = pagePrefix + ":account:emailsub"
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel = channelPrefix + "emailsub"

                    adobeTagAdaptor?.prop6 = NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4 = adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "welcome") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"home:welcome"
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix+"welcome"
                    adobeTagAdaptor?.prop3= "welcome"
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                } else if (pageName == "fullscreenAd") {
                    adobeTagAdaptor?.eVar5= pagePrefix+":Full Screen Ad For Delivery"
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix+"Full Screen Ad For Delivery"
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                } else if(pageName == "offerdetails") {
                    // pageName is always "offerdetails" here, giving "mobileand:j4u:offerdetails"
                    // with the default pagePrefix.
                    adobeTagAdaptor?.eVar5= pagePrefix+"j4u:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix+"j4u"
                    // offerId "123" gives ";123". A null offerId becomes ";null" through string
                    // concatenation.
                    adobeTagAdaptor?.products=";"+offerId
                    adobeTagAdaptor?.events="event61"

                    // Only these four from_view codes set prop18 and eVar50. Any other value keeps
                    // what they already hold, which the closing reset clears after a non-follow-up
                    // call.
                    if (from_view == 12000000) {
                        adobeTagAdaptor?.prop18 = "Coupon Center"
                        adobeTagAdaptor?.eVar50 = adobeTagAdaptor?.prop18
                    }else if (from_view == 13000000) {
                        adobeTagAdaptor?.prop18 = "Personalized Deals"
                        adobeTagAdaptor?.eVar50 = adobeTagAdaptor?.prop18
                    } else if (from_view == 30000000) {
                        adobeTagAdaptor?.prop18 = "My List"
                        adobeTagAdaptor?.eVar50 = adobeTagAdaptor?.prop18
                    }else if (from_view == 20000001) {
                        adobeTagAdaptor?.prop18 = "My Card"
                        adobeTagAdaptor?.eVar50 = adobeTagAdaptor?.prop18
                    }

                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "ADD_TO_CARD_CC") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"j4u:couponcenter:couponcenter"
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix+"j4u"
                    adobeTagAdaptor?.products=";"+offerId
                    adobeTagAdaptor?.events="event22"
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.prop18 = "Coupon Center"
                    adobeTagAdaptor?.eVar50 = adobeTagAdaptor?.prop18
                    adobeTagAdaptor?.eVar52 = "Mobile Application|" + NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.prop30 = adobeTagAdaptor?.eVar52
                    adobeTagAdaptor?.prop3= null
                    // The eVar5, pageName and channel set at the top of this branch are nulled
                    // here. The link call goes out with products, events, prop18/eVar50,
                    // eVar52/prop30 and prop6/eVar4, but no page name.
                    adobeTagAdaptor?.channel= adobeTagAdaptor?.prop3
                    adobeTagAdaptor?.eVar5= adobeTagAdaptor?.channel
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.trackLink(null, "o", "Mobile JFU Coupon Center Added")
                }
                else if (pageName == "ADD_TO_CARD_PD") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"j4u:personalizeddeals:personalizeddeals"
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix+"j4u"
                    adobeTagAdaptor?.products=";"+offerId
                    adobeTagAdaptor?.events="event20"
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.prop18 = "Personalized Deals"
                    adobeTagAdaptor?.eVar50 = adobeTagAdaptor?.prop18
                    adobeTagAdaptor?.eVar52 = "Mobile Application|" + NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.prop30 = adobeTagAdaptor?.eVar52
                    adobeTagAdaptor?.prop3= null
                    adobeTagAdaptor?.channel= adobeTagAdaptor?.prop3
                    adobeTagAdaptor?.eVar5= adobeTagAdaptor?.channel
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.trackLink(null, "o", "Mobile JFU Personal Deals Added")
                }
                else if (pageName == "mylist") {
                    adobeTagAdaptor?.eVar5= pagePrefix+pageName+":"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix+pageName
                    adobeTagAdaptor?.prop18 = "My List"
                    adobeTagAdaptor?.eVar50 = adobeTagAdaptor?.prop18
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "scan") {
                    adobeTagAdaptor?.eVar5= pagePrefix+pageName+":"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix+pageName
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "scanresults") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"scan:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix+"scan"
                    adobeTagAdaptor?.events = "event1"
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "appinbox") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"j4u:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    // This branch sets no channel, so channel keeps the value already on the
                    // adaptor.
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar61 = "NavigationFrom:MyStorePrimary"
                    // prop64 carries offerId as passed, including null.
                    adobeTagAdaptor?.prop64=offerId
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "omniture_error") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    // eVar33 and prop17 take setOption as it stood before this call, and the
                    // closing reset then empties setOption.
                    adobeTagAdaptor?.eVar33=setOption
                    adobeTagAdaptor?.prop17=adobeTagAdaptor?.eVar33
                    adobeTagAdaptor?.events= "event33"
                    adobeTagAdaptor?.prop3= null
                    adobeTagAdaptor?.channel= adobeTagAdaptor?.prop3
                    adobeTagAdaptor?.eVar5= adobeTagAdaptor?.channel
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.trackLink(null, "o", "Mobile Error Event")
                }
                else if (pageName == "signin:error") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    // A setOption of "timeout" gives "signin:timeout". An empty setOption gives
                    // "signin:".
                    adobeTagAdaptor?.eVar33="signin:"+setOption
                    adobeTagAdaptor?.prop17=adobeTagAdaptor?.eVar33
                    adobeTagAdaptor?.events= "event33"
                    adobeTagAdaptor?.prop3= null
                    adobeTagAdaptor?.channel= adobeTagAdaptor?.prop3
                    adobeTagAdaptor?.eVar5= adobeTagAdaptor?.channel
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.trackLink(null, "o", "Mobile Signin Error Event")
                }
                else if (pageName == "signin") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"more:account:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix+"more"
                    adobeTagAdaptor?.prop3 = "account"
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "troublesignin") {
                    adobeTagAdaptor?.eVar5 = pagePrefix + "more" + ":" + "account" + ":" + pageName
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel = channelPrefix + "more"

                    adobeTagAdaptor?.eVar50 = "My Account"
                    adobeTagAdaptor?.prop18 = adobeTagAdaptor?.eVar50

                    adobeTagAdaptor?.prop3 = "account"
                    adobeTagAdaptor?.prop6 = NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4 = adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                } else if (pageName == "register") {
                    adobeTagAdaptor?.eVar5 = pagePrefix + "more" + ":" + "account" + ":" + pageName
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel = channelPrefix + "more"
                    adobeTagAdaptor?.prop3 = "account"

                    adobeTagAdaptor?.eVar50 = "My Account"
                    adobeTagAdaptor?.prop18 = adobeTagAdaptor?.eVar50

                    adobeTagAdaptor?.prop6 = NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4 = adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                } else if (pageName == "signout") {
                    adobeTagAdaptor?.eVar5 = pagePrefix + "more" + ":" + "account" + ":" + pageName

                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel = channelPrefix + "more"
                    adobeTagAdaptor?.eVar50 = "My Account"
                    adobeTagAdaptor?.prop18 = adobeTagAdaptor?.eVar50
                    adobeTagAdaptor?.prop3 = "account"

                    adobeTagAdaptor?.prop6 = NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4 = adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                } else if (pageName == "syncall") {

                    adobeTagAdaptor?.eVar5 = pagePrefix + "more" + ":" + "account" + ":" + pageName
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel = channelPrefix + "more"
                    adobeTagAdaptor?.prop3 = "account"
                    adobeTagAdaptor?.eVar50 = "My Account"
                    adobeTagAdaptor?.prop18 = adobeTagAdaptor?.eVar50

                    adobeTagAdaptor?.prop6 = NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4 = adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "notification-pref") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"more:settings:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "more"

                    adobeTagAdaptor?.prop3= "settings"

                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "categories") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"more:settings:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "more"
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    var position = -1
                    try{
                        // A null offerId makes !! throw, and non-numeric text makes toInt throw.
                        // The catch swallows both and leaves position at -1, so no prop45 is set
                        // and a follow-up call still stages eVar22.
                        position = offerId?.toInt()!!
                    }catch (ex : Exception){}

                    // Only positions 1 and 3 report the stored category sort. Sort values 1, 2 and
                    // 3 map to the three prop45 strings. Any other sort value leaves prop45 as it
                    // already was.
                    if(position == 1 || position == 3) {
                        // A new GalleryPreferences is built from the singleton's app context on
                        // each call, so the sort read here is the stored value at send time.
                        val categorySort = GalleryPreferences(GlobalSettings.getSingleton().getAppContext()).getCategorySort()
                        when (categorySort) {
                            1 -> {
                                adobeTagAdaptor?.prop45="hiddencategories:mostpurchased"
                            }
                            2 -> {
                                adobeTagAdaptor?.prop45="hiddencategories:a-zsort"
                            }
                            3 -> {
                                adobeTagAdaptor?.prop45="hiddencategories:custom"
                            }
                        }
                    }

                    // A first call sends the page view. A follow-up call sends nothing and only
                    // stages eVar22 for the next send, and position 1 skips even that. An empty or
                    // null setOption is reported as "no hidden categories".
                    if(!isSendOnFollowup) {
                        adobeTagAdaptor?.prop3= "settings"
                        adobeTagAdaptor?.track()
                    }else{
                        if(position != 1) {
                            if(TextUtils.isEmpty(setOption)){
                                adobeTagAdaptor?.eVar22="no hidden categories"
                                adobeTagAdaptor?.prop22 = null
                            }else{
                                adobeTagAdaptor?.eVar22=setOption
                                adobeTagAdaptor?.prop22 = null
                            }
                        }
                    }
                }
                else if (pageName == "categoriesAppLaunch") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"more:settings:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "more"
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6

                    // Same split as categories but with no position check, so a follow-up call
                    // always stages eVar22.
                    if(!isSendOnFollowup) {
                        adobeTagAdaptor?.prop3= "settings"
                        adobeTagAdaptor?.track()
                    }else{
                        if(TextUtils.isEmpty(setOption)){
                            adobeTagAdaptor?.eVar22="no hidden categories"
                        }else{
                            adobeTagAdaptor?.eVar22=setOption
                        }
                    }
                }
                else if (pageName == "logout") {
                    adobeTagAdaptor?.eVar16="Logged out (JFU)"
                    if(!isSendOnFollowup) {
                        adobeTagAdaptor?.prop3= null
                        adobeTagAdaptor?.channel= adobeTagAdaptor?.prop3
                        adobeTagAdaptor?.eVar5= adobeTagAdaptor?.channel
                        adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                        // Appends rather than replaces. If events already holds "event18" it
                        // becomes "event18,event140", and with nothing held it is just "event140".
                        // A follow-up call only sets eVar16 and sends nothing.
                        if (adobeTagAdaptor?.events != null) {
                            adobeTagAdaptor?.events = adobeTagAdaptor?.events+",event140"
                        } else {
                            adobeTagAdaptor?.events="event140"
                        }

                        adobeTagAdaptor?.trackLink(null, "o", "Mobile Successful Logout Event")
                    }
                }
                else if (pageName == "SUCCESFUL_SIGNIN") {

                    // Runs before the constant values below, so these later assignments win for
                    // any field it also writes.
                    setUserprofileEvars(null)
                    adobeTagAdaptor?.eVar16="Logged in (JFU)"
                    adobeTagAdaptor?.eVar22=null
                    adobeTagAdaptor?.prop22=null
                    // Replaces events instead of appending, dropping any event already held. On a
                    // follow-up call nothing is sent and these values wait on the adaptor for the
                    // next send.
                    adobeTagAdaptor?.events= "event18"

                    if(!isSendOnFollowup) {
                        adobeTagAdaptor?.prop3= null
                        adobeTagAdaptor?.channel= adobeTagAdaptor?.prop3
                        adobeTagAdaptor?.eVar5= adobeTagAdaptor?.channel
                        adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                        adobeTagAdaptor?.trackLink(null, "o", "Mobile Successful Login Event")
                    }
                }
                else if (pageName == "Forgot Password") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.channel= channelPrefix + "more"
                    adobeTagAdaptor?.events= "event63"
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar52="Mobile Application|"+NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.prop30=adobeTagAdaptor?.eVar52
                    adobeTagAdaptor?.prop3= null
                    adobeTagAdaptor?.channel= adobeTagAdaptor?.prop3
                    adobeTagAdaptor?.eVar5= adobeTagAdaptor?.channel
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.trackLink(null, "o", "Mobile Forgot Password Event")
                }
                else if (pageName == "more") {
                    // SETTINGS comes from the companion object. The page name is pagePrefix, then
                    // SETTINGS, then ":more".
                    adobeTagAdaptor?.eVar5= pagePrefix+ SETTINGS +":"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + pageName

                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6

                    adobeTagAdaptor?.eVar61 = "NavigationFrom:MyStorePrimary"

                    adobeTagAdaptor?.track()
                }
                else if (pageName == "directions") {
                    adobeTagAdaptor?.prop3= null
                    adobeTagAdaptor?.channel= adobeTagAdaptor?.prop3
                    adobeTagAdaptor?.eVar5= adobeTagAdaptor?.channel
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.eVar61 = "NavigationFrom:MyStoreSecondary"
                    adobeTagAdaptor?.trackLink(null, "o", " Click On Directions")
                }
                else if (pageName == "storelocator") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar5= pagePrefix+"locator:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "locator"
                    adobeTagAdaptor?.eVar61 = "NavigationFrom:MyStoreSecondary"
                    adobeTagAdaptor?.events= "event52"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "recentstorelocator") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar5= pagePrefix+"locator:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "locator"
                    adobeTagAdaptor?.events= "event52"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "gaslocator") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar5= pagePrefix+"locator:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "locator"
                    adobeTagAdaptor?.events= "event52"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "locatormap") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar5= pagePrefix+"locator:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "locator"
                    adobeTagAdaptor?.events= "event52"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "rewardsinfo") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar5= pagePrefix+"mycard:rewards:rewardsinfo"
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "mycard"
                    adobeTagAdaptor?.prop18="My Card"
                    adobeTagAdaptor?.eVar50=adobeTagAdaptor?.prop18
                    // For from_view 10000000 eVar61 was also set to "NavigationFrom:Home" at the
                    // top. Other codes leave prop27 unchanged.
                    if (from_view == 10000000) {
                        adobeTagAdaptor?.prop27="Mobile Rewards Banner:home"
                    } else if(from_view == 20000001) {
                        adobeTagAdaptor?.prop27="Mobile Rewards Banner:mycard"
                    }
                    adobeTagAdaptor?.prop3= "rewardsinfo"
                    adobeTagAdaptor?.events= "event52"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "storedetails") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar5= pagePrefix+"locator:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "locator"
                    adobeTagAdaptor?.events= "event66"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "recentstoredetails") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar5= pagePrefix+"locator:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "locator"
                    adobeTagAdaptor?.events= "event66"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "gasstationdetails") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar5= pagePrefix+"locator:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "locator"
                    adobeTagAdaptor?.events= "event66"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "faq") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar5= pagePrefix+"more:help:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "more"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "feedback") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar5= pagePrefix+"more:help:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "more"

                    adobeTagAdaptor?.eVar61 = "NavigationFrom:MyStoreSecondary"

                    adobeTagAdaptor?.track()
                }
                else if (pageName == "thankYouForFeedback") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar5= pagePrefix+"more:help:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "more"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "about") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar5= pagePrefix+"more:about:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "more"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "ourstory") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar5= pagePrefix+"more:about:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "more"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "termspolicies") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar5= pagePrefix+"more:about:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "more"
                    adobeTagAdaptor?.prop3="about"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "privacypolicy") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar5= pagePrefix+"more:about:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "more"
                    adobeTagAdaptor?.prop3="about"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "termsofuse") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar5= pagePrefix+"more:about:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "more"
                    adobeTagAdaptor?.prop3="about"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "couponpolicy") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar5= pagePrefix+"more:about:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "more"
                    adobeTagAdaptor?.prop3="about"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "thirdpartyopensource") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar5= pagePrefix+"more:about:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "more"
                    adobeTagAdaptor?.prop3="about"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "one-two-tap-select") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar5= pagePrefix+"more:settings:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "more"
                    adobeTagAdaptor?.prop3=SETTINGS
                    adobeTagAdaptor?.track()
                }
                else if(pageName == "rxlink") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar61="NavigationFrom:MyStorePrimary"
                    // isRxDownloaded picks "open" or "download". With brandName "Brand" this gives
                    // "open brand pharmacy app", which is also used as the link name below.
                    if(isRxDownloaded){
                        adobeTagAdaptor?.prop35= "open "+NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())+" "+"pharmacy app"
                    }else{
                        adobeTagAdaptor?.prop35= "download "+NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())+" "+"pharmacy app"
                    }
                    adobeTagAdaptor?.prop74="pharmacy app clicked from j4u app"
                    adobeTagAdaptor?.eVar74=adobeTagAdaptor?.prop74
                    adobeTagAdaptor?.prop3= null
                    adobeTagAdaptor?.channel= adobeTagAdaptor?.prop3
                    adobeTagAdaptor?.eVar5= adobeTagAdaptor?.channel
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    // The link name is the prop35 chosen just above.
                    adobeTagAdaptor?.trackLink(null, "o", adobeTagAdaptor?.prop35)
                }
                else if(pageName == "homeGroceryLink") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar61="NavigationFrom:MyStorePrimary"
                    // Chooses "open" or "download" from isRxDownloaded, the same flag rxlink
                    // reads. The resulting prop35 is the link name.
                    if(isRxDownloaded){
                        adobeTagAdaptor?.prop35= "open "+NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())+" "+"delivery app"
                    }else{
                        adobeTagAdaptor?.prop35= "download "+NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())+" "+"delivery app"
                    }
                    adobeTagAdaptor?.prop74="delivery app clicked from  j4u app"
                    adobeTagAdaptor?.eVar74=adobeTagAdaptor?.prop74
                    adobeTagAdaptor?.prop3= null
                    adobeTagAdaptor?.channel= adobeTagAdaptor?.prop3
                    adobeTagAdaptor?.eVar5= adobeTagAdaptor?.channel
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.trackLink(null, "o", adobeTagAdaptor?.prop35)
                }
                else if(pageName == "boxtop") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.prop35="Sign in / Register to General Mills Boxtop from mobile"
                    adobeTagAdaptor?.prop3= null
                    adobeTagAdaptor?.channel= adobeTagAdaptor?.prop3
                    adobeTagAdaptor?.eVar5= adobeTagAdaptor?.channel
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.trackLink(null, "o", adobeTagAdaptor?.prop35)
                }
                else if(pageName == "j4unotavailable") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    // An empty or null offerId is stored as "", not null, replacing the store id
                    // set at the start.
                    adobeTagAdaptor?.eVar13= if (TextUtils.isEmpty(offerId)) "" else offerId
                    adobeTagAdaptor?.eVar13= adobeTagAdaptor?.eVar13
                    adobeTagAdaptor?.eVar5= pagePrefix+":j4u:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    // prop35 and channel are not assigned in this branch. The link name is
                    // whatever prop35 already holds, which may be null.
                    adobeTagAdaptor?.trackLink(null, "o", adobeTagAdaptor?.prop35)
                }
                else if (pageName == "my purchases") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"phpl:"+"my purchases"
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    // This channel is a literal string and does not use channelPrefix.
                    adobeTagAdaptor?.channel= "mobile:phpl"
                    adobeTagAdaptor?.eVar50="phpl"
                    adobeTagAdaptor?.prop18=adobeTagAdaptor?.eVar50
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "cardnumberentry") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"phpl:"+"cardnumberentry"
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "mycard"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "mylist:addoverlay") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"mylist:addoverlay"
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "mylist"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "mylist:addedItemDetails") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"mylist:addedItemDetails"
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "mylist"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "notifications:sorry") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar5= pagePrefix+"notifications:sorry"
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "notifications"
                    // offerId goes into products as ";" plus the id, and a null offerId becomes
                    // ";null".
                    adobeTagAdaptor?.products=";"+offerId
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "notifications:URLiframe") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar5= pagePrefix+"notifications:URLiframe"
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "notifications"
                    // prop19 carries offerId as passed, including null.
                    adobeTagAdaptor?.prop19=offerId
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "phoneforcheckout") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"account:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "account"
                    adobeTagAdaptor?.prop3="register"
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "myreceipts") {
                    adobeTagAdaptor?.eVar5= pagePrefix+":"+"myreceipts"
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "account"
                    adobeTagAdaptor?.prop3="myreceipts"
                    adobeTagAdaptor?.eVar61 = "NavigationFrom:MyStorePrimary"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "myreceiptsupdate") {
                    adobeTagAdaptor?.eVar5= pagePrefix+":"+"myreceiptsupdate"
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "account"
                    adobeTagAdaptor?.prop3="myreceipts"
                    adobeTagAdaptor?.eVar61 = "NavigationFrom:MyStorePrimary"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "myreceiptsonoff") {
                    adobeTagAdaptor?.eVar5= pagePrefix+":"+"myreceiptsonoff"
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "account"
                    adobeTagAdaptor?.prop3="myreceiptsonoff"
                    adobeTagAdaptor?.eVar61 = "NavigationFrom:MyStorePrimary"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "noreceiptsavailable") {
                    adobeTagAdaptor?.eVar5= pagePrefix+":"+"noreceiptsavailable"
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "account"
                    adobeTagAdaptor?.prop3="noreceiptsavailable"
                    adobeTagAdaptor?.eVar61 = "NavigationFrom:MyStorePrimary"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "signup") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"account:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "account"
                    adobeTagAdaptor?.prop3="register"
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "troublesigningin") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"account:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "account"
                    adobeTagAdaptor?.prop3="signin"
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "securityprompt") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"account:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "account"
                    adobeTagAdaptor?.prop3="signin"
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "newpassword") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"account:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "account"
                    adobeTagAdaptor?.prop3="signin"
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "temppasswordsignin") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"account:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "account"
                    adobeTagAdaptor?.prop3="signin"
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "changephone") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"account:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "account"
                    adobeTagAdaptor?.prop3="profile"
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "changeemail") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"account:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "account"
                    adobeTagAdaptor?.prop3="profile"
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "changepassword") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"account:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "account"
                    adobeTagAdaptor?.prop3="profile"
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "mylistsettings") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"more:"+ SETTINGS +":"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix+"more:"+ SETTINGS
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    // from_view 6 and 7 record where mylistsettings was opened from. Any other
                    // code keeps the eVar61 set at the top or already held.
                    if (from_view == 6) {
                        adobeTagAdaptor?.eVar61 = "NavigationFrom:Mylist:mylistsetting"
                    } else if (from_view == 7) {
                        adobeTagAdaptor?.eVar61 = "NavigationFrom:Setting:mylistsetting"
                    }
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "shoppinglist") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"mylist:mylist:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    // These mylist pages report under channelPrefix + "more:" + SETTINGS.
                    adobeTagAdaptor?.channel= channelPrefix + "more:"+ SETTINGS
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "addedoffers") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"mylist:mylist:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "more:"+ SETTINGS
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                }
            }
             // Only a non-follow-up call reaches this reset. It calls resetVars, empties setOption
             // and nulls prop18 and eVar50. A follow-up call skips it, so what it staged (eVar22,
             // eVar16, events and the like) stays on the shared adaptor until the next call sends
             // it. The reset also runs when pageName is null, empty or matches no branch, even
             // though nothing was sent.
             if(!isSendOnFollowup){
                 resetVars()
                 setOption=""
                 adobeTagAdaptor?.prop18=null
                 adobeTagAdaptor?.eVar50=adobeTagAdaptor?.prop18
             }
        }
    }
}
