/*
 * Holds the required alertModalData argument for a destination and moves it between a Bundle and a
 * typed object. fromBundle checks and stores the value, toBundle writes it out again, and Builder
 * prepares instances whose map build copies into a new object. fromBundle and every Builder path
 * refuse a missing or null value, so getAlertModalData on any instance made this way returns
 * non-null.
 */
package com.solsaren.poweredby.ui.cardlinking;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.solsaren.poweredby.ui.alerts.AlertModalData;

import java.io.Serializable;
import java.util.HashMap;

public class CardSecurityModalFragmentArgs implements NavArgs {
  /**
   * Raw map holding only the "alertModalData" key; the getters cast its value on read.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private CardSecurityModalFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CardSecurityModalFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CardSecurityModalFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CardSecurityModalFragmentArgs __result = new CardSecurityModalFragmentArgs();
    // Uses this class's loader so that Bundle.get can rebuild app classes held in the bundle.
    bundle.setClassLoader(CardSecurityModalFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("alertModalData")) {
      // The type test runs on AlertModalData.class itself, so for a given build it either always
      // passes or always throws; a wrong-typed value under the key instead fails at the cast below
      // with ClassCastException.
      if (Parcelable.class.isAssignableFrom(AlertModalData.class) || Serializable.class.isAssignableFrom(AlertModalData.class)) {
        AlertModalData alertModalData = (AlertModalData) bundle.get("alertModalData");
        if (alertModalData == null) {
          throw new IllegalArgumentException("Argument \"alertModalData\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("alertModalData", alertModalData);
      } else {
        throw new UnsupportedOperationException(AlertModalData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // LinkCardFragmentDirections.ActionLinkCardToCardSecurityModalFragment.getArguments stores a
      // non-null value under this same key, so its Bundle passes these checks.
      throw new IllegalArgumentException("Required argument \"alertModalData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public AlertModalData getAlertModalData() {
    return (AlertModalData) arguments.get("alertModalData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("alertModalData")) {
      AlertModalData alertModalData = (AlertModalData) arguments.get("alertModalData");
      // Writes with putParcelable if the class is Parcelable, else with putSerializable;
      // fromBundle takes either form back because it reads with Bundle.get.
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
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CardSecurityModalFragmentArgs that = (CardSecurityModalFragmentArgs) object;
    // The containsKey comparison separates an instance lacking the key from one holding it; since
    // instances normally both hold it, the value comparison below decides.
    if (arguments.containsKey("alertModalData") != that.arguments.containsKey("alertModalData")) {
      return false;
    }
    if (getAlertModalData() != null ? !getAlertModalData().equals(that.getAlertModalData()) : that.getAlertModalData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Gives 31 plus the data hash, so for a hash of 10 the result is 41, and equal data always
    // hashes alike.
    result = 31 * result + (getAlertModalData() != null ? getAlertModalData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CardSecurityModalFragmentArgs{"
        + "alertModalData=" + getAlertModalData()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull AlertModalData alertModalData) {
      if (alertModalData == null) {
        throw new IllegalArgumentException("Argument \"alertModalData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("alertModalData", alertModalData);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull CardSecurityModalFragmentArgs original) {
      // Copies the entries of an existing instance so that the copy can be edited without
      // affecting it.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public CardSecurityModalFragmentArgs build() {
      // build copies the builder's map through the private constructor, so a later
      // setAlertModalData leaves results already built unchanged.
      CardSecurityModalFragmentArgs result = new CardSecurityModalFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setAlertModalData(@NonNull AlertModalData alertModalData) {
      if (alertModalData == null) {
        throw new IllegalArgumentException("Argument \"alertModalData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("alertModalData", alertModalData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AlertModalData getAlertModalData() {
      return (AlertModalData) arguments.get("alertModalData");
    }
  }
}
