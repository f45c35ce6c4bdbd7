/*
 * Navigation contract for showing the map fragment and forwarding URL, chat and profile requests
 * to a host listener.
 */
package org.alrirex.mapusers.view;

import androidx.fragment.app.FragmentManager;

import org.alrirex.mapusers.ILibMapCallback;

public interface INavigator {
  void openMap();
  void set(FragmentManager fragmentManager, int layoutId);
  void openUrl(String url);
  void setListenerLib(ILibMapCallback listener);
  void openChat(int accountId);
  void openProfile(int accountId);
}
