/*
 * Builds an MVIKotlin store whose state is a list of per-route stop displays, refreshed by polling
 * a remote source. The factory takes its dependencies from a Koin scope tied to a city id. The
 * executor is an inner class, so it reads those dependencies through the factory instance. Refresh
 * starts a pipeline that fetches items every 30 seconds for the current city key, builds display
 * models concurrently and dispatches each list as the new state. Clear stops polling and
 * dispatches an empty list; both first cancel and join the previous job.
 */
package app.stop.remote

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import app.city.CityDataSource
import app.color.ColorValue
import app.data.city.CityModule
import app.dateformat.DateFormatter
import app.flow.tickerFlow
import app.text.formatted
import app.pages2.PageRepository
import app.resources.ResourceProvider
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.core.store.Store
import app.strings.StringResources
import app.transit2.ScreenController
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class StopRemoteStoreFactory(cityId:Int,private val remoteId:Int):KoinScopeComponent  {
	/**
	 * Every injected field below resolves lazily from this scope on first use.
	 */
	override val scope:Scope by CityModule.cityFlow(this,cityId)
	private val storeFactory by inject<StoreFactory>()
	private val repository by inject<StopRemote>()
	private val timeProvider by inject<PageRepository>()
	private val networkMonitor by inject<CityDataSource>()
	private val resourceProvider by inject<ResourceProvider>()
	private val timeFormatter by inject<DateFormatter>()
	
	fun createStore():StopRemoteStore=StopRemoteStoreHolder(this)
	
	/**
	 * The reducer turns each dispatched list into the whole new state, and executorFactory binds
	 * each executor to this factory.
	 */
	class StopRemoteStoreHolder(factory:StopRemoteStoreFactory):StopRemoteStore,Store<StopRemoteStore.Intent,StopRemoteStore.State,Nothing> by factory.storeFactory.create(
		name="StopRemoteStore",
		initialState=StopRemoteStore.State(),
		executorFactory=factory::StopRemoteStoreImpl,
		reducer={StopRemoteStore.State(it)}
	)
	
	inner class StopRemoteStoreImpl:CoroutineExecutor<StopRemoteStore.Intent,Nothing,StopRemoteStore.State,List<StopRemoteStore.StopUi>,Nothing>() {
		// Holds the running polling pipeline, or null when none is active.
		private var cachedJob:Job?=null
		
		override fun executeIntent(intent:StopRemoteStore.Intent) {
			scope.launch {handleIntent(intent)}
		}
		
		private suspend fun handleIntent(intent:StopRemoteStore.Intent)=when (intent) {
			StopRemoteStore.Intent.Refresh->refreshStops()
			StopRemoteStore.Intent.Clear->clearLoadedStops()
		}
		
		// Null keys are dropped and repeated keys ignored, so polling starts only once a key
		// exists and restarts only when it changes; flatMapLatest cancels the old ticker. Loading
		// runs on IO, while dispatch runs on Main.
		private suspend fun refreshStops() {
			// Waiting for the old job means two pipelines never dispatch interleaved lists.
			cachedJob?.cancelAndJoin()
			// Reload the stop info every 30 seconds, restarting whenever the key changes
			cachedJob=networkMonitor.city.map {it?.key}.distinctUntilChanged()
				.filterNotNull().flatMapLatest {key->
					tickerFlow(30.seconds).map {loadPage(key)}
				}.flowOn(Dispatchers.IO)
				.onEach {dispatch(it)}.flowOn(Dispatchers.Main).launchIn(scope)
		}
		
		private suspend fun loadPage(s:String):List<StopRemoteStore.StopUi> = coroutineScope {
			// A failed fetch becomes an empty list, so polling continues and the state is cleared.
			// awaitAll keeps results in item order.
			val result=repository.fetchStopInfo(s,remoteId).getOrDefault(emptyList())
			result.map {async {buildStopUi(it)}}.awaitAll()
		}
		
		
		private suspend fun buildStopUi(it:StopRemote.Item):StopRemoteStore.StopUi {
			// Without first, both flags are false and the first-stop fields are null.
			val handicapped=it.first?.handicapped==1
			val airCondition=it.first?.airCondition==1
			val currentStop=it.first?.time
			val vehicleNumber=it.first?.vehicleNumber
			val workLoad=it.first?.workload?.let {buildStatusBadge(it)}
			val nextStop=it.second?.time
			// Departures whose page lookup fails are dropped.
			val routes= coroutineScope{it.out.map { async { loadStatusSection(it) } }.awaitAll().filterNotNull() }
			return StopRemoteStore.StopUi(it.routeId,it.direction,currentStop,handicapped,airCondition,vehicleNumber,workLoad,nextStop,routes)
		}
		
		private suspend fun buildStatusBadge(it:StopRemote.Workload):ScreenController.Workload {
			// Example: 30 people on 40 seats gives 75%, which is orange, with 10 free seats. More
			// people than seats shows 0 free seats.
			val fillFactor=(it.people/it.seats.toDouble())*100
			val workLoad=if (it.people>it.seats) 0 else (it.seats- it.people)
			val prompt=formatted(StringResources.freeSeats,workLoad.toString())
			when {
				fillFactor<=50-> {
					ColorValue.from(119,179,0)
				}
				fillFactor<=90.0-> {
					ColorValue.from(255,165,21)
				}
				else-> {
					ColorValue.from(229,86,57)
				}
			}.let {color->
				val message=withContext(Dispatchers.Main) {
					resourceProvider.resolve(prompt)
				}
				return ScreenController.Workload(message,color)
			}
		}
		
		
		private suspend fun loadStatusSection(it:StopRemote.Left):String? {
			// Returning null here lets buildStopUi filter this departure out.
			val statusSection=timeProvider.loadPage(it.out_stop).getOrNull()?:return null
			val formattedTime_=timeFormatter.format(it.time,DateFormatter.DateFormatPattern.HOUR_MINUTE)
			val formattedTime2=timeFormatter.format(it.out_since,DateFormatter.DateFormatPattern.HOUR_MINUTE)
			val prompt=formatted(StringResources.departureInfo,formattedTime_,statusSection.name,formattedTime2)
			return withContext(Dispatchers.Main) {
				resourceProvider.resolve(prompt)
			}
		}
		
		private suspend fun clearLoadedStops() {
			cachedJob?.cancelAndJoin()
			cachedJob=null
			dispatch(emptyList())
		}
		
		// The job is only cancelled, not joined, because dispose cannot suspend.
		override fun dispose() {
			cachedJob?.cancel()
			cachedJob=null
			super.dispose()
		}
	}
}
