package imagegrid;

import com.solreto.zx.login.model.ImageModel;

public interface ImageDeleteListener {

    /**
     * Receives the image model and its list position.
     */
    void onImageAction(ImageModel i, int position);
}
