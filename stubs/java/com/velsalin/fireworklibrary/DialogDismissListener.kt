// Stands in for the Firework SDK's dialog-dismiss callback (served by no registry).
package com.velsalin.fireworklibrary

interface DialogDismissListener {
    fun onDismissed()
}
