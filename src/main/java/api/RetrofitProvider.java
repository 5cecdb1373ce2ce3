package api;

import android.os.Handler;
import android.os.Looper;

import com.dravotia.saratnine.R;
import com.dravotia.saratnine.utils.AppContextHolder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the payment gateway (ApiService) on the base URL of the setting gateway_base_url.
 * Replies are delivered on the main thread.
 */
public final class RetrofitProvider {
    private static Retrofit retrofit;

    public static synchronized Retrofit getInstance() {
        if (retrofit == null) {
            Handler main = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(AppContextHolder.instance.getString(R.string.gateway_base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(main::post)
                    .build();
        }
        return retrofit;
    }

    public static Retrofit getRetrofit() {
        return getInstance();
    }
}
