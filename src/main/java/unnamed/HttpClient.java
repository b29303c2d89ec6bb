/*
 * Shares one OkHttpClient and one Gson. request wraps a blocking POST in a cold Observable:
 * nothing is sent until subscription, each subscriber sends its own call, and the work runs on the
 * subscribing thread, so callers choose a scheduler. A success emits the parsed response and then
 * completes, while a non-2xx code, a network error or a parse error ends in onError.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts a request's fields as JSON to its path under baseUrl, and reads the answer into the
 * request's response class.
 */
public class HttpClient {

    /**
     * The API's address; the start and the tests point it at the stand-in server on this machine.
     */
    public static String baseUrl = "https://app.example/api/";

    public static final HttpClient instance = new HttpClient();

    public final OkHttpClient okHttpClient = new OkHttpClient();
    public final Gson gson = new Gson();

    public static HttpClient getInstance() {
        return instance;
    }

    public final <T> Observable<T> request(final Request<T> request) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) {
                // Gson serializes every field of the request object, so LoginRequest becomes
                // {"device_id":"..."}; baseUrl is read at subscribe time, so tests can repoint it
                // between subscriptions.
                RequestBody body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), gson.toJson(request));
                okhttp3.Request httpRequest = new okhttp3.Request.Builder().url(baseUrl + request.getPath()).post(body).build();
                final Call call = okHttpClient.newCall(httpRequest);
                // Disposing cancels the call, and the failure that this causes goes nowhere.
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        call.cancel();
                    }
                });
                // execute blocks until the answer arrives, and try-with-resources closes the
                // response in every path.
                try (Response response = call.execute()) {
                    if (!response.isSuccessful()) {
                        // A 404, for example, fails with IOException "HTTP 404" and the body is
                        // not parsed.
                        throw new IOException("HTTP " + response.code());
                    }
                    emitter.onNext(gson.fromJson(response.body().string(), request.getResponseClass()));
                    emitter.onComplete();
                } catch (Exception e) {
                    // When the observer has already disposed, tryOnError returns false instead of
                    // handing the error to RxJavaPlugins, and the leaving-early test checks
                    // exactly that.
                    emitter.tryOnError(e);
                }
            }
        });
    }

    /**
     * A request's fields are its JSON body.
     */
    public interface Request<T> {
        String getPath();

        Class<T> getResponseClass();
    }
}
