/*
 * Holds the input object for a travel affiliate offer and writes it out as GraphQL input fields
 * through marshaller(). Values enter through Builder, whose build() requires network, offerId and
 * offerToken and leaves name absent unless it is set. The marshaller writes network as its raw
 * string and always writes both ids, but writes name only when its Input is defined. Instances
 * never change after construction, and their hash is memoized on first use.
 */
package dosh.schema.model.authed.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class TravelAffiliateInput implements InputType {
  private final TravelAffiliateNetwork network;

  /**
   * Wrapped in Input so that a name that was never set can be told apart from an explicit null,
   * and only a defined Input is written out.
   */
  private final Input<String> name;

  private final String offerId;

  private final String offerToken;

  /**
   * The hash cache is filled in hashCode(): the value is stored before the flag is set, so a
   * thread that sees the flag also sees the value.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Package-private and unchecked; Builder.build() performs the null checks before calling it.
   */
  TravelAffiliateInput(TravelAffiliateNetwork network, Input<String> name, String offerId,
      String offerToken) {
    this.network = network;
    this.name = name;
    this.offerId = offerId;
    this.offerToken = offerToken;
  }

  public TravelAffiliateNetwork network() {
    return this.network;
  }

  /**
   * Returns null both when name was never set and when it was set to null; only the Input itself
   * tells the two cases apart.
   */
  public String name() {
    return this.name.value;
  }

  public String offerId() {
    return this.offerId;
  }

  public String offerToken() {
    return this.offerToken;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("network", network.rawValue());
        if (name.defined) {
          writer.writeString("name", (String) name.value);
        }
        writer.writeString("offerId", offerId);
        writer.writeString("offerToken", offerToken);
      }
    };
  }

  /**
   * Each step multiplies by 1000003 and XORs in the next field, letting int overflow wrap, so
   * field order changes the result. All four fields must be non-null: build() checks three of
   * them, and name defaults to absent while nameInput rejects null.
   */
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= network.hashCode();
      h *= 1000003;
      h ^= name.hashCode();
      h *= 1000003;
      h ^= offerId.hashCode();
      h *= 1000003;
      h ^= offerToken.hashCode();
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
    if (o instanceof TravelAffiliateInput) {
      TravelAffiliateInput that = (TravelAffiliateInput) o;
      return this.network.equals(that.network) && this.name.equals(that.name) && this.offerId.equals(that.offerId) && this.offerToken.equals(that.offerToken);
    }
    return false;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private TravelAffiliateNetwork network;

    private Input<String> name = Input.absent();

    private String offerId;

    private String offerToken;

    Builder() {
    }

    public Builder network(TravelAffiliateNetwork network) {
      this.network = network;
      return this;
    }

    /**
     * Input.fromNullable marks the name as defined even for null, so name(null) sends an explicit
     * null, while never calling this setter omits the field.
     */
    public Builder name(String name) {
      this.name = Input.fromNullable(name);
      return this;
    }

    public Builder offerId(String offerId) {
      this.offerId = offerId;
      return this;
    }

    public Builder offerToken(String offerToken) {
      this.offerToken = offerToken;
      return this;
    }

    /**
     * Sets the input builder field {@link TravelAffiliateInput#name}.
     */
    public Builder nameInput(Input<String> name) {
      // Passing Input.absent() clears the field again; a null Input fails right away instead of at
      // build().
      this.name = Utils.checkNotNull(name, "name == null");
      return this;
    }

    /**
     * name is not checked because it starts absent and no setter can make it null.
     */
    public TravelAffiliateInput build() {
      Utils.checkNotNull(network, "network == null");
      Utils.checkNotNull(offerId, "offerId == null");
      Utils.checkNotNull(offerToken, "offerToken == null");
      return new TravelAffiliateInput(network, name, offerId, offerToken);
    }
  }
}
