/*
 * Carries a Phone fragment's country code, raw number and display-ready number, all as strings.
 * Mapper reads the four fields by their positions in $responseFields and builds the object.
 * marshaller() writes them back in the same order. Every field is marked non-nullable and the
 * constructor checks each one, so a response missing any of them fails during mapping instead of
 * producing a partial object.
 */
package dosh.schema.model.authed.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

public class PhoneDetails implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment phoneDetails on Phone {\n"
      + "  __typename\n"
      + "  countryCode\n"
      + "  phoneNumber\n"
      + "  displayablePhoneNumber\n"
      + "}";

  /**
   * Index 0 __typename, 1 countryCode, 2 phoneNumber, 3 displayablePhoneNumber. Marshal and map
   * must both use these positions.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("countryCode", "countryCode", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("phoneNumber", "phoneNumber", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("displayablePhoneNumber", "displayablePhoneNumber", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String countryCode;

  final String phoneNumber;

  final String displayablePhoneNumber;

  /**
   * All four values are required. The checks run in field order, so the first null value
   * determines which error message is raised.
   */
  public PhoneDetails(String __typename, String countryCode, String phoneNumber, String displayablePhoneNumber) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.countryCode = Utils.checkNotNull(countryCode, "countryCode == null");
    this.phoneNumber = Utils.checkNotNull(phoneNumber, "phoneNumber == null");
    this.displayablePhoneNumber = Utils.checkNotNull(displayablePhoneNumber, "displayablePhoneNumber == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public String countryCode() {
    return this.countryCode;
  }

  public String phoneNumber() {
    return this.phoneNumber;
  }

  public String displayablePhoneNumber() {
    return this.displayablePhoneNumber;
  }

  /**
   * Returns a fresh marshaller over the stored fields. It needs no null handling because the
   * constructor has already excluded nulls.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], countryCode);
        writer.writeString($responseFields[2], phoneNumber);
        writer.writeString($responseFields[3], displayablePhoneNumber);
      }
    };
  }

  /**
   * Holds no state and can be reused across responses. Construction and its null checks happen
   * only after all four reads.
   */
  public static final class Mapper implements ResponseFieldMapper<PhoneDetails> {
    @Override
    public PhoneDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String countryCode = reader.readString($responseFields[1]);
      final String phoneNumber = reader.readString($responseFields[2]);
      final String displayablePhoneNumber = reader.readString($responseFields[3]);
      return new PhoneDetails(__typename, countryCode, phoneNumber, displayablePhoneNumber);
    }
  }
}
