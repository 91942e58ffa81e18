/*
 * Splits comma-separated text into non-blank entries without trimming them, so "a, ,b" gives "a"
 * and " b"; null input gives null.
 */
package app.data.convert

object TextUtils2 {

    @JvmStatic
    fun splitCommaList(nullableStr: String?): List<String>? {
        if (nullableStr == null) {
            return null
        }
        val result = ArrayList<String>()
        for (entry in nullableStr.split(",")) {
            if (!entry.isBlank()) {
                result.add(entry)
            }
        }
        return result
    }


}
