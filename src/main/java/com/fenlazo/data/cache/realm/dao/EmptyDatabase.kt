/*
 * Marker exception with no message or cause, recognised only by type.
 */
package com.fenlazo.data.cache.realm.dao

class EmptyDatabase : Exception()
