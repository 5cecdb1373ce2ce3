// Stand-in for Glide's ResourceDecoderRegistry.Entry (private in Glide): the data and resource classes of one decoder.
package h1;

public final class Subscription {
    public final Class dataClass;
    public final Class resourceClass;

    public Subscription(Class dataClass, Class resourceClass) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
    }
}
