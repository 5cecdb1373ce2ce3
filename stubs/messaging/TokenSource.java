// Stand-in for a Firebase task whose result is read blocking (Firebase not served).
package messaging;

public interface TokenSource {
    Object blockingGet() throws Exception;
}
