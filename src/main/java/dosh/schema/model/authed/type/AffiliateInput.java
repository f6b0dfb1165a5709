/*
 * Holds affiliate details as a GraphQL input object: a network, an optional name, and an offer id
 * and token. The Builder collects the values, and build checks the three required ones before
 * calling the package-private constructor, so instances are normally made through builder(). A
 * built object does not change. marshaller writes its fields to an InputFieldWriter, and equals
 * and hashCode cover all four fields.
 */
package dosh.schema.model.authed.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
* input for affiliate details
*/
public final class AffiliateInput implements InputType {
  private final @NotNull AffiliateNetwork network;

  /**
   * Kept as an Input wrapper so that a name never set (absent) can be told apart from one set to
   * null; only a defined name is written.
   */
  private final @NotNull Input<String> name;

  private final @NotNull String offerId;

  private final @NotNull String offerToken;

  /**
   * Cache for hashCode; every field is final, so the hash can be computed once and reused.
   */
  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  AffiliateInput(@NotNull AffiliateNetwork network, @NotNull Input<String> name,
      @NotNull String offerId, @NotNull String offerToken) {
    this.network = network;
    this.name = name;
    this.offerId = offerId;
    this.offerToken = offerToken;
  }

  /**
   * (required) Affiliate network
   */
  public @NotNull AffiliateNetwork network() {
    return this.network;
  }

  /**
   * (optional) Name of the Affiliate
   */
  public @Nullable String name() {
    // Returns null both when the name was never set and when it was set to null.
    return this.name.value;
  }

  /**
   * (required) offer id of the affiliate
   */
  public @NotNull String offerId() {
    return this.offerId;
  }

  /**
   * (required) token of the offer
   */
  public @NotNull String offerToken() {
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
        // The enum goes out as its raw string, so BUTTON is written as "BUTTON".
        writer.writeString("network", network.rawValue());
        // An undefined name leaves the key out of the output; name(null) goes through
        // fromNullable, which marks it defined, so it is written as an explicit null.
        if (name.defined) {
          writer.writeString("name", (String) name.value);
        }
        writer.writeString("offerId", offerId);
        writer.writeString("offerToken", offerToken);
      }
    };
  }

  @Override
  public int hashCode() {
    // The hash is stored before the flag is raised, so a thread that sees the flag also sees the
    // finished value; racing threads just compute the same number.
    if (!$hashCodeMemoized) {
      // Each round multiplies by 1000003 and XORs in one field's hash, letting int overflow wrap;
      // round one gives 1000003 ^ network.hashCode().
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
    if (o instanceof AffiliateInput) {
      AffiliateInput that = (AffiliateInput) o;
      return this.network.equals(that.network)
       && this.name.equals(that.name)
       && this.offerId.equals(that.offerId)
       && this.offerToken.equals(that.offerToken);
    }
    return false;
  }

  public static final class Builder {
    private @NotNull AffiliateNetwork network;

    /**
     * Starts absent, so a builder that never touches name omits it from the marshalled output.
     */
    private @NotNull Input<String> name = Input.absent();

    private @NotNull String offerId;

    private @NotNull String offerToken;

    Builder() {
    }

    /**
     * (required) Affiliate network
     */
    public Builder network(@NotNull AffiliateNetwork network) {
      this.network = network;
      return this;
    }

    /**
     * (optional) Name of the Affiliate
     */
    public Builder name(@Nullable String name) {
      this.name = Input.fromNullable(name);
      return this;
    }

    /**
     * (required) offer id of the affiliate
     */
    public Builder offerId(@NotNull String offerId) {
      this.offerId = offerId;
      return this;
    }

    /**
     * (required) token of the offer
     */
    public Builder offerToken(@NotNull String offerToken) {
      this.offerToken = offerToken;
      return this;
    }

    /**
    * (optional) Name of the Affiliate
    */
    public Builder nameInput(@NotNull Input<String> name) {
      this.name = Utils.checkNotNull(name, "name == null");
      return this;
    }

    /**
     * Required fields are checked only here, not in the setters, so a null passed to network,
     * offerId or offerToken fails at build time with a message naming the field.
     */
    public AffiliateInput build() {
      Utils.checkNotNull(network, "network == null");
      Utils.checkNotNull(offerId, "offerId == null");
      Utils.checkNotNull(offerToken, "offerToken == null");
      return new AffiliateInput(network, name, offerId, offerToken);
    }
  }
}
