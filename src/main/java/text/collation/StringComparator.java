/*
 * Names a Comparator over String, which CollatorComparator implements.
 */
package text.collation;

import java.util.Comparator;

public interface StringComparator extends Comparator<String> {
}
