package app.lifecycle;

import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.Status;

/**
 * The base of the statuses: a code and nothing more. Subclasses add a message (NetflixStatus) or
 * fix the status for good (the predefined ones in StatusCodes).
 */
public class ErrorType2 implements Status {
    public StatusCode statusCode;

    protected ErrorType2() {
    }

    public ErrorType2(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public StatusCode getStatusCode() {
        return statusCode;
    }

    @Override
    public String getMessage() {
        return null;
    }

    @Override
    public boolean isValid() {
        return false;
    }

    public boolean isRetryable() {
        return false;
    }

    @Override
    public String toString() {
        return "Status " + statusCode;
    }
}
