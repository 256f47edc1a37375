/*
 * Dialog click listener that either ends the process or dismisses the dialog, depending on the
 * action value; the companion holds one shared instance for each of the two working actions.
 */
package com.qualevel.game

import android.content.DialogInterface

/**
 * Use the shared exit or dismiss instances. Any action other than 0 or 1 throws when clicked.
 */
class ExitOrDismissListener(action: Int) : DialogInterface.OnClickListener {
    @JvmField
    val action = action
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(action) {
            0 -> {
                System.exit(0)
                // Reached only if System.exit returns, so this branch never falls through to the
                // next one.
                throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
            }
            1 -> dialog!!.dismiss()
            else -> throw NullPointerException()
        }
    }

    companion object {
        @JvmField
        val exit: ExitOrDismissListener = ExitOrDismissListener(0)

        @JvmField
        val dismiss: ExitOrDismissListener = ExitOrDismissListener(1)
    }
}
