/*
 * Shows one tappable cell per entry of EmojiUtils.emojiMap and reports a tap to the
 * ReactionClickListener given to the adapter as a reaction id. Each holder reads the map at key
 * position + 1, and the same 1-based number is sent as the reaction id.
 */
package com.calvedex.baby_ru.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calvedex.baby_ru.R
import org.alrirex.appshareddata.view.adapter.AdapterBase
import org.alrirex.appshareddata.view.adapter.ViewHolder
import org.alrirex.postshared.view.utils.EmojiUtils

class AdapterReactions(private val clickListener: ReactionClickListener) : AdapterBase() {

    interface ReactionClickListener {
        fun onReactionClick(reactionId: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_reaction_add_emoji, parent, false)
        return EmojiViewHolder(view, clickListener)
    }

    override fun getItemCount(): Int = EmojiUtils.emojiMap.size

    private class EmojiViewHolder(
        view: View,
        private val clickListener: ReactionClickListener
    ) : ViewHolder(view) {

        private val emojiText by lazy { view.findViewById<TextView>(R.id.emojiText)!! }

        override fun setData(position: Int) {
            itemView.setOnClickListener {
                // The list position is 0-based and the reaction ids are 1-based: position 0 sends
                // id 1, and position 4 sends id 5.
                clickListener.onReactionClick(position + 1)
            }
            // A space on each side pads the emoji inside its cell.
            emojiText.text = " ${EmojiUtils.emojiMap[position + 1]} "
        }
    }
}
