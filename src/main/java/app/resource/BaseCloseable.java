/*
 * Abstract Closeable with no members of its own; subclasses must implement close.
 */
package app.resource;

import java.io.Closeable;

abstract class BaseCloseable implements Closeable {
}
