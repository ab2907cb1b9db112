/*
 * Forwards events into a DeviceSession from suspending H_2 extensions. launchInScope hands d one
 * routine that reports a device and later completion, and a second routine that forwards tick,
 * pause, cancel and move callbacks. bindSession passes the same four callbacks to e instead.
 */
package session

import Eg.d
import V.f_2
import g0.H_2
import g0.a
import g0.z_2
import x.c
import x.d
import x.e

private suspend fun H_2.traceSession(session: DeviceSession) {

    // The move callback ignores its z_2 argument and forwards only the f_2 value.
    d(
        { delay: f_2 -> session.onTick(delay) },
        { session.onPause() },
        { session.onCancel() },
        { _: z_2, delay: f_2 -> session.onMove(delay) },
    )
}

// Reports the first pressed pointer, waits until that pointer is no longer pressed, then reports the end.
private suspend fun H_2.watchDevices(session: DeviceSession) {
    c {

        val device = e()

        session.onDevice(device.f())

        var departure = a()

        // Keeps calling a() while any element of c() has the same e() as the reported device and a
        // true g().
        while (departure.c().firstOrNull { it.e() == device.e() && it.g() } != null) {

            departure = a()
        }

        session.onDone()
    }
}

suspend fun H_2.launchInScope(session: DeviceSession) {
    // Both routines are passed to d within the same Eg.f block, watching first and tracing second.
    Eg.f {
        d { watchDevices(session) }
        d { traceSession(session) }
    }
}

suspend fun H_2.bindSession(session: DeviceSession) {
    // Same callback set as traceSession, passed to e instead of d.
    e(
        { delay: f_2 -> session.onTick(delay) },
        { session.onPause() },
        { session.onCancel() },
        { _: z_2, delay: f_2 -> session.onMove(delay) },
    )
}
