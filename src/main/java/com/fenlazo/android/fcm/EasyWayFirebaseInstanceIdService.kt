/*
 * Firebase instance-ID service subclass that adds no behavior of its own.
 */
package com.fenlazo.android.fcm

import com.google.firebase.iid.FirebaseInstanceIdService

class EasyWayFirebaseInstanceIdService : FirebaseInstanceIdService() {
}
