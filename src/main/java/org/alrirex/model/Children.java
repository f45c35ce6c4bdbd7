/*
 * Holds a child's birthday and a gender code; isMale is true only for code 1, so unknown (0),
 * female (2) or any other code gives false.
 */
package org.alrirex.model;

public class Children {

    private static final int GENDER_UNKNOWN=0;
    private static final int GENDER_MALE=1;
    private static final int GENDER_FEMALE=2;

    private long birthday;
    private int gender;

    public Children(long birthday, int gender) {
        this.birthday = birthday;
        this.gender = gender;
    }

    public long getBirthday() {
        return birthday;
    }

    public int getGender() {
        return gender;
    }

    public boolean isMale(){
        return gender==GENDER_MALE;
    }
}
