/*
 * Holds a person's name as an immutable GraphQL input object: first and last are required strings,
 * while title is wrapped in Input so it can be left out of the request entirely. The Builder
 * starts title as absent, and marshaller() writes the title field only when the Input is defined,
 * then always writes first and last.
 */
package dosh.schema.model.authed.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * A name object for describing a user
 */
public final class NameInput implements InputType {
  private final Input<String> title;

  private final String first;

  private final String last;

  private volatile transient int $hashCode;

  private volatile transient boolean $hashCodeMemoized;

  NameInput(final Input<String> title, final String first, final String last) {

    this.title = title;

    this.first = first;

    this.last = last;

  }

  /**
   * The title (Mr, Ms, Mrs, etc.)
   */
  public String title() {

    return this.title.value;

  }

  /**
   * The first name
   */
  public String first() {

    return this.first;

  }

  /**
   * The last name
   */
  public String last() {

    return this.last;

  }

  public static Builder builder() {

    return new Builder();

  }

  @Override
  public InputFieldMarshaller marshaller() {

    return new InputFieldMarshaller() {
      @Override
      public void marshal(final InputFieldWriter writer) throws IOException {

        // Skipping an undefined title omits the key rather than sending a value, so a name built
        // without a title produces only first and last.
        if (title.defined) {
          writer.writeString("title", title.value);

        }

        writer.writeString("first", first);

        writer.writeString("last", last);

      }
    };

  }

  @Override
  public int hashCode() {

    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      // Hashes the Input wrapper, not its value, matching equals, which also compares the
      // wrappers.
      h ^= title.hashCode();
      h *= 1000003;
      h ^= first.hashCode();
      h *= 1000003;
      h ^= last.hashCode();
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
    if (o instanceof NameInput) {
      final NameInput that = (NameInput) o;
      return this.title.equals(that.title) && this.first.equals(that.first) && this.last.equals(that.last);
    }
    return false;

  }

  public static final class Builder {
    private Input<String> title = Input.absent();

    private String first;

    private String last;

    Builder() {

    }

    /**
     * The title (Mr, Ms, Mrs, etc.)
     */
    public Builder title(final String title) {

      // Wraps the value through fromNullable. To leave the field out after setting it, pass
      // Input.absent() to titleInput instead.
      this.title = Input.fromNullable(title);
      return this;

    }

    /**
     * The first name
     */
    public Builder first(final String first) {

      this.first = first;
      return this;

    }

    /**
     * The last name
     */
    public Builder last(final String last) {

      this.last = last;
      return this;

    }

    /**
     * The title (Mr, Ms, Mrs, etc.)
     */
    public Builder titleInput(final Input<String> title) {

      // The wrapper itself must not be null; leaving the title out is expressed with
      // Input.absent().
      this.title = Utils.checkNotNull(title, "title == null");
      return this;

    }

    public NameInput build() {

      // Title needs no check because the builder field starts as Input.absent() and titleInput
      // rejects null.
      Utils.checkNotNull(first, "first == null");
      Utils.checkNotNull(last, "last == null");
      return new NameInput(this.title, this.first, this.last);

    }
  }
}
