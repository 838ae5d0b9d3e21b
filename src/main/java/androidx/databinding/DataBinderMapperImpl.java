/*
 * Registers one mapper in the constructor, so every layout lookup through the merged mapper is
 * answered by the app package's mapper.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil looks up by name: it hands every layout to the app's own mapper,
 * com.solreto.zx.DataBinderMapperImpl (a normal build generates this class).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.solreto.zx.DataBinderMapperImpl());
    }
}
