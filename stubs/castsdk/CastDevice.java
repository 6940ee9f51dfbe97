package castsdk;

/**
 * Stand-in for the cast SDK's device search, which is not rebuilt here: it finds no device unless
 * a test's own call attaches one.
 */
public final class CastDevice {
    public static String attached;

    /** The name of the device found, or null. */
    public static String find() {
        return attached;
    }
}
