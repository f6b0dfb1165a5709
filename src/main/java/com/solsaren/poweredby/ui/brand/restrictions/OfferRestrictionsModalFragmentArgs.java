/*
 * Carries the one required inlineOffer argument for a navigation destination and converts it to
 * and from an Android Bundle. fromBundle reads and checks the value, toBundle writes it back, and
 * the nested Builder prepares instances whose map build copies into a new object. Every instance
 * made through fromBundle or the Builder holds a non-null value under the "inlineOffer" key, and
 * the getters, equals and hashCode rely on that.
 */
package com.solsaren.poweredby.ui.brand.restrictions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import dosh.core.SectionContentItem.ContentFeedItemInlineOffer;

import java.io.Serializable;
import java.util.HashMap;

public class OfferRestrictionsModalFragmentArgs implements NavArgs {
  /**
   * Untyped name-to-value map whose one key is "inlineOffer"; the getters read it back with
   * unchecked casts.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private OfferRestrictionsModalFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private OfferRestrictionsModalFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OfferRestrictionsModalFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OfferRestrictionsModalFragmentArgs __result = new OfferRestrictionsModalFragmentArgs();
    // Setting this class's loader lets Bundle.get rebuild app-defined classes; without it, reading
    // a parcelled custom type can fail with a class-not-found error.
    bundle.setClassLoader(OfferRestrictionsModalFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("inlineOffer")) {
      // This tests the declared class, not the stored value, so it throws only when the type is
      // neither Parcelable nor Serializable; a value of some other type under the key fails at the
      // cast below with ClassCastException.
      if (Parcelable.class.isAssignableFrom(ContentFeedItemInlineOffer.class) || Serializable.class.isAssignableFrom(ContentFeedItemInlineOffer.class)) {
        ContentFeedItemInlineOffer inlineOffer = (ContentFeedItemInlineOffer) bundle.get("inlineOffer");
        if (inlineOffer == null) {
          throw new IllegalArgumentException("Argument \"inlineOffer\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("inlineOffer", inlineOffer);
      } else {
        throw new UnsupportedOperationException(ContentFeedItemInlineOffer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key and a present key holding null are both rejected, so a caller must always
      // supply the offer.
      throw new IllegalArgumentException("Required argument \"inlineOffer\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ContentFeedItemInlineOffer getInlineOffer() {
    return (ContentFeedItemInlineOffer) arguments.get("inlineOffer");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("inlineOffer")) {
      ContentFeedItemInlineOffer inlineOffer = (ContentFeedItemInlineOffer) arguments.get("inlineOffer");
      // Parcelable wins when the type implements both interfaces; fromBundle accepts either form
      // because it reads with the untyped Bundle.get.
      if (Parcelable.class.isAssignableFrom(ContentFeedItemInlineOffer.class) || inlineOffer == null) {
        __result.putParcelable("inlineOffer", Parcelable.class.cast(inlineOffer));
      } else if (Serializable.class.isAssignableFrom(ContentFeedItemInlineOffer.class)) {
        __result.putSerializable("inlineOffer", Serializable.class.cast(inlineOffer));
      } else {
        throw new UnsupportedOperationException(ContentFeedItemInlineOffer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    OfferRestrictionsModalFragmentArgs that = (OfferRestrictionsModalFragmentArgs) object;
    if (arguments.containsKey("inlineOffer") != that.arguments.containsKey("inlineOffer")) {
      return false;
    }
    // Two instances are equal when they hold equal offers, so equality rests entirely on the
    // offer's own equals.
    if (getInlineOffer() != null ? !getInlineOffer().equals(that.getInlineOffer()) : that.getInlineOffer() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With one field this gives 31 plus the offer hash, for example 36 when the offer hashes to 5,
    // so equal offers give equal hashes as equals requires.
    result = 31 * result + (getInlineOffer() != null ? getInlineOffer().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OfferRestrictionsModalFragmentArgs{"
        + "inlineOffer=" + getInlineOffer()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull OfferRestrictionsModalFragmentArgs original) {
      // Starts from the entries of an existing instance, so the offer can be changed without
      // touching that instance; the offer object itself is shared.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ContentFeedItemInlineOffer inlineOffer) {
      if (inlineOffer == null) {
        throw new IllegalArgumentException("Argument \"inlineOffer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("inlineOffer", inlineOffer);
    }

    @NonNull
    public OfferRestrictionsModalFragmentArgs build() {
      // The private constructor copies the builder's map with putAll, so setInlineOffer calls
      // after build leave earlier results unchanged and one Builder can produce several
      // independent instances.
      OfferRestrictionsModalFragmentArgs result = new OfferRestrictionsModalFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setInlineOffer(@NonNull ContentFeedItemInlineOffer inlineOffer) {
      if (inlineOffer == null) {
        throw new IllegalArgumentException("Argument \"inlineOffer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("inlineOffer", inlineOffer);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ContentFeedItemInlineOffer getInlineOffer() {
      return (ContentFeedItemInlineOffer) arguments.get("inlineOffer");
    }
  }
}
