/*
 * Adds nothing beyond Dismissible; it only gives that contract this type name.
 */
package net.ralnodor;

import app.dialog6.Dismissible;

public interface BaseView extends Dismissible {
}
