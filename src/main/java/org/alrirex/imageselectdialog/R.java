package org.alrirex.imageselectdialog;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int activity_source_select = 2131558471;

        private layout() {
        }
    }

    public static final class id {

        /**
         * Description for pick camera.
         */
        public static final int tvCamera = 2131363798;


        /**
         * Description for pick gallery.
         */
        public static final int tvGallery = 2131363837;

        /**
         * Text main title of dialog.
         */
        public static final int text_title = 2131363691;

        /**
         * Container for buttons.
         */
        public static final int container_buttons = 2131362143;

        /**
         * Frame container for dialog content.
         */
        public static final int flContent = 2131362320;

        private id() {
        }
    }

    public static final class string {

        /**
         * Title of dialog.
         */
        public static final int add_photo = 2131886219;


        /**
         * Description to pick image from camera.
         */
        public static final int camera = 2131886440;

        /**
         * Description to pick image from gallery.
         */
        public static final int gallery = 2131887083;


        private string() {
        }
    }


}
