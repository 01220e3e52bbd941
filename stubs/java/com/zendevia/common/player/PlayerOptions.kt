// Stands in for the Firework (zendevia) SDK's player option types (values only) named by PlayerOption.
package com.zendevia.common.player

class ActionButtonOption

class PlayerUiOption private constructor() {
    class Builder {
        fun build() = PlayerUiOption()
    }
}

class LivestreamCountDownOption private constructor() {
    class Builder {
        fun build() = LivestreamCountDownOption()
    }
}
