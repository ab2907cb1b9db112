package app.host;

/**
 * The view context of Decompose's Android extensions (a parent view group and a lifecycle) under
 * the name the dialog views use; every host context of the tree (ParentViewContext) is one.
 */
public interface ViewContext extends HostViewContext, com.arkivanov.decompose.extensions.android.ViewContext {
}
