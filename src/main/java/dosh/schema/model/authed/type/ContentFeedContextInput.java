/*
 * Describes the context a content feed was requested in, as a GraphQL input object whose five
 * fields are all optional: search text, a search coordinate, a location name, a segment id and a
 * list of show-by options. Each field sits in an Input wrapper, and the Builder starts every one
 * as absent. Because of that, build needs no checks, and an untouched builder yields an object
 * whose marshaller writes nothing. The marshaller writes only the defined fields and nests the
 * coordinate and each list item through their own marshallers; equals and hashCode work on the
 * wrappers.
 */
package dosh.schema.model.authed.type;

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
* The current context associated with the content feed
*/
public final class ContentFeedContextInput implements InputType {
  /**
   * Each field is an Input so that three states reach the writer: absent (key omitted), defined
   * null (explicit null), and defined with a value.
   */
  private final @NotNull Input<String> searchText;

  private final @NotNull Input<GeoPointInput> searchCoordinate;

  private final @NotNull Input<String> searchLocationName;

  private final @NotNull Input<String> segmentId;

  private final @NotNull Input<List<ContentFeedShowByOptionInput>> showByOptions;

  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  ContentFeedContextInput(@NotNull Input<String> searchText,
      @NotNull Input<GeoPointInput> searchCoordinate, @NotNull Input<String> searchLocationName,
      @NotNull Input<String> segmentId,
      @NotNull Input<List<ContentFeedShowByOptionInput>> showByOptions) {
    this.searchText = searchText;
    this.searchCoordinate = searchCoordinate;
    this.searchLocationName = searchLocationName;
    this.segmentId = segmentId;
    this.showByOptions = showByOptions;
  }

  /**
   * (optional) Text string that was used to result in the feed
   */
  public @Nullable String searchText() {
    // Unwraps the Input, so null comes back both for an absent field and for one set to null; the
    // two cases differ only in the marshalled output.
    return this.searchText.value;
  }

  /**
   * (optional) Geo Point used to get location content
   */
  public @Nullable GeoPointInput searchCoordinate() {
    return this.searchCoordinate.value;
  }

  /**
   * (optional) Name of the search location
   */
  public @Nullable String searchLocationName() {
    return this.searchLocationName.value;
  }

  /**
   * (optional) Segment id to use a custom segment
   */
  public @Nullable String segmentId() {
    return this.segmentId.value;
  }

  /**
   * (optional) Content feed show by options
   */
  public @Nullable List<ContentFeedShowByOptionInput> showByOptions() {
    return this.showByOptions.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      
      public void marshal(InputFieldWriter writer) throws IOException {
        // Each field is guarded by its defined flag, so an absent field never reaches the writer
        // and its key is left out of the output.
        if (ContentFeedContextInput.this.searchText.defined) {
          writer.writeString("searchText", (String) ContentFeedContextInput.this.searchText.value);
        }
        if (ContentFeedContextInput.this.searchCoordinate.defined) {
          // A defined but null coordinate is passed as a null object; otherwise the GeoPointInput
          // writes its own fields through its marshaller.
          writer.writeObject("searchCoordinate", ContentFeedContextInput.this.searchCoordinate.value != null ? ContentFeedContextInput.this.searchCoordinate.value.marshaller() : null);
        }
        if (ContentFeedContextInput.this.searchLocationName.defined) {
          writer.writeString("searchLocationName", (String) ContentFeedContextInput.this.searchLocationName.value);
        }
        if (ContentFeedContextInput.this.segmentId.defined) {
          // The segment id is sent as the ID custom scalar rather than a plain string.
          writer.writeCustom("segmentId", CustomType.ID, ContentFeedContextInput.this.segmentId.value != null ? (String) ContentFeedContextInput.this.segmentId.value : null);
        }
        if (ContentFeedContextInput.this.showByOptions.defined) {
          // A null list is written as null; otherwise the ListWriter is called back to emit the
          // items in list order.
          writer.writeList("showByOptions", ContentFeedContextInput.this.showByOptions.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (ContentFeedShowByOptionInput $item : ContentFeedContextInput.this.showByOptions.value) {
                // Null elements are kept as null entries rather than dropped, so a list of three
                // with one null still writes three items.
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          } : null);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Cached after the first call because the wrappers are final; the hash is stored before the
    // flag, so a reader that sees the flag also sees the value.
    if (!$hashCodeMemoized) {
      int h = 1;
      // Hashes the Input wrappers, not their values, with multiply-by-1000003-then-XOR; round one
      // gives 1000003 ^ searchText.hashCode().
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
    if (o instanceof ContentFeedContextInput) {
      ContentFeedContextInput that = (ContentFeedContextInput) o;
      // Compares the wrappers rather than the unwrapped values, so equality rests on Input's own
      // equals for each field.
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
     * Absent by default, so a field the caller never sets is left out of the marshalled object.
     */
    private @NotNull Input<String> searchText = Input.absent();

    private @NotNull Input<GeoPointInput> searchCoordinate = Input.absent();

    private @NotNull Input<String> searchLocationName = Input.absent();

    private @NotNull Input<String> segmentId = Input.absent();

    private @NotNull Input<List<ContentFeedShowByOptionInput>> showByOptions = Input.absent();

    Builder() {
    }

    /**
     * (optional) Text string that was used to result in the feed
     */
    public Builder searchText(@Nullable String searchText) {
      // fromNullable marks the field as defined even for null, so searchText(null) sends an
      // explicit null, unlike leaving the setter uncalled.
      this.searchText = Input.fromNullable(searchText);
      return this;
    }

    /**
     * (optional) Geo Point used to get location content
     */
    public Builder searchCoordinate(@Nullable GeoPointInput searchCoordinate) {
      this.searchCoordinate = Input.fromNullable(searchCoordinate);
      return this;
    }

    /**
     * (optional) Name of the search location
     */
    public Builder searchLocationName(@Nullable String searchLocationName) {
      this.searchLocationName = Input.fromNullable(searchLocationName);
      return this;
    }

    /**
     * (optional) Segment id to use a custom segment
     */
    public Builder segmentId(@Nullable String segmentId) {
      this.segmentId = Input.fromNullable(segmentId);
      return this;
    }

    /**
     * (optional) Content feed show by options
     */
    public Builder showByOptions(
        @Nullable List<ContentFeedShowByOptionInput> showByOptions) {
      this.showByOptions = Input.fromNullable(showByOptions);
      return this;
    }

    /**
    * (optional) Text string that was used to result in the feed
    */
    public Builder searchTextInput(@NotNull Input<String> searchText) {
      // The Input setters take a ready-made wrapper, which lets a caller reset a field to
      // Input.absent(); only a null wrapper is refused, and it is refused at once.
      this.searchText = Utils.checkNotNull(searchText, "searchText == null");
      return this;
    }

    /**
    * (optional) Geo Point used to get location content
    */
    public Builder searchCoordinateInput(
        @NotNull Input<GeoPointInput> searchCoordinate) {
      this.searchCoordinate = Utils.checkNotNull(searchCoordinate, "searchCoordinate == null");
      return this;
    }

    /**
    * (optional) Name of the search location
    */
    public Builder searchLocationNameInput(@NotNull Input<String> searchLocationName) {
      this.searchLocationName = Utils.checkNotNull(searchLocationName, "searchLocationName == null");
      return this;
    }

    /**
    * (optional) Segment id to use a custom segment
    */
    public Builder segmentIdInput(@NotNull Input<String> segmentId) {
      this.segmentId = Utils.checkNotNull(segmentId, "segmentId == null");
      return this;
    }

    /**
    * (optional) Content feed show by options
    */
    public Builder showByOptionsInput(
        @NotNull Input<List<ContentFeedShowByOptionInput>> showByOptions) {
      this.showByOptions = Utils.checkNotNull(showByOptions, "showByOptions == null");
      return this;
    }

    /**
     * No field is required, so nothing is checked; build on a fresh builder gives an object with
     * every field absent.
     */
    public ContentFeedContextInput build() {
      return new ContentFeedContextInput(searchText, searchCoordinate, searchLocationName, segmentId, showByOptions);
    }
  }
}
