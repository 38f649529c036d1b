package com.vungle.ads

class o2_2(metricType: com.vungle.ads.internal.protos.n_2) : i1(metricType) {

    /**
     * Stays null until a value is set, added or marked.
     */
    private var value: Long? = null
    /**
     * An unset value reads as 0 here, while getValueOrNull still returns null so callers can tell
     * unset apart from 0.
     */
    override fun getValue(): Long {
        return value ?: 0
    }

    fun getValueOrNull(): Long? {
        return value
    }

    fun setValue(value: Long?) {
        this.value = value
    }

    /**
     * Null counts as 0: starting unset, adding 5 and then 3 gives 8.
     */
    fun addValue(value: Long) {
        this.value = (this.value ?: 0L) + value
    }

    /**
     * Overwrites any earlier value with the current wall-clock time in milliseconds.
     */
    fun markTime() {
        this.value = System.currentTimeMillis()
    }
}
