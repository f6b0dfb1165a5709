/*
 * Carries one show-by selection, an option id plus its chosen option ids, as a GraphQL input
 * object. Unlike the content feed context, both fields are required: the Builder checks them in
 * build, and marshal always writes both, sending the id and every list entry as the ID custom
 * scalar.
 */
package dosh.schema.model.unauthed.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * ContentFeedShowByOptionInput defines all of the available show by options
 * selected by a user on a search related Content Feed requests
 */
public final class ContentFeedShowByOptionInput implements InputType {
  private final @NotNull String id;

  private final @NotNull List<String> options;

  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  /**
   * The constructor is package-private, so instances come from the Builder, which has already
   * rejected a null id or options list.
   */
  ContentFeedShowByOptionInput(@NotNull String id, @NotNull List<String> options) {
    this.id = id;
    this.options = options;
  }

  public @NotNull String id() {
    return this.id;
  }

  public @NotNull List<String> options() {
    return this.options;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("id", CustomType.ID, ContentFeedShowByOptionInput.this.id);
        writer.writeList("options", new InputFieldWriter.ListWriter() {
          @Override
          public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            // Runs when the writer serializes options; an empty list is written as an empty array,
            // not left out.
            for (String $item : ContentFeedShowByOptionInput.this.options) {
              listItemWriter.writeCustom(CustomType.ID, $item);
            }
          }
        });
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public int hashCode() {
    // The value is cached after the first call and is computed as ((1000003 XOR the id hash) times
    // 1000003) XOR the options hash, with int overflow wrapping.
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
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ContentFeedShowByOptionInput) {
      ContentFeedShowByOptionInput that = (ContentFeedShowByOptionInput) o;
      return this.id.equals(that.id)
       && this.options.equals(that.options);
    }
    return false;
  }

  public static final class Builder {
    private @Nullable String id;

    private @Nullable List<String> options;

    Builder() {
    }

    /**
     * * The option id to be displayed to the client
     */
    public Builder id(@NotNull String id) {
      this.id = id;
      return this;
    }

    /**
     * * A list of filter options which the content feed will be displayed by.
     */
    public Builder options(@NotNull List<String> options) {
      this.options = options;
      return this;
    }

    public ContentFeedShowByOptionInput build() {
      // These checks run only here, so a Builder missing either field fails at build time with
      // NullPointerException carrying the given message.
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(options, "options == null");
      return new ContentFeedShowByOptionInput(id, options);
    }
  }
}
