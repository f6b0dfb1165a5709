/*
 * Holds the typed result of the contentFeedSectionLayoutBasicDetails fragment, which is a layout's
 * __typename and its direction enum, and converts it to and from Apollo's response reader and
 * writer. The nested Mapper reads both fields through the shared $responseFields descriptors and
 * builds an instance. marshaller writes the fields back using the same indices and turns the enum
 * into its raw string.
 */
package dosh.schema.model.authed.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import dosh.schema.model.authed.type.ContentFeedSectionLayoutDirection;

import java.util.Collections;

public class ContentFeedSectionLayoutBasicDetails implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment contentFeedSectionLayoutBasicDetails on ContentFeedSectionLayoutBasic {\n"
      + "  __typename\n"
      + "  direction\n"
      + "}";

  /**
   * Both marshal and map address these entries by index 0 and 1, so reordering them here must be
   * matched in both places. Both fields are declared non-optional.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("direction", "direction", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final ContentFeedSectionLayoutDirection direction;

  public ContentFeedSectionLayoutBasicDetails(String __typename, ContentFeedSectionLayoutDirection direction) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.direction = Utils.checkNotNull(direction, "direction == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public ContentFeedSectionLayoutDirection direction() {
    return this.direction;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // The enum is written as its rawValue string, the reverse of the safeValueOf lookup done
        // in Mapper.
        writer.writeString($responseFields[1], direction.rawValue());
      }
    };
  }

  public static final class Mapper implements ResponseFieldMapper<ContentFeedSectionLayoutBasicDetails> {
    @Override
    public ContentFeedSectionLayoutBasicDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String directionStr = reader.readString($responseFields[1]);
      // A missing direction string leaves null here, and the constructor's null check then rejects
      // it with an exception.
      final ContentFeedSectionLayoutDirection direction = directionStr != null ? ContentFeedSectionLayoutDirection.safeValueOf(directionStr) : null;
      return new ContentFeedSectionLayoutBasicDetails(__typename, direction);
    }
  }
}
