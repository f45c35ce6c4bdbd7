/*
 * Gives the expected birth date and records pregnancy start dates.
 */
package org.alrirex.auth.view.util;

import java.util.Date;

public interface IHelperPregnancy {
    long getBirthDate();
    void setDate(Date date);
}
