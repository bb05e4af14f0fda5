/*
 * Runs on each flow emission. It reads the current traffic bytes and time, works out the speed
 * since the presenter's previous sample, stores this sample as the new previous one, and reports
 * the speed.
 */
package app.netspeed

import kotlinx.coroutines.flow.FlowCollector

class NetSpeedCollector<T>(
    private val presenter: NetspeedPresenter,
    private val trafficType: Int,
    private val onSpeed: (speed: Long) -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val currentBytes = NetspeedPresenter.getTrafficBytes(trafficType)
        val currentTime = System.currentTimeMillis()
        // Bytes per millisecond since the last sample, using integer division: 200000 bytes over
        // 1000 ms gives 200.
        val speed = (currentBytes - presenter.lastBytes) / (currentTime - presenter.lastTime)

        presenter.lastTime = currentTime
        presenter.lastBytes = currentBytes

        onSpeed(speed)
    }
}
