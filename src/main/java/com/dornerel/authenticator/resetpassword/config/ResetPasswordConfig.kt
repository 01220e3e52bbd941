/*
 * Holds the settings for the reset-password flow: host, method, headers, request body, banner
 * styling and logging flags. It implements Parcelable so it can be passed between Android
 * components. The two secondary constructors fill both colors from the current banner and call the
 * primary constructor. The parcel constructor must read fields in exactly the order that
 * writeToParcel writes them.
 */
package com.dornerel.authenticator.resetpassword.config

import android.os.Parcel
import android.os.Parcelable
import com.dornerel.android.network.api.BaseNWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.authenticator.resetpassword.model.ResetPasswordRequest
import com.dornerel.coreui.util.Banners

@Deprecated(message = "Reset Password code is no longer used in UMA-app, depreciated as per LM-21968")
data class ResetPasswordConfig(
    val serviceHost: String,
    val httpMethods: NetworkModuleHttpMethods,
    val serviceHeaders: List<Pair<String, String>>,
    val uiConfig: Banners = Banners.SAFEWAY,
    var requestData: ResetPasswordRequest? = null,
    val logger: BaseNWHandler.NetworkLogger? = null,
    var logging: Boolean = false,
    val isPasswordMailSentAgain:Boolean = false,
    var primaryCTAColor: Int = Banners.currentBanner.primaryButtonColor,
    var primaryTextColor: Int= Banners.currentBanner.primaryColor,
    var isUMA: Boolean = false,
) : Parcelable {

    /**
     * Being declared in the body, this is left out of equals, hashCode, toString and copy.
     * writeToParcel does not write it, so an instance rebuilt from a parcel has false.
     */
    var autoSignIn: Boolean = false


    /**
     * Calls the primary constructor with isUMA left at its default of false, then sets autoSignIn,
     * which is not a primary constructor parameter.
     */
    constructor(
        serviceHost: String,
        httpMethods: NetworkModuleHttpMethods,
        serviceHeaders: List<Pair<String, String>>,
        uiConfig: Banners = Banners.SAFEWAY,
        requestData: ResetPasswordRequest? = null,
        logger: BaseNWHandler.NetworkLogger? = null,
        logging: Boolean = false,
        autoSignIn:Boolean = false,
        isPasswordMailSentAgain:Boolean = false,
    ) : this(
        serviceHost, httpMethods, serviceHeaders, uiConfig,requestData, logger, logging,isPasswordMailSentAgain,
            Banners.currentBanner.primaryButtonColor,Banners.currentBanner.primaryColor) {
        this.autoSignIn = autoSignIn
    }

    /**
     * Matches the constructor above but without autoSignIn, which stays false; it passes isUMA as
     * false explicitly.
     */
    constructor(
        serviceHost: String,
        httpMethods: NetworkModuleHttpMethods,
        serviceHeaders: List<Pair<String, String>>,
        uiConfig: Banners = Banners.SAFEWAY,
        requestData: ResetPasswordRequest? = null,
        logger: BaseNWHandler.NetworkLogger? = null,
        logging: Boolean = false,
        isPasswordMailSentAgain:Boolean = false,
    ) : this(
        serviceHost, httpMethods, serviceHeaders, uiConfig,requestData, logger, logging,isPasswordMailSentAgain,
            Banners.currentBanner.primaryButtonColor,Banners.currentBanner.primaryColor, false)

    /**
     * A null host string is read back as "". The banner is rebuilt by looking up its ordinal in
     * Banners.values(), so reordering that enum changes which banner is restored.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()?:"",
        parcel.readValue(NetworkModuleHttpMethods::class.java.classLoader)
                as NetworkModuleHttpMethods,
        parcel.readValue(List::class.java.classLoader) as List<Pair<String, String>>,
        Banners.values()[parcel.readInt()],
        parcel.readParcelable(ResetPasswordRequest::class.java.classLoader),
        parcel.readValue(BaseNWHandler.NetworkLogger::class.java.classLoader) as? BaseNWHandler.NetworkLogger,
        (parcel.readInt() == 1),
        parcel.readBoolean(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceHost)
        parcel.writeValue(httpMethods)
        parcel.writeValue(serviceHeaders)
        // Stores the banner as its position in the enum; for example, ordinal 2 is read back as
        // values()[2].
        parcel.writeInt(uiConfig.ordinal)
        parcel.writeParcelable(requestData, flags)
        parcel.writeValue(logger)
        // The booleans use three different encodings (an int of 1 or 0, writeBoolean, and a byte).
        // Each one must be read back with the matching call.
        parcel.writeInt(if (logging) 1 else 0)
        parcel.writeBoolean(isPasswordMailSentAgain)
        parcel.writeInt(primaryCTAColor)
        parcel.writeInt(primaryTextColor)
        parcel.writeByte(if (isUMA) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR lets the Parcelable machinery find the factory that rebuilds
     * instances through the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<ResetPasswordConfig> {
        override fun createFromParcel(parcel: Parcel): ResetPasswordConfig {
            return ResetPasswordConfig(parcel)
        }

        override fun newArray(size: Int): Array<ResetPasswordConfig?> {
            return arrayOfNulls(size)
        }
    }
}
