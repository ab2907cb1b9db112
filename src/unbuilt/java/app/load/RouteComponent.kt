package app.load

import app.geo.Coordinate
import app.geo.NamedLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RouteComponent {
    class RouteViewModel {
        class LoadBothRun(
            private val start: NamedLocation,
            private val finish: NamedLocation,
            private val routeViewModel: RouteViewModel
        ) {
            suspend fun run() {
                routeViewModel.runUpdateMarker(start.location, finish.location)
            }
        }

        class LoadPrimaryRun(
            private val start: NamedLocation,
            private val routeViewModel: RouteViewModel
        ) {
            suspend fun run() {
                routeViewModel.runJoinRoute(start, false)
            }
        }

        class LoadPairRun(
            private val start: NamedLocation?,
            private val finish: NamedLocation?,
            private val routeViewModel: RouteViewModel
        ) {
            suspend fun run() {
                routeViewModel.runHandleIntent(RouteMsg.SetRoute(start, finish))
            }
        }

        class ConditionalRunScope(
            private val result: RoutePlanner.Result,
            private val start: Coordinate?,
            private val finish: Coordinate?,
            private val routeViewModel: RouteViewModel
        ) {
            /**
             * 按顺序异步启动三个动作，它们彼此独立
             */
            fun run(scope: CoroutineScope) {
                // Each launch is a separate coroutine, so one failing or being slow does not hold
                // back the others.
                scope.launch {
                    routeViewModel.runHandleIntent(RouteMsg.Search(result))
                }

                // if 返回的是Success， 就执行
                if (result is RoutePlanner.Result.Success) {
                    // 把这个 state 传给 routeHistory 存起来
                    scope.launch { routeViewModel.saveRouteHistory(routeViewModel.currentState()) }

                    // 然后执行搜索路线
                    scope.launch { routeViewModel.runSearchRoute(start, finish) }
                }
            }
        }

        class ParallelRunScope(
            private val start: NamedLocation?,
            private val finish: NamedLocation?,
            private val routeViewModel: RouteViewModel
        ) {
            /**
             * 按顺序异步启动多个彼此独立的动作，返回最后一个 finish 对应的 Job（没有则为 null）
             */
            fun run(scope: CoroutineScope) = with(scope) {
                launch { routeViewModel.runHandleIntent(RouteMsg.SetRoute(start, finish)) }

                launch { routeViewModel.runComputeStart(start?.location, finish?.location) }

                launch { routeViewModel.runUpdateMarker(start?.location, finish?.location) }

                // 如果 start 为 null 且 finish 不为 null， 就执行 `runSearchAddress(finish.location)`
                if (start == null) finish?.let { launch { routeViewModel.runSearchAddress(it.location) } }

                // The flag is false when joining the start location and true for finish, matching
                // LoadPrimaryRun.
                start?.let { launch { routeViewModel.runJoinRoute(it, false) } }
                finish?.let { launch { routeViewModel.runJoinRoute(it, true) } }
            }
        }
    }
}
