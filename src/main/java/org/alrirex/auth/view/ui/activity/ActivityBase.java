/*
 * Common abstract base for the library's activities, adding no behaviour to AppCompatActivity.
 */
package org.alrirex.auth.view.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

public abstract class ActivityBase  extends AppCompatActivity {

}
