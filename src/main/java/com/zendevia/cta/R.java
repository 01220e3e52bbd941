package com.zendevia.cta;

public final class R {
    private R() {}

    public static final class dimen {
        public static final int fw_cta__padding = 2131166192;
        public static final int fw_cta__rounded_corners_radius = 2131166193;
        public static final int fw_cta__space_normal = 2131166194;
        public static final int fw_cta__text_size = 2131166195;

        private dimen() {}
    }

    public static final class layout {
        public static final int fw_cta__btn_cta = 2131559052;

        private layout() {}
    }

    public static final class id {
        public static final int cta = 2131363597;

        private id() {}
    }

    public static final class color {
        public static final int fw_cta_bg_bluelake = 2131100181;
        public static final int fw_cta_gnt_white = 2131100182;

        private color() {}
    }

    public static final class style {
        public static final int FwCtaButtonViewParentStyle = 2132083427;
        public static final int FwCtaButtonViewShapeAppearance = 2132083428;
        public static final int FwCtaButtonViewStyle = 2132083429;

        private style() {}
    }
}
