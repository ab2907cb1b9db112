/*
 * Observer handed to UpdateAlertsUseCase for update_messages pushes, alongside
 * CheckMessagesObserver.
 */
package com.fenlazo.android.fcm

import com.fenlazo.domain.usecase.base.BaseObserver

class UpdateMessagesObserver internal constructor() : BaseObserver()
