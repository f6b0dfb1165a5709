/*
 * Registers this bridge's native modules with React Native: createNativeModules builds one new
 * instance of each of five modules bound to the given application context, and createViewManagers
 * returns an empty list, so no native views are exposed.
 */
package com.gallevo.rn

import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager

class RNGallevoPackage : ReactPackage {

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        return arrayListOf(
            RNGallevoModule(reactContext),
            RNGallevoInsuranceModule(reactContext),
            RNGallevoFeedbackModule(reactContext),
            RNGallevoDebugModule(reactContext),
            RNGallevoPermissionsModule(reactContext)
        )
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<View, ReactShadowNode<*>>> {
        return arrayListOf()
    }

}
