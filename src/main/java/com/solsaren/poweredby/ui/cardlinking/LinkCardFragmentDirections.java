/*
 * Supplies one factory per outgoing navigation action from the card-linking screen, each returning
 * a NavDirections object that pairs an action resource id with its one required argument. A caller
 * hands the result to a navigation controller, which uses getActionId to pick the action and
 * getArguments to build the Bundle passed to the destination. Each action object keeps its
 * argument in its own map, refuses null in both its constructor and its setter, and can be changed
 * in place through that setter before navigating.
 */
package com.solsaren.poweredby.ui.cardlinking;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.solsaren.poweredby.R;
import com.solsaren.poweredby.ui.alerts.AlertModalData;

import java.io.Serializable;
import java.util.HashMap;

public class LinkCardFragmentDirections {
  /**
   * Private so that the class only groups the static factories and the nested action types.
   */
  private LinkCardFragmentDirections() {
  }

  /**
   * The error data is typed as plain Parcelable, so any Parcelable may be passed; the null check
   * happens in the private constructor.
   */
  @NonNull
  public static ActionLinkCardToErrorModalFragment actionLinkCardToErrorModalFragment(
      @NonNull Parcelable errorAlertData) {
    return new ActionLinkCardToErrorModalFragment(errorAlertData);
  }

  /**
   * The returned action stores its value under "alertModalData", the key that
   * CardSecurityModalFragmentArgs.fromBundle requires.
   */
  @NonNull
  public static ActionLinkCardToCardSecurityModalFragment actionLinkCardToCardSecurityModalFragment(
      @NonNull AlertModalData alertModalData) {
    return new ActionLinkCardToCardSecurityModalFragment(alertModalData);
  }

  /**
   * Returns an action that carries LinkCardSuccessData under "linkCardSuccessData" for the success
   * screen.
   */
  @NonNull
  public static ActionLinkCardToLinkCardSuccessFragment actionLinkCardToLinkCardSuccessFragment(
      @NonNull LinkCardSuccessData linkCardSuccessData) {
    return new ActionLinkCardToLinkCardSuccessFragment(linkCardSuccessData);
  }

  public static class ActionLinkCardToErrorModalFragment implements NavDirections {
    /**
     * Holds the single errorAlertData entry; the constructor and the setter both refuse null, so
     * the entry is always present and non-null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLinkCardToErrorModalFragment(@NonNull Parcelable errorAlertData) {
      if (errorAlertData == null) {
        throw new IllegalArgumentException("Argument \"errorAlertData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("errorAlertData", errorAlertData);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionLinkCardToErrorModalFragment setErrorAlertData(@NonNull Parcelable errorAlertData) {
      if (errorAlertData == null) {
        throw new IllegalArgumentException("Argument \"errorAlertData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("errorAlertData", errorAlertData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("errorAlertData")) {
        Parcelable errorAlertData = (Parcelable) arguments.get("errorAlertData");
        // Parcelable is always assignable from itself, so this branch is always taken and the
        // value goes in with putParcelable under "errorAlertData".
        if (Parcelable.class.isAssignableFrom(Parcelable.class) || errorAlertData == null) {
          __result.putParcelable("errorAlertData", Parcelable.class.cast(errorAlertData));
        } else if (Serializable.class.isAssignableFrom(Parcelable.class)) {
          __result.putSerializable("errorAlertData", Serializable.class.cast(errorAlertData));
        } else {
          throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Resource id of the navigation action; equals and hashCode include it along with the
      // argument.
      return R.id.action_linkCard_to_errorModalFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Parcelable getErrorAlertData() {
      return (Parcelable) arguments.get("errorAlertData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLinkCardToErrorModalFragment that = (ActionLinkCardToErrorModalFragment) object;
      if (arguments.containsKey("errorAlertData") != that.arguments.containsKey("errorAlertData")) {
        return false;
      }
      // The argument is compared first, then the action id; two instances of this class always
      // share the same id, so here the argument alone decides.
      if (getErrorAlertData() != null ? !getErrorAlertData().equals(that.getErrorAlertData()) : that.getErrorAlertData() != null) {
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
      result = 31 * result + (getErrorAlertData() != null ? getErrorAlertData().hashCode() : 0);
      // Combines the argument hash h and the action id as (31 + h) * 31 + id; for h = 0 that is
      // 961 plus the id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id next to the argument value, which helps tell the three action types
      // apart in logs.
      return "ActionLinkCardToErrorModalFragment(actionId=" + getActionId() + "){"
          + "errorAlertData=" + getErrorAlertData()
          + "}";
    }
  }

  public static class ActionLinkCardToCardSecurityModalFragment implements NavDirections {
    /**
     * Same layout as the error action but typed to AlertModalData, with its own setter and action
     * id.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLinkCardToCardSecurityModalFragment(@NonNull AlertModalData alertModalData) {
      if (alertModalData == null) {
        throw new IllegalArgumentException("Argument \"alertModalData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("alertModalData", alertModalData);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionLinkCardToCardSecurityModalFragment setAlertModalData(
        @NonNull AlertModalData alertModalData) {
      // As with the constructor, null is refused here, so getAlertModalData never returns null for
      // an instance of this class.
      if (alertModalData == null) {
        throw new IllegalArgumentException("Argument \"alertModalData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("alertModalData", alertModalData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("alertModalData")) {
        AlertModalData alertModalData = (AlertModalData) arguments.get("alertModalData");
        // Uses putParcelable when AlertModalData implements Parcelable, putSerializable when it is
        // only Serializable, and throws when it is neither.
        if (Parcelable.class.isAssignableFrom(AlertModalData.class) || alertModalData == null) {
          __result.putParcelable("alertModalData", Parcelable.class.cast(alertModalData));
        } else if (Serializable.class.isAssignableFrom(AlertModalData.class)) {
          __result.putSerializable("alertModalData", Serializable.class.cast(alertModalData));
        } else {
          throw new UnsupportedOperationException(AlertModalData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The id alone is what separates this action from the others when the navigation controller
      // resolves it.
      return R.id.action_linkCard_to_cardSecurityModalFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AlertModalData getAlertModalData() {
      return (AlertModalData) arguments.get("alertModalData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLinkCardToCardSecurityModalFragment that = (ActionLinkCardToCardSecurityModalFragment) object;
      if (arguments.containsKey("alertModalData") != that.arguments.containsKey("alertModalData")) {
        return false;
      }
      // Argument equality is delegated to AlertModalData.equals before the action ids are
      // compared.
      if (getAlertModalData() != null ? !getAlertModalData().equals(that.getAlertModalData()) : that.getAlertModalData() != null) {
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
      result = 31 * result + (getAlertModalData() != null ? getAlertModalData().hashCode() : 0);
      // Same formula as the error action; because each action type returns a different id, equal
      // argument hashes can still give different results across types.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLinkCardToCardSecurityModalFragment(actionId=" + getActionId() + "){"
          + "alertModalData=" + getAlertModalData()
          + "}";
    }
  }

  /**
   * Action whose one argument is LinkCardSuccessData, kept under the "linkCardSuccessData" key.
   */
  public static class ActionLinkCardToLinkCardSuccessFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLinkCardToLinkCardSuccessFragment(
        @NonNull LinkCardSuccessData linkCardSuccessData) {
      if (linkCardSuccessData == null) {
        throw new IllegalArgumentException("Argument \"linkCardSuccessData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("linkCardSuccessData", linkCardSuccessData);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionLinkCardToLinkCardSuccessFragment setLinkCardSuccessData(
        @NonNull LinkCardSuccessData linkCardSuccessData) {
      // Refusing null here keeps the non-null invariant that getLinkCardSuccessData relies on.
      if (linkCardSuccessData == null) {
        throw new IllegalArgumentException("Argument \"linkCardSuccessData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("linkCardSuccessData", linkCardSuccessData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("linkCardSuccessData")) {
        LinkCardSuccessData linkCardSuccessData = (LinkCardSuccessData) arguments.get("linkCardSuccessData");
        // The branch is chosen from LinkCardSuccessData's declared interfaces; Parcelable is used
        // when that type implements both.
        if (Parcelable.class.isAssignableFrom(LinkCardSuccessData.class) || linkCardSuccessData == null) {
          __result.putParcelable("linkCardSuccessData", Parcelable.class.cast(linkCardSuccessData));
        } else if (Serializable.class.isAssignableFrom(LinkCardSuccessData.class)) {
          __result.putSerializable("linkCardSuccessData", Serializable.class.cast(linkCardSuccessData));
        } else {
          throw new UnsupportedOperationException(LinkCardSuccessData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Resource id of the action leading to the success destination, returned unchanged on every
      // call.
      return R.id.action_linkCard_to_linkCardSuccessFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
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
      ActionLinkCardToLinkCardSuccessFragment that = (ActionLinkCardToLinkCardSuccessFragment) object;
      if (arguments.containsKey("linkCardSuccessData") != that.arguments.containsKey("linkCardSuccessData")) {
        return false;
      }
      // Equal only when both hold equal success data and the same action id.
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
      result = 31 * result + (getLinkCardSuccessData() != null ? getLinkCardSuccessData().hashCode() : 0);
      result = 31 * result + getActionId();
      // For example, with a data hash of 2 the result is (31 + 2) * 31 + id, that is 1023 plus the
      // id.
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and the success data through its own toString.
      return "ActionLinkCardToLinkCardSuccessFragment(actionId=" + getActionId() + "){"
          + "linkCardSuccessData=" + getLinkCardSuccessData()
          + "}";
    }
  }
}
