/*
 * Lets the host app handle profile, chat and link actions raised from the map.
 */
package org.alrirex.mapusers;

public interface ILibMapCallback {
    void openProfile(int userId);
    void openChat(int userId);
    void openUrl(String url);
}
