/*
 * Supplies the argument-free NavDirections for the navigation action that opens the error modal,
 * using its action id.
 */
package com.solsaren.poweredby;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class DoshNavGraphErrorModalDirections {
  private DoshNavGraphErrorModalDirections() {
  }

  public static NavDirections actionToErrorModalFragment() {
    return new ActionOnlyNavDirections(R.id.action_to_errorModalFragment);
  }
}
