/*
 * Observer handed to StartDownloadCityUseCase when an update_city push is handled.
 */
package com.fenlazo.android.fcm

import com.fenlazo.domain.usecase.base.BaseObserver

class StartDownloadCityObserver internal constructor() : BaseObserver()
