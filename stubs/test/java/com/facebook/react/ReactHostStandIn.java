package com.facebook.react;

import android.content.Context;
import android.view.View;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for React Native's JavaScript host, which cannot run on the JVM. It plays the bridge: it takes the
 * packages from the application's ReactNativeHost, creates their native modules and view managers as the host does,
 * and calls them by their JavaScript names as a script would (module methods marked @ReactMethod, views created and
 * given props by their manager). It lives in com.facebook.react to reach ReactNativeHost.getPackages().
 */
public class ReactHostStandIn {
    public final ReactApplicationContext context;
    public final Map<String, NativeModule> modules = new LinkedHashMap<>();
    public final Map<String, ViewManager> viewManagers = new LinkedHashMap<>();

    public ReactHostStandIn(ReactApplication application) {
        context = new ReactApplicationContext((Context) application);
        List<ReactPackage> packages = application.getReactNativeHost().getPackages();
        for (ReactPackage reactPackage : packages) {
            for (NativeModule module : reactPackage.createNativeModules(context)) {
                if (modules.put(module.getName(), module) != null) {
                    throw new IllegalStateException("Native module registered twice: " + module.getName());
                }
            }
            for (ViewManager manager : reactPackage.createViewManagers(context)) {
                if (viewManagers.put(manager.getName(), manager) != null) {
                    throw new IllegalStateException("View manager registered twice: " + manager.getName());
                }
            }
        }
    }

    /** Calls NativeModules.[module].[method](args) as JavaScript would. */
    public Object call(String module, String method, Object... args) throws Exception {
        NativeModule target = modules.get(module);
        if (target == null) throw new IllegalArgumentException("No native module " + module);
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(method) && m.isAnnotationPresent(ReactMethod.class)
                    && m.getParameterCount() == args.length) {
                try {
                    return m.invoke(target, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
                }
            }
        }
        throw new IllegalArgumentException("No @ReactMethod " + module + "." + method);
    }

    /** Creates the native view that JavaScript names and hands it its props, as the UI manager does. */
    public View createView(String viewName, int tag, Object... props) {
        ViewManager manager = viewManagers.get(viewName);
        if (manager == null) throw new IllegalArgumentException("No view manager " + viewName);
        View view = manager.createView(tag, new ThemedReactContext(context, context), null, null, null);
        manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of(props)));
        return view;
    }
}
