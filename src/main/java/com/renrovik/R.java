package com.renrovik;

public final class R {
    public static final class id {
        public static final int button1=0x7f0a0007;
        public static final int linearLayout1=0x7f0a0006;
        public static final int listView1=0x7f0a0008;
    }
    public static final class layout {
        public static final int error_log_activity=0x7f030002;
    }
    public static final class string {
        public static final int send=0x7f050000;
    }
}
