/*
 * Observer handed to CheckMessagesUseCase by the messaging service's update_messages branch.
 */
package com.fenlazo.android.fcm

import com.fenlazo.domain.usecase.base.BaseObserver

class CheckMessagesObserver internal constructor() : BaseObserver()
