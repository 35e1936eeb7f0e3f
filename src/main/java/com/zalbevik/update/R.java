package com.zalbevik.update;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class string {
        public static final int app_no_new_update=0x7f07004c;
        public static final int dialogNegativeButton=0x7f07004f;
        public static final int dialogPositiveButton=0x7f070050;
        public static final int download_progress=0x7f070059;
        public static final int download_success=0x7f07005c;
        public static final int newUpdateAvailable=0x7f070066;
    }
}
