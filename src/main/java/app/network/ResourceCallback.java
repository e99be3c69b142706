package app.network;

import androidx.lifecycle.MutableLiveData;

import java.io.IOException;
import java.net.SocketTimeoutException;

import app.core.Resource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts a response to the view models' LiveData as a Resource: success with the body, serverError
 * for an unsuccessful response or a timeout, internetError for any other I/O failure and error
 * for a body that cannot be read.
 */
public class ResourceCallback<T> implements Callback<T> {

    private final MutableLiveData<Resource<T>> liveData;

    public ResourceCallback(MutableLiveData<Resource<T>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            liveData.postValue(Resource.success(response.body()));
        } else {
            liveData.postValue(Resource.serverError(response.message(), null));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // The timeout is tested first because it extends IOException.
        if (t instanceof SocketTimeoutException) {
            liveData.postValue(Resource.serverError(t.getMessage(), null));
        } else if (t instanceof IOException) {
            liveData.postValue(Resource.internetError(t.getMessage(), null));
        } else {
            liveData.postValue(Resource.error(t.getMessage(), null));
        }
    }
}
