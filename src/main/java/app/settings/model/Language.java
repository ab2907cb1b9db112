/*
 * Lists the four language choices and keeps them as an EnumEntries list built from values().
 */
package app.settings.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Language {

    SYSTEM,
    EN,
    RU,
    UK;

    private static final EnumEntries<Language> entries = EnumEntriesKt.enumEntries(values());

}
