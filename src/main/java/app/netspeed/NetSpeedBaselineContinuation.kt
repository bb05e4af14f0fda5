/*
 * When invoked as a flow action, stores the current traffic bytes for trafficType and the current
 * time on the presenter as the measurement baseline. It emits nothing.
 */
package app.netspeed

import kotlinx.coroutines.flow.FlowCollector

class NetSpeedBaselineContinuation(
    private val presenter: NetspeedPresenter,
    private val trafficType: Int
) : suspend (FlowCollector<Int>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>) {
        presenter.startBytes = NetspeedPresenter.getTrafficBytes(trafficType)
        presenter.startTime = System.currentTimeMillis()
    }
}
