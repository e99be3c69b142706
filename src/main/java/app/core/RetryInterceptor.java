/*
 * OkHttp interceptor that sends each request and, if the answer is not 200, closes that answer and
 * sends the same request again through the chain until a 200 arrives. Only responses that succeed
 * on the first try are logged.
 */
package app.core;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetryInterceptor implements Interceptor {

    /**
     * Tag taken from the runtime class name.
     */
    private final String TAG = this.getClass().getSimpleName();

    // Repeats the request until the server answers with 200, closing each refused answer first.
    private Response retry(Request request, Chain chain) throws IOException {
        // newBuilder().build() makes an unchanged copy of the request.
        request = request.newBuilder().build();
        Response response = chain.proceed(request);

        while(response.code() != HttpURLConnection.HTTP_OK){
            response.close();
            response = chain.proceed(request);
        }
        return response;
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // Any other code, including 204 or 304, counts as a failure and is retried.
        if (response.code() != HttpURLConnection.HTTP_OK) {
            response.close();
            return retry(request, chain);
        }

        Logger.logPair(TAG, "INTERCEPTED:$ " + response.toString());
        return response;

    }
}
