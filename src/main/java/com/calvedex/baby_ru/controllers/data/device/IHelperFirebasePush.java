/*
 * Contract for sending the current push token to the server.
 */
package com.calvedex.baby_ru.controllers.data.device;

public interface IHelperFirebasePush {
    void updateToken();
}
