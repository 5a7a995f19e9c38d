/*
 * Builds Retrofit clients whose OkHttp layer can reroute API traffic, and starts the ads SDK.
 * build makes a fresh OkHttpClient with a 15-second connect timeout and API_REDIRECT, then adds
 * the RxJava call adapter and the JSON converter factory. API_REDIRECT reads the API_ADDRESS
 * system property on every request, so setting or clearing it affects all later requests from
 * every client built here.
 */
package vendor.net.client.http.core;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import java.util.concurrent.TimeUnit;

import lib.converter.json.retrofit.ConverterFactory;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import video.parser.SiteUrlParser;

/**
 * Starts the ads SDK and holds the Retrofit clients of the app's API.
 */
public class ClientHelper {
    /**
     * System property: an address such as http://127.0.0.1:8080 that takes the place of the API
     * host (tests and the start command point it at the stand-in server on this machine).
     */
    public static final String API_ADDRESS = "videodownloader.api";

    public static Retrofit retrofit;

    /**
     * Parsed once when the class loads. HttpUrl.get throws IllegalArgumentException for text that
     * is not a valid http or https address, so a bad value fails class initialisation.
     */
    private static final HttpUrl API = HttpUrl.get(SiteUrlParser.stripDownerNoise(SiteUrlParser.primaryEncoded));

    /**
     * Sends requests for the API host to the address in API_ADDRESS, when it is set.
     */
    public static final Interceptor API_REDIRECT = new Interceptor() {
        @Override
        public okhttp3.Response intercept(Chain chain) throws java.io.IOException {
            Request request = chain.request();
            String address = System.getProperty(API_ADDRESS);
            if (address != null && request.url().host().equals(API.host())) {
                HttpUrl to = HttpUrl.get(address);
                request = request.newBuilder().url(request.url().newBuilder()
                        .scheme(to.scheme()).host(to.host()).port(to.port()).build()).build();
            }
            return chain.proceed(request);
        }
    };

    public static void initialize(Context context, String appId) {
        MobileAds.initialize(context, appId);
    }

    /**
     * Each call creates its own OkHttpClient, so clients built here share no connection pool.
     * Retrofit rejects a baseUrl whose path does not end in a slash.
     */
    public static Retrofit build(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(API_REDIRECT).build();
        return new Retrofit.Builder().client(client).baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(new ConverterFactory()).build();
    }
}
