/*
 * A dialog uses this callback to report which reaction id the user picked.
 */
package com.calvedex.baby_ru.view.ui.dialogs.listener

interface IDialogPostReactionAdd {
    fun onSelected(reactionId: Int)
}
