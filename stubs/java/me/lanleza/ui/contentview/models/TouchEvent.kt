// Stands in for the indoor-map (lanleza) SDK's map touch event (not served); callers only pass it on.
package me.lanleza.ui.contentview.models

class TouchEvent
