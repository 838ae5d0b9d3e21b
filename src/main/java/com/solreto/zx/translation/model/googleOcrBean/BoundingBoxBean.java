/*
 * The list is private and has no accessors, so only reflection sets it; if the key is absent it
 * stays null.
 */
package com.solreto.zx.translation.model.googleOcrBean;

import java.io.Serializable;
import java.util.List;

/**
 * The polygon around one OCR block: its corners in reading order.
 * Filled by the JSON mapping; nothing reads its fields yet.
 */
public class BoundingBoxBean implements Serializable {
    private List<VerticesBean> vertices;
}
