package app.migration

abstract class MigrationRunner {
    companion object {
        fun createRunner(migrations: List<ActionHandler>): suspend (MigrationScope) -> Unit {
            return { api ->
                executeRunner(migrations, api)
            }
        }

        // Applies the migrations that ask for it in one data update, then runs the clean-ups
        // of the applied ones and throws the first failure with later ones suppressed.
        private suspend fun executeRunner(migrations: List<ActionHandler>, api: MigrationScope) {
            val cleanUps = mutableListOf<suspend () -> Unit>()

            // Each migration checks and transforms the data left by the one before it, in list
            // order.
            api.updateData { startingData ->
                migrations.fold(startingData) { data, migration ->
                    if (migration.shouldMigrate(data)) {
                        // Clean-ups are queued in the order their migrations were applied.
                        cleanUps.add { migration.cleanUp() }
                        migration.migrate(data)
                    } else {
                        data
                    }
                }
            }

            var failure: Throwable? = null

            // Clean-ups start only after the update returns, and one that throws does not stop the
            // rest.
            cleanUps.forEach { cleanUp ->
                try {
                    cleanUp()
                } catch (ex: Throwable) {
                    if (failure == null) {
                        failure = ex
                    } else {
                        failure!!.addSuppressed(ex)
                    }
                }
            }

            failure?.let { throw it }
        }
    }
}
