/*
 * Downloads the city with the given id, unless the cached temp city pair marks it as already
 * downloaded; then AlreadyDownloadedException is passed on instead.
 */
package com.fenlazo.domain.usecase.city

import com.fenlazo.core.repository.CityRepository
import com.fenlazo.core.usecase.base.CompletableUseCase

class CheckDowloadedCitiesAndDownloadUseCase(

    private val cityRepository: CityRepository,
    private val getCityTempCache: GetCityTempCacheUseCase

) : CompletableUseCase<CheckDowloadedCitiesAndDownloadUseCase.Params>() {

    /**
     * The cache is read with Params() taking no arguments, so the lookup does not use cityId;
     * cityId only picks what gets downloaded.
     */
    override fun buildUseCase(params: Params): g2.a.b =
        getCityTempCache.buildObservable(GetCityTempCacheUseCase.Params())
            .P0 {
                // The flag in the cached pair tells whether the city is already downloaded
                if (it.second) {
                    g2.a.b.p(AlreadyDownloadedException())
                } else {
                    cityRepository.downloadCity(params.cityId)
                }
            }

    data class Params(val cityId: Long)

    /**
     * Its message is empty, so callers can tell this case apart only by its type.
     */
    class AlreadyDownloadedException : Exception("")
}
