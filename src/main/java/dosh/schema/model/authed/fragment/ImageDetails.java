/*
 * Holds an image's url and scaling mode from a GraphQL Image object and writes them back. The
 * Mapper reads the three fields by index into the constructor, which rejects any null.
 * marshaller() writes them in the same order and turns ScalingMode back into its raw string.
 * IconActionButtonDetails embeds this class through readFragment and writeFragment, so its fields
 * sit in the enclosing icon object.
 */
package dosh.schema.model.authed.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import dosh.schema.model.authed.type.ScalingMode;

import java.util.Collections;

public class ImageDetails implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment imageDetails on Image {\n"
      + "  __typename\n"
      + "  url\n"
      + "  scalingMode\n"
      + "}";

  /**
   * The Mapper and the marshaller share these indexes. All three fields are non-optional, and
   * scalingMode travels as a string.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("scalingMode", "scalingMode", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String url;

  final ScalingMode scalingMode;

  public ImageDetails(String __typename, String url, ScalingMode scalingMode) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.url = Utils.checkNotNull(url, "url == null");
    this.scalingMode = Utils.checkNotNull(scalingMode, "scalingMode == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public String url() {
    return this.url;
  }

  public ScalingMode scalingMode() {
    return this.scalingMode;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], url);
        // Written as rawValue() so the output matches the string form read at index 2.
        writer.writeString($responseFields[2], scalingMode.rawValue());
      }
    };
  }

  public static final class Mapper implements ResponseFieldMapper<ImageDetails> {
    @Override
    public ImageDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String url = reader.readString($responseFields[1]);
      final String scalingModeStr = reader.readString($responseFields[2]);
      // A present string is converted with ScalingMode.safeValueOf. A null one stays null and then
      // fails the constructor's null check.
      final ScalingMode scalingMode = scalingModeStr != null ? ScalingMode.safeValueOf(scalingModeStr) : null;
      return new ImageDetails(__typename, url, scalingMode);
    }
  }
}
