/*
 * Holds a basicAlertDetails fragment result for a BasicAlert: title, body and button text plus an
 * optional body alignment. Mapper reads the fields through $responseFields in index order and
 * builds the object. marshaller() writes them back through the same indices and turns the
 * TextAlignment value back into its raw string.
 */
package dosh.schema.model.authed.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import dosh.schema.model.authed.type.TextAlignment;

import java.util.Collections;

public class BasicAlertDetails implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment basicAlertDetails on BasicAlert {\n"
      + "  __typename\n"
      + "  title\n"
      + "  body\n"
      + "  bodyAlignment\n"
      + "  button\n"
      + "}";

  /**
   * Indices 0 to 4 are __typename, title, body, bodyAlignment and button, shared by the mapper and
   * the marshaller. Only bodyAlignment is optional, and it is carried as a plain string, not an
   * enum field.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("body", "body", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("bodyAlignment", "bodyAlignment", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("button", "button", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String title;

  final String body;

  final TextAlignment bodyAlignment;

  final String button;

  /**
   * Every argument except bodyAlignment goes through Utils.checkNotNull, which throws on null. A
   * missing alignment is the only absence allowed.
   */
  public BasicAlertDetails(String __typename, String title, String body, TextAlignment bodyAlignment, String button) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.title = Utils.checkNotNull(title, "title == null");
    this.body = Utils.checkNotNull(body, "body == null");
    this.bodyAlignment = bodyAlignment;
    this.button = Utils.checkNotNull(button, "button == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public String title() {
    return this.title;
  }

  public String body() {
    return this.body;
  }

  public TextAlignment bodyAlignment() {
    return this.bodyAlignment;
  }

  public String button() {
    return this.button;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], title);
        writer.writeString($responseFields[2], body);
        // A null alignment is written as null. Otherwise rawValue() supplies the string form that
        // the mapper later reads back.
        writer.writeString($responseFields[3], bodyAlignment != null ? bodyAlignment.rawValue() : null);
        writer.writeString($responseFields[4], button);
      }
    };
  }

  public static final class Mapper implements ResponseFieldMapper<BasicAlertDetails> {
    @Override
    public BasicAlertDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String title = reader.readString($responseFields[1]);
      final String body = reader.readString($responseFields[2]);
      final String bodyAlignmentStr = reader.readString($responseFields[3]);
      // safeValueOf is called only for a non-null string, so a missing alignment stays null and is
      // never converted.
      final TextAlignment bodyAlignment = bodyAlignmentStr != null ? TextAlignment.safeValueOf(bodyAlignmentStr) : null;
      final String button = reader.readString($responseFields[4]);
      return new BasicAlertDetails(__typename, title, body, bodyAlignment, button);
    }
  }
}
