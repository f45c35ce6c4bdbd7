/*
 * Reports the start of an invite through a chosen channel. The channel's name is the analytics
 * label and, for Yandex, the value of the "channel" parameter.
 */
package com.calvedex.baby_ru.analytics;

import android.content.Context;

import com.calvedex.baby_ru.R;

public final class InviteTracker {

    private final Context mContext;

    public InviteTracker(Context context) {
        mContext = context;
    }

    public void trackStart(InviteChannel channel, String screenName) {
        StatTracker.trackEvent(mContext, screenName, R.string.category_invite, R.string.action_start, channel.getName(), null, "channel", null);
    }

    /**
     * Each channel carries a fixed lowercase name that is sent instead of the enum constant's
     * name.
     */
    public static enum InviteChannel {
        WHATSAPP("whatsapp"), VIBER("viber"), VK("vk"), CONTACTS("contacts"), MESSAGE("message");

        private final String name;

        private InviteChannel(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
