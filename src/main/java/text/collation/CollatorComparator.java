/*
 * Orders strings with the default-locale java.text.Collator. The collator is built on first
 * comparison through a Kotlin Lazy and reused after that. compare delegates to compareStrings,
 * which returns the collator's result unchanged.
 */
package text.collation;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.text.Collator;

public final class CollatorComparator implements StringComparator {
    private final Lazy collator;

    public CollatorComparator() {
        this.collator = LazyKt.lazy(CollatorComparator::createCollator);
    }

    private static Collator createCollator() {
        return Collator.getInstance();
    }

    private Collator getCollator() {
        return (Collator) this.collator.getValue();
    }

    public int compareStrings(String str1, String str2) {
        int i = getCollator().compare(str1, str2);
        return i;
    }

    @Override
    public int compare(String s1, String s2) {
        return compareStrings(s1, s2);
    }
}
