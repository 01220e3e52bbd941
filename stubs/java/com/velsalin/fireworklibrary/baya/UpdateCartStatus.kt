// Stands in for the Firework SDK's add-to-cart status that the host reports through Baya.updateCartStatus.
package com.velsalin.fireworklibrary.baya

sealed class UpdateCartStatus {
    object Loading : UpdateCartStatus()
    class Error(val errorMessage: String?) : UpdateCartStatus()
    class Success(val message: String?) : UpdateCartStatus()
}
