/*
 * Describes a booking guest as a GraphQL input object: a nested NameInput plus address, city,
 * state and zip strings. All five values are required. The Builder stores them without checks, and
 * build verifies each is non-null before creating the instance, which does not change afterwards.
 * The marshaller always writes all five fields, nesting the name through NameInput's marshaller,
 * and equals and hashCode use the same five fields.
 */
package dosh.schema.model.authed.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

/**
* Guest info
*/
public final class BookingGuestInfo implements InputType {
  private final @NotNull NameInput name;

  private final @NotNull String address;

  private final @NotNull String city;

  private final @NotNull String state;

  private final @NotNull String zip;

  /**
   * Hash cache filled on the first hashCode call; the fields never change, so the cached value
   * stays valid.
   */
  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  BookingGuestInfo(@NotNull NameInput name, @NotNull String address, @NotNull String city,
      @NotNull String state, @NotNull String zip) {
    this.name = name;
    this.address = address;
    this.city = city;
    this.state = state;
    this.zip = zip;
  }

  public @NotNull NameInput name() {
    return this.name;
  }

  public @NotNull String address() {
    return this.address;
  }

  public @NotNull String city() {
    return this.city;
  }

  public @NotNull String state() {
    return this.state;
  }

  public @NotNull String zip() {
    return this.zip;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      
      public void marshal(InputFieldWriter writer) throws IOException {
        // The name is written as a nested object through its own marshaller; the four strings
        // follow as plain values, with no optional fields to skip.
        writer.writeObject("name", name.marshaller());
        writer.writeString("address", address);
        writer.writeString("city", city);
        writer.writeString("state", state);
        writer.writeString("zip", zip);
      }
    };
  }

  @Override
  public int hashCode() {
    // Stores the hash before raising the flag, so a thread that reads the flag as true also reads
    // the finished value.
    if (!$hashCodeMemoized) {
      // Starting from 1, each of five rounds multiplies by 1000003 and XORs in one field's hash;
      // round one gives 1000003 ^ name.hashCode().
      int h = 1;
      h *= 1000003;
      h ^= name.hashCode();
      h *= 1000003;
      h ^= address.hashCode();
      h *= 1000003;
      h ^= city.hashCode();
      h *= 1000003;
      h ^= state.hashCode();
      h *= 1000003;
      h ^= zip.hashCode();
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
    if (o instanceof BookingGuestInfo) {
      BookingGuestInfo that = (BookingGuestInfo) o;
      return this.name.equals(that.name)
       && this.address.equals(that.address)
       && this.city.equals(that.city)
       && this.state.equals(that.state)
       && this.zip.equals(that.zip);
    }
    return false;
  }

  public static final class Builder {
    private @NotNull NameInput name;

    private @NotNull String address;

    private @NotNull String city;

    private @NotNull String state;

    private @NotNull String zip;

    Builder() {
    }

    public Builder name(@NotNull NameInput name) {
      this.name = name;
      return this;
    }

    public Builder address(@NotNull String address) {
      this.address = address;
      return this;
    }

    public Builder city(@NotNull String city) {
      this.city = city;
      return this;
    }

    public Builder state(@NotNull String state) {
      this.state = state;
      return this;
    }

    public Builder zip(@NotNull String zip) {
      this.zip = zip;
      return this;
    }

    /**
     * A missing field fails here with its name in the message, such as "city == null" when city
     * was never set.
     */
    public BookingGuestInfo build() {
      Utils.checkNotNull(name, "name == null");
      Utils.checkNotNull(address, "address == null");
      Utils.checkNotNull(city, "city == null");
      Utils.checkNotNull(state, "state == null");
      Utils.checkNotNull(zip, "zip == null");
      return new BookingGuestInfo(name, address, city, state, zip);
    }
  }
}
