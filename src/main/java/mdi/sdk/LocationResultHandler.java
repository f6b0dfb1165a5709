/*
 * Acts as a dynamic-proxy handler for a Google Play services Task completion listener, so the Task
 * API is reached only through reflection. On onComplete it reads the Location from Task.getResult
 * and stores it on the owner. It then writes latitude, longitude and accuracy as strings into
 * owner.data under "location" and passes the map to owner.callback.
 */
package mdi.sdk;

import android.location.Location;

import com.caltenor.ai.mdisdk.MobileIntelligence;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocationResultHandler implements InvocationHandler {

    public final LocationResult owner;

    public LocationResultHandler(LocationResult owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        try {
            // Every other proxied method, and a call with no arguments, does nothing and returns
            // null.
            if (args != null && method.getName().equals("onComplete")) {
                Class<?> taskClass = Class.forName("com.google.android.gms.tasks.Task");
                Method getResult = taskClass.getMethod("getResult");
                Object result = args[0];
                if (result != null) {
                    // Task.getResult throws when the task did not succeed. That exception reaches
                    // the outer catch and is reported, and the callback is not called.
                    Location resultLocation = (Location) getResult.invoke(result);
                    owner.lastLocation = resultLocation;

                    JSONObject locationResult = new JSONObject();
                    try {
                        if (resultLocation != null) {
                            locationResult.put("latitude", String.valueOf(resultLocation.getLatitude()));
                            locationResult.put("longitude", String.valueOf(resultLocation.getLongitude()));
                            locationResult.put("accuracy", String.valueOf(resultLocation.getAccuracy()));
                        } else {
                            locationResult.put("latitude", "");
                            locationResult.put("longitude", "");
                            locationResult.put("accuracy", "");
                        }

                    } catch (JSONException ex) {
                        MobileIntelligence.reportError(ex);
                    }

                    // If a JSON error occurred, it is reported, but the partly filled object is
                    // still stored and delivered.
                    owner.data.put("location", locationResult);
                    owner.callback.onResult(owner.data);
                }
            }
        } catch (Exception ex) {
            MobileIntelligence.reportError(ex);
        }
        return null;
    }
}
