/*
 * Converts the OfferRepresentableButtonOfferMetadata fragment between response data and objects.
 * It carries a required __typename and an optional buttonImpressionPayload. Mapper reads the
 * fields in $responseFields order and marshaller() writes them back in that same order.
 * ButtonImpressionPayload keeps only its own __typename. It delegates everything else to
 * ButtonImpressionPayloadDetails through its Fragments holder, which reads and writes on the same
 * reader or writer as the payload itself. OfferRepresentableDetails reaches this class through its
 * metadata field, whenever the metadata type condition matches.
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

public class OfferRepresentableButtonOfferMetadataDetails implements GraphqlFragment {
  /**
   * The payload's fields come only from the buttonImpressionPayloadDetails spread, which is why
   * the nested class defers to that fragment's Mapper and marshaller.
   */
  public static final String FRAGMENT_DEFINITION = "fragment offerRepresentableButtonOfferMetadataDetails on OfferRepresentableButtonOfferMetadata {\n"
      + "  __typename\n"
      + "  buttonImpressionPayload {\n"
      + "    __typename\n"
      + "    ... buttonImpressionPayloadDetails\n"
      + "  }\n"
      + "}";

  /**
   * Index 0 is required and index 1 is flagged optional. marshaller() and Mapper.map both address
   * fields by these indexes, so the two must change together.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("buttonImpressionPayload", "buttonImpressionPayload", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final ButtonImpressionPayload buttonImpressionPayload;

  /**
   * Only __typename is checked for null. A response without buttonImpressionPayload still builds
   * an instance whose payload is null.
   */
  public OfferRepresentableButtonOfferMetadataDetails(String __typename, ButtonImpressionPayload buttonImpressionPayload) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.buttonImpressionPayload = buttonImpressionPayload;
  }

  public String __typename() {
    return this.__typename;
  }

  public ButtonImpressionPayload buttonImpressionPayload() {
    return this.buttonImpressionPayload;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // A missing payload is written as null rather than dereferenced, matching the nullable
        // field the constructor allows.
        writer.writeObject($responseFields[1], buttonImpressionPayload != null ? buttonImpressionPayload.marshaller() : null);
      }
    };
  }

  public static final class Mapper implements ResponseFieldMapper<OfferRepresentableButtonOfferMetadataDetails> {
    /**
     * Created once per Mapper and reused for each buttonImpressionPayload this Mapper reads.
     */
    final ButtonImpressionPayload.Mapper buttonImpressionPayloadFieldMapper = new ButtonImpressionPayload.Mapper();

    @Override
    public OfferRepresentableButtonOfferMetadataDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // The callback only runs the shared payload mapper on the nested object's reader. A missing
      // payload leaves this null, which the constructor accepts.
      final ButtonImpressionPayload buttonImpressionPayload = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<ButtonImpressionPayload>() {
        @Override
        public ButtonImpressionPayload read(ResponseReader reader) {
          return buttonImpressionPayloadFieldMapper.map(reader);
        }
      });
      return new OfferRepresentableButtonOfferMetadataDetails(__typename, buttonImpressionPayload);
    }
  }

  public static class ButtonImpressionPayload {
    /**
     * Declares just __typename. The payload's remaining fields are read through the Fragments
     * holder.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public ButtonImpressionPayload(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes the fragment's fields into the same object just after __typename, so the
          // payload comes out flat rather than nested.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<ButtonImpressionPayload> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public ButtonImpressionPayload map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is passed on, because the spread fragment's fields belong to this object
        // rather than to a child.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new ButtonImpressionPayload(__typename, fragments);
      }
    }

    public static class Fragments {
      final ButtonImpressionPayloadDetails buttonImpressionPayloadDetails;

      public Fragments(ButtonImpressionPayloadDetails buttonImpressionPayloadDetails) {
        this.buttonImpressionPayloadDetails = Utils.checkNotNull(buttonImpressionPayloadDetails, "buttonImpressionPayloadDetails == null");
      }

      public ButtonImpressionPayloadDetails buttonImpressionPayloadDetails() {
        return this.buttonImpressionPayloadDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(buttonImpressionPayloadDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * No type conditions, so the spread is read for every payload regardless of its
         * __typename.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ButtonImpressionPayloadDetails.Mapper buttonImpressionPayloadDetailsFieldMapper = new ButtonImpressionPayloadDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final ButtonImpressionPayloadDetails buttonImpressionPayloadDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ButtonImpressionPayloadDetails>() {
            @Override
            public ButtonImpressionPayloadDetails read(ResponseReader reader) {
              return buttonImpressionPayloadDetailsFieldMapper.map(reader);
            }
          });
          // The constructor rejects null, so a payload whose fragment data cannot be read fails
          // here instead of yielding an empty holder.
          return new Fragments(buttonImpressionPayloadDetails);
        }
      }
    }
  }
}
