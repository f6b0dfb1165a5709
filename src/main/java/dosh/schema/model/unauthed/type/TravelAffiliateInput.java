/*
 * Immutable GraphQL input for a travel affiliate offer, created only through the nested Builder
 * and written out by its marshaller. The builder requires network, offerId and offerToken and will
 * not build without them. The name travels as an Input, so a name that was never set is left out
 * of the request instead of being sent. equals and hashCode both cover all four fields, and the
 * hash is computed once and then cached in the two transient volatile fields.
 */
package dosh.schema.model.unauthed.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class TravelAffiliateInput implements InputType {
  private final TravelAffiliateNetwork network;

  private final Input<String> name;

  private final String offerId;

  private final String offerToken;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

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
   * Optional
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

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("network", network.rawValue());
        // An Input left at absent() is skipped here. name(null) goes through fromNullable, which
        // marks the value defined, so an explicit null name is written.
        if (name.defined) {
          writer.writeString("name", name.value);
        }
        writer.writeString("offerId", offerId);
        writer.writeString("offerToken", offerToken);
      }
    };
  }

  @Override
  public int hashCode() {
    // The flag is written after the hash, so a thread that sees the flag set also reads the filled
    // hash. Two threads may compute the hash at once, but they get the same value.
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
      return this.network.equals(that.network)
       && this.name.equals(that.name)
       && this.offerId.equals(that.offerId)
       && this.offerToken.equals(that.offerToken);
    }
    return false;
  }

  public static final class Builder {
    private TravelAffiliateNetwork network;

    /**
     * Defaults to absent, so a builder that never sets name marshals no name field.
     */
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
     * Optional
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
     * Optional
     */
    public Builder nameInput(Input<String> name) {
      // Rejects a null Input itself; pass Input.absent() to leave name out.
      this.name = Utils.checkNotNull(name, "name == null");
      return this;
    }

    public TravelAffiliateInput build() {
      // A missing required field makes build fail with a NullPointerException that carries the
      // given message, before any instance is made.
      Utils.checkNotNull(network, "network == null");
      Utils.checkNotNull(offerId, "offerId == null");
      Utils.checkNotNull(offerToken, "offerToken == null");
      return new TravelAffiliateInput(network, name, offerId, offerToken);
    }
  }
}
