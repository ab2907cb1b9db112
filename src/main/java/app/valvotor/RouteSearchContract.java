package app.valvotor;

import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.settings.model.RoutePriority;

import com.arkivanov.mvikotlin.core.store.Store;

public interface RouteSearchContract extends Store<RouteSearchContract.SearchOption, RouteSearchContract.SearchState, Object> {
   /**
    * Type and transportMap must be non-null, while transports may be null. Equality and hashing
    * cover all four fields.
    */
   public static final class SearchState {
      private final RoutePriority type;
      private final boolean transfers;
      private final List transports;
      private final Map transportMap;

      public SearchState(RoutePriority type, boolean transfers, List transports, Map transportMap) {
         Intrinsics.checkNotNullParameter(type, "type");
         Intrinsics.checkNotNullParameter(transportMap, "transportMap");
         this.type = type;
         this.transfers = transfers;
         this.transports = transports;
         this.transportMap = transportMap;
      }

      public SearchState(RoutePriority type, boolean transfers, List transports, Map transportMap, int mask, DefaultConstructorMarker marker) {
         // Each set mask bit replaces the argument with a default: 1 gives FAST, 2 gives false, 4
         // gives null, and 8 gives an empty map. For example, mask 13 keeps only the given
         // transfers value.
         this((mask & 1) != 0 ? RoutePriority.FAST : type, (mask & 2) != 0 ? false : transfers, (mask & 4) != 0 ? null : transports, (mask & 8) != 0 ? MapsKt.emptyMap() : transportMap);
      }

      public final RoutePriority getType() {
         return this.type;
      }

      public final boolean getTransfers() {
         return this.transfers;
      }

      public final List getTransports() {
         return this.transports;
      }

      public final Map getTransportMap() {
         return this.transportMap;
      }

      public final SearchState copy(RoutePriority type, boolean transfers, List transports, Map transportMap) {
         Intrinsics.checkNotNullParameter(type, "type");
         Intrinsics.checkNotNullParameter(transportMap, "transportMap");
         return new SearchState(type, transfers, transports, transportMap);
      }

      /**
       * A set mask bit keeps this state's current value for that field instead of the argument.
       */
      public static SearchState copy$default(SearchState state, RoutePriority type, boolean transfers, List transports, Map transportMap, int mask, Object marker) {
         if ((mask & 1) != 0) {
            type = state.type;
         }

         if ((mask & 2) != 0) {
            transfers = state.transfers;
         }

         if ((mask & 4) != 0) {
            transports = state.transports;
         }

         if ((mask & 8) != 0) {
            transportMap = state.transportMap;
         }

         return state.copy(type, transfers, transports, transportMap);
      }

      public String toString() {
         return "State(type=" + this.type + ", transfers=" + this.transfers + ", transports=" + this.transports + ", transportMap=" + this.transportMap + ")";
      }

      /**
       * Uses the standard 31 multiplier over type, transfers, transports and map, and a null
       * transports list contributes 0. It must stay consistent with equals, so change both
       * together when adding a field.
       */
      public int hashCode() {
         int typeHash = this.type.hashCode();
         int transfersHash = Boolean.hashCode(this.transfers);
         int transportsHash = 0;
         int result = (typeHash * 31 + transfersHash) * 31;
         List transports = this.transports;
         if (transports != null) {
            transportsHash = transports.hashCode();
         }

         return (result + transportsHash) * 31 + this.transportMap.hashCode();
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof RouteSearchContract.SearchState)) {
            return false;
         } else {
            RouteSearchContract.SearchState state = (RouteSearchContract.SearchState)other;
            // Type is an enum, so it is compared by identity. Transports and the map are compared
            // with a null-safe equals.
            if (this.type != state.type) {
               return false;
            } else if (this.transfers != state.transfers) {
               return false;
            } else if (!Intrinsics.areEqual(this.transports, state.transports)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.transportMap, state.transportMap);
            }
         }
      }
   }

   public interface SearchOption {
      public static final class TransportOption implements RouteSearchContract.SearchOption {
         private final List transports;

         public TransportOption(List transports) {
            this.transports = transports;
         }

         public final List getTransports() {
            return this.transports;
         }

         public String toString() {
            return "Transport(value=" + this.transports + ")";
         }

         /**
          * A null transports list hashes to 0, matching the null-safe equals below.
          */
         public int hashCode() {
            List transports = this.transports;
            int result;
            if (transports == null) {
               result = 0;
            } else {
               result = transports.hashCode();
            }

            return result;
         }

         public boolean equals(Object other) {
            if (this == other) {
               return true;
            } else if (!(other instanceof RouteSearchContract.SearchOption.TransportOption)) {
               return false;
            } else {
               RouteSearchContract.SearchOption.TransportOption option = (RouteSearchContract.SearchOption.TransportOption)other;
               return Intrinsics.areEqual(this.transports, option.transports);
            }
         }
      }

      public static final class TypeOption implements RouteSearchContract.SearchOption {
         private final RoutePriority type;

         public TypeOption(RoutePriority value) {
            Intrinsics.checkNotNullParameter(value, "value");
            this.type = value;
         }

         public final RoutePriority getType() {
            return this.type;
         }

         public String toString() {
            return "Type(value=" + this.type + ")";
         }

         public int hashCode() {
            return this.type.hashCode();
         }

         public boolean equals(Object other) {
            if (this == other) {
               return true;
            } else if (!(other instanceof RouteSearchContract.SearchOption.TypeOption)) {
               return false;
            } else {
               RouteSearchContract.SearchOption.TypeOption option = (RouteSearchContract.SearchOption.TypeOption)other;
               return this.type == option.type;
            }
         }
      }

      /**
       * The private constructor leaves INSTANCE as the only instance. The option carries no data,
       * so every instance is equal.
       */
      public static final class TransfersOption implements RouteSearchContract.SearchOption {
         public static final RouteSearchContract.SearchOption.TransfersOption INSTANCE = new RouteSearchContract.SearchOption.TransfersOption();

         private TransfersOption() {
         }

         public String toString() {
            return "Transfers";
         }

         /**
          * The hash is a constant because all instances are equal.
          */
         public int hashCode() {
            return 1138770993;
         }

         public boolean equals(Object other) {
            if (this == other) {
               return true;
            } else {
               return !(other instanceof RouteSearchContract.SearchOption.TransfersOption) ? false : true;
            }
         }
      }
   }
}
