package sdk.tracking;

/** The merchant callback an event reports. */
public enum MerchantCallbackName {
    SHOW_LINK_BUTTON, HIDE_LINK_BUTTON, ON_CONSENT_GIVEN, ON_INSTRUMENTS_READY
}
