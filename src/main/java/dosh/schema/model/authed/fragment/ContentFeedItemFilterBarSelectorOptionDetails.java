/*
 * Holds one option of a content-feed filter bar selector as read from a GraphQL response: its type
 * name, id, owning selector id, title and whether it is selected. Mapper reads the five fields
 * from a ResponseReader by their positions in $responseFields and builds an instance. marshaller()
 * writes them back in that same order, so both sides depend on the array's indexes staying in step
 * with FRAGMENT_DEFINITION.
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

public class ContentFeedItemFilterBarSelectorOptionDetails implements GraphqlFragment {
  /**
   * GraphQL text of the fragment. Its field list matches $responseFields one to one, so adding a
   * field here means adding an entry there and in both the reader and the writer.
   */
  public static final String FRAGMENT_DEFINITION = "fragment contentFeedItemFilterBarSelectorOptionDetails on ContentFeedItemFilterBarSelectorOption {\n"
      + "  __typename\n"
      + "  id\n"
      + "  selectorId\n"
      + "  title\n"
      + "  isSelected\n"
      + "}";

  /**
   * Each entry pairs the response key with the schema field name. The false flag marks every field
   * as required, which matches the null checks in the constructor.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("selectorId", "selectorId", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("isSelected", "isSelected", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String id;

  final String selectorId;

  final String title;

  final boolean isSelected;

  /**
   * Rejects null for all four strings, so an instance always has them set. isSelected is a
   * primitive and needs no check.
   */
  public ContentFeedItemFilterBarSelectorOptionDetails(String __typename, String id, String selectorId, String title, boolean isSelected) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.selectorId = Utils.checkNotNull(selectorId, "selectorId == null");
    this.title = Utils.checkNotNull(title, "title == null");
    this.isSelected = isSelected;
  }

  public String __typename() {
    return this.__typename;
  }

  public String id() {
    return this.id;
  }

  public String selectorId() {
    return this.selectorId;
  }

  public String title() {
    return this.title;
  }

  public boolean isSelected() {
    return this.isSelected;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Writes by fixed index in array order: __typename at 0 through isSelected at 4.
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], id);
        writer.writeString($responseFields[2], selectorId);
        writer.writeString($responseFields[3], title);
        writer.writeBoolean($responseFields[4], isSelected);
      }
    };
  }

  public static final class Mapper implements ResponseFieldMapper<ContentFeedItemFilterBarSelectorOptionDetails> {
    @Override
    public ContentFeedItemFilterBarSelectorOptionDetails map(ResponseReader reader) {
      // Reads by the same fixed indexes that marshaller() writes, so reordering $responseFields
      // changes both sides together.
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readString($responseFields[1]);
      final String selectorId = reader.readString($responseFields[2]);
      final String title = reader.readString($responseFields[3]);
      final boolean isSelected = reader.readBoolean($responseFields[4]);
      return new ContentFeedItemFilterBarSelectorOptionDetails(__typename, id, selectorId, title, isSelected);
    }
  }
}
