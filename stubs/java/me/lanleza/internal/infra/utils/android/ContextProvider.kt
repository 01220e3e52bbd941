// Stands in for the indoor-map (lanleza) SDK's context source (not served).
package me.lanleza.internal.infra.utils.android

import android.content.Context

interface ContextProvider {
    fun getContext(): Context
}
