// Stand-in for Play services' ApiException (GMS is not served): an exception made from the failed Status.
package errors;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public StatusException(Status status) {
    }
}
