/*
 * Looks for an already transformed resource in the disk cache by trying every pair of source cache
 * key and registered resource class. Each pair becomes a ResourceCacheKey built from the helper's
 * size, signature, options and the transformation for that class. On a cache hit it asks for model
 * loaders for the cached file and tries them in order until one yields load data whose data class
 * has a load path. It then starts that fetch with itself as callback and passes the result or
 * failure on to GeneratorCallback, tagged RESOURCE_DISK_CACHE. keyIndex, modelIndex and
 * loaderIndex persist, so a later startNext resumes after the last pair or loader tried.
 */
package app.resource;

import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;
import java.util.List;

import app.data.DataFetchers;
import app.load.Key;
import app.load.LoadSource;
import app.load.Transformation;

public class DiskResourceGenerator implements DataGenerator, DataFetchers.DataFetcherCallback {

    public final DecodeHelper helper;
    public final DataGenerator.GeneratorCallback callback;

    public int keyIndex;

    public ResourceCacheKey cacheKey;

    public List loaders;
    public int loaderIndex;

    public Key sourceKey;

    /**
     * Volatile because cancel may read it while startNext is replacing it.
     */
    public volatile ModelLoader.LoadData loadData;

    public File cacheFile;

    public int modelIndex = 0;

    public DiskResourceGenerator(DecodeHelper helper, DataGenerator.GeneratorCallback callback) {
        this.helper = helper;
        this.callback = callback;
        // Starting at -1 lets the first increment in startNext land on class 0 for key 0.
        modelIndex = FIRST_INVALID_INDEX;
    }

    @Override
    public boolean startNext() {
        List keyList = helper.getCacheKeys();
        // With no source keys there is nothing to look up, and the indices are left untouched.
        if (keyList.isEmpty()) {
            return false;
        }
        List modelClass = helper.getRegisteredResourceClasses();
        // Example with 2 keys and 3 classes: modelIndex goes 0, 1, 2 for key 0; the next step
        // reaches 3, so keyIndex becomes 1 and modelIndex resets to 0. A cache hit whose loader
        // list is empty does not end the loop, so the search moves to the next pair.
        while (loaders == null || !hasMoreLoaders()) {
            modelIndex++;
            if (modelIndex >= modelClass.size()) {
                keyIndex++;
                if (keyIndex >= keyList.size()) {
                    return false;
                }
                modelIndex = 0;
            }


            // This local shadows the sourceKey field, which is set only on a cache hit so that
            // onDataReady reports the key that matched.
            Key sourceKey = (Key) keyList.get(keyIndex);
            Class modelLoader = (Class) modelClass.get(modelIndex);
            Transformation transformation = helper.getTransformation(modelLoader);

            cacheKey = new ResourceCacheKey(helper.getArrayPool(), sourceKey, helper.getSignature(), helper.getWidth(),
                    helper.getHeight(), transformation, modelLoader, helper.getOptions());
            cacheFile = helper.getDiskCache().get(cacheKey);
            if (cacheFile != null) {
                this.sourceKey = sourceKey;
                loaders = helper.getModelLoaders(cacheFile);
                loaderIndex = 0;
            }
        }

        loadData = null;
        boolean started = false;
        while (!started && hasMoreLoaders()) {
            ModelLoader modelLoader = (ModelLoader) loaders.get(loaderIndex);
            // Advanced before building, so a loader that yields nothing is not tried again on the
            // next call.
            loaderIndex++;
            loadData = modelLoader.buildLoadData(cacheFile, helper.getWidth(), helper.getHeight(), helper.getOptions());
            if (loadData != null && helper.hasLoadPath(loadData.fetcher.getDataClass())) {
                started = true;
                loadData.fetcher.loadData(helper.getPriority(), this);
            }
        }

        return started;
    }

    @Override
    public void cancel() {
        // Copied to a local so the null check and the cancel call use the same object even if
        // startNext replaces the field in between.
        ModelLoader.LoadData loadData = this.loadData;
        if (loadData != null) {
            loadData.fetcher.cancel();
        }
    }

    @Override
    public void onDataReady(Object data) {
        callback.onDataFetcherReady(sourceKey, data, loadData.fetcher, LoadSource.RESOURCE_DISK_CACHE, cacheKey);
    }

    @Override
    public void onLoadFailed(Exception e) {
        callback.onDataFetcherFailed(cacheKey, e, loadData.fetcher, LoadSource.RESOURCE_DISK_CACHE);
    }

    private static final int FIRST_INVALID_INDEX = -1;

    private boolean hasMoreLoaders() {
        return loaderIndex < loaders.size();
    }


}
