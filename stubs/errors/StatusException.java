// Stand-in for Play services' ApiException (GMS is not served): an exception carrying the failed Status.
package errors;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        this.status = status;
    }
}
