/*
 * Declares the contract of an MVIKotlin store for a planner feature: Action values go in,
 * PlannerState values come out, and FinishEvent is emitted as a label. All types are immutable
 * values whose equality depends only on their fields. Field-less cases are private-constructor
 * singletons with fixed hash codes. PlannerState pairs the displayed Content (loading, an error
 * message, or a list of pages) with the user's selections and a remote Result. New states come
 * from copy or copy$default, and copy$default carries unchanged fields over from the previous
 * state.
 */
package app.nearby.filter;


import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import store.ResultStore.Result;

/**
 * The Store type arguments are in MVIKotlin's order: intent, state, then label.
 */
public interface PlannerContract extends com.arkivanov.mvikotlin.core.store.Store<PlannerContract.Action, PlannerContract.PlannerState, PlannerContract.FinishEvent> {

	interface Action {

		/**
		 * Equality checks only the type, so every Save equals the shared instance, and the
		 * constant hash code stays consistent with that.
		 */
		public final static class Save implements Action {

			public static final Save instance = new Save();

			private Save() {
			}

			@Override
			public boolean equals(Object obj) {
				if (this == obj) {
					return true;
				}
				if (!(obj instanceof Save)) {
					return false;
				}
				return true;
			}

			@Override
			public int hashCode() {
				return 200043534;
			}

			@Override
			public String toString() {
				return "Save";
			}
		}

		/**
		 * Two SelectRoute values are equal exactly when their route ids match, and the hash is the
		 * id itself: SelectRoute(7) hashes to 7.
		 */
		public final static class SelectRoute implements Action {

			private final int routeId;

			public SelectRoute(int routeId) {
				this.routeId = routeId;
			}

			public final int getRouteId() {
				return this.routeId;
			}

			@Override
			public boolean equals(Object obj) {
				if (this == obj) {
					return true;
				}
				if (!(obj instanceof SelectRoute)) {
					return false;
				}
				SelectRoute selectRoute = (SelectRoute) obj;
				return this.routeId == selectRoute.routeId;
			}

			@Override
			public int hashCode() {
				// SelectTransport(7) also hashes to 7, but equals still separates the two because
				// it checks the class first.
				return this.routeId;
			}

			@Override
			public String toString() {
				return "SelectRoute(routeId=" + this.routeId + ")";
			}
		}

		public final static class SelectTransport implements Action {
			private final int transportId;

			public SelectTransport(int transportId) {
				this.transportId = transportId;
			}

			public final int getTransportId() {
				return this.transportId;
			}

			@Override
			public boolean equals(Object obj) {
				if (this == obj) {
					return true;
				}
				if (!(obj instanceof SelectTransport)) {
					return false;
				}
				SelectTransport selectTransport = (SelectTransport) obj;
				return this.transportId == selectTransport.transportId;
			}

			@Override
			public int hashCode() {
				return this.transportId;
			}

			@Override
			public String toString() {
				return "SelectTransport(transportId=" + this.transportId + ")";
			}
		}

		/**
		 * A field-less singleton that follows the same equality pattern as Save.
		 */
		public final static class Update implements Action {
			public static final Update instance = new Update();

			private Update() {
			}

			@Override
			public boolean equals(Object obj) {
				if (this == obj) {
					return true;
				}
				if (!(obj instanceof Update)) {
					return false;
				}
				return true;
			}

			@Override
			public int hashCode() {
				return -961117414;
			}

			@Override
			public String toString() {
				return "Update";
			}
		}
	}

	interface Content {

		/**
		 * The message has no null check, so it may be null; equals compares it with a null-safe
		 * check, and hashCode maps null to 0.
		 */
		public final static class ErrorContent implements Content {

			private final String message;

			public ErrorContent(String message) {
				this.message = message;
			}

			public final String getMessage() {
				return this.message;
			}

			@Override
			public boolean equals(Object obj) {
				if (this == obj) {
					return true;
				}
				if (!(obj instanceof ErrorContent)) {
					return false;
				}
				ErrorContent errorContent = (ErrorContent) obj;
				if (!Intrinsics.areEqual(this.message, errorContent.message)) {
					return false;
				}
				return true;
			}

			@Override
			public int hashCode() {
				String str = this.message;
				return str == null ? 0 : str.hashCode();
			}

			@Override
			public String toString() {
				// The printed name is shortened to "Error", just as the other cases print
				// "Loading", "Success" and "State".
				return "Error(message=" + this.message + ")";
			}
		}

		public final static class LoadingContent implements Content {

			public static final LoadingContent instance = new LoadingContent();

			private LoadingContent() {
			}

			@Override
			public boolean equals(Object obj) {
				if (this == obj) {
					return true;
				}
				if (!(obj instanceof LoadingContent)) {
					return false;
				}
				return true;
			}

			@Override
			public int hashCode() {
				return -97165434;
			}

			@Override
			public String toString() {
				return "Loading";
			}
		}

		/**
		 * The pages list must not be null; both the constructor and copy check this and throw on
		 * null.
		 */
		public final static class SuccessContent implements Content {

			private final List pages;

			public SuccessContent(List pages) {
				Intrinsics.checkNotNullParameter(pages, "pages");
				this.pages = pages;
			}

			/**
			 * Nothing from this instance is kept: the result wraps only the list passed in.
			 */
			public final SuccessContent copy(List pages) {
				Intrinsics.checkNotNullParameter(pages, "pages");
				return new SuccessContent(pages);
			}

			public final List getPages() {
				return this.pages;
			}

			@Override
			public boolean equals(Object obj) {
				if (this == obj) {
					return true;
				}
				if (!(obj instanceof SuccessContent)) {
					return false;
				}
				SuccessContent successContent = (SuccessContent) obj;
				// Compares the two lists with List.equals, so equal elements in the same order
				// count as equal content.
				if (!Intrinsics.areEqual(this.pages, successContent.pages)) {
					return false;
				}
				return true;
			}

			@Override
			public int hashCode() {
				return this.pages.hashCode();
			}

			@Override
			public String toString() {
				return "Success(pages=" + this.pages + ")";
			}
		}
	}

	interface FinishEvent {

		public final static class Finish implements FinishEvent {

			public static final Finish instance = new Finish();

			private Finish() {
			}

			@Override
			public boolean equals(Object obj) {
				if (this == obj) {
					return true;
				}
				if (!(obj instanceof Finish)) {
					return false;
				}
				return true;
			}

			@Override
			public int hashCode() {
				return 43861000;
			}

			@Override
			public String toString() {
				return "Finish";
			}
		}
	}

	/**
	 * Each of the three fields is non-null. A transition builds a new state rather than changing
	 * an existing one.
	 */
	public final static class PlannerState {

		private final Content content;

		private final List userSelected;

		private final Result remote;

		/**
		 * Throws if any argument is null, so every state holds a Content, a list, and a Result.
		 */
		public PlannerState(Content content, List list, Result result) {
			Intrinsics.checkNotNullParameter(content, "content");
			Intrinsics.checkNotNullParameter(list, "userSelected");
			Intrinsics.checkNotNullParameter(result, "remote");
			this.content = content;
			this.userSelected = list;
			this.remote = result;
		}

		// Defaults-aware constructor: each bit of i selects the default for one argument
		public PlannerState(Content content,
							List list, Result result, int i,
							DefaultConstructorMarker defaultConstructorMarker) {
			// For example, i = 3 gives Loading with an empty list and keeps the given result, and
			// i = 7 gives the initial state Loading, empty list, Result.Idle.
			this((i & 1) != 0 ? Content.LoadingContent.instance : content,
					(i & 2) != 0 ? CollectionsKt.emptyList() : list,
					(i & 4) != 0 ? Result.Idle.INSTANCE : result);
		}

		/**
		 * A set bit keeps the field from plannerState and ignores the matching argument. For
		 * example, i = 5 keeps content and remote and replaces only userSelected with list.
		 */
		public static PlannerState copy$default(
				PlannerState plannerState, Content content2, List list,
				Result result,
				int i, Object obj) {
			if ((i & 1) != 0) {
				content2 = plannerState.content;
			}
			if ((i & 2) != 0) {
				list = plannerState.userSelected;
			}
			if ((i & 4) != 0) {
				result = plannerState.remote;
			}
			return plannerState.copy(content2, list, result);
		}

		public final PlannerState copy(Content content2, List list,
									   Result result) {
			Intrinsics.checkNotNullParameter(content2, "content");
			Intrinsics.checkNotNullParameter(list, "userSelected");
			Intrinsics.checkNotNullParameter(result, "remote");
			return new PlannerState(content2, list, result);
		}

		public final Content getContent() {
			return this.content;
		}

		public final Result getRemote() {
			return this.remote;
		}

		public final List getUserSelected() {
			return this.userSelected;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof PlannerState)) {
				return false;
			}
			PlannerState plannerState = (PlannerState) obj;
			if (!Intrinsics.areEqual(this.content, plannerState.content)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.userSelected, plannerState.userSelected)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.remote, plannerState.remote)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			// Folds the fields with multiplier 31 as ((content * 31) + userSelected) * 31 +
			// remote, and int overflow wraps silently.
			return ((((this.content.hashCode() * 31) + this.userSelected.hashCode()) * 31) + this.remote.hashCode()) ;
		}

		@Override
		public String toString() {
			return "State(content=" + this.content + ", userSelected=" + this.userSelected + ", remote=" + this.remote + ")";
		}
	}

}
