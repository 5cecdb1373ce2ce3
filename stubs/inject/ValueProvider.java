// Stand-in for Firebase's inject.Provider (Firebase not served).
package inject;

public interface ValueProvider {
    Object get();
}
