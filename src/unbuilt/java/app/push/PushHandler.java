package app.push;

import Bg.p_2;

import dg.L_2;

import java.util.Map;

import sg.t_2;

import app.sync4.TokenSync;
import app.sync4.UserCityStore;
import app.settings2.VehicleAnimationRepository;

import hg.d_2;

import rg.l_2;

/**
 * Dispatches incoming push data by push_type into flow events or the GPS animation setting.
 */
public final class PushHandler {
    private final CityManager manager;
    private final UserCityStore cityPreference;
    private final TokenSync tokenPreference;
    private final VehicleAnimationRepository animationPreference;

    public PushHandler(final CityManager manager, final UserCityStore userCityPreference, final TokenSync userTokenPreference, final VehicleAnimationRepository animationPreference) {
        t_2.h(manager, "manager");
        t_2.h(userCityPreference, "userCityPreference");
        t_2.h(userTokenPreference, "userTokenPreference");
        t_2.h(animationPreference, "animationPreference");
        this.manager = manager;
        this.cityPreference = userCityPreference;
        this.tokenPreference = userTokenPreference;
        this.animationPreference = animationPreference;
    }

    /**
     * Every field must be present and parse as an integer, or the push is dropped. Only value 1
     * enables animation; any other number disables it.
     */
    private final Object handleGpsAnimation(final Map data, final d_2 $completion) {
        String cityId = (String)data.get("city_id");
        if (cityId == null) {
            return L_2.a;  // Немедленный выход если нет city_id
        }

        Integer cityIdValue = p_2.k(cityId);
        if (cityIdValue == null) {
            return L_2.a;
        }
        final int gpsCityId = cityIdValue;
        String rawValue = (String)data.get("value");
        if (rawValue == null) {
            return L_2.a;
        }

        String v = rawValue;
        Integer valIntValue = p_2.k(v);
        if (valIntValue == null) {
            return L_2.a;
        }
        final int valueInt = valIntValue;
        final boolean gpsAnimationEnabled = valueInt == 1;

        // Проверяем что пользователь не авторизован
        if (tokenPreference.getTokenFlow().getValue() != null) {
            // Игнорируем пуш если пользователь авторизован
            return L_2.a;
        }

        // Проверяем что это его текущий город
        Integer userCityId = cityPreference.getUserCity();
        // Ignores pushes when no city is stored or the stored city differs from city_id.
        if (userCityId == null || userCityId.intValue() != gpsCityId) {
            // Пуш не для этого города
            return L_2.a;
        }

        // Устанавливаем анимацию
        Object result = animationPreference.setEnabled(gpsAnimationEnabled, $completion);
        // Passes the suspension marker through so the caller suspends; otherwise reports
        // completion.
        if (result == ig.b_2.h()) {
            return result;
        } else {
            return L_2.a;
        }
    }

    private final Object emitEvent(final PushEvent event, final d_2 $completion) {
        // Sending may suspend until collectors receive the event, and the marker is passed up.
        Object result = this.manager.getMutableFlow().c(event, $completion);
        return result == ig.b_2.h() ? result : L_2.a;
    }

    /**
     * Returns null when city_id is missing or not an integer, such as "12a"; otherwise builds the
     * event with the factory.
     */
    private final PushEvent extractEvent(final Map data, final l_2 factory) {
        String cityId = (String)data.get("city_id");
        if (cityId == null) {
            return null;
        } else {
            String it = cityId;
            Integer parsedId = p_2.k(it);
            return parsedId == null ? null : (PushEvent)factory.M(parsedId);
        }
    }

    // Returns null when an event push carries no usable city id
    public final Object handle(final Map data, final d_2 $completion) {
        String pushType = (String)data.get("push_type");
        if (pushType == null) {
            return L_2.a;
        } else {
            String type = pushType;
            // Unknown types and a missing push_type are silently ignored.
            switch (type) {
                case "refresh_cities": {
                    Object result = this.emitEvent(PushEvent.Country.INSTANCE, $completion);
                    return result == ig.b_2.h() ? result : L_2.a;
                }
                case "update_messages": {
                    PushEvent messageEvent = this.extractEvent(data, MessageEventFactory.INSTANCE);
                    // This null return differs from the normal completion value and tells the
                    // caller the city id was unusable.
                    if (messageEvent == null) {
                        return null;
                    }

                    Object result = this.emitEvent(messageEvent, $completion);
                    return result == ig.b_2.h() ? result : L_2.a;
                }
                case "gps_animation": {
                    Object result = this.handleGpsAnimation(data, $completion);
                    return result == ig.b_2.h() ? result : L_2.a;
                }
                case "update_city": {
                    PushEvent cityEvent = this.extractEvent(data, CityEventFactory.INSTANCE);
                    if (cityEvent == null) {
                        return null;
                    }

                    Object result = this.emitEvent(cityEvent, $completion);
                    return result == ig.b_2.h() ? result : L_2.a;
                }
                case "update_alerts": {
                    PushEvent alertEvent = this.extractEvent(data, AlertEventFactory.INSTANCE);
                    if (alertEvent == null) {
                        return null;
                    }

                    Object result = this.emitEvent(alertEvent, $completion);
                    return result == ig.b_2.h() ? result : L_2.a;
                }
                default:
                    return L_2.a;
            }
        }
    }
}
