/*
 * Fieldless type; creating one sets nothing, so only its class matters.
 */
package com.calvedex.baby_ru.events;

public class WelcomeCityScreenActiveEvent {

    public WelcomeCityScreenActiveEvent(){
        // empty
    }

}
