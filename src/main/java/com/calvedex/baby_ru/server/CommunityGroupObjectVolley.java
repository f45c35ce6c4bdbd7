/*
 * Read-only holder of a group's integer id and name, exposed through getters.
 */
package com.calvedex.baby_ru.server;

public class CommunityGroupObjectVolley {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
