/*
 * Empty class; receivers learn nothing beyond the fact of its type.
 */
package com.calvedex.baby_ru.events;

public class PostsListCheckVisibleNoDataImageEvent {
}
