package com.fenlazo.shared.remote.model

/** An alert's informed entity as the alerts file gives it (name, key, value). */
typealias InformedEntityRemoteModel = alert.AlertService.Entity
