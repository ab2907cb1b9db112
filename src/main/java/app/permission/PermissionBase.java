/*
 * Declares an empty abstract base type with no members or behavior.
 */
package app.permission;

public abstract class PermissionBase {
}
