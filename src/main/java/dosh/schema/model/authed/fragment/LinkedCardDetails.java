/*
 * Models a linked card from a GraphQL LinkedCard object: cardId, an optional network, a thumbnail
 * image, last4 and a description. The top-level Mapper reads the six fields by index, converts the
 * network string to CardNetwork, and reads the thumbnail as a nested object through
 * ThumbnailImage.Mapper. That mapper's Fragments.Mapper reads Base64ImageDetails from the same
 * thumbnail object. marshaller() walks the same tree in the same order, so writing an instance
 * reproduces the shape it was read from.
 */
package dosh.schema.model.authed.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import dosh.schema.model.authed.type.CardNetwork;

import java.util.Collections;

public class LinkedCardDetails implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment linkedCardDetails on LinkedCard {\n"
      + "  __typename\n"
      + "  cardId\n"
      + "  network\n"
      + "  thumbnailImage {\n"
      + "    __typename\n"
      + "    ...base64ImageDetails\n"
      + "  }\n"
      + "  last4\n"
      + "  description\n"
      + "}";

  /**
   * Index 2 (network) is the only optional entry. thumbnailImage at index 3 is read as a nested
   * object, not a string.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("cardId", "cardId", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("network", "network", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("thumbnailImage", "thumbnailImage", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("last4", "last4", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("description", "description", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String cardId;

  final CardNetwork network;

  final ThumbnailImage thumbnailImage;

  final String last4;

  final String description;

  public LinkedCardDetails(String __typename, String cardId, CardNetwork network, ThumbnailImage thumbnailImage, String last4, String description) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.cardId = Utils.checkNotNull(cardId, "cardId == null");
    // network is the one field left unchecked, matching its optional flag, so callers of network()
    // must handle null.
    this.network = network;
    this.thumbnailImage = Utils.checkNotNull(thumbnailImage, "thumbnailImage == null");
    this.last4 = Utils.checkNotNull(last4, "last4 == null");
    this.description = Utils.checkNotNull(description, "description == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public String cardId() {
    return this.cardId;
  }

  public CardNetwork network() {
    return this.network;
  }

  public ThumbnailImage thumbnailImage() {
    return this.thumbnailImage;
  }

  public String last4() {
    return this.last4;
  }

  public String description() {
    return this.description;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], cardId);
        // A null network is written as null instead of calling rawValue() on it.
        writer.writeString($responseFields[2], network != null ? network.rawValue() : null);
        writer.writeObject($responseFields[3], thumbnailImage.marshaller());
        writer.writeString($responseFields[4], last4);
        writer.writeString($responseFields[5], description);
      }
    };
  }

  public static final class Mapper implements ResponseFieldMapper<LinkedCardDetails> {
    /**
     * Created once per Mapper and reused for every card this Mapper reads.
     */
    final ThumbnailImage.Mapper thumbnailImageFieldMapper = new ThumbnailImage.Mapper();

    @Override
    public LinkedCardDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String cardId = reader.readString($responseFields[1]);
      final String networkStr = reader.readString($responseFields[2]);
      final CardNetwork network = networkStr != null ? CardNetwork.safeValueOf(networkStr) : null;
      // The callback receives a reader positioned on the thumbnail object.
      // thumbnailImageFieldMapper builds the ThumbnailImage from that reader, and a null result
      // makes the constructor throw.
      final ThumbnailImage thumbnailImage = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<ThumbnailImage>() {
        @Override
        public ThumbnailImage read(ResponseReader reader) {
          return thumbnailImageFieldMapper.map(reader);
        }
      });
      final String last4 = reader.readString($responseFields[4]);
      final String description = reader.readString($responseFields[5]);
      return new LinkedCardDetails(__typename, cardId, network, thumbnailImage, last4, description);
    }
  }

  /**
   * Wraps the thumbnailImage object: its own __typename plus a Fragments holder carrying the
   * Base64ImageDetails read from the same object.
   */
  public static class ThumbnailImage {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public ThumbnailImage(String __typename, Fragments fragments) {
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
          // The type name is written first, then the fragment's fields are added into this same
          // object, not as a child.
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<ThumbnailImage> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public ThumbnailImage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Fragments are read from the same reader as __typename, so both come from one JSON
        // object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new ThumbnailImage(__typename, fragments);
      }
    }

    public static class Fragments {
      final Base64ImageDetails base64ImageDetails;

      public Fragments(Base64ImageDetails base64ImageDetails) {
        this.base64ImageDetails = Utils.checkNotNull(base64ImageDetails, "base64ImageDetails == null");
      }

      public Base64ImageDetails base64ImageDetails() {
        return this.base64ImageDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(base64ImageDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A forFragment entry keyed on __typename. readFragment uses it to read the spread
         * fragment out of the current object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final Base64ImageDetails.Mapper base64ImageDetailsFieldMapper = new Base64ImageDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Base64ImageDetails.Mapper gets the reader for the same object, so its fields sit
          // beside __typename rather than under a nested key.
          final Base64ImageDetails base64ImageDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<Base64ImageDetails>() {
            @Override
            public Base64ImageDetails read(ResponseReader reader) {
              return base64ImageDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(base64ImageDetails);
        }
      }
    }
  }
}
