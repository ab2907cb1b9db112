/*
 * Declares a bare unchecked exception type with no message or state.
 */
package com.fenlazo.exceptions

class UserDaoException : RuntimeException()
