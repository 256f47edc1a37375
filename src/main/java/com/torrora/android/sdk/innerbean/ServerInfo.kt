/*
 * Server id and name, plus a mutable flag that defaults to true.
 */
package com.torrora.android.sdk.innerbean

data class ServerInfo(val id: String, val name: String, var boolean: Boolean = true)
