/*
 * Carries the search screen's four arguments between a Bundle and typed getters: an int container
 * id, a prefill search term, a search edit deep link and a feed navigation deep link. fromBundle
 * requires all four keys to be present, but only the feed navigation deep link must be non-null;
 * the search term and the search edit deep link may hold null. One string-keyed map holds the
 * values. fromBundle and the Builder write it, and toBundle, the getters, equals, hashCode and
 * toString read it through the same four key names.
 */
package com.solsaren.poweredby.ui.feed.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import dosh.core.deeplink.DeepLinkAction.FeedNavigation;
import dosh.core.deeplink.DeepLinkAction.SearchEdit;

import java.io.Serializable;
import java.util.HashMap;

public class SearchCriteriaFeedFragmentArgs implements NavArgs {
  /**
   * The container id is stored boxed as an Integer. Every path that creates an instance stores
   * that key, and getContainerId relies on this when it unboxes the value.
   */
  private final HashMap arguments = new HashMap();

  private SearchCriteriaFeedFragmentArgs() {
  }

  private SearchCriteriaFeedFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SearchCriteriaFeedFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SearchCriteriaFeedFragmentArgs result = new SearchCriteriaFeedFragmentArgs();
    // Sets the class loader first so the Bundle can unmarshal the app's own Parcelable deep link
    // classes.
    bundle.setClassLoader(SearchCriteriaFeedFragmentArgs.class.getClassLoader());
    // Keys are checked in a fixed order: container id, search term, search edit deep link, then
    // feed navigation deep link. The first missing key is the one named in the exception.
    if (bundle.containsKey("containerId")) {
      int containerId;
      // Bundle.getInt returns 0 if the key holds a value that is not an int, so a wrong type does
      // not throw here.
      containerId = bundle.getInt("containerId");
      result.arguments.put("containerId", containerId);
    } else {
      throw new IllegalArgumentException("Required argument \"containerId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("prefillSearchTerm")) {
      String prefillSearchTerm;
      // Only the key must be present; a null search term is accepted and stored.
      prefillSearchTerm = bundle.getString("prefillSearchTerm");
      result.arguments.put("prefillSearchTerm", prefillSearchTerm);
    } else {
      throw new IllegalArgumentException("Required argument \"prefillSearchTerm\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("searchEditDeepLink")) {
      if (Parcelable.class.isAssignableFrom(SearchEdit.class) || Serializable.class.isAssignableFrom(SearchEdit.class)) {
        // There is no null check here. A present key holding null stores a null search edit deep
        // link, and the getter returns it.
        SearchEdit searchEditDeepLink = (SearchEdit) bundle.get("searchEditDeepLink");
        result.arguments.put("searchEditDeepLink", searchEditDeepLink);
      } else {
        throw new UnsupportedOperationException(SearchEdit.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"searchEditDeepLink\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("feedNavigationDeepLink")) {
      if (Parcelable.class.isAssignableFrom(FeedNavigation.class) || Serializable.class.isAssignableFrom(FeedNavigation.class)) {
        FeedNavigation feedNavigationDeepLink = (FeedNavigation) bundle.get("feedNavigationDeepLink");
        // The feed navigation deep link is the only argument that rejects a null value.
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
  public int getContainerId() {
    // Unboxes the stored Integer. This works because fromBundle and every Builder path always put
    // this key.
    return (int) arguments.get("containerId");
  }

  @SuppressWarnings("unchecked")
  public String getPrefillSearchTerm() {
    return (String) arguments.get("prefillSearchTerm");
  }

  @SuppressWarnings("unchecked")
  public SearchEdit getSearchEditDeepLink() {
    return (SearchEdit) arguments.get("searchEditDeepLink");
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
    // Writes only keys present in the map, keeping null values as null entries. For example, a
    // null search term goes through putString and a null search edit deep link through
    // putParcelable. fromBundle then finds both keys again and accepts their nulls, so the
    // instance round-trips.
    if (arguments.containsKey("containerId")) {
      int containerId = (int) arguments.get("containerId");
      result.putInt("containerId", containerId);
    }
    if (arguments.containsKey("prefillSearchTerm")) {
      String prefillSearchTerm = (String) arguments.get("prefillSearchTerm");
      result.putString("prefillSearchTerm", prefillSearchTerm);
    }
    if (arguments.containsKey("searchEditDeepLink")) {
      SearchEdit searchEditDeepLink = (SearchEdit) arguments.get("searchEditDeepLink");
      // A null value takes this branch as well, so the key is still written. This keeps the round
      // trip through fromBundle working.
      if (Parcelable.class.isAssignableFrom(SearchEdit.class) || searchEditDeepLink == null) {
        result.putParcelable("searchEditDeepLink", Parcelable.class.cast(searchEditDeepLink));
      } else if (Serializable.class.isAssignableFrom(SearchEdit.class)) {
        result.putSerializable("searchEditDeepLink", Serializable.class.cast(searchEditDeepLink));
      } else {
        throw new UnsupportedOperationException(SearchEdit.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("feedNavigationDeepLink")) {
      FeedNavigation feedNavigationDeepLink = (FeedNavigation) arguments.get("feedNavigationDeepLink");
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
    SearchCriteriaFeedFragmentArgs that = (SearchCriteriaFeedFragmentArgs) object;
    // Presence of each key is checked before its value. The container id is compared as a
    // primitive, and the other three use null-safe equals.
    if (arguments.containsKey("containerId") != that.arguments.containsKey("containerId")) {
      return false;
    }
    if (getContainerId() != that.getContainerId()) {
      return false;
    }
    if (arguments.containsKey("prefillSearchTerm") != that.arguments.containsKey("prefillSearchTerm")) {
      return false;
    }
    if (getPrefillSearchTerm() != null ? !getPrefillSearchTerm().equals(that.getPrefillSearchTerm()) : that.getPrefillSearchTerm() != null) {
      return false;
    }
    if (arguments.containsKey("searchEditDeepLink") != that.arguments.containsKey("searchEditDeepLink")) {
      return false;
    }
    if (getSearchEditDeepLink() != null ? !getSearchEditDeepLink().equals(that.getSearchEditDeepLink()) : that.getSearchEditDeepLink() != null) {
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
    // With container id 5 and the other three values null, the hash goes 31 + 5 = 36, then 36 * 31
    // = 1116, 1116 * 31 = 34596 and 34596 * 31 = 1072476.
    result = 31 * result + getContainerId();
    result = 31 * result + (getPrefillSearchTerm() != null ? getPrefillSearchTerm().hashCode() : 0);
    result = 31 * result + (getSearchEditDeepLink() != null ? getSearchEditDeepLink().hashCode() : 0);
    result = 31 * result + (getFeedNavigationDeepLink() != null ? getFeedNavigationDeepLink().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SearchCriteriaFeedFragmentArgs{"
        + "containerId=" + getContainerId()
        + ", prefillSearchTerm=" + getPrefillSearchTerm()
        + ", searchEditDeepLink=" + getSearchEditDeepLink()
        + ", feedNavigationDeepLink=" + getFeedNavigationDeepLink()
        + "}";
  }

  /**
   * Collects arguments in its own map until build() copies them into a new instance.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Takes all four values at once. Only the feed navigation deep link is null-checked; the
     * search term and the search edit deep link may be null, just as fromBundle allows.
     */
    public Builder(int containerId, String prefillSearchTerm,
        SearchEdit searchEditDeepLink, @NonNull FeedNavigation feedNavigationDeepLink) {
      this.arguments.put("containerId", containerId);
      this.arguments.put("prefillSearchTerm", prefillSearchTerm);
      this.arguments.put("searchEditDeepLink", searchEditDeepLink);
      if (feedNavigationDeepLink == null) {
        throw new IllegalArgumentException("Argument \"feedNavigationDeepLink\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("feedNavigationDeepLink", feedNavigationDeepLink);
    }

    public Builder(@NonNull SearchCriteriaFeedFragmentArgs original) {
      // Copies the entries only, so the deep link objects are shared with the original instance.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public SearchCriteriaFeedFragmentArgs build() {
      // The instance copies the current entries, so later setter calls on this Builder do not
      // change instances already built.
      SearchCriteriaFeedFragmentArgs result = new SearchCriteriaFeedFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setContainerId(int containerId) {
      // Autoboxes the int, and the Builder's getContainerId unboxes it again.
      this.arguments.put("containerId", containerId);
      return this;
    }

    @NonNull
    public Builder setPrefillSearchTerm(String prefillSearchTerm) {
      // Accepts null without a check, matching the nullable search term that fromBundle allows.
      this.arguments.put("prefillSearchTerm", prefillSearchTerm);
      return this;
    }

    @NonNull
    public Builder setSearchEditDeepLink(SearchEdit searchEditDeepLink) {
      // Accepts null without a check, matching fromBundle, which stores a null search edit deep
      // link as-is.
      this.arguments.put("searchEditDeepLink", searchEditDeepLink);
      return this;
    }

    @NonNull
    public Builder setFeedNavigationDeepLink(@NonNull FeedNavigation feedNavigationDeepLink) {
      // Rejects null, keeping the same rule as the constructor and fromBundle for this argument.
      if (feedNavigationDeepLink == null) {
        throw new IllegalArgumentException("Argument \"feedNavigationDeepLink\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("feedNavigationDeepLink", feedNavigationDeepLink);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getContainerId() {
      // Safe to unbox because both Builder constructors always store the container id key.
      return (int) arguments.get("containerId");
    }

    @SuppressWarnings("unchecked")
    public String getPrefillSearchTerm() {
      return (String) arguments.get("prefillSearchTerm");
    }

    @SuppressWarnings("unchecked")
    public SearchEdit getSearchEditDeepLink() {
      return (SearchEdit) arguments.get("searchEditDeepLink");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public FeedNavigation getFeedNavigationDeepLink() {
      return (FeedNavigation) arguments.get("feedNavigationDeepLink");
    }
  }
}
