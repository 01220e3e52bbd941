// Stands in for the Firework (zendevia) SDK's ad option values read by ViewOptionsScopedModule.
package com.zendevia.common.ad

class AdOption

class AdBadgeOption
