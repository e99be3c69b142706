package app.core;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Call adapter factory of the TMDB Retrofit. MovieApi methods return Call, so the Call is handed
 * back as Retrofit's own adapter makes it, with callbacks on Retrofit's callback executor.
 */
public class AppCallAdapterFactory extends CallAdapter.Factory {

    public static AppCallAdapterFactory create() {
        return new AppCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return retrofit.nextCallAdapter(this, returnType, annotations);
    }
}
