package app.navigation;

import map.control.MapSettings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import v2.ScreenState;

/**
 * Screen-level navigation operations; the route comes back as MapSettings and the current screen
 * as ScreenState.
 */
public interface NavigationController {

	void cancel();

	void finishRoute();

	void goBack();

	void goForward();

	MapSettings getRoute();

	ScreenState getState();

	void refresh();

	void reset();

	void start();

	final class NavigationState {

		private final String finish;

		private final String start;

		private final boolean traffic;

		private final int bearing;

		/**
		 * Both strings must be non-null and fail fast when they are; traffic and bearing take any
		 * value.
		 */
		public NavigationState(String start, String finish, boolean traffic,
							   int bearing) {
			Intrinsics.checkNotNullParameter(start, "start");
			Intrinsics.checkNotNullParameter(finish, "finish");
			this.start = start;
			this.finish = finish;
			this.traffic = traffic;
			this.bearing = bearing;
		}

		// Defaults-aware constructor: each bit of mask selects the default for one argument
		public NavigationState(String start, String finish,
							   boolean traffic, int bearing,
							   int mask,
							   DefaultConstructorMarker defaultConstructorMarker) {
			// Bit 1 defaults start to "", bit 2 finish to "", bit 4 traffic to false, bit 8
			// bearing to 0; mask 3 keeps only traffic and bearing.
			this((mask & 1) != 0 ? "" : start, (mask & 2) != 0 ? "" : finish,
					(mask & 4) != 0 ? false : traffic,
					(mask & 8) != 0 ? 0 : bearing);
		}

		public final String getFinish() {
			return this.finish;
		}

		public final String getStart() {
			return this.start;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof NavigationState)) {
				return false;
			}
			NavigationState navigationState = (NavigationState) other;
			if (!Intrinsics.areEqual(this.start, navigationState.start)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.finish, navigationState.finish)) {
				return false;
			}
			if (this.traffic != navigationState.traffic) {
				return false;
			}
			return this.bearing == navigationState.bearing;
		}

		@Override
		public int hashCode() {
			// Same fields as equals, so equal states always hash alike; the int sum may overflow
			// and wrap, which is harmless for a hash.
			return ((((((this.start.hashCode() * 31) + this.finish.hashCode()) * 31) + Boolean.hashCode(
					this.traffic)) * 31) + this.bearing) ;
		}

		@Override
		public String toString() {
			return "State(start=" + this.start + ", finish=" + this.finish + ", traffic=" + this.traffic + ", bearing=" + this.bearing + ")";
		}
	}
}
