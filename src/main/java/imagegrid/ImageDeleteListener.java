/*
 * Callback receiving the ImageModel being removed and its grid position.
 */
package imagegrid;

import com.solreto.zx.login.model.ImageModel;

public interface ImageDeleteListener {

    void onImageDelete(ImageModel i, int position);
}
