/*
 * Used as a flow completion action. It samples the final traffic bytes and time into the presenter
 * and reports the average speed since the baseline set by NetSpeedBaselineContinuation.
 */
package app.netspeed

import kotlinx.coroutines.flow.FlowCollector

class NetSpeedResultContinuation(
    private val presenter: NetspeedPresenter,
    private val trafficType: Int,
    private val onSpeed: (speed: Long) -> Unit
) : suspend (FlowCollector<Int>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>, cause: Throwable?) {
        presenter.currentBytes = NetspeedPresenter.getTrafficBytes(trafficType)
        presenter.currentTime = System.currentTimeMillis()
        // This is an average over the whole run, in bytes per millisecond: 5000000 bytes over
        // 10000 ms gives 500. The baseline must have been recorded first.
        val speed = (presenter.currentBytes - presenter.startBytes) / (presenter.currentTime - presenter.startTime)
        onSpeed(speed)
    }
}
