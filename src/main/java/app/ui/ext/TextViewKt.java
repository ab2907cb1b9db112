/*
 * Resolves a non-null StringResource against the TextView's context and sets the resulting string;
 * a null resource fails the parameter check.
 */
package app.ui.ext;

import android.content.Context;
import android.widget.TextView;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.internal.Intrinsics;

public abstract class TextViewKt {
    public static final void bindText(TextView textView, StringResource menuEntry) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        Intrinsics.checkNotNullParameter(menuEntry, "resource");
        Context context = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        textView.setText(menuEntry.getString(context));
    }
}
