/*
 * Callback receiving the tags whose work constraints became unmet or met.
 */
package app.work.constraints;

import java.util.List;

public interface ConstraintsListener {
    void onConstraintsUnmet(List<String> tags);
    void onConstraintsMet(List<String> tags);
}
