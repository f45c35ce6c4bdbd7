/*
 * Callback receiving the zero-based index of the tapped menu row.
 */
package org.alrirex.materialsimplemenu;

public interface OnResultMenu {
    void onResult(int position);
}
