package com.gg.uma.feature.progressiveflow

/**
 * Keeps which progressive-flow steps are done (one bit per step, see [ProgressiveFlowSteps]) and
 * tells which step comes next.
 */
class ProgressiveFlowController(stepsCompleted: Int) {

    var stepsCompleted: Int = stepsCompleted
        private set

    fun setStepCompleted(step: ProgressiveFlowSteps) {
        stepsCompleted = stepsCompleted or step.progressiveFlowOrder
    }

    fun isStepCompleted(step: ProgressiveFlowSteps): Boolean =
        step.progressiveFlowOrder != 0 && stepsCompleted and step.progressiveFlowOrder == step.progressiveFlowOrder

    /**
     * In the progressive flow, the first step (in flow order) after [currentStep] that is not done
     * yet, or an earlier one still open; NONE when all are done or when not in the flow.
     */
    fun getNextStep(currentStep: ProgressiveFlowSteps, isProgressiveFlow: Boolean): ProgressiveFlowSteps {
        if (!isProgressiveFlow) return ProgressiveFlowSteps.NONE
        val order = ProgressiveFlowSteps.FLOW_ORDER
        val start = order.indexOf(currentStep) + 1
        return (order.drop(start) + order.take(start)).firstOrNull { !isStepCompleted(it) }
            ?: ProgressiveFlowSteps.NONE
    }

    /** Done when every step of the flow is done; the card's security code counts only with a saved card. */
    fun isProgressiveFlowCompleted(): Boolean =
        ProgressiveFlowSteps.FLOW_ORDER
            .filter { it != ProgressiveFlowSteps.PAYMENT_CVV }
            .all { isStepCompleted(it) }
}
