/*
 * ResourceProvider whose constructor ignores its Token argument and which holds no state.
 */
package app.resource;

final class DefaultProvider implements ResourceProvider {
    DefaultProvider(Token token) {
    }
}
