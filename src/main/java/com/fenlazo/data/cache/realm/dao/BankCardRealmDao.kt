/*
 * Declares an empty class whose companion holds EmptyDatabase, an exception with no message.
 */
package com.fenlazo.data.cache.realm.dao

class BankCardRealmDao {

    companion object {
        class EmptyDatabase : Exception()
    }
}
