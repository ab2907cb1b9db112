package app.banner2;

import com.arkivanov.mvikotlin.core.store.Store;

import kotlin.Unit;

/**
 * The banner store: its state is whether the banner may be shown.
 */
public interface BannerFeature extends Store<Unit, Boolean, Unit> {
}
