/*
 * Wraps a ComponentActivity as a no-argument Kotlin function whose call finishes that activity and
 * returns Unit.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityFinishRef extends sg.q_2 implements Function0 {
	public ActivityFinishRef(ComponentActivity componentActivity) {
		super(0, componentActivity, ComponentActivity.class, "finish", "finish()V", 0);
	}

	@Override
	public final Object invoke() {
		// The receiver is read from the inherited field b and cast back to ComponentActivity
		// before finish is called.
		ComponentActivity componentActivity = (ComponentActivity)this.b;
		componentActivity.finish();
		return Unit.INSTANCE;
	}
}
