package config;

/** The kind of reply the instruments API gave. */
public enum InstrumentsResponseType {
    /**
     * valueOf needs the exact upper-case name; any other text throws IllegalArgumentException.
     */
    CONSENT_NOT_GRANTED, SAVED_INSTRUMENTS, INVALID
}
