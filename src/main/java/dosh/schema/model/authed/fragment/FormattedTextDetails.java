/*
 * Holds the formattedTextDetails fragment of a FormattedString, which carries one text in up to
 * three renderings. Only the type name and the plain text are required; the HTML and Markdown
 * forms may be absent and then stay null. Mapper reads the four strings in the order of
 * $responseFields and passes them to the constructor. marshaller() writes them back with the same
 * indices, so this array alone fixes the field order.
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

public class FormattedTextDetails implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment formattedTextDetails on FormattedString {\n"
      + "  __typename\n"
      + "  plainText\n"
      + "  htmlText\n"
      + "  markdownText\n"
      + "}";

  /**
   * The fourth argument to forString is the optional flag. It is false for __typename and
   * plainText and true for htmlText and markdownText, which matches the constructor arguments that
   * are null-checked.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("plainText", "plainText", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("htmlText", "htmlText", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("markdownText", "markdownText", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String plainText;

  final String htmlText;

  final String markdownText;

  /**
   * Only __typename and plainText are checked; htmlText and markdownText are stored as given, so
   * callers of their getters must handle null.
   */
  public FormattedTextDetails(String __typename, String plainText, String htmlText, String markdownText) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.plainText = Utils.checkNotNull(plainText, "plainText == null");
    this.htmlText = htmlText;
    this.markdownText = markdownText;
  }

  public String __typename() {
    return this.__typename;
  }

  public String plainText() {
    return this.plainText;
  }

  public String htmlText() {
    return this.htmlText;
  }

  public String markdownText() {
    return this.markdownText;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], plainText);
        // Null htmlText or markdownText values go straight to the writer, because their fields are
        // declared optional.
        writer.writeString($responseFields[2], htmlText);
        writer.writeString($responseFields[3], markdownText);
      }
    };
  }

  public static final class Mapper implements ResponseFieldMapper<FormattedTextDetails> {
    @Override
    public FormattedTextDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String plainText = reader.readString($responseFields[1]);
      final String htmlText = reader.readString($responseFields[2]);
      final String markdownText = reader.readString($responseFields[3]);
      return new FormattedTextDetails(__typename, plainText, htmlText, markdownText);
    }
  }
}
