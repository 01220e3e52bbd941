/*
 * Maps the configuration service's JSON through Gson into an app name, an ack, a services block, a
 * client map list, feature flags and a message, and lets the whole tree travel through an Android
 * Parcel. Each Parcelable type writes its fields in a fixed order and reads them back in that same
 * order in its Parcel constructor. That order is the only contract between the two sides, so a new
 * field must be added at the same position in both. The nested types use the CREATOR fields to
 * rebuild themselves through readParcelable and readTypedList.
 */
package com.dornerel.client.android.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ConfigurationServiceResponse implements Parcelable {

    @SerializedName("appName")
    String appName;
    @SerializedName("ack")
    String ack;
    @SerializedName("services")
    ConfigurationServices services;
    /**
     * The JSON key "clientMap" fills this list. Gson leaves the field null when the key is absent.
     */
    @SerializedName("clientMap")
    List<ConfigurationURLDetails> configurationURLDetails;
    @SerializedName("features")
    ConfigurationFeatures features;
    @SerializedName("messages")
    ConfigurationMessage messages;

    /**
     * Reads in exactly the order used by writeToParcel. A nested object that was written as null
     * comes back as null from readParcelable.
     */
    protected ConfigurationServiceResponse(Parcel in){
        this.appName = in.readString();
        this.ack = in.readString();
        this.services = in.readParcelable(ConfigurationServices.class.getClassLoader());
        // writeToParcel stores the list twice, so the first read consumes the writeList copy. The
        // list is then replaced and filled from the typed copy. Both reads are needed to keep the
        // parcel position aligned for features and messages.
        configurationURLDetails = new ArrayList<>();
        in.readList(configurationURLDetails, ConfigurationURLDetails.class.getClassLoader());
        configurationURLDetails = new ArrayList<>();
        in.readTypedList(configurationURLDetails, ConfigurationURLDetails.CREATOR);
        this.features = in.readParcelable(ConfigurationFeatures.class.getClassLoader());
        this.messages = in.readParcelable(ConfigurationMessage.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appName);
        dest.writeString(ack);
        dest.writeParcelable(services, flags);
        // This pair of writes must stay matched with the two reads in the Parcel constructor.
        dest.writeList(configurationURLDetails);
        dest.writeTypedList(configurationURLDetails);
        dest.writeParcelable(features, flags);
        dest.writeParcelable(messages, flags);
    }

    /**
     * Feature flags keyed by short JSON names. In the parcel each one is an int, 1 for true and 0
     * for false, in declaration order.
     */
    public static class ConfigurationFeatures implements Parcelable{

        @SerializedName("dc")
        boolean dc;
        @SerializedName("rx")
        boolean rx;
        @SerializedName("cr")
        boolean cr;
        @SerializedName("ad")
        boolean ad;
        @SerializedName("mx")
        boolean mx;
        @SerializedName("at")
        boolean at;
        @SerializedName("az")
        boolean az;
        @SerializedName("em")
        boolean em;
        @SerializedName("fl")
        boolean fl;
        @SerializedName("gr")
        boolean gr;
        @SerializedName("joh")
        boolean joh;
        @SerializedName("oa")
        boolean oa;
        @SerializedName("oaje")
        boolean oaje;
        @SerializedName("oakp")
        boolean oakp;
        @SerializedName("oasso")
        boolean oasso;
        @SerializedName("isl")
        boolean isl;
        @SerializedName("ph")
        boolean ph;
        /**
         * The JSON key "rd" lands in the field ed, which isEd returns.
         */
        @SerializedName("rd")
        boolean ed;
        @SerializedName("rw")
        boolean rw;
        @SerializedName("sa")
        boolean sa;
        @SerializedName("dsc")
        boolean dsc;
        @SerializedName("isDeliverySupported")
        boolean isDeliverySupported;
        @SerializedName("wap")
        boolean wap;
        @SerializedName("sdk5")
        boolean sdk5;

        /**
         * Reads 24 ints in the order writeToParcel writes them. Any value other than 1 becomes
         * false.
         */
        protected ConfigurationFeatures(Parcel in){
            this.dc = in.readInt() == 1;
            this.rx = in.readInt() == 1;
            this.cr = in.readInt() == 1;
            this.ad = in.readInt() == 1;
            this.mx = in.readInt() == 1;
            this.at = in.readInt() == 1;
            this.az = in.readInt() == 1;
            this.em = in.readInt() == 1;
            this.fl = in.readInt() == 1;
            this.gr = in.readInt() == 1;
            this.joh = in.readInt() == 1;
            this.oa = in.readInt() == 1;
            this.oaje = in.readInt() == 1;
            this.oakp = in.readInt() == 1;
            this.oasso = in.readInt() == 1;
            this.isl = in.readInt() == 1;
            this.ph = in.readInt() == 1;
            this.ed = in.readInt() == 1;
            this.rw = in.readInt() == 1;
            this.sa = in.readInt() == 1;
            this.dsc = in.readInt() == 1;
            this.isDeliverySupported = in.readInt() == 1;
            this.wap = in.readInt() == 1;
            this.sdk5 = in.readInt() == 1;
        }

        /**
         * Parcelable requires this CREATOR, and ConfigurationServiceResponse's constructor uses it
         * through readParcelable.
         */
        public static final Parcelable.Creator<ConfigurationFeatures> CREATOR
                = new Parcelable.Creator<ConfigurationFeatures>() {

            public ConfigurationFeatures createFromParcel(Parcel in) {
                return new ConfigurationFeatures(in);
            }

            public ConfigurationFeatures[] newArray(int size) {
                return new ConfigurationFeatures[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each flag becomes 1 or 0, matching the == 1 test on the reading side.
            dest.writeInt(dc ? 1 : 0);
            dest.writeInt(rx ? 1 : 0);
            dest.writeInt(cr ? 1 : 0);
            dest.writeInt(ad ? 1 : 0);
            dest.writeInt(mx ? 1 : 0);
            dest.writeInt(at ? 1 : 0);
            dest.writeInt(az ? 1 : 0);
            dest.writeInt(em ? 1 : 0);
            dest.writeInt(fl ? 1 : 0);
            dest.writeInt(gr ? 1 : 0);
            dest.writeInt(joh ? 1 : 0);
            dest.writeInt(oa ? 1 : 0);
            dest.writeInt(oaje ? 1 : 0);
            dest.writeInt(oakp ? 1 : 0);
            dest.writeInt(oasso ? 1 : 0);
            dest.writeInt(isl ? 1 : 0);
            dest.writeInt(ph ? 1 : 0);
            dest.writeInt(ed ? 1 : 0);
            dest.writeInt(rw ? 1 : 0);
            dest.writeInt(sa ? 1 : 0);
            dest.writeInt(dsc ? 1 : 0);
            dest.writeInt(isDeliverySupported ? 1 : 0);
            dest.writeInt(wap ? 1 : 0);
            dest.writeInt(sdk5 ? 1 : 0);
        }

        public boolean isWap() {
            return wap;
        }

        public boolean isSdk5() { return sdk5; }
        public boolean isRx() { return rx; }
        public boolean isCr() { return cr; }
        public boolean isAd() { return ad; }
        public boolean isMx() { return mx; }
        public boolean isAt() { return at; }
        public boolean isAz() { return az; }
        public boolean isEm() { return em; }
        public boolean isFl() { return fl; }
        public boolean isGr() { return gr; }
        public boolean isJoh() { return joh; }
        public boolean isOa() { return oa; }
        public boolean isOaje() { return oaje; }
        public boolean isOakp() { return oakp; }
        public boolean isOasso() { return oasso; }
        public boolean isIsl() { return isl; }
        public boolean isPh() { return ph; }
        public boolean isEd() { return ed; }
        public boolean isRw() { return rw; }
        public boolean isSa() { return sa; }
        public boolean isDc() { return dc; }
        public boolean isDeliverySupported() { return isDeliverySupported; }
        public boolean isDsc() { return dsc; }
    }

    /**
     * A message block with a type and a text string. Either may be null if the JSON omits it.
     */
    public static class ConfigurationMessage implements Parcelable{
        @SerializedName("messageType")
        String messageType;
        @SerializedName("messageText")
        String messageText;

        public String getMessageType(){ return messageType; }
        public String getMessageText(){ return messageText; }

        /**
         * Reads messageType and then messageText, mirroring writeToParcel.
         */
        protected ConfigurationMessage(Parcel in){
            this.messageType = in.readString();
            this.messageText = in.readString();
        }

        public static final Parcelable.Creator<ConfigurationMessage> CREATOR
                = new Parcelable.Creator<ConfigurationMessage>() {

            public ConfigurationMessage createFromParcel(Parcel in) {
                return new ConfigurationMessage(in);
            }

            public ConfigurationMessage[] newArray(int size) {
                return new ConfigurationMessage[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(messageType);
            dest.writeString(messageText);
        }
    }

    /**
     * Keeps "service_url_map" and "category_sort_order" as raw strings. Nothing here parses them.
     */
    private static class ConfigurationServices implements Parcelable {

        @SerializedName("service_url_map")
        String serviceUrlMap;
        @SerializedName("category_sort_order")
        String categorySortOrder;

        public String getServiceUrlMap() {
            return serviceUrlMap;
        }
        public String getCategorySortOrder() {
            return categorySortOrder;
        }

        /**
         * The two strings are read in the same order writeToParcel writes them.
         */
        protected ConfigurationServices(Parcel in) {
            serviceUrlMap = in.readString();
            categorySortOrder = in.readString();
        }

        public static final Parcelable.Creator<ConfigurationServices> CREATOR
                = new Parcelable.Creator<ConfigurationServices>() {

            public ConfigurationServices createFromParcel(Parcel in) {
                return new ConfigurationServices(in);
            }

            public ConfigurationServices[] newArray(int size) {
                return new ConfigurationServices[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(serviceUrlMap);
            dest.writeString(categorySortOrder);
        }
    }

    /**
     * Settings for one entry of the client map: the service name, host, uri, authentication URL,
     * client id and client secret, all held as strings.
     */
    public static class ConfigurationURLDetails implements Parcelable{

        @SerializedName("svcName")
        String svcName;
        @SerializedName("hostName")
        String hostName;
        @SerializedName("uri")
        String uri;
        @SerializedName("authnUrl")
        String authNUrl;
        @SerializedName("clientId")
        String clientId;
        @SerializedName("clientSecret")
        String clientSecret;

        public String getSvcName() {
            return svcName;
        }

        public String getHostName() {
            return hostName;
        }

        public String getUri() {
            return uri;
        }

        public String getAuthNUrl() {
            return authNUrl;
        }
        public String getClientId() {
            return clientId;
        }
        public String getClientSecret() {
            return clientSecret;
        }

        /**
         * Reads six strings in exactly the order writeToParcel writes them.
         */
        protected ConfigurationURLDetails(Parcel in) {
            svcName = in.readString();
            hostName = in.readString();
            uri = in.readString();
            authNUrl = in.readString();
            clientId = in.readString();
            clientSecret = in.readString();
        }

        /**
         * readTypedList uses this to rebuild each entry of the client map list.
         */
        public static final Parcelable.Creator<ConfigurationURLDetails> CREATOR = new Parcelable.Creator<ConfigurationURLDetails>() {
            @Override
            public ConfigurationURLDetails createFromParcel(Parcel in) {
                return new ConfigurationURLDetails(in);
            }

            @Override
            public ConfigurationURLDetails[] newArray(int size) {
                return new ConfigurationURLDetails[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(svcName);
            dest.writeString(hostName);
            dest.writeString(uri);
            dest.writeString(authNUrl);
            dest.writeString(clientId);
            dest.writeString(clientSecret);
        }
    }

    /**
     * Rebuilds the top-level response through the Parcel constructor, which reads the nested parts
     * in write order.
     */
    public static final Parcelable.Creator<ConfigurationServiceResponse> CREATOR = new Parcelable.Creator<ConfigurationServiceResponse>() {
        @Override
        public ConfigurationServiceResponse createFromParcel(Parcel in) {
            return new ConfigurationServiceResponse(in);
        }

        @Override
        public ConfigurationServiceResponse[] newArray(int size) {
            return new ConfigurationServiceResponse[size];
        }
    };

    public String getAppName() {
        return appName;
    }
    public ConfigurationServices getServices() { return services; }

    /**
     * Returns the field itself and not a copy, and it can be null after Gson parsing if
     * "clientMap" was missing.
     */
    public List<ConfigurationURLDetails> getConfigurationURLDetails() {
        return configurationURLDetails;
    }
    public ConfigurationFeatures getFeatures() { return features; }
    public ConfigurationMessage getMessages() { return messages; }
    public String getAck() { return ack; }
}
