package com.velvetec.ecomsdk.ui.theme;

import c1.j1_2;

public final class ColorKt {
    /**
     * Each value is a packed ARGB color; 0xFF in the top byte makes all five fully opaque.
     */
    private static final long WhiteSmoke = j1_2.d(0xFFF6F6F6L);
    /**
     * Red is pure red; FreeSpeechRed is the darker 0xDD red shade.
     */
    private static final long Red = j1_2.d(0xFFFF0000L);
    private static final long FreeSpeechRed = j1_2.d(0xFFDD0000L);
    private static final long SuvaGrey = j1_2.d(0xFF8D8D8DL);
    private static final long PurpleHeart = j1_2.d(0xFF673AB7L);

    public static final long getFreeSpeechRed() {
        return FreeSpeechRed;
    }

    public static final long getPurpleHeart() {
        return PurpleHeart;
    }

    public static final long getRed() {
        return Red;
    }

    public static final long getSuvaGrey() {
        return SuvaGrey;
    }

    public static final long getWhiteSmoke() {
        return WhiteSmoke;
    }
}
