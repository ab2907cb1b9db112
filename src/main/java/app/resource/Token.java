/*
 * Empty package-private abstract type; DefaultProvider takes one in its constructor.
 */
package app.resource;

abstract class Token {
}
