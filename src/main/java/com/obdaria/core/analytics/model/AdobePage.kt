/*
 * Holds an analytics page path: the init block stores the first constructor argument as the page
 * name and the rest, in order, as subsections, which desc() joins into one colon-separated string.
 */
package com.obdaria.core.analytics.model

class AdobePage(vararg pagePath: String?) : Cloneable {
    var pageName: String? = null
    var subsections: ArrayList<String?>? = ArrayList()
    /**
     * Joins the subsections with colons, skipping nulls and blank entries, then drops the trailing
     * colon. For example, subsections ["a", "", "b"] give "a:b", and a list with no usable entries
     * gives an empty string.
     */
    fun desc(): String {
        val buffer = StringBuffer()
        if (subsections != null) {
            for (subsection in subsections!!) {
                if (subsection != null && !subsection.isBlank()) {
                    buffer.append(subsection).append(":")
                }
            }
            if (buffer.length > 0) {
                buffer.deleteCharAt(buffer.length - 1)
            }
        }
        return buffer.toString()
    }

    public override fun clone(): AdobePage {
        return try {
            super.clone() as AdobePage
        } catch (e: CloneNotSupportedException) {
            e.printStackTrace()
            this
        }
    }

    // First path element is the page name, the rest are subsections
    init {
        if (pagePath.size >= 1)
            pageName = pagePath[0]
        if (pagePath.size > 1) {
            for (i in 1 until pagePath.size) {
                subsections?.add(pagePath[i])
            }
        }
    }
}
