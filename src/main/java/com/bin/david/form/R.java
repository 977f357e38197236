package com.bin.david.form;

public final class R {

    private R() {
    }

    /**
     * Resource type: string
     */
    public static final class string {

        private string() {
        }

        public static int app_name = 2131951651;
    }
}
