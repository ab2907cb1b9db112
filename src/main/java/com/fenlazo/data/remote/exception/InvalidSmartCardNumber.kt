/*
 * Marker exception with no message or cause; catch blocks can match only its type.
 */
package com.fenlazo.data.remote.exception

class InvalidSmartCardNumber : Exception()
