/*
 * Builds the navigation request for the action that goes from the alert modal to the link-card
 * success screen, carrying one required LinkCardSuccessData argument. The static factory creates
 * the action object, which keeps the value in a HashMap under "linkCardSuccessData" and turns it
 * into a Bundle when getArguments is called. equals and hashCode take in both the argument and the
 * action id.
 */
package com.solsaren.poweredby.ui.alerts;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.solsaren.poweredby.R;
import com.solsaren.poweredby.ui.cardlinking.LinkCardSuccessData;

import java.io.Serializable;
import java.util.HashMap;

public class DoshAlertModalFragmentDirections {
  private DoshAlertModalFragmentDirections() {
  }

  /**
   * Throws IllegalArgumentException through the private constructor when linkCardSuccessData is
   * null.
   */
  public static ActionAlertModalToLinkCardSuccessFragment actionAlertModalToLinkCardSuccessFragment(
      LinkCardSuccessData linkCardSuccessData) {
    return new ActionAlertModalToLinkCardSuccessFragment(linkCardSuccessData);
  }

  public static class ActionAlertModalToLinkCardSuccessFragment implements NavDirections {
    /**
     * The private constructor and the setter are the only writers and both reject null, so every
     * instance holds a non-null value under the key.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAlertModalToLinkCardSuccessFragment(
        LinkCardSuccessData linkCardSuccessData) {
      if (linkCardSuccessData == null) {
        throw new IllegalArgumentException("Argument \"linkCardSuccessData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("linkCardSuccessData", linkCardSuccessData);
    }

    /**
     * Changes and returns this same object, so calls can be chained before the directions are
     * used.
     */
    @SuppressWarnings("unchecked")
    public ActionAlertModalToLinkCardSuccessFragment setLinkCardSuccessData(
        LinkCardSuccessData linkCardSuccessData) {
      if (linkCardSuccessData == null) {
        throw new IllegalArgumentException("Argument \"linkCardSuccessData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("linkCardSuccessData", linkCardSuccessData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("linkCardSuccessData")) {
        LinkCardSuccessData linkCardSuccessData = (LinkCardSuccessData) arguments.get("linkCardSuccessData");
        if (Parcelable.class.isAssignableFrom(LinkCardSuccessData.class) || linkCardSuccessData == null) {
          __result.putParcelable("linkCardSuccessData", (Parcelable) Parcelable.class.cast(linkCardSuccessData));
        } else if (Serializable.class.isAssignableFrom(LinkCardSuccessData.class)) {
          __result.putSerializable("linkCardSuccessData", (Serializable) Serializable.class.cast(linkCardSuccessData));
        } else {
          throw new UnsupportedOperationException(LinkCardSuccessData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // NavController.navigate with these directions uses this id to pick the action, and the same
      // id also feeds equals and hashCode.
      return R.id.action_alertModal_to_linkCardSuccessFragment;
    }

    @SuppressWarnings("unchecked")
    public LinkCardSuccessData getLinkCardSuccessData() {
      return (LinkCardSuccessData) arguments.get("linkCardSuccessData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAlertModalToLinkCardSuccessFragment that = (ActionAlertModalToLinkCardSuccessFragment) object;
      // Equality needs the same key presence, equal argument values with two nulls counting as
      // equal, and the same action id.
      if (arguments.containsKey("linkCardSuccessData") != that.arguments.containsKey("linkCardSuccessData")) {
        return false;
      }
      if (getLinkCardSuccessData() != null ? !getLinkCardSuccessData().equals(that.getLinkCardSuccessData()) : that.getLinkCardSuccessData() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: with a value whose hash is h and action id a, the result is 31 * (31 + h) + a,
      // since result starts at 1.
      result = 31 * result + (getLinkCardSuccessData() != null ? getLinkCardSuccessData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The text lists the action id first and then the argument, using the value's own toString.
      return "ActionAlertModalToLinkCardSuccessFragment(actionId=" + getActionId() + "){"
          + "linkCardSuccessData=" + getLinkCardSuccessData()
          + "}";
    }
  }
}
