package app.core;

/**
 * A generic class that holds a value with its loading status.
 */
public class Resource {

    public final Status status;
    /**
     * data may be null in any status.
     */
    public final Object data;
    /**
     * Only error, serverError and internetError set message; the other factories leave it null.
     */
    public final String message;

    private Resource(Status status, Object data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static Resource success(Object f) {
        return new Resource(Status.SUCCESS, f, null);
    }

    public static Resource error(String msg, Object f) {
        return new Resource(Status.ERROR, f, msg);
    }

    public static Resource loading(Object f) {
        return new Resource(Status.LOADING, f, null);
    }

    public static Resource serverError(String msg, Object f) {
        return new Resource(Status.SERVER_ERROR, f, msg);
    }

    public static Resource noResult(Object f) {
        return new Resource(Status.NO_RESULT, f, null);
    }

    public static Resource internetError(String msg, Object f) {
        return new Resource(Status.INTERNET_ERROR, f, msg);
    }

    public enum Status {SUCCESS, ERROR, LOADING, SERVER_ERROR, NO_RESULT, INTERNET_ERROR}


}
