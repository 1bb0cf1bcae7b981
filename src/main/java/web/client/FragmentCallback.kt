package web.client

/**
 * The fragment whose web view a PayWebViewClient serves.
 */
interface FragmentCallback
