package com.branodex.cocoadialog;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int cocoa_dialog_action_sheet_enter = 2130771994;
        public static final int cocoa_dialog_action_sheet_exit = 2130771995;

        private anim() {
        }
    }

    public static final class drawable {
        public static final int cocoa_dialog_bottom_left_radius = 2131230841;
        public static final int cocoa_dialog_bottom_radius = 2131230842;
        public static final int cocoa_dialog_bottom_right_radius = 2131230843;
        public static final int cocoa_dialog_corner_radius = 2131230844;
        public static final int cocoa_dialog_edit_text_background = 2131230845;
        public static final int cocoa_dialog_top_radius = 2131230846;

        private drawable() {
        }
    }

    public static final class id {
        public static final int buttonPanel = 2131296356;
        public static final int contentPanel = 2131296387;
        public static final int headPanel = 2131296440;
        public static final int message = 2131296505;
        public static final int panelBorder = 2131296556;
        public static final int title = 2131296670;

        private id() {
        }
    }

    public static final class layout {
        public static final int cocoa_dialog_action_sheet = 2131492905;
        public static final int cocoa_dialog_alert = 2131492906;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820582;

        private string() {
        }
    }

    public static final class style {
        public static final int Animation_CocoaDialog_ActionSheet = 2131886087;

        private style() {
        }
    }
}
