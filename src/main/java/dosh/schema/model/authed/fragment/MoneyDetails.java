/*
 * Holds one money value from a GraphQL response, shaped by the moneyDetails fragment, and converts
 * it in both directions. Mapper reads the six fields from a ResponseReader and builds an immutable
 * instance. marshaller() writes the same fields back through a ResponseWriter. Both look fields up
 * in $responseFields by index, so that array's order ties the two together.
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

public class MoneyDetails implements GraphqlFragment {
  /**
   * Query text for the fragment; it lists the same six fields, in the same order, as
   * $responseFields below.
   */
  public static final String FRAGMENT_DEFINITION = "fragment moneyDetails on Money {\n"
      + "  __typename\n"
      + "  currency\n"
      + "  amount\n"
      + "  scaleFactor\n"
      + "  display\n"
      + "  formattingLocale\n"
      + "}";

  /**
   * Field descriptors shared by Mapper and marshaller(), where an index means the same field on
   * both sides; for example, index 2 is amount in readInt and in writeInt. The fourth argument
   * marks optional fields: amount, scaleFactor and formattingLocale may be null, while the other
   * three may not, and the constructor enforces that.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("currency", "currency", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("amount", "amount", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("scaleFactor", "scaleFactor", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("display", "display", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("formattingLocale", "formattingLocale", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String currency;

  /**
   * Boxed Integer rather than int, so an absent optional value stays null instead of turning into
   * 0.
   */
  final Integer amount;

  final Integer scaleFactor;

  final String display;

  final String formattingLocale;

  /**
   * Rejects null for __typename, currency and display through checkNotNull, matching their
   * non-optional descriptors; the three optional values are stored as given, null included.
   */
  public MoneyDetails(String __typename, String currency, Integer amount, Integer scaleFactor, String display, String formattingLocale) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.currency = Utils.checkNotNull(currency, "currency == null");
    this.amount = amount;
    this.scaleFactor = scaleFactor;
    this.display = Utils.checkNotNull(display, "display == null");
    this.formattingLocale = formattingLocale;
  }

  public String __typename() {
    return this.__typename;
  }

  public String currency() {
    return this.currency;
  }

  public Integer amount() {
    return this.amount;
  }

  public Integer scaleFactor() {
    return this.scaleFactor;
  }

  public String display() {
    return this.display;
  }

  public String formattingLocale() {
    return this.formattingLocale;
  }

  /**
   * Each call returns a new marshaller that captures this instance's fields and writes them in
   * descriptor order, passing nulls through for the optional ones.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], currency);
        writer.writeInt($responseFields[2], amount);
        writer.writeInt($responseFields[3], scaleFactor);
        writer.writeString($responseFields[4], display);
        writer.writeString($responseFields[5], formattingLocale);
      }
    };
  }

  /**
   * Keeps no state between calls; if a required field comes back null, map fails in the
   * constructor instead of returning a partial object.
   */
  public static final class Mapper implements ResponseFieldMapper<MoneyDetails> {
    @Override
    public MoneyDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String currency = reader.readString($responseFields[1]);
      final Integer amount = reader.readInt($responseFields[2]);
      final Integer scaleFactor = reader.readInt($responseFields[3]);
      final String display = reader.readString($responseFields[4]);
      final String formattingLocale = reader.readString($responseFields[5]);
      return new MoneyDetails(__typename, currency, amount, scaleFactor, display, formattingLocale);
    }
  }
}
