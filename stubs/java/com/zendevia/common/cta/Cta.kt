// Stands in for the Firework (zendevia) SDK's call-to-action option values read by ViewOptionsScopedModule.
package com.zendevia.common.cta

enum class CtaDelayUnit { SECONDS }

data class CtaDelay(val value: Float, val unit: CtaDelayUnit)

class CtaStyle
