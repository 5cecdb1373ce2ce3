// Stand-in for Firebase's UserAgentPublisher (Firebase not served): used only as a lookup key.
package platform;

public interface UserAgentSource {
}
