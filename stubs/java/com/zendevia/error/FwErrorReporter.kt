// Stands in for the Firework (zendevia) SDK's error reporter contract (named by PlayerSharedViewModelDefinition).
package com.zendevia.error

interface FwErrorReporter
