package app.data;

import Z1.b_2;

import sg.t_2;

/**
 * Immutable country record. Key, email and name must be non-null, because the constructor checks
 * them and hashCode calls their hashCode.
 */
public final class Country {
    private final int id;
    private final String key;
    private final String email;
    private final String name;

    public Country(int id, String key, String email, String name) {
        t_2.h(key, "key");
        t_2.h(email, "email");
        t_2.h(name, "name");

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
     * Holds the converter for the id column, used when storing or reading a Country id.
     */
    public static final class CountryAdapter {
        private final b_2 idAdapter;

        public CountryAdapter(b_2 idAdapter) {
            t_2.h(idAdapter, "idAdapter");
            this.idAdapter = idAdapter;
        }

        public final b_2 getIdAdapter() { return idAdapter; }
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination of all four fields, in the same set that equals
        // compares. Equal objects therefore always hash equally; int overflow just wraps.
        return (((id * 31 + key.hashCode()) * 31 + email.hashCode()) * 31 + name.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Country)) return false;

        Country that = (Country) other;
        if (id != that.id) return false;
        // t_2.c compares the two values; a Country can only hold non-null fields here.
        if (!t_2.c(key, that.key)) return false;
        if (!t_2.c(email, that.email)) return false;
        if (!t_2.c(name, that.name)) return false;

        return true;
    }

    @Override
    public String toString() {
        return "Country(id=" + id + ", key=" + key + ", email=" + email + ", name=" + name + ")";
    }
}
