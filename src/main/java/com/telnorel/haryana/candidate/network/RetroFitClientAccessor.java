/*
 * Builds and caches the Retrofit clients for two base URLs from Constants, each in a plain form
 * and a token form. The plain getters use Retrofit's default HTTP client and Gson, while the token
 * getters use lenient Gson and an OkHttp client whose interceptor adds an Authorization: Bearer
 * header on every request. The interceptor reads the token from SessionStorage each time a request
 * runs, with type 0 for the BASE_URL_SW client and type 1 for the candidate client. Each client is
 * created on first use and reused until releaseExistingTokenInstaces clears the token ones.
 */
package com.telnorel.haryana.candidate.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.SessionStorage;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetroFitClientAccessor
{
    /**
     * Seconds, applied to connecting and writing; reading gets a slightly longer window through
     * READ_TIMEOUT.
     */
    private static final int CONNECT_TIMEOUT = 60;
    private static final int READ_TIMEOUT = 65;

    /**
     * Each Retrofit instance is paired with the interface it created; the getters test only the
     * Retrofit field for null, so clearing it is enough to force a rebuild.
     */
    static Retrofit retrofit;
    static RetroAgentInterface mInterfaceService;

    static Retrofit retrofitCandidate;
    static RetroCandidateInterface mInterfaceCandidate;

    static Retrofit retrofitSWToken;
    static RetroAgentInterface mInterfaceSWServiceToken;

    static Retrofit retrofitCandidateToken;
    static RetroCandidateInterface mInterfaceNextCmServiceToken;

    /**
     * Builds once on the first call and returns the cached interface afterwards; no custom client
     * is set, so requests carry no Authorization header.
     */
    public static RetroCandidateInterface getCandidateClient() {
        if (retrofitCandidate == null) {

            retrofitCandidate = new Retrofit.Builder()
                    .baseUrl(Constants.BASE_URL_CANDIDATE)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            mInterfaceCandidate = retrofitCandidate.create(RetroCandidateInterface.class);
        }
        return mInterfaceCandidate;
    }

    /**
     * Same lazy pattern as getCandidateClient, but for BASE_URL_SW and RetroAgentInterface.
     */
    public static RetroAgentInterface getSoftwareClient() {
        if (retrofit == null) {

            retrofit = new Retrofit.Builder()
                    .baseUrl(Constants.BASE_URL_SW)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            mInterfaceService = retrofit.create(RetroAgentInterface.class);
        }
        return mInterfaceService;
    }

    //if our server needs token Authentication then add Auth header like below
    private static OkHttpClient getInterceptorSWClient()
    {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Connect and write share the 60-second limit and reading allows 65 seconds;
        // retryOnConnectionFailure lets OkHttp retry a failed connection on its own.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new Interceptor()
                {
                    @Override
                    public Response intercept(Chain chain) throws IOException
                    {
                        Request request = chain.request();
                        // addHeader appends rather than replaces, and because the token is fetched
                        // inside intercept, a changed token is used on the next request even
                        // without rebuilding the client.
                        Request newRequest = request.newBuilder()
                                .addHeader("Authorization",
                                        "Bearer "+ SessionStorage.getInstance().getAPITokenByType(0))
                                .build();
                        return chain.proceed(newRequest);
                    }
                })
                .build();
        return client;
    }

    //if our server needs token Authentication then add Auth header like below
    private static OkHttpClient getInterceptorNxtMLAClient()
    {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new Interceptor()
                {
                    @Override
                    public Response intercept(Chain chain) throws IOException
                    {
                        Request request = chain.request();
                        // Identical to the SW interceptor except that it reads token type 1.
                        Request newRequest = request.newBuilder()
                                .addHeader("Authorization",
                                        "Bearer "+ SessionStorage.getInstance().getAPITokenByType(1))
                                .build();
                        return chain.proceed(newRequest);
                    }
                })
                .build();
        return client;
    }

    // Drops the cached token clients so they are rebuilt on next use
    public static void releaseExistingTokenInstaces(){
        // Only the two token Retrofit fields are nulled; the cached token interfaces stay set, but
        // the next getCandidateWithToken or getSWTokenClient call rebuilds them because those
        // getters check the Retrofit fields.
        SessionStorage.getInstance().syncFCMRegToServer(false);
        retrofitCandidateToken = null;
        retrofitSWToken = null;
    }

    /**
     * Uses the token client for BASE_URL_CANDIDATE, so RetroCandidateInterface calls made through
     * it carry the type-1 Bearer header.
     */
    public static RetroCandidateInterface getCandidateWithToken() {
        if (retrofitCandidateToken == null) {

            // Lenient parsing lets Gson accept some malformed JSON that strict mode would reject.
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();

            retrofitCandidateToken = new Retrofit.Builder()
                    .baseUrl(Constants.BASE_URL_CANDIDATE)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(getInterceptorNxtMLAClient())
                    .build();
            mInterfaceNextCmServiceToken = retrofitCandidateToken.create(RetroCandidateInterface.class);
        }
        return mInterfaceNextCmServiceToken;
    }

    /**
     * Token-bearing counterpart of getSoftwareClient; its requests carry the type-0 token.
     */
    public static RetroAgentInterface getSWTokenClient() {
        if (retrofitSWToken == null) {

            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();

            retrofitSWToken = new Retrofit.Builder()
                    .baseUrl(Constants.BASE_URL_SW)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(getInterceptorSWClient())
                    .build();
            mInterfaceSWServiceToken = retrofitSWToken.create(RetroAgentInterface.class);
        }
        return mInterfaceSWServiceToken;
    }
}
