/*
 * Holds one country as an immutable value whose key, email and name must be non-null, plus a
 * nested holder for the column adapter of its id. Equality, hashing and the text form all cover
 * the same four fields, so two countries with equal fields are equal and hash alike.
 */
package app.data;

import app.cash.sqldelight.ColumnAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class Country {
    private final int id;
    private final String key;
    private final String email;
    private final String name;

    public Country(int id, String key, String email, String name) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(name, "name");

        this.id = id;
        this.key = key;
        this.email = email;
        this.name = name;
    }

    public final int getId() { return id; }
    public final String getKey() { return key; }
    public final String getEmail() { return email; }
    public final String getName() { return name; }

    /**
     * Carries the column adapter that converts the id between its database and field types; it
     * must not be null.
     */
    public static final class CountryAdapter {
        private final ColumnAdapter idAdapter;

        public CountryAdapter(ColumnAdapter idAdapter) {
            Intrinsics.checkNotNullParameter(idAdapter, "idAdapter");
            this.idAdapter = idAdapter;
        }

        public final ColumnAdapter getIdAdapter() { return idAdapter; }
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination, wrapping on int overflow; for example id 2 with key,
        // email and name hashing to 0 gives ((2*31+0)*31+0)*31+0 = 59582.
        return (((id * 31 + key.hashCode()) * 31 + email.hashCode()) * 31 + name.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Country)) return false;

        Country that = (Country) other;
        // The int id is compared first, before the string comparisons.
        if (id != that.id) return false;
        // Intrinsics.c compares the two values; a Country can only hold non-null fields here.
        if (!Intrinsics.areEqual(key, that.key)) return false;
        if (!Intrinsics.areEqual(email, that.email)) return false;
        if (!Intrinsics.areEqual(name, that.name)) return false;

        return true;
    }

    @Override
    public String toString() {
        return "Country(id=" + id + ", key=" + key + ", email=" + email + ", name=" + name + ")";
    }
}
