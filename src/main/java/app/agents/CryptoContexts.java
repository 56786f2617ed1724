/*
 * Holds two shared key records created once at class load, both of symmetric type; defaultContext
 * uses the binary format and secondaryContext the text format, each with its own description
 * string.
 */
package app.agents;

import keys.KeyFormat;
import app.keys.KeyRecord;
import app.keys.KeyType;

public abstract class CryptoContexts {

   public static final KeyRecord defaultContext;
   public static final KeyRecord secondaryContext;

   static {
      Object table = KeyRecord.keyTable;
      KeyType type = KeyType.SYMMETRIC;
      KeyFormat format = KeyFormat.BINARY;
      String desc = CryptoSession.decodeString("");
      defaultContext = new KeyRecord(type, desc, format);
      format = KeyFormat.TEXT;
      desc = CryptoSession.decodeString("");
      secondaryContext = new KeyRecord(type, desc, format);
   }
}
