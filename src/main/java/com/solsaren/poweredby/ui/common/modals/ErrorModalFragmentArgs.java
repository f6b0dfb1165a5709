/*
 * Carries one required navigation argument for the error modal: a Parcelable stored under the key
 * "errorAlertData". fromBundle reads and checks that value from an incoming Bundle, toBundle
 * writes it back out, and the nested Builder makes an instance either from a value or from an
 * existing instance. Every path keeps the value in one private map keyed by argument name, and the
 * getter, equals, hashCode and toString all read that same entry.
 */
package com.solsaren.poweredby.ui.common.modals;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ErrorModalFragmentArgs implements NavArgs {
  /**
   * Argument name to value; only fromBundle and Builder.build fill it, and both refuse a null
   * "errorAlertData".
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private ErrorModalFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ErrorModalFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries, so later changes to the builder do not reach an instance it
    // already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ErrorModalFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ErrorModalFragmentArgs __result = new ErrorModalFragmentArgs();
    // Set before any read so the bundle can load the app's Parcelable class when it unparcels the
    // stored value.
    bundle.setClassLoader(ErrorModalFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("errorAlertData")) {
      Parcelable errorAlertData;
      // Both sides name Parcelable itself, which is assignable to Parcelable, so this check passes
      // and the exception is not reached.
      if (!Parcelable.class.isAssignableFrom(Parcelable.class) && !Serializable.class.isAssignableFrom(Parcelable.class)) {
        throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      errorAlertData = (Parcelable) bundle.get("errorAlertData");
      // A key that is present but maps to null is refused just like a missing key, so an instance
      // made here never holds null.
      if (errorAlertData == null) {
        throw new IllegalArgumentException("Argument \"errorAlertData\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("errorAlertData", errorAlertData);
    } else {
      // The argument has no default to fall back on, so a bundle without it fails here rather than
      // giving an empty instance.
      throw new IllegalArgumentException("Required argument \"errorAlertData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Parcelable getErrorAlertData() {
    return (Parcelable) arguments.get("errorAlertData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("errorAlertData")) {
      Parcelable errorAlertData = (Parcelable) arguments.get("errorAlertData");
      // Parcelable is assignable from itself, so this branch is the one taken and the value is
      // written with putParcelable under the key fromBundle reads.
      if (Parcelable.class.isAssignableFrom(Parcelable.class) || errorAlertData == null) {
        __result.putParcelable("errorAlertData", (Parcelable) Parcelable.class.cast(errorAlertData));
      } else if (Serializable.class.isAssignableFrom(Parcelable.class)) {
        __result.putSerializable("errorAlertData", (Serializable) Serializable.class.cast(errorAlertData));
      } else {
        throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ErrorModalFragmentArgs that = (ErrorModalFragmentArgs) object;
    // Key presence is compared before the values, so an instance with no entry never equals one
    // that has an entry.
    if (arguments.containsKey("errorAlertData") != that.arguments.containsKey("errorAlertData")) {
      return false;
    }
    if (getErrorAlertData() != null ? !getErrorAlertData().equals(that.getErrorAlertData()) : that.getErrorAlertData() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Starting from 1 makes the result 31 plus the value's hash: a value hashing to 5 gives 36,
    // and no value gives 31.
    result = 31 * result + (getErrorAlertData() != null ? getErrorAlertData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ErrorModalFragmentArgs{"
        + "errorAlertData=" + getErrorAlertData()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a shallow copy of the original's map, so setter calls change only this builder
     * and not the original instance.
     */
    public Builder(@NonNull ErrorModalFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Parcelable errorAlertData) {
      if (errorAlertData == null) {
        throw new IllegalArgumentException("Argument \"errorAlertData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("errorAlertData", errorAlertData);
    }

    @NonNull
    public ErrorModalFragmentArgs build() {
      // The constructor copies the map, so one builder can produce several independent instances.
      ErrorModalFragmentArgs result = new ErrorModalFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setErrorAlertData(@NonNull Parcelable errorAlertData) {
      if (errorAlertData == null) {
        throw new IllegalArgumentException("Argument \"errorAlertData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("errorAlertData", errorAlertData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Parcelable getErrorAlertData() {
      return (Parcelable) arguments.get("errorAlertData");
    }
  }
}
