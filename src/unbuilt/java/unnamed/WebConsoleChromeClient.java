/*
 * Overrides onConsoleMessage only to call the WebChromeClient default, so console messages get the
 * base behaviour and its return value.
 */
package unnamed;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

public final class WebConsoleChromeClient extends WebChromeClient {
    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return super.onConsoleMessage(consoleMessage);
    }
}
