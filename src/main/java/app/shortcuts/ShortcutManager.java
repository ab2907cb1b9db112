/*
 * Turns ShortcutInput values into AndroidX ShortcutInfoCompat objects and hands them to
 * ShortcutManagerCompat to add, pin, update or disable launcher shortcuts. Every shortcut goes
 * through buildShortcut, which takes its id and label from the input, its icon from getIconRes and
 * its tap action from createViewIntent. The only state is the Context and a pin-support flag read
 * once in the constructor. None of the gateway methods suspends; each does its work synchronously
 * and returns Unit.
 */
package app.shortcuts;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import app.geo.MapObjectType;

import com.fenlazo.android.app.MainActivity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShortcutManager implements ShortcutGateway {

    private final Context context;
    /**
     * Cached at construction, so isSupported reports the launcher's pin support as it was when
     * this object was created.
     */
    private final boolean supported;

    private static final Companion companion = new Companion(null);

    public ShortcutManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.supported = ShortcutManagerCompat.isRequestPinShortcutSupported(context);
    }

    /**
     * Builds the tap action: a VIEW intent aimed at MainActivity whose data URI is the given
     * string parsed as-is. buildShortcut passes the uniqueId here, so the shortcut's id doubles as
     * the URI delivered to the activity.
     */
    private final Intent createViewIntent(String str) {
        Intent intent = new Intent(this.context, MainActivity.class).setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(str));
        intent.addFlags(67108864);
        Intrinsics.checkNotNullExpressionValue(intent, "addFlags(...)");
        return intent;
    }

    /**
     * Maps each of the five object types to its drawable id from ShortcutIcons; any other value
     * throws NoWhenBranchMatchedException, and a null type throws NullPointerException at the
     * switch.
     */
    private final int getIconRes(MapObjectType mapObjectType) {
        int iconRes;
        switch (mapObjectType) {
            case PLACE:
                iconRes = ShortcutIcons.placeIcon;
                break;
            case STOP:
                iconRes = ShortcutIcons.stopIcon;
                break;
            case ROUTE:
                iconRes = ShortcutIcons.routeIcon;
                break;
            case SCHEDULE:
                iconRes = ShortcutIcons.scheduleIcon;
                break;
            case WAYS:
                iconRes = ShortcutIcons.waysIcon;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return iconRes;
    }

    /**
     * The uniqueId serves both as the shortcut id, which later update and disable calls match on,
     * and as the intent data.
     */
    private final ShortcutInfoCompat buildShortcut(ShortcutInput shortcutInput) {
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(this.context, shortcutInput.getUniqueId()).setShortLabel(shortcutInput.getName()).setIcon(IconCompat.createWithResource(this.context, getIconRes(shortcutInput.getFavoriteType()))).setIntent(createViewIntent(shortcutInput.getUniqueId())).build();
        Intrinsics.checkNotNullExpressionValue(shortcut, "build(...)");
        return shortcut;
    }

    @Override
    public boolean isSupported() {
        return this.supported;
    }

    @Override
    public Object disableShortcuts(String str, String str2, Continuation<? super Unit> continuation) {
        // The single id is wrapped in a one-element list, and str2 is passed as the disabled
        // message.
        ShortcutManagerCompat.disableShortcuts(this.context, CollectionsKt.listOf(str), str2);
        return Unit.INSTANCE;
    }

    @Override
    public Object pushDynamicShortcut(ShortcutInput shortcutInput, Continuation<? super Unit> continuation) {
        ShortcutManagerCompat.addDynamicShortcuts(this.context, CollectionsKt.listOf(buildShortcut(shortcutInput)));
        return Unit.INSTANCE;
    }

    @Override
    public Object requestPinShortcut(ShortcutInput shortcutInput, Continuation<? super Unit> continuation) {
        ShortcutInfoCompat shortcutInfo = buildShortcut(shortcutInput);
        // The result intent is wrapped in a broadcast PendingIntent whose IntentSender is handed
        // to the pin request as its callback.
        Intent intent = ShortcutManagerCompat.createShortcutResultIntent(this.context, shortcutInfo);
        Intrinsics.checkNotNullExpressionValue(intent, "createShortcutResultIntent(...)");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this.context, 0, intent, 201326592);

        ShortcutManagerCompat.requestPinShortcut(this.context, shortcutInfo, pendingIntent.getIntentSender());

        return Unit.INSTANCE;
    }

    @Override
    public Object updateShortcut(ShortcutInput shortcutInput, Continuation<? super Unit> continuation) {
        // Rebuilds the shortcut of the same uniqueId, so a pinned one takes the new label.
        ShortcutManagerCompat.updateShortcuts(this.context, CollectionsKt.listOf(buildShortcut(shortcutInput)));
        return Unit.INSTANCE;
    }

    private static final class Companion {
        private Companion() {}

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
