package app.parcel;

public final class ConsentTypeMapper {
    private ConsentTypeMapper() {
    }

    /** Whether the consent type given is the one asked for. */
    public static boolean matches(int consentType, int wanted) {
        // For example, matches(2, 2) is true and matches(2, 3) is false.
        return consentType == wanted;
    }
}
