/*
 * Declares a component that exposes an observable state value and two actions. It also declares
 * MessageState, a value class holding one nullable message. MessageState compares and hashes by
 * that message alone, so two states with equal messages, or with both messages null, are equal.
 */
package app.ui.contract;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.arkivanov.decompose.value.Value;

public interface StatefulComponent {
   Value getState();

   void onPrimaryAction();

   void onSecondaryAction();

   public static final class MessageState {
      private final String message;

      public MessageState(String message) {
         this.message = message;
      }

      // Bit 1 of the mask leaves the message at its default of null
      public MessageState(String message, int mask, DefaultConstructorMarker $constructor_marker) {
         this((mask & 1) != 0 ? null : message);
      }

      public final String getMessage() {
         return this.message;
      }

      @Override
      public String toString() {
         // The printed label is State, not MessageState.
         return "State(message=" + this.message + ")";
      }

      @Override
      public int hashCode() {
         // A null message hashes to 0, which keeps hashCode consistent with equals treating two
         // null messages as equal.
         String message = this.message;
         return message == null ? 0 : message.hashCode();
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof StatefulComponent.MessageState)) {
            return false;
         } else {
            StatefulComponent.MessageState state = (StatefulComponent.MessageState) other;
            if (!Intrinsics.areEqual(this.message, state.message)) {
               return false;
            } else {
               return true;
            }
         }
      }
   }
}
