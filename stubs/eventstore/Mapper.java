// Stand-in for datatransport's SQLiteEventStore.Function (datatransport not served).
package eventstore;

public interface Mapper {
    Object apply(Object input);
}
