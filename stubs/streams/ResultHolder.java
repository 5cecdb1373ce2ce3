// Stand-in for Glide's ExceptionPassthroughInputStream (final in Glide, exception read there by getException()):
// only the IOException field ResponseHandler reads.
package streams;

import java.io.IOException;

public final class ResultHolder {
    public IOException error;
}
