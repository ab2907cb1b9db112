/*
 * WebChromeClient that sends each WebView console message to the view model's event tracker and
 * then uses the default handling for the return value. A null message is accepted: text and source
 * fall back to an empty string and the line number to 0.
 */
package unnamed;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

public final class ConsoleMessageForwarder extends WebChromeClient {
    public final PaymentViewModel2 viewModel;

    public ConsoleMessageForwarder(PaymentViewModel2 paymentViewModel) {
        super();
        this.viewModel = paymentViewModel;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        PaymentViewModel2 paymentViewModel = this.viewModel;
        // String.valueOf gives the text null for a null message, so the event always gets a first
        // field.
        String valueOf = String.valueOf(consoleMessage);
        String str = "";
        String message = consoleMessage != null ? consoleMessage.message() : null;
        if (message == null) {
            message = str;
        }
        String sourceId = consoleMessage != null ? consoleMessage.sourceId() : str;
        if (sourceId != null) {
            str = sourceId;
        }
        int lineNumber = consoleMessage != null ? consoleMessage.lineNumber() : 0;
        // The tracker must be an EventTrackerImpl, because the track call below casts it.
        EventTracker eventTracker = paymentViewModel.eventTracker;
        ((EventTrackerImpl) eventTracker).track(new ConsoleMessageEvent(valueOf, message, str, lineNumber));
        return super.onConsoleMessage(consoleMessage);
    }
}
