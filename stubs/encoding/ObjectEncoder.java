// Stand-in for Glide's ResourceEncoder as the merged BitmapDrawableEncoder copy declares it (library internal form):
// only the two members it implements and calls.
package encoding;

import java.io.File;

public interface ObjectEncoder {
    boolean encode(Object data, File file, EncodeOptions options);

    int getEncodeMode(EncodeOptions options);
}
