package org.alrirex.mapusers;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int blush = 2131099729;
        public static final int chat_green = 2131099756;
        public static final int faded_blue = 2131099845;

        private color() {
        }
    }

    public static final class dimen {
        public static final int map_marker_position_delta = 2131165754;
        public static final int map_pins_padding = 2131165755;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_dialog_user = 2131230954;
        public static final int bg_dot_online = 2131230955;
        public static final int ic_pin_off = 2131231484;
        public static final int ic_pin_on = 2131231485;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ivAvatar = 2131362766;
        public static final int llContent = 2131362970;
        public static final int map = 2131362990;
        public static final int tvButtonCampaign = 2131363795;
        public static final int tvButtonDialog = 2131363796;
        public static final int tvChat = 2131363801;
        public static final int tvDescription = 2131363827;
        public static final int tvDistance = 2131363828;
        public static final int tvTitle = 2131363902;
        public static final int tvUsername = 2131363904;
        public static final int vOnline = 2131363978;

        private id() {
        }
    }

    public static final class layout {
        public static final int dialog_campaign = 2131558697;
        public static final int dialog_user = 2131558723;
        public static final int fragment_map = 2131558740;
        public static final int view_dialog_description = 2131559071;
        public static final int view_dialog_full = 2131559076;
        public static final int view_dialog_header = 2131559077;

        private layout() {
        }
    }

    public static final class string {
        public static final int format_distance = 2131887067;
        public static final int user_chat = 2131887813;

        private string() {
        }
    }

    public static final class style {
        public static final int CustomBottomSheetDialogTheme = 2131951934;
        public static final int CustomBottomSheetStyle = 2131951935;

        private style() {
        }
    }
}
