/*
 * Observer handed to UpdateAlertsUseCase when an update_alerts push is handled.
 */
package com.fenlazo.android.fcm

import com.fenlazo.domain.usecase.base.BaseObserver

class UpdateAlertsObserver internal constructor() : BaseObserver()
