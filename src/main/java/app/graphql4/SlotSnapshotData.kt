/*
 * Pairs a non-null slot client id with its current SnapshotNode and gives the pair value
 * semantics, with toString labels decoded once in the companion.
 */
package app.graphql4

class SlotSnapshotData(
   val slotClientId: String,
   val currentSnapshot: SnapshotNode
) {
   companion object{
      lateinit var currentSnapshotNullMessage: String
      lateinit var slotClientIdNullMessage: String
      lateinit var toStringPrefix: String
      lateinit var toStringSuffix: String

      init{
         // Runs once as the class loads; the lateinit labels must be assigned before toString
         // reads them, or it throws UninitializedPropertyAccessException.
         initStrings(false)
      }

      // Decodes the strings used by the null checks and toString.
      @JvmStatic
      fun initStrings(reinit: Boolean) {
         if(reinit) initStrings(false)
         currentSnapshotNullMessage =
                                              StringTable.decryptString("")
         slotClientIdNullMessage    =
                                              StringTable.decryptString("")
         toStringPrefix             =
                                              StringTable.decryptString("")
         toStringSuffix             =
                                              StringTable.decryptString("")
      }
   }
   override fun equals(o: Any?): Boolean {
      if (this === o) {
         return true
      }
      if (o !is SlotSnapshotData) {
         return false
      }
      if (slotClientId != o.slotClientId) {
         return false
      }
      // Snapshot comparison relies on SnapshotNode.equals.
      return currentSnapshot == o.currentSnapshot
   }

   override fun hashCode(): Int {
      var result = slotClientId.hashCode()
      // Neither field is nullable, so both hashes are always taken; a slot id hash of 10 and a
      // snapshot hash of 1 give 311.
      result = 31 * result + currentSnapshot.hashCode()
      return result
   }

   override fun toString(): String {
      return toStringPrefix + slotClientId + toStringSuffix + currentSnapshot + ')'
   }
}
