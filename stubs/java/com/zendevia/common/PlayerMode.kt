// Stands in for the Firework (zendevia) SDK's player layout mode (read by PlayerOption and ViewOptionsScopedModule).
package com.zendevia.common

enum class PlayerMode { FULL_BLEED_MODE }
