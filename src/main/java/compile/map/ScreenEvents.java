/*
 * Defines a store contract whose intents are two lifecycle events, pause and resume, with
 * kotlin.Unit as state and untyped labels. Each event is a singleton whose equality is by class,
 * so an event can be matched either with equals or with an instance check.
 */
package compile.map;

import com.arkivanov.mvikotlin.core.store.Store;

public interface ScreenEvents extends Store<ScreenEvents.Event, kotlin.Unit, Object> {

	interface Event {

		final class PauseEvent implements Event {

			public static final PauseEvent INSTANCE = new PauseEvent();

			private PauseEvent() {
			}

			@Override
			public boolean equals(Object o) {
				if (this == o) {
					return true;
				}
				if (!(o instanceof PauseEvent)) {
					return false;
				}
				return true;
			}

			@Override
			public int hashCode() {
				// A fixed constant, so every equal instance hashes alike.
				return -1061930572;
			}

			@Override
			public String toString() {
				return "OnPause";
			}

		}

		final class ResumeEvent implements Event {

			public static final ResumeEvent INSTANCE = new ResumeEvent();

			private ResumeEvent() {
			}

			@Override
			public boolean equals(Object o) {
				if (this == o) {
					return true;
				}
				if (!(o instanceof ResumeEvent)) {
					return false;
				}
				return true;
			}

			@Override
			public int hashCode() {
				return 1500785711;
			}

			@Override
			public String toString() {
				return "OnResume";
			}

		}

	}

}
