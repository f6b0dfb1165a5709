/*
 * Wraps the required cardLinkContext argument and converts it to and from a Bundle. fromBundle is
 * the read path, rejecting a missing key, a null value or a type that is neither Parcelable nor
 * Serializable; toBundle is the write path. Builder creates or edits instances, and build hands a
 * copy of its map to the private constructor. Any instance produced this way holds a non-null
 * cardLinkContext.
 */
package com.solsaren.poweredby.ui.cardlinking;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import dosh.core.model.CardLinkContext;

import java.io.Serializable;
import java.util.HashMap;

public class LinkCardFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private LinkCardFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private LinkCardFragmentArgs(HashMap argumentsMap) {
    // Only build calls this constructor; putAll copies the entries, so the new args object and the
    // builder no longer share a map.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LinkCardFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LinkCardFragmentArgs __result = new LinkCardFragmentArgs();
    // Bundle unparcelling needs a class loader that can see CardLinkContext, so it is set before
    // the first get.
    bundle.setClassLoader(LinkCardFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("cardLinkContext")) {
      if (Parcelable.class.isAssignableFrom(CardLinkContext.class) || Serializable.class.isAssignableFrom(CardLinkContext.class)) {
        CardLinkContext cardLinkContext = (CardLinkContext) bundle.get("cardLinkContext");
        // A present key mapped to null is refused in the same way as a missing key.
        if (cardLinkContext == null) {
          throw new IllegalArgumentException("Argument \"cardLinkContext\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("cardLinkContext", cardLinkContext);
      } else {
        throw new UnsupportedOperationException(CardLinkContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"cardLinkContext\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public CardLinkContext getCardLinkContext() {
    // Unchecked cast from the raw map; the result can be treated as non-null for instances from
    // fromBundle or Builder, since both refuse null.
    return (CardLinkContext) arguments.get("cardLinkContext");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("cardLinkContext")) {
      CardLinkContext cardLinkContext = (CardLinkContext) arguments.get("cardLinkContext");
      // Parcelable takes priority when CardLinkContext is both Parcelable and Serializable.
      if (Parcelable.class.isAssignableFrom(CardLinkContext.class) || cardLinkContext == null) {
        __result.putParcelable("cardLinkContext", Parcelable.class.cast(cardLinkContext));
      } else if (Serializable.class.isAssignableFrom(CardLinkContext.class)) {
        __result.putSerializable("cardLinkContext", Serializable.class.cast(cardLinkContext));
      } else {
        throw new UnsupportedOperationException(CardLinkContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    LinkCardFragmentArgs that = (LinkCardFragmentArgs) object;
    if (arguments.containsKey("cardLinkContext") != that.arguments.containsKey("cardLinkContext")) {
      return false;
    }
    // Delegates to CardLinkContext.equals, so two args objects are equal exactly when that method
    // says their contexts are.
    if (getCardLinkContext() != null ? !getCardLinkContext().equals(that.getCardLinkContext()) : that.getCardLinkContext() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Computes 31 * 1 + h; for example h = 7 gives 38, and a null value counts as 0, giving 31.
    result = 31 * result + (getCardLinkContext() != null ? getCardLinkContext().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LinkCardFragmentArgs{"
        + "cardLinkContext=" + getCardLinkContext()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull LinkCardFragmentArgs original) {
      // Starts from the entries of an existing LinkCardFragmentArgs; putAll copies references, so
      // the cardLinkContext object itself is shared.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull CardLinkContext cardLinkContext) {
      if (cardLinkContext == null) {
        throw new IllegalArgumentException("Argument \"cardLinkContext\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cardLinkContext", cardLinkContext);
    }

    @NonNull
    public LinkCardFragmentArgs build() {
      LinkCardFragmentArgs result = new LinkCardFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setCardLinkContext(@NonNull CardLinkContext cardLinkContext) {
      if (cardLinkContext == null) {
        throw new IllegalArgumentException("Argument \"cardLinkContext\" is marked as non-null but was passed a null value.");
      }
      // Replaces the stored value and returns this builder so that calls can chain before build.
      this.arguments.put("cardLinkContext", cardLinkContext);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CardLinkContext getCardLinkContext() {
      return (CardLinkContext) arguments.get("cardLinkContext");
    }
  }
}
