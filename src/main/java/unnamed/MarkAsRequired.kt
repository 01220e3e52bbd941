package unnamed

/** This label marked as a required field: followed by an asterisk ("Label *"). */
fun String.markAsRequired(): String = "$this *"
