/*
 * Routes an incoming push data map by its push_type string. refresh_cities, update_messages,
 * update_city and update_alerts become PushEvents emitted through CityManager's mutable flow,
 * while gps_animation changes the vehicle animation setting directly. Ids and values arrive as
 * strings and are parsed with toIntOrNull, so malformed input simply ends the call. Each method is
 * a suspend call in continuation-passing form and passes COROUTINE_SUSPENDED up unchanged, so the
 * caller's coroutine resumes later.
 */
package app.push;

import kotlin.text.StringsKt;

import kotlin.Unit;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import app.sync4.TokenSync;
import app.sync4.UserCityStore;
import app.settings2.VehicleAnimationRepository;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class PushHandler {
    private final CityManager manager;
    private final UserCityStore cityPreference;
    private final TokenSync tokenPreference;
    private final VehicleAnimationRepository animationPreference;

    public PushHandler(final CityManager manager, final UserCityStore userCityPreference, final TokenSync userTokenPreference, final VehicleAnimationRepository animationPreference) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        Intrinsics.checkNotNullParameter(userCityPreference, "userCityPreference");
        Intrinsics.checkNotNullParameter(userTokenPreference, "userTokenPreference");
        Intrinsics.checkNotNullParameter(animationPreference, "animationPreference");
        this.manager = manager;
        this.cityPreference = userCityPreference;
        this.tokenPreference = userTokenPreference;
        this.animationPreference = animationPreference;
    }

    /**
     * Applies a gps_animation push only when all checks pass: city_id and value parse as ints, the
     * token flow's current value is null, and the stored user city equals the push city. Example:
     * city_id 7 and value 1, with no token and user city 7, enables animation. Value 0 or 2
     * disables it, and user city 8 makes the push ignored.
     */
    private final Object handleGpsAnimation(final Map data, final Continuation $completion) {
        String cityId = (String)data.get("city_id");
        if (cityId == null) {
            return Unit.INSTANCE;  // Немедленный выход если нет city_id
        }

        Integer cityIdValue = StringsKt.toIntOrNull(cityId);
        if (cityIdValue == null) {
            return Unit.INSTANCE;
        }
        final int gpsCityId = cityIdValue;
        String rawValue = (String)data.get("value");
        if (rawValue == null) {
            return Unit.INSTANCE;
        }

        String v = rawValue;
        Integer valIntValue = StringsKt.toIntOrNull(v);
        if (valIntValue == null) {
            return Unit.INSTANCE;
        }
        final int valueInt = valIntValue;
        // Only exactly 1 enables the animation; every other integer, such as 2 or -1, disables it.
        final boolean gpsAnimationEnabled = valueInt == 1;

        // Проверяем что пользователь не авторизован
        if (tokenPreference.getTokenFlow().getValue() != null) {
            // Игнорируем пуш если пользователь авторизован
            return Unit.INSTANCE;
        }

        // Проверяем что это его текущий город
        Integer userCityId = cityPreference.getUserCity();
        if (userCityId == null || userCityId.intValue() != gpsCityId) {
            // Пуш не для этого города
            return Unit.INSTANCE;
        }

        // Устанавливаем анимацию
        Object result = animationPreference.setEnabled(gpsAnimationEnabled, $completion);
        // Passes the suspension marker up so the caller suspends until setEnabled completes; any
        // other result means the write has already finished.
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        } else {
            return Unit.INSTANCE;
        }
    }

    private final Object emitEvent(final PushEvent event, final Continuation $completion) {
        // The flow has no buffer, so this suspends until all collectors take the event and returns
        // at once when there are none.
        Object result = this.manager.getMutableFlow().emit(event, $completion);
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    /**
     * Parses city_id and passes the boxed Integer to the factory. Returns null when the key is
     * missing or is not an int, for example 12a.
     */
    private final PushEvent extractEvent(final Map data, final Function1 factory) {
        String cityId = (String)data.get("city_id");
        if (cityId == null) {
            return null;
        } else {
            String it = cityId;
            Integer parsedId = StringsKt.toIntOrNull(it);
            return parsedId == null ? null : (PushEvent)factory.invoke(parsedId);
        }
    }

    // Returns null when an event push carries no usable city id
    public final Object handle(final Map data, final Continuation $completion) {
        // A missing push_type is handled like an unknown type: nothing happens and Unit is
        // returned.
        String pushType = (String)data.get("push_type");
        if (pushType == null) {
            return Unit.INSTANCE;
        } else {
            String type = pushType;
            switch (type) {
                case "refresh_cities": {
                    // Country is a singleton, so no id is needed and this case never returns null.
                    Object result = this.emitEvent(PushEvent.Country.INSTANCE, $completion);
                    return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
                }
                case "update_messages": {
                    PushEvent messageEvent = this.extractEvent(data, MessageEventFactory.INSTANCE);
                    if (messageEvent == null) {
                        return null;
                    }

                    Object result = this.emitEvent(messageEvent, $completion);
                    return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
                }
                case "gps_animation": {
                    // No event is emitted for this type, and every early exit inside
                    // handleGpsAnimation still returns Unit.
                    Object result = this.handleGpsAnimation(data, $completion);
                    return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
                }
                case "update_city": {
                    PushEvent cityEvent = this.extractEvent(data, CityEventFactory.INSTANCE);
                    if (cityEvent == null) {
                        return null;
                    }

                    Object result = this.emitEvent(cityEvent, $completion);
                    return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
                }
                case "update_alerts": {
                    // Same pattern as the message and city cases; only the factory, and so the
                    // type of event emitted, differs.
                    PushEvent alertEvent = this.extractEvent(data, AlertEventFactory.INSTANCE);
                    if (alertEvent == null) {
                        return null;
                    }

                    Object result = this.emitEvent(alertEvent, $completion);
                    return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
                }
                // Unrecognized push types are ignored without emitting anything.
                default:
                    return Unit.INSTANCE;
            }
        }
    }
}
