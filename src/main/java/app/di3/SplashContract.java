/*
 * Splash store type with Unit intent and state, emitting Selection labels.
 */
package app.di3;

import com.arkivanov.mvikotlin.core.store.Store;

public interface SplashContract extends Store<kotlin.Unit, kotlin.Unit, Selection> {
}
