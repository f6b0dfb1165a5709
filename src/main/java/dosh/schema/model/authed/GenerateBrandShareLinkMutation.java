/*
 * Defines a GraphQL mutation that asks the server for a share-link URL for a brand. It sends a
 * required brand ID and base64 image, plus an optional brand name and cash-back display text.
 * Callers create it through the Builder or the public constructor, and both wrap the inputs in
 * Variables; Variables records only the optional inputs that are defined. composeRequestBody hands
 * the operation to OperationRequestBodyComposer. Each parse overload ends in
 * SimpleOperationResponseParser, which uses Data.Mapper, and that mapper hands the nested object
 * to GenerateBrandShareLink.Mapper. Data and GenerateBrandShareLink are immutable values whose
 * toString and hashCode are computed once and cached.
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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class GenerateBrandShareLinkMutation implements Mutation<GenerateBrandShareLinkMutation.Data, GenerateBrandShareLinkMutation.Data, GenerateBrandShareLinkMutation.Variables> {
  /**
   * Fixed identifier returned by operationId(); it is passed along whenever this operation goes to
   * the request composer.
   */
  public static final String OPERATION_ID = "6030aac986b73b576a938cf4eba9ee38a2b55982e3ec485ad4b966f76014ae39";

  /**
   * Minified once at class load. brandId (ID!) and imageBase64 (String!) are required while the
   * other two variables are nullable. The selected fields __typename and url must stay in the same
   * order as GenerateBrandShareLink.$responseFields, because its marshaller and Mapper read them
   * by index.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation GenerateBrandShareLink($brandId: ID!, $brandName: String, $cashBackDisplay: String, $imageBase64: String!) {\n"
        + "  generateBrandShareLink(brandId: $brandId, brandName: $brandName, cashBackDisplay: $cashBackDisplay, imageBase64: $imageBase64) {\n"
        + "    __typename\n"
        + "    url\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GenerateBrandShareLink";
    }
  };

  private final GenerateBrandShareLinkMutation.Variables variables;

  /**
   * Every argument must be non-null, including the two Input wrappers. To leave an optional
   * variable out, pass Input.absent(); passing null fails the checkNotNull call.
   */
  public GenerateBrandShareLinkMutation(String brandId, Input<String> brandName,
      Input<String> cashBackDisplay, String imageBase64) {
    Utils.checkNotNull(brandId, "brandId == null");
    Utils.checkNotNull(brandName, "brandName == null");
    Utils.checkNotNull(cashBackDisplay, "cashBackDisplay == null");
    Utils.checkNotNull(imageBase64, "imageBase64 == null");
    variables = new GenerateBrandShareLinkMutation.Variables(brandId, brandName, cashBackDisplay, imageBase64);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GenerateBrandShareLinkMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GenerateBrandShareLinkMutation.Data> responseFieldMapper() {
    // A fresh mapper per call is cheap; it only holds a stateless nested mapper.
    return new GenerateBrandShareLinkMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<GenerateBrandShareLinkMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this,scalarTypeAdapters);
  }

  @Override
  public Response<GenerateBrandShareLinkMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the BufferedSource overload does the actual parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GenerateBrandShareLinkMutation.Data> parse(BufferedSource source) throws IOException {
    // The no-adapter overloads fall back to ScalarTypeAdapters.DEFAULT for scalar conversion.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GenerateBrandShareLinkMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Passes autoPersistQueries false and withQueryDocument true, so the default body carries the
    // full document rather than relying on a persisted query.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public GenerateBrandShareLinkMutation.Data wrapData(GenerateBrandShareLinkMutation.Data data) {
    // Data is already the public result type, so no wrapping is needed.
    return data;
  }

  public static class Data implements Operation.Data {
    /**
     * One object field whose argument map ties each mutation argument to the variable of the same
     * name, e.g. argument brandId gets {kind: Variable, variableName: brandId}. The reader
     * resolves these against Variables.valueMap. The true flag marks the field as optional, so a
     * null result is accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("generateBrandShareLink", "generateBrandShareLink", new UnmodifiableMapBuilder<String, Object>(4)
        .put("brandId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "brandId")
          .build())
        .put("brandName", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "brandName")
          .build())
        .put("cashBackDisplay", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "cashBackDisplay")
          .build())
        .put("imageBase64", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "imageBase64")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null because the response field is optional; the marshaller, equals and hashCode all
     * allow for that.
     */
    final GenerateBrandShareLinkMutation.GenerateBrandShareLink generateBrandShareLink;

    public Data(GenerateBrandShareLinkMutation.GenerateBrandShareLink generateBrandShareLink) {
      this.generateBrandShareLink = generateBrandShareLink;
    }

    public GenerateBrandShareLinkMutation.GenerateBrandShareLink generateBrandShareLink() {
      return this.generateBrandShareLink;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null nested object is written as a null with no marshaller rather than skipped.
          writer.writeObject($responseFields[0], generateBrandShareLink != null ? generateBrandShareLink.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call and cached in a volatile field. Two threads racing here may each build
      // it, but they produce equal strings.
      if ($toString == null) {
        $toString = "Data{"
          + "generateBrandShareLink=" + generateBrandShareLink
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        GenerateBrandShareLinkMutation.Data that = (GenerateBrandShareLinkMutation.Data) o;
        return ((this.generateBrandShareLink == null) ? (that.generateBrandShareLink == null) : this.generateBrandShareLink.equals(that.generateBrandShareLink));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For a null child this gives 1 * 1000003 ^ 0 = 1000003; otherwise 1000003 is XORed with the
      // child's hash. The result and flag are memoized.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (generateBrandShareLink == null) ? 0 : generateBrandShareLink.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every nested read.
       */
      final GenerateBrandShareLinkMutation.GenerateBrandShareLink.Mapper generateBrandShareLinkFieldMapper = new GenerateBrandShareLinkMutation.GenerateBrandShareLink.Mapper();

      @Override
      public GenerateBrandShareLinkMutation.Data map(ResponseReader reader) {
        // readObject calls back into read() only when the object is present, and the nested mapper
        // builds it from the sub-reader.
        final GenerateBrandShareLinkMutation.GenerateBrandShareLink generateBrandShareLink = reader.readObject($responseFields[0],
          new ResponseReader.ObjectReader<GenerateBrandShareLinkMutation.GenerateBrandShareLink>() {
            @Override
            public GenerateBrandShareLinkMutation.GenerateBrandShareLink read(ResponseReader reader) {
              return generateBrandShareLinkFieldMapper.map(reader);
            }
          });
        return new GenerateBrandShareLinkMutation.Data(generateBrandShareLink);
      }
    }
  }

  public static class GenerateBrandShareLink {
    /**
     * Both fields are non-nullable strings; index 0 is __typename and index 1 is url, and the
     * marshaller and Mapper use those indices.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String url;

    public GenerateBrandShareLink(String __typename, String url) {
      // Rejects nulls, so mapping a response whose url or __typename is missing throws rather than
      // yielding a partial object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = Utils.checkNotNull(url, "url == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GenerateBrandShareLink{"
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
      if (o instanceof GenerateBrandShareLink) {
        GenerateBrandShareLinkMutation.GenerateBrandShareLink that = (GenerateBrandShareLinkMutation.GenerateBrandShareLink) o;
        // Compares without null checks because the constructor guarantees both fields are
        // non-null.
        return this.__typename.equals(that.__typename)
         && this.url.equals(that.url);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Combines in field order: h = ((1 * 1000003) ^ typenameHash) * 1000003 ^ urlHash, cached
        // after the first call.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<GenerateBrandShareLink> {
      @Override
      public GenerateBrandShareLinkMutation.GenerateBrandShareLink map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        return new GenerateBrandShareLinkMutation.GenerateBrandShareLink(__typename, url);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String brandId;

    private final Input<String> brandName;

    private final Input<String> cashBackDisplay;

    private final String imageBase64;

    /**
     * Insertion-ordered so the variables appear in brandId, brandName, cashBackDisplay,
     * imageBase64 order; transient keeps it out of serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String brandId, Input<String> brandName,
        Input<String> cashBackDisplay, String imageBase64) {
      this.brandId = brandId;
      this.brandName = brandName;
      this.cashBackDisplay = cashBackDisplay;
      this.imageBase64 = imageBase64;
      this.valueMap.put("brandId", brandId);
      // defined separates "not given" from "given as null". An absent Input adds no key, while
      // Input.fromNullable(null) adds the key with a null value, which is sent as an explicit
      // null.
      if (brandName.defined) {
        this.valueMap.put("brandName", brandName.value);
      }
      if (cashBackDisplay.defined) {
        this.valueMap.put("cashBackDisplay", cashBackDisplay.value);
      }
      this.valueMap.put("imageBase64", imageBase64);
    }

    public String brandId() {
      return brandId;
    }

    public Input<String> brandName() {
      return brandName;
    }

    public Input<String> cashBackDisplay() {
      return cashBackDisplay;
    }

    public String imageBase64() {
      return imageBase64;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view; the backing map is filled only in the constructor.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // brandId goes through the custom ID scalar adapter, while the other three are written
          // as plain strings. The optional ones follow the same defined rule as valueMap.
          writer.writeCustom("brandId", CustomType.ID, brandId);
          if (brandName.defined) {
            writer.writeString("brandName", brandName.value);
          }
          if (cashBackDisplay.defined) {
            writer.writeString("cashBackDisplay", cashBackDisplay.value);
          }
          writer.writeString("imageBase64", imageBase64);
        }
      };
    }
  }

  public static final class Builder {
    private String brandId;

    /**
     * Both optional inputs start absent, so unset values are left out of the request entirely.
     */
    private Input<String> brandName = Input.absent();

    private Input<String> cashBackDisplay = Input.absent();

    private String imageBase64;

    Builder() {
    }

    public Builder brandId(String brandId) {
      this.brandId = brandId;
      return this;
    }

    public Builder brandName(String brandName) {
      // A null argument becomes a defined Input holding null, not an absent one. To omit the
      // variable again, use brandNameInput(Input.absent()).
      this.brandName = Input.fromNullable(brandName);
      return this;
    }

    public Builder cashBackDisplay(String cashBackDisplay) {
      this.cashBackDisplay = Input.fromNullable(cashBackDisplay);
      return this;
    }

    public Builder imageBase64(String imageBase64) {
      this.imageBase64 = imageBase64;
      return this;
    }

    public Builder brandNameInput(Input<String> brandName) {
      // Unlike brandName(String), this takes the wrapper directly and rejects a null wrapper.
      this.brandName = Utils.checkNotNull(brandName, "brandName == null");
      return this;
    }

    public Builder cashBackDisplayInput(Input<String> cashBackDisplay) {
      this.cashBackDisplay = Utils.checkNotNull(cashBackDisplay, "cashBackDisplay == null");
      return this;
    }

    /**
     * Only the two required values are checked here; the optional inputs are never null because
     * they default to absent and the Input setters reject null.
     */
    public GenerateBrandShareLinkMutation build() {
      Utils.checkNotNull(brandId, "brandId == null");
      Utils.checkNotNull(imageBase64, "imageBase64 == null");
      return new GenerateBrandShareLinkMutation(brandId, brandName, cashBackDisplay, imageBase64);
    }
  }
}
