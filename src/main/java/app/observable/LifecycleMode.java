package app.observable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Chooses which pair of lifecycle callbacks bindTo subscribes on and cancels on.
 */
public enum LifecycleMode {
    // Подписаться на создание, отписаться при уничтожении
    CREATE_DESTROY,
    // Подписаться на запуск, отписаться на остановке
    START_STOP,
    // Подписаться на возобновление, отписаться при приостановке
    RESUME_PAUSE;

    private static final EnumEntries<LifecycleMode> ENTRIES = EnumEntriesKt.enumEntries(values());
}
