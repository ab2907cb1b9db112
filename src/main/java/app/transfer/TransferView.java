/*
 * Declares a screen component with three user actions (refresh, back and type) plus TransferState.
 * TransferState is an immutable value that holds a type label, a transfers flag, a transfers
 * summary and a transport label. It rejects null strings at construction. Its second constructor
 * fills in defaults for the arguments picked by a bitmask. Equality and hashing cover all four
 * fields.
 */
package app.transfer;

import app.observable.ScreenState;
import app.valvotor.api.ValvoTorComponent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public interface TransferView extends ValvoTorComponent {
   void onRefresh();

   void onBack();

   void type();

   /**
    * A non-final value holder, so a subclass instance can compare equal to a plain TransferState
    * if their fields match.
    */
   public static class TransferState {
      private final String type;
      private final boolean transfers;
      private final String transfersSummary;
      private final String transport;

      public final String getType() {
         return this.type;
      }

      public final boolean isTransfers() {
         return this.transfers;
      }

      public final String getTransport() {
         return this.transport;
      }

      /**
       * All three strings must be non-null, or checkNotNullParameter throws before any field is
       * set.
       */
      public TransferState(String type, boolean transfers, String transfersSummary, String transport) {
         Intrinsics.checkNotNullParameter(type, "type");
         Intrinsics.checkNotNullParameter(transfersSummary, "transfersSummary");
         Intrinsics.checkNotNullParameter(transport, "transport");
         this.type = type;
         this.transfers = transfers;
         this.transfersSummary = transfersSummary;
         this.transport = transport;
      }

      // Each set bit of mask replaces the matching argument with its default value.
      public TransferState(String type, boolean transfers, String transfersSummary, String transport, int mask, DefaultConstructorMarker marker) {
         // Strings default to empty and transfers defaults to true. Example: mask 6 sets bits 1
         // and 2, so type and transport are kept, transfers becomes true and the summary becomes
         // empty.
         this((mask & 1) != 0 ? "" : type, (mask & 2) != 0 ? true : transfers, (mask & 4) != 0 ? "" : transfersSummary, (mask & 8) != 0 ? "" : transport);
      }

      public boolean equals(Object other) {
         if(this == other) {
            return true;
         } else if(!(other instanceof TransferView.TransferState)) {
            return false;
         } else {
            TransferView.TransferState state = (TransferView.TransferState)other;
            if(!Intrinsics.areEqual(this.type, state.type)) {
               return false;
            } else if(this.transfers != state.transfers) {
               return false;
            } else if(!Intrinsics.areEqual(this.transfersSummary, state.transfersSummary)) {
               return false;
            } else if(!Intrinsics.areEqual(this.transport, state.transport)) {
               return false;
            } else {
               return true;
            }
         }
      }

      public int hashCode() {
         // Chains all four field hashes with multiplier 31, in the same field order that equals
         // compares them.
         return ((this.type.hashCode() * 31 + Boolean.hashCode(this.transfers)) * 31 + this.transfersSummary.hashCode()) * 31 + this.transport.hashCode();
      }

      public String toString() {
         // Labels the type as State and includes all four fields.
         return "State(type=" + this.type + ", transfers=" + this.transfers + ", transfersSummary=" + this.transfersSummary + ", transport=" + this.transport + ")";
      }
   }
}
