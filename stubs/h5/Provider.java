// Stand-in for javax.inject's Provider as used by datatransport's generated factories (not served).
package h5;

public interface Provider {
    Object get();
}
