/*
 * Turns the replay action stream into sold-out product events. Each new enable or disable action
 * on a product entity becomes a single-product event, and each reset becomes a Reset holding the
 * products still disabled in the replayed history. The reset path reuses the same single-action
 * conversion as the live path, then groups by product id and keeps only those whose last disable
 * is not followed by an enable. Actions of other types, or on non-product entities, produce no
 * event.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.product.data

import com.zendevia.channelconn.LivestreamEntity
import com.zendevia.common.livestream.LivestreamProduct
import com.zendevia.player.pager.livestreamplayer.internal.replay.data.actions.LivestreamReplayAction
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.ReplayEvent
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.actions.LivestreamReplayActionsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.SoldOutProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.model.SoldOutProductEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

internal class SoldOutProductEventsRepositoryReplayImpl(
    private val livestreamReplayActionsRepository: LivestreamReplayActionsRepository
) : SoldOutProductEventsRepository {

    /**
     * mapNotNull drops null conversions, so collectors only see product enable/disable events and
     * resets.
     */
    override val soldOutProductEventFlow: Flow<SoldOutProductEvent> =
        livestreamReplayActionsRepository.actionsFlow.mapNotNull(::toDisableProductEvent)

    companion object {

        // A product stays sold out when its last disable action is not followed by an enable action.
        private fun List<LivestreamReplayAction>.lastDisableProducts(): List<LivestreamProduct> {
            // Non-product and unrelated actions are filtered out before grouping, so each group
            // holds only Disabled and Enabled events for one id.
            return mapNotNull {
                toDisableSingleProductEvent(it)
            }.groupBy { it.product.id }
                .flatMap { (_, actions) ->
                    val lastDisabledAction =
                        actions.filterIsInstance<SoldOutProductEvent.SingleProduct.Disabled>()
                            .lastOrNull()
                    val lastEnabledAction =
                        actions.filterIsInstance<SoldOutProductEvent.SingleProduct.Enabled>()
                            .lastOrNull()

                    // A missing action counts as index -1, so a product with only Disabled events
                    // is kept and one with only Enabled events is dropped.
                    val lastDisabledIndex =
                        lastDisabledAction?.let { actions.indexOf(it) } ?: -1
                    val lastEnabledIndex =
                        lastEnabledAction?.let { actions.indexOf(it) } ?: -1

                    // Example: [Disabled, Enabled, Disabled] gives disabled index 2 and enabled
                    // index 0, so the product stays sold out; [Disabled, Enabled] gives 0 and 1,
                    // so it is dropped.
                    if (lastEnabledIndex <= lastDisabledIndex) {
                        listOfNotNull(lastDisabledAction?.product)
                    } else {
                        emptyList()
                    }
                }
        }

        private fun toDisableProductEvent(event: ReplayEvent<LivestreamReplayAction>): SoldOutProductEvent? {
            return when (event) {
                is ReplayEvent.ResetEvent -> {
                    SoldOutProductEvent.Reset(
                        disabledProducts = event.previousData.lastDisableProducts()
                    )
                }

                is ReplayEvent.NewEvent -> toDisableSingleProductEvent(event.data)
            }
        }

        // Returns null for any other action, or for an entity that is not a product.
        private fun toDisableSingleProductEvent(action: LivestreamReplayAction): SoldOutProductEvent.SingleProduct? {
            return when (action) {
                is LivestreamReplayAction.DisableEntity -> {
                    val product = action.entity.toProduct() ?: return null
                    return SoldOutProductEvent.SingleProduct.Disabled(
                        product = product
                    )
                }

                is LivestreamReplayAction.EnableEntity -> {
                    val product = action.entity.toProduct() ?: return null
                    return SoldOutProductEvent.SingleProduct.Enabled(
                        product = product
                    )
                }

                else -> null
            }
        }

        // The resulting product carries only the entity's id.
        private fun LivestreamEntity.toProduct(): LivestreamProduct? {
            return when (this) {
                is LivestreamEntity.ProductEntity -> {
                    LivestreamProduct(
                        id = id
                    )
                }

                else -> null
            }
        }
    }
}
