package org.alrirex.auth.model;

/**
 * A VK user as users.get returns it: the id and the first name are read.
 */
public class VKUser {

    private long id;
    private String firstName;

    public VKUser(long id, String firstName) {
        this.id = id;
        this.firstName = firstName;
    }

    public long getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }
}
