/*
 * Maps an integer index to the IndexedEnum entry at that position.
 */
package enums

class EnumConverter private constructor() {
    fun fromInt(value: Int): IndexedEnum {
        return IndexedEnum.entries.toTypedArray()[value]
    }

}
