/*
 * A lifecycle owner that also supplies the parent view group that views are inflated against.
 */
package app.host;

import android.view.ViewGroup;

import com.arkivanov.essenty.lifecycle.LifecycleOwner;

public interface HostViewContext extends LifecycleOwner {
    ViewGroup getParent();
}
