/*
 * Gives screens an abstract AppCompatActivity base that adds no members of its own.
 */
package org.alrirex.chat.view.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

public abstract class ActivityBase extends AppCompatActivity {
}
