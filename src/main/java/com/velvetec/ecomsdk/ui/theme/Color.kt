/*
 * Fixed Compose colours for the SDK theme, all given as opaque ARGB literals.
 */
package com.velvetec.ecomsdk.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Each value is a packed ARGB color; 0xFF in the top byte makes all five fully opaque.
 */
val WhiteSmoke = Color(0xFFF6F6F6)

/**
 * Red is pure red; FreeSpeechRed is the darker 0xDD red shade.
 */
val Red = Color(0xFFFF0000)
val FreeSpeechRed = Color(0xFFDD0000)
/**
 * SuvaGrey has equal red, green and blue channels, which makes it a neutral mid grey.
 */
val SuvaGrey = Color(0xFF8D8D8D)
val PurpleHeart = Color(0xFF673AB7)
