/*
 * A Koin module for the alerts feature that registers one shared AndroidDateFormatter as the
 * DateFormatter.
 */
package alert.impl

import app.dateformat.AndroidDateFormatter
import app.dateformat.DateFormatter
import org.koin.dsl.module

/** The alerts list's services: dates in the device's format. */
object AlertModule {
    @JvmStatic
    val module = module {
        single<DateFormatter> { AndroidDateFormatter() }
    }
}
