/*
 * Reads the success data from a navigation Bundle into a typed holder. fromBundle is the only way
 * to build one, and it throws IllegalArgumentException when the key is absent or its value is
 * null. Because the map only ever receives a non-null value, getLinkCardSuccessData never returns
 * null on a built instance.
 */
package com.solsaren.poweredby.ui.cardlinking;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Typed holder for the one required argument "linkCardSuccessData"
 * (LinkCardSuccessFragment.ARG_LINK_CARD_SUCCESS_DATA).
 */
public class LinkCardSuccessFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private LinkCardSuccessFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LinkCardSuccessFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LinkCardSuccessFragmentArgs __result = new LinkCardSuccessFragmentArgs();
    // The class loader is set before reading, so the Bundle can unmarshal the custom
    // LinkCardSuccessData value.
    bundle.setClassLoader(LinkCardSuccessFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("linkCardSuccessData")) {
      LinkCardSuccessData linkCardSuccessData = (LinkCardSuccessData) bundle.get("linkCardSuccessData");
      if (linkCardSuccessData == null) {
        throw new IllegalArgumentException("Argument \"linkCardSuccessData\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("linkCardSuccessData", linkCardSuccessData);
    } else {
      throw new IllegalArgumentException("Required argument \"linkCardSuccessData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public LinkCardSuccessData getLinkCardSuccessData() {
    return (LinkCardSuccessData) arguments.get("linkCardSuccessData");
  }
}
