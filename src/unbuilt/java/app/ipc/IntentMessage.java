/*
 * Parcelable wrapper around an Intent that reads message details from its extras: a message id
 * stored under either of two keys, and an optional integer product id.
 */
package app.ipc;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentMessage extends uc.a_2 {
    public static final Parcelable.Creator<IntentMessage> CREATOR = new IntentMessageCreator();
    final Intent intent;

    public IntentMessage(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }

    public String getMessageId() {
        String messageId = intent.getStringExtra("google.message_id");
        // "google.message_id" takes priority. "message_id" is read only when the first is absent,
        // and null comes back when both are missing.
        return messageId == null ? intent.getStringExtra("message_id") : messageId;
    }

    final Integer getProductId() {
        // Checks hasExtra first, so a missing id returns null instead of the 0 default from
        // getIntExtra.
        if (intent.hasExtra("google.product_id")) {
            return intent.getIntExtra("google.product_id", 0);
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = uc.c_2.a(parcel);
        uc.c_2.s(parcel, 1, this.intent, flags, false);
        uc.c_2.b(parcel, header);
    }
}
