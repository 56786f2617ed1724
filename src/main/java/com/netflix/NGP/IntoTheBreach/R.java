package com.netflix.NGP.IntoTheBreach;

public final class R {
    private R() {}

    public static final class anim {
        public static int fade_in = 0x7f010022;
        public static int fade_out = 0x7f010023;
        public static int invisible = 0x7f010025;

        private anim() {}
    }

    public static final class color {
        public static int colorAccent = 0x7f050056;
        public static int colorPrimary = 0x7f050057;
        public static int colorPrimaryDark = 0x7f050058;
        public static int ic_launcher_background = 0x7f0500c3;
        private color() {}
    }

    public static final class drawable {
        public static int ic_launcher_foreground = 0x7f0703f1;
        public static int splash_screen = 0x7f07045c;
        private drawable() {}
    }


    public static final class id {
        public static int SplashScreenImage = 0x7f09000c;
        public static int sample_text = 0x7f0901d5;

        private id() {}
    }

    public static final class layout {
        public static int activity_main = 0x7f0c0027;
        public static int activity_splash_screen = 0x7f0c0028;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0e0000;
        public static int ic_launcher_foreground = 0x7f0e0001;
        public static int ic_launcher_round = 0x7f0e0002;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 0x7f110044;
        public static int dialogOkButton = 0x7f110081;
        private string() {}
    }

    public static final class style {
        public static int AppTheme = 0x7f120008;
        public static int StartingTheme = 0x7f12015b;
        private style() {}
    }

}
