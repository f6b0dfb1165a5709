/*
 * Carries billing details for a booking as a GraphQL input object: a card id, a card CVV nonce, a
 * nested NameInput, and an address split into address, city, state and zip. Every field is
 * required, so build checks all seven for null before calling the package-private constructor, and
 * the result does not change afterwards. marshaller writes every field on each call and hands the
 * name to NameInput's own marshaller. equals and hashCode cover all seven fields.
 */
package dosh.schema.model.authed.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

/**
* Billing information for a booking
*/
public final class BookingBillingInfo implements InputType {
  private final @NotNull String cardId;

  private final @NotNull String cardCVVNonce;

  private final @NotNull NameInput name;

  private final @NotNull String address;

  private final @NotNull String city;

  private final @NotNull String state;

  private final @NotNull String zip;

  /**
   * Memo for hashCode; transient keeps the cache out of any serialized form, and volatile makes
   * the written value visible to other threads.
   */
  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  BookingBillingInfo(@NotNull String cardId, @NotNull String cardCVVNonce, @NotNull NameInput name,
      @NotNull String address, @NotNull String city, @NotNull String state, @NotNull String zip) {
    this.cardId = cardId;
    this.cardCVVNonce = cardCVVNonce;
    this.name = name;
    this.address = address;
    this.city = city;
    this.state = state;
    this.zip = zip;
  }

  /**
   * Id of a card to use
   */
  public @NotNull String cardId() {
    return this.cardId;
  }

  public @NotNull String cardCVVNonce() {
    return this.cardCVVNonce;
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
        // Written as the ID custom scalar rather than a plain string, unlike the other string
        // fields.
        writer.writeCustom("cardId", CustomType.ID, cardId);
        writer.writeString("cardCVVNonce", cardCVVNonce);
        // The name is nested: its own marshaller writes the NameInput fields inside a "name"
        // object.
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
    // Computed on the first call and then cached; the value is stored before the flag is set, so a
    // reader that sees the flag set gets the finished hash.
    if (!$hashCodeMemoized) {
      // Seven rounds of multiplying by 1000003 and then XORing a field's hash. Round one yields
      // 1000003 ^ cardId.hashCode(), and later products wrap as int arithmetic does.
      int h = 1;
      h *= 1000003;
      h ^= cardId.hashCode();
      h *= 1000003;
      h ^= cardCVVNonce.hashCode();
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
    if (o instanceof BookingBillingInfo) {
      BookingBillingInfo that = (BookingBillingInfo) o;
      // Fields are compared in the same order as they are hashed. Values built through the builder
      // are never null, so plain equals calls are used.
      return this.cardId.equals(that.cardId)
       && this.cardCVVNonce.equals(that.cardCVVNonce)
       && this.name.equals(that.name)
       && this.address.equals(that.address)
       && this.city.equals(that.city)
       && this.state.equals(that.state)
       && this.zip.equals(that.zip);
    }
    return false;
  }

  public static final class Builder {
    private @NotNull String cardId;

    private @NotNull String cardCVVNonce;

    private @NotNull NameInput name;

    private @NotNull String address;

    private @NotNull String city;

    private @NotNull String state;

    private @NotNull String zip;

    Builder() {
    }

    /**
     * Id of a card to use
     */
    public Builder cardId(@NotNull String cardId) {
      this.cardId = cardId;
      return this;
    }

    public Builder cardCVVNonce(@NotNull String cardCVVNonce) {
      this.cardCVVNonce = cardCVVNonce;
      return this;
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
     * Setters accept anything, including null, and this is the only check. A forgotten field such
     * as zip fails here with "zip == null" rather than later in marshal.
     */
    public BookingBillingInfo build() {
      Utils.checkNotNull(cardId, "cardId == null");
      Utils.checkNotNull(cardCVVNonce, "cardCVVNonce == null");
      Utils.checkNotNull(name, "name == null");
      Utils.checkNotNull(address, "address == null");
      Utils.checkNotNull(city, "city == null");
      Utils.checkNotNull(state, "state == null");
      Utils.checkNotNull(zip, "zip == null");
      return new BookingBillingInfo(cardId, cardCVVNonce, name, address, city, state, zip);
    }
  }
}
