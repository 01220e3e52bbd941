// Stands in for the Firework (zendevia) SDK's tracking event filter store (named by PlayerSharedViewModelDefinition).
package com.zendevia.datatracking.internal.filters

interface EventFilterDataStore
