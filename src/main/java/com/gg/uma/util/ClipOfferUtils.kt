package com.gg.uma.util

import android.content.Context
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.room.companion_offer.CompanionOffer

/** Keeps the locally stored offers in step with a clip made on a screen. */
object ClipOfferUtils {

    /**
     * Marks the stored offer [offerId] as clipped (status "C") or not; written off the calling
     * thread. A null id (a product card's add with no offer) matches no stored offer.
     */
    fun updateClipStateForLocalOffer(context: Context, offerId: String?, isClipped: Boolean) {
        val dataBase = RoomDataBaseProvider.getInstance(context).albertsonDataBase
        dataBase.queryExecutor.execute {
            dataBase.provideCompanionOfferDao()
                .updateStatus(offerId, if (isClipped) CompanionOffer.CLIPPED else null)
        }
    }
}
