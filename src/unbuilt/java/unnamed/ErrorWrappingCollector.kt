/*
 * Adapts a flow of Throwables to an ErrorResult collector by wrapping each value before forwarding
 * it.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ErrorWrappingCollector(private val downstream: FlowCollector<ErrorResult>) : FlowCollector<Throwable> {
  override suspend fun emit(
    value: Throwable
  ) {
    downstream.emit(ErrorResult(value))
  }
}
