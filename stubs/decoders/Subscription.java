// Stand-in for Glide's ResourceDecoderRegistry.Entry (private in Glide): the data and resource classes of one decoder.
package decoders;

public final class Subscription {
    public Class dataClass;
    public Class resourceClass;
}
