// Stand-in for Firebase Messaging's token Store (Firebase not served): the merged code only reads the static field
// that holds it.
package fcmstore;

public class SharedStore {
}
