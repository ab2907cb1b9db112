/*
 * Builder block for a kotlinx.serialization Json instance. It checks that its receiver is
 * non-null, sets four boolean options on the JsonBuilder to true, and returns Unit. It captures
 * nothing, so one instance is shared.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.JsonBuilder;

public final class JsonConfigurator extends Lambda implements Function1 {
    public static final JsonConfigurator INSTANCE = new JsonConfigurator();

    public JsonConfigurator() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        JsonBuilder jsonBuilder = (JsonBuilder) o;
        Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
        jsonBuilder.d(true);
        jsonBuilder.f(true);
        jsonBuilder.e(true);
        jsonBuilder.g(true);
        return Unit.INSTANCE;
    }
}
