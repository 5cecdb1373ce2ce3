// Stand-in for Glide's Options (final in Glide, so not extendable) as the merged encoder copy passes it along.
package encoding;

public class EncodeOptions {
}
