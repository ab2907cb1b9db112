/*
 * Unchecked exception with no message or cause, so its type alone identifies the failure to
 * callers.
 */
package com.fenlazo.data.remote.exception

class NothingToUpdateException : RuntimeException()
