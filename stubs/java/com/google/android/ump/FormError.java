// Stand-in for the User Messaging Platform's FormError (see UserMessagingPlatform).
package com.google.android.ump;

/**
 * Empty here, while the real FormError carries an error code and a message.
 */
public final class FormError {
}
