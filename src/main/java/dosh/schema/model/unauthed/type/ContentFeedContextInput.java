/*
 * Holds the optional search context for a content feed request and turns it into GraphQL input
 * fields. Each field is an Input wrapper, so a value can be absent and left out of the request, or
 * defined and sent, possibly as an explicit null. The Builder collects the wrappers and build
 * passes them to the package-private constructor. Later, marshaller writes only the defined
 * fields, in a fixed order, and hands the nested coordinate and show-by options to their own
 * marshallers.
 */
package dosh.schema.model.unauthed.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * * The search context for the content feed.
 */
public final class ContentFeedContextInput implements InputType {
  /**
   * The Builder leaves this field absent unless it is set, and marshal skips an absent field
   * entirely rather than writing it as null.
   */
  private final @NotNull Input<String> searchText;

  private final @NotNull Input<GeoPointInput> searchCoordinate;

  private final @NotNull Input<String> searchLocationName;

  private final @NotNull Input<String> segmentId;

  private final @NotNull Input<List<ContentFeedShowByOptionInput>> showByOptions;

  /**
   * These two transient fields cache hashCode, and because every field is final the cached value
   * never goes stale.
   */
  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  ContentFeedContextInput(@NotNull Input<String> searchText, @NotNull Input<GeoPointInput> searchCoordinate,
      @NotNull Input<String> searchLocationName, @NotNull Input<String> segmentId,
      @NotNull Input<List<ContentFeedShowByOptionInput>> showByOptions) {
    this.searchText = searchText;
    this.searchCoordinate = searchCoordinate;
    this.searchLocationName = searchLocationName;
    this.segmentId = segmentId;
    this.showByOptions = showByOptions;
  }

  /**
   * Returns only the unwrapped value, so a field that is absent and a field set to an explicit
   * null both read as null here.
   */
  public @Nullable String searchText() {
    return this.searchText.value;
  }

  public @Nullable GeoPointInput searchCoordinate() {
    return this.searchCoordinate.value;
  }

  public @Nullable String searchLocationName() {
    return this.searchLocationName.value;
  }

  public @Nullable String segmentId() {
    return this.segmentId.value;
  }

  public @Nullable List<ContentFeedShowByOptionInput> showByOptions() {
    return this.showByOptions.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // The defined check tells an omitted field from an explicit null: builder.searchText(null)
        // makes the field defined with a null value, so searchText is written as null, while never
        // calling the setter writes nothing.
        if (ContentFeedContextInput.this.searchText.defined) {
          writer.writeString("searchText", ContentFeedContextInput.this.searchText.value);
        }
        if (ContentFeedContextInput.this.searchCoordinate.defined) {
          // A null coordinate is passed as a null marshaller, so the writer emits null; otherwise
          // GeoPointInput writes lat and lng as a nested object.
          writer.writeObject("searchCoordinate", ContentFeedContextInput.this.searchCoordinate.value != null ? ContentFeedContextInput.this.searchCoordinate.value.marshaller() : null);
        }
        if (ContentFeedContextInput.this.searchLocationName.defined) {
          writer.writeString("searchLocationName", ContentFeedContextInput.this.searchLocationName.value);
        }
        if (ContentFeedContextInput.this.segmentId.defined) {
          // segmentId is sent as the GraphQL ID custom scalar, not as a plain string.
          writer.writeCustom("segmentId", CustomType.ID, ContentFeedContextInput.this.segmentId.value != null ? ContentFeedContextInput.this.segmentId.value : null);
        }
        if (ContentFeedContextInput.this.showByOptions.defined) {
          // A ListWriter is created only for a non-null list. Its write callback runs when the
          // writer serializes the field and writes each option as a nested object, with null
          // entries written as null items.
          writer.writeList("showByOptions", ContentFeedContextInput.this.showByOptions.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (ContentFeedShowByOptionInput $item : ContentFeedContextInput.this.showByOptions.value) {
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          } : null);
        }
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public int hashCode() {
    // Mixes each wrapper's hash into h in field order, using the multiplier 1000003: the first
    // step takes h from 1 to 1000003 before searchText's hash is XORed in, and int overflow simply
    // wraps. If two threads both compute the hash, they store the same value.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= searchText.hashCode();
      h *= 1000003;
      h ^= searchCoordinate.hashCode();
      h *= 1000003;
      h ^= searchLocationName.hashCode();
      h *= 1000003;
      h ^= segmentId.hashCode();
      h *= 1000003;
      h ^= showByOptions.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares the Input wrappers, not the unwrapped values, so it matches the fields that
    // hashCode uses.
    if (o instanceof ContentFeedContextInput) {
      ContentFeedContextInput that = (ContentFeedContextInput) o;
      return this.searchText.equals(that.searchText)
       && this.searchCoordinate.equals(that.searchCoordinate)
       && this.searchLocationName.equals(that.searchLocationName)
       && this.segmentId.equals(that.segmentId)
       && this.showByOptions.equals(that.showByOptions);
    }
    return false;
  }

  public static final class Builder {
    /**
     * Every Builder field starts absent, so a Builder with nothing set builds a context that
     * marshals to an empty object.
     */
    private @NotNull Input<String> searchText = Input.absent();

    private @NotNull Input<GeoPointInput> searchCoordinate = Input.absent();

    private @NotNull Input<String> searchLocationName = Input.absent();

    private @NotNull Input<String> segmentId = Input.absent();

    private @NotNull Input<List<ContentFeedShowByOptionInput>> showByOptions = Input.absent();

    Builder() {
    }

    /**
     * * The search text to perform the query against.
     */
    public Builder searchText(@Nullable String searchText) {
      // fromNullable marks the field defined even for null, so passing null here sends an explicit
      // null instead of leaving the field out.
      this.searchText = Input.fromNullable(searchText);
      return this;
    }

    /**
     * * The geo point to execute the search on.
     */
    public Builder searchCoordinate(@Nullable GeoPointInput searchCoordinate) {
      this.searchCoordinate = Input.fromNullable(searchCoordinate);
      return this;
    }

    /**
     * * The text representation of location for the search context.
     */
    public Builder searchLocationName(@Nullable String searchLocationName) {
      this.searchLocationName = Input.fromNullable(searchLocationName);
      return this;
    }

    /**
     * * The feed segment id that was selected to render results for.
     */
    public Builder segmentId(@Nullable String segmentId) {
      this.segmentId = Input.fromNullable(segmentId);
      return this;
    }

    /**
     * * The show by options to apply to the request.
     */
    public Builder showByOptions(@Nullable List<ContentFeedShowByOptionInput> showByOptions) {
      this.showByOptions = Input.fromNullable(showByOptions);
      return this;
    }

    /**
     * * The search text to perform the query against.
     */
    public Builder searchTextInput(@NotNull Input<String> searchText) {
      // The Input-taking setters accept a prepared wrapper, which is how a field is reset to
      // Input.absent(). A null wrapper throws NullPointerException here rather than later in
      // marshal.
      this.searchText = Utils.checkNotNull(searchText, "searchText == null");
      return this;
    }

    /**
     * * The geo point to execute the search on.
     */
    public Builder searchCoordinateInput(@NotNull Input<GeoPointInput> searchCoordinate) {
      this.searchCoordinate = Utils.checkNotNull(searchCoordinate, "searchCoordinate == null");
      return this;
    }

    /**
     * * The text representation of location for the search context.
     */
    public Builder searchLocationNameInput(@NotNull Input<String> searchLocationName) {
      this.searchLocationName = Utils.checkNotNull(searchLocationName, "searchLocationName == null");
      return this;
    }

    /**
     * * The feed segment id that was selected to render results for.
     */
    public Builder segmentIdInput(@NotNull Input<String> segmentId) {
      this.segmentId = Utils.checkNotNull(segmentId, "segmentId == null");
      return this;
    }

    /**
     * * The show by options to apply to the request.
     */
    public Builder showByOptionsInput(@NotNull Input<List<ContentFeedShowByOptionInput>> showByOptions) {
      this.showByOptions = Utils.checkNotNull(showByOptions, "showByOptions == null");
      return this;
    }

    /**
     * No field is required, so build runs no checks and never throws.
     */
    public ContentFeedContextInput build() {
      return new ContentFeedContextInput(searchText, searchCoordinate, searchLocationName, segmentId, showByOptions);
    }
  }
}
