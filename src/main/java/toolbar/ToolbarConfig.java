/*
 * A plain holder with public, mutable fields. Each constructor presets only the title and leaves
 * every other field at its default.
 */
package toolbar;

import com.solreto.zx.R;

/**
 * What a screen's toolbar shows; BaseActivity.setToolBar reads the fields. A non-empty title
 * wins over titleRes; 0 in a resource field means "leave as the layout has it". The back
 * button shows by default with the standard back icon and finishes the screen.
 */
public class ToolbarConfig {

    public String title;
    public int titleRes = 0;
    public int backgroundColorRes = 0;
    public String rightText;
    public int logoRes = 0;
    public boolean showBack = true;
    public int backIconRes = R.mipmap.ic_back;

    public ToolbarConfig() {
    }

    public ToolbarConfig(String title) {
        this.title = title;
    }

    /**
     * The int overload takes a string resource id; a title set afterwards still overrides it.
     */
    public ToolbarConfig(int titleRes) {
        this.titleRes = titleRes;
    }
}
