/*
 * Another name for Koin's KoinComponent, the interface that gives a class inject() and get().
 */
package app.route

import org.koin.core.component.KoinComponent

typealias DI = KoinComponent
