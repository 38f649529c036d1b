/*
 * ProcessingException that also carries the list of fields found missing.
 */
package types

import java.util.ArrayList

class MissingFieldsException(
    missingFields: ArrayList<*>,
    message: String?,
    cause: MissingFieldsException?
): ProcessingException(message, cause) {

    @JvmField
    val missingFields: List<*> = missingFields
}
