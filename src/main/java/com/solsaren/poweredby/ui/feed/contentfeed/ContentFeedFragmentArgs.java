/*
 * Carries one required navigation argument for the content feed: a DeepLinkAction stored under the
 * key "deepLink". fromBundle unpacks and checks it from a Bundle, toBundle packs it back, and the
 * nested Builder creates or copies instances. All of these share a private map keyed by argument
 * name, which the getter, equals, hashCode and toString read.
 */
package com.solsaren.poweredby.ui.feed.contentfeed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import dosh.core.deeplink.DeepLinkAction;

import java.io.Serializable;
import java.util.HashMap;

public class ContentFeedFragmentArgs implements NavArgs {
  /**
   * Argument name to value; filled only through fromBundle or Builder.build, and both refuse a
   * null "deepLink".
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private ContentFeedFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ContentFeedFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries, so the built instance does not change when the builder does.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ContentFeedFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ContentFeedFragmentArgs __result = new ContentFeedFragmentArgs();
    // Lets the bundle find the app's classes when it rebuilds the stored deep link.
    bundle.setClassLoader(ContentFeedFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("deepLink")) {
      DeepLinkAction deepLink;
      // Reading stops if DeepLinkAction is neither Parcelable nor Serializable; the check is on
      // the declared type, so its result is the same on every call.
      if (!Parcelable.class.isAssignableFrom(DeepLinkAction.class) && !Serializable.class.isAssignableFrom(DeepLinkAction.class)) {
        throw new UnsupportedOperationException(DeepLinkAction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // The generic get returns the value however toBundle stored it, through putParcelable or
      // putSerializable, and the cast covers both.
      deepLink = (DeepLinkAction) bundle.get("deepLink");
      // A key present with a null value is refused, so getDeepLink never returns null on an
      // instance from here.
      if (deepLink == null) {
        throw new IllegalArgumentException("Argument \"deepLink\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("deepLink", deepLink);
    } else {
      // With no default for "deepLink", a bundle lacking it cannot produce an instance.
      throw new IllegalArgumentException("Required argument \"deepLink\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public DeepLinkAction getDeepLink() {
    return (DeepLinkAction) arguments.get("deepLink");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("deepLink")) {
      DeepLinkAction deepLink = (DeepLinkAction) arguments.get("deepLink");
      // The write method follows the declared type: putParcelable when DeepLinkAction is
      // Parcelable, otherwise putSerializable, so fromBundle's generic get reads it back either
      // way; a null value is sent to putParcelable.
      if (Parcelable.class.isAssignableFrom(DeepLinkAction.class) || deepLink == null) {
        __result.putParcelable("deepLink", (Parcelable) Parcelable.class.cast(deepLink));
      } else if (Serializable.class.isAssignableFrom(DeepLinkAction.class)) {
        __result.putSerializable("deepLink", (Serializable) Serializable.class.cast(deepLink));
      } else {
        throw new UnsupportedOperationException(DeepLinkAction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    ContentFeedFragmentArgs that = (ContentFeedFragmentArgs) object;
    // Presence is compared first, so an instance without the key differs from one that has it.
    if (arguments.containsKey("deepLink") != that.arguments.containsKey("deepLink")) {
      return false;
    }
    if (getDeepLink() != null ? !getDeepLink().equals(that.getDeepLink()) : that.getDeepLink() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // A deep link hashing to 10 gives 31 + 10 = 41; no deep link gives 31.
    result = 31 * result + (getDeepLink() != null ? getDeepLink().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ContentFeedFragmentArgs{"
        + "deepLink=" + getDeepLink()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Shallow copy of the original's map; later set calls do not touch the original instance.
     */
    public Builder(@NonNull ContentFeedFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull DeepLinkAction deepLink) {
      if (deepLink == null) {
        throw new IllegalArgumentException("Argument \"deepLink\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("deepLink", deepLink);
    }

    @NonNull
    public ContentFeedFragmentArgs build() {
      // The constructor copies the map, so building twice gives two independent instances.
      ContentFeedFragmentArgs result = new ContentFeedFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setDeepLink(@NonNull DeepLinkAction deepLink) {
      if (deepLink == null) {
        throw new IllegalArgumentException("Argument \"deepLink\" is marked as non-null but was passed a null value.");
      }
      // Replaces any earlier deep link under the same key and returns the builder so calls can be
      // chained.
      this.arguments.put("deepLink", deepLink);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DeepLinkAction getDeepLink() {
      return (DeepLinkAction) arguments.get("deepLink");
    }
  }
}
