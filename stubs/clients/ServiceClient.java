// Stand-in for Play services' Api.Client (not served): only the minimum APK version the availability cache asks for.
package clients;

public interface ServiceClient {
    int getMinVersion();
}
