/*
 * Gives the transport key model type a name in this package.
 */
package app.transport

typealias TransportType = app.model.transport.TransportKey
