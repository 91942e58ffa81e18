package com.jaldevik.jcboperator;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import com.google.protobuf.UninitializedMessageException;

import java.io.InputStream;

public final class DashboardSettingsProto extends GeneratedMessageLite<DashboardSettingsProto, DashboardSettingsProto.Builder> implements MessageLiteOrBuilder {

  public static final int METRICS_RANGE_FIELD_NUMBER = 1;
  private static final DashboardSettingsProto DEFAULT_INSTANCE;
  private static volatile Parser<DashboardSettingsProto> PARSER;
  private int metricsRange_;

  public static final class Builder extends GeneratedMessageLite.Builder<DashboardSettingsProto, DashboardSettingsProto.Builder> implements MessageLiteOrBuilder {
    public Builder() {
      super(DashboardSettingsProto.getDefaultInstance());
    }

    public Builder setMetricsRange(DashboardSettingsProto.MetricsRangeProto value) {
      copyOnWrite();
      DashboardSettingsProto.setMetricsRange(instance, value);
      return this;
    }
  }

  public enum MetricsRangeProto implements Internal.EnumLite {
    YESTERDAY(0),
    LAST_7_DAYS(1),
    UNRECOGNIZED(-1);
    
    public static final int LAST_7_DAYS_VALUE = 1;
    public static final int YESTERDAY_VALUE = 0;
    private static final Internal.EnumLiteMap<MetricsRangeProto> internalValueMap =
        new Internal.EnumLiteMap<MetricsRangeProto>() {
          @Override
          public MetricsRangeProto findValueByNumber(int number) {
            return MetricsRangeProto.forNumber(number);
          }
        };
    private final int value;

    private MetricsRangeProto(int value) {
      this.value = value;
    }

    public static MetricsRangeProto forNumber(int number) {
      return number != 0 ? (number != 1 ? null : LAST_7_DAYS) : YESTERDAY;
    }

    public static Internal.EnumLiteMap<MetricsRangeProto> internalGetValueMap() {
      return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
      return MetricsRangeProtoVerifier.INSTANCE;
    }

    @Deprecated
    public static MetricsRangeProto valueOf(int number) {
      return MetricsRangeProto.forNumber(number);
    }

    @Override
    public final int getNumber() {
      if (this != UNRECOGNIZED) {
        return this.value;
      }
      IllegalArgumentException illegalArgumentException = new IllegalArgumentException("Can't get the number of an unknown enum value.");
      throw illegalArgumentException;
    }

    public static final class MetricsRangeProtoVerifier implements Internal.EnumVerifier {
      public static final Internal.EnumVerifier INSTANCE = new MetricsRangeProtoVerifier();

      @Override
      public boolean isInRange(int number) {
        return MetricsRangeProto.forNumber(number) != null;
      }
    }
  }


  static {
    DashboardSettingsProto dashboardSettingsProto = new DashboardSettingsProto();
    DEFAULT_INSTANCE = dashboardSettingsProto;
    GeneratedMessageLite.registerDefaultInstance(DashboardSettingsProto.class, dashboardSettingsProto);
  }

  public static DashboardSettingsProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void setMetricsRange(DashboardSettingsProto dashboardSettingsProto, DashboardSettingsProto.MetricsRangeProto metricsRangeProto) {
    dashboardSettingsProto.metricsRange_ = metricsRangeProto.getNumber();
  }

  public static DashboardSettingsProto newDefaultInstance() {
    return new DashboardSettingsProto();
  }

  public static DashboardSettingsProto parseFrom(InputStream inputStream) {
    try {
      DashboardSettingsProto defaultInstance = DEFAULT_INSTANCE;
      CodedInputStream codedInputStream;
      if (inputStream == null) {
        // a missing stream is read as empty input
        byte[] emptyBytes = Internal.EMPTY_BYTE_ARRAY;
        codedInputStream = CodedInputStream.newInstance(emptyBytes, 0, emptyBytes.length);
      } else {
        codedInputStream = CodedInputStream.newInstance(inputStream, 4096);
      }
      GeneratedMessageLite generatedMessageLite = GeneratedMessageLite.parsePartialFrom(defaultInstance, codedInputStream);
      if (!generatedMessageLite.isInitialized()) {
        RuntimeException runtimeException = new UninitializedMessageException(generatedMessageLite);
        throw new InvalidProtocolBufferException(runtimeException.getMessage());
      }
      return (DashboardSettingsProto) generatedMessageLite;
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object object, Object object2) {
    switch (methodToInvoke.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        Object[] objects = {"metricsRange_"};
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", objects);
      }
      case 3:
        return new DashboardSettingsProto();
      case 4:
        return new DashboardSettingsProto.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        Parser<DashboardSettingsProto> parser = PARSER;
        if (parser == null) {
          synchronized (DashboardSettingsProto.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  public DashboardSettingsProto.MetricsRangeProto getMetricsRange() {
    int number = this.metricsRange_;
    MetricsRangeProto metricsRange = MetricsRangeProto.forNumber(number);
    if (metricsRange == null) {
      metricsRange = MetricsRangeProto.UNRECOGNIZED;
    }
    return metricsRange;
  }

  // Throws the given throwable without declaring checked exceptions.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
