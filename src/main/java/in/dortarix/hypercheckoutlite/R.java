package in.dortarix.hypercheckoutlite;

/**
 * R class for HyperCheckoutLite.
 */
public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static final int hyper_checkout_lite_build_version = 2131952476;
        public static final int hyper_checkout_lite_version = 2131952477;
    }
}
