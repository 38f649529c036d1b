package types

import java.util.ArrayList

class MissingFieldsException(
    missingFields: ArrayList<*>,
    s: String?,
    cause: MissingFieldsException?
): ProcessingException(s, cause) {

    /**
     * Exposed as a field for Java callers; it holds the list that was passed in, not a copy.
     */
    @JvmField
    val missingFields: List<*> = missingFields
}
