package com.calvedex.baby_ru.events;

/**
 * A banner placeholder click event, which comes
 * when a ad placeholder is clicked by the user.
 */

public class BannerPlaceholderClickEvent {
}
