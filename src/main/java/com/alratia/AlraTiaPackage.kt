/*
 * Registers the single native module AlraTiaModule with React Native and supplies no view
 * managers, so nothing UI-related comes from this package.
 */
package com.alratia

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import java.util.Arrays

class AlraTiaPackage : ReactPackage {
  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
    // A new module bound to the given context is built on every call, in a fixed-size list.
    return Arrays.asList<NativeModule>(AlraTiaModule(reactContext))
  }

  override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
    return emptyList()
  }
}
