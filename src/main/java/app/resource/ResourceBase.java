/*
 * Public abstract subtype of the package-private BaseCloseable; concrete subclasses must implement
 * close.
 */
package app.resource;

public abstract class ResourceBase extends BaseCloseable {
}
