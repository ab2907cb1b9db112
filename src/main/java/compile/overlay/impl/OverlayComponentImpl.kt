/*
 * OverlayComponentImpl is app.compile.root.CompileRootComponent under this package's name.
 */
package compile.overlay.impl

typealias OverlayComponentImpl = app.compile.root.CompileRootComponent
