/*
 * Builds Retrofit service implementations that decode bodies with Gson and return RxJava2 types
 * whose calls subscribe on the IO scheduler. Callers usually get the instance through getInstance,
 * which creates one shared instance lazily. Each instance holds one Retrofit object. It is rebuilt
 * only when a non-empty token is supplied, at which point an authentication interceptor and a
 * logging interceptor are added to the static OkHttp builder. getToken separately picks a token
 * value from global settings or from a token expiration check.
 */
package com.dornerel.client.android.retrofit;

import android.text.TextUtils;

import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.net.ExternalNwTaskHandler;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {
    private static String TAG = "ServiceGenerator";
    public static String API_BASE_URL = "";
    private static ServiceGenerator instance;

    private static RxJava2CallAdapterFactory rxAdapter =
            RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io());

    /**
     * Static, so every instance shares it; each timeout is 120000 ms, which is two minutes.
     * Interceptors added in createService accumulate on this builder.
     */
    private static OkHttpClient.Builder httpClient =
            new OkHttpClient.Builder()
                    .connectTimeout(120000, TimeUnit.MILLISECONDS)
                    .readTimeout(120000, TimeUnit.MILLISECONDS)
                    .writeTimeout(120000, TimeUnit.MILLISECONDS);

    /**
     * Evaluated during construction, so the base URL is whatever API_BASE_URL holds at that
     * moment, and getInstance sets it just before the first construction. A null value falls back
     * to the cloud service prefix URL.
     */
    private Retrofit.Builder builder =
            new Retrofit.Builder()
                    .baseUrl(API_BASE_URL != null ? API_BASE_URL : AllURLs.CLOUD_SERVICE_PREFIX_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(rxAdapter);


    private Retrofit retrofit = builder.build();

    /**
     * The url is stored on every call, but the instance and its Retrofit are created only on the
     * first call. Later urls therefore leave the base URL of the returned instance unchanged.
     */
    public static ServiceGenerator getInstance(String url) {
        API_BASE_URL = url;
        if (instance == null) {
            instance = new ServiceGenerator();
        }
        return instance;
    }

    public ServiceGenerator() {

    }

    public <S> S createService(Class<S> serviceClass) {
        return createService(serviceClass, null);
    }

    /**
     * Basic credentials are used only when both username and password are non-empty;
     * Credentials.basic encodes them as a Basic authorization value. Otherwise the current
     * Retrofit is used as is, including any interceptors added by earlier token calls.
     */
    public <S> S createService(Class<S> serviceClass, String username, String password) {
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            String authToken = Credentials.basic(username, password);
            return createService(serviceClass, authToken);
        }

        return createService(serviceClass, null);
    }

    /**
     * A null or empty token skips the rebuild and returns a service from the current Retrofit.
     */
    public <S> S createService(Class<S> serviceClass, final String token) {
        if (!TextUtils.isEmpty(token)) {
            AuthenticationInterceptor interceptor =
                    new AuthenticationInterceptor(token);


            // The auth and logging interceptors are added, and a fresh client and Retrofit are
            // built, only when no equal interceptor is already present. Otherwise the existing
            // Retrofit serves the request.
            if (!httpClient.interceptors().contains(interceptor)) {
                httpClient.addInterceptor(interceptor);
                httpClient.addInterceptor(new LoggingInterceptor());

                builder.client(httpClient.build());
                retrofit = builder.build();
            }
        }

        return retrofit.create(serviceClass);
    }

    class LoggingInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();

            long t1 = System.nanoTime();
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, String.format("Sending request- url= %s ,Connection= %s ,Request headers= %s", request.url(), chain.connection(), request.headers()));
            }
            Response response = chain.proceed(request);

            // Elapsed time is logged in milliseconds: a 250,000,000 ns round trip prints 250.0.
            long t2 = System.nanoTime();
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, String.format("Received response- url %s ,Time= %s ,Headers= %s", response.request().url(), (t2 - t1) / 1e6d, response.headers()));
            }
            // Reading the bytes consumes the body, so a new response is returned with a body
            // rebuilt from the same text and content type. This read happens even when logging is
            // off.
            String response_body = new String(response.body().bytes());
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "Response " + response_body);
            }
            return response.newBuilder()
                    .body(ResponseBody.create(response.body().contentType(), response_body))
                    .build();
        }
    }

    /**
     * When GlobalSettings.isVisited is false, the stored token is replaced by the result of the
     * expiration check. Otherwise an empty stored token is returned as the literal renew_token.
     */
    public String getToken() {
        String tokenValue = GlobalSettings.getSingleton().getToken();
        if(!GlobalSettings.isVisited){
            tokenValue = ExternalNwTaskHandler.checkTokenExpiration();
        }else{
            tokenValue = TextUtils.isEmpty(tokenValue)? "renew_token": tokenValue;
        }
        return tokenValue;
    }
}
