/*
 * Placeholder User holding one of the TYPE_ codes passed in, with its id set to -1.
 */
package org.alrirex.model;

public class UserEmpty extends User {

    public static final int TYPE_EMPTY = 1;

    public static final int TYPE_LINK = 2;

    public static final int TYPE_EMPTY_MUTUAL = 3;

    private int type;

    public UserEmpty(int type){
        this.type = type;
        super.id = -1;
    }

    public int getType() {
        return type;
    }
}
