/*
 * The coordinates are primitive ints with no accessors, so a corner always has both values, e.g.
 * (0, 12).
 */
package com.solreto.zx.translation.model.googleOcrBean;

import java.io.Serializable;

/**
 * One corner of an OCR bounding polygon, in image pixels; a missing coordinate reads as 0.
 * Filled by the JSON mapping; nothing reads its fields yet.
 */
public class VerticesBean implements Serializable {
    private int x;
    private int y;
}
