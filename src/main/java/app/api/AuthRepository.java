/*
 * Defines a coroutine-style authentication contract: each operation takes a Continuation and
 * returns Object, which under the Kotlin suspend convention is either the finished Result or a
 * suspension marker. authenticate resolves credentials to a Result<String>, and login and logout
 * resolve to a Result<Unit>. observeState streams Action values as a Flow, and two singleton
 * actions, Login and Logout, are declared.
 */
package app.api;

import app.login2.AuthRequest;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface AuthRepository {
    Object authenticate(final AuthRequest.Credentials credentials, final Continuation<? super Result<String>> continuation);
    Object login(final Continuation<? super Result<Unit>> continuation);
    Object logout(final Continuation<? super Result<Unit>> continuation);
    Flow<Action> observeState();

    public interface Action {
        final static class LoginAction implements Action {
            /**
             * The private constructor leaves INSTANCE as the only LoginAction made here. equals
             * still accepts any LoginAction by type, and hashCode is a fixed constant, so equal
             * actions always hash alike.
             */
            public static final LoginAction INSTANCE = new LoginAction();
            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                return other instanceof LoginAction;
            }

            @Override
            public int hashCode() {
                return -1431897757;
            }

            @Override
            public String toString() {
                return "Login";
            }

            private LoginAction() { }
        }
        final static class LogoutAction implements Action {
            public static final LogoutAction INSTANCE = new LogoutAction();
            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                return other instanceof LogoutAction;
            }

            @Override
            public int hashCode() {
                return -1439151408;
            }

            @Override
            public String toString() {
                return "Logout";
            }

            private LogoutAction() { }
        }
    }
}
