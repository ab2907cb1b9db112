/*
 * Decides the color used for a transport's stops, working out the transport type from its key
 * string when the caller does not pass one. detectTransportType maps the key onto a TransportKey,
 * and resolveStop uses that type to suppress colors for metro and train.
 */
package app.schedule2;

import app.color.ColorValue;

import app.data.Transport;

import kotlin.jvm.internal.Intrinsics;

import app.model.transport.TransportKey;

public abstract class TransportResolver {
   /**
    * Metro and train stops get no color, whatever the transport's own color is; for other types
    * the transport's color, if set, is parsed. A passed key overrides detection, so passing BUS
    * for a transport whose key is metro still yields its color.
    */
   public static final ColorValue resolveStop(Transport transport, TransportKey key) {
      Intrinsics.checkNotNullParameter(transport, "<this>");
      TransportKey type = key;
      if (key == null) {
         type = detectTransportType(transport);
      }

      if (type == TransportKey.METRO) {
         return null;
      } else if (type == TransportKey.TRAIN) {
         return null;
      } else if (transport.getColor() == null) {
         return null;
      } else {
         // A color that can't be read is null.
         return ColorValue.Companion.of(transport.getColor());
      }
   }

   /**
    * Entry point for callers that leave out key: when bit 0 of mask is set the key is treated as
    * omitted and becomes null, which makes resolveStop detect the type.
    */
   public static ColorValue resolveStop$default(Transport transport, TransportKey key, int mask, Object marker) {
      if ((mask & 1) != 0) {
         key = null;
      }

      return resolveStop(transport, key);
   }

   public static final TransportKey detectTransportType(Transport transport) {
      Intrinsics.checkNotNullParameter(transport, "<this>");
      // Tries each type's wire name in the order shown; a key that matches none of them, including
      // a null key, ends as BUS.
      Object type = TransportKey.BOAT;
      String key = transport.getKey();
      if (!Intrinsics.areEqual(key, ((TransportKey)type).getWireName())) {
         type = TransportKey.METRO;
         if (!Intrinsics.areEqual(key, ((TransportKey)type).getWireName())) {
            type = TransportKey.TRAIN;
            if (!Intrinsics.areEqual(key, ((TransportKey)type).getWireName())) {
               type = TransportKey.TRAM;
               if (!Intrinsics.areEqual(key, ((TransportKey)type).getWireName())) {
                  type = TransportKey.TROL;
                  if (!Intrinsics.areEqual(key, ((TransportKey)type).getWireName())) {
                     type = TransportKey.LIGHT_RAIL;
                     if (!Intrinsics.areEqual(key, ((TransportKey)type).getWireName())) {
                        type = TransportKey.MARSHRUTKA;
                        if (!Intrinsics.areEqual(key, ((TransportKey)type).getWireName())) {
                           type = TransportKey.MONORAIL;
                           if (!Intrinsics.areEqual(key, ((TransportKey)type).getWireName())) {
                              type = TransportKey.BUS;
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      return (TransportKey)type;
   }
}
