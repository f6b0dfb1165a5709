/*
 * Holds the feedItemPillDetails fragment of a FeedItemPill, which has a type name, a text and a
 * PillStyle, all three required. Mapper reads the fields from a ResponseReader in the order of
 * $responseFields and builds an instance. marshaller() writes them back through a ResponseWriter
 * using the same array, so reading and writing share one field table. The style is a string in the
 * response: it is converted to PillStyle on read and back through rawValue() on write.
 */
package dosh.schema.model.authed.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import dosh.schema.model.authed.type.PillStyle;

import java.util.Collections;

public class FeedItemPillDetails implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment feedItemPillDetails on FeedItemPill {\n"
      + "  __typename\n"
      + "  text\n"
      + "  style\n"
      + "}";

  /**
   * Mapper and marshaller both depend on this index order: 0 is __typename, 1 is text and 2 is
   * style. Reordering the entries without changing the indices below would read or write the wrong
   * field. The false argument marks each field as non-optional.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("text", "text", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("style", "style", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String text;

  final PillStyle style;

  public FeedItemPillDetails(String __typename, String text, PillStyle style) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.text = Utils.checkNotNull(text, "text == null");
    this.style = Utils.checkNotNull(style, "style == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public String text() {
    return this.text;
  }

  public PillStyle style() {
    return this.style;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], text);
        writer.writeString($responseFields[2], style.rawValue());
      }
    };
  }

  public static final class Mapper implements ResponseFieldMapper<FeedItemPillDetails> {
    @Override
    public FeedItemPillDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String text = reader.readString($responseFields[1]);
      final String styleStr = reader.readString($responseFields[2]);
      // A missing style string gives a null style, which the constructor then refuses, so a
      // response without a style cannot produce an instance.
      final PillStyle style = styleStr != null ? PillStyle.safeValueOf(styleStr) : null;
      return new FeedItemPillDetails(__typename, text, style);
    }
  }
}
