package unnamed;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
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
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws IOException {
                RequestBody body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), gson.toJson(request));
                okhttp3.Request httpRequest = new okhttp3.Request.Builder().url(baseUrl + request.getPath()).post(body).build();
                try (Response response = okHttpClient.newCall(httpRequest).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    return gson.fromJson(response.body().string(), request.getResponseClass());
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
