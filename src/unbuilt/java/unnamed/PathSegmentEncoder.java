/*
 * Turns a navigation argument value into a route path segment. It encodes the value with
 * ArgumentEncoder using the route's path, and then URL-encodes the result when Bg.p_2.P returns
 * true for it and "/".
 */
package unnamed;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PathSegmentEncoder extends Lambda implements Function1 {
    public final NavRoute this$0;

    public PathSegmentEncoder(NavRoute navRoute) {
        super(1);
        this.this$0 = navRoute;
    }

    @Override
    public final Object invoke(Object value) {
        try {
            String segment = ArgumentEncoder.INSTANCE.encode(this.this$0.path, value);
            if (Bg.p_2.P(segment, "/", false, 2, null)) {
                // URLEncoder uses form encoding in UTF-8, so "a/b" becomes "a%2Fb" and a space
                // becomes "+"; the segment then cannot break the route into extra path levels.
                String encode = URLEncoder.encode(segment, StandardCharsets.UTF_8.displayName());
                Intrinsics.checkNotNullExpressionValue(encode, "encode(\n                \u2026e()\n                    )");
                segment = encode;
            }
            return segment;
        } catch (Throwable throwable) {
            // Any throwable, checked ones included, is thrown again as it is, without wrapping, so
            // callers see the first error type.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic T lets the compiler accept a checked throwable here without a throws clause
        // at the call site; the cast is unchecked at runtime.
        throw (T) thrown;
    }
}
