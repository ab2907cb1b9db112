/*
 * Exposes a MainActivity's finishAndRemoveTask as a Kotlin no-argument function returning Unit, so
 * whatever holds it can close the app's task.
 */
package com.fenlazo.android.app;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class FinishTaskAction extends FunctionReferenceImpl implements Function0 {
    FinishTaskAction(Object receiver) {
        super(0, receiver, MainActivity.class, "finishAndRemoveTask", "finishAndRemoveTask()V", 0);
    }

    @Override
    public Object invoke() {
        finishTask();
        return Unit.INSTANCE;
    }

    public final void finishTask() {
        ((MainActivity) this.receiver).finishAndRemoveTask();
    }
}
