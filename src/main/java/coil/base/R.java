package coil.base;

public final class R {

    private R() {
    }

    /**
     * Resource type: id
     */
    public static final class id {

        private id() {
        }

        /** Resource Id: {@code coil_request_manager} */
        public static int coil_request_manager = 2131296971;
    }
}
