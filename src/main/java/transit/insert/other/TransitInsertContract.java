/*
 * Describes the store for adding a transit card by name and number. It takes Input intents (text
 * for the name, text for the number, and a bare Insert). It publishes an immutable State made of a
 * verification Status and the entered name and number. It emits Action labels, of which
 * FinishAction carries a TransitCard. Every value class compares by content, and the argument-free
 * cases are singletons compared by class.
 */
package transit.insert.other;

import app.data.TransitCard;
import com.arkivanov.mvikotlin.core.store.Store;

import java.util.Objects;

public interface TransitInsertContract extends Store<TransitInsertContract.Input, TransitInsertContract.State, TransitInsertContract.Action> {

	/**
	 * An immutable snapshot in which any field may be null, as the no-argument constructor shows,
	 * so readers must handle a missing status, name or number.
	 */
	final class State {

		private final Status verify;
		private final String name;
		private final String number;

		public State(Status verify, String name, String number) {
			this.verify = verify;
			this.name = name;
			this.number = number;
		}

		/** Nothing checked or entered yet. */
		public State() {
			this(null, null, null);
		}

		/**
		 * Builds a fresh State from all three arguments, and nothing defaults to the current
		 * values, so pass the getters' results for any field that should stay the same.
		 */
		public final State copy(Status verify, String name, String number) {
			return new State(verify, name, number);
		}

		public final String getName() {
			return name;
		}

		public final String getNumber() {
			return number;
		}

		public final Status getVerify() {
			return verify;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof State)) {
				return false;
			}
			// Fields are compared with Objects.equals, so two nulls match and a null never matches
			// a set value.
			State other = (State) o;
			if (!Objects.equals(verify, other.verify)) {
				return false;
			}
			if (!Objects.equals(name, other.name)) {
				return false;
			}
			if (!Objects.equals(number, other.number)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			// Folds the three fields with factor 31, with nulls counting as 0. For verify and name
			// null and number "1", it gives 0, then 0, then 0 + 49 = 49.
			int result = (verify == null ? 0 : verify.hashCode()) * 31;
			result = (result + (name == null ? 0 : name.hashCode())) * 31;
			return result + (number != null ? number.hashCode() : 0);
		}

		@Override
		public String toString() {
			return "State(verify=" + verify + ", name=" + name + ", number=" + number + ")";
		}

	}

	/**
	 * The verification result held in State.verify; its three cases are singletons compared by
	 * class.
	 */
	interface Status {

		final class Progress implements Status {

			public static final Progress INSTANCE = new Progress();

			/**
			 * The private constructor leaves INSTANCE as the only value this class creates.
			 */
			private Progress() {
			}

			@Override
			public boolean equals(Object o) {
				if (this == o) {
					return true;
				}
				if (!(o instanceof Progress)) {
					return false;
				}
				return true;
			}

			@Override
			public int hashCode() {
				return 2041116628;
			}

			@Override
			public String toString() {
				return "Progress";
			}

		}

		final class Available implements Status {

			public static final Available INSTANCE = new Available();

			private Available() {
			}

			@Override
			public boolean equals(Object o) {
				if (this == o) {
					return true;
				}
				if (!(o instanceof Available)) {
					return false;
				}
				return true;
			}

			@Override
			public int hashCode() {
				return -915142142;
			}

			@Override
			public String toString() {
				return "Available";
			}

		}

		final class NotAvailable implements Status {

			public static final NotAvailable INSTANCE = new NotAvailable();

			private NotAvailable() {
			}

			@Override
			public boolean equals(Object o) {
				if (this == o) {
					return true;
				}
				if (!(o instanceof NotAvailable)) {
					return false;
				}
				return true;
			}

			@Override
			public int hashCode() {
				return -1176729763;
			}

			@Override
			public String toString() {
				return "NotAvailable";
			}

		}

	}

	interface Input {

		final class NameInput implements Input {

			private final String name;

			public NameInput(String name) {
				this.name = name;
			}

			public final String getName() {
				return name;
			}

			@Override
			public boolean equals(Object o) {
				if (this == o) {
					return true;
				}
				if (!(o instanceof NameInput)) {
					return false;
				}
				NameInput other = (NameInput) o;
				if (!Objects.equals(name, other.name)) {
					return false;
				}
				return true;
			}

			@Override
			public int hashCode() {
				// Depends only on name, matching equals, so equal inputs hash alike.
				return name.hashCode();
			}

			@Override
			public String toString() {
				return "Name(name=" + name + ")";
			}

		}

		final class NumberInput implements Input {

			private final String number;

			public NumberInput(String number) {
				this.number = number;
			}

			public final String getNumber() {
				return number;
			}

			@Override
			public boolean equals(Object o) {
				if (this == o) {
					return true;
				}
				if (!(o instanceof NumberInput)) {
					return false;
				}
				NumberInput other = (NumberInput) o;
				if (!Objects.equals(number, other.number)) {
					return false;
				}
				return true;
			}

			@Override
			public int hashCode() {
				return number.hashCode();
			}

			@Override
			public String toString() {
				return "Number(number=" + number + ")";
			}

		}

		/**
		 * Unlike the two text inputs, it takes no payload, and its equality is by class alone.
		 */
		final class Insert implements Input {

			public static final Insert INSTANCE = new Insert();

			private Insert() {
			}

			@Override
			public boolean equals(Object o) {
				if (this == o) {
					return true;
				}
				if (!(o instanceof Insert)) {
					return false;
				}
				return true;
			}

			@Override
			public int hashCode() {
				return 910577562;
			}

			@Override
			public String toString() {
				return "Insert";
			}

		}

	}

	interface Action {

		/**
		 * The only label type here; it carries the TransitCard handed to its constructor, and its
		 * equality and hash follow that card.
		 */
		final class FinishAction implements Action {

			private final TransitCard card;

			public FinishAction(TransitCard card) {
				this.card = card;
			}

			public final TransitCard getCard() {
				return card;
			}

			@Override
			public boolean equals(Object o) {
				if (this == o) {
					return true;
				}
				if (!(o instanceof FinishAction)) {
					return false;
				}
				FinishAction other = (FinishAction) o;
				if (!Objects.equals(card, other.card)) {
					return false;
				}
				return true;
			}

			@Override
			public int hashCode() {
				return card.hashCode();
			}

			@Override
			public String toString() {
				return "Finish(card=" + card + ")";
			}

		}

	}

}
