/*
 * Callback handed to the web view dialog; it receives redirect data as a string.
 */
package org.alrirex.auth.view.util;

public interface IHelperWebViewListener {
    void onRedirect(String data);
}
