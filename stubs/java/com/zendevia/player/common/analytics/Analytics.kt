// Stands in for the Firework (zendevia) SDK's player analytics contracts (named by PlayerSharedViewModelDefinition).
package com.zendevia.player.common.analytics

interface AnalyticsEventsMapper

interface VideoAnalystsReporter

interface VideoFinishedReporter
