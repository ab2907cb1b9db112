/*
 * Declares an unchecked exception type that carries no message or cause.
 */
package com.fenlazo.exceptions

class CityAlreadyInQueueException : RuntimeException()
