/*
 * Color constants and gradient brushes for the Compose theme. The button and icon gradients are
 * built from named colors defined here, so changing ButtonStartColor, ButtonEndColor or
 * ImageTintColor also changes those brushes.
 */
package com.belvatra.md.designsystem.theme

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

val backgroundColor = Color(0xFFE8F0FE)
val webViewBackgroundColor =Color(0xFFC9CED2)
val TitleTextBarColor = Color(0xFF4D5463)
val ButtonStartColor = Color(0xFF55C3CD)
val ButtonEndColor = Color(0xFF82AF41)
val TextButtonBlackColor = Color(0xFF2B2C31)
val ImageTintColor = Color(0xFF59B34A)
val SubtitleTextColor = Color(0xFF121212)
val LabelTextColor = Color(0xFF999999)
val alertTextColor =   Color(0xFF8D98B0)
/**
 * An infinite end offset is resolved to the bottom-right corner of the area being filled, so the
 * gradient runs diagonally across a button of any size.
 */
val gradientButtonBG = Brush.linearGradient(
    colors = listOf(ButtonStartColor, ButtonEndColor),
    start = Offset(0.0f, 0.0f),
    end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
)

/**
 * With no start or end given, the three stops spread from the top-left corner to the bottom-right
 * corner.
 */
val gradientIcon=  Brush.linearGradient(
    colors = listOf(
        Color(0xFF00C1B0),
        Color(0xFF2ABA80),
        ImageTintColor,
    ),
)

/**
 * Both stops are white, so this paints solid white wherever a Brush is needed instead of a Color.
 */
val gradientWhite=  Brush.linearGradient(
    colors = listOf(
        Color.White,
        Color.White,
    ),
)
val controlNormalColor = LabelTextColor
