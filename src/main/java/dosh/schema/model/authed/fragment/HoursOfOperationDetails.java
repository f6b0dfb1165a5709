/*
 * Holds one day's opening hours from a GraphQL DailyHours object and writes them back in the same
 * shape. The Mapper reads the four fields in the order of $responseFields, turns the day string
 * into a DaysOfTheWeek value, and passes everything to the constructor. marshaller() writes the
 * same indexes back and turns the enum into its raw string. Every field is required, so an object
 * missing any of them cannot be built.
 */
package dosh.schema.model.authed.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import dosh.schema.model.authed.type.DaysOfTheWeek;

import java.util.Collections;

public class HoursOfOperationDetails implements GraphqlFragment {
  /**
   * Query text for the fragment. Its field list matches $responseFields one to one, so a field
   * added here also needs an entry there and in both the Mapper and the marshaller.
   */
  public static final String FRAGMENT_DEFINITION = "fragment hoursOfOperationDetails on DailyHours {\n"
      + "  __typename\n"
      + "  dayOfTheWeek\n"
      + "  displayableDayOfTheWeek\n"
      + "  hours\n"
      + "}";

  /**
   * The Mapper and the marshaller share this index order: 0 type name, 1 day, 2 display text, 3
   * hours. Every entry is marked non-optional, and the day is read and written as a plain string.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("dayOfTheWeek", "dayOfTheWeek", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("displayableDayOfTheWeek", "displayableDayOfTheWeek", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("hours", "hours", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final DaysOfTheWeek dayOfTheWeek;

  final String displayableDayOfTheWeek;

  final String hours;

  /**
   * Each argument goes through checkNotNull, which throws on null, so a constructed instance never
   * holds a null field.
   */
  public HoursOfOperationDetails(String __typename, DaysOfTheWeek dayOfTheWeek, String displayableDayOfTheWeek, String hours) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.dayOfTheWeek = Utils.checkNotNull(dayOfTheWeek, "dayOfTheWeek == null");
    this.displayableDayOfTheWeek = Utils.checkNotNull(displayableDayOfTheWeek, "displayableDayOfTheWeek == null");
    this.hours = Utils.checkNotNull(hours, "hours == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public DaysOfTheWeek dayOfTheWeek() {
    return this.dayOfTheWeek;
  }

  public String displayableDayOfTheWeek() {
    return this.displayableDayOfTheWeek;
  }

  public String hours() {
    return this.hours;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // The enum is written as its raw string, the same form it was read from at index 1.
        writer.writeString($responseFields[1], dayOfTheWeek.rawValue());
        writer.writeString($responseFields[2], displayableDayOfTheWeek);
        writer.writeString($responseFields[3], hours);
      }
    };
  }

  public static final class Mapper implements ResponseFieldMapper<HoursOfOperationDetails> {
    @Override
    public HoursOfOperationDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String dayOfTheWeekStr = reader.readString($responseFields[1]);
      // A missing day string stays null here and is then rejected by the constructor's null check,
      // not by the conversion.
      final DaysOfTheWeek dayOfTheWeek = dayOfTheWeekStr != null ? DaysOfTheWeek.safeValueOf(dayOfTheWeekStr) : null;
      final String displayableDayOfTheWeek = reader.readString($responseFields[2]);
      final String hours = reader.readString($responseFields[3]);
      return new HoursOfOperationDetails(__typename, dayOfTheWeek, displayableDayOfTheWeek, hours);
    }
  }
}
