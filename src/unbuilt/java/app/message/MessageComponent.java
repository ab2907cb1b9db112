package app.message;

import app.state.ScreenState;

import java.util.Objects;

public interface MessageComponent {
   ScreenState getState();

   void close();

   void dismiss();

   /**
    * Value type compared by all four fields.
    */
   public static final class Message {
      private final int id;
      private final String header;
      private final String description;
      private final boolean containsUrl;

      public Message(int id, String header, String description, boolean containsUrl) {
         this.id = id;
         this.header = header;
         this.description = description;
         this.containsUrl = containsUrl;
      }

      public final int getId() {
         return this.id;
      }

      public final String getHeader() {
         return this.header;
      }

      public final String getDescription() {
         return this.description;
      }

      public final boolean getContainsUrl() {
         return this.containsUrl;
      }

      @Override
      public String toString() {
         return "Message(id=" + this.id + ", header=" + this.header + ", description=" + this.description + ", containsUrl=" + this.containsUrl + ")";
      }

      /**
       * Header and description are dereferenced here, so null values throw in hashCode although
       * equals accepts them.
       */
      @Override
      public int hashCode() {
         return ((Integer.hashCode(this.id) * 31 + this.header.hashCode()) * 31 + this.description.hashCode()) * 31 + Boolean.hashCode(this.containsUrl);
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof MessageComponent.Message)) {
            return false;
         } else {
            MessageComponent.Message that = (MessageComponent.Message) other;
            if (this.id != that.id) {
               return false;
            } else if (!Objects.equals(this.header, that.header)) {
               return false;
            } else if (!Objects.equals(this.description, that.description)) {
               return false;
            } else {
               return this.containsUrl == that.containsUrl;
            }
         }
      }
   }

   /**
    * A null message means no message is shown; it hashes to 0 and equals another empty state.
    */
   public static final class State {
      private final MessageComponent.Message message;

      public State(MessageComponent.Message message) {
         this.message = message;
      }

      public final MessageComponent.Message getMessage() {
         return this.message;
      }

      @Override
      public String toString() {
         return "State(message=" + this.message + ")";
      }

      @Override
      public int hashCode() {
         MessageComponent.Message message = this.message;
         return message == null ? 0 : message.hashCode();
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof MessageComponent.State)) {
            return false;
         } else {
            MessageComponent.State that = (MessageComponent.State) other;
            return Objects.equals(this.message, that.message);
         }
      }
   }
}
