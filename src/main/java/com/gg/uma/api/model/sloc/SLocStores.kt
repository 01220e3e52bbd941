/*
 * Wraps a nullable list of Content, so a missing list stays distinct from an empty one.
 */
package com.gg.uma.api.model.sloc

data class SLocStores(
        val content: List<Content>?
)
