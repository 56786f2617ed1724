package com.netflix.NGP.IntoTheBreach;

public final class R {
    private R() {}

    public static final class anim {
        public static int fade_in = 2130771996;
        public static int fade_out = 2130771997;
        public static int invisible = 2130771999;

        private anim() {}
    }

    public static final class color {
        public static int colorAccent = 2131034198;
        public static int colorPrimary = 2131034199;
        public static int colorPrimaryDark = 2131034200;
        public static int ic_launcher_background = 2131034306;

        private color() {}
    }

    public static final class drawable {
        public static int ic_launcher_foreground = 2131165963;
        public static int splash_screen = 2131166024;

        private drawable() {}
    }

    public static final class id {
        public static int SplashScreenImage = 2131296268;
        public static int sample_text = 2131296703;

        private id() {}
    }

    public static final class layout {
        public static int activity_main = 2131492902;
        public static int activity_splash_screen = 2131492903;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 2131755070;
        public static int dialogOkButton = 2131755153;

        private string() {}
    }

    public static final class style {
        public static int AppTheme = 2131820552;
        public static int StartingTheme = 2131820892;

        private style() {}
    }
}
