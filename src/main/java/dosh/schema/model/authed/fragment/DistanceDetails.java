/*
 * Holds a distance's typename and its display string, reading both from a response through Mapper
 * and writing them back through the marshaller. The two indices into $responseFields are shared by
 * both directions.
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

public class DistanceDetails implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment distanceDetails on Distance {\n"
      + "  __typename\n"
      + "  formatted\n"
      + "}";

  /**
   * Both entries are marked non-nullable (fourth argument false), matching the two null checks in
   * the constructor.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("formatted", "formatted", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String formatted;

  /**
   * Either argument being null throws a NullPointerException naming the field, for example
   * "formatted == null".
   */
  public DistanceDetails(String __typename, String formatted) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.formatted = Utils.checkNotNull(formatted, "formatted == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public String formatted() {
    return this.formatted;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], formatted);
      }
    };
  }

  public static final class Mapper implements ResponseFieldMapper<DistanceDetails> {
    @Override
    public DistanceDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // Index 1 must stay the formatted entry; if the array is reordered, both this read and the
      // matching write in the marshaller must change with it.
      final String formatted = reader.readString($responseFields[1]);
      return new DistanceDetails(__typename, formatted);
    }
  }
}
