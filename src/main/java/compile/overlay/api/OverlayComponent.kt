/*
 * OverlayComponent aliases NavigationController, the type CompileComponent's overlayComponent
 * already has.
 */
package compile.overlay.api

typealias OverlayComponent = app.navigation.NavigationController
