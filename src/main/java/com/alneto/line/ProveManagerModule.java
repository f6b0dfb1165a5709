/*
 * Connects a phone-based authentication SDK to React Native. getMyPromise stores the caller's
 * promise in a static field, builds ProveAuth with a start callable and a finish callable, and
 * runs authenticate on a background executor. The start step POSTs a GraphQL proveAuthStart query
 * to backendUrl, keeps the returned authId in the static globalAuthId and gives the authToken to
 * the SDK. The finish step sends that authId in a proveAuthFinish query and resolves the stored
 * promise with the reply wrapped by Response2. Since finish reads what start wrote, start must run
 * first, and a new getMyPromise call replaces the promise that finish will resolve.
 */
package com.alneto.line;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.torrinix.sdk.devicecontext.DeviceContextCollector;
import com.torrinix.sdk.proveauth.ProveAuth;
import com.torrinix.sdk.proveauth.ProveAuthException;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class ProveManagerModule extends ReactContextBaseJavaModule {
        /**
         * One single-thread executor per module instance, so authenticate calls from this module
         * queue one after another.
         */
        private  ExecutorService executor = Executors.newSingleThreadExecutor();
        public static ProveAuth proveAuthSdk;
        /**
         * Written by the start step and read by the finish step; it stays empty until a start
         * response is parsed.
         */
        public static String globalAuthId = "";
        /**
         * Holds only the most recent getMyPromise call's promise, and the finish step resolves
         * that one.
         */
        public static Promise authenticateResult;
        /**
         * The GraphQL endpoint that both step classes POST to.
         */
        public static String backendUrl = BuildConfig.PROVE_URL;

        ProveManagerModule(ReactApplicationContext context) {
        // Pass the context to the base class
          super(context);
        }

        @ReactMethod
        public void unregister(){
            try {
                // Does nothing when no SDK has been built yet; a reset failure is printed rather
                // than passed back to JavaScript.
                if (proveAuthSdk == null) return;
                proveAuthSdk.resetDeviceSettings() ;
            } catch (ProveAuthException pe) {
                pe.printStackTrace() ;
            }
        }

        @ReactMethod
        public void getMyPromise(final Promise promise) {

            // Stored statically before authentication starts because CallableFinishStepR, a
            // separate class with no reference to this call, resolves it.
            ProveManagerModule.authenticateResult = promise;

            // Device context collection is set up with the application context before the SDK is
            // built.
            DeviceContextCollector.init(getReactApplicationContext());

            // The SDK calls these two objects for the start and finish steps of the flow.
            CallableStartStepR callableStartStep =  new CallableStartStepR();
             CallableFinishStepR callableFinishStep = new CallableFinishStepR();



             try {

             proveAuthSdk = ProveAuth.builder(callableStartStep, callableFinishStep)
                     .withContext(getReactApplicationContext())
                     .build();

             } catch (Exception e) {

             }

              // authenticate().get() blocks until the flow ends, so it runs on the executor
              // instead of the bridge thread.
              executor.submit(new Runnable(){
                            @Override
                            public void run() {
                                try {
                                    // On these failure paths the message is printed and the
                                    // promise of this call is rejected.
                                    proveAuthSdk.authenticate().get() ;
                                } catch (InterruptedException ie) {
                                    // The message comes from the cause when there is one,
                                    // otherwise from fixed text; an ExecutionException whose cause
                                    // says "timeout" rejects with code "AUTH_FAILED" and message
                                    // "timeout".
                                    String detailMessage = "";
                                    if(ie.getCause() != null)
                                        detailMessage = ie.getCause().getMessage();
                                    else
                                        detailMessage = "Authentication interrupted exception";

                                    System.out.print(detailMessage) ;
                                    promise.reject("AUTH_FAILED", detailMessage);

                                } catch (ExecutionException ee) {
                                    String detailMessage = "";
                                    if(ee.getCause() != null)
                                        detailMessage = ee.getCause().getMessage();
                                    else
                                        detailMessage = "Authentication execution exception";
                                    
                                    System.out.print(detailMessage) ;
                                    promise.reject("AUTH_FAILED", detailMessage);

                                } catch (Exception e) {
                                    String detailMessage = "";
                                    if(e.getCause() != null)
                                        detailMessage = e.getCause().getMessage();
                                    else
                                        detailMessage = "General Exception";
                                        
                                    System.out.print(detailMessage) ;
                                    promise.reject("AUTH_FAILED", detailMessage);
                                }
                            }
                        });
             }

             @Override
            public String getName() {

              return "ProveManagerModule";
            }
}

/**
 * Start step: returns a Future at once while the HTTP call runs on another thread.
 */
class CallableStartStepR implements Callable<Future<String>>{

        @Override
        public Future<String> call() throws Exception{

            // A new single-thread executor is created on each call.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            return executor.submit(() -> {
                try {
                    // Request the auth token for the start step
                    OkHttpClient client = new OkHttpClient().newBuilder()
                    .build();

                    // A GraphQL query with no arguments and an empty variables object, sent as a
                    // JSON POST.
                    RequestBody body = RequestBody.create(MediaType.parse("application/json"), "{\"query\":\"query {\\n    proveAuthStart\\n}\",\"variables\":{}}");
                    Request request = new Request.Builder()
                      .url(ProveManagerModule.backendUrl)
                      .method("POST", body)
                      .addHeader("Content-Type", "application/json")
                      .build();

                    Response response = client.newCall(request).execute();


                    // The body is expected to be JSON shaped as data.proveAuthStart with authId
                    // and authToken.
                    String responseBody = response.body().string();

                    JSONObject jsonObject = new JSONObject(responseBody);
                    JSONObject data = jsonObject.getJSONObject("data");
                    JSONObject proveAuthStart = data.getJSONObject("proveAuthStart");
                    // The authId is saved before the token is returned, so the finish step has it
                    // when the SDK calls it.
                    ProveManagerModule.globalAuthId = proveAuthStart.getString("authId");
                    return proveAuthStart.getString("authToken");
                } catch (Exception e) {
                    // Any failure, such as a network error or a missing key, returns the literal
                    // "START_STEP_FAILED" as the token instead of throwing.
                    return "START_STEP_FAILED";
                }
            });

        }
}

/**
 * Finish step: sends the stored authId and settles the pending JavaScript promise.
 */
class CallableFinishStepR implements Callable<Future<Boolean>>{

        @Override
        public Future<Boolean> call() throws Exception{

            ExecutorService executor = Executors.newSingleThreadExecutor();
            return executor.submit(() -> {

                    // Finish the authentication and pass the response to the pending promise
                    OkHttpClient client = new OkHttpClient().newBuilder()
                    .build();
                    // The authId is inserted into the query text between escaped quotes, so authId
                    // "abc" becomes authId: "abc" inside the GraphQL string.
                    RequestBody body = RequestBody.create(MediaType.parse("application/json"), "{\"query\":\"query {\\n    proveAuthFinish(input: {\\n        authId: \\\"" + ProveManagerModule.globalAuthId + "\\\"\\n    })\\n}\",\"variables\":{}}");
                    Request request = new Request.Builder()
                      .url(ProveManagerModule.backendUrl)
                      .method("POST", body)
                      .addHeader("Content-Type", "application/json")
                      .build();
                    Response response = client.newCall(request).execute();

                    String responseBody = response.body().string();

                    // Resolves with {"status":true,"message":<raw reply text>}; status is always
                    // true on this path and the backend reply stays an unparsed string.
                    ProveManagerModule.authenticateResult.resolve(new Response2(true, responseBody).getGson());
                    // Reports success to the SDK after the promise is resolved.
                    return true;

            });
        }
}
