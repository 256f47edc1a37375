/*
 * Immutable pairing of a display name with a params string, compared by value.
 */
package com.torrora.android.sdk.innerbean

data class PayType(val showName: String, val params: String) {
}
