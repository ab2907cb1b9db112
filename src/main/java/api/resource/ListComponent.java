/*
 * Declares a component that can be counted and closed; ResourceDefaults.defaultValue ignores its
 * argument and returns 7.
 */
package api.resource;

public interface ListComponent {

    abstract class ResourceDefaults {

        public static int defaultValue(ListComponent component) {
            return 7;
        }
    }

    int getCount();

    void close();
}
