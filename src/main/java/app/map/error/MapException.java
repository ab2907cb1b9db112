/*
 * Abstract base for map errors that extends Throwable directly rather than Exception.
 */
package app.map.error;

public abstract class MapException extends Throwable {
}
