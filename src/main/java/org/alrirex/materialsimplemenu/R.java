package org.alrirex.materialsimplemenu;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int gray = 2131099865;

        private color() {
        }
    }

    public static final class dimen {
        public static final int item_height = 2131165592;
        public static final int padding_vertical = 2131166150;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_gray = 2131230962;
        public static final int bg_selectable = 2131230986;

        private drawable() {
        }
    }

    public static final class id {
        public static final int rvItems = 2131363427;
        public static final int tvItem = 2131363843;

        private id() {
        }
    }

    public static final class layout {
        public static final int view_item = 2131559122;
        public static final int view_list = 2131559128;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886268;

        private string() {
        }
    }

    public static final class style {
        public static final int materialSimpleMenu = 2131952825;

        private style() {
        }
    }
}
