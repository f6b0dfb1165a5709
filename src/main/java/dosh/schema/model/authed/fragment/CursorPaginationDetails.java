/*
 * Carries one cursor page's typename, end cursor and more-pages flag, read from a response by
 * Mapper and written back by the marshaller in the same field order as $responseFields.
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

public class CursorPaginationDetails implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment cursorPaginationDetails on CursorPageInfo {\n"
      + "  __typename\n"
      + "  endCursor\n"
      + "  hasNextPage\n"
      + "}";

  /**
   * endCursor is the only nullable entry; the constructor null-checks only __typename, since
   * hasNextPage is a primitive.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("endCursor", "endCursor", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String endCursor;

  /**
   * A primitive, so unlike endCursor it has no null state and always holds true or false.
   */
  final boolean hasNextPage;

  public CursorPaginationDetails(String __typename, String endCursor, boolean hasNextPage) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    // Kept as given, possibly null; callers using endCursor must handle that case.
    this.endCursor = endCursor;
    this.hasNextPage = hasNextPage;
  }

  public String __typename() {
    return this.__typename;
  }

  public String endCursor() {
    return this.endCursor;
  }

  public boolean hasNextPage() {
    return this.hasNextPage;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], endCursor);
        writer.writeBoolean($responseFields[2], hasNextPage);
      }
    };
  }

  /**
   * Holds no state, so one Mapper instance can read any number of page records.
   */
  public static final class Mapper implements ResponseFieldMapper<CursorPaginationDetails> {
    @Override
    public CursorPaginationDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String endCursor = reader.readString($responseFields[1]);
      // Read at index 2, the same position the marshaller writes it to; reordering the array means
      // changing both sides.
      final boolean hasNextPage = reader.readBoolean($responseFields[2]);
      return new CursorPaginationDetails(__typename, endCursor, hasNextPage);
    }
  }
}
