/*
 * Shows an alert's period as one line of text.
 */
package app.ui.list3;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The period of an alert: its start and finish, each as time, day and month.
 */
public final class TimelineView extends TextView {
    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEndpoints(String startTime, String startDay, String startMonth, String finishTime, String finishDay, String finishMonth) {
        // Start 08:00, 1, May and finish 18:00, 3, May give "08:00 1 May – 18:00 3 May". A null
        // part appears as "null".
        setText(startTime + " " + startDay + " " + startMonth + " – " + finishTime + " " + finishDay + " " + finishMonth);
    }
}
