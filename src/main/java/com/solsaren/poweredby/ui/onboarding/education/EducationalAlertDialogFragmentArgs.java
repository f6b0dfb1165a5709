/*
 * Holds the dialog's navigation arguments in a map keyed by argument name. The Builder requires
 * the alert ID and rejects null, and build() copies its map into a new instance. getAlertId()
 * reads the ID back, and toBundle() writes it under the same key.
 */
package com.solsaren.poweredby.ui.onboarding.education;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Typed arguments for the educational alert dialog: the required "alertId"
 * (EducationalAlertDialogFragment.ARG_ALERT_ID).
 */
public class EducationalAlertDialogFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private EducationalAlertDialogFragmentArgs(HashMap argumentsMap) {
    // Entries are copied, so the new instance keeps a map of its own, apart from the builder's.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public String getAlertId() {
    // Unchecked cast of the stored value; instances made by the Builder always hold a non-null
    // string here.
    return (String) arguments.get("alertId");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Always true for instances from the Builder, which puts the key in its constructor.
    if (arguments.containsKey("alertId")) {
      __result.putString("alertId", getAlertId());
    }
    return __result;
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String alertId) {
      // @NonNull is only an annotation, so a null passed from Java is caught here and rejected
      // with an exception.
      if (alertId == null) {
        throw new IllegalArgumentException("Argument \"alertId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("alertId", alertId);
    }

    @NonNull
    public EducationalAlertDialogFragmentArgs build() {
      return new EducationalAlertDialogFragmentArgs(arguments);
    }
  }
}
