package app.http;

import Pf.s_2;

import sg.t_2;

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
		t_2.h(token, "token");
		return "https://cdn.transitdata.example/app/settings/" + token + ".json";
	}

	public final String citiesUrl(String language) {
		t_2.h(language, "language");
		return "https://cdn.transitdata.example/app/2.1/cities-" + language + ".json.gz";
	}

	public final String cityDataUrl(String cityKey, String language) {
		t_2.h(cityKey, "cityKey");
		t_2.h(language, "language");
		return "https://cdn.transitdata.example/app/2.2/" + hashKey(cityKey) + "-" + language + ".json.gz";
	}

	public final String alertsUrl(String cityKey) {
		t_2.h(cityKey, "cityKey");
		return "https://cdn.transitdata.example/app/2.1/" + hashKey(cityKey) + "-alerts.json.gz";
	}

	public final String messagesUrl(String cityKey) {
		t_2.h(cityKey, "cityKey");
		return "https://cdn.transitdata.example/app/2.1/" + hashKey(cityKey) + "-messages.json.gz";
	}

}
