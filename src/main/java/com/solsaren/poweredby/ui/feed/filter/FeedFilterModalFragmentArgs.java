/*
 * Carries the filter modal screen's two required arguments between a Bundle and typed getters: a
 * non-null array of filter bar selectors and a non-null feed navigation deep link. Both values
 * live in one string-keyed map. fromBundle or the Builder fills that map, and toBundle, the
 * getters, equals and hashCode read from it. fromBundle rejects a Bundle that lacks either key or
 * holds null under either key, so an instance read that way always has both entries.
 */
package com.solsaren.poweredby.ui.feed.filter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import dosh.core.deeplink.DeepLinkAction.FeedNavigation;
import dosh.core.model.feed.ContentFeedFilterBar;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class FeedFilterModalFragmentArgs implements NavArgs {
  /**
   * Keys are the argument names "filters" and "feedNavigationDeepLink". Every reader casts the
   * stored value back to its type, so each key must map to a value of the matching type.
   */
  private final HashMap arguments = new HashMap();

  private FeedFilterModalFragmentArgs() {
  }

  /**
   * Copies the entries instead of keeping the given map, so a Builder that keeps changing its own
   * map after build() does not alter this instance.
   */
  private FeedFilterModalFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FeedFilterModalFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FeedFilterModalFragmentArgs result = new FeedFilterModalFragmentArgs();
    // Sets the class loader before any read so the Bundle can unmarshal the app's own Parcelable
    // classes.
    bundle.setClassLoader(FeedFilterModalFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("filters")) {
      ContentFeedFilterBar.Selector[] filters;
      // getParcelableArray returns a Parcelable[], which cannot be cast to Selector[]. Each
      // element is therefore copied into a new typed array, and arraycopy throws
      // ArrayStoreException if an element is not a Selector. An empty array passes and gives zero
      // filters.
      Object[] parcelables = bundle.getParcelableArray("filters");
      if (parcelables != null) {
        filters = new ContentFeedFilterBar.Selector[parcelables.length];
        System.arraycopy(parcelables, 0, filters, 0, parcelables.length);
      } else {
        filters = null;
      }
      // A key that is present but holds null fails here, while a missing key fails in the else
      // branch below.
      if (filters == null) {
        throw new IllegalArgumentException("Argument \"filters\" is marked as non-null but was passed a null value.");
      }
      result.arguments.put("filters", filters);
    } else {
      throw new IllegalArgumentException("Required argument \"filters\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("feedNavigationDeepLink")) {
      // Checks at run time that the deep link type can be stored in a Bundle at all. bundle.get
      // then reads the value untyped, and the cast throws ClassCastException if the key holds some
      // other type.
      if (Parcelable.class.isAssignableFrom(FeedNavigation.class) || Serializable.class.isAssignableFrom(FeedNavigation.class)) {
        FeedNavigation feedNavigationDeepLink = (FeedNavigation) bundle.get("feedNavigationDeepLink");
        if (feedNavigationDeepLink == null) {
          throw new IllegalArgumentException("Argument \"feedNavigationDeepLink\" is marked as non-null but was passed a null value.");
        }
        result.arguments.put("feedNavigationDeepLink", feedNavigationDeepLink);
      } else {
        throw new UnsupportedOperationException(FeedNavigation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"feedNavigationDeepLink\" is missing and does not have an android:defaultValue");
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ContentFeedFilterBar.Selector[] getFilters() {
    return (ContentFeedFilterBar.Selector[]) arguments.get("filters");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public FeedNavigation getFeedNavigationDeepLink() {
    return (FeedNavigation) arguments.get("feedNavigationDeepLink");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle result = new Bundle();
    if (arguments.containsKey("filters")) {
      ContentFeedFilterBar.Selector[] filters = (ContentFeedFilterBar.Selector[]) arguments.get("filters");
      result.putParcelableArray("filters", filters);
    }
    if (arguments.containsKey("feedNavigationDeepLink")) {
      FeedNavigation feedNavigationDeepLink = (FeedNavigation) arguments.get("feedNavigationDeepLink");
      // A null value also takes the Parcelable branch, so null is written under the key. A
      // non-null value of a type that is only Serializable goes to putSerializable instead.
      if (Parcelable.class.isAssignableFrom(FeedNavigation.class) || feedNavigationDeepLink == null) {
        result.putParcelable("feedNavigationDeepLink", Parcelable.class.cast(feedNavigationDeepLink));
      } else if (Serializable.class.isAssignableFrom(FeedNavigation.class)) {
        result.putSerializable("feedNavigationDeepLink", Serializable.class.cast(feedNavigationDeepLink));
      } else {
        throw new UnsupportedOperationException(FeedNavigation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FeedFilterModalFragmentArgs that = (FeedFilterModalFragmentArgs) object;
    // Presence of each key is compared before the values, so an instance lacking a key never
    // equals one that holds that key, even if the held value is null.
    if (arguments.containsKey("filters") != that.arguments.containsKey("filters")) {
      return false;
    }
    if (getFilters() != null ? !getFilters().equals(that.getFilters()) : that.getFilters() != null) {
      return false;
    }
    if (arguments.containsKey("feedNavigationDeepLink") != that.arguments.containsKey("feedNavigationDeepLink")) {
      return false;
    }
    if (getFeedNavigationDeepLink() != null ? !getFeedNavigationDeepLink().equals(that.getFeedNavigationDeepLink()) : that.getFeedNavigationDeepLink() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1, filters with Arrays.hashCode h and a null deep link give 31 * (31 + h).
    result = 31 * result + Arrays.hashCode(getFilters());
    result = 31 * result + (getFeedNavigationDeepLink() != null ? getFeedNavigationDeepLink().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FeedFilterModalFragmentArgs{"
        + "filters=" + getFilters()
        + ", feedNavigationDeepLink=" + getFeedNavigationDeepLink()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull FeedFilterModalFragmentArgs original) {
      // Copies map entries only, so the filters array and the deep link object are shared with the
      // original, not duplicated.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull ContentFeedFilterBar.Selector[] filters,
        @NonNull FeedNavigation feedNavigationDeepLink) {
      if (filters == null) {
        throw new IllegalArgumentException("Argument \"filters\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("filters", filters);
      if (feedNavigationDeepLink == null) {
        throw new IllegalArgumentException("Argument \"feedNavigationDeepLink\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("feedNavigationDeepLink", feedNavigationDeepLink);
    }

    @NonNull
    public FeedFilterModalFragmentArgs build() {
      // Each build() call makes a new instance with its own copy of the current entries, so one
      // Builder can produce several instances.
      FeedFilterModalFragmentArgs result = new FeedFilterModalFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setFilters(@NonNull ContentFeedFilterBar.Selector[] filters) {
      if (filters == null) {
        throw new IllegalArgumentException("Argument \"filters\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("filters", filters);
      return this;
    }

    @NonNull
    public Builder setFeedNavigationDeepLink(@NonNull FeedNavigation feedNavigationDeepLink) {
      if (feedNavigationDeepLink == null) {
        throw new IllegalArgumentException("Argument \"feedNavigationDeepLink\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("feedNavigationDeepLink", feedNavigationDeepLink);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ContentFeedFilterBar.Selector[] getFilters() {
      return (ContentFeedFilterBar.Selector[]) arguments.get("filters");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public FeedNavigation getFeedNavigationDeepLink() {
      return (FeedNavigation) arguments.get("feedNavigationDeepLink");
    }
  }
}
