/*
 * Defines an MVIKotlin store contract with Action as its input, Unit as its state and Event as its
 * label output. RootComponent sends OnResume, OnPause and Review actions, and it answers the
 * OpenReviewDialog event by showing the rating dialog. Review carries one flag and compares by it.
 * The other three types are singletons with private constructors, reached through INSTANCE.
 */
package app.mapstore;

import com.arkivanov.mvikotlin.core.store.Store;

import kotlin.Unit;

public interface RootStore extends Store<RootStore.Action, Unit, RootStore.Event> {
    interface Action {
        final class Review implements Action {
            /**
             * RootComponent sets this to true when the rating dialog is submitted and to false
             * when it is closed.
             */
            private final boolean openStore;

            public Review(boolean openStore) {
                this.openStore = openStore;
            }

            public final boolean isOpenStore() {
                return openStore;
            }

            /**
             * Two Review objects are equal exactly when their flags match, so one Review(true)
             * equals any other Review(true).
             */
            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Review)) {
                    return false;
                }
                Review review = (Review) other;
                return openStore == review.openStore;
            }

            @Override
            public int hashCode() {
                return Boolean.hashCode(openStore);
            }

            @Override
            public String toString() {
                return "Review(openStore=" + openStore + ")";
            }
        }

        final class OnResume implements Action {

            public static final OnResume INSTANCE = new OnResume();

            private OnResume() {
            }

            /**
             * Every OnResume counts as equal, and with the private constructor only INSTANCE is
             * created here.
             */
            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OnResume)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // A constant hash keeps hashCode consistent with equals, since all OnResume
                // objects are equal.
                return -738304075;
            }

            @Override
            public String toString() {
                return "OnResume";
            }
        }

        final class OnPause implements Action {

            public static final OnPause INSTANCE = new OnPause();

            private OnPause() {
            }

            /**
             * Like OnResume, equality depends only on the type, and the constant hash below
             * matches that.
             */
            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OnPause)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return -302875282;
            }

            @Override
            public String toString() {
                return "OnPause";
            }
        }
    }

    interface Event {
        /**
         * Emitted as a label; RootComponent answers it by setting the dialog slot's configuration
         * to Unit.
         */
        final class OpenReviewDialog implements Event {

            public static final OpenReviewDialog INSTANCE = new OpenReviewDialog();

            private OpenReviewDialog() {
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OpenReviewDialog)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return -1603093081;
            }

            @Override
            public String toString() {
                return "OpenReviewDialog";
            }
        }
    }
}
