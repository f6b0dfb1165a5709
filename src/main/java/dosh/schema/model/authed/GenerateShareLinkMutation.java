/*
 * Represents one GraphQL mutation that asks the server to create a share link for a feature, with
 * an optional title, description, base64 image and JSON payload, and reads back the link's url. A
 * caller fills a Builder, which checks that feature is set and constructs the mutation. The
 * Variables class then fixes which optional arguments are sent. The Apollo runtime calls
 * composeRequestBody to serialize the query and variables, and calls parse, which walks
 * Data.Mapper and GenerateShareLink.Mapper to turn the JSON response into immutable value objects.
 */
package dosh.schema.model.authed;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import dosh.schema.model.authed.type.CustomType;
import dosh.schema.model.authed.type.ShareLinkFeature;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GenerateShareLinkMutation implements Mutation<GenerateShareLinkMutation.Data, GenerateShareLinkMutation.Data, GenerateShareLinkMutation.Variables> {
  /**
   * Returned unchanged by operationId(); the request composer receives this operation and can use
   * it in place of, or alongside, the query text.
   */
  public static final String OPERATION_ID = "354291510a989a652f1fdecc12ba7076eea5777b6a1d76aad1904714e091f22b";

  /**
   * Minified once at class load, so every instance shares the same compact query string that
   * queryDocument() returns.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation GenerateShareLink($feature: ShareLinkFeature!, $title: String, $description: String, $imageBase64: String, $data: JSON) {\n"
        + "  generateShareLink(feature: $feature, title: $title, description: $description, imageBase64: $imageBase64, data: $data) {\n"
        + "    __typename\n"
        + "    url\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GenerateShareLink";
    }
  };

  private final GenerateShareLinkMutation.Variables variables;

  /**
   * Each Input may be absent, or defined with a value or with null; Variables keeps that
   * difference, so an absent argument is left out of the request rather than sent as null.
   */
  public GenerateShareLinkMutation(@NotNull ShareLinkFeature feature, @NotNull Input<String> title,
      @NotNull Input<String> description, @NotNull Input<String> imageBase64,
      @NotNull Input<Object> data) {
    Utils.checkNotNull(feature, "feature == null");
    Utils.checkNotNull(title, "title == null");
    Utils.checkNotNull(description, "description == null");
    Utils.checkNotNull(imageBase64, "imageBase64 == null");
    Utils.checkNotNull(data, "data == null");
    variables = new GenerateShareLinkMutation.Variables(feature, title, description, imageBase64, data);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GenerateShareLinkMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GenerateShareLinkMutation.Data> responseFieldMapper() {
    return new GenerateShareLinkMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<GenerateShareLinkMutation.Data> parse(BufferedSource source, ScalarTypeAdapters adapters)
      throws IOException {
    // Every other parse overload funnels into this one, which hands this operation to the library
    // parser so responseFieldMapper() builds the Data.
    return SimpleOperationResponseParser.parse(source, this, adapters);
  }

  @Override
  public Response<GenerateShareLinkMutation.Data> parse(ByteString byteString, ScalarTypeAdapters adapters)
      throws IOException {
    // Wraps the bytes in an okio Buffer so byte input takes the same streaming path as source
    // input.
    return parse(new Buffer().write(byteString), adapters);
  }

  @Override
  public Response<GenerateShareLinkMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GenerateShareLinkMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters adapters) {
    // Defaults to sending the full query text (withQueryDocument true) and not the auto-persisted
    // form (autoPersistQueries false).
    return OperationRequestBodyComposer.compose(this, false, true, adapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters adapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, adapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public GenerateShareLinkMutation.Data wrapData(GenerateShareLinkMutation.Data data) {
    // Data is used as-is for both the raw and the wrapped response type, so no conversion happens.
    return data;
  }

  /**
   * Collects arguments before construction; the optional ones start absent, so any setter that is
   * never called leaves its argument out of the request.
   */
  public static final class Builder {
    /**
     * Has no default, so build() fails with a null-check error until feature(...) has been called.
     */
    private @NotNull ShareLinkFeature feature;

    private @NotNull Input<String> title = Input.absent();

    private @NotNull Input<String> description = Input.absent();

    private @NotNull Input<String> imageBase64 = Input.absent();

    private @NotNull Input<Object> data = Input.absent();

    Builder() {
    }

    public Builder feature(@NotNull ShareLinkFeature feature) {
      this.feature = feature;
      return this;
    }

    /**
     * Input.fromNullable marks the value defined even when it is null, so title(null) sends an
     * explicit null, while never calling title() omits the argument.
     */
    public Builder title(@Nullable String title) {
      this.title = Input.fromNullable(title);
      return this;
    }

    public Builder description(@Nullable String description) {
      this.description = Input.fromNullable(description);
      return this;
    }

    public Builder imageBase64(@Nullable String imageBase64) {
      this.imageBase64 = Input.fromNullable(imageBase64);
      return this;
    }

    public Builder data(@Nullable Object data) {
      this.data = Input.fromNullable(data);
      return this;
    }

    /**
     * Use these Input variants to pass Input.absent() explicitly, for example to clear a value set
     * earlier on the same builder.
     */
    public Builder titleInput(@NotNull Input<String> title) {
      this.title = Utils.checkNotNull(title, "title == null");
      return this;
    }

    public Builder descriptionInput(@NotNull Input<String> description) {
      this.description = Utils.checkNotNull(description, "description == null");
      return this;
    }

    public Builder imageBase64Input(@NotNull Input<String> imageBase64) {
      this.imageBase64 = Utils.checkNotNull(imageBase64, "imageBase64 == null");
      return this;
    }

    public Builder dataInput(@NotNull Input<Object> data) {
      this.data = Utils.checkNotNull(data, "data == null");
      return this;
    }

    /**
     * Only feature is checked here; the Input fields cannot be null because their setters either
     * wrap or null-check them.
     */
    public GenerateShareLinkMutation build() {
      Utils.checkNotNull(feature, "feature == null");
      return new GenerateShareLinkMutation(feature, title, description, imageBase64, data);
    }
  }

  /**
   * Holds the argument values twice: as a map for valueMap() and as typed fields that the
   * marshaller writes into the request JSON.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull ShareLinkFeature feature;

    private final @NotNull Input<String> title;

    private final @NotNull Input<String> description;

    private final @NotNull Input<String> imageBase64;

    private final @NotNull Input<Object> data;

    /**
     * Filled once in the constructor; LinkedHashMap keeps insertion order, so keys come out as
     * feature, title, description, imageBase64, data, skipping any that are absent.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull ShareLinkFeature feature, @NotNull Input<String> title,
        @NotNull Input<String> description, @NotNull Input<String> imageBase64,
        @NotNull Input<Object> data) {
      this.feature = feature;
      this.title = title;
      this.description = description;
      this.imageBase64 = imageBase64;
      this.data = data;
      // feature is always present and is stored as the enum itself, whereas the marshaller writes
      // its raw string.
      this.valueMap.put("feature", feature);
      // A defined Input holding null still adds a key mapped to null, which keeps it distinct from
      // an absent one.
      if (title.defined) {
        this.valueMap.put("title", title.value);
      }
      if (description.defined) {
        this.valueMap.put("description", description.value);
      }
      if (imageBase64.defined) {
        this.valueMap.put("imageBase64", imageBase64.value);
      }
      if (data.defined) {
        this.valueMap.put("data", data.value);
      }
    }

    public @NotNull ShareLinkFeature feature() {
      return feature;
    }

    public @NotNull Input<String> title() {
      return title;
    }

    public @NotNull Input<String> description() {
      return description;
    }

    public @NotNull Input<String> imageBase64() {
      return imageBase64;
    }

    public @NotNull Input<Object> data() {
      return data;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view; writes through it throw, so the map stays as the constructor
      // built it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the enum's rawValue() because GraphQL expects the schema name of the enum
          // value, not the Java constant.
          writer.writeString("feature", feature.rawValue());
          if (title.defined) {
            writer.writeString("title", title.value);
          }
          if (description.defined) {
            writer.writeString("description", description.value);
          }
          if (imageBase64.defined) {
            writer.writeString("imageBase64", imageBase64.value);
          }
          if (data.defined) {
            // data is written through the JSON custom scalar adapter in the ScalarTypeAdapters in
            // use, so any object that adapter accepts can be sent.
            writer.writeCustom("data", CustomType.JSON, data.value != null ? data.value : null);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map links each field argument to the variable of the same name, so the server
     * reads values from the variables object. The true flag marks generateShareLink as optional,
     * so a null result is accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("generateShareLink", "generateShareLink", new UnmodifiableMapBuilder<String, Object>(5)
        .put("feature", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "feature")
        .build())
        .put("title", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "title")
        .build())
        .put("description", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "description")
        .build())
        .put("imageBase64", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "imageBase64")
        .build())
        .put("data", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "data")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns no link object for the field.
     */
    final @Nullable GenerateShareLink generateShareLink;

    /**
     * The toString and hashCode caches are volatile, so another thread sees a finished value. If
     * two threads race, both compute the same result and nothing breaks.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable GenerateShareLink generateShareLink) {
      this.generateShareLink = generateShareLink;
    }

    public @Nullable GenerateShareLink generateShareLink() {
      return this.generateShareLink;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes a null marshaller when there is no link, so the field is written as null
          // instead of failing on a missing child.
          writer.writeObject($responseFields[0], generateShareLink != null ? generateShareLink.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "generateShareLink=" + generateShareLink
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GenerateShareLinkMutation.Data) {
        GenerateShareLinkMutation.Data that = (GenerateShareLinkMutation.Data) o;
        // Two Data objects are equal when both links are null or the links are equal, so parsing
        // the same response twice gives equal results.
        return ((this.generateShareLink == null) ? (that.generateShareLink == null) : this.generateShareLink.equals(that.generateShareLink));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: with a null link, h = 1 × 1000003 = 1000003 XOR 0 = 1000003, and that
        // value is cached on first call.
        int h = 1;
        h *= 1000003;
        h ^= (generateShareLink == null) ? 0 : generateShareLink.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GenerateShareLinkMutation.Data> {
      /**
       * The child mapper holds no state, so one instance is reused for every map() call.
       */
      final GenerateShareLinkMutation.GenerateShareLink.Mapper generateShareLinkFieldMapper = new GenerateShareLinkMutation.GenerateShareLink.Mapper();

      @Override
      public GenerateShareLinkMutation.Data map(ResponseReader reader) {
        // The object reader is used only when the field holds an object; otherwise
        // generateShareLink stays null and Data is built with no link.
        final GenerateShareLink generateShareLink = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GenerateShareLink>() {
          @Override
          public GenerateShareLink read(ResponseReader reader) {
            return generateShareLinkFieldMapper.map(reader);
          }
        });
        return new GenerateShareLinkMutation.Data(generateShareLink);
      }
    }
  }

  public static class GenerateShareLink {
    /**
     * Both fields are marked non-optional, matching the constructor's null checks, so a response
     * lacking url fails instead of producing a partial object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Carries the GraphQL type name, which the query requests alongside url.
     */
    final @NotNull String __typename;

    final @NotNull String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GenerateShareLink(@NotNull String __typename, @NotNull String url) {
      // Rejects null at construction, so callers of url() never need a null check.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = Utils.checkNotNull(url, "url == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes fields in the same order as $responseFields, using each entry's response name
          // as the JSON key.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GenerateShareLink{"
          + "__typename=" + __typename + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GenerateShareLinkMutation.GenerateShareLink) {
        GenerateShareLinkMutation.GenerateShareLink that = (GenerateShareLinkMutation.GenerateShareLink) o;
        // Both strings are guaranteed non-null by the constructor, so equals can be called on them
        // directly.
        return this.__typename.equals(that.__typename)
         && this.url.equals(that.url);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash, so fields
        // with swapped values usually hash differently.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GenerateShareLinkMutation.GenerateShareLink> {
      @Override
      public GenerateShareLinkMutation.GenerateShareLink map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        // A missing or null string from the reader fails here through the constructor's
        // checkNotNull.
        return new GenerateShareLinkMutation.GenerateShareLink(__typename, url);
      }
    }
  }
}
