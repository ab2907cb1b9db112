@file:JvmName("QueryResults")

package app.database

import app.cash.sqldelight.db.QueryResult

/** QueryResult.Value is a Kotlin value class; the Java schemas box their results through here. */
fun <T> box(value: T): QueryResult<T> = QueryResult.Value(value)
