/*
 * Builds the GetAccountSummary GraphQL query and maps the reply into a tree of typed objects. The
 * query pages through wallet transactions and also fetches pending transactions, info text, titles
 * and wallet stats. The three paging and filter inputs are wrapped in Input values so each can be
 * left out; Variables records and writes only the defined ones. On the response side, the parse
 * overloads hand off to SimpleOperationResponseParser, which drives Data.Mapper, Wallet.Mapper and
 * the nested mappers down to fragment mappers such as WalletTransactionDetails.Mapper. Pending
 * transactions are polymorphic, so PendingTransaction.Mapper picks a concrete class by trying each
 * type condition in turn, and every marshaller mirrors its mapper through the same $responseFields
 * indexes.
 */
package dosh.schema.model.authed;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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

import dosh.schema.model.authed.fragment.PaginationDetails;
import dosh.schema.model.authed.fragment.WalletPendingDepositDetails;
import dosh.schema.model.authed.fragment.WalletPendingWithdrawalDetails;
import dosh.schema.model.authed.fragment.WalletTransactionDetails;
import dosh.schema.model.authed.type.TransactionStatus;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class GetAccountSummaryQuery implements Query<GetAccountSummaryQuery.Data, GetAccountSummaryQuery.Data, GetAccountSummaryQuery.Variables> {
  public static final String OPERATION_ID = "34c2a604f2f4030267af68cc10b6f0dc8456368adc128766d4164b6a1a659a05";

  /**
   * Every fragment the query spreads is defined in this one document, including the ones reached
   * only through other fragments. A top-level selection added here needs a matching entry in the
   * relevant $responseFields array and mapper.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetAccountSummary($lastToken: String, $pageSize: Int, $statusFilter: [TransactionStatus!]) {\n"
        + "  wallet {\n"
        + "    __typename\n"
        + "    transactions(lastToken: $lastToken, pageSize: $pageSize, statusFilter: $statusFilter) {\n"
        + "      __typename\n"
        + "      results {\n"
        + "        __typename\n"
        + "        ...walletTransactionDetails\n"
        + "      }\n"
        + "      pagination {\n"
        + "        __typename\n"
        + "        ...paginationDetails\n"
        + "      }\n"
        + "    }\n"
        + "    pendingTransactions {\n"
        + "      __typename\n"
        + "      ... on WalletPendingDeposit {\n"
        + "        ...walletPendingDepositDetails\n"
        + "      }\n"
        + "      ... on WalletPendingWithdrawal {\n"
        + "        ...walletPendingWithdrawalDetails\n"
        + "      }\n"
        + "    }\n"
        + "    transactionsInfo {\n"
        + "      __typename\n"
        + "      info\n"
        + "    }\n"
        + "    pendingTransactionsTitle\n"
        + "    transactionsTitle\n"
        + "  }\n"
        + "  walletStats {\n"
        + "    __typename\n"
        + "    detail\n"
        + "  }\n"
        + "}\n"
        + "fragment walletTransactionDetails on WalletTransaction {\n"
        + "  __typename\n"
        + "  icon {\n"
        + "    __typename\n"
        + "    ...imageDetails\n"
        + "  }\n"
        + "  amount {\n"
        + "    __typename\n"
        + "    ...moneyDetails\n"
        + "  }\n"
        + "  description\n"
        + "  isCashback\n"
        + "  timestamp\n"
        + "  alert {\n"
        + "    __typename\n"
        + "    ... on BasicAlert {\n"
        + "      ...basicAlertDetails\n"
        + "    }\n"
        + "    ... on URLActionButtonAlert {\n"
        + "      ...urlAlertDetails\n"
        + "    }\n"
        + "  }\n"
        + "  status\n"
        + "  type\n"
        + "}\n"
        + "fragment imageDetails on Image {\n"
        + "  __typename\n"
        + "  url\n"
        + "  scalingMode\n"
        + "}\n"
        + "fragment moneyDetails on Money {\n"
        + "  __typename\n"
        + "  currency\n"
        + "  amount\n"
        + "  scaleFactor\n"
        + "  display\n"
        + "  formattingLocale\n"
        + "}\n"
        + "fragment basicAlertDetails on BasicAlert {\n"
        + "  __typename\n"
        + "  title\n"
        + "  body\n"
        + "  bodyAlignment\n"
        + "  button\n"
        + "}\n"
        + "fragment urlAlertDetails on URLActionButtonAlert {\n"
        + "  __typename\n"
        + "  title\n"
        + "  body\n"
        + "  urlActionButton {\n"
        + "    __typename\n"
        + "    ... urlActionButtonDetails\n"
        + "  }\n"
        + "  cancelButton\n"
        + "  actionIsPrimary\n"
        + "}\n"
        + "fragment urlActionButtonDetails on URLActionButton {\n"
        + "  __typename\n"
        + "  title\n"
        + "  action {\n"
        + "    __typename\n"
        + "    ...urlActionDetails\n"
        + "  }\n"
        + "}\n"
        + "fragment urlActionDetails on URLAction {\n"
        + "  __typename\n"
        + "  analytic {\n"
        + "    __typename\n"
        + "    name\n"
        + "    properties {\n"
        + "      __typename\n"
        + "      ... analyticPropertyDetails\n"
        + "    }\n"
        + "  }\n"
        + "  url\n"
        + "}\n"
        + "fragment analyticPropertyDetails on AnalyticProperty {\n"
        + "  __typename\n"
        + "  key\n"
        + "  value\n"
        + "}\n"
        + "fragment paginationDetails on PageInfo {\n"
        + "  __typename\n"
        + "  cursor\n"
        + "  hasNextPage\n"
        + "}\n"
        + "fragment walletPendingDepositDetails on WalletPendingDeposit {\n"
        + "  __typename\n"
        + "  icon {\n"
        + "    __typename\n"
        + "    ...imageDetails\n"
        + "  }\n"
        + "  amount {\n"
        + "    __typename\n"
        + "    ...moneyDetails\n"
        + "  }\n"
        + "  pendingTransactionAlert {\n"
        + "    __typename\n"
        + "    ... on BasicAlert {\n"
        + "      ...basicAlertDetails\n"
        + "    }\n"
        + "    ... on URLActionButtonAlert {\n"
        + "      ...urlAlertDetails\n"
        + "    }\n"
        + "  }\n"
        + "  timestamp\n"
        + "  description\n"
        + "  information\n"
        + "}\n"
        + "fragment walletPendingWithdrawalDetails on WalletPendingWithdrawal {\n"
        + "  __typename\n"
        + "  icon {\n"
        + "    __typename\n"
        + "    ...imageDetails\n"
        + "  }\n"
        + "  amount {\n"
        + "    __typename\n"
        + "    ...moneyDetails\n"
        + "  }\n"
        + "  pendingTransactionAlert {\n"
        + "    __typename\n"
        + "    ... on BasicAlert {\n"
        + "      ...basicAlertDetails\n"
        + "    }\n"
        + "    ... on URLActionButtonAlert {\n"
        + "      ...urlAlertDetails\n"
        + "    }\n"
        + "  }\n"
        + "  timestamp\n"
        + "  description\n"
        + "  information\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetAccountSummary";
    }
  };

  private final GetAccountSummaryQuery.Variables variables;

  /**
   * Each Input must be non-null but may be absent. An absent Input omits the variable, and a
   * defined Input holding null sends null explicitly. For example, an absent lastToken and
   * statusFilter with pageSize holding 20 puts only pageSize=20 into the variables.
   */
  public GetAccountSummaryQuery(Input<String> lastToken, Input<Integer> pageSize, Input<List<TransactionStatus>> statusFilter) {
    Utils.checkNotNull(lastToken, "lastToken == null");
    Utils.checkNotNull(pageSize, "pageSize == null");
    Utils.checkNotNull(statusFilter, "statusFilter == null");
    variables = new GetAccountSummaryQuery.Variables(lastToken, pageSize, statusFilter);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetAccountSummaryQuery.Data wrapData(GetAccountSummaryQuery.Data data) {
    return data;
  }

  @Override
  public GetAccountSummaryQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetAccountSummaryQuery.Data> responseFieldMapper() {
    return new GetAccountSummaryQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<GetAccountSummaryQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetAccountSummaryQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetAccountSummaryQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetAccountSummaryQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Defaults to no automatic persisted query and a full query document in the body.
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

  public static final class Variables extends Operation.Variables {
    /**
     * Wrapped in Input so the cursor can be left out, sent, or sent as an explicit null. The other
     * two fields work the same way.
     */
    private final Input<String> lastToken;

    private final Input<Integer> pageSize;

    private final Input<List<TransactionStatus>> statusFilter;

    /**
     * Insertion-ordered record of the defined variables only. Because the field is transient, Java
     * serialization leaves it out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Fills valueMap in declaration order and skips every absent Input, so valueMap() reports
     * exactly the variables the marshaller will write.
     */
    Variables(Input<String> lastToken, Input<Integer> pageSize, Input<List<TransactionStatus>> statusFilter) {
      this.lastToken = lastToken;
      this.pageSize = pageSize;
      this.statusFilter = statusFilter;
      if (lastToken.defined) {
        this.valueMap.put("lastToken", lastToken.value);
      }
      if (pageSize.defined) {
        this.valueMap.put("pageSize", pageSize.value);
      }
      if (statusFilter.defined) {
        this.valueMap.put("statusFilter", statusFilter.value);
      }
    }

    public Input<String> lastToken() {
      return lastToken;
    }

    public Input<Integer> pageSize() {
      return pageSize;
    }

    public Input<List<TransactionStatus>> statusFilter() {
      return statusFilter;
    }

    /**
     * Returns a read-only view, so callers cannot add or drop variables after construction.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Each variable is written only when defined. A defined null lastToken or pageSize is
          // sent as an explicit null, which differs from leaving the key out.
          if (lastToken.defined) {
            writer.writeString("lastToken", (String) lastToken.value);
          }
          if (pageSize.defined) {
            writer.writeInt("pageSize", (Integer) pageSize.value);
          }
          if (statusFilter.defined) {
            // A null list value passes a null ListWriter in place of the items. A non-null list is
            // written item by item through the anonymous writer.
            writer.writeList("statusFilter", statusFilter.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                // Each status is sent as its rawValue() string, in list order, and an empty list
                // writes no items. Elements must be non-null, as the [TransactionStatus!] variable
                // type also demands, because rawValue() is called on each one.
                for (TransactionStatus $item : (List<TransactionStatus>) statusFilter.value) {
                  listItemWriter.writeString($item.rawValue());
                }
              }
            } : null);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Both root fields are declared non-optional, and the Data constructor enforces this with null
     * checks.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("wallet", "wallet", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("walletStats", "walletStats", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final Wallet wallet;

    final WalletStats walletStats;

    public Data(Wallet wallet, WalletStats walletStats) {
      this.wallet = Utils.checkNotNull(wallet, "wallet == null");
      this.walletStats = Utils.checkNotNull(walletStats, "walletStats == null");
    }

    public Wallet wallet() {
      return this.wallet;
    }

    public WalletStats walletStats() {
      return this.walletStats;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Both children are dereferenced directly, relying on the constructor's guarantee that
          // neither is null.
          writer.writeObject($responseFields[0], wallet.marshaller());
          writer.writeObject($responseFields[1], walletStats.marshaller());
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Wallet.Mapper walletFieldMapper = new Wallet.Mapper();

      final WalletStats.Mapper walletStatsFieldMapper = new WalletStats.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // wallet and walletStats are read in $responseFields order from the same root reader. Each
        // goes through its own child mapper, which is held as a field and reused across calls.
        final Wallet wallet = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Wallet>() {
          @Override
          public Wallet read(ResponseReader reader) {
            return walletFieldMapper.map(reader);
          }
        });
        // walletStats is read after wallet, from the same root reader.
        final WalletStats walletStats = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<WalletStats>() {
          @Override
          public WalletStats read(ResponseReader reader) {
            return walletStatsFieldMapper.map(reader);
          }
        });
        return new Data(wallet, walletStats);
      }
    }
  }

  public static class Wallet {
    /**
     * transactions carries three argument references, one for each operation variable.
     * pendingTransactions and transactionsInfo are the only optional entries, which matches the
     * two fields the constructor leaves unchecked.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("transactions", "transactions", new UnmodifiableMapBuilder<String, Object>(3)
                .put("lastToken", new UnmodifiableMapBuilder<String, Object>(2)
                  .put("kind", "Variable")
                  .put("variableName", "lastToken")
                  .build())
                .put("pageSize", new UnmodifiableMapBuilder<String, Object>(2)
                  .put("kind", "Variable")
                  .put("variableName", "pageSize")
                  .build())
                .put("statusFilter", new UnmodifiableMapBuilder<String, Object>(2)
                  .put("kind", "Variable")
                  .put("variableName", "statusFilter")
                  .build())
                .build(), false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("pendingTransactions", "pendingTransactions", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("transactionsInfo", "transactionsInfo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("pendingTransactionsTitle", "pendingTransactionsTitle", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("transactionsTitle", "transactionsTitle", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Transactions transactions;

    /**
     * May be null, because pendingTransactions is declared optional. Each element is whichever
     * PendingTransaction subtype matched while reading.
     */
    final List<PendingTransaction> pendingTransactions;

    final TransactionsInfo transactionsInfo;

    final String pendingTransactionsTitle;

    final String transactionsTitle;

    /**
     * Enforces non-null for every field except pendingTransactions and transactionsInfo, which the
     * response fields mark optional.
     */
    public Wallet(String __typename, Transactions transactions, List<PendingTransaction> pendingTransactions, TransactionsInfo transactionsInfo, String pendingTransactionsTitle, String transactionsTitle) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.transactions = Utils.checkNotNull(transactions, "transactions == null");
      this.pendingTransactions = pendingTransactions;
      this.transactionsInfo = transactionsInfo;
      this.pendingTransactionsTitle = Utils.checkNotNull(pendingTransactionsTitle, "pendingTransactionsTitle == null");
      this.transactionsTitle = Utils.checkNotNull(transactionsTitle, "transactionsTitle == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Transactions transactions() {
      return this.transactions;
    }

    public List<PendingTransaction> pendingTransactions() {
      return this.pendingTransactions;
    }

    public TransactionsInfo transactionsInfo() {
      return this.transactionsInfo;
    }

    public String pendingTransactionsTitle() {
      return this.pendingTransactionsTitle;
    }

    public String transactionsTitle() {
      return this.transactionsTitle;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], transactions.marshaller());
          // The list writer casts the raw items back to PendingTransaction and lets each concrete
          // subtype write itself. Deposits, withdrawals and the fallback type each keep their own
          // shape.
          writer.writeList($responseFields[2], pendingTransactions, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (PendingTransaction $item : (List<PendingTransaction>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // Guards the optional transactionsInfo, so a null value is written as a null object
          // instead of being dereferenced.
          writer.writeObject($responseFields[3], transactionsInfo != null ? transactionsInfo.marshaller() : null);
          writer.writeString($responseFields[4], pendingTransactionsTitle);
          writer.writeString($responseFields[5], transactionsTitle);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Wallet> {
      final Transactions.Mapper transactionsFieldMapper = new Transactions.Mapper();

      final PendingTransaction.Mapper pendingTransactionsFieldMapper = new PendingTransaction.Mapper();

      final TransactionsInfo.Mapper transactionsInfoFieldMapper = new TransactionsInfo.Mapper();

      @Override
      public Wallet map(ResponseReader reader) {
        // Fields are read in $responseFields order: typename, transactions, the pending list, the
        // info object, then the two titles.
        final String __typename = reader.readString($responseFields[0]);
        final Transactions transactions = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Transactions>() {
          @Override
          public Transactions read(ResponseReader reader) {
            return transactionsFieldMapper.map(reader);
          }
        });
        // Each list element is read as an object and passed to PendingTransaction.Mapper, which
        // decides its concrete class. All elements share one mapper instance.
        final List<PendingTransaction> pendingTransactions = reader.readList($responseFields[2], new ResponseReader.ListReader<PendingTransaction>() {
          @Override
          public PendingTransaction read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<PendingTransaction>() {
              @Override
              public PendingTransaction read(ResponseReader reader) {
                return pendingTransactionsFieldMapper.map(reader);
              }
            });
          }
        });
        // An optional object, so reading it can produce null, which the Wallet constructor
        // accepts.
        final TransactionsInfo transactionsInfo = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<TransactionsInfo>() {
          @Override
          public TransactionsInfo read(ResponseReader reader) {
            return transactionsInfoFieldMapper.map(reader);
          }
        });
        // Both titles are required; a null here makes the Wallet constructor throw.
        final String pendingTransactionsTitle = reader.readString($responseFields[4]);
        final String transactionsTitle = reader.readString($responseFields[5]);
        return new Wallet(__typename, transactions, pendingTransactions, transactionsInfo, pendingTransactionsTitle, transactionsTitle);
      }
    }
  }

  public static class Transactions {
    /**
     * results and pagination are both non-optional. A page with no transactions must still arrive
     * as an empty list plus a pagination object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("results", "results", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("pagination", "pagination", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<Result> results;

    final Pagination pagination;

    public Transactions(String __typename, List<Result> results, Pagination pagination) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.results = Utils.checkNotNull(results, "results == null");
      // Pagination is required even when the list is empty. Its cursor and hasNextPage come
      // through the paginationDetails fragment.
      this.pagination = Utils.checkNotNull(pagination, "pagination == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Result> results() {
      return this.results;
    }

    public Pagination pagination() {
      return this.pagination;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes each result through its own marshaller in list order, so the written list lines
          // up one-to-one with the list that was read.
          writer.writeList($responseFields[1], results, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Result $item : (List<Result>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeObject($responseFields[2], pagination.marshaller());
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Transactions> {
      final Result.Mapper resultsFieldMapper = new Result.Mapper();

      final Pagination.Mapper paginationFieldMapper = new Pagination.Mapper();

      @Override
      public Transactions map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each element gets a fresh object reader, but one Result.Mapper instance does all the
        // mapping.
        final List<Result> results = reader.readList($responseFields[1], new ResponseReader.ListReader<Result>() {
          @Override
          public Result read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Result>() {
              @Override
              public Result read(ResponseReader reader) {
                return resultsFieldMapper.map(reader);
              }
            });
          }
        });
        // Pagination is read after results; like the results mapper, its mapper is reused across
        // calls.
        final Pagination pagination = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Pagination>() {
          @Override
          public Pagination read(ResponseReader reader) {
            return paginationFieldMapper.map(reader);
          }
        });
        return new Transactions(__typename, results, pagination);
      }
    }
  }

  /**
   * Holds only __typename directly; all transaction data comes through the fragment object in
   * Fragments.
   */
  public static class Result {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public Result(String __typename, Fragments fragments) {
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
          // The fragment marshaller writes into this same writer, placing the fragment fields
          // beside __typename in one flat object, as the mapper expects when reading.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Result> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Result map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Fragments.Mapper gets the same reader, not a nested one, because the fragment fields sit
        // directly on the result object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Result(__typename, fragments);
      }
    }

    /**
     * Holds the walletTransactionDetails fragment, which the query gives icon, amount,
     * description, isCashback, timestamp, alert, status and type.
     */
    public static class Fragments {
      final WalletTransactionDetails walletTransactionDetails;

      public Fragments(WalletTransactionDetails walletTransactionDetails) {
        this.walletTransactionDetails = Utils.checkNotNull(walletTransactionDetails, "walletTransactionDetails == null");
      }

      public WalletTransactionDetails walletTransactionDetails() {
        return this.walletTransactionDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(walletTransactionDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * With an empty condition list, the fragment is read for every result regardless of
         * __typename.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final WalletTransactionDetails.Mapper walletTransactionDetailsFieldMapper = new WalletTransactionDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // A null from readFragment would make the Fragments constructor throw, so every result
          // must carry the walletTransactionDetails fields.
          final WalletTransactionDetails walletTransactionDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<WalletTransactionDetails>() {
            @Override
            public WalletTransactionDetails read(ResponseReader reader) {
              return walletTransactionDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(walletTransactionDetails);
        }
      }
    }
  }

  /**
   * Page information for the transactions list. Only __typename is read directly; cursor and
   * hasNextPage arrive through the paginationDetails fragment.
   */
  public static class Pagination {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public Pagination(String __typename, Fragments fragments) {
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
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Pagination> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Pagination map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Same flat pattern as Result: the typename is read first, then the paginationDetails
        // fragment from the same object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Pagination(__typename, fragments);
      }
    }

    /**
     * Holds the paginationDetails fragment, which every Pagination object must have.
     */
    public static class Fragments {
      final PaginationDetails paginationDetails;

      public Fragments(PaginationDetails paginationDetails) {
        this.paginationDetails = Utils.checkNotNull(paginationDetails, "paginationDetails == null");
      }

      public PaginationDetails paginationDetails() {
        return this.paginationDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(paginationDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final PaginationDetails.Mapper paginationDetailsFieldMapper = new PaginationDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Read unconditionally, since the condition list is empty.
          final PaginationDetails paginationDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<PaginationDetails>() {
            @Override
            public PaginationDetails read(ResponseReader reader) {
              return paginationDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(paginationDetails);
        }
      }
    }
  }

  /**
   * Common view of the pending transaction subtypes, so Wallet can hold deposits, withdrawals and
   * any other type in one list.
   */
  public interface PendingTransaction {
    String __typename();

    ResponseFieldMarshaller marshaller();

    final class Mapper implements ResponseFieldMapper<PendingTransaction> {
      /**
       * Two fragment entries that differ only in their type condition. Each readFragment call
       * below tests __typename against one condition, and a null result is treated as a
       * non-matching type.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"WalletPendingDeposit"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"WalletPendingWithdrawal"})))
      };

      /**
       * Each subtype mapper is created once per PendingTransaction.Mapper and reused for every
       * list element.
       */
      final AsWalletPendingDeposit.Mapper asWalletPendingDepositFieldMapper = new AsWalletPendingDeposit.Mapper();

      final AsWalletPendingWithdrawal.Mapper asWalletPendingWithdrawalFieldMapper = new AsWalletPendingWithdrawal.Mapper();

      /**
       * Fallback mapper for objects whose __typename matches neither condition.
       */
      final AsWalletPendingTransaction.Mapper asWalletPendingTransactionFieldMapper = new AsWalletPendingTransaction.Mapper();

      @Override
      public PendingTransaction map(ResponseReader reader) {
        // The order is deposit, then withdrawal, then the fallback. For an object whose __typename
        // is WalletPendingWithdrawal, this first read gives null, the second gives an
        // AsWalletPendingWithdrawal, and the fallback is never reached.
        final AsWalletPendingDeposit asWalletPendingDeposit = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsWalletPendingDeposit>() {
          @Override
          public AsWalletPendingDeposit read(ResponseReader reader) {
            return asWalletPendingDepositFieldMapper.map(reader);
          }
        });
        if (asWalletPendingDeposit != null) {
          return asWalletPendingDeposit;
        }
        final AsWalletPendingWithdrawal asWalletPendingWithdrawal = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<AsWalletPendingWithdrawal>() {
          @Override
          public AsWalletPendingWithdrawal read(ResponseReader reader) {
            return asWalletPendingWithdrawalFieldMapper.map(reader);
          }
        });
        if (asWalletPendingWithdrawal != null) {
          return asWalletPendingWithdrawal;
        }
        // Any other __typename ends here as an AsWalletPendingTransaction that keeps only the
        // typename, so an unrecognized type still maps instead of failing.
        return asWalletPendingTransactionFieldMapper.map(reader);
      }
    }
  }

  public static class AsWalletPendingDeposit implements PendingTransaction {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Both the typename and the deposit fragment are required. PendingTransaction.Mapper returns
     * this class only after the deposit type condition matched.
     */
    public AsWalletPendingDeposit(String __typename, Fragments fragments) {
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
          // Writes the deposit fragment fields flat into the same object after __typename,
          // mirroring the read path.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsWalletPendingDeposit> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsWalletPendingDeposit map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragments mapper reads from the reader already positioned on the pending transaction
        // object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsWalletPendingDeposit(__typename, fragments);
      }
    }

    /**
     * Holds the deposit detail fragment, which the query gives icon, amount,
     * pendingTransactionAlert, timestamp, description and information.
     */
    public static class Fragments {
      final WalletPendingDepositDetails walletPendingDepositDetails;

      public Fragments(WalletPendingDepositDetails walletPendingDepositDetails) {
        this.walletPendingDepositDetails = Utils.checkNotNull(walletPendingDepositDetails, "walletPendingDepositDetails == null");
      }

      public WalletPendingDepositDetails walletPendingDepositDetails() {
        return this.walletPendingDepositDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(walletPendingDepositDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * No condition here, because PendingTransaction.Mapper has already tested the type before
         * this mapper runs.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final WalletPendingDepositDetails.Mapper walletPendingDepositDetailsFieldMapper = new WalletPendingDepositDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Hands the same object to the deposit fragment mapper. A null result would fail the
          // null check in the Fragments constructor.
          final WalletPendingDepositDetails walletPendingDepositDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<WalletPendingDepositDetails>() {
            @Override
            public WalletPendingDepositDetails read(ResponseReader reader) {
              return walletPendingDepositDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(walletPendingDepositDetails);
        }
      }
    }
  }

  public static class AsWalletPendingWithdrawal implements PendingTransaction {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Mirrors AsWalletPendingDeposit and is returned only when the withdrawal type condition
     * matched.
     */
    public AsWalletPendingWithdrawal(String __typename, Fragments fragments) {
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
          // Writes the withdrawal fragment fields flat into the same object after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsWalletPendingWithdrawal> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsWalletPendingWithdrawal map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsWalletPendingWithdrawal(__typename, fragments);
      }
    }

    /**
     * Holds the withdrawal detail fragment, which selects the same fields as the deposit fragment
     * under a different type condition.
     */
    public static class Fragments {
      final WalletPendingWithdrawalDetails walletPendingWithdrawalDetails;

      public Fragments(WalletPendingWithdrawalDetails walletPendingWithdrawalDetails) {
        this.walletPendingWithdrawalDetails = Utils.checkNotNull(walletPendingWithdrawalDetails, "walletPendingWithdrawalDetails == null");
      }

      public WalletPendingWithdrawalDetails walletPendingWithdrawalDetails() {
        return this.walletPendingWithdrawalDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(walletPendingWithdrawalDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Unconditional, since PendingTransaction.Mapper has already checked the type.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final WalletPendingWithdrawalDetails.Mapper walletPendingWithdrawalDetailsFieldMapper = new WalletPendingWithdrawalDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Delegates to the withdrawal fragment mapper on the same object.
          final WalletPendingWithdrawalDetails walletPendingWithdrawalDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<WalletPendingWithdrawalDetails>() {
            @Override
            public WalletPendingWithdrawalDetails read(ResponseReader reader) {
              return walletPendingWithdrawalDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(walletPendingWithdrawalDetails);
        }
      }
    }
  }

  /**
   * Fallback with no fragment data; it keeps only the typename, so callers can still tell which
   * type the server sent.
   */
  public static class AsWalletPendingTransaction implements PendingTransaction {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    public AsWalletPendingTransaction(String __typename) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Only the typename is written back, since nothing else was read for this type.
          writer.writeString($responseFields[0], __typename);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsWalletPendingTransaction> {
      @Override
      public AsWalletPendingTransaction map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        return new AsWalletPendingTransaction(__typename);
      }
    }
  }

  public static class TransactionsInfo {
    /**
     * info is optional, so a TransactionsInfo can exist with a null info string.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("info", "info", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String info;

    public TransactionsInfo(String __typename, String info) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Left unchecked because the field is optional, so callers must handle a null info.
      this.info = info;
    }

    public String __typename() {
      return this.__typename;
    }

    public String info() {
      return this.info;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], info);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<TransactionsInfo> {
      @Override
      public TransactionsInfo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String info = reader.readString($responseFields[1]);
        return new TransactionsInfo(__typename, info);
      }
    }
  }

  public static class WalletStats {
    /**
     * detail is optional, while Data requires the walletStats object itself.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("detail", "detail", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String detail;

    public WalletStats(String __typename, String detail) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Stored without a check, matching the optional flag on detail.
      this.detail = detail;
    }

    public String __typename() {
      return this.__typename;
    }

    public String detail() {
      return this.detail;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], detail);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<WalletStats> {
      @Override
      public WalletStats map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads by the same indexes the marshaller writes: 0 for __typename and 1 for detail.
        final String detail = reader.readString($responseFields[1]);
        return new WalletStats(__typename, detail);
      }
    }
  }
}
