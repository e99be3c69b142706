/*
 * Immutable result wrapper whose static factories each fix one status. Data may travel with any
 * status, so a stale value can still be shown while loading or after a failure.
 */
package app.core;

/**
 * A generic class that holds a value with its loading status.
 */
public class Resource<T> {

    public final Status status;
    public final T data;
    /**
     * Set only by error, serverError and internetError; null for the other three statuses.
     */
    public final String message;

    /**
     * Private so that every instance comes from a factory, keeping status and message consistent.
     */
    private Resource(Status status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(T f) {
        return new Resource<>(Status.SUCCESS, f, null);
    }

    public static <T> Resource<T> error(String msg, T f) {
        return new Resource<>(Status.ERROR, f, msg);
    }

    public static <T> Resource<T> loading(T f) {
        return new Resource<>(Status.LOADING, f, null);
    }

    public static <T> Resource<T> serverError(String msg, T f) {
        return new Resource<>(Status.SERVER_ERROR, f, msg);
    }

    public static <T> Resource<T> noResult(T f) {
        return new Resource<>(Status.NO_RESULT, f, null);
    }

    public static <T> Resource<T> internetError(String msg, T f) {
        return new Resource<>(Status.INTERNET_ERROR, f, msg);
    }

    public enum Status {SUCCESS, ERROR, LOADING, SERVER_ERROR, NO_RESULT, INTERNET_ERROR}


}
