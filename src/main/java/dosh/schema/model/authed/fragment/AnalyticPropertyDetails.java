/*
 * Holds an analyticPropertyDetails fragment, a flat key/value pair of required strings, and
 * converts it to and from the Apollo response API. Mapper reads __typename, key and value by index
 * from $responseFields, and marshaller() writes them back in the same order. Because every field
 * is required, a null in any of them makes the constructor throw.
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

public class AnalyticPropertyDetails implements GraphqlFragment {
  /**
   * GraphQL text with only scalar fields, so no nested types or fragment spreads are needed.
   */
  public static final String FRAGMENT_DEFINITION = "fragment analyticPropertyDetails on AnalyticProperty {\n"
      + "  __typename\n"
      + "  key\n"
      + "  value\n"
      + "}";

  /**
   * The optional flag is false for all three, matching the constructor's null checks. Indices 0 to
   * 2 are shared by marshal and map.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("key", "key", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("value", "value", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String key;

  final String value;

  /**
   * Any null argument throws a NullPointerException carrying the matching message.
   */
  public AnalyticPropertyDetails(String __typename, String key, String value) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.key = Utils.checkNotNull(key, "key == null");
    this.value = Utils.checkNotNull(value, "value == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public String key() {
    return this.key;
  }

  public String value() {
    return this.value;
  }

  /**
   * Writes the three strings in descriptor order. Each call returns a new marshaller bound to this
   * instance.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], key);
        writer.writeString($responseFields[2], value);
      }
    };
  }

  /**
   * Holds no nested mappers, since every field is a scalar read straight from the reader.
   */
  public static final class Mapper implements ResponseFieldMapper<AnalyticPropertyDetails> {
    @Override
    public AnalyticPropertyDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String key = reader.readString($responseFields[1]);
      final String value = reader.readString($responseFields[2]);
      return new AnalyticPropertyDetails(__typename, key, value);
    }
  }
}
