package app.toolbar;

import android.graphics.Bitmap;
import com.arkivanov.decompose.value.Value;

/**
 * The header row of the side menu: the city name as a text button, and the user's picture as an
 * icon button.
 */
public interface ToolbarComponent {
    /** A Value of State. */
    Value getState();

    void primaryAction();

    void secondaryAction();

    final class State {
        private final String text;
        private final Bitmap icon;

        public State(String text, Bitmap icon) {
            this.text = text;
            this.icon = icon;
        }

        public final String text() {
            return text;
        }

        public final Bitmap icon() {
            return icon;
        }
    }
}
