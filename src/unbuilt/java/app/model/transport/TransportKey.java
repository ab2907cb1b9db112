package app.model.transport;

import bh.c_2;
import bh.o_2;

import dg.m_2;
import dg.n_2;
import dg.q_2;

import fh.J_2;

import java.lang.annotation.Annotation;

import sg.k_2;

@o_2
public enum TransportKey {
   BUS("bus"),
   TROL("trol"),
   TRAM("tram"),
   TRAIN("train"),
   METRO("metro"),
   BOAT("boat"),
   MARSHRUTKA("marshrutka"),
   LIGHT_RAIL("light-rail"),
   MONORAIL("monorail");

   private static final kg.a_2 $ENTRIES = kg.b_2.a(values());
   public static final TransportKey.Companion Companion = new TransportKey.Companion(null);
   // The serializer is built on first use
   private static final m_2 serializerLazy$delegate = n_2.a(q_2.PUBLICATION, () -> serializerLazy$lambda$0());
   private final String wireName;

   private TransportKey(String wireName) {
      this.wireName = wireName;
   }

   private static final c_2 serializerLazy$lambda$0() {
      // The serializer encodes by ordinal strings "0" to "8", not by wireName, so reordering
      // constants changes the serialized values.
      return J_2.a("com.fenlazo.shared.core.model.transport.TransportKey", values(),
            new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8"},
            new Annotation[][]{null, null, null, null, null, null, null, null, null}, null);
   }

   public static final m_2 getSerializerLazy() {
      return serializerLazy$delegate;
   }

   public final String getWireName() {
      return this.wireName;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(k_2 $constructor_marker) {
         this();
      }

      private final c_2 getSerializer() {
         return (c_2) TransportKey.getSerializerLazy().getValue();
      }

      public final c_2 serializer() {
         return this.getSerializer();
      }
   }
}
