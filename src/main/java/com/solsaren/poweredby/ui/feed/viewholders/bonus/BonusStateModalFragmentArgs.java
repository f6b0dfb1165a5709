/*
 * Carries the two required arguments of a bonus modal screen, a section id string and a Parcelable
 * bonus item, between a navigation Bundle and typed getters. fromBundle reads and checks both
 * keys, and toBundle writes them back under the same keys. The nested Builder lets callers
 * assemble a fresh instance or copy and change an existing one before calling build. Both values
 * sit in one name-keyed map, so equals, hashCode and toString all reach them through the getters
 * over that map.
 */
package com.solsaren.poweredby.ui.feed.viewholders.bonus;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class BonusStateModalFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; after fromBundle or a Builder both entries are present and non-null,
   * because each path throws on a missing or null value.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Left empty on purpose, because fromBundle fills the map itself right after creating the
   * instance.
   */
  private BonusStateModalFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private BonusStateModalFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later setter calls on the Builder that passed this map do not change
    // the built instance; the values themselves are shared by reference.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BonusStateModalFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BonusStateModalFragmentArgs __result = new BonusStateModalFragmentArgs();
    // Sets the class loader before any value is read, so the Parcelable bonus entry can be rebuilt
    // when the bundle is unparceled.
    bundle.setClassLoader(BonusStateModalFragmentArgs.class.getClassLoader());
    // A missing key and a key mapped to null both throw IllegalArgumentException, with distinct
    // messages, so a returned instance always holds both arguments.
    if (bundle.containsKey("contentFeedSectionId")) {
      String contentFeedSectionId;
      contentFeedSectionId = bundle.getString("contentFeedSectionId");
      if (contentFeedSectionId == null) {
        throw new IllegalArgumentException("Argument \"contentFeedSectionId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("contentFeedSectionId", contentFeedSectionId);
    } else {
      throw new IllegalArgumentException("Required argument \"contentFeedSectionId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("contentFeedItemBonus")) {
      Parcelable contentFeedItemBonus;
      // The declared type is Parcelable, so the first test always holds and the value is read with
      // a plain cast.
      if (Parcelable.class.isAssignableFrom(Parcelable.class) || Serializable.class.isAssignableFrom(Parcelable.class)) {
        // A value stored under this key that is not a Parcelable fails here with
        // ClassCastException rather than with the exception below.
        contentFeedItemBonus = (Parcelable) bundle.get("contentFeedItemBonus");
      } else {
        throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (contentFeedItemBonus == null) {
        throw new IllegalArgumentException("Argument \"contentFeedItemBonus\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("contentFeedItemBonus", contentFeedItemBonus);
    } else {
      throw new IllegalArgumentException("Required argument \"contentFeedItemBonus\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getContentFeedSectionId() {
    return (String) arguments.get("contentFeedSectionId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Parcelable getContentFeedItemBonus() {
    return (Parcelable) arguments.get("contentFeedItemBonus");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Keys are written only when present in the map, so a round trip through fromBundle and then
    // toBundle yields the same two keys.
    if (arguments.containsKey("contentFeedSectionId")) {
      String contentFeedSectionId = (String) arguments.get("contentFeedSectionId");
      __result.putString("contentFeedSectionId", contentFeedSectionId);
    }
    if (arguments.containsKey("contentFeedItemBonus")) {
      Parcelable contentFeedItemBonus = (Parcelable) arguments.get("contentFeedItemBonus");
      // Because the type is Parcelable, this test always holds and the bonus is written with
      // putParcelable.
      if (Parcelable.class.isAssignableFrom(Parcelable.class) || contentFeedItemBonus == null) {
        __result.putParcelable("contentFeedItemBonus", Parcelable.class.cast(contentFeedItemBonus));
      } else if (Serializable.class.isAssignableFrom(Parcelable.class)) {
        __result.putSerializable("contentFeedItemBonus", Serializable.class.cast(contentFeedItemBonus));
      } else {
        throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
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
    BonusStateModalFragmentArgs that = (BonusStateModalFragmentArgs) object;
    // Key presence is compared before the values, so an absent key and a key mapped to null count
    // as different even though get returns null for both.
    if (arguments.containsKey("contentFeedSectionId") != that.arguments.containsKey("contentFeedSectionId")) {
      return false;
    }
    if (getContentFeedSectionId() != null ? !getContentFeedSectionId().equals(that.getContentFeedSectionId()) : that.getContentFeedSectionId() != null) {
      return false;
    }
    if (arguments.containsKey("contentFeedItemBonus") != that.arguments.containsKey("contentFeedItemBonus")) {
      return false;
    }
    if (getContentFeedItemBonus() != null ? !getContentFeedItemBonus().equals(that.getContentFeedItemBonus()) : that.getContentFeedItemBonus() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and folds in each field with the multiplier 31. With both values null the
    // result is 31 * (31 * 1 + 0) + 0 = 961. The getters used here are the same ones equals
    // compares, so equal instances hash alike.
    result = 31 * result + (getContentFeedSectionId() != null ? getContentFeedSectionId().hashCode() : 0);
    result = 31 * result + (getContentFeedItemBonus() != null ? getContentFeedItemBonus().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BonusStateModalFragmentArgs{"
        + "contentFeedSectionId=" + getContentFeedSectionId()
        + ", contentFeedItemBonus=" + getContentFeedItemBonus()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so a modified copy can be built while the original stays
     * unchanged.
     */
    public Builder(@NonNull BonusStateModalFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * This constructor and both setters reject null with IllegalArgumentException, keeping the map
     * in the same state that fromBundle guarantees.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull String contentFeedSectionId,
        @NonNull Parcelable contentFeedItemBonus) {
      if (contentFeedSectionId == null) {
        throw new IllegalArgumentException("Argument \"contentFeedSectionId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contentFeedSectionId", contentFeedSectionId);
      if (contentFeedItemBonus == null) {
        throw new IllegalArgumentException("Argument \"contentFeedItemBonus\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contentFeedItemBonus", contentFeedItemBonus);
    }

    @NonNull
    public BonusStateModalFragmentArgs build() {
      // The new instance copies this map, so further setter calls on this Builder affect only
      // instances built later.
      BonusStateModalFragmentArgs result = new BonusStateModalFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setContentFeedSectionId(@NonNull String contentFeedSectionId) {
      if (contentFeedSectionId == null) {
        throw new IllegalArgumentException("Argument \"contentFeedSectionId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contentFeedSectionId", contentFeedSectionId);
      return this;
    }

    @NonNull
    public Builder setContentFeedItemBonus(
        @NonNull Parcelable contentFeedItemBonus) {
      if (contentFeedItemBonus == null) {
        throw new IllegalArgumentException("Argument \"contentFeedItemBonus\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contentFeedItemBonus", contentFeedItemBonus);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getContentFeedSectionId() {
      return (String) arguments.get("contentFeedSectionId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Parcelable getContentFeedItemBonus() {
      return (Parcelable) arguments.get("contentFeedItemBonus");
    }
  }
}
