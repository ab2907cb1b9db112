package app.http;

import Pf.s_2;

import kotlin.jvm.internal.Intrinsics;

public final class CdnUrls {

    public static final CdnUrls INSTANCE = new CdnUrls();

	private static final String prefix =
			new Object() {
				public String toString() {
					return Bg.p_2.q(new byte[]{});
				}
			}.toString();

	private final static String suffix =
			new Object() {
				public String toString() {
					return Bg.p_2.q(new byte[]{});
				}
			}.toString();

	private CdnUrls() {}

	private final String hashKey(String cityKey) {
		return s_2.a(Bg.p_2.t(prefix + cityKey + suffix)).a();
	}

	public final String settingsUrl(String token) {
		Intrinsics.checkNotNullParameter(token, "token");
		return "https://cdn.transitdata.example/app/settings/" + token + ".json";
	}

	public final String citiesUrl(String language) {
		Intrinsics.checkNotNullParameter(language, "language");
		return "https://cdn.transitdata.example/app/2.1/cities-" + language + ".json.gz";
	}

	public final String cityDataUrl(String cityKey, String language) {
		Intrinsics.checkNotNullParameter(cityKey, "cityKey");
		Intrinsics.checkNotNullParameter(language, "language");
		return "https://cdn.transitdata.example/app/2.2/" + hashKey(cityKey) + "-" + language + ".json.gz";
	}

	public final String alertsUrl(String cityKey) {
		Intrinsics.checkNotNullParameter(cityKey, "cityKey");
		return "https://cdn.transitdata.example/app/2.1/" + hashKey(cityKey) + "-alerts.json.gz";
	}

	public final String messagesUrl(String cityKey) {
		Intrinsics.checkNotNullParameter(cityKey, "cityKey");
		return "https://cdn.transitdata.example/app/2.1/" + hashKey(cityKey) + "-messages.json.gz";
	}

}
