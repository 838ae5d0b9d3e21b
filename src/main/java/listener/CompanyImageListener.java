/*
 * position is the tapped image's place in the grid; the raw list carries no element type.
 */
package listener;

import android.view.View;

import java.util.ArrayList;

/** A tap on one image of a company's image grid; the whole list goes along for the previewer. */
public interface CompanyImageListener {
    void onImageClick(View itemView, int position, ArrayList imageUrls);
}
