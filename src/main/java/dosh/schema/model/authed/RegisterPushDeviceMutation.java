/*
 * Describes a GraphQL mutation that registers a device for push notifications and reads back the
 * server's typename and success flag. A caller creates an instance either with the constructor or
 * with Builder. Both paths null-check all four arguments and keep them in a Variables object. The
 * Apollo runtime then calls composeRequestBody, which writes the query document and the variables
 * through Variables.marshaller. It later calls parse, which reads the JSON response through
 * Data.Mapper into Data and its nested RegisterPushDevice. Data and RegisterPushDevice are
 * immutable value objects that compute their toString and hashCode on first use and cache them.
 */
package dosh.schema.model.authed;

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

import dosh.schema.model.authed.type.Platform;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("unused")
public final class RegisterPushDeviceMutation implements Mutation<RegisterPushDeviceMutation.Data, RegisterPushDeviceMutation.Data, RegisterPushDeviceMutation.Variables> {
  /**
   * Returned by operationId(); the request composer can send this identifier in place of the full
   * document when automatic persisted queries are turned on.
   */
  public static final String OPERATION_ID = "be27e2baaaec503572512b38567d4b9b617828dc453449d5fb1b52b95c24f521";

  /**
   * Minified once, when the class loads. Its $-variable names must match the keys in Variables,
   * and its selected fields must match RegisterPushDevice.$responseFields, or the request and the
   * parsing will not line up.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation RegisterPushDevice($deviceToken: String!, $platform: Platform!, $model: String!, $osVersion: String!) {\n"
      + "  registerPushDevice(deviceToken: $deviceToken, platform: $platform, model: $model, osVersion: $osVersion) {\n"
      + "    __typename\n"
      + "    success\n"
      + "  }\n"
      + "}");

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "RegisterPushDevice";
    }
  };

  private final RegisterPushDeviceMutation.Variables variables;

  /**
   * The checks run here as well as in Builder.build, so a direct construction with a null argument
   * fails at once with a message naming that argument.
   */
  public RegisterPushDeviceMutation(@NotNull String deviceToken, @NotNull Platform platform,
      @NotNull String model, @NotNull String osVersion) {
    Utils.checkNotNull(deviceToken, "deviceToken == null");
    Utils.checkNotNull(platform, "platform == null");
    Utils.checkNotNull(model, "model == null");
    Utils.checkNotNull(osVersion, "osVersion == null");
    variables = new RegisterPushDeviceMutation.Variables(deviceToken, platform, model, osVersion);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public RegisterPushDeviceMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<RegisterPushDeviceMutation.Data> responseFieldMapper() {
    // Returns a new mapper on each call; the mapper holds only its nested mapper and keeps no
    // per-response state.
    return new RegisterPushDeviceMutation.Data.Mapper();
  }

  @Override
  public RegisterPushDeviceMutation.Data wrapData(RegisterPushDeviceMutation.Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public Response<RegisterPushDeviceMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The shared parser reads the JSON response envelope and calls responseFieldMapper() to build
    // Data; the scalar adapters are passed along for any custom scalar types.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<RegisterPushDeviceMutation.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that the BufferedSource overload does the actual
    // parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<RegisterPushDeviceMutation.Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<RegisterPushDeviceMutation.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The flags false and true mean no automatic persisted query and include the full query
    // document; use the three-argument overload to choose other settings.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * All fields start as null and the setters do not check them, so a missing or null value is
   * reported only when build() is called.
   */
  public static final class Builder {
    private @NotNull String deviceToken;

    private @NotNull Platform platform;

    private @NotNull String model;

    private @NotNull String osVersion;

    Builder() {
    }

    public Builder deviceToken(@NotNull String deviceToken) {
      this.deviceToken = deviceToken;
      return this;
    }

    public Builder platform(@NotNull Platform platform) {
      this.platform = platform;
      return this;
    }

    public Builder model(@NotNull String model) {
      this.model = model;
      return this;
    }

    public Builder osVersion(@NotNull String osVersion) {
      this.osVersion = osVersion;
      return this;
    }

    public RegisterPushDeviceMutation build() {
      Utils.checkNotNull(deviceToken, "deviceToken == null");
      Utils.checkNotNull(platform, "platform == null");
      Utils.checkNotNull(model, "model == null");
      Utils.checkNotNull(osVersion, "osVersion == null");
      return new RegisterPushDeviceMutation(deviceToken, platform, model, osVersion);
    }
  }

  /**
   * Holds the four values twice: as typed fields for the accessors and the marshaller, and in a
   * map for valueMap(). The map keeps insertion order, so its keys appear in declaration order.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Marked transient, so the map is left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String deviceToken;

    private final Platform platform;

    private final String model;

    private final String osVersion;

    Variables(String deviceToken, Platform platform, String model, String osVersion) {
      this.deviceToken = deviceToken;
      this.platform = platform;
      this.model = model;
      this.osVersion = osVersion;
      // These keys must match the variable names declared in QUERY_DOCUMENT.
      this.valueMap.put("deviceToken", deviceToken);
      this.valueMap.put("platform", platform);
      this.valueMap.put("model", model);
      this.valueMap.put("osVersion", osVersion);
    }

    public String deviceToken() {
      return deviceToken;
    }

    public Platform platform() {
      return platform;
    }

    public String model() {
      return model;
    }

    public String osVersion() {
      return osVersion;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot change the variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("deviceToken", deviceToken);
          // Sends the enum as the string returned by rawValue(), because GraphQL enum variables
          // travel as strings in the JSON body.
          writer.writeString("platform", platform.rawValue());
          writer.writeString("model", model);
          writer.writeString("osVersion", osVersion);
        }
      };
    }
  }

  @SuppressWarnings("unused")
  public static class Data implements Operation.Data {
    /**
     * Describes the one top-level field, whose response name and schema name are both
     * registerPushDevice. Each argument maps to a reference to the variable of the same name. The
     * false marks the field as not optional, and it carries no conditions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("registerPushDevice", "registerPushDevice", new UnmodifiableMapBuilder<String, Object>(4)
        .put("deviceToken", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "deviceToken")
        .build())
        .put("platform", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "platform")
        .build())
        .put("model", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "model")
        .build())
        .put("osVersion", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "osVersion")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Not null: the field is declared non-optional, and the constructor rejects null.
     */
    final @NotNull RegisterPushDevice registerPushDevice;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * This flag tells "not yet computed" apart from a computed hash of 0. Because the fields are
     * volatile, other threads see the cached values; a race can only compute the same value twice.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@NotNull RegisterPushDevice registerPushDevice) {
      this.registerPushDevice = Utils.checkNotNull(registerPushDevice, "registerPushDevice == null");
    }

    public @NotNull RegisterPushDevice registerPushDevice() {
      return this.registerPushDevice;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the nested object under the same ResponseField that Mapper reads, so writing
          // and reading stay symmetric.
          writer.writeObject($responseFields[0], registerPushDevice.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // The string is built on the first call and reused afterwards; this is valid because the
      // fields are final.
      if ($toString == null) {
        $toString = "Data{"
          + "registerPushDevice=" + registerPushDevice
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RegisterPushDeviceMutation.Data) {
        RegisterPushDeviceMutation.Data that = (RegisterPushDeviceMutation.Data) o;
        // Equality depends only on the nested object, which matches the single field mixed into
        // hashCode.
        return this.registerPushDevice.equals(that.registerPushDevice);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Starting from h = 1, one multiply gives 1000003, and the nested object's hash is XORed
        // into that.
        h *= 1000003;
        h ^= registerPushDevice.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<RegisterPushDeviceMutation.Data> {
      /**
       * Created once for each Data.Mapper and reused on every map call.
       */
      final RegisterPushDevice.Mapper registerPushDeviceFieldMapper = new RegisterPushDevice.Mapper();

      @Override
      public RegisterPushDeviceMutation.Data map(ResponseReader reader) {
        // readObject hands the ObjectReader a reader placed on the registerPushDevice object, and
        // the nested mapper reads that object's own fields.
        final RegisterPushDevice registerPushDevice = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<RegisterPushDevice>() {
          @Override
          public RegisterPushDevice read(ResponseReader reader) {
            return registerPushDeviceFieldMapper.map(reader);
          }
        });
        // If the nested read gave null, the Data constructor throws instead of building a partial
        // result.
        return new RegisterPushDeviceMutation.Data(registerPushDevice);
      }
    }
  }

  @SuppressWarnings("unused")
  public static class RegisterPushDevice {
    /**
     * Both fields take no arguments and are non-optional. Their indices, 0 and 1, are used by the
     * marshaller and by Mapper, so the order of this array must stay fixed.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("success", "success", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final boolean success;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public RegisterPushDevice(@NotNull String __typename, boolean success) {
      // The typename is required; a null here throws a NullPointerException with the given
      // message.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.success = success;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public boolean success() {
      return this.success;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the fields in the order of $responseFields, which is the same order Mapper
          // reads them.
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], success);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RegisterPushDevice{"
          + "__typename=" + __typename + ", "
          + "success=" + success
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RegisterPushDevice) {
        RegisterPushDevice that = (RegisterPushDevice) o;
        // Compares the typename by value and the primitive flag directly, which matches the two
        // fields mixed into hashCode.
        return this.__typename.equals(that.__typename)
         && this.success == that.success;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // For example, h becomes (1000003 ^ typenameHash) * 1000003, and is then XORed with 1231
        // when success is true or 1237 when it is false.
        h ^= Boolean.valueOf(success).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<RegisterPushDevice> {
      @Override
      public RegisterPushDevice map(ResponseReader reader) {
        // The fields are read by their index in $responseFields; swapping the entries there would
        // read the wrong field.
        final String __typename = reader.readString($responseFields[0]);
        // readBoolean returns a boxed Boolean. Assigning it to a primitive unboxes it, so a null
        // value here throws a NullPointerException.
        final boolean success = reader.readBoolean($responseFields[1]);
        return new RegisterPushDevice(__typename, success);
      }
    }
  }
}
