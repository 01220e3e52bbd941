package com.gg.uma.feature.episodicgames.handler

import com.gg.uma.feature.episodicgames.model.EpisodicEnrollmentModel
import com.google.gson.JsonObject

/**
 * Enrolls the player in the game programs of [episodicEnrollmentModel]. It is built without a
 * delegate: the caller reads the outcome from the handler (the answer is kept as sent).
 */
class HandlerEnrollmentPlay(
    private val episodicEnrollmentModel: EpisodicEnrollmentModel
) : GamesHandlerBase<JsonObject>(null) {

    override val servicePath: String get() = "/ocgp/gamification/internal/gameplay/enrollment"

    override fun body(): Any = episodicEnrollmentModel

    override fun getResponseType(): Class<JsonObject> = JsonObject::class.java
}
