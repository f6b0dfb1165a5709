/*
 * Defines the variable-free Ping query, which asks for one nullable string field. Requests are
 * built by OperationRequestBodyComposer from the fixed document and empty variables. Responses go
 * through SimpleOperationResponseParser into Data.Mapper, which reads the single "ping" value.
 */
package dosh.schema.model.authed;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;

import java.io.IOException;
import java.util.Collections;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Operation.Variables is the variables type because this query takes no arguments.
 */
public final class PingQuery implements Query<PingQuery.Data, PingQuery.Data, Operation.Variables> {
  public static final String OPERATION_ID = "9fe0e5f4706908a4a057c260770dd0170bd8dd80005f190c4079da2d5f6768ef";

  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query Ping {\n"
        + "  ping\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "Ping";
    }
  };

  /**
   * The shared empty-variables instance, so the request body carries no variable values.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public PingQuery.Data wrapData(PingQuery.Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<PingQuery.Data> responseFieldMapper() {
    return new PingQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<PingQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<PingQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    // Wraps the bytes in a Buffer so all parse overloads end in the BufferedSource one.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<PingQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<PingQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // No automatic persistence, and the document text is always included.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static class Data implements Operation.Data {
    /**
     * The true flag marks "ping" as nullable, and the field takes no arguments (null argument
     * map).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("ping", "ping", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String ping;

    /**
     * No null check, unlike required fields elsewhere: a null or missing ping yields Data with
     * ping() returning null.
     */
    public Data(String ping) {
      this.ping = ping;
    }

    public String ping() {
      return this.ping;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null back out unchanged when ping is null.
          writer.writeString($responseFields[0], ping);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // Reads the one field by its descriptor; this Mapper has no child mappers because ping is
        // a scalar.
        final String ping = reader.readString($responseFields[0]);
        return new Data(ping);
      }
    }
  }
}
