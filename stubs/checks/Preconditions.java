// Stand-in for Glide's Preconditions under the name the merged Glide code uses: hands on to the real class.
package checks;

public final class Preconditions {
    public static <T> T checkNotNull(T arg, String message) {
        return com.bumptech.glide.util.Preconditions.checkNotNull(arg, message);
    }

    /** checkNotNull(arg) */
    public static <T> T checkPresent(T arg) {
        return com.bumptech.glide.util.Preconditions.checkNotNull(arg);
    }
}
