// Stands in for the Firework (zendevia) SDK's picture-in-picture state contract (named by PlayerSharedViewModelDefinition).
package com.zendevia.player.common.pip

interface PipObservable
