/*
 * Static factory for the success screen's outgoing navigation. The class cannot be instantiated,
 * and the action takes no arguments, so only the action id is passed.
 */
package com.solsaren.poweredby.ui.cardlinking;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.solsaren.poweredby.R;

public class LinkCardSuccessFragmentDirections {
  private LinkCardSuccessFragmentDirections() {
  }

  /**
   * Pops back to the card link screen below the success screen, to add another card.
   */
  @NonNull
  public static NavDirections actionLinkCardSuccessToCardLinkFragment() {
    return new ActionOnlyNavDirections(R.id.action_linkCardSuccess_to_cardLinkFragment);
  }
}
