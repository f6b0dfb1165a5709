/*
 * Exposes a rewards screen to React Native through the module name "DoshView". The constructor
 * stores the context and a main-looper handler in static fields. Each openRewards call posts work
 * to the main thread. That work initializes the PoweredByDosh SDK with BuildConfig.DOSH_KEY,
 * registers an authorizer that hands back the caller's JWT, sets the UI options and program name,
 * and shows the rewards feed.
 */
package com.alneto.line;

import android.os.Handler;

import com.solsaren.poweredby.PoweredByDosh;
import com.solsaren.poweredby.ui.DoshBrandDetailsHeaderStyle;
import com.solsaren.poweredby.ui.DoshLogoStyle;
import com.solsaren.poweredby.ui.PoweredByUiOptions;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DoshView extends ReactContextBaseJavaModule {
    /**
     * Static, so the latest constructed module's context replaces any earlier one, and every
     * posted runnable reads it.
     */
    private static ReactApplicationContext reactContext;
    /**
     * Bound to the context's main looper, so runnables posted through it run on the UI thread, not
     * on the bridge thread that calls openRewards.
     */
    private static Handler mainHandler;

    private static PoweredByDosh poweredByDosh;

        DoshView(ReactApplicationContext context) {
          // Pass the context to the base class
          super(context);
          reactContext = context;

          // Initialize the main looper handler here in the constructor
          mainHandler = new Handler(reactContext.getMainLooper());
        }

        @ReactMethod
        public void openRewards(final String jwt) {
          // SDK setup and showing the screen both happen inside this runnable, on the main thread.
          Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                // Initialized again on every call, and the static field is overwritten with the
                // new instance.
                poweredByDosh = PoweredByDosh.Companion.initialize(BuildConfig.DOSH_KEY, reactContext);

                // When the SDK asks for authorization, this completes the SDK's callback at once
                // with the jwt captured from openRewards, without doing any lookup.
                Function1<Function1<? super String, Unit>, Unit> authorizer = new Function1<Function1<? super String, Unit>, Unit>() {
                    @Override
                    public Unit invoke(Function1<? super String, Unit> function) {
                            // Invoke the callback with the jwt string
                            function.invoke(jwt);

                            return Unit.INSTANCE; // Return the singleton instance of Unit
                    }
                };

                poweredByDosh.authorize(authorizer);

                // The title comes from a string resource, and the last two constructor arguments
                // are passed as null.
                PoweredByUiOptions options = new PoweredByUiOptions(
                        reactContext.getString(R.string.dosh_default_feed_title),
                        DoshLogoStyle.RECTANGLE,
                        DoshBrandDetailsHeaderStyle.DIAGONAL,
                        null,
                        null
                );

              poweredByDosh.setRewardsProgramName("Cashbacks");

              poweredByDosh.showDoshRewards(reactContext, options);
            }
          };

          // Use mainHandler to post the Runnable to the main thread
          mainHandler.post(myRunnable);
        }

        /**
         * JavaScript looks the module up under this string.
         */
        @Override
        public String getName() {

          return "DoshView";
        }
}
