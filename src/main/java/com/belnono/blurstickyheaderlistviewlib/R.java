package com.belnono.blurstickyheaderlistviewlib;

public final class R {
    public static final class string {
        public static final int action_settings=0x7f0808c4;
        public static final int app_name=0x7f08005f;
        public static final int hello_world=0x7f080a98;
    }
    public static final class layout {
        public static final int blur_list_view_layout=0x7f03002c;
        public static final int list_view_header=0x7f030051;
    }
    public static final class id {
        public static final int blur_list=0x7f0f00ba;
        public static final int list_header_blurredImageView=0x7f0f0118;
        public static final int list_header_nonBlurredImageView=0x7f0f0117;
        public static final int list_view_header_title=0x7f0f0119;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f0201b8;
        public static final int title_gradient=0x7f0202a4;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f0a004e;
        public static final int activity_vertical_margin=0x7f0a004f;
    }
}
