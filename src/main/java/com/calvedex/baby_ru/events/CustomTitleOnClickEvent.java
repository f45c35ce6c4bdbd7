/*
 * Fieldless type using the implicit no-arg constructor; instances carry no data.
 */
package com.calvedex.baby_ru.events;

public class CustomTitleOnClickEvent {

}
