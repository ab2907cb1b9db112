/*
 * Function object that builds a PushEvent.Message from a city id. PushHandler hands INSTANCE to
 * extractEvent for update_messages pushes.
 */
package app.push;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class MessageEventFactory extends FunctionReferenceImpl implements Function1 {
    public static final MessageEventFactory INSTANCE = new MessageEventFactory();

    MessageEventFactory() {
        super(1, PushEvent.Message.class, "<init>", "<init>(I)V", 0);
    }

    @Override
    public Object invoke(Object value) {
        // The argument arrives as a boxed Integer and is unboxed through Number.
        return this.newMessage(((Number)value).intValue());
    }

    public final PushEvent.Message newMessage(int cityId) {
        return new PushEvent.Message(cityId);
    }
}
