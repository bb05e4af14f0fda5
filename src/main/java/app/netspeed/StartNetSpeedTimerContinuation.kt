/*
 * Emits 1 once a second while the presenter is running. Because the flag is only checked after
 * each delay-and-emit, one more tick can fire after running turns false.
 */
package app.netspeed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class StartNetSpeedTimerContinuation(private val presenter: NetspeedPresenter) :
    suspend (FlowCollector<Int>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>) {
        while (presenter.running) {
            delay(1000)
            collector.emit(1)
        }
    }
}
