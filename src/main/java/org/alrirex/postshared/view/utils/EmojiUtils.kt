/*
 * Look-up tables that map numeric emoji ids to emoji strings. getEmojiById reads emojiMap and
 * returns an empty string for any id it lacks. preloadEmojiMap holds a separate set of ids, all of
 * which also appear in emojiMap.
 */
package org.alrirex.postshared.view.utils

import kotlin.jvm.JvmStatic

object EmojiUtils {
    @JvmStatic
    val preloadEmojiMap = mapOf(
        20 to 0,
        2 to 0,
        15 to 0,
        13 to 0,
        22 to 0,
    )

    /**
     * Keys run from 1 to 35 without gaps; ids 5 and 16 hold the same string.
     */
    val emojiMap = mapOf(
        1 to "\uD83D\uDE0A",
        2 to "\uD83D\uDE02",
        3 to "\uD83D\uDE22",
        4 to "\uD83D\uDE2D",
        5 to "\uD83D\uDE4F",
        6 to "\uD83E\uDD17",
        7 to "\uD83D\uDE0D",
        8 to "\uD83E\uDD70",
        9 to "\uD83D\uDE0E",
        10 to "\uD83D\uDE31",
        11 to "\uD83D\uDE12",
        12 to "\uD83C\uDF89",
        13 to "\uD83D\uDE20",
        14 to "\uD83E\uDD21",
        15 to "\uD83D\uDC4D",
        16 to "\uD83D\uDE4F",
        17 to "\uD83D\uDC4C",
        18 to "\u2753",
        19 to "\uD83E\uDD26",
        20 to "\u2764\uFE0F",
        21 to "\uD83D\uDC95",
        22 to "\uD83D\uDD25",
        23 to "\uD83E\uDDE0",
        24 to "\uD83D\uDD16",
        25 to "\uD83D\uDC40",
        26 to "\uD83D\uDC7B",
        27 to "\uD83D\uDC90",
        28 to "\uD83D\uDCAA",
        29 to "\uD83E\uDD30",
        30 to "\uD83C\uDF7C",
        31 to "\uD83D\uDD4A\uFE0F",
        32 to "\uD83D\uDC8E",
        33 to "\u270C\uFE0F",
        34 to "\uD83C\uDF82",
        35 to "\u2600\uFE0F",
    )

    @JvmStatic
    fun getEmojiById(emojiId: Int): String {
        // Ids outside 1 to 35, such as 0 or 36, return "".
        return emojiMap[emojiId] ?: ""
    }
}
