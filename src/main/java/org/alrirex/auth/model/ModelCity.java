/*
 * Exposes a city's id and name through getters only; nothing here assigns them.
 */
package org.alrirex.auth.model;

public class ModelCity {

    private long id;
    private String name;


    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
