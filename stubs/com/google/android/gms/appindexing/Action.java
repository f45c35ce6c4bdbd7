// Stand-in for com.google.android.gms.appindexing.Action (play-services-appindexing, not served):
// a viewed page's title and its web and app links.
package com.google.android.gms.appindexing;

import android.net.Uri;

public class Action {
    public static final String TYPE_VIEW = "http://schema.org/ViewAction";

    private final String type;
    private final String title;
    private final Uri webUrl;
    private final Uri appUrl;

    private Action(String type, String title, Uri webUrl, Uri appUrl) {
        this.type = type;
        this.title = title;
        this.webUrl = webUrl;
        this.appUrl = appUrl;
    }

    public static Action newAction(String type, String title, Uri webUrl, Uri appUrl) {
        return new Action(type, title, webUrl, appUrl);
    }
}
