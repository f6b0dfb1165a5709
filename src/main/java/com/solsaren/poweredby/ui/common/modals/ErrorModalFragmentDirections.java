/*
 * Gives this screen a static factory for the error-modal action by delegating to the error-modal
 * graph's own directions class.
 */
package com.solsaren.poweredby.ui.common.modals;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.solsaren.poweredby.DoshNavGraphErrorModalDirections;

public class ErrorModalFragmentDirections {
  private ErrorModalFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToErrorModalFragment() {
    return DoshNavGraphErrorModalDirections.actionToErrorModalFragment();
  }
}
