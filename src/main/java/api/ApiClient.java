package api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dravotia.saratnine.R;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The backend client: one ServerApi (under the names api and service) on the base URL of the
 * setting api_base_url. A body is sent as the exact text of its toString(), the text the caller
 * signed. Replies are delivered on the main thread.
 */
public final class ApiClient {
    private static ApiClient instance;
    public final ServerApi api;
    public final ServerApi service;

    private ApiClient(Context context) {
        Handler main = new Handler(Looper.getMainLooper());
        api = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().serializeNulls().disableHtmlEscaping().create()))
                .callbackExecutor(main::post)
                .build()
                .create(ServerApi.class);
        service = api;
    }

    public static synchronized ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient(context.getApplicationContext());
        }
        return instance;
    }

    public static ApiClient get(Context context) {
        return getInstance(context);
    }
}
