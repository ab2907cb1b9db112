/*
 * Builds CDN URLs from the base that cdn() returns, read on every call so a changed property
 * applies to the next URL. Settings and city-list paths embed their argument directly. City data,
 * alerts and messages paths use hashKey's digest instead of the city key.
 */
package app.http;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.jvm.internal.Intrinsics;

public final class CdnUrls {

    public static final CdnUrls INSTANCE = new CdnUrls();

	/**
	 * Joined before the city key in hashKey; changing it alters every hashed path.
	 */
	private static final String prefix =
			new Object() {
				public String toString() {
					return kotlin.text.StringsKt.decodeToString(new byte[]{});
				}
			}.toString();

	/**
	 * Joined after the city key in hashKey, with the same effect.
	 */
	private final static String suffix =
			new Object() {
				public String toString() {
					return kotlin.text.StringsKt.decodeToString(new byte[]{});
				}
			}.toString();

	/**
	 * The CDN's address: the setting "transit.cdn" (a system property) when given, as the start
	 * command and tests give it to point at the local stand-in server.
	 */
	private static String cdn() {
		return System.getProperty("transit.cdn", "https://cdn.transitdata.example");
	}

	private CdnUrls() {}

	// MD5 of the text, as 32 lower-case hex digits.
	private final String hashKey(String cityKey) {
		// Every Java platform must support MD5, so standard runtimes do not reach this catch.
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(kotlin.text.StringsKt.encodeToByteArray(prefix + cityKey + suffix));
			// BigInteger(1, ...) reads the digest as unsigned, and %032x left-pads with zeros. A
			// digest whose first byte is 0x0a still gives 32 characters, beginning "0a".
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	public final String settingsUrl(String token) {
		Intrinsics.checkNotNullParameter(token, "token");
		return cdn() + "/app/settings/" + token + ".json";
	}

	public final String citiesUrl(String language) {
		Intrinsics.checkNotNullParameter(language, "language");
		return cdn() + "/app/2.1/cities-" + language + ".json.gz";
	}

	public final String cityDataUrl(String cityKey, String language) {
		Intrinsics.checkNotNullParameter(cityKey, "cityKey");
		Intrinsics.checkNotNullParameter(language, "language");
		return cdn() + "/app/2.2/" + hashKey(cityKey) + "-" + language + ".json.gz";
	}

	public final String alertsUrl(String cityKey) {
		Intrinsics.checkNotNullParameter(cityKey, "cityKey");
		return cdn() + "/app/2.1/" + hashKey(cityKey) + "-alerts.json.gz";
	}

	public final String messagesUrl(String cityKey) {
		Intrinsics.checkNotNullParameter(cityKey, "cityKey");
		return cdn() + "/app/2.1/" + hashKey(cityKey) + "-messages.json.gz";
	}

}
