/*
 * Creates the navigation action that moves from a welcome offer modal to an error modal, carrying
 * one required Parcelable errorAlertData argument. The static factory makes the action, and
 * setErrorAlertData can replace the data afterwards. The navigation component then reads
 * getActionId and getArguments to carry out the move. equals and hashCode combine the argument
 * with the action id, so two actions match only when both agree.
 */
package com.solsaren.poweredby.ui.feed.viewholders.welcomeoffer.modal;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.solsaren.poweredby.R;

import java.io.Serializable;
import java.util.HashMap;

public class WelcomeOfferModalFragmentDirections {
  /**
   * No instances are made; the outer class only holds the static factory.
   */
  private WelcomeOfferModalFragmentDirections() {
  }

  @NonNull
  public static ActionWelcomeOfferModalFragmentToErrorModalFragment actionWelcomeOfferModalFragmentToErrorModalFragment(
      @NonNull Parcelable errorAlertData) {
    return new ActionWelcomeOfferModalFragmentToErrorModalFragment(errorAlertData);
  }

  public static class ActionWelcomeOfferModalFragmentToErrorModalFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionWelcomeOfferModalFragmentToErrorModalFragment(@NonNull Parcelable errorAlertData) {
      if (errorAlertData == null) {
        throw new IllegalArgumentException("Argument \"errorAlertData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("errorAlertData", errorAlertData);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionWelcomeOfferModalFragmentToErrorModalFragment setErrorAlertData(
        @NonNull Parcelable errorAlertData) {
      // The same null check as the constructor, so the map never holds a null errorAlertData.
      if (errorAlertData == null) {
        throw new IllegalArgumentException("Argument \"errorAlertData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("errorAlertData", errorAlertData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("errorAlertData")) {
        Parcelable errorAlertData = (Parcelable) arguments.get("errorAlertData");
        // The declared type is Parcelable, so this test always holds and the value is written with
        // putParcelable under the same key the map uses.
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
    public int getActionId() {
      // The same resource id for every instance, so in equals and hashCode it only separates this
      // action from actions of other classes.
      return R.id.action_welcomeOfferModalFragment_to_errorModalFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Parcelable getErrorAlertData() {
      return (Parcelable) arguments.get("errorAlertData");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionWelcomeOfferModalFragmentToErrorModalFragment that = (ActionWelcomeOfferModalFragmentToErrorModalFragment) object;
      // Key presence is compared before the value, as in the other equals methods here.
      if (arguments.containsKey("errorAlertData") != that.arguments.containsKey("errorAlertData")) {
        return false;
      }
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
      // With null data the result is 31 * (31 * 1 + 0) + actionId, which is 961 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionWelcomeOfferModalFragmentToErrorModalFragment(actionId=" + getActionId() + "){"
          + "errorAlertData=" + getErrorAlertData()
          + "}";
    }
  }
}
