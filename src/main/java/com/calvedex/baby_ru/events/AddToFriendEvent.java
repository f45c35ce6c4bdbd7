/*
 * Declares no fields, so a receiver can tell it apart only by its type.
 */
package com.calvedex.baby_ru.events;

public class AddToFriendEvent {
}
