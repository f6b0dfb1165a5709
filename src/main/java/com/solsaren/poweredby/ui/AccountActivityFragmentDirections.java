/*
 * Supplies an argument-free NavDirections for the navigation action from the account summary
 * screen to the feed screen, built from its action id.
 */
package com.solsaren.poweredby.ui;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.solsaren.poweredby.R;

public class AccountActivityFragmentDirections {
  private AccountActivityFragmentDirections() {
  }

  public static NavDirections actionAccountSummaryFragmentToFeedFragment() {
    return new ActionOnlyNavDirections(R.id.action_accountSummaryFragment_to_feedFragment);
  }
}
