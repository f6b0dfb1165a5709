/*
 * Holds an id and an ordered list of option ids as an immutable GraphQL input object, built
 * through its Builder and serialized by marshaller(). The writer receives the id as the custom ID
 * scalar and then the options list, with each element also written as ID, so the list order is the
 * order the server sees. Both fields are required: build() rejects null for either, and equals and
 * hashCode compare both.
 */
package dosh.schema.model.authed.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

/**
 * Given option id's, the content feed will return categories in the specified order.
 */
public final class ContentFeedShowByOptionInput implements InputType {
  private final String id;

  private final List<String> options;

  /**
   * Cached hash. $hashCodeMemoized is set only after $hashCode is written, and both are volatile,
   * so a thread that sees the flag true also sees the stored value.
   */
  private volatile transient int $hashCode;

  private volatile transient boolean $hashCodeMemoized;

  ContentFeedShowByOptionInput(final String id, final List<String> options) {

    this.id = id;

    this.options = options;

  }

  /**
   * Option id to request
   */
  public String id() {

    return this.id;

  }

  /**
   * The options for sorting, in the requested order
   */
  public List<String> options() {

    return this.options;

  }

  public static Builder builder() {

    return new Builder();

  }

  @Override
  public InputFieldMarshaller marshaller() {

    return new InputFieldMarshaller() {
      @Override
      public void marshal(final InputFieldWriter writer) throws IOException {

        writer.writeCustom("id", CustomType.ID, id);

        writer.writeList("options", new InputFieldWriter.ListWriter() {
          @Override
          public void write(final InputFieldWriter.ListItemWriter listItemWriter) throws IOException {

            // Writes the elements in list order. An empty list yields an empty GraphQL list rather
            // than an omitted field.
            for (String $item : options) {

              listItemWriter.writeCustom(CustomType.ID, $item);

            }

          }
        });

      }
    };

  }

  @Override
  public int hashCode() {

    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= options.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;

  }

  @Override
  public boolean equals(final Object o) {

    if (o == this) {
      return true;
    }
    if (o instanceof ContentFeedShowByOptionInput) {
      final ContentFeedShowByOptionInput that = (ContentFeedShowByOptionInput) o;
      return this.id.equals(that.id) && this.options.equals(that.options);
    }
    return false;

  }

  public static final class Builder {
    private String id;

    private List<String> options;

    Builder() {

    }

    /**
     * Option id to request
     */
    public Builder id(final String id) {

      this.id = id;
      return this;

    }

    /**
     * The options for sorting, in the requested order
     */
    public Builder options(final List<String> options) {

      this.options = options;
      return this;

    }

    public ContentFeedShowByOptionInput build() {

      // Only the list reference is checked here, not the elements inside it.
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(options, "options == null");
      return new ContentFeedShowByOptionInput(this.id, this.options);

    }
  }
}
